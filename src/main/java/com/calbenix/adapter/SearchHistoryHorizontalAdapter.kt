/*
 * Follows the same flow as a vertical history list but inflates
 * R.layout.item_search_horizational_history: each row shows one search history string from
 * getData, and a tap passes the bound position to onItemClickListener.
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

class SearchHistoryHorizontalAdapter(context: Context) : BaseRecyclerViewAdapter<String, SearchHistoryHorizontalAdapter.ViewHolder>(context) {




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_search_horizational_history,parent,false)
        return ViewHolder(itemView)
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        /**
         * Reuses the id tv_search_history, so this horizontal layout must contain a TextView with
         * that id.
         */
        holder.itemView.findViewById<TextView>(R.id.tv_search_history).text=getData(position)
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }
    }




}
