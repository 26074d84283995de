/*
 * Binds course package entries to a single-text row through BaseQuickAdapter, which inflates
 * item_course_libao and calls convert once per bound item.
 */
package com.calbenix.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.interview.R
import com.calbenix.model.CourseDetailsBean

class LiBaoAdapter : BaseQuickAdapter<CourseDetailsBean.CourseInfoBean.CourseLiBaoBean, BaseViewHolder>(
        R.layout.item_course_libao,
    ) {

  override fun convert(holder: BaseViewHolder, bean: CourseDetailsBean.CourseInfoBean.CourseLiBaoBean) {

    holder.itemView.findViewById<TextView>(R.id.tv_name).text =bean.courseClassName
    // A true isCheck gives the selected background and ColorMain text. Otherwise the row gets the
    // default background and c_font_1. Both branches set both values, so a recycled row never
    // keeps its previous look.
    if (bean.isCheck) {
      holder.itemView.findViewById<TextView>(R.id.tv_name).setBackgroundResource(R.drawable.bk_course_libao_select)
      holder.itemView.findViewById<TextView>(R.id.tv_name).setTextColor(context.resources.getColor(R.color.ColorMain))
    } else {
      holder.itemView.findViewById<TextView>(R.id.tv_name).setBackgroundResource(R.drawable.bk_course_libao_defult)
      holder.itemView.findViewById<TextView>(R.id.tv_name).setTextColor(context.resources.getColor(R.color.c_font_1))
    }
  }
}
