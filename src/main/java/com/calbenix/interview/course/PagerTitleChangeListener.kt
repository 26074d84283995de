/*
 * Restyles one tab title as the indicator reports selection; onSelected and onDeselected each set
 * colour, pixel size and typeface together, so whichever ran last decides the look.
 */
package com.calbenix.interview.course

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import com.calbenix.interview.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Styles a course details tab title: the selected one dark, large and bold, the others grey,
 * smaller and normal.
 */
class PagerTitleChangeListener(private val tvTitle: TextView, private val context: Context?) :
    CommonPagerTitleView.OnPagerTitleChangeListener {

    override fun onSelected(index: Int, totalCount: Int) {
        // With no context the call returns before touching the view, so the title keeps its
        // previous style.
        val resources = context?.resources ?: return
        tvTitle.setTextColor(resources.getColor(R.color.plan_black))
        // The dimension is read as whole pixels and applied as COMPLEX_UNIT_PX, so it is not
        // scaled a second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.x48).toFloat())
        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        val resources = context?.resources ?: return
        tvTitle.setTextColor(resources.getColor(R.color.unchecked))
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.x40).toFloat())
        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * Left empty, so the style switches at once on selection instead of blending while the pager
     * scrolls.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
