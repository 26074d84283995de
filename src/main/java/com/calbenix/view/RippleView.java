/*
 * Draws three filled orange circles that grow from the centre and fade out, spaced a third of a 2
 * s cycle apart. Timing comes from the clock, and each draw schedules the next frame while the
 * view is visible.
 */
package com.calbenix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 在线头像后的水波纹动画：三圈圆从中心向外扩散并渐隐。
 */
public class RippleView extends View {

    private static final int RING_COUNT = 3;
    private static final long PERIOD_MS = 2000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#FF8B2F"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float phase = (System.currentTimeMillis() % PERIOD_MS) / (float) PERIOD_MS;
        for (int i = 0; i < RING_COUNT; i++) {
            // At 500 ms into the cycle the phase is 0.25, giving rings at 0.25, 0.58 and 0.92 of
            // the maximum radius with alpha of about 90, 50 and 10.
            float p = (phase + i / (float) RING_COUNT) % 1f;
            mPaint.setAlpha((int) (120 * (1 - p)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * p, mPaint);
        }
        // A hidden view stops scheduling frames.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
