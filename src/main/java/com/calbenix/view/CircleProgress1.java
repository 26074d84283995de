/*
 * Reads colors and sizes from styled attributes, then draws a plain circle with a gradient arc on
 * top of it, starting at the top and sweeping clockwise. The arc's length is tempProgress divided
 * by maxProgress, so setMax has to be called before progress is shown. setProgressWithAnimation
 * runs a 200 ms ValueAnimator that counts tempProgress up from 0 to the target, and each frame
 * calls invalidate so onDraw repaints. completeMeasure and stopProgress cancel that animator,
 * either jumping to a final value or freezing the arc where it is.
 */
package com.calbenix.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.calbenix.interview.R;

public class CircleProgress1 extends View {

    /**
     * Only one animation runs at a time; starting a new one or completing cancels the previous one
     * so that two animators never write tempProgress together.
     */
    ValueAnimator animator;
    private int background_color, text_progress_color, text_color, percent_color, ring_color,
            ring_progress_color, dot_color;
    private float textProgressSize, texMarginSize, texSize, ringSize, dotSize;
    private String showText;

    private int maxProgress;
    /**
     * The latest target progress, while tempProgress below it is the animated value that onDraw
     * actually draws.
     */
    private int curProgress = 0;
    private float tempProgress = 0;

    public CircleProgress1(Context context) {
        this(context, null);
    }

    public CircleProgress1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getIndexCount and getIndex only cover attributes that have a value, so the fallback
        // defaults in each case are not reached; any attribute left unset keeps its Java default
        // of 0 or null.
        TypedArray tunder = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgress,
                defStyleAttr, 0);
        int n = tunder.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = tunder.getIndex(i);
            switch (attr) {
                case 0:
                    dot_color = tunder.getColor(attr, Color.WHITE);
                    break;
                case 1:
                    dotSize = tunder.getDimension(attr, 20);
                    break;
                case 2:
                    ring_color = tunder.getColor(attr, Color.BLACK);
                    break;
                case 3:
                    ringSize = tunder.getDimension(attr, 4);
                    break;
                case 4:
                    ring_progress_color = tunder.getColor(attr, Color.WHITE);
                    break;
                case 6:
                    showText = tunder.getString(attr);
                    break;
                case 7:
                    text_color = tunder.getColor(attr, Color.BLACK);
                    break;
                case 8:
                    texMarginSize = tunder.getDimension(attr, 9);
                    break;
                case 9:
                    texSize = tunder.getDimension(attr, 17);
                    break;
                case 10:
                    percent_color = tunder.getColor(attr, Color.BLACK);
                    break;
                case 11:
                    text_progress_color = tunder.getColor(attr, Color.BLACK);
                    break;
                case 12:
                    textProgressSize = tunder.getDimension(attr, 32);
                    break;
            }
        }
        // The TypedArray goes back to the pool as soon as every value has been copied into fields.
        tunder.recycle();
        init();
    }

    private Paint mPaint,ringPaint,ringProgressPaint,textPaint,pointPaint;

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        ringPaint=new Paint();
        ringPaint.setAntiAlias(true);
        ringProgressPaint=new Paint();
        ringProgressPaint.setAntiAlias(true);
        textPaint=new Paint();
        textPaint.setAntiAlias(true);
        pointPaint=new Paint();
        pointPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;


        // When the size is not exact, the width is half and the height three quarters of the
        // offered size; for example, AT_MOST 800 by 800 gives 400 by 600.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            width = widthSpecSize *1/2;
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = heightSpecSize*3/4;
        }
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制
        int centerX = getWidth() / 2;
        // ringSize*2/2 equals ringSize, so with a width of 400 and ringSize 20 the centre is 200
        // and the radius 180. Both centre coordinates use half the width.
        int radius = (int) (centerX-ringSize*2/2);
        mPaint.setColor(ring_color);
        // 空的、空心的设置
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ringSize);
        mPaint.setAntiAlias(true);
        canvas.drawCircle(centerX, centerX, radius, mPaint);
        //画圆弧
        ringProgressPaint.setStyle(Paint.Style.STROKE); //空心
        ringProgressPaint.setStrokeWidth(ringSize);
        // The arc's bounding box is the same square that holds the background circle, so the arc
        // lies exactly over it.
        RectF oval=new RectF(centerX-radius,centerX-radius,centerX+radius,centerX+radius);
        //定义渐变色
        SweepGradient sweepGradient = new SweepGradient(centerX, centerX, new int[]{getContext().getResources().getColor(R.color.ffC8), getContext().getResources().getColor(R.color.FF29)},null);
        Matrix matrix = new Matrix();
        // A SweepGradient starts at the 3 o'clock position; rotating it by -90 moves the colour
        // start to 12 o'clock, matching the arc's start angle.
        matrix.setRotate(-90, centerX, centerX);
        sweepGradient.setLocalMatrix(matrix);
        ringProgressPaint.setShader(sweepGradient);
        // With tempProgress 50 and maxProgress 100 the sweep is 180 degrees, running clockwise
        // from the top.
        canvas.drawArc(oval,-90, tempProgress*360/maxProgress,false,ringProgressPaint);
    }


    public void setMax(int max) {
        if (max < 0) throw new IllegalArgumentException("maxProgress not less than 0");
        maxProgress = max;
    }

    public void setProgressWithAnimation(int progress) {
        // A zero or negative target is ignored, so this method never resets the arc to empty.
        if (progress <= 0) return;
        curProgress = progress;
        //属性动画
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(0,progress);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator yields an Integer, so tempProgress moves in whole steps even though
                // it is stored as a float.
                tempProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void completeMeasure(int progress){
        // Call this only after setProgressWithAnimation has created the animator; cancelling first
        // stops later frames from overwriting the value set here.
        animator.cancel();
        curProgress = progress;
        tempProgress = progress;
        invalidate();
    }

    //停止动画
    public void stopProgress(){
        // The arc stays at whatever tempProgress had reached when the animation was cancelled.
        if (animator != null) animator.cancel();
        invalidate();
    }
}
