/*
 * Shows question list items as rows with rich-text question content, a done marker, a completion
 * count and an optional paper name. onBindViewHolder renders the question through TestUtils and
 * resets every view on each bind, so recycled rows do not carry state over. Taps on the row and on
 * the question text both go to the base adapter's onItemClickListener with the bound position.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.model.InterviewTestListBean
import com.calbenix.utils.TestUtils
import com.calbenix.view.richtext.RichText

class CategoryTestSLAdapter(context: Context) : BaseRecyclerViewAdapter<InterviewTestListBean.ListBeanX.ListBean, CategoryTestSLAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_category_test_sl_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val listBean = getData(position)
        // A smallMainType of "0" uses the overload without a type; any other value is passed
        // along. A null questionView renders as an empty string.
        if (listBean.smallMainType == "0") {
            TestUtils.convertExamRichText(holder.tv_paper_question, listBean.questionView ?: "")
        } else {
            TestUtils.convertExamRichText(holder.tv_paper_question, listBean.questionView ?: "", listBean.smallMainType)
        }

        // Any non-zero doneQst, including a negative one, shows the marker.
        if (listBean.doneQst != 0) {
            holder.tv_jiao.visibility = View.VISIBLE
        } else {
            holder.tv_jiao.visibility = View.GONE
        }
        // A null or empty count shows "0人已完成"; a count of "12" shows "12人已完成".
        if (TextUtils.isEmpty(listBean.smallMainNumberOfExercises) || listBean.smallMainNumberOfExercises == null) {
            holder.tv_finish_num.setText("0人已完成")
        } else {
            holder.tv_finish_num.setText(listBean.smallMainNumberOfExercises + "人已完成")
        }

        // Content that contains "img" gets unlimited lines so images are not cut off; plain text
        // is limited to 4 lines. smallMainQuestionContent is used without a null check, so this
        // line needs it to be non-null.
        if (listBean.smallMainQuestionContent.contains("img")) {
            holder.tv_paper_question.setMaxLines(Int.MAX_VALUE)
        } else {
            holder.tv_paper_question.setMaxLines(4)
        }

        // Null or whitespace-only paper names hide the view; otherwise it is shown again, because
        // a recycled row may have hidden it.
        if (listBean.paperName == null || listBean.paperName.isBlank()) {
            holder.tv_name.visibility = View.GONE
        } else {
            holder.tv_name.visibility = View.VISIBLE
            holder.tv_name.setText(listBean.paperName)
        }


        // The question text gets the same listener as the row, so taps on it report the same
        // position.
        holder.tv_paper_question.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }

        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tv_paper_question: RichText
        val tv_jiao: TextView
        val tv_finish_num: TextView
        val tv_name: TextView

        init {
            tv_paper_question = itemView.findViewById(R.id.tv_paper_question)
            tv_jiao = itemView.findViewById(R.id.tv_jiao)
            tv_finish_num = itemView.findViewById(R.id.tv_finish_num)
            tv_name = itemView.findViewById(R.id.tv_name)
        }
    }
}
