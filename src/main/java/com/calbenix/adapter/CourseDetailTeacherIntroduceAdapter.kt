/*
 * Binds one teacher per row from the base adapter's list, loading the photo with Glide and filling
 * the text and rating views. The tap listener is optional and is read when a tap happens, so it
 * can be set before or after binding.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemOnlineCourseDetailTeacherIntroduceBinding
import com.calbenix.model.TeacherDetailsBean

/**
 * The teachers of a course on its detail page: photo, name, score (stars are half the score),
 * career and specialty. A tap reports the teacher and its position.
 */
class CourseDetailTeacherIntroduceAdapter(context: Context) :
    BaseRecyclerViewAdapter<TeacherDetailsBean.TeacherBean, CourseDetailTeacherIntroduceAdapter.ViewHolder>(
        context
    ) {

    interface OnOnlineCourseItemClickListener {
        fun onOnlineCourseItemClick(data: TeacherDetailsBean.TeacherBean, index: Int)
    }

    /**
     * Null until setMOnItemClickListener is called; taps are ignored until then.
     */
    private var mOnItemClickListener: OnOnlineCourseItemClickListener? = null

    fun setMOnItemClickListener(listener: OnOnlineCourseItemClickListener) {
        mOnItemClickListener = listener
    }

    inner class ViewHolder(val binding: ItemOnlineCourseDetailTeacherIntroduceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemOnlineCourseDetailTeacherIntroduceBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        // A relative photo path gets the static host in front, as elsewhere in the app.
        val picPath = data.picPath
        /**
         * A path such as "/img/a.jpg" gets the host prefix, while an http or https URL and null
         * pass through unchanged.
         */
        val url = if (picPath == null || picPath.startsWith("http")) picPath else "https://static.cdn.example$picPath"
        Glide.with(context).load(url).dontAnimate().placeholder(R.mipmap.user_head).into(holder.binding.ivTeacherHead)
        holder.binding.tvTeacherName.text = data.name ?: ""
        holder.binding.tvTeacherScore.text = data.score.toString()
        /**
         * The rating bar gets half the score, so a score of 9.0 shows 4.5 stars.
         */
        holder.binding.srbCommentRating.rating = data.score / 2
        holder.binding.tvTeacherCareer.text = data.career ?: ""
        holder.binding.tvTeacherSpecializedDirection.text = data.specializedDirection ?: ""
        holder.itemView.setOnClickListener {
            // The row's data is captured at bind time, but the position is read when the tap
            // happens.
            mOnItemClickListener?.onOnlineCourseItemClick(data, holder.adapterPosition)
        }
    }
}
