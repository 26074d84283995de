/*
 * Binds course entries to list rows that show either a plain course or a study plan, chosen per
 * item by its two plan foreign keys. onBindViewHolder fills the name, progress counts and deadline
 * for the chosen mode, then builds up to four teacher cards. It then sets the matching progress
 * bar, the click callback and the first row's top margin. The teacher list on each data item is
 * merged, sorted and edited in place, so later binds of the same item see those changes.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.comm.constant.ConstValue
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemMyCourseBinding
import com.calbenix.model.MyCourseBean
import com.calbenix.model.TeacherDetailsBean
import com.calbenix.utils.TestUtils

/**
 * When mShowTopDivider is true, the row at adapter position 0 gets a top margin of
 * ConstValue.COMMON_ITEM_DIVIDER and every other row gets 0.
 */
class MyCourseAdapter(context: Context, private val mShowTopDivider: Boolean = true) : BaseRecyclerViewAdapter<MyCourseBean.MyLiveListBean, MyCourseAdapter.ViewHolder>(context) {

    private lateinit var binding: ItemMyCourseBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemMyCourseBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)

        // Plan mode needs both fkPlanService and fkEduCourseClassId to be non-empty and not "0";
        // if either fails, the row shows the plain course layout with studyCount over lessionnum.
        if (TextUtils.isEmpty(data.fkPlanService) || data.fkPlanService == "0"
                ||TextUtils.isEmpty(data.fkEduCourseClassId) || data.fkEduCourseClassId == "0") {
            holder.binding.tvCourseName.text = data.name
            holder.binding.viewPlan.visibility = View.GONE
            holder.binding.linPlan.visibility = View.GONE
            holder.binding.viewCourse.visibility = View.VISIBLE
            holder.binding.tvStudyProgress.text = "${data.studyCount}"
            holder.binding.tvStudyProgress1.text = "${data.lessionnum}"
            val learningDeadline = data.learningDeadline
            if (!TextUtils.isEmpty(learningDeadline)&&learningDeadline!=null) {
                // The first 11 characters of the deadline are formatted, so a non-empty deadline
                // shorter than 11 characters would throw here.
                holder.binding.tvStudyTime.setText(TestUtils.formatTimeChinese(learningDeadline.substring(0,11)))
            }
        } else {
            holder.binding.viewPlan.visibility = View.VISIBLE
            holder.binding.linPlan.visibility = View.VISIBLE
            holder.binding.viewCourse.visibility = View.GONE
            //待学习课程数（已学习课程数/一天学习课程数）
            holder.binding.tvStudyPaln.text = data.todayFinishStudy?:""
            holder.binding.tvStudyPlan1.text =(data.todayStudy?:"")+" "

            // The name is prefixed with two spaces inside a SpannableStringBuilder, while course
            // mode sets the raw name.
            val builder = SpannableStringBuilder("  ${data.name}")

            // 设置已存在的内容到 TextView
            holder.binding.tvCourseName.text = builder

            holder.binding.tvStudyProgress.text = "${data.studyTotal}"
            holder.binding.tvStudyProgress1.text = "${data.totalPlanStudy}"
            val deadlineTime = data.deadlineTime
             if (!TextUtils.isEmpty(deadlineTime)&&deadlineTime!=null) {
                 holder.binding.tvStudyTime.setText(TestUtils.formatTimeChinese(deadlineTime.substring(0,11)) )
            }
        }

        Log.d("12345678", holder.binding.tvCourseName.text.toString())
        // Recycled holders still hold the previous item's teacher cards, so the container is
        // cleared before new ones are added.
        holder.binding.llTeacherContainer.removeAllViews()
        // newTeacherList is appended to teacherList unless every entry is already there, a check
        // that depends on TeacherBean's equality. A null teacherList simply takes newTeacherList.
        if (data.teacherList != null) {
            data.teacherList?.let {
                val list = data.newTeacherList
                if (list != null && !it.containsAll(list)) {
                    it.addAll(list)
                }
            }
        } else {
            data.teacherList = data.newTeacherList
        }
        data.teacherList?.let {
            // An empty list still shows one card with the logo and the default teacher name.
            if (it.isEmpty()){
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_course_teacher, holder.binding.llTeacherContainer, false)
                Glide.with(context).load(R.mipmap.logo).dontAnimate().into(inflate.findViewById(R.id.civ_teacher_head))
                inflate.findViewById<TextView>(R.id.tv_teacher_name).text = "示例名师"
                holder.binding.llTeacherContainer.addView(inflate)
            }else {
                //如果有一样的名字
                var list = mutableListOf<TeacherDetailsBean.TeacherBean>()

                // Sorting puts the default-name teacher last and the rest by picture path length,
                // longest first. For example, paths of length 30 and null give keys -30 and 0, so
                // the 30-character one leads.
                if (it.size > 1){
                    it.sortBy {
                        if (TextUtils.equals("示例名师",it.name)) {
                            Int.MAX_VALUE
                        }else{
                            -(it.picPath?.length?:0)
                        }
                    }
                }

                it.forEach {
                    // A teacher is skipped if a kept entry has the same id or the same normalized
                    // name. The name is normalized as blank to the default name, otherwise its
                    // first four characters.
                    var first = list.filter { bean -> bean.id == it.id||bean.name == (if (it.name.isNullOrBlank()) "示例名师" else it.name!!.take(4)) }.firstOrNull()
                    if (first==null){
                        // Paths without "http" are trimmed and prefixed with the fixed host. Blank
                        // paths become "" and later load the logo.
                        it.picPath = if (it.picPath.isNullOrBlank()){
                            ""
                        }else if (it.picPath!!.contains("http")){
                            it.picPath!!.trim()
                        }else{
                            "https://static.example"+it.picPath!!.trim()
                        }
                        // The shortened name is written back onto the shared bean, not onto a
                        // copy.
                        it.name = if (it.name.isNullOrBlank() ){
                            "示例名师"
                        }else if(it.name!!.length>4){
                            it.name!!.substring(0,4)
                        }else{
                            it.name
                        }
                        // At most four distinct teachers are kept; later ones are still normalized
                        // but not shown.
                        if (list.size < 4){
                            list.add(it)
                        }
                    }
                }

                list.forEach {
                    val inflate = LayoutInflater.from(context).inflate(R.layout.item_course_teacher, holder.binding.llTeacherContainer, false)
                    if (it.picPath.isNullOrBlank()){
                        Glide.with(context).load(R.mipmap.logo).dontAnimate().into(inflate.findViewById(R.id.civ_teacher_head))
                    }else{
                        Glide.with(context).load(it.picPath).dontAnimate().placeholder(R.mipmap.user_head).into(inflate.findViewById(R.id.civ_teacher_head))
                    }
                    inflate.findViewById<TextView>(R.id.tv_teacher_name).text = it.name
                    holder.binding.llTeacherContainer.addView(inflate)
                }
            }
        }?:kotlin.run {
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_course_teacher, holder.binding.llTeacherContainer, false)
            Glide.with(context).load(R.mipmap.logo).dontAnimate().into(inflate.findViewById(R.id.civ_teacher_head))
            inflate.findViewById<TextView>(R.id.tv_teacher_name).text = "示例名师"
            holder.binding.llTeacherContainer.addView(inflate)
        }


        try {
            if (!(TextUtils.isEmpty(data.fkPlanService) || data.fkPlanService == "0" || TextUtils.isEmpty(data.fkEduCourseClassId) || data.fkEduCourseClassId == "0")) {
                holder.binding.pbStudyProgress.visibility = View.GONE
                holder.binding.pbStudyProgressPlan.visibility = View.VISIBLE
                // Progress is studyTotal / totalPlanStudy as a percentage, for example 3 of 12
                // gives 25. Only the bar for the current mode is made visible.
                holder.binding.pbStudyProgressPlan.progress = (data.studyTotal.toFloat() / data.totalPlanStudy.toFloat() * 100f).toInt()
            }else{
                holder.binding.pbStudyProgress.visibility = View.VISIBLE
                holder.binding.pbStudyProgressPlan.visibility = View.GONE
                holder.binding.pbStudyProgress.progress = (data.studyCount.toFloat()/data.lessionnum * 100f).toInt()
            }

        } catch (e: Exception) {
            // Any exception while computing progress resets only the course-mode bar to 0;
            // visibility set before the throw stays as it was.
            holder.binding.pbStudyProgress.progress = 0
        }
        holder.itemView.setOnClickListener {
            // The position is captured at bind time, so the callback reports the index from the
            // last bind.
            onItemClickListener?.onItemClick(position)
        }
        if (mShowTopDivider) {
            val marginParams = holder?.itemView?.getLayoutParams()
            if (marginParams is ViewGroup.MarginLayoutParams) {
                // The else branch resets the margin because a recycled view may have held the
                // first row's margin.
                if (holder.adapterPosition==0){
                    marginParams.topMargin = ConstValue.COMMON_ITEM_DIVIDER
                }else{
                    marginParams.topMargin = 0
                }
            }
        }


    }

    /**
     * Holds the generated view binding so onBindViewHolder reaches views through holder.binding.
     */
    inner class ViewHolder(var binding: ItemMyCourseBinding) : RecyclerView.ViewHolder(binding.root)

}
