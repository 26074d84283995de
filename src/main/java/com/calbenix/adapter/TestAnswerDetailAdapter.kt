/*
 * Fills one answer-sheet grid. Each cell shows a question number, a background that tells its
 * state, and an icon when the question carries a flag. isExam chooses between two styling schemes:
 * answered versus not answered for mock exams, or unanswered, subjective, correct and wrong
 * otherwise. isError chooses which index is shown as the number. Taps go to the listener set
 * through setOnAnswerSheetItemClickListener, which the sheet adapter uses to pass them up.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.model.TestAnswerDetailBean

class TestAnswerDetailAdapter(
    context: Context,
    private val isExam: Boolean,
    private val isError: Boolean
) : BaseRecyclerViewAdapter<TestAnswerDetailBean, TestAnswerDetailAdapter.ViewHolder>(
    context
) {
    /**
     * Stays null until setOnAnswerSheetItemClickListener is called; until then, cell taps are
     * ignored.
     */
    private var mOnAnswerSheetItemClickListener: OnAnswerSheetItemClickListener? = null

    interface OnAnswerSheetItemClickListener {
        fun onAnswerSheetItemClick(bean: TestAnswerDetailBean)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val testAnswerDetailBean = getData(position)
        if (testAnswerDetailBean != null) {
            // Numbers are one-based: with isError set, an mErrorIndex of 0 shows 1; otherwise
            // mQuestionIndex is used the same way.
            holder.tv_answer_detail.text =
                ((if (isError) testAnswerDetailBean.mErrorIndex else testAnswerDetailBean.mQuestionIndex) + 1).toString()
            if (isExam) {
                //模考：按是否已作答区分样式
                if (testAnswerDetailBean.mAnswerList.isEmpty()) {
                    holder.tv_answer_detail.setBackgroundResource(R.drawable.shape_answer_sheet_item_undo)
                    holder.tv_answer_detail.setTextColor(context.resources.getColor(R.color.TextLite))
                } else {
                    holder.tv_answer_detail.setBackgroundResource(R.drawable.shape_answer_sheet_item_done)
                    holder.tv_answer_detail.setTextColor(
                        context.applicationContext.resources.getColor(
                            R.color.White
                        )
                    )
                }
            } else {
                //答题和纠错答题卡：按未作答、主观题、答对、答错区分样式
                if (testAnswerDetailBean.getAnswerStr().isBlank()) {
                    holder.tv_answer_detail.setBackgroundResource(R.drawable.shape_answer_sheet_item_undo)
                    holder.tv_answer_detail.setTextColor(
                        context.applicationContext.resources.getColor(
                            R.color.TextLite
                        )
                    )
                } else {
                    // mType 0 gets the subjective style without checking mIsCorrect; any other
                    // type is styled by mIsCorrect.
                    if (testAnswerDetailBean.mType == 0) {
                        holder.tv_answer_detail.setBackgroundResource(R.drawable.shape_answer_sheet_item_subjective)
                    } else {
                        if (testAnswerDetailBean.mIsCorrect) {
                            holder.tv_answer_detail.setBackgroundResource(R.drawable.shape_answer_sheet_item_correct)
                        } else {
                            holder.tv_answer_detail.setBackgroundResource(R.drawable.shape_answer_sheet_item_error)
                        }
                    }
                    holder.tv_answer_detail.setTextColor(
                        context.applicationContext.resources.getColor(
                            R.color.White
                        )
                    )
                }
            }
            // Visibility is set in both directions because holders are recycled and could
            // otherwise keep the icon from an earlier item.
            if (testAnswerDetailBean.mHasQuestion) {
                holder.tv_has_question.visibility = View.VISIBLE
            } else {
                holder.tv_has_question.visibility = View.GONE
            }
            // The listener is read when the tap happens, so a listener set after binding still
            // receives it. The item is fetched again by the bound position.
            holder.itemView.setOnClickListener {
                if (mOnAnswerSheetItemClickListener != null) {
                    mOnAnswerSheetItemClickListener!!.onAnswerSheetItemClick(
                        getData(position)
                    )
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view =
            layoutInflater.inflate(R.layout.item_test_answer_detail, parent, false)
        return ViewHolder(view)
    }

    fun setOnAnswerSheetItemClickListener(onAnswerSheetItemClickListener: OnAnswerSheetItemClickListener) {
        this.mOnAnswerSheetItemClickListener = onAnswerSheetItemClickListener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_answer_detail: TextView = itemView.findViewById(R.id.tv_answer_detail)
        val tv_has_question: ImageView = itemView.findViewById(R.id.tv_has_question)
    }


}
