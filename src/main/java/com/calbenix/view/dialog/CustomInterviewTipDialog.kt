/*
 * One confirm button hands the clicked view to the lambda without dismissing, while the back key
 * can still close the dialog.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calbenix.interview.databinding.DialogInterviewTipBinding

/**
 * 面授课程下单前的须知：只有一个确认按钮，点击交给监听器。
 */
class CustomInterviewTipDialog(context: Context) : CustomBaseDialog(context) {

    private lateinit var binding: DialogInterviewTipBinding
    /**
     * Null until set; taps then do nothing.
     */
    private var mListener: ((View) -> Unit)? = null

    fun setOnBtnClickListener(listener: (View) -> Unit) {
        mListener = listener
    }

    override fun setDialogView(): View {
        binding = DialogInterviewTipBinding.inflate(LayoutInflater.from(context))
        // Passes the tapped view itself; the dialog stays open.
        binding.tvBtnSure.setOnClickListener { mListener?.invoke(it) }
        return binding.root
    }

    override fun setDialogCancelable(): Boolean = true

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
    }
}
