/*
 * Shows search history strings one per row in R.layout.item_search_history and passes a tapped
 * row's position to the base adapter's onItemClickListener.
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

class SearchHistoryAdapter(context: Context) :
    BaseRecyclerViewAdapter<String, SearchHistoryAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View =
            LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        ) {
        /**
         * The text view is looked up on each bind rather than being cached in the holder.
         */
        holder.itemView.findViewById<TextView>(R.id.tv_search_history).text = getData(position)
        holder.itemView.setOnClickListener {
            // The position passed here is the one captured when the row was bound.
            onItemClickListener.onItemClick(position)
        }
    }


}
