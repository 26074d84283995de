/*
 * Binds course items into a RecyclerView, drawing each row in one of two layouts held in the same
 * item binding: a plan-service layout when ifPlanService is positive, and a normal course layout
 * otherwise. For each row it sets the price or free label, up to three tags, the course name
 * (highlighted against the stored search keyword in search mode), the try-view hint, the buy
 * count, a click callback and a row of up to four teacher avatars. Teacher data is merged, sorted
 * and normalized in place on the bean itself, so later binds of the same item see the already
 * processed values. The three constructor flags are fixed for the adapter's lifetime and decide
 * whether price info is shown, whether the package-detail price rule applies and whether
 * search-specific naming and margin handling is used.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.comm.constant.ConstValue
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemCourseBinding
import com.calbenix.model.CourseListBean
import com.calbenix.model.TeacherDetailsBean
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils

/**
 * Adapter over CourseMergeListBean items. The context goes to the base class, which supplies
 * context, getData and onItemClickListener used below. isShowPriceInfo defaults to true, so
 * callers that omit it keep the buy-info block visible.
 */
class CourseListAdapter(
    context: Context,
    private val isFromSearch: Boolean,
    private val isFromCoursePackageDetail: Boolean,
    private val isShowPriceInfo: Boolean = true
) :
    BaseRecyclerViewAdapter<CourseListBean.CourseMergeListBean, CourseListAdapter.ViewHolder>(context) {

    /**
     * Holds only the most recently inflated binding. Binding code reads views through
     * holder.binding, so each row uses the binding created for its own holder.
     */
    private lateinit var binding: ItemCourseBinding

    /**
     * Keeps the inflated item binding so onBindViewHolder can reach both the plan and the normal
     * sub-layouts of a recycled row.
     */
    inner class ViewHolder(var binding: ItemCourseBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToParent is false because RecyclerView adds the item view itself.
         */
        binding = ItemCourseBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Visibility is set on both sides of nearly every condition because holders are recycled, and
     * a row that last showed another course would otherwise keep that course's state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val courseListBean = getData(position)
        // The buy-info block follows only the constructor flag, whatever the course type.
        if (!isShowPriceInfo){
            holder.binding.llBuyInfo.visibility = View.GONE
        }else{
            holder.binding.llBuyInfo.visibility = View.VISIBLE
        }
        // 计划服务课程
        if (courseListBean.ifPlanService > 0) {
            holder.binding.linCourse.visibility = View.GONE
            holder.binding.linCoursePlan.visibility = View.VISIBLE
            // formatPrice output is compared as text with "0.00" below, so only a value formatted
            // exactly that way counts as free.
            val price =
                CommonUtils.formatPrice(courseListBean.currentprice)
            // Inside a package detail, courses with courseSet equal to 1 hide the price entirely.
            // Any other value uses the same free-or-price rule as outside a package detail.
            if (isFromCoursePackageDetail) {
                if (courseListBean.courseSet == 1) {
                    holder.binding.tvPricePlan.visibility =
                        View.GONE
                } else {
                    holder.binding.tvPricePlan.visibility = View.VISIBLE
                    // For a free course the companion price view is hidden and the label shows the
                    // free text in green. Otherwise the formatted price is shown in orange.
                    if (TextUtils.equals(price, "0.00")) {
                        holder.binding.tvPricePlan1.visibility = View.GONE
                        holder.binding.tvPricePlan.text =
                            "免费"
                        holder.binding.tvPricePlan.setTextColor(
                            CommonUtils.getColor(
                                R.color.GreenLite
                            )
                        )
                    } else {
                        holder.binding.tvPricePlan1.visibility = View.VISIBLE
                        holder.binding.tvPricePlan.text = price.toString()
                        holder.binding.tvPricePlan.setTextColor(
                            CommonUtils.getColor(
                                R.color.OrangePlus
                            )
                        )
                    }
                }
            } else {
                // Outside a package detail the price view is always shown, and only the free check
                // applies.
                holder.binding.tvPricePlan.visibility = View.VISIBLE
                if (TextUtils.equals(price, "0.00")) {
                    holder.binding.tvPricePlan1.visibility = View.GONE
                    holder.binding.tvPricePlan.text = "免费"
                    holder.binding.tvPricePlan.setTextColor(
                        CommonUtils.getColor(
                            R.color.GreenLite
                        )
                    )
                } else {
                    holder.binding.tvPricePlan1.visibility = View.VISIBLE
                    holder.binding.tvPricePlan.text = price.toString()
                    holder.binding.tvPricePlan.setTextColor(
                        CommonUtils.getColor(
                            R.color.OrangePlus
                        )
                    )
                }
            }
            // Collects only non-null, non-blank tags in the order tagsone, tagstwo, tagsthree, so
            // a blank tagsone moves tagstwo into the first slot. The list holds 0 to 3 entries,
            // and the when below covers every size.
            val tagList: MutableList<String> = ArrayList()
            if (courseListBean.tagsone != null && !courseListBean.tagsone.isBlank()) {
                tagList.add(courseListBean.tagsone)
            }
            if (courseListBean.tagstwo != null && !courseListBean.tagstwo.isBlank()) {
                tagList.add(courseListBean.tagstwo)
            }
            if (courseListBean.tagsthree != null && !courseListBean.tagsthree.isBlank()) {
                tagList.add(courseListBean.tagsthree)
            }
            when (tagList.size) {
                // With no tags, the first slot shows a fixed default text. Unused slots become
                // INVISIBLE, which keeps their layout space, rather than GONE.
                0 -> {
                    holder.binding.tvOfflineCourseItemTip1Plan.text =
                        "名师坐镇"
                    holder.binding.tvOfflineCourseItemTip2Plan.visibility =
                        View.INVISIBLE
                    holder.binding.tvOfflineCourseItemTip3Plan.visibility =
                        View.INVISIBLE
                }
                1 -> {
                    holder.binding.tvOfflineCourseItemTip1Plan.text =
                        tagList[0]
                    holder.binding.tvOfflineCourseItemTip2Plan.visibility =
                        View.INVISIBLE
                    holder.binding.tvOfflineCourseItemTip3Plan.visibility =
                        View.INVISIBLE
                }
                2 -> {
                    holder.binding.tvOfflineCourseItemTip1Plan.text =
                        tagList[0]
                    holder.binding.tvOfflineCourseItemTip2Plan.text =
                        tagList[1]
                    holder.binding.tvOfflineCourseItemTip2Plan.visibility =
                        View.VISIBLE
                    holder.binding.tvOfflineCourseItemTip3Plan.visibility =
                        View.INVISIBLE
                }
                3 -> {
                    holder.binding.tvOfflineCourseItemTip1Plan.text =
                        tagList[0]
                    holder.binding.tvOfflineCourseItemTip2Plan.text =
                        tagList[1]
                    holder.binding.tvOfflineCourseItemTip3Plan.text =
                        tagList[2]
                    holder.binding.tvOfflineCourseItemTip2Plan.visibility =
                        View.VISIBLE
                    holder.binding.tvOfflineCourseItemTip3Plan.visibility =
                        View.VISIBLE
                }
            }
            // In search mode the name gets one leading space and the keyword's first occurrence is
            // coloured. Outside search it gets two spaces and no highlight.
            if (isFromSearch) {
                val key = SpUtils.getSearchKeyWord()
                val name = " " + courseListBean.name
                // The index is taken on the already prefixed string so the span offsets line up.
                // For example, name "Java basics" and key "Java" give " Java basics", index 1 and
                // a span from 1 until 5.
                val index = name.indexOf(key)
                // An empty keyword skips the span and shows the plain name. A keyword that does
                // not occur (index -1) still shows the name as an uncoloured SpannableString.
                if (!TextUtils.isEmpty(key)) {
                    val sp = SpannableString(name)
                    if (index >= 0) {
                        sp.setSpan(
                            ForegroundColorSpan(CommonUtils.getColor(R.color.Yellow)),
                            index,
                            index + key.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    holder.binding.tvNamePlan.text = sp
                } else {
                    holder.binding.tvNamePlan.text = name
                }
                // A freeMinite of zero hides the try-view hint, and any other value, including a
                // negative one, shows it.
                if (courseListBean.freeMinite == 0) {
                    holder.binding.tvTryViewTip.visibility =
                        View.GONE
                } else {
                    holder.binding.tvTryViewTip.visibility =
                        View.VISIBLE
                }
            } else {
                // Two leading spaces and no highlight. The try-view rule below is the same as in
                // the search branch.
                var builder = SpannableStringBuilder("  " + courseListBean.name)
                holder.binding.tvNamePlan.text = builder

                if (courseListBean.freeMinite == 0) {
                    holder.binding.tvTryViewTip.visibility =
                        View.GONE
                } else {
                    holder.binding.tvTryViewTip.visibility =
                        View.VISIBLE
                }
            }
            // The plan layout shows pageBuycount as it is, while the normal layout shows "0" for
            // any count of 0 or below.
            holder.binding.tvBuyCountPlan.text = courseListBean.pageBuycount.toString() + ""
            // Forwards this bind's position to the base class's onItemClickListener, if one is
            // set.
            holder.itemView.setOnClickListener(View.OnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position)
                }
            })
            //设置老师头像
            holder.binding.llTeacherContainerPlan.removeAllViews()

            // The container was emptied just above so a recycled row does not pile up avatars.
            // This merges newTeacherList into the bean's own teacherList and skips objects already
            // present by identity (===), so binding the same item again does not append them
            // twice. If teacherList is null, the bean takes newTeacherList instead.
            if (courseListBean.teacherList != null){
                courseListBean.teacherList.addAll((courseListBean.newTeacherList ?: mutableListOf()).filter { n -> courseListBean.teacherList.none { it === n } })
            }else{
                courseListBean.teacherList = courseListBean.newTeacherList
            }

            // With no teachers after the merge, one placeholder row with the app logo and the
            // default teacher name is added.
            if (courseListBean.teacherList == null || courseListBean.teacherList.isEmpty()) {
                val itemView: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_course_teacher, holder.binding.llTeacherContainerPlan, false)
                Glide.with(context).load(R.mipmap.logo).dontAnimate()
                    .into(itemView.findViewById<ImageView>(R.id.civ_teacher_head))
                (itemView.findViewById(R.id.tv_teacher_name) as TextView).text = "松弛名师"
                holder.binding.llTeacherContainerPlan.addView(itemView)
            } else {
                // Holds the distinct teachers that are actually drawn, at most four, while the
                // bean's list may be longer.
                val teacherList = ArrayList<TeacherDetailsBean.TeacherBean>()

                // 排序：默认名师放到最后，其余按头像路径长度从长到短
                if (courseListBean.teacherList.size > 1) {
                    // The default teacher name maps to Int.MAX_VALUE so it sorts last, and every
                    // other teacher maps to the negated picPath length (null counts as 0) so
                    // longer paths come first. For example, lengths 30, 0 and 12 give keys -30, 0
                    // and -12, so the order is 30, 12, 0. The bean's list is reordered in place.
                    courseListBean.teacherList.sortWith { o1, o2 ->
                        val first = if (TextUtils.equals("松弛名师", o1.name)) Int.MAX_VALUE  else -(o1.picPath?.length ?: 0)
                        val second = if (TextUtils.equals("松弛名师", o2.name)) Int.MAX_VALUE  else -(o2.picPath?.length ?: 0)
                        return@sortWith first.compareTo(second)
                    }
                }

                for (teacher in courseListBean.teacherList) {
                    // A teacher is skipped when a kept one has the same id, or a stored name equal
                    // to this teacher's shortened name. Kept names are already shortened, so
                    // shortName makes the comparison like for like.
                    val teacherBean = teacherList.find { it.id == teacher.id || it.name == shortName(teacher.name) }
                    // Only teachers that pass the duplicate check are normalized, and each result
                    // is written back into the bean, so the next bind of this item sees the final
                    // picPath and name.
                    if (teacherBean == null) {
                        var picPath = ""
                        if (teacher.picPath == null || teacher.picPath.isBlank()) {
                            picPath = ""
                        } else {
                            // Paths containing http are used trimmed, and others are trimmed and
                            // prefixed with the static base address. The prefixed result itself
                            // contains http, so a later bind of the same bean leaves it unchanged.
                            if (teacher.picPath.contains("http")) {
                                picPath = teacher.picPath.trim()
                            } else {
                                picPath = "https://static.demo-school.example" + teacher.picPath.trim()
                            }
                        }
                        teacher.picPath = picPath
                        // A null or blank name becomes the default teacher name, and a name longer
                        // than 4 characters keeps its first 4, the same rule as shortName. For
                        // example, a 6-character name is cut to its first 4.
                        var name = teacher.name
                        if (teacher.name == null || teacher.name.isBlank()) {
                            name = "松弛名师"
                        } else if (teacher.name.length > 4) {
                            name = teacher.name.substring(0, 4)
                        }
                        teacher.name = name
                        // Only the first four distinct teachers are drawn. Later ones still go
                        // through the normalization above but are not added.
                        if (teacherList.size < 4) {
                            teacherList.add(teacher)
                        }
                    }
                }
                // Each kept teacher gets its own inflated row. A blank picPath loads the logo;
                // otherwise the URL is loaded with the user-head placeholder shown while it
                // downloads, and Glide's animation is turned off.
                for (teacher in teacherList) {
                    val itemView: View = LayoutInflater.from(context)
                        .inflate(R.layout.item_course_teacher, holder.binding.llTeacherContainerPlan, false)
                    if (teacher.picPath == null || teacher.picPath.isBlank())
                        Glide.with(context).load(R.mipmap.logo).dontAnimate()
                            .into(itemView.findViewById<ImageView>(R.id.civ_teacher_head))
                    else
                        Glide.with(context).load(teacher.picPath).dontAnimate()
                            .placeholder(R.mipmap.user_head)
                            .into(itemView.findViewById<ImageView>(R.id.civ_teacher_head))
                    (itemView.findViewById(R.id.tv_teacher_name) as TextView).text = teacher.name
                    holder.binding.llTeacherContainerPlan.addView(itemView)

                }
            }
            // Only non-search lists change the margin. The first row gets the common divider as
            // its top margin, and every other row is reset to 0 because a recycled holder may have
            // been the first row before.
            if (!isFromSearch) {
                val rootView: View = holder.itemView
                val lp: ViewGroup.MarginLayoutParams =
                    rootView.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0) {
                    lp.topMargin = ConstValue.COMMON_ITEM_DIVIDER
                } else {
                    lp.topMargin = 0
                }
            }
        } else {
            // 普通课程
            holder.binding.linCourse.visibility = View.VISIBLE
            // The normal course layout repeats the plan branch with the non-Plan views. It differs
            // in name prefixing for upgType 6, in showing "0" for counts of 0 or below, and in
            // which view carries the top margin.
            holder.binding.linCoursePlan.visibility = View.GONE
            //设置价格
            val price =
                CommonUtils.formatPrice(courseListBean.currentprice)
            // Same package-detail and free-price rules as the plan branch, applied to tvPrice and
            // tvPrice1.
            if (isFromCoursePackageDetail) {
                if (courseListBean.courseSet == 1) {
                    holder.binding.tvPrice.visibility =
                        View.GONE
                } else {
                    holder.binding.tvPrice.visibility = View.VISIBLE
                    if (TextUtils.equals(price, "0.00")) {
                        holder.binding.tvPrice1.visibility = View.GONE
                        holder.binding.tvPrice.text =
                            "免费"
                        holder.binding.tvPrice.setTextColor(
                            CommonUtils.getColor(
                                R.color.GreenLite
                            )
                        )
                    } else {
                        holder.binding.tvPrice1.visibility = View.VISIBLE
                        holder.binding.tvPrice.text = price.toString()
                        holder.binding.tvPrice.setTextColor(
                            CommonUtils.getColor(
                                R.color.OrangePlus
                            )
                        )
                    }
                }
            } else {
                holder.binding.tvPrice.visibility = View.VISIBLE
                if (TextUtils.equals(price, "0.00")) {
                    holder.binding.tvPrice1.visibility = View.GONE
                    holder.binding.tvPrice.text = "免费"
                    holder.binding.tvPrice.setTextColor(
                        CommonUtils.getColor(
                            R.color.GreenLite
                        )
                    )
                } else {
                    holder.binding.tvPrice1.visibility = View.VISIBLE
                    holder.binding.tvPrice.text = price.toString()
                    holder.binding.tvPrice.setTextColor(
                        CommonUtils.getColor(
                            R.color.OrangePlus
                        )
                    )
                }
            }

            // Same tag collection and slot rules as the plan branch, applied to the normal
            // layout's tag views.
            val tagList: MutableList<String> = ArrayList()
            if (courseListBean.tagsone != null && !courseListBean.tagsone.isBlank()) {
                tagList.add(courseListBean.tagsone)
            }
            if (courseListBean.tagstwo != null && !courseListBean.tagstwo.isBlank()) {
                tagList.add(courseListBean.tagstwo)
            }
            if (courseListBean.tagsthree != null && !courseListBean.tagsthree.isBlank()) {
                tagList.add(courseListBean.tagsthree)
            }
            when (tagList.size) {
                0 -> {
                    holder.binding.tvOfflineCourseItemTip1.text =
                        "名师坐镇"
                    holder.binding.tvOfflineCourseItemTip2.visibility =
                        View.INVISIBLE
                    holder.binding.tvOfflineCourseItemTip3.visibility =
                        View.INVISIBLE
                }
                1 -> {
                    holder.binding.tvOfflineCourseItemTip1.text =
                        tagList[0]
                    holder.binding.tvOfflineCourseItemTip2.visibility =
                        View.INVISIBLE
                    holder.binding.tvOfflineCourseItemTip3.visibility =
                        View.INVISIBLE
                }
                2 -> {
                    holder.binding.tvOfflineCourseItemTip1.text =
                        tagList[0]
                    holder.binding.tvOfflineCourseItemTip2.text =
                        tagList[1]
                    holder.binding.tvOfflineCourseItemTip2.visibility =
                        View.VISIBLE
                    holder.binding.tvOfflineCourseItemTip3.visibility =
                        View.INVISIBLE
                }
                3 -> {
                    holder.binding.tvOfflineCourseItemTip1.text =
                        tagList[0]
                    holder.binding.tvOfflineCourseItemTip2.text =
                        tagList[1]
                    holder.binding.tvOfflineCourseItemTip3.text =
                        tagList[2]
                    holder.binding.tvOfflineCourseItemTip2.visibility =
                        View.VISIBLE
                    holder.binding.tvOfflineCourseItemTip3.visibility =
                        View.VISIBLE
                }
            }
            if (isFromSearch) {
                val key = SpUtils.getSearchKeyWord()
                // In search mode only upgType 6 gets a leading space, and other names are
                // highlighted without a prefix. The index is computed on whichever string is
                // shown, so the span stays aligned.
                val name: String = if (courseListBean.upgType == 6) {
                    " " + courseListBean.name
                } else {
                    courseListBean.name
                }
                val index = name.indexOf(key)
                if (!TextUtils.isEmpty(key)) {
                    val sp = SpannableString(name)
                    if (index >= 0) {
                        sp.setSpan(
                            ForegroundColorSpan(CommonUtils.getColor(R.color.Yellow)),
                            index,
                            index + key.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    holder.binding.tvName.text = sp
                } else {
                    holder.binding.tvName.text = name
                }
                if (courseListBean.freeMinite == 0) {
                    holder.binding.tvTryViewTip.visibility =
                        View.GONE
                } else {
                    holder.binding.tvTryViewTip.visibility =
                        View.VISIBLE
                }
            } else {
                // Outside search, upgType 6 names end up with three leading spaces (two from the
                // template plus the one in name2), while other types show the plain name.
                if (courseListBean.upgType == 6) {
                    val name2 = " " + courseListBean.name
                    val builder = SpannableStringBuilder("  $name2")
                    holder.binding.tvName.text = builder
                } else {
                    holder.binding.tvName.text = courseListBean.name
                }
                if (courseListBean.freeMinite == 0) {
                    holder.binding.tvTryViewTip.visibility =
                        View.GONE
                } else {
                    holder.binding.tvTryViewTip.visibility =
                        View.VISIBLE
                }
            }
            // Any count of 0 or below is shown as "0". For example, -3 displays "0" and 12
            // displays "12".
            if (courseListBean.pageBuycount > 0) {
                holder.binding.tvBuyCount.text =
                    courseListBean.pageBuycount.toString() + ""
            } else {
                holder.binding.tvBuyCount.text = "0"
            }
            // Same click forwarding as the plan branch, passing the position of this bind.
            holder.itemView.setOnClickListener(View.OnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position)
                }
            })
            //设置老师头像
            holder.binding.llTeacherContainer.removeAllViews()

            // Same identity-based merge into the bean's teacherList as the plan branch, after the
            // recycled container was emptied just above.
            if (courseListBean.teacherList != null){
                courseListBean.teacherList.addAll((courseListBean.newTeacherList ?: mutableListOf()).filter { n -> courseListBean.teacherList.none { it === n } })
            }else{
                courseListBean.teacherList = courseListBean.newTeacherList
            }

            // Same single placeholder row as the plan branch when no teachers remain after the
            // merge.
            if (courseListBean.teacherList == null || courseListBean.teacherList.isEmpty()) {
                val itemView: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_course_teacher, holder.binding.llTeacherContainer, false)
                Glide.with(context).load(R.mipmap.logo).dontAnimate()
                    .into(itemView.findViewById<ImageView>(R.id.civ_teacher_head))
                (itemView.findViewById(R.id.tv_teacher_name) as TextView).text = "松弛名师"
                holder.binding.llTeacherContainer.addView(itemView)
            } else {
                val teacherList = ArrayList<TeacherDetailsBean.TeacherBean>()

                // 排序：默认名师放到最后，其余按头像路径长度从长到短
                if (courseListBean.teacherList.size > 1) {
                    // Same in-place ordering as the plan branch: the default teacher last, and
                    // longer picPath values first.
                    courseListBean.teacherList.sortWith { o1, o2 ->
                        val first = if (TextUtils.equals("松弛名师", o1.name)) Int.MAX_VALUE  else -(o1.picPath?.length ?: 0)
                        val second = if (TextUtils.equals("松弛名师", o2.name)) Int.MAX_VALUE  else -(o2.picPath?.length ?: 0)
                        return@sortWith first.compareTo(second)
                    }
                }


                // Same duplicate check, normalization written back into the bean, and four-teacher
                // cap as the plan branch.
                for (teacher in courseListBean.teacherList) {
                    val teacherBean = teacherList.find { it.id == teacher.id || it.name == shortName(teacher.name) }
                    if (teacherBean == null) {
                        var picPath = ""
                        if (teacher.picPath == null || teacher.picPath.isBlank()) {
                            picPath = ""
                        } else {
                            if (teacher.picPath.contains("http")) {
                                picPath = teacher.picPath.trim()
                            } else {
                                picPath = "https://static.demo-school.example" + teacher.picPath.trim()
                            }
                        }
                        teacher.picPath = picPath
                        var name = teacher.name
                        if (teacher.name == null || teacher.name.isBlank()) {
                            name = "松弛名师"
                        } else if (teacher.name.length > 4) {
                            name = teacher.name.substring(0, 4)
                        }
                        teacher.name = name
                        if (teacherList.size < 4) {
                            teacherList.add(teacher)
                        }
                    }
                }
                // One inflated avatar row per kept teacher, with the logo for a blank path and a
                // network load with a placeholder otherwise.
                for (teacher in teacherList) {
                    val itemView: View = LayoutInflater.from(context)
                        .inflate(R.layout.item_course_teacher, holder.binding.llTeacherContainer, false)
                    if (teacher.picPath == null || teacher.picPath.isBlank())
                        Glide.with(context).load(R.mipmap.logo).dontAnimate()
                            .into(itemView.findViewById<ImageView>(R.id.civ_teacher_head))
                    else
                        Glide.with(context).load(teacher.picPath).dontAnimate()
                            .placeholder(R.mipmap.user_head)
                            .into(itemView.findViewById<ImageView>(R.id.civ_teacher_head))
                    (itemView.findViewById(R.id.tv_teacher_name) as TextView).text = teacher.name
                    holder.binding.llTeacherContainer.addView(itemView)

                }
            }
            if (!isFromSearch) {
                // Here the top margin goes on contentView, whose layout params are cast to
                // LinearLayout.LayoutParams, instead of on the item root used by the plan layout.
                val rootView: View = holder.binding.contentView
                val lp: LinearLayout.LayoutParams =
                    rootView.layoutParams as LinearLayout.LayoutParams
                if (position == 0) {
                    lp.topMargin = ConstValue.COMMON_ITEM_DIVIDER
                } else {
                    lp.topMargin = 0
                }
            }
        }
    }

    /**
     * Shortens a name exactly as the normalization loop does: null or blank becomes the default
     * teacher name, and a name longer than 4 characters keeps its first 4. For example, a
     * 7-character name returns its first 4 characters, and a 3-character name is returned
     * unchanged.
     */
    private fun shortName(name: String?): String =
        if (name == null || name.isBlank()) "松弛名师" else if (name.length > 4) name.substring(0, 4) else name
}
