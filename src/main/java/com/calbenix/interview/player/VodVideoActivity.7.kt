package com.calbenix.interview.player

import android.content.Intent
import android.media.AudioManager
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.baijiayun.download.DownloadModel
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.widget.BJYPlayerView
import com.example.screenpixellibrary.ScreenSpUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.calbenix.base.BaseActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityVodVideoBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.EnjoyStudyCourseItemModel
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.NewAPiUtils
import com.calbenix.view.FrameLayoutFocus
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

/*
视频点播Activity
 */
class VodVideoActivity : BaseActivity() {
    lateinit var binding : ActivityVodVideoBinding
    private var mMediaPlayer: Void? = null

    //视频播放器
    private var videoPlayer: IBJYVideoPlayer? = null
    private var playerView: BJYPlayerView? = null
    private var videoLayout: FrameLayoutFocus? = null
    private var downloadModel: DownloadModel? = null

    private var mIsPrepared: Boolean = false
    private var mIsOnResumeStart: Boolean = false

    private var mAnalyzeUrl: String? = null
    private var mIsTask = false
    private var mTaskId = ""
    private var mCountDownTimer: CountDownTimer? = null

    //音频控制
    private var mAudioManager: AudioManager? = null
    //最大音量
    private var mMaxVolume: Int = 0
    //当前音量
    private var mCurrentVolume: Int = 0
    //当前亮度
    private var mCurrentBrightness: Int = 0
    //当前视频播放时间
    private var mCurrentPosition: Long = 0

    //视频时间间隔task
    private var mVideoTimeTask: TimerTask? = null
    //视频handler
    private var mVideoHandler: VideoHandler? = null
    //控制栏隐藏
    private lateinit var mHideControlRunnable: Runnable
    private lateinit var mHideControlHandler: Handler

    private var mVideoTimer = Timer()
    //总集index
    private var mIndex = -1
    //触摸点
    private var mTouchScrollCurrentPosition: Float = 0f
    //comment show
    private var mIsCommentDialogShow: Boolean = false

    private var mIsControlShow = false

    //电量broadcastreceiver
    private var mBatteryReceiver: BatteryReceiver? = null

    private var isBJYDownload = false

    private var mVodPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null

    /*
    添加播放学习记录
     */
    private fun addPlayRecord() {
        // Nothing is recorded until playback has moved past the start.
        if (mCurrentPosition > 0) {
            if (mVodPointBean != null) {
                val duration = videoPlayer?.duration
                if (mVodPointBean != null && duration != null && duration > 1 && mCurrentPosition > 1) {
                    // A position within 3 of the end counts as watched through, so the record
                    // sends the full duration. For example, duration 600 and position 598 sends
                    // time 600.
                    if (duration - mCurrentPosition < 3) mCurrentPosition = duration.toLong()
                    getSimplePostRequest(
                        Address.ADD_VIDEO_RECORD,
                        "courseId",
                        mVodPointBean?.courseId,
                        "liveId",
                        mVodPointBean?.id,
                        "userId",
                        SpUtils.getUserId(),
                        "time",
                        mCurrentPosition,
                        "allTime",
                        duration
                    ).execute(object : StringCallback() {
                        override fun onSuccess(response: Response<String>?) {
                        }
                    })
                }
            } else if (isBJYDownload) {
                // Downloaded playback has no mVodPointBean, so the course and lesson ids come from
                // the "downloadBean" intent extra instead.
                val downloadBean =
                    intent.getSerializableExtra("downloadBean") as CourseDetailsBean.FKpointsBean.ChildKpointsBean?
                val duration = videoPlayer?.duration
                if (downloadBean != null && duration != null && duration > 1 && mCurrentPosition > 1) {
                    if (duration - mCurrentPosition < 3) mCurrentPosition = duration.toLong()
                    getSimplePostRequest(
                        Address.ADD_VIDEO_RECORD,
                        "courseId",
                        downloadBean.courseId,
                        "liveId",
                        downloadBean.id,
                        "userId",
                        SpUtils.getUserId(),
                        "time",
                        mCurrentPosition,
                        "allTime",
                        duration
                    ).execute(object : StringCallback() {
                        override fun onSuccess(response: Response<String>?) {
                        }
                    })
                }
            }
        }
    }


