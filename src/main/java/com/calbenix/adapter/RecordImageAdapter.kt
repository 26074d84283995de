/*
 * Loads each URL of the given list into an image row with Glide. A tap looks up the row's current
 * position and passes it, with its URL, to the optional lambda listener.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calbenix.interview.databinding.ItemImageRecordBinding

/**
 * The answer pictures of a corrected answer, loaded from their URLs. A tap reports the position
 * and URL.
 */
class RecordImageAdapter(private val context: Context, private val mImages: List<String>) :
    RecyclerView.Adapter<RecordImageAdapter.ViewHolder>() {

    /**
     * Null until setOnItemClickListener is called; taps are ignored until then.
     */
    private var mOnItemClickListener: ((position: Int, url: String) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int, url: String) -> Unit) {
        mOnItemClickListener = listener
    }

    inner class ViewHolder(val binding: ItemImageRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = mImages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemImageRecordBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = mImages[position]
        Glide.with(context).load(url).into(holder.binding.ivImg)
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            // A tap while the row has no adapter position is dropped, not reported as -1.
            if (index != RecyclerView.NO_POSITION) mOnItemClickListener?.invoke(index, mImages[index])
        }
    }
}
