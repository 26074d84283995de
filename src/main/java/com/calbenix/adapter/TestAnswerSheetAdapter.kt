/*
 * Lists answer-sheet sections. Each section has an optional type heading and a five-column grid of
 * question cells drawn by a nested TestAnswerDetailAdapter. isExam and isError are passed
 * unchanged to every nested adapter, and taps in any grid are forwarded to this adapter's own
 * listener. setAnswerDataAndQuestion copies per-question flags into the cell beans before handing
 * the list to setData, so the flags are in place before any row is bound.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.model.TestAnswerDetailBean
import com.calbenix.model.TestAnswerSheetBean
import com.calbenix.view.NoScrollRecyclerView

/**
 * 模考、练习的答题详情
 */
class TestAnswerSheetAdapter(
    context: Context,
    private val isExam: Boolean,
    private val isError: Boolean
) : BaseRecyclerViewAdapter<TestAnswerSheetBean, TestAnswerSheetAdapter.ViewHolder>(
    context
) {

    private var mOnAnswerSheetItemClickListener: OnAnswerSheetItemClickListener? = null

    interface OnAnswerSheetItemClickListener {
        fun onAnswerSheetItemClick(bean: TestAnswerDetailBean)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        if (data != null) {
            // An empty or null type hides the heading. Visibility is set in both directions
            // because holders are recycled.
            if (TextUtils.isEmpty(data.mType)) {
                holder.tv_question_type.visibility = View.GONE
            } else {
                holder.tv_question_type.visibility = View.VISIBLE
                holder.tv_question_type.text = data.mType
            }
            holder.tv_question_type.setTextColor(
                context.resources.getColor(
                    R.color.TextPlus
                )
            )


            // A new layout manager and a new nested adapter are created on every bind, so each
            // section's grid reflects that section's own mAnswers.
            holder.rv_answer_detail_item.layoutManager = GridLayoutManager(context, 5)
            holder.rv_answer_detail_item.isFocusableInTouchMode = false
            holder.rv_answer_detail_item.requestFocus()
            val testAnswerDetailAdapter =
                TestAnswerDetailAdapter(context, isExam, isError)
            testAnswerDetailAdapter.setData(data.mAnswers)
            testAnswerDetailAdapter.setOnAnswerSheetItemClickListener(object :
                TestAnswerDetailAdapter.OnAnswerSheetItemClickListener {
                // Reads the outer listener at tap time, so setting it after the sections are bound
                // still takes effect.
                override fun onAnswerSheetItemClick(bean: TestAnswerDetailBean) {
                    if (mOnAnswerSheetItemClickListener != null) {
                        mOnAnswerSheetItemClickListener!!.onAnswerSheetItemClick(bean)
                    }
                }
            })
            holder.rv_answer_detail_item.adapter = testAnswerDetailAdapter
            holder.iv_divide_line.setBackgroundResource(R.color.DivideLineGray)
        }
    }

    /**
     * Flags are looked up by each cell's mQuestionIndex. With answerQuestion [false, true], a cell
     * with index 1 gets true, while a cell with index 5 keeps its current value. An empty list,
     * which is the default, leaves every bean untouched. The beans in answerData are changed in
     * place.
     */
    fun setAnswerDataAndQuestion(answerData: List<TestAnswerSheetBean>, answerQuestion: List<Boolean> = ArrayList()) {
        if (answerQuestion.isNotEmpty()) {
            for (testAnswerSheetBean in answerData) {
                for (i in testAnswerSheetBean.mAnswers.indices) {
                    val answerDetailBean = testAnswerSheetBean.mAnswers[i]
                    if (answerQuestion.size > answerDetailBean.mQuestionIndex) {
                        answerDetailBean.mHasQuestion =
                            answerQuestion[answerDetailBean.mQuestionIndex]
                    }
                }
            }
        }

        setData(answerData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_test_answer, parent, false)
        return ViewHolder(view)
    }

    fun setOnAnswerSheetItemClickListener(onAnswerSheetItemClickListener: OnAnswerSheetItemClickListener) {
        this.mOnAnswerSheetItemClickListener = onAnswerSheetItemClickListener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_question_type: TextView = itemView.findViewById(R.id.tv_question_type)
        /**
         * The grid of question cells for this section is held inside a NoScrollRecyclerView within
         * the row.
         */
        val rv_answer_detail_item: NoScrollRecyclerView = itemView.findViewById(R.id.rv_answer_detail_item)
        val iv_divide_line: ImageView = itemView.findViewById(R.id.iv_divide_line)

    }
}
