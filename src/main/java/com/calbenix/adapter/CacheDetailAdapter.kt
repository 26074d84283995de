/*
 * Lists cached download entries, each showing a title, a formatted file size and a delete icon.
 * onBindViewHolder chooses the title from whichever CacheListBean fields are filled in. Taps on
 * the row and on the delete icon go to mOnItemClickListener as the adapter position, so the
 * listener has to resolve the entry from the adapter's data itself.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.databinding.ItemCacheDetailBinding
import com.calbenix.model.CacheListBean
import com.calbenix.utils.StringUtil

class CacheDetailAdapter(context: Context) : BaseRecyclerViewAdapter<CacheListBean, CacheDetailAdapter.ViewHolder>(context) {
    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onDeleteClick(position: Int)
    }

    var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Overwritten by every onCreateViewHolder call; rows are bound through holder.binding, not
     * this field.
     */
    private lateinit var binding: ItemCacheDetailBinding


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var currentData = getData(position)

        // Branches are tried in order. When both indexes differ from -1, parent 2 and chapter 5
        // give "第2章 第5节 " plus the cache name.
        holder.binding.tvChapterName.text = when {
            currentData.mParentIndex != -1 && currentData.mChapterIndex != -1 -> "第" + currentData.mParentIndex + "章 第" + currentData.mChapterIndex + "节 " + currentData.mCacheName
            // For any other parent name, the literal string "null" counts as no parent and only
            // the cache name is shown. The two listed names fall through to the else branch, which
            // shows only the cache name after a leading space.
            currentData.mParentName != "妖打卡" && currentData.mParentName != "直播回放" -> if(currentData.mParentName.equals("null")) currentData.mCacheName else currentData.mParentName + " " + currentData.mCacheName
            else -> " " + currentData.mCacheName
        }

        // The delete icon is shown only for entries whose mIsChecked is true, so deletion is
        // offered only for those rows.
        if (currentData.mIsChecked) {
            holder.binding.ivDeleteDownload.visibility = View.VISIBLE
        } else {
            holder.binding.ivDeleteDownload.visibility = View.GONE
        }
        holder.binding.tvFileSize.text = StringUtil.FormatFileSize(currentData.mFileSize)

        // Both handlers capture the position passed to this bind, not the item itself.
        holder.binding.ivDeleteDownload.setOnClickListener {
            mOnItemClickListener?.onDeleteClick(position)
        }

        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemCacheDetailBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ItemCacheDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: ItemCacheDetailBinding

        init {
            this.binding = binding
        }
    }
}
