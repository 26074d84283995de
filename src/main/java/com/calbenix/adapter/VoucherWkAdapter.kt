/*
 * Binds each course entry of a voucher to an item_voucher_wk row, showing its name and styling it
 * by the bean's isCheck flag.
 */
package com.calbenix.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.interview.R
import com.calbenix.model.VoucherInfoBean

class VoucherWkAdapter: BaseQuickAdapter<VoucherInfoBean.CoureseBean, BaseViewHolder>(R.layout.item_voucher_wk) {
    override fun convert(holder: BaseViewHolder, bean: VoucherInfoBean.CoureseBean) {
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = bean.name
        // A checked course gets the select background and the main colour, and an unchecked one
        // the default ones. Both branches set both properties, so a recycled row never keeps the
        // other state.
        if (bean.isCheck) {
            holder.itemView.findViewById<TextView>(R.id.tv_name).setBackgroundResource(R.drawable.bg_voucher_wk_list_select)
            holder.itemView.findViewById<TextView>(R.id.tv_name).setTextColor(context!!.resources!!.getColor(R.color.ColorMain_2021))
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_name).setBackgroundResource(R.drawable.bg_voucher_wk_list_defult)
            holder.itemView.findViewById<TextView>(R.id.tv_name).setTextColor(context!!.resources!!.getColor(R.color.c_font_1))
        }
    }
}
