/*
 * Lists papers by paperMainName using item_real_test_paper_list and reports row taps by position
 * through the base adapter's onItemClickListener. Data access and the listener come from
 * BaseRecyclerViewAdapter. This adapter only binds the name and keeps two extra label views
 * hidden.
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
import com.calbenix.model.RealTestPaperBean

class RealTestPaperListAdapter(context: Context?) :
    BaseRecyclerViewAdapter<RealTestPaperBean.PageInfoBean.ListBean, RealTestPaperListAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        holder.tv_paper_name.text=data.paperMainName
        // Both extra labels are hidden on every bind, so no row, recycled or new, ever shows them.
        holder.tv_finish_num.visibility=View.GONE
        holder.tv_paper_ai.visibility=View.GONE
        // The listener receives the position captured at bind time, and a null listener makes taps
        // do nothing.
        holder.itemView.setOnClickListener { v ->
            //给item添加点击事件
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_real_test_paper_list, parent, false)
        )
    }

    /**
     * Looks up the three text views once per holder in the constructor, so each bind only sets
     * their text and visibility.
     */
    inner class ViewHolder : RecyclerView.ViewHolder {
        val tv_paper_name: TextView
        val tv_finish_num: TextView
        val tv_paper_ai: TextView

        constructor(itemView: View) : super(itemView) {
            tv_paper_name = itemView.findViewById(R.id.tv_paper_name)
            tv_finish_num = itemView.findViewById(R.id.tv_finish_num)
            tv_paper_ai = itemView.findViewById(R.id.tv_paper_ai)
        }
    }
}
