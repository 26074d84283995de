/*
 * Plays a recorded class replay with BJYPlayerSDK and adds marks, key points, chat, ratings, trial
 * limits, study-plan and clock-in reporting, and downloading around it. initData reads launch
 * values, taking direct arguments first and intent extras as fallback, and picks a plan, task or
 * ordinary branch. Local playback then goes straight to initRoom; streamed playback first fetches
 * a token, and the token callback builds fresh views and calls initRoom. initRoom wires the player
 * listeners, and STATE_STARTED starts a one-second timer that enforces the limits. The lifecycle
 * callbacks report progress and release resources, and the companion startAction overloads write
 * the extras initData reads.
 */
package com.calbenix.interview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.View
import android.widget.Toast

import cn.woblog.android.downloader.domain.DownloadInfo

import com.baijiayun.BJYPlayerSDK
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.download.DownloadListener
import com.baijiayun.download.DownloadManager
import com.baijiayun.download.DownloadModel
import com.baijiayun.download.constant.DownloadType
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPError
import com.baijiayun.playback.PBRoom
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
import com.calbenix.TipType
import com.calbenix.application.InterviewApplication
import com.calbenix.model.ChatEntity
import com.calbenix.model.ClockDetailCouseBean
import com.calbenix.model.CourseCommentReviewBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CourseLiveDateBean
import com.calbenix.model.EvBean
import com.calbenix.model.LiveImportPointBean
import com.calbenix.model.LiveMarkBean
import com.calbenix.model.Model
import com.calbenix.model.MyOrderBean
import com.calbenix.model.PlayTokenBean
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
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.NetworkUtils
import com.calbenix.utils.NewAPiUtils
import com.calbenix.utils.SystemUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.LivePlayDocView
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.dialog.CustomBookCourseTipDialog
import com.calbenix.view.dialog.CustomVideoCommentDialog
import com.calbenix.view.dialog.CustomVideoFreeTipDialog
import com.calbenix.view.loading.LoaderDialog
import com.tencent.mmkv.MMKV

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.Serializable
import java.util.Date
import java.util.HashMap
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements LPLaunchListener so that mRoom.enterRoom(this) in initRoom reports the outcome of
 * entering the room back to onLaunchError and onLaunchSuccess.
 */
class LiveReplayActivity : LiveVideoActivity(), LPLaunchListener {
    var position = 0
    var eduIndex = 0
    var mCourseLiveDateBean: CourseLiveDateBean? = null
    var isCourseJump = false
    var isCourseJumpSeeFree = false
    var isCome = false
    var mCourseDetails: CourseDetailsBean? = null
    /**
     * Raised by one on every timer tick from startTimerTask, paused or not, so it counts seconds
     * since playback first started. For booked courses it is compared with watchTime, and
     * refreshRemainTime reports it on destroy.
     */
    private var mPlayTime = 0
    /**
     * The three ids are set by whichever initData branch or EvBean runs. mRoomId and mLiveId are
     * later parsed with toLong, so they must hold digits only. An empty mLiveId, or one of "0",
     * means no session id is used.
     */
    private var mLiveId: String? = null
    private var mRecordId: String? = null
    private var mRoomId: String? = null
    private var mRoom: PBRoom? = null
    /**
     * Never reassigned in this class; onLaunchSuccess passes it to setMessageModeTAOnly once the
     * room has launched.
     */
    private var taOnly = false
    var mCourseBean: CourseDetailsBean? = null
    private var mChildPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null
    /**
     * Read from the "isBook" extra only in the ordinary branch. When it is set, the timer stops
     * playback once mPlayTime reaches the point's watchTime, and onDestroy reports the time used.
     */
    private var mIsBook = false
    var playbackDisposable: Disposable? = null
    private var disposable: Disposable? = null
    /**
     * Both lateinit views must be assigned before initRoom runs. Every caller of initRoom first
     * builds a new PPTView and BJYPlayerView, so each room gets fresh views; reading one of them
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mBJYPlayerView: BJYPlayerView
    private lateinit var playBackPPTView: PPTView
    /**
     * A non-null downloadModel makes initRoom open an offline room from the downloaded files
     * instead of a streamed room. singleDownloadModel is passed to that room as well.
     */
    private var downloadModel: DownloadModel? = null
    private var singleDownloadModel: DownloadModel? = null
    private var mHistoryPercent: Double? = null
    /**
     * -1 means no index was given. initNextPlayAllChapter overwrites it with the point's position
     * in allChapterList, or with 0 when that list is empty.
     */
    private var mIndex = -1
    var manager: DownloadManager? = null
    private var mIsPlaying = true
    private val mAllDownloadInfo = ArrayList<DownloadInfo>()
    /**
     * Used as the target path for newPlaybackDownloadTask. It is filled with toString() on a
     * nullable field, so a missing point gives the text "null" rather than an empty string.
     */
    var videoDownloadPath = ""
    private var mClockTaskListBean: ClockDetailCouseBean.ClockTaskListBean? = null
    /**
     * Draft rating and text kept across dialog instances, so reopening the comment dialog after a
     * cancel restores what was typed. The dialog uses half of the server's score: the server
     * stores rating * 2.
     */
    var mRating = -1
    var mComment = ""
    var mTaskId = ""
    var isLocalPlay = false
    var isCacheLocalPlay = false
    var isSeeFree = false
    var mOrientationListener: OrientationEventListener? = null
    var mOrientation = -1
    private var mChatEntities: ArrayList<ChatEntity>? = null
    /**
     * Point id used both for the token request and as the key of the download task.
     */
    private var mKpointId = ""
    var mToken = ""
    private var mChapterName = ""
    val downloadType = DownloadType.VIDEO
    /**
     * Preferred definitions in order, handed to the download manager in bjyDownLoad before it
     * loads its stored download info.
     */
    val definitionList: List<VideoDefinition> =
        ArrayList(listOf(VideoDefinition.SD, VideoDefinition._720P, VideoDefinition._1080P))

    /**
     * Opens a fresh comment dialog with the current draft. Confirming hands the values to
     * addCourseComment and clears the draft; every change is copied back into mRating and
     * mComment, so a dismissed draft survives. mIsCommentDialogShow stays true until the dialog is
     * dismissed.
     */
    private fun showCommentDialog(needExit: Boolean) {
        val commentDialog = CustomVideoCommentDialog(this@LiveReplayActivity, mRating, mComment).apply {
            mOnButtonClickListener = (object : CustomVideoCommentDialog.OnButtonClickListener {
                override fun onConfirmClick(rating: Int, comment: String) {
                    addCourseComment(this@apply, rating, comment)
                    mRating = -1
                    mComment = ""
                }

            })
            //评分与评论内容变化的回调
            mOnCommentChangeListener = (object : CustomVideoCommentDialog.OnCommentChangeListener {
                override fun onCommentChange(rating: Int, comment: String) {
                    mRating = rating
                    mComment = comment
                }

            })
            // Runs after every dismiss, whether the user cancels or addCourseComment's afterAll
            // closes the dialog, so on the exit path the activity finishes even when the
            // submission fails. Focus is handed back to the message field and the input is hidden
            // 200 ms later.
            setOnDismissListener {
                //让输入框重新获取焦点
                binding.tvSendMsg.isFocusable = true
                binding.tvSendMsg.requestFocus()
                binding.tvSendMsg.isFocusableInTouchMode = true
                binding.tvSendMsg.requestFocusFromTouch()
                hideInputDelay(200)
                mIsCommentDialogShow = false
                resetPostDelayHideControl()
                if (needExit)
                    finish()
            }

        }
        //显示对话框
        commentDialog.show()
        mIsCommentDialogShow = true
    }

    private fun getCourseComment(needExit: Boolean) {
        // Without a current point nothing is requested and nothing finishes, even when needExit is
        // true.
        val data = mChildPointBean ?: return
        getSimplePostRequest(
            Address.GET_COURSE_COMMENT, "userId", SpUtils.getUserId()
            , "courseId", data.courseId
            , "courseLiveId", data.id
        )
            .execute(object :
                SimpleJsonCallback<PublicBean<CourseCommentReviewBean>, LiveReplayActivity>(
                    this
                ) {
                override fun onError(response: Response<PublicBean<CourseCommentReviewBean>>?) {
                    super.onError(response)
                    // On a failed lookup the exit path finishes at once and no dialog is shown.
                    if (needExit)
                        finish()
                }

                override fun onResult(result: PublicBean<CourseCommentReviewBean>) {
                    // An existing review is recorded locally first. On exit the activity then
                    // finishes without asking again; otherwise the review fills the dialog. The
                    // score is halved with integer division, so a stored 9 becomes 4.
                    if (!TextUtils.isEmpty(result.entity?.courseAssess?.content)) {
                        CourseCommentUtils.addCommentRecord(data.id)
                        if (needExit) {
                            finish()
                            return
                        }
                        mComment = result.entity.courseAssess.content
                        mRating = result.entity.courseAssess.ratingScore.toInt() / 2
                    }
                    // Reached when there is no earlier review, or when there is one and the user
                    // is not leaving; the dialog then starts empty or prefilled.
                    showCommentDialog(needExit)
                    resetPostDelayHideControl()
                }
            })

    }

