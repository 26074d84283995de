/*
 * Offers a cancelable bottom sheet of share targets for an exported paper. Each target button
 * first calls the matching listener method and then dismisses, so the sheet closes even when no
 * listener is set. The cancel text only dismisses.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calbenix.interview.databinding.DialogTestShareBinding

/**
 * 试卷导出分享：微信、朋友圈、QQ；每个按钮先回调监听器再关闭。
 */
class CustomTestShareDialog(context: Context) : CustomBaseDialog(context) {

    private lateinit var binding: DialogTestShareBinding
    private var mListener: OnShareClickListener? = null

    fun setOnShareClickListener(listener: OnShareClickListener) {
        mListener = listener
    }

    override fun setDialogView(): View {
        binding = DialogTestShareBinding.inflate(LayoutInflater.from(context))
        // The listener runs before dismiss(), so the dialog is still showing when the share
        // starts.
        binding.llWechatShare.setOnClickListener { mListener?.onWeChatClick(); dismiss() }
        binding.llWechatCircleShare.setOnClickListener { mListener?.onWeChatCircleClick(); dismiss() }
        binding.llQqShare.setOnClickListener { mListener?.onQQClick(); dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun setDialogCancelable(): Boolean = true

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        // MATCH_PARENT lets the sheet span the screen width; the window height is left as it was.
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    /**
     * The layout has no Sina button, so onSinaClick is never called by this dialog.
     */
    interface OnShareClickListener {
        fun onWeChatClick()
        fun onWeChatCircleClick()
        fun onQQClick()
        fun onSinaClick()
    }
}
