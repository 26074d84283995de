/*
 * Shows a list of selectable comment labels. A label is styled as chosen when its mValue appears
 * in currentValues, and taps are reported through itemClicked. The adapter never writes to
 * currentValues, so a label's look changes only when that array's contents change elsewhere and
 * the rows are bound again.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.interview.R
import com.calbenix.model.TestModeBean

class TeacherCommentChooseAdapter(
    private val context : Context,
    private val currentValues: IntArray,
    ) :
    androidx.recyclerview.widget.RecyclerView.Adapter<TeacherCommentChooseAdapter.ChoosePracticeTypeHolder>() {
    /**
     * Null means an empty list: getItemCount returns 0 and no rows are bound.
     */
    var dataSource: ArrayList<TestModeBean>? = null
    /**
     * Optional; with no listener set, tapping a label does nothing.
     */
    var itemClicked: OnItemClicked? = null

    interface OnItemClicked {
        fun onItemClicked(itemBean: TestModeBean)
    }

    override fun onBindViewHolder(itemHolder: ChoosePracticeTypeHolder, position: Int) {
        val itemBean = dataSource?.get(position)
        if (itemBean != null) {
            itemHolder.mTvName.setText(itemBean.mName)
            // The membership test is a linear scan of currentValues, and a value listed twice has
            // the same effect as listing it once.
            if(currentValues.contains(itemBean.mValue)){
                itemHolder.mTvName.setTextColor(context.resources.getColor(R.color.ColorMain))
                itemHolder.mTvName.setBackgroundResource(R.mipmap.comment_label_choose)
            }else{
                itemHolder.mTvName.setTextColor(context.resources.getColor(R.color.TextLite))
                itemHolder.mTvName.setBackgroundResource(R.drawable.choose_comment_item_bg)
            }

            itemHolder.mTvName.setOnClickListener {
                itemClicked?.onItemClicked(itemBean)
            }
        }
    }

    inner class ChoosePracticeTypeHolder(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val mTvName: TextView = itemView.findViewById(R.id.tv_item_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ChoosePracticeTypeHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_choose_comment, parent, false)
        return ChoosePracticeTypeHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSource?.size ?: 0
    }

}
