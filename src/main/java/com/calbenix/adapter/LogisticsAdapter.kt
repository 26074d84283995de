/*
 * Draws a timeline of logistics records, each row having a top line, a mark, a bottom line, the
 * record text and its time. Row position alone picks the look: row 0 hides its top line and uses
 * ColorMain with mark_logistics, later rows use TextLite with mark_logistics_outdate, and the last
 * row hides its bottom line. Rows come from getData of BaseRecyclerViewAdapter, which also
 * supplies itemCount and context.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.model.LogisticsBean
import com.calbenix.utils.CommonUtils

class LogisticsAdapter(context: Context) : BaseRecyclerViewAdapter<LogisticsBean, LogisticsAdapter.ViewHolder>(context) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        if (position == 0) {
            holder.mIvTopLine.visibility = View.INVISIBLE
            holder.mTvLogisticsData.setTextColor(CommonUtils.getColor(R.color.ColorMain))
            holder.mTvLogisticsTime.setTextColor(CommonUtils.getColor(R.color.ColorMain))
            holder.mIvMark.setBackgroundResource(R.drawable.mark_logistics)
        } else {
            holder.mIvTopLine.visibility = View.VISIBLE
            holder.mTvLogisticsData.setTextColor(CommonUtils.getColor(R.color.TextLite))
            holder.mTvLogisticsTime.setTextColor(CommonUtils.getColor(R.color.TextLite))
            holder.mIvMark.setBackgroundResource(R.drawable.mark_logistics_outdate)
        }
        // With a single item, row 0 is both first and last, so both connecting lines are hidden.
        if (position == itemCount - 1) {
            holder.mIvBottomLine.visibility = View.INVISIBLE
        } else {
            holder.mIvBottomLine.visibility = View.VISIBLE
        }
        // Full-width brackets become padded ASCII ones, e.g. "【Depot】Sent" turns into " [ Depot ]
        // Sent"; getData must return a bean here or the !! throws.
        holder.mTvLogisticsData.text = data!!.memo.replace("【", " [ ").replace("】", " ] ")
        holder.mTvLogisticsTime.text = data.opTime
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_logistics_order, parent, false)
        return ViewHolder(view)
    }

    /**
     * Views are looked up once per holder in init and reused on each bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mIvTopLine: View
        val mIvMark: View
        val mIvBottomLine: View
        val mTvLogisticsData: TextView
        val mTvLogisticsTime: TextView

        init {
            mIvTopLine = itemView.findViewById(R.id.iv_logistics_top_line)
            mIvMark = itemView.findViewById(R.id.iv_logistics_mark)
            mIvBottomLine = itemView.findViewById(R.id.iv_logistics_bottom_line)
            mTvLogisticsData = itemView.findViewById(R.id.tv_logistics_data)
            mTvLogisticsTime = itemView.findViewById(R.id.tv_logistics_time)
        }
    }
}
