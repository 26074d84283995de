/*
 * Adds nothing to ViewPager except its two constructors; the second is the one used when the view
 * is inflated from a layout.
 */
package com.sliderview.Tricks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 轮播图的 ViewPager；循环由 SliderLayout 的适配器提供。
 */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
