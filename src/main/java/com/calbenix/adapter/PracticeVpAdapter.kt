/*
 * Shows a fixed list of views, one per page, adding each to the pager when it is needed.
 * destroyItem removes it again, so the same view instance can be added back when the pager returns
 * to that page.
 */
package com.calbenix.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * ViewPager pages made of ready views, one page per view.
 */
class PracticeVpAdapter(private val mViews: MutableList<View>) : PagerAdapter() {

    override fun getCount(): Int = mViews.size

    /**
     * The key returned by instantiateItem is the view itself, so identity comparison is enough.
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
