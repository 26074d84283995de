/*
 * Shows course chapter items as RecyclerView rows with a numbered title and a background that
 * reflects each item's isAiChecked flag. onCreateViewHolder inflates the row and hands its binding
 * to a ViewHolder. onBindViewHolder reads the bean from the base adapter's data, fills the row and
 * forwards taps with that bean to mOnItemClickListener when one is set.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemAiChapterBinding
import com.calbenix.model.CourseDetailsBean

class AiCourseChapterAdapter(context: Context) :
    BaseRecyclerViewAdapter<CourseDetailsBean.FKpointsBean.ChildKpointsBean, AiCourseChapterAdapter.ViewHolder>(context) {

    interface OnOnlineCourseItemClickListener {
        fun onOnlineCourseItemClick(currentData: CourseDetailsBean.FKpointsBean.ChildKpointsBean)
    }

    /**
     * Reassigned on every onCreateViewHolder call, so it only refers to the most recently inflated
     * row; binding always goes through holder.binding.
     */
    private lateinit var binding: ItemAiChapterBinding

    //课程
    var mOnItemClickListener: OnOnlineCourseItemClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var currentChildBean = getData(position)


        // Both branches set a drawable because a recycled row would otherwise keep the previous
        // item's background.
        if (currentChildBean.isAiChecked) {
            holder.binding.linAiItem.setBackgroundResource(R.drawable.ai_item_chapter_checked)
        } else {
            holder.binding.linAiItem.setBackgroundResource(R.drawable.ai_item_chapter)
        }
        // For example, childIndex 3 with name "Intro" gives "第3节 Intro".
        holder.binding.tvBuyName.setText("第" + currentChildBean.childIndex + "节 " + currentChildBean.name)

        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onOnlineCourseItemClick(currentChildBean)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemAiChapterBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }


    inner class ViewHolder(itemView: ItemAiChapterBinding) : RecyclerView.ViewHolder(itemView.root) {
        var binding: ItemAiChapterBinding

        init {
            binding = itemView
        }
    }
}
