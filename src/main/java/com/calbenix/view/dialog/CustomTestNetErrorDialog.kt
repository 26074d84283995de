/*
 * Shows a not-cancelable notice that a question image failed to load, with source appended
 * verbatim to the message. The retry and cancel buttons only forward to the listener given to
 * setOnBtnClickListener and do not close the dialog, so that listener decides whether to dismiss
 * or retry.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calbenix.interview.databinding.DialogTestNetErrorBinding

/**
 * 题目图片加载失败：说明哪张图片（source）失败，“重试”回调 onSubmitClick，“取消”回调 onCancelClick。
 */
class CustomTestNetErrorDialog(context: Context, private val source: String) : CustomBaseDialog(context) {

    private lateinit var binding: DialogTestNetErrorBinding
    private var mListener: OnBtnClickListener? = null

    fun setOnBtnClickListener(listener: OnBtnClickListener) {
        mListener = listener
    }

    override fun setDialogView(): View {
        binding = DialogTestNetErrorBinding.inflate(LayoutInflater.from(context))
        binding.tvDialogContent.text = "网络异常，图片加载失败：$source"
        // Clicks made before a listener is set are ignored, since mListener is still null.
        binding.tvBtnSure.setOnClickListener { mListener?.onSubmitClick() }
        binding.tvBtnCancel.setOnClickListener { mListener?.onCancelClick() }
        return binding.root
    }

    override fun setDialogCancelable(): Boolean = false

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    interface OnBtnClickListener {
        fun onSubmitClick()
        fun onCancelClick()
    }
}
