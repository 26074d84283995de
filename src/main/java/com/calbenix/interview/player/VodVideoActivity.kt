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
import android.util.Log
import com.baijiayun.videoplayer.listeners.OnBufferingListener
import com.baijiayun.videoplayer.player.PlayerStatus
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import android.text.TextUtils
import com.calbenix.base.ActivityStack
import com.calbenix.interview.HomeActivity
import com.calbenix.model.CourseDetailsBean.FKpointsBean.ChildKpointsBean
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.provider.Settings
import android.util.Size
import android.view.TextureView
import android.widget.SeekBar
import com.example.screenpixellibrary.ScreenSpUtils
import com.calbenix.model.EnjoyStudyCourseItemModel
import android.Manifest
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.calbenix.utils.CourseCommentUtils
import com.umeng.analytics.MobclickAgent
import pub.devrel.easypermissions.EasyPermissions
import kotlin.math.abs
import android.annotation.SuppressLint
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.baijiayun.download.DownloadTask
import com.download.CustomDownloadService
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.model.LiveImportPointBean
import com.calbenix.model.LiveMarkBean
import com.calbenix.model.Model
import com.calbenix.model.PublicBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.uri.Address
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.SystemUtils
import com.calbenix.view.loading.LoaderDialog
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import android.widget.RelativeLayout
import com.lzy.okgo.callback.StringCallback
import com.calbenix.utils.NewAPiUtils
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import com.calbenix.model.CourseCommentReviewBean
import com.calbenix.model.MyOrderBean
import com.calbenix.utils.NetworkUtils
import com.calbenix.utils.NumberUtils
import com.calbenix.view.dialog.CustomVideoCommentDialog
import android.content.IntentFilter
import com.calbenix.model.EvBean
import com.calbenix.model.PlayTokenBean
import com.calbenix.model.TaskDetailBean
import com.calbenix.utils.DoubleUtil
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.view.Gravity
import android.widget.ImageView
import com.imagepicker.util.PermissionUtil
import com.calbenix.application.InterviewApplication
import com.calbenix.model.UserMessageBean
import com.calbenix.net.SimpleStringCallback
import com.calbenix.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import android.os.Message
import com.calbenix.permission.Permission
import com.calbenix.view.dialog.CustomVideoFreeTipDialog
import java.lang.ref.WeakReference

/*
视频点播Activity
 */
class VodVideoActivity : BaseActivity() {
    /**
     * View binding inflated at the start of onCreate. Every UI access in this class goes through
     * it, so none of the setup methods may run before onCreate has assigned it.
     */
    lateinit var binding: ActivityVodVideoBinding
    /**
     * Layout parameters of the floating window, built once by getParamss on the first
     * showFloatingWindowView call. FloatViewMoveListener then changes them in place while the
     * window is dragged, so a reopened window comes back at the last dragged position.
     */
    private var mFloatParams: WindowManager.LayoutParams? = null
    // 小窗口变量定义
    private var mShowView: View? = null
    /**
     * Fetched lazily in showFloatingWindowView. dismissFloatingWindowView does nothing until both
     * this and videoLayout exist.
     */
    private var mWindowManager: WindowManager? = null
    /**
     * Set in initView. appOnForeground asks it for the running processes and answers false while
     * it is null or returns no list.
     */
    var activityManager: ActivityManager? = null

    /**
     * Exposed as a plain Java field. It is only assigned from a study-plan EvBean whose isZi flag
     * is set.
     */
    @JvmField
    var listBean: StudyPlanDetailsBean.ListBean? = null
    /**
     * Re-entry guard for the add-mark button. It is set before the frame grab and cleared after
     * the mark panel is shown, so a second tap during the capture returns early.
     */
    var isMark: Boolean = false
    /**
     * Study-plan record delivered by the non-isZi form of EvBean. Its vodTrialDurationMin drives
     * the trial cut-off in two places, initData's download decision and VideoHandler's pay-dialog
     * check, and both read it with !! in plan mode.
     */
    private var record: CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean? = null
    /**
     * When non-null the activity follows the AI lesson path. Completion calls doAiRobot, back
     * press reports watch time through saveUserLookTime, the comment button is refused, and
     * initData takes the play id from specializedRoomId.
     */
    private var aiRobotData: MyAiRobotSecondClassStrengBean.MyAiRobotItemBean.MyAiRobotChildrenListBean? = null

    /* 答疑视频详情信息 */
    var mCourseInfo: CourseDetailsBean? = null

    /**
     * 点播点的bean，只有是点播点的时候才可以被赋上值，不是点播点不会赋上值
     */
    private var mVodPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null

    /* 下载需要用到的课程信息 */
    private var mCourseInfoForDownload: CourseDetailsBean? = null

    /* 布局 */
    private var videoLayout: FrameLayoutFocus? = null

    /**
     * When true, the next onSurfaceTextureAvailable only clears this flag and returns, so a
     * texture recreated after resuming does not restart playback. onResume sets it only while
     * mIsPrepared is true.
     */
    private var mIsOnResumeStart = false//判断是不是onResume

    /**
     * Teacher name and id are copied from the study-plan EvBean and are sent only with plan
     * comments in addCourseComment.
     */
    private var mTeacherName: String = ""
    private var mTeacherId: Int = 0
    private var position: Int = 0
    //总集index
    private var mIndex = -1

    /** 新视频库 */
    private var videoPlayer: IBJYVideoPlayer? = null
    /**
     * The SDK player view, found in initVideoPlayer. It is moved between binding.svVideoP and the
     * floating window, and the screenshot code searches it for the TextureView that holds the
     * current frame.
     */
    private var playerView: BJYPlayerView? = null

    /**
     * Starts from the isShowDownload extra, which is true when absent, and is then narrowed in
     * initData. It controls the download button and is the starting value for whether marks and
     * import points are loaded.
     */
    private var isShowDownload: Boolean = true// 是否有下载视频功能
    /**
     * Draft rating and text of the comment dialog. OnCommentChangeListener keeps them across
     * dialog instances, and they are reset to -1 and "" after a confirm. getCourseComment also
     * seeds them from an existing review.
     */
    var mRating: Int = -1
    var mComment: String = ""
    /**
     * Reset on each initData. onBackPressed measures the time since it: a visit shorter than 5 *
     * 60 * 1000 = 300000 ms leaves without a comment prompt, and the AI path reports the elapsed
     * milliseconds divided by 1000 as seconds.
     */
    var mEnterTime: Long = Date().time

    /* 课程名和章节名 */
    private var mCourseName: String = ""
    /**
     * Title text, also sent as courseLiveName with ordinary comments. In plan mode initData
     * ignores both the argument and the extra, and onEventMainThread supplies it instead.
     */
    private var mChapterName: String = ""

    //视频时间间隔task
    private var mVideoTimeTask: TimerTask? = null
    /**
     * One Timer for the whole activity lifetime. initVideoParams schedules mVideoTimeTask on it
     * once and destroyResource cancels it; after that, java.util.Timer rejects any further
     * schedule call.
     */
    private var mVideoTimer: Timer = Timer()

    /* 是否是过来学习记录的 */
    var mIsComeRecord: Boolean = false

    /**
     * Id of the server clock-in completion record. It stays empty until submitTask succeeds or
     * getData finds an earlier record, and it is sent as "id" so later submissions update the same
     * record. onPause submits only once it is non-empty.
     */
    var mTaskId: String = ""

    private var videoDownloadDisposable: Disposable? = null
    /**
     * Path returned by saveMediaToStorage for the screenshot of the mark being created. The
     * confirm button posts a mark only when this and mMarkType are both non-null.
     */
    var mMarkBitMapPath: String? = null

    /**
     * Mark type chosen in the mark panel: 0 for the 疑问 tag, 1 for 重点 and 2 for 自定义. Only type 2
     * sends the text typed into markZidingyiEdit as its note.
     */
    var mMarkType: Int? = null
    /**
     * 标记内容笔记
     */
    var mMarkBeizhu: String? = null

    /*是否是任务*/
    var mIsTask = false


    /*是否是任务完成*/
    var mIsTaskComplete = false

    /**
     * Numeric video or room id for the SDK. Depending on the mode it comes from the lesson point,
     * the clock-in task, the AI data, the analyze extra or an EvBean. initVideoPlayer and the
     * download button both call toLong on it, so it must be numeric by then.
     */
    var videoUrl: String = ""
    /**
     * Folder name handed to the download manager. String templates turn a missing source into the
     * text "null". initDowmLoad computes its own path on the lesson bean rather than writing this
     * field.
     */
    var videoDownloadPath: String = ""

    /**
     * Read from SpUtils in initView before initData runs, and cleared back to false in onDestroy.
     * In plan mode the lesson data, titles and trial limits come from EvBean, and comments go to
     * the plan endpoint.
     */
    var mIsPlan: Boolean = false
    /**
     * 当前课程ID
     */
    private var mCourseId: String = ""
    // 保存当前选择的视频kpointId
    private var mKpointId: String = ""


    /**
     * Trial-listening flag from the intent. It hides the comment button in plan mode, stops
     * completion from reporting plan progress, and blocks initData's per-lesson token request. It
     * also keeps onEventMainThread from showing the download button and makes onBackPressed leave
     * directly in plan mode.
     */
    var comeFromCourseSeeFree: Boolean = false

    /**
     * True while the top and bottom control bars are visible. changeControl hides them when this
     * is true and shows them when it is false, then flips it, so callers that want a definite
     * direction set it first.
     */
    private var mIsControlShow: Boolean = false
    /**
     * Re-entry guard for screenshots. It is cleared by the delayed task that hides the preview one
     * second later.
     */
    var isShotBitmap: Boolean = false

    /**
     * Posted 10 s after the last interaction by postDelayHideControl. It hides the controls only
     * if they are still showing, because changeControl would otherwise toggle them back on.
     */
    private var mHideControlRunnable = Runnable {
        if (mIsControlShow) {
            changeControl()
        }
    }

    /**
     * Handler that schedules and cancels mHideControlRunnable. Handler() binds to the Looper of
     * the thread that constructs the activity.
     */
    private var mHideControlHandler = Handler()
    /**
     * Finished and in-progress downloads collected from the application downloader in
     * initDowmLoad. The list is scanned by path to find an existing download of the current
     * lesson.
     */
    private val mAllDownloadInfo = ArrayList<DownloadInfo>()

    /**
     * Both flags mean "the next tap opens the panel" and are flipped after each toggle.
     */
    var mIsMarkListShow: Boolean = true
    var mIsSettingShow: Boolean = true
    /**
     * Tick data for the important points shown on sbVideoProgress. It is rebuilt on each
     * getLiveImportPointList result.
     */
    val changeData: MutableList<TickSeekBar.TickData> = ArrayList()

    /**
     * Request code passed when opening the overlay-permission settings screen.
     */
    private val REQUEST_DIALOG_PERMISSION = 101
    //页面是否在前台
    var isAppOnForeground = true
    /**
     * Background-audio preference loaded from SpUtils. The settings toggle flips it, saves it and
     * passes it to videoPlayer, and VideoHandler skips the background pause while it is true.
     */
    var isBackPlay = SpUtils.getLiveOpenAlertWindow()
    //是否按下关闭后台悬浮窗口按钮
    protected var closeAlertWindowClick = false
    /**
     * Play token for the SDK, filled by either token request. It is set to "" when the YDK request
     * fails, and the player is still built in that case.
     */
    private var bjyToken = ""
    /**
     * Label and rate chosen with the speed button. They are kept so that releasing a long-press 2x
     * returns playback to them.
     */
    private var mTvSpeed = "倍速"//切换倍速的默认选中值
    private var mPlayRate = 1f
    /**
     * Whether next-chapter playback is enabled, taken from the isPlayNext extra or the
     * next-chapter call. It is nullable but always read with !!, and initNextPlayAllChapter turns
     * it off when there is no course tree.
     */
    private var isSupportNextPlay: Boolean? = false

    /**
     * Child points of every chapter, flattened in course order. mIndex is the current lesson's
     * position in this list, and the next lesson is at mIndex + 1.
     */
    private var allChapterList: ArrayList<CourseDetailsBean.FKpointsBean.ChildKpointsBean> = ArrayList<CourseDetailsBean.FKpointsBean.ChildKpointsBean>()
    /**
     * 下载的数据模型
     */
    private var downloadModel: DownloadModel? = null
    private val downloadType = DownloadType.VIDEO

    /**
     * Preferred definition list, containing only 720P. It is given both to the player and to the
     * download manager.
     */
    private val definitionList: List<VideoDefinition> = ArrayList(listOf(VideoDefinition._720P))

    /**
     * Id of the server study-plan record. doPlan sends it as "id" when non-empty so the same
     * record is updated, then replaces it with the id the server returns.
     */
    private var fkPlanStudyRecord = ""
    /**
     * Plan status that doPlan sends on back press. It stays "0" until playback completes and sets
     * it to "1", unless an EvBean supplies another value.
     */
    private var recStatus = "0"

    var eduIndex: Int = 0      //当前是计划的第几个任务
    /**
     * Created on first use and reused, so the dialog keeps its listener.
     */
    private var feedbackDialog: CustomVideoFeedbackDialog? = null
    //是否显示过后台悬浮框
    protected var hasBind: Boolean = false
    /**
     * Offline launch flag. When set, initData reads the videoDownloadInfo extra as the
     * DownloadModel, and addPlayRecord reports progress for the downloadBean extra.
     */
    private var isBJYDownload: Boolean = false
    /**
     * Set by the long-press handler. While it is set, move events are ignored, and the next
     * ACTION_UP restores the chosen speed.
     */
    private var isLongDoubleSpeed: Boolean = false
    /**
     * Delivered by EvBean. When set, initData leaves the download decision untouched and
     * VideoHandler does not show the trial dialog.
     */
    private var isSeeFree: Boolean = false
    /**
     * The analyzeUrl extra. When non-empty it replaces videoUrl for the YDK token request, hides
     * the comment button and stops onPause from adding a play record.
     */
    private var mAnalyzeUrl: String? = null
    //音频控制
    private var mAudioManager: AudioManager? = null
    /**
     * Clock-in task passed in the clockTaskListBean extra when isTask is set. It supplies the
     * video id, title, course id and point id.
     */
    private var mClockTaskListBean: ClockDetailCouseBean.ClockTaskListBean? = null
    /**
     * Created only by beginLiveStateCheck. onDestroy cancels it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    //当前亮度
    private var mCurrentBrightness: Int = 0
    //当前视频播放时间
    private var mCurrentPosition: Long = 0L
    //当前音量
    private var mCurrentVolume: Int = 0
    /**
     * 上次播放进度
     */
    private var mHistoryPercent: Double? = null
    /**
     * When true, svVideo is shrunk to 1 x 1 px and the audio tip is shown while sound continues.
     */
    private var mIsAudioMode: Boolean = false
    //comment show
    private var mIsCommentDialogShow: Boolean = false
    /**
     * Set when playback completes. doAiRobot reads it to decide the stored AI flag.
     */
    var mIsComplete: Boolean = false
    /**
     * When true, the play button restarts through playAnalyze or playOnline instead of resuming.
     */
    private var mIsFinish: Boolean = false
    /**
     * Cleared in initVideoParams. onResume arms mIsOnResumeStart only while this is true.
     */
    private var mIsPrepared: Boolean = false
    /**
     * Guards the single schedule of mVideoTimeTask, because scheduling the same TimerTask twice
     * throws IllegalStateException.
     */
    private var mIsTimerTaskInit: Boolean = false
    /**
     * True once the current drag has moved more than 10 px on either axis. The long-press handler
     * ignores presses that have become drags.
     */
    private var mIsTouch: Boolean = false
    /**
     * Direction of the current drag. It stays null until the drag passes the threshold, then
     * becomes true for horizontal seeking or false for vertical brightness or volume, and stays
     * fixed for the rest of the gesture.
     */
    private var mIsTouchVideo: Boolean? = null
    /**
     * Created once by beginLiveStateCheck and shown only when it is not already showing.
     */
    private var mLiveStateErrorDialog: CustomLiveStateErrorDialog? = null
    /**
     * 标记列表适配器
     */
    var mMarkedListAdapter: LiveMarkListAdapter? = null
    //最大音量
    private var mMaxVolume: Int = 0
    private var mMediaPlayer: Nothing? = null
    /**
     * Incremented by VideoHandler once per tick, which is about once per second while the player
     * reports playing.
     */
    private var mPlayTime: Int = 0
    /**
     * Raw screen coordinates at ACTION_DOWN. Every move measures its offset from these, not from
     * the previous event.
     */
    private var mStartX: Int = 0
    private var mStartY: Int = 0
    //触摸点
    private var mTouchScrollCurrentPosition: Float = 0f
    //视频handler
    private var mVideoHandler: VideoHandler? = null
    /**
     * Download manager set by bjyDownLoad. It stays null if that setup throws, and
     * newVideoDownloadTask reads it with !!.
     */
    private var manager: DownloadManager? = null
    /**
     * Built on the first completion prompt and reused afterwards.
     */
    private var nextPlayDialog: BaseTipDialog? = null
    /**
     * Surface wrapped around svVideo's texture when the texture becomes available.
     */
    private var playSurface: Surface? = null
    private var retryPlayTimes: Int = 0
    /**
     * Sub-task id from EvBean. In plan mode CourseCommentUtils uses it as the key to remember that
     * a comment was given.
     */
    private var subTaskId: Int = 0
    private var videoHeight: Int = 0
    private var videoWidth: Int = 0

