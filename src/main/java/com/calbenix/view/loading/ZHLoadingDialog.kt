/*
 * onCreate inflates the spinner layout and then adjusts the window. The look comes from
 * R.style.LoaderDialog, and nothing else is configured, so all other behaviour is the plain Dialog
 * default.
 */
package com.calbenix.view.loading

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.app.Dialog
import com.calbenix.interview.R
import com.calbenix.interview.databinding.DialogLoadingZhBinding

/**
 * 加载中转圈：透明背景，点外部不关闭，返回键可关闭。
 */
class ZHLoadingDialog(context: Context) : Dialog(context, R.style.LoaderDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DialogLoadingZhBinding.inflate(layoutInflater).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
    }
}
