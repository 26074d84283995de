/*
 * Wraps an inflated video frame, lets callers swap the single content view held in its container,
 * and shows or hides a cover image. The mContentView setter detaches the previous view before
 * attaching the new one at full size.
 */
package com.calbenix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.calbenix.interview.databinding.ViewLivePlayVideoBinding

class LivePlayVideoView : FrameLayout {
    var mOnBtnClickListener: OnBtnClickListener? = null

    private lateinit var binding: ViewLivePlayVideoBinding

    var mContentView: View? = null
        set(value) {
            // Removing the old view first keeps at most one view added through this property;
            // assigning null only clears the container.
            field?.let { binding.flVideoContainer.removeView(it) }
            value?.let {
                val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                // These margins are raw pixels, not density-scaled.
                layoutParams.topMargin = 10
                layoutParams.bottomMargin = 10
                it.layoutParams = layoutParams

                binding.flVideoContainer.addView(it)
            }
            field = value
        }

    val mContext: Context

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr) {
        // Assigned before initView, which inflates using mContext.
        this.mContext = context
        initView()
    }

    /**
     * Returns the cover view after toggling it, so the caller can fill it.
     */
    fun mFlCoverImg(isShow:Boolean): ImageView {
        if (isShow){
            binding.flCoverImg.visibility = VISIBLE
        }else {
            binding.flCoverImg.visibility = GONE
        }
        return  binding.flCoverImg
    }

    private fun initView() {
        binding = ViewLivePlayVideoBinding.inflate(LayoutInflater.from(mContext), this, true)
    }


    interface OnBtnClickListener {
        fun onCloseClick()
    }
}
