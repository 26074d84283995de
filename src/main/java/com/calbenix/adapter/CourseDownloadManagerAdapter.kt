/*
 * Shows a list of course download tasks in a RecyclerView, where each row has a chapter label, a
 * downloaded/total size, a status text, a progress bar and a pause/start toggle. onBindViewHolder
 * paints a row from the task's taskStatus. It then installs a DownloadListener on the task, so
 * later start, progress, pause, error and finish events repaint the same row while the item view's
 * tag still points at that task. The toggle's selected flag is the state that painting and
 * clicking share: rows painted as paused or errored are selected, and a click on a selected toggle
 * starts the task while any other click pauses it. A second, status-code based path works on
 * DownloadInfo objects through the application-wide downloader, where the ViewHolder's
 * AbsDownloadListener repaints through refreshVideo and the adapter's helpers pause, resume or
 * delete those downloads.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.TextUtils
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.woblog.android.downloader.callback.AbsDownloadListener
import cn.woblog.android.downloader.domain.DownloadInfo
import cn.woblog.android.downloader.exception.DownloadException
import com.baijiayun.download.DownloadListener
import com.baijiayun.download.DownloadTask
import com.baijiayun.download.constant.TaskStatus
import com.baijiayun.network.HttpException
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.application.InterviewApplication
import com.calbenix.interview.databinding.ItemCourseDownloadManagerBinding
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.FileUtil
import com.calbenix.utils.NetworkUtils
import com.calbenix.utils.StringUtil
import com.calbenix.view.download.DownloadPath
import java.io.File

/**
 * Items are DownloadTask objects kept by BaseRecyclerViewAdapter, which also supplies getData,
 * getAllData and the context used for formatting.
 */
class CourseDownloadManagerAdapter(context: Context) : BaseRecyclerViewAdapter<DownloadTask, CourseDownloadManagerAdapter.ViewHolder>(context) {

