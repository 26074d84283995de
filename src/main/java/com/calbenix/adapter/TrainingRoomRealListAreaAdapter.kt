/*
 * Lists test areas by name and hands the tapped area's bean to ItemClickListener. The null-safe
 * call means taps are ignored until a listener is assigned.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.databinding.ItemTrainRealAreaListBinding
import com.calbenix.model.RealTestAreaBean

class TrainingRoomRealListAreaAdapter(context: Context)
    : BaseRecyclerViewAdapter<RealTestAreaBean, TrainingRoomRealListAreaAdapter.ViewHolder>(context) {
    /**
     * Replaced whenever a row is inflated; onBindViewHolder works through each holder's own
     * binding.
     */
    private lateinit var binding: ItemTrainRealAreaListBinding
    var mOnConfirmSignClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemTrainRealAreaListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        holder.binding.tvPlaybackName.text=data.areaName
        // Set on every bind, so the listener always receives the bean for the position this holder
        // currently shows.
        holder.itemView.setOnClickListener {
              mOnConfirmSignClickListener?.onItemClick(data)
        }
    }

    inner class ViewHolder(var binding: ItemTrainRealAreaListBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemClickListener{
        fun onItemClick(item: RealTestAreaBean)
    }
}
