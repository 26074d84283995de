/*
 * Displays a list of strings as tappable rows, one row per position, on top of the project's
 * generic RecyclerView adapter base. Rows are inflated from item_hot_word. Binding fills in the
 * text, hides the divider under the final row, and passes taps to the shared onItemClickListener
 * along with the bound position.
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

class HotWordAdapter(context: Context) :
    BaseRecyclerViewAdapter<String, HotWordAdapter.ViewHolder>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_hot_word, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getData(position)
        item?.apply {
            holder.mTvContent.text = item
        }
        // The divider is hidden on the last row only. With 5 items, position 4 gets INVISIBLE. The
        // else branch restores VISIBLE on recycled views that were once the last row.
        if (position == itemCount - 1) {
            holder.mIvLine.visibility = View.INVISIBLE
        } else {
            holder.mIvLine.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvContent: TextView = itemView.findViewById(R.id.tv_hot_word)
        val mIvLine: View = itemView.findViewById(R.id.iv_divide_line)
    }
}