    /**
     * Writes the battery percentage from ACTION_BATTERY_CHANGED into tvBattery using integer math.
     * For example, level 45 of scale 100 gives "45%", and level 180 of scale 200 gives "90%".
     * Scale defaults to 100 when the extra is missing.
     */
    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && Intent.ACTION_BATTERY_CHANGED == intent.action) {
                val level = intent.getIntExtra("level", 0)
                val scale = intent.getIntExtra("scale", 100)
                binding.tvBattery.text = ((level * 100) / scale).toString() + "%"
            }
        }
    }

    //电量broadcastreceiver
    private var mBatteryReceiver: BatteryReceiver? = null

    /**
     * The order matters. The binding comes first; initView then reads mIsPlan and wires the views;
     * initData reads mIsPlan and may build the player from playerView. initNextPlayAllChapter runs
     * last because it needs the course, lesson point and isSupportNextPlay that initData resolves.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVodVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow()
        initView()
        // Passing all six arguments as null makes initData take every value from the launch
        // intent.
        initData(null, null, null, null, null, null)
        setLiveState()
        initNextPlayAllChapter()
    }

    /**
     * Builds a new SDK player with looping off, background audio and break-point resume on, 720P
     * preferred and the activity lifecycle attached. It binds the player to activity_new_video_fl
     * and loads either the downloaded model or the online video by id. It is called after a token
     * arrives, or straight from initData for downloads, and initPlayer must follow to attach
     * listeners.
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
        // A DownloadModel takes precedence. Otherwise videoUrl must parse as a Long, and bjyToken
        // is the token just received.
        when {
            downloadModel != null -> videoPlayer?.setupLocalVideoWithDownloadModel(downloadModel!!) //加载本地视频
            else -> videoPlayer?.setupOnlineVideoWithId(videoUrl.toLong(), bjyToken) // 加载在线视频
        }
    }


    /**
     * Attaches the status, error, buffering and time listeners to the player built by
     * initVideoPlayer, which must already exist because every call uses !!. The status listener
     * syncs progress on start, handles completion and shows the spinner while initializing. The
     * time listener keeps the labels and both progress bars current.
     */
    private fun initPlayer() {
        videoPlayer!!.setOnTokenInvalidListener { token, source ->
        }
        // Errors are logged and shown in a toast with the SDK's code and message. Playback is not
        // retried here.
        videoPlayer!!.addOnPlayerErrorListener { exception ->
            Log.e("PlayerError", exception.code.toString() + " " + exception.message)
            ToastUtils.showToast("error: " + exception.code + " " + exception.message)
        }
        videoPlayer!!.addOnPlayerStatusChangeListener { status ->
            if (status === PlayerStatus.STATE_STARTED) {
                binding.pbVideoLoading.setVisibility(View.GONE)
                binding.sbVideoProgress.setMax(videoPlayer!!.getDuration())
                binding.pbVideoProgressLite.setMax(videoPlayer!!.getDuration())
                if (videoPlayer!!.getDuration() != 0) {
                    // Multiplying in Long avoids Int overflow. With max = duration = 600000 ms and
                    // position 150000, the product 9e10 exceeds the Int range, while the Long
                    // result 150000 fits. Because max equals the duration, the progress equals the
                    // position.
                    binding.sbVideoProgress.setProgress((binding.sbVideoProgress.max.toLong() * videoPlayer!!.getCurrentPosition() / videoPlayer!!.getDuration()).toInt())
                    binding.pbVideoProgressLite.setProgress((binding.pbVideoProgressLite.max.toLong() * videoPlayer!!.getCurrentPosition() / videoPlayer!!.getDuration()).toInt())
                } else {
                    binding.sbVideoProgress.setProgress(0)
                    binding.pbVideoProgressLite.setProgress(0)
                }

                binding.ivPlayBtn.setSelected(false)
            }
            // On completion both bars are filled and the button switches to its play state.
            // Progress is then reported: the AI path calls doAiRobot, and online non-trial lessons
            // set recStatus to "1" and send it through doPlan at once.
            if (status === PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                binding.pbVideoLoading.setVisibility(View.GONE)
                binding.sbVideoProgress.setProgress(binding.sbVideoProgress.max)
                binding.pbVideoProgressLite.setProgress(binding.pbVideoProgressLite.max)

                binding.ivPlayBtn.setSelected(true)
                mIsComplete = true

                if (aiRobotData != null){
                    doAiRobot(false)
                }else if(!comeFromCourseSeeFree && downloadModel == null){
                    recStatus = "1"
                    doPlan("1")

                }


                // With next-play on and a following entry, the prompt appears only for type 0
                // entries, because type 1 counts as a folder and canPlay also rejects videourl
                // "1". For example, a next entry of type 0 with videourl "5001" shows the dialog,
                // while a folder shows nothing and the page stays open. At the last entry, or with
                // next-play off, the page goes through onBackPressed.
                if (isSupportNextPlay!! && mIndex < allChapterList.size - 1) {
                    val coursePointBeanNext = allChapterList[mIndex + 1]
                    val isFolder =
                        coursePointBeanNext.courseVideoType == 1//1是文件夹 不能点进去播放

                    val canPlay =
                        (coursePointBeanNext.courseVideoType == 1 || coursePointBeanNext.courseVideoType == 0)
                                && coursePointBeanNext.videourl != "1"

                    if (!isFolder && canPlay) {
                        showNextPlayDialog()
                    }
                } else {
                    onBackPressed()
                }
            }
            // INITIALIZED shows the spinner, and STARTED hides it again.
            if (status === PlayerStatus.STATE_INITIALIZED) {
                binding.pbVideoLoading.setVisibility(View.VISIBLE)
            }
        }
        videoPlayer!!.addOnBufferUpdateListener { percent ->

        }

        videoPlayer!!.addOnBufferingListener(object : OnBufferingListener {
            override fun onBufferingStart() {
                // 开始缓冲
            }

            override fun onBufferingEnd() {
                // 结束缓冲
            }
        })
        // Receives the position and duration in ms. The duration becomes each bar's max, so the
        // progress ends up equal to the position, and the Long product keeps long videos from
        // overflowing Int.
        videoPlayer!!.addOnPlayingTimeChangeListener { current, duration ->
            binding.tvPlayTime.setText(CommonUtils.millSecondsToStr(current))
            binding.tvTotalTime.setText(CommonUtils.millSecondsToStr(duration))
            binding.sbVideoProgress.setMax(duration)
            binding.pbVideoProgressLite.setMax(duration)
            // 时长未知时避免除以 0
            if (duration != 0) {
                binding.sbVideoProgress.setProgress((binding.sbVideoProgress.max.toLong() * current / duration).toInt())
                binding.pbVideoProgressLite.setProgress((binding.pbVideoProgressLite.max.toLong() * current / duration).toInt())
            } else {
                binding.sbVideoProgress.setProgress(0)
                binding.pbVideoProgressLite.setProgress(0)
            }
        }
    }


    private fun setLiveState() {
        ThreadUtils.runOnSubThread(Runnable {
        })
    }


    /**
     * Flattens the course tree into allChapterList, finds the current lesson's index by id, and
     * shows the next button only when the following entry is playable. For example, ids [a, b, c]
     * with b playing give mIndex 1, and c of type 0 shows the button. isSupportNextPlay becomes
     * false when the course or its tree is missing or empty; with it off, the button's visibility
     * is left as it was.
     */
    private fun initNextPlayAllChapter(){

        if (isSupportNextPlay!!) {
            if (mCourseInfoForDownload != null && mCourseInfoForDownload!!.fKpoints != null && mCourseInfoForDownload!!.fKpoints.size > 0) {
                for (treeBean in mCourseInfoForDownload!!.fKpoints) {
                    if (treeBean.childKpoints != null && treeBean.childKpoints.size > 0) {
                        allChapterList.addAll(treeBean.childKpoints)
                    }
                }
                if (allChapterList.size > 0) {
                    isSupportNextPlay =
                        true
                }
            } else {
                isSupportNextPlay =
                    false
            }
        } else {
            isSupportNextPlay =
                false
        }
        // mIndex is recomputed here, replacing the value initData took from the argument or extra.
        // If the id is not found, the loop leaves it equal to the list size.
        mIndex = 0
        if (allChapterList.size > 0) {
            for (i in allChapterList) {
                // This lookup needs mVodPointBean to be set whenever the list is non-empty.
                if (i.id == mVodPointBean!!.id) {
                    break
                }
                mIndex++
            }
        }
        // Same playability rule as on completion: only a type 0 next entry whose videourl is not
        // "1" shows the button.
        if (isSupportNextPlay!! && mIndex < allChapterList.size - 1){
            //这里判断下一节是文件夹 还是可观看的章节... 文件夹不可以点击观看
            val coursePointBeanNext =
                allChapterList[mIndex + 1]
            val isFolder =
                coursePointBeanNext.courseVideoType == 1
            //1是文件夹 不能点进去播放

            val canPlay =
                (coursePointBeanNext.courseVideoType == 1 || coursePointBeanNext.courseVideoType == 0) && coursePointBeanNext.videourl != "1"
            if (!isFolder && canPlay) {
                binding.ivPlayNextBtn.visibility = View.VISIBLE
            } else {
                binding.ivPlayNextBtn.visibility = View.GONE
            }
        }
    }


    /**
     * Reports progress first through addPlayRecord, then shows the "watch next" dialog, building
     * it only on first use. Its go handler finds the current lesson by id and formats the next
     * title as "第{parentIndex}章 第{childIndex}节 {name}". It then reruns initData with the next
     * entry and isPlayNext true, followed by initNextPlayAllChapter. Any exception, such as an
     * out-of-range next index, is caught and printed.
     */
    private fun showNextPlayDialog(){
        try {
            addPlayRecord()
            if (nextPlayDialog == null) {
                nextPlayDialog = BaseTipDialog(this, 2)
                nextPlayDialog!!.setCancelable(true)
                nextPlayDialog!!.show()
                nextPlayDialog!!.setTitle("提示")
                nextPlayDialog!!.setGoTxt("观看下一节")
                nextPlayDialog!!.setCon("当前章节已观看完成")
                nextPlayDialog!!.setCancelTxtColor(resources.getColor(R.color.TextPlus))
                nextPlayDialog!!.setGoTxtColor(resources.getColor(R.color.white))
                nextPlayDialog!!.setOnBtnClickListener(object: BaseTipDialog.OnBtnClickListener   {

                    override fun go() {
                        mIndex++
                        for (i in allChapterList.indices) {
                            if (mVodPointBean != null && allChapterList[i].id == mVodPointBean!!.id) {
                                val coursePointBeanNext =
                                    allChapterList[i + 1]
                                val name =
                                    "第" + coursePointBeanNext.parentIndex + "章 第" + coursePointBeanNext.childIndex + "节 " + coursePointBeanNext.name

                                // Non-null arguments override the intent. Flags such as isTask,
                                // isBJYDownload and the analyze or local URL are still read from
                                // the launch intent inside initData.
                                initData(
                                    mCourseName,
                                    name,
                                    mCourseInfoForDownload,
                                    coursePointBeanNext,
                                    i + 1,
                                    true
                                )

                                setLiveState()
                                initNextPlayAllChapter()
                                nextPlayDialog!!.dismiss()
                                return
                            }
                        }
                    }

                    override fun cancel() {
                        nextPlayDialog!!.dismiss()
                    }

                })
            }
            nextPlayDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private var mVideoLocalUrl: String? = null

    /**
     * Polls the login state every 120 ms until cancelled, since a Long.MAX_VALUE ms countdown
     * never runs out in practice. The check runs on a worker thread and the dialog on the UI
     * thread. The dialog is created once, and its button cancels polling, logs out, finishes this
     * page and unwinds the stack to HomeActivity.
     */
    private fun beginLiveStateCheck() {
        mCountDownTimer = object : CountDownTimer(Long.MAX_VALUE, 120) {
            override fun onTick(millisUntilFinished: Long) {
                ThreadUtils.runOnSubThread {
                    if (!CommonUtils.getCurrentLiveState()) {
                        ThreadUtils.runOnUIThread {
                            if (mLiveStateErrorDialog == null) {
                                mLiveStateErrorDialog = CustomLiveStateErrorDialog(this@VodVideoActivity)
                                mLiveStateErrorDialog?.setOnBtnClickListener {
                                    mCountDownTimer?.cancel()
                                    mLiveStateErrorDialog?.dismiss()
                                    CommonUtils.logout(this@VodVideoActivity)
                                    finish()
                                    ActivityStack.getInstance().finishToActivity(HomeActivity::class.java, false)
                                }
                            }
                            if (mLiveStateErrorDialog == null || !mLiveStateErrorDialog!!.isShowing) {
                                mLiveStateErrorDialog?.show()
                            }

                        }
                    }
                }
            }

            override fun onFinish() {
                mCountDownTimer?.cancel()
            }
        }.start()
    }


    /**
     * Keeps the screen on and hides the status bar for as long as this window is shown.
     */
    private fun initWindow() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }


    /**
     * Resolves the lesson and then configures the page from it, with each of the six arguments
     * falling back to its intent extra when null. The mode is chosen in order: clock-in task
     * (isTask extra), study plan, then an ordinary lesson point, and each mode fills videoUrl, the
     * ids and the titles. The video timer then starts, and playback is set up either directly for
     * a DownloadModel or after a token request. Finally the download, mark and import-point
     * features are enabled by the rules below.
     */
    private fun initData(
        courseName: String?, chapterName: String?, courseBean: CourseDetailsBean?, coursePointBean: ChildKpointsBean?, index: Int?, isPlayNext: Boolean?
    ) {
        if (courseName != null) {
            mCourseName = courseName
        } else {

            intent.getStringExtra("courseName")?.let {
                if (!TextUtils.isEmpty(it)) {
                    mCourseName = it
                }
            }
        }
        // In plan mode the chapter title is left for onEventMainThread to set.
        if (chapterName != null) {
            if (mIsPlan) {
            } else {
                mChapterName = chapterName
            }
        } else {
            if (!mIsPlan) {
                intent.getStringExtra("chapterName")?.let {
                    if (!TextUtils.isEmpty(it)) {
                        mChapterName = it
                    }
                }
            }
        }

        if (courseBean != null) {
            mCourseInfoForDownload = courseBean
        } else {
            mCourseInfoForDownload = intent.getSerializableExtra("course") as CourseDetailsBean?
        }


        if (coursePointBean != null) {
            mVodPointBean = coursePointBean
        } else {
            mVodPointBean = intent.getSerializableExtra("bean") as ChildKpointsBean?
        }


        // Defaults to -1 when the extra is absent. initNextPlayAllChapter recomputes it right
        // after initData.
        if (index != null) {
            mIndex = index
        } else {
            mIndex = intent.getIntExtra("index", -1)
        }

        if (isPlayNext != null) {
            isSupportNextPlay = isPlayNext
        } else {
            isSupportNextPlay = intent.getBooleanExtra("isPlayNext", false)
        }

        // The next-chapter button stops the current player and loads the entry after the current
        // one, the same way the completion dialog does. The listener is replaced on each initData
        // call.
        binding.ivPlayNextBtn.setOnClickListener {
            try {
                mIndex += 1
                for (i in allChapterList.indices) {
                    if (mVodPointBean != null && allChapterList[i].id == mVodPointBean!!.id) {
                        val bean = allChapterList[i + 1]
                        val chapterName = "第${bean.parentIndex}章 第${bean.childIndex}节 ${bean.name}"
                        videoPlayer?.stop()
                        initData(mCourseName, chapterName, mCourseInfoForDownload, bean, i + 1, true)
                        setLiveState()
                        initNextPlayAllChapter()
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        // These flags come from the launch intent on every call, including next-chapter reloads.
        isShowDownload = intent.getBooleanExtra("isShowDownload", true)
        isBJYDownload = intent.getBooleanExtra("isBJYDownload", false)
        comeFromCourseSeeFree = intent.getBooleanExtra("comeFromCourseSeeFree", false)//判断是不是试听课程

        // A missing extra becomes the literal text "null". The task and lesson branches below
        // replace it.
        videoDownloadPath = "${intent.getStringExtra("videoDownloadPath")}"//视频下载所存放的文件夹地址

        mEnterTime = Date().time

        // Registers a new battery receiver. The field keeps the latest one, which onDestroy
        // unregisters.
        registerBatteryReceiver()

        mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager?

        if (mAudioManager != null) {
            // Volume bounds come from the music stream, the same stream the volume bar and the
            // volume gesture change.
            mMaxVolume = mAudioManager!!
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC)

            mCurrentVolume = mAudioManager!!
                .getStreamVolume(AudioManager.STREAM_MUSIC)
        }

        // System brightness on the 0–255 scale, or 0 if it cannot be read.
        mCurrentBrightness = systemBrightness

        // The brightness bar runs from 0 to 255 and starts at the system brightness. The volume
        // bar runs up to the stream maximum.
        initYinLight(255, mCurrentBrightness, mMaxVolume, mCurrentVolume)

        fkPlanStudyRecord = SpUtils.getPlanStudyRecordId()

        mIsTask = intent.getBooleanExtra("isTask", false)
        // Task mode needs the clockTaskListBean extra and also a lesson point, because the
        // download path is read from mVodPointBean with !!.
        if (mIsTask) {
            mClockTaskListBean = intent.getSerializableExtra("clockTaskListBean") as ClockDetailCouseBean.ClockTaskListBean
            mIsTaskComplete = intent.getBooleanExtra("isComplete", false)
            mIsComeRecord = intent.getBooleanExtra("mComeRecord", false)
            videoUrl = mClockTaskListBean!!.videoUrl
            mChapterName = mClockTaskListBean!!.subtaskName
            mCourseId = mClockTaskListBean!!.fkClockCourseId
            mKpointId = mClockTaskListBean!!.id
            videoDownloadPath = mVodPointBean!!.videoDownloadPath.toString()

            // An unfinished task shows the clock-in button, which submits with ids stored in
            // SpUtils. A finished task hides the button and loads the earlier completion through
            // getData to restore the resume position.
            if (!mIsTaskComplete) {
                binding.linDaka.visibility = View.VISIBLE
                binding.linDaka.setOnClickListener { //点击打卡
                    val fkClockCourseId: String = SpUtils.getFkClockCourseId()
                    val fkClockSubtaskListId: String = SpUtils.getFkClockSubtaskListId()
                    val fkClockTaskListId: String = SpUtils.getFkClockTaskListId()
                    submitTask(fkClockCourseId, fkClockSubtaskListId, fkClockTaskListId, mTaskId)
                }
            } else {
                getData()
                binding.linDaka.visibility = View.GONE
            }
        } else if (mIsPlan) {

            if (!comeFromCourseSeeFree) {
                binding.tvVideoComment.visibility = View.VISIBLE
            } else {
                binding.tvVideoComment.visibility = View.GONE
            }
        } else {
            // The resume point comes from the lesson's percent. It is null when there is no lesson
            // or the percent is 0.0, which makes jumpToLast play from the start.
            mHistoryPercent = if (mVodPointBean != null) if (mVodPointBean?.percent == 0.0 || mVodPointBean == null) null else mVodPointBean?.percent else null

            // Templates give "null" strings when the lesson is missing. getLiveMark checks for
            // that text before requesting marks.
            videoUrl = "${mVodPointBean?.videourl}"
            mCourseId = "${mVodPointBean?.courseId}"
            videoDownloadPath = "${mVodPointBean?.videoDownloadPath}"
            mKpointId = "${mVodPointBean?.id}"

            // Offline launches must carry videoDownloadInfo, because a missing extra fails the
            // non-null cast.
            if (isBJYDownload) {
                downloadModel = intent.getSerializableExtra("videoDownloadInfo") as DownloadModel
            }
            mVideoLocalUrl = intent.getStringExtra("localUrl")
            mAnalyzeUrl = intent.getStringExtra("analyzeUrl")

            // Analyze videos and launches without a lesson have no comment target, so the comment
            // button is hidden.
            if (!TextUtils.isEmpty(mAnalyzeUrl) || mVodPointBean == null) {
                binding.tvVideoComment.visibility = View.GONE
            }
        }

        // The handler and timer task must exist before initVideoParams schedules the timer,
        // because the schedule call needs the task.
        initVideoHandler()
        initVideoParams()
        // Chooses the playback source. A DownloadModel starts the player now, while a clock task,
        // AI data or analyze URL goes through the YDK token with videoUrl. A null mAnalyzeUrl also
        // satisfies mAnalyzeUrl != "", so a launch without the analyzeUrl extra takes the YDK
        // branch too. The per-lesson token request is reached only when that extra is an empty
        // string, and only outside plan and trial modes.
        if (downloadModel != null) {
            initVideoPlayer()
            initPlayer()
        } else if (mClockTaskListBean != null || aiRobotData != null || mAnalyzeUrl != "") {
            if (aiRobotData != null) {
                videoUrl = aiRobotData!!.specializedRoomId
            }

            // A non-empty analyze URL wins over the AI room id.
            if (mAnalyzeUrl != null && mAnalyzeUrl != "") {
                videoUrl = mAnalyzeUrl!!
            }
            getVideoPlayYDKToken(videoUrl)
        } else {
            if (!mIsPlan && !comeFromCourseSeeFree) getVideoPlayToken(mKpointId)
        }
        // Local copy so the lesson can be smart-cast below.
        val vodPointBean = mVodPointBean


        // Decides the download button. With a course, a lesson, no task and no free pass, a plan
        // record hides the button once the trial limit is reached. An ordinary lesson hides it
        // once mCurrentPosition reaches freeMinute, if the lesson is not owned (isok false). A
        // limit of 0 or less keeps the button shown, and without a record the intent value stands.
        if (mCourseInfoForDownload != null && vodPointBean != null) {
            if (!mIsTask && !isSeeFree) {
                if (record != null) {
                    isShowDownload = !if (mIsPlan) {
                        //到时间的
                        if (record!!.vodTrialDurationMin <= 0) {
                            false
                        } else {
                            videoPlayer!!.currentPosition >= record!!.vodTrialDurationMin * 60
                        }
                    } else {
                        if (TextUtils.isEmpty(mAnalyzeUrl) && TextUtils.isEmpty(mVideoLocalUrl)) {
                            if (vodPointBean.freeMinute <= 0) {
                                false
                            } else {
                                if (vodPointBean.isok) false else mCurrentPosition >= vodPointBean.freeMinute
                            }
                        } else {
                            false
                        }
                    }
                }
            }
        } else {
            // Without both a course and a lesson there is nothing to download.
            isShowDownload = false
        }

        if (isShowDownload) {
            binding.imgDownload.visibility = View.VISIBLE
        } else {
            binding.imgDownload.visibility = View.GONE
        }
        // Marks need downloads to be allowed and no clock task, and AI lessons (fkAiUserInfo other
        // than -1) and plan mode turn them off. When marks are on, the mark list, import points
        // and AI flag are loaded and the add-mark button is shown. Download state is initialised
        // in both branches.
        var isShowAi = isShowDownload && mClockTaskListBean === null
        if (mVodPointBean != null && mVodPointBean!!.fkAiUserInfo != -1) {
            isShowAi = false
        } else {
            if (mIsPlan) {
                isShowAi = false
            }
        }
        if (!isShowAi) {
            binding.imgMark.visibility = View.GONE
            binding.tvAddMark.visibility = View.GONE
            initDowmLoad()
        } else {
            getLiveMark()
            getLiveImportPointList()
            binding.tvAddMark.visibility = View.VISIBLE
            getAiFlag()
            initDowmLoad()
        }


    }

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
        // Both bars act immediately. The volume bar sets the music stream volume with no flags, so
        // no system volume panel appears. The brightness bar changes only this window's
        // brightness, not the system setting.
        binding.settingYinControlProgress.max = volumeValue
        binding.settingYinControlProgress.progress = currentVolumeValue
        binding.settingLightControlProgress.max = brightValue
        binding.settingLightControlProgress.progress = currentBrightValue
        mMaxVolume = volumeValue
        binding.settingYinControlProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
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

    /**
     * 初始化Timer定时器
     */
    private fun initVideoHandler() {
        // Creates the VideoHandler and a TimerTask that runs on the timer thread and posts message
        // 0 only while the player reports playing. Both are made once and reused on next-chapter
        // reloads.
        if (mVideoHandler == null) {
            mVideoHandler = VideoHandler(this)
        }
        if (mVideoTimeTask == null) {
            mVideoTimeTask = object : TimerTask() {
                override fun run() {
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
        // Resets the speed label, schedules the one-second timer once, picks the title and hooks
        // up the texture view. The timer starts with no delay, but its task posts nothing until a
        // player exists and is playing.
        binding.tvVideoSpeed.text = "倍速"
        binding.pbVideoProgressLite.visibility = View.VISIBLE
        if (!mIsTimerTaskInit) {
            mVideoTimer.schedule(mVideoTimeTask, 0, 1000)
            mIsTimerTaskInit = true
        }
        mIsPrepared = false
        // Launches from the CX entry take the title from the section name in fromCxData.
        if (intent.getBooleanExtra("isFromCx", false)) {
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

            // Wraps the new texture in a Surface. After a resume the first call is swallowed;
            // otherwise analyze URLs go to playAnalyze and non-local videos to playOnline.
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, p1: Int, p2: Int) {
                playSurface = Surface(surface)
                hasBind
                if (mIsOnResumeStart) {
                    mIsOnResumeStart = false
                    return
                }
                if (!TextUtils.isEmpty(mAnalyzeUrl)) {
                    playAnalyze()
                } else if (TextUtils.isEmpty(mVideoLocalUrl)) {
                    playOnline()
                }

            }

            // Every branch returns false, which tells TextureView not to release the
            // SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(p0: SurfaceTexture): Boolean {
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


    /**
     * Fits the video into the screen for the current orientation, comparing aspect ratios in
     * portrait terms. For example, a portrait 1080 x 2340 screen and a 1920 x 1080 video give
     * displayRatio 0.46 and videoRatio 1.78. The width stays 1080 and the height becomes 1080 /
     * 1.78 = 607, so the wide video yields Size(1080, 607); tall videos get the two values
     * swapped.
     */
    private fun getOptimalDisplaySize(videoWidth: Int, videoHeight: Int): Size {
        //获取设备方向
        val orientation = resources.configuration.orientation
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val displayRatio =
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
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


    /**
     * Scales to the ScreenSpUtils screen size using ratio = width / height and returns the pair
     * swapped. For example, a 1080 x 2340 screen and a 1920 x 1080 video give ratio 1.78. Since
     * 1080 x 1.78 = 1920 is not above 2340, height becomes 1920 and the result is Size(1920,
     * 1080).
     */
    private fun getLayoutWidthAndHeight(videoWidth: Int, videoHeight: Int): Size {
        val ratio = videoWidth.toFloat() / videoHeight
        var width = ScreenSpUtils.getScreenWidth().toFloat()
        var height = ScreenSpUtils.getScreenHeight().toFloat()
        if (width * ratio > height) {
            width = height / ratio
        } else {
            height = width * ratio
        }
        return Size(height.toInt(), width.toInt())
    }



    /**
     * VideoHandler reads this to decide whether leaving the foreground pauses playback.
     */
    fun isBackgroundPlay(): Boolean {
        return isBackPlay
    }


    /**
     * 获取屏幕的亮度
     */
    private val systemBrightness: Int

        /**
         * Reads the system SCREEN_BRIGHTNESS, on the 0–255 scale. If the setting is missing, the
         * exception is printed and 0 is returned.
         */
        private get() {
            var systemBrightness = 0
            try {
                systemBrightness =
                    Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return systemBrightness
        }

    /**
     * Wires every control on the page before initData runs. It also reads the study-plan flag that
     * initData depends on and prepares the download manager. The gesture tip is shown once and
     * then turned off in SpUtils.
     */
    private fun initView() {
        activityManager = getSystemService(
            ACTIVITY_SERVICE
        ) as ActivityManager
        binding.imgMark.setClickable(true)
        mIsPlan = SpUtils.getIsStudyPlan()
        if (SpUtils.shouldShowVideoGestureTip()) {
            binding.viewGestureTip.flGestureTip.setVisibility(
                View.VISIBLE
            )
            SpUtils.setShouldShowVideoGestureTip(false)
        } else {
            binding.viewGestureTip.flGestureTip.setVisibility(View.GONE)
        }
        binding.ivBack.setOnClickListener { onBackPressed() }


        bjyDownLoad()


        // The label text is the state, cycling 倍速 → 1.25X → 1.50X → 1.75X → 2.00X → 倍速. Each step
        // sets the matching rate from 1.0 to 2.0 and remembers it for the end of a long press.
        // Nothing changes before a player exists, and every tap restarts the auto-hide delay.
        binding.tvVideoSpeed.setOnClickListener {
            videoPlayer?.let {
                when (binding.tvVideoSpeed.text.toString()) {
                    "倍速" -> {
                        mTvSpeed = "1.25X"
                        mPlayRate = 1.25f
                        binding.tvVideoSpeed.text = "1.25X"
                        videoPlayer?.setPlayRate(1.25f)
                    }

                    "1.25X" -> {
                        mTvSpeed = "1.50X"
                        mPlayRate = 1.5f
                        binding.tvVideoSpeed.text = "1.50X"
                        videoPlayer?.setPlayRate(1.5f)
                    }

                    "1.50X" -> {
                        mTvSpeed = "1.75X"
                        mPlayRate = 1.75f
                        binding.tvVideoSpeed.text = "1.75X"
                        videoPlayer?.setPlayRate(1.75f)
                    }

                    "1.75X" -> {
                        mTvSpeed = "2.00X"
                        mPlayRate = 2f
                        binding.tvVideoSpeed.text = "2.00X"
                        videoPlayer?.setPlayRate(2f)
                    }

                    "2.00X" -> {
                        mPlayRate = 1f
                        mTvSpeed = "倍速"
                        binding.tvVideoSpeed.text = "倍速"
                        videoPlayer?.setPlayRate(1f)
                    }
                }
            }
            resetPostDelayHideControl()
        }
        // Unlocking slides both bars back in, swaps the unlock bar for the lock and menu buttons,
        // and restarts the auto-hide delay.
        binding.tvUnlockScreen.setOnClickListener {
            //退出点击锁屏动画
            val animationTop: Animation = AnimationUtils.loadAnimation(
                this@VodVideoActivity,
                R.anim.anim_top_in
            )
            val animationBottom: Animation = AnimationUtils.loadAnimation(
                this@VodVideoActivity,
                R.anim.anim_bottom_in
            )
            binding.llTopControlContainer.startAnimation(animationTop)
            binding.llBottomControlContainer.startAnimation(animationBottom)

            binding.linSuo.visibility = View.VISIBLE
            binding.linMm.visibility = View.VISIBLE
            binding.linSuoping.visibility = View.GONE
            binding.llTopControlContainer.visibility = View.VISIBLE
            binding.llBottomControlContainer.visibility = View.VISIBLE
            binding.pbVideoProgressLite.visibility = View.GONE

            resetPostDelayHideControl()

        }
        // Locking slides both bars out and leaves only the unlock bar and the thin progress bar
        // visible.
        binding.linSuo.setOnClickListener {
            //点击锁屏动画
            val animationTop: Animation = AnimationUtils.loadAnimation(
                this@VodVideoActivity,
                R.anim.anim_top_out
            )
            binding.llTopControlContainer.startAnimation(animationTop)

            val animationBottom: Animation = AnimationUtils.loadAnimation(
                this@VodVideoActivity,
                R.anim.anim_bottom_out
            )
            binding.llBottomControlContainer.startAnimation(animationBottom)
            binding.linSuo.visibility = View.GONE
            binding.linMm.visibility = View.GONE
            binding.linSuoping.visibility = View.VISIBLE
            binding.llTopControlContainer.visibility = View.GONE
            binding.llBottomControlContainer.visibility = View.GONE
            binding.pbVideoProgressLite.visibility = View.VISIBLE

        }
        // Adding a mark needs storage permission: media permissions on API 33+, read and write
        // external storage below. With permission, the current frame is grabbed from the player's
        // TextureView, saved to the gallery and previewed, and the mark panel opens with the
        // question type preselected; if no frame is available, the handler returns. Without
        // permission the request flow starts instead.
        binding.tvAddMark.setOnClickListener {


            //新增标记
            binding.imgMark.isClickable = false
            if (isMark) return@setOnClickListener
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (EasyPermissions.hasPermissions(
                        this@VodVideoActivity,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    isMark = true

                    val textureView =
                        traverseViewGroup(playerView)
                    val bitmap = textureView?.bitmap
                    if (bitmap == null) {
                        return@setOnClickListener
                    }
                    binding.shotViewShow.visibility = View.VISIBLE
                    mMarkBitMapPath = saveMediaToStorage(bitmap)
                    binding.markShotImage.setImageBitmap(bitmap)
                    markShow()
                    isMark = false
                    isShotBitmap = false
                    binding.shotViewShow.visibility = View.GONE

                } else {
                    getPermission33()
                }
            } else if (EasyPermissions.hasPermissions(
                    this@VodVideoActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                isMark = true
                val textureView =
                    traverseViewGroup(playerView)
                val bitmap = textureView?.bitmap
                if (bitmap == null) {
                    return@setOnClickListener
                }
                binding.shotViewShow.visibility = View.VISIBLE
                mMarkBitMapPath = saveMediaToStorage(bitmap)
                binding.markShotImage.setImageBitmap(bitmap)
                markShow()
                isMark = false
                isShotBitmap = false
                binding.shotViewShow.visibility = View.GONE

            } else {
                getPermission30()
            }
        }
        binding.markTopCancelBtn.setOnClickListener {
            //取消按钮
            binding.markActionView.visibility = View.GONE
        }
        // Starts a download of videoUrl with the current token, after the same per-API permission
        // check that marks use.
        binding.imgDownload.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (EasyPermissions.hasPermissions(
                        this@VodVideoActivity,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                ) {
                    newVideoDownloadTask(videoUrl.toLong(), bjyToken)
                } else {
                    getPermission33()
                }
            } else if (EasyPermissions.hasPermissions(
                    this@VodVideoActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                newVideoDownloadTask(videoUrl.toLong(), bjyToken)
            } else {
                getPermission30()
            }
        }
        //监听缓存下载看到和下载进度到
        binding.tvDownload.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if ("缓存" == s.toString()) {
                    binding.tvDownload.visibility = View.GONE
                } else {
                    binding.tvDownload.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Each of the three tag buttons highlights itself, resets the other two, shows its tag and
        // clears the note. Only the custom tag later sends typed text.
        binding.markActionYiwen.setOnClickListener {
            //疑问标记
            binding.markActionYiwen.background = getDrawable(R.drawable.live_mark_select_bg)
            binding.markActionImport.background = getDrawable(R.drawable.live_mark_bg)
            binding.markActionCustom.background = getDrawable(R.drawable.live_mark_bg)

            binding.markTagImg.setImageDrawable(getDrawable(R.mipmap.mark_yiwen_icon))
            binding.markTagTxt.text = "疑问"
            binding.markTagView.visibility = View.VISIBLE
            mMarkType = 0
            mMarkBeizhu = ""
        }
        binding.markActionImport.setOnClickListener {
            //重要标记
            binding.markActionYiwen.background = getDrawable(R.drawable.live_mark_bg)
            binding.markActionImport.background = getDrawable(R.drawable.live_mark_select_bg)
            binding.markActionCustom.background = getDrawable(R.drawable.live_mark_bg)

            binding.markTagImg.setImageDrawable(getDrawable(R.mipmap.mark_zhongdian_icon))
            binding.markTagTxt.text = "重点"
            binding.markTagView.visibility = View.VISIBLE
            mMarkType = 1
            mMarkBeizhu = ""
        }
        binding.markActionCustom.setOnClickListener {
            //自定义标记
            binding.markActionYiwen.background = getDrawable(R.drawable.live_mark_bg)
            binding.markActionImport.background = getDrawable(R.drawable.live_mark_bg)
            binding.markActionCustom.background = getDrawable(R.drawable.live_mark_select_bg)

            binding.markTagImg.setImageDrawable(getDrawable(R.mipmap.mark_zidingyi_icon))
            binding.markTagTxt.text = "自定义"
            binding.markTagView.visibility = View.VISIBLE
            mMarkType = 2
            mMarkBeizhu = ""
        }

        // Toggles the mark list with a slide animation and logs an analytics event with the title.
        // Opening sets mIsControlShow true so changeControl hides the control bars; closing sets
        // it false so they come back. Tapping the list itself hides it and flips the flag.
        binding.imgMark.setOnClickListener(View.OnClickListener {
            //显示或隐藏标记列表
            val map = HashMap<String, String>()
            map["name"] = binding.tvTitle.text.toString()
            MobclickAgent.onEvent(this@VodVideoActivity, "SK-bjck", map)
            if (mIsMarkListShow) {
                val animationRight: Animation = AnimationUtils.loadAnimation(
                    this@VodVideoActivity,
                    R.anim.anim_right_in
                )
                binding.markList.startAnimation(animationRight)
                binding.markList.visibility = View.VISIBLE
                mIsControlShow = true
                changeControl()
                binding.markList.setOnClickListener(View.OnClickListener {
                    binding.markList.visibility = View.GONE
                    mIsMarkListShow = !mIsMarkListShow
                })
            } else {
                val animationRight: Animation = AnimationUtils.loadAnimation(
                    this@VodVideoActivity,
                    R.anim.anim_right_out
                )
                binding.markList.startAnimation(animationRight)
                binding.markList.visibility = View.GONE
                mIsControlShow = false
                changeControl()
                binding.markList.setOnClickListener(View.OnClickListener {
                    binding.markList.visibility = View.GONE
                    mIsMarkListShow = !mIsMarkListShow
                })
            }
            mIsMarkListShow = !mIsMarkListShow
        })
        // Screenshot: with storage permission and no capture in progress, the frame is saved and
        // previewed for 1000 ms, then recycled, and the guard is released. The success tip is
        // shown before the save runs.
        binding.tvShotScreen.setOnClickListener(
            View.OnClickListener {
                //截屏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    if (EasyPermissions.hasPermissions(
                            this@VodVideoActivity,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        if (!isShotBitmap) {
                            isShotBitmap = true


                            val textureView =
                                traverseViewGroup(playerView)
                            val bitmap = textureView?.bitmap
                            CommonUtils.showSuccessTip("截图保存成功")
                            binding.shotViewShow.visibility = View.VISIBLE
                            binding.shotViewShow.setImageBitmap(bitmap)
                            saveMediaToStorage(bitmap!!)
                            ThreadUtils.runOnUIThreadDelay(
                                {
                                    binding.shotViewShow.visibility = View.GONE
                                    bitmap.recycle()
                                    isShotBitmap = false
                                }, 1000
                            )
                        }
                    } else {
                        getPermission33()
                    }
                } else if (EasyPermissions.hasPermissions(
                        this@VodVideoActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    if (!isShotBitmap) {
                        isShotBitmap = true

                        val textureView =
                            traverseViewGroup(playerView)
                        val bitmap = textureView?.bitmap

                        CommonUtils.showSuccessTip("截图保存成功")
                        binding.shotViewShow.visibility = View.VISIBLE
                        binding.shotViewShow.setImageBitmap(bitmap)
                        saveMediaToStorage(bitmap!!)
                        ThreadUtils.runOnUIThreadDelay(
                            {
                                binding.shotViewShow.visibility = View.GONE
                                bitmap.recycle()
                                isShotBitmap = false
                            }, 1000
                        )
                    }
                } else {
                    getPermission30()
                }

            }
        )
        // An empty listener makes the panel clickable, so taps on it are consumed instead of
        // reaching the views behind it.
        binding.markActionView.setOnClickListener(
            View.OnClickListener {

            }
        )
        binding.markTopCancelBtn.setOnClickListener(
            View.OnClickListener {

                binding.markActionView.visibility = View.GONE
            }
        )
        // Confirming a mark posts it at the player's current position in ms. The note is the typed
        // text for the custom type and "" otherwise. The preview is cleared and the panel closed
        // whether or not a mark was sent.
        binding.markTopSureBtn.setOnClickListener(
            View.OnClickListener {
                //标记成功
                mMarkBitMapPath?.let { path ->
                    mMarkType?.let { type ->
                        mMarkBeizhu = if (type == 2) {
                            binding.markZidingyiEdit.text.toString()
                        } else {
                            ""
                        }
                        addMark(
                            path,
                            type,
                            videoPlayer!!.currentPosition.toString(),
                            mMarkBeizhu!!
                        )
                    }
                }
                binding.markShotImage.setImageBitmap(null)
                binding.markActionView.visibility = View.GONE



            }
        )
        // Toggles the settings panel after first hiding the mark list, and hides the controls
        // while the panel is open.
        binding.imgSetting.setOnClickListener(
            View.OnClickListener {
                if (binding.markList.visibility == View.VISIBLE) {
                    binding.markList.visibility = View.GONE
                }
                if (mIsSettingShow) {
                    mIsControlShow = true
                    changeControl()
                    binding.settingDocContainer.visibility = View.VISIBLE

                } else {
                    mIsControlShow = false
                    changeControl()
                    binding.settingDocContainer.visibility = View.GONE
                }

                mIsSettingShow = !mIsSettingShow

            }
        )

        // Tapping the open panel runs the same toggle, which closes it.
        binding.settingDocContainer.setOnClickListener(
            View.OnClickListener {
                if (mIsSettingShow) {
                    mIsControlShow = true
                    changeControl()
                    binding.settingDocContainer.visibility = View.VISIBLE
                } else {
                    mIsControlShow = false
                    changeControl()
                    binding.settingDocContainer.visibility = View.GONE
                }

                mIsSettingShow = !mIsSettingShow
            }
        )
        // The icon is chosen from the old value, so after the flip it matches the new state. The
        // choice is saved and applied to the player at once.
        binding.linSbBackplay.setOnClickListener(
            View.OnClickListener {
                //后台播放
                if (isBackPlay) {
                    binding.imgSbBackplay.setImageResource(R.mipmap.icon_back_play)
                    binding.tvSbBackplay.setTextColor(resources.getColor(R.color.white))
                } else {
                    binding.imgSbBackplay.setImageResource(R.mipmap.icon_back_play_checked)
                    binding.tvSbBackplay.setTextColor(resources.getColor(R.color.text_blue))
                }
                isBackPlay = !isBackPlay
                SpUtils.putLiveOpenAlertWindow(isBackPlay)
                videoPlayer?.supportBackgroundAudio(isBackPlay)


            }
        )

        // With overlay permission, the player view is taken out of svVideoP and placed in the
        // floating window, and the task is moved to the back; onResume puts the view back later.
        // Without permission, a toast points the user to the permission button.
        binding.tvSmallWindow.setOnClickListener {
            //小窗口

            var map = HashMap<String, String>()

            if (binding.tvTitle.text.toString() != null) {
                if (binding.tvTitle.text.toString() != "") {

                    map["name"] = binding.tvTitle.text.toString()
                    MobclickAgent.onEvent(this@VodVideoActivity, "SK-xiaochuang", map)
                }
            }
            if (isHasAlertWindow()) {
                binding.svVideoP.removeAllViews()
                showFloatingWindowView(playerView as View)
                moveTaskToBack(true)
            } else {
                ToastUtils.showLongToast("请点击下方按钮，开启悬浮窗权限")
            }
        }
        // AI lessons cannot be rated. Plan lessons record the comment before showing the dialog,
        // so a later back press does not prompt again. Ordinary lessons first fetch any existing
        // review to prefill the dialog.
        binding.tvVideoComment.setOnClickListener(
            View.OnClickListener {
                if (aiRobotData != null) {
                    CommonUtils.showToast("暂不支持评价")
                } else {
                    if (mIsPlan && !comeFromCourseSeeFree) {
                        CourseCommentUtils.addCommentRecord(subTaskId)
                        showCommentDialog(false)
                    } else {
                        getCourseComment(false)
                    }
                }

            }
        )
        // Feedback is logged to analytics and then needs a logged-in user before the dialog opens.
        binding.tvQuestionFeedback.setOnClickListener {
            //问题反馈
            var map = HashMap<String, String>()
            map["name"] = binding.tvTitle.text.toString()
            MobclickAgent.onEvent(this@VodVideoActivity, "SK-fankui", map)

            if (!CommonUtils.checkLogin(this@VodVideoActivity)) {
                return@setOnClickListener
            }
            showFeedbackDialog()

        }
        binding.alertPermissionTip.setOnClickListener {
            //开启悬浮窗权限
            requestSettingCanDrawOverlays()
        }
        // Audio mode shrinks the texture view to 1 x 1 px instead of changing its visibility.
        // Toggling back restores MATCH_PARENT.
        binding.tvVideoAndAudioChange.setOnClickListener(
            View.OnClickListener {
                // 音频切换视频
                val layoutParams =
                    binding.svVideo.layoutParams
                if (mIsAudioMode) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.ivAudioTip.visibility = View.GONE
                    binding.tvVideoAndAudioChange.text = "音频"
                } else {
                    layoutParams.height = 1
                    layoutParams.width = 1
                    binding.ivAudioTip.visibility = View.VISIBLE
                    binding.tvVideoAndAudioChange.text = "视频"
                }
                mIsAudioMode = !mIsAudioMode
            }
        )
        // Pausing switches the button to its play state. Resuming restarts through playAnalyze or
        // playOnline when mIsFinish is set, and otherwise calls play. Every tap restarts the
        // auto-hide delay.
        binding.ivPlayBtn.setOnClickListener(
            View.OnClickListener {
                //暂停 播放
                videoPlayer?.let { player ->
                    if (player.isPlaying) {
                        videoPlayer?.pause()
                        binding.ivPlayBtn.setSelected(true)
                    } else {
                        if (mIsFinish) {
                            mIsFinish = false
                            if (!TextUtils.isEmpty(mAnalyzeUrl)) {
                                playAnalyze()
                            } else if (TextUtils.isEmpty(mVideoLocalUrl)) {
                                playOnline()
                            }
                        } else {
                            videoPlayer?.play()
                        }
                        binding.ivPlayBtn.setSelected(false)
                    }
                }
                resetPostDelayHideControl()
            }
        )


        // Resumes from the saved history position after a one-second delay.
        binding.flJumpToLast.setOnClickListener(
            View.OnClickListener {
                jumpToLast()
            }
        )
        binding.viewGestureTip.tvHideGestureTip.setOnClickListener(
            View.OnClickListener {
                binding.viewGestureTip.flGestureTip.visibility = View.GONE
            }
        )
        // A long press plays at 2x only when the touch has not become a drag and the video is
        // playing; it hides the control bars and shows the 2x label. Returning !mIsTouch consumes
        // the long click only when the finger stayed still.
        binding.flBottomControlContainer.setOnLongClickListener(View.OnLongClickListener {
            // 长按2倍速播放
            if (!mIsTouch && videoPlayer!!.isPlaying) {
                videoPlayer?.setPlayRate(2f)
                binding.textSpeed?.visibility = View.VISIBLE
                mIsControlShow = true
                changeControl()
                isLongDoubleSpeed = true
            }
            !mIsTouch
        }
        )
        // One touch listener handles every gesture on the bottom area. DOWN resets the state and
        // records the start point. MOVE waits for more than 10 px, locks the direction on the
        // first such move, then seeks horizontally, or adjusts brightness (left half) or volume
        // (right half) vertically. UP ends a long press, toggles the controls after a tap, or
        // seeks and resumes after a horizontal drag. It returns false so the long-click detection
        // still receives the events.
        binding.flBottomControlContainer.setOnTouchListener(View.OnTouchListener { v, event ->
            videoPlayer?.let {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isLongDoubleSpeed = false
                        mIsTouchVideo = null
                        mTouchScrollCurrentPosition = 0f
                        mStartX = event.rawX.toInt()
                        mStartY = event.rawY.toInt()
                        resetPostDelayHideControl()
                        mIsTouch = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (isLongDoubleSpeed) {
                            //如果是长按2倍速播放的时候，触摸事件屏蔽掉
                            return@OnTouchListener false
                        }
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val dx = x - mStartX
                        val dy =
                            y - mStartY
                        mIsTouch = abs(dx) > 10 || abs(dy) > 10
                        if (mIsTouch) {
                            if (mIsTouchVideo == null) {
                                mIsTouchVideo = abs(dx) > abs(dy)
                            }
                            if (mIsTouchVideo!!) {
                                // Seek preview: a drag across 75% of the display width covers the
                                // whole video. For example, a 600000 ms video on a 1080 px wide
                                // display gives 810 px per video length, so dx = 81 px adds 60000
                                // ms. The result is clamped to 0..duration, shown at once, and
                                // applied only on ACTION_UP.
                                val duration = it.duration.toFloat()
                                //根据滑动的比例与屏宽的比值乘以视频的总时长得到快进秒数
                                var newPosition: Float =
                                    it.currentPosition + dx * duration / (windowManager.defaultDisplay.width * 0.75f)
                                if (newPosition < 0) {
                                    newPosition = 0f
                                } else if (newPosition > duration) {
                                    newPosition = duration
                                }
                                mCurrentPosition = newPosition.toLong()
                                binding.tvPlayTime.text =
                                    CommonUtils.millSecondsToStr(mCurrentPosition)
                                binding.sbVideoProgress.setProgress((binding.sbVideoProgress.max * mCurrentPosition / duration).toInt())
                                binding.pbVideoProgressLite.setProgress((binding.pbVideoProgressLite.max * mCurrentPosition / duration).toInt())
                                binding.pbVideoLoading.visibility = View.VISIBLE
                                binding.ivPlayBtn.isSelected = true
                                // The player stays paused during the drag, and ACTION_UP restarts
                                // it after seeking.
                                if (it.isPlaying) it.pause()

                                if (!mIsControlShow) {
                                    changeControl()
                                }
                                return@OnTouchListener false
                            }
                            if (!mIsTouchVideo!!) {
                                // The start point is compared with half of the ScreenSpUtils
                                // height, which the nearby note takes as the middle of the screen
                                // in landscape. Using -dy makes an upward swipe a positive change.
                                if (mStartX < ScreenSpUtils.getScreenHeight() / 2) {
                                    //屏幕高度 ＜ 屏幕宽度
                                    parseBrightScroll(-dy)
                                } else {
                                    parseAudioScroll(-dy)
                                }
                            }
                        }

                    }

                    // Releasing after a long press restores the chosen label and rate. It also
                    // hides the percentage overlay for volume and brightness.
                    MotionEvent.ACTION_UP -> {
                        if (isLongDoubleSpeed) {
                            binding.tvVideoSpeed.text = mTvSpeed
                            videoPlayer?.setPlayRate(mPlayRate)

                        }
                        isLongDoubleSpeed = false
                        binding.textSpeed.visibility = View.GONE
                        binding.tvVideoControlProgress.visibility = View.GONE
                        resetPostDelayHideControl()
                        if (!mIsTouch) {
                            changeControl()
                        } else {
                            // After a horizontal drag the video seeks to the previewed position
                            // and resumes. If the player is already playing again, no seek is
                            // made.
                            if (mIsTouchVideo == true) {
                                if (!it.isPlaying) {
                                    binding.pbVideoLoading.visibility = View.GONE
                                    it.seek(mCurrentPosition.toInt())
                                    videoPlayer?.play()
                                    binding.ivPlayBtn.isSelected = false
                                }
                                resetPostDelayHideControl()
                            }
                        }
                    }

                    else -> {}
                }
            }
            false
        })
    }



    /**
     * Makes sure MMKV is initialised, then configures the shared download manager. On API 33+
     * files go under app internal storage, and below that under the external cache directory, both
     * in bb_video_downloaded; 720P is preferred and existing records are loaded. Any failure is
     * printed and MMKV initialisation is retried, leaving the manager set up only as far as it
     * got.
     */
    private fun bjyDownLoad() {

        if(!SystemUtils.isMMKVInitialized()){
            // 在您需要使用 MMKV 的 Application 或 Activity 中初始化

                MMKV.initialize(this)
        }
        try{
            manager =
                CustomDownloadService.getDownloadManager(applicationContext)

            // 设置下载路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                manager!!.setTargetFolder(filesDir.toString() + "/bb_video_downloaded/")
            } else {
                manager!!.setTargetFolder(applicationContext.externalCacheDir!!.getAbsolutePath() + "/bb_video_downloaded/")
            }
            // 设置下载清晰度优先级
            manager!!.setPreferredDefinitionList(definitionList)
            // 加载已有下载信息
            manager!!.loadDownloadInfo()
        }catch (e:Exception){
            e.printStackTrace()
            try{
                MMKV.initialize(this)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }


    }


    /**
     * Asks the manager for a task for this video id and token, with results arriving on the main
     * thread. Status type 0 shows the download label, and type 4 gets an "already downloaded"
     * toast. Any other status starts the task and attaches NewVideoDownloadListener. Errors are
     * shown in a toast with their message.
     */
    @SuppressLint("CheckResult")
    private fun newVideoDownloadTask(vid: Long, videoPlayToken: String) {
        videoDownloadDisposable =
            manager!!.newVideoDownloadTask(videoDownloadPath, vid, videoPlayToken, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ downloadTask: DownloadTask ->
                    Log.e("下载状态", downloadTask.taskStatus.toString())
                    if (downloadTask.taskStatus.type == 0) {
                        binding.tvDownload.visibility = View.VISIBLE
                    }
                    if (downloadTask.taskStatus.type == 4) { // 4代表下载完成
                        ToastUtils.showToast("该视频已经下载成功，无需重新下载")
                    } else {
                        downloadTask.start()
                        // 设置回调监听
                        downloadTask.setDownloadListener(NewVideoDownloadListener(this))
                    }
                }) { throwable: Throwable ->
                    throwable.printStackTrace()
                    Toast.makeText(this, throwable.message, Toast.LENGTH_LONG).show()
                }
    }

    // 在视图树中查找 TextureView
    fun traverseViewGroup(viewGroup: View?): TextureView? {
        if(viewGroup ==  null ){
            return null;
        }
        var textureView : TextureView? = null
        if (viewGroup is ViewGroup) {
            val vgParent: ViewGroup = viewGroup
            for (j in 0 until vgParent.childCount) {
                val vgChild = vgParent.getChildAt(j)
                if (vgChild is ViewGroup) {
                    textureView = traverseViewGroup(vgParent.getChildAt(j))
                } else if (vgChild is TextureView) {
                    textureView = vgChild;
                }
            }
        }
        return textureView
    }


    /**
     * 标记显示内容
     */
    private fun markShow() {
        // Opens the mark panel with the question tag selected by default: type 0 and an empty
        // note.
        binding.markActionView.visibility = View.VISIBLE
        binding.markActionYiwen.background = getDrawable(R.drawable.live_mark_select_bg)
        binding.markActionImport.background = getDrawable(R.drawable.live_mark_bg)
        binding.markActionCustom.background = getDrawable(R.drawable.live_mark_bg)
        // 设置默认内容(疑问标记)
        binding.markTagImg.setImageDrawable(getDrawable(R.mipmap.mark_yiwen_icon))
        binding.markTagTxt.text = "疑问"
        binding.markTagView.visibility = View.VISIBLE
        mMarkType = 0
        mMarkBeizhu = ""
    }


    /**
     * 新增标记
     */
    fun addMark(mMarkBitMapPath:String,mMarkType:Int,mCurrentPosition:String,mMarkBeizhu:String){
        // Runs on a worker thread because OkGo execute() without a callback blocks. The screenshot
        // is compressed and uploaded, and a non-blank body without "http" is treated as a relative
        // path and prefixed with the static host. Back on the UI thread, the mark is created with
        // course, user, lesson, type, screenshot URL, note and time, and AddMarkCallback handles
        // the reply. Failed uploads and blank bodies end silently, and exceptions are printed.
        ThreadUtils.runOnSubThread {
            try {
                val zipBitmap = ImageUtils.zipBitmap(mMarkBitMapPath)
                val response = OkGo.post<String>(Address.UP_IMAGE_NET)
                    .params("base", "mavendemo")
                    .params("param", "appavatar")
                    .params("fileupload", zipBitmap, zipBitmap.name)
                    .execute()
                val responseBodyString = response.body?.string();
                var taskImg: String? = null;
                if(response.isSuccessful){
                    if(!responseBodyString.isNullOrBlank()){
                        if(!responseBodyString.contains("http")){
                            taskImg = "https://static.school.example" + responseBodyString
                        }else{
                            taskImg = responseBodyString
                        }
                        ThreadUtils.runOnUIThread {
                            if (taskImg == null) {
                                LoaderDialog.stopAllLoading()
                            } else {
                                getSimplePostRequest(
                                    Address.CREATE_MARK,
                                    "courseId", mCourseId,
                                    "userId", SpUtils.getUserId(),
                                    "kpointId", mKpointId,
                                    "markType", mMarkType.toString(),
                                    "markScreenshot", taskImg,
                                    "markNotes", mMarkBeizhu,
                                    "markTime", mCurrentPosition
                                )
                                    .execute(AddMarkCallback(this@VodVideoActivity))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 获取标记列表
     */
    internal fun getLiveMark() {
        // Skips the request when either id is empty or is the literal "null" that string templates
        // produce for a missing lesson. The result replaces the adapter data through
        // setLiveMarkData.
        if (!mCourseId.isNullOrEmpty() && mCourseId != "null"
            && !mKpointId.isNullOrEmpty() && mKpointId != "null") {
            getSimpleGetRequest(
                Address.GET_MARK_LIST,
                "courseId", mCourseId,
                "userId", SpUtils.getUserId(),
                "kpointId", mKpointId
            )
                .execute(object : SimpleJsonCallback<PublicBean<LiveMarkBean>, VodVideoActivity?>(this, true) {
                    override fun onResult(simpleBean: PublicBean<LiveMarkBean>) {
                        setLiveMarkData(simpleBean.entity.courseKpointMarkList)
                    }
                })
        }
    }


    /**
     * 获取导入标记数据
     */
    private fun getLiveImportPointList() {
        // Turns each important point's hour, minute and second into a single second count: 0 h 12
        // min 30 s becomes 750 with the label "0 : 12 : 30". The previous ticks are cleared first,
        // so each reply replaces them.
        if (mVodPointBean != null) {
            getSimpleGetRequest(
                Address.GET_IMPORT_POINTS,
                "courseId", mVodPointBean!!.courseId,
                "kpointId", mVodPointBean!!.id
            )
                .execute(object :
                    SimpleJsonCallback<PublicBean<LiveImportPointBean>, VodVideoActivity?>(
                        this,
                        true
                    ) {
                    override fun onResult(simpleBean: PublicBean<LiveImportPointBean>) {
                        changeData.clear()
                        for (bean in simpleBean.entity.courseKpointImportantList) {
                            val value = TickSeekBar.TickData(
                                bean.importantHour * 3600 + bean.importantMin * 60 + bean.importantSecond,
                                R.color.White,
                                "" + bean.importantHour + " : " + bean.importantMin + " : " + bean.importantSecond,
                                bean.importantDesc
                            )
                            changeData.add(value)
                        }
                        binding.sbVideoProgress.setTicks(changeData)
                    }
                })
        }
    }


    /**
     * 刷新标记列表数据
     */
    fun setLiveMarkData(markList: List<LiveMarkBean.CourseKpointMark>) {
        // Creates a fresh adapter on every refresh and then hands it the list.
        initHadMarkRecycle()
        mMarkedListAdapter?.setData(markList)
    }



    /**
     * 标记列表适配器
     */
    fun initHadMarkRecycle() {
        // Row taps seek to the mark's stored time, a string parsed with toInt, and the delete icon
        // goes through onMarkDeleItem. The list is vertical, with nested scrolling off.
        mMarkedListAdapter = LiveMarkListAdapter(this)
        mMarkedListAdapter!!.setOnItemClickListener(object :
            LiveMarkListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (mMarkedListAdapter?.getData(position) == null) {
                    return
                } else {
                    videoPlayer?.seek(mMarkedListAdapter?.getData(position)?.markTime!!.toInt())
                }
            }
        })
        mMarkedListAdapter?.setOnItemDeleClickListener(object :
            LiveMarkListAdapter.OnItemDeleClickListener {
            override fun onItemDeleClick(position: Int) {
                onMarkDeleItem(position)
            }
        })
        binding.markListRv.isNestedScrollingEnabled = false
        binding.markListRv.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        binding.markListRv.adapter = mMarkedListAdapter
    }


    /**
     * 删除这个标记
     * @param position 删除位置
     */
    fun onMarkDeleItem(position: Int) {
        // The row is removed locally only after the server confirms the deletion. Server errors
        // show the server's message, and network errors show a fixed toast.
        val bean: LiveMarkBean.CourseKpointMark? = mMarkedListAdapter?.getData(position)
        if (bean == null) {
            ToastUtils.showToast("出错了，删除失败")
            return
        }
        OkGo.post<Model<Any?>>(Address.DELE_MARK)
            .params("id", bean.id)
            .tag(delegate)
            .execute(object : LoaderNetCallBacks<Model<Any?>>(this, true) {
                override fun onResult(model: Model<Any?>) {
                    if (model.success) {
                        mMarkedListAdapter?.deleItem(position)
                    } else {
                        ToastUtils.showToast(model.message)
                    }
                }

                override fun onError(response: Response<Model<Any?>?>?) {
                    ToastUtils.showToast("网络错误")
                }
            })
    }


    // 1 秒后从上次到的地方开始播放
    fun jumpToLast() {

        // After 1000 ms on a worker thread, a non-zero mHistoryPercent with a known duration is
        // consumed so it is used only once. It is truncated to Int and passed directly to seek, so
        // 35.7 becomes seek(35). Otherwise play is called.
        ThreadUtils.runOnSubThreadDelay({
            val lastPercent = mHistoryPercent
            val duration = videoPlayer?.duration
            Log.e("历史进度", "$lastPercent")
            if (lastPercent != null && lastPercent != 0.0  && duration != null && duration != 0) {
                mHistoryPercent = null
                val seekTime:Int =  lastPercent.toInt()
                videoPlayer?.seek(seekTime)
            } else {
                videoPlayer?.play()
            }
        }, 1000L)
    }

    /*
    添加播放学习记录
     */

    private fun addPlayRecord() {
        // Sends the current position and duration for the lesson, or for the downloadBean extra in
        // offline mode. Both values must exceed 1, and a position within 3 of the end is snapped
        // to the duration: duration 600000 with position 599998 reports 600000 as watched. The
        // reply is ignored.
        if (mCurrentPosition > 0) {
            if (mVodPointBean != null) {
                val duration = videoPlayer?.duration
                if (mVodPointBean != null && duration != null && duration > 1 && mCurrentPosition > 1) {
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



    /**
     * Reports progress on every pause. It adds a play record unless this is an analyze video or a
     * task, sends section progress for CX launches, and sends the clock-in submission for tasks
     * with a record id. CX example: position 300000 of 600000 sends studySchedule "50" with
     * studyStatus 0; status 1 is sent only when the position equals the duration exactly.
     */
    override fun onPause() {
        super.onPause()
        //添加观看记录
        if (TextUtils.isEmpty(mAnalyzeUrl) && !mIsTask) {
            addPlayRecord()
        }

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


    /**
     * Handles returning from the floating window or from its close button. Either way, the player
     * view is taken back into svVideoP at full size and re-seeked to the current position. Both
     * paths need videoLayout, which showFloatingWindowView set.
     */
    override fun onResume() {
        super.onResume()
        isAppOnForeground = true
        /**
         * 当前页面恢复时判断是否需要刷新
         */
        if (mIsPrepared) {
            mIsOnResumeStart = true
        }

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




    /**
     * Clears the study-plan flag. When an index and a duration over 1000 ms exist, it broadcasts
     * "refresh" with the index and the watched percent: 300000 of 600000 sends 50.0, while 598500
     * is within 3000 ms of the end, snaps to the duration and sends 100.0. EventBus, the battery
     * receiver, the timer and the live-state poll are then released.
     */
    override fun onDestroy() {
        SpUtils.putIsStudyPlan(false)
        val duration = videoPlayer?.duration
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
        // Stops things in this order: the pending auto-hide, then the timer task and timer so no
        // new ticks are posted, then any tick messages already queued on the handler.
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        mVideoTimeTask?.cancel()
        mVideoTimer.cancel()
        mMediaPlayer = null
        mVideoHandler?.removeCallbacksAndMessages(null)
    }


    /**
     * When mIsControlShow is true, hides the bars with slide-out animations and shows the thin
     * progress bar. Otherwise it does the reverse and re-arms the auto-hide. Either way it flips
     * the flag at the end.
     */
    private fun changeControl() {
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
            resetPostDelayHideControl()
        }
        mIsControlShow = !mIsControlShow
    }


    /**
     * Maps a vertical drag to the music volume over a track 75% of the ScreenSpUtils height long.
     * The first move seeds the track position from the current volume, and later moves add the
     * total offset from the touch start. Example: max 15, volume 5 and height 1080 give a track of
     * 810 and a seed of 270; diffY 81 gives 351 / 810 = 0.43, so the volume becomes 6 after
     * truncation, shown as 40%.
     */
    private fun parseAudioScroll(diffY: Int) {
        if (mTouchScrollCurrentPosition == 0f)
            mTouchScrollCurrentPosition =
                mCurrentVolume.toFloat() / mMaxVolume * (ScreenSpUtils.getScreenHeight() * 0.75f)
        var currentScrollRatio = (mTouchScrollCurrentPosition + diffY) / (ScreenSpUtils.getScreenHeight() * 0.75f)
        mCurrentVolume = (currentScrollRatio * mMaxVolume).toInt()
        if (mCurrentVolume < 0) mCurrentVolume = 0
        else if (mCurrentVolume > mMaxVolume) mCurrentVolume = mMaxVolume

        mAudioManager?.setStreamVolume(
            AudioManager.STREAM_MUSIC, mCurrentVolume, 0
        )
        binding.tvVideoControlProgress.visibility = View.VISIBLE
        if (mMaxVolume != 0) {
            val curProgress = (mCurrentVolume.toDouble() / mMaxVolume * 100.0)
            binding.tvVideoControlProgress.text =
                BigDecimal(curProgress).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%"
        }
    }


    /**
     * Same mapping for window brightness on 0–255. Example: brightness 128 on a track of 810 gives
     * a seed of 406.6; diffY -81 gives 325.6 / 810 = 0.40, so the brightness becomes 102, shown as
     * 40%.
     */
    private fun parseBrightScroll(diffY: Int) {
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


    /**
     * A value of -1 hands brightness back to the system. Otherwise the 0–255 value becomes 0.0–1.0
     * for this window only: 128 becomes 0.50, and anything at or below 0 becomes 0.
     */
    private fun changeBrightness(brightness: Int) {
        val lp = window.attributes
        if (brightness == -1) {
            lp.screenBrightness = -1f
        } else {
            lp.screenBrightness = if (brightness <= 0) 0f else brightness / 255f
        }
        window.attributes = lp
    }


    /**
     * Controls hide 10000 ms after being shown or touched.
     */
    private fun postDelayHideControl() {
        mHideControlHandler.postDelayed(mHideControlRunnable, 10000)
    }


    /**
     * Cancels any pending hide before scheduling the next one, so at most one is pending. While a
     * comment dialog is open nothing is scheduled, and the dialog's dismiss listener re-arms the
     * hide.
     */
    private fun resetPostDelayHideControl() {
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        if (mIsCommentDialogShow) return
        postDelayHideControl()
    }


    /**
     * Wraps the course as a one-item order list, taking its id, name and current price. The image
     * is the first non-empty one of logo, packageLogo, then mobileLogo.
     */
    internal fun getOrderBean(bean: CourseDetailsBean): MyOrderBean.EntityBean.OrderListBean {
        val orderFreeDetailsBean = MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean()
        orderFreeDetailsBean.dataId = bean.courseInfo.id
        orderFreeDetailsBean.shopName = bean.courseInfo.name
        orderFreeDetailsBean.price = bean.courseInfo.currentprice
        if (!TextUtils.isEmpty(bean.courseInfo.logo)) {
            orderFreeDetailsBean.shopImg = bean.courseInfo.logo
        } else if (!TextUtils.isEmpty(bean.courseInfo.packageLogo)) {
            orderFreeDetailsBean.shopImg = bean.courseInfo.packageLogo
        } else {
            orderFreeDetailsBean.shopImg = bean.courseInfo.mobileLogo
        }
        val freeDetailsBeans = ArrayList<MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean>()
        freeDetailsBeans.add(orderFreeDetailsBean)
        val orderFreeListBean = MyOrderBean.EntityBean.OrderListBean()
        orderFreeListBean.orderDetailsList = freeDetailsBeans
        return orderFreeListBean
    }


    /**
     * Back never calls super; each branch finishes the page itself or through a dialog. In plan
     * mode, trial launches leave at once; other lessons leave when the sub-task was already
     * commented, less than 5 min has passed or there is no network, and otherwise record the
     * comment and show the dialog, which finishes on dismiss. Online plan lessons also report
     * recStatus. AI lessons report watch seconds and leave only through doAiRobot; ordinary
     * lessons apply the same time, comment and network checks, then fetch an existing review.
     */
    override fun onBackPressed() {
        if (mIsPlan) {
            if (!comeFromCourseSeeFree) {
                val temp = Date().time - mEnterTime
                if (CourseCommentUtils.haveComment(subTaskId) || temp < 5 * 60 * 1000) {
                    finish()
                } else {
                    if (NetworkUtils.isNetworkAvailable() == 0) {
                        finish()
                        return
                    }
                    //为了防止点击多次，先添加记录
                    CourseCommentUtils.addCommentRecord(subTaskId)
                    showCommentDialog(true)
                }

                if (downloadModel == null) {//如果是离线视频就不要执行这个方法了
                    doPlan(recStatus)
                }
            } else {
                finish()
            }
        } else if (aiRobotData != null) {
            val time = Date().time
            val temp = time - mEnterTime
            val videoSeconds = temp / (1000).toLong()
            Log.e("结束时间", temp.toString() + "")
            saveUserLookTime(videoSeconds.toInt())
        } else {
            val pointId = mVodPointBean?.id
            if (pointId == null) {
                finish()
                return
            }
            val temp = Date().time - mEnterTime
            if (CourseCommentUtils.haveComment(pointId) || temp < 5 * 60 * 1000) {
                finish()
            } else {
                if (NetworkUtils.isNetworkAvailable() == 0) {
                    finish()
                    return
                }
                getCourseComment(true)
            }
        }

    }


    /**
     * Reports the current position and duration as attr1 and attr2 with the given status, plus the
     * stored record id so the server updates the same record. On success the SpUtils copy is
     * cleared and the returned id kept in memory; failures are ignored. The player must exist,
     * because currentPosition is read with !!.
     */
    private fun doPlan(recStatus: String) {
        val duration = videoPlayer?.duration
        val attr1 = videoPlayer!!.currentPosition.toString() + ""
        val attr2 = duration.toString() + ""
        val map = HashMap<String, String>()
        val svcType = "0"

        if (!TextUtils.isEmpty(fkPlanStudyRecord)) {
            map["id"] = fkPlanStudyRecord
        }

        OkGo.post<PublicBean<StudyPlanDetailsBean>>(Address.URL_DO_PLAN)
            .params("fkService", SpUtils.getFkService())
            .params("fkUser", SpUtils.getUserId())
            .params("fkSubTask", SpUtils.getFkSubTask())
            .params("fkPackage", SpUtils.getFkPackage())
            .params("attr1", attr1)
            .params("attr2", attr2)
            .params("svcType", svcType)
            .params("recStatus", recStatus)
            .params(map)
            .execute(object : LoaderNetCallBacks<PublicBean<StudyPlanDetailsBean>>(this@VodVideoActivity, true) {

                override fun onResult(result: PublicBean<StudyPlanDetailsBean>) {
                    val bean = result.entity
                    if (result.success) {
                        SpUtils.putPlanStudyRecordId("")
                        fkPlanStudyRecord = bean.planStudyRecord.id
                    }
                }

                override fun onError(response: Response<PublicBean<StudyPlanDetailsBean>>?) {
                    // 失败时不做处理
                }
            })
    }


    /**
     * Registers only once, even across repeated starts. Because the subscriber is sticky, an
     * EvBean posted before this activity existed is delivered on registration.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) { //如果还没注册插入
            EventBus.getDefault().register(this)
        }
    }


    /**
     * Reports AI watch time in seconds. On success, doAiRobot(true) decides whether to leave.
     */
    private fun saveUserLookTime(lookTime: Int) {
        OkGo.post<PublicBean<Any>>(Address.SAVE_MY_LOOK_TIME)
            .tag(this)
            .params("lookTime", lookTime)
            .params("fkAiUserInfo", aiRobotData!!.fkAiUserInfo)
            .execute(object : LoaderNetCallBacks<PublicBean<Any>>(this, true) {
                override fun onResult(result: PublicBean<Any>) {
                    doAiRobot(true)
                }

                override fun onError(response: Response<PublicBean<Any>>?) {
                    super.onError(response)
                }
            })
    }


    /**
     * A studyStatus of "2" counts as already studied. In that case a call from back press finishes
     * the page and clears the AI flag. If the lesson is not studied, the flag is set true after
     * complete playback and false otherwise. Completion calls this with false, so nothing finishes
     * from that path.
     */
    private fun doAiRobot(isExcess: Boolean) {
        // studyStatus 为 "2" 时视为已完成
        var result = false
        if ("2" == aiRobotData!!.studyStatus) {
            if (aiRobotData!!.studyStatus != null) {
                result = true
            }
        }
        if (result && isExcess) {
            finish()
            SpUtils.putAiSecondIsDoAi(false)
            return
        }
        if (!result) {
            if (mIsComplete) {//是否已上完课
                SpUtils.putAiSecondIsDoAi(true)
            } else {
                if (videoPlayer != null) {
                    videoPlayer!!.duration
                    if (videoPlayer!!.duration != 0) {
                        NumberUtils.formatDecimal(1.0 * videoPlayer!!.currentPosition / videoPlayer!!.duration * 100, 2)
                    }
                }
                SpUtils.putAiSecondIsDoAi(false)
            }
        }
    }


    /**
     * The dialog starts from the saved draft and writes edits back to it, and a confirm posts the
     * comment and clears the draft. Dismissal re-arms the auto-hide and finishes the page when
     * needExit is set. mIsCommentDialogShow is set after show so the hide timer stays off while
     * the dialog is up.
     */
    private fun showCommentDialog(needExit: Boolean) {
        val commentDialog = CustomVideoCommentDialog(this, mRating, mComment)
        commentDialog.mOnButtonClickListener = object : CustomVideoCommentDialog.OnButtonClickListener {
            override fun onConfirmClick(rating: Int, comment: String) {
                addCourseComment(commentDialog, rating, comment)
                mRating = (-1)
                mComment = ("")
            }
        }
        commentDialog.mOnCommentChangeListener = (object : CustomVideoCommentDialog.OnCommentChangeListener {
            override fun onCommentChange(rating: Int, comment: String) {
                mRating = (rating)
                mComment = (comment)
            }
        })
        commentDialog.setOnDismissListener {
            mIsCommentDialogShow = false
            resetPostDelayHideControl()
            if (needExit) {
                finish()
            }
        }
        commentDialog.show()
        mIsCommentDialogShow = true
    }


    private fun showFeedbackDialog() {
        if (feedbackDialog == null) {
            feedbackDialog = CustomVideoFeedbackDialog(this).apply {
                mOnButtonClickListener = object : CustomVideoFeedbackDialog.OnButtonClickListener {
                    override fun onConfirmClick(comment: String) {
                        getHelpFeedback(comment)
                    }
                }
            }
        }
        feedbackDialog?.show()
    }


    /**
     * Without a lesson nothing happens. An existing review marks the lesson as commented; when
     * leaving, the page finishes without the dialog, and otherwise the dialog is prefilled with
     * the text and half the stored score, so 8 becomes 4 stars. Network errors finish the page
     * only when leaving.
     */
    private fun getCourseComment(needExit: Boolean) {
        val data = mVodPointBean ?: return
        getSimplePostRequest(
            Address.GET_COURSE_COMMENT,
            "userId", SpUtils.getUserId(),
            "courseId", data.courseId,
            "courseLiveId", data.id
        )
            .execute(object : SimpleJsonCallback<PublicBean<CourseCommentReviewBean>, VodVideoActivity>(this) {
                override fun onResult(result: PublicBean<CourseCommentReviewBean>) {
                    val commentBean = result.entity
                    val content = commentBean?.courseAssess?.content
                    if (!TextUtils.isEmpty(content)) { //有评价说明是编辑评价
                        //记录已评价过的课程
                        CourseCommentUtils.addCommentRecord(data.id)
                        if (needExit) {
                            finish()
                            return
                        }
                        mComment = (result.entity.courseAssess.content)
                        mRating = (result.entity.courseAssess.ratingScore.toInt() / 2)
                    }
                    showCommentDialog(needExit)
                    resetPostDelayHideControl()
                }

                override fun onError(response: Response<PublicBean<CourseCommentReviewBean>>?) {
                    super.onError(response)
                    if (needExit) {
                        finish()
                    }
                }
            })
    }


    /**
     * Stars are doubled for the server, so 5 stars send 10. Plan lessons post to the plan endpoint
     * with package, service, sub-task and the teacher from EvBean. Other lessons post the course,
     * lesson, names and teacher, and need a lesson. The dialog is dismissed in afterAll whatever
     * the result.
     */
    private fun addCourseComment(commentDialog: CustomVideoCommentDialog, rating: Int, comment: String) {
        if (mIsPlan) {
            getSimplePostRequest(
                Address.ADD_PLAN_COMMENT,
                "fkPackage", SpUtils.getFkPackage(),
                "evalLevel", rating * 2,
                "evalContent", comment,
                "fkUser", SpUtils.getUserId(),
                "evalTeacherId", mTeacherId,
                "evalTeacherName", mTeacherName,
                "evalStatus", "0",
                "fkService", SpUtils.getFkService(),
                "fkSubTask", SpUtils.getFkSubTask()
            )
                .execute(object : SimpleJsonCallback<PublicBean<Any>, VodVideoActivity>(this) {
                    override fun onResult(result: PublicBean<Any>) {
                        if (!result.success) {
                            ToastUtils.showToast(result.message)
                        } else {
                            ToastUtils.showToast("评价成功")
                        }
                    }

                    override fun afterAll() {
                        super.afterAll()
                        commentDialog.dismiss()
                    }
                })
        } else {
            mVodPointBean?.let {
                getSimplePostRequest(
                    Address.ADD_COURSE_COMMENT,
                    "courseId", it.courseId,
                    "courseLiveId", it.id,
                    "ratingScore", rating * 2,
                    "content", comment,
                    "courseName", mCourseName,
                    "courseLiveName", mChapterName,
                    "userId", SpUtils.getUserId(),
                    "teacherId", it.teacherId,
                    "courseType", "1"
                )
                    .execute(object : SimpleJsonCallback<PublicBean<Any>, VodVideoActivity>(this) {
                        override fun onResult(result: PublicBean<Any>) {
                            if (!result.success) {
                                ToastUtils.showToast(result.message)
                            } else {
                                ToastUtils.showToast("评价成功")
                            }
                        }

                        override fun afterAll() {
                            super.afterAll()
                            commentDialog.dismiss()
                        }
                    })
            }
        }
    }


    /**
     * Despite its name, ThreadMode.POSTING runs this on the poster's thread, and only plan mode
     * reacts. An isZi item supplies the video id, sub-task, teacher, record id, a title with a
     * trailing space, a resume value and a status. Otherwise the records bean supplies the course,
     * trial record, teacher, room id, title, record id, status and resume value. Both paths
     * request the YDK token, which then builds the player.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onEventMainThread(evBean: EvBean) {
        if (mIsPlan) {
            if (evBean.isZi) {
                listBean = evBean.listBean
                isSeeFree = evBean.isSeeFree
                videoUrl = evBean.listBean.taskUniversal4
                subTaskId = evBean.listBean.subTaskId.toInt()
                mTeacherName = evBean.listBean.taskUniversal1
                if (evBean.listBean.planStudyRecordId != null) {
                    fkPlanStudyRecord = evBean.listBean.planStudyRecordId
                }
                mChapterName = if (TextUtils.isEmpty(evBean.listBean?.subTaskName)) {
                    "${evBean.listBean?.svcName} "
                } else {
                    "${evBean.listBean?.subTaskName} "
                }
                if (evBean.listBean.recRemark != null) {
                    // recRemark is parsed as the resume value that jumpToLast later passes to
                    // seek.
                    mHistoryPercent = evBean.listBean.recRemark.toDouble()
                }

                recStatus = if (evBean.listBean.recStatus == null) "0" else evBean.listBean.recStatus
                binding.tvTitle.text = mChapterName
                if (!comeFromCourseSeeFree) {
                    binding.imgDownload.visibility = View.VISIBLE
                }
                getVideoPlayYDKToken(videoUrl)
            } else {
                mCourseInfo = evBean.courseDetails
                eduIndex = evBean.eduIndex
                record = evBean.recordsBean
                subTaskId = evBean.recordsBean.id
                isSeeFree = evBean.isSeeFree
                if (evBean.recordsBean.videoDownloadPath != "" && evBean.recordsBean.videoDownloadPath != null) {
                    videoDownloadPath = evBean.recordsBean.videoDownloadPath
                }
                mTeacherName = evBean.recordsBean.courseTeacherNames
                mTeacherId = evBean.recordsBean.courseTeacherIds.toInt()
                videoUrl = evBean.recordsBean.courseLiveRoomId
                binding.tvTitle.text = evBean.recordsBean?.courseTaskName.toString()
                if (!comeFromCourseSeeFree) {
                    binding.imgDownload.visibility = View.VISIBLE
                }
                if (evBean.recordsBean.fkPlanStudyRecord != null) {
                    fkPlanStudyRecord = evBean.recordsBean.fkPlanStudyRecord
                }
                if (evBean.recordsBean.recStatus != null) {
                    recStatus = evBean.recordsBean.recStatus
                }
                if (evBean.recordsBean.recRemark != null) {
                    mHistoryPercent = evBean.recordsBean.recRemark.toDouble()
                }

                getVideoPlayYDKToken(videoUrl)
            }
        }
    }


    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level right
     * after registration and the label is filled at once.
     */
    private fun registerBatteryReceiver() {
        //定义意图过滤器,设置接受特定的广播事件类型
        val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        mBatteryReceiver = BatteryReceiver()
        //注册广播接收器BatteryReceiver
        registerReceiver(mBatteryReceiver, batteryFilter)
    }


    //获取直播播放token
    fun getVideoPlayToken(kpointId: String) {
        //最外层回调的实体类要跟外面的最好一致，防止自己走自己的，别的没有走啊的情况，
        getSimplePostRequest(Address.URL_VOD_PLAY_TOKEN, "kpointId", kpointId)
            .execute(object :
                SimpleJsonCallback<PublicBean<PlayTokenBean>, VodVideoActivity>(
                    this@VodVideoActivity
                ) {

                // Handles the per-lesson token. Code 0 stores the token and builds the player; any
                // other code shows the server message in a toast and closes the page.
                override fun onResult(result: PublicBean<PlayTokenBean>) {
                    if (!result.success) {
                        ToastUtils.showToast("获取token失败")
                    } else {
                        if (result.entity!!.code == 0) {
                            bjyToken = result.entity!!.data.token
                            initVideoPlayer()
                            initPlayer()
                        } else {
                            ToastUtils.showToast(result.entity!!.msg)
                            finish()
                        }

                    }
                }

                override fun afterAll() {
                    super.afterAll()
                }
            })
    }


    //获取易代课播放token
    fun getVideoPlayYDKToken(videoIds: String) {
        //最外层回调的实体类要跟外面的最好一致，防止自己走自己的，别的没有走啊的情况，
        getSimplePostRequest(Address.URL_VOD_PLAY_YAK_TOKEN, "videoIds", videoIds)
            .execute(object :
                SimpleJsonCallback<PublicBean<PlayTokenBean>, VodVideoActivity>(
                    this@VodVideoActivity
                ) {

                // Handles the YDK token. Code 1001 shows a toast and closes the page; any other
                // code is treated as success and its token is used.
                override fun onResult(result: PublicBean<PlayTokenBean>) {
                    if (!result.success) {
                        ToastUtils.showToast("获取token失败")
                    } else {
                        if (result.entity?.code == 1001) {
                            ToastUtils.showToast(result.entity?.msg.toString())
                            finish()
                        } else {
                            bjyToken = result.entity!!.data.token
                            initVideoPlayer()
                            initPlayer()
                        }

                    }
                }

                // A failed request still builds the player, with an empty token, a cleared player
                // view and zeroed time labels.
                override fun onError(response: Response<PublicBean<PlayTokenBean>>?) {
                    super.onError(response)
                    bjyToken = ""
                    playerView?.removeAllViews()
                    binding.tvPlayTime.text = "00:00:00"
                    binding.tvTotalTime.text = "00:00:00"
                    initVideoPlayer()
                    initPlayer()
                }

                override fun onFinish() {
                    super.onFinish()
                }

                override fun afterError() {
                    super.afterError()
                }

                override fun afterAll() {
                    super.afterAll()
                }
            })
    }


    //直播回放
    fun submitTask(
        fkClockCourseId: String,
        fkClockSubtaskListId: String,
        fkClockTaskListId: String,
        mTaskId: String
    ) {
        // Marks the clock-in task complete, storing the position as completeRemarks and the
        // duration as content3; initResult later divides these to rebuild the resume point. An
        // existing record id is sent as "id" so that record is updated.
        val total = videoPlayer?.getDuration()

        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mTaskId)) {
            params["id"] = mTaskId
        }
        OkGo.post<Model<ClockDetailCouseBean>>(Address.URL_DO_TASK)
            .tag(this)
            .params(params)
            .params("fkClockUserId", SpUtils.getUserId())
            .params("fkClockSubtaskListId", fkClockSubtaskListId)
            .params("fkClockCourseId", fkClockCourseId)
            .params("fkClockTaskListId", fkClockTaskListId)
            .params("taskType", "0")
            .params("completeStatus", "1")
            .params("completeRemarks", videoPlayer?.getCurrentPosition().toString())
            .params("content3", total.toString())
            .execute(object : LoaderNetCallBacks<Model<ClockDetailCouseBean>>(this, false) {
                // Success hands the completion detail to submitTaskSuccess. Failure shows the
                // server message in a toast.
                override fun onResult(result: Model<ClockDetailCouseBean>) {
                    if (result.success) {
                        val courseTaskBean = result.entity
                        submitTaskSuccess(courseTaskBean?.clockTaskCompleteDetail)
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }
            })
    }


    /**
     * Keeps the record id for later updates and hides the clock-in button. The toast is shown only
     * for the first completion.
     */
    private fun submitTaskSuccess(clockTaskCompleteDetailBean: ClockDetailCouseBean.ClockTaskCompleteDetailBean?) {
        if (clockTaskCompleteDetailBean != null) {
            mTaskId = clockTaskCompleteDetailBean.id
        }
        binding.linDaka.visibility = View.GONE

        if (!mIsTaskComplete) {
            ToastUtils.showToast("任务打卡成功")
        }

    }


    /**
     * When coming from the records screen, the sub-task list id identifies the task; otherwise the
     * task's own id is used.
     */
    private fun getData() {
        val id: String = if (!mIsComeRecord) {
            mClockTaskListBean!!.id
        } else {
            mClockTaskListBean!!.fkClockSubtaskListId
        }
        OkGo.post<PublicBean<TaskDetailBean>>(Address.URL_TASK_DETAIL)
            .tag(this)
            .params("fkClockUserId", SpUtils.getUserId())
            .params("id", id)
            .execute(object :
                SimpleJsonCallback<PublicBean<TaskDetailBean>, VodVideoActivity>(
                    this@VodVideoActivity, false, null, null, null
                ) {

                override fun onResult(result: PublicBean<TaskDetailBean>) {
                    initResult(result)
                }


                override fun afterBefore() {}

                override fun afterError() {}

                override fun afterAll() {}

            })
    }


    /**
     * Uses the first completion entry: its id becomes mTaskId, and in task mode position /
     * duration, rounded to 4 decimals and multiplied by 100, becomes the resume value. For
     * example, 150000 / 600000 = 0.25 gives 25.0. A result of 0.0 leaves no resume value.
     */
    private fun initResult(result: PublicBean<TaskDetailBean>) {
        if (result.entity.clockSubTaskList.clockTaskCompleteDetailList != null && result.entity.clockSubTaskList.clockTaskCompleteDetailList.size > 0) {
            mTaskId = result.entity.clockSubTaskList.clockTaskCompleteDetailList[0].id
            val clockTaskCompleteDetailBean =
                result.entity.clockSubTaskList.clockTaskCompleteDetailList[0]

            //视频接着看
            if (mIsTask) {
                if (!TextUtils.isEmpty(clockTaskCompleteDetailBean!!.completeRemarks)) {
                    val lengthTime: Double = clockTaskCompleteDetailBean.completeRemarks.toDouble()
                    val mCurrentTime: Double? = clockTaskCompleteDetailBean.content3?.toDouble()
                    if (mCurrentTime != null) {
                        val percentageHistory: Double = DoubleUtil.divide(lengthTime, mCurrentTime, 4) * 100
                        mHistoryPercent = if (percentageHistory != 0.0) {
                            percentageHistory
                        } else {
                            null
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the bitmap as a PNG named from the current time, choosing a path by API level. API 30+
     * delegates to saveImageToGallery2, API 29 inserts a MediaStore row and writes through its
     * stream, and older versions write a file in the public Pictures folder. Returns the file path
     * or null. Two shots in the same second get the same name, and PNG ignores the quality value
     * 100.
     */
    private fun saveMediaToStorage(bitmap: Bitmap): String? {
        //生成文件名称
        val now: Long = System.currentTimeMillis()
        //获取系统的日期
        val year = SimpleDateFormat("yyyyMMdd-HHmmss").format(Date(now))
        val imageFileName = String.format("school_%s.png", year)
        var imageOut: OutputStream? = null
        var imageFile: File
        var cropFilePath: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // >=30 高版本方法
            cropFilePath = saveImageToGallery2(this, bitmap)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // >=29 高版本方法
            val resolver = contentResolver
            if (resolver != null) {
                val contentValues = ContentValues()
                contentValues.put(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    imageFileName
                )
                contentValues.put(
                    MediaStore.MediaColumns.MIME_TYPE,
                    "image/png"
                )
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
                val uri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                imageOut = uri?.let { resolver.openOutputStream(it) }
                cropFilePath = FileUtils.getCropFile(this, uri).getPath()
            } else {
                imageOut = null
            }
        } else {
            // <29 低版本方法
            val imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            imageFile = File(imagePath, imageFileName)
            imageOut = FileOutputStream(imageFile)
            cropFilePath = imageFile.absolutePath
        }

        if (imageOut != null) {
            imageOut.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return cropFilePath
    }



    /**
     * Inserts the image with IS_PENDING 1, so other apps don't see it while it is written, and
     * with a DATE_EXPIRES one day ahead. After writing the PNG it clears the pending flag and the
     * expiry. A failed compression deletes the row and returns null.
     */
    fun saveImageToGallery2(context: Context, image: Bitmap): String? {
        //生成文件名称
        val now: Long = System.currentTimeMillis()
        //获取系统的日期
        val year = SimpleDateFormat("yyyyMMdd-HHmmss").format(Date(now))
        val imageFileName = String.format("school_%s.png", year)
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "SchoolApp") // 保存的位置
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName) // 设置保存的文件名
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png") // 设置是编码格式
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000)
        values.put(MediaStore.Images.Media.DATE_EXPIRES, (now + DateUtils.DAY_IN_MILLIS) / 1000)
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
        val resolver = context.contentResolver
        val insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        try {
            val uri = resolver.openOutputStream(insertUri!!).use { os ->
                if (!image.compress(Bitmap.CompressFormat.PNG, 100, os!!)) {
                    throw IOException("Failed to compress")
                } else {
                    return@use insertUri
                }
            }
            // 写入完成后取消待定状态
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            values.putNull(MediaStore.Video.Media.DATE_EXPIRES)
            resolver.update(uri!!, values, null, null)
        } catch (e: IOException) {
            resolver.delete(insertUri!!, null)
            return null
        }
        return FileUtils.getCropFile(context, insertUri).path
    }


    /**
     * On stop, a download of this lesson in status 1, 2 or 3 is paused. Other statuses are left
     * alone.
     */
    override fun onStop() {
        super.onStop()
        //退出时暂停下载
        val downloadInfo = mVodPointBean?.downloadInfo
        //暂停
        val downloader = InterviewApplication.downloader

        if (downloadInfo != null) {
            when (downloadInfo.status) {
                1,
                2,
                3 -> downloader?.pause(downloadInfo)
                4,
                6 -> {}
                else -> {}
            }
        }
    }


    /**
     * 初始化下载数据
     */
    private fun initDowmLoad() {
        // Builds the lesson's download folder name and links any existing download record to it.
        // For example, course 12, course name "A/B", parent "Ch1", lesson "L:1" and id 34 with no
        // plan give "Vod12￥AB￥Ch1￥L.1￥vodVideo￥34", because slashes and backslashes are dropped
        // and colons become dots. The suffix comes from plan mode, then an AI lesson, then a clock
        // task, with a later one replacing an earlier one. mVodPointBean must be set whenever a
        // course exists.
        val courseInfoForDownload = mCourseInfoForDownload
        val courseInfo = courseInfoForDownload?.courseInfo
        if (courseInfoForDownload != null) {
            //获取下载器
            val downloader = InterviewApplication.downloader
            //获取所有已完成和下载中的任务
            if (downloader != null) {
                mAllDownloadInfo.addAll(downloader.findAllDownloaded())
                mAllDownloadInfo.addAll(downloader.findAllDownloading())
            }

            val bean = mVodPointBean!!

            //下载封面
            bean.courseLogo = "https://static.school.example" + if ( TextUtils.isEmpty(courseInfoForDownload.courseInfo.logo)) courseInfoForDownload.courseInfo.packageLogo else courseInfoForDownload.courseInfo.logo
            //判断是否是自建课
            var planText = ""
            val aiUserInfoText =
                ((bean.courseId.toString() + "￥" + bean.courseName).toString() + "￥" + bean.parentName).toString() + "￥" + bean.name //备注
            var checkedAIFileName = if ((aiUserInfoText.contains("/"))) aiUserInfoText.replace("/", "") else aiUserInfoText //把路径中的/删除掉
            checkedAIFileName = if ((checkedAIFileName.contains("\\"))) checkedAIFileName.replace("\\", "") else checkedAIFileName //把路径中的/反斜杠删掉

            if (mIsPlan) {
                planText = "￥" + courseInfo?.name + "_" + courseInfo?.id + "_" + courseInfo?.coursetag + "_" + courseInfo?.provinceIds
            }
            //ai微课
            if (bean.fkAiUserInfo != -1) {
                planText = "￥" + "fkAiUserInfo = " + bean.fkAiUserInfo
            }

            //约答卡类型
            if (mClockTaskListBean != null){
                planText = "￥" + "yaodaka" + "_" + mClockTaskListBean!!.taskType
            }

            //  下载存放路径
            val dir = ("Vod" + checkedAIFileName + "￥" + "vodVideo" + "￥" + bean.id + planText).replace((":"), (".")) //去掉冒号

            bean.videoDownloadPath = dir

            //是否能下载，初始化下载状态
            val canDown = if (!TextUtils.isEmpty(bean.videourl)) !TextUtils.equals("0", bean.videourl) else false

            //设置下载状态null，更新按钮
            mVodPointBean?.downloadInfo = null

            //匹配已有的下载记录，获取下载状态
            if ((canDown)) {
                // Only lessons whose videourl is neither empty nor "0" are matched. If several
                // records have a path equal to the folder name, the last one wins.
                for (info in mAllDownloadInfo) {
                    if (TextUtils.equals(info.path, bean.videoDownloadPath)) {
                        mVodPointBean?.downloadInfo = info
                    }
                }
            }
        }
    }



    /**
     * 重置未下载状态
     */
    private fun refreshNoneDownloadState(data: CourseDetailsBean.FKpointsBean.ChildKpointsBean?) {
        // Sets the row state for a lesson. Type 1 with livePlayStatu 1 or 2 gets 2; every other
        // case gets 1 when checked and 0 otherwise.
        if (data != null) {
            data.state = if (data.courseVideoType == 1) {//直播
                when (data.livePlayStatu) {
                    1 -> {//课前预习
                        2
                    }
                    2 -> {//正在直播
                        2
                    }
                    else -> {
                        if (data.isCheck) 1 else 0 //是否播放中
                    }
                }
            } else {//点播和聊天室
                if (data.isCheck) 1 else 0 //是否播放中
            }
        }
    }


    /**
     * 判断当前app是否有悬浮窗权限
     *
     * @return true:已开启  false:未开启
     */
    fun isHasAlertWindow(): Boolean {
        // Overlay permission check used before the floating window opens.
        return PermissionUtil.checkFloatPermission(this)
    }


    /**
     * 请求悬浮窗权限
     */
    fun requestSettingCanDrawOverlays() {//通用
        // From Android O the generic overlay settings screen opens, and on M to N_MR1 the screen
        // for this package. Below M no request is made.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.O) {//8.0以上
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            startActivityForResult(intent, REQUEST_DIALOG_PERMISSION)
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName())
            )
            startActivityForResult(intent, REQUEST_DIALOG_PERMISSION)
        }
    }


    /**
     * 展示悬浮窗
     *
     * @param playView 承载播放内容的view
     */
    fun showFloatingWindowView(playView: View) {
        // Needs overlay permission and does nothing while the window is already shown. The window
        // manager, layout and parameters are created on first use. Tapping the window brings the
        // activity forward, and its close button removes it and sets closeAlertWindowClick so
        // onResume restores the view. Playback continues in the window.
        if (isHasAlertWindow()) {
            if (!hasBind) {
                if (mWindowManager == null) {
                    mWindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
                }
                if (mShowView == null) {
                    mShowView =
                        layoutInflater.inflate(
                            R.layout.video_floating_window_layout, null
                        )
                }
                if (mFloatParams == null) {
                    mFloatParams = getParamss()
                }
                videoLayout = mShowView!!.findViewById<View>(R.id.video_layout) as FrameLayoutFocus
                mShowView!!.setOnClickListener {
                    goInNewIntent()
                }
                mShowView!!.findViewById<ImageView>(R.id.close_float_img)
                    .setOnClickListener {
                        //关闭悬浮窗
                        dismissFloatingWindowView()
                        if (hasBind) {
                            hasBind = false
                        }
                        closeAlertWindowClick = true
                    }
                videoLayout!!.removeAllViews()
                videoLayout!!.addView(playView, ViewGroup.LayoutParams(-1, -1))
                if (videoPlayer != null) {
                    videoPlayer!!.play()
                }
                mShowView!!.setOnTouchListener(FloatViewMoveListener())
                mWindowManager!!.addView(mShowView, mFloatParams)
                hasBind = true
                closeAlertWindowClick = false
            }
        }
    }


    /**
     * Empties the window's container and removes the window only while it is attached, since
     * WindowManager.removeView throws for a view that is not attached.
     */
    fun dismissFloatingWindowView() {
        if (mWindowManager != null && videoLayout != null) {
            videoLayout!!.removeAllViews()
            if (mShowView?.parent != null) {
                mWindowManager!!.removeView(mShowView)
            }
        }
    }


    /**
     * @return 把悬浮窗的参数设置给WindowManager, 也可以认为是设置悬浮窗的位置
     */
    fun getParamss(): WindowManager.LayoutParams {
        // Uses the overlay window type for the API level, not focusable so key input stays with
        // the app underneath, and translucent. The window is 500 x 340 px at (100, 100) from the
        // top-left corner.
        val params = WindowManager.LayoutParams()
        //窗口类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        //禁止获取焦点
        params.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        //窗口显示模式
        params.format = PixelFormat.TRANSLUCENT
        // 窗口的宽和高
        params.width = 500
        params.height = 340

        //窗口位置
        params.gravity = Gravity.START or Gravity.TOP
        params.x = 100 // 初始横坐标
        params.y = 100 // 初始纵坐标
        return params
    }


    /**
     * Sends the feedback text with the user id and phone, in category 2 and with no picture.
     * Success shows a thank-you tip.
     */
    private fun getHelpFeedback(s: String) {
        getSimplePostRequest(
            Address.HELP_FEEDBACK,
            "userFeedback.userId", SpUtils.getUserId(),
            "contact", SpUtils.getUserPhone(),
            "userFeedback.content", s,
            "feedbackCategory", 2,
            "feedbackPicture", ""
        )
            .execute(object : SimpleStringCallback<VodVideoActivity>(this) {
                override fun onResult(result: String) {
                    CommonUtils.showSuccessTip("感谢您的反馈")
                }
            })
    }



    /**
     * REORDER_TO_FRONT moves an existing instance of this activity in the task to the front
     * instead of creating another.
     */
    private fun goInNewIntent() {
        val newIntent = Intent(this, VodVideoActivity::class.java)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(newIntent)
    }


    /**
     * 判断app是否在前台运行
     *
     * @return true：在，false：不在
     */
    fun appOnForeground(): Boolean { //判断AppProcess是否为前台
        // True only if this package's process is listed with foreground importance.
        val appProcesses = activityManager?.runningAppProcesses
        if (appProcesses == null) {
            return false
        }
        for (appProcess in appProcesses) {
            if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }


    /**
     * 获取ai微课
     */
    private fun getAiFlag() {
        // Fetches the AI flag and only logs it.
        OkGo.get<PublicBean<UserMessageBean>>(Address.URL_AI_FLAG)
            .execute(object :
                SimpleJsonCallback<PublicBean<UserMessageBean>, VodVideoActivity>(this, false, null, null, null) {
                override fun onResult(result: PublicBean<UserMessageBean>) {
                    Log.e("状态", result.entity.aiFlag.toString())
                }
            })
    }

    override fun setStatusBar() {}


    private fun playAnalyze() {}


    private fun playOnline() {}


    // 累计播放时长，检查试听时长是否用完，以及应用切到后台时是否暂停播放
    class VideoHandler(activity: VodVideoActivity) : Handler() {
        /**
         * Weak reference so queued messages do not keep a finished activity alive.
         */
        private var mActivity: WeakReference<VodVideoActivity> = WeakReference(activity)
        /**
         * Runs on each timer tick on the main thread. Ticks that arrive before the duration is
         * known are dropped.
         */
        override fun handleMessage(msg: Message) {
            val activity: VodVideoActivity? = mActivity.get()
            val bjyPlayer = activity?.videoPlayer
            // Parses as (duration ?: 0) > 0, because elvis binds tighter than comparison.
            val canWork = bjyPlayer?.duration ?: 0 > 0
            activity?.run {
                if (!canWork || bjyPlayer == null) return
                mPlayTime++
                // 试听逻辑：试听时长用完后暂停播放并弹窗提示
                if (aiRobotData == null && !mIsTask && !isSeeFree) {
                    val showPayDialog = if (mIsPlan)
                        record!!.vodTrialDurationMin > 0 && bjyPlayer.currentPosition >= record!!.vodTrialDurationMin * 60
                    else {
                        mAnalyzeUrl.isNullOrEmpty() && mVideoLocalUrl.isNullOrEmpty()
                                && downloadModel == null
                                && (mVodPointBean?.run {
                            freeMinute > 0 && !this.isok && bjyPlayer.currentPosition >= freeMinute * 60 * 1000L
                        } ?: true)
                    }
                    // Pausing stops further ticks from being posted, since the timer posts only
                    // while playing, so the dialog is not stacked. Dismissing it closes the page.
                    if (showPayDialog) {
                        bjyPlayer.pause()
                        binding.ivPlayBtn.setSelected(true)
                        val freeTipDialog = CustomVideoFreeTipDialog(
                            this,
                            mVodPointBean?.freeMinute ?: record!!.vodTrialDurationMin
                        )
                        freeTipDialog.setOnButtonClickListener(VodVideoFreeTipListener(freeTipDialog, this))
                        freeTipDialog.setOnDismissListener {
                            finish()
                        }
                        freeTipDialog.show()
                    }
                }
                // The first tick after the app leaves the foreground pauses playback, unless
                // background play or the floating window is active. The flag then stops repeat
                // checks until onResume.
                if (isAppOnForeground) {
                    if (!appOnForeground()) {
                        //背景播放设置
                        if (!isBackgroundPlay() && !hasBind) {
                            videoPlayer?.pause()
                            binding.ivPlayBtn.setSelected(true)
                        }
                        isAppOnForeground = false
                    }
                }
            }
        }
    }


    /**
     *
     * onTouch事件中实现悬浮窗跟着手指滑动。
     */
    @SuppressLint("Recycle")
    private inner class FloatViewMoveListener : View.OnTouchListener {
        /**
         * Drags the floating window by raw-coordinate deltas, updating its params in place. For
         * example, a move from raw x 300 to 340 adds 40 to params.x. A touch counts as consumed
         * only after 5 px of movement from the down point, so plain taps reach the window's click
         * listener.
         */
        private var mTouchStartX = 0
        private var mTouchStartY = 0
        private var mStartX = 0
        private var mStartY = 0
        private var isMove = false

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    isMove = false
                    mTouchStartX = motionEvent.rawX.toInt()
                    mTouchStartY = motionEvent.rawY.toInt()
                    mStartX = motionEvent.x.toInt()
                    mStartY = motionEvent.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val mMoveStartX = motionEvent.rawX.toInt()
                    val mMoveStartY = motionEvent.rawY.toInt()
                    // Calculate the X and Y coordinates of the view.
                    mFloatParams!!.x += mMoveStartX - mTouchStartX
                    mFloatParams!!.y += mMoveStartY - mTouchStartY

                    // Update the layout with new X & Y coordinate
                    mWindowManager!!.updateViewLayout(mShowView, mFloatParams)
                    mTouchStartX = mMoveStartX
                    mTouchStartY = mMoveStartY
                    val diffX = motionEvent.x.toInt() - mStartX
                    val diffY = motionEvent.y.toInt() - mStartY
                    if (abs(diffX) >= 5 || abs(diffY) >= 5) {
                        isMove = true
                    }
                }
            }
            return isMove
        }
    }

    companion object {

        /**
         * Extra keys. initData reads the same keys as string literals, so the two must match.
         */
        private const val EXTRA_COURSE_NAME = "courseName"
        private const val EXTRA_CHAPTER_NAME = "chapterName"
        private const val EXTRA_VIDEO_URL = "localUrl"
        private const val EXTRA_ANALYZE_URL = "analyzeUrl"
        private const val EXTRA_CHILDKPOINTBEAN = "bean"
        private const val EXTRA_COURSEDETAILBEAN = "course"
        private const val EXTRA_DOWNLOAD_INFO = "videoDownloadInfo"
        private const val EXTRA_COURSE_INDEX = "index"
        private const val EXTRA_CX_DATA = "fromCxData"


        /**
         * Plays a local file, with the download UI turned off.
         */
        @SuppressLint("WrongConstant")
        fun startAction(
            context: Context?,
            chapterName: String,
            courseName: String,
            localUrl: String
        ) {
            if (context == null) return
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            intent.putExtra(EXTRA_CHAPTER_NAME, chapterName)
            intent.putExtra(EXTRA_VIDEO_URL, localUrl)

            // 设置此项,则 播放器不再层上显示可下载的icon 及下载视频的设置
            intent.putExtra("isShowDownload", false)
            context?.startActivity(intent)
        }


        /**
         * Standard lesson launch with the course tree, lesson and index.
         */
        @SuppressLint("WrongConstant")
        fun startAction(
            context: Context?,
            chapterName: String,
            courseName: String,
            courseBean: CourseDetailsBean?,
            coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
            index: Int
        ) {
            if (context == null) return
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            intent.putExtra(EXTRA_CHAPTER_NAME, chapterName)
            intent.putExtra(EXTRA_COURSEDETAILBEAN, courseBean)
            intent.putExtra(EXTRA_CHILDKPOINTBEAN, coursePointBean)
            intent.putExtra(EXTRA_COURSE_INDEX, index)
            context?.startActivity(intent)
        }


        /**
         * Same as the standard lesson launch, but also turns on next-chapter playback.
         */
        @SuppressLint("WrongConstant")
        fun startActionForNext(
            context: Context?,
            chapterName: String,
            courseName: String,
            courseBean: CourseDetailsBean?,
            coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
            index: Int
        ) {
            if (context == null) return
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            intent.putExtra(EXTRA_CHAPTER_NAME, chapterName)
            intent.putExtra(EXTRA_COURSEDETAILBEAN, courseBean)
            intent.putExtra(EXTRA_CHILDKPOINTBEAN, coursePointBean)
            intent.putExtra(EXTRA_COURSE_INDEX, index)
            intent.putExtra("isPlayNext", true)
            context?.startActivity(intent)
        }


        /**
         * Trial launch: the same extras as the standard launch, but with downloads hidden.
         */
        @SuppressLint("WrongConstant")
        fun startActionTrySee(
            context: Context?,
            chapterName: String,
            courseName: String,
            courseBean: CourseDetailsBean?,
            coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
            index: Int
        ) {
            if (context == null) return
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            intent.putExtra(EXTRA_CHAPTER_NAME, chapterName)
            intent.putExtra(EXTRA_COURSEDETAILBEAN, courseBean)
            intent.putExtra(EXTRA_CHILDKPOINTBEAN, coursePointBean)
            intent.putExtra(EXTRA_COURSE_INDEX, index)

            // 设置此项,则 播放器不再层上显示可下载的icon 及下载视频的设置
            intent.putExtra("isShowDownload", false)
            context?.startActivity(intent)
        }


        /**
         * Same extras as the local-file startAction.
         */
        @SuppressLint("WrongConstant")
        fun startActionTrySee(
            context: Context?,
            chapterName: String,
            courseName: String,
            localUrl: String
        ) {
            if (context == null) return
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            intent.putExtra(EXTRA_CHAPTER_NAME, chapterName)
            intent.putExtra(EXTRA_VIDEO_URL, localUrl)

            // 设置此项,则 播放器不再层上显示可下载的icon 及下载视频的设置
            intent.putExtra("isShowDownload", false)
            context?.startActivity(intent)
        }


        /**
         * Same extras as the local-file startAction.
         */
        @SuppressLint("WrongConstant")
        fun startActionCache(
            context: Context?,
            chapterName: String,
            courseName: String,
            localUrl: String
        ) {
            if (context == null) return
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            intent.putExtra(EXTRA_CHAPTER_NAME, chapterName)
            intent.putExtra(EXTRA_VIDEO_URL, localUrl)

            // 设置此项,则 播放器不再层上显示可下载的icon 及下载视频的设置
            intent.putExtra("isShowDownload", false)
            context?.startActivity(intent)
        }


        /**
         * 请传入完整地址
         */
        @SuppressLint("WrongConstant")
        fun startAction(context: Context?, analyzeUrl: String) {
            // Plays a full analyze URL with downloads hidden.
            if (context == null) return
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_ANALYZE_URL, analyzeUrl)

            // 设置此项,则 播放器不再层上显示可下载的icon 及下载视频的设置
            intent.putExtra("isShowDownload", false)
            context?.startActivity(intent)
        }


        /**
         * 请传入完整地址
         */
        @SuppressLint("WrongConstant")
        fun startAction(context: Context?, analyzeUrl: String, data: EnjoyStudyCourseItemModel) {
            // Analyze URL launched from CX. Its data supplies the title and the progress reports
            // sent in onPause.
            if (context == null) return
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_ANALYZE_URL, analyzeUrl)

            // 设置此项,则 播放器不再层上显示可下载的icon 及下载视频的设置
            intent.putExtra("isShowDownload", false)
            intent.putExtra("isFromCx", true)
            intent.putExtra(EXTRA_CX_DATA, data)
            context?.startActivity(intent)
        }


        @SuppressLint("WrongConstant")
        fun startAction(
            context: Context,
            chapterName: String,
            courseName: String?,
            videoDownloadInfo: DownloadModel?,
            coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean?
        ) {
            // Offline launch of a downloaded model. The lesson is passed as downloadBean for
            // progress reports, and context must be non-null.
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            intent.putExtra(EXTRA_CHAPTER_NAME, chapterName)
            intent.putExtra(EXTRA_DOWNLOAD_INFO, videoDownloadInfo)

            // 设置此项,则 播放器不再层上显示可下载的icon 及下载视频的设置
            intent.putExtra("isShowDownload", false)
            intent.putExtra("isBJYDownload", true)
            intent.putExtra("downloadBean", coursePointBean)
            context.startActivity(intent)
        }
    }


    /**
     * The first request on API 33+ asks for the three media permissions, shows a notice and
     * records in SpUtils that it happened. Later calls show the settings notice instead.
     */
    private fun getPermission33() {
        if (SpUtils.getIsFirstStoragePermission()) { //第一次申请权限
            SpUtils.putIsFirstStoragePermission(false)
            EasyPermissions.requestPermissions(
                this, "示例课堂正常运行需要申请部分权限，请允许权限", Permission.REQUEST_PERMISSION_CODE,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO
            )
            showPermissionNotice(
                "权限申请温馨提示",
                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及视频答题等场景，我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
            )
        } else {
            showPermissionNoticeSetting(
                "权限申请温馨提示",
                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、讲义下载等场景，我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
            )
        }
    }


    /**
     * Same flow for older versions, using read and write external storage.
     */
    private fun getPermission30() {
        if (SpUtils.getIsFirstStoragePermission()) { //第一次申请权限
            SpUtils.putIsFirstStoragePermission(false)
            EasyPermissions.requestPermissions(
                this, "示例课堂正常运行需要申请部分权限，请允许权限", Permission.REQUEST_PERMISSION_CODE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            showPermissionNotice(
                "权限申请温馨提示",
                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及视频答题等场景，我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
            )
        } else {
            showPermissionNoticeSetting(
                "权限申请温馨提示",
                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、讲义下载等场景，我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
            )
        }
    }
}
