/*
 * Binds each row of the user's course list, filling the course name, study deadline, progress bar,
 * live tag and up to four teacher avatars from one list item. onCreateViewHolder inflates the row
 * binding, which ViewHolder keeps. onBindViewHolder reads the item through getData and uses
 * fkPlanService and fkEduCourseClassId to choose between plan-course fields and ordinary-course
 * fields. Teacher handling changes the bound item itself: it merges newTeacherList into
 * teacherList, sorts that list, and rewrites each teacher's picPath and name before inflating one
 * view per teacher shown. Row clicks go to onItemClickListener with the bound position.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemMyCourseMeBinding
import com.calbenix.model.MyCourseBean
import com.calbenix.model.TeacherDetailsBean
import com.calbenix.utils.TestUtils

/**
 * 我的课程adapter
 */
class MyCourseMeAdapter(context: Context) :
    BaseRecyclerViewAdapter<MyCourseBean.MyLiveListBean, MyCourseMeAdapter.ViewHolder>(context) {
    /**
     * Reassigned on every onCreateViewHolder; binding code reads each row's own binding through
     * holder.binding.
     */
    private lateinit var binding: ItemMyCourseMeBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemMyCourseMeBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getData(position).let {
            // Ordinary course when either id is empty or "0": name, studyCount/lessionnum and
            // learningDeadline are used; otherwise the plan fields studyTotal/totalPlanStudy and
            // deadlineTime are used.
            if (TextUtils.isEmpty(it.fkPlanService) || it.fkPlanService == "0" || TextUtils.isEmpty(it.fkEduCourseClassId) || it.fkEduCourseClassId == "0") {
                holder.binding.tvCourseName.text = it.name
                holder.binding.tvStudyProgress.text = it.studyCount.toString()
                holder.binding.tvStudyProgress1.text = "${it.lessionnum}"
                if (!TextUtils.isEmpty(it.learningDeadline) && it.learningDeadline != null) {
                    // Only the first 11 characters of the deadline are passed to
                    // formatTimeChinese.
                    holder.binding.tvStudyTime.text =
                        TestUtils.formatTimeChinese(it.learningDeadline.substring(0, 11))
                }
            } else {
                // Plan courses get two leading spaces before the name.
                val builder = SpannableStringBuilder("  ${it.name}")
                holder.binding.tvCourseName.text = builder
                holder.binding.tvStudyProgress.text = "${it.studyTotal}"
                holder.binding.tvStudyProgress1.text = "${it.totalPlanStudy}"
                if (!TextUtils.isEmpty(it.deadlineTime) && it.deadlineTime != null) {
                    holder.binding.tvStudyTime.text =
                        TestUtils.formatTimeChinese(it.deadlineTime.substring(0, 11))
                }
            }

            if (it.courseLiveNowNew != null) {
                holder.binding.liveTag.visibility = VISIBLE
            } else {
                holder.binding.liveTag.visibility = GONE
            }
            // The first row hides its divider so no line appears above the list.
            if (position == 0) {
                holder.binding.divideView.visibility = GONE
            } else {
                holder.binding.divideView.visibility = VISIBLE
            }
            Log.d("12345678", holder.binding.tvCourseName.text.toString())

            // Recycled holders still contain the previous item's teacher views, so the container
            // is cleared before rebinding.
            holder.binding.llTeacherContainer.removeAllViews()

            if (it.teacherList == null) {
                it.teacherList = it.newTeacherList
            } else {
                // Only entries not already contained are appended, so binding the same item again
                // does not duplicate teachers in the stored list.
                it.teacherList.addAll(it.newTeacherList?.filterNot { t -> it.teacherList.contains(t) } ?: mutableListOf())
            }

            // With no teachers, a single placeholder entry with the logo and the default teacher
            // name is shown.
            if (it.teacherList == null || it.teacherList.isEmpty()) {
                val teacherView = LayoutInflater.from(context)
                    .inflate(R.layout.item_course_teacher, holder.binding.llTeacherContainer, false)
                Glide.with(context).load(R.mipmap.logo).dontAnimate()
                    .into(teacherView.findViewById(R.id.civ_teacher_head))

                val tvName = teacherView.findViewById<TextView>(R.id.tv_teacher_name)
                tvName.text = "松弛名师"

                holder.binding.llTeacherContainer.addView(teacherView)
            } else {
                val uniqueTeachers = mutableListOf<TeacherDetailsBean.TeacherBean>()

                if (it.teacherList.size > 1) {
                    // Sort key example: default-named teachers get Int.MAX_VALUE and go last;
                    // picPath lengths 30 and 10 give keys -30 and -10, so the longer path comes
                    // first.
                    it.teacherList.sortBy {
                        // 名字为"松弛名师"的放到最后
                        if (TextUtils.equals("松弛名师", it.name)) {
                            Int.MAX_VALUE
                        } else {
                            // 别的老师按头像图片的长度降序排列
                            -(it.picPath?.length ?: 0)
                        }
                    }
                }

                // Skip teachers whose id or name is already shown; show at most 4
                it.teacherList.forEach { teacher ->
                    if (uniqueTeachers.none { it.id == teacher.id || it.name == (if (teacher.name.isNullOrBlank()) "松弛名师" else teacher.name.take(4)) }) {
                        // Blank paths become "", paths containing "http" are trimmed, and other
                        // paths get the static host prefix. Because the teacher object is changed,
                        // a later rebind sees "http" and does not add the prefix twice.
                        teacher.picPath = if (teacher.picPath.isNullOrBlank()) {
                            ""
                        } else if(teacher.picPath.contains("http")) {
                            teacher.picPath.trim()
                        } else{
                            "https://static.course.example" + teacher.picPath.trim()
                        }
                        // Names are cut to four characters, matching the take(4) used in the
                        // duplicate check above.
                        teacher.name = if (teacher.name.isNullOrBlank()) {
                            "松弛名师"
                        } else if (teacher.name.length > 4) {
                            teacher.name.substring(0, 4)
                        } else {
                            teacher.name
                        }
                        // Teachers after the fourth unique one are still normalized but not shown;
                        // for example, six distinct teachers display the first four in sorted
                        // order.
                        if (uniqueTeachers.size < 4) {
                            uniqueTeachers.add(teacher)
                        }
                    }
                }
                uniqueTeachers.forEach { teacher ->
                    val teacherView = LayoutInflater.from(context)
                        .inflate(R.layout.item_course_teacher, holder.binding.llTeacherContainer, false)
                    // A blank path, which the code above sets to "", shows the logo instead of
                    // loading a URL.
                    if (teacher.picPath.isNullOrBlank()) {
                        Glide.with(context).load(R.mipmap.logo).dontAnimate()
                            .into(teacherView.findViewById(R.id.civ_teacher_head))
                    } else {
                        Glide.with(context).load(teacher.picPath).dontAnimate()
                            .placeholder(R.mipmap.user_head)
                            .into(teacherView.findViewById(R.id.civ_teacher_head))
                    }

                    teacherView.findViewById<TextView>(R.id.tv_teacher_name).text = teacher.name

                    holder.binding.llTeacherContainer.addView(teacherView)
                }

            }


            try {
                // This condition is the exact negation of the one used for the text fields, so the
                // progress bar always matches the chosen branch.
                if (!TextUtils.isEmpty(it.fkPlanService) && it.fkPlanService != "0" && !TextUtils.isEmpty(it.fkEduCourseClassId) && it.fkEduCourseClassId != "0") {
                    holder.binding.pbStudyProgress.visibility = GONE
                    holder.binding.pbStudyProgressPlan.visibility = VISIBLE
                    // Percentage example: studyTotal 3 of totalPlanStudy 12 gives 0.25 × 100 = 25.
                    holder.binding.pbStudyProgressPlan.progress =
                        ((it.studyTotal.toFloat() / it.totalPlanStudy.toFloat()) * 100).toInt()
                } else {
                    holder.binding.pbStudyProgress.visibility = VISIBLE
                    holder.binding.pbStudyProgressPlan.visibility = GONE
                    holder.binding.pbStudyProgress.progress =
                        (it.studyCount.toFloat() / it.lessionnum.toFloat() * 100).toInt()
                }

            } catch (e: Exception) {
                // Only the ordinary progress bar is reset here, whichever branch was running.
                holder.binding.pbStudyProgress.progress = 0
            }

            holder.itemView.setOnClickListener {
                // The position is captured at bind time, so the listener reports the index the row
                // had when it was bound.
                onItemClickListener?.onItemClick(position)
            }
        }
    }

    /**
     * Holds the inflated row binding so onBindViewHolder can reach its views without findViewById.
     */
    inner class ViewHolder(binding: ItemMyCourseMeBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: ItemMyCourseMeBinding

        init {
            this.binding = binding
        }
    }
}
