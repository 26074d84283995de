package com.calbenix.interview.player

import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import com.baijiayun.download.DownloadManager
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.example.screenpixellibrary.ScreenSpUtils
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityVodVideoBinding
import com.calbenix.model.EnjoyStudyCourseItemModel
import java.util.Timer
import java.util.TimerTask

class VodVideoActivity : BaseActivity() {
    private var mIsPrepared: Boolean = false
    private var mIsOnResumeStart = false
    private var isBackPlay = false

    private var mAnalyzeUrl :String? = null
    private var mChapterName: String = ""

    private var mMaxVolume = 0
    private var mAudioManager: AudioManager? = null
    private var mVideoTimer: Timer = Timer()
    private var mVideoTimeTask: TimerTask? = null
    private var mIsTimerTaskInit = false
    private var mMediaPlayer: Nothing? = null
    private var mVideoHandler: VideoHandler? = null
    private var videoPlayer: IBJYVideoPlayer? = null
    private var mVideoLocalUrl: String? = null

    /**
     * 初始化音量、亮度控制条
     *
     * @param brightValue 初始化亮度控制条数值
     * @param currentBrightValue 当前亮度控制条数值
     * @param volumeValue 初始化音量控制条数值
     * @param currentVolumeValue 当前音量控制条数值
     */
    fun initYinLight(
        brightValue: Int,
        currentBrightValue: Int,
        volumeValue: Int,
        currentVolumeValue: Int
    ) {
        binding.settingYinControlProgress.max = volumeValue
        binding.settingYinControlProgress.progress = currentVolumeValue
        binding.settingLightControlProgress.max = brightValue
        binding.settingLightControlProgress.progress = currentBrightValue
        mMaxVolume = volumeValue
        binding.settingYinControlProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Progress is used directly as the STREAM_MUSIC volume index, so volumeValue
                // should be that stream's maximum. Flag 0 shows no system volume UI.
                mAudioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.settingLightControlProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                changeBrightness(i)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
    private var manager: DownloadManager? = null
    private lateinit var binding: ActivityVodVideoBinding
    private var playSurface: Surface? = null

    /**
     * 初始化Timer定时器
     */
    private fun initVideoHandler() {
        if (mVideoHandler == null) {
            mVideoHandler = VideoHandler(this)
        }
        if (mVideoTimeTask == null) {
            mVideoTimeTask = object : TimerTask() {
                override fun run() {
                    // This runs on the Timer thread, so the tick is handed to mVideoHandler
                    // instead of touching views here. No ticks are sent while paused.
                    if (videoPlayer != null && videoPlayer!!.isPlaying) {
                        mVideoHandler?.sendEmptyMessage(0)
                    }
                }
            }
        }
    }

    /**
     * 初始化视频参数
     */
    private fun initVideoParams() {
        binding.tvVideoSpeed.text = "倍速"
        binding.pbVideoProgressLite.visibility = View.VISIBLE
        // Timer rejects a task that is already scheduled, so the flag keeps it to one schedule.
        // initVideoHandler must run first, because schedule does not accept a null task.
        if (!mIsTimerTaskInit) {
            // The first tick fires at once, then once per second.
            mVideoTimer.schedule(mVideoTimeTask, 0, 1000)
            mIsTimerTaskInit = true
        }
        mIsPrepared = false
        if (intent.getBooleanExtra("isFromCx", false)) {
            // When isFromCx is true, the extra must be present, because the cast fails on null.
            val fromCxDataObj = intent.getSerializableExtra("fromCxData") as EnjoyStudyCourseItemModel
            binding.tvTitle.text = fromCxDataObj.sectionName
        } else {
            binding.tvTitle.text = mChapterName
        }
        binding.svVideo.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureSizeChanged(p0: SurfaceTexture, p1: Int, p2: Int) {
            }

            override fun onSurfaceTextureUpdated(p0: SurfaceTexture) {
            }

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, p1: Int, p2: Int) {
                playSurface = Surface(surface)
                hasBind
                // The flag is consumed once, so a surface recreated on resume does not start
                // playback a second time.
                if (mIsOnResumeStart) {
                    mIsOnResumeStart = false
                    return
                }
                // An analyze URL takes priority. When only a local URL is set, nothing starts
                // here.
                if (!TextUtils.isEmpty(mAnalyzeUrl)) {
                    playAnalyze()
                } else if (TextUtils.isEmpty(mVideoLocalUrl)) {
                    playOnline()
                }

            }

            override fun onSurfaceTextureDestroyed(p0: SurfaceTexture): Boolean {
                // Every branch returns false, so TextureView does not release the SurfaceTexture
                // itself.
                return if (mMediaPlayer != null) {
                    if (mIsPrepared) {
                        false
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }

    private fun getOptimalDisplaySize(videoWidth: Int, videoHeight: Int): Size {
        //获取设备方向
        val orientation = resources.configuration.orientation
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val displayRatio =
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In landscape, both ratios are inverted, so each compares the short side to the
                // long side.
                screenWidth.toFloat() / screenHeight
            } else {
                screenHeight.toFloat() / screenWidth
            }
        val videoRatio =
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoWidth.toFloat() / videoHeight
            } else {
                videoHeight.toFloat() / videoWidth
            }
        val width = if (orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight
        val height = if (orientation == Configuration.ORIENTATION_PORTRAIT) screenHeight else screenWidth

        // The smaller of the two ratios decides which side fills the screen. Example: a portrait
        // 1080x1920 screen gives 0.5625, and a 1920x1080 video gives 1.78, so layoutWidth is 1080
        // and layoutHeight is 1080 / 1.78 = 607, returned as Size(1080, 607).
        val layoutWidth = if (displayRatio < videoRatio) width else height
        val layoutHeight = (if (displayRatio <= videoRatio) {
            layoutWidth / videoRatio
        } else {
            layoutWidth * videoRatio
        }).toInt()
        return if (videoWidth > videoHeight) {
            Size(layoutWidth, layoutHeight)
        } else {
            Size(layoutHeight, layoutWidth)
        }
    }

    private fun getLayoutWidthAndHeight(videoWidth: Int, videoHeight: Int): Size {
        val ratio = videoWidth.toFloat() / videoHeight
        var width = ScreenSpUtils.getScreenWidth().toFloat()
        var height = ScreenSpUtils.getScreenHeight().toFloat()
        if (width * ratio > height) {
            width = height / ratio
        } else {
            height = width * ratio
        }
        // The Size is built height first. Example: 16:9 on a 1080x2340 screen gives 1080 * 1.78 =
        // 1920, which is not above 2340, so the result is Size(1920, 1080).
        return Size(height.toInt(), width.toInt())
    }


    fun isBackgroundPlay(): Boolean {
        return isBackPlay
    }


    /**
     * 获取屏幕的亮度
     */
    private val systemBrightness: Int
        private get() {
            var systemBrightness = 0
            // The result is 0 if the setting cannot be read.
            try {
                systemBrightness =
                    Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return systemBrightness
        }
}
