/*
 * Lists test papers by name and can tint the part of each name that matches the saved search
 * keyword. When isFromSearch is true, each bind reads the keyword from SpUtils, finds its first
 * occurrence in the name and colors that range. Otherwise, or when there is no match, the plain
 * name is shown. Taps report the bound position to the base adapter's listener.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.model.RealTestPaperBean
import com.calbenix.store.SpUtils

/**
 * isFromSearch defaults to false, so highlighting stays off unless the caller asks for it.
 */
class SearchPaperAdapter (context: Context, private val isFromSearch:Boolean=false):BaseRecyclerViewAdapter<RealTestPaperBean.PageInfoBean.ListBean, SearchPaperAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_search_paper_list,parent,false)
        return ViewHolder(itemView)
    }
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val data=getData(position)
        if (isFromSearch){
            val searchKeyWord = SpUtils.getSearchKeyWord()
            val paperMainName = data.paperMainName
            // Only the first match is colored: with the name "ABCDBC" and the keyword "BC",
            // indexOf is 1 and the span covers indices 1 up to 3, exclusive.
            val indexOf=paperMainName.indexOf(searchKeyWord)
            // The empty check matters because indexOf of an empty string is 0, which would pass
            // the first test.
            if (indexOf >= 0 && !TextUtils.isEmpty(searchKeyWord)) {
                val mWordToSpan = SpannableString(data.paperMainName)
                mWordToSpan.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.GreenP_zhibo)),
                    indexOf	,
                    indexOf + searchKeyWord.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.tv_paper_name.text = mWordToSpan
            } else {
                holder.tv_paper_name.text = data.paperMainName
            }
        }else{
            holder.tv_paper_name.text = data.paperMainName
        }

        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position)
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val tv_paper_name:TextView=itemView.findViewById(R.id.tv_paper_name)
    }

}