    //页面是否在前台
    private var isAppOnForeground = false
    //是否显示过后台悬浮框
    private var hasBind = false
    //是否按下关闭后台悬浮窗口按钮
    private var closeAlertWindowClick = false
    override fun onPause() {
        super.onPause()
        //添加观看记录
        if (TextUtils.isEmpty(mAnalyzeUrl) && !mIsTask) {
            // Records are sent only for ordinary course playback, never for an analyze URL or a
            // task.
            addPlayRecord()
        }

        // This runs after addPlayRecord, which may already have snapped mCurrentPosition to the
        // duration. That snapping is what lets playStatus become 1 for a nearly finished video.
        if (intent.getBooleanExtra("isFromCx", false)) {
            val model: EnjoyStudyCourseItemModel =
                intent.getSerializableExtra("fromCxData") as EnjoyStudyCourseItemModel
            if (videoPlayer != null) {
                binding.tvTitle.text =model.sectionName
                val playStatus =
                    if (videoPlayer?.duration?.toLong() == mCurrentPosition) 1 else 0
                val schedule =
                    (mCurrentPosition.toDouble() / videoPlayer?.duration!! * 100.0).toInt().toString()
                Log.d("wwwwwwwwww", schedule)
                    getSimplePostRequest(
                        Address.CHANGXUE_COURSE_PROGRESS_UPDATE,
                        "fkIntelligentUser",
                        SpUtils.getCxUserId(),
                        "fkIntelligentEduFlow",
                        model.fkIntelligentEduFlow,
                        "fkIntelligentEduFlowChapter",
                        model.fkIntelligentEduFlowChapter,
                        "fkIntelligentEduFlowSection",
                        model.id,
                        "studyStatus",
                        playStatus,
                        "studySchedule",
                        schedule
                    )
                        .execute(object : StringCallback() {
                            override fun onSuccess(response: Response<String>?) {
                            }
                        })
            }

        }

        // A task is submitted only for online playback with a non-empty task id. The course and
        // list ids are read from stored preferences.
        if (mIsTask && !TextUtils.isEmpty(mTaskId) && downloadModel == null) {
            var fkClockCourseId = SpUtils.getFkClockCourseId()
            var fkClockSubtaskListId = SpUtils.getFkClockSubtaskListId()
            var fkClockTaskListId = SpUtils.getFkClockTaskListId()
            submitTask(
                fkClockCourseId,
                fkClockSubtaskListId,
                fkClockTaskListId,
                mTaskId

            )
        }
    }

    override fun onResume() {
        super.onResume()
        isAppOnForeground = true
        /**
         * 当前页面恢复时判断是否需要刷新
         */
        if (mIsPrepared) {
            // This is flagged only when the player was prepared before leaving, so a fresh start
            // is not treated as a resume.
            mIsOnResumeStart = true
        }

        // Coming back from the floating window moves playerView out of videoLayout and back into
        // svVideoP. The position is read before the move and seeked afterwards so playback
        // continues where it was.
        if (hasBind) {
            dismissFloatingWindowView()
            hasBind = false
            videoLayout!!.removeAllViews()
            binding.svVideo.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val currentPosition = videoPlayer?.currentPosition
            binding.svVideoP .addView(playerView)
            videoPlayer?.seek(currentPosition!!)
        }
        // Closing the floating window by its button restores the view the same way, then clears
        // the flag so this runs once.
        if (closeAlertWindowClick){
            videoLayout!!.removeAllViews()
            binding.svVideo.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.svVideoP .addView(playerView)
            val currentPosition = videoPlayer?.currentPosition
            videoPlayer?.seek(currentPosition!!)
            closeAlertWindowClick = false
        }
    }



    override fun onDestroy() {
        SpUtils.putIsStudyPlan(false)
        val duration = videoPlayer?.duration
        // The list refresh is broadcast only when an index was given and the duration exceeds
        // 1000. Within 3000 of the end counts as 100 percent. For example, 57500 of 60000 sends
        // 100.0, and 30000 of 60000 sends 50.0.
        if (mIndex != -1 && duration != null && duration > 1000) {
            if (duration - mCurrentPosition < 3000) mCurrentPosition = duration.toLong()
            val intent = Intent()
            intent.action = "refresh"
            intent.putExtra("index", mIndex)
            intent.putExtra("percent", mCurrentPosition * 100.0 / duration)
            NewAPiUtils.sendBroadcastHandler(baseContext, intent)
        }
        EventBus.getDefault().unregister(this)
        unregisterReceiver(mBatteryReceiver)
        destroyResource()
        if (mCountDownTimer != null)
            mCountDownTimer!!.cancel()
        super.onDestroy()
    }

    /**
     * 释放播放器资源
     */
    private fun destroyResource() {
        // The pending hide, the timer task and the timer are all stopped so nothing touches views
        // after destroy. A cancelled Timer cannot take new tasks.
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        mVideoTimeTask?.cancel()
        mVideoTimer.cancel()
        mMediaPlayer = null
        mVideoHandler?.removeCallbacksAndMessages(null)
    }

