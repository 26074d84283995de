/*
 * Runs a course trial page. It loads a course's details through the presenter, fills the
 * introduction, chapter, teacher and comment sections stacked in one scroll view, and keeps a
 * four-tab bar in step with the scroll position. It also plays a free-trial chapter in an embedded
 * player. Control starts in onCreate: initView wires the listeners and initData fires the
 * requests. The presenter then calls back into onGetOnlineCourseInfoSuccess, and through
 * initChapter into getVideoPlayToken, which builds the player. Once per second a Timer task sends
 * a message to VideoHandler on the main thread. VideoHandler tracks the position and calls
 * isFreeStop, which pauses playback and shows the buy overlay when the trial time runs out. Much
 * of the state is shared by these paths, mainly mIsPrepared, mCurrentPosition, mIsFinish,
 * mIsControlShow and mHadBought.
 */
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
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.interview.ConfirmOrderActivity
import com.calbenix.interview.R
import com.calbenix.model.EvBean
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ViewJump
import com.calbenix.view.loading.CustomShareDialog
import org.greenrobot.eventbus.EventBus
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.Log
import android.widget.ScrollView
import com.calbenix.model.MyOrderBean
import com.calbenix.model.PlayTokenBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.uri.Address
import com.calbenix.utils.ToastUtils
import com.calbenix.view.ScrollStateCheckScrollView
import com.umeng.socialize.media.UMImage
import java.math.BigDecimal
import android.provider.Settings
import android.util.Size
import android.view.SurfaceHolder
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.baijiayun.videoplayer.VideoPlayerFactory
import com.baijiayun.videoplayer.listeners.OnBufferingListener
import com.baijiayun.videoplayer.player.PlayerStatus
import com.google.android.material.tabs.TabLayout
import cn.woblog.android.downloader.domain.DownloadInfo
import com.lzy.okgo.OkGo
import com.calbenix.adapter.CourseChapterAdapter
import com.calbenix.interview.LivePlayActivity
import com.calbenix.interview.LiveReplayActivity
import com.calbenix.interview.LoginActivity
import com.calbenix.interview.player.VodVideoActivity
import com.calbenix.model.CourseLiveDateBean
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.view.download.DownloadPath
import java.io.File
import android.annotation.SuppressLint
import android.content.ClipboardManager
import com.calbenix.adapter.CustomWeChatAddTipDialog
import com.calbenix.model.TeacherDetailsBean
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.NumberUtils
import com.calbenix.view.dialog.CourseLiBaoDialog
import com.umeng.analytics.MobclickAgent
import androidx.recyclerview.widget.RecyclerView
import com.comm.constant.ConstValue
import com.imagepicker.util.Utils
import com.imagepicker.view.GridSpacingItemDecoration
import com.calbenix.adapter.CourseDetailTeacherIntroduceAdapter
import com.calbenix.adapter.CourseFreeItemAdapter
import com.calbenix.interview.TeacherDetailsActivity
import com.calbenix.model.CourseDetailsBean.FKpointsBean.ChildKpointsBean
import java.util.HashMap
import android.app.Activity
import com.calbenix.model.ActiveBean
import com.calbenix.model.CourseCommentBean
import com.calbenix.model.CourseHomeworkListBean
import com.calbenix.utils.ThreadUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.Date
import kotlin.math.abs
import android.os.Message
import java.lang.ref.WeakReference

/**
 * 课程试看页面
 */
class CourseDetailsTrySeeActivity : BaseActivity() {
    /**
     * Created on first use, which happens only when a share dialog hands back a bitmap for
     * sending.
     */
    private val sharePictureHandler by lazy { SharePictureHandler(this) }
    companion object {
        // 课程详情
        const val KEY_ONLINE_COURSE_ID = "KEY_ONLINE_COURSE_ID"
        /**
         * Holds a Boolean extra; initData reads it back with the same literal string rather than
         * through this constant.
         */
        const val KEY_ONLINE_COURSE_TYPE = "KEY_ONLINE_COURSE_TYPE"

        // 课程目录
        private const val REQUEST_FOR_BOOK_CHAPTER = 1001

        // 选项卡
        private const val INDEX_INTRODUCE = 0
        /**
         * These indices follow the tab title order, and the scroll listener selects tabs with the
         * same values 0 to 3 as literals.
         */
        private const val INDEX_CHAPTER = 1
        private const val INDEX_TEACHER = 2
        private const val INDEX_COMMENT = 3

        /**
         * A null context starts nothing. isAiClass is stored as a Boolean extra under
         * KEY_ONLINE_COURSE_TYPE.
         */
        fun startAction(context: Context?, courseId: Int, isAiClass: Boolean = false) {
            if (context == null) return
            // initData reads both extras with literal keys. An id of 0 makes it fall back to a
            // "courseId" string extra.
            val intent = Intent(context, CourseDetailsTrySeeActivity::class.java)
            intent.putExtra(KEY_ONLINE_COURSE_ID, courseId)
            intent.putExtra(KEY_ONLINE_COURSE_TYPE, isAiClass)
            context?.startActivity(intent)
        }

        /**
         * Same titles, in the same order, as the local array that initTabTitles actually adds to
         * the TabLayout.
         */
        private val INDEX_TITLES = arrayOf("简介", "章节", "讲师", "评价")
        /**
         * initCommonView applies its own literal limits of 6 teachers and 4 name characters, so it
         * does not read these two constants.
         */
        private const val SHOW_TEACHER_COUNT = 6//讲师列表显示的数量
        private const val SHOW_TEACHER_NAME_MAX_LENGTH = 4//讲师列表显示讲师名称最大长度
        /**
         * onActivityResult handles a result only when it carries this code, RESULT_OK and non-null
         * data.
         */
        private const val REQUEST_CODE_SUBMIT_HOMEWORK = 1001
    }

    /**
     * Assigned in onCreate before any listener is wired; VideoHandler also reads views through
     * this property.
     */
    lateinit var binding: ActivityCourseDetailsTrySeeBinding

    /**
     * Read from the intent in initData. A value of 0 triggers the string-extra fallback, and every
     * comment, favourite and share request sends this id.
     */
    private var mCourseId: Int = 0
    /**
     * 是否AI课程
     */
    private var mClassIsAi: Boolean = false
    /**
     * Top offsets of each section inside the scroll content, rebuilt by
     * refreshScrollViewTargetHeight. The scroll listener maps scrollY onto tabs with them, and tab
     * clicks scroll to them.
     */
    private var mIntroduceTopHeight = 0
    private var mChapterTopHeight = 0
    private var mTeacherTopHeight = 0
    private var mCommentTopHeight = 0
    /**
     * The last tab selected from scrolling; setTabCheck uses it to skip selecting the same tab
     * again.
     */
    private var mCheckedIndex = INDEX_INTRODUCE
    /**
     * Only requestPlayOrientation writes this flag, and the back buttons read it to leave full
     * screen instead of finishing.
     */
    private var mIsFullScreen = false

    // 课程详情
    private lateinit var mPresenter: CourseDetailsTrySeePresenter
    /**
     * 简介
     */
    private var mCourseDetails: CourseDetailsBean? = null

    // 分享
    var mUMShareApi: UMShareAPI = UMShareAPI.get(InterviewApplication.sInstance)
    /**
     * 友盟分享文案
     */
    var mUMShareText = ""
    /**
     * Built together with mUMShareListener in initUmengShare, and only while the listener is still
     * null.
     */
    var mUMShareWeb: UMWeb? = null
    var mUMShareListener: UMShareListener? = null

    //播放页基本类型
    private var mHaveFree = false
    /**
     * 是否购买
     */
    private var mHadBought = false
    /**
     * When true, isFreeStop returns false at once, so no trial limit applies.
     */
    var isSeeFree = false

    //课程表任务相关
    var mIsPlan = false
    /**
     * Also makes isFreeStop return false at once. mIsPlan, by contrast, switches the trial limit
     * to the record's minutes and makes the buy button post a sticky event.
     */
    var mIsTask = false
    /**
     * 是否收藏
     */
    private var mIsFav = false//是否收藏
    var mIsTaskComplete = false

    //控制栏是否显示
    private var mIsControlShow = false

    //是否已经在播放过程中退出
    private var mIsFinish = false

    //是否从暂停中恢复播放
    private var mIsOnResumeStart = false
    /**
     * Reset to 0 whenever the player reports STATE_STARTED.
     */
    private var retryPlayTimes = 0
    //计数播放时长
    private var mPlayTime = 0

    //简便手势调节画面亮度、播放音量相关参数
    private var mIsTouchVideo: Boolean? = null
    /**
     * Stays false for a touch that never moved more than 10 pixels; ACTION_UP treats that touch as
     * a tap and toggles the controls.
     */
    private var mIsTouch = false
    /**
     * 当前亮度
     */
    private var mCurrentBrightness = 0
    /**
     * 当前音量
     */
    private var mCurrentVolume = 0
    /**
     * 最大音量
     */
    private var mMaxVolume = 0
    /**
     * Raw screen coordinates of ACTION_DOWN. Every move measures its total offset from here, not
     * from the previous move.
     */
    private var mStartX = 0
    private var mStartY = 0
    /**
     * A value of 0 means not yet seeded. The brightness and volume handlers seed it from the
     * current level on the first move, and ACTION_DOWN resets it.
     */
    private var mTouchScrollCurrentPosition = 0f
    /**
     * 音量管理器
     */
    private var mAudioManager: AudioManager? = null

    //播放计时任务
    private var mIsTimerTaskInit = false
    /**
     * Scheduled on mVideoTimer by initVideoParams. A cancelled task cannot be scheduled again, so
     * switching chapters replaces it with a new one.
     */
    private var mVideoTimeTask: TimerTask? = null

    //评论相关参数
    private lateinit var mCommentAdapter: CourseCommentAdapter
    /**
     * 评论当前页
     */
    private var mCommentCurrentPage: Int = 1
    /**
     * While true, resetPostDelayHideControl cancels the pending hide and posts no new one, so the
     * controls stay visible.
     */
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

