/*
 * Shows a tip dialog with a title, content text and one or two buttons, laid out according to
 * mode. SINGLE hides the cancel button, DOUBLE shows both, and DOUBLEANDTIME also runs a 30-second
 * countdown on the go button once the dialog is shown. The setters write straight into the
 * binding, which is created in onCreate, so they work only after the dialog has been created.
 * Button taps cancel the countdown and forward to an OnBtnClickListener, whose default methods
 * chain so a caller can override just the callback it needs.
 */
package com.calbenix.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import com.calbenix.interview.databinding.DialogBaseTipBinding

/**
 *
 *提示内容对话框
 */
class BaseTipDialog(context: Context,var mode: Int) : Dialog(context) {
    /**
     * Kept so each countdown tick can append the seconds to the caller's label.
     */
    private var goText: String = ""
    private lateinit var binding: DialogBaseTipBinding
    private var mOnBtnClickListener: OnBtnClickListener? = null
    /**
     * go() calls onGoClick(), which calls onOkClick(); cancel() calls onCancelClick(). Overriding
     * onOkClick alone therefore handles go taps.
     */
    interface OnBtnClickListener {
        fun go() = onGoClick()
        fun cancel() = onCancelClick()
        fun onGoClick() = onOkClick()
        fun onOkClick() {}
        fun onCancelClick() {}
        fun leftClick(view: View) {}
        fun rightClick(view: View) {}
    }
    companion object{
        const val SINGLE = 1//弹窗样式-单按钮
        const val DOUBLE = 2//弹窗样式-双按钮
        const val DOUBLEANDTIME = 3//弹窗样式-倒计时
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBaseTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both calls make the window background transparent, so only the layout's own background
        // shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        initView()
    }
    override fun show() {
        super.show()
        if(mode == DOUBLEANDTIME) {
            // Monospace keeps every digit the same width, so the label does not shift as the
            // seconds change.
            binding.tvBtnGo?.setTypeface(Typeface.MONOSPACE)
            countDownTimer.start()
        }
    }
    /**
     * 初始化按钮点击事件
     */
    fun initView() {
        // Calls go() first, then leftClick with the tapped view.
        binding.tvBtnGo.setOnClickListener {
            // Cancelling also happens in modes where the timer never started, which has no effect
            // there.
            countDownTimer.cancel()
            mOnBtnClickListener?.go()
            mOnBtnClickListener?.leftClick(it)
        }
        binding.tvBtnCancel.setOnClickListener {
            countDownTimer.cancel()
            mOnBtnClickListener?.cancel()
            mOnBtnClickListener?.rightClick(it)
        }
        // DOUBLE and DOUBLEANDTIME keep both buttons visible.
        when (mode) {
            SINGLE -> {
                binding.tvBtnCancel.visibility = View.GONE
            }
        }
    }

    fun setTitle(title: String) {
    }

    fun setTitleTwo(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitleColor(color:Int) {
        binding.tvTitle.setTextColor(color)
    }

    fun setGoTxtColor(color:Int) {
        binding.tvBtnGo.setTextColor(color)
    }
    fun setCancelTxtColor(color:Int) {
        binding.tvBtnCancel.setTextColor(color)
    }
    /**
     * 设置页面文案
     */
    fun setCon(con: String) {
        binding.tvContent.text = con
    }
    fun setConByStyle(style: SpannableStringBuilder) {
        binding.tvContent.text = style
    }

    /**
     * 设置核通按钮文本
     */
    fun setGoTxt(txt: String) {
        // Must be set before show() so the countdown ticks use this label.
        goText = txt
        binding.tvBtnGo.text = txt
    }

    /**
     * 设置取消按钮文本
     */
    fun setCancelTxt(txt: String) {
        binding.tvBtnCancel.text = txt
    }
    fun setConColor(color:Int) {
        binding.tvContent.setTextColor(color)
    }

    fun setOnBtnClickListener(onBtnClickListener: OnBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener
    }

    /**
     * Counts down 30,000 ms with a tick every 1,000 ms. Integer division shows 29,999 ms as 29s,
     * giving a label such as "OK (29s)".
     */
    val countDownTimer: CountDownTimer = object : CountDownTimer(30000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val secondsRemaining = millisUntilFinished / 1000
            binding.tvBtnGo?.text = "$goText (${secondsRemaining}s)"
        }

        // When time runs out, the dialog closes without calling the listener.
        override fun onFinish() {
            this.cancel()
            this@BaseTipDialog.hide()
        }
    }
}
