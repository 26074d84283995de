/*
 * Shows course comments in a RecyclerView, with one row per comment built from an
 * `ItemCourseCommentBinding`. The `isMine` flag, fixed when the adapter is built, decides whether
 * rows show the commenter's avatar and which default name is used. `onCreateViewHolder` inflates a
 * binding and wraps it in a `ViewHolder`. `onBindViewHolder` reads the comment for that position
 * and fills the name, date, rating, text, chapter and divider.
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

/**
 * Comment items are typed as nullable, but the first use in each branch asserts non-null with
 * `!!`.
 */
class CoursePlanCommentAdapter(context: Context?, private val isMine: Boolean) : BaseRecyclerViewAdapter<CourseCommentBean.PlanEvaluationBean.CourseRecordsListBean?, CoursePlanCommentAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemCourseCommentBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = getData(position)
        // In the "mine" mode the avatar is hidden and an empty nickname falls back to a course
        // label. Otherwise the avatar is loaded, and an empty nickname falls back to a student
        // label.
        if (isMine) {
            holder.binding.civUserHead.visibility = View.GONE
            if (TextUtils.isEmpty(dataBean!!.nickName)) {
                holder.binding.tvUserName.text = "青禾课程"
            } else {
                holder.binding.tvUserName.text = dataBean.nickName.trim()
            }
        } else {
            // An avatar that starts with "http" is used as is, and any other value gets the static
            // host prefix.
            val imgUrl =if(dataBean!!.avatar!=null&&dataBean.avatar.startsWith("http")) dataBean!!.avatar else  "https://static.qinghe.example" + dataBean.avatar
            holder.binding.civUserHead.visibility = View.VISIBLE
            Glide.with(context).load(imgUrl).dontAnimate().placeholder(R.mipmap.user_head).into(holder.binding.civUserHead)
            if (TextUtils.isEmpty(dataBean.nickName)) {
                holder.binding.tvUserName.text = "青禾学员"
            } else {
                holder.binding.tvUserName.text = dataBean.nickName.trim()
            }
        }
        if (!TextUtils.isEmpty(dataBean.evalTime)) {
            // The time is split on runs of whitespace. Only a value with exactly two parts, such
            // as a date part and a time part, shows its first part. Any other shape leaves the
            // view invisible, so it still takes up space.
            val strs = dataBean.evalTime.split(Regex("\\s+")).toTypedArray()
            if (strs.size == 2) {
                holder.binding.tvCommentTime.visibility = View.VISIBLE
                holder.binding.tvCommentTime.text = strs[0]
            } else {
                holder.binding.tvCommentTime.visibility = View.INVISIBLE
            }
        } else {
            holder.binding.tvCommentTime.visibility = View.INVISIBLE
        }
        // The stored level is halved for the rating bar, so a level of 10 shows 5.
        holder.binding.srbCommentRating.setRating(dataBean.evalLevel / 2 * 1.0f)
        // A blank or null comment shows a fixed praise text in place of an empty row.
        holder.binding.tvUserCommentContent.text = if (dataBean.evalContent == null || dataBean.evalContent.isBlank()) "好评" else dataBean.evalContent
        if (dataBean.courseTaskName == null || dataBean.courseTaskName.isBlank()) {
            holder.binding.tvChapterName.text = ""
            holder.binding.tvChapterName.visibility = View.GONE
        } else {
            holder.binding.tvChapterName.text = dataBean.courseTaskName
            holder.binding.tvChapterName.visibility = View.VISIBLE
        }
        // The last row hides its divider but keeps its space, so row heights stay equal.
        if (position == itemCount - 1) {
            holder.binding.ivDivideLine.visibility = View.INVISIBLE
        } else {
            holder.binding.ivDivideLine.visibility = View.VISIBLE
        }
    }

    inner class ViewHolder(var binding: ItemCourseCommentBinding) : RecyclerView.ViewHolder(binding!!.root)

    /**
     * This field is reassigned on each `onCreateViewHolder` call. Each holder keeps its own
     * binding reference passed to its constructor.
     */
    private lateinit var binding: ItemCourseCommentBinding
}