    /**
     * Holds only the binding from the latest onCreateViewHolder call. Each ViewHolder keeps its
     * own binding, and that is the one onBindViewHolder writes to.
     */
    private lateinit var binding: ItemCourseDownloadManagerBinding
    /**
     * Runs on every bind, including the rebinds caused by notifyItemRangeChanged after a removal,
     * so the listener and both click handlers are installed again each time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = getData(position)
        val name = data.videoDownloadInfo.targetName
        // The target name is split on "￥". Only index 1, 3 and 4 are read, so fewer than five
        // parts leaves the chapter label blank. For example "a￥b￥c￥d￥vodVideo" shows "b d".
        val strs = name.split("￥")
        Log.e("我的下载", strs.toString())
        // Cleared first because a recycled holder would otherwise keep the previous task's label
        // when the name has fewer than five parts or another type tag.
        holder.binding.tvChapterName.text = ""
        if (strs.size >= 5) {
            if (TextUtils.equals("vodVideo", strs[4]) || TextUtils.equals("liveVideo", strs[4])) {
                val lessonName = StringBuilder(strs[1])
            lessonName.append(" ")
            lessonName.append(strs[3])
                holder.binding.tvChapterName.setText(lessonName)
            }
        }
        holder.binding.tvDownloadSize.setText(Formatter.formatFileSize(context, data.downloadedLength) + "/" + Formatter.formatFileSize(context, data.totalLength))
        // A status outside these five cases leaves the status text, toggle and bar as the holder's
        // previous bind left them.
        when (data.taskStatus) {
            TaskStatus.Downloading -> {
                holder.binding.tvDownloadStatus.text = "正在缓存"
                holder.binding.ivDownloadControl.isSelected = false
                // Float math gives a whole percent: 3 MB of 12 MB gives 0.25 * 100 = 25. With
                // totalLength 0 and nothing downloaded, the result is NaN, which toInt turns into
                // 0.
                val progress = (1f * data.downloadedLength / data.totalLength * 100).toInt()
                holder.binding.pbDownloadProgress.progress = progress
            }
            TaskStatus.New -> {
                holder.binding.tvDownloadStatus.text = "创建任务"
                holder.binding.ivDownloadControl.isSelected = false
                val progress = (1f * data.downloadedLength / data.totalLength * 100).toInt()
                holder.binding.pbDownloadProgress.progress = progress
            }
            TaskStatus.Pause -> {
                holder.binding.tvDownloadStatus.text = "缓存暂停"
                // Paused and errored rows are the only rows painted selected, and the click
                // handler below treats a selected toggle as a start button.
                holder.binding.ivDownloadControl.isSelected = true
                val progress = (1f * data.downloadedLength / data.totalLength * 100).toInt()
                holder.binding.pbDownloadProgress.progress = progress
            }
            TaskStatus.Finish -> {
                holder.binding.tvDownloadStatus.text = "缓存完成"
                holder.binding.ivDownloadControl.isSelected = false
                val progress = (1f * data.downloadedLength / data.totalLength * 100).toInt()
                holder.binding.pbDownloadProgress.progress = progress
            }
            TaskStatus.Error -> {
                holder.binding.tvDownloadStatus.text = "缓存错误"
                holder.binding.ivDownloadControl.isSelected = true
                val progress = (1f * data.downloadedLength / data.totalLength * 100).toInt()
                holder.binding.pbDownloadProgress.progress = progress
            }
            else -> {}
        }
        // Each bind sets the task's listener to one that writes into this holder while the
        // holder still shows this task.
        holder.itemView.tag = data
        data.setDownloadListener(object : DownloadListener {
            override fun onStarted(task: DownloadTask) {
                if (holder.itemView.tag !== data) return
                holder.binding.tvDownloadStatus.text = "正在缓存"
                holder.binding.ivDownloadControl.isSelected = false
                val progress = (1f * task.downloadedLength / task.totalLength * 100).toInt()
                holder.binding.pbDownloadProgress.progress = progress
            }

            override fun onProgress(task: DownloadTask) {
                if (holder.itemView.tag !== data) return
                // Only progress and finish events rewrite the size text; the start, pause and
                // error events update just the status, toggle and bar.
                holder.binding.tvDownloadSize.setText(Formatter.formatFileSize(context, task.downloadedLength) + "/" + Formatter.formatFileSize(context, task.totalLength))
                val progress = (1f * task.downloadedLength / task.totalLength * 100).toInt()
                holder.binding.pbDownloadProgress.progress = progress
            }

            override fun onPaused(task: DownloadTask) {
                if (holder.itemView.tag !== data) return
                holder.binding.tvDownloadStatus.text = "缓存暂停"
                holder.binding.ivDownloadControl.isSelected = true
                val progress = (1f * task.downloadedLength / task.totalLength * 100).toInt()
                holder.binding.pbDownloadProgress.progress = progress
            }

            override fun onFinish(task: DownloadTask) {
                // The view update is guarded, but the removal below runs even when the holder now
                // shows another task, so a finished task leaves the list whenever it is still in
                // it.
                if (holder.itemView.tag === data) {
                    holder.binding.tvDownloadStatus.text = "缓存完成"
                    holder.binding.ivDownloadControl.isSelected = false
                    holder.binding.tvDownloadSize.setText(Formatter.formatFileSize(context, task.downloadedLength) + "/" + Formatter.formatFileSize(context, task.totalLength))
                    val progress = (1f * task.downloadedLength / task.totalLength * 100).toInt()
                    holder.binding.pbDownloadProgress.progress = progress
                }
                // The task's current index is looked up, since earlier removals may have shifted it.
                val index = getAllData().indexOf(data)
                // A negative index means the task is already gone, for example after the delete
                // button, so nothing is removed or notified twice.
                if (index >= 0) {
                    getAllData().removeAt(index)
                    notifyItemRemoved(index)
                    // itemCount is already one smaller here. With 5 items and index 1 removed, the
                    // range is (1, 3), which rebinds the three rows that moved up.
                    notifyItemRangeChanged(index, itemCount - index)
                }
            }

            override fun onError(downloadTask: DownloadTask, e: HttpException) {
                if (holder.itemView.tag !== data) return
                holder.binding.tvDownloadStatus.text = "缓存错误"
                holder.binding.ivDownloadControl.isSelected = true
                val progress = (1f * downloadTask.downloadedLength / downloadTask.totalLength * 100).toInt()
                holder.binding.pbDownloadProgress.progress = progress
                e.printStackTrace()
            }

            override fun onDeleted(task: DownloadTask) {
            }
        })

        // The row is removed and the adapter notified before the task is asked to delete its
        // files. notifyDataSetChanged after the targeted calls rebinds every row.
        holder.binding.tvDeleteDownload.setOnClickListener {
            val index = getAllData().indexOf(data)
            if (index < 0) return@setOnClickListener
            getAllData().removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, itemCount - index)
            notifyDataSetChanged()
            data.deleteFiles()
        }
        holder.binding.ivDownloadControl.setOnClickListener {
            // A row painted as New or Finish is unselected, so clicking it calls pause rather than
            // start.
            if (holder.binding.ivDownloadControl.isSelected) {
                data.start()
            } else {
                data.pause()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemCourseDownloadManagerBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Deletes the download file, and for a file directly inside COURSE_LIVE_DOWNLOAD_PATH also the
     * directory named path + "_Unzip", then drops the entry from the shared downloader. Any
     * exception, including substring failing on a path without a separator, is printed and skips
     * the remaining steps.
     */
    private fun deleteFile(videoDownloadInfo: DownloadInfo?) {
        try {
            if (videoDownloadInfo != null) {
                val file = File(videoDownloadInfo.path)
                if (file.exists()) {
                    file.delete()
                }

                val path = DownloadPath.COURSE_LIVE_DOWNLOAD_PATH
                // This is the parent directory as a string: for a/b/c.mp4 it is a/b, which is
                // compared textually with the live download path.
                val filePath: String = videoDownloadInfo.getPath().substring(0, videoDownloadInfo.getPath().lastIndexOf(File.separator))
                if (TextUtils.equals(path, filePath)) {
                    FileUtil.deleteDir(videoDownloadInfo.getPath() + "_Unzip")
                }

                // A null downloader makes every downloader call in this class a silent no-op.
                val downloadManager = InterviewApplication.downloader
                downloadManager?.remove(videoDownloadInfo)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun pauseVideoDownloadTask(videoDownloadInfo: DownloadInfo) {
        val downloadManager = InterviewApplication.downloader
        downloadManager?.pause(videoDownloadInfo)
    }

    /**
     * Starting goes through the downloader's resume, the same call that resumeVideoDownloadTask
     * uses.
     */
    fun startVideoDownloadTask(videoDownloadInfo: DownloadInfo) {
        val downloadManager = InterviewApplication.downloader
        downloadManager?.resume(videoDownloadInfo)
    }

    /**
     * Branches on the raw DownloadInfo status code. Code 0 removes the file, the database record
     * and the downloader entry. Codes 1 to 3 pause the download, and codes 4 and 6 resume it, only
     * when NetworkUtils.checkNet() returns false; a true result returns without touching the task.
     * Other codes do nothing.
     */
    fun resumeVideoDownloadTask(videoDownloadInfo: DownloadInfo) {
        val downloadManager = InterviewApplication.downloader
        when (videoDownloadInfo.status) {
            0 -> try {
                val file = File(videoDownloadInfo.path)
                if (file.exists()) {
                    file.delete()
                }
                InterviewApplication.downloaderDBController?.delete(videoDownloadInfo)
                downloadManager?.remove(videoDownloadInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1, 2, 3 ->
                if (NetworkUtils.checkNet()) {
                    return
                } else {
                    downloadManager?.pause(videoDownloadInfo)
                }

            4 ->
                if (NetworkUtils.checkNet()) {
                    return
                } else {
                    downloadManager?.resume(videoDownloadInfo)
                }

            6 ->
                if (NetworkUtils.checkNet()) {
                    return
                } else {
                    downloadManager?.resume(videoDownloadInfo)
                }

            else -> {}
        }
    }

    /**
     * Inner so that a row driven by DownloadInfo can reach getAllData and the adapter's notify
     * methods when it removes itself.
     */
    inner class ViewHolder(itemView: ItemCourseDownloadManagerBinding) : RecyclerView.ViewHolder(itemView.root) {

        var binding: ItemCourseDownloadManagerBinding = itemView
        /**
         * The download this holder repaints for. While it is null, refreshVideo and updateProgress
         * return at once; the status-7 branch of refreshVideo sets it back to null.
         */
        var mVideoDownloadInfo: DownloadInfo? = null
        /**
         * Every callback funnels into refreshVideo, which reads the status from mVideoDownloadInfo
         * and not from the callback arguments. Only a failure adds a toast, built from the
         * exception's code, or from null when e is null.
         */
        var mVideoDownLoadListener: AbsDownloadListener = object : AbsDownloadListener() {
            override fun onStart() {
                refreshVideo()
            }

            override fun onWaited() {
                refreshVideo()
            }

            override fun onPaused() {
                refreshVideo()
            }

            override fun onDownloading(progress: Long, size: Long) {
                refreshVideo()
            }

            override fun onRemoved() {
                refreshVideo()
            }

            override fun onDownloadSuccess() {
                refreshVideo()
            }

            override fun onDownloadFailed(e: DownloadException?) {
                refreshVideo()
                CommonUtils.showLongToast(CommonUtils.getDownloadErrorMessage(e?.code))
            }
        }

        // 视频状态变更，调用该刷新函数刷新界面
        fun refreshVideo() {
            if (mVideoDownloadInfo == null) {
                return
            }
            // Each status code sets a label and a toggle state. Code 0 leaves the row untouched,
            // and codes 5 and 7 also remove the row from the list.
            when (mVideoDownloadInfo!!.status) {
                0 -> {}

                5 -> {
                    binding.tvDownloadStatus.text = "缓存完成"
                    binding.ivDownloadControl.isSelected = false
                    updateProgress()
                    try {
                        // position is the holder's last bound position. If it is not a valid
                        // index, removeAt throws first and the catch skips both notifications, so
                        // the list is unchanged.
                        getAllData().removeAt(position)
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, itemCount - position)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                6 -> {
                    binding.tvDownloadStatus.text = "缓存错误"
                    binding.ivDownloadControl.isSelected = true
                    updateProgress()
                }

                4 -> {
                    binding.tvDownloadStatus.text = "缓存暂停"
                    binding.ivDownloadControl.isSelected = true
                    updateProgress()
                }

                1, 3 -> {

                    binding.tvDownloadStatus.text = "正在等待"
                    binding.ivDownloadControl.isSelected = false
                    updateProgress()
                }

                2 -> {
                    binding.tvDownloadStatus.text = "正在缓存"
                    binding.ivDownloadControl.isSelected = false
                    updateProgress()
                }

                7 -> {
                    binding.tvDownloadStatus.text = ""
                    binding.ivDownloadControl.isSelected = true
                    updateProgress()
                    // The files are deleted and the listener detached before mVideoDownloadInfo is
                    // cleared, so any callback still delivered for this download finds null and
                    // returns early.
                    deleteFile(mVideoDownloadInfo)
                    mVideoDownloadInfo!!.setDownloadListener(null)
                    mVideoDownloadInfo = null
                    try {
                        getAllData().removeAt(position)
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, itemCount - position)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                else -> {
                    binding.tvDownloadStatus.text = ""
                    binding.ivDownloadControl.isSelected = false
                    updateProgress()
                }
            }
        }

        private fun updateProgress() {
            if (mVideoDownloadInfo == null) {
                return
            }
            try {
                // This is Long arithmetic: progress 512 of size 2048 gives 51200 / 2048 = 25. A
                // size of 0 throws ArithmeticException, which the catch turns into a 0% bar.
                binding.pbDownloadProgress.progress = (mVideoDownloadInfo!!.progress * 100 / mVideoDownloadInfo!!.size).toInt()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                binding.pbDownloadProgress.progress = 0
            }
            try {
                val mbText = StringUtil.FormatFileSize(mVideoDownloadInfo!!.progress) + "/" + StringUtil.FormatFileSize(mVideoDownloadInfo!!.size)
                // When the formatter produces the all-zero pair, the size text is left empty
                // instead.
                if (TextUtils.equals("0 B/0 B", mbText)) {
                    binding.tvDownloadSize.setText("")
                } else {
                    binding.tvDownloadSize.setText(mbText)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.tvDownloadSize.setText("")
            }
        }
    }
}
