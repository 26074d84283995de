/*
 * Binds playback records to rows that show the room id and creation time. A tap on a row passes
 * that row's record to the optional ItemClickListener, and with no listener assigned the tap does
 * nothing.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.databinding.ItemTrainRoomPlaybackListBinding
import com.calbenix.model.DuiLianDiamondPlayBackModel

class TrainingRoomPlaybackListAdapter(context: Context)
    : BaseRecyclerViewAdapter<DuiLianDiamondPlayBackModel, TrainingRoomPlaybackListAdapter.ViewHolder>(context) {
    /**
     * Overwritten on each onCreateViewHolder, so only the newest row's binding is kept here;
     * binding is done through holder.binding.
     */
    private lateinit var binding: ItemTrainRoomPlaybackListBinding
    var mOnConfirmSignClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemTrainRoomPlaybackListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        holder.binding.tvPlaybackName.text=data.roomId
        holder.binding.timeTxt.text=data.createTime
        // The lambda captures the record fetched for this bind, so rebinding a recycled holder
        // replaces it with the new row's record.
        holder.itemView.setOnClickListener {
              mOnConfirmSignClickListener?.onItemClick(data)
        }
    }

    inner class ViewHolder(var binding: ItemTrainRoomPlaybackListBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemClickListener{
        fun onItemClick(item: DuiLianDiamondPlayBackModel)
    }
}
