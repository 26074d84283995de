/*
 * Shows the areaName of each RealTestYearBean in a public, mutable dataSource and reports taps
 * with the bean itself. The adapter sends no change notification, so callers that replace or edit
 * dataSource must notify it before the list reflects the change.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.interview.databinding.ItemTrainRealAreaListBinding
import com.calbenix.model.RealTestYearBean

class RealListYearAdapter(private val context: Context?) :
    RecyclerView.Adapter<RealListYearAdapter.ChooseCourseItemHolder>() {
    /**
     * Reassigned on every inflate and holds only the latest binding; each holder keeps its own
     * binding for binding rows.
     */
    private lateinit var binding: ItemTrainRealAreaListBinding
    var itemClicked: OnItemClicked? = null
    var dataSource: ArrayList<RealTestYearBean> = ArrayList()

    override fun onBindViewHolder(itemHolder: ChooseCourseItemHolder, position: Int) {
        val itemBean = dataSource[position]
        itemHolder.binding.tvPlaybackName.text = itemBean.areaName
        // The lambda captures the bean rather than the position. A tap reports the item bound at
        // that time, and a null itemClicked ignores it.
        itemHolder.itemView.setOnClickListener {
            if (itemClicked != null) {
                itemClicked!!.onItemClicked(itemBean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ChooseCourseItemHolder {
        binding = ItemTrainRealAreaListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ChooseCourseItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    interface OnItemClicked {
        fun onItemClicked(itemBean: RealTestYearBean)
    }

    inner class ChooseCourseItemHolder(var binding: ItemTrainRealAreaListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
