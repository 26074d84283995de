/*
 * Binds each list item model into one row: it loads the cover picture with Glide and fills the
 * name and introduction text. It also forwards row taps to the listener given to
 * setOnItemClickListener. onCreateViewHolder inflates a row and wraps its binding in a ViewHolder,
 * and onBindViewHolder writes the data into that holder's own binding.
 */
package com.calbenix.interview.accurateprogress.itemview

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemAccurateJileiBinding
import com.calbenix.model.AccurateProgressJiLeiListItemModel
import android.view.LayoutInflater

class AccurateJiLeiListAdapter(context: Context) :
    BaseRecyclerViewAdapter<AccurateProgressJiLeiListItemModel,
            AccurateJiLeiListAdapter.ViewHolder>(context) {
    private var binding: ItemAccurateJileiBinding? = null

    private var mListener: OnRecyclerViewItemClickListener? = null

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener) {
        this.mListener = listener
    }

    /**
     * The cover URL is used as is when accumulatePic starts with "http". Otherwise the fixed host
     * prefix is put in front of the trimmed value, so " /a.png" becomes prefix + "/a.png". The
     * placeholder is bg01 when the picture is non-empty and bg02 when it is null or empty.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getData(position)
        model.accumulatePic.let {
            if (!it.isNullOrEmpty()) {
                Glide.with(context).load(
                    if (it.startsWith("http")) it else {
                        "https://static.courses.example" + it.trim()
                    }
                ).dontAnimate().placeholder(R.mipmap.index_wangkelist_bg01)
                    .into(holder.binding.recentCourseCoverImg)
            } else {
                Glide.with(context).load(
                    "https://static.courses.example" + it.orEmpty().trim()
                ).dontAnimate().placeholder(R.mipmap.index_wangkelist_bg02)
                    .into(holder.binding.recentCourseCoverImg)
            }
        }

        holder.binding.tvName.text = model.accumulateName
        holder.binding.tvInfo.text = model.accumulateIntroduction

        // The listener is set again on every bind, so a tap reports the model and position from
        // the latest bind of this row. mListener is read at tap time, so a listener set after
        // binding still receives taps.
        holder.itemView.setOnClickListener {
            mListener?.onItemClick(model, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The field keeps only the most recently created holder's binding.
        binding = ItemAccurateJileiBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding!!)
    }

    /**
     * Row tap callback. It gets the bound model and the position the row was bound at.
     */
    interface OnRecyclerViewItemClickListener {
        fun onItemClick(model: AccurateProgressJiLeiListItemModel, position: Int)
    }

    inner class ViewHolder(var binding: ItemAccurateJileiBinding) :
        RecyclerView.ViewHolder(binding.root)
}