    /**
     * A non-empty value disables the trial stop outside study-plan mode.
     */
    private var mAnalyzeUrl: String? = null
    /**
     * 视频是否已准备完成
     */
    private var mIsPrepared = false

    //当前章节id，播放进度
    var mKpointId = ""
    /**
     * Playback position in milliseconds. Drag previews and VideoHandler write it, and isFreeStop
     * compares it against the trial limit.
     */
    private var mCurrentPosition: Long = 0L

    //播放器相关item声明
    var videoPlayer: IBJYVideoPlayer? = null
    /**
     * Null when the chapter's percent is null or 0.0, otherwise that percent; the restart button
     * sets it to 0.0.
     */
    private var mHistoryPercent: Double? = null
    private var playerView: BJYPlayerView? = null
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * hide runnable runs on the UI thread.
     */
    private var mHideControlHandler = Handler()

    /**
     * A single Timer lives for the whole activity. onDestroy cancels it, and a cancelled
     * java.util.Timer rejects any further schedule call.
     */
    private var mVideoTimer: Timer = Timer()
    private var mVodPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null

    var videoUrl = ""
    var eduIndex = 0

    /**
     * Prefers 720P only; the list goes both to the player builder and to the built player.
     */
    val definitionList = listOf(VideoDefinition._720P).toMutableList()

    /**
     * Filled by getVideoPlayToken just before initVideoPlayer passes it, together with the numeric
     * video id, to the player.
     */
    private var bjyToken = ""

    //本地缓存视频地址
    private var mVideoLocalUrl: String? = null


    init {
        // Only hides the controls. changeControl toggles, so calling it while the controls are
        // hidden would show them.
        mHideControlRunnable = Runnable {

            if (mIsControlShow) {
                changeControl()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDetailsTrySeeBinding.inflate(layoutInflater)
        // The binding must be set as content before initView, and initData runs after the
        // listeners exist so presenter callbacks find wired views.
        setContentView(binding.root)
        initView()
        initData()
    }


    private fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.White)
            .statusBarDarkFont(true)
            .init()

        // Sets a 16:9 player area from the screen width with integer arithmetic; for example, 1080
        // * 9 / 16 gives 607.
        binding.tlTitlePView.layoutParams.height = ScreenSpUtils.getScreenWidth() * 9 / 16
        // In full screen, back returns to portrait and restores the 16:9 height; only in portrait
        // does it close the page.
        binding.tlTitle.setOnBackClickListener {
            if (mIsFullScreen) {
                requestPlayOrientation(false)
                binding.tlTitlePView.layoutParams.height = ScreenSpUtils.getScreenWidth() * 9 / 16
            } else {
                finish()
            }
        }
        // There are two title bars. refreshCourseFav picks between them with mHaveFree, so both
        // get the same icon, back and collect behaviour.
        binding.tlTitle.setShareIcon(R.mipmap.share_whilte)
        binding.tlTitleNo.setShareIcon(R.mipmap.share_whilte)
        binding.tlTitleNo.setOnBackClickListener {
            if (mIsFullScreen) {
                requestPlayOrientation(false)
                binding.tlTitlePView.layoutParams.height = ScreenSpUtils.getScreenWidth() * 9 / 16
            } else {
                finish()
            }
        }

        binding.tlFreeTitle.setOnClickListener {
            finish()
        }
        // Restart from the trial-stop overlay: jumps to 0, resets the progress bars and time text,
        // and hides the overlay so isFreeStop starts counting again.
        binding.freeRestart.setOnClickListener {
            mHistoryPercent = 0.0
            binding.ivPlayBtn.isSelected = false
            videoPlayer?.seek(0)
            videoPlayer?.play()
            binding.sbVideoProgress.progress = 0
            binding.pbVideoProgressLite.progress = 0
            binding.tvPlayTime.text = "00:00:00"
            binding.freeStopRemindView.visibility = View.GONE
        }
        // The empty listener makes the overlay clickable, so taps on it are not passed to the
        // views underneath.
        binding.freeStopRemindView.setOnClickListener {

        }
        binding.freeStopBy.setOnClickListener {
            // In study-plan mode the order data travels as a sticky EventBus event posted before
            // ConfirmOrderActivity starts, so that activity can pick it up. This path needs
            // mCourseDetails loaded and eduIndex within courseInfo.eduCourseClass.
            if (mIsPlan) {
                val courseId = mCourseDetails!!.courseInfo.eduCourseClass[eduIndex].id
                val courseNameStr = mCourseDetails!!.courseInfo.eduCourseClass[eduIndex]

                EventBus.getDefault().postSticky(
                    EvBean(
                        getOrderBean(mCourseDetails!!), mCourseDetails!!, eduIndex, true, courseId.toString(), courseNameStr
                    )
                )
                SpUtils.putIsStudyPlan(true)  //普通课程传false
                videoPlayer?.pause()
                binding.ivPlayBtn.isSelected = true
                startActivity(Intent(this, ConfirmOrderActivity::class.java))
            } else if (mCourseDetails != null) {
                SpUtils.putIsStudyPlan(false)
                videoPlayer?.pause()
                binding.ivPlayBtn.isSelected = true
                ConfirmOrderActivity.startAction(this, getOrderBean(mCourseDetails!!))
            }
        }

        /**
         * 全屏按钮
         */
        binding.ivFullScreen.setOnClickListener {
            // Toggles between landscape with a match-parent player and portrait with the 16:9
            // height; requestPlayOrientation sets the flag and the join bar.
            if (mIsFullScreen) {
                requestPlayOrientation(false)
                binding.tlTitlePView.layoutParams.height = ScreenSpUtils.getScreenWidth() * 9 / 16
            } else {
                requestPlayOrientation(true)
                binding.tlTitlePView.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            }
        }

        binding.tlTitle.setBgBackgroud(android.R.color.transparent)
        binding.tlTitle.setWhiteView()
        binding.tlTitleNo.setWhiteView()
        /**分享
         */
        binding.tlTitle.setOnShareClickListener {
            // The dialog returns a bitmap. Sending goes through sharePictureHandler, and saving
            // writes the bitmap to a file without the share step.
            CustomShareDialog(this).apply {
                setOnShareClickListener(object : CustomShareDialog.OnShareClickListener {
                    override fun toShareWx(bitmap: Bitmap) {
                        sharePictureHandler.doShareToWx(bitmap)
                    }

                    override fun saveToLocal(bitmap: Bitmap) {
                        ShareBitmap2File().saveImage(this@CourseDetailsTrySeeActivity, bitmap, false)
                    }

                })
                show()
            }
        }
        binding.tlTitleNo.setBgBackgroud(android.R.color.transparent)
        binding.tlTitleNo.setWhiteView()
        /**分享
         */
        binding.tlTitleNo.setOnShareClickListener {
            CustomShareDialog(this).apply {
                setOnShareClickListener(object : CustomShareDialog.OnShareClickListener {
                    override fun toShareWx(bitmap: Bitmap) {
                        sharePictureHandler.doShareToWx(bitmap)
                    }

                    override fun saveToLocal(bitmap: Bitmap) {
                        ShareBitmap2File().saveImage(this@CourseDetailsTrySeeActivity, bitmap, false)
                    }

                })
                show()
            }
        }

        /**客服服务
         */
        binding.llServiceContainer.setOnClickListener {
            ViewJump.toKfActivity(this)
        }
        (binding.rvChapter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvChapter.isFocusableInTouchMode = false
        binding.rvChapter.isNestedScrollingEnabled = false
        binding.rvChapter.layoutManager = LinearLayoutManager(this)
        (binding.rvTeacherIn.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvTeacherIn.isFocusableInTouchMode = false
        binding.rvTeacherIn.isNestedScrollingEnabled = false
        binding.rvTeacherIn.layoutManager = LinearLayoutManager(this)
        (binding.rvComment.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvComment.isFocusableInTouchMode = false
        binding.rvComment.isNestedScrollingEnabled = false
        binding.rvComment.layoutManager = LinearLayoutManager(this)

        /**
         * 设置播放状态
         */
        binding.ivPlayBtn.setOnClickListener {
            when {
                // While the trial has run out, the tap does nothing else. isFreeStop itself pauses
                // again, shows the overlay and toggles the controls.
                isFreeStop() -> {

                }
                else -> {
                    // Before STATE_STARTED nothing plays. A selected button shows the paused
                    // state, and every path here keeps that meaning.
                    if (mIsPrepared) {
                        videoPlayer?.run {
                            if (isPlaying) {
                                pause()
                                binding.ivPlayBtn.isSelected = true
                            } else {
                                // VideoHandler sets mIsFinish once the position reaches the
                                // duration; pressing play then starts again from 0 instead of
                                // resuming at the end.
                                if (mIsFinish)//视频已经播放完毕
                                {
                                    mIsFinish = false
                                    videoPlayer?.seek(0)
                                    videoPlayer?.play()
                                    binding.sbVideoProgress.progress = 0
                                    binding.pbVideoProgressLite.progress = 0
                                    binding.tvPlayTime.text = "00:00:00"
                                } else {
                                    play()
                                }
                                binding.ivPlayBtn.isSelected = false
                            }
                        }
                    }
                    // Runs on every tap, prepared or not, to push the 10-second auto-hide back.
                    resetPostDelayHideControl()
                }
            }
        }

        // Touch gestures on the player area: a tap toggles the controls, a horizontal drag seeks,
        // and a vertical drag changes brightness on the left half or volume on the right.
        // Returning true consumes every event.
        binding.flBottomControlContainer.setOnTouchListener { v, event ->
            videoPlayer?.run {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mIsTouchVideo = null
                        mTouchScrollCurrentPosition = 0f
                        mStartX = event.rawX.toInt()
                        mStartY = event.rawY.toInt()
                        mIsTouch = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val moveX = event.rawX.toInt()
                        val moveY = event.rawY.toInt()
                        val diffX = moveX - mStartX
                        val diffY = moveY - mStartY
                        /**
                         * 视频向前移动 diffX > 0
                         * 视频向后移动 diffX < 0
                         */
                        // 滑动距离过短
                        mIsTouch = Math.abs(diffX) > 10 || Math.abs(diffY) > 10
                        // Moves of 10 pixels or less on both axes are ignored but still consumed,
                        // so jitter on a tap does not start a gesture.
                        if (!mIsTouch) return@setOnTouchListener true

                        if (mIsTouchVideo == null) {
                            // The gesture direction is fixed by whichever axis moved further at
                            // the first significant move.
                            mIsTouchVideo = Math.abs(diffX) > Math.abs(diffY)
                        }

                        // 滑动视频
                        if (mIsTouchVideo == true) {
                            // Maps 75% of the display width to the full duration. With a duration
                            // of 600000 ms and a width of 1080 pixels, 810 pixels span the whole
                            // video, so dragging 81 pixels adds 60000 ms. The result is clamped to
                            // 0..duration.
                            val duration = this.duration.toFloat()
                            val deltaTime =
                                this.currentPosition.toFloat() + diffX * duration / (windowManager.defaultDisplay.width * 0.75f)
                            mCurrentPosition = if (deltaTime < 0) {
                                0
                            } else if (deltaTime > duration) {
                                duration
                            } else {
                                deltaTime
                            }.toLong()
                            // During the drag only the time text and bars change and playback
                            // pauses; the real seek happens on ACTION_UP.
                            binding.tvPlayTime.text = CommonUtils.millSecondsToStr(mCurrentPosition)
                            binding.sbVideoProgress.progress = (binding.sbVideoProgress.max * mCurrentPosition / duration).toInt()
                            binding.pbVideoProgressLite.progress = (binding.pbVideoProgressLite.max * mCurrentPosition / duration).toInt()
                            binding.pbVideoLoading?.visibility = View.VISIBLE
                            binding.ivPlayBtn.isSelected = true
                            if (isPlaying) pause()
                            if (!mIsControlShow) {
                                changeControl()
                            }
                        }
                        // 滑动屏幕两边调整音量和亮度
                        if (mIsTouchVideo == false)
                            // Which half is chosen by where the finger went down, not where it is
                            // now. The offset is negated so that dragging up gives a positive
                            // value and raises the level.
                            if (mStartX < binding.activityNewVideoFl.width / 2) {
                                parseBrightScroll(-diffY)
                            } else {
                                parseAudioScroll(-diffY)
                            }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Hides the percentage label left by a brightness or volume drag.
                        binding.tvVideoControlProgress.visibility = View.GONE
                        if (!mIsTouch) {//单击
                            changeControl()
                        } else if (!isFreeStop()) {
                            // A seek is applied only if the trial is not over and the player was
                            // paused by the drag; a brightness or volume drag ends without a seek.
                            if (mIsTouchVideo == true) {
                                if (!isPlaying) {
                                    binding.pbVideoLoading.visibility = View.GONE
                                    seek(mCurrentPosition.toInt())
                                    binding.ivPlayBtn.isSelected = false
                                    videoPlayer?.play()
                                }
                                resetPostDelayHideControl()
                            }
                        }
                    }
                }
            }


            true
        }
    }

    /**
     * Reads mUMShareText, which is the course name once course info has loaded, so the title is
     * empty if this is built earlier.
     */
    private fun getUMWeb(): UMWeb {//分享H5
        val web = UMWeb("https://www.course-share.example/H5/index.html#/courseInfo/$mCourseId")
        web.setTitle(mUMShareText)//标题
        web.setThumb(UMImage(this, R.mipmap.logo))  //缩略图
        web.setDescription("向你推荐\"示例学堂\"：想上岸，来示例学堂")//描述
        return web
    }


    private fun autoCloseAudio() { // 把音量设为0
        // Sets the music stream to 0 with flags 0, so the system shows no volume panel; the
        // current volume is not saved.
        val myAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        myAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        myAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
    }


    private fun autoOpenAudio() {//先得把音量保存起来，然后在赋值
        // Restores previousVolume only while muted and only when a volume was saved, then clears
        // the muted flag.
        if ((isMuted) && (this.previousVolume != -1) && mAudioManager != null) {
            mAudioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, this.previousVolume, 0)
            Log.d("zzzzzzzzzzzz", "$previousVolume + _2")
            isMuted = false
        }
    }


