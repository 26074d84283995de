// Stand-in for AVLoadingIndicatorView (com.wang.avi): an animated loading drawable. Subclasses draw one
// frame for a fraction (0..1) of the animation cycle; while running, each drawn frame asks for the next.
package com.wang.avi;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public abstract class Indicator extends Drawable implements Animatable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;
    private long mStartTime;

    public Indicator() {
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Draws one frame; fraction is the position in the animation cycle, 0 to 1. */
    protected abstract void draw(Canvas canvas, Paint paint, float fraction);

    /** Length of one animation cycle in milliseconds. */
    protected long getDuration() {
        return 1000;
    }

    @Override
    public void draw(Canvas canvas) {
        float fraction = 0f;
        if (mRunning) {
            long elapsed = SystemClock.uptimeMillis() - mStartTime;
            fraction = (elapsed % getDuration()) / (float) getDuration();
        }
        draw(canvas, mPaint, fraction);
        if (mRunning) invalidateSelf();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return mPaint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (mRunning) return;
        mRunning = true;
        mStartTime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() {
        mRunning = false;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }
}
