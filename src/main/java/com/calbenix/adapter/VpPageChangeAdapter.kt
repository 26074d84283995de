package com.calbenix.adapter

import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager page listener that does nothing; subclasses override the events they need.
 */
open class VpPageChangeAdapter : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
