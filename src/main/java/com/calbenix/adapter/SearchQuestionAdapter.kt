/*
 * Lists question search results. Each row renders the question content through
 * TestUtils.convertExamRichSearchText, passing the keyword saved in SpUtils and the question's
 * smallMainType, and shows a source line built from the first paper the question comes from. Both
 * the whole row and the rich-text content view send the bound position to the base adapter's
 * listener.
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
import com.calbenix.model.SearchQuestionBean
import com.calbenix.store.SpUtils
import com.calbenix.utils.TestUtils
import com.calbenix.view.richtext.RichText

class SearchQuestionAdapter(context: Context,private var mCurrentKey:String=""):BaseRecyclerViewAdapter<SearchQuestionBean.PageInfoBean.ListBean, SearchQuestionAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_search_question,parent,false)
        return ViewHolder(itemView)
    }
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val data=getData(position)

        TestUtils.convertExamRichSearchText(
            holder.tv_content,
            data.smallMainQuestionContent,
            SpUtils.getSearchKeyWord(),
            data.smallMainType
        )
        // The source falls back to the unknown label when the list is null, is empty, or its first
        // entry has no paper name. Only entry 0 is ever shown, so a question from three papers
        // still names just one.
        if (data != null && data.examV2SmallQuestionFromList != null
            && data.examV2SmallQuestionFromList.size > 0 && data.examV2SmallQuestionFromList.get(0)
                .paperMainName != null
        ) {
            holder.tv_source.text =
                "来源：" + data.examV2SmallQuestionFromList.get(0).paperMainName
        } else {
            holder.tv_source.text = "来源：未知"
        }

        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position)
            }
        }

        // The content view gets its own listener with the same callback, so a tap on it reports
        // the same position as a tap elsewhere on the row.
        holder.tv_content.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position)
            }
        }

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val tv_content:RichText=itemView.findViewById(R.id.tv_content)
        val tv_source:TextView=itemView.findViewById(R.id.tv_source)
    }

}
