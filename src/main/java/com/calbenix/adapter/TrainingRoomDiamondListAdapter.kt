/*
 * Shows purchasable diamond items in a RecyclerView with a single selection. selectedPosition
 * starts at the first row, and a tap on any row moves it there and asks the list to rebind both
 * the old and the new row. bind() then draws the chosen row with the selected drawable and orange
 * text, and getSelectData() reads the item at that index.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemTrainRoomDiamondListBinding
import com.calbenix.model.DuiLianDiamondModel

class TrainingRoomDiamondListAdapter(context: Context)
    : BaseRecyclerViewAdapter<DuiLianDiamondModel, TrainingRoomDiamondListAdapter.ViewHolder>(context) {
    /**
     * Reassigned on every onCreateViewHolder, so it points only at the most recently inflated row;
     * each holder draws through its own binding instead.
     */
    private lateinit var binding: ItemTrainRoomDiamondListBinding
    var mOnConfirmSignClickListener: OnConfirmSignClickListener? = null
    /**
     * Index into the adapter data; 0 makes the first item count as chosen before any tap.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemTrainRoomDiamondListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        // A row is drawn as selected only when its position equals selectedPosition, so at most
        // one row carries the highlight.
        holder.bind(data,position==selectedPosition)
        holder.itemView.setOnClickListener {
            // Move the selection and redraw both the old and the new item
            val oldSelectedPosition = selectedPosition
            selectedPosition = position
            // Both notifications are needed: without the first, the previously highlighted row
            // would keep its orange look until recycled; tapping the already selected row sends
            // both calls to the same position.
            notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    class ViewHolder(var binding: ItemTrainRoomDiamondListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DuiLianDiamondModel, isSelected: Boolean) {
            binding.priceShowTxt.text = data.goodsName
            binding.priceValueTxt.text = "\uFFE5${data.goodsPrice}"
            // Sets the view's selected state in addition to the explicit drawable and colour
            // changes below.
            itemView.isSelected = isSelected

            binding.diamondParentView.setBackgroundDrawable(if (isSelected)
                ContextCompat.getDrawable(itemView.context,
                    R.drawable.diamond_select)
            else
                ContextCompat.getDrawable(itemView.context,
                    R.drawable.diamond_default))

            // Each branch sets a colour, so a recycled holder never keeps the colours of the row
            // it showed before.
            binding.priceShowTxt.setTextColor(
                if (isSelected)
                    ContextCompat.getColor(itemView.context, R.color.ORANGE)
                else
                    ContextCompat.getColor(itemView.context, com.baijiayun.blive.R.color.black)
            )

            binding.priceValueTxt.setTextColor(
                if (isSelected)
                    ContextCompat.getColor(itemView.context, R.color.ORANGE)
                else
                    ContextCompat.getColor(itemView.context, R.color.color_999999)
            )


        }
    }

    /**
     * Returns the item under selectedPosition, which is the first item until a row is tapped.
     */
    fun getSelectData():DuiLianDiamondModel{
        return getAllData()[selectedPosition]
    }

    interface OnConfirmSignClickListener {
        fun onRechagreClick(item: DuiLianDiamondModel)
    }
}
