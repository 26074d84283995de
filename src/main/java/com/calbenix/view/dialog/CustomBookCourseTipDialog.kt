/*
 * Shows a fixed message and two buttons that only forward to an optional listener. No button
 * dismisses the dialog and it cannot be cancelled with the back key, so closing it is entirely up
 * to the listener.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calbenix.interview.databinding.DialogBookCourseTipBinding

/**
 * 预约课程观看时长用完的提示：“确定”与“查看课程”两个按钮，不可取消。
 */
class CustomBookCourseTipDialog(context: Context) : CustomBaseDialog(context) {

    private lateinit var binding: DialogBookCourseTipBinding
    /**
     * Null until set; clicks before that do nothing.
     */
    private var mListener: OnBtnClickListener? = null

    fun setOnBtnClickListener(listener: OnBtnClickListener) {
        mListener = listener
    }

    override fun setDialogView(): View {
        binding = DialogBookCourseTipBinding.inflate(LayoutInflater.from(context))
        binding.tvDialogContent.text = "您预约的课程观看时长已用完，购买课程后可继续观看"
        // Only forwards the click; the dialog stays open.
        binding.tvBtnSure.setOnClickListener { mListener?.onSubmitClick() }
        binding.tvBtnView.setOnClickListener { mListener?.onViewClick() }
        return binding.root
    }

    /**
     * The back key cannot close this dialog.
     */
    override fun setDialogCancelable(): Boolean = false

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    /**
     * The sure button calls onSubmitClick, the view-course button onViewClick. Implementers may
     * instead override go/onContinueClick (sure) and cancel/onCancelClick (view course).
     */
    interface OnBtnClickListener {
        fun onSubmitClick() {
            // go runs before onContinueClick.
            go()
            onContinueClick()
        }

        fun onViewClick() {
            // This is the interface's own empty cancel, not Dialog.cancel, so clicking does not
            // close the dialog unless an implementer overrides it to do so.
            cancel()
            onCancelClick()
        }

        fun go() {}
        fun cancel() {}
        fun onContinueClick() {}
        fun onCancelClick() {}
    }
}