    /**
     * @param isNowFullScreen 当前是否是全屏模式
     */
    fun requestPlayOrientation(isNowFullScreen: Boolean) {
        // Full screen hides the join bar. Portrait shows it only when the course has not been
        // bought, matching initCommonView.
        if (isNowFullScreen) {//全屏模式
            mIsFullScreen = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White).statusBarDarkFont(true).init()
            binding.llJoinContainer?.visibility = View.GONE
        } else {// 正常模式
            mIsFullScreen = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White).statusBarDarkFont(true).init()
            if (mHadBought) {//已经购买
                binding.llJoinContainer?.visibility = View.GONE
            } else {//还未购买
                binding.llJoinContainer?.visibility = View.VISIBLE
            }

        }
    }



    /**
     * 初始化tab
     */

    private fun initTabsAndScrollView() {//    初始化  tabTitles
        // Called only when the info callback gets isCanChange true. It adds the tabs and wires
        // paging and tab syncing on the outer scroll view.
        initTabTitles(binding.flCourseDetailPageContainer)
        binding.svContent.setReachBottomListener(object : ScrollStateCheckScrollView.ReachBottomListener {//滚动到底部，继续掉评论接口
            override fun onReachBottom(scrollView: ScrollView) {
                // Reaching the bottom moves on to the next comment page;
                // onGetOnlineCourseCommentSuccess appends any page above 1.
                mCommentCurrentPage++
                mPresenter.getOnlineCourseComments(mCourseId, mCommentCurrentPage)
            }

        })
        binding.svContent.setScrollListener(object : ScrollStateCheckScrollView.OnScrollListener {
            override fun onScrollChanged(
                scrollView: ScrollView,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int,
                scrollState: Int
            ) {
                ///设置 导航条 背景  颜色
                val location = IntArray(2)
                binding.tlCourseDetailPage.getLocationOnScreen(location)

                val scrollY = scrollView.scrollY
                val dimen = resources.getDimension(R.dimen.x250).toInt()
                // Up to the x250 dimension the header stays transparent with its image and
                // divider; below that it turns white and hides both.
                if (scrollY <= dimen) {// 透明
                    binding.imgTab?.visibility = View.VISIBLE
                    binding.viewView?.visibility = View.VISIBLE
                    binding.tlCourseDetailPage.setBackgroundColor(resources.getColor(R.color.Transparent))
                } else {// 白色
                    binding.viewView?.visibility = View.GONE
                    binding.imgTab?.visibility = View.GONE
                    binding.tlCourseDetailPage.setBackgroundColor(resources.getColor(R.color.white))
                }

                // Picks the tab whose section contains y. With offsets 0, 800, 2000 and 2400,
                // y=900 selects tab 1 and y=2500 selects tab 3. While all offsets are still 0,
                // every range is empty and tab 3 is chosen.
                when (y) { //   目标数据位置是哪个
                    in 0 until mChapterTopHeight -> {
                        setTabCheck(0) //到课程介绍位置了
                    }
                    in mChapterTopHeight until mTeacherTopHeight -> {
                        setTabCheck(1)//切换到目录位置了
                    }
                    in mTeacherTopHeight until mCommentTopHeight -> {
                        setTabCheck(2) //切换到老师位置了
                    }
                    else -> setTabCheck(3) //切换到评价位置了
                }
            }

            override fun onStateChanged(newState: Int, oldState: Int) {
                when (oldState) {
                    // Offsets are measured again on each state change that leaves state 0, so
                    // sections that loaded late, such as comment pages, are counted.
                    0 -> refreshScrollViewTargetHeight()
                }
            }
        })
    }


    /**
     * 亮度扫动
     */
    private fun parseBrightScroll(scrollValue: Int) {
        if (mTouchScrollCurrentPosition == 0F) {
            // Seeds the start point from the current brightness over a range of 75% of the player
            // height. With a height of 600, brightness 128 seeds about 225.9; dragging up 90 gives
            // (90+225.9)/450 ≈ 0.702, which is brightness 179 shown as 70%.
            mTouchScrollCurrentPosition = mCurrentBrightness / 255F * (binding.activityNewVideoFl.height * 0.75F)
        }
        val endPercent = (scrollValue + mTouchScrollCurrentPosition) / (binding.activityNewVideoFl.height * 0.75F)

        mCurrentBrightness = (endPercent * 255).toInt()

        if (mCurrentBrightness < 0) mCurrentBrightness = 0
        if (mCurrentBrightness > 255) mCurrentBrightness = 255

        // The value is clamped to 0..255 first, because changeBrightness treats -1 as a special
        // value.
        changeBrightness(mCurrentBrightness)

        binding.tvVideoControlProgress?.visibility = View.VISIBLE
        val showPercent = mCurrentBrightness / 255.0 * 100
        binding.tvVideoControlProgress.text = BigDecimal(showPercent).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%"
    }


    /**
     * 声音扫动。真实音量 / 最大音量 = 随机进度 / 整个区间的进度
     */
    private fun parseAudioScroll(scrollValue: Int) {
        if (mTouchScrollCurrentPosition == 0F) {
            // The volume works the same way. With a maximum of 15, a current volume of 5 and a
            // height of 600, the seed is 150; dragging up 90 gives 240/450 ≈ 0.533, which is
            // volume 8 shown as 53%.
            mTouchScrollCurrentPosition = mCurrentVolume.toFloat() / mMaxVolume * (binding.activityNewVideoFl.height * 0.75F)
        }
        val endPercent = (scrollValue + mTouchScrollCurrentPosition) / (binding.activityNewVideoFl.height * 0.75F)
        mCurrentVolume = (endPercent * mMaxVolume).toInt()
        if (mCurrentVolume < 0) mCurrentVolume = 0
        if (mCurrentVolume > mMaxVolume) mCurrentVolume = mMaxVolume
        mAudioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0)

        Log.d("zzzzzzzzzzzz", "$mCurrentVolume + _3")
        binding.tvVideoControlProgress?.visibility = View.VISIBLE
        // The percentage text is skipped when the stream reports a maximum of 0, so no division by
        // zero happens.
        if (mMaxVolume != 0) {
            val showPercent = mCurrentVolume / mMaxVolume.toDouble() * 100
            binding.tvVideoControlProgress.text =
                BigDecimal(showPercent).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%"
        }
    }


    /**
     * 修改亮度，-1 表示跟随系统亮度
     */
    private fun changeBrightness(brightness: Int) {
        val window = window
        val layoutParams = window.attributes
        // Changes only this window's brightness, not the system setting. For example, 179 becomes
        // 0.702 and any value of 0 or less becomes 0.
        layoutParams.screenBrightness = if (brightness == -1) -1.0f else if (brightness <= 0) 0F else brightness / 255f
        window.attributes = layoutParams
    }



    /**
     * Builds a one-item order for the course. A liBaoBean adds its courseClassPrice to the current
     * price as a Double string, so 99 plus 20 gives "119.0". A position selects an entry of
     * courseDetails.eduCourseClass, which sets the coupon flag.
     */
    fun getOrderBean(
        courseDetailsBean: CourseDetailsBean,
        liBaoBean: CourseDetailsBean.CourseInfoBean.CourseLiBaoBean? = null,
        chooseSelectedCourseClassPosition: Int? = null
    ): MyOrderBean.EntityBean.OrderListBean {
        val orderDetailsListBean = MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean()
        orderDetailsListBean.dataId = courseDetailsBean.courseInfo.id

        orderDetailsListBean.shopName = courseDetailsBean.courseInfo.name
        orderDetailsListBean.price = courseDetailsBean.courseInfo.currentprice
        orderDetailsListBean.yhPrice = courseDetailsBean.courseInfo.yhPrice

        if (null != liBaoBean) {
            orderDetailsListBean.price = (courseDetailsBean.courseInfo.currentprice.toDouble() + liBaoBean.courseClassPrice).toString()
        }

        // The order image falls back from logo to packageLogo to mobileLogo, taking the first that
        // is not empty.
        orderDetailsListBean.shopImg = when {
            !TextUtils.isEmpty(courseDetailsBean.courseInfo.logo) -> {
                courseDetailsBean.courseInfo.logo
            }
            !TextUtils.isEmpty(courseDetailsBean.courseInfo.packageLogo) -> {
                courseDetailsBean.courseInfo.packageLogo
            }
            else -> {
                courseDetailsBean.courseInfo.mobileLogo
            }
        }
        val orderDetailsList = ArrayList<MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean>()
        orderDetailsList.add(orderDetailsListBean)

        val orderListBean = MyOrderBean.EntityBean.OrderListBean()
        orderListBean.orderDetailsList = orderDetailsList
        orderListBean.isOrderDataPost = courseDetailsBean.courseInfo.isDataPost
        if (chooseSelectedCourseClassPosition != null) { //当前选择的课程包下的子课程
            val eduCourseClassBean = courseDetailsBean.eduCourseClass[chooseSelectedCourseClassPosition]
            orderListBean.isCouponForItem = eduCourseClassBean.isCoupon
        }
        return orderListBean
    }


    /**
     * 刷新目标数据高度
     */
    private fun refreshScrollViewTargetHeight() {
        // Assumes the sections are stacked in this order from the top of the scroll content.
        // Before layout all heights are 0, so every offset is 0.
        var currentHigh = 0

        mIntroduceTopHeight = currentHigh  //课程介绍
        currentHigh += binding.llIntroduceContainer.height

        mChapterTopHeight = currentHigh  //课程目录
        currentHigh += binding.llChapterContainer.height

        mTeacherTopHeight = currentHigh  //老师介绍
        currentHigh += binding.llTeacherContainer.height

        mCommentTopHeight = currentHigh  //课程评价
    }


    /**
     * 设置tab选中状态
     * @param index 选中的索引
     */
    private fun setTabCheck(index: Int) {
        // Skips unchanged indices, so scrolling through one section does not select its tab on
        // every scroll event.
        if (mCheckedIndex == index) {
            return
        }
        binding.tlCourseDetailPage.getTabAt(index)?.select()
        mCheckedIndex = index
    }


    fun getVideoPlayToken(kpointId: String) {
        // On success it stores the token, builds the player and attaches the listeners in that
        // order; initPlayer uses videoPlayer with !! and so needs the player built first.
        getSimplePostRequest(Address.URL_VOD_PLAY_TOKEN, "kpointId", kpointId)
            .execute(object : SimpleJsonCallback<PublicBean<PlayTokenBean>, CourseDetailsTrySeeActivity>(this) {
                override fun onResult(result: PublicBean<PlayTokenBean>) {
                    if (result.success) {
                        bjyToken = result.entity!!.data.token
                        initVideoPlayer()
                        initPlayer()
                    } else {
                        ToastUtils.showToast("获取token失败")
                    }
                }

                override fun afterAll() {
                    super.afterAll()
                }
            })
    }

    private fun initVideoPlayer() {
        // The player follows the activity lifecycle. videoUrl must hold a numeric video id,
        // because toLong throws NumberFormatException on anything else.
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
        videoPlayer?.setupOnlineVideoWithId(videoUrl.toLong(), bjyToken)

    }


    private fun initPlayer() {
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
            // On completion both bars are set to full and the button shows paused; VideoHandler
            // sets mIsFinish separately from the position.
            if (playerStatus == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                binding.pbVideoLoading.visibility = View.GONE
                binding.sbVideoProgress.progress = binding.sbVideoProgress.max
                binding.pbVideoProgressLite.progress = binding.pbVideoProgressLite.max
                binding.ivPlayBtn.isSelected = true
            } else if (playerStatus === PlayerStatus.STATE_STARTED) {
                binding.pbVideoLoading.visibility = View.GONE
                // mIsPrepared must be true before changeControl, which returns early while the
                // player is not prepared.
                mIsPrepared = true
                retryPlayTimes = 0
                binding.pbVideoLoading.visibility = View.GONE
                changeControl()
                binding.ivPlayBtn.isSelected = false
                binding.tvTotalTime.text = CommonUtils.millSecondsToStr(videoPlayer?.duration!!)

            }

        }
        videoPlayer!!.addOnBufferUpdateListener { percent -> }
        videoPlayer!!.addOnBufferingListener(PlayerBufferingListener())
        // The seek bar's max becomes the duration, so its progress is the raw position. The
        // product uses Long because 7200000 * 3600000 is far beyond the Int range.
        videoPlayer!!.addOnPlayingTimeChangeListener { position, duration ->
            binding.tvPlayTime.text = CommonUtils.millSecondsToStr(position)
            binding.tvTotalTime.text = CommonUtils.millSecondsToStr(duration)
            binding.sbVideoProgress.max = duration
            if (duration > 0) {
                binding.sbVideoProgress.progress = (binding.sbVideoProgress.max.toLong() * position / duration).toInt()
                binding.pbVideoProgressLite.progress =
                    (binding.pbVideoProgressLite.max.toLong() * position / duration).toInt()
            }
        }
    }


    /**
     * Every call resets mIsPrepared and shows loading until the player starts again. The timer
     * task is scheduled only once per task, with no delay and a 1000 ms period, and needs
     * initVideoHandler to have created it.
     */
    private fun initVideoParams() {
        binding.pbVideoProgressLite.setVisibility(View.VISIBLE)
        if (!mIsTimerTaskInit) {
            mVideoTimer.schedule(mVideoTimeTask, 0, 1000)
            mIsTimerTaskInit = true
        }
        mIsPrepared = false
        binding.pbVideoLoading?.let {
            it.visibility = View.VISIBLE
        }
        binding.svVideo.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Clears the flag that onResume sets after resuming an already-prepared player.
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


    /**
     * Both objects are created lazily. The task runs on the Timer thread and only sends an empty
     * message, and only while the player is prepared and playing, so all UI work happens in
     * VideoHandler on the main thread.
     */
    private fun initVideoHandler() {
        if (mVideoHandler == null) {
            mVideoHandler = VideoHandler(this)
        }
        if (mVideoTimeTask == null) {
            mVideoTimeTask = object : TimerTask() {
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


    /**
     * Shows the loading spinner while the player buffers and hides it when buffering ends.
     */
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
        // Does nothing before the player starts. Hiding animates both bars out and shows the thin
        // progress bar; showing does the reverse and arms the 10-second auto-hide.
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
            resetPostDelayHideControl()
        }
        mIsControlShow = !mIsControlShow
    }


    private fun postDelayHideControl() {
        // Hides the controls after 10 * 1000 = 10000 ms unless a later call cancels the runnable
        // first.
        mHideControlHandler.postDelayed(mHideControlRunnable, 10 * 1000.toLong())
    }


    private fun resetPostDelayHideControl() {
        // The pending hide is removed first, so at most one hide is queued.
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
        // Scans only direct children. A TabLayout gets four fixed tabs, and any ViewGroup with
        // exactly four children gets click handlers that scroll to the matching section. Offsets
        // are refreshed on each click so the target fits the current layout.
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
                if (childAt.childCount == indexTitles.size) {
                    childAt.getChildAt(0).setOnClickListener {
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
        // Returns 0 if the setting cannot be read; the stack trace is printed and not rethrown.
        var systemBrightness = 0
        try {
            systemBrightness =
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return systemBrightness
    }

    private fun initData() {
        try {
            // Maximum and current music volume seed parseAudioScroll. Any exception in this setup
            // shows a toast and closes the page.
            mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            //获取系统最大音量
            mAudioManager?.let {
                mMaxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                //获得当前音量
                mCurrentVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
            }
            //当前屏幕亮度
            mCurrentBrightness = getSystemBrightness()
            mClassIsAi = intent.getBooleanExtra("KEY_ONLINE_COURSE_TYPE", false)
            mPresenter = CourseDetailsTrySeePresenter(this)
            //courseId
            mCourseId = intent.getIntExtra("KEY_ONLINE_COURSE_ID", 0)
            // Falls back to a string extra. If that is missing or not a number, the exception is
            // printed and the id stays 0.
            if (mCourseId == 0) {
                try {
                    mCourseId = intent.getStringExtra("courseId")?.toInt() ?: 0
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //评论列表适配器
            mCommentAdapter = CourseCommentAdapter(this, false)
            //简介接口
            mPresenter.getOnlineCourseInfo(SpUtils.getUserId(), mCourseId)
            mPresenter.getActiveInfo(mCourseId)
        } catch (e: Exception) {
            ToastUtils.showToast("请联系客服老师处理~")
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // A prepared player with no trial overlay just resumes and returns early, skipping the
        // re-setup.
        if (mIsPrepared) {
            if (binding.freeStopRemindView.visibility == View.GONE) {
                videoPlayer?.play()
                binding.ivPlayBtn.isSelected = false
                mIsOnResumeStart = true
                return
            }
        }
        //视频未准备完成或试看结束提示显示时，重新初始化播放器
        initVideoHandler()
        initVideoParams()
    }


    override fun onPause() {
        super.onPause()
        // Pauses only if the player has started, because before that no playback is running.
        if (mIsPrepared) {
            videoPlayer?.pause()
        }
    }


    /**
     * 简介接口返回
     */
    fun onGetOnlineCourseInfoSuccess(
        courseDetails: CourseDetailsBean,
        isCanChange: Boolean
    ) {
        // mHadBought must be set before initCommonView and initChapter, which choose buttons,
        // adapters and margins from it.
        mCourseDetails = courseDetails
        mHadBought = courseDetails.courseInfo.isok
        mIsFav = courseDetails.isFav
        mUMShareText = courseDetails.courseInfo.name
        initCommonView(courseDetails)
        //显示收藏
        binding.tlTitle.setShowBack(true)
        binding.tlTitle.setShowCollect(true)
        binding.tlTitle.setOnCollectClickListener {
            if (CommonUtils.isLogout()) {//未登录
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                // Each bar's collect click records which bar was used. refreshCourseFav then
                // updates that same bar once the favourite change succeeds.
                mHaveFree = true
                //判断登录 点击收藏
                mPresenter.changeUserCourseFav(
                    SpUtils.getUserId(),
                    mCourseId,
                    !mIsFav
                )
            }
        }

        binding.tlTitleNo.setShowBack(true)
        binding.tlTitleNo.setShowCollect(true)
        binding.tlTitleNo.setOnCollectClickListener {
            if (CommonUtils.isLogout()) {//未登录
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                mHaveFree = false
                //判断登录 点击收藏
                mPresenter.changeUserCourseFav(
                    SpUtils.getUserId(),
                    mCourseId,
                    !mIsFav
                )
            }
        }
        // The tabs and scroll listeners are wired only when isCanChange is true.
        if (isCanChange) {
            initTabsAndScrollView()
        }
        binding.flCourseDetailPageContainer?.visibility = View.VISIBLE
        // initChapter runs before initFreeAndBookView and starts the token request for the first
        // free chapter.
        initIntroduce(courseDetails)
        initChapter(courseDetails)
        initFreeAndBookView(courseDetails)
        //获取评论
        getComments()
    }


    /**
     * 获取评论
     */
    private fun getComments() {
        // Uses the current page without resetting it, so the page depends on earlier
        // bottom-reached increments.
        mPresenter.getOnlineCourseComments(mCourseId, mCommentCurrentPage)
    }



    /**
     * 跳转播放
     */
    private fun goToPlay(
        isLive: Boolean,
        data: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        courseDetails: CourseDetailsBean,
        isDownloaded: Boolean,
        downloadInfo: DownloadInfo?,
        index: Int,
        chapterAdapter: CourseChapterAdapter
    ) {
        // Clears the study-plan flag before the live-data request, so the player screen treats
        // this as a normal course.
        SpUtils.putIsStudyPlan(false)
        getTabTitle(data.id.toString(), isLive, data, courseDetails, isDownloaded, downloadInfo,index,chapterAdapter)
    }


    //直播得到直播详情
    private fun getTabTitle(
        courseId: String,
        isLive: Boolean,
        data: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        courseDetails: CourseDetailsBean,
        isDownloaded: Boolean,
        downloadInfo: DownloadInfo?,index:Int, chapterAdapter: CourseChapterAdapter
    ) {
        // Fetches live data for the chapter, then picks a screen. Bought live chapters follow
        // livePlayStatu. Unbought live chapters need a non-zero orderStatus, or freeMinute above 0
        // for an ended replay. On-demand chapters need a purchase or freeMinute above 0.
        SpUtils.putCourseId(courseId)
        OkGo.post<Model<CourseLiveDateBean>>(Address.URL_COURSE_LIVE_DATA)
            .tag(this)
            .params("userId", SpUtils.getUserId())
            .params("id", courseId)
            .execute(object : LoaderNetCallBacks<Model<CourseLiveDateBean>>(this, true) {
                override fun onResult(model: Model<CourseLiveDateBean>) {
                    if (model.success) {
                        val mCourseLiveDateBean = model.entity
                        // Uses the 1-based indices set in initChapter; parentIndex 2, childIndex 3
                        // and name X give "第2章 第3节 X".
                        val title =
                            "第" + data.parentIndex + "章 第" + data.childIndex + "节 " + data.name
                        if (isLive) {
                            if (mHadBought) {//付过钱
                                // Status 0, and any status not listed, matches no branch and does
                                // nothing.
                                when (data.livePlayStatu) {//直播状态：1（直播中） 2（直播未开始） 3（直播已结束）
                                    0 -> {}
                                    1 -> {
                                        ToastUtils.showLongToast("即将播放在线视频")
                                        SpUtils.putPreWatchId(
                                            courseDetails.courseInfo.id,
                                            data.parentId
                                        )
                                        SpUtils.putPreWatchChildChapterId(
                                            courseDetails.courseInfo.id,
                                            data.id
                                        )
                                        LivePlayActivity.startAction(this@CourseDetailsTrySeeActivity, title, data, mCourseLiveDateBean!!)
                                    }

                                    2 -> ToastUtils.showToast("直播尚未开始")
                                    3 -> {
                                        SpUtils.putPreWatchId(
                                            courseDetails.courseInfo.id,
                                            data.parentId
                                        )
                                        SpUtils.putPreWatchChildChapterId(
                                            courseDetails.courseInfo.id,
                                            data.id
                                        )
                                        //直播已结束
                                        if (isDownloaded && downloadInfo != null) {
                                            val mediaFile = File(downloadInfo.path)
                                            if (mediaFile.exists()
                                                && File(
                                                    DownloadPath.getUnzipDir(mediaFile)
                                                ).exists()
                                            ) {
                                                ToastUtils.showLongToast("即将播放已下载视频")
                                                LiveReplayActivity.startAction(
                                                    this@CourseDetailsTrySeeActivity,
                                                    title,
                                                    courseDetails,
                                                    data,
                                                    DownloadPath.getUnzipDir(mediaFile),
                                                    index,
                                                    mCourseLiveDateBean!!
                                                )
                                            } else {
                                                ToastUtils.showLongToast("即将播放在线视频")
                                                LiveReplayActivity.startAction(
                                                    this@CourseDetailsTrySeeActivity,
                                                    title,
                                                    courseDetails,
                                                    data,index,
                                                    mCourseLiveDateBean!!
                                                )
                                            }
                                        } else {
                                            ToastUtils.showLongToast("即将播放在线视频")
                                            SpUtils.putPreWatchId(
                                                courseDetails.courseInfo.id,
                                                data.parentId
                                            )
                                            SpUtils.putPreWatchChildChapterId(
                                                courseDetails.courseInfo.id,
                                                data.id
                                            )
                                            LiveReplayActivity.startAction(
                                                this@CourseDetailsTrySeeActivity,
                                                title,
                                                courseDetails,
                                                data,index,
                                                mCourseLiveDateBean!!
                                            )
                                        }

                                    }
                                }
                            } else {//没有购买
                                // orderStatus is written by initFreeAndBookView from the recent
                                // live and set to 1 in onActivityResult.
                                if (data.orderStatus != 0) {
                                    when (data.livePlayStatu) {//直播状态：1（直播中） 2（直播未开始） 3（直播已结束）
                                        //1 直播中
                                        1 -> {
                                            ToastUtils.showLongToast("即将播放在线视频")
                                            LivePlayActivity.startAction(
                                                this@CourseDetailsTrySeeActivity,
                                                title,
                                                data,
                                                true,
                                                mCourseLiveDateBean!!
                                            )
                                        }
                                        //直播未开始
                                        2 -> ToastUtils.showToast("直播尚未开始")
                                        //3 直播已结束
                                        3 -> {
                                            //跳转
                                            ToastUtils.showLongToast("即将播放在线视频")
                                            LiveReplayActivity.startAction(
                                                this@CourseDetailsTrySeeActivity,
                                                title,
                                                courseDetails,
                                                data,
                                                index,
                                                true,
                                                mCourseLiveDateBean
                                            )
                                        }
                                    }
                                } else {//未报名
                                    // Without a purchase or orderStatus, only an ended live
                                    // chapter with trial minutes can be replayed.
                                    if(data.freeMinute>0){
                                        when (data.livePlayStatu) {//直播状态：1（直播中） 2（直播未开始） 3（直播已结束）
                                            1 -> {
                                                ToastUtils.showToast("直播后才可以试看回放")
                                            }
                                            2 -> {
                                                //直播未开始
                                                ToastUtils.showToast("直播尚未开始")
                                            }
                                            //3 直播已结束
                                            3 -> {
                                                //跳转
                                                ToastUtils.showLongToast("即将播放在线视频")
                                                LiveReplayActivity.startAction(
                                                    this@CourseDetailsTrySeeActivity,
                                                    title,
                                                    courseDetails,
                                                    data,index,
                                                    mCourseLiveDateBean!!
                                                )
                                            }
                                        }
                                    }else {
                                        ToastUtils.showToast("尚未购买课程")
                                    }
                                }
                            }
                        } else {//点播
                            if (mHadBought) {//付过钱
                                SpUtils.putPreWatchId(courseDetails.courseInfo.id, data.parentId)
                                SpUtils.putPreWatchChildChapterId(
                                    courseDetails.courseInfo.id,
                                    data.id
                                )
                                // A downloaded on-demand chapter passes the local file path
                                // instead of the course and chapter beans.
                                if (isDownloaded && downloadInfo != null) {//已下载
                                    ToastUtils.showLongToast("即将播放已下载视频")
                                    VodVideoActivity.startActionTrySee(
                                        this@CourseDetailsTrySeeActivity,
                                        title,
                                        courseDetails.courseInfo.name,
                                        downloadInfo.path
                                    )

                                } else {
                                    ToastUtils.showLongToast("即将播放在线视频")
                                    VodVideoActivity.startActionTrySee(
                                        this@CourseDetailsTrySeeActivity,
                                        title,
                                        courseDetails.courseInfo.name,
                                        courseDetails,
                                        data,index
                                    )
                                }
                            } else {
                                if(data.freeMinute>0){
                                    ToastUtils.showLongToast("即将播放在线视频")
                                    VodVideoActivity.startActionTrySee(
                                        this@CourseDetailsTrySeeActivity,
                                        title,
                                        courseDetails.courseInfo.name,
                                        courseDetails,
                                        data,index
                                    )
                                }else {
                                    ToastUtils.showToast("尚未购买课程")
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(model.message)
                    }
                }
            })
    }


    /**
     * 将最近直播的报名状态同步到对应章节
     */
    private fun initFreeAndBookView(courseDetails: CourseDetailsBean) {
        // Exits the search on the first child whose id equals freeChapterId.
        if (courseDetails.freeChapterId != 0) {
            outer@ for (chapterBean in courseDetails.fKpoints) {
                for (item in chapterBean.childKpoints) {
                    if (item.id == courseDetails.freeChapterId) {
                        break@outer
                    }
                }
            }
        }
        //最近直播的直播信息
        courseDetails.rencentLive?.let { live ->
            var mTargetChapter: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null
            // Copies orderStatus from the recent live to the first child chapter with the same id.
            // The chapter adapter and getTabTitle read that field, and both loops stop at the
            // first match.
            for (chapterBean in courseDetails.fKpoints) {
                var isChangeOut = false
                for (item in chapterBean.childKpoints) {
                    if (item.id == live.id) {
                        mTargetChapter = item
                        isChangeOut = true
                        break
                    }
                }
                if (isChangeOut) {
                    break
                }
            }
            mTargetChapter?.let {
                it.orderStatus = live.orderStatus
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initCommonView(courseDetails: CourseDetailsBean) {
        //课程名称
        binding.tvCourseName.text = courseDetails.courseInfo.name

        val mContributeTeacherUserList: MutableList<TeacherDetailsBean.TeacherBean> = java.util.ArrayList<TeacherDetailsBean.TeacherBean>()
        // Sorts teachers by id, then keeps at most 6 that differ from those already kept by both
        // id and name. Blank names get a default, and longer names are cut to 4 characters, so
        // "ABCDEF" becomes "ABCD". The beans are changed in place, so initChapter's teacher
        // adapter shows the changed names and picture paths.
        if (courseDetails.newTeacherList!=null && courseDetails.newTeacherList.isNotEmpty()) {
            if (courseDetails.newTeacherList.size > 1) {
                courseDetails.newTeacherList.sortBy { it.id }
            }
            for (bean in courseDetails.newTeacherList) {
                var notHaveAdd = true
                for (pojos in mContributeTeacherUserList) {
                    if (pojos.id == bean.id || pojos.name == bean.name) {
                        notHaveAdd = false
                    }
                }
                if (notHaveAdd) {
                    bean.picPath = ImageUtils.formatImageUrl(bean.picPath)
                    bean.name = if (bean.name.isNullOrBlank()) "松弛名师" else if (bean.name.length > 4) bean.name.substring(0, 4) else bean.name
                    if (mContributeTeacherUserList.size < 6) {
                        mContributeTeacherUserList.add(bean)
                    }
                }
            }
        }else{
            val bean = TeacherDetailsBean.TeacherBean()
            bean.name =  "松弛名师"
            mContributeTeacherUserList.add(bean)
        }

        binding.llPriceInfoContainer?.visibility = View.VISIBLE
        binding.llJoinContainer?.visibility = View.VISIBLE
        val price = NumberUtils.formatPrice(courseDetails.courseInfo.currentprice)
        // Splits the formatted price at the point, so "99.50" shows "99." in the main text and
        // "50" in the smaller text.
        if (price.contains(".")) {
            binding.tvPrice.text = "${price.split(".")[0]}."
            binding.tvPricePoint.text = price.split(".")[1]
        } else {
            binding.tvPrice.text = price
        }

        binding.tvBuyCount.text = "${courseDetails.courseInfo.buycount}"

        val hasMaxBuy = courseDetails.courseInfo.maxBuyCount > 0
        // With no maximum the remaining count stays Int.MAX_VALUE and never blocks buying. With a
        // maximum of 100 and 103 sold, it floors at 0 and the button shows the sold-out toast.
        var remainCount = Int.MAX_VALUE
        if(courseDetails.courseInfo.maxBuyCount > 0){
            remainCount = courseDetails.courseInfo.maxBuyCount - courseDetails.courseInfo.buycount
            if(remainCount < 0) remainCount = 0
        }

        val ksTime = courseDetails.courseInfo.ksTime
        val tsTime = courseDetails.courseInfo.tsTime
        //判断是否购买后，取消立即购买按钮对于
        if (mHadBought) {
            // 已经购买--马上学习
            binding.tvJoinStudy.setBackgroundResource(R.drawable.btn_bg_cornor)
            binding.tvJoinStudy.text = "马上学习"
            binding.tvJoinStudy.setOnClickListener {
                CourseDetailsActivity.startAction(this, mCourseId,"")
            }
        } else if (ksTime && !tsTime) {//正在销售
            binding.tvJoinStudy.setBackgroundResource(R.drawable.btn_bg_cornor_red)
            binding.tvJoinStudy.text = "加入学习"
            binding.tvJoinStudy.setOnClickListener {
                val data = HashMap<String, String>()
                data["id"] = "$mCourseId"
                data["name"] = mUMShareText
                MobclickAgent.onEvent(this, "XK-jrxx", data)

                if (CommonUtils.isLogout()) {
                    startActivity(Intent(this, LoginActivity::class.java))
                } else {
                    if (remainCount > 0) {
                        val singleClass = courseDetails.courseInfo != null &&
                                courseDetails.courseInfo.eduCourseClass != null &&
                                courseDetails.courseInfo.eduCourseClass.size > 0
                        // When courseInfo.eduCourseClass has entries, a dialog lets the user
                        // choose before ordering; otherwise the page pauses playback and opens the
                        // order screen directly.
                        if (singleClass) {
                            val dialog = CourseLiBaoDialog(
                                    this, courseDetails.courseInfo,
                                    price
                            )
                            dialog.setOnGoClickListener(CourseDetailsTrySeeGoListener(courseDetails, this))
                            dialog.show()
                        } else {
                            SpUtils.putIsStudyPlan(false)
                            //点击了去上课的按钮，需要将播放器暂停，否则本页面演示课还在放。
                            videoPlayer?.pause()
                            binding.ivPlayBtn.isSelected = true

                            ConfirmOrderActivity.startAction(this, getOrderBean(courseDetails), courseDetails, true)
                        }

                    } else ToastUtils.showToast("课程已售完")
                }
            }
            // The remaining count is shown only for courses with a positive maxBuyCount.
            if (hasMaxBuy) {
                binding.tvRemainCount?.visibility = View.VISIBLE
                binding.tvRemainCount.text = "$remainCount"
            } else {
                binding.tvRemainCount?.visibility =  View.GONE
            }
        } else if(!ksTime && !tsTime){
            binding.tvJoinStudy.setSolid(baseContext.resources.getColor(R.color.YellowPlus))
            binding.tvJoinStudy.text = "尚未开售"
            binding.tvRemainCount?.visibility = View.GONE
        }else if(ksTime && tsTime){
            binding.tvJoinStudy.setSolid(baseContext.resources.getColor(R.color.RedLite))
            binding.tvJoinStudy.text = "已经停售"
            binding.tvRemainCount?.visibility = View.GONE
        }

        // The contact entry appears only when both the account id and the image are non-blank.
        if(courseDetails.courseInfo.weixin.isNullOrBlank() || courseDetails.courseInfo.wxImg.isNullOrBlank()){
            binding.llWeChatContainer?.visibility = View.GONE
        }else{
            binding.llWeChatContainer?.visibility = View.VISIBLE
            binding.llWeChatContainer.setOnClickListener{
                val customWeChatAddTipDialog = CustomWeChatAddTipDialog(this, courseDetails.courseInfo.weixin, courseDetails.courseInfo.wxImg)
                customWeChatAddTipDialog.setOnBtnClickListener {
                    jumpToWeChat(courseDetails.courseInfo.weixin)
                    customWeChatAddTipDialog.dismiss()
                }
                customWeChatAddTipDialog.show()
            }
        }
    }


    /**
     * The success toast appears once the id is copied, before the app launch is tried. Any
     * exception from the clipboard or the launch shows the failure toast instead.
     */
    private fun jumpToWeChat(weChatCode: String) {
        try {
            // 获取系统剪贴板
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            // 将微信号复制到剪切板
            clipboard!!.text = weChatCode
            ToastUtils.showToast("微信号已复制到剪切板")
            // 启动微信
            val intent = packageManager?.getLaunchIntentForPackage("com.tencent.mm")
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast("复制微信号失败，请手动搜索微信号")
        }
    }


    private fun initIntroduce(courseDetails: CourseDetailsBean) {
        //课程详情
        if(!courseDetails.courseInfo.context.isNullOrBlank()){
            binding.llIntroduceContainer?.visibility = View.VISIBLE
            CommonUtils.setWebViewNoClick(this, binding.wbIntroduce, courseDetails.courseInfo.context)
        }
    }


    fun getCourseId(): Int {
        return mCourseId
    }


    fun onGetOnlineCourseInfoFail(msg: String) {
        ToastUtils.showToast(msg)
    }


    private fun initChapter(courseDetails: CourseDetailsBean) {
        // Flattens chapters into one list with 1-based indices. A chapter with no children gets a
        // placeholder whose childIndex is -1, so chapter 1 with two children and an empty chapter
        // 2 give (1,1), (1,2) and (2,-1).
        val vodPointsBeans: MutableList<ChildKpointsBean> =
            ArrayList<ChildKpointsBean>()
        val freePointsBeans: MutableList<ChildKpointsBean> =
            ArrayList<ChildKpointsBean>()
        if (courseDetails.fKpoints.isNullOrEmpty().not()) {
            for ((parentIndex, fKpointsBean) in courseDetails.fKpoints!!.withIndex()) {
                if (fKpointsBean.childKpoints.isNullOrEmpty().not()) {
                    for ((childIndex, childKpointsBean) in fKpointsBean.childKpoints.withIndex()) {
                        childKpointsBean.parentIndex = parentIndex + 1
                        childKpointsBean.childIndex = childIndex + 1
                        childKpointsBean.parentName = fKpointsBean.name
                        childKpointsBean.courseName = courseDetails.courseInfo.name
                        childKpointsBean.courseLogo = ImageUtils.formatImageUrl(
                            if (TextUtils.isEmpty(courseDetails.courseInfo.logo)) courseDetails.courseInfo.packageLogo
                            else courseDetails.courseInfo.logo
                        )
                        childKpointsBean.isok = courseDetails.courseInfo.isok
                        childKpointsBean.isOpen = false
                        vodPointsBeans.add(childKpointsBean)
                        // A child becomes a free-trial item only with positive freeMinute and a
                        // videourl other than "1". The two type checks together admit only
                        // courseVideoType 0.
                        if (childKpointsBean.freeMinute > 0 &&
                            (childKpointsBean.courseVideoType != 1) &&
                            (childKpointsBean.courseVideoType == 1 || childKpointsBean.courseVideoType == 0) &&
                            (childKpointsBean.videourl != "1")
                        ) {
                            freePointsBeans.add(childKpointsBean)
                        }
                    }
                } else {
                    val bean = ChildKpointsBean()
                    bean.parentIndex = parentIndex + 1
                    bean.parentId = fKpointsBean.id
                    bean.childIndex = -1
                    bean.parentName = fKpointsBean.name
                    bean.isok = courseDetails.courseInfo.isok
                    bean.isOpen = false
                    vodPointsBeans.add(bean)
                }
            }
        }

        val adapter: CourseChapterAdapter = CourseChapterAdapter(this, mHadBought)
        adapter.mOnItemClickListener = object : CourseChapterAdapter.OnOnlineCourseItemClickListener {
            override fun onOnlineCourseItemClick(data: ChildKpointsBean, isLive: Boolean, isDownloaded: Boolean, downloadInfo: DownloadInfo?, index: Int) {
                // Chapter taps go to goToPlay, which fetches live data before choosing a player
                // screen.
                goToPlay(isLive, data, courseDetails, isDownloaded, downloadInfo, index, adapter)
            }
            override fun onOnlineCourseItemOpenOrCloseChange(isOpen: Boolean) {}
            override fun onHomeworkClick(data: ChildKpointsBean, index: Int) {}
            override fun requestPermission() {}
        }
        adapter.setData(vodPointsBeans)
        binding.rvChapter.adapter = adapter

        /* 教师介绍 */
        if (courseDetails.newTeacherList != null) {
            val onlineCourseTeacherIntroduceAdapter: CourseDetailTeacherIntroduceAdapter =
                CourseDetailTeacherIntroduceAdapter(this)
            onlineCourseTeacherIntroduceAdapter.setData(
                courseDetails.newTeacherList
            )
            binding.rvTeacherIn.adapter = onlineCourseTeacherIntroduceAdapter
            onlineCourseTeacherIntroduceAdapter.setMOnItemClickListener(object :
                CourseDetailTeacherIntroduceAdapter.OnOnlineCourseItemClickListener {
                override fun onOnlineCourseItemClick(data: TeacherDetailsBean.TeacherBean, index: Int) {
                    // Teacher details need a login; a logged-out user is sent to the login screen
                    // instead.
                    if (CommonUtils.isLogout()) {
                        val intentLogin = Intent(this@CourseDetailsTrySeeActivity, LoginActivity::class.java)
                        startActivity(intentLogin)
                    } else {
                        TeacherDetailsActivity.startAction(
                            this@CourseDetailsTrySeeActivity,
                            data.id, data.name
                        )
                    }
                }
            })
        }
        // For bought courses it drops the top container's bottom margin, puts a divider margin
        // under the chapters and shows the scroll content.
        if (mHadBought && binding.svContent?.visibility != View.VISIBLE) {
            val marginParams =
                binding.llTopContentContainer.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.bottomMargin = 0

            val layoutParams = binding.llChapterContainer.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = ConstValue.COMMON_ITEM_DIVIDER
            binding.rvChapter.setBackgroundResource(R.color.BackgroundGrayLite)
            binding.svContent?.visibility = View.VISIBLE
        }

        // 初始化免费课程
        if (freePointsBeans.size > 0) {
            binding.freeCourseRv?.visibility = View.VISIBLE
            binding.noPlayViewP?.visibility = View.GONE
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            binding.freeCourseRv.layoutManager = linearLayoutManager
            binding.freeCourseRv.addItemDecoration(
                GridSpacingItemDecoration(
                    freePointsBeans.size,
                    Utils.dp2px(this, 10f),
                    false
                )
            )
            val freeItemAdapter =
                CourseFreeItemAdapter(
                    this,
                    freePointsBeans
                )
            // Switching trial chapters stops and releases the old player and asks for a new token.
            // The new player is built in that request's callback. The old timer task is cancelled
            // and replaced, because a cancelled TimerTask cannot be scheduled again.
            freeItemAdapter.setItemClicked(object : CourseFreeItemAdapter.OnItemClicked {
                override fun onItemClicked(itemBean: ChildKpointsBean) {
                    binding.freeStopRemindView.visibility = View.GONE
                    val maps = HashMap<String, String>()
                    maps["id"] = mCourseId.toString()
                    maps["name"] = mUMShareText
                    MobclickAgent.onEvent(this@CourseDetailsTrySeeActivity, "XK-skqh", maps)

                    mVodPointBean = itemBean
                    mIsFinish = false
                    // A saved percent of 0.0 counts the same as none, so for example 0.35 is kept
                    // and 0.0 becomes null.
                    mHistoryPercent =
                        if (mVodPointBean?.percent != null) if (mVodPointBean?.percent != 0.0) mVodPointBean?.percent else null else null
                    videoUrl = mVodPointBean?.videourl.toString()
                    mKpointId = mVodPointBean?.id.toString()
                    videoPlayer?.stop()
                    videoPlayer?.release()
                    getVideoPlayToken(mVodPointBean?.id.toString())

                    //把之前的计时任务取消
                    mVideoTimeTask?.cancel()
                    mVideoTimeTask = null
                    mIsTimerTaskInit = false
                    mVideoHandler?.removeCallbacksAndMessages(null)

                    //开启新的计时任务
                    initVideoHandler()
                    initVideoParams()

                }
            })
            binding.freeCourseRv.adapter = freeItemAdapter
            // The first free chapter plays on entry. mHaveFree true selects the tlTitle bar for
            // the favourite state, while false in the else branch selects tlTitleNo.
            mVodPointBean = freePointsBeans[0]
            mHistoryPercent =
                if (mVodPointBean?.percent != null) if (mVodPointBean?.percent != 0.0) mVodPointBean?.percent else null else null
            /**
             * 获取可试看的视频地址
             */
            videoUrl = mVodPointBean?.videourl.toString()
            mKpointId = mVodPointBean?.id.toString()
            getVideoPlayToken(mVodPointBean?.id.toString())
            mHaveFree = true
            refreshCourseFav(false)
        } else {
            binding.freeCourseRv?.visibility = View.GONE
            binding.noPlayViewP?.visibility = View.VISIBLE
            mHaveFree = false
            refreshCourseFav(false)
        }
    }

    fun onGetOnlineCourseCommentSuccess(commentsInfo: CourseCommentBean) {
        // Minimum comment height is half the container minus the title bar, the join bar and x1,
        // rounded with +0.5. For 2000, 150, 120 and 1, that gives 1000-150-120-1+0.5 = 729.5,
        // which becomes 729.
        binding.llCommentContainerContent.minimumHeight = ((binding.llContainer.height / 2 - binding.tlTitle.height - binding.llJoinContainer.height - baseContext.resources.getDimension(R.dimen.x1) + 0.5f).toInt())
        if (commentsInfo.courseAssessList != null && commentsInfo.courseAssessList.isNotEmpty()) {
            binding.rvComment?.visibility = View.VISIBLE
            binding.linEmpty?.visibility = View.GONE
            // Page 1 replaces the list, and an empty page 1 shows the empty view. An empty later
            // page leaves the loaded comments in place.
            if (mCommentCurrentPage == 1) {
                mCommentAdapter.setData(commentsInfo.courseAssessList)
                if (binding.rvComment.adapter == null) {
                    binding.rvComment.adapter = mCommentAdapter
                }
            } else {
                mCommentAdapter.appendData(commentsInfo.courseAssessList)
            }
        } else {
            if (mCommentCurrentPage == 1) {
                binding.rvComment?.visibility = View.GONE
                binding.linEmpty?.visibility = View.VISIBLE
                mCommentAdapter.clearData()
            }
        }
        if (binding.llCommentContainer == null || binding.llCommentContainer.visibility != View.VISIBLE) {
            binding.llCommentContainer?.visibility = View.VISIBLE
        }
        if (binding.svContent == null || binding.svContent.visibility != View.VISIBLE) {
            binding.svContent?.visibility = View.VISIBLE
            // When the scroll content first appears, the offsets are measured after 300 ms, so the
            // new sections have laid out and have real heights.
            ThreadUtils.runOnUIThreadDelay({ refreshScrollViewTargetHeight() }, 300)
        }
    }


    fun onGetOnlineCourseCommentFail(msg: String) {
        ToastUtils.showToast(msg)
    }


    fun onChangeUerCourseFavSuccess(isFav: Boolean) {
        // The flag is updated before refreshCourseFav, so the bar and the toast match the server
        // result.
        mIsFav = isFav
        refreshCourseFav(true)
    }


    private fun refreshCourseFav(showTip: Boolean = false) {
        if (mHaveFree) {
            binding.tlTitle.setCollectIsCheck(mIsFav)
        } else {
            binding.tlTitleNo.setCollectIsCheck(mIsFav)
        }
        // The toast appears only after a favourite change; the initial call from initChapter
        // passes false and stays silent.
        if (showTip) {
            if (mIsFav) {
                ToastUtils.showToast("添加收藏成功")
            } else {
                ToastUtils.showToast("取消收藏成功")
            }
        }
    }


    fun onChangeUserCourseFavFail(msg: String) {
        ToastUtils.showToast(msg)
    }


    internal fun initUmengShare() {
        // The listener doubles as the built-once guard; mUMShareWeb takes its title from
        // mUMShareText at the moment of the first call.
        if (mUMShareListener == null) {
            mUMShareListener = CourseDetailsTrySeeShareListener()
            mUMShareWeb = getUMWeb()
        }
    }


    fun initActiveInfo(info: ActiveBean) {
        // Only the first bargain entry is used, and collage entries are shown only when there is
        // no bargain. A banner appears only if its end time is more than 1000 ms away; type 1
        // means bargain and type 2 means collage in the jump call.
        if (info.bargainList != null && info.bargainList.size > 0) {
            val bargainBean = info.bargainList[0]
            val curTime = Date().time
            if (CommonUtils.getLongTime(bargainBean.endDate) - curTime > 1000) {
                binding.tvActiveName.text = "砍价仅需 ${CommonUtils.formatPrice(bargainBean.bargainingTarget.toDouble())} 元"
                binding.tvActiveGo.text = "去砍价"
                binding.llActivityInfoContainer.setOnClickListener {
                    CommonUtils.jumpToMiniProgramActivity(this@CourseDetailsTrySeeActivity, bargainBean.id, bargainBean.shopType, 1)
                }
                binding.llActivityInfoContainer?.visibility = View.VISIBLE
            } else {
                binding.llActivityInfoContainer?.visibility = View.GONE
            }
        } else if (info.collageList != null && info.collageList.size > 0) {
            val collageBean = info.collageList[0]
            val curTime = Date().time
            if (CommonUtils.getLongTime(collageBean.endDate) - curTime > 1000) {
                binding.tvActiveName.text = "拼团仅需 ${CommonUtils.formatPrice(collageBean.collageTarget.toDouble())} 元"
                binding.tvActiveGo.text = "去拼团"
                binding.llActivityInfoContainer.setOnClickListener {
                    CommonUtils.jumpToMiniProgramActivity(this@CourseDetailsTrySeeActivity, collageBean.id, collageBean.shopType, 2)
                }
                binding.llActivityInfoContainer?.visibility = View.VISIBLE
            } else {
                binding.llActivityInfoContainer?.visibility = View.GONE
            }
        } else {
            binding.llActivityInfoContainer?.visibility = View.GONE
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SUBMIT_HOMEWORK && resultCode == Activity.RESULT_OK && data != null) {
            val kPointsInfo = data.getSerializableExtra("KEY_CHAPTER_DETAILS") as CourseDetailsBean.FKpointsBean.ChildKpointsBean
            // Returns if no adapter is set. The matched chapter gets orderStatus 1 at once, and
            // course info is requested again with false.
            val chapterAdapter: CourseChapterAdapter = binding.rvChapter.adapter as CourseChapterAdapter? ?: return
            val changeInfo = chapterAdapter.allData.firstOrNull { it.id == kPointsInfo.id }
            if (changeInfo != null) {
                changeInfo.orderStatus = 1
                chapterAdapter.notifyItemChanged(chapterAdapter.allData.indexOf(changeInfo))
            }
            mPresenter.getOnlineCourseInfo(SpUtils.getUserId(), mCourseId, false)
        }
    }


    private fun getCorrectData(userId: Int) {
        OkGo.post<Model<CourseHomeworkListBean>>(Address.QUERY_COURSE_HOMEWORK_LIST)
                .params("userId", userId)
                .params("courseId", mCourseId)
                .execute(object : LoaderNetCallBacks<Model<CourseHomeworkListBean>>(this@CourseDetailsTrySeeActivity, true) {
                    override fun onResult(result: Model<CourseHomeworkListBean>) {
                        val correctData = result.entity
                        if (result.success && correctData != null) {
                            // Counts child chapters whose homework correction status is 1 and
                            // compares the count with the absolute stored value. A stored -3 with
                            // a count of 3 writes nothing, a count of 4 writes 4, and any positive
                            // stored value is always rewritten.
                            var count = 0 //已批改
                            val beforeCount = SpUtils.getHomeworkCorrectCount(mCourseId)
                            val spReadCount = abs(beforeCount)
                            correctData.courseKpointList.forEach { chapterInfo ->
                                chapterInfo.childKpoints.forEach { itemInfo ->
                                    if (itemInfo.appCourseHomeWorkVo != null && itemInfo.appCourseHomeWorkVo.subjectCorrectionStatus == 1) {
                                        count++
                                    }
                                }
                            }
                            if (count != spReadCount || beforeCount > 0) {
                                SpUtils.putHomeworkCorrectCount(mCourseId, count)
                            }
                        }
                    }
                })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the auto-hide, the timer and any queued ticks, so no callback touches views after
        // the page is destroyed.
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        mVideoTimeTask?.cancel()
        mVideoTimer.cancel()
        mVideoHandler?.removeCallbacksAndMessages(null)
    }

    //处理加载视频，判断是否停止
    class VideoHandler(activity: CourseDetailsTrySeeActivity) : Handler() {
        /**
         * A WeakReference keeps queued messages from holding the activity, and each tick does
         * nothing once the activity has been collected.
         */
        private var mActivity: WeakReference<CourseDetailsTrySeeActivity>

        override fun handleMessage(msg: Message) {
            val activity = mActivity.get()
            if (activity != null) {
                activity.videoPlayer?.let {
                    val position = it.currentPosition
                    // Ticks are about 1 second apart. A position unchanged since the last tick
                    // while playing shows the loading spinner as a stall, and any change hides it.
                    if (position != activity.mCurrentPosition.toInt()) {
                        activity.mCurrentPosition = it.currentPosition.toLong()
                        activity.binding.pbVideoLoading.visibility = View.GONE
                    } else {
                        if (it.isPlaying && !activity.mIsFinish) {
                            activity.binding.pbVideoLoading?.visibility = View.VISIBLE
                        } else {
                                activity.binding.pbVideoLoading?.visibility = View.GONE
                        }
                    }
                    val duration = it.duration
                    if (duration > 0) {
                        // When the position reaches the duration, mIsFinish is set, so the play
                        // button restarts from 0.
                        if (activity.mCurrentPosition >= duration) {
                            //播放完成，更新值
                            activity.mIsFinish = true
                            activity.mCurrentPosition = duration.toLong()
                            activity.binding.ivPlayBtn.isSelected = true
                        }
                        // Counts ticks with a known duration. The task sends ticks only while
                        // playing, so this is roughly the seconds played.
                        ++activity.mPlayTime


                        // Only the side effects matter here. When the trial has run out, playback
                        // is paused and the overlay shown; the return value is not used.
                        activity.isFreeStop()
                    }
                }

            }
        }

        init {
            mActivity = WeakReference(activity)
        }
    }


    /**
     * The trial-stop rule, checked on every tick and on play taps. Outside study-plan mode, a
     * local or analyzed URL means no limit, no chapter means stop, and freeMinute of 0 or less
     * means no limit. Otherwise a bought chapter or a position below freeMinute * 60000 keeps
     * playing, so 5 minutes stop at 300000 ms.
     */
    private fun isFreeStop(): Boolean {
        if (mIsTask || isSeeFree) {
            return false
        }
        var sec = 0
        var isFreeStop = false
        if (mVodPointBean != null) {
            sec = mVodPointBean!!.freeMinute
        } else if (record != null) {
            sec = record!!.vodTrialDurationMin
        }

        // In study-plan mode the record's trial minutes apply instead of the chapter's, and a
        // value of 0 or less means no limit.
        if (mIsPlan) {
            if (record!!.vodTrialDurationMin <= 0) {
                return false
            }
            // Trial minutes are converted to position units (milliseconds); for example, a
            // 3-minute trial stops once the position reaches 180000.
            isFreeStop = mCurrentPosition >= record!!.vodTrialDurationMin * 60 * 1000
        } else {
            if (!TextUtils.isEmpty(mAnalyzeUrl) || !TextUtils.isEmpty(mVideoLocalUrl)) {
                return false
            }
            if (mVodPointBean == null) {
                isFreeStop = true
            } else if (sec <= 0) {
                isFreeStop = false
            } else {
                //非会员播放到免费时长就暂停
                if (mVodPointBean!!.isok || mCurrentPosition < 60 * 1000 * sec) {
                    isFreeStop = false
                } else {
                    isFreeStop = true
                }
            }
        }
        if (isFreeStop) {
            videoPlayer?.pause()
            binding.ivPlayBtn.isSelected = true
            binding.freeStopRemindView?.visibility = View.VISIBLE
            // changeControl toggles rather than forces, so the controls flip on each stop check
            // that returns true.
            changeControl()
        }
        return isFreeStop
    }

}
