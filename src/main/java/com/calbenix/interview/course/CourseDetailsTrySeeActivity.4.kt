package com.calbenix.interview.course

import android.content.Context
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.VideoPlayerFactory
import com.baijiayun.videoplayer.listeners.OnBufferingListener
import com.baijiayun.videoplayer.player.PlayerStatus
import com.baijiayun.videoplayer.widget.BJYPlayerView
import com.example.screenpixellibrary.ScreenSpUtils
import com.google.android.material.tabs.TabLayout
import com.calbenix.base.BaseActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityCourseDetailsTrySeeBinding
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import java.util.Timer
import java.util.TimerTask

// This file shows part of the class CourseDetailsTrySeeActivity. It covers the video player setup,
// playback status and progress handling, control overlay animation, tab navigation and brightness reading.
// Members used here but declared in other parts of the class:
//   private fun refreshScrollViewTargetHeight()
//   class VideoHandler(activity: CourseDetailsTrySeeActivity) : Handler
class CourseDetailsTrySeeActivity : BaseActivity() {

    private val mHideControlHandler = Handler()
    lateinit var binding: ActivityCourseDetailsTrySeeBinding
    private val mVideoTimer = Timer()
    private var playerView: BJYPlayerView? = null
    private var mVideoTimeTask: TimerTask? = null
    private var videoUrl: String = ""
    var videoPlayer: IBJYVideoPlayer? = null
    private val definitionList = mutableListOf(VideoDefinition._720P)
    private var mIsPrepared = false
    private var mVideoHandler: VideoHandler? = null
    private var mHideControlRunnable: Runnable? = null

    private var mIsControlShow = false
    private var mIsTimerTaskInit = false
    private var bjyToken: String = ""
    private var mIsOnResumeStart: Boolean = false
    private var retryPlayTimes: Int = 0
    private var mIsCommentDialogShow: Boolean = false
    private var mIntroduceTopHeight: Int = 0
    private var mChapterTopHeight: Int = 0
    private var mTeacherTopHeight: Int = 0
    private var mCommentTopHeight: Int = 0


    private fun initVideoPlayer() {
        videoPlayer = VideoPlayerFactory.Builder()
            .setContext(this)
            .setSupportLooping(false)
            .setSupportBackgroundAudio(true)
            .setSupportBreakPointPlay(true)
            .setPreferredDefinitions(definitionList)
            .setLifecycle(lifecycle)
            .build()
        playerView = findViewById<BJYPlayerView>(R.id.activity_new_video_fl)
        videoPlayer?.bindPlayerView(playerView)
        videoPlayer?.setPreferredDefinitions(definitionList)
        // videoUrl must hold a numeric video id here, because toLong throws NumberFormatException
        // for any other text.
        videoPlayer?.setupOnlineVideoWithId(videoUrl.toLong(), bjyToken)

    }

