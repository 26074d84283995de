/*
 * Draws a pill-shaped track and a white knob from one boolean and routes every change through
 * setChecked. onDraw sizes track and knob from the view's current height and width, so the shape
 * scales with the layout.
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
 * 开关按钮：圆角底板加圆形滑块，点击切换；setChecked 与点击都会通知监听器（状态不变时不通知）。
 */
public class SwitchButton extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // The lambda reads mChecked at click time, so each click requests the opposite of the
        // current state.
        setOnClickListener(v -> setChecked(!mChecked));
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Early return means a repeated value neither redraws nor notifies.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        // State is stored and a redraw requested before the listener runs, so isChecked already
        // returns the new value inside the callback.
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        mRect.set(0, 0, w, h);
        mPaint.setColor(mChecked ? Color.parseColor("#FF8B2F") : Color.parseColor("#DDDDDD"));
        if (!isEnabled()) {
            // Set after setColor, since setColor replaces alpha too; a disabled switch draws its
            // track half transparent.
            mPaint.setAlpha(128);
        }
        // Corner radius of half the height makes both ends semicircles, e.g. a 72×36 view gets
        // 18px radii.
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        // setColor resets alpha to opaque, so the knob stays fully white even when disabled.
        mPaint.setColor(Color.WHITE);
        // Radius is 5/12 of the height, e.g. h = 36 gives 18 − 3 = 15, leaving a 3px ring of track
        // around the knob.
        float r = h / 2 - h / 12;
        // The knob centre sits half a height in from either end, e.g. with w = 72 and h = 36 it is
        // at x = 54 when checked and x = 18 when not.
        float cx = mChecked ? w - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, r, mPaint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
