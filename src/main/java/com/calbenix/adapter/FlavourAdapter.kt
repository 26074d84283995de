/*
 * Shows a list of FlavourBean options as text chips, where each item's mSubjectState decides
 * whether it can be picked. State 0 items show their checked state through selection and text
 * color. Items in any other state are drawn greyed and unselected. A tap on a state-1 item shows a
 * "not open" toast, and a tap on any other item is passed to the inherited onItemClickListener
 * with its position.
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
import com.calbenix.model.FlavourBean
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

class FlavourAdapter(context: Context, private val type: Int) :
    BaseRecyclerViewAdapter<FlavourBean, FlavourAdapter.ViewHolder>(context) {

    companion object {
        val TYPE_AREA = 1
        val TYPE_INTENT = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_flavour_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When getData returns null the row is left as it was bound before, with no new click
        // handler.
        val bean = getData(position)
        bean?.let { data ->
            holder.itemView.setOnClickListener {
                // Only state 1 is blocked, so an item in a state other than 0 or 1 looks greyed
                // out but still reports taps.
                if (data.mSubjectState == 1) {
                    ToastUtils.showToast("类型未开放")
                } else {
                    onItemClickListener?.onItemClick(position)
                }

            }
            if (data.mSubjectState == 0) {
                holder.itemView.findViewById<TextView>(R.id.tv_content).isSelected = data.mIsChecked
                holder.itemView.findViewById<TextView>(R.id.tv_content).text = data.mName
                holder.itemView.findViewById<TextView>(R.id.tv_content).setTextColor(
                    CommonUtils.getColor(if (data.mIsChecked) R.color.GreenP_zhibo else R.color.textColorLieDay)
                )
            } else {
                // Forces the chip enabled and unselected so a recycled row does not keep a checked
                // look from an earlier state-0 item.
                holder.itemView.findViewById<TextView>(R.id.tv_content).isEnabled = true
                holder.itemView.findViewById<TextView>(R.id.tv_content).isSelected = false
                holder.itemView.findViewById<TextView>(R.id.tv_content).text = data.mName
                holder.itemView.findViewById<TextView>(R.id.tv_content).setTextColor(CommonUtils.getColor(R.color.textColorBD))
            }

        }
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
