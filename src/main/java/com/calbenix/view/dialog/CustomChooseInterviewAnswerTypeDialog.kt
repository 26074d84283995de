/*
 * A bottom sheet offering three answer types, each tap handing a fixed string to the lambda.
 * Choosing does not dismiss; only the close icon or the back key does, so the caller closes it
 * after handling a choice.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calbenix.interview.databinding.DialogChooseInterviewAnswerTypeBinding

/**
 * 选择面试作答方式：录音、录像或本地视频，选中后把类型报给监听器。
 */
class CustomChooseInterviewAnswerTypeDialog(context: Context) : CustomBaseDialog(context) {

    private lateinit var binding: DialogChooseInterviewAnswerTypeBinding
    /**
     * Null until set; taps then do nothing.
     */
    private var mListener: ((String) -> Unit)? = null

    /**
     * Receives "ANSWER_TYPE_AUDIO", "ANSWER_TYPE_VIDEO" or "ANSWER_TYPE_LOCAL_VIDEO".
     */
    fun setOnChooseTypeListener(listener: (String) -> Unit) {
        mListener = listener
    }

    override fun setDialogView(): View {
        binding = DialogChooseInterviewAnswerTypeBinding.inflate(LayoutInflater.from(context))
        // Receivers compare against these exact strings, so renaming one changes what callers see.
        binding.llTypeAudio.setOnClickListener { mListener?.invoke("ANSWER_TYPE_AUDIO") }
        binding.llTypeVideo.setOnClickListener { mListener?.invoke("ANSWER_TYPE_VIDEO") }
        binding.llTypeLocalVideo.setOnClickListener { mListener?.invoke("ANSWER_TYPE_LOCAL_VIDEO") }
        // The close icon dismisses without calling the listener.
        binding.ivCloseTip.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun setDialogCancelable(): Boolean = true

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // Writing the attributes back applies the full-width change; editing the returned object
        // alone is not enough to notify the window.
        window.attributes = params
    }
}
