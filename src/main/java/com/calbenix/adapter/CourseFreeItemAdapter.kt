/*
 * Binds the caller's list of sections, which the adapter does not copy, and keeps the index of the
 * selected section. A tap moves the selection, redraws the old and new rows and then reports the
 * section to the listener.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.interview.databinding.AdapterItemCourseFreeBinding
import com.calbenix.model.CourseDetailsBean

/**
 * The free trial sections of a course, in a horizontal strip: chapter, section and teacher. The
 * tapped section becomes the current one and shows the playing marker; the tap is reported.
 */
class CourseFreeItemAdapter(
    private val context: Context,
    private val mData: MutableList<CourseDetailsBean.FKpointsBean.ChildKpointsBean>
) : RecyclerView.Adapter<CourseFreeItemAdapter.ViewHolder>() {

    interface OnItemClicked {
        fun onItemClicked(itemBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean)
    }

    private var mItemClicked: OnItemClicked? = null
    /**
     * -1 means no section is selected yet, so no row shows the play icon.
     */
    private var mCurrentPosition = -1

    fun setItemClicked(itemClicked: OnItemClicked) {
        mItemClicked = itemClicked
    }

    inner class ViewHolder(val binding: AdapterItemCourseFreeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterItemCourseFreeBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        holder.binding.freeCourseChapterName.text = data.parentName ?: ""
        holder.binding.freeCoursePartName.text = data.name ?: ""
        holder.binding.freeCourseTeacherName.text = data.teacherName ?: ""
        holder.binding.imgPlayIcon.visibility = if (position == mCurrentPosition) View.VISIBLE else View.GONE
        holder.binding.viewParentId.setOnClickListener {
            val index = holder.adapterPosition
            // Taps that arrive while the row has no adapter position, such as during a layout
            // change, are ignored.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = mCurrentPosition
            mCurrentPosition = index
            // Only the two affected rows are redrawn; tapping row 2 while row 0 is current redraws
            // rows 0 and 2.
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(index)
            // The listener is told after the marker has moved, and only if one was set.
            mItemClicked?.onItemClicked(mData[index])
        }
    }
}
