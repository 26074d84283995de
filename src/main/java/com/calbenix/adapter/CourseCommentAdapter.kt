/*
 * Binds course review entries into a list, showing either the reviewer's avatar and nickname or,
 * when listing the user's own reviews, the reviewed course's name instead. Each bind also formats
 * the posting date as month and day, maps the score onto a star bar and picks a course label from
 * several fallback fields. The divider under the last row is hidden so the list ends cleanly.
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
 * isMine is fixed at construction and decides, for every row, whether the header shows course
 * details or reviewer details.
 */
class CourseCommentAdapter(context: Context, private val isMine: Boolean) :
    BaseRecyclerViewAdapter<CourseCommentBean.CourseAssessListBean, CourseCommentAdapter.ViewHolder>(context) {

    private lateinit var binding: ItemCourseCommentBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemCourseCommentBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getData(position)
        // The user's own reviews hide the avatar and use the course name, with a default title
        // when that name is empty.
        if (isMine) {
            holder.binding.civUserHead.visibility = View.GONE
            if (TextUtils.isEmpty(item.courseName)) {
                holder.binding.tvUserName.text = "松弛课程"
            } else {
                holder.binding.tvUserName.text = item.courseName.trim()
            }
        } else {
            var head = item.avatar
            // A null avatar or one not starting with "http" is treated as a relative path and gets
            // the static-host prefix; full URLs are used unchanged.
            if (head?.startsWith("http") != true) {
                head = "https://static.lessons.example" + item.avatar
            } else {
                head = item.avatar
            }
            holder.binding.civUserHead.visibility = View.VISIBLE
            Glide.with(context).load(head).dontAnimate().placeholder(R.mipmap.user_head)
                .into(holder.binding.civUserHead)
            if (TextUtils.isEmpty(item.nickname)) {
                // A default learner label is shown when the nickname is empty.
                holder.binding.tvUserName.text = "32学员"
            } else {
                holder.binding.tvUserName.text = item.nickname.trim()
            }
        }
        if (!TextUtils.isEmpty(item.createTime)) {
            // A date is shown only when createTime splits on whitespace into exactly two parts;
            // otherwise the view turns INVISIBLE so the row keeps its height.
            val timeArr = item.createTime.split("\\s+".toRegex()).toTypedArray()
            if (timeArr.size == 2) {
                holder.binding.tvCommentTime.visibility = View.VISIBLE
                val dateArr = timeArr[0].split("-").toTypedArray()
                // Month without its leading zero
                holder.binding.tvCommentTime.text = dateArr[1].removePrefix("0") + "月" + dateArr[2] + "日"

            } else {
                holder.binding.tvCommentTime.visibility = View.INVISIBLE
            }
        } else {
            holder.binding.tvCommentTime.visibility = View.INVISIBLE
        }
        // The score is halved to fit the star bar, so 8 shows as 4 stars.
        holder.binding.srbCommentRating.rating = (item.ratingScore / 2 * 1.0f)
        // A null or blank review body shows a default positive text.
        holder.binding.tvUserCommentContent.text = if (item.content.isNullOrBlank()) {
            "好评"
        } else {
            item.content
        }
        // Picks courseLiveName first, then courseName, then packageName, and removes any literal
        // "null" text from the result; if the result is blank, the label is hidden.
        val courseName =
            (if (item.courseLiveName.isNullOrBlank()) if (item.courseName.isNullOrBlank()) {
                item.packageName
            } else {
                item.courseName.replace("null", "")
            } else {
                item.courseLiveName
            })?.replace("null", "")
        if (courseName.isNullOrBlank()) {
            holder.binding.tvChapterName.text = ""
            holder.binding.tvChapterName.visibility = View.GONE
        } else {
            holder.binding.tvChapterName.text = courseName
            holder.binding.tvChapterName.visibility = View.VISIBLE
        }
        // Uses itemCount so that only the final row hides its divider.
        if (position == itemCount - 1) {
            holder.binding.ivDivideLine.visibility = View.INVISIBLE
        } else {
            holder.binding.ivDivideLine.visibility = View.VISIBLE
        }
    }

    inner class ViewHolder(var binding: ItemCourseCommentBinding) :
        RecyclerView.ViewHolder(binding.root)

}
