/*
 * Renders a list of real test paper entries into rows built from ItemRealTestPaperListBinding,
 * with the base adapter supplying each item through getData and holding the click listener. Each
 * bind writes the paper name, a completion count and the visibility of a done marker, then reports
 * a tap with the bound position.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.databinding.ItemRealTestPaperListBinding
import com.calbenix.model.RealTestPaperBean

class SLRealTestPaperListAdapter(context: Context) :
    BaseRecyclerViewAdapter<RealTestPaperBean.PageInfoBean.ListBean, SLRealTestPaperListAdapter.ViewHolder>(
        context
    ) {

    /**
     * Reassigned on every onCreateViewHolder call; onBindViewHolder reads the holder's own binding
     * instead of this field.
     */
    private lateinit var  binding:ItemRealTestPaperListBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding= ItemRealTestPaperListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = getData(position)
        holder.binding.tvPaperName.text = data.paperMainName
        // Visibility is set on every bind so a recycled row never keeps a state left by an earlier
        // item.
        holder.binding.tvPaperAi.visibility = View.GONE
        holder.binding.tvFinishNum.visibility = View.VISIBLE
        holder.itemView.setOnClickListener{
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position)
            }
        }

        // An empty or null count shows zero; otherwise the raw string gets the same suffix, so
        // "12" becomes "12人完成".
        if (TextUtils.isEmpty(data.howManyPersonDone) || data.howManyPersonDone == null) {
            holder.binding.tvFinishNum.text = "0人完成"
        } else {
            holder.binding.tvFinishNum.text =
                data.howManyPersonDone + "人完成"
        }
        // Only the exact string "3" reveals the done marker; any other value, null included, hides
        // it.
        if (data.userIsDone == "3" && data.userIsDone != null) {
            holder.binding.tvUserIsDone.visibility = View.VISIBLE
        } else {
            holder.binding.tvUserIsDone.visibility = View.GONE
        }
    }

    inner class ViewHolder(var binding: ItemRealTestPaperListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
