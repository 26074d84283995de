/*
 * Renders interview question items as numbered rows that show the question text with HTML stripped
 * and an optional paper name. Each bind pads the row number and picks a line limit from the raw
 * content. Done questions get a lighter colour. Taps on both the text and the whole row go to
 * onItemClickListener with the same position.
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
import com.calbenix.model.InterviewTestListBean
import com.calbenix.utils.NoHtmls

class InterviewTestListAdapter(context: Context) :
    BaseRecyclerViewAdapter<InterviewTestListBean.ListBeanX.ListBean, InterviewTestListAdapter.ViewHolder>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_interview_test_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getData(position)
        item.apply {
            holder.tv_paper_question_content.text = NoHtmls.getNoHTMLString(
                item.smallMainQuestionContent,
                -1
            )
        }

        // Pad single-digit numbers with a leading zero
        if (position < 9) {
            // Positions 0 to 8 become 01 to 09. Position 9 falls to the else branch and shows 10.
            holder.number_txt.text = "0" + (position + 1)
        } else {
            holder.number_txt.text = (position + 1).toString()
        }

        val content = item.smallMainQuestionContent
        // The check runs on the raw content, not the stripped text. Any content containing the
        // substring img gets unlimited lines, and everything else is capped at four.
        if(content.contains("img")){
            holder.tv_paper_question_content.setMaxLines(Int.MAX_VALUE)
        }else{
            holder.tv_paper_question_content.setMaxLines(4)
        }

        if (item.paperName.isNullOrBlank()) {
            holder.tv_paper_name.visibility = View.GONE
        } else {
            holder.tv_paper_name.visibility = View.VISIBLE
            holder.tv_paper_name.text = item.paperName
        }

        // Only a doneQst value of exactly 1 uses TextLite. Any other value, including 0, uses
        // TextPlus.
        if (item.doneQst == 1) {
            holder.tv_paper_question_content.setTextColor(context.resources.getColor(R.color.TextLite))
        } else {
            holder.tv_paper_question_content.setTextColor(context.resources.getColor(R.color.TextPlus))
        }


        // The text view gets its own listener alongside the row's, so a tap on the text still
        // reports this position.
        holder.tv_paper_question_content.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }

        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position)

        }


    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_paper_question_content: TextView = itemView.findViewById(R.id.tv_paper_question_content)
        val tv_paper_name: TextView = itemView.findViewById(R.id.tv_paper_name)
        val number_txt: TextView = itemView.findViewById(R.id.number_txt)
    }
}
