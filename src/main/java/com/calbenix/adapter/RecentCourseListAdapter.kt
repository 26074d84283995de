/*
 * Binds CourseListBean.CourseMergeListBean items into recent-course rows of a RecyclerView, built
 * on BaseRecyclerViewAdapter, which supplies context, getData and onItemClickListener.
 * onCreateViewHolder inflates one ItemRecentCourseBinding per holder. onBindViewHolder then fills
 * that binding in a fixed order: background, title, tags, price, teacher avatars, click handler
 * and cover image. The teacher step edits the bound item itself by merging, sorting and rewriting
 * its teacher entries, so the data list changes as rows are bound. Images load through Glide, and
 * relative paths are joined to a static host prefix.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemRecentCourseBinding
import com.calbenix.model.CourseListBean
import com.calbenix.model.TeacherDetailsBean

import java.util.ArrayList
import java.util.Collections

/**
 * A non-zero isFirstChangeBg turns on position-based backgrounds in onBindViewHolder.
 */
class RecentCourseListAdapter(
    context: Context,
    var isAddTopMargin: Boolean = true,
    var isFirstChangeBg: Int = 0
) :
    BaseRecyclerViewAdapter<CourseListBean.CourseMergeListBean, RecentCourseListAdapter.ViewHolder>(
        context
    ) {

    /**
     * Overwritten on every onCreateViewHolder call, so it points at the most recently inflated
     * row; binding code works through holder.binding instead.
     */
    private lateinit var binding: ItemRecentCourseBinding
    private var isAiRobot = false

    inner class ViewHolder(var binding: ItemRecentCourseBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflated with attachToRoot false because RecyclerView attaches item views itself.
         */
        binding = ItemRecentCourseBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 第一个item使用不同的背景
        if (isFirstChangeBg != 0) {
            // Both branches set both backgrounds because holders are recycled, and a row moved
            // away from position 0 would otherwise keep the first-row drawables. When
            // isFirstChangeBg is 0 neither view is touched, so the layout's own backgrounds stay.
            if (position == 0) {
                holder.binding.parentView.setBackgroundResource(R.drawable.message_bg_x11)
                holder.binding.viewCourse1.setBackgroundResource(R.drawable.bg_course_list_alpha1)
            } else {
                holder.binding.parentView.setBackgroundResource(R.drawable.message_bg_x1)
                holder.binding.viewCourse1.setBackgroundResource(R.drawable.bg_course_list_alpha)
            }
        }

        // 获取当前位置的课程数据
        val item = getData(position)

        // 处理课程名称
        if (item.ifPlanService > 0) {
            // Plan-service items are checked before upgType 6, and both branches build the same
            // two-space-prefixed text, so an item matching both gets the same title either way.
            val str = "  " + item.name
            val sp = SpannableStringBuilder(str)
            holder.binding.tvName.text = sp
        } else if (item.upgType == 6) {
            val str = "  " + item.name
            val sp = SpannableStringBuilder(str)
            holder.binding.tvName.text = sp
        } else {
            holder.binding.tvName.text = item.name
        }

        // 处理标签显示逻辑
        val tipsList: MutableList<String> = ArrayList()
        // Null or blank tags are skipped and the rest keep their order. For example, tagsone "A",
        // tagstwo " " and tagsthree "C" give ["A", "C"], which the size-2 case shows in the first
        // two slots.
        if (item.tagsone != null && !item.tagsone.isBlank()) {
            tipsList.add(item.tagsone)
        }
        if (item.tagstwo != null && !item.tagstwo.isBlank()) {
            tipsList.add(item.tagstwo)
        }
        if (item.tagsthree != null && !item.tagsthree.isBlank()) {
            tipsList.add(item.tagsthree)
        }

        // Every case sets the visibility of the second and third tips and all dividers, since a
        // recycled row may still show three tags from an earlier item; the first tip's visibility
        // is never changed here.
        when (tipsList.size) {
            0 -> {
                holder.binding.tvOfflineCourseItemTip1.text = "名师坐镇"
                holder.binding.tvOfflineCourseItemTip2.visibility = View.INVISIBLE
                holder.binding.tvOfflineCourseItemTip3.visibility = View.INVISIBLE
                holder.binding.divideView.visibility = View.VISIBLE
                holder.binding.divideView1.visibility = View.GONE
                holder.binding.divideView2.visibility = View.GONE
            }
            1 -> {
                holder.binding.tvOfflineCourseItemTip1.text = tipsList[0]
                holder.binding.tvOfflineCourseItemTip2.visibility = View.INVISIBLE
                holder.binding.tvOfflineCourseItemTip3.visibility = View.INVISIBLE
                holder.binding.divideView.visibility = View.VISIBLE
                holder.binding.divideView1.visibility = View.GONE
                holder.binding.divideView2.visibility = View.GONE
            }
            2 -> {
                holder.binding.tvOfflineCourseItemTip1.text = tipsList[0]
                holder.binding.tvOfflineCourseItemTip2.text = tipsList[1]
                holder.binding.tvOfflineCourseItemTip2.visibility = View.VISIBLE
                holder.binding.tvOfflineCourseItemTip3.visibility = View.INVISIBLE
                holder.binding.divideView.visibility = View.VISIBLE
                holder.binding.divideView1.visibility = View.VISIBLE
                holder.binding.divideView2.visibility = View.GONE
            }
            3 -> {
                holder.binding.tvOfflineCourseItemTip1.text = tipsList[0]
                holder.binding.tvOfflineCourseItemTip2.text = tipsList[1]
                holder.binding.tvOfflineCourseItemTip3.text = tipsList[2]
                holder.binding.tvOfflineCourseItemTip2.visibility = View.VISIBLE
                holder.binding.tvOfflineCourseItemTip3.visibility = View.VISIBLE
                holder.binding.divideView.visibility = View.VISIBLE
                holder.binding.divideView1.visibility = View.VISIBLE
                holder.binding.divideView2.visibility = View.VISIBLE
            }
        }

        // 处理价格显示
        if (TextUtils.equals(item.currentprice, "0.00")) {
            // The comparison is exact on the string, so only "0.00" shows the free label; "0" or
            // "0.0" fall to the else branch and print as a price.
            holder.binding.tvPrice.setTextColor(context.resources.getColor(R.color.BlueP_jiaing))
            holder.binding.tvPrice.text = "免费"
            holder.binding.tvPriceUnit.visibility = View.GONE
        } else {
            holder.binding.tvPrice.setTextColor(context.resources.getColor(R.color.OrangePlus))
            holder.binding.tvPrice.text = item.currentprice
            holder.binding.tvPriceUnit.visibility = View.VISIBLE
        }

        // 处理老师列表
        holder.binding.llTeacherContainer.removeAllViews()

        // 合并老师列表（如果存在）
        if (item.teacherList != null) {
            // The merge writes into the item's own list; teachers already in it are not added again.
            // Repeats are dropped by the id/name check below.
            item.teacherList.addAll((item.newTeacherList ?: mutableListOf()).filter { it !in item.teacherList })
        } else {
            // When teacherList is null the item takes the newTeacherList reference itself, so the
            // sorting and edits below change that list too.
            item.teacherList = item.newTeacherList
        }

        // 去重并显示老师头像
        if (item.teacherList != null && item.teacherList.isNotEmpty()) {
            // Collects at most three distinct teachers, in sorted order, for display.
            val filteredTeacherList = mutableListOf<TeacherDetailsBean.TeacherBean>()

            // 移除null元素
            item.teacherList.removeAll(Collections.singleton(null))

            // 按头像字符串长度降序排序，默认的"松弛名师"排在最后
            if (item.teacherList.size > 1) {
                // Worked keys: a teacher with a 30-character picPath gets -30 and one with 45 gets
                // -45, so the 45 one comes first. A null picPath gives 0, after any teacher with a
                // path, and the default name gives Int.MAX_VALUE, last. sortBy is stable, so equal
                // keys keep merge order.
                item.teacherList.sortBy {
                    if (TextUtils.equals("松弛名师", it.name)) {
                        Int.MAX_VALUE
                    } else {
                        if (it.picPath == null) {
                            0
                        } else {
                            -it.picPath.length  // 负数实现降序
                        }
                    }
                }
            }

            // 过滤重复老师并限制数量
            for (teacher in item.teacherList) {
                // 检查是否已存在相同老师
                val isDuplicate = filteredTeacherList.any {
                    // Accepted entries already carry names cut to four characters, so the raw
                    // name is cut the same way before it is compared.
                    it.id == teacher.id || it.name == (if (teacher.name.isNullOrBlank()) "松弛名师" else teacher.name.take(4))
                }

                // Two teachers with blank names both compare as the default name, so the second is
                // dropped even when its id differs.
                if (!isDuplicate) {
                    // 处理头像URL
                    teacher.picPath = when {
                        // picPath is written back into the teacher bean, so a later bind of the
                        // same item sees the already-prefixed URL, which contains "http" and is
                        // only trimmed.
                        teacher.picPath.isNullOrBlank() -> ""
                        teacher.picPath.contains("http") -> teacher.picPath.trim()
                        else -> "https://static.app.example${teacher.picPath.trim()}"
                    }

                    // 处理老师名字
                    teacher.name = when {
                        // Names longer than four characters are cut, so "ABCDEF" becomes "ABCD";
                        // null or blank becomes the default name, the same value the duplicate
                        // check compares against.
                        teacher.name != null && teacher.name.isNotBlank() -> {
                            if (teacher.name.length > 4) teacher.name.substring(0, 4)
                            else teacher.name
                        }
                        else -> "松弛名师"
                    }

                    // 限制最多添加3个不同老师
                    if (filteredTeacherList.size < 3) {
                        // The cap applies after the rewrites above, so teachers beyond the third
                        // still have picPath and name changed in the item although they are not
                        // shown.
                        filteredTeacherList.add(teacher)
                    }
                }
            }

            Log.d("1111", position.toString())

            // 显示老师头像
            for (teacher in filteredTeacherList) {
                // Each avatar view is inflated unattached and added explicitly, into a container
                // that was cleared at the start of the teacher step.
                val view = LayoutInflater.from(context).inflate(R.layout.item_course_teacher_noname, holder.binding.llTeacherContainer, false)

                // Teachers whose picPath ended up empty show the app logo instead of a network
                // image.
                if (teacher.picPath.isNullOrBlank()) {
                    Glide.with(context).load(R.mipmap.logo).dontAnimate().into(view.findViewById<ImageView>(R.id.civ_teacher_head))
                } else {
                    Glide.with(context).load(teacher.picPath)
                        .dontAnimate()
                        .placeholder(R.mipmap.user_head)
                        .into(view.findViewById<ImageView>(R.id.civ_teacher_head))
                }

                holder.binding.llTeacherContainer.addView(view)
            }
        } else {
            // 没有老师数据时显示默认头像
            val view = LayoutInflater.from(context).inflate(R.layout.item_course_teacher_noname, holder.binding.llTeacherContainer, false)
            // Rows with no teachers still show one avatar, using the app logo.
            Glide.with(context).load(R.mipmap.logo).dontAnimate().into(view.findViewById<ImageView>(R.id.civ_teacher_head))
            holder.binding.llTeacherContainer.addView(view)
        }

        // 设置item点击事件
        holder.itemView.setOnClickListener(View.OnClickListener {
            // The listener receives the position captured at bind time; with no listener set, the
            // click does nothing.
            onItemClickListener?.onItemClick(position)
        })

        // 加载课程封面
        if (item.logo != null && item.logo.isNotEmpty()) {
            // Logos starting with "http" are used as given, while the rest are trimmed and
            // appended to the host prefix.
            val imgUrl = if (item.logo.startsWith("http")) {
                item.logo
            } else {
                "https://static.app.example${item.logo.trim()}"
            }

            Glide.with(context).load(imgUrl)
                .dontAnimate()
                .placeholder(R.mipmap.index_wangkelist_bg01)
                .into(holder.binding.recentCourseCoverImg)
        } else {
            // Reached when logo is null or empty, so strLogo is empty and each request asks for
            // the bare host prefix. The placeholder differs by item type, chosen in the same
            // ifPlanService-then-upgType order as the title.
            val strLogo = item.logo.orEmpty()
            val requestManager = Glide.with(context)

            when {
                item.ifPlanService > 0 -> {
                    requestManager.load("https://static.app.example${strLogo.trim()}")
                        .dontAnimate()
                        .placeholder(R.mipmap.index_wangkelist_bg02)
                        .into(holder.binding.recentCourseCoverImg)
                }
                item.upgType == 6 -> {
                    requestManager.load("https://static.app.example${strLogo.trim()}")
                        .dontAnimate()
                        .placeholder(R.mipmap.index_wangkelist_bg03)
                        .into(holder.binding.recentCourseCoverImg)
                }
                else -> {
                    requestManager.load("https://static.app.example${strLogo.trim()}")
                        .dontAnimate()
                        .placeholder(R.mipmap.index_wangkelist_bg01)
                        .into(holder.binding.recentCourseCoverImg)
                }
            }
        }
    }

    fun setIsAiRobot(aiRobot: Boolean) {
        isAiRobot = aiRobot
    }
}
