/*
 * Shows progress but ignores touch. onTouchEvent returns false for every event, so the thumb
 * cannot be dragged and the event goes back to the parent, while progress can still be set in
 * code.
 */
package com.calbenix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 只显示进度的 SeekBar：不响应拖动。
 */
public class NoTouchSeekBar extends AppCompatSeekBar {

    public NoTouchSeekBar(Context context) {
        super(context);
    }

    public NoTouchSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
