/*
 * Renders a flat list of child sections as collapsible chapter cards, grouping rows only by
 * comparing each row's parentId with its neighbours. The first row of a group shows the parent
 * header with a top gap, and later rows of the same parent hide the header and sit flush. The last
 * row of a group gets rounded bottom corners. Tapping a header flips isOpen on every row in
 * allData with that parentId, then calls notifyItemRangeChanged so those rows rebind. Rows of one
 * parent must be adjacent in the data, because both the grouping and the refreshed range depend on
 * it.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.comm.constant.ConstValue
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemPaperDownloadChapterBinding
import com.calbenix.model.CourseDetailsBean

/**
 * 试卷下载 - 章节列表
 */
class PaperDownloadChapterAdapter(context: Context?) :
    BaseRecyclerViewAdapter<CourseDetailsBean.FKpointsBean.ChildKpointsBean, PaperDownloadChapterAdapter.ViewHolder>(
        context
    ) {

    /**
     * Overwritten on each inflate, so it only holds the most recently created row binding; each
     * holder keeps its own binding in ViewHolder.
     */
    private lateinit var binding: ItemPaperDownloadChapterBinding

    /**
     * Stays null until setOnItemClickListener is called, and until then taps on expanded rows do
     * nothing.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CourseDetailsBean.FKpointsBean.ChildKpointsBean)
    }

    /**
     * 设置Item上边距
     */
    private fun setTopMargin(holder: ViewHolder, margin: Int = ConstValue.COMMON_ITEM_DIVIDER) {
        // The margin changes only when the parent gave MarginLayoutParams. Reassigning
        // layoutParams makes the view lay out again with the new value.
        val lp = holder.itemView.layoutParams
        if (lp is MarginLayoutParams) {
            lp.topMargin = margin
            holder.itemView.layoutParams = lp
        }
    }

    /**
     * 设置Item下边距
     */
    private fun setBottomMargin(holder: ViewHolder, margin: Int = ConstValue.COMMON_ITEM_DIVIDER) {
        val lp = holder.itemView.layoutParams
        if (lp is MarginLayoutParams) {
            lp.bottomMargin = margin
            holder.itemView.layoutParams = lp
        }
    }

    /**
     * 设置父标题圆角属性
     */
    private fun setParentTitleCorner(holder: ViewHolder, showCorner: Boolean) {
        // Callers pass !isOpen, so a collapsed group's card is closed off by rounded corners under
        // its header.
        holder.binding.tvParentTitleBg.setLeftBottomCornerEnable(showCorner)
        holder.binding.tvParentTitleBg.setRightBottomCornerEnable(showCorner)
    }

    /**
     * 设置子标题内容圆角属性
     */
    private fun setChildContentCorner(
        holder: ViewHolder,
        showCorner: Boolean,
        corner: Float = context.resources.getDimension(R.dimen.x16)
    ) {
        // The radius is set on every bind because a recycled holder may still carry 0f from a row
        // in the middle of a group.
        holder.binding.tvChildContentBg.corner = corner
        holder.binding.tvChildContentBg.setLeftBottomCornerEnable(showCorner)
        holder.binding.tvChildContentBg.setRightBottomCornerEnable(showCorner)
    }

    /**
     * 改变子标题内容可见性
     */
    private fun changeChildItemVisibility(
        data: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        holder: ViewHolder
    ) {
        // Expanded rows show their child content and collapsed rows remove it from layout, so a
        // collapsed group shrinks to its header.
        if (data.isOpen) {
            holder.binding.flChildContentContainer.visibility = View.VISIBLE
        } else {
            holder.binding.flChildContentContainer.visibility = View.GONE
        }
    }

    /**
     * The Int argument is the view type in RecyclerView's contract and is unused here, since all
     * rows share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        binding = ItemPaperDownloadChapterBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)

        // 根据子标题open属性决定其是向上还是向下
        if (data.isOpen) {
            holder.binding.ivChapterParentMarker.setImageResource(R.mipmap.arrow_gray_up)
        } else {
            holder.binding.ivChapterParentMarker.setImageResource(R.mipmap.arrow_gray_down)
        }

        // 和其父对比,比较相邻两数据
        if (position > 0) {
            // 有父级数据
            val preItem = getData(position - 1) ?: return
            // With parentIds [5, 5, 7], row 1 matches row 0 and hides its header, while row 2
            // differs and starts a new card with a header. If the previous item is null, the
            // return skips every later step of this bind.
            if (data.parentId == preItem.parentId) {  // 如果相邻两个数据的ParentId相同
                // 设置Item Margin为零
                setTopMargin(holder, 0)
                // 隐藏父标题部分
                holder.binding.flParentTitleContainer.visibility = View.GONE
                // 判断子标题显隐性
                changeChildItemVisibility(data, holder)
            } else {
                // 输入另一个父级数据
                // 此时相当于第0个数据
                setTopMargin(holder)
                // 设置父标题圆角属性
                setParentTitleCorner(holder, !data.isOpen)
                // 显示父标题部分
                holder.binding.flParentTitleContainer.visibility = View.VISIBLE
                // 判断子标题显隐性
                changeChildItemVisibility(data, holder)
            }
        } else {
            // 第0个数据
            setTopMargin(holder)
            // 设置父标题圆角属性
            setParentTitleCorner(holder, !data.isOpen)
            // 显示父标题部分
            holder.binding.flParentTitleContainer.visibility = View.VISIBLE
            // 判断子标题显隐性
            changeChildItemVisibility(data, holder)
        }

        // 设置子标题是否有撑满圆角
        if (position == itemCount - 1) {
            // 最后一条数据
            setBottomMargin(holder)
            // 设置子标题内容圆角属性
            setChildContentCorner(holder, true)
        } else {
            // 和其子对比,比较相邻两数据
            val nextData = getData(position + 1) ?: return
            // Only the last row gets a bottom gap, so space between groups comes from the top
            // margin of each group's first row.
            setBottomMargin(holder, 0)
            val nextDataParentId = nextData.parentId
            val dataParentId = data.parentId
            // With parentIds [5, 5, 7], row 0 sees 5 next, so its corners are off with radius 0f.
            // Row 1 sees 7 next, so it closes its card with rounded x16 corners.
            val isSameParent = nextDataParentId == dataParentId
            // 设置子标题内容圆角属性
            setChildContentCorner(
                holder, !isSameParent,
                if (isSameParent) 0f else context.resources.getDimension(R.dimen.x16)
            )
        }

        // 如果当前数据是一级导航
        holder.binding.flParentTitleContainer.setOnClickListener { // 遍历当前所有数据
            // The scan uses the position captured at bind time and looks the row up again when the
            // tap happens. With parentIds [3, 3, 3, 8], tapping row 0 flips rows 0 to 2, giving
            // startIndex 0 and duration 3.
            val datas = allData
            var startIndex = -1 // 开始item角标
            var duration = 0 // 变化的item数量
            for (i in datas.indices) {
                val childItem = datas[i]
                // 只要和当前数据同父ID，设置其open属性,并顺便记录起始角标以及数量
                if (childItem.parentId == getData(position)?.parentId) {
                    if (startIndex == -1) {
                        startIndex = i
                    }
                    childItem.isOpen = !childItem.isOpen
                    duration++
                }
            }
            // The range runs from startIndex over duration rows, so it matches the flipped rows
            // only when they are contiguous.
            if (startIndex != -1 && duration != 0) {
                notifyItemRangeChanged(startIndex, duration)
            }
        }

        // The header joins parentIndex in the chapter format, a space, and parentName; a
        // parentIndex of 2 puts 2 inside the format.
        val chapterName = "第${data.parentIndex}章" + " " + data.parentName
        holder.binding.tvChapterParentName.text = chapterName
        if (data.isOpen) {
            // 第X节 + 小节名称
            holder.binding.tvChapterChildNo.text = "第${data.childIndex}节 "
            holder.binding.tvChapterChildName.text = data.name
            // Only a courseVideoType of 1 shows the time row with liveTime, and any other value
            // hides it.
            if (data.courseVideoType == 1) {
                holder.binding.llChapterChildTimeContainer.visibility = View.VISIBLE
                holder.binding.tvChapterChildTime.text = data.liveTime // 直播时间
            } else {
                holder.binding.llChapterChildTimeContainer.visibility = View.GONE
            }
        } else {
            // Collapsed rows stop here and clear any item click listener left from an earlier bind.
            holder.itemView.setOnClickListener(null)
            return
        }

        // 章节item
        holder.itemView.setOnClickListener {
            // The listener gets the position and data captured at this bind.
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(position, data)
            }
        }
    }

    /**
     * Holds the row's view binding so binds reach its views without looking them up.
     */
    inner class ViewHolder : RecyclerView.ViewHolder {
        var binding: ItemPaperDownloadChapterBinding

        constructor(binding: ItemPaperDownloadChapterBinding) : super(binding.root) {
            this.binding = binding
        }
    }
}
