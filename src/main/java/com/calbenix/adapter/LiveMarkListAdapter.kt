/*
 * Lists marks made during a live lesson, each row showing a type icon and label, the formatted
 * play time and a screenshot thumbnail. Rows bind through a view-binding ViewHolder. A tap on the
 * row goes to the base adapter's onItemClickListener, and a tap on the delete button goes to
 * OnItemDeleClickListener, both with the position from bind time. That listener only reports the
 * tap; the row is removed through deleItem, which the caller invokes separately.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.comm.constant.ConstValue
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemLiveMarkBinding
import com.calbenix.model.LiveMarkBean
import com.calbenix.utils.CommonUtils

/**
 * 直播培训MarkList
 */
class LiveMarkListAdapter(context: Context) : BaseRecyclerViewAdapter<LiveMarkBean.CourseKpointMark, LiveMarkListAdapter.ViewHolder>(context) {

    /**
     * Reassigned on every onCreateViewHolder, so it points at the last inflated row; binding code
     * uses holder.binding instead.
     */
    private lateinit var binding: ItemLiveMarkBinding

    private var onItemDeleClickListener: OnItemDeleClickListener? = null

    fun setOnItemDeleClickListener(listener: OnItemDeleClickListener?) {
        onItemDeleClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: LiveMarkBean.CourseKpointMark = getData(position)

        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(position) }
        holder.binding.itemMarkDeleBtn.setOnClickListener { onItemDeleClickListener?.onItemDeleClick(position) }

        // markType 0, 1 and 2 select the question, key-point and custom tags; only custom shows
        // markNotes, and the other two hide that view because rows are recycled.
        when (data.markType) {
            0 -> {
                holder.binding.itemMarkTagImg.setImageDrawable(context.getDrawable(R.mipmap.mark_yiwen_icon))
                holder.binding.itemMarkTagTxt.text = "疑问"
                holder.binding.itemMarkZidingyiTxt.visibility = View.GONE
            }
            1 -> {
                holder.binding.itemMarkTagImg.setImageDrawable(context.getDrawable(R.mipmap.mark_zhongdian_icon))
                holder.binding.itemMarkTagTxt.text = "重点"
                holder.binding.itemMarkZidingyiTxt.visibility = View.GONE
            }
            2 -> {
                holder.binding.itemMarkTagImg.setImageDrawable(context.getDrawable(R.mipmap.mark_zidingyi_icon))
                holder.binding.itemMarkTagTxt.text = "自定义"
                holder.binding.itemMarkZidingyiTxt.text = data.markNotes
                holder.binding.itemMarkZidingyiTxt.visibility = View.VISIBLE
            }
        }

        // markTime is widened to Long and formatted as a time string by CommonUtils.
        holder.binding.itemMarkPlayTime.text = CommonUtils.millSecondsToStr(data.markTime.toLong())

        // 封面
        Glide.with(context)
            .load(data.markScreenshot.trim())
            .dontAnimate()
            .placeholder(R.color.grayPlus)
            .into(holder.binding.markImageId)

        // Only the first row gets the top gap ConstValue.COMMON_ITEM_DIVIDER; other rows reset it
        // to 0 so a recycled first row does not keep its margin.
        val params = holder.itemView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            if (position == 0) {
                params.topMargin = ConstValue.COMMON_ITEM_DIVIDER
            } else {
                params.topMargin = 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemLiveMarkBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    interface OnItemClickListener : BaseRecyclerViewAdapter.OnItemClickListener
    inner class ViewHolder(var binding: ItemLiveMarkBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Removes the entry from the backing list and rebinds every row, which also refreshes the
     * positions captured by click listeners; an out-of-range position makes removeAt throw
     * IndexOutOfBoundsException.
     */
    fun deleItem(position: Int) {
        getAllData().removeAt(position)
        notifyDataSetChanged()
    }

    public interface OnItemDeleClickListener {
        fun onItemDeleClick(position: Int)
    }
}
