package com.calbenix.interview.player

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.Surface
import android.view.View
import android.view.WindowManager
import cn.woblog.android.downloader.domain.DownloadInfo
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.download.DownloadManager
import com.baijiayun.download.DownloadModel
import com.baijiayun.download.constant.DownloadType
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.VideoPlayerFactory
import com.baijiayun.videoplayer.widget.BJYPlayerView
import com.calbenix.adapter.LiveMarkListAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityVodVideoBinding
import com.calbenix.model.ClockDetailCouseBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CoursePlanSubTaskCorrectionList
import com.calbenix.model.MyAiRobotSecondClassStrengBean
import com.calbenix.model.StudyPlanDetailsBean
import com.calbenix.store.SpUtils
import com.calbenix.view.FrameLayoutFocus
import com.calbenix.view.TickSeekBar
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.dialog.CustomLiveStateErrorDialog
import com.calbenix.view.dialog.CustomVideoFeedbackDialog
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class VodVideoActivity : BaseActivity() {
    private lateinit var binding: ActivityVodVideoBinding
    private var mFloatParams: WindowManager.LayoutParams? = null
    private var mShowView: View? = null
    private var mWindowManager: WindowManager? = null
    var activityManager: ActivityManager? = null

    @JvmField
    var listBean: StudyPlanDetailsBean.ListBean? = null
    var isMark: Boolean = false
    private var record: CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean? = null
    private var aiRobotData: MyAiRobotSecondClassStrengBean.MyAiRobotItemBean.MyAiRobotChildrenListBean? = null

    /* 答疑视频详情信息 */
    private var mCourseInfo: CourseDetailsBean? = null
    private var mVodPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null

    /* 下载需要用到的课程信息 */
    private var mCourseInfoForDownload: CourseDetailsBean? = null

    /* 布局 */
    private var videoLayout: FrameLayoutFocus? = null

    private var mIsOnResumeStart = false//判断是不是onResume

    private var mTeacherName: String = ""
    private var mTeacherId: Int = 0
    private var position: Int = 0
    private var mIndex = -1

    /** 新视频库 */
    private var videoPlayer: IBJYVideoPlayer? = null
    private var playerView: BJYPlayerView? = null

    private var isShowDownload: Boolean = true// 是否有下载视频功能
    var mRating: Int = -1
    var mComment: String = ""
    /**
     * This is the construction time of the activity in epoch milliseconds, not the time playback
     * starts.
     */
    var mEnterTime: Long = Date().time

    /* 课程名和章节名 */
    private var mCourseName: String = ""
    private var mChapterName: String = ""

    private var mVideoTimeTask: TimerTask? = null
    /**
     * java.util.Timer starts its background thread as soon as it is constructed, here together
     * with the activity.
     */
    private var mVideoTimer: Timer = Timer()

    /* 是否是过来学习记录的 */
    var mIsComeRecord: Boolean = false

    var mTaskId: String = ""

    private var videoDownloadDisposable: Disposable? = null
    var mMarkBitMapPath: String? = null
    var mMarkType: Int? = null
    var mMarkBeizhu: String? = null

    /*是否是任务*/
    var mIsTask = false


    /*是否是任务完成*/
    var mIsTaskComplete = false

    var videoUrl: String = ""
    var videoDownloadPath: String = ""

    var mIsPlan: Boolean = false
    private var mCourseId: String = ""
    private var mKpointId: String = ""


    var comeFromCourseSeeFree: Boolean = false

    private var mIsControlShow: Boolean = false
    var isShotBitmap: Boolean = false

    /**
     * This only acts while the controls are shown, so a delayed post that fires after they were
     * already hidden does nothing.
     */
    private var mHideControlRunnable = Runnable {
        if (mIsControlShow) {
            changeControl()
        }
    }

    /**
     * The no-argument Handler binds to the looper of the creating thread, so the hide runnable
     * runs on the main thread with the activity.
     */
    private var mHideControlHandler = Handler()
    private val mAllDownloadInfo = ArrayList<DownloadInfo>()

    var mIsMarkListShow: Boolean = true
    var mIsSettingShow: Boolean = true
    val changeData: List<TickSeekBar.TickData> = ArrayList()

    private val REQUEST_DIALOG_PERMISSION = 101
    var isAppOnForeground = true
    var isBackPlay = SpUtils.getLiveOpenAlertWindow()
    protected var closeAlertWindowClick = false
    private var bjyToken = ""
    /**
     * The default label pairs with a play rate of 1f, normal speed.
     */
    private var mTvSpeed = "倍速"//切换倍速的默认选中值
    private var mPlayRate = 1f
    private var isSupportNextPlay: Boolean? = false

    private var allChapterList: ArrayList<CourseDetailsBean.FKpointsBean.ChildKpointsBean> = ArrayList<CourseDetailsBean.FKpointsBean.ChildKpointsBean>()
    private var downloadModel: DownloadModel? = null
    private val downloadType = DownloadType.VIDEO

    private val definitionList: List<VideoDefinition> = ArrayList(listOf(VideoDefinition._720P))

    private var fkPlanStudyRecord = ""
    private var recStatus = "0"

    private var eduIndex: Int = 0
    private var feedbackDialog: CustomVideoFeedbackDialog? = null
    protected var hasBind: Boolean = false
    private var isBJYDownload: Boolean = false
    private var isLongDoubleSpeed: Boolean = false
    private var isSeeFree: Boolean = false
    private var mAnalyzeUrl: String? = null
    private var mAudioManager: AudioManager? = null
    private var mClockTaskListBean: ClockDetailCouseBean.ClockTaskListBean? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mCurrentBrightness: Int = 0
    private var mCurrentPosition: Long = 0L
    private var mCurrentVolume: Int = 0
    private var mHistoryPercent: Double? = null
    private var mIsAudioMode: Boolean = false
    private var mIsCommentDialogShow: Boolean = false
    var mIsComplete: Boolean = false
    private var mIsFinish: Boolean = false
    private var mIsPrepared: Boolean = false
    private var mIsTimerTaskInit: Boolean = false
    private var mIsTouch: Boolean = false
    private var mIsTouchVideo: Boolean? = null
    private var mLiveStateErrorDialog: CustomLiveStateErrorDialog? = null
    var mMarkedListAdapter: LiveMarkListAdapter? = null
    private var mMaxVolume: Int = 0
    private var mMediaPlayer: Nothing? = null
    private var mPlayTime: Int = 0
    private var mStartX: Int = 0
    private var mStartY: Int = 0
    private var mTouchScrollCurrentPosition: Float = 0f
    private var mVideoHandler: VideoHandler? = null
    private var manager: DownloadManager? = null
    private var nextPlayDialog: BaseTipDialog? = null
    private var playSurface: Surface? = null
    private var retryPlayTimes: Int = 0
    private var subTaskId: Int = 0
    private var videoHeight: Int = 0
    private var videoWidth: Int = 0

    /**
     * This receiver reads the lateinit binding, so it must not be registered before onCreate has
     * inflated it, or the access throws.
     */
    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only battery-change broadcasts update the label; any other intent delivered here is
            // ignored.
            if (intent != null && Intent.ACTION_BATTERY_CHANGED == intent.action) {
                val level = intent.getIntExtra("level", 0)
                val scale = intent.getIntExtra("scale", 100)
                // Multiplying before dividing keeps integer division from truncating, e.g. level
                // 45 and scale 50 give 4500 / 50 = 90%, where 45 / 50 would give 0. A missing
                // level shows 0%, and a missing scale is taken as 100.
                binding.tvBattery.text = ((level * 100) / scale).toString() + "%"
            }
        }
    }

    private var mBatteryReceiver: BatteryReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content first, because the init calls that follow and
        // the battery receiver depend on it.
        binding = ActivityVodVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow()
        initView()
        initData(null, null, null, null, null, null)
        setLiveState()
        initNextPlayAllChapter()
    }

    /**
     * Definitions are passed to the builder and again on the built player; the list holds only
     * 720P.
     */
    private fun initVideoPlayer() {
        videoPlayer = VideoPlayerFactory.Builder()
            .setContext(this)
            .setSupportLooping(false)// 设置是否循环播放
            .setSupportBackgroundAudio(true)
            .setSupportBreakPointPlay(true)
            .setPreferredDefinitions(definitionList)
            .setLifecycle(lifecycle)
            .build()
        playerView = findViewById(R.id.activity_new_video_fl)
        videoPlayer?.bindPlayerView(playerView)
        videoPlayer?.setPreferredDefinitions(definitionList)
        when {
            // A download model takes priority, so a downloaded video plays locally even when
            // videoUrl is set. Without one, videoUrl must hold a numeric id, or toLong throws
            // NumberFormatException.
            downloadModel != null -> videoPlayer?.setupLocalVideoWithDownloadModel(downloadModel!!) //加载本地视频
            else -> videoPlayer?.setupOnlineVideoWithId(videoUrl.toLong(), bjyToken) // 加载在线视频
        }
    }

}
