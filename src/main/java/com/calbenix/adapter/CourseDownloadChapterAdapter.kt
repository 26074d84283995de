/*
 * Lists course sections as RecyclerView rows grouped into chapters by parentId. Each row shows its
 * chapter header only when it is the first row of its chapter, and shows its section body only
 * while the chapter is open. Binding compares each row with its neighbours to choose header
 * visibility, margins and rounded corners, then works out a selection or download state and draws
 * the matching icon. Each ViewHolder owns a download listener that is attached to the bound bean's
 * DownloadInfo and redraws the holder's current bean on every callback. createVideoDownloadTask
 * acts on a section: it deletes, resumes or pauses an existing DownloadInfo, or requests a
 * download address over OkGo and passes it to the application's downloader and database
 * controller.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.woblog.android.downloader.callback.AbsDownloadListener
import cn.woblog.android.downloader.domain.DownloadInfo
import cn.woblog.android.downloader.exception.DownloadException
import com.baijiayun.download.DownloadTask
import com.comm.constant.ConstValue
import com.download.domain.MyBusinessInfLocal
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.application.InterviewApplication
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemCourseDownloadChapterBinding
import com.calbenix.model.CCDownloadBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.net.JsonCallback
import com.calbenix.utils.CCPlayerConfigUtil
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.NetworkUtils
import com.calbenix.view.download.DownloadPath
import java.io.File

/**
 * Each bean's state code drives its row: 0 unchosen, 1 chosen, 2 not downloadable, 3 downloaded, 4
 * in progress. refreshVideo sets these codes and the row click handler reads them.
 */
