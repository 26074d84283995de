/*
 * Neither button dismisses on its own and the back key cannot cancel it, so the listener decides
 * when it closes; without a listener, only a direct dismiss from code can close it.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calbenix.interview.databinding.DialogClassQuestionnaireBinding

/**
 * 调查问卷提醒：“去填写”回调 onCourseItemClick，关闭回调 onCancelClick。
 */
class CustomClassQuestionnaireDialog(context: Context) : CustomBaseDialog(context) {

    private lateinit var binding: DialogClassQuestionnaireBinding
    /**
     * Null until set; taps then do nothing.
     */
    private var mListener: OnButtonClickListener? = null

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        mListener = listener
    }

    override fun setDialogView(): View {
        binding = DialogClassQuestionnaireBinding.inflate(LayoutInflater.from(context))
        binding.imgClose.setOnClickListener { mListener?.onCancelClick() }
        // The fill-in button reports through onCourseItemClick.
        binding.tvSure.setOnClickListener { mListener?.onCourseItemClick() }
        return binding.root
    }

    override fun setDialogCancelable(): Boolean = false

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    interface OnButtonClickListener {
        fun onCancelClick()
        fun onCourseItemClick()
    }
}
