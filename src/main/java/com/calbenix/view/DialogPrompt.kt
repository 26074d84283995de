/*
 * Builds three non-cancelable dialogs, each inflated from its own layout and centered in an
 * untitled window with a transparent background. showPrivacy makes links in its content clickable
 * and hands dismissal to the listener's disagree handler. showNotice and showNoticeForTip close
 * themselves when a button is tapped. Each call creates a new Dialog, so repeated calls open
 * separate dialogs.
 */
package com.calbenix.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import com.calbenix.interview.R

class DialogPrompt {


    /**
     * 隐私
     */
    fun showPrivacy(context: Context, title: String, content: CharSequence, listenerPrivacy: PrivacyDialogListener) {

        val dialogView = View.inflate(context, R.layout.dialog_pricacy, null)
        val dialog = Dialog(context)
        val window = dialog.window
        if (window != null) {
            // The title feature has to be removed before setContentView, because requestFeature
            // throws once content has been added.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setContentView(dialogView)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val tvTitle: TextView = dialogView.findViewById(R.id.tv_title)
        val tvContent: TextView = dialogView.findViewById(R.id.tv_content)
        val btnOk: TextView = dialogView.findViewById(R.id.btn_ok)
        val btnNo: TextView = dialogView.findViewById(R.id.btn_no)
        // Back presses and outside taps do not close the dialog, so dismissal happens only through
        // the button handlers below.
        dialog.setCancelable(false)
        if (!dialog.isShowing) {
            dialog.show()

        }

        tvTitle.text = title
        tvContent.text = content
        // LinkMovementMethod makes clickable spans in a styled content string respond to taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        btnOk.setOnClickListener {
            // The dialog is not dismissed here, and onAgree gets no reference to it.
            listenerPrivacy.onAgree()
        }

        btnNo.setOnClickListener {
            // The Dialog is handed to the listener instead of being dismissed, leaving the
            // listener to close it.
            listenerPrivacy.onDisAgree(dialog)
        }
    }
    /**
     * 温馨提示
     */
    fun showNotice(context: Context, title: String, content: String, listenerPrivacy: NoticeDialogListener) {

        val dialogView = View.inflate(context, R.layout.dialog_notice, null)
        val dialog = Dialog(context)
        val window = dialog.window
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setContentView(dialogView)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val tvTitle: TextView = dialogView.findViewById(R.id.tv_title)
        val tvContent: TextView = dialogView.findViewById(R.id.tv_content)
        val btnOk: TextView = dialogView.findViewById(R.id.btn_ok)
        val btnNo: TextView = dialogView.findViewById(R.id.btn_no)
        dialog.setCancelable(false)
        if (!dialog.isShowing) {
            dialog.show()
        }

        tvTitle.text = title

        btnOk.setOnClickListener {
            // thinkAgain fires before dismissal, whereas the other button dismisses first and then
            // calls disagree.
            listenerPrivacy.thinkAgain()
            dialog.dismiss()
        }

        btnNo.setOnClickListener {
            dialog.dismiss()
            listenerPrivacy.disagree()
        }
    }

    /**
     * 温馨提示
     */
    fun showNoticeForTip(context: Context, title: String, content: String, listenerPrivacy: NoticeDialogListener) {

        val dialogView = View.inflate(context, R.layout.dialog_notice_tip, null)
        val dialog = Dialog(context)
        val window = dialog.window
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setContentView(dialogView)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val tvTitle: TextView = dialogView.findViewById(R.id.tv_title)
        val tvContent: TextView = dialogView.findViewById(R.id.tv_content)
        val btnOk: TextView = dialogView.findViewById(R.id.btn_ok)
        dialog.setCancelable(false)
        if (!dialog.isShowing) {
            dialog.show()
        }

        // Unlike showNotice, this variant also fills the content view, and its layout has a single
        // button.
        tvTitle.text = title
        tvContent.text = content
        btnOk.setOnClickListener {
            listenerPrivacy.thinkAgain()
            dialog.dismiss()
        }
    }
}
