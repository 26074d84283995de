/*
 * Shows a centered, non-cancelable feedback form that looks up its views by id on each use instead
 * of holding references. Tapping the outer layout hides the keyboard. Confirming with blank or
 * whitespace-only text shows an error tip; otherwise the listener gets the untrimmed text, the
 * field is cleared and the dialog closes.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.calbenix.interview.R
import com.calbenix.utils.CommonUtils

class CustomVideoFeedbackDialog(mContext: Context) : CustomBaseDialog(mContext) {

    override fun dismiss() {
        super.dismiss()
    }

    override fun setDialogView(): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_video_feedback, null)
    }

    override fun setDialogCancelable(): Boolean {
        return false
    }

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        findViewById<RelativeLayout>(R.id.dialog_lin).setOnClickListener { hideInput() }
        findViewById<TextView>(R.id.tv_confirm_comment).setOnClickListener {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_comment_input).text.toString().trim())) {
                CommonUtils.showErrorTip("请输入反馈内容")
            } else {
                mOnButtonClickListener?.onConfirmClick(
                    findViewById<EditText>(R.id.et_comment_input).text.toString()
                )
                // Clearing comes after the callback, so the listener still receives the typed
                // text, and the field is empty if this dialog is shown again.
                findViewById<EditText>(R.id.et_comment_input).setText("")
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Uses the focused view's window token, which is null when nothing is focused; errors are
     * printed and ignored.
     */
    fun hideInput() {
        try {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus()?.getWindowToken(), 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface OnButtonClickListener {
        fun onConfirmClick(comment: String)
    }

    var mOnButtonClickListener: OnButtonClickListener? = null
}
