/*
 * Builds a bottom navigation bar of four or five tappable items from an inflated layout, where
 * each item is a frame holding an icon and a label. Which frames are used depends on the shared
 * mode in the companion object. Four mode hides the third frame, the five-item modes show all
 * five, and the centre mode gives the middle label its own fixed colour. Construction collects the
 * frames, icons and labels into parallel lists in display order. It then wires each frame's click
 * to report its list index and highlight it, and selects index 0. Highlighting recolours labels by
 * list index and swaps icons between the default and selected resource arrays.
 */
package com.calbenix.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ViewBottomNavigationBinding

class BottomNavigation : FrameLayout {

    /**
     * 视图绑定
     */
    private lateinit var binding: ViewBottomNavigationBinding

    /**
     * 默认字体颜色
     */
    val FONT_COLOR_DEFAULT = resources.getColor(R.color.textColorLieDay)

    /**
     * 点击之后的字体颜色
     */
    val FONT_COLOR_SELECT = resources.getColor(R.color.text_blue)

    /**
     * 中间模式下中间项的字体颜色
     */
    val FONT_COLOR_CENTER = resources.getColor(R.color.Yellow)

    /**
     * 默认图片
     */
    val DEFULT_IMG =
        arrayOf(R.mipmap.icon_a_0, R.mipmap.icon_b_0, R.mipmap.icon_c_0, R.mipmap.icon_c_0, R.mipmap.icon_d_0)

    /**
     * 选中后图片
     */
    val SELECT_IMG =
        arrayOf(R.mipmap.icon_a_1, R.mipmap.icon_b_1, R.mipmap.icon_c_1, R.mipmap.icon_c_1, R.mipmap.icon_d_1)

    /**
     * 默认图片大小
     */
    val IMG_H_DEFULT = (resources.getDimension(R.dimen.x45)).toInt()

    /**
     * 中间特大图标大小
     */
    val IMG_H_BIG_IMG = (resources.getDimension(R.dimen.x72)).toInt()

    /**
     * 点击切换监听
     */
    private var mOnViewChangeListener: OnViewChangeListener? = null

    /**
     * 各项的容器
     */
    private var mFrames: ArrayList<FrameLayout> = arrayListOf()

    /**
     * 各项的图片
     */
    private var mImageViews: ArrayList<ImageView> = arrayListOf()

    /**
     * 各项的文字
     */
    private var mTextViews: ArrayList<TextView> = arrayListOf()

    private fun initView() {
        // Passing this with attachToParent true adds the inflated layout as a child of this frame,
        // so the binding's views are already in the hierarchy.
        binding = ViewBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)
        when (mode) {
            MODE_BASE_FOUR -> {
                //基本四模式
                binding.frame3.visibility = View.GONE
                // In four mode the lists hold frames 1, 2, 4 and 5, so list index 2 means the
                // fourth frame and index 3 the fifth; setViewSelect relies on this shift.
                mFrames.add(binding.frame1)
                mFrames.add(binding.frame2)
                mFrames.add(binding.frame4)
                mFrames.add(binding.frame5)
                mImageViews.add(binding.img1)
                mImageViews.add(binding.img2)
                mImageViews.add(binding.img4)
                mImageViews.add(binding.img5)
                mTextViews.add(binding.tv1)
                mTextViews.add(binding.tv2)
                mTextViews.add(binding.tv4)
                mTextViews.add(binding.tv5)
            }
            else -> {
                //基本五模式 | 特大型中心模式
                binding.frame3.visibility = View.VISIBLE
                mFrames.add(binding.frame1)
                mFrames.add(binding.frame2)
                mFrames.add(binding.frame3)
                mFrames.add(binding.frame4)
                mFrames.add(binding.frame5)
                mImageViews.add(binding.img1)
                mImageViews.add(binding.img2)
                mImageViews.add(binding.img3)
                mImageViews.add(binding.img4)
                mImageViews.add(binding.img5)
                mTextViews.add(binding.tv1)
                mTextViews.add(binding.tv2)
                mTextViews.add(binding.tv3)
                mTextViews.add(binding.tv4)
                mTextViews.add(binding.tv5)

                // Only the centre mode colours the middle label here; setViewSelect skips index 2
                // in that mode, so this colour is kept.
                if (mode == MODE_CENTER_FIVE) {
                    binding.tv3.setTextColor(FONT_COLOR_CENTER)
                }
            }
        }
        // Each click handler captures its own list index i, not the frame number; for example, in
        // four mode tapping frame4 reports 2. The listener is told first and then the bar updates
        // itself, and both happen even when the tapped item is already selected.
        for ((i, frameLayout) in mFrames.withIndex()) {
            frameLayout.setOnClickListener {
                if (mOnViewChangeListener != null) {
                    mOnViewChangeListener!!.change(i)
                }
                setViewSelect(i)
            }
        }

