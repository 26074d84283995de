/*
 * Builds the payment-finished prompt. setDialogView inflates the shared DialogShowBinding layout,
 * fills the message and button labels from type, and sends both button rows to the listener.
 * Neither button closes the dialog, so the listener must dismiss it. Back and outside taps cannot
 * close it either, because setDialogCancelable returns false.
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
 * 支付完成提示。type 1：网课订单，type 2：面授班订单。“查看订单”回调 onSubmitClick，“取消”回调 onCancelClick。
 */
class CustomPayTipDialog(context: Context, private val type: Int) : CustomBaseDialog(context) {

    private lateinit var binding: DialogShowBinding
    private var mListener: OnBtnClickListener? = null

    fun setOnBtnClickListener(listener: OnBtnClickListener) {
        mListener = listener
    }

    override fun setDialogView(): View {
        binding = DialogShowBinding.inflate(LayoutInflater.from(context))
        // Only type 2 picks the face-to-face text; 1 or any other value gets the online-course
        // text.
        binding.tvDialogContent.text = if (type == 2) "支付完成，可在面授订单中查看报名信息" else "支付完成，可在我的订单中查看课程"
        binding.tvBtnSure.text = "查看订单"
        binding.tvBtnCancel.text = "取消"
        binding.dialogLinearSure.setOnClickListener { mListener?.onSubmitClick() }
        binding.dialogLinearCancel.setOnClickListener { mListener?.onCancelClick() }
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
