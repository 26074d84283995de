/*
 * Shows a bottom-anchored, cancelable list of class entries under a title, all built once in
 * setDialogView from the name and infos passed to the constructor.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calbenix.adapter.VoucherClsssAdapter
import com.calbenix.interview.R
import com.calbenix.model.VoucherInfoBean

class VoucherClassListDialog(context: Context, var name:String, var infos:List<VoucherInfoBean.ClassListBean>) : CustomBaseDialog(context) {
    override fun setDialogView(): View {
       val view= LayoutInflater.from(context).inflate(R.layout.dialog_voucher_wk, null)
        view.findViewById<RecyclerView>(R.id.recy_wk).layoutManager=LinearLayoutManager(context)
        view.findViewById<TextView>(R.id.tv_name).text=name
        val adapter=VoucherClsssAdapter()
        view.findViewById<RecyclerView>(R.id.recy_wk).adapter=adapter
        // The list goes to the adapter as given; an empty list leaves the RecyclerView with no
        // rows.
        adapter.setList(infos)
        view.findViewById<TextView>(R.id.tv_go).visibility= View.GONE
        return view
    }

    override fun setDialogCancelable(): Boolean {
        return true

    }

    override fun initWindow(windowManager: WindowManager?, window: Window?) {
        // The non-null assertion throws on a null window; the width fills the screen and the
        // height wraps the content.
        window!!.setGravity(Gravity.BOTTOM)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
    }
}
