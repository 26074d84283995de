/*
 * Fills each menu cell with an item's name and icon through BaseQuickAdapter's convert, which runs
 * on every bind. Only the item whose name exactly equals "主观题批改" can show a red dot, and only
 * while SpUtils.getShowNewHomeworkCorrect() returns true.
 */
package com.calbenix.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.interview.R
import com.calbenix.model.ChooseCourseItemBean
import com.calbenix.store.SpUtils

class MeMainMenuAdapter : BaseQuickAdapter<ChooseCourseItemBean, BaseViewHolder>(R.layout.item_me_main_menu) {
    protected override fun convert(baseViewHolder: BaseViewHolder, itemBean: ChooseCourseItemBean) {
        (baseViewHolder.itemView.findViewById<View>(R.id.tv_name) as TextView).setText(itemBean.getItemName())
        (baseViewHolder.itemView.findViewById<View>(R.id.img_con) as ImageView).setImageResource(itemBean.getPicId())
        // Every branch sets the dot's visibility, so a recycled cell never keeps a dot drawn for
        // another item.
        if (TextUtils.equals(itemBean.getItemName(), "主观题批改")) {
            if (SpUtils.getShowNewHomeworkCorrect()) {
                (baseViewHolder.itemView.findViewById<View>(R.id.iv_red_dot) as ImageView).setVisibility(View.VISIBLE)
            } else {
                (baseViewHolder.itemView.findViewById<View>(R.id.iv_red_dot) as ImageView).setVisibility(View.GONE)
            }
        } else {
            (baseViewHolder.itemView.findViewById<View>(R.id.iv_red_dot) as ImageView).setVisibility(View.GONE)
        }
    }
}
