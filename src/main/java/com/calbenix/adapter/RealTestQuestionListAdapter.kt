/*
 * Lists small questions, numbering them by position and showing content from
 * NoHtmls.getNoHTMLString. Only the submit button forwards the position to the base adapter's
 * onItemClickListener; tapping elsewhere in the row does nothing. Data comes from getData in
 * BaseRecyclerViewAdapter.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.databinding.ItemQuestionListBinding
import com.calbenix.model.PaperMainBean
import com.calbenix.utils.NoHtmls

class RealTestQuestionListAdapter(context: Context?) :
    BaseRecyclerViewAdapter<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean, RealTestQuestionListAdapter.ViewHolder>(context) {

    /**
     * Overwritten on every inflate and holds only the last created binding; binds go through each
     * holder's own binding instead.
     */
    private lateinit var binding: ItemQuestionListBinding

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        // The displayed number is one-based, so position 0 shows 1 and position 4 shows 5.
        holder.binding.tvQuestionNumber.text = (position + 1).toString()
        holder.binding.rtQuestionContent.text =NoHtmls.getNoHTMLString(data.smallMainQuestionContent,-1)
        // The click handler sits on btnSubmit, not itemView, so only the button reports the
        // captured position.
        holder.binding.btnSubmit.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemQuestionListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        var binding: ItemQuestionListBinding

        constructor(binding: ItemQuestionListBinding) : super(binding.root) {
            this.binding = binding
        }
    }
}
