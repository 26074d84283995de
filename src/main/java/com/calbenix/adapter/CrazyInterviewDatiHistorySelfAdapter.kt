/*
 * Binds a user's own practice records to list rows, showing a reformatted creation time and an
 * answer-mode label but no content or question count. Records come from the base adapter by
 * position. The watch view forwards the bound record to the assigned OnWatchlickListener, if any.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.databinding.ItemCrazyDatiSelfHistoryBinding
import com.calbenix.model.CrazyTestInfoModel

class CrazyInterviewDatiHistorySelfAdapter(context: Context) :
    BaseRecyclerViewAdapter<CrazyTestInfoModel, CrazyInterviewDatiHistorySelfAdapter.ViewHolder>(
        context
    ) {
    private lateinit var binding: ItemCrazyDatiSelfHistoryBinding

    inner class ViewHolder(var binding: ItemCrazyDatiSelfHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    var onWatchClickListener: OnWatchlickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding =
            ItemCrazyDatiSelfHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getData(position)
        // A null or empty time is passed straight to the view. A non-empty time containing a space
        // is split into date and time and rendered like yyyy年MM月dd日 HH:mm:ss, which needs at least
        // three hyphen-separated date fields.
        if (model.createTime != null && model.createTime.length > 0) {
            if (model.createTime.contains(" ")) {
                val timeStamp = model.createTime.split(" ")[1]
                val data = model.createTime.split(" ")[0].split("-")
                holder.binding.createTimeTxt.text =
                    data[0] + "年" + data[1] + "月" + data[2] + "日 $timeStamp"
            } else {
                holder.binding.createTimeTxt.text = model.createTime
            }
        } else {
            holder.binding.createTimeTxt.text = model.createTime
        }

        // Mode codes 1, 2 and 3 each map to a fixed label; every other code falls back to the
        // unknown label.
        when (model.exerciseMode) {
            1 -> {
                holder.binding.answerTypeTxt.text = "考官模式"
            }

            2 -> {
                holder.binding.answerTypeTxt.text = "对镜模式"
            }

            3 -> {
                holder.binding.answerTypeTxt.text = "语音模式"
            }

            else -> {
                holder.binding.answerTypeTxt.text = "未知"
            }
        }


        holder.binding.watchInfoTxt.setOnClickListener {
            onWatchClickListener?.onViewClick(model)
        }

    }


    interface OnWatchlickListener {
        fun onViewClick(item: CrazyTestInfoModel)
    }
}
