/*
 * Lists teacher classes from TeacherClassBean.DataBean, filling each row's view binding from one
 * data item with text and number formatting. The first row gets a top margin of
 * ConstValue.COMMON_ITEM_DIVIDER and all other rows get none, and taps send the bound position to
 * the base adapter's listener.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.comm.constant.ConstValue
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.databinding.ItemTeacherClassBinding
import com.calbenix.model.TeacherClassBean
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.NumberUtils

class TeacherClassAdapter(context: Context):BaseRecyclerViewAdapter<TeacherClassBean.DataBean, TeacherClassAdapter.ViewHolder>(context) {

    /**
     * Overwritten by each onCreateViewHolder call; onBindViewHolder reads holder.binding, not this
     * field.
     */
    private lateinit var binding: ItemTeacherClassBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding= ItemTeacherClassBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(var binding: ItemTeacherClassBinding):RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        /**
         * Type 1 shows one class label, and every other value, including unexpected ones, shows
         * the other.
         */
        when(data.pkScheduleClassType){
            1->holder.binding.tvClassType.text="笔试班"
            else->holder.binding.tvClassType.text="面试班"
        }
        holder.binding.tvClassSubject.text=data.pkScheduleClassKcTypeName
        holder.binding.tvClassLength.text=data.whens
        /**
         * The average score goes through CommonUtils.formatDecimal with 1 as its second argument
         * before being converted to a string.
         */
        holder.binding.tvCommentScore.text=CommonUtils.formatDecimal(data.avgScore,1).toString()
        holder.binding.tvClassName.text=data.pkScheduleClassName
        holder.binding.tvSignNum.text=data.studentNum.toString()
        holder.binding.tvPrice.text=NumberUtils.formatPrice(data.price)
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }
        val layoutParam = holder.itemView.layoutParams
        if (layoutParam is ViewGroup.MarginLayoutParams){
            // Uses adapterPosition rather than the position parameter. The else branch clears the
            // margin so that a recycled first row does not carry it over to later rows.
            if (holder.adapterPosition==0){
                layoutParam.topMargin= ConstValue.COMMON_ITEM_DIVIDER
            }else{
                layoutParam.topMargin=0
            }
        }
    }
}
