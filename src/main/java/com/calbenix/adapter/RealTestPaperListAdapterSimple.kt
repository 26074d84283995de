/*
 * Lists paper names using the item_real_test_paper_list_simple layout, which has just a name view.
 * Taps report the bound position through the base adapter's onItemClickListener. Data and listener
 * both come from BaseRecyclerViewAdapter.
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

class RealTestPaperListAdapterSimple(context: Context?) :
    BaseRecyclerViewAdapter<RealTestPaperBean.PageInfoBean.ListBean, RealTestPaperListAdapterSimple.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        holder.tv_paper_name.text=data.paperMainName
        // The position is the one captured at this bind. Taps are ignored while
        // onItemClickListener is null.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_real_test_paper_list_simple, parent, false)
        )
    }

    /**
     * Looks up the name view once per holder so binds only assign text.
     */
    inner class ViewHolder : RecyclerView.ViewHolder {
        val tv_paper_name: TextView

        constructor(itemView: View) : super(itemView) {
            tv_paper_name = itemView.findViewById(R.id.tv_paper_name)
        }
    }
}
