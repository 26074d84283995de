// Stand-in for AVLoadingIndicatorView (com.wang.avi): a View that draws an animated Indicator, animating
// while it is attached and visible.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.wang.avi.indicators.BallSpinFadeLoaderIndicator;

public class AVLoadingIndicatorView extends View {

    private Indicator mIndicator;
    private int mIndicatorColor = 0xFFFFFFFF;

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    /**
     * The attribute set only reaches View, whereas the library's view also reads its indicator
     * name and color from XML, so those attributes have no effect in this stub.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The indicator to draw; null keeps the default (BallSpinFadeLoaderIndicator). */
    public void setIndicator(Indicator indicator) {
        if (mIndicator == indicator) return;
        if (mIndicator != null) {
            mIndicator.setCallback(null);
            mIndicator.stop();
        }
        mIndicator = indicator;
        if (mIndicator != null) {
            mIndicator.setColor(mIndicatorColor);
            mIndicator.setCallback(this);
            updateBounds();
            updateAnimation();
        }
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        if (mIndicator != null) mIndicator.setColor(color);
        invalidate();
    }

    private Indicator indicator() {
        // The fallback here is BallSpinFadeLoaderIndicator, whereas the library falls back to
        // BallPulseIndicator when no indicator is set.
        if (mIndicator == null) setIndicator(new BallSpinFadeLoaderIndicator());
        return mIndicator;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mIndicator || super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        if (drawable == mIndicator) {
            postInvalidateOnAnimation();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int def = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds();
    }

    private void updateBounds() {
        if (mIndicator == null) return;
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int side = Math.max(0, Math.min(w, h));
        int left = getPaddingLeft() + (w - side) / 2;
        int top = getPaddingTop() + (h - side) / 2;
        mIndicator.setBounds(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Indicator indicator = indicator();
        if (mIndicator.getBounds().isEmpty()) updateBounds();
        indicator.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        indicator();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mIndicator != null) mIndicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        if (mIndicator == null) return;
        if (isAttachedToWindow() && getVisibility() == VISIBLE) {
            mIndicator.start();
        } else {
            mIndicator.stop();
        }
    }
}
