/*
 * Shows a centered rating-and-comment form whose star bar and text field start from the given
 * rating and comment, and reports them to two optional listeners. setDialogView inflates the
 * binding that initWindow then fills and wires, so the view must be created before initWindow
 * runs. Any change to the stars or the text sends the current rating and trimmed comment to
 * mOnCommentChangeListener. The confirm button checks both and hands the rating and untrimmed text
 * to mOnButtonClickListener without closing the dialog.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.calbenix.adapter.TextAdapter
import com.calbenix.interview.databinding.DialogVideoCommentBinding
import com.calbenix.utils.CommonUtils
import com.calbenix.view.ratingbar.BaseRatingBar

class CustomVideoCommentDialog(mContext: Context, private val mRating: Int, private val mComment: String) :
    CustomBaseDialog(mContext) {
    /**
     * Assigned only in setDialogView; because it is lateinit, reading it before that throws.
     */
    private lateinit var binding: DialogVideoCommentBinding

    override fun dismiss() {
        super.dismiss()
    }

    override fun setDialogView(): View {
        binding = DialogVideoCommentBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun setDialogCancelable(): Boolean {
        return false
    }

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes

//        传入星级在1-5之间时显示该星级，否则默认显示五颗星
        if(mRating in 1..5){
            binding.srbCommentRating.rating = mRating.toFloat()
            // setStarTip runs only on this branch, so for a value such as 0 or 7 this method sets
            // five stars but no tip.
            setStarTip(mRating)
        }else{
            binding.srbCommentRating.rating = 5f
        }

        if (!TextUtils.isEmpty(mComment)) {
            binding.etCommentInput.setText(mComment)
            binding.etCommentInput.setSelection(mComment.length)
        }

        binding.dialogLin.setOnClickListener {
            hideInput()
        }

        binding.tvConfirmComment.setOnClickListener {
            if (binding.srbCommentRating.rating == 0f) {
                CommonUtils.showErrorTip("请选择评价星数")
            } else if (TextUtils.isEmpty(binding.etCommentInput.text.toString().trim())) {
                CommonUtils.showErrorTip("请输入评价内容")
            } else {
                // Passes the comment untrimmed and the rating truncated by toInt (4.5 becomes 4),
                // and leaves the dialog open.
                mOnButtonClickListener?.onConfirmClick(
                    binding.srbCommentRating.rating.toInt(),
                    binding.etCommentInput.text.toString()
                )
            }
        }

        // The text and rating listeners both send trimmed text, so surrounding spaces never reach
        // onCommentChange.
        binding.etCommentInput.addTextChangedListener(object : TextAdapter() {
            override fun afterTextChanged(s: Editable) {
                mOnCommentChangeListener?.onCommentChange(
                    binding.srbCommentRating.rating.toInt(),
                    binding.etCommentInput.text.toString().trim())
            }
        })
        binding.srbCommentRating.setOnRatingChangeListener(
            BaseRatingBar.OnRatingChangeListener { ratingBar, rating ->
                try {
                    // If setStarTip throws, onCommentChange is skipped and the trace is only
                    // printed.
                    setStarTip(rating.toInt())
                    mOnCommentChangeListener?.onCommentChange(
                        binding.srbCommentRating.rating.toInt(),
                        binding.etCommentInput.text.toString().trim())
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            })
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun setStarTip(numOfStars: Int) {
        // 0 clears the tip and 1 to 4 get their labels; 5 and any other value, including
        // negatives, get the last label.
        binding.tvCommentTip.text = when (numOfStars) {
            0 -> ""
            1 -> "非常差"
            2 -> "差"
            3 -> "一般"
            4 -> "好"
            else -> "非常好"
        }
    }

    /**
     * Hides the keyboard for the focused view's window, passing a null token when nothing has
     * focus; failures are printed and swallowed.
     */
    fun hideInput() {
        try {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus()?.getWindowToken(), 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface OnButtonClickListener {
        fun onConfirmClick(rating: Int, comment: String)
    }

    var mOnButtonClickListener: OnButtonClickListener? = null

    var mOnCommentChangeListener: OnCommentChangeListener? = null

    interface OnCommentChangeListener {
        fun onCommentChange(rating: Int, comment: String)
    }
}
