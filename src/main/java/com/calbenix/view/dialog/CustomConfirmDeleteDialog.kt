/*
 * Fills a shared dialog layout with a delete question and button labels in code, then forwards
 * taps from the surrounding containers, so the whole button area responds, not just the text.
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
 * 删除确认：“确定”回调 onSubmitClick，“取消”回调 onCancelClick；关闭由监听器决定。
 */
class CustomConfirmDeleteDialog(context: Context) : CustomBaseDialog(context) {

    private lateinit var binding: DialogShowBinding
    private var mListener: OnButtonClickListener? = null

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        mListener = listener
    }

    override fun setDialogView(): View {
        binding = DialogShowBinding.inflate(LayoutInflater.from(context))
        // Text set here overrides whatever the shared layout shows.
        binding.tvDialogContent.text = "确定要删除吗？"
        binding.tvBtnSure.text = "确定"
        binding.tvBtnCancel.text = "取消"
        binding.dialogLinearSure.setOnClickListener { mListener?.onSubmitClick() }
        binding.dialogLinearCancel.setOnClickListener { mListener?.onCancelClick() }
        return binding.root
    }

    /**
     * The back key cancels without calling onCancelClick.
     */
    override fun setDialogCancelable(): Boolean = true

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    interface OnButtonClickListener {
        fun onCancelClick()
        fun onSubmitClick()
    }
}
