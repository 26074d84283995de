/*
 * Asks the user to accept or decline the agreement and reports the choice through ResultListener,
 * closing itself first. The subtitle comes from a string resource with two fixed character ranges
 * made into blue links. One link opens the agreement page and the other calls
 * ViewJump.toYszcActivity.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView

import com.coorchice.library.SuperTextView
import com.calbenix.interview.AgreementActivity
import com.calbenix.interview.R
import com.calbenix.uri.Address
import com.calbenix.utils.ViewJump

class UserAgreementDialog(context: Context,var resultListener:ResultListener) : CustomBaseDialog(context) {

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        findViewById<SuperTextView>(R.id.button_yes).setOnClickListener {
           dismiss()
            // Yes reports 1 and no reports 0, and dismiss runs before the callback in both cases.
            resultListener.result(1)
        }
        findViewById<AppCompatTextView>(R.id.tv_no).setOnClickListener {
            dismiss()
            resultListener.result(0)
        }
        val ssb = SpannableStringBuilder()
        ssb.append(context.getString(R.string.dialog_useragreement))
        // Offsets 33 to 39 and 40 to 46 are fixed against the resource text, so editing the string
        // moves the links; a text shorter than 46 characters makes setSpan throw.
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startAction(context, Address.USER_AGREEMENT, "用户协议")
            }
        }, 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ssb.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                ViewJump.toYszcActivity(context)
            }
        }, 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#44b5fb"))
        val foregroundColorSpan1 = ForegroundColorSpan(Color.parseColor("#44b5fb"))
        // The colour spans use the same ranges as the click spans but are EXCLUSIVE_INCLUSIVE, so
        // text inserted at a range's end would take the colour.
        ssb.setSpan(foregroundColorSpan, 33, 39, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        ssb.setSpan(foregroundColorSpan1, 40, 46, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        findViewById<android.widget.TextView>(R.id.tv_subtitle).setMovementMethod(LinkMovementMethod.getInstance())
        findViewById<android.widget.TextView>(R.id.tv_subtitle).text = ssb
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun setDialogView(): View {
        return LayoutInflater.from(context).inflate(R.layout.dialog_useragreement, null)
    }

    override fun setDialogCancelable(): Boolean {
        return false
    }

    interface ResultListener{
        fun result(value:Int);
    }
}
