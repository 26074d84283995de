/*
 * Fills the CustomBaseDialog hooks: setDialogView inflates the layout, loads fixed HTML into its
 * WebView and makes the confirm text dismiss the dialog. setDialogCancelable allows the back key
 * to cancel it, and initWindow centres the window.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calbenix.interview.databinding.DialogAnswerSheetScanTipBinding

/**
 * 答题卡拍照说明：网页里的拍摄要求，点“知道了”关闭。
 */
class CustomAnswerSheetScanTipDialog(context: Context) : CustomBaseDialog(context) {

    /**
     * Assigned in setDialogView when the dialog is first created; reading it earlier throws.
     */
    private lateinit var binding: DialogAnswerSheetScanTipBinding

    override fun setDialogView(): View {
        binding = DialogAnswerSheetScanTipBinding.inflate(LayoutInflater.from(context))
        // loadDataWithBaseURL takes the string as is with utf-8 as its encoding, so the Chinese
        // text needs no percent-encoding; a null base URL gives the page no origin to resolve
        // relative links against.
        binding.wbContent.loadDataWithBaseURL(null, TIP_HTML, "text/html", "utf-8", null)
        binding.tvConfirm.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun setDialogCancelable(): Boolean = true

    /**
     * Private, so the tip text is fixed inside this dialog.
     */
    private companion object {
        const val TIP_HTML = "<p>1. 答题卡平放，四个角完整地放在取景框内；</p>" +
                "<p>2. 光线充足，避免阴影和反光；</p>" +
                "<p>3. 手机与答题卡保持平行，拍摄清晰后再提交。</p>"
    }

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
    }
}
