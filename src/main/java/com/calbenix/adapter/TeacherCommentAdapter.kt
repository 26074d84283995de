/*
 * Binds course-comment rows. Each bound item shows an avatar loaded through Glide, a nickname with
 * a fallback label, the date part of the creation time, a half-scaled star rating, the comment
 * text and the course name, and the last row hides its divider. Rows are read through the base
 * class's getData, and each ViewHolder keeps the binding that was inflated for it.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemCourseCommentBinding
import com.calbenix.model.CourseCommentBean

class TeacherCommentAdapter(context: Context) :
    BaseRecyclerViewAdapter<CourseCommentBean.CourseAssessListBean, TeacherCommentAdapter.ViewHolder>(
        context
    ) {

    /**
     * Reassigned on every onCreateViewHolder call, so it only refers to the most recently inflated
     * row; binding reads views through holder.binding instead.
     */
    private lateinit var binding: ItemCourseCommentBinding

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)!!
        holder.binding.civUserHead.visibility = View.VISIBLE




        //头像可能是完整地址（http...），也可能是相对路径，相对路径需要拼接域名
        var imgUrl = data.avatar
        // A null avatar also takes this branch, so the URL then ends with the literal text null.
        if (imgUrl == null || !imgUrl.startsWith("http")) {
            imgUrl = "https://static.cdn.example${data.avatar}"
        }



        Glide.with(context)
            .load(imgUrl)
            .dontAnimate()
            .placeholder(R.mipmap.user_head)
            .into(holder.binding.civUserHead)

        if (TextUtils.isEmpty(data.nickname)) {
            holder.binding.tvUserName.text = "示例学员"
        } else {
            holder.binding.tvUserName.text = data.nickname!!.trim()
        }

        if (TextUtils.isEmpty(data.createTime)) {
            holder.binding.tvCommentTime.visibility = View.INVISIBLE
        } else {
            // Splits on runs of whitespace. A date followed by a time gives two pieces, and only
            // the date is shown. A value with leading whitespace, or with any other number of
            // parts, hides the label but keeps its space.
            val timeData = data.createTime!!.split("\\s+".toRegex())
            if (timeData.size == 2) {
                holder.binding.tvCommentTime.visibility = View.VISIBLE
                holder.binding.tvCommentTime.text = timeData[0]
            } else {
                holder.binding.tvCommentTime.visibility = View.INVISIBLE
            }
        }
        // Halves the score, so a score of 8 fills 4 stars.
        holder.binding.srbCommentRating.rating = data.ratingScore / 2 * 1.0f
        holder.binding.tvUserCommentContent.text = data.content ?: data.content
        if (TextUtils.isEmpty(data.courseLiveName)) {
            holder.binding.tvChapterName.text = data.courseName
        } else {
            holder.binding.tvChapterName.text = data.courseName + " " + data.courseLiveName
        }

        // The last row hides its divider. INVISIBLE keeps the divider's height, so all rows stay
        // the same size.
        if (position == this.itemCount - 1) {
            holder.binding.ivDivideLine.visibility = View.INVISIBLE
        } else {
            holder.binding.ivDivideLine.visibility = View.VISIBLE
        }

    }

    inner class ViewHolder(var binding: ItemCourseCommentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemCourseCommentBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }
}
