/*
 * A top bar that inflates view_top_bar_base into itself and reads BaseTopBar XML attributes to
 * decide which back icons, titles and right-side controls are shown. Construction reads the
 * attributes, binds the child views, sets their visibility and then applies the title. setTitle
 * can later replace the text, but only on the title views the attributes enabled. Every
 * constructor takes an AttributeSet, so the bar cannot be built without attributes.
 */
package com.calbenix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calbenix.interview.R
import com.calbenix.utils.TextUtil

class BaseTopBarView : FrameLayout {
    lateinit var tv_title_center: TextView
    lateinit var iv_back: ImageView
    lateinit var iv_back_left: ImageView
    lateinit var tv_title_left: TextView
    lateinit var iv_right: ImageView
    lateinit var tv_right: TextView

    /**
     * These flags are kept after construction so that setTitle writes only to the enabled title
     * views.
     */
    private var showCenterTitle = true
    private var showLeftTitle = false

    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        initView(attrs)
    }

    constructor(
        mContext: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(mContext, attrs, defStyleAttr) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet) {
        var view = LayoutInflater.from(context).inflate(R.layout.view_top_bar_base, this, true)
        //初始化标题的text
        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.BaseTopBar
        )
        // Values are read by index within BaseTopBar: 0 for the back icon (shown by default), 1
        // for the centre title (shown), 2 for the left title (hidden), 3 for the right icon
        // (hidden), 4 for the title text and 5 for the right text.
        var showLeft = arr.getBoolean(0, true)
        showLeftTitle = arr.getBoolean(2, false)
        showCenterTitle = arr.getBoolean(1, true)
        var showRight = arr.getBoolean(3, false)
        var right_text = arr.getString(5)
        var title_text = arr.getString(4)
        // Every value is read before recycle releases the TypedArray.
        arr.recycle()

        iv_back = view.findViewById(R.id.iv_back)
        tv_title_left = view.findViewById(R.id.tv_title_left)

        iv_back_left = view.findViewById(R.id.iv_back_left)
        tv_title_center = view.findViewById(R.id.tv_title_center)

        iv_right = view.findViewById(R.id.iv_right)
        tv_right = view.findViewById(R.id.tv_right)

        showOrHideTopBtn(iv_back, showLeft)
        showOrHideTopBtn(tv_title_left, showLeftTitle)
        // The left back icon follows the left-title flag rather than showLeft.
        showOrHideTopBtn(iv_back_left, showLeftTitle)
        showOrHideTopBtn(tv_title_center, showCenterTitle)

        showOrHideTopBtn(iv_right, showRight)
        // The right text view appears only when the right text is non-empty, so a missing
        // attribute hides it.
        if (TextUtil.isNotEmpty(right_text)) {
            tv_right.text = right_text
            showOrHideTopBtn(tv_right, true)
        } else {
            showOrHideTopBtn(tv_right, false)
        }

        setTitle(title_text)
    }

    /**
     * 设置标题值
     */
    fun setTitle(title: String?) {
        // A null or empty title is ignored and the previous text stays. When both flags are set,
        // both title views get the text.
        if (TextUtil.isNotEmpty(title)) {
            if (showCenterTitle) {
                tv_title_center.text = title
            }
            if (showLeftTitle) {
                tv_title_left.text = title
            }
        }

    }

    /**
     * GONE removes a hidden view from layout, so it takes no space.
     */
    private fun showOrHideTopBtn(view: View, show: Boolean) {
        if (show) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
