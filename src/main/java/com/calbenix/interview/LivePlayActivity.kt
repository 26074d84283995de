/*
 * Runs a student's live-class screen: initData reads the launch extras for one of four routes
 * (self-chosen plan, plan, clock-in task or course point), fills mRoomId, the teacher fields, mode
 * and the title, then getPlaySign fetches a room token and enterRoom joins the room through the
 * live SDK. When launch succeeds, onInitSuccess puts the PPT view and a camera-off placeholder
 * into dvLive, gives the chat view model to the chat fragment, subscribes to class, user, chat and
 * broadcast streams, and starts a one-second timer. Room broadcasts open the lottery,
 * recommendation and plan-homework panels. Their shared isHasLiwu and isHasDati flags are read by
 * a five-second timer that slides the matching panel in or out. Back, pause and destroy handle
 * comment prompts, watch records, task clock-in, RTC hang-up and leaving the room, while
 * DWLiveRTCListener callbacks pass co-hosting video views on to vp_chat_container.
 */
package com.calbenix.interview

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPError
import com.baijiayun.livebase.models.LPSignEnterRoomModel
import com.baijiayun.livebase.models.LPUserModel
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.LPRoomStatusListener
import com.baijiayun.livecore.models.LPKVModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.livecore.ppt.listener.SimplePPTStatusListener
import com.baijiayun.livecore.viewmodels.ChatVM
import com.baijiayun.livecore.wrapper.LPPlayer
import com.baijiayun.livecore.wrapper.impl.LPCameraView
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.bumptech.glide.Glide
import com.example.screenpixellibrary.ScreenPixelTool
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.TipType
import com.calbenix.adapter.TextAdapter
import com.calbenix.base.ActivityStack
import com.calbenix.model.ChatEntity
import com.calbenix.model.ClassPackageListBean
import com.calbenix.model.ClockDetailCouseBean
import com.calbenix.model.ClockDetailCouseBean.ClockTaskCompleteDetailBean
import com.calbenix.model.ClockDetailCouseBean.ClockTaskListBean
import com.calbenix.model.CourseCommentReviewBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CourseListBean
import com.calbenix.model.CourseLiveDateBean
import com.calbenix.model.CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean
import com.calbenix.model.LivePlayDataBean
import com.calbenix.model.LivePlaySignBean
import com.calbenix.model.LuckyDrawListBean
import com.calbenix.model.Model
import com.calbenix.model.PublicBean
import com.calbenix.model.RemoteStreamInfo
import com.calbenix.model.StudyPlanDetailsBean
import com.calbenix.model.TaskDetailBean
import com.calbenix.model.TaskSubBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.net.NetCallBacks
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.permission.Permission
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.CourseCommentUtils
import com.calbenix.utils.DWLiveCoreHandler
import com.calbenix.utils.DWLiveRTCListener
import com.calbenix.utils.NetworkUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.TimeUtil
import com.calbenix.utils.ToastUtils
import com.calbenix.view.LaserShapeLayerSelf
import com.calbenix.view.LiveChatActionView
import com.calbenix.view.LivePlayDocView
import com.calbenix.view.MultiRTCVideoItemLayout
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.dialog.CustomBookCourseTipDialog
import com.calbenix.view.dialog.CustomVideoCommentDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimerTask

import kotlin.math.abs

import org.json.JSONObject

import pub.devrel.easypermissions.EasyPermissions

/**
 * 直播播放界面
 */
class LivePlayActivity : LiveVideoActivity(), DWLiveRTCListener {

    /**
     * Set only on the course-point route of initData and null on the plan and task routes, so back
     * handling, comments, lottery queries and the onPause watch record all branch on whether it is
     * null.
     */
    var mLivePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null
    /**
     * Holds the room returned by LiveSDK.enterRoom; subscribe dereferences it with !!, so it must
     * run after enterRoom, and onDestroy quits the room and clears this field.
     */
    private var liveRoom: LiveRoom? = null
    /**
     * Assigned only in onInitSuccess; the laser layer's change listener reads it, so laser events
     * are only meaningful once the room has launched.
     */
    private lateinit var pptView: PPTView
    /**
     * Filled from liveRoom.player in subscribe; the one-second timer task returns at once while
     * this is still null, so its checks start only after the room is set up.
     */
    private var vpLivePlayer //播放器相关
            : LPPlayer? = null
    /**
     * Filled by initRemoteVideoParams; the width works out as (-1 * 1.3333334f).toInt() =
     * (-1.333…).toInt() = -1, the same value as MATCH_PARENT, and the height is -1 as well.
     */
    private var layoutParams //远程视频View
            : ViewGroup.LayoutParams? = null
    private var mixStreamVideoView: LPVideoView? = null
    var oldTeacherView: LPVideoView? = null

    var chatVM: ChatVM? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept outside compositeDisposable so the history subscriber in subscribe can dispose itself
     * after the first non-empty batch, without clearing the other subscriptions.
     */
    private var disposeOfNotifyDataChange: Disposable? = null
    /**
     * Maps bracketed expression tokens to image URLs; built once in subscribe and passed to the
     * chat fragment.
     */
    private var expressions: HashMap<String, String>? = null
    private var mIsBook = false
    private var mIsBuy = false
    /**
     * Together with mIsBuy and liveStartTime, decides whether the one-second timer runs the
     * thirty-minute pre-start check; the flag comes from the isPanDuanBuy extra.
     */
    private var mIsPanDuanBuy = false

    var mOrientationListener: OrientationEventListener? = null
    var mOrientation = -1

    // 异地登录提示
    private var dialog: BaseTipDialog? = null
    /**
     * Cleared at the start of enterRoom and dismissed on launch success or class start whenever it
     * is non-null.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Camera cover URL taken from user-update events; null or empty makes the placeholder in
     * onInitSuccess fall back to the default head image.
     */
    private var videoCloseBgUrl: String? = ""
    /**
     * Parsed by the one-second timer with pattern yy-MM-dd HH:mm:ss; an empty value skips that
     * check.
     */
    private var liveStartTime = ""

    /**
     * Records which panel animation the five-second timer started last: -1 none, 1 lottery in, 2
     * quiz in, 3 lottery in with quiz out, 4 quiz in with lottery out; the animation-end listeners
     * in initView read it to clear the right view.
     */
    private var animaStatus = -1
    private var inAnima: Animation? = null
    private var outAnima: Animation? = null
    private var inAnimaLan: Animation? = null
    private var outAnimaLan: Animation? = null

    lateinit var planData: RecordsBean
    private lateinit var planZiDataBean: StudyPlanDetailsBean.ListBean
    var taskSubBean: TaskSubBean? = null
    var mRoomId: String? = null
    /**
     * Compared with the point's watchTime in refreshRemainTime when a booked course leaves the
     * screen.
     */
    private var mPlayTime = 0

    /**
     * Set in onDestroy; the lottery countdown thread checks it before and after each one-second
     * sleep, so at most one more store happens after destroy.
     */
    var stopThread = false

    /**
     * Created on first access, which puts the layer on top of dvLive at full size and gives it
     * whatever liveRoom holds at that moment; later changes to liveRoom do not reach the layer.
     */
    private val laserShapeLayer: LaserShapeLayerSelf by lazy {
        val layer = LaserShapeLayerSelf(this)
        layer.bringToFront()
        binding.dvLive.addViewTest(layer, ViewGroup.LayoutParams(-1, -1))
        layer.setOnChangeLaserShapeListener { info ->
            info.isFull = true
            // Marks the shape as full-page and lets pptView fill in the page position before the
            // layer uses it.
            pptView.getPPTPagePositionInfo(info)
        }
        layer.setLiveRoom(liveRoom)
        layer
    }