    private fun initPlayer() {
        // Requires initVideoPlayer to have run first; every videoPlayer!! below throws if it has
        // not.
        videoPlayer!!.setOnTokenInvalidListener { code, message -> }
        videoPlayer!!.addOnPlayerErrorListener { playerError ->
            Log.e("PlayerError", playerError.code.toString() + " " + playerError.message)
            ToastUtils.showToast("error: ${playerError.code} ${playerError.message}")
        }
        videoPlayer!!.addOnPlayerStatusChangeListener { playerStatus ->
            Log.d(
                "yjm",
                "player status=${playerStatus.name}, ${videoPlayer!!.isPlaying}"
            )
            if (playerStatus == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                binding.pbVideoLoading.visibility = View.GONE
                // On completion both bars are filled to their max, so they read as finished even
                // if the last time tick was missed.
                binding.sbVideoProgress.progress = binding.sbVideoProgress.max
                binding.pbVideoProgressLite.progress = binding.pbVideoProgressLite.max
                binding.ivPlayBtn.isSelected = true
            } else if (playerStatus === PlayerStatus.STATE_STARTED) {
                binding.pbVideoLoading.visibility = View.GONE
                mIsPrepared = true
                retryPlayTimes = 0
                binding.pbVideoLoading.visibility = View.GONE
                // On the first start mIsControlShow is false, so this shows the controls and
                // schedules their auto-hide. Each later STATE_STARTED toggles them again.
                changeControl()
                binding.ivPlayBtn.isSelected = false
                binding.tvTotalTime.text = CommonUtils.millSecondsToStr(videoPlayer?.duration!!)

            }

        }
        videoPlayer!!.addOnBufferUpdateListener { percent -> }
        videoPlayer!!.addOnBufferingListener(PlayerBufferingListener())
        videoPlayer!!.addOnPlayingTimeChangeListener { position, duration ->
            binding.tvPlayTime.text = CommonUtils.millSecondsToStr(position)
            binding.tvTotalTime.text = CommonUtils.millSecondsToStr(duration)
            binding.sbVideoProgress.max = duration
            // sbVideoProgress.max was just set to duration, so this works out to position. For
            // example, position 30000 and duration 120000 give 30000, and a lite bar with max 100
            // gets 25.
            binding.sbVideoProgress.progress = binding.sbVideoProgress.max * position / duration
            binding.pbVideoProgressLite.progress =
                binding.pbVideoProgressLite.max * position / duration
        }
    }

