/*
 * Mirrors a video download's state in VodVideoActivity's download text and button. Each callback
 * replaces the button's click listener. As a result, the one button pauses while downloading,
 * restarts after a pause or error, and only shows a toast once finished.
 */
package com.calbenix.interview.player

import com.baijiayun.download.DownloadListener
import com.baijiayun.download.DownloadTask
import com.baijiayun.network.HttpException
import com.calbenix.utils.ToastUtils

class NewVideoDownloadListener(private val activity: VodVideoActivity) : DownloadListener {
    override fun onProgress(downloadTask: DownloadTask) {
        // Float division keeps fractions: 30 of 120 bytes gives 0.25 × 100 = 25, shown as 25%. A
        // totalLength of 0 yields NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
        val progress = (downloadTask.downloadedLength.toFloat() / downloadTask.totalLength * 100).toInt()
        activity.binding.tvDownload.text="$progress%"
        activity.binding.imgDownload.setOnClickListener{
            downloadTask.pause()
        }
    }

    override fun onError(downloadTask: DownloadTask, e: HttpException) {
        activity.binding.tvDownload.text="出错"
        activity.binding.imgDownload.setOnClickListener{
            downloadTask.start()
        }
        e.printStackTrace()
    }

    override fun onPaused(downloadTask: DownloadTask) {
        activity.binding.tvDownload.text="继续"
        activity.binding.imgDownload.setOnClickListener{
            downloadTask.start()
        }
    }

    override fun onStarted(downloadTask: DownloadTask) {
        activity.binding.imgDownload.setOnClickListener{
            downloadTask.pause()
        }
    }

    /**
     * Deletion leaves both the text and the button's listener as they were.
     */
    override fun onDeleted(downloadTask: DownloadTask) {

    }

    override fun onFinish(downloadTask: DownloadTask) {
        activity.binding.tvDownload.text="完成"
        activity.binding.imgDownload.setOnClickListener{
            ToastUtils.showToast("该视频已经下载完成")
        }
    }
}
