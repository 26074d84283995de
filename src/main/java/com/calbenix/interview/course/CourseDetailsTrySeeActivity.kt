package com.calbenix.interview.course

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.widget.BJYPlayerView
import com.calbenix.adapter.CourseCommentAdapter
import com.calbenix.application.InterviewApplication
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityCourseDetailsTrySeeBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CoursePlanSubTaskCorrectionList
import com.calbenix.presenter.CourseDetailsTrySeePresenter
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.media.UMWeb
import java.util.Timer
import java.util.TimerTask

/**
 * 课程试看页面
 */
class CourseDetailsTrySeeActivity : BaseActivity() {
    companion object {
        // 课程详情
        const val KEY_ONLINE_COURSE_ID = "KEY_ONLINE_COURSE_ID"
        const val KEY_ONLINE_COURSE_TYPE = "KEY_ONLINE_COURSE_TYPE"

        // 课程目录
        private const val REQUEST_FOR_BOOK_CHAPTER = 1001

        // 选项卡
        private const val INDEX_INTRODUCE = 0
        private const val INDEX_CHAPTER = 1
        private const val INDEX_TEACHER = 2
        private const val INDEX_COMMENT = 3

        /**
         * A null context starts nothing: the intent is built but never launched. isAiClass is
         * stored as a Boolean extra under KEY_ONLINE_COURSE_TYPE.
         */
        fun startAction(context: Context?, courseId: Int, isAiClass: Boolean = false) {
            val intent = Intent(context, CourseDetailsTrySeeActivity::class.java)
            intent.putExtra(KEY_ONLINE_COURSE_ID, courseId)
            intent.putExtra(KEY_ONLINE_COURSE_TYPE, isAiClass)
            context?.startActivity(intent)
        }

        /**
         * Order must match INDEX_INTRODUCE through INDEX_COMMENT, since each index picks its title
         * from this array.
         */
        private val INDEX_TITLES = arrayOf("简介", "章节", "讲师", "评价")
        private const val SHOW_TEACHER_COUNT = 6//讲师列表显示的数量
        private const val SHOW_TEACHER_NAME_MAX_LENGTH = 4//讲师列表显示讲师名称最大长度
    }

    lateinit var binding: ActivityCourseDetailsTrySeeBinding

    private var mCourseId: Int = 0
    private var mClassIsAi: Boolean = false
    private var mIntroduceTopHeight = 0
    private var mChapterTopHeight = 0
    private var mTeacherTopHeight = 0
    private var mCommentTopHeight = 0
    private var mCheckedIndex = INDEX_INTRODUCE
    private var mIsFullScreen = false

    // 课程详情
    private var mPresenter: CourseDetailsTrySeePresenter? = null
    private var mCourseDetails: CourseDetailsBean? = null

    // 分享
    var mUMShareApi: UMShareAPI = UMShareAPI.get(InterviewApplication.sInstance)
    var mUMShareText = ""
    var mUMShareWeb: UMWeb? = null
    var mUMShareListener: UMShareListener? = null

    //播放页基本类型
    private var mHaveFree = false
    private var mHadBought = false
    var isSeeFree = false

    //课程表任务相关
    var mIsPlan = false
    var mIsTask = false
    private var mIsFav = false//是否收藏
    var mIsTaskComplete = false

    //控制栏是否显示
    private var mIsControlShow = false

    //是否已经在播放过程中退出
    private var mIsFinish = false

    //是否从暂停中恢复播放
    private var mIsOnResumeStart = false
    private var retryPlayTimes = 0
    private var mPlayTime = 0

    //简便手势调节画面亮度、播放音量相关参数
    private var mIsTouchVideo: Boolean? = null
    private var mIsTouch = false
    private var mCurrentBrightness = 0
    private var mCurrentVolume = 0
    private var mMaxVolume = 0
    private var mStartX = 0
    private var mStartY = 0
    private var mTouchScrollCurrentPosition = 0f
    private var mAudioManager: AudioManager? = null

    //播放计时任务
    private var mIsTimerTaskInit = false
    private var mVideoTimeTask: TimerTask? = null

    //评论相关参数
    private var mCommentAdapter: CourseCommentAdapter? = null
    private var mCommentCurrentPage: Int = 1
    private var mIsCommentDialogShow = false

    // 课程表子任务批改记录
    var record: CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean? = null

    //监听静音状态
    private var isMuted: Boolean = false

    //静音前的音量
    private var previousVolume = -1

    //handler用来发消息
    private var mVideoHandler: VideoHandler? = null
    private var mHideControlRunnable: Runnable? = null

    private var mAnalyzeUrl: String? = null
    private var mIsPrepared = false

    //当前章节id，播放进度
    var mKpointId = ""
    private var mCurrentPosition: Long = 0L

    //播放器相关item声明
    var videoPlayer: IBJYVideoPlayer? = null
    private var mHistoryPercent: Double? = null
    private var playerView: BJYPlayerView? = null
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, which is the main
     * thread for an activity.
     */
    private var mHideControlHandler = Handler()

    /**
     * Each java.util.Timer starts its own background thread as soon as it is created, so one runs
     * per activity instance.
     */
    private var mVideoTimer: Timer = Timer()
    private var mVodPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null

    var videoUrl = ""
    var eduIndex = 0

    /**
     * Made mutable so further definitions can be added to the single 720P entry.
     */
    val definitionList = listOf(VideoDefinition._720P).toMutableList()

    private var bjyToken = ""

    //本地缓存视频地址
    private var mVideoLocalUrl: String? = null


    /**
     * Runs at construction, before onCreate. changeControl is called only while the control bar is
     * flagged shown, so a delayed run after the bar is already hidden does nothing.
     */
    init {
        mHideControlRunnable = Runnable {

            if (mIsControlShow) {
                changeControl()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initView and initData read it; a lateinit read before
        // this line throws.
        binding = ActivityCourseDetailsTrySeeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

}
