/*
 * Shows a fixed-size, centered dialog for rating a course from one to five stars and writing a
 * comment, optionally prefilled with an earlier rating and text. setDialogView inflates the
 * binding, and initWindow then fills in the values and wires the listeners, so it needs that
 * binding to exist first. When mCanComment is false, the stars, input and confirm button are
 * locked or hidden, which turns the dialog into a read-only view. Confirm hands the rating and
 * text to the listener only after checking both, and the cancel button dismisses the dialog.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calbenix.interview.R
import com.calbenix.interview.databinding.DialogInterviewCommentBinding
import com.calbenix.utils.ToastUtils

/**
 *
 *自定义评论 dialog
 */
class CustomInterviewCommentDialog  (
    context: Context?,
    private val mRating: Int=0, //原有评分
    private val mComment: String="", //原有评论内容
    private val mCanComment: Boolean=true //是否可评论 true可评论, false不可评论
) : CustomBaseDialog(context) {

    /**
     * This is assigned only in setDialogView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogInterviewCommentBinding

    var mOnButtonClickListener: OnButtonClickListener? = null


    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER) // 中间显示

        val params = window.attributes
        params.width = context.resources.getDimension(R.dimen.x600).toInt()
        params.height = context.resources.getDimension(R.dimen.x750).toInt()
        window.attributes = params

        // A rating outside 1..5, such as the default 0, falls back to five stars. That branch sets
        // no tip text.
        if (mRating in 1..5) {
            binding.srbCommentRating.rating = mRating.toFloat()
            setStarTip(mRating)
        } else binding.srbCommentRating.rating = 5f
        if (!TextUtils.isEmpty(mComment)) {
            binding.etCommentInput.setText(mComment)
            // The cursor is placed after the prefilled text.
            binding.etCommentInput.setSelection(mComment.length)
        }
        if (mCanComment) {
            binding.tvTitle.text = "点击星星评价星级"
            binding.srbCommentRating.setClickable(true)
            binding.srbCommentRating.setScrollable(true)
            binding.etCommentInput.setEnabled(true)
            binding.tvConfirmComment.visibility = View.VISIBLE
            binding.tvConfirmComment.setOnClickListener {
                // A zero-star rating blocks submission with a toast.
                if (binding.srbCommentRating.rating==0F) { ToastUtils.showToast("请选择评价星数"); return@setOnClickListener }
                if (!TextUtils.isEmpty(binding.etCommentInput.text.toString().trim())) {
                    // Blank input is rejected after trimming, but the untrimmed text is passed on.
                    // The float rating is truncated, so 3.5 becomes 3. The dialog stays open.
                    mOnButtonClickListener?.onConfirmClick(binding.srbCommentRating.rating.toInt(), binding.etCommentInput.text.toString())
                } else ToastUtils.showToast("请输入评价内容")
            }
        } else {
            binding.tvTitle.text = "已评价星级"
            binding.srbCommentRating.setClickable(false)
            binding.srbCommentRating.setScrollable(false)
            binding.etCommentInput.setEnabled(false)
            binding.tvConfirmComment.visibility = View.GONE
        }
        // This is registered after the initial rating is set, so the prefill does not trigger it.
        binding.srbCommentRating.setOnRatingChangeListener { _, ratingCount ->
            val numOfStars = ratingCount.toInt()
            try {
                setStarTip(numOfStars)
            } catch (e: Exception) { e.printStackTrace() }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun setStarTip(numOfStars: Int) {
        // Any value not listed, including negatives and anything above 4, shows the top label.
        binding.tvCommentTip.text = when (numOfStars) {
            0 -> ""
            1 -> "较差"
            2 -> "一般"
            3 -> "良好"
            4 -> "推荐"
            else -> "极佳"
        }
    }

    override fun setDialogView(): View {
        binding =  DialogInterviewCommentBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }



    override fun setDialogCancelable(): Boolean {
        return false
    }

    interface OnButtonClickListener {
        fun onConfirmClick(rating: Int, comment: String)

    }
}
