/*
 * Draws a ring with a 2dp stroke: a light grey full oval, then an orange round-capped arc whose
 * sweep follows the value kept by setProgress. Setting progress clamps it and invalidates, so
 * onDraw picks up the new value.
 */
package com.calbenix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 章节学习进度圆环：灰色底环上画出 progress% 的弧。
 */
public class CompletedView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 2 * context.getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(Color.parseColor("#E5E5E5"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.parseColor("#FF8B2F"));
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * 0..100; values outside are clamped.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width so the stroke's outer edge stays inside the
        // view and is not cut off.
        float half = mPaint.getStrokeWidth() / 2;
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(mOval, mBgPaint);
        // The arc starts at -90° (the top) and sweeps clockwise; progress 25 gives 360 × 25 / 100
        // = 90°, a quarter ring.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mPaint);
    }
}
