/*
 * Shows a cancelable bottom sheet listing the online courses a voucher applies to. setDialogView
 * uses name as the title, hands courses to a VoucherWkAdapter in a vertical RecyclerView, and
 * makes the go button simply dismiss. initWindow sizes the sheet to full width and content height.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbenix.adapter.VoucherWkAdapter
import com.calbenix.interview.databinding.DialogVoucherWkBinding
import com.calbenix.model.VoucherInfoBean

/**
 * 优惠券可用网课列表：底部弹出，标题为券名。
 */
class VoucherWkListDialog(context: Context, private val name: String?, private val courses: List<VoucherInfoBean.CoureseBean>?) : CustomBaseDialog(context) {

    override fun setDialogView(): View {
        val binding = DialogVoucherWkBinding.inflate(LayoutInflater.from(context))
        // A null name shows an empty title, and null courses show an empty list rather than
        // failing.
        binding.tvName.text = name ?: ""
        binding.recyWk.layoutManager = LinearLayoutManager(context)
        val adapter = VoucherWkAdapter()
        binding.recyWk.adapter = adapter
        adapter.setList(courses ?: emptyList())
        // This button only closes the sheet; it reports nothing to the caller.
        binding.tvGo.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun setDialogCancelable(): Boolean = true

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.BOTTOM)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
    }
}
