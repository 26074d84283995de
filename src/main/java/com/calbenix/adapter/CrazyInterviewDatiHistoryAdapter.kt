/*
 * Binds interview practice history records to list rows. Each row shows the question content with
 * HTML stripped, a reformatted creation time, an answer-type label built from two codes, and a
 * question count. Records come from the base adapter by position. A tap on the watch view passes
 * that row's record to the OnWatchlickListener assigned at that moment, or does nothing when none
 * is set.
 */
package com.calbenix.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.databinding.ItemCrazyDatiHistoryBinding
import com.calbenix.model.CrazyTestHistoryModel
import com.calbenix.utils.NoHtmls

class CrazyInterviewDatiHistoryAdapter(context: Context) :
    BaseRecyclerViewAdapter<CrazyTestHistoryModel, CrazyInterviewDatiHistoryAdapter.ViewHolder>(context) {
    private lateinit var binding: ItemCrazyDatiHistoryBinding

    inner class ViewHolder(var binding: ItemCrazyDatiHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    var onWatchClickListener: OnWatchlickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemCrazyDatiHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getData(position)

        Log.d("aaaaaaaa", NoHtmls.getNoHTMLString(model.subjectContent,-1).toString())
        holder.binding.contentTxt.text = NoHtmls.getNoHTMLString(model.subjectContent,-1)
        // A time containing a space is read as date, then time: yyyy-MM-dd HH:mm:ss is shown as
        // yyyy年MM月dd日 HH:mm:ss. The date needs at least three hyphen-separated fields, or the
        // indexing throws. A time without a space is shown unchanged.
        if (model.createTime.contains(" ")) {
            val timeStamp = model.createTime.split(" ")[1]
            val data = model.createTime.split(" ")[0].split("-")
            holder.binding.createTimeTxt.text = data[0] + "年" + data[1] + "月" + data[2] + "日 $timeStamp"
        } else {
            holder.binding.createTimeTxt.text = model.createTime
        }
        val anserTypeName =
            when (model.exerciseMode) {
                1 -> {
                    "考官模式"
                }

                2 -> {
                    "对镜模式"
                }

                3 -> {
                    "语音模式"
                }

                else -> {
                    "未知"
                }
            }
        var answerName = ""
        // A second label is added only when subjectType is 2 and exerciseForm is 1 or 2; otherwise
        // answerName stays empty.
        if (model.subjectType == 2) {
            when (model.exerciseForm) {
                1 -> {
                    answerName = "题本模式"
                }

                2 -> {
                    answerName = "考官读题"
                }

                else -> {}
            }
        }
        // When both labels exist they are joined with a slash, mode label first; otherwise only
        // the mode label is shown.
        holder.binding.answerTypeTxt.text =
            if (answerName.isNotEmpty()) "$anserTypeName/${answerName}" else anserTypeName
        holder.binding.questionCountTxt.text = model.questionsAmount.toString()
        holder.binding.watchInfoTxt.setOnClickListener {
            onWatchClickListener?.onViewClick(model)
        }
    }


    interface OnWatchlickListener {
        fun onViewClick(item: CrazyTestHistoryModel)
    }
}
