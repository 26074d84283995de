/*
 * Fills each row of a cached-downloads list from a CacheListBean with the course name, a type
 * logo, the downloaded lesson count and the total file size. The logo depends only on mType, which
 * is fixed when the adapter is created.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.interview.R
import com.calbenix.model.CacheListBean
import com.calbenix.utils.StringUtil

class CourseDownloadResultAdapter(context: Context, val mType: Int) : BaseQuickAdapter<CacheListBean, BaseViewHolder>(R.layout.item_course_download_result) {

    override fun convert(holder: BaseViewHolder, item: CacheListBean) {
        holder.itemView.findViewById<TextView>(R.id.tv_name).setText(item.mCourseName)
        // mType is the same for every row of one adapter, so a logo hidden with GONE never has to
        // be made visible again. Type 0 shows the video icon, type 2 the PDF icon, and any other
        // type hides the logo.
        when (mType) {
            0 -> holder.itemView.findViewById<ImageView>(R.id.iv_logo).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_type_video_dowmload))
            1 -> holder.itemView.findViewById<ImageView>(R.id.iv_logo).setVisibility(View.GONE)
            2 -> holder.itemView.findViewById<ImageView>(R.id.iv_logo).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_type_pdf_dowmload))
            else -> holder.itemView.findViewById<ImageView>(R.id.iv_logo).setVisibility(View.GONE)
        }

        // For an mChapterCount of 3, the text reads 已下载3节课.
        holder.itemView.findViewById<TextView>(R.id.tv_download_count).setText("已下载" + item.mChapterCount + "节课")
        holder.itemView.findViewById<TextView>(R.id.tv_file_size).setText(StringUtil.FormatFileSize(item.mFileSize))
    }
}