    private fun changeControl() {
        // The branch reads the old state, and the flag is flipped only at the end.
        if (mIsControlShow) {
            //隐藏控制条
            binding.llTopControlContainer?.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.anim_top_out
                )
            )
            binding.llBottomControlContainer?.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.anim_bottom_out
                )
            )
            binding.llTopControlContainer?.visibility = View.GONE
            binding.llBottomControlContainer?.visibility = View.GONE
            binding.linMm?.visibility = View.GONE
            binding.linSuo?.visibility = View.GONE
            // The thin progress bar stands in for the bottom bar while the controls are hidden.
            binding.pbVideoProgressLite?.visibility = View.VISIBLE
        } else {
            //显示控制条
            binding.llTopControlContainer?.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.anim_top_in
                )
            )
            binding.llBottomControlContainer?.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.anim_bottom_in
                )
            )
            binding.llTopControlContainer?.visibility = View.VISIBLE
            binding.llBottomControlContainer?.visibility = View.VISIBLE
            binding.linMm?.visibility = View.VISIBLE
            binding.linSuo?.visibility = View.VISIBLE
            binding.pbVideoProgressLite?.visibility = View.GONE
            // Auto-hide is scheduled only when the controls are shown.
            resetPostDelayHideControl()
        }
        mIsControlShow = !mIsControlShow
    }

    private fun parseAudioScroll(diffY: Int) {
        // A zero anchor means a new swipe, so the anchor is derived from the current volume.
        if (mTouchScrollCurrentPosition == 0f)
            mTouchScrollCurrentPosition =
                mCurrentVolume.toFloat() / mMaxVolume * (ScreenSpUtils.getScreenHeight() * 0.75f)
        // A swipe over 75% of the screen height spans the whole volume range. For example, on a
        // 2000 px screen the span is 1500. Max 15 and volume 5 give an anchor of 500, and diffY
        // 300 gives 800/1500, which sets the volume to 8.
        var currentScrollRatio = (mTouchScrollCurrentPosition + diffY) / (ScreenSpUtils.getScreenHeight() * 0.75f)
        mCurrentVolume = (currentScrollRatio * mMaxVolume).toInt()
        if (mCurrentVolume < 0) mCurrentVolume = 0
        else if (mCurrentVolume > mMaxVolume) mCurrentVolume = mMaxVolume

        mAudioManager?.setStreamVolume(
            AudioManager.STREAM_MUSIC, mCurrentVolume, 0
        )
        binding.tvVideoControlProgress.visibility = View.VISIBLE
        // Guards the percentage against a zero maximum volume.
        if (mMaxVolume != 0) {
            val curProgress = (mCurrentVolume.toDouble() / mMaxVolume * 100.0)
            binding.tvVideoControlProgress.text =
                BigDecimal(curProgress).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%"
        }
    }

    private fun parseBrightScroll(diffY: Int) {
        // Same anchoring as volume, on the 0..255 brightness scale. For example, brightness 51 on
        // a 1500 px span gives an anchor of 300.
        if (mTouchScrollCurrentPosition == 0f)
            mTouchScrollCurrentPosition =
                mCurrentBrightness / 255f * (ScreenSpUtils.getScreenHeight() * 0.75f)
        var currentScrollRatio = (mTouchScrollCurrentPosition + diffY) / (ScreenSpUtils.getScreenHeight() * 0.75f)
        mCurrentBrightness = (currentScrollRatio * 255).toInt()
        if (mCurrentBrightness < 0) mCurrentBrightness = 0
        else if (mCurrentBrightness > 255f) mCurrentBrightness = 255
        changeBrightness(mCurrentBrightness)
        binding.tvVideoControlProgress.visibility = View.VISIBLE
        val curProgress = (mCurrentBrightness.toDouble() / 255 * 100.0)
        binding.tvVideoControlProgress.text =
            BigDecimal(curProgress).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%"
    }

    private fun changeBrightness(brightness: Int) {
        val lp = window.attributes
        // -1 hands brightness back to the system setting. Other values map 0..255 onto the
        // window's 0..1 range.
        if (brightness == -1) {
            lp.screenBrightness = -1f
        } else {
            lp.screenBrightness = if (brightness <= 0) 0f else brightness / 255f
        }
        window.attributes = lp
    }

    private fun postDelayHideControl() {
        // The controls hide themselves 10000 ms after being shown or touched.
        mHideControlHandler.postDelayed(mHideControlRunnable, 10000)
    }

    private fun resetPostDelayHideControl() {
        // The old callback is removed first so only one hide is ever pending. While the comment
        // dialog is shown, no hide is scheduled.
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        if (mIsCommentDialogShow) return
        postDelayHideControl()
    }

}
