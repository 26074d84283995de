/*
 * Shows one option row of a question in the whole-paper review screen. Each row is coloured by
 * comparing its option letter with the correct-answer and user-answer strings given to the
 * constructor. onCreateViewHolder inflates a row binding, and ViewHolder records that row's
 * original frame background. onBindViewHolder then applies one of three styles: correct, wrongly
 * chosen, or neutral. The neutral style puts that saved frame back so a recycled row loses any
 * earlier colouring.
 */
package com.calbenix.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemTestLookParserOptionBinding
import com.calbenix.model.PaperMainBean
import com.calbenix.store.SpUtils
import com.calbenix.utils.TestUtils

/**
 * Description: 整卷查看-选项列表展示
 */
class TestLookParserOptionAdapter(context: Context, private val correctAnswer: String?,
                                  private val userAnswer: String?,
                                  private val smallMainType: Int)
    : BaseRecyclerViewAdapter<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.SmallQuestionOptionListBean, TestLookParserOptionAdapter.ViewHolder>(context) {

    /**
     * Holds the binding from the most recent inflate only; binding work uses holder.binding, which
     * stays tied to its own row.
     */
    private lateinit var binding: ItemTestLookParserOptionBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemTestLookParserOptionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        holder.binding.tvOption.text = data.smallOptionName
        // Text size follows the stored test-size setting: 0 uses x20, 1 uses x30, and any other
        // value, including out-of-range ones, uses x40.
        when (SpUtils.getTestSize()) {
            0 -> holder.binding.tvOptionContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.x20))
            1 -> holder.binding.tvOptionContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.x30))
            else -> holder.binding.tvOptionContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.x40))
        }
        TestUtils.convertExamRichText(holder.binding.tvOptionContent, data.smallOptionContent)

        // The match is a case-insensitive substring test, so correctAnswer "AC" marks both an "a"
        // and a "C" option correct; a null correctAnswer becomes empty and matches nothing.
        if (correctAnswer.orEmpty().contains(data.smallOptionName, true)) { // 选项正确

            // smallMainType values 1 and 3 share one frame drawable and 2 and 4 share another; any
            // other value leaves the frame as it is.
            when (smallMainType) {
                1 -> {
                    holder.binding.flOption.setBackgroundResource(R.drawable.shape_answer_sheet_item_correct)
                }
                2 -> {
                    holder.binding.flOption.setBackgroundResource(R.drawable.shape_test_nosingle_option_checked)
                }
                3 -> {
                    holder.binding.flOption.setBackgroundResource(R.drawable.shape_answer_sheet_item_correct)
                }
                4 -> {
                    holder.binding.flOption.setBackgroundResource(R.drawable.shape_test_nosingle_option_checked)
                }
            }
            // The letter is blanked so the right icon shows in its place, and the option content
            // turns green.
            holder.binding.tvOption.text = ""
            holder.binding.ivIcon.setImageResource(R.mipmap.icon_right)
            holder.binding.tvOptionContent.setTextColor(context.resources.getColor(R.color.GreenLite))
        } else {
            // A null userAnswer falls through to the run block below, which draws the neutral
            // style; otherwise this substring test is case-sensitive, unlike the correct-answer
            // test.
            userAnswer?.let { answer ->
                if (answer.contains(data.smallOptionName)) { // 用户选项选中

                    // For types 1 and 3 the error shape goes on the letter view, while for 2 and 4
                    // it goes on the whole frame.
                    when (smallMainType) {
                        1 -> {
                            holder.binding.tvOption.setBackgroundResource(R.drawable.shape_answer_sheet_item_error)
                        }
                        2 -> {
                            holder.binding.flOption.setBackgroundResource(R.drawable.shape_answer_sheet_item_nosin_error)
                        }
                        3 -> {
                            holder.binding.tvOption.setBackgroundResource(R.drawable.shape_answer_sheet_item_error)
                        }
                        4 -> {
                            holder.binding.flOption.setBackgroundResource(R.drawable.shape_answer_sheet_item_nosin_error)
                        }
                    }
                    holder.binding.tvOption.text = ""
                    holder.binding.ivIcon.setImageResource(R.mipmap.icon_error)
                    holder.binding.tvOptionContent.setTextColor(context.resources.getColor(R.color.RedLite))
                } else { // 未选中
                    // Views are recycled, so the unselected style resets the frame, the letter, its
                    // colours and the icon that a right or wrong row may have left behind.
                    holder.binding.flOption.background = holder.defaultFrame
                    holder.binding.tvOption.setBackgroundResource(R.drawable.shape_answer_sheet_item_undo)
                    holder.binding.tvOption.setTextColor(context.resources.getColor(R.color.TextLite))
                    holder.binding.tvOption.text = data.smallOptionName
                    holder.binding.ivIcon.setImageResource(android.R.color.transparent)
                    holder.binding.tvOptionContent.setTextColor(context.resources.getColor(R.color.TextNormal))
                }
            } ?: kotlin.run {
                // Same neutral reset as the unselected branch above, used when no user answer
                // exists.
                holder.binding.flOption.background = holder.defaultFrame
                holder.binding.tvOption.setBackgroundResource(R.drawable.shape_answer_sheet_item_undo)
                holder.binding.tvOption.setTextColor(context.resources.getColor(R.color.TextLite))
                holder.binding.tvOption.text = data.smallOptionName
                holder.binding.ivIcon.setImageResource(android.R.color.transparent)
                holder.binding.tvOptionContent.setTextColor(context.resources.getColor(R.color.TextNormal))
            }
        }
    }

    /**
     * defaultFrame is read once, when the holder is built and before any bind changes the frame,
     * so it keeps the layout's own background for resets.
     */
    inner class ViewHolder(var binding: ItemTestLookParserOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        val defaultFrame = binding.flOption.background
    }
}