class CourseDownloadChapterAdapter(context: Context, var allDownLoadTask: List<DownloadTask>?) :
    BaseRecyclerViewAdapter<CourseDetailsBean.FKpointsBean.ChildKpointsBean, CourseDownloadChapterAdapter.ViewHolder>(context) {

    /**
     * Holds only the binding inflated most recently. Every bind reads the holder's own binding, so
     * this field is not the row being bound.
     */
    private lateinit var binding: ItemCourseDownloadChapterBinding

    /**
     * Writes the params back through layoutParams so the change takes effect. The default is the
     * shared item divider, and 0 joins the row to the previous row of the same chapter.
     */
    private fun setTopMargin(holder: ViewHolder, margin: Int = ConstValue.COMMON_ITEM_DIVIDER) {
        val params = holder.itemView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = margin
            holder.itemView.layoutParams = params
        }
    }

    /**
     * The last row of the list gets the divider below it and every other row gets 0, so the gap
     * between chapters comes only from the top margin.
     */
    private fun setBottomMargin(holder: ViewHolder, margin: Int = ConstValue.COMMON_ITEM_DIVIDER) {
        val params = holder.itemView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.bottomMargin = margin
            holder.itemView.layoutParams = params
        }
    }

    /**
     * The header's bottom corners are rounded only when the chapter is collapsed, because the
     * header is then the last visible part of the chapter card.
     */
    private fun setParentTitleCorner(holder: ViewHolder, showCorner: Boolean) {
        holder.binding.tvParentTitleBg.apply {
            setLeftBottomCornerEnable(showCorner)
            setRightBottomCornerEnable(showCorner)
        }
    }

    /**
     * The radius defaults to the x16 dimension. Passing 0 with the corners disabled keeps inner
     * rows square, so consecutive rows of one chapter read as one card.
     */
    private fun setChildContentCorner(holder: ViewHolder, showCorner: Boolean, radius: Float = context.resources.getDimension(R.dimen.x16)) {
        holder.binding.tvChildContentBg.apply {
            setCorner(radius)
            setLeftBottomCornerEnable(showCorner)
            setRightBottomCornerEnable(showCorner)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = getData(position)
        holder.mData = bean

        if (bean.isOpen) {
            holder.binding.ivChapterParentMarker.setImageResource(R.mipmap.arrow_gray_up)
        } else {
            holder.binding.ivChapterParentMarker.setImageResource(R.mipmap.arrow_gray_down)
        }
        // A row shows the chapter header only at position 0 or when the previous row has a
        // different parentId. With parentIds [A, A, B], rows 0 and 2 show headers, and row 1 gets
        // top margin 0 so it sits flush under row 0. If getData returns null for the previous row,
        // the rest of the bind is skipped.
        if (position > 0) {
            val preBean = getData(position - 1) ?: return
            if (preBean.parentId == bean.parentId) {
                setTopMargin(holder, 0)
                holder.binding.flParentTitleContainer.visibility = View.GONE
                changeChildItemVisibility(bean, holder)
            } else {
                setTopMargin(holder)
                setParentTitleCorner(holder, !bean.isOpen)
                holder.binding.flParentTitleContainer.visibility = View.VISIBLE
                changeChildItemVisibility(bean, holder)
            }
        } else {
            setTopMargin(holder)
            setParentTitleCorner(holder, !bean.isOpen)
            holder.binding.flParentTitleContainer.visibility = View.VISIBLE
            changeChildItemVisibility(bean, holder)
        }

        // Bottom corners are rounded on the last row overall and on any row whose next row belongs
        // to another chapter. With [A, A, B], rows 1 and 2 are rounded, while row 0 is square with
        // radius 0.
        if (position == itemCount - 1) {
            setBottomMargin(holder)
            setChildContentCorner(holder, true)
        } else {
            val nextBean = getData(position + 1) ?: return
            setBottomMargin(holder, 0)
            val isSameChapter = nextBean.parentId == bean.parentId
            setChildContentCorner(
                holder,
                !isSameChapter,
                if (isSameChapter) 0f else context.resources.getDimension(R.dimen.x16)
            )
        }

        // The listener uses the position captured at this bind. It flips isOpen on every row
        // sharing that chapter's parentId, then redraws them as one range that starts at the first
        // match. That range covers exactly the chapter's rows only when those rows are contiguous.
        holder.binding.flParentTitleContainer.setOnClickListener {
            var sameChapterItemPosition = -1
            var sameChapterItemCount = 0
            // For example, with parentIds [A, A, B, B, B] and a tap on row 2's header, indices 2,
            // 3 and 4 match. The first index is 2 and the count is 3, so notifyItemRangeChanged(2,
            // 3) rebinds those rows with new arrows, margins and body visibility.
            allData.forEachIndexed { index, t ->
                if (t.parentId == getData(position).parentId) {
                    if (sameChapterItemPosition == -1) {
                        sameChapterItemPosition = index
                    }
                    sameChapterItemCount += 1
                    t.isOpen = !t.isOpen
                }
            }
            if (sameChapterItemPosition != -1 && sameChapterItemCount != 0) {
                notifyItemRangeChanged(sameChapterItemPosition, sameChapterItemCount)
            }
        }

        holder.binding.tvChapterParentName.text = "第${bean.parentIndex}章 ${bean.parentName}"

        // Collapsed rows skip binding the section fields because their child container is GONE,
        // and clear any row click left from an earlier bind.
        if (!bean.isOpen) {
            holder.itemView.setOnClickListener(null)
            return
        }

        holder.binding.tvChapterChildNo.text = "第${bean.childIndex}节 "
        holder.binding.tvChapterChildName.text = bean.name

        // Only courseVideoType 1 shows the live time line. Every other type hides it, so a
        // recycled row does not keep an old time.
        val isLiveVideoCourse = bean.courseVideoType == 1
        if (isLiveVideoCourse) {
            holder.binding.llChapterChildTimeContainer.visibility = View.VISIBLE
            holder.binding.tvChapterChildTime.text = bean.liveTime
        } else {
            holder.binding.llChapterChildTimeContainer.visibility = View.GONE
        }
        // The DownloadInfo holds one listener, so this replaces the listener of any holder that
        // bound the bean before. The listener redraws the holder's mData at callback time, which
        // after recycling may be a different bean.
        if (bean.downloadInfo != null) {
            bean.downloadInfo.downloadListener = holder.mVideoDownLoadListener
        }
        //刷新课程状态
        holder.refreshVideo(bean)

        // Only states 0 and 1 toggle the choice. The rebind lets refreshVideo turn the new isCheck
        // into state 1 or 0 when the bean has no download model, and the item-click listener
        // receives the position. States 2, 3 and 4 clear isCheck and show a toast instead.
        holder.itemView.setOnClickListener {
            when (bean.state) {
                0, 1 -> {
                    bean.isCheck = !bean.isCheck
                    notifyItemChanged(position)
                    onItemClickListener?.onItemClick(position)
                }
                3 -> {
                    bean.isCheck = false
                    CommonUtils.showToast("该视频已下载完成")
                }
                4 -> {
                    bean.isCheck = false
                    CommonUtils.showToast("该视频已添加到下载任务")
                }
                2 -> {
                    bean.isCheck = false
                    CommonUtils.showToast("该视频未提供下载")
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent without attaching, so the row gets its layout params from
        // its layout file. The margin setters only act when those params are MarginLayoutParams.
        binding = ItemCourseDownloadChapterBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * 改变子item的显示状态
     */
    private fun changeChildItemVisibility(
        bean: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        holder: ViewHolder
    ) {
        if (bean.isOpen) {
            holder.binding.flChildContentContainer.visibility = View.VISIBLE
        } else {
            holder.binding.flChildContentContainer.visibility = View.GONE
        }
    }

    /**
     * 根据课程类型刷新未下载的状态
     */
    private fun refreshNoneDownloadState(bean: CourseDetailsBean.FKpointsBean.ChildKpointsBean) {
        // Chooses between chosen, unchosen and not downloadable for a bean with no usable download
        // model. Only a live course whose livePlayStatu is 1 or 2 becomes state 2; every other
        // case maps isCheck true to 1 and false to 0.
        val isLiveVideoCourse = bean.courseVideoType == 1
        if (isLiveVideoCourse) {
            when (bean.livePlayStatu) {

                0 -> {
                    bean.state = if (bean.isCheck) 1 else 0
                }

                1 -> {
                    bean.state = 2
                }

                2 -> {
                    bean.state = 2
                }

                else -> {
                    bean.state = if (bean.isCheck) 1 else 0
                }
            }

        } else {
            bean.state = if (bean.isCheck) 1 else 0

        }
    }

    /**
     * Keeps the row's binding and the bean bound last, so the download listener, which fires
     * later, can redraw whatever row this holder currently shows.
     */
    inner class ViewHolder(itemView: ItemCourseDownloadChapterBinding) : RecyclerView.ViewHolder(itemView.root) {

        var binding = itemView
        var mData: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null

        /**
         * Every callback only redraws mData through refreshVideo. Progress values are not
         * displayed; the row just switches between its choose icon and its progress bar.
         */
        var mVideoDownLoadListener: AbsDownloadListener = object : AbsDownloadListener() {

            override fun onStart() {
                refreshVideo(mData)
            }

            override fun onWaited() {
                refreshVideo(mData)
            }

            override fun onPaused() {
                refreshVideo(mData)
            }

            override fun onDownloading(progress: Long, size: Long) {
                refreshVideo(mData)
            }

            override fun onRemoved() {
                refreshVideo(mData)
            }

            override fun onDownloadSuccess() {
                refreshVideo(mData)
            }

            // A failure is redrawn like the other callbacks and also shows a message chosen from
            // the exception code. A null exception passes a null code.
            override fun onDownloadFailed(e: DownloadException?) {
                refreshVideo(mData)
                e?.printStackTrace()
                CommonUtils.showLongToast(CommonUtils.getDownloadErrorMessage(e?.code))
            }

        }

        /**
         * Works in two passes. First the download model's status type fixes the state and the
         * status text; then the state picks the icon and decides whether the progress bar shows.
         * For example, type 1 sets state 4 and 正在缓存, so the icon is hidden and the bar shown; type
         * 4 sets state 3 with the disabled choose icon.
         */
        fun refreshVideo(bean: CourseDetailsBean.FKpointsBean.ChildKpointsBean?) {
            if (bean == null) {
                return
            }
            val model = bean.downloadModel
            // A null downloadModel maps to -1, so it falls to the else branch and the state comes
            // from the course data instead.
            when (if (model == null) -1 else model.status.type) {
                0 -> {
                    bean.state = 4
                    binding.tvDownloadStatus.text = "创建任务"
                }

                1 -> {
                    bean.state = 4
                    binding.tvDownloadStatus.text = "正在缓存"
                }

                2 -> {
                    bean.state = 4
                    binding.tvDownloadStatus.text = "缓存暂停"
                }

                3 -> {
                    bean.state = 4
                    binding.tvDownloadStatus.text = "缓存错误"

                }

                4 -> {
                    bean.state = 3
                    binding.tvDownloadStatus.text = "缓存完成"
                }

                // Type 5 clears the text but keeps whatever state the bean already had.
                5 -> {
                    binding.tvDownloadStatus.text = ""
                }

                else -> {
                    refreshNoneDownloadState(bean)
                    binding.tvDownloadStatus.text = ""
                }
            }

            // States outside 0 to 4 fall back to the unchosen icon.
            when (bean.state) {

                0 -> {
                    binding.ivDownloadChoose.visibility = View.VISIBLE
                    binding.ivDownloadChoose.setBackgroundResource(R.drawable.unchoose_mark)
                    binding.pbDownloadingChoose.visibility = View.GONE
                }

                1 -> {
                    binding.ivDownloadChoose.visibility = View.VISIBLE
                    binding.ivDownloadChoose.setBackgroundResource(R.mipmap.choose_mark)
                    binding.pbDownloadingChoose.visibility = View.GONE
                }

                4 -> { //下载中状态
                    binding.ivDownloadChoose.visibility = View.GONE
                    binding.ivDownloadChoose.setBackgroundResource(android.R.color.transparent)
                    binding.pbDownloadingChoose.visibility = View.VISIBLE
                }

                3 -> {    //下载完成状态
                    binding.ivDownloadChoose.visibility = View.VISIBLE
                    binding.ivDownloadChoose.setBackgroundResource(R.mipmap.choose_mark_unable)
                    binding.pbDownloadingChoose.visibility = View.GONE

                }

                2 -> {
                    binding.ivDownloadChoose.visibility = View.VISIBLE
                    binding.ivDownloadChoose.setBackgroundResource(R.drawable.choose_mark_none)
                    binding.pbDownloadingChoose.visibility = View.GONE

                }
                else -> {
                    binding.ivDownloadChoose.visibility = View.VISIBLE
                    binding.ivDownloadChoose.setBackgroundResource(R.drawable.unchoose_mark)
                    binding.pbDownloadingChoose.visibility = View.GONE
                }
            }

        }
    }

    /**
     * 通知下载状态
     */
    private fun notifyDownloadStatus(bean: CourseDetailsBean.FKpointsBean.ChildKpointsBean) {
        // A null downloadInfo gives a null status, which never equals 7, so nothing is deleted.
        // Delete failures are printed, not rethrown.
        if (bean.downloadInfo?.status == 7) {
            try {
                InterviewApplication.downloaderDBController?.delete(bean.downloadInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 创建下载任务
     */
    fun createVideoDownloadTask(
        data: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        position: Int
    ) {
        // What happens depends on the existing DownloadInfo's status. Status 0 discards the file,
        // the database record and the downloader entry; 4 and 6 resume; 1, 2 and 3 pause; any
        // other status does nothing. Without a DownloadInfo, a new download is requested.
        val downloader = data.downloadInfo
        if (downloader != null) {
            val downloadManager = InterviewApplication.downloader
            when (downloader.status) {
                0 -> {
                    try {
                        val savedFile = File(downloader.path)
                        if (savedFile.exists()) {
                            savedFile.delete()
                        }
                        InterviewApplication.downloaderDBController?.delete(downloader)
                        downloadManager?.remove(downloader)
                        // Clearing downloadInfo makes the next call take the else branch and
                        // request a fresh download. If an earlier step throws, the exception is
                        // printed and downloadInfo stays set.
                        data.downloadInfo = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                4, 6 -> {
                    // Returns early whenever NetworkUtils.checkNet() is true. Resume, pause and a
                    // new download run only when it returns false.
                    if (NetworkUtils.checkNet()) return
                    downloadManager?.resume(downloader)
                }

                1, 2, 3 -> {
                    if (NetworkUtils.checkNet()) return
                    downloadManager?.pause(downloader)
                }
            }

        } else {    //网络层面判断
            if (NetworkUtils.checkNet()) return
            notifyDownloadStatus(data)
            startVideoDownloadTask(data, position)
        }
    }

    /**
     * 开始下载任务
     */
    private fun startVideoDownloadTask(
        bean: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        position: Int
    ) {
        val isLiveVideoCourse = bean.courseVideoType == 1

        // Live courses ask for a download address by recordId and other courses by videourl. Both
        // parse the same CCDownloadBean type, but only its record part or its video part is read.
        val url = if (isLiveVideoCourse) {
            CCPlayerConfigUtil.getLiveDownloadUrl(bean.recordId)
        } else {
            CCPlayerConfigUtil.getVodDownloadUrl(bean.videourl)
        }

        OkGo.get<CCDownloadBean>(url)
            .execute(object : JsonCallback<CCDownloadBean>() {
                override fun onSuccess(response: Response<CCDownloadBean>?) {
                    val data = response?.body()
                    if (isLiveVideoCourse) {
                        val record = data?.record
                        if (record != null) {
                            // The directory is created before the task is queued; the result of
                            // mkdirs is not checked.
                            val downloadDir = File(DownloadPath.COURSE_LIVE_DOWNLOAD_PATH)
                            if (!downloadDir.exists()) {
                                downloadDir.mkdirs()
                            }
                            // A null or empty offlinePackageUrl skips the download and falls
                            // through to the not-provided tip.
                            if (!TextUtils.isEmpty(record.offlinePackageUrl)) {
                                bean.downloadInfo = DownloadInfo.Builder()
                                    .setUrl(record.offlinePackageUrl)
                                    .setPath(bean.videoDownloadPath)
                                    .build()
                                val downloadManager = InterviewApplication.downloader
                                downloadManager?.download(bean.downloadInfo)
                                // The local record's id is the hashCode of the save path.
                                // Downloading to the same path again gives the same id, so
                                // createOrUpdateMyDownloadInfo updates that entry instead of
                                // adding one.
                                val downloadLocal = MyBusinessInfLocal(
                                    bean.videoDownloadPath.hashCode(),
                                    bean.videoDownloadPath,
                                    bean.courseLogo,
                                    record.offlinePackageUrl
                                )
                                InterviewApplication.downloaderDBController
                                    ?.createOrUpdateMyDownloadInfo(downloadLocal)
                                bean.isCheck = false
                                notifyItemChanged(position)
                                return
                            }
                        }

                    } else {
                        // Only the first entry of copy is used. A null video, a null copy or an
                        // empty copy list skips to the tip.
                        val playurl = data?.video?.copy?.firstOrNull()
                        if (playurl != null) {
                            val downloadDir = File(DownloadPath.COURSE_VOD_DOWNLOAD_PATH)
                            if (!downloadDir.exists()) {
                                downloadDir.mkdirs()
                            }
                            if (!TextUtils.isEmpty(playurl.playurl)) {
                                bean.downloadInfo = DownloadInfo.Builder()
                                    .setUrl(playurl.playurl)
                                    .setPath(bean.videoDownloadPath)
                                    .build()
                                val downloadManager = InterviewApplication.downloader
                                downloadManager?.download(bean.downloadInfo)
                                val downloadLocal = MyBusinessInfLocal(
                                    bean.videoDownloadPath.hashCode(),
                                    bean.videoDownloadPath,
                                    bean.courseLogo,
                                    playurl.playurl
                                )
                                InterviewApplication.downloaderDBController
                                    ?.createOrUpdateMyDownloadInfo(downloadLocal)
                                notifyItemChanged(position)
                                // Returning here keeps the success path from reaching the tip
                                // below.
                                return
                            }
                        }
                    }
                    // Reached whenever the response has no usable address, including a null body.
                    CommonUtils.showErrorTip("尚未提供下载")
                }

                override fun onError(response: Response<CCDownloadBean>?) {
                    // Any request failure shows the generic network error tip and leaves the bean
                    // unchanged.
                    CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
                }

            })
    }

}
