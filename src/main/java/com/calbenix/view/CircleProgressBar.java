/*
 * Draws a square circular progress ring: a full background circle and, over it, an arc starting at
 * the top whose angle is mProgress divided by mMaxProgress times 360. The ring width, colors,
 * progress and max come from styled attributes, with a ring width and text size scaled by screen
 * density as defaults. The setters update the fields and paints and then call invalidate so onDraw
 * repaints with the new values; setProgress is the only one that clamps its input.
 */
package com.calbenix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calbenix.interview.R;

public class CircleProgressBar extends View {
    
    // 默认值常量
    private static final int DEFAULT_RING_BG_COLOR = Color.LTGRAY;
    private static final int DEFAULT_PROGRESS_COLOR = Color.BLUE;
    private static final int DEFAULT_TEXT_COLOR = Color.BLACK;
    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final int DEFAULT_RING_WIDTH = 10;
    private static final int DEFAULT_MAX_PROGRESS = 100;
    private static final int DEFAULT_START_ANGLE = -90; // 从顶部开始
    
    // 画笔
    private Paint mRingPaint;
    private Paint mProgressPaint;
    private Paint mTextPaint;
    
    // 尺寸和颜色
    private int mRingWidth;
    private int mRingBackgroundColor;
    private int mProgressColor;
    private int mTextColor;
    private int mTextSize;
    
    // 进度相关
    private int mProgress = 0;
    private int mMaxProgress = DEFAULT_MAX_PROGRESS;
    private int mStartAngle = DEFAULT_START_ANGLE;
    
    // 绘制区域
    private RectF mRectF;
    
    // 是否显示文本
    private boolean mShowProgressText = true;
    
    public CircleProgressBar(Context context) {
        this(context, null);
    }
    
    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        // 初始化默认值
        final float density = context.getResources().getDisplayMetrics().density;
        // Defaults are in dp and turned into pixels here; at density 2.0 the ring is 20 px wide
        // and the text 32 px.
        mRingWidth = (int) (DEFAULT_RING_WIDTH * density);
        mTextSize = (int) (DEFAULT_TEXT_SIZE * density);
        mRingBackgroundColor = DEFAULT_RING_BG_COLOR;
        mProgressColor = DEFAULT_PROGRESS_COLOR;
        mTextColor = DEFAULT_TEXT_COLOR;
        
        // 处理自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        // Each value is read by its index in the styleable, and the density-scaled defaults above
        // are used when an attribute is absent.
        mRingWidth = a.getDimensionPixelSize(4, mRingWidth);
        mRingBackgroundColor = a.getColor(3, mRingBackgroundColor);
        mProgressColor = a.getColor(1, mProgressColor);
        mProgress = a.getInt(2, mProgress);
        mMaxProgress = a.getInt(0, mMaxProgress);
        a.recycle();
        
        // 初始化画笔
        mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mRingWidth);
        mRingPaint.setColor(mRingBackgroundColor);
        
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mRingWidth);
        mProgressPaint.setColor(mProgressColor);
        
        // mShowProgressText is still true at this point, so the text paint is always created here.
        if (mShowProgressText) {
            mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setColor(mTextColor);
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }
        
        // A single RectF is reused by onDraw, which avoids allocating one on every frame.
        mRectF = new RectF();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        // 取宽度和高度的较小值作为圆的直径
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // 设置绘制区域
        int halfStrokeWidth = mRingWidth / 2;
        mRectF.set(
                halfStrokeWidth,
                halfStrokeWidth,
                getWidth() - halfStrokeWidth,
                getHeight() - halfStrokeWidth
        );
        
        // 绘制背景环
        canvas.drawArc(mRectF, 0, 360, false, mRingPaint);
        
        // 计算进度角度并绘制进度环
        float sweepAngle = 360f * mProgress / mMaxProgress;
        canvas.drawArc(mRectF, mStartAngle, sweepAngle, false, mProgressPaint);
    }

    
    /**
     * 设置当前进度
     * @param progress 进度值
     */
    public void setProgress(int progress) {
        // Values are clamped to the range 0 to mMaxProgress, so 150 with a max of 100 becomes 100
        // and -5 becomes 0.
        mProgress = progress;
        if (mProgress > mMaxProgress) {
            mProgress = mMaxProgress;
        }
        if (mProgress < 0) {
            mProgress = 0;
        }
        invalidate(); // 重新绘制
    }
    
    /**
     * 设置最大进度值
     * @param maxProgress 最大进度
     */
    public void setMaxProgress(int maxProgress) {
        // mProgress is left as it is here; only setProgress clamps it against the max.
        mMaxProgress = maxProgress;
        invalidate(); // 重新绘制
    }
    
    /**
     * 设置环的宽度
     * @param width 宽度
     */
    public void setRingWidth(int width) {
        // Both paints take the new width so the two arcs stay equal, and onDraw reads mRingWidth
        // again to recompute the inset.
        mRingWidth = width;
        mRingPaint.setStrokeWidth(width);
        mProgressPaint.setStrokeWidth(width);
        invalidate(); // 重新绘制
    }
    
    /**
     * 是否显示进度文本
     * @param show true显示，false隐藏
     */
    public void setShowProgressText(boolean show) {
        mShowProgressText = show;
        invalidate(); // 重新绘制
    }
    
    /**
     * 获取当前进度
     * @return 当前进度
     */
    public int getProgress() {
        return mProgress;
    }
    
    /**
     * 获取最大进度值
     * @return 最大进度值
     */
    public int getMaxProgress() {
        return mMaxProgress;
    }
}
