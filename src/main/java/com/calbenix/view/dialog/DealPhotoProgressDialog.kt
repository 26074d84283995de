/*
 * Shows a not-cancelable progress dialog while photos are processed. The owner calls
 * setDealProgress repeatedly to update the label, the count text and the bar.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calbenix.interview.databinding.DialogDealPhotoProgressBinding

/**
 * 照片处理进度：“正在处理照片 current/total”。isWuXia 为真时说明处理的是去除笔迹的照片。不可取消。
 */
class DealPhotoProgressDialog(context: Context, private val isWuXia: Boolean) : CustomBaseDialog(context) {

    /**
     * Null until setDialogView inflates the layout, so setDealProgress returns without effect
     * before then.
     */
    private var binding: DialogDealPhotoProgressBinding? = null

    /**
     * Call after show(). serverName names the step being run, e.g. the recognition service.
     */
    fun setDealProgress(serverName: String?, current: Int, total: Int) {
        val b = binding ?: return
        val what = if (isWuXia) "正在去除笔迹" else "正在处理照片"
        // A null or empty serverName leaves the plain label; otherwise the name is appended in
        // full-width brackets.
        b.tvContent.text = if (serverName.isNullOrEmpty()) what else "$what（$serverName）"
        b.tvDealProgress.text = "$current/$total"
        // A total of 0 or less keeps max at 1, so 0/0 shows an empty bar; current 3 with total 10
        // fills three tenths.
        b.pbDealProgress.max = if (total > 0) total else 1
        b.pbDealProgress.progress = current
    }

    override fun setDialogView(): View {
        val b = DialogDealPhotoProgressBinding.inflate(LayoutInflater.from(context))
        binding = b
        return b.root
    }

    override fun setDialogCancelable(): Boolean = false

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
    }
}
