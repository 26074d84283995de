/*
 * Plays back a recorded class room and reports viewing progress to the server. initData resolves
 * the room id, session id, title, mode and progress from a passed section or from launch extras,
 * then from the plan, clock-task, course-section or downloaded-video branch. initRoom then builds
 * a playback room, player, slide view and chat subscription and puts them into the inherited doc
 * view. Player status events and a one-second timer drive the progress display, trial and booking
 * limits, and next-section prompts. onPause, completion and back actions send play records,
 * progress broadcasts, task check-ins or plan records, and all of these read state that initData
 * must set first, such as mChildPointBean, mIndex and allChapterList.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.interview.player.AddPlayRecordCallback1
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.View

import cn.woblog.android.downloader.domain.DownloadInfo

import com.baijiayun.BJYPlayerSDK
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.download.DownloadManager
import com.baijiayun.download.DownloadModel
import com.baijiayun.download.constant.DownloadType
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPError
import com.baijiayun.playback.PBRoom
import com.baijiayun.playback.bean.models.imodels.IMessageModel
import com.baijiayun.playback.mocklive.LPLaunchListener
import com.baijiayun.playback.ppt.PPTView
import com.baijiayun.videoplayer.VideoPlayerFactory
import com.baijiayun.videoplayer.player.PlayerStatus
import com.baijiayun.videoplayer.widget.BJYPlayerView
import com.download.CustomDownloadService
import com.example.screenpixellibrary.ScreenPixelTool
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.interview.LiveVideoActivity
import com.calbenix.interview.R
import com.calbenix.model.ChatEntity
import com.calbenix.model.ClassPackageDetailsBean
import com.calbenix.model.ClockDetailCouseBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CourseLiveDateBean
import com.calbenix.model.LiveImportPointBean
import com.calbenix.model.LiveMarkBean
import com.calbenix.model.Model
import com.calbenix.model.MyOrderBean
import com.calbenix.model.PublicBean
import com.calbenix.model.StudyPlanDetailsBean
import com.calbenix.model.TaskDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.permission.Permission
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.CourseCommentUtils
import com.calbenix.utils.DoubleUtil
import com.calbenix.utils.NetworkUtils
import com.calbenix.utils.NewAPiUtils
import com.calbenix.utils.SystemUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.LivePlayDocView
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.dialog.CustomBookCourseTipDialog
import com.calbenix.view.dialog.CustomVideoFreeTipDialog
import com.tencent.mmkv.MMKV

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.TimerTask

import pub.devrel.easypermissions.EasyPermissions

class TrainingRoomPlaybackViewActivity : LiveVideoActivity(), LPLaunchListener {

    /**
     * Room id as text; it is parsed with toLong when a room is built, so it must be numeric after
     * initData strips any tab characters.
     */
    private var mRoomId: String? = null
    val downloadType = DownloadType.VIDEO
    /**
     * Session id as text, also parsed with toLong; onDownloadCourse sets it to "0" when it is null
     * or empty and storage access is already granted.
     */
    private var mLiveId: String? = null
    /**
     * Download manager from CustomDownloadService, configured by bjyDownLoad with a target folder
     * and preferred definitions.
     */
    var manager: DownloadManager? = null
    private var mRoom: PBRoom? = null
    /**
     * Per-section download model, assigned only when downloadModel is non-null: from the
     * "signalDownloadInfo" extra in cache play, otherwise from the section bean.
     */
    private var singleDownloadModel: DownloadModel? = null
    /**
     * Recreated before every initRoom call, because initRoom attaches the newly built room to this
     * view.
     */
    private lateinit var playBackPPTView: PPTView
    private lateinit var mBJYPlayerView: BJYPlayerView
    private var mChatEntities: java.util.ArrayList<ChatEntity>? = null
    /**
     * Subscription to the current room's chat changes; initRoom disposes it before it subscribes
     * to a new room.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * Definition order handed to the download manager, from SD up to 1080P.
     */
    val definitionList: List<VideoDefinition> =
        ArrayList(Arrays.asList<VideoDefinition>(VideoDefinition.SD, VideoDefinition._720P, VideoDefinition._1080P))
    var mCourseLiveDateBean: CourseLiveDateBean? = null
    var mOrientation = -1
    /**
     * Position of the current section in allChapterList; -1 means no index was given, and onPause
     * sends its progress broadcast only when this is not -1.
     */
    private var mIndex = -1
    /**
     * Nullable, but every read uses !!, so each assignment must give it a non-null value.
     */
    private var isSupportNextPlay: Boolean? = false
    /**
     * Child sections of every chapter of mCourseBean, flattened in chapter order; next-section
     * lookups search it by id.
     */
    private var allChapterList = arrayListOf<CourseDetailsBean.FKpointsBean.ChildKpointsBean>()
    /**
     * Built on first use by showNextPlayDialog and reused after that.
     */
    private var nextPlayDialog: BaseTipDialog? = null
    var mOrientationListener: OrientationEventListener? = null
    private var mChapterName = ""

    /**
     * Plan study record id sent as "id" by doPlan; an empty value or the text "null" makes the
     * server call go without an id.
     */
    var fkPlanStudyRecord = ""

    //记录状态
    var recStatus = "0"

    var mCourseBean: CourseDetailsBean? = null
    private var mChildPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null
    /**
     * Booked-course flag: the timer pauses playback once mPlayTime reaches the section's
     * watchTime, and onDestroy reports the time used.
     */
    private var mIsBook = false
    /**
     * Earlier viewing percent; null means no earlier progress, and a stored 0 is also turned into
     * null.
     */
    private var mHistoryPercent: Double? = null

    /**
     * Non-null only in local or cache play; while it is set, doPlan on back and submitTask on
     * pause are skipped.
     */
    private var downloadModel: DownloadModel? = null

    var isLocalPlay = false
    var isCacheLocalPlay = false
    var videoDownloadPath: String = ""
    /**
     * In plan mode, true turns off the plan trial-duration pause in the timer.
     */
    var isSeeFree = false
    /**
     * When true, the timer never pauses for a free-minute or trial limit.
     */
    var isCome = false
    var isCourseJump = false
    var isCourseJumpSeeFree = false
    var position = 0
    var eduIndex = 0

    /**
     * Count of timer ticks, one per second while the replay timer runs; compared with watchTime
     * for booked courses.
     */
    private var mPlayTime = 0
    private var mIsPlaying = true
    /**
     * Passed to the room as its teacher-and-assistant-only chat filter once launch succeeds.
     */
    private var taOnly = false
    private val mAllDownloadInfo = ArrayList<DownloadInfo>()

    private var mRecordId: String? = null
    var mCourseDetails: CourseDetailsBean? = null
    private var mClockTaskListBean: ClockDetailCouseBean.ClockTaskListBean? = null
    var mComment = ""
    var mRating = -1
    /**
     * Empty until a task submission or the task detail reply gives an id; later submissions send
     * it so the same completion record is updated.
     */
    var mTaskId: String = ""

    var playbackDisposable: Disposable? = null

    private var mKpointId: String = ""
    var mToken: String = ""

    companion object {
        /**
         * A null context does nothing; the three extras are read back by initData under the keys
         * "roomId", "token" and "sessionId".
         */
        fun startAction(context: Context?, roomId: String, token: String, sessionId: String) {
            if (context == null) return
            val intent = Intent(context, TrainingRoomPlaybackViewActivity::class.java)
            intent.putExtra("roomId", roomId)
            intent.putExtra("token", token)
            intent.putExtra("sessionId", sessionId)
            context?.startActivity(intent)
        }
    }

    override fun loginPlayer() {

    }

    /**
     * Every launch error is logged, but only code 5102 shows a toast and closes the page; any
     * other error leaves the page open.
     */
    override fun onLaunchError(lpError: LPError?) {
        Log.e("粗错了", "${lpError?.code}")
        if (lpError != null && lpError.code == 5102) {
            ToastUtils.showToast("进入房间时发生错误")
            finish()
        }
    }

    override fun onLaunchSteps(p0: Int, p1: Int) {

    }

    /**
     * Applies the taOnly chat filter to the room held in mRoom.
     */
    override fun onLaunchSuccess(room: PBRoom?) {
        mRoom!!.setMessageModeTAOnly(taOnly)

    }

    override fun startPlay() {

    }

    /**
     * Sets up the status bar, the orientation listener and every doc-view button callback; the
     * chat container is hidden at the end.
     */
    override fun initView() {

        // Transparent status bar with black bars and light text, so the player area stays dark.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
            .navigationBarColor(R.color.black)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()

        setTopMargin()

        // Puts the doc view into replay mode, which the mark, speed and next-play callbacks below
        // depend on.
        binding.dvLive.mType = LivePlayDocView.TYPE_LIVE_REPLAY

        // Plan mode is read from preferences; back actions clear this flag so it does not carry
        // over to the next screen.
        mIsPlan = SpUtils.getIsStudyPlan()

        // 横竖屏监听器
        mOrientationListener = OrientationListener(this)
        // The listener is enabled only when the device can report orientation; otherwise it stays
        // disabled.
        if (mOrientationListener!!.canDetectOrientation()) {
            mOrientationListener!!.enable()
        } else {
            mOrientationListener!!.disable()
        }

        binding.dvLive?.let {
            it.mOnBtnClickListener = object : LivePlayDocView.OnBtnClickListener {
                // Full screen is shown purely by forcing landscape, and leaving it by forcing
                // portrait.
                override fun onFullScreenClick(isNowFullScreen: Boolean) {
                    if (isNowFullScreen) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }

                // The rate is sent to the streaming player only when there is no local path
                // (mLocalPatch empty); the auto-hide timer for the controls is reset in both
                // cases.
                override fun onSpeedChangeClick(nowSpeed: Float) {
                    if (TextUtils.isEmpty(mLocalPatch)) {
                        bjyVideoPlayer?.setPlayRate(nowSpeed)
                    }
                    resetPostDelayHideControl()
                }

                // isNowPause true means the user asked to pause. mIsPlaying follows the request
                // even when the player is not called because a local path is set.
                override fun onPlayClick(isNowPause: Boolean) {
                    mIsPlaying = if (isNowPause) {
                        if (TextUtils.isEmpty(mLocalPatch)) {
                            bjyVideoPlayer!!.pause()
                        }
                        false
                    } else {
                        // If play throws IllegalStateException, a retry toast is shown, yet
                        // mIsPlaying is still set to true.
                        try {
                            if (TextUtils.isEmpty(mLocalPatch)) {
                                bjyVideoPlayer!!.play()
                            }
                        } catch (e: IllegalStateException) {
                            ToastUtils.showToast("视频播放遇到问题，请退出重试")
                        }
                        true
                    }
                    resetPostDelayHideControl()
                }


                // Locking on a phone freezes the current orientation; on a tablet, or when
                // unlocking, the screen is forced to landscape.
                override fun onLockScreenClick(isLock: Boolean) {
                    requestedOrientation =
                        if (isLock && !ScreenPixelTool.isPad(this@TrainingRoomPlaybackViewActivity)) ActivityInfo.SCREEN_ORIENTATION_LOCKED else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }

                override fun onDocFullScreenClick(needDocFullScreen: Boolean) {
                    resetPostDelayHideControl()
                }

                // Back in plan mode first leaves full screen. Otherwise it may record a comment or
                // finish, then saves the plan record for streamed videos. Outside plan mode it
                // calls doAiReport and the inherited onBackPressed with the section id.
                override fun onBackClick() {
                    SpUtils.putIsStudyPlan(false)
                    if (mIsPlan) {
                        if (mIsFullScreen) {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            binding.dvLive.setIsFullScreen(false)
                        } else {
                            // Course-jump free previews skip the comment and plan-record steps and
                            // simply finish.
                            if (!isCourseJumpSeeFree) {
                                var currentTimeMillis = Date().time
                                var lEnterTime = mEnterTime

                                // Example: entering 4 minutes ago gives 240000 ms, below 300000,
                                // so the page finishes; at 6 minutes with no comment yet for the
                                // sub-task, addCommentRecord is called and the page stays open.
                                if (!CourseCommentUtils.haveComment(SpUtils.getFkSubTask().toInt()) && currentTimeMillis - lEnterTime >= 5 * 60 * 1000) {
                                    CourseCommentUtils.addCommentRecord(SpUtils.getFkSubTask().toInt())
                                } else {
                                    finish()
                                }
                                // The plan record is saved only for streamed playback; downloaded
                                // videos leave the plan untouched.
                                if (downloadModel == null) {
                                    doPlan(recStatus)
                                }
                            } else {
                                finish()
                            }
                        }
                    } else {
                        // doAiReport has an empty body, so only onBackPressed and the control
                        // reset act here.
                        doAiReport()
                        onBackPressed(mChildPointBean?.id)
                        resetPostDelayHideControl()
                    }
                }


                override fun onMarkSeekTo(position: Int) {
                    replaySeekTo(position)
                }

                // Shows a "not supported" toast when no section is loaded; when a section is
                // loaded, nothing else happens here.
                override fun onCommentClick() {
                    if (mChildPointBean == null) CommonUtils.showToast("暂不支持评价")
                }

                // Sharing needs a loaded section; without one the click is ignored.
                override fun onShareVideoClick() {
                    mChildPointBean?.let { bean ->
                        shareView(bean.courseId, bean.name, bean.videourl, bean.recordId, bean.id, bean.teacherId, bean.livePlayStatu)
                    }
                }

                override fun onJumpToLastClick() {

                }

                // Looks up the mark shown at this list position. A missing mark shows a failure
                // toast; otherwise its id is posted to the delete endpoint, and the position goes
                // to DeleMarkCallback.
                override fun onMarkDeleItem(position: Int) {
                    val markItemByPosition = binding.dvLive?.getMarkItemByPosition(position)
                    if (markItemByPosition == null) {
                        ToastUtils.showToast("出错了，删除失败")
                    } else {
                        // Tagged with delegate, so requests carrying that tag can be cancelled
                        // together.
                        OkGo.post<Model<Any>>(Address.DELE_MARK)
                            .params("id", markItemByPosition.id)
                            .tag(delegate)
                            .execute(DeleMarkCallback(this@TrainingRoomPlaybackViewActivity, position))
                    }
                }

                // Moves the content view into a floating window and sends the task to the
                // background; onResume and onNewIntent put the view back using hasBind.
                override fun onSmallWindow() {
                    showFloatingWindowView(binding.dvLive.getContentView()!!)
                    moveTaskToBack(true)
                }

                // Feedback opens only for a logged-in user; the Intent created here is not used.
                override fun onQuestionFeedBack() {
                    val intent = Intent()
                    if (!CommonUtils.isLogout()) {
                        showFeedbackDialog()
                    }
                }

                // The first tap requests storage permissions and shows an explanation, then clears
                // the first-time flag. Later taps only show a notice that points to system
                // settings.
                override fun onPermissionClick() {
                    if (SpUtils.getIsFirstStoragePermission()) {
                        // From API 33 the granular media permissions (audio, images, video) are
                        // requested; older versions ask for external storage read and write.
                        if (Build.VERSION.SDK_INT >= 33) {
                            SpUtils.putIsFirstStoragePermission(false)
                            EasyPermissions.requestPermissions(
                                this@TrainingRoomPlaybackViewActivity,
                                "示例课堂正常运行需要申请部分权限，请允许权限",
                                Permission.REQUEST_PERMISSION_CODE,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO
                            )
                        } else {
                            SpUtils.putIsFirstStoragePermission(false)
                            EasyPermissions.requestPermissions(
                                this@TrainingRoomPlaybackViewActivity,
                                "示例课堂正常运行需要申请部分权限，请允许权限",
                                Permission.REQUEST_PERMISSION_CODE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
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

                override fun onHotWordClick(isNowHotWordShow: Boolean) {

                }

                override fun onChangeVolume(volume: Int) {
                    setChangeVolume(volume)
                }

                override fun onChangeLight(light: Int) {
                    setChangeLight(light)
                }

                override fun onVideoChangeClick(needVideoChange: Boolean) {
                    mIsVideoChangeClick = true
                    changeVideo()
                    resetPostDelayHideControl()
                }

                // If the storage or media permissions for this API level are already held, it only
                // sets an empty session id to "0" and returns. Otherwise it runs the same
                // first-time request or settings notice as onPermissionClick.
                override fun onDownloadCourse() {

                    if (Build.VERSION.SDK_INT >= 33) {
                        if (EasyPermissions.hasPermissions(
                                this@TrainingRoomPlaybackViewActivity,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        ) {
                            if (mLiveId == null || mLiveId == "") {
                                mLiveId = "0"
                            }
                            return
                        }
                        if (SpUtils.getIsFirstStoragePermission()) {
                            SpUtils.putIsFirstStoragePermission(false)
                            EasyPermissions.requestPermissions(
                                this@TrainingRoomPlaybackViewActivity,
                                "示例课堂正常运行需要申请部分权限，请允许权限",
                                Permission.REQUEST_PERMISSION_CODE,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO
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
                    } else {
                        if (EasyPermissions.hasPermissions(
                                this@TrainingRoomPlaybackViewActivity,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            if (mLiveId == null || mLiveId == "") {
                                mLiveId = "0"
                            }
                            return
                        }
                        if (SpUtils.getIsFirstStoragePermission()) {
                            SpUtils.putIsFirstStoragePermission(false)
                            EasyPermissions.requestPermissions(
                                this@TrainingRoomPlaybackViewActivity,
                                "示例课堂正常运行需要申请部分权限，请允许权限",
                                Permission.REQUEST_PERMISSION_CODE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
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
            }
        }

        // Chat messages are still collected into mAllChatFragment, but the container that holds
        // them on this page stays hidden.
        binding.llChatContainer.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Makes sure MMKV is initialised, then points the download manager at a folder and loads its
     * saved download info. Any exception is printed and MMKV initialisation is tried again, which
     * can leave manager unset or only partly configured.
     */
    private fun bjyDownLoad() {
        if (!SystemUtils.isMMKVInitialized()) {
            MMKV.initialize(this)
        }
        try {
            manager = CustomDownloadService.getDownloadManager(applicationContext)
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 downloads go under the app's internal files directory; below that,
                // under the external cache directory, whose !! throws when it is unavailable and
                // lands in the catch.
                manager!!.setTargetFolder(filesDir.toString() + "/bb_video_downloaded/")
            } else {
                manager!!.setTargetFolder(applicationContext.externalCacheDir!!.absolutePath + "/" + "bb_video_downloaded/")
            }
            // The preferred definitions must be set before loadDownloadInfo reads the stored
            // downloads.
            manager!!.setPreferredDefinitionList(definitionList)

            manager!!.loadDownloadInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                MMKV.initialize(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each null argument falls back to its launch extra, so the first call from the activity start
     * uses only extras, while playNext and the next-play dialog pass the next section's values.
     * After the shared fields are set, one branch refines ids, mode and title: plan, clock task,
     * or course section.
     */
    override fun initData(
        chapterName: String?,
        courseBean: CourseDetailsBean?,
        coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean?,
        index: Int?,
        courseLiveDateBeans: CourseLiveDateBean?,
        isPlayNext: Boolean?
    ) {
        mRoomId = coursePointBean?.videourl ?: intent.getStringExtra("roomId")
        mLiveId = coursePointBean?.ccLiveId ?: intent.getStringExtra("sessionId")
        mToken = "${intent.getStringExtra("token")}"
        // A section passed in (playNext and the next-play dialog) gives the room and session ids;
        // otherwise they come from the roomId and sessionId extras. They must parse as Long; a
        // missing or non-numeric value throws here.
        mRoom = BJYPlayerSDK.newPlaybackRoom(this, mRoomId!!.toLong(), mLiveId!!.toLong(), -1, mToken)
        // Fresh views are needed because initRoom binds the player to mBJYPlayerView and attaches
        // the room to playBackPPTView.
        playBackPPTView = PPTView(this)
        mBJYPlayerView = BJYPlayerView(this)
        initRoom()
        if (courseLiveDateBeans != null) {
            mCourseLiveDateBean = courseLiveDateBeans
        } else {
            mCourseLiveDateBean = intent.getSerializableExtra("courseLiveDateBean") as CourseLiveDateBean?
        }
        // The chapter title is applied only outside plan mode; plan mode takes its title from the
        // plan list item below.
        if (chapterName != null) {
            if (!mIsPlan) {
                mChapterName = chapterName
                binding.dvLive.mTopTitle = mChapterName
            }
        } else {
            if (!mIsPlan) {
                val stringExtra = intent.getStringExtra("chapterName")
                if (stringExtra != null && !TextUtils.isEmpty(stringExtra)) {
                    mChapterName = stringExtra
                    binding.dvLive.mTopTitle = mChapterName
                }
            }
        }
        if (courseBean != null) {
            mCourseBean = courseBean
        } else {
            mCourseBean = intent.getSerializableExtra("course") as CourseDetailsBean?
        }
        if (coursePointBean != null) {
            mChildPointBean = coursePointBean
        } else {
            mChildPointBean = intent.getSerializableExtra("bean") as CourseDetailsBean.FKpointsBean.ChildKpointsBean?
        }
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
        // Moves to the section after the current one in allChapterList. It stops the player,
        // builds new views and reruns initData and initNextPlayAllChapter. Any exception, such as
        // reading past the last section, is caught and printed, and playback stays as it is.
        binding.dvLive.mOnPlayBackHandlerListener = object : LivePlayDocView.OnPlayBackHandlerListener {
            override fun playNext() {
                try {
                    mIndex += 1
                    var size = allChapterList.size
                    for (i in 0 until size) {
                        if (mChildPointBean != null && allChapterList[i].id == mChildPointBean!!.id) {
                            var bean = allChapterList[i + 1]
                            bjyVideoPlayer?.stop()
                            playBackPPTView = PPTView(this@TrainingRoomPlaybackViewActivity)
                            mBJYPlayerView = BJYPlayerView(this@TrainingRoomPlaybackViewActivity)
                            // Example: parentIndex 2, childIndex 3 and name "Intro" give the title
                            // "第2章 第3节 Intro" (chapter 2, section 3).
                            val name = "第${bean.parentIndex}章 第${bean.childIndex}节 ${bean.name}"
                            initData(name, mCourseBean, bean, mIndex, mCourseLiveDateBean, true)
                            initNextPlayAllChapter()
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The local and cache flags come only from the launch intent, so a next-section call keeps
        // the values from launch.
        isLocalPlay = intent.getBooleanExtra("isLocalPlay", false)
        isCacheLocalPlay = intent.getBooleanExtra("isCacheLocalPlay", false)
        // The download icon is shown when the video plays from local or cached files.
        binding.dvLive?.isShowDownloadImg = isLocalPlay || isCacheLocalPlay
        mIsTask = intent.getBooleanExtra("isTask", false)
        mJumpPlan = intent.getBooleanExtra("iPlan", false)

        isCourseJump = intent.getBooleanExtra("isCourseJump", false)
        isCourseJumpSeeFree = intent.getBooleanExtra("isCourseJumpSeeFree", false)

        // Starts from the stored plan record id; in plan mode a non-empty id on the list item
        // replaces it.
        fkPlanStudyRecord = SpUtils.getPlanStudyRecordId()

        if (isCourseJump) {
            mTeacherName = "${intent.getStringExtra("mTeacherName")}"
            mTeacherId = intent.getIntExtra("mTeacherId", 0)
            videoDownloadPath = "${mChildPointBean?.videoDownloadPath}"
        }

        // Plan mode reads "listBean", cast as non-null, so a missing extra throws. Its
        // taskUniversal fields supply the record id, room id and, when present, the session id.
        if (mJumpPlan) {
            this.position = intent.getIntExtra("position", 0)
            val listBean = intent.getSerializableExtra("listBean") as StudyPlanDetailsBean.ListBean
            mRecordId = listBean.taskUniversal5
            mRoomId = listBean.taskUniversal4
            mLiveId = listBean.taskUniversal6 ?: mLiveId
            isSeeFree = intent.getBooleanExtra("isSeeFree", false)
            videoDownloadPath = "${mChildPointBean?.videoDownloadPath}"
            mTeacherName = listBean.taskUniversal1
            // recRemark is parsed as a Double earlier percent; non-numeric text throws here.
            mHistoryPercent = listBean.recRemark?.toDouble()
            mode = listBean.lvLiveMode

            if (!TextUtils.isEmpty(listBean.planStudyRecordId)) {
                fkPlanStudyRecord = "${listBean.planStudyRecordId}"
            }

            if (!TextUtils.isEmpty(listBean.recStatus)) {
                recStatus = "${listBean.recStatus}"
            }

            // The plan item's sub-task name is used as the title, falling back to the service name
            // when it is empty.
            if (TextUtils.isEmpty(listBean.subTaskName)) {
                binding.dvLive.mTopTitle = "${listBean.svcName}"
            } else {
                binding.dvLive.mTopTitle = "${listBean.subTaskName}"
            }
        } else if (mIsTask) {
            // Clock-task mode takes room, session, record and mode from the task bean; the bean
            // extra is cast as non-null, so launching without it throws.
            mClockTaskListBean = intent.getSerializableExtra("clockTaskListBean") as ClockDetailCouseBean.ClockTaskListBean
            mIsTaskComplete = intent.getBooleanExtra("isComplete", false)
            mIsComeRecord = intent.getBooleanExtra("mComeRecord", false)
            videoDownloadPath = "${mChildPointBean?.videoDownloadPath}"
            if (mClockTaskListBean != null) {
                mode = mClockTaskListBean!!.liveMode.toInt()
            }
            mRecordId = mClockTaskListBean?.recordId
            mRoomId = mClockTaskListBean?.videoUrl
            mLiveId = mClockTaskListBean?.ccLiveId ?: mLiveId

            mKpointId = mClockTaskListBean!!.id

            // A task teacherId of 0 leaves any teacher id that is already set unchanged.
            if (!(mClockTaskListBean != null && mClockTaskListBean!!.teacherId == 0)) {
                mTeacherId = mClockTaskListBean?.teacherId ?: 0
            }
            binding.dvLive.mTopTitle = mClockTaskListBean!!.subtaskName

            // For a task that is already complete, the task detail is fetched to recover mTaskId
            // and the earlier percent.
            if (mIsTaskComplete) {
                getData()
            }

            binding.dvLive?.mIsShowShare = false
        } else {
            // Course-section mode, outside plan mode, takes mode, room, session and teacher from
            // the section bean; a missing value keeps what was resolved from the extras.
            if (!mIsPlan) {
                mChildPointBean?.let {
                    mode = it.liveMode
                }

                var secureMicro = mChildPointBean?.touristIsFree

                // Sharing is offered only when the section's touristIsFree equals 1.
                binding.dvLive?.mIsShowShare = secureMicro == 1
                mIsBook = intent.getBooleanExtra("isBook", false)
                mHistoryPercent = if ((mChildPointBean?.percent == 0.0) || mChildPointBean == null) {
                    null
                } else {
                    mChildPointBean?.percent
                }
                val localPath = intent.getStringExtra("localPath")
                mRecordId = mChildPointBean?.recordId
                mRoomId = mChildPointBean?.videourl ?: mRoomId
                videoDownloadPath = "${mChildPointBean?.videoDownloadPath}"
                mLiveId = mChildPointBean?.ccLiveId ?: mLiveId
                mKpointId = "${mChildPointBean?.id}"
                if (!(mChildPointBean != null && mChildPointBean!!.teacherId == 0)) {
                    mTeacherId = mChildPointBean?.teacherId ?: 0
                }
                if (!TextUtils.isEmpty(mChildPointBean?.teacherName)) {
                    mTeacherName = mChildPointBean?.teacherName ?: ""
                }
            }
            // Copies class packages, teachers, lottery records and class info into the inherited
            // lists that feed the other panels.
            mClassPackageList = mCourseLiveDateBean?.classPackageList as ArrayList?
            mCourseKpointTeacherList = mCourseLiveDateBean?.courseKpointTeacherList as ArrayList?
            mCourseKpoint = mCourseLiveDateBean?.courseKpoint

            mLotteryMainRecordList = mCourseLiveDateBean?.lotteryMainRecordList as ArrayList?

            if (mCourseLiveDateBean?.classInfoList != null) {
                val classInfoList = mCourseLiveDateBean?.classInfoList
                if (classInfoList != null && classInfoList.size > 0) {
                    mClassInfoList = classInfoList as java.util.ArrayList<ClassPackageDetailsBean.ClassInfoListBean>
                }
            }
        }

        // Example: a room id of "12345\t" becomes "12345", so later toLong calls can parse it.
        if (mRoomId != null && mRoomId!!.isNotEmpty() && mRoomId!!.contains("\t")) {
            mRoomId = mRoomId!!.replace("\t", "")
        }

        mIsPlay = false
        // Marks and important points load only for streamed course sections: not local or cached,
        // no clock task, and fkAiUserInfo equal to -1 or no section. In plan mode the add-mark
        // action is hidden.
        if (!isLocalPlay && !isCacheLocalPlay && mClockTaskListBean == null && !(mChildPointBean != null && mChildPointBean!!.fkAiUserInfo != -1)) {
            if (!mIsPlan) {
                getLiveMark()
                getLiveImportPointList()
                binding.dvLive.isShowAddMarkAction = true
            } else
                binding.dvLive.isShowAddMarkAction = false

        } else {
            binding.dvLive.isShowAddMarkAction = false
        }

        // Screenshots are hidden only when both the local and cache flags are true.
        binding.dvLive?.isShowShotAction = !(isLocalPlay && isCacheLocalPlay)
        if (isLocalPlay) {
            downloadModel = intent.getSerializableExtra("downloadModel") as DownloadModel
        }
        if (isCacheLocalPlay) {
            downloadModel = intent.getSerializableExtra("downloadModel") as DownloadModel
            mode = intent.getIntExtra("downLoadMode", 0)
        }
        bjyDownLoad()

        // For downloaded videos the ids have now been resolved by the branches above, so the views
        // are rebuilt and initRoom runs again with them.
        if (null != downloadModel) {
            singleDownloadModel = if (isCacheLocalPlay) {
                intent.getSerializableExtra("signalDownloadInfo") as DownloadModel
            } else {
                mChildPointBean?.singleDownloadModel
            }
            playBackPPTView = PPTView(this)
            mBJYPlayerView = BJYPlayerView(this)
            initRoom()
        }
        getLiveJiangyi(mChildPointBean)
        // Must run after mChildPointBean is set, because it locates the current section by id.
        initNextPlayAllChapter()
    }

    fun initRoom() {
        // Each call creates a new room and a new player. The player is tied to the activity
        // lifecycle, keeps break points, does not loop, and supports background audio. The
        // earlier player is released first, so it does not keep playing beside the new one.
        bjyVideoPlayer?.release()
        // Throws when either id is null or not a number; the token is passed through as given.
        mRoom = BJYPlayerSDK.newPlaybackRoom(this, mRoomId!!.toLong(), mLiveId!!.toLong(), -1, mToken)
        bjyVideoPlayer = VideoPlayerFactory.Builder()
            .setContext(this)
            .setLifecycle(lifecycle)
            .setSupportBackgroundAudio(true)
            .setSupportLooping(false)
            .setSupportBreakPointPlay(true)
            .build()

        // The player draws into mBJYPlayerView with render type 0.
        bjyVideoPlayer?.bindPlayerView(mBJYPlayerView)
        mBJYPlayerView.setRenderType(0)


        // The player is bound before the room is entered; entering reports back through
        // onLaunchSuccess or onLaunchError on this activity.
        mRoom?.bindPlayer(bjyVideoPlayer)
        mRoom?.enterRoom(this)

        // A tap on the slides toggles the controls; while they show, the doc view's lanjie layer
        // intercepts touches, and when hidden it passes them on.
        playBackPPTView.attachRoom(mRoom)
        playBackPPTView.setOnViewTapListener { view, xd, yd ->
            binding.dvLive.mIsControlShow = !binding.dvLive.mIsControlShow
            if (binding.dvLive.mIsControlShow) {
                if (mIsFullScreen) {

                } else {

                }
                binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(true)
            } else {
                binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(false)
            }
        }

        bjyVideoPlayer?.addOnPlayerErrorListener { error ->
            Log.e("出错了", "${error.code}")
        }
        // Each time tick is copied into the doc view as Long progress and duration values.
        bjyVideoPlayer?.addOnPlayingTimeChangeListener { currentTime, totalTime ->
            binding.dvLive.mProgress = currentTime.toLong()
            binding.dvLive.mDuration = totalTime.toLong()
        }


        bjyVideoPlayer?.addOnPlayerStatusChangeListener { status ->
            when (status) {
                // Chat expressions are re-keyed in brackets before being handed to the chat panel;
                // for example key "smile" becomes "[smile]".
                PlayerStatus.STATE_INITIALIZED -> {
                    var map = mRoom!!.chatVM.expressions
                    var wMap: HashMap<String, String> = HashMap()
                    for ((k, v) in map) {
                        wMap.put("[" + k + "]", v)
                    }
                    mAllChatFragment.setExpressionsFrag(wMap)
                }
                // Every start restarts the one-second timer (startTimerTask cancels the previous
                // task), refreshes duration and position, hides the loading indicator and shows
                // the playing state.
                PlayerStatus.STATE_STARTED -> {
                    binding.dvLive.mIsControlShow = true
                    startTimerTask()
                    binding.dvLive.mDuration = bjyVideoPlayer!!.duration.toLong()
                    binding.dvLive.mProgress = bjyVideoPlayer!!.currentPosition.toLong()

                    binding.dvLive.mIsLoadingShow = false

                    binding.dvLive.setIsPlaying(true)
                }
                PlayerStatus.STATE_ERROR -> {
                    binding.dvLive.mIsLoadingShow = false
                    ToastUtils.showToast("播放遇到问题，请退出重新进入")
                }
                // On completion, the plan record is saved as finished ("1") for streamed plan
                // videos; otherwise doAiReport runs; course-jump free previews skip both. Then the
                // next-section prompt may appear.
                PlayerStatus.STATE_PLAYBACK_COMPLETED -> {
                    binding.dvLive.mIsLoadingShow = false
                    mIsComplete = true
                    binding.dvLive.setIsPlaying(false)
                    mIsPlaying = false
                    if (!isCourseJumpSeeFree) {
                        if (mIsPlan && downloadModel == null) {
                            doPlan("1")
                        } else {
                            doAiReport()
                        }
                    }


                    if (isSupportNextPlay!!) {
                        if (mIndex < allChapterList.size - 1) {
                            var size = allChapterList.size
                            var index = mIndex
                            for (i in 0 until size) {
                                if (mChildPointBean != null && allChapterList[i].id == mChildPointBean!!.id) {
                                    var bean = allChapterList[i + 1]
                                    var playback = bean.courseVideoType == 1
                                    var isVideo = (bean.courseVideoType == 1 || bean.courseVideoType == 0) && bean.videourl == "1"
                                    // The prompt appears only when the next section has
                                    // courseVideoType 1 and a livePlayStatu other than 1 or 2; for
                                    // example, status 0 prompts and status 2 does not.
                                    if (playback && bean.livePlayStatu != 2 && bean.livePlayStatu != 1) {
                                        showNextPlayDialog()
                                    }
                                    break
                                }
                            }
                        }
                    }

                }
                PlayerStatus.STATE_INITIALIZED -> {
                    binding.dvLive.mIsLoadingShow = true
                    var chatEntities = ArrayList<ChatEntity>()
                    var teaChatEntities = ArrayList<ChatEntity>()
                    mAllChatFragment.setData(chatEntities)
                    mAllChatFragment.setTeacherData(teaChatEntities)
                }
                else -> {
                }
            }
        }
        // The earlier room's chat stops feeding the lists before the new room's chat does.
        disposable?.dispose()
        // Each change delivers the whole message list, so both lists are rebuilt from scratch on
        // the main thread; an empty or null list only asks the panel to refresh.
        disposable = mRoom!!.chatVM.observableOfNotifyDataChange
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { o ->
                val messageModels = o as List<IMessageModel>?
                if (messageModels == null || messageModels.isEmpty()) {
                    mAllChatFragment.notifyDate()
                } else {
                    var chatEntities = ArrayList<ChatEntity>()
                    var chatTeacher = ArrayList<ChatEntity>()
                    chatEntities.clear()
                    chatTeacher.clear()
                    for ((_, message) in messageModels.withIndex()) {
                        var chatEntity = ChatEntity()
                        chatEntity.mMsg = message.content
                        chatEntity.mUserName = message.from.name
                        chatEntity.mUserRole = message.from.type.toString()
                        chatEntity.url = message.url

                        chatEntities.add(chatEntity)
                        var type = message.from.type
                        // Messages from visitor, teacher and assistant user types also go to the
                        // teacher list; all messages go to the full list.
                        if (type === LPConstants.LPUserType.Visitor
                            || type === LPConstants.LPUserType.Teacher
                            || type === LPConstants.LPUserType.Assistant
                        ) {
                            chatTeacher.add(chatEntity)
                        }
                    }

                    mAllChatFragment.setData(chatEntities)
                    mAllChatFragment.setTeacherData(chatTeacher)
                }
            }

        // Mode 2 puts the player view in the main area, hides the separate video pane and sets
        // playMode 1; any other mode puts the slides in the main area and the video in the side
        // view.
        if (mode == 2) {
            binding.dvLive.mIsVideoShow = false
            binding.dvLive.mContentView = mBJYPlayerView
            binding.dvLive.playMode = (1)
        } else {
            binding.dvLive.mContentView = playBackPPTView
            binding.dvLive.mVideoView = mBJYPlayerView
        }
    }

    /**
     * The root layout fits system windows, so content sits below the transparent status bar.
     */
    private fun setTopMargin() {
        binding.rela.fitsSystemWindows = true
    }

    /**
     * Finishes only when NetworkUtils.isNetworkAvailable returns 0; for any other value this call
     * does nothing.
     */
    override fun commentAndExit() {
        if (NetworkUtils.isNetworkAvailable() == 0) {
            finish()
        }
    }

    /**
     * Rebuilds allChapterList from mCourseBean when next-play is allowed, sets mIndex to the
     * current section's position, and shows the next-section button only when a playable next
     * section exists.
     */
    private fun initNextPlayAllChapter() {
        if (isSupportNextPlay!!) {
            if (mCourseBean != null && mCourseBean!!.fKpoints != null && mCourseBean!!.fKpoints.size > 0) {
                allChapterList.clear()
                for (chapter in mCourseBean!!.fKpoints) {
                    if (chapter.childKpoints != null && chapter.childKpoints.size > 0) {
                        allChapterList.addAll(chapter.childKpoints)
                    }
                }

                if (allChapterList.size > 0) {
                    isSupportNextPlay = true
                }
            } else {
                isSupportNextPlay = false
            }
        } else {
            isSupportNextPlay = false
        }

        // Example: ids [a, b, c] with current b give mIndex 1; if the current id is absent, mIndex
        // ends at the list size. A non-empty list requires mChildPointBean to be non-null here.
        mIndex = 0
        if (allChapterList.size > 0) {
            for (chapter in allChapterList) {
                if (chapter.id == mChildPointBean!!.id) {
                    break
                } else {
                    mIndex += 1
                }
            }
        }

        if (isSupportNextPlay!!) {
            // The button needs a later section that has courseVideoType 1 and a livePlayStatu that
            // is neither 1 nor 2; the i + 1 check guards the lookup at the end of the list.
            if (mIndex < allChapterList.size - 1) {
                var size = allChapterList.size
                var show = false
                for (i in 0 until size) {
                    if (mChildPointBean != null && allChapterList[i].id == mChildPointBean!!.id) {
                        if (i + 1 < allChapterList.size) {
                            var bean = allChapterList[i + 1]
                            var playback = bean.courseVideoType == 1
                            var isVideo = (bean.courseVideoType == 1 || bean.courseVideoType == 0) && bean.videourl == "1"
                            if (playback && bean.livePlayStatu != 2 && bean.livePlayStatu != 1) {
                                show = true
                            }
                        }
                        break
                    }
                }

                binding.dvLive.mIsShowNextPlay = show
            } else {
                binding.dvLive.mIsShowNextPlay = false
            }
        } else {
            binding.dvLive.mIsShowNextPlay = false
        }
    }

    /**
     * The back key is always consumed: the plan flag is cleared, and the page either finishes (no
     * section) or goes through the inherited onBackPressed with the section id.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SpUtils.putIsStudyPlan(false)
            if (mChildPointBean == null) {
                finish()
            } else {
                onBackPressed(mChildPointBean!!.id)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * After returning from the floating window, either by its close click or while still bound,
     * the saved mPlayView goes back into the doc view and the playing state is shown; a bound
     * window is dismissed first.
     */
    override fun onResume() {
        super.onResume()
        if (closeAlertWindowClick) {
            if (mPlayView != null) {
                binding.dvLive.mContentView = mPlayView
                if (TextUtils.isEmpty(mLocalPatch)) {
                }
                binding.dvLive.setIsPlaying(true)
            }
            closeAlertWindowClick = false
        }
        if (hasBind) {
            dismissFloatingWindowView()
            hasBind = false
            if (mPlayView != null) {
                binding.dvLive.mContentView = mPlayView
                if (TextUtils.isEmpty(mLocalPatch)) {
                }
                binding.dvLive.setIsPlaying(true)
            }
        }
    }

    /**
     * Reached when goInNewIntent brings this instance to the front; it dismisses a bound floating
     * window and restores the content view, without changing the playing state.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (hasBind) {
            dismissFloatingWindowView()
            if (mPlayView != null) {
                binding.dvLive.mContentView = mPlayView
            }
            hasBind = false
        }
    }

    /**
     * For streamed playback only, pausing saves the play record and, when the section index is
     * known, broadcasts the new percent to list screens.
     */
    override fun onPause() {
        super.onPause()
        if (TextUtils.isEmpty(mLocalPatch)) {
            addPlayRecord()

            if (mIndex != -1) {
                refreshRecordData()
            }

            // Task completion is sent only in task mode, and never for downloaded videos. The
            // first submission carries no id; its reply gives mTaskId for the later ones.
            if (mIsTask && null == downloadModel) {
                val fkClockCourseId = SpUtils.getFkClockCourseId()
                val fkClockSubtaskListId = SpUtils.getFkClockSubtaskListId()
                val fkClockTaskListId = SpUtils.getFkClockTaskListId()
                submitTask(fkClockCourseId, fkClockSubtaskListId, fkClockTaskListId, mTaskId)
            }
        }
    }

    //下一小节提示弹窗-回放
    private fun showNextPlayDialog() {
        // Saves the play record before prompting. The dialog is built once; "go" advances to the
        // section after the current one and reruns initData and initNextPlayAllChapter, and either
        // button dismisses it. Exceptions are printed, not shown.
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
                nextPlayDialog!!.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
                    override fun go() {
                        mIndex += 1
                        var size = allChapterList.size
                        for (i in 0 until size) {
                            if (mChildPointBean != null && allChapterList[i].id == mChildPointBean!!.id) {
                                var bean = allChapterList[i + 1]
                                val name = "第${bean.parentIndex}章 第${bean.childIndex}节 ${bean.name}"
                                initData(name, mCourseBean, bean, mIndex, mCourseLiveDateBean, true)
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

    /**
     * 获取对应视频的打点记录
     */
    private fun getLiveMark() {
        // Runs only with a loaded section; the returned mark list replaces the doc view's marks.
        if (mChildPointBean != null) {
            getSimpleGetRequest(
                Address.GET_MARK_LIST,
                "courseId",
                mChildPointBean!!.courseId,
                "userId",
                SpUtils.getUserId(),
                "kpointId",
                mChildPointBean!!.id
            )
                .execute(object : SimpleJsonCallback<PublicBean<LiveMarkBean>, TrainingRoomPlaybackViewActivity>(this@TrainingRoomPlaybackViewActivity, true, null, "更改成功", null) {
                    override fun onResult(result: PublicBean<LiveMarkBean>) {
                        binding.dvLive?.setLiveMarkData(result.entity.courseKpointMarkList)

                    }
                })
        }
    }

    /**
     * Loads the section's important points into the doc view; with no section nothing is
     * requested.
     */
    private fun getLiveImportPointList() {
        if (mChildPointBean != null) {
            getSimpleGetRequest(
                Address.GET_IMPORT_POINTS,
                "courseId",
                mChildPointBean!!.courseId,
                "kpointId",
                mChildPointBean!!.id
            )
                .execute(object : SimpleJsonCallback<PublicBean<LiveImportPointBean>, TrainingRoomPlaybackViewActivity>(this@TrainingRoomPlaybackViewActivity, true, null, "", null) {
                    override fun onResult(result: PublicBean<LiveImportPointBean>) {
                        binding.dvLive?.setImpotPoints(result.entity.courseKpointImportantList)
                    }
                })
        }
    }

    /**
     * 刷新播放进度,广播通知
     */
    private fun refreshRecordData() {
        // Runs only when the duration exceeds 1000. Example: position 300 with duration 1200
        // broadcasts percent 25.0 with the current index under the action "refresh".
        val duration = bjyVideoPlayer?.duration
        if (duration != null && duration.toLong() > 1000) {
            val intent = Intent()
            intent.action = "refresh"
            intent.putExtra("index", mIndex)
            intent.putExtra("percent", mCurrentPosition * 100.0 / duration)
            NewAPiUtils.sendBroadcastHandler(baseContext, intent)
        }
    }

    /**
     * 添加播放记录
     */
    private fun addPlayRecord() {
        // Needs a section, a duration above 1 and a position above 1. A position within 3 of the
        // end is raised to the full duration; for example, 1198 of 1200 is sent as 1200, so the
        // record counts as finished.
        if (mCurrentPosition > 0) {
            val mChildPointBean = mChildPointBean
            var duration = bjyVideoPlayer?.duration
            if (mChildPointBean != null && duration != null && duration.toLong() > 1
                && mCurrentPosition > 1
            ) {
                if (duration.toLong() - mCurrentPosition < 3) {
                    mCurrentPosition = duration.toLong()
                }
                getSimplePostRequest(
                    Address.ADD_VIDEO_RECORD
                    , "courseId", mChildPointBean.courseId
                    , "liveId", mChildPointBean.id
                    , "userId", SpUtils.getUserId()
                    , "time", mCurrentPosition
                    , "allTime", duration
                )
                    .execute(AddPlayRecordCallback1())
            }
        }
    }

    /**
     * Playback sections (courseVideoType 1) with livePlayStatu 1 or 2 get state 2; any other
     * section gets state 1 when checked and 0 when not.
     */
    private fun refreshNoneDownloadState(data: CourseDetailsBean.FKpointsBean.ChildKpointsBean?) {
        if (data != null) {
            if (data.courseVideoType == 1) {
                when (data.livePlayStatu) {
                    1 -> {
                        data.state = 2
                    }
                    2 -> {
                        data.state = 2
                    }
                    else -> {
                        if (data.isCheck) {
                            data.state = 1
                        } else {
                            data.state = 0
                        }
                    }

                }
            } else {
                if (data.isCheck) {
                    data.state = 1
                } else {
                    data.state = 0
                }
            }
        }
    }

    /**
     * 清空handler事件队列
     */
    override fun onDestroy() {
        // Timers are stopped before the booked time is reported, so no tick can change mPlayTime
        // during the report.
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        mReplayTimer.cancel()
        mReplayTimerTask?.cancel()
        if (mIsBook) {
            refreshRemainTime()
        }
        super.onDestroy()
    }

    /**
     * 刷新预约课的剩余时间,取已播放时长与可看时长中较短的那个
     */
    private fun refreshRemainTime() {
        // With no section or no watchTime the limit is Int.MAX_VALUE, so the played time is sent.
        // Example: watchTime 600 with mPlayTime 750 sends 600; mPlayTime 400 sends 400.
        val totalTime = mChildPointBean?.watchTime ?: Int.MAX_VALUE
        if (mPlayTime >= totalTime) {
            setBookRemainTime(totalTime)
        } else {
            setBookRemainTime(mPlayTime)
        }
    }

    /**
     * Reorder-to-front brings the running instance forward instead of creating a new one, which
     * delivers onNewIntent.
     */
    override fun goInNewIntent() {
        val intent = Intent(this, TrainingRoomPlaybackViewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    /**
     * Replaces any running task with one that fires at once and then every 1000 ms on
     * mReplayTimer; its body runs on the UI thread and counts one tick into mPlayTime each time.
     */
    private fun startTimerTask() {
        mReplayTimerTask?.cancel()
        mReplayTimerTask = object : TimerTask() {
            override fun run() {
                val videoPlayer = bjyVideoPlayer
                if (videoPlayer != null) {
                    ThreadUtils.runOnUIThread {
                        mPlayTime++
                        val totalTime: Int
                        var bean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null
                        var needPause: Boolean
                        // Plan mode without isSeeFree pauses once the position reaches the trial
                        // minutes times 60; for example, a 5-minute trial stops at 300.
                        if (mIsPlan && !isSeeFree) {
                            needPause = false
                            if (mRecordsBean != null && mRecordsBean!!.lvReplayTrialDurationMin > 0 && (videoPlayer.currentPosition >= mRecordsBean!!.lvReplayTrialDurationMin * 60)) {
                                needPause = true;
                            }
                            totalTime = 0;
                        } else if (mChildPointBean != null) {
                            bean = mChildPointBean
                            needPause = false

                            totalTime = bean!!.watchTime;
                            // Sections not yet owned (isok false) with free minutes pause at
                            // freeMinute * 60; for example, 3 free minutes stop at 180.
                            if (bean.freeMinute > 0 && !bean.isok) {
                                if (videoPlayer.currentPosition >= bean.freeMinute * 60) {
                                    needPause = true;
                                }
                            }
                        } else {
                            totalTime = 0;
                            needPause = false;
                        }

                        // isCome overrides both limits above.
                        if (isCome) {
                            needPause = false;
                        }

                        // Booked courses stop once the tick count reaches watchTime. The timer is
                        // cancelled and a booking dialog is shown; this check runs before the
                        // free-limit check.
                        if (mPlayTime >= totalTime && mIsBook) {
                            videoPlayer.pause()
                            binding.dvLive.setIsPlaying(false)
                            mIsPlaying = false
                            mReplayTimerTask?.cancel()
                            val tipDialog = CustomBookCourseTipDialog(this@TrainingRoomPlaybackViewActivity)
                            tipDialog.setOnBtnClickListener(BookCourseTipListener(tipDialog, this@TrainingRoomPlaybackViewActivity, bean))
                            tipDialog.setOnDismissListener {
                                tipDialog.dismiss()
                            }
                            tipDialog.show()
                        } else if (needPause) {
                            videoPlayer.pause()
                            mReplayTimerTask?.cancel()
                            binding.dvLive.setIsPlaying(false)
                            mIsPlaying = false
                            var freeMinute: Int? =
                                if (mIsPlan) mRecordsBean?.lvReplayTrialDurationMin else bean!!.freeMinute
                            val videoFreeTipDialog = CustomVideoFreeTipDialog(this@TrainingRoomPlaybackViewActivity, freeMinute!!)
                            videoFreeTipDialog.setOnButtonClickListener(FreeTipListener(videoFreeTipDialog, this@TrainingRoomPlaybackViewActivity))
                            videoFreeTipDialog.setOnDismissListener {
                                finish()
                            }
                            videoFreeTipDialog.show()
                        }

                        // When the app has just left the foreground, playback pauses unless the
                        // doc view allows background play, a floating window is bound, or a local
                        // path is set. The flag is cleared so this runs once per move to the
                        // background.
                        if (isAppOnForeground && !appOnForeground()) {
                            if (!binding.dvLive.isBackgroundPlay() && !hasBind && TextUtils.isEmpty(mLocalPatch)) {
                                try {
                                    if (bjyVideoPlayer != null) {
                                        bjyVideoPlayer?.pause()
                                    }
                                    if (binding.dvLive != null) {
                                        binding.dvLive.setIsPlaying(false)
                                    }
                                    mIsPlaying = false
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            isAppOnForeground = false
                        }
                    }
                } else {
                    ToastUtils.showToast("播放器为空")
                }
            }
        }
        mReplayTimer.schedule(mReplayTimerTask, 0, 1000)
    }

    /**
     * Wraps the course as a one-item order; the image falls back from logo to packageLogo to
     * mobileLogo when each earlier one is empty.
     */
    private fun getOrderBean(bean: CourseDetailsBean): MyOrderBean.EntityBean.OrderListBean {
        var bean1 = MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean()
        bean1.dataId = bean.courseInfo.id
        bean1.shopName = bean.courseInfo.name
        bean1.price = bean.courseInfo.currentprice
        bean1.shopImg = when {
            !TextUtils.isEmpty(bean.courseInfo.logo) -> bean.courseInfo.logo
            !TextUtils.isEmpty(bean.courseInfo.packageLogo) -> bean.courseInfo.packageLogo
            else -> bean.courseInfo.mobileLogo
        }

        var list = ArrayList<MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean>()
        list.add(bean1)
        var bean2 = MyOrderBean.EntityBean.OrderListBean()
        bean2.orderDetailsList = list
        return bean2
    }

    /**
     * 设置预约课程可看剩余时间,通知服务器
     */
    private fun setBookRemainTime(playTime: Int) {
        // The request is started from a background thread; any exception while starting it is
        // printed.
        ThreadUtils.runOnSubThread {
            try {
                var activity = this
                activity.getSimplePostRequest<Any>(Address.SET_BOOK_REMAIN_TIME, "userId", SpUtils.getUserId(), "kpointId", mChildPointBean?.id, "watchTime", playTime)
                    .execute(BookRemainTimeCallback(activity))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 提交任务打卡完成
     */
    fun submitTask(fkClockCourseId: String, fkClockSubtaskListId: String, fkClockTaskListId: String, mTaskId: String) {
        // The duration is read once and sent as content3; with no player it becomes the text
        // "null".
        val duration: Int? = bjyVideoPlayer?.duration

        val map = HashMap<String, String>()
        // The first submission has no id; later ones send mTaskId so the server updates the same
        // completion.
        if (!TextUtils.isEmpty(mTaskId)) {
            map["id"] = mTaskId
        }

        OkGo.post<Model<ClockDetailCouseBean>>(Address.URL_DO_TASK)
            .tag(this)
            .params(map)
            .params("fkClockUserId", SpUtils.getUserId())
            .params("fkClockSubtaskListId", fkClockSubtaskListId)
            .params("fkClockCourseId", fkClockCourseId)
            .params("fkClockTaskListId", fkClockTaskListId)
            .params("taskType", "1")
            .params("completeStatus", "1")
            .params("completeRemarks", "${bjyVideoPlayer?.currentPosition}")
            .params("content3", "$duration")
            .execute(object : LoaderNetCallBacks<Model<ClockDetailCouseBean>>(this, false) {
                override fun onResult(result: Model<ClockDetailCouseBean>) {
                    if (result.success) {
                        submitTaskSuccess(result.entity?.clockTaskCompleteDetail)
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }
            })
    }

    /**
     * Stores the status, then posts the plan record. attr2 is the duration and attr1 is the
     * duration when completed, otherwise the current position; both are left out when no player
     * exists.
     */
    private fun doPlan(s: String) {
        recStatus = s

        var map = HashMap<String, String>()

        // The stored id can hold the text "null", which is treated the same as no id.
        if (!TextUtils.isEmpty(fkPlanStudyRecord) && fkPlanStudyRecord != "null") {
            map["id"] = fkPlanStudyRecord
        }

        if (bjyVideoPlayer != null) {
            map["attr2"] = "${bjyVideoPlayer!!.duration}"
            if (mIsComplete) {
                map["attr1"] = "${bjyVideoPlayer!!.duration}"
            } else {
                map["attr1"] = "${bjyVideoPlayer!!.currentPosition}"
            }
        }

        OkGo.post<PublicBean<StudyPlanDetailsBean>>(Address.URL_DO_PLAN)
            .params("fkService", SpUtils.getFkService())
            .params("fkUser", SpUtils.getUserId())
            .params("fkSubTask", SpUtils.getFkSubTask())
            .params("fkPackage", SpUtils.getFkPackage())
            .params("svcType", "0")
            .params("recStatus", s)
            .params(map)
            .execute(object : LoaderNetCallBacks<PublicBean<StudyPlanDetailsBean>>(this, true) {
                override fun onError(response: Response<PublicBean<StudyPlanDetailsBean>>) {

                }

                // On success the stored record id is cleared and the returned one is kept, so the
                // next doPlan updates that record; failures are ignored.
                override fun onResult(result: PublicBean<StudyPlanDetailsBean>) {
                    val entity = result.entity
                    if (result.success) {
                        SpUtils.putPlanStudyRecordId("")
                        fkPlanStudyRecord = entity.planStudyRecord.id
                    }
                }
            })
    }

    /**
     * The success toast appears only for tasks that were not already complete; the returned id
     * becomes mTaskId.
     */
    private fun submitTaskSuccess(clockTaskCompleteDetailBean: ClockDetailCouseBean.ClockTaskCompleteDetailBean?) {
        if (!mIsTaskComplete) {
            ToastUtils.showToast("任务打卡成功")
        }

        if (clockTaskCompleteDetailBean != null) {
            mTaskId = clockTaskCompleteDetailBean.id
        }
    }

    /**
     * The detail is fetched by the task's own id, or by fkClockSubtaskListId when the page was
     * opened from a record.
     */
    private fun getData() {
        var id: String
        if (!mIsComeRecord) {
            id = mClockTaskListBean!!.id
        } else {
            id = mClockTaskListBean!!.fkClockSubtaskListId
        }
        OkGo.post<PublicBean<TaskDetailBean>>(Address.URL_TASK_DETAIL).tag(this)
            .params("fkClockUserId", SpUtils.getUserId()).params("id", id)
            .execute(object : SimpleJsonCallback<PublicBean<TaskDetailBean>, TrainingRoomPlaybackViewActivity>(this@TrainingRoomPlaybackViewActivity, false, null, null, null) {
                override fun onResult(result: PublicBean<TaskDetailBean>) {
                    initResult(result)
                }

                override fun afterBefore() {}
                override fun afterError() {}
                override fun afterAll() {}
            })
    }


    /**
     * Uses the first completion detail to set mTaskId and, in task mode, the earlier percent.
     */
    private fun initResult(result: PublicBean<TaskDetailBean>) {
        if (result.entity.clockSubTaskList.clockTaskCompleteDetailList != null
            && result.entity.clockSubTaskList.clockTaskCompleteDetailList.size > 0
        ) {
            mTaskId = result.entity.clockSubTaskList.clockTaskCompleteDetailList.get(0).id
            val bean = result.entity.clockSubTaskList.clockTaskCompleteDetailList.get(0)
            if (mIsTask) {
                if (!TextUtils.isEmpty(bean.completeRemarks)) {
                    var currentPercent = bean.completeRemarks.toDouble()
                    bean.content3?.toDouble()?.let {
                        // Percent is completeRemarks divided by content3 to 4 decimal places,
                        // times 100; for example, 300 / 1200 gives 0.25, then 25.0, and a result
                        // of 0 becomes null. Non-numeric text throws.
                        val progress = DoubleUtil.divide(currentPercent, it, 4) * 100
                        mHistoryPercent = if (progress == 0.0) null else progress
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

    }

    private fun doAiReport() {

    }

}