    /**
     * Id of this user's completion record for the clock task; it stays empty until
     * submitTaskSuccess or initResult fills it, and onPause resubmits the task only when it is
     * non-empty.
     */
    var mTaskId = ""
    /**
     * Posts a completion (taskType 1, completeStatus 1) for the given course, subtask and task
     * ids; the id parameter is added only when mTaskId is non-empty. It is called from the
     * clock-in button and from onPause, and the parameter shadows the field of the same name.
     */
    fun submitTask(fkClockCourseId: String, fkClockSubtaskListId: String, fkClockTaskListId: String, mTaskId: String) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(mTaskId)) {
            map["id"] = mTaskId
        }
        OkGo.post<Model<ClockDetailCouseBean>>(Address.URL_DO_TASK)
            .tag(this).params(map).params("fkClockUserId", SpUtils.getUserId())
            .params("fkClockSubtaskListId", fkClockSubtaskListId)
            .params("fkClockCourseId", fkClockCourseId)
            .params("fkClockTaskListId", fkClockTaskListId)
            .params("taskType", "1")
            .params("completeStatus", "1")
            .execute(object : LoaderNetCallBacks<Model<ClockDetailCouseBean>>(this, false) {
                // A failed result only shows the server message; mTaskId and the clock-in button
                // stay as they were, so the user can tap again.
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
     * Shows the success toast only when the task was not already complete on entry, keeps the
     * returned record id for later resubmissions from onPause, and hides the clock-in button.
     */
    private fun submitTaskSuccess(clockTaskCompleteDetailBean: ClockTaskCompleteDetailBean?) {
        if (!mIsTaskComplete) {
            ToastUtils.showToast("任务打卡成功")
        }
        if (clockTaskCompleteDetailBean != null) {
            mTaskId = clockTaskCompleteDetailBean.id
        }
        binding.linDaka.setVisibility(View.GONE)
    }

    private var mClockTaskListBean: ClockTaskListBean? = null
    /**
     * Loads the task detail to learn an existing completion record id. A user coming from the
     * record list is keyed by fkClockSubtaskListId, otherwise by the task's own id.
     * mClockTaskListBean must already be set, which initData ensures by calling this only on the
     * task route after assigning it.
     */
    private fun getData() {
        var fkClockSubtaskListId = ""
        fkClockSubtaskListId = if (!mIsComeRecord) {
            mClockTaskListBean!!.id
        } else {
            mClockTaskListBean!!.fkClockSubtaskListId
        }
        OkGo.post<PublicBean<TaskDetailBean>>(Address.URL_TASK_DETAIL)
            .tag(this).params("fkClockUserId", SpUtils.getUserId())
            .params("id", fkClockSubtaskListId)
            .execute(object : SimpleJsonCallback<PublicBean<TaskDetailBean>, LivePlayActivity>(this, false, null, null, null) {
                override fun afterBefore() {}
                override fun onResult(result: PublicBean<TaskDetailBean>) {
                    initResult(result)
                }

                override fun afterAll() {}
                override fun afterError() {}
            })
    }

    /**
     * Takes the first completion record's id into mTaskId; a null or empty list leaves mTaskId as
     * it was.
     */
    private fun initResult(result: PublicBean<TaskDetailBean>) {
        val list = result.entity.clockSubTaskList.clockTaskCompleteDetailList
        if (list != null && list.size > 0) {
            mTaskId = list[0].id
            val bean: ClockTaskCompleteDetailBean = list[0]
            if (mIsTask) {
            }
        }
    }

    /**
     * Only wires views and listeners and makes no network calls; the room, chat and timers are set
     * up later from initData and onInitSuccess.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.black)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()
        setTopMargin()
        binding.dvLive.mType = LivePlayDocView.TYPE_LIVE_PLAY
        mIsLive = true
        inAnima = AnimationUtils.loadAnimation(this, R.anim.anim_right_in)
        outAnima = AnimationUtils.loadAnimation(this, R.anim.anim_right_out)
        inAnimaLan = AnimationUtils.loadAnimation(this, R.anim.anim_left_in)
        outAnimaLan = AnimationUtils.loadAnimation(this, R.anim.anim_left_out)
        // These listeners undo the slide animations once they end: for status 3 the in-animation
        // ends on the lottery panel and the out-animation on the quiz panel, for status 4 the
        // reverse, and statuses 1 and 2 only ever use the in-animation.
        if (inAnima != null) {
            inAnima!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    if (animaStatus == 1) {
                        binding.linLuckydraw.clearAnimation()
                    }
                    if (animaStatus == 2) {
                        binding.linDati.clearAnimation()
                    }
                    if (animaStatus == 3) {
                        binding.linLuckydraw.clearAnimation()
                    }
                    if (animaStatus == 4) {
                        binding.linDati.clearAnimation()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        if (outAnima != null) {
            outAnima!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    if (animaStatus == 3) {
                        binding.linDati.clearAnimation()
                    }
                    if (animaStatus == 4) {
                        binding.linLuckydraw.clearAnimation()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        // The landscape animations get the same end handling as the portrait pair, because the
        // five-second timer picks one pair or the other by orientation.
        if (inAnimaLan != null) {
            inAnimaLan!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    if (animaStatus == 1) {
                        binding.linLuckydraw.clearAnimation()
                    }
                    if (animaStatus == 2) {
                        binding.linDati.clearAnimation()
                    }
                    if (animaStatus == 3) {
                        binding.linLuckydraw.clearAnimation()
                    }
                    if (animaStatus == 4) {
                        binding.linDati.clearAnimation()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        if (outAnimaLan != null) {
            outAnimaLan!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    if (animaStatus == 3) {
                        binding.linDati.clearAnimation()
                    }
                    if (animaStatus == 4) {
                        binding.linLuckydraw.clearAnimation()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        // mOrientation keeps the sensor angle as 0, 90, 180 or 270. The listener is enabled only where
        // the device can report orientation, so mOrientation can stay at -1.
        mOrientationListener = LivePlayOrientationListener(this)
        // The listener is only enabled when the sensor can report orientation; otherwise it is
        // explicitly disabled.
        if (mOrientationListener!!.canDetectOrientation()) {
            mOrientationListener!!.enable()
        } else {
            mOrientationListener!!.disable()
        }
        if (binding.dvLive != null) {
            binding.dvLive.mOnBtnClickListener = object : LivePlayDocView.OnBtnClickListener {
                override fun onPlayClick(isNowPause: Boolean) {
                }

                override fun onDocFullScreenClick(needDocFullScreen: Boolean) {
                    resetPostDelayHideControl()
                }

                override fun onVideoChangeClick(needVideoChange: Boolean) {
                    // The flag is flipped before changeVideo runs, because changeVideo reads it to
                    // decide which view goes where.
                    mIsVideoChangeClick = !mIsVideoChangeClick
                    changeVideo()
                    resetPostDelayHideControl()
                }

                override fun onShareVideoClick() {
                    // Sharing needs the course-point bean, so on the plan and task routes the
                    // share button does nothing.
                    if (mLivePointBean != null) {
                        shareView(
                            mLivePointBean!!.courseId,
                            mLivePointBean!!.name,
                            mLivePointBean!!.videourl, "", mLivePointBean!!.id, 0, mLivePointBean!!.livePlayStatu
                        )
                    }
                }

                override fun onSpeedChangeClick(nowSpeed: Float) {
                }

                override fun onChangeVolume(volume: Int) {
                    setChangeVolume(volume)
                }

                override fun onChangeLight(light: Int) {
                    setChangeLight(light)
                }

                override fun onMarkSeekTo(position: Int) {
                }

                override fun onMarkDeleItem(position: Int) {
                }

                override fun onJumpToLastClick() {
                }

                override fun onDownloadCourse() {}
                override fun onBackClick() {
                    // In full screen, back first returns to portrait and leaves the screen open;
                    // exit handling only happens from portrait.
                    if (mIsFullScreen) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        binding.dvLive.setIsFullScreen(false)
                    } else {
                        // While co-hosting is active, back is deferred to a confirm dialog; on
                        // confirm the co-host UI is closed, the speak session disconnected and the
                        // normal back path run, and the early return stops the rest of this
                        // handler.
                        if (DWLiveCoreHandler.getInstance().isRtcing) {
                            val context = this@LivePlayActivity
                            AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setMessage("当前正在连麦是否要结束连麦")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定") { dialogInterface, i ->
                                    vp_chat_container?.onDialogSureBtnHandler()
                                    DWLiveCoreHandler.getInstance().disConnectSpeak()
                                    onBackPressed(mLivePointBean?.id)
                                    resetPostDelayHideControl()
                                }.show()
                            return
                        }
                        // Plan playback skips onBackPressed and either finishes directly or first
                        // asks for a rating.
                        if (mIsPlan) {
                            if (mIsFullScreen) {
                                requestPlayOrientation(false)
                                binding.dvLive.setIsFullScreen(false)
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            } else {
                                //是计划--且观看时长在5分钟以上--显示评论弹框
                                val dd = Date().time - mEnterTime
                                // Elapsed time is compared with 5 * 60 * 1000 = 300000 ms; for
                                // example 360000 ms watched with no stored comment for this sub
                                // task records one and shows the dialog with needExit true, so
                                // dismissing it finishes the screen and the prompt appears only
                                // once per sub task.
                                if (!CourseCommentUtils.haveComment(SpUtils.getFkSubTask().toInt()) && dd >= 5 * 60 * 1000) {
                                    CourseCommentUtils.addCommentRecord(SpUtils.getFkSubTask().toInt())
                                    showCommentDialog(true)
                                } else {
                                    finish()
                                }
                            }
                        } else {
                            onBackPressed(mLivePointBean?.id)
                            resetPostDelayHideControl()
                        }
                    }
                }

                override fun onLockScreenClick(isLock: Boolean) {
                    // Locking holds the current orientation on phones; on tablets, or when
                    // unlocking, the screen is forced to landscape.
                    requestedOrientation = if (isLock && !ScreenPixelTool.isPad(this@LivePlayActivity)) {
                        ActivityInfo.SCREEN_ORIENTATION_LOCKED
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }

                override fun onCommentClick() {
                    getCourseComment(false)
                }

                override fun onHotWordClick(isNowHotWordShow: Boolean) {
                    mIsHotWordShow = isNowHotWordShow
                    resetPostDelayHideControl()
                }

                override fun onFullScreenClick(isNowFullScreen: Boolean) {
                    if (isNowFullScreen) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }

                override fun onSmallWindow() {
                    showFloatingWindowView(binding.dvLive.getContentView()!!)
                    moveTaskToBack(true)
                }

                override fun onPermissionClick() {
                    // Runtime permissions are requested only the first time: from API 33 the three
                    // media-read permissions, below it legacy storage read and write. Later taps
                    // only show the settings notice, because the stored flag is cleared before the
                    // request.
                    if (SpUtils.getIsFirstStoragePermission()) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            SpUtils.putIsFirstStoragePermission(false)
                            EasyPermissions.requestPermissions(
                                this@LivePlayActivity,
                                "本应用正常运行需要申请部分权限，请允许权限", Permission.REQUEST_PERMISSION_CODE,
                                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"
                            )
                        } else {
                            SpUtils.putIsFirstStoragePermission(false)
                            EasyPermissions.requestPermissions(
                                this@LivePlayActivity,
                                "本应用正常运行需要申请部分权限，请允许权限", Permission.REQUEST_PERMISSION_CODE,
                                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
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

                override fun onQuestionFeedBack() {
                    val intent = Intent()
                    // Logged-out users are sent to login instead of the feedback dialog.
                    if (CommonUtils.isLogout()) {
                        intent.setClass(this@LivePlayActivity, LoginActivity::class.java)
                        startActivity(intent)
                    } else {
                        showFeedbackDialog()
                    }
                }
            }
        }
        binding.dvLive.mOnChatInputChangeListener = object : LivePlayDocView.OnChatInputChangeListener {
            override fun onChatInputChange(hasFocus: Boolean, input: String, isSend: Boolean) {
                // The keyboard is hidden only when a non-empty message is sent; focus is tracked
                // on every change so the control-hiding delay can take it into account.
                if (isSend) {
                    if (!TextUtils.isEmpty(input)) {
                        hideInput(this@LivePlayActivity)
                    }
                }
                mChatInputHasFocus = hasFocus
                resetPostDelayHideControl()
            }
        }
        binding.dvLive.mOnHotWordChooseListener = LivePlayHotWordListener()
        // Whenever the keyboard opens, the chat list scrolls to the newest message so it is not
        // covered.
        setSoftKeyboardChangedListener { isShow, keyboardHeight ->
            mInputIsShow = isShow
            if (isShow) {
                mAllChatFragment.scrollToBottom()
            }
        }
        addOnTabSelectedListener(object : LiveChatActionView.OnMagicTitleSelectedListener {
            override fun onTabSelected(index: Int) {
                // The chat input row shows only on the first tab in portrait; full screen or any
                // other tab hides it.
                if (index == 0) {
                    if (mIsFullScreen) {
                        binding.llChatContainer.visibility = View.GONE
                    } else {
                        binding.llChatContainer.visibility = View.VISIBLE
                    }
                } else {
                    binding.llChatContainer.visibility = View.GONE
                }
            }
        })
        binding.etChatInput.addTextChangedListener(object : TextAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // The send label turns to the main color once the trimmed input is non-empty and
                // back to the light color otherwise.
                if (binding.etChatInput.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    binding.tvSendMsg.setTextColor(CommonUtils.getColor(R.color.ColorMain))
                } else {
                    binding.tvSendMsg.setTextColor(CommonUtils.getColor(R.color.TextLite))
                }
            }
        })
        binding.tvSendMsg.setOnClickListener { v ->
            val input = binding.etChatInput.text.toString().trim { it <= ' ' }
            if (input.isNotEmpty()) {
                chatVM!!.sendMessage(input)
                binding.etChatInput.setText("")
                hideInput(this@LivePlayActivity)
            }
        }
        // The touch listener returns true once the finger has moved, which consumes the gesture so
        // a drag does not also fire the click below.
        binding.luckyAndDatiP.setOnTouchListener(LuckyAndDatiViewMoveListener())
        binding.luckyAndDatiP.setOnClickListener {
            // When the quiz entry is showing, the button only toggles the quiz frame; otherwise it
            // toggles the lottery card and, while the current and selected lottery ids differ,
            // rebinds the close button and redraws the card from ldbean.
            if (binding.linDati.visibility == View.VISIBLE) {
                if (binding.datiFrame.visibility == View.VISIBLE) {
                    binding.datiFrame.visibility = View.GONE
                } else {
                    binding.datiFrame.visibility = View.VISIBLE
                    binding.luckyRela.visibility = View.GONE
                }
            } else {
                if (binding.luckyRela.visibility == View.VISIBLE) {
                    binding.luckyRela.visibility = View.GONE
                } else {
                    hideInput(this@LivePlayActivity)
                    binding.luckyRela.visibility = View.VISIBLE
                    binding.datiFrame.visibility = View.GONE
                }
                if (currentLotteryId != selectLottertId) {
                    binding.tvLuckyTimeP.visibility = View.VISIBLE
                    binding.luckyInfoClose.setOnClickListener {
                        // Tag 3 keeps the card open with a toast; tags 4 and 6 also hide the
                        // lottery entry and reset the lottery state through lotteryEnd.
                        if (binding.tvLuckyGiftGo.tag == "3") {
                            val msg = "中奖了,请先填写地址"
                            ToastUtils.showToast(msg)
                        } else {
                            binding.luckyRela.visibility = View.GONE
                            if (binding.tvLuckyGiftGo.tag == "4" || binding.tvLuckyGiftGo.tag == "6") {
                                binding.linLuckydraw.visibility = View.GONE
                                lotteryEnd()
                            }
                        }
                    }
                    if (ldbean != null) {
                        initLuckyView(ldbean!!)
                    }
                }
            }
        }
        // The empty listener makes the card consume taps so they do not fall through to views
        // beneath it.
        binding.luckyRela.setOnClickListener { }
        // Opening the recommendation frame closes the quiz and lottery frames so only one panel
        // covers the video.
        binding.recommendIcon.setOnClickListener(View.OnClickListener {
            if (binding.recommendFrame.visibility == View.VISIBLE) {
                binding.recommendFrame.visibility = View.GONE
            } else {
                binding.recommendFrame.visibility = View.VISIBLE
            }
            if (binding.datiFrame.visibility == View.VISIBLE) {
                binding.datiFrame.visibility = View.GONE
            }
            if (binding.luckyRela.visibility == View.VISIBLE) {
                binding.luckyRela.visibility = View.GONE
            }
        })
        binding.recommendCloseBtn.setOnClickListener(View.OnClickListener {
            if (binding.recommendFrame.visibility == View.VISIBLE) {
                binding.recommendFrame.visibility = View.GONE
            }
        })
        binding.linLuckydraw.setLayoutAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                Log.d("123", "123")
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.linLuckydraw.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
                Log.d("123", "123")
            }
        })
        // Tag 1 is the state in which tapping the button sends a join request; initLuckyView
        // switches it to 2 once the user has joined.
        binding.tvLuckyGiftGo.tag = "1"
        binding.tvLuckyGiftGo.text = "点击参与"
        binding.tvLuckyGiftGo.background = resources.getDrawable(R.mipmap.button_lucky_y)
        binding.tvLuckyGiftGo.setTextColor(resources.getColor(R.color.choujiang_txt_color))
        binding.textMingdan.setOnClickListener {
            binding.relaMingdan.visibility = View.VISIBLE
            // The winners list is filled from infos, the list kept on this activity.
            initluckylist(infos)
        }
        binding.relaMingdan.setOnClickListener {
            binding.relaMingdan.visibility = View.GONE
        }
        binding.imgClosePlan.setOnClickListener {
            binding.relaMingdan.visibility = View.GONE
        }
    }

    /**
     * fitsSystemWindows on the root pads the content below the transparent status bar set up by
     * ImmersionBar.
     */
    private fun setTopMargin() {
        binding.rela.fitsSystemWindows = true
    }

    /**
     * Cleared when a lottery broadcast arrives.
     */
    var haveAddress = false
    var infos = ArrayList<String>()
    private fun initluckylist(infos: ArrayList<String>) {
    }

    /**
     * "0" means no active lottery; getLuckyDrawInfo sets it to the requested id and lotteryEnd
     * resets it.
     */
    var currentLotteryId = "0"
    var selectLottertId = "0"
    private var ldbean: LuckyDrawListBean.LuckyDrawBean? = null
    /**
     * An empty ldid asks for lotteries already sent for this course, chapter and section
     * (lotteryMainRecordIsSends 2); a non-empty ldid asks for that one record. Only the first
     * record returned is used.
     */
    fun getLuckyDrawInfo(ldid: String, courseid: String, chapid: String, sectionid: String) {
        val map = HashMap<String, String>()
        if (ldid.isEmpty()) {
            map["fkEduCourse"] = courseid
            map["fkEduCourseKpointParent"] = chapid
            map["fkEduCourseKpointChild"] = sectionid
            map["lotteryMainRecordIsSends"] = "2"
        } else {
            map["id"] = ldid
        }
        getSimplePostRequest(Address.GET_LUCKYDRAW_INFO)
            .params(map)
            .execute(object : SimpleJsonCallback<PublicBean<LuckyDrawListBean?>, LivePlayActivity>(this, false, null, null, null) {
                override fun onResult(result: PublicBean<LuckyDrawListBean?>) {
                    if (result.success) {
                        // An empty record list returns before anything is assigned, so ldbean
                        // keeps its earlier value and no panel is shown.
                        ldbean = if (result.entity!!.lotteryMainRecordList.size > 0) {
                            result.entity!!.lotteryMainRecordList[0]
                        } else {
                            return
                        }
                        if (ldbean != null) {
                            currentLotteryId = ldid
                            // Remaining time uses the server's newDate rather than the device
                            // clock. For a 10-minute lottery, until = 10 * 1000 * 60 + 2000 =
                            // 602000 ms; sent at 12:00:00 with server time 12:05:00, 602000 -
                            // 300000 = 302000 ms gives leftTime 302 seconds.
                            val until = (ldbean!!.lotteryMainRecordDuration * 1000 * 60 + 2000).toLong()
                            val sendTime = TimeUtil.getLongTime(ldbean?.lotteryMainRecordSendTime)
                            val systemTime = TimeUtil.getLongTime(result.entity!!.newDate)
                            // An expired lottery is only logged, and none of the flags or views
                            // change.
                            if (sendTime + until <= systemTime) {
                                Log.e("抽奖", "抽奖时间已经结束")
                            } else {
                                val leftTime = (sendTime + until - systemTime) / 1000
                                // isHasLiwu is what the five-second animation timer reads to show
                                // the lottery entry.
                                isHasLiwu = true
                                binding.luckyRela.setVisibility(View.VISIBLE)
                                binding.tvLuckyTimeBefore.setVisibility(View.VISIBLE)
                                binding.tvLuckyTimeP.visibility = View.VISIBLE
                                refreshDatiAnfLuckyView()
                                startTimerTaskForLiwuDatiAnima()
                                binding.linLuckydraw.setVisibility(View.VISIBLE)

                                binding.luckyInfoClose.setOnClickListener(View.OnClickListener {
                                    if (binding.tvLuckyGiftGo.tag == "3") {
                                        val msg = "中奖了,请先填写地址"
                                        ToastUtils.showToast(msg)
                                    } else {
                                        binding.luckyRela.setVisibility(View.GONE)
                                        if (binding.tvLuckyGiftGo.tag == "4" || binding.tvLuckyGiftGo.tag == "6") {
                                            binding.linLuckydraw.setVisibility(View.GONE)
                                            lotteryEnd()
                                        }
                                    }
                                })
                                initLuckyView(ldbean!!)
                                // 剩余秒数倒计时，每秒写入本地
                                run {
                                    // The remaining seconds are stored right away and then once
                                    // per second from a background thread, stopping at zero or
                                    // when stopThread is set; with leftTime 3 the stored values
                                    // are 3, 2, 1, 0.
                                    var time = leftTime.toInt()
                                    SpUtils.putLDTime(time)
                                    object : Thread() {
                                        override fun run() {
                                            var first = time
                                            while (true) {
                                                if (!(first > 0 && !stopThread)) break
                                                sleep(1000)
                                                if (stopThread) break
                                                time--
                                                SpUtils.putLDTime(time)
                                                first--
                                            }
                                        }
                                    }.start()
                                }
                            }
                        }
                    }
                }

                // After the base callback's own error handling, a toast tells the user the lottery
                // info is invalid.
                override fun onError(response: Response<PublicBean<LuckyDrawListBean?>>) {
                    super.onError(response)
                    ToastUtils.showToast("抽奖信息有误")
                }
            })
    }

    /**
     * The broadcast id is resolved to a recommendation: a courseList key is parsed as exclusive
     * courses, otherwise a classPackageList key as face-to-face packages. Only a non-empty list
     * shows the recommend icon, and any parse error is printed and ignored.
     */
    fun getRecommendInfoList(rmId: String) {
        getSimplePostRequest(Address.GET_RECOMMEND_ZHIBO, "id", rmId)
            .execute(object : SimpleJsonCallback<PublicBean<JsonObject>, LivePlayActivity>(this, false, null, null, null) {
                override fun onResult(result: PublicBean<JsonObject>) {
                    if (result.success) {
                        try {
                            val obj = JSONObject(result.entity.toString())
                            if (obj.has("courseList")) { //推荐专享课
                                val jsonArray = obj.getJSONArray("courseList")
                                val gson = Gson()
                                val list = gson.fromJson<List<CourseListBean.CourseMergeListBean>>(
                                    jsonArray.toString(),
                                    object : TypeToken<List<CourseListBean.CourseMergeListBean>>() {}.type
                                )
                                if (list.size > 0) {
                                    binding.recommendIcon.setVisibility(View.VISIBLE)
                                    initRecommendClass(list)
                                }
                            } else if (obj.has("classPackageList")) { //推荐专享面授
                                val jsonArray = obj.getJSONArray("classPackageList")
                                val gson = Gson()
                                val list = gson.fromJson<List<ClassPackageListBean.ClassPackagePageListBean>>(
                                    jsonArray.toString(),
                                    object : TypeToken<List<ClassPackageListBean.ClassPackagePageListBean>>() {}.type
                                )
                                if (list.size > 0) {
                                    binding.recommendIcon.setVisibility(View.VISIBLE)
                                    initRecommendMianshou(list)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(response: Response<PublicBean<JsonObject>>) {
                    super.onError(response)
                }
            })
    }

    private fun doAiRobot() {
    }

    private fun initRecommendClass(data: List<CourseListBean.CourseMergeListBean>) {
    }

    private fun initRecommendMianshou(data: List<ClassPackageListBean.ClassPackagePageListBean>) {
    }

    /**
     * Fills the lottery card for one record and hides the quiz panels first, because both panels
     * share the same area.
     */
    fun initLuckyView(item: LuckyDrawListBean.LuckyDrawBean) {
        hideInput(this)
        binding.linDati.visibility = View.GONE
        binding.datiFrame.visibility = View.GONE
        binding.textMingdan.visibility = View.GONE

        initluckylist(ArrayList<String>())
        // Whether the user joined is read from local storage per lottery id, so the joined state
        // survives leaving and reopening the screen.
        var isThisJoin = SpUtils.getLDJoin(item.id)
        if (isThisJoin) { //参与过了
            binding.tvLuckyGiftGo.text = "已参与"
            binding.tvLuckyGiftGo.setTextColor(resources.getColor(R.color.plan_grey))
            binding.tvLuckyGiftGo.background = resources.getDrawable(R.drawable.gray_cornor_bg_3)
            binding.tvLuckyGiftGo.tag = "2"
        } else { //没有参与过
            binding.tvLuckyGiftGo.tag = "1"
            binding.tvLuckyGiftGo.text = "点击参与"
            binding.tvLuckyGiftGo.background = resources.getDrawable(R.mipmap.button_lucky_y)
            binding.tvLuckyGiftGo.setTextColor(resources.getColor(R.color.choujiang_txt_color))
        }
        binding.tvLuckyGiftName.text = "奖品：" + item.lotteryMainRecordPrizeName
        binding.tvLuckyGiftSubtitle.text = "说明：" + item.lotteryMainRecordAwardNote
        binding.luckWinList.visibility = View.GONE
        // The join state is read again on every tap, so a join stored by an earlier screen
        // disables the button here as well.
        binding.tvLuckyGiftGo.setOnClickListener { v ->
            isThisJoin = SpUtils.getLDJoin(item.id)
            if (isThisJoin) {
                ToastUtils.showLongToast("您已经参加了抽奖！")
                binding.tvLuckyGiftGo.text = "已参与"
                binding.tvLuckyGiftGo.setTextColor(resources.getColor(R.color.plan_grey))
                binding.tvLuckyGiftGo.background = resources.getDrawable(R.drawable.gray_cornor_bg_3)
                binding.tvLuckyGiftGo.tag = "2"
            } else {
                if (binding.tvLuckyGiftGo.tag == "1") {
                    // Joining sends the stored phone number, so a blank number stops the request
                    // with a prompt to log in again.
                    if (SpUtils.getUserPhone().isNullOrBlank()) {
                        ToastUtils.showLongToast("手机号为空，请重新登录！")
                        return@setOnClickListener
                    }
                    OkGo.post<PublicBean<Any?>>(Address.JOIN_LUCKYDRAW)
                        .params("fkLotteryMainRecord", item.id)
                        .params("fkUserUser", SpUtils.getUserId())
                        .params("fkUserUserMobile", SpUtils.getUserPhone())
                        .params("fkUserUserName", SpUtils.getNickName())
                        .tag(this)
                        .execute(object : SimpleJsonCallback<PublicBean<Any?>, LivePlayActivity>(this@LivePlayActivity) {
                            override fun onResult(result: PublicBean<Any?>) {
                                if (result.success) {
                                    ToastUtils.showToast("参与成功")
                                    // The join is stored locally before the button switches to the
                                    // joined look with tag 2.
                                    SpUtils.putLDJoin(item.id, true)
                                    binding.tvLuckyGiftGo.text = "已参与"
                                    binding.tvLuckyGiftGo.setTextColor(resources.getColor(R.color.plan_grey))
                                    binding.tvLuckyGiftGo.background = resources.getDrawable(R.drawable.gray_cornor_bg_3)
                                    binding.tvLuckyGiftGo.tag = "2"
                                } else {
                                    ToastUtils.showToast(result.message)
                                }
                            }
                        })
                } else if (binding.tvLuckyGiftGo.tag == "3") {
                    // Tag 3 routes the tap to the address step instead of a join request.
                    refreshAddressData(item, true)
                }
            }
        }
    }

    private fun refreshAddressData(ldbean: LuckyDrawListBean.LuckyDrawBean, showAddress: Boolean) {
    }

    /**
     * Clearing isHasLiwu lets the five-second timer hide the lottery entry; if no quiz is active
     * either, that timer also cancels itself.
     */
    private fun lotteryEnd() {
        isHasLiwu = false
        currentLotteryId = "0"
        ldbean = null
    }

    /**
     * With no network (isNetworkAvailable returns 0) the screen closes at once; otherwise the
     * comment lookup decides whether to prompt before exiting.
     */
    override fun commentAndExit() {
        if (NetworkUtils.isNetworkAvailable() == 0) {
            SpUtils.putLiveTeacherName("")
            finish()
            return
        }
        getCourseComment(true)
    }

    /**
     * Back is always consumed here. Without a course-point bean, a quiz frame that has children
     * blocks back entirely, otherwise the screen finishes; with the bean, onBackPressed handles
     * it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLivePointBean == null) {
                if (binding.datiFrame.getChildCount() > 0) {
                    return true
                } else {
                    SpUtils.putLiveTeacherName("")
                    finish()
                }
            } else {
                onBackPressed(mLivePointBean?.id)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Draft rating and text, kept across dialog instances so a dismissed dialog reopens with the
     * same input; -1 and empty mean no draft, and a confirm resets both.
     */
    var mRating = -1
    var mComment: String = ""
    /**
     * Every change in the dialog is copied into mRating and mComment. With needExit true,
     * dismissing the dialog for any reason clears the stored teacher name and finishes the screen.
     */
    private fun showCommentDialog(needExit: Boolean) {
        val customVideoCommentDialog = CustomVideoCommentDialog(this@LivePlayActivity, mRating, mComment)
        customVideoCommentDialog.mOnButtonClickListener = (object : CustomVideoCommentDialog.OnButtonClickListener {
            override fun onConfirmClick(currentStar: Int, sendStr: String) {
                addCourseComment(customVideoCommentDialog, currentStar, sendStr)
                mRating = -1
                mComment = ""
            }
        })
        customVideoCommentDialog.mOnCommentChangeListener = (object : CustomVideoCommentDialog.OnCommentChangeListener {
            override fun onCommentChange(star: Int, comment: String) {
                mRating = star
                mComment = comment
            }
        })
        customVideoCommentDialog.setOnDismissListener {
            mIsCommentDialogShow = false
            resetPostDelayHideControl()
            if (needExit) {
                SpUtils.putLiveTeacherName("")
                finish()
            }
        }
        customVideoCommentDialog.show()
        mIsCommentDialogShow = true
    }

    /**
     * Looks up this user's existing comment for the lesson. If one exists, it is recorded locally,
     * and an exit request finishes at once; otherwise its content and rating fill the draft before
     * the dialog opens. A failed lookup still finishes when an exit was requested.
     */
    private fun getCourseComment(needExit: Boolean) {
        if (mLivePointBean != null) {
            getSimplePostRequest(Address.GET_COURSE_COMMENT, "userId", SpUtils.getUserId(), "courseId", mLivePointBean!!.courseId, "courseLiveId", mLivePointBean!!.id)
                .execute(object : SimpleJsonCallback<PublicBean<CourseCommentReviewBean?>, LivePlayActivity>(this) {
                    override fun onResult(result: PublicBean<CourseCommentReviewBean?>) {
                        var content: String? = null
                        if (result.entity != null) {
                            val courseAssess = result.entity!!.courseAssess
                            if (courseAssess != null) {
                                content = courseAssess.content
                            }
                        }
                        if (!TextUtils.isEmpty(content)) {
                            CourseCommentUtils.addCommentRecord(mLivePointBean!!.id)
                            if (needExit) {
                                SpUtils.putLiveTeacherName("")
                                finish()
                                return
                            }
                            mComment = result.entity!!.courseAssess.content
                            // The server score is on a doubled scale: a ratingScore of 8 becomes 8
                            // / 2 = 4 stars, the inverse of currentStar * 2 in addCourseComment.
                            mRating = result.entity!!.courseAssess.ratingScore.toInt() / 2
                        }
                        showCommentDialog(needExit)
                        resetPostDelayHideControl()
                    }

                    override fun onError(response: Response<PublicBean<CourseCommentReviewBean?>>) {
                        super.onError(response)
                        if (needExit) {
                            SpUtils.putLiveTeacherName("")
                            finish()
                        }
                    }
                })
        }
    }

    /**
     * Copies the server's watchTime for the matching lesson into the given bean; initData passes
     * mLivePointBean itself, so refreshRemainTime later sees the updated value.
     */
    private fun getCourseDetails(coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean) {
        OkGo.post<PublicBean<CourseDetailsBean>>(Address.QUERY_COURSE_DETAILS)
            .params("userId", SpUtils.getUserId())
            .params("courseId", coursePointBean.courseId)
            .tag(delegate)
            .execute(object : LoaderNetCallBacks<PublicBean<CourseDetailsBean>>(this, true) {
                override fun onResult(result: PublicBean<CourseDetailsBean>) {
                    if (result.success && result.entity != null) {
                        val listData = result.entity
                        for (parentsBean in listData.fKpoints) {
                            for (childBean in parentsBean.childKpoints) {
                                if (childBean.id == coursePointBean.id) {
                                    coursePointBean.watchTime = childBean.watchTime
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }

                override fun onError(response: Response<PublicBean<CourseDetailsBean>>) {
                    ToastUtils.showToast("网络错误")
                }
            })
    }

    /**
     * Plan sessions post to the plan comment endpoint with package, service and sub-task ids from
     * local storage; other sessions need mLivePointBean and post to the course endpoint. Stars are
     * sent doubled, 4 stars as 8, and the dialog is dismissed in afterAll whatever the result.
     */
    private fun addCourseComment(dialog: CustomVideoCommentDialog, currentStar: Int, sendStr: String) {
        if (mIsPlan) {
            getSimplePostRequest(
                Address.ADD_PLAN_COMMENT,
                "fkPackage", SpUtils.getFkPackage(),
                "evalLevel", currentStar * 2,
                "evalContent", sendStr,
                "fkUser", SpUtils.getUserId(),
                "evalTeacherId", mTeacherId,
                "evalTeacherName", mTeacherName,
                "evalStatus", "0",
                "fkService", SpUtils.getFkService(),
                "fkSubTask", SpUtils.getFkSubTask()
            )
                .execute(object : SimpleJsonCallback<PublicBean<Any?>, LivePlayActivity>(this) {
                    override fun onResult(result: PublicBean<Any?>) {
                        if (!result.success) {
                            ToastUtils.showToast(result.message)
                        } else {
                            ToastUtils.showToast("评价成功")
                        }
                    }

                    override fun afterAll() {
                        super.afterAll()
                        dialog.dismiss()
                    }
                })
        } else {
            if (mLivePointBean != null) {
                getSimplePostRequest(
                    Address.ADD_COURSE_COMMENT,
                    "courseId", mLivePointBean!!.courseId,
                    "courseLiveId", mLivePointBean!!.id,
                    "ratingScore", currentStar * 2,
                    "content", sendStr,
                    "courseName", mLivePointBean!!.courseName,
                    "courseLiveName", binding.dvLive.mTopTitle,
                    "userId", SpUtils.getUserId(),
                    "teacherId", mLivePointBean!!.teacherId,
                    "courseType", "1"
                )
                    .execute(object : SimpleJsonCallback<PublicBean<Any?>, LivePlayActivity>(this) {
                        override fun onResult(result: PublicBean<Any?>) {
                            if (!result.success) {
                                ToastUtils.showToast(result.message)
                            } else {
                                ToastUtils.showToast("评价成功")
                            }
                        }

                        override fun afterAll() {
                            super.afterAll()
                            dialog.dismiss()
                        }
                    })
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * While a quiz is open, any finish() call, including those from back, dialogs and timers, only
     * tears down the quiz panel and clears isHasDati; a second call then finishes the screen.
     */
    override fun finish() {
        if (isHasDati) {
            binding.datiFrame.removeAllViews()
            binding.datiFrame.visibility = View.GONE
            isHasDati = false
            binding.linDati.visibility = View.GONE
        } else {
            super.finish()
        }
    }

    /**
     * Loads the plan homework named by a room broadcast, stores its service, sub-task and plan
     * flags locally, and makes sure a study record exists through doPlan. It then sets isHasDati,
     * starts the five-second timer and shows an empty quiz frame.
     */
    fun getPlanSubTaskHomeworkById(planSubTaskId: String) {
        val params = HashMap<String, String?>()
        params["id"] = planSubTaskId
        params["userId"] = SpUtils.getUserId().toString()
        params["studyPackageId"] = SpUtils.getFkPackage()
        getSimplePostRequest(Address.URL_GET_PLAN_SUB_TASK)
            .params(params)
            .execute(object : SimpleJsonCallback<PublicBean<TaskSubBean?>, LivePlayActivity>(this, false, null, null, null) {
                override fun onResult(result: PublicBean<TaskSubBean?>) {
                    if (result.success) {
                        taskSubBean = result.entity
                        SpUtils.putIsLivePlan(true)
                        SpUtils.putFkService(taskSubBean!!.fkService)
                        SpUtils.putFkSubTask(taskSubBean!!.id)
                        SpUtils.putIsPlan(true)
                        SpUtils.putIsPlanCom(false)
                        SpUtils.putFkSvcType("2")
                        // The study record id is stored right away when the server already has
                        // one; otherwise doPlan creates it and stores it on success.
                        if (TextUtils.isEmpty(taskSubBean!!.planStudyRecordId)) { //没有planStudyRecordId的时候，主动先调doplan
                            doPlan(taskSubBean!!)
                        } else {
                            SpUtils.putPlanStudyRecordId(taskSubBean!!.planStudyRecordId)
                        }
                        isHasDati = true
                        startTimerTaskForLiwuDatiAnima()
                        binding.luckyAndDatiP.visibility = View.VISIBLE
                        refreshDatiAnfLuckyView()
                        binding.datiFrame.removeAllViews()
                        binding.datiFrame.visibility = View.VISIBLE
                    }
                }

                override fun onError(response: Response<PublicBean<TaskSubBean?>>) {
                    super.onError(response)
                }
            })
    }

    /**
     * Creates or updates the study record for this sub task (attr4 1, recStatus 0), adding the id
     * only when the task already carries one, and stores the returned record id for later plan
     * calls.
     */
    private fun doPlan(taskSubBean: TaskSubBean) {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(taskSubBean.planStudyRecordId)) {
            params["id"] = taskSubBean.planStudyRecordId
        }
        params["attr4"] = "1"
        params["recStatus"] = "0"
        OkGo.post<PublicBean<StudyPlanDetailsBean>>(Address.URL_DO_PLAN)
            .params("fkService", taskSubBean.fkService)
            .params("fkUser", SpUtils.getUserId())
            .params("fkSubTask", taskSubBean.id)
            .params("fkPackage", SpUtils.getFkPackage())
            .params(params)
            .execute(object : LoaderNetCallBacks<PublicBean<StudyPlanDetailsBean>>(this, true) {
                override fun onError(response: Response<PublicBean<StudyPlanDetailsBean>>) {}
                override fun onResult(result: PublicBean<StudyPlanDetailsBean>) {
                    val bean = result.entity
                    if (result.success) {
                        SpUtils.putPlanStudyRecordId(bean.planStudyRecord.id)
                    }
                }
            })
    }

    /**
     * Lets the floating lottery and quiz button be dragged vertically by changing its top margin,
     * and tells a drag apart from a tap.
     */
    private inner class LuckyAndDatiViewMoveListener : View.OnTouchListener {
        /**
         * Last raw screen position, so each move event adds only the change since the previous
         * event.
         */
        private var mTouchStartX = 0
        private var mTouchStartY = 0

        /**
         * 如果当前控件进行移动则不响应点击事件
         */
        private var isMove = false

        /**
         * 按下时的x
         */
        private var mStartX = 0

        /**
         * 按下时的y
         */
        private var mStartY = 0
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val eventX = event.x.toInt()
            val eventY = event.y.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isMove = false
                    mTouchStartX = event.rawX.toInt()
                    mTouchStartY = event.rawY.toInt()
                    mStartX = eventX
                    mStartY = eventY
                }

                MotionEvent.ACTION_MOVE -> {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    val layoutParams = binding.luckyAndDatiP.layoutParams as RelativeLayout.LayoutParams
                    // Only the vertical change is applied. The margin is kept at least 20 and,
                    // past the bottom, set to the smaller screen side minus 40; on a 1080 x 2340
                    // screen a margin of 2300 becomes 1080 - 40 = 1040.
                    layoutParams.topMargin += y - mTouchStartY
                    val s1 = resources.displayMetrics.widthPixels
                    val s2 = resources.displayMetrics.heightPixels
                    if (layoutParams.topMargin < 20) layoutParams.topMargin = 20 else if (layoutParams.topMargin + 40 > s1 || layoutParams.topMargin + 40 > s2) {
                        if (s1 > s2) layoutParams.topMargin = s2 - 40 else layoutParams.topMargin = s1 - 40
                    }
                    binding.luckyAndDatiP.layoutParams = layoutParams
                    mTouchStartX = x
                    mTouchStartY = y

                    //判断是否是移动
                    val absX = abs((eventX - mStartX).toFloat())
                    // Measured from the down position in view coordinates; a movement of 5 px or
                    // more on either axis counts as a drag.
                    val absY = abs((eventY - mStartY).toFloat())
                    if (absX >= 5 || absY >= 5) {
                        isMove = true
                    }
                }

                else -> {}
            }
            // Returning true after a drag consumes the event, so the click listener does not fire
            // when the finger lifts.
            return isMove
        }
    }

    override fun onEnterSpeak(isVideoRtc: Boolean) {
        // Entering speak mode reuses the co-host container's confirm handler.
        vp_chat_container?.onDialogSureBtnHandler()
    }

    override fun onShowVideoLayout() {
        TODO("Not yet implemented")
    }

    override fun onHideVideoLayout() {
        TODO("Not yet implemented")
    }

    override fun onStartCall() {
        Log.d("123", "123")
    }

    override fun onStartCallSuccess(hdMediaView: LPVideoView, userId: String, userName: String, videoType: Int) {
        val remoteStreamInfo = RemoteStreamInfo()
        remoteStreamInfo.setUserId(userId)
        remoteStreamInfo.setUserName(userName)
        // Video type 0 means the remote stream carries audio and video; any other type is treated
        // as audio only.
        if (videoType == 0) {
            remoteStreamInfo.setAllowAudio(true)
            remoteStreamInfo.setAllowVideo(true)
        } else {
            remoteStreamInfo.setAllowAudio(true)
            remoteStreamInfo.setAllowVideo(false)
        }
        vp_chat_container?.addVideoHandler(hdMediaView, remoteStreamInfo)
    }

    override fun onStartCallFail(code: Int) {
        TODO("Not yet implemented")
    }

    override fun onReceiveCall() {
        TODO("Not yet implemented")
    }

    override fun onReceiveCancelCall() {
        TODO("Not yet implemented")
    }

    override fun onMasterRefuseCall() {
        TODO("Not yet implemented")
    }

    override fun onDisconnectSpeak() {
    }

    override fun onMasterBreak() {
    }

    override fun onStreamError() {
        TODO("Not yet implemented")
    }

    override fun onMessageShow(msg: String?) {
    }

    override fun onRemoteStreamEnable(mIsVideoRtc: Boolean, userId: String?, role: String?) {
    }

    override fun onRemoteStreamRemoved(userId: String?) {
    }

    override fun onVideoStatusChange(userId: String?, isAllowVideo: Boolean, isSelf: Boolean, isRemote: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onAudioStatusChange(userId: String?, isAllowAudio: Boolean, isSelf: Boolean, isRemote: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onRoomSettingChange(code: Int) {
    }

    override fun onSpeakError(msg: String?, code: Int) {
    }

    override fun onRTCModeChanged(isAllowRtc: Boolean, isMultiRtc: Boolean, isVideoRtc: Boolean) {
    }

    override fun onAddOtherVideoView(hdMediaView: LPCameraView) {
        val remoteStreamInfo = RemoteStreamInfo()
        remoteStreamInfo.setUserId("")
        remoteStreamInfo.setUserName("")
        // The camera view is added with empty user id and name, so the container cannot match it
        // to a user later.
        vp_chat_container?.addVideoHandler(hdMediaView as LPVideoView, remoteStreamInfo)
    }

    /**
     * Returns the main video view only when its tag equals mediaId and mediaId is not "-1"; a
     * failed cast or any other exception yields null.
     */
    override fun getRemoteVideoContainerLlTeacher(mediaId: String): LPVideoView? {
        try {
            if (binding.dvLive.mVideoView != null) {
                if ((binding.dvLive.mVideoView as LPVideoView).tag == mediaId && mediaId != "-1") {
                    return binding.dvLive.mVideoView as LPVideoView
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    override fun getRemoteVideoContainerLl(mediaId: String): MultiRTCVideoItemLayout? {
        return vp_chat_container?.getRemoteVideoContainerLl(mediaId)
    }

    override fun addView(view: LPVideoView?, userId: String?, userName: String?) {
        if (view != null) {
            val remoteStreamInfo = RemoteStreamInfo()
            remoteStreamInfo.setUserId(userId)
            remoteStreamInfo.setUserName(userName)
            vp_chat_container?.addVideoHandler(view, remoteStreamInfo)
        }
    }

    override fun removeView(userId: String?) {
        vp_chat_container?.onRemoteStreamRemovedHandler(userId)
    }

    override fun refuseLianmai() {
        // Only co-host status "2" counts as a refusal; the user is told and the co-host UI is
        // exited.
        if (vp_chat_container?.getLianmaiStatus() != null) {
            if (vp_chat_container?.getLianmaiStatus() == "2") {
                CommonUtils.showToast("连麦被拒绝了")
                vp_chat_container?.onExitRTCHandler()
            }
        }
    }

    /**
     * When the teacher's camera is off, an ImageView with the camera cover replaces the video.
     * Mode 1 puts the result in the side video slot; any other mode makes it the main content in
     * playMode 2 with video hidden, and a tap toggles controls and the lanjie touch intercept.
     */
    override fun changeTeacherVideoView(viewOld: LPVideoView, mediaModel: IMediaModel) {
        var view: View = viewOld
        if (!mediaModel.isVideoOn) {
            view = ImageView(this)
            Glide.with(this)
                .load((mediaModel as LPUserModel).cameraCover)
                .into(view)
        }
        try {
            if (mode == 1) {
                binding.dvLive.mVideoView = view
            } else {
                binding.dvLive.playMode = (2)
                binding.dvLive.mContentView = view
                binding.dvLive.mIsVideoShow = false
                view.setOnClickListener {
                    binding.dvLive.mIsControlShow = !binding.dvLive.mIsControlShow
                    if (binding.dvLive.mIsControlShow) {
                        binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(true)
                    } else {
                        binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onExitRTCHandler() {
        vp_chat_container?.onExitRTCHandler()
    }

    override fun receivePhoneStatus(isCome: Boolean) {
        vp_chat_container?.receivePhoneStatus(isCome)
        vp_chat_container?.showLianmaiTip(isCome)
    }

    override fun setmIsVideoOn(isAudioShow: Boolean, isVideoShow: Boolean, mediaId: String) {
        vp_chat_container?.setmIsVideoOn(isAudioShow, isVideoShow, mediaId)
    }

    /**
     * Each starter puts its own extras on the intent, and initData reads the same keys to pick the
     * route.
     */
    companion object {
        /**
         * Course-point route: isBook, isBuy and isPanDuanBuy are left out, so initData reads them
         * as false.
         */
        fun startAction(context: Context?, chapterName: String, coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean, courseLiveDateBean: CourseLiveDateBean) {
            if (context == null) return
            val intent = Intent(context, LivePlayActivity::class.java)
            intent.putExtra("chapterName", chapterName)
            intent.putExtra("bean", coursePointBean)
            intent.putExtra("courseLiveDateBean", courseLiveDateBean)
            context?.startActivity(intent)
        }

        fun startAction(context: Context?, chapterName: String, coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean, isBook: Boolean, courseLiveDateBean: CourseLiveDateBean) {
            if (context == null) return
            val intent = Intent(context, LivePlayActivity::class.java)
            intent.putExtra("chapterName", chapterName)
            intent.putExtra("bean", coursePointBean)
            intent.putExtra("isBook", isBook)
            intent.putExtra("courseLiveDateBean", courseLiveDateBean)
            context?.startActivity(intent)
        }

        fun startAction(context: Context?, chapterName: String, coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean, isBook: Boolean, courseLiveDateBean: CourseLiveDateBean, isBuy: Boolean, isPanDuanBuy: Boolean) {
            if (context == null) return
            val intent = Intent(context, LivePlayActivity::class.java)
            intent.putExtra("chapterName", chapterName)
            intent.putExtra("bean", coursePointBean)
            intent.putExtra("isBook", isBook)
            intent.putExtra("isBuy", isBuy)
            intent.putExtra("isPanDuanBuy", isPanDuanBuy)
            intent.putExtra("courseLiveDateBean", courseLiveDateBean)
            context?.startActivity(intent)
        }

        /**
         * Clock-task route: isComplete decides whether the clock-in button is shown, and
         * mComeRecord decides which id getData uses.
         */
        fun startAction(context: Context, clockTaskListBean: ClockTaskListBean, isTask: Boolean, isComplete: Boolean, mComeRecord: Boolean) {
            val intent = Intent(context, LivePlayActivity::class.java)
            intent.putExtra("clockTaskListBean", clockTaskListBean)
            intent.putExtra("isTask", isTask)
            intent.putExtra("isComplete", isComplete)
            intent.putExtra("mComeRecord", mComeRecord)
            context.startActivity(intent)
        }

        //复用计划视频播放逻辑
        fun startAction(context: Context, data: RecordsBean, b: Boolean) {
            // Plan route: initData casts planData to RecordsBean and reads the room, teacher and
            // mode from it.
            val intent = Intent(context, LivePlayActivity::class.java)
            intent.putExtra("planData", data)
            intent.putExtra("isPlan", b)
            context.startActivity(intent)
        }

        //复用计划直播播放逻辑---自选的计划
        fun startAction(context: Context, data: StudyPlanDetailsBean.ListBean, isPlan: Boolean, isZi: Boolean) {
            // Self-chosen plan route, read before isPlan in initData so it wins whenever isZi is
            // true.
            val intent = Intent(context, LivePlayActivity::class.java)
            intent.putExtra("planZiData", data)
            intent.putExtra("isPlan", isPlan)
            intent.putExtra("isZi", isZi)
            context.startActivity(intent)
        }

        /**
         * Only stores the token in bjyToken; the room is still entered with the token that
         * getPlaySign fetches.
         */
        fun startAction(context: Context?, token: String) {
            if (context == null) return
            val intent = Intent(context, LivePlayActivity::class.java)
            intent.putExtra("bjyToken", token)
            context?.startActivity(intent)
        }
    }

    var bjyToken = ""
    /**
     * The route is chosen in order isZi, isPlan, isTask, then the course point. Each route fills
     * mRoomId, mode and the title, and a missing serializable extra only shows a re-enter toast.
     * Whatever the route, the method ends by requesting the play sign and the handouts.
     */
    override fun initData(chapterNameNoUser: String?, courseBeanNoUser: CourseDetailsBean?, coursePointBeanNoUser: CourseDetailsBean.FKpointsBean.ChildKpointsBean?, indexNoUser: Int?, courseLiveDateBeansNoUser: CourseLiveDateBean?, isPlayNextNoUser: Boolean?) {
        bjyToken = intent.getStringExtra("bjyToken") ?: ""
        mIsTask = intent.getBooleanExtra("isTask", false)
        mIsPlan = intent.getBooleanExtra("isPlan", false)
        misZi = intent.getBooleanExtra("isZi", false)
        mIsBuy = intent.getBooleanExtra("isBuy", false)
        mIsPanDuanBuy = intent.getBooleanExtra("isPanDuanBuy", false)
        if (misZi) {
            planZiDataBean = intent.getSerializableExtra("planZiData") as StudyPlanDetailsBean.ListBean
            // Room ids are trimmed because enterRoom parses mRoomId with toLong, and surrounding
            // spaces would make that throw.
            mRoomId = planZiDataBean.taskUniversal4.trim { it <= ' ' }
            mTeacherName = planZiDataBean.taskUniversal1
            mode = planZiDataBean.lvLiveMode
            if (TextUtils.isEmpty(planZiDataBean.subTaskName)) {
                binding.dvLive.mTopTitle = planZiDataBean.svcName
            } else {
                binding.dvLive.mTopTitle = planZiDataBean.subTaskName
            }
        } else if (mIsPlan) {
            if (intent.getSerializableExtra("planData") == null) {
                ToastUtils.showToast("请重新进入")
            } else {
                planData = intent.getSerializableExtra("planData") as RecordsBean
                mRoomId = planData.courseLiveRoomId.trim { it <= ' ' }
                // The teacher id arrives as a string and is converted with toInt.
                mTeacherId = planData.courseTeacherIds.toInt()
                mTeacherName = planData.courseTeacherNames
                mode = planData.lvLiveMode
                binding.dvLive.mTopTitle = planData.courseTaskName
            }
        } else if (mIsTask) {
            if (intent.getSerializableExtra("clockTaskListBean") == null) {
                ToastUtils.showToast("请重新进入")
            } else {
                mClockTaskListBean = intent.getSerializableExtra("clockTaskListBean") as ClockTaskListBean
                mIsTaskComplete = intent.getBooleanExtra("isComplete", false)
                mIsComeRecord = intent.getBooleanExtra("mComeRecord", false)
                if (mClockTaskListBean != null) {
                    mode = mClockTaskListBean!!.liveMode.toInt()
                }
                mRoomId = mClockTaskListBean?.videoUrl?.trim { it <= ' ' }
                // A teacher id of 0 leaves mTeacherId at its current value.
                if (mClockTaskListBean?.teacherId != 0) {
                    mTeacherId = mClockTaskListBean?.teacherId ?: 0
                }
                binding.dvLive.mTopTitle = mClockTaskListBean!!.subtaskName
                // A task that is not complete shows the clock-in button, which reads the task ids
                // from local storage; a completed one fetches its record id with getData so
                // onPause can resubmit.
                if (!mIsTaskComplete) {
                    binding.linDaka.visibility = View.VISIBLE
                    binding.linDaka.setOnClickListener { v ->
                        val fkClockCourseId = SpUtils.getFkClockCourseId()
                        val fkClockSubtaskListId = SpUtils.getFkClockSubtaskListId()
                        val fkClockTaskListId =
                            SpUtils.getFkClockTaskListId()
                        submitTask(fkClockCourseId, fkClockSubtaskListId, fkClockTaskListId, mTaskId)
                    }
                } else {
                    getData() //获取任务打卡 mTaskId
                    binding.linDaka.visibility = View.GONE
                }
            }
        } else {
            if (intent.getSerializableExtra("bean") == null) {
                ToastUtils.showToast("请重新进入")
            } else {
                mLivePointBean = intent.getSerializableExtra("bean") as CourseDetailsBean.FKpointsBean.ChildKpointsBean
                val courseLiveDateBean = intent.getSerializableExtra("courseLiveDateBean") as CourseLiveDateBean?
                mode = mLivePointBean?.liveMode!!
                mLivePointBean?.touristIsFree
                // These lists come from the date bean, and classInfoList is cast without a null
                // check, so the route needs courseLiveDateBean to be present.
                mClassPackageList = courseLiveDateBean?.classPackageList as ArrayList?
                mCourseKpointTeacherList = courseLiveDateBean?.courseKpointTeacherList as ArrayList?
                mCourseKpoint = courseLiveDateBean?.courseKpoint
                mLotteryMainRecordList = courseLiveDateBean?.lotteryMainRecordList as ArrayList?
                mClassInfoList = courseLiveDateBean?.classInfoList as ArrayList
                if (mLivePointBean != null) {
                    val chapterName = intent.getStringExtra("chapterName")
                    if (chapterName != null && !TextUtils.isEmpty(chapterName)) {
                        binding.dvLive.mTopTitle = chapterName
                    }
                    if (mLivePointBean!!.teacherId != 0) {
                        mTeacherId = mLivePointBean!!.teacherId
                    }
                    if (!TextUtils.isEmpty(mLivePointBean!!.teacherName)) {
                        mTeacherName = mLivePointBean!!.teacherName
                    } else {
                        val liveTeacherName = SpUtils.getLiveTeacherName()
                        mTeacherName = liveTeacherName
                    }
                    mRoomId = mLivePointBean!!.videourl.trim { it <= ' ' }
                    // Start time is kept only for the purchase-check launch; the one-second timer
                    // uses it to close unpurchased sessions near the start.
                    if (mIsPanDuanBuy) {
                        if (mLivePointBean!!.liveStartTime != null && mLivePointBean!!.liveStartTime != "") {
                            liveStartTime = mLivePointBean!!.liveStartTime
                        }
                    }
                    mIsBook = intent.getBooleanExtra("isBook", false)
                }
                // Booked lessons need the stored watch time, so it is fetched now for
                // refreshRemainTime on destroy.
                if (mIsBook) {
                    getCourseDetails(mLivePointBean!!)
                }
                // Asks for a lottery already running in this section using the empty-id query
                // mode.
                getLuckyDrawInfo("", mLivePointBean?.courseId.toString(), mLivePointBean?.parentId.toString(), mLivePointBean?.id.toString())
            }
        }
        mIsPlay = true
        getPlaySign()
        getLiveJiangyi(mLivePointBean)
    }

    private fun refreshRemainTime() {
        // Caps the reported time at the lesson's watchTime; with no bean the cap is Int.MAX_VALUE.
        // With watchTime 600 and mPlayTime 750 the value sent is 600.
        val watchTime = mLivePointBean?.watchTime ?: Int.MAX_VALUE
        if (mPlayTime >= watchTime) {
            setBookRemainTime(watchTime)
        } else {
            setBookRemainTime(mPlayTime)
        }
    }

    /**
     * Starts the request from a worker thread; errors raised while building it are caught and
     * printed.
     */
    private fun setBookRemainTime(playTime: Int) {
        ThreadUtils.runOnSubThread(Runnable {
            try {
                getSimplePostRequest(Address.SET_BOOK_REMAIN_TIME, "userId", SpUtils.getUserId(), "kpointId", mLivePointBean?.id, "watchTime", playTime)
                    .execute(object : SimpleJsonCallback<PublicBean<Any?>, LivePlayActivity>(this) {
                        override fun onResult(result: PublicBean<Any?>) {}
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Builds the sign request as JSON in packageParams with the room id and the user as a student.
     * A blank avatar is sent as a single space. A successful reply's entity becomes bjyToken and
     * is used at once to enter the room.
     */
    private fun getPlaySign() {
        val plySignBean = LivePlaySignBean()
        plySignBean.room_id = mRoomId
        plySignBean.user_name = SpUtils.getNickName()
        plySignBean.user_role = LPConstants.LPUserType.Student.type.toString()
        plySignBean.user_number = SpUtils.getUserId().toString()
        if (TextUtils.isEmpty(SpUtils.getUserHead().toString()) || SpUtils.getUserHead().toString() == "") {
            plySignBean.user_avatar = " "
        } else {
            plySignBean.user_avatar = SpUtils.getUserHead().toString()
        }
        val gson = Gson()
        val json = gson.toJson(plySignBean)
        OkGo.get<LivePlayDataBean>(Address.URL_LIVE_PLAY_SIGN)
            .tag(delegate)
            .params("packageParams", json)
            .execute(object : NetCallBacks<LivePlayDataBean>() {
                override fun onError(response: Response<LivePlayDataBean>) {
                    super.onError(response)
                    ToastUtils.showToast("失败了")
                }

                override fun onResult(livePlayDataBean: LivePlayDataBean) {
                    if (livePlayDataBean.success) {
                        bjyToken = livePlayDataBean.entity
                        enterRoom(bjyToken)
                    }
                }
            })
    }

    /**
     * mRoomId must be a numeric string, because it is converted with toLong; the user joins as a
     * student.
     */
    private fun enterRoom(token: String) {
        progressDialog = null
        initRemoteVideoParams()
        val userModel = LPUserModel()
        userModel.userId = SpUtils.getUserId().toString()
        userModel.name = SpUtils.getNickName()
        userModel.number = SpUtils.getUserId().toString()
        userModel.type = LPConstants.LPUserType.Student
        if (TextUtils.isEmpty(SpUtils.getUserHead().toString()) || SpUtils.getUserHead().toString() == "") {
            userModel.avatar = " "
        } else {
            userModel.avatar = SpUtils.getUserHead().toString()
        }

        val livePlayBean = LPSignEnterRoomModel(mRoomId!!.toLong(), userModel, token)
        liveRoom = LiveSDK.enterRoom(applicationContext, livePlayBean, object : LPRoomStatusListener {
            override fun onLaunchSteps(curStep: Int, totalSteps: Int) {
                Log.i("init steps", "step:$curStep/$totalSteps")
                // Every launch step shows the loading tip again, and success or failure ends it.
                showTip(TipType.LOADING, CommonUtils.getStrRes(R.string.tip_loading))
            }

            // A launch error shows its message and code and closes the screen.
            override fun onLaunchError(lpError: LPError) {
                endLoading()
                Log.e("error", lpError.code.toString() + " " + lpError.message)
                Toast.makeText(this@LivePlayActivity, lpError.message + lpError.code, Toast.LENGTH_SHORT).show()
                finish()
            }

            override fun onLaunchSuccess(liveRoom: LiveRoom) {
                endLoading()
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
                // The UI is built before RTC starts, so the handler's callbacks find dvLive and
                // the chat container ready.
                onInitSuccess(liveRoom)
                doAiRobot()
                val value = liveRoom.hasStudentRaise()
                // The room's student-raise setting turns on the co-host controls and their audio
                // and video options together.
                changeRtcLianmai(value, value, value)
                val handler = DWLiveCoreHandler.getInstance()
                handler.initRtc(liveRoom, this@LivePlayActivity)
                handler.setDwLiveRTCListener(this@LivePlayActivity)
            }

            override fun onLivingError(lpError: LPError?) {
                // A login conflict quits the room before showing the conflict dialog; error code
                // -1002 only shows a toast.
                if (lpError!!.message == "login conflict") {
                    //踢人了
                    if (liveRoom != null) {
                        liveRoom!!.quitRoom()
                    }
                    showLoginConflict()
                } else if (lpError.code == -1002) {
                    ToastUtils.showToast("当前为数据流量播放")
                }
            }

            override fun onQuitRoom() {}
        })
    }

    /**
     * Mounts the PPT view as dvLive's main content, then chat, room subscriptions and the
     * one-second timer, and finally a black placeholder for the teacher's closed camera.
     */
    private fun onInitSuccess(room: LiveRoom) {

        pptView = PPTView(this)
        pptView.setFlingEnable(true)
        pptView.addLifecycle(lifecycle) //添加生命周期监听
        pptView.attachLiveRoom(room)
        pptView.setPPTStatusListener(object : SimplePPTStatusListener() {
            override fun onPPTViewAttached() {
                pptView.setPPTTurnPagesAuth(true)
            }
        })

        pptView.hidePageView()
        // A tap on the slides toggles the control bar and sets the lanjie intercept to match.
        pptView.setOnViewTapListener { view, x, y ->
            //单击切换控制视图的显示
            binding.dvLive.mIsControlShow = !binding.dvLive.mIsControlShow
            if (binding.dvLive.mIsControlShow) {
                binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(true)
            } else {
                binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(false)
            }
        }

        binding.dvLive.mContentView = pptView
        // First access here creates the laser layer, after pptView exists, and ties its observer
        // to the activity lifecycle.
        laserShapeLayer.addObserver(lifecycle)
        binding.dvLive.mIsControlShow = true

        // chatVM is set before subscribe, which dereferences it with !!.
        chatVM = room.getChatVM()
        mAllChatFragment.setChatVM(chatVM)

        //房间事件监听
        subscribe()

        startTimerTask()

        //添加关闭视频占位
        val iv_video_close = ImageView(this)
        iv_video_close.background = baseContext.getDrawable(R.color.black)
        iv_video_close.scaleType = ImageView.ScaleType.CENTER
        // The cover URL is usually still empty at this point, giving the default head image; later
        // user updates load the cover through showVideoClose.
        if (videoCloseBgUrl != null) {
            if (videoCloseBgUrl!!.length > 0) {
                Glide.with(this)
                    .load(this.videoCloseBgUrl)
                    .into(iv_video_close)
            } else {
                iv_video_close.setImageResource(R.mipmap.user_head)
            }
        } else {
            iv_video_close.setImageResource(R.mipmap.user_head)
        }

        // Mode 1 puts the placeholder in the side video slot; any other mode replaces the slides
        // as main content with playMode 2, so a tap on it toggles the controls.
        if (mode == 1) {
            binding.dvLive.mVideoView = iv_video_close
        } else {
            binding.dvLive.playMode = (2)
            binding.dvLive.mContentView = iv_video_close
            binding.dvLive.mIsVideoShow = false
            iv_video_close.setOnClickListener {
                binding.dvLive.mIsControlShow = !binding.dvLive.mIsControlShow
                if (binding.dvLive.mIsControlShow) {
                    binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(true)
                } else {
                    binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(false)
                }
            }
        }
    }

    /**
     * Connects the room's streams to the UI on the main thread; each disposable except the history
     * one goes into compositeDisposable, which onDestroy clears.
     */
    private fun subscribe() {
        // 获取直播player对象
        vpLivePlayer = liveRoom!!.player
        // 监听上课
        compositeDisposable.add(
            liveRoom!!.observableOfClassStart
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { integer ->
                    ToastUtils.showToast("上课了")
                    // The class-start event only dismisses the progress dialog for student users.
                    if (liveRoom!!.currentUser.type == LPConstants.LPUserType.Student) {
                        progressDialog?.dismiss()
                    }
                }
        )
        // 监听下课
        compositeDisposable.add(
            liveRoom!!.observableOfClassEnd
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { integer ->
                    if (liveRoom!!.currentUser.type == LPConstants.LPUserType.Student) {
                        // At class end students see the ended dialog and can stay; any other user
                        // type closes the screen.
                        showStopDialog()
                    } else {
                        finish()
                    }
                }
        )
        // 监听有人进入教室
        compositeDisposable.add(
            liveRoom!!.onlineUserVM.observableOfUserIn
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { userModel -> }
        )
        // 监听有人离开教室
        compositeDisposable.add(
            liveRoom!!.onlineUserVM.observableOfUserOut
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { userId -> }
        )
        // 监听异地登录
        compositeDisposable.add(
            liveRoom!!.observableOfLoginConflict
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { iLoginConflictModel ->
                    iLoginConflictModel.conflictEndType.type
                    showLoginConflict()
                }
        )

        // The first non-empty history batch is turned into chat entries, with visitor, teacher and
        // assistant messages copied into a separate teacher list. The subscription then disposes
        // itself, so later notifications cannot replace the list that receive events keep
        // extending.
        disposeOfNotifyDataChange = chatVM!!.observableOfNotifyDataChange
            .observeOn(AndroidSchedulers.mainThread()).subscribe { messageModels ->
                if (messageModels != null && !messageModels.isEmpty()) {
                    val teacherChatList = ArrayList<ChatEntity>()
                    val chatEntityList = ArrayList<ChatEntity>()
                    for (model in messageModels) {
                        val chatEntity = ChatEntity()
                        chatEntity.mMsg = model!!.content
                        chatEntity.mUserName = model.from.name
                        chatEntity.mUserRole = model.from.type.toString()
                        chatEntityList.add(chatEntity)
                        val type = model.from.type
                        if (type == LPConstants.LPUserType.Visitor || type == LPConstants.LPUserType.Teacher || type == LPConstants.LPUserType.Assistant) {
                            teacherChatList.add(chatEntity)
                        }
                    }
                    mAllChatFragment.setData(chatEntityList)
                    mAllChatFragment.setTeacherData(teacherChatList)
                    if (disposeOfNotifyDataChange != null) disposeOfNotifyDataChange!!.dispose()
                }
            }
        // 监听接收消息
        compositeDisposable.add(
            chatVM!!.observableOfReceiveMessage
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { model ->
                    val chatEntity = ChatEntity()
                    // Each new message is appended, and staff messages are also added to the
                    // teacher tab, using the same role test as the history batch.
                    chatEntity.mMsg = model?.content
                    chatEntity.mUserName = model!!.from.name
                    chatEntity.mUserRole = model.from.type.toString()
                    chatEntity.url = model.url
                    mAllChatFragment.addData(chatEntity)
                    val type = model.from.type
                    if (type == LPConstants.LPUserType.Visitor || type == LPConstants.LPUserType.Teacher || type == LPConstants.LPUserType.Assistant) {
                        mAllChatFragment.addTeacherData(chatEntity)
                    }
                }
        )
        // 监听用户信息变更
        compositeDisposable.add(
            liveRoom!!.onlineUserVM.observableOfUserUpdate
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { user ->
                    videoCloseBgUrl = user.cameraCover
                    // A user update stores the camera cover and loads it into dvLive's cover view.
                    showVideoClose(true)
                }
        )

        // 直播间广播
        compositeDisposable.add(
            liveRoom!!.observableOfBroadcast.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<LPKVModel> {
                // Broadcast values are JSON text. Only the lottery, recommend and
                // planSubTaskHomework keys parse them, and each hands the extracted id to its own
                // loader.
                override fun accept(lpkvModel: LPKVModel?) {
                    // The value is parsed as a JSON object on first use, so only the keys below
                    // that read it need a JSON object; JSONObject throws for any other value.
                    val jsonObject by lazy { JSONObject(lpkvModel?.value.toString()) }
                    Log.e("抽奖", lpkvModel?.value.toString())
                    if (lpkvModel?.key == "lottery") {
                        //查询抽奖数据
                        haveAddress = false
                        // The lottery id goes to getLuckyDrawInfo in single-record mode, so
                        // course, chapter and section are left empty.
                        val lotteryId = jsonObject["lotteryId"]
                        getLuckyDrawInfo(lotteryId.toString(), "", "", "")
                    } else if (lpkvModel?.key == "recommend") {
                        //推广课程
                        val recommendData = jsonObject["recommend"]
                        getRecommendInfoList(recommendData.toString())
                    } else if (lpkvModel?.key == "planSubTaskHomework") {
                        //学生端收到直播间---计划广播 进入计划
                        val planId = jsonObject["packageId"]
                        // The package id is stored before the sub task is fetched, because
                        // getPlanSubTaskHomeworkById reads it back from storage.
                        val subPlanId = jsonObject["planSubTaskHomeworkId"]
                        SpUtils.putFkPackage(planId.toString())
                        getPlanSubTaskHomeworkById(subPlanId.toString())
                    }
                    Log.e("监听广播", "${lpkvModel?.key} value ${lpkvModel!!.value}")
                }
            })
        )

        // Joining after class has ended, or before it has started, shows the ended dialog at once.
        if (!liveRoom!!.isClassStarted) {
            showStopDialog()
        }
        // Each expression is reachable by three bracketed tokens, its name, key and English name,
        // all mapped to the same URL.
        expressions = HashMap()
        for (model in chatVM!!.expressions) {
            expressions?.put("[" + model.name + "]", model.url)
            expressions?.put("[" + model.key + "]", model.url)
            expressions?.put("[" + model.nameEn + "]", model.url)
        }
        mAllChatFragment.setExpressionsFrag(expressions!!)
    }

    /**
     * The dialog is built once and reused, and cannot be cancelled with back. Its button logs the
     * user out and unwinds the activity stack to the home screen.
     */
    private fun showLoginConflict() {
        if (dialog == null) {
            dialog = BaseTipDialog(this, 1)
            dialog?.setCancelable(false)
            dialog?.setTitle("温馨提示")
            dialog?.setGoTxt("知道了")
            dialog?.setCon("系统检测到您的账号已在其他设备登录,此设备将停止播放")
            dialog?.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
                override fun go() {
                    CommonUtils.logout(this@LivePlayActivity)
                    ActivityStack.getInstance().finishToActivityYouhua(HomeActivity::class.java, false)
                }

                override fun cancel() {
                    dialog?.dismiss()
                }
            })
        }
        dialog?.show()
    }

    /**
     * Only true does anything: dvLive's cover view is fetched, and the cover image is loaded into
     * it when that view exists.
     */
    private fun showVideoClose(is_display: Boolean) {
        if (is_display) {
            val close_view = binding.dvLive.mVideoViewCover(true)
            if (close_view != null) {
                Glide.with(this)
                    .load(videoCloseBgUrl)
                    .into(close_view)
            }
        }
    }

    private fun initRemoteVideoParams() {
        layoutParams = ViewGroup.LayoutParams((-1 * 1.3333334f).toInt(), -1)
    }

    /**
     * Returns the first child of vvLive that is an LPVideoView tagged with mediaId, or null.
     */
    private fun getRemoteVideoView(mediaId: String): LPVideoView? {
        val count = binding.dvLive.binding.vvLive.childCount
        for (i in 0 until count) {
            val child = binding.dvLive.binding.vvLive.getChildAt(i)
            if (child is LPVideoView && child.tag == mediaId) {
                return child
            }
        }
        return null
    }

    /**
     * New remote views render through a SurfaceView and fill their bounds.
     */
    private fun createRemoteVideoView(): LPVideoView {
        val videoView = LPVideoView(this)
        videoView.setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW)
        videoView.aspectRatio = LPConstants.LPAspectRatio.Fill
        return videoView
    }

    /**
     * Schedules a tick every 1000 ms with no initial delay, replacing any earlier task. Each tick
     * waits for the player, then runs the purchase check and background handling on the UI thread.
     */
    private fun startTimerTask() {
        try {
            mReplayTimerTask?.cancel()
            mReplayTimerTask = object : TimerTask() {
                override fun run() {
                    if (vpLivePlayer == null) return
                    ThreadUtils.runOnUIThread(Runnable {
                        // Runs only for unpurchased course sessions opened with the purchase check
                        // and a known start time.
                        if (!mIsTask && mIsPanDuanBuy && !mIsBuy && liveStartTime.isNotEmpty()) {
                            //系统时间
                            val sdf = SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.CHINA)
                            // liveStartTime is parsed with two-digit years, so the stored value
                            // must match yy-MM-dd HH:mm:ss.
                            val nowTime = System.currentTimeMillis()
                            val time = sdf.parse(liveStartTime)!!.time
                            // When now is within thirty minutes of the start, a booking tip opens,
                            // dismissing it finishes the screen, and both the task and the timer
                            // are cancelled so it opens only once.
                            if (CommonUtils.isWithin30Minutes(nowTime, time)) {
                                //停止定时器 显示弹窗 关闭页面
                                val customBookCourseTipDialog = CustomBookCourseTipDialog(this@LivePlayActivity)
                                customBookCourseTipDialog.setOnBtnClickListener(LivePlayBookTipClickListener(customBookCourseTipDialog, this@LivePlayActivity))
                                customBookCourseTipDialog.setOnDismissListener { dialog ->
                                    SpUtils.putLiveTeacherName("")
                                    finish()
                                }
                                customBookCourseTipDialog.show()
                                //关闭定时器
                                mReplayTimerTask?.cancel()
                                // Cancelling mReplayTimer ends all its scheduled tasks; a
                                // cancelled timer rejects new schedules, so startTimerTask cannot
                                // run again after this.
                                mReplayTimer.cancel()
                            }
                        }

                        // On the change to background, playback pauses unless background play is
                        // on; with background play and the overlay permission, the content moves
                        // to a floating window. Clearing the flag limits this to once per change.
                        if (isAppOnForeground && !appOnForeground()) {
                            if (!binding.dvLive.isBackgroundPlay()) {
                                bjyVideoPlayer?.pause()
                            } else if (isHasAlertWindow() && binding.dvLive.getContentView() != null) {
                                showFloatingWindowView(binding.dvLive.getContentView()!!)
                                moveTaskToBack(true)
                            }
                            isAppOnForeground = false
                        }
                    })
                }
            }
            mReplayTimer.schedule(mReplayTimerTask!!, 0L, 1000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every 5000 ms decides which entry to show from isHasLiwu and isHasDati. With both set it
     * alternates: lottery hidden means status 3 shows the lottery and hides the quiz, and the next
     * tick (status 4) does the reverse. With neither set the task hides everything and cancels
     * itself.
     */
    private fun startTimerTaskForLiwuDatiAnima() {
        mLiwuDatiAnimaTimerTask?.cancel()
        mLiwuDatiAnimaTimerTask = object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUIThread(Runnable {
                    val isLandscape = ScreenPixelTool.isLandscape(this@LivePlayActivity)
                    if (isHasLiwu && !isHasDati) {
                        if (binding.linLuckydraw.getVisibility() == View.GONE) {
                            animaStatus = 1
                            binding.linLuckydraw.startAnimation(if (isLandscape) inAnimaLan else inAnima)
                            binding.linLuckydraw.setVisibility(View.VISIBLE)
                        }
                        binding.linDati.setVisibility(View.GONE)
                        binding.datiFrame.setVisibility(View.GONE)
                    }
                    if (!isHasLiwu && isHasDati) {
                        if (binding.linDati.getVisibility() == View.GONE) {
                            animaStatus = 2
                            binding.linDati.startAnimation(if (isLandscape) inAnimaLan else inAnima)
                            binding.linDati.setVisibility(View.VISIBLE)
                        }
                        binding.linLuckydraw.setVisibility(View.GONE)
                        // Tags 3, 4 and 6 keep the lottery card open, so a winner can still act on
                        // the result after the entry is hidden.
                        if (binding.tvLuckyGiftGo.tag != "4"
                            && binding.tvLuckyGiftGo.tag != "6" && binding.tvLuckyGiftGo.tag != "3"
                        ) {
                            binding.luckyRela.setVisibility(View.GONE)
                        }
                    }
                    if (isHasLiwu && isHasDati) {
                        if (binding.linLuckydraw.getVisibility() == View.GONE) {
                            animaStatus = 3
                            binding.linLuckydraw.startAnimation(if (isLandscape) inAnimaLan else inAnima)
                            binding.linLuckydraw.setVisibility(View.VISIBLE)
                            binding.linDati.startAnimation(if (isLandscape) outAnimaLan else outAnima)
                            binding.linDati.setVisibility(View.GONE)
                        } else {
                            animaStatus = 4
                            binding.linDati.startAnimation(if (isLandscape) inAnimaLan else inAnima)
                            binding.linDati.setVisibility(View.VISIBLE)
                            binding.linLuckydraw.startAnimation(if (isLandscape) outAnimaLan else outAnima)
                            binding.linLuckydraw.setVisibility(View.GONE)
                        }
                    }
                    if (!isHasLiwu && !isHasDati) {
                        animaStatus = -1
                        binding.linLuckydraw.setVisibility(View.GONE)
                        binding.linDati.setVisibility(View.GONE)
                        if (binding.tvLuckyGiftGo.tag != "4" && binding.tvLuckyGiftGo.tag != "6" && binding.tvLuckyGiftGo.tag != "3") {
                            binding.luckyRela.setVisibility(View.GONE)
                        }
                        binding.datiFrame.setVisibility(View.GONE)
                        mLiwuDatiAnimaTimerTask?.cancel()
                    }
                })
            }
        }
        mLiwuDatiAnimaTimer.schedule(mLiwuDatiAnimaTimerTask!!, 0L, 5000L)
    }

    /**
     * Rotation refits both panels, closes the recommendation frame, and moves the floating button
     * to the left edge in landscape and the right edge in portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshDatiAnfLuckyView()
        binding.recommendFrame.visibility = View.GONE
        if (ScreenPixelTool.isLandscape(this)) {
            val params = binding.luckyAndDatiP.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            binding.luckyAndDatiP.layoutParams = params
        } else {
            val params = binding.luckyAndDatiP.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            binding.luckyAndDatiP.layoutParams = params
        }
    }

    // 根据横竖屏摆放答题框和抽奖框
    private fun refreshDatiAnfLuckyView() {
        // A landscape phone at 2340 x 1080 gets a quiz frame 936 x 1080 on the right and a lottery
        // frame of the same width; portrait at 1080 x 2340 gets a 1080 x 1404 quiz frame at the
        // bottom and a full-width lottery frame 1170 high.
        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels
        val datiParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val luckyParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (ScreenPixelTool.isLandscape(this)) {
            if (ScreenPixelTool.isPad(this)) {
                if (widthPixels > heightPixels) {
                    datiParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    datiParams.width = (widthPixels * 0.4).toInt()
                    datiParams.height = heightPixels
                    luckyParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
                    luckyParams.width = datiParams.width
                    luckyParams.height = heightPixels
                } else {
                    datiParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    datiParams.width = (widthPixels * 0.4).toInt()
                    datiParams.height = heightPixels
                    luckyParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
                    // On a landscape tablet whose metrics report height above width, the lottery
                    // frame width is taken from 0.6 of the height.
                    luckyParams.width = (heightPixels * 0.6).toInt()
                    luckyParams.height = heightPixels
                }
            } else {
                datiParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                datiParams.width = (widthPixels * 0.4).toInt()
                datiParams.height = heightPixels
                luckyParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
                luckyParams.width = datiParams.width
                luckyParams.height = heightPixels
            }
        } else {
            datiParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            datiParams.width = widthPixels
            datiParams.height = (0.6 * heightPixels).toInt()
            luckyParams.gravity = Gravity.BOTTOM
            luckyParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            luckyParams.height = (heightPixels * 0.5).toInt()
        }
        val params = binding.luckyAndDatiP.layoutParams as RelativeLayout.LayoutParams
        // Every refit puts the floating button back at one third of the screen height, which
        // undoes any earlier drag.
        params.topMargin = heightPixels / 3
        binding.luckyAndDatiP.layoutParams = params
        // The quiz frame is resized only while a quiz is active; the lottery frame is always
        // resized.
        if (isHasDati) {
            binding.datiFrame.layoutParams = datiParams
        }
        binding.luckyFrame.layoutParams = luckyParams
    }

    /**
     * Course sessions send a watch record each time the screen pauses; task sessions resubmit the
     * completion once its record id is known.
     */
    override fun onPause() {
        super.onPause()
        if (!mIsTask) {
            if (mLivePointBean != null) {
                getSimplePostRequest(
                    Address.ADD_VIDEO_RECORD,
                    "courseId", mLivePointBean!!.courseId,
                    "liveId", mLivePointBean!!.id,
                    "userId", SpUtils.getUserId(), "time", 1,
                    "allTime", 1
                )
                    .execute(object : NetCallBacks<PublicBean<Any?>>() {
                        override fun onResult(result: PublicBean<Any?>) {}
                    })
            }
        } else {
            if (!TextUtils.isEmpty(mTaskId)) {
                submitTask(SpUtils.getFkClockCourseId(), SpUtils.getFkClockSubtaskListId(), SpUtils.getFkClockTaskListId(), mTaskId)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the floating window removes it and clears hasBind, so the next
        // background change can open it again.
        if (hasBind) {
            dismissFloatingWindowView()
            hasBind = false
        }
        closeAlertWindowClick
    }

    /**
     * Returning through goInNewIntent puts the saved play view back into dvLive before the
     * floating window flag is cleared.
     */
    override fun onNewIntent(intent: Intent) {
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
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings the running instance forward, so it gets onNewIntent
     * instead of a second screen being created.
     */
    override fun goInNewIntent() {
        val intent = Intent(this@LivePlayActivity, LivePlayActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    override fun handleTeacherMediaPublish(mediaModel: IMediaModel) {}
    override fun loginPlayer() {}
    override fun startPlay() {}
    /**
     * Cancelable; its button finishes the screen, which only closes an open quiz first.
     */
    private fun showStopDialog() {
        val dialog = BaseTipDialog(this, 1)
        dialog.setCancelable(true)
        dialog.show()
        dialog.setTitle("温馨提示")
        dialog.setGoTxt("知道了")
        dialog.setCon("直播已经结束")
        dialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
            override fun go() {
                finish()
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
    }

    /**
     * Shows the connection error code on a non-cancelable dialog whose button clears the stored
     * teacher name and closes the screen.
     */
    private fun showErrorDialog1(code: Int) {
        val dialog = BaseTipDialog(this, 1)
        dialog.setCancelable(false)
        dialog.show()
        dialog.setTitle("温馨提示")
        dialog.setGoTxt("知道了")
        dialog.setCancelTxt("取消")
        dialog.setCon("直播连接出错，请退出后重新连接\n+$code")
        dialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
            override fun go() {
                SpUtils.putLiveTeacherName("")
                finish()
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
    }

    /**
     * Stops the timers and subscriptions before quitting the room, so no callback touches views
     * after teardown. It then reports booked watch time, ends the laser layer and countdown
     * thread, hangs up any co-host session and unsubscribes the RTC handler.
     */
    override fun onDestroy() {
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        mReplayTimerTask?.cancel()
        compositeDisposable.clear()
        if (liveRoom != null) {
            liveRoom!!.quitRoom()
        }
        liveRoom = null
        // Booked course sessions report their watch time here, capped by refreshRemainTime.
        if (mIsBook && !mIsTask) {
            refreshRemainTime()
        }
        laserShapeLayer.onDestroy()
        stopThread = true
        if (DWLiveCoreHandler.getInstance().isRtcing) {
            vp_chat_container?.disConnectSpeak()
        }
        DWLiveCoreHandler.getInstance().unSub()
        if (dialog != null) {
            dialog!!.dismiss()
        }
        super.onDestroy()
    }

}
