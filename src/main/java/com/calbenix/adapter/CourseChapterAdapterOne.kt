/*
 * Renders a course's chapters as a two-level list. Each row shows "第N章 name" with the chapter
 * prefix coloured, and hosts a nested NoScrollRecyclerView with a new CourseChapterAdapterTwo for
 * the child points. Child clicks and permission requests are forwarded to mOnItemClickedListener,
 * with the 1-based chapter number added to clicks. Expansion is drawn only from bean.isOpen, which
 * this adapter reads but never changes, so header taps only report the chapter through
 * onItemChangeClicked.
 */
package com.calbenix.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.interview.R
import com.calbenix.model.CourseDetailsBean
import com.calbenix.view.NoScrollRecyclerView

class CourseChapterAdapterOne :
        BaseQuickAdapter<CourseDetailsBean.FKpointsBean, BaseViewHolder>(R.layout.item_course_chapter_one) {

    interface OnItemClickedListener {
        fun onItemClicked(
                isLive: Boolean,
                pointId: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
                adapterPosition: Int,
                chapterPosition: Int
        )

        fun onItemChangeClicked(id: Int, adapterPosition: Int)

        fun requestPermission()

    }

    /**
     * Every callback is skipped while this is null.
     */
    var mOnItemClickedListener: OnItemClickedListener? = null

    override fun convert(holder: BaseViewHolder, bean: CourseDetailsBean.FKpointsBean) {
        /*章节标题*/
        val pointOneNameStr = "第${holder.adapterPosition + 1}章 ${bean.name}"
        val style = SpannableString(pointOneNameStr)
        style.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.plan_font_navi)), 0,
                "第${holder.adapterPosition + 1}章".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.itemView.findViewById<TextView>(R.id.tv_chapter_parent_name)
                .setText(style)
        /*二级菜单*/
        if (!bean.childKpoints.isNullOrEmpty()) {
            (holder.itemView.findViewById<NoScrollRecyclerView>(R.id.item_course_chapter_two).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            holder.itemView.findViewById<NoScrollRecyclerView>(R.id.item_course_chapter_two)
                    .isFocusableInTouchMode = false
            holder.itemView.findViewById<NoScrollRecyclerView>(R.id.item_course_chapter_two)
                    .isNestedScrollingEnabled = false
            holder.itemView.findViewById<NoScrollRecyclerView>(R.id.item_course_chapter_two)
                    .layoutManager = LinearLayoutManager(context)
            // A new child adapter is built on every bind, so a recycled row never keeps another
            // chapter's children or listener.
            val courseChapterAdapterTwo = CourseChapterAdapterTwo()
            courseChapterAdapterTwo.setNewData(bean.childKpoints)
            courseChapterAdapterTwo.mOnItemClickedListener = (object :
                    CourseChapterAdapterTwo.OnItemClickedListener {
                override fun requestPermission() {
                    mOnItemClickedListener?.requestPermission()
                }

                override fun onItemClicked(
                        isLive: Boolean,
                        pointId: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
                        adapterPosition: Int
                ) {
                    // Adds the 1-based chapter number, read when the click happens, so it matches
                    // the "第N章" title.
                    mOnItemClickedListener?.onItemClicked(isLive, pointId, adapterPosition, holder.adapterPosition + 1)
                }
            })
            holder.itemView.findViewById<NoScrollRecyclerView>(R.id.item_course_chapter_two)
                    .adapter = courseChapterAdapterTwo
        } else {
            // Detaching the adapter clears children left on a recycled row by an earlier chapter.
            holder.itemView.findViewById<NoScrollRecyclerView>(R.id.item_course_chapter_two)
                    .adapter = null
        }
        // isOpen decides the marker icon and whether the mask and child list take up space.
        if (bean.isOpen) {
            holder.itemView.findViewById<ImageView>(R.id.iv_chapter_parent_marker)
                    .setImageResource(R.mipmap.arrow02)
            holder.itemView.findViewById<ImageView>(R.id.iv_top_mask)
                    .visibility = View.VISIBLE
            holder.itemView.findViewById<NoScrollRecyclerView>(R.id.item_course_chapter_two)
                    .visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_chapter_parent_marker)
                    .setImageResource(R.mipmap.arrow_01)
            holder.itemView.findViewById<ImageView>(R.id.iv_top_mask)
                    .visibility = View.GONE
            holder.itemView.findViewById<NoScrollRecyclerView>(R.id.item_course_chapter_two)
                    .visibility = View.GONE
        }
        /*一级章节单击*/
        holder.itemView.findViewById<RelativeLayout>(R.id.fl_parent_title_container).setOnClickListener {
            // Both branches make the same call, so the current visibility does not change what is
            // reported.
            if (holder.itemView.findViewById<View>(R.id.item_course_chapter_two).visibility == View.VISIBLE) {
                mOnItemClickedListener?.onItemChangeClicked(bean.id, holder.adapterPosition)
            } else {
                mOnItemClickedListener?.onItemChangeClicked(bean.id, holder.adapterPosition)
            }
        }
    }
}
