package com.calbenix.presenter

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.calbenix.view.VideoCameraView
import com.calbenix.view.download.DownloadPath
import java.io.File
import java.util.Date

/**
 * Records the camera shown in cameraView (with the microphone) to a new .mp4 in the Video folder
 * of the download directory. State: 0 idle, 1 recording. The listener gets the used time in whole
 * seconds once a second on the main thread; a recording stops by itself after MAX_DURATION
 * seconds.
 */
class VideoRecorderPresenter(private val cameraView: VideoCameraView) {

    interface OnVideoStateChangeListener {
        fun onVideoStart(currentState: Int, targetFilePath: String)
        fun onVideoTimeChange(currentState: Int, usedTime: Long)
        fun onVideoFinish(currentState: Int, usedTime: Long)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_RECORDING = 1

        /** Longest recording, in seconds. */
        const val MAX_DURATION = 300
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private var mListener: OnVideoStateChangeListener? = null
    private var mRecorder: MediaRecorder? = null
    private var mState = STATE_IDLE
    private var mUsedTime = 0L
    private var mTargetPath = ""

    private val mTicker = object : Runnable {
        override fun run() {
            if (mState != STATE_RECORDING) return
            mUsedTime++
            mListener?.onVideoTimeChange(mState, mUsedTime)
            if (mUsedTime >= MAX_DURATION) {
                stopRecord()
            } else {
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    /** Returns this, so creation and prepare chain. */
    fun prepare(listener: OnVideoStateChangeListener): VideoRecorderPresenter {
        mListener = listener
        return this
    }

    fun currentState(): Int = mState

    fun startRecord() {
        if (mState == STATE_RECORDING) return
        val camera = cameraView.getCamera()
        if (camera == null) {
            Log.e("VideoRecorderPresenter", "no camera open")
            mListener?.onVideoFinish(mState, 0)
            return
        }
        try {
            val dir = File(DownloadPath.COURSE_DOWNLOAD_PARENT_PATH + File.separator + "Video")
            if (!dir.exists()) dir.mkdirs()
            val file = File.createTempFile(Date().time.toString(), ".mp4", dir)
            val previewSize = cameraView.getPreviewSize()
            camera.unlock()
            val recorder = MediaRecorder()
            mRecorder = recorder
            // Sources, then format, then encoders and sizes, then prepare: MediaRecorder's order.
            recorder.setCamera(camera)
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setVideoFrameRate(30)
            recorder.setVideoEncodingBitRate(5 * 1024 * 1024)
            if (previewSize[0] > 0 && previewSize[1] > 0) {
                recorder.setVideoSize(previewSize[0], previewSize[1])
            }
            recorder.setOrientationHint(
                if (cameraView.isCamFont()) cameraView.getCamFontAngle() else cameraView.getCamBackAngle()
            )
            recorder.setPreviewDisplay(cameraView.getSurfaceHolder().surface)
            recorder.setOutputFile(file.path)
            recorder.prepare()
            recorder.start()
            mTargetPath = file.path
            mUsedTime = 0
            mState = STATE_RECORDING
            mListener?.onVideoStart(mState, mTargetPath)
            mHandler.postDelayed(mTicker, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
            releaseRecorder()
            mState = STATE_IDLE
            mListener?.onVideoFinish(mState, 0)
        }
    }

    /** Ends the recording; the listener gets the used time. */
    fun stopRecord() {
        if (mState != STATE_RECORDING) return
        mHandler.removeCallbacks(mTicker)
        releaseRecorder()
        mState = STATE_IDLE
        mListener?.onVideoFinish(mState, mUsedTime)
    }

    private fun releaseRecorder() {
        val recorder = mRecorder ?: return
        mRecorder = null
        try {
            // stop() throws when nothing valid was recorded; the recorder is freed all the same.
            recorder.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            // The output is unusable then: drop it and report no used time.
            if (mState == STATE_RECORDING) {
                File(mTargetPath).delete()
                mUsedTime = 0
            }
        }
        recorder.reset()
        recorder.release()
        try {
            cameraView.getCamera()?.lock()
            cameraView.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Ends a running recording and frees the recorder. */
    fun destroy() {
        stopRecord()
        mHandler.removeCallbacks(mTicker)
        releaseRecorder()
    }
}
