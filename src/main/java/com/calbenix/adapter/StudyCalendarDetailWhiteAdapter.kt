/*
 * Lists study calendar entries from StudyDataBean in a white detail layout, showing the name,
 * remark, teacher name and start time for each row. Bind also adjusts the row's bottom margin so
 * that only the final item has extra space below it. Taps are forwarded with the bound position to
 * the base adapter's listener.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.model.StudyDataBean
import com.calbenix.utils.CommonUtils

class StudyCalendarDetailWhiteAdapter (context: Context) : BaseRecyclerViewAdapter<StudyDataBean, StudyCalendarDetailWhiteAdapter.ViewHolder>(context){
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.item_study_calendar_white_detail,
            parent,
            false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.apply {
            val layoutParams = layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                if (position == itemCount - 1) { // 最后一个条目，设置下边距
                    layoutParams.bottomMargin = CommonUtils.getResources().getDimension(R.dimen.x20).toInt()
                } else {
                    // Resetting to zero is needed because a recycled view that last served as the
                    // final item would otherwise keep the larger margin.
                    layoutParams.bottomMargin = 0
                }
            }
        }
        val data = getData(position)
        holder.itemView.findViewById<TextView>(R.id.tv_item_name).text = data.name
        holder.itemView.findViewById<TextView>(R.id.tv_sub_name).text = data.remark
        // TextUtils.isEmpty is true for null as well, so a missing or blank teacher name falls
        // back to the fixed default label.
        holder.itemView.findViewById<TextView>(R.id.tv_teacher_name).text = if (TextUtils.isEmpty(data.teacherName)){
            "松弛名师"
        } else{
            data.teacherName
        }
        // beginTime is split on a single space. When there are exactly two parts, the time part is
        // cut at its last colon, so a second part of "14:30:00" shows "14:30". Any other number of
        // parts shows the unknown label.
        val beginTime = data.beginTime.split(" ")
        val startTime =  if (beginTime.size == 2){
            beginTime[1].substring(0,beginTime[1].lastIndexOf(":"))
        } else{
            "未知"
        }
        holder.itemView.findViewById<TextView>(R.id.tv_start_time).text = startTime
        if (!TextUtils.isEmpty(data.teacherPicPath)){
            val imgUrl = if (data.teacherPicPath.contains("http")){
                data.teacherPicPath
            } else{
                data.teacherPicPath
            }
        }
        holder.itemView.setOnClickListener{
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position)
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
