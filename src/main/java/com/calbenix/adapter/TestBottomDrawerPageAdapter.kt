/*
 * Shows a fixed list of views, one per page, adding each to the pager when it is needed.
 * destroyItem removes it again, so the same view can be added back later.
 */
package com.calbenix.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The sub-question pages of the test bottom drawer, one ready view per page.
 */
class TestBottomDrawerPageAdapter(private val mViews: ArrayList<View>) : PagerAdapter() {

    override fun getCount(): Int = mViews.size

    /**
     * instantiateItem returns the view itself as the page key, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = mViews[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
