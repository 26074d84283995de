/*
 * Each row is a view-binding holder inflated from item_course_comment; the list itself lives in
 * BaseRecyclerViewAdapter, and binding a row sets its divider from the row's position against
 * itemCount.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.databinding.ItemCourseCommentBinding
import com.calbenix.model.ClassPackageCommentBean

/**
 * Reviews of a class package, one item_course_comment row each, with a divider between rows.
 * The rows come from setData / appendData / clearData.
 */
class ClassPackageCommentAdapter(context: Context) :
    BaseRecyclerViewAdapter<ClassPackageCommentBean.CourseAssessListBean, ClassPackageCommentAdapter.ViewHolder>(
        context
    ) {

    inner class ViewHolder(val binding: ItemCourseCommentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated against parent for its layout params but not attached, since RecyclerView attaches
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCourseCommentBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Set both ways on every bind because holders are recycled; with three rows, position 2
         * hides its divider while 0 and 1 show theirs.
         */
        holder.binding.ivDivideLine.visibility =
            if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
    }
}
