/*
 * Shows a message and one confirm button that forwards to a lambda; the back key cannot close it
 * and the button does not dismiss, so the listener must.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calbenix.interview.databinding.DialogLiveStateErrorBinding

/**
 * 直播/播放状态异常提示（如账号在别处登录）：不可取消，只有确认按钮，点击交给监听器。
 */
class CustomLiveStateErrorDialog(context: Context) : CustomBaseDialog(context) {

    /**
     * Nullable instead of lateinit so setContentText can run before the view exists without
     * throwing.
     */
    private var binding: DialogLiveStateErrorBinding? = null
    private var mListener: ((View) -> Unit)? = null
    /**
     * Kept so text given before show is applied once the view is inflated.
     */
    private var mContentText: String? = null

    fun setOnBtnClickListener(listener: (View) -> Unit) {
        mListener = listener
    }

    /**
     * May be called before or after show.
     */
    fun setContentText(text: String) {
        mContentText = text
        // Before show this safe call does nothing and the stored text is used later; after show it
        // updates the visible text at once.
        binding?.tvDialogContent?.text = text
    }

    override fun setDialogView(): View {
        val b = DialogLiveStateErrorBinding.inflate(LayoutInflater.from(context))
        binding = b
        // Without stored text, the layout's own text stays.
        mContentText?.let { b.tvDialogContent.text = it }
        b.dialogLinearSure.setOnClickListener { mListener?.invoke(it) }
        return b.root
    }

    /**
     * The back key cannot close this dialog.
     */
    override fun setDialogCancelable(): Boolean = false

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
    }
}
