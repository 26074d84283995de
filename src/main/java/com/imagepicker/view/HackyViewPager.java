/*
 * ViewPager whose touch and intercept handling catch IllegalArgumentException from the superclass
 * and return false. The exception never leaves the pager. Everything else is plain ViewPager
 * behaviour.
 */
package com.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 大图浏览 ViewPager：图片缩放的多指手势偶尔让 ViewPager 抛 IllegalArgumentException，这里忽略。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // false reports the event as not consumed.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // Not intercepting lets the event go on to the child views.
            return false;
        }
    }
}
