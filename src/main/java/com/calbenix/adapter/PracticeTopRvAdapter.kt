/*
 * Fills item_practice_top cells through BaseQuickAdapter's convert callback. An item with a
 * non-negative id shows its icon resource and name. A negative id draws a blank cell, so a
 * placeholder keeps its slot in the grid.
 */
package com.calbenix.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.interview.R
import com.calbenix.model.PracticeTopItemBean

class PracticeTopRvAdapter : BaseQuickAdapter<PracticeTopItemBean, BaseViewHolder>(R.layout.item_practice_top) {

    override fun convert(holder: BaseViewHolder, data: PracticeTopItemBean) {
        // Ids of -1 and below take the empty branch, which clears any icon or text left from
        // recycling.
        if (data.id >= 0) {
            holder.itemView.findViewById<ImageView>(R.id.civ_icon).setImageResource(data.srcResId)
            holder.itemView.findViewById<TextView>(R.id.tv_real_name).text = data.name
        } else {
            // 加载空视图
            holder.itemView.findViewById<ImageView>(R.id.civ_icon).setImageResource(android.R.color.transparent)
            holder.itemView.findViewById<TextView>(R.id.tv_real_name).text = ""
        }
    }
}
