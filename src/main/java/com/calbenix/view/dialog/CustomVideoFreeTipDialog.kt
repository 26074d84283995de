/*
 * Shows the not-cancelable notice that the free preview of freeMinute minutes is over, reusing
 * DialogShowBinding with buy and cancel labels. The buttons only forward to OnButtonClickListener
 * and never close the dialog, so callers close it through dismissTip. The listener's default
 * methods split each click into optional hooks, so an implementer overrides only what it needs.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calbenix.interview.databinding.DialogShowBinding

/**
 * 试看结束提示：试看 freeMinute 分钟已用完。“立即购买”与“取消”两个按钮，不可取消。
 */
class CustomVideoFreeTipDialog(context: Context, private val freeMinute: Int) : CustomBaseDialog(context) {

    private lateinit var binding: DialogShowBinding
    private var mListener: OnButtonClickListener? = null

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        mListener = listener
    }

    /**
     * Closes the tip; dismiss listeners run as for dismiss().
     */
    fun dismissTip() {
        dismiss()
    }

    override fun setDialogView(): View {
        binding = DialogShowBinding.inflate(LayoutInflater.from(context))
        // freeMinute is inserted as is; with 5, the text says the 5-minute preview has ended.
        binding.tvDialogContent.text = "试看${freeMinute}分钟已结束，购买后可观看完整课程"
        binding.tvBtnSure.text = "立即购买"
        binding.tvBtnCancel.text = "取消"
        binding.dialogLinearSure.setOnClickListener { mListener?.onSubmitClick() }
        binding.dialogLinearCancel.setOnClickListener { mListener?.onCancelClick() }
        return binding.root
    }

    override fun setDialogCancelable(): Boolean = false

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    /**
     * The buy button calls onSubmitClick, the cancel button onCancelClick. Implementers may
     * instead override ok/onLookClick (buy) and cancel (cancel).
     */
    interface OnButtonClickListener {
        /**
         * The default buy handling calls ok() and then onLookClick(), both empty unless
         * overridden; overriding onSubmitClick itself skips both hooks.
         */
        fun onSubmitClick() {
            ok()
            onLookClick()
        }

        fun onCancelClick() {
            cancel()
        }

        fun ok() {}
        fun onLookClick() {}
        fun cancel() {}
    }
}