        //默认选中第0项
        setViewSelect(0)
    }


    /**
     * Labels are recoloured by list index, then at most one icon is switched to its selected image
     * by comparing the position with thresholds that depend on the mode.
     */
    @SuppressLint("ResourceAsColor")
    /**
     * 设置当前的选中项
     * @param position 选中索引
     */
    fun setViewSelect(position: Int) {
        var i = 0
        for (textView in mTextViews) {
            if (mode == MODE_CENTER_FIVE && i == 2) {
                //特大模式下，该项不变
            } else {
                if (i == position) {
                    textView.setTextColor(FONT_COLOR_SELECT)
                } else {
                    textView.setTextColor(FONT_COLOR_DEFAULT)
                }

                if (i == BIG_IMG_INDEX && position == BIG_IMG_INDEX) {
                    textView.visibility = View.GONE
                } else {
                    textView.visibility = View.VISIBLE
                }
            }
            i++
        }

        // These thresholds turn a list index into the icon to light. In four mode index 2 is
        // frame4 and index 3 is frame5, and middle is 100, so no four-mode index reaches that
        // branch. In the five-item modes index 2 is the centre, 3 is frame4 and 4 is frame5. For
        // example, in five mode position 3 matches middleStart and lights img4.
        var middle = 0
        var middleStart = 0
        var middleMiddleStart = 0
        if (mode == MODE_BASE_FOUR) {
            //四模式
            middle = 100
            middleStart = 2
            middleMiddleStart = 3
        } else {
            //五模式
            middle = 2
            middleStart = 3
            middleMiddleStart = 4
        }

        // A position matching no branch, such as a negative one, leaves every icon unchanged while
        // the label loop has already set all labels to the default colour.
        if (position == 0) {
            binding.img1.setImageResource(SELECT_IMG[0])
            binding.img2.setImageResource(DEFULT_IMG[1])
            // In centre mode img3 is never reset, so the middle icon keeps whatever image the
            // layout gives it.
            if (mode != MODE_CENTER_FIVE) {
                binding.img3.setImageResource(DEFULT_IMG[2])
            }
            binding.img4.setImageResource(DEFULT_IMG[3])
            binding.img5.setImageResource(DEFULT_IMG[4])
        } else if (position == 1) {
            binding.img1.setImageResource(DEFULT_IMG[0])
            binding.img2.setImageResource(SELECT_IMG[1])
            if (mode != MODE_CENTER_FIVE) {
                binding.img3.setImageResource(DEFULT_IMG[2])
            }
            binding.img4.setImageResource(DEFULT_IMG[3])
            binding.img5.setImageResource(DEFULT_IMG[4])
        } else if (position == middle) {
            binding.img1.setImageResource(DEFULT_IMG[0])
            binding.img2.setImageResource(DEFULT_IMG[1])
            if (mode != MODE_CENTER_FIVE) {
                binding.img3.setImageResource(DEFULT_IMG[2])
            }
            binding.img4.setImageResource(DEFULT_IMG[3])
            binding.img5.setImageResource(DEFULT_IMG[4])
        } else if (position == middleStart) {
            binding.img1.setImageResource(DEFULT_IMG[0])
            binding.img2.setImageResource(DEFULT_IMG[1])
            if (mode != MODE_CENTER_FIVE) {
                binding.img3.setImageResource(DEFULT_IMG[2])
            }
            binding.img4.setImageResource(SELECT_IMG[3])
            binding.img5.setImageResource(DEFULT_IMG[4])
        } else if (position == middleMiddleStart) {
            binding.img1.setImageResource(DEFULT_IMG[0])
            binding.img2.setImageResource(DEFULT_IMG[1])
            if (mode != MODE_CENTER_FIVE) {
                binding.img3.setImageResource(DEFULT_IMG[2])
            }
            binding.img4.setImageResource(DEFULT_IMG[3])
            binding.img5.setImageResource(SELECT_IMG[4])
        }
    }

    /**
     * 设置点击事件监听
     * @param mOnViewChangeListener 监听
     */
    fun setOnViewChangeListener(mOnViewChangeListener: OnViewChangeListener) {
        // Replaces any earlier listener, since only one is kept; it is invoked from the click
        // handlers set in initView.
        this.mOnViewChangeListener = mOnViewChangeListener
    }

    fun interface OnViewChangeListener {
        fun change(position: Int)
    }

    /**
     * Property initializers run after the super call and before this body, so resources and the
     * empty lists exist when initView runs.
     */
    constructor(mContext: Context) : super(mContext) {
        initView()
    }

    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        initView()
    }

    constructor(
        mContext: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(mContext, attrs, defStyleAttr) {
        initView()
    }

    /**
     * mode lives here, so it is shared by every BottomNavigation: initView reads it once to pick
     * frames, and setViewSelect reads it on every call.
     */
    companion object {
        /**
         * 底部导航模式之四模式
         */
        const val MODE_BASE_FOUR = 1

        /**
         * 底部导航模式之五模式
         */
        const val MODE_BASE_FIVE = 2

        /**
         * 中间模式
         */
        const val MODE_CENTER_FIVE = 3

        /**
         * 全局导航模式
         */
        private var mode = MODE_BASE_FOUR

        //大图标索引
        const val BIG_IMG_INDEX = -1
    }
}
