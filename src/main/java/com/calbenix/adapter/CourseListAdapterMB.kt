/*
 * Binds one course summary row per item in a list adapter: the title, a price or free label, the
 * cover image and up to three teacher avatars. `convert` runs once for each bound row. It fills
 * views from the `CourseMergeListBean` fields. It also edits the item itself: it merges and sorts
 * the item's teacher list and rewrites each kept teacher's picture path and name. A second bind of
 * the same item therefore works on values that are already normalized. `shortName` applies the
 * same name rule as the teacher loop, so the duplicate test compares like with like.
 */
package com.calbenix.adapter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.img.ImgLoadUtil
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemRecentCourseSearchMbBinding
import com.calbenix.model.CourseListBean
import com.calbenix.model.TeacherDetailsBean
import java.util.Collections

/**
 * The row layout comes from the superclass constructor, and the adapter creates each holder
 * through its own `ViewHolder` class.
 */
class CourseListAdapterMB : BaseQuickAdapter<CourseListBean.CourseMergeListBean, CourseListAdapterMB.ViewHolder>(R.layout.item_recent_course_search_mb){

    inner class ViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * The binding is made lazily on first access and then reused for every later bind of this
         * holder.
         */
        val binding:ItemRecentCourseSearchMbBinding by lazy { ItemRecentCourseSearchMbBinding.bind(view) }

    }

    override fun convert(holder: ViewHolder, item: CourseListBean.CourseMergeListBean) {
        val position = holder.layoutPosition
        val lp = holder.binding.contentView.layoutParams as RelativeLayout.LayoutParams
        holder.binding.contentView.layoutParams = lp
        // Plan-service items and items with `upgType` 6 both get two leading spaces before the
        // name. The plan-service check is tested first.
        if (item.ifPlanService > 0) {
            val builder = SpannableStringBuilder("  " + item.name)
            holder.binding.tvName.setText(builder)
        } else {
            if (item.upgType == 6) {
                var builder = SpannableStringBuilder("  " + item.name)
                holder.binding.tvName.setText(builder)
            } else {
                holder.binding.tvName.setText(item.name)
            }
        }


        ///////课程标签///////
        val tagList: MutableList<String?> = java.util.ArrayList<String?>()
        if (item.tagsone != null && !item.tagsone.isBlank()) {
            tagList.add(item.tagsone)
        }
        if (item.tagstwo != null && !item.tagstwo.isBlank()) {
            tagList.add(item.tagstwo)
        }
        if (item.tagsthree != null && !item.tagsthree.isBlank()) {
            tagList.add(item.tagsthree)
        }


        ///////课程封面//////
        ImgLoadUtil.loadImage(context, "https://static.qinghe.example/upload/images/2021/02/04/1612429461775.png", holder.binding.recentCourseCoverImg, R.mipmap.user_head)


        ////////////课程价格//////////////////
        if (TextUtils.equals(item.currentprice, "0.00")) {
            holder.binding.tvPrice.setTextColor(context.resources.getColor(R.color.BlueP_jiaing))
            holder.binding.tvPrice.text = "免费"
            holder.binding.tvPriceUnit.visibility = View.GONE
        } else {
            holder.binding.tvPrice.setTextColor(context.resources.getColor(R.color.OrangePlus))
            holder.binding.tvPrice.text = item.currentprice
            holder.binding.tvPriceUnit.visibility = View.VISIBLE
        }

        ///////课程老师//////

        holder.binding.llTeacherContainer.removeAllViews()
        var view: View? = null
        // This changes the bound item itself: entries of newTeacherList not already in teacherList
        // are appended, or teacherList takes that list when it is null. Repeats are dropped below
        // by id or name.
        if (item!!.teacherList != null) {
            item!!.teacherList.addAll((item!!.newTeacherList ?: mutableListOf()).filter { it !in item!!.teacherList })
        } else {
            item!!.teacherList = item!!.newTeacherList
        }
        if (item!!.teacherList != null && !item!!.teacherList.isEmpty()) {

            val teachers: MutableList<TeacherDetailsBean.TeacherBean> =
                ArrayList<TeacherDetailsBean.TeacherBean>()
            // Null entries can arrive through either list. They are removed before the sort, whose
            // selector reads `name` and `picPath` on each entry.
            item!!.teacherList.removeAll(Collections.singleton(null))
            // 默认名师排在最后，其余按头像路径长度从长到短排序
            if(item!!.teacherList.size>1){
                // `sortBy` is stable and sorts ascending. A teacher with the default name gets the
                // largest key and goes last. Every other teacher is keyed by the negative path
                // length, so paths of length 30 and 10 give keys -30 and -10, and the longer path
                // comes first.
                item!!.teacherList.sortBy { if(TextUtils.equals("青禾名师",it.name)) Int.MAX_VALUE else -(it.picPath?.length?:0) }
            }
            // 按 id 或名字去重，最多保留 3 位老师
            for (teacher in item!!.teacherList) {
                var contain: Boolean = false
                for (temp in teachers) {
                    // Entries in `teachers` already hold shortened names, so the candidate's name
                    // goes through `shortName` before the comparison.
                    if (temp.id == teacher.id || temp.name == shortName(teacher.name)) {
                        contain = true
                        break
                    }
                }
                if (!contain) {
                    // A path that contains "http" is kept and trimmed. Any other non-blank path
                    // gets the static host prefix, and a blank or null path becomes empty, which
                    // triggers the logo fallback below.
                    teacher.picPath =
                        if (teacher.picPath == null || teacher.picPath.isBlank()) "" else if (teacher.picPath.contains(
                                "http"
                            )
                        ) teacher.picPath.trim() else "https://static.qinghe.example" + teacher.picPath.trim()

                    // The name is cut to its first four characters, so a six-character name keeps
                    // only the first four. A blank or null name becomes the default teacher name.
                    teacher.name =
                        if (teacher.name == null || teacher.name.isBlank()) "青禾名师" else if (teacher.name.length > 4) teacher.name.substring(
                            0,
                            4
                        ) else teacher.name
                    // Distinct teachers after the third still have their path and name rewritten,
                    // but they are not shown.
                    if (teachers.size < 3) {
                        teachers.add(teacher)
                    }
                }
            }
            Log.d("1111","" + position)
            for (teacher in teachers) {
                view =
                    LayoutInflater.from(context).inflate(R.layout.item_course_teacher_noname, holder.binding.llTeacherContainer, false);
                // A teacher with no picture shows the app logo in place of a remote image.
                if (teacher.picPath == null || teacher.picPath.isBlank()) {
                    Glide.with(context).load(R.mipmap.logo).dontAnimate().into(view!!.findViewById(R.id.civ_teacher_head) as ImageView)
                } else {
                    Glide.with(context).load(teacher.picPath).dontAnimate()
                        .placeholder(R.mipmap.user_head)
                        .into(view!!.findViewById(R.id.civ_teacher_head) as ImageView)
                }

                holder.binding.llTeacherContainer.addView(view)
            }

        } else {
            // With no teachers at all, the row still shows one avatar slot holding the logo.
            view =LayoutInflater.from(context).inflate(R.layout.item_course_teacher_noname, holder.binding.llTeacherContainer, false);
            Glide.with(context).load(R.mipmap.logo).dontAnimate().into(view!!.findViewById(R.id.civ_teacher_head) as ImageView)

            holder.binding.llTeacherContainer.addView(view)
        }

        // A logo that starts with "http" is loaded as is, and any other non-empty logo gets the
        // static host prefix.
        if (item!!.logo != null && item!!.logo.isNotEmpty()) {
            val imgPath = if (item!!.logo != null && item!!.logo.startsWith("http"))  item!!.logo else "https://static.qinghe.example" + item!!.logo.trim()

            Glide.with(context).load(imgPath).dontAnimate().placeholder(R.mipmap.index_wangkelist_bg01).into(
                holder.binding.recentCourseCoverImg
            )
        } else {
            // With no logo, the placeholder is chosen by course type in the same order as the
            // title rule: plan service first, then `upgType` 6, then the default.
            if (item!!.ifPlanService>0) {
                Glide.with(context).load("https://static.qinghe.example" + item!!.logo.orEmpty().trim()).dontAnimate().placeholder(R.mipmap.index_wangkelist_bg02).into(
                    holder.binding.recentCourseCoverImg
                )
            } else if (item!!.upgType == 6) {
                Glide.with(context).load("https://static.qinghe.example" + item!!.logo.orEmpty().trim()).dontAnimate().placeholder(R.mipmap.index_wangkelist_bg03).into(
                    holder.binding.recentCourseCoverImg
                )
            } else {
                Glide.with(context).load("https://static.qinghe.example" + item!!.logo.orEmpty().trim()).dontAnimate().placeholder(R.mipmap.index_wangkelist_bg01).into(
                    holder.binding.recentCourseCoverImg
                )
            }
        }
    }

    /**
     * The blank and four-character rules here match the rewrite of `teacher.name` in `convert`.
     */
    private fun shortName(name: String?): String =
        if (name == null || name.isBlank()) "青禾名师" else if (name.length > 4) name.substring(0, 4) else name
}