    /**
     * Plan playback posts to the plan endpoint using the persisted plan keys from SpUtils, and the
     * other cases post to the course endpoint with the current point. Both double the rating, so 4
     * stars is sent as 8. afterAll dismisses the dialog whatever the result.
     */
    private fun addCourseComment(commentDialog: CustomVideoCommentDialog, rating: Int, comment: String) {
        //计划
        if (mIsPlan) {
            getSimplePostRequest(
                Address.ADD_PLAN_COMMENT, "fkPackage", SpUtils.getFkPackage(),
                "evalLevel", rating * 2, "evalContent", comment,
                "fkUser", SpUtils.getUserId(), "evalTeacherId", mTeacherId,
                "evalTeacherName", mTeacherName, "evalStatus", "0",
                "fkService", SpUtils.getFkService(), "fkSubTask", SpUtils.getFkSubTask()
            ).execute(object : SimpleJsonCallback<PublicBean<Any>, LiveReplayActivity>(this) {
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
            //单点直播回放
        } else {

            // With no current point the request is skipped and the dialog stays open.
            mChildPointBean?.run {
                getSimplePostRequest(
                    Address.ADD_COURSE_COMMENT,
                    "courseId", courseId,
                    "courseLiveId", id, "ratingScore", rating * 2,
                    "content", comment, "courseName", courseName
                    , "courseLiveName", binding.dvLive.mTopTitle
                    , "userId", SpUtils.getUserId(), "teacherId", teacherId
                    , "courseType", "1"
                ).execute(object : SimpleJsonCallback<PublicBean<Any>, LiveReplayActivity>(this@LiveReplayActivity) {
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
     * Sets up the immersive bars, the orientation listener and every control callback of dvLive.
     * initData later fills in the data these callbacks read.
     */
    override
    fun initView() {
        ImmersionBar.with(this).transparentStatusBar()
            .navigationBarColor(R.color.black).statusBarColor(R.color.black)
            .statusBarDarkFont(false).init()
        setTopMargin()
        binding.dvLive.mType = LivePlayDocView.TYPE_LIVE_REPLAY
        //具体某一节的task
        mIsPlan = SpUtils.getIsStudyPlan()
        // The listener is only enabled when the sensor can report orientation; onDestroy disables
        // it again.
        mOrientationListener = LiveReplayOrientationListener(this)
        if (mOrientationListener!!.canDetectOrientation()) {
            mOrientationListener!!.enable()
        } else {
            mOrientationListener!!.disable()
        }
        binding.dvLive.mOnBtnClickListener = object : LivePlayDocView.OnBtnClickListener {
            override fun onDocFullScreenClick(needDocFullScreen: Boolean) {
                resetPostDelayHideControl()
            }

            override fun onChangeVolume(volume: Int) {
                setChangeVolume(volume)
            }

            override fun onChangeLight(light: Int) {
                setChangeLight(light)
            }


            //下载
            override fun onDownloadCourse() {
                // API 33 and later need the three READ_MEDIA permissions, and older versions need
                // the legacy storage pair. Only when all of them are granted does the download
                // start. A missing live id becomes "0", and the room id and live id are then
                // parsed as Long.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //判断有没有权限
                    if (EasyPermissions.hasPermissions(
                            this@LiveReplayActivity,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        //直播id如果为空默认给零
                        if (mLiveId == null || mLiveId == "") {
                            mLiveId = "0"
                        }
                        newPlaybackDownloadTask(mRoomId!!.toLong(), mToken, mLiveId!!.toLong())

                    } else {
                        // The persisted first-time flag decides the path. The first request shows
                        // the system dialog with a notice; later requests only show a notice that
                        // leads to the system settings page, because the flag is already cleared.
                        if (SpUtils.getIsFirstStoragePermission()) {
                            //第一次申请权限
                            SpUtils.putIsFirstStoragePermission(false)
                            EasyPermissions.requestPermissions(
                                this@LiveReplayActivity,
                                "示例课堂正常运行需要申请部分权限，请允许权限",
                                Permission.REQUEST_PERMISSION_CODE,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO
                            )
                            //进入权限提醒视图
                            showPermissionNotice(
                                "权限申请温馨提示",
                                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及视频答题等场景，" +
                                        "我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                            )
                        } else {
                            //显示权限提醒视图跳转到系统跳转页面设置手动开启权限
                            showPermissionNoticeSetting(
                                "权限申请温馨提示",
                                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、讲义下载等场景，" +
                                        "我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                            )
                        }
                    }
                } else {
                    //判断有没有权限
                    if (EasyPermissions.hasPermissions(
                            this@LiveReplayActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        //直播id如果为空默认给零
                        if (mLiveId == null || mLiveId == "") {
                            mLiveId = "0"
                        }
                        newPlaybackDownloadTask(mRoomId!!.toLong(), mToken, mLiveId!!.toLong())

                    } else {
                        if (SpUtils.getIsFirstStoragePermission()) {
                            //第一次申请权限
                            SpUtils.putIsFirstStoragePermission(false)
                            EasyPermissions.requestPermissions(
                                this@LiveReplayActivity,
                                "示例课堂正常运行需要申请部分权限，请允许权限",
                                Permission.REQUEST_PERMISSION_CODE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            //进入权限提醒视图
                            showPermissionNotice(
                                "权限申请温馨提示",
                                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及视频答题等场景，" +
                                        "我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                            )
                        } else {
                            //显示权限提醒视图跳转到系统跳转页面设置手动开启权限
                            showPermissionNoticeSetting(
                                "权限申请温馨提示",
                                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、讲义下载等场景，" +
                                        "我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                            )
                        }
                    }
                }

            }

            override fun onLockScreenClick(isLock: Boolean) {
                // Locking keeps the current orientation on phones; on tablets, and when unlocked,
                // the screen is forced to landscape.
                requestedOrientation = if (isLock && !ScreenPixelTool.isPad(this@LiveReplayActivity)) {
                    ActivityInfo.SCREEN_ORIENTATION_LOCKED
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }

            override fun onBackClick() {
                // Clears the persisted plan flag on every back press. In plan mode a fullscreen
                // view only returns to portrait, and free course jumps just finish.
                SpUtils.putIsStudyPlan(false)
                if (mIsPlan) {
                    if (mIsFullScreen) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        binding.dvLive.setIsFullScreen(false)
                    } else {
                        if (isCourseJumpSeeFree) {
                            //课程跳转，免费课程
                            finish()
                        } else {
                            @Suppress("NAME_SHADOWING") val time1 = Date()
                            // Time since entering, compared with 5 * 60 * 1000, so 360000 passes.
                            // When the subtask has no comment record yet, only the marker is
                            // recorded and the activity stays open. Otherwise it finishes.
                            // getFkSubTask must be a numeric string for parseInt.
                            val time = time1.getTime() - mEnterTime

                            //观看满5分钟且未评价时记录评价
                            if (!CourseCommentUtils.haveComment(
                                    Integer.parseInt(
                                        SpUtils.getFkSubTask()
                                    )
                                ) && time >= 5 * 60 * 1000
                            ) {
                                CourseCommentUtils.addCommentRecord(Integer.parseInt(SpUtils.getFkSubTask()))
                            } else {
                                finish()
                            }
                            // Streamed plan playback reports progress with the current recStatus
                            // even while the activity is finishing; offline playback sends no
                            // report.
                            if (downloadModel == null) {
                                doPlan(recStatus)
                            }
                        }
                    }
                } else {
                    // Outside plan mode the report hook is called first, and then the base
                    // onBackPressed receives the current point id, which may be null.
                    doAiReport()
                    onBackPressed(mChildPointBean?.id)
                    resetPostDelayHideControl()
                }
            }

            override fun onJumpToLastClick() {
                jumpToLast()
            }

            override fun onPlayClick(isNowPause: Boolean) {
                // The player is only driven when mLocalPatch is empty. mIsPlaying still follows
                // the button. An IllegalStateException from play shows a toast and leaves
                // mIsPlaying true.
                mIsPlaying = if (isNowPause) {
                    if (TextUtils.isEmpty(mLocalPatch)) {
                        bjyVideoPlayer!!.pause()
                    }
                    false
                } else {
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

            override fun onSpeedChangeClick(nowSpeed: Float) {
                if (TextUtils.isEmpty(mLocalPatch)) {
                    bjyVideoPlayer?.setPlayRate(nowSpeed)
                }
                resetPostDelayHideControl()
            }

            override fun onVideoChangeClick(needVideoChange: Boolean) {
                // The flag is set before changeVideo so that the base class can tell a user switch
                // from other view changes.
                mIsVideoChangeClick = true
                changeVideo()
                resetPostDelayHideControl()
            }

            override fun onFullScreenClick(isNowFullScreen: Boolean) {
                if (isNowFullScreen)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            override fun onMarkSeekTo(position: Int) {
                replaySeekTo(position)
            }

            override fun onShareVideoClick() {
                // Sharing needs the current point; without one the click does nothing.
                mChildPointBean?.run {
                    shareView(
                        courseId,
                        name,
                        videourl,
                        recordId,
                        id,
                        teacherId,
                        livePlayStatu
                    )
                }
            }

            override fun onCommentClick() {
                if (mChildPointBean == null) {
                    CommonUtils.showToast("暂不支持评价")
                    return
                }
                getCourseComment(false)
            }

            override fun onMarkDeleItem(position: Int) {
                // Looks up the mark shown at that list position and deletes it by id. On success
                // the whole list is reloaded through getLiveMark rather than edited in place.
                val markItemByPosition = binding.dvLive?.getMarkItemByPosition(position)
                if (markItemByPosition == null) {
                    ToastUtils.showToast("出错了，删除失败")
                    return
                }
                OkGo.post<PublicBean<String>>(Address.DELE_MARK)
                    .params("id", markItemByPosition.id)
                    .tag(delegate)
                    .execute(object : SimpleJsonCallback<PublicBean<String>, LiveReplayActivity>(this@LiveReplayActivity) {
                        override fun onResult(result: PublicBean<String>) {
                            if (!result.success) {
                                ToastUtils.showToast("出错了，删除失败")
                                return
                            }
                            ToastUtils.showToast("删除成功")
                            getLiveMark()
                        }
                    })
            }

            //小窗口
            override fun onSmallWindow() {
                // Hands the current content view to a floating window and sends the task to the
                // back. onResume and onNewIntent put mPlayView back when hasBind is set.
                val content = binding.dvLive.getContentView()!!
                showFloatingWindowView(content)
                moveTaskToBack(true)
            }

            override fun onHotWordClick(isNowHotWordShow: Boolean) {
            }

            override fun onQuestionFeedBack() {
                val intent = Intent()
                // Logged-out users are sent to the login screen instead of the feedback dialog.
                if (CommonUtils.isLogout()) {
                    intent.setClass(this@LiveReplayActivity
                        , LoginActivity::class.java
                    )
                    startActivity(intent)
                } else {
                    showFeedbackDialog()
                }
            }

            override fun onPermissionClick() {
                // Same first-time logic as the download path, but it does not check whether the
                // permissions are already granted.
                if (SpUtils.getIsFirstStoragePermission()) {
                    //第一次申请权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        SpUtils.putIsFirstStoragePermission(false)
                        //第一次申请权限
                        EasyPermissions.requestPermissions(
                            this@LiveReplayActivity,
                            "示例课堂正常运行需要申请部分权限，请允许权限",
                            Permission.REQUEST_PERMISSION_CODE,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                        )

                    } else {
                        SpUtils.putIsFirstStoragePermission(false)
                        //第一次申请权限
                        EasyPermissions.requestPermissions(
                            this@LiveReplayActivity,
                            "示例课堂正常运行需要申请部分权限，请允许权限",
                            Permission.REQUEST_PERMISSION_CODE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )

                    }
                    //进入权限提醒视图
                    showPermissionNotice(
                        "权限申请温馨提示",
                        "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及视频答题等场景，" +
                                "我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                    )
                } else {
                    //显示权限提醒视图跳转到系统跳转页面设置手动开启权限
                    showPermissionNoticeSetting(
                        "权限申请温馨提示",
                        "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、讲义下载等场景，" +
                                "我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                    )
                }
            }

        }
        binding.dvLive.mOnMarkActionListener = object : LivePlayDocView.OnMarkActionListener {
            override fun addMark(urlPath: String, type: Int, progress: String, markString: String) {
                LoaderDialog.showLoading(this@LiveReplayActivity)
                // Compression and upload run on a worker thread with a blocking execute. Creating
                // the mark runs on the UI thread. A body without "http" is treated as a path and
                // prefixed with the static host. Any failure stops the loading and shows a message.
                ThreadUtils.runOnSubThread {
                    try {
                        val files = ImageUtils.zipBitmap(urlPath)
                        val response = OkGo.post<String>(Address.UP_IMAGE_NET)
                            .params("base", "mavendemo")
                            .params("param", "appavatar")
                            .params("fileupload", files, files.name)
                            .execute()
                        val body = response.body?.string()

                        if (response.isSuccessful && !body.isNullOrBlank()) {
                            val result: String? = if (body.contains("http")) {
                                body
                            } else {
                                "https://static.example" + body
                            }
                            ThreadUtils.runOnUIThread {
                                when {
                                    // When the UI step runs, the point is read again, so a chapter
                                    // switch during the upload attaches the mark to the new point.
                                    result == null -> {
                                        LoaderDialog.stopAllLoading()
                                    }

                                    // markTime carries the player progress as text and markType
                                    // the mark type as a string; the screenshot field holds the
                                    // uploaded image address.
                                    mChildPointBean != null -> {
                                        getSimplePostRequest(
                                            Address.CREATE_MARK,
                                            "courseId",
                                            mChildPointBean!!.courseId,
                                            "userId",
                                            SpUtils.getUserId(),
                                            "kpointId",
                                            mChildPointBean!!.id,
                                            "markType",
                                            "$type",
                                            "markScreenshot",
                                            result,
                                            "markNotes",
                                            markString,
                                            "markTime",
                                            progress
                                        ).execute(object : SimpleJsonCallback<PublicBean<String>, LiveReplayActivity>(this@LiveReplayActivity) {
                                            override fun onResult(result: PublicBean<String>) {
                                                if (!result.success) {
                                                    ToastUtils.showToast("出错了，标记失败")
                                                    return
                                                }
                                                getLiveMark()
                                                ToastUtils.showToast("标记成功")
                                            }

                                            // Overrides afterAll without calling super, and stops
                                            // the loading dialog whether the mark was created or
                                            // not.
                                            override fun afterAll() {
                                                LoaderDialog.stopAllLoading()
                                            }
                                        })
                                    }

                                    else -> {
                                        LoaderDialog.stopAllLoading()
                                        ToastUtils.showToast("出错了，标记失败")
                                    }
                                }
                            }
                        } else {
                            ThreadUtils.runOnUIThread {
                                LoaderDialog.stopAllLoading()
                                ToastUtils.showToast("出错了，标记失败")
                            }
                        }


                    } catch (e: Exception) {
                        // Errors from compression, upload or reading the body all end here and
                        // close the loading dialog on the UI thread.
                        e.printStackTrace()
                        ThreadUtils.runOnUIThread {
                            LoaderDialog.stopAllLoading()
                            ToastUtils.showToast("出错了，标记失败")
                        }
                    }
                }
            }
        }
        // The chat panel starts hidden.
        binding.llChatContainer.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible, so the isRegistered check avoids
        // registering twice. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Sticky, so an EvBean posted before registration is still delivered. POSTING mode runs the
     * handler on the thread that posted it. It only acts in plan mode when the activity was not
     * opened through the plan-jump extras.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onEventMainThread(evBean: EvBean) {
        //计划点播
        if (mIsPlan && !mJumpPlan) {
            mCourseDetails = evBean.courseDetails
            eduIndex = evBean.eduIndex
            mCourseLiveDateBean = evBean.mCourseLiveDateBean
            position = evBean.postition
            mRecordsBean = evBean.recordsBean
            mRecordId = mRecordsBean?.lvReplayId
            mRoomId = mRecordsBean?.courseLiveRoomId
            if (mRecordsBean?.lvLiveId != null) {
                mLiveId = mRecordsBean?.lvLiveId
            }
            // The record must carry lvLiveMode and courseTeacherIds; if either is null, the !!
            // throws.
            mode = mRecordsBean?.lvLiveMode!!
            binding.dvLive.mIsShowShare = mRecordsBean!!.lvTouristModeFlag == 1
            binding.dvLive.mTopTitle = evBean.recordsBean?.courseTaskName.toString()
            mTeacherName = mRecordsBean?.courseTeacherNames.toString()
            mTeacherId = mRecordsBean?.courseTeacherIds?.toInt()!!

            mHistoryPercent = mRecordsBean?.recRemark?.toDouble()
            fkPlanStudyRecord = mRecordsBean?.fkPlanStudyRecord.toString()
            // Plan progress starts at "0" when the record has no status. doPlan later sends this
            // value, or "1" on completion.
            recStatus = mRecordsBean?.recStatus ?: "0"
            isCome = evBean.isCome
            // A null live id becomes "", which getLivePlayerYDKToken treats as no session.
            if (mLiveId == null) {
                mLiveId = ""
            }
            getLivePlayerYDKToken(mRoomId!!, mLiveId!!)
        }
    }


    /**
     * Each argument, when null, falls back to its intent extra. playNext and the next-chapter
     * dialog call this again with explicit values to switch chapters without a new intent. The
     * flags below are always re-read from the original launch intent.
     */
    override fun initData(
        chapterName: String?, courseBean: CourseDetailsBean?,
        coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean?, index: Int?, courseLiveDateBeans: CourseLiveDateBean?, isPlayNext: Boolean?,
    ) {
        if (courseLiveDateBeans != null) {
            mCourseLiveDateBean = courseLiveDateBeans
        } else {
            mCourseLiveDateBean = intent.getSerializableExtra("courseLiveDateBean") as CourseLiveDateBean?
        }
        if (chapterName != null) {
            // In plan mode the title comes from the plan data, not from the chapter name.
            if (!mIsPlan) {
                mChapterName = chapterName
                binding.dvLive.mTopTitle = chapterName
            }
        } else {
            if (!mIsPlan) {
                val stringExtra = intent.getStringExtra("chapterName")
                if (stringExtra != null && !TextUtils.isEmpty(stringExtra)) {
                    mChapterName = stringExtra
                    binding.dvLive.mTopTitle = stringExtra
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
            isSupportNextPlay =
                intent.getBooleanExtra("isPlayNext", false)
        }
        binding.dvLive.mOnPlayBackHandlerListener = (object : LivePlayDocView.OnPlayBackHandlerListener {
            // Finds the current point in allChapterList and reloads initData with the entry after
            // it. The player is stopped and fresh views are built first. initNextPlayAllChapter
            // then recomputes mIndex and the next-play button, and any exception is printed with
            // the current chapter left as it is.
            override fun playNext() {
                try {
                    mIndex++
                    val size = allChapterList.size
                    for (i in 0 until size) {
                        if (mChildPointBean != null &&
                            allChapterList[i].id == mChildPointBean!!.id
                        ) {
                            val bean = allChapterList[i + 1]
                            bjyVideoPlayer?.stop()
                            playBackPPTView = PPTView(this@LiveReplayActivity)
                            mBJYPlayerView = BJYPlayerView(this@LiveReplayActivity)
                            val courseName = "第${bean.parentIndex}章 第${bean.childIndex}节 ${bean.name}"
                            initData(
                                courseName, mCourseBean, bean, mIndex,
                                mCourseLiveDateBean, true
                            )
                            initNextPlayAllChapter()
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
        isLocalPlay = intent.getBooleanExtra("isLocalPlay", false)
        isCacheLocalPlay = intent.getBooleanExtra("isCacheLocalPlay", false)
        binding.dvLive.isShowDownloadImg = (isLocalPlay || isCacheLocalPlay)
        mIsTask = intent.getBooleanExtra("isTask", false)
        mJumpPlan = intent.getBooleanExtra("iPlan", false)
        isCourseJump = intent.getBooleanExtra("isCourseJump", false)
        isCourseJumpSeeFree =  intent.getBooleanExtra("isCourseJumpSeeFree", false)
        // Starts from the stored plan study-record id; the plan-jump branch may replace it with
        // the id in its list data.
        fkPlanStudyRecord = SpUtils.getPlanStudyRecordId()
        //课程跳转
        if (isCourseJump) {
            // The teacher id arrives as text; a missing or non-numeric value becomes 0.
            mTeacherName = intent.getStringExtra("mTeacherName").toString()
            mTeacherId = intent.getStringExtra("mTeacherId")?.toIntOrNull() ?: 0
            videoDownloadPath = mChildPointBean?.videoDownloadPath.toString()
        }

        // Plan-jump branch: record, room and live ids come from taskUniversal5, 4 and 6. A null
        // live id becomes "". The title falls back to svcName when subTaskName is empty.
        if (mJumpPlan) {
            position = intent.getIntExtra("position", 0)
            val data = intent.getSerializableExtra("listBean") as StudyPlanDetailsBean.ListBean
            mRecordId = data.taskUniversal5
            mRoomId = data.taskUniversal4
            mLiveId = data.taskUniversal6 ?: ""
            isSeeFree = intent.getBooleanExtra("isSeeFree", false)
            videoDownloadPath = mChildPointBean?.videoDownloadPath.toString()
            mTeacherName = data.taskUniversal1
            mHistoryPercent = data.recRemark?.toDouble()
            mode = data.lvLiveMode
            if (!TextUtils.isEmpty(data.planStudyRecordId)) {
                fkPlanStudyRecord = data.planStudyRecordId.toString()
            }
            if (!TextUtils.isEmpty(data.recStatus)) {
                recStatus = data.recStatus.toString()
            }
            //计划学习
            if (TextUtils.isEmpty(data.subTaskName)) {
                binding.dvLive.mTopTitle = data.svcName.toString()
            } else {
                binding.dvLive.mTopTitle = data.subTaskName.toString()
            }
        } else if (mIsTask) {
            // Clock-in task branch: the room id is taken from videoUrl and the kpoint id from the
            // task. An unfinished task shows the clock-in button; a finished one loads its earlier
            // completion through getData.
            mClockTaskListBean =
                intent.getSerializableExtra("clockTaskListBean") as ClockDetailCouseBean.ClockTaskListBean
            mIsTaskComplete = intent.getBooleanExtra("isComplete",false)
            mIsComeRecord = intent.getBooleanExtra("mComeRecord",false)
            videoDownloadPath = mChildPointBean?.videoDownloadPath.toString()
            if (mClockTaskListBean != null)
                mode = mClockTaskListBean!!.liveMode.toInt()
            mRecordId = mClockTaskListBean?.recordId
            mRoomId = mClockTaskListBean?.videoUrl
            mLiveId = mClockTaskListBean?.ccLiveId ?: ""
            mKpointId = mClockTaskListBean!!.id
            // A teacherId of 0 leaves the earlier mTeacherId unchanged.
            if (mClockTaskListBean?.teacherId != 0) {
                mTeacherId = mClockTaskListBean?.teacherId ?: 0
            }
            binding.dvLive.mTopTitle = mClockTaskListBean!!.subtaskName
            if (!mIsTaskComplete) {
                binding.linDaka.visibility = View.VISIBLE
                binding.linDaka.setOnClickListener {
                    val fkClockCourseId = SpUtils.getFkClockCourseId()
                    val fkClockSubtaskListId = SpUtils.getFkClockSubtaskListId()
                    val fkClockTaskListId = SpUtils.getFkClockTaskListId()
                    submitTask(fkClockCourseId, fkClockSubtaskListId, fkClockTaskListId, mTaskId)
                }
            } else {
                getData()
                binding.linDaka.visibility = View.GONE
            }

            binding.dvLive.mIsShowShare = false
        } else {
            // Ordinary branch: the point provides mode, ids, teacher and saved progress. The ids
            // are only copied when not in plan mode.
            binding.linDaka.visibility = View.GONE
            if (!mIsPlan) {
                if (mChildPointBean != null) {
                    mode = mChildPointBean!!.liveMode
                }
                binding.dvLive.mIsShowShare = mChildPointBean?.touristIsFree == 1
                mIsBook = intent.getBooleanExtra("isBook", false)
                // A saved percent of 0.0, or a missing point, gives null, so only real progress
                // such as 42.5 is kept.
                mHistoryPercent = if (mChildPointBean?.percent != 0.0 && mChildPointBean != null) {
                    mChildPointBean!!.percent
                } else {
                    null
                }
                intent.getStringExtra("localPath")
                mRecordId = mChildPointBean?.recordId
                mRoomId = mChildPointBean?.videourl
                videoDownloadPath = mChildPointBean?.videoDownloadPath.toString()
                mLiveId = mChildPointBean?.ccLiveId ?: ""
                mKpointId = mChildPointBean?.id.toString()
                if (mChildPointBean?.teacherId != 0) {
                    mTeacherId = mChildPointBean?.teacherId ?: 0
                }
                if (!TextUtils.isEmpty(mChildPointBean?.teacherName)) {
                    mTeacherName = mChildPointBean?.teacherName ?: ""
                }
            }
            // Casts the optional lists from the live-date bean. mClassInfoList is only replaced
            // when the new list is non-empty.
            mClassPackageList = mCourseLiveDateBean?.classPackageList as ArrayList?
            mCourseKpointTeacherList =
                mCourseLiveDateBean?.courseKpointTeacherList as ArrayList?
            mCourseKpoint = mCourseLiveDateBean?.courseKpoint
            mLotteryMainRecordList = mCourseLiveDateBean?.lotteryMainRecordList as ArrayList?
            if (mCourseLiveDateBean?.classInfoList != null && mCourseLiveDateBean?.classInfoList!!.size > 0) {
                mClassInfoList = mCourseLiveDateBean?.classInfoList as ArrayList
            }
        }
        // Tabs are stripped because the room id is parsed as Long later; "12345\t" becomes
        // "12345".
        if (mRoomId != null && mRoomId!!.isNotEmpty() && mRoomId!!.contains("\t")) {
            mRoomId = mRoomId!!.replace("\t", "")
        }
        mIsPlay = false
        // Marks and key points load only for streamed playback outside clock-in tasks, when the
        // point is absent or its fkAiUserInfo is -1, and only outside plan mode.
        if (!isLocalPlay && !isCacheLocalPlay && mClockTaskListBean == null
            && (mChildPointBean == null
                    || mChildPointBean!!.fkAiUserInfo == -1)
        ) {
            if (!mIsPlan) {
                //初始化标记列表
                getLiveMark()
                //初始化知识点列表
                getLiveImportPointList()
                binding.dvLive.isShowAddMarkAction = (true)
            } else {
                binding.dvLive.isShowAddMarkAction = (false)
            }

        } else {
            binding.dvLive.isShowAddMarkAction = (false)
        }
        // Screenshots, and with them new marks, are only offered for streamed playback.
        binding.dvLive.isShowShotAction = (!(isLocalPlay || isCacheLocalPlay))
        if (isLocalPlay) {
            // Both local modes expect a DownloadModel extra; the cast fails when it is absent.
            // Cache playback also takes the mode from its own extra.
            downloadModel = intent.getSerializableExtra("downloadModel") as DownloadModel
        }
        if (isCacheLocalPlay) {
            downloadModel = intent.getSerializableExtra("downloadModel") as DownloadModel
            mode = intent.getIntExtra("downLoadMode", 0)
        }
        // The download manager is prepared before the branch below, so the download button has a
        // manager in every mode.
        bjyDownLoad()
        // Local playback opens the room straight away. Cache playback takes the single model from
        // its own extra, and local course playback takes it from the point.
        if (downloadModel != null) {
            if (isCacheLocalPlay) {
                singleDownloadModel = intent.getSerializableExtra("signalDownloadInfo") as DownloadModel
            } else {
                singleDownloadModel = mChildPointBean?.singleDownloadModel
            }

            playBackPPTView = PPTView(this)
            mBJYPlayerView = BJYPlayerView(this)
            initRoom()
        } else {
            // In plan mode no token is requested here; the EvBean handler requests one when the
            // activity was not opened as a plan jump.
            if (!mIsPlan) {
                getLivePlayerToken(mKpointId)
            }
        }
        //初始化讲义数据
        getLiveJiangyi(mChildPointBean)
        //初始化全章节播放数据
        initNextPlayAllChapter()
    }


    /**
     * MMKV must be initialised before the download manager is used. From API 33 downloads go to
     * the app's private files folder, and below that to the external cache. The definition list is
     * set before stored tasks are loaded.
     */
    private fun bjyDownLoad() {
        if (!SystemUtils.isMMKVInitialized()) {
            MMKV.initialize(this)
        }
        try {
            manager = CustomDownloadService.getDownloadManager(applicationContext)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //设置下载路径在应用私有目录
                manager!!.setTargetFolder(filesDir.toString() + "/bb_video_downloaded/")
            } else {
                //设置下载路径在缓存路径
                manager!!.setTargetFolder(applicationContext.externalCacheDir!!.absolutePath + "/bb_video_downloaded/")
            }

            manager!!.setPreferredDefinitionList(definitionList)
            manager!!.loadDownloadInfo()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            try {
                MMKV.initialize(this)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    //播放地址下载
    private fun newPlaybackDownloadTask(roomId: Long, token: String?, sessionId: Long) {
        // The manager builds the task on its own scheduler and the result is observed on the main
        // thread. The point id is the task key, and playbackDisposable holds the subscription.
        Log.e("下载路径", videoDownloadPath)
        playbackDisposable = manager!!.newPlaybackDownloadTask(videoDownloadPath,
            roomId,
            sessionId,
            token, mKpointId
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({ task ->

            when (task!!.taskStatus.type) {
                // A task status type of 4 only shows the already-downloaded toast. Any other type
                // starts the task and attaches the listener that reports progress to this
                // activity.
                4 -> ToastUtils.showToast("该视频已经下载成功，无需重新下载")
                else -> {
                    task.start()
                    task.setDownloadListener(LiveReplayDownloadListener(this@LiveReplayActivity))


                }
            }
        }, { throwable ->
            throwable.printStackTrace()
            Toast.makeText(this, throwable.message, Toast.LENGTH_LONG).show()

        })
    }


    /**
     * Chooses the room from the current fields: a download model opens an offline room, a
     * non-empty live id opens a room with that session, and otherwise only the room id and token
     * are used. Any exception shows the error dialog.
     */
    fun initRoom() {
        try {
            endLoading()
            //拿到构建房间对象
            mRoom = if (downloadModel != null) {
                BJYPlayerSDK.newPlaybackRoom(this, downloadModel!!, singleDownloadModel)
            } else {
                if (mLiveId != null && mLiveId != "") {
                    BJYPlayerSDK.newPlaybackRoom(
                        this, mRoomId?.toLong()!!,
                        mLiveId!!.toLong(), mToken
                    )
                } else {
                    BJYPlayerSDK.newPlaybackRoom(this, mRoomId!!.toLong(), mToken)
                }


            }

            // Each call builds a new player tied to the activity lifecycle, with background audio,
            // no looping and resume from the last position.
            bjyVideoPlayer = VideoPlayerFactory.Builder()
                .setContext(this)
                .setLifecycle(lifecycle)
                .setSupportBackgroundAudio(true)
                .setSupportLooping(false)
                .setSupportBreakPointPlay(true)
                .build()


            // The order matters: the player gets its view first, then the room binds the player
            // before enterRoom starts loading.
            bjyVideoPlayer?.bindPlayerView(mBJYPlayerView)
            mBJYPlayerView.setRenderType(0)
            mRoom?.bindPlayer(bjyVideoPlayer)
            mRoom?.enterRoom(this)
            //房间内点击事件
            playBackPPTView.attachRoom(mRoom)
            // A tap on the slides toggles the controls. While the controls show, the overlay
            // intercepts touches.
            playBackPPTView.setOnViewTapListener { _, _, _ ->
                binding.dvLive.mIsControlShow = !binding.dvLive.mIsControlShow
                if (binding.dvLive.mIsControlShow) {
                    binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(true)
                } else {
                    binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(false)
                }
            }
            //播放器发生错误监听
            bjyVideoPlayer?.addOnPlayerErrorListener { i -> Log.e("出错了", i.code.toString()) }
            //播放器播放进度监听
            bjyVideoPlayer?.addOnPlayingTimeChangeListener { position, duration ->
                mCurrentPosition = position.toLong()
                // The position stored in mCurrentPosition just above is what addPlayRecord,
                // refreshRecordData and doPlan read later.
                binding.dvLive.mProgress = position.toLong()
                binding.dvLive.mDuration = duration.toLong()
            }
            //播放器状态监听
            bjyVideoPlayer?.addOnPlayerStatusChangeListener {
                // On initialisation the room's expression table is copied with each key wrapped in
                // brackets, so "smile" is stored as "[smile]" for the chat fragment.
                if (it == PlayerStatus.STATE_INITIALIZED) {
                    val expressions = mRoom!!.chatVM!!.expressions!!
                    val t = HashMap<String, String>()
                    for ((key, value) in expressions) {
                        t["[$key]"] = value
                    }
                    mAllChatFragment.setExpressionsFrag(t)
                } else if (it == PlayerStatus.STATE_STARTED) {
                    // startTimerTask cancels any earlier task first, so repeated starts do not
                    // stack timers.
                    binding.dvLive.mIsControlShow = true
                    startTimerTask()
                    binding.dvLive.mDuration = bjyVideoPlayer!!.duration.toLong()
                    binding.dvLive.mProgress = bjyVideoPlayer!!.currentPosition.toLong()
                    binding.dvLive.mIsLoadingShow = false
                    binding.dvLive.setIsPlaying(true)
                } else if (it == PlayerStatus.STATE_ERROR) {
                    binding.dvLive.mIsLoadingShow = false
                    ToastUtils.showToast("播放遇到问题，请退出重新进入")
                } else if (it == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                    // mIsComplete makes doPlan report the full duration as the watched time.
                    // Streamed plan playback sends recStatus "1"; other modes call the report
                    // hook. Free course jumps report nothing.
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
                    //自动播放下一节逻辑
                    if (isSupportNextPlay!! && mIndex < allChapterList.size - 1) {
                        // Only when the next chapter has courseVideoType 1 and a livePlayStatu
                        // other than 1 or 2 is the next-chapter dialog offered; either way the
                        // listener returns once the current point is found.
                        val size = allChapterList.size
                        for (i in 0 until size) {
                            if (mChildPointBean != null &&
                                allChapterList[i].id == mChildPointBean!!.id
                            ) {
                                val bean = allChapterList[i + 1]
                                val isLive = bean.courseVideoType == 1
                                if (isLive && bean.livePlayStatu != 2 && bean.livePlayStatu != 1) {
                                    showNextPlayDialog()
                                }
                                return@addOnPlayerStatusChangeListener
                            }
                        }
                    }

                } else if (it == PlayerStatus.STATE_INITIALIZED) {
                    binding.dvLive.mIsLoadingShow = true
                    val dataList = ArrayList<ChatEntity>()
                    val teacherDataList = ArrayList<ChatEntity>()
                    mAllChatFragment.setData(dataList)
                    mAllChatFragment.setTeacherData(teacherDataList)
                }
            }
            //聊天功能
            disposable?.dispose()
            // initRoom runs again for each token or chapter, so the old chat subscription is
            // disposed before the new room's stream is observed.
            disposable = mRoom!!.chatVM.observableOfNotifyDataChange
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { iMessageModels ->
                    //从这个集合里拿文本消息
                    if (iMessageModels != null && !iMessageModels.isEmpty()) {
                        // Each notification rebuilds both lists from the whole message set.
                        // Messages from Visitor, Teacher and Assistant users also go into the
                        // teacher list; an empty set only refreshes the fragment.
                        val dataList = ArrayList<ChatEntity>()
                        val teacherDataList = ArrayList<ChatEntity>()
                        dataList.clear()
                        teacherDataList.clear()
                        for (iMessageModel in iMessageModels) {
                            val chatEntity = ChatEntity()
                            chatEntity.mMsg = iMessageModel.content
                            chatEntity.mUserName = iMessageModel.from.name
                            chatEntity.mUserRole = iMessageModel.from.type.toString()
                            chatEntity.url = iMessageModel.url
                            dataList.add(chatEntity)
                            when (iMessageModel.from.type) {
                                LPConstants.LPUserType.Visitor, LPConstants.LPUserType.Teacher, LPConstants.LPUserType.Assistant -> {
                                    teacherDataList.add(chatEntity)
                                }

                                else -> {}
                            }
                        }
                        mAllChatFragment.setData(dataList)
                        mAllChatFragment.setTeacherData(teacherDataList)
                    } else {
                        mAllChatFragment.notifyDate()
                    }
                }
            // Mode 2 uses the player view as the main content with the video window hidden. Every
            // other mode shows the slides as content and the video as a secondary view.
            if (mode == 2) {
                binding.dvLive.mIsVideoShow = false
                binding.dvLive.mContentView = (mBJYPlayerView)
                binding.dvLive.playMode = (1)
            } else {
                binding.dvLive.mContentView = (playBackPPTView)
                binding.dvLive.mVideoView = (mBJYPlayerView)
            }
        } catch (e: java.lang.Exception) {
            showErrorDialog(("视频出现异常，请联系客服老师处理~"))
        }
    }

    private fun setTopMargin() {
        binding.rela.setFitsSystemWindows(true)
    }

    override fun commentAndExit() {
        //如果无网络直接退出
        if (NetworkUtils.isNetworkAvailable() == 0) {
            // With no network the activity finishes at once, without recording or asking for a
            // comment.
            finish()
            return
        }
        // Plan mode only records the comment marker and does not finish here. Task mode does
        // nothing, and the remaining cases ask for a comment and finish after it.
        if (mIsPlan) {
            CourseCommentUtils.addCommentRecord(Integer.parseInt(SpUtils.getFkSubTask()))
        } else if (!mIsTask) {
            getCourseComment(true)
        }
    }

    private var nextPlayDialog: BaseTipDialog? = null
    /**
     * Flat list of all child points of the course in order, used to find the chapter after the
     * current one.
     */
    private var allChapterList: ArrayList<CourseDetailsBean.FKpointsBean.ChildKpointsBean> =
        ArrayList()
    /**
     * Nullable but always assigned a value in this class; initNextPlayAllChapter turns it off when
     * the course has no chapters.
     */
    private var isSupportNextPlay: Boolean? = false

    //初始化全章节播放数据
    private fun initNextPlayAllChapter() {
        // Flattens every chapter's children into allChapterList when next-play is allowed and the
        // course has chapters. Otherwise the feature is turned off and the list is not cleared.
        if (isSupportNextPlay!! && mCourseBean != null) {
            if (mCourseBean!!.fKpoints != null
                && mCourseBean!!.fKpoints.size > 0) {
                allChapterList.clear()
                for (bean in mCourseBean!!.fKpoints) {
                    if (bean.childKpoints != null && bean.childKpoints.size > 0) {
                        allChapterList.addAll(bean.childKpoints)
                    }
                }
                //上面没有数据就要改回来
                if (allChapterList.size > 0) {
                    isSupportNextPlay = true
                }
            } else {
                isSupportNextPlay = false
            }
        } else {
            isSupportNextPlay = false
        }
        // mIndex becomes the position of the current point. With [A, B, C] and B current it ends
        // at 1; if the point is missing it ends at the list size.
        mIndex = 0
        if (allChapterList.size > 0) {
            //设置当前课程的下标
            for (bean in allChapterList) {
                if (bean.id == mChildPointBean!!.id) {
                    break
                }
                mIndex++
            }
        }

        // With three entries and mIndex 1 the next entry is checked. At mIndex 2, the last entry,
        // the next-play button is hidden.
        if (isSupportNextPlay!! && mIndex < allChapterList.size - 1) {
            val size = allChapterList.size
            var isShowNextPlay = false
            for (i in 0 until size) {
                if (mChildPointBean != null &&
                    allChapterList[i].id == mChildPointBean!!.id
                ) {
                    val bean =
                        if (i + 1 < allChapterList.size) allChapterList[i + 1] else null
                    if (bean != null) {
                        if (bean.courseVideoType == 1 && bean.livePlayStatu != 2 && bean.livePlayStatu != 1) {
                            isShowNextPlay = true
                        }
                    }

                    break
                }
            }
            binding.dvLive.mIsShowNextPlay = (isShowNextPlay)

        } else {
            binding.dvLive.mIsShowNextPlay = (false)
        }
    }

    //获取token
    fun getLivePlayerToken(kpointId: String) {
        // Shows a loading tip and asks the server for a playback token for the point. A failed
        // call only logs or shows a message.
        showTip(TipType.LOADING, CommonUtils.getStrRes(R.string.tip_loading))
        getSimplePostRequest(
            Address.URL_LIVE_PLAY_TOKEN,
            "kpointId", kpointId
        ).execute(object :
            SimpleJsonCallback<PublicBean<PlayTokenBean>, LiveReplayActivity>(this) {
            override fun onError(response: Response<PublicBean<PlayTokenBean>>?) {
                super.onError(response)
                Log.e("小节id", "失败了,:" + response?.exception)
            }

            override fun afterAll() {
                super.afterAll()
            }

            override fun onResult(result: PublicBean<PlayTokenBean>) {
                if (!result.success) {
                    Log.e("小节id", "失败了")
                    ToastUtils.showToast(result.message)

                } else if (result.entity!!.code == 0) {
                    // A code of 0 stores the token and builds fresh views before initRoom. Any
                    // other code shows the server message and finishes.
                    mToken = result.entity.data.token
                    Log.e("小节idmToken", mToken)
                    playBackPPTView = PPTView(this@LiveReplayActivity)

                    mBJYPlayerView = BJYPlayerView(this@LiveReplayActivity)
                    initRoom()
                } else {
                    ToastUtils.showToast(result.entity!!.msg)
                    finish()
                }
            }
        })
    }

    /**
     * Same token flow as getLivePlayerToken but keyed by room and optional session. A session of "
     * ", "" or "0" is left out, so "0" sends roomId alone.
     */
    fun getLivePlayerYDKToken(roomId: String, sessionId: String) {
        showTip(TipType.LOADING, CommonUtils.getStrRes(R.string.tip_loading))
        val map = ArrayMap<String, String>()
        if (sessionId == " " || sessionId == "" || sessionId == "0") {
            map["roomId"] = roomId
        } else {
            map["roomId"] = roomId
            map["sessionId"] = sessionId
        }
        getSimplePostRequest(
            Address.URL_LIVE_PLAY_YDK_TOKEN
        )
            .params(map)
            .execute(object :
                SimpleJsonCallback<PublicBean<PlayTokenBean>, LiveReplayActivity>(this) {
                override fun onError(response: Response<PublicBean<PlayTokenBean>>?) {
                    super.onError(response)
                    Log.e("小节id", "失败了,:" + response?.exception)
                }

                override fun afterAll() {
                    super.afterAll()
                }

                override fun onResult(result: PublicBean<PlayTokenBean>) {
                    if (!result.success) {
                        ToastUtils.showToast(result.message)
                    } else if (result.entity!!.code == 0) {
                        mToken = result.entity.data.token
                        playBackPPTView = PPTView(this@LiveReplayActivity)
                        mBJYPlayerView = BJYPlayerView(this@LiveReplayActivity)
                        initRoom()
                    } else {
                        ToastUtils.showToast(result.entity.msg)
                        finish()
                    }
                }
            })
    }

    //监听退出
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed and the plan flag cleared. Without a point the activity
        // finishes; otherwise the base onBackPressed receives the point id.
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

    override fun onResume() {
        super.onResume()
        // Coming back from a closed floating window, or one still bound, puts mPlayView back as
        // the content and marks playback as running.
        if (closeAlertWindowClick) {
            closeAlertWindowClick = false
            if (null != mPlayView) {
                binding.dvLive.mContentView = (mPlayView!!)
                binding.dvLive.setIsPlaying(true)
            }
        }
        if (hasBind) {
            dismissFloatingWindowView()
            hasBind = false
            if (null != mPlayView) {
                binding.dvLive.mContentView = (mPlayView!!)
                binding.dvLive.setIsPlaying(true)
            }
        }
    }

    /**
     * A new intent, for example from goInNewIntent, also dismisses a bound floating window and
     * restores the content, without changing the playing state.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (hasBind) {
            dismissFloatingWindowView()
            if (null != mPlayView) {
                binding.dvLive.mContentView = (mPlayView!!)
            }
            hasBind = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Only streamed playback reports on pause: the play record, a progress broadcast, and for
        // clock-in tasks with a known task id a completion update.
        if (TextUtils.isEmpty(mLocalPatch)) {
            addPlayRecord()
            if (mIndex != -1) {
                refreshRecordData()
            }
            if (mIsTask && !TextUtils.isEmpty(mTaskId) && downloadModel == null) {
                val fkClockCourseId = SpUtils.getFkClockCourseId()
                val fkClockSubtaskListId = SpUtils.getFkClockSubtaskListId()
                val fkClockTaskListId = SpUtils.getFkClockTaskListId()
                submitTask(fkClockCourseId, fkClockSubtaskListId, fkClockTaskListId, mTaskId)
            }
        }
    }


    /**
     * Saves the play record before asking. The dialog and its listener are built once and reused,
     * and choosing the next chapter advances the same way as playNext without stopping the player
     * first.
     */
    private fun showNextPlayDialog() {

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
                        mIndex++
                        val size = allChapterList.size
                        for (i in 0 until size) {
                            if (mChildPointBean != null &&
                                allChapterList[i].id == mChildPointBean!!.id
                            ) {
                                val bean = allChapterList[i + 1]
                                val courseName =
                                    "第" + bean.parentIndex + "章" + " 第" + bean.childIndex + "节" + " " + bean.name
                                initData(
                                    courseName,
                                    mCourseBean,
                                    bean,
                                    mIndex,
                                    mCourseLiveDateBean,
                                    true
                                )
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
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun doAiReport() {
    }


    /**
     * Broadcasts "refresh" with the index and percent. Position 30000 of a duration of 120000
     * gives 25.0. A duration of 1000 or less sends nothing.
     */
    private fun refreshRecordData() {
        val duration = bjyVideoPlayer?.duration
        if (null != duration && duration > 1000) {
            val percent = mCurrentPosition * 100.0 / duration
            val intent = Intent()
            intent.action = "refresh"
            intent.putExtra("index", mIndex)
            intent.putExtra("percent", percent)
            NewAPiUtils.sendBroadcastHandler(
                baseContext,
                intent
            )
        }
    }


    //添加播放记录
    private fun addPlayRecord() {
        // Nothing is sent until the player has moved. A missing point or a duration of 1 or less
        // also skips the record.
        if (mCurrentPosition <= 0) {
            //最小是有值才添加
            return
        }
        val data = mChildPointBean
        val duration = bjyVideoPlayer?.duration
        //最小是有值才添加
        if (null == data || duration == null || duration <= 1 || mCurrentPosition <= 1) {
            return
        }
        // Near the end the position is snapped to the full duration. With duration 100000 and
        // position 99998 the difference is 2, so time is sent as 100000.
        if (duration - mCurrentPosition < 3) {
            //如果进度最值减去时间最值小于3秒记录也记录最大值
            mCurrentPosition = duration.toLong()
        }
        getSimplePostRequest(
            Address.ADD_VIDEO_RECORD,
            "courseId", data.courseId,
            "liveId", data.id, "userId",
            SpUtils.getUserId(),
            "time", mCurrentPosition,
            "allTime", duration
        )
            .execute(object : SimpleJsonCallback<PublicBean<String>, LiveReplayActivity>(this) {
                override fun onResult(result: PublicBean<String>) {

                }
            })
    }

    /**
     * Sets the point's state from its type. For courseVideoType 1 a livePlayStatu of 1 or 2 gives
     * 2; otherwise isCheck chooses 1 or 0.
     */
    private fun refreshNoneDownloadState(data: CourseDetailsBean.FKpointsBean.ChildKpointsBean?) {
        if (data != null) {
            if (data.courseVideoType == 1) {
                when (data.livePlayStatu) {
                    1 -> data.state = 2
                    2 -> data.state = 2
                    else -> data.state = if (data.isCheck) 1 else 0
                }
            } else {
                data.state = if (data.isCheck) 1 else 0
            }
        }
    }

    override fun onDestroy() {

        // Stops the delayed hide and the replay timer before the view goes away. After cancel the
        // timer cannot schedule again.
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        mReplayTimer.cancel()
        mReplayTimerTask?.cancel()
        // Booked courses report the time they used before the bus is unregistered and the base
        // class is torn down.
        if (mIsBook) {
            refreshRemainTime()
        }
        mOrientationListener?.disable()
        disposable?.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun refreshRemainTime() {
        // Reports mPlayTime, capped at the point's watchTime: 700 against 600 sends 600. Without a
        // point the cap is Integer.MAX_VALUE.
        val watchTime = mChildPointBean?.watchTime ?: Integer.MAX_VALUE
        if (mPlayTime >= watchTime) {
            setBookRemainTime(watchTime)
        } else {
            setBookRemainTime(mPlayTime)
        }
    }

    /**
     * Each overload writes the extras initData reads, so the key strings must match on both sides.
     * Every overload with a nullable context returns when it is null.
     */
    companion object {

        //处理常规播放
        fun startAction(
            context: Context?, chapterName: String, courseBean: CourseDetailsBean?
            , coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean, index: Int
            , courseLiveDateBean: CourseLiveDateBean
        ) {
            // Ordinary replay of one point with its course and live-date data.
            if (context == null) return
            val intent = Intent(context, LiveReplayActivity::class.java)
            intent.putExtra("chapterName", chapterName)
            intent.putExtra("course", courseBean as Serializable?)
            intent.putExtra("bean", coursePointBean as Serializable)
            intent.putExtra("index", index)
            intent.putExtra("courseLiveDateBean", courseLiveDateBean as Serializable)
            context?.startActivity(intent)
        }

        //预约课程跳转
        fun startAction(
            context: Context?, chapterName: String, courseBean: CourseDetailsBean?
            , coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean, index: Int
            , isBook: Boolean, courseLiveDateBean: CourseLiveDateBean?
        ) {
            // Booked replay: "isBook" turns on the watch-time limit.
            if (context == null) return
            val intent = Intent(context, LiveReplayActivity::class.java)
            intent.putExtra("chapterName", chapterName)
            intent.putExtra("course", courseBean as Serializable?)
            intent.putExtra("bean", coursePointBean as Serializable)
            intent.putExtra("index", index)
            intent.putExtra("isBook", isBook)
            intent.putExtra("courseLiveDateBean", courseLiveDateBean as Serializable?)
            context?.startActivity(intent)
        }

        //继续播放下一个
        fun startActionForNext(
            context: Context?, chapterName: String, courseBean: CourseDetailsBean?
            , coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean, index: Int
            , courseLiveDateBean: CourseLiveDateBean
        ) {
            // Same as the ordinary overload but with "isPlayNext" true, so initNextPlayAllChapter
            // builds the chapter list.
            if (context == null) return
            //播完继续播放下一节传true
            val intent = Intent(context, LiveReplayActivity::class.java)
            intent.putExtra("chapterName", chapterName)
            intent.putExtra("course", courseBean as Serializable?)
            intent.putExtra("bean", coursePointBean as Serializable)
            intent.putExtra("index", index)
            intent.putExtra("courseLiveDateBean", courseLiveDateBean as Serializable)
            intent.putExtra("isPlayNext", true)
            context?.startActivity(intent)
        }

        //处理本地播放
        fun startAction(
            context: Context?, chapterName: String, courseBean: CourseDetailsBean?
            , coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean, localPath: String, index: Int
            , courseLiveDateBean: CourseLiveDateBean
        ) {
            // Local playback of a point, marked with "isLocalPlay".
            if (context == null) return
            val intent = Intent(context, LiveReplayActivity::class.java)
            intent.putExtra("chapterName", chapterName)
            intent.putExtra("course", courseBean as Serializable?)
            intent.putExtra("bean", coursePointBean as Serializable)
            intent.putExtra("index", index)
            intent.putExtra("localPath", localPath)
            intent.putExtra("courseLiveDateBean", courseLiveDateBean as Serializable)
            intent.putExtra("isLocalPlay", true)
            context?.startActivity(intent)
        }


        //独立的下载界面跳转
        fun startAction(context: Context, chapterName: String, localPath: String) {
            // Playback from the separate download list, marked with "isCacheLocalPlay".
            val intent = Intent(context, LiveReplayActivity::class.java)
            intent.putExtra("chapterName", chapterName)
            intent.putExtra("localPath", localPath)
            intent.putExtra("isCacheLocalPlay", true)
            context.startActivity(intent)
        }

        /**
         * Plan jump that also passes the course and point, so chapter data and the point are set
         * as well.
         */
        fun startAction(
            context: Context?, data: StudyPlanDetailsBean.ListBean, iPlan: Boolean, position: Int,
            isSeeFree: Boolean,
            courseBean: CourseDetailsBean?
            , coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        ) {
            if (context == null) return
            val intent = Intent(context, LiveReplayActivity::class.java).apply {
                putExtra("listBean", data as Serializable)
                putExtra("position", position)
                putExtra("iPlan", iPlan)
                putExtra("isSeeFree", isSeeFree)
                putExtra("course", courseBean as Serializable?)
                putExtra("bean", coursePointBean as Serializable)
            }
            context?.startActivity(intent)
        }

        //单独处理计划的跳转
        fun startAction(context: Context?, data: StudyPlanDetailsBean.ListBean, iPlan: Boolean, position: Int, isSeeFree: Boolean) {
            // Plan jump with list data only; initData takes ids, mode and title from that data.
            if (context == null) return
            val intent = Intent(context, LiveReplayActivity::class.java).apply {
                putExtra("listBean", data as Serializable)
                putExtra("position", position)
                putExtra("iPlan", iPlan)
                putExtra("isSeeFree", isSeeFree)
            }
            context?.startActivity(intent)
        }

        //处理课程跳转
        fun startAction(context: Context?, mTeacherName: String, mTeacherId: String,
                        isCourseJump: Boolean,
                        courseBean: CourseDetailsBean?
                        , coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean) {
            // Course jump; teacher name and id travel as text.
            if (context == null) return
            val intent = Intent(context, LiveReplayActivity::class.java)
            intent.putExtra("mTeacherName", mTeacherName)
            intent.putExtra("mTeacherId", mTeacherId)
            intent.putExtra("isCourseJump", isCourseJump)
            intent.putExtra("course", courseBean as Serializable?)
            intent.putExtra("bean", coursePointBean as Serializable)
            context?.startActivity(intent)
        }
        //免费课程 处理课程跳转
        fun startAction(context: Context?, mTeacherName: String, mTeacherId: String,
                        isCourseJump: Boolean,isCourseJumpSeeFree: Boolean,
                        courseBean: CourseDetailsBean?
                        , coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean) {
            // Free course jump; "isCourseJumpSeeFree" makes back finish at once and turns off
            // completion reports.
            if (context == null) return
            val intent = Intent(context, LiveReplayActivity::class.java)
            intent.putExtra("mTeacherName", mTeacherName)
            intent.putExtra("mTeacherId", mTeacherId)
            intent.putExtra("isCourseJump", isCourseJump)
            intent.putExtra("isCourseJumpSeeFree", isCourseJumpSeeFree)
            intent.putExtra("course", courseBean as Serializable?)
            intent.putExtra("bean", coursePointBean as Serializable)
            context?.startActivity(intent)
        }

        //离线下载跳转
        fun startAction(
            context: Context?, chapterName: String, courseBean: CourseDetailsBean
            , coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean, downloadModel: DownloadModel, index: Int
            , courseLiveDateBean: CourseLiveDateBean,
        ) {
            // Offline replay of a downloaded point; the download model makes initData open the
            // room locally.
            if (context == null) return
            val intent = Intent(context, LiveReplayActivity::class.java)
            intent.putExtra("chapterName", chapterName)
            intent.putExtra("course", courseBean as Serializable)
            intent.putExtra("bean", coursePointBean as Serializable)
            intent.putExtra("index", index)
            intent.putExtra("downloadModel", downloadModel as Serializable)
            intent.putExtra("courseLiveDateBean", courseLiveDateBean as Serializable)
            intent.putExtra("isLocalPlay", true)
            context?.startActivity(intent)
        }

        //离线下载回看缓存跳转
        fun startAction(
            context: Context?, chapterName: String,
            videoDownloadInfo: DownloadModel?, signalDownloadInfo: DownloadModel?, downLoadMode:Int,
        ) {
            // Cached offline replay with both download models and the mode to use for the layout.
            if (context == null) return
            val intent = Intent(context, LiveReplayActivity::class.java)
            intent.putExtra("chapterName", chapterName)
            intent.putExtra("downloadModel", videoDownloadInfo as Serializable?)
            intent.putExtra("signalDownloadInfo", signalDownloadInfo as Serializable?)
            intent.putExtra("downLoadMode", downLoadMode)
            intent.putExtra("isCacheLocalPlay", true)
            context?.startActivity(intent)

        }

    }

    fun jumpToLast() {
    }

    override fun loginPlayer() {
    }

    override fun startPlay() {
    }

    override fun onLaunchError(lpError: LPError?) {
        Log.e("粗错了", lpError?.code.toString())
        // Every launch error is logged, but only code 5102 shows a toast and finishes; other
        // errors leave the screen open.
        if (lpError?.code == 5102) {
            ToastUtils.showToast("进入房间时发生错误")
            finish()
        }
    }

    override fun onLaunchSteps(p0: Int, p1: Int) {
    }

    override fun onLaunchSuccess(p0: PBRoom?) {
        // Applies the message filter to mRoom rather than to the room passed in; both come from
        // the same enterRoom call.
        mRoom!!.setMessageModeTAOnly(taOnly)
    }

    //获取知识点列表
    private fun getLiveImportPointList() {
        // Loads the key points of the current point and hands them to dvLive; without a point
        // nothing is requested.
        if (mChildPointBean == null) {
            return
        }
        getSimpleGetRequest(
            Address.GET_IMPORT_POINTS,
            "courseId", mChildPointBean!!.courseId,
            "kpointId", mChildPointBean!!.id
        ).execute(object :
            SimpleJsonCallback<PublicBean<LiveImportPointBean>, LiveReplayActivity>(
                this, true,
                null, "", null
            ) {
            override fun onResult(result: PublicBean<LiveImportPointBean>) {
                binding.dvLive?.setImpotPoints(result.entity.courseKpointImportantList)
            }
        })
    }


    /**
     * Reloads the user's marks for the current point and replaces the list in dvLive. It runs
     * after initData, after creating a mark and after deleting one.
     */
    internal fun getLiveMark() {
        if (mChildPointBean == null) {
            return
        }
        getSimpleGetRequest(
            Address.GET_MARK_LIST,
            "courseId", mChildPointBean!!.courseId,
            "userId", SpUtils.getUserId(),
            "kpointId", mChildPointBean!!.id
        ).execute(object :
            SimpleJsonCallback<PublicBean<LiveMarkBean>, LiveReplayActivity>(
                this, true,
                null, "更改成功", null
            ) {
            override fun onResult(result: PublicBean<LiveMarkBean>) {
                binding.dvLive?.setLiveMarkData(result.entity.courseKpointMarkList)
            }
        })
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings the running instance forward instead of creating
     * another, and the intent arrives through onNewIntent.
     */
    override fun goInNewIntent() {
        val intent = Intent(this, LiveReplayActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    private fun startTimerTask() {
        // Replaces any earlier task and runs the check at once and then every second on the shared
        // timer. The body hops to the UI thread because it touches views.
        mReplayTimerTask?.cancel()

        mReplayTimerTask = object : TimerTask() {
            override fun run() {
                val player = bjyVideoPlayer
                if (player == null) {
                    ToastUtils.showToast("播放器为空")

                } else {
                    ThreadUtils.runOnUIThread {
                        mPlayTime++
                        var watchTime = 0
                        var isPlayCom = false
                        var childPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null
                        val mRecordsBeanPlay = mRecordsBean
                        // Plan playback without the free flag takes its trial limit from the
                        // record. Everything else takes it from the current point, and only when
                        // that point has freeMinute > 0 and isok is false. The limit is converted
                        // from minutes to player position in milliseconds: a limit of 5 becomes
                        // 300000.
                        if (mIsPlan && !isSeeFree) {

                            // A trial length of 5 becomes 5 * 60 * 1000 = 300000, compared with
                            // the player position.
                            if (mRecordsBeanPlay != null && mRecordsBeanPlay.lvReplayTrialDurationMin > 0) {
                                isPlayCom =
                                    player.currentPosition >= mRecordsBeanPlay.lvReplayTrialDurationMin * 60 * 1000
                            }
                        } else if (mChildPointBean != null) {
                            childPointBean = mChildPointBean!!
                            watchTime = childPointBean.watchTime
                            if (childPointBean.freeMinute > 0 && !childPointBean.isok) {
                                isPlayCom =
                                    player.currentPosition >= childPointBean.freeMinute * 60 * 1000
                            }
                        }
                        //免费任务不限制试看
                        if (isCome) {
                            // Free tasks delivered by the plan event skip the trial limit even
                            // when one was found.
                            isPlayCom = false
                        }
                        // The booked limit is checked first. watchTime stays 0 outside the point
                        // branch, so a booked plan playback stops on the first tick.
                        if (mPlayTime >= watchTime && mIsBook) {
                            //预约课程观看时长已用完
                            player.pause()
                            binding.dvLive.setIsPlaying(false)
                            mIsPlaying = false
                            mReplayTimerTask?.cancel()
                            this@LiveReplayActivity.let {
                                val dialog = CustomBookCourseTipDialog(it)
                                dialog.setOnBtnClickListener(LiveReplayBookTipClickListener(dialog, this@LiveReplayActivity, mChildPointBean))
                                dialog.setOnDismissListener { dialog.dismiss() }
                                dialog.show()
                            }
                        } else if (isPlayCom) {
                            player.pause()
                            mReplayTimerTask?.cancel()
                            binding.dvLive.setIsPlaying(false)
                            mIsPlaying = false
                            this@LiveReplayActivity.let {
                                // The dialog shows the same minutes the limit used, and dismissing
                                // it finishes the activity.
                                val time =
                                    if (mIsPlan) {
                                        mRecordsBeanPlay?.lvReplayTrialDurationMin
                                    } else {
                                        childPointBean!!.freeMinute
                                    }
                                val dialog = CustomVideoFreeTipDialog(it, time!!)
                                dialog.setOnButtonClickListener(LiveReplayFreeTipClickListener(dialog, this@LiveReplayActivity))
                                dialog.setOnDismissListener {
                                    finish()
                                }
                                dialog.show()
                            }

                        }
                        // isAppOnForeground holds the last known state and appOnForeground() the
                        // current one. Playback pauses once, on the move to the background, unless
                        // background play or the floating window is active.
                        if (isAppOnForeground && !appOnForeground()) { // 从前台进入后台
                            if (binding.dvLive.isBackgroundPlay() || hasBind) {
                                // 后台播放
                            } else {
                                // 正常播放 后台停止
                                if (TextUtils.isEmpty(mLocalPatch)) {
                                    try {
                                        if (bjyVideoPlayer != null) {
                                            bjyVideoPlayer?.pause()
                                        }
                                        binding.dvLive.setIsPlaying(false)
                                        mIsPlaying = false
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            appOnForeground = false // 先前是前台
                        }
                    }
                }
            }
        }

        // Delay 0 and period 1000, so the first check runs at once.
        mReplayTimer.schedule(mReplayTimerTask, 0, 1000)
    }

    /**
     * Builds an order with a single detail line from the course info, for use by other screens.
     */
    internal fun getOrderBean(bean: CourseDetailsBean): MyOrderBean.EntityBean.OrderListBean {
        val orderDetailsListBean: MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean =
            MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean()
        orderDetailsListBean.dataId =
            bean.courseInfo.id
        orderDetailsListBean.shopName =
            bean.courseInfo.name
        orderDetailsListBean.price =
            bean.courseInfo.currentprice
        // The image falls back from logo to packageLogo to mobileLogo, each taken only when the
        // one before is empty.
        orderDetailsListBean.shopImg =
            (if (!TextUtils.isEmpty(bean.courseInfo.logo))
                bean.courseInfo.logo
            else {
                if (!TextUtils.isEmpty(bean.courseInfo.packageLogo))
                    bean.courseInfo.packageLogo
                else {
                    bean.courseInfo.mobileLogo
                }
            })
        val detailsList: ArrayList<MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean> =
            ArrayList()
        detailsList.add(orderDetailsListBean)
        val orderListBean: MyOrderBean.EntityBean.OrderListBean =
            MyOrderBean.EntityBean.OrderListBean()
        orderListBean.orderDetailsList = detailsList
        return orderListBean
    }

    /**
     * The request is built and started on a worker thread; exceptions from it are printed and
     * otherwise ignored.
     */
    private fun setBookRemainTime(playTime: Int) {
        ThreadUtils.runOnSubThread {
            try {
                getSimplePostRequest(
                    Address.SET_BOOK_REMAIN_TIME,
                    "userId", SpUtils.getUserId(),
                    "kpointId", mChildPointBean?.id,
                    "watchTime", playTime
                ).execute(object : SimpleJsonCallback<PublicBean<String>, LiveReplayActivity>(this) {
                    override fun onResult(result: PublicBean<String>) {
                    }
                })
            } catch (e: Exception) {

                e.printStackTrace()

            }
        }
    }

    /**
     * Marks the clock-in task complete with the watched and total time sent as text; a missing
     * player sends "null". The id is only sent once mTaskId is known.
     */
    fun submitTask(
        fkClockCourseId: String,
        fkClockSubtaskListId: String,
        fkClockTaskListId: String,
        mTaskId: String,
    ) {
        val totalTime = bjyVideoPlayer?.duration
        val watchTime = bjyVideoPlayer?.currentPosition
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(mTaskId)) {
            map["id"] = mTaskId
        }
        // Tagged with the activity, so requests under that tag can be cancelled with it.
        OkGo.post<Model<ClockDetailCouseBean>>(Address.URL_DO_TASK)
            .tag(this)
            .params(map)
            .params("fkClockUserId", SpUtils.getUserId())
            .params("fkClockSubtaskListId", fkClockSubtaskListId)
            .params("fkClockCourseId", fkClockCourseId)
            .params("fkClockTaskListId", fkClockTaskListId)
            .params("taskType", "1")
            .params("completeStatus", "1")
            .params("completeRemarks", watchTime.toString())
            .params("content3", totalTime.toString())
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

    private fun submitTaskSuccess(clockTaskCompleteDetailBean: ClockDetailCouseBean.ClockTaskCompleteDetailBean?) {
        // The toast only shows for tasks that were unfinished at launch. Storing the returned id
        // lets later submits from onPause send it.
        if (!mIsTaskComplete)
            ToastUtils.showToast("任务打卡成功")
        if (clockTaskCompleteDetailBean != null) {
            mTaskId = clockTaskCompleteDetailBean.id
        }
        binding.linDaka.visibility = View.GONE
    }

    /**
     * Plan progress status sent by doPlan; set to "1" on completion.
     */
    var recStatus = "0"
    /**
     * Plan study-record id. The text "null" can come from toString on a missing value, so doPlan
     * treats it like empty.
     */
    var fkPlanStudyRecord = ""

    /**
     * Sends plan progress. attr2 is the duration and attr1 the watched time, which is the full
     * duration after completion.
     */
    private fun doPlan(recStatus: String) {
        this.recStatus = recStatus
        val map = HashMap<String, String>()
        if (this.fkPlanStudyRecord != "" && this.fkPlanStudyRecord != "null") {
            map["id"] = this.fkPlanStudyRecord
        }
        if (bjyVideoPlayer != null) {
            map["attr2"] = bjyVideoPlayer!!.duration.toString()
            if (mIsComplete) {
                map["attr1"] = bjyVideoPlayer!!.duration.toString()
            } else {
                map["attr1"] = bjyVideoPlayer!!.currentPosition.toString()
            }
        }
        OkGo.post<PublicBean<StudyPlanDetailsBean>>(Address.URL_DO_PLAN)
            .params("fkService", SpUtils.getFkService())
            .params("fkUser", SpUtils.getUserId())
            .params("fkSubTask", SpUtils.getFkSubTask())
            .params("fkPackage", SpUtils.getFkPackage())
            .params("svcType", "0")
            .params("recStatus", recStatus)
            .params(map)
            .execute(object :
                LoaderNetCallBacks<PublicBean<StudyPlanDetailsBean>>(
                    this,
                    true
                ) {
                override fun onResult(result: PublicBean<StudyPlanDetailsBean>) {
                    val data = result.entity
                    // On success the stored record id is cleared and the new one kept, so the next
                    // call carries it as "id". Errors are ignored.
                    if (result.success) {
                        SpUtils.putPlanStudyRecordId("")
                        fkPlanStudyRecord = data.planStudyRecord.id
                    }

                }

                override fun onError(response: Response<PublicBean<StudyPlanDetailsBean>>?) {

                }

            })

    }

    private fun getData() {
        // The detail id comes from the task itself or from its subtask list, depending on
        // "mComeRecord".
        val id: String = if (!mIsComeRecord) {
            mClockTaskListBean!!.id
        } else {
            mClockTaskListBean!!.fkClockSubtaskListId
        }
        // Every loader hook is overridden empty, so the lookup shows no progress or error UI.
        OkGo.post<PublicBean<TaskDetailBean>>(Address.URL_TASK_DETAIL).tag(this)
            .params("fkClockUserId", SpUtils.getUserId())
            .params("id", id)
            .execute(object : SimpleJsonCallback<PublicBean<TaskDetailBean>, LiveReplayActivity>(
                this,
                false, null, null, null
            ) {
                override fun onResult(result: PublicBean<TaskDetailBean>) {
                    initResult(result)
                }

                override fun afterAll() {
                }

                override fun afterBefore() {

                }

                override fun afterError() {
                }
            })
    }

    /**
     * Takes the first completion detail's id as mTaskId and, for tasks, turns its stored times
     * into a percent.
     */
    private fun initResult(result: PublicBean<TaskDetailBean>) {
        if (result.entity.clockSubTaskList.clockTaskCompleteDetailList != null && result.entity.clockSubTaskList.clockTaskCompleteDetailList.size > 0) {
            mTaskId = result.entity.clockSubTaskList.clockTaskCompleteDetailList[0].id
            val mBean =
                result.entity.clockSubTaskList.clockTaskCompleteDetailList[0]
            if (mIsTask) {
                if (!TextUtils.isEmpty(mBean!!.completeRemarks)) {
                    val playTime = mBean.completeRemarks.toDouble()
                    val val3 = mBean.content3?.toDouble()
                    if (val3 != null) {
                        // completeRemarks 30000 over content3 120000 gives 0.25 to four places,
                        // then 25.0; a result of 0.0 becomes null.
                        val value = DoubleUtil.divide(playTime, val3, 4) * 100
                        mHistoryPercent = if (value == 0.0) {
                            null
                        } else {
                            value
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val mDownStatus: Int?
        val url = mChildPointBean?.downloadInfo
        val downloader = InterviewApplication.downloader
        mDownStatus = url?.status
        // The point's download is paused only when its status is 1, 2 or 3; statuses 4 and 6, and
        // a missing status, leave it alone.
        if ((mDownStatus == null || mDownStatus != 4) && (mDownStatus == null || mDownStatus != 6)) {
            if ((mDownStatus != null && mDownStatus == 2) || (mDownStatus != null && mDownStatus == 3)
                || (mDownStatus != null && mDownStatus == 1)) {
                downloader?.pause(url)
            }
        }

    }

}