    private fun initVideoParams() {
        binding.pbVideoProgressLite.setVisibility(View.VISIBLE)
        if (!mIsTimerTaskInit) {
            // A TimerTask can be scheduled only once, so the flag keeps a second call from
            // throwing. initVideoHandler must run before this, because scheduling a null task
            // throws.
            mVideoTimer.schedule(mVideoTimeTask, 0, 1000)
            mIsTimerTaskInit = true
        }
        // This is cleared until the player reports STATE_STARTED, which blocks both the timer
        // ticks and changeControl.
        mIsPrepared = false
        binding.pbVideoLoading?.let {
            it.visibility = View.VISIBLE
        }
        binding.svVideo.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                if (mIsOnResumeStart) {
                    mIsOnResumeStart = false
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                holder.setFixedSize(width, height)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
            }
        })
    }

    private fun initVideoHandler() {
        if (mVideoHandler == null) {
            mVideoHandler = VideoHandler(this)
        }
        if (mVideoTimeTask == null) {
            mVideoTimeTask = object : TimerTask() {
                // This runs on the Timer thread, so it only signals mVideoHandler instead of
                // touching views. Ticks before preparation or while paused are dropped.
                override fun run() {
                    if (!mIsPrepared) {
                        return
                    }
                    if (videoPlayer?.isPlaying == true) {
                        mVideoHandler?.sendEmptyMessage(0)
                    }
                }
            }
        }
    }

    /**
     * 获取保持纵横比下的视频尺寸
     */
    private fun getLayoutWidthAndHeight(videoWidth: Int, videoHeight: Int): Size {
        // Example: a 1920x1080 video has a ratio of 1.778. On a 1080x2340 screen the width is 1080
        // and the height is 1920, which fits within 2340. The result is Size(1920, 1080), with
        // height passed first.
        val videoRatio = videoWidth.toFloat() / videoHeight
        val width: Int = ScreenSpUtils.getScreenWidth()
        val height: Int = ScreenSpUtils.getScreenHeight()
        var layoutWidth = width.toFloat()
        var layoutHeight = layoutWidth * videoRatio
        if (layoutHeight > height) {
            layoutHeight = height.toFloat()
            layoutWidth = layoutHeight / videoRatio
        }
        return Size(layoutHeight.toInt(), layoutWidth.toInt())
    }

    private inner class PlayerBufferingListener : OnBufferingListener
    {
        override fun onBufferingStart() {
            binding.pbVideoLoading.visibility = View.VISIBLE
        }
        override fun onBufferingEnd() {
            binding.pbVideoLoading.visibility = View.GONE
        }
    }

    /**
     * 显示或隐藏控制条
     */
    private fun changeControl() {
        // Taps before playback starts are ignored.
        if (!mIsPrepared) {
            return
        }
        if (mIsControlShow) {
            val animTop: Context = this
            var anim = AnimationUtils.loadAnimation(animTop, R.anim.anim_top_out)
            binding.tlTitle.startAnimation(anim)
            anim = AnimationUtils.loadAnimation(animTop, R.anim.anim_bottom_out)
            binding.llBottomControlContainer.startAnimation(anim)
            binding.tlTitle?.visibility = View.GONE
            binding.llBottomControlContainer?.visibility = View.GONE
            binding.pbVideoProgressLite?.visibility = View.VISIBLE
        } else {
            val animTop: Context = this
            var anim = AnimationUtils.loadAnimation(animTop, R.anim.anim_top_in)
            binding.tlTitle.startAnimation(anim)
            anim = AnimationUtils.loadAnimation(animTop, R.anim.anim_bottom_in)
            binding.llBottomControlContainer.startAnimation(anim)
            binding.tlTitle?.visibility = View.VISIBLE
            binding.llBottomControlContainer?.visibility = View.VISIBLE
            binding.pbVideoProgressLite?.visibility = View.GONE
            // Auto-hide is armed only when the controls become visible. Hiding leaves no pending
            // callback to cancel.
            resetPostDelayHideControl()
        }
        // The branches above read the old state, so the flag is flipped only after the animations
        // are chosen.
        mIsControlShow = !mIsControlShow
    }

    private fun postDelayHideControl() {
        // 10 * 1000 ms gives a 10-second auto-hide delay.
        mHideControlHandler.postDelayed(mHideControlRunnable, 10 * 1000.toLong())
    }

    private fun resetPostDelayHideControl() {
        // The old callback is removed first so at most one hide is pending. While the comment
        // dialog is open, no new hide is posted and the controls stay shown.
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        if (mIsCommentDialogShow) {
            return
        }
        postDelayHideControl()
    }


    /**
     * 初始化 tab
     */
    private fun initTabTitles(tabContainer: ViewGroup) {
        val indexTitles = arrayOf("简介", "章节", "讲师", "评价")
        val childCount = tabContainer.childCount
        for (i in 0 until childCount) {
            val childAt = tabContainer.getChildAt(i)
            if (childAt is TabLayout) {
                childAt.tabMode = TabLayout.MODE_FIXED
                for (indexTitle in indexTitles) {
                    childAt.addTab(childAt.newTab().setText(indexTitle))
                }
            } else if (childAt is ViewGroup) {
                // Only a container with exactly four children gets click handlers. Child i scrolls
                // to the section of indexTitles[i].
                if (childAt.childCount == indexTitles.size) {
                    childAt.getChildAt(0).setOnClickListener {
                        // Section offsets are recomputed on every tap because the content may have
                        // changed height since the last one.
                        refreshScrollViewTargetHeight()
                        binding.svContent.smoothScrollTo(0,mIntroduceTopHeight)
                    }
                    childAt.getChildAt(1).setOnClickListener {
                        refreshScrollViewTargetHeight()
                        binding.svContent.smoothScrollTo(0,mChapterTopHeight)
                    }
                    childAt.getChildAt(2).setOnClickListener {
                        refreshScrollViewTargetHeight()
                        binding.svContent.smoothScrollTo(0,mTeacherTopHeight)
                    }
                    childAt.getChildAt(3).setOnClickListener {
                        refreshScrollViewTargetHeight()
                        binding.svContent.smoothScrollTo(0,mCommentTopHeight)
                    }
                }
            }
        }

    }
    /**
     * 获取系统亮度
     *
     * @return 系统亮度
     */
    private fun getSystemBrightness(): Int {
        // Returns 0 when the setting cannot be read. Otherwise it is the system value, normally
        // 0–255.
        var systemBrightness = 0
        try {
            systemBrightness =
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return systemBrightness
    }
}
