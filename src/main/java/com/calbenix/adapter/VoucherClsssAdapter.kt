/*
 * Binds each class entry of a voucher to an item_voucher_wk row and shows its names text. Unlike
 * the course adapter that uses the same layout, it has no selected state: every row gets the
 * default background and font colour.
 */
package com.calbenix.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.interview.R
import com.calbenix.model.VoucherInfoBean

class VoucherClsssAdapter:BaseQuickAdapter<VoucherInfoBean.ClassListBean,BaseViewHolder>(R.layout.item_voucher_wk) {
    override fun convert(holder: BaseViewHolder, bean: VoucherInfoBean.ClassListBean) {
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = bean.names
        holder.itemView.findViewById<TextView>(R.id.tv_name).setBackgroundResource(R.drawable.bg_voucher_wk_list_defult)
        holder.itemView.findViewById<TextView>(R.id.tv_name).setTextColor(context!!.resources!!.getColor(R.color.c_font_1))
    }

}
