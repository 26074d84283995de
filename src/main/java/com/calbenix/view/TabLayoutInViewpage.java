/*
 * Asks its ancestors to stop intercepting on every touch event before normal dispatch, so the
 * enclosing container cannot take over a drag that starts on the tabs.
 */
package com.calbenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

/**
 * 放在 ViewPager 页面里的 TabLayout：横向滑动时不让外层 ViewPager 抢走事件。
 */
public class TabLayoutInViewpage extends TabLayout {

    public TabLayoutInViewpage(Context context) {
        super(context);
    }

    public TabLayoutInViewpage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutInViewpage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Repeated for every event, not only the first, because a ViewGroup clears the disallow
        // flag when a new gesture begins; the request travels up through all ancestors.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
