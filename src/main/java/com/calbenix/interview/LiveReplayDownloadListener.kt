/*
 * Mirrors a replay download's state in the doc view's download label and rebinds the download
 * icon's click action on each callback. While the download runs, a tap pauses it; after a pause or
 * an error, a tap starts it again. The label shows a percentage during progress, then a pause,
 * error or finished text. Once the download is finished, a tap on the icon only shows a toast.
 */
package com.calbenix.interview

import android.view.View

import com.baijiayun.download.DownloadListener
import com.baijiayun.download.DownloadTask
import com.baijiayun.network.HttpException
import com.calbenix.utils.ToastUtils

class LiveReplayDownloadListener (private val activity: LiveReplayActivity) :
    DownloadListener {
    override fun onProgress(task: DownloadTask) {
        // The percentage is bytes done over the total, as a float, times 100. For example, 512 of
        // 2048 gives 0.25 × 100 = 25.
        val progress = (task.downloadedLength / (task.totalLength.toFloat()) * 100).toInt()
        // The label is made visible the first time it is needed; later calls only change its text.
        if (activity!!.binding.dvLive.binding.tvDownload.visibility == View.GONE) {
            activity!!.binding.dvLive.binding.tvDownload.visibility = View.VISIBLE
        }
        activity!!.binding.dvLive.binding.tvDownload.text = "$progress%"
        // The click action is replaced on every update, so the icon always acts on the task that
        // was just reported.
        activity!!.binding.dvLive.binding.imgDownload.setOnClickListener{task.pause()}
    }

    override fun onError(downloadTask: DownloadTask, e: HttpException) {
        if (activity!!.binding.dvLive.binding.tvDownload.visibility == View.GONE) {
            activity!!.binding.dvLive.binding.tvDownload.visibility = View.VISIBLE
        }
        activity!!.binding.dvLive.binding.tvDownload.text = "出错"
        // After an error, a tap starts the same task again rather than creating a new one.
        activity!!.binding.dvLive.binding.imgDownload.setOnClickListener{downloadTask.start()}
        e.printStackTrace()
    }

    override fun onPaused(task: DownloadTask) {
        if (activity!!.binding.dvLive.binding.tvDownload.visibility == View.GONE) {
            activity!!.binding.dvLive.binding.tvDownload.visibility = View.VISIBLE
        }
        activity!!.binding.dvLive.binding.tvDownload.text = "继续"
        activity!!.binding.dvLive.binding.imgDownload.setOnClickListener{task.start()}
    }

    override fun onDeleted(task: DownloadTask) {}
    override fun onStarted(task: DownloadTask) {
        activity!!.binding.dvLive.binding.imgDownload.setOnClickListener{task.pause()}
    }

    override fun onFinish(task: DownloadTask) {
        activity!!.binding.dvLive.binding.tvDownload.text = "完成"
        activity!!.binding.dvLive.binding.imgDownload.setOnClickListener{ToastUtils.showToast("该视频已经下载完成")}
    }
}
