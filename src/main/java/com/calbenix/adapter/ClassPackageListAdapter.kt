/*
 * Binds class-package rows in a RecyclerView. Each row shows the name, with the stored search
 * keyword highlighted when the adapter serves search results, and a background chosen by type. It
 * also shows up to three tag labels, a min–max price and a flow container of sub-course chips.
 * Each bind rebuilds that container and registers a callback that it fires after adding children.
 * The callback decides whether the expand arrow shows and stores in the arrow's tag the line limit
 * that the next tap on the mask passes back to the container.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.comm.constant.ConstValue
import com.coorchice.library.SuperTextView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemClassListBinding
import com.calbenix.model.ClassPackageListBean
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils

class ClassPackageListAdapter(context: Context?, private val isFromSearch: Boolean) :
        BaseRecyclerViewAdapter<ClassPackageListBean.ClassPackagePageListBean, ClassPackageListAdapter.ViewHolder>(context) {
    /**
     * Reassigned on every onCreateViewHolder, so it only points at the most recently created row;
     * binding code reads holder.binding instead.
     */
    private lateinit var binding: ItemClassListBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassPackageListAdapter.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        binding = ItemClassListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    companion object {
        //子课程最大显示行数
        const val MAX_SUB_COURSE_LINE_COUNT = 3
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = getData(position)
        if (isFromSearch) {
            val searchKeyWord = SpUtils.getSearchKeyWord()
            // Finds only the first, case-sensitive occurrence; an empty keyword would give 0,
            // which is why the next line also checks for emptiness.
            val indexOf = itemData.name.indexOf(searchKeyWord)
            // Example: name "Java 基础" with keyword "Java" gives indexOf 0, so the yellow span
            // covers characters 0 to 4.
            if (indexOf >= 0 && !TextUtils.isEmpty(searchKeyWord)) {
                val style = SpannableString(itemData.name).apply {
                    setSpan(
                            ForegroundColorSpan(CommonUtils.getColor(R.color.Yellow)),
                            indexOf,
                            indexOf + searchKeyWord.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                holder.binding.tvRealName.text = style
            } else {
                holder.binding.tvRealName.text = itemData.name
            }
        } else {
            holder.binding.tvRealName.text = itemData.name
        }
        // Type 3 selects the package layout; any other value falls through to the single-course
        // layout.
        val isOfflineCoursePackage = itemData.type == 3
        if (isOfflineCoursePackage) {
            //套餐的背景
            holder.binding.flOfflineCoursePackageBgContainer.visibility = View.VISIBLE
            holder.binding.flOfflineCourseBgContainer.visibility = View.INVISIBLE
            holder.binding.tvPackageTip.visibility = View.VISIBLE
        } else {
            //单课的背景
            holder.binding.flOfflineCoursePackageBgContainer.visibility = View.INVISIBLE
            holder.binding.flOfflineCourseBgContainer.visibility = View.VISIBLE
            holder.binding.tvPackageTip.visibility = View.GONE
        }
        // Tags are collected in order, skipping null or blank ones, so a blank tagsone lets
        // tagstwo fill the first slot.
        val offlineCoursTipList = arrayListOf<String>()
        if (!itemData.tagsone.isNullOrBlank()) {
            offlineCoursTipList.add(itemData.tagsone)
        }
        if (!itemData.tagstwo.isNullOrBlank()) {
            offlineCoursTipList.add(itemData.tagstwo)
        }
        if (!itemData.tagsthree.isNullOrBlank()) {
            offlineCoursTipList.add(itemData.tagsthree)
        }
        // The list holds at most three entries, so every size is covered. Slots 2 and 3 get their
        // visibility reset in each branch because recycled rows keep the previous row's state.
        // With no tags, slot 1 shows the fallback text "名师坐镇".
        when (offlineCoursTipList.size) {
            0 -> {
                holder.binding.tvOfflineCourseItemTip1.text = "名师坐镇"
                holder.binding.tvOfflineCourseItemTip2.visibility = View.INVISIBLE
                holder.binding.tvOfflineCourseItemTip3.visibility = View.INVISIBLE
            }
            1 -> {
                holder.binding.tvOfflineCourseItemTip1.text = offlineCoursTipList[0]
                holder.binding.tvOfflineCourseItemTip2.visibility = View.INVISIBLE
                holder.binding.tvOfflineCourseItemTip3.visibility = View.INVISIBLE
            }
            2 -> {
                holder.binding.tvOfflineCourseItemTip1.text = offlineCoursTipList[0]
                holder.binding.tvOfflineCourseItemTip2.text = offlineCoursTipList[1]
                holder.binding.tvOfflineCourseItemTip2.visibility = View.VISIBLE
                holder.binding.tvOfflineCourseItemTip3.visibility = View.INVISIBLE
            }
            3 -> {
                holder.binding.tvOfflineCourseItemTip1.text = offlineCoursTipList[0]
                holder.binding.tvOfflineCourseItemTip2.text = offlineCoursTipList[1]
                holder.binding.tvOfflineCourseItemTip3.text = offlineCoursTipList[2]
                holder.binding.tvOfflineCourseItemTip2.visibility = View.VISIBLE
                holder.binding.tvOfflineCourseItemTip3.visibility = View.VISIBLE
            }
        }
        // 价格区间
        val minPrice = CommonUtils.formatPrice(itemData.minPrice)
        val maxPrice = CommonUtils.formatPrice(itemData.maxPrice)
        holder.binding.tvPrice.text = "$minPrice - $maxPrice"
        // Clearing is needed because a recycled holder still has the previous row's chips.
        // Resetting the limit makes every bind start collapsed to three lines.
        holder.binding.flSubCourseContainer.removeAllViews()
        holder.binding.flSubCourseContainer.setMaxLineCount(MAX_SUB_COURSE_LINE_COUNT)
        if (isOfflineCoursePackage) {
            if (itemData.classPackageComboList != null) {
                val classPackageComboList = itemData.classPackageComboList
                // Each combo chip shows its package name and the number of entries in its
                // classInfoList.
                for (subCoursePackage in classPackageComboList) {
                    val subCourseView = LayoutInflater.from(context)
                            .inflate(R.layout.item_offline_course_package_sub_bg, null)
                    subCourseView.findViewById<TextView>(R.id.tv_sub_course_package)
                            .text = subCoursePackage.classPackageName
                    subCourseView.findViewById<TextView>(R.id.tv_sub_course_count_package)
                            .text = subCoursePackage.classInfoList.size.toString()
                    holder.binding.flSubCourseContainer.addView(subCourseView)
                }
            }
        } else {
            if (itemData.classPackageList != null) {
                val subCourseList = itemData.classPackageList
                for (subCourse in subCourseList) {
                    val subCourseView = LayoutInflater.from(context)
                            .inflate(R.layout.item_offline_course_sub_bg, null)
                    subCourseView.findViewById<SuperTextView>(R.id.tv_sub_course)
                            .text = subCourse.names
                    holder.binding.flSubCourseContainer.addView(subCourseView)
                }
            }
        }
        // The arrow's tag carries the value the mask tap will pass on. If childCount is below
        // viewCountInOneLine, the arrow points down with tag 0. Otherwise, with viewCount above 3,
        // it points up with tag 3; for example, viewCount 5 makes a tap call
        // refreshMaxLineCount(3). In every other case the arrow and mask are hidden.
        holder.binding.flSubCourseContainer.setOnAddViewFinishListener { viewCountInOneLine, childCount, viewCount, realLineCount ->
            if (childCount < viewCountInOneLine) {
                holder.binding.ivShowMore.visibility = View.VISIBLE
                holder.binding.ivShowMoreMask.visibility = View.VISIBLE
                holder.binding.ivShowMore.setImageResource(R.mipmap.arrow_gray_down)
                holder.binding.ivShowMore.tag = 0
            } else {
                if (viewCount > MAX_SUB_COURSE_LINE_COUNT) {
                    holder.binding.ivShowMore.visibility = View.VISIBLE
                    holder.binding.ivShowMoreMask.visibility = View.VISIBLE
                    holder.binding.ivShowMore.setImageResource(R.mipmap.arrow_gray_up)
                    holder.binding.ivShowMore.tag = MAX_SUB_COURSE_LINE_COUNT
                } else {
                    holder.binding.ivShowMore.visibility = View.INVISIBLE
                    holder.binding.ivShowMoreMask.visibility = View.INVISIBLE
                }
            }
        }
        // If the callback has not yet set a tag, the null cast falls back to the three-line limit.
        holder.binding.ivShowMoreMask.setOnClickListener {
            holder.binding.flSubCourseContainer.refreshMaxLineCount(
                    holder.binding.ivShowMore.tag as Int?
                            ?: MAX_SUB_COURSE_LINE_COUNT
            )
        }
        holder.itemView.setOnClickListener {
            // Reports the position given to this bind, not one looked up at click time.
            onItemClickListener?.onItemClick(position)
        }
        // Search results keep whatever margin the layout supplies. Elsewhere the reset to 0
        // matters because a recycled view may carry the first row's margin.
        if (!isFromSearch) {
            //只有第一项设置顶部间距
            val lp = holder.itemView.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                val margin = lp as ViewGroup.MarginLayoutParams
                if (position == 0) {
                    margin.topMargin = ConstValue.COMMON_ITEM_DIVIDER
                } else {
                    margin.topMargin = 0
                }
            }
        }
    }

    /**
     * Adds nothing to the base listener; it only gives it a name scoped to this adapter.
     */
    interface OnItemClickListener : BaseRecyclerViewAdapter.OnItemClickListener
    inner class ViewHolder(var binding: ItemClassListBinding) : RecyclerView.ViewHolder(binding.root)
}
