/*
 * Wraps both touch entry points of ViewPager so an IllegalArgumentException thrown by the
 * superclass is swallowed and the event is reported as not handled, instead of crashing the app.
 */
package com.calbenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 试题图片浏览：PhotoView 缩放时多指触摸会让 ViewPager 抛 IllegalArgumentException，这里吞掉。
 */
public class TestPhotoViewPager extends ViewPager {

    public TestPhotoViewPager(Context context) {
        super(context);
    }

    public TestPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the event with the child under the finger.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event that threw is dropped, so the pager does not page on it.
            return false;
        }
    }
}
