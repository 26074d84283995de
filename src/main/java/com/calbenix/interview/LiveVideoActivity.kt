package com.calbenix.interview

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.example.screenpixellibrary.ScreenPixelTool
import com.example.screenpixellibrary.ScreenSpUtils
import com.imagepicker.util.PermissionUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.application.InterviewApplication
import com.calbenix.base.ActivityStack
import com.calbenix.base.BaseSupportActivity
import com.calbenix.fragment.ChatMsgFragmentOld
import com.calbenix.fragment.LiveJiangyiFragment
import com.calbenix.interview.databinding.ActivityLivePlayBinding
import com.calbenix.model.ClassPackageDetailsBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CourseLiveDateBean
import com.calbenix.model.CoursePlanSubTaskCorrectionList
import com.calbenix.model.LiveJiangyiBean
import com.calbenix.model.LuckyDrawListBean
import com.calbenix.net.NetCallBacks
import com.calbenix.net.SimpleStringCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.CourseCommentUtils
import com.calbenix.utils.DWLiveCoreHandler
import com.calbenix.utils.ThreadUtils
import com.calbenix.view.LiveChatActionView
import com.calbenix.view.MultiRTCVideoLayout
import com.calbenix.view.dialog.CustomLiveStateErrorDialog
import com.calbenix.view.dialog.CustomVideoFeedbackDialog
import com.calbenix.view.loading.CustomShareDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * 播放器基类，回放和直播共用的方法
 *
 */
abstract class LiveVideoActivity : BaseSupportActivity() {
    /**
     * Inflated in onCreate before anything else reads it; every helper below reaches its views
     * through it, so none of them may run before onCreate.
     */
    lateinit var binding: ActivityLivePlayBinding

    /**
     * Set in onCreate; while it is null, appOnForeground returns false and checkCurrentActivity
     * returns an empty string.
     */
    var activityManager: ActivityManager? = null
    var mClassInfoList: ArrayList<ClassPackageDetailsBean.ClassInfoListBean> = ArrayList()
    /**
     * Player used for replay seeking; the gesture code only pauses or seeks it when mIsLive is
     * false and mLocalPatch is empty.
     */
    var bjyVideoPlayer: IBJYVideoPlayer? = null
    var mIsLive = false
    /**
     * True while the floating window view is attached to the window manager;
     * showFloatingWindowView returns early while it is set.
     */
    protected var hasBind = false
    /**
     * Together with mIsHotWordShow and mChatInputHasFocus, this keeps resetPostDelayHideControl
     * from scheduling the ten second auto-hide.
     */
    var mIsCommentDialogShow = false
    var mIsHotWordShow = false
    var mInputIsShow = false
    var mIsPlan = false
    var mIsTask = false
    /**
     * Inflated once on the first floating window show and reused on every later show.
     */
    private var mShowView: View? = null
    private var videoLayout: FrameLayout? = null
    protected var mPlayView: View? = null
    private var mWindowManager: WindowManager? = null
    /**
     * Created once by getParamss and then changed by FloatViewMoveListener, so the floating window
     * reopens where it was last dragged.
     */
    private var mFloatParams: WindowManager.LayoutParams? = null
    /**
     * Request code for the overlay settings screen; onActivityResult does not compare it and
     * rechecks the permission after every result.
     */
    private val REQUEST_DIALOG_PERMISSION = 101
    protected var closeAlertWindowClick = false
    /**
     * Chat and action tab view; it is created in onCreate and moved between vpChatContainerParent
     * and the player in changeOrientation.
     */
    var vp_chat_container: LiveChatActionView? = null
    var mAllChatFragment: ChatMsgFragmentOld = ChatMsgFragmentOld()
    var mJiangyiFragment: LiveJiangyiFragment = LiveJiangyiFragment()

    //跳转课程内直播课后评论页的标识
    var mIsComeRecord = false

    var mIsVideoChangeClick = false

    // 是否完成任务
    var mIsTaskComplete = false

    // 是否有礼物， 是否有答题
    var isHasLiwu = false
    var isHasDati = false

    var mChatInputHasFocus = false

    var mJumpPlan = false

    var mCourseKpointTeacherList: ArrayList<CourseLiveDateBean.CourseKpointTeacherListBean>? = null
    var mLotteryMainRecordList: ArrayList<LuckyDrawListBean.LuckyDrawBean>? = null

    var isAppOnForeground = true
    /**
     * Last known RTC permission; requestPlayOrientation uses it to decide which RTC flags go to
     * the chat view after a rotation.
     */
    var localIsAllowRtc = false
    var mTeacherId = 0
    var mTeacherName = ""
    var mRecordsBean: CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean? = null

    var mClassPackageList: ArrayList<CourseLiveDateBean.ClassPageListBean>? = null
    var mCourseKpoint: CourseLiveDateBean.CourseFKpointsBean? = null
    // 是否全屏
    var mIsFullScreen = false
    var mLiwuDatiAnimaTimer = Timer()
    var mLiwuDatiAnimaTimerTask: TimerTask? = null
    var mReplayTimerTask: TimerTask? = null  // 视频回放时的计时任务
    var mode = 2

    // 本地视频路径
    var mLocalPatch: String? = null
    var mLoginSucceed = false

    /**
     * Drives the long-press speed counter; ACTION_MOVE clears all of its callbacks as soon as a
     * drag starts.
     */
    private val handler = Handler()
    private var counter = 0
    /**
     * Counts 100 ms steps while a finger is down on a replay. handler.post runs it first with
     * counter 1, and it then reposts itself; at counter 6, about 500 ms after the press, it shows
     * the speed overlay and hides the controls instead of reposting. ACTION_UP or a started drag
     * stops it earlier.
     */
    private val runnable = object : Runnable {
        override fun run() {
            counter++

            if (counter >= 6) {
                //长按一段时间后显示倍速
                binding.dvLive.mIsBeiSuShow = true
                binding.dvLive.mIsControlShow = false


            } else {
                handler.postDelayed(this, 100)
            }
        }
    }

    /**
     * 分享相关
     */

    private var mUMShareApi: UMShareAPI = UMShareAPI.get(InterviewApplication.sInstance)
    private var mUMShareListener: UMShareListener? = null
    private var mUMShareWeb: UMWeb? = null
    private var mUMShareText = ""

    /**
     * 监控直播间状态
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Shown by the two minute live state poll; it is kept separate from
     * mLiveStateErrorDialogForError, which showErrorDialog uses.
     */
    private var mLiveStateErrorDialog: CustomLiveStateErrorDialog? = null
    private var mLiveStateErrorDialogForError: CustomLiveStateErrorDialog? = null
    /**
     * 是否为横向滑动调节播放进度
     */
    private var mIsTouchVideo: Boolean? = null
    private var mAudioManager: AudioManager? = null
    private var mBatteryReceiver: BatteryReceiver? = null
    /**
     * Kept in step with the system music stream: it is read in initBaseData and rewritten by
     * parseAudioScroll before each setStreamVolume.
     */
    private var mCurrentVolume = 0
    //最大音量
    private var mMaxVolume: Int = 0

    //屏幕亮度
    private var mCurrentBrightness: Int = 0

    var mReplayTimer = Timer()    // 视频回放时的计时器
    /**
     * Seek target in player units, computed during a horizontal drag and applied on ACTION_UP.
     */
    var mCurrentPosition = 0L
    var mDuration: Long? = null

    // 触摸进行滚动时，存放上（下）次滚动距离的临时变量
    private var mTouchScrollCurrentPosition = 0F
    //进入时间，返回时用于判断是否弹出评论
    var mEnterTime = Date().time

    //是否处于滑动状态
    var mIsTouch = false
    /**
     * Local coordinates of the press and of the latest move; moves that stay within 8 px of the
     * press on both axes are ignored.
     */
    var moveX1 = 0f
    var moveY1 = 0f
    var moveX2 = 0f
    var moveY2 = 0f


    var misZi = false
    var mIsComplete = false
    var mIsPlay = false
    var mIsPrepared = false
    /**
     * Raw screen coordinates of the press, used for the drag threshold, the drag direction and the
     * choice of screen half.
     */
    private var mStartX = 0
    private var mStartY = 0
    var mHideControlHandler: Handler = Handler()
    /**
     * Hides the controls; postDelayHideControl posts it with a ten second delay, and
     * changeControlVisible and resetPostDelayHideControl cancel it.
     */
    var mHideControlRunnable: Runnable = Runnable {
        binding.dvLive.mIsControlShow = false
    }


    /**
     * Subclass hooks. onCreate calls initView, then initData with all arguments null, and later
     * launches startPlay; goInNewIntent runs when the floating window is tapped, and
     * commentAndExit runs when back is pressed after five minutes on an uncommented chapter.
     */
    abstract fun initView()
    abstract fun initData(
        container: String?, mCourseDetailBean: CourseDetailsBean?, kpoint: CourseDetailsBean.FKpointsBean.ChildKpointsBean?, index: Int?, bean: CourseLiveDateBean?,
        isAddAiTab: Boolean?
    )
    abstract fun startPlay()
    abstract fun loginPlayer()
    abstract fun goInNewIntent()
    abstract fun commentAndExit()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("LivePlayActivity", "onCreate")
        // Tablets keep whatever orientation the device reports, while other devices start locked
        // to portrait.
        requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityLivePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The screen stays on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // The chat view is created in code rather than inflated, so it can be moved between
        // vpChatContainerParent and the player layout when the orientation changes.
        vp_chat_container = LiveChatActionView(this).apply {
            id = R.id.live_chat_and_action_viewpage
        }

        binding.vpChatContainerParent.addView(vp_chat_container)

        // The order matters: subclass views and data come first, then the touch listeners in
        // initBaseView, then the first hide timer.
        initView()
        initData(null, null, null, null, null, null)
        setLiveState()
        initBaseView()
        postDelayHideControl()
        // Dispatchers.Main is not immediate, so startPlay runs after onCreate has returned and the
        // layout is in place.
        GlobalScope.launch(Dispatchers.Main) {
            startPlay()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runtime permission results are also forwarded to the chat view so it can handle their
        // outcome.
        vp_chat_container?.onResultPermission(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs for every activity result, not only the overlay permission request, so the
        // player rechecks the floating window permission after any returning screen.
        binding.dvLive.checkAlertWindowPermission()
    }

    private fun setLiveState() {
        ThreadUtils.runOnSubThread {
        }
    }

    private fun beginLiveStateCheck() {
        // With Long.MAX_VALUE as its length this CountDownTimer does not realistically finish, so
        // it works as a repeating two minute poll until it is cancelled.
        mCountDownTimer =
            object : CountDownTimer(Long.MAX_VALUE, 2 * 60 * 1000) {
                override fun onTick(l: Long) {
                    // The state check runs off the main thread, and only the dialog work is posted
                    // back to the UI thread.
                    ThreadUtils.runOnSubThread {
                        try {
                            val isOK: Boolean = CommonUtils.getCurrentLiveState()
                            if (!isOK) {
                                ThreadUtils.runOnUIThread {
                                    // The dialog is created once; later failing ticks only show it
                                    // again if it has been dismissed.
                                    if (mLiveStateErrorDialog == null) {
                                        mLiveStateErrorDialog =
                                            CustomLiveStateErrorDialog(this@LiveVideoActivity)
                                        // Confirming stops the polling, logs the user out and
                                        // unwinds the activity stack to HomeActivity.
                                        mLiveStateErrorDialog?.setOnBtnClickListener {
                                            mCountDownTimer?.cancel()
                                            mLiveStateErrorDialog?.dismiss()
                                            CommonUtils.logout(this@LiveVideoActivity)
                                            ActivityStack.getInstance()
                                                .finishToActivityYouhua(HomeActivity::class.java, false)
                                        }
                                    }
                                    if (mLiveStateErrorDialog?.isShowing == false) {
                                        mLiveStateErrorDialog?.show()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A failed check is only logged, and the next tick tries again.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFinish() {
                    mCountDownTimer?.cancel()
                }
            }.start()
    }

    fun showErrorDialog(text: String) {
        // One dialog is kept for error messages. Each call replaces its text and shows it only if
        // it is hidden, so repeated errors leave the latest message in a single dialog.
        if (mLiveStateErrorDialogForError == null) {
            mLiveStateErrorDialogForError = CustomLiveStateErrorDialog(this@LiveVideoActivity)
            mLiveStateErrorDialogForError?.setOnBtnClickListener() {
                mLiveStateErrorDialogForError?.dismiss()
            }
        }
        mLiveStateErrorDialogForError!!.setContentText(text)
        if (!mLiveStateErrorDialogForError!!.isShowing) {
            mLiveStateErrorDialogForError!!.show()
        }
    }


    private fun initBaseView() {
        // 初始化监听
        initPlayView()

    }

    // 直播界面：一开始的数据初始化
    fun initBaseData(isAddJiangyi: Boolean, jiangyiUrl: String) {
        // Resets the entry time from which onBackPressed measures its five minute comment
        // threshold.
        mEnterTime = Date().time
        //注册电池变化广播
        registerBatteryReceiver()
        /**
         * 初始化音量大小
         */
        mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager?
        if (mAudioManager != null) {
            mMaxVolume = mAudioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)// 获取最大音量
            mCurrentVolume = mAudioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)      // 获取当前值
        }
        // Brightness starts from the system setting, or 0 if that cannot be read. The player
        // receives 255 as the brightness maximum and the stream maximum for volume.
        mCurrentBrightness = getSystemBrightness()
        binding.dvLive.initYinLight(255, mCurrentBrightness, mMaxVolume, mCurrentVolume)
        // The tabs are rebuilt from scratch on each call: chat first, then the handout tab when a
        // URL was found, and only after that initShow with the fragment manager.
        vp_chat_container?.clearTabAndViewAllChat()
        vp_chat_container?.addTabAndViewAllChat("互动", mAllChatFragment)
        if (mCourseKpoint?.lotterySet?.equals("1") == true) {
        }
        if(isAddJiangyi && jiangyiUrl.isNotEmpty()){
            addJiangyiTab(jiangyiUrl)
        }
        vp_chat_container?.initShow(supportFragmentManager)
    }

    /**
     * 获取讲义链接
     */
    fun getLiveJiangyi(mLivePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean?) {
        // Every path ends in exactly one initBaseData call. The handout tab is added only when the
        // server reports success and returns a courseware string that starts with http; a null
        // point, an unsuccessful response or a network error all fall back to no handout.
        if (mLivePointBean != null) {
            val kpointId = mLivePointBean.id
            // The request is tagged with delegate, so OkGo can cancel it by that tag together with
            // the screen's other requests.
            OkGo.get<LiveJiangyiBean>(Address.URL_GEP_JIANGYI_LIVE)
                .tag(delegate)
                .params("kpointId", mLivePointBean.id)
                .params("userId", SpUtils.getUserId())
                .execute(object : NetCallBacks<LiveJiangyiBean>() {
                    override fun onResult(response: LiveJiangyiBean) {
                        if (response.success) {
                            //直播课可能没有讲义
                            val courseware = response.entity?.courseware
                            if (courseware?.isNotEmpty() == true && courseware.startsWith("http")) {
                                initBaseData(true, courseware)
                            } else {
                                initBaseData(false, "")
                            }
                        } else {
                            initBaseData(false, "")
                        }
                    }

                    override fun onError(response: Response<LiveJiangyiBean>) {
                        super.onError(response)
                        initBaseData(false, "")
                    }
                })
        } else {
            initBaseData(false, "")
        }
    }

    /**
     * 同步连麦状态到聊天区
     */
    fun changeRtcLianmai(isAllowRtc: Boolean, isMultiRtc: Boolean, isVideoRtc: Boolean) {
        // Besides the three RTC flags, the chat view also receives the current fullscreen flag.
        vp_chat_container?.changeRtcLianmaiView(isAllowRtc, isMultiRtc, isVideoRtc, mIsFullScreen)
    }


    /**
     * 获取当前系统的亮度
     */
    private fun getSystemBrightness(): Int {
        // Reads SCREEN_BRIGHTNESS on the system 0 to 255 scale and returns 0 when the setting
        // cannot be read.
        return try {
            Settings.System.getInt(
                contentResolver,
                android.provider.Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 判断程序是否在前台运行
     */
    fun appOnForeground(): Boolean {
        // Returns false when activityManager is unset or the process list is null. Otherwise it
        // returns true only if a process named after this package is in the foreground importance
        // class.
        val appProcesses = activityManager?.runningAppProcesses ?: return false
        val packageName = packageName
        for (appProcess in appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName == packageName
                && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                return true
            }
        }
        return false
    }

    fun checkCurrentActivity(): String {
        try {
            // On recent platform releases getRunningTasks only reports the caller's own tasks. Any
            // exception, including one from a null top activity, ends in the empty-string result.
            val runningTaskInfo = activityManager?.getRunningTasks(1)
            if (runningTaskInfo != null && !runningTaskInfo.isEmpty()) {
                val cn = runningTaskInfo[0].topActivity
                Log.e("topActivity", "topActivity" + cn.toString())
                return cn!!.className    // 完整类名
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * 调节当前屏幕的亮度
     */
    private fun changeBrightness(i: Int) {
        // Only this window's brightness changes, not the system setting. Example: 128 gives 128 /
        // 255 ≈ 0.50. A value of -1 hands control back to the system, and any other value at or
        // below zero gives 0.
        val window: Window = window
        val localLayoutParams: WindowManager.LayoutParams = window.attributes
        if (i == -1) {
            //-1 表示跟随系统亮度
            localLayoutParams.screenBrightness = -1F
        } else if (i <= 0) {
            localLayoutParams.screenBrightness = 0F
        } else {
            //亮度取值 0~255，换算为 0~1
            localLayoutParams.screenBrightness = i / 255F
        }
        window.setAttributes(localLayoutParams)
    }


    override fun onResume() {
        super.onResume()
        // Only sets the flag; nothing in this class clears it.
        isAppOnForeground = true
    }

    override fun onDestroy() {
        // mBatteryReceiver is set only by initBaseData, so the let skips unregistering when the
        // data was never initialised. The try keeps a failing unregister or cancel from blocking
        // super.onDestroy.
        try {
            mBatteryReceiver?.let { unregisterReceiver(it) }
            mCountDownTimer?.cancel()
            mReplayTimer.cancel()
            mReplayTimerTask?.cancel()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }


    fun onBackPressed(chapterId: Int?) {
        // In fullscreen, back only returns to portrait. Otherwise, with a chapter id that has no
        // saved comment, 300000 ms (five minutes) or more since mEnterTime leads to
        // commentAndExit; for example, leaving after four minutes just finishes.
        if (mIsFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding.dvLive.setIsFullScreen(false)
        } else {
            if (chapterId != null) {
                var needShow = Date().time - mEnterTime
                if (!CourseCommentUtils.haveComment(chapterId) && needShow >= 5 * 60 * 1000) {
                    commentAndExit()
                } else {
                    finish()
                }
            } else {
                finish()
            }

        }
    }


    /**
     * 横竖屏切换时同步播放器和聊天区状态
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The keyboard is hidden first, then the layout is moved for the new orientation. The chat
        // fragment is shown in landscape and hidden in portrait, and this happens only for live
        // sessions.
        super.onConfigurationChanged(newConfig)
        this.hideInput(this)
        changeOrientation(newConfig)
        if (ScreenPixelTool.isLandscape(this)) {
            if (mIsLive) {
                mAllChatFragment.setChatShow(true)
            }
        } else {
            if (mIsLive) {
                mAllChatFragment.setChatShow(false)
            }
        }
        // isLandscape is read again 200 ms after the change before the RTC flags are synced. The
        // gesture tip flag is raised only when the stored preference asks for it, and both
        // branches then make the same call.
        GlobalScope.launch(Dispatchers.Main) {
            delay(200)
            if (SpUtils.shouldShowVideoGestureTip()) {
                binding.dvLive.mShouldShowGestureTip = true
                requestPlayOrientation(ScreenPixelTool.isLandscape(this@LiveVideoActivity))
            } else {
                requestPlayOrientation(ScreenPixelTool.isLandscape(this@LiveVideoActivity))
            }
            resetPostDelayHideControl()
        }

    }

    /**
     * 横竖屏切换
     *
     * @param newConfig
     */
    private fun changeOrientation(newConfig: Configuration?) {
        // A View can have only one parent. In landscape the chat view is removed from
        // vpChatContainerParent before the player receives it; in portrait it is put back into
        // that parent after removeAllViews clears it.
        if (newConfig != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.dvLive.binding.ivFullScreen.isSelected = false
                mIsFullScreen = false
                // The lottery and quiz area is shown again in portrait, while the landscape branch
                // leaves its visibility unchanged.
                binding.luckyAndDatiP.visibility = View.VISIBLE
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.dvLive.setOrientation(mIsLive, mIsFullScreen, vp_chat_container)
                binding.vpChatContainerParent.removeAllViews()
                binding.vpChatContainerParent.addView(vp_chat_container)
            } else {
                binding.dvLive.binding.ivFullScreen.isSelected = true
                mIsFullScreen = true
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.vpChatContainerParent.removeAllViews()
                binding.dvLive.setOrientation(mIsLive, mIsFullScreen, vp_chat_container)

            }
            // Both branches end here so the chat view learns the new fullscreen state.
            vp_chat_container?.notifyShow(mIsFullScreen)
        }

    }


    /**
     * Sets mIsFullScreen from the orientation and syncs the chat RTC view. In landscape all three
     * flags are passed as true only when localIsAllowRtc is true; in portrait all three are
     * cleared only when it is false. The other two combinations leave the chat view as it is.
     */
    fun requestPlayOrientation(isLandscape: Boolean) {
        if (isLandscape) {
            mIsFullScreen = true
            if (localIsAllowRtc) {
                changeRtcLianmai(localIsAllowRtc, localIsAllowRtc, localIsAllowRtc)
            }
        } else {
            mIsFullScreen = false
            if (!localIsAllowRtc) {
                changeRtcLianmai(false, false, false)
            }
        }
    }


    /**
     * 初始化播放容器，监听
     */
    fun initPlayView() {
        // On a replay with no drag in progress, a long press shows the speed overlay and hides the
        // controls; the press counts as handled only when no drag is in progress.
        binding.dvLive.setOnLongClickListener {
            if (!mIsTouch) {
                if (!mIsLive) {
                    binding.dvLive.mIsBeiSuShow = true
                    binding.dvLive.mIsControlShow = false
                    changeControlVisible(false)
                }
            }
            !mIsTouch
        }
        // Interception follows control visibility at setup time, and changeControlVisible keeps it
        // in step afterwards.
        if (binding.dvLive.mIsControlShow) {
            binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(true)
        } else {
            binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(false)
        }

        // Every event is consumed by returning true, except a move within 8 px of the press, which
        // returns false.
        binding.dvLive.setOnTouchListener { _, motionEvent ->
            when (motionEvent.pointerCount) {
                else -> {
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            moveX1 = motionEvent.x
                            moveY1 = motionEvent.y
                            // The speed counter starts only for single-finger presses on replays.
                            if (motionEvent.pointerCount < 2) {
                                if (!mIsLive) {
                                    counter = 0 // 重置计数器
                                    handler.post(runnable) // 开始执行定时任务
                                }

                            }
                            // Each press resets the gesture state: no drag, no direction chosen,
                            // and a cleared scroll baseline, so the next vertical drag recomputes
                            // the baseline from the current level.
                            binding.dvLive.mIsBeiSuShow = false
                            mIsTouch = false
                            mIsTouchVideo = null
                            mTouchScrollCurrentPosition = 0F
                            mStartX = motionEvent.rawX.toInt()
                            mStartY = motionEvent.rawY.toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            moveX2 = motionEvent.x
                            moveY2 = motionEvent.y
                            // Jitter of less than 8 px on both axes from the press is ignored and
                            // updates no state.
                            if (abs((moveX1 - moveX2)) < 8 && (abs((moveY1 - moveY2)) < 8)) {
                                return@setOnTouchListener false
                            }
                            // While the speed overlay is up, moves do nothing.
                            if (!binding.dvLive.mIsBeiSuShow) {
                                val rawX = motionEvent.rawX.toInt()
                                val rawY = motionEvent.rawY.toInt()
                                val diffX = rawX - mStartX
                                val diffY = rawY - mStartY
                                // A drag starts once the finger is more than 10 px from the press
                                // on either axis, and starting one also cancels the pending
                                // long-press counter.
                                mIsTouch = !(abs(diffX) <= 10 && abs(diffY) <= 10)
                                if (mIsTouch) {
                                    handler.removeCallbacksAndMessages(null)
                                    // The direction is fixed by the first qualifying move and kept
                                    // for the rest of the gesture: horizontal when |diffX| >
                                    // |diffY|.
                                    if (mIsTouchVideo == null) {
                                        mIsTouchVideo = abs(diffX) > abs(diffY)
                                    }
                                    when {
                                        mIsTouchVideo != null && mIsTouchVideo!! -> {
                                            // A horizontal drag on a streamed replay pauses
                                            // playback and previews a target, where 0.6 of the
                                            // screen width spans the whole duration. Example:
                                            // duration 600000, position 100000, width 1080 and
                                            // diffX 324 give 100000 + 600000 * 324 / 648 = 400000.
                                            // Results are clamped to 0..duration.
                                            if (!mIsLive && TextUtils.isEmpty(mLocalPatch)) {
                                                if (bjyVideoPlayer != null) {
                                                    bjyVideoPlayer!!.pause()
                                                    val total = bjyVideoPlayer!!.duration.toFloat()
                                                    val current = bjyVideoPlayer!!.currentPosition.toFloat()
                                                    var touch = current + total * diffX / (windowManager.defaultDisplay.width * 0.6F)
                                                    if (touch < 0) {
                                                        touch = 0F
                                                    } else if (touch > total) {
                                                        touch = total
                                                    }
                                                    mCurrentPosition = touch.toLong()
                                                    binding.dvLive.mProgress = mCurrentPosition
                                                    binding.dvLive.mIsControlShow = true
                                                }
                                            }
                                        }
                                        mIsTouchVideo != null && !mIsTouchVideo!! -> {
                                            // In a vertical drag the left half controls brightness
                                            // and the right half controls volume. diffY is negated
                                            // so an upward drag raises the level. In fullscreen
                                            // the halfway point comes from getScreenHeight instead
                                            // of getScreenWidth.
                                            if (mIsFullScreen) {
                                                if (mStartX < ScreenSpUtils.getScreenHeight() / 2) {
                                                    parseBrightScroll(-diffY)
                                                } else {
                                                    parseAudioScroll(-diffY)
                                                }
                                            } else {
                                                if (mStartX < ScreenSpUtils.getScreenWidth() / 2) {
                                                    parseBrightScroll(-diffY)
                                                } else {
                                                    parseAudioScroll(-diffY)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            // Every release stops the long-press counter and hides the brightness
                            // or volume indicator.
                            handler.removeCallbacks(runnable)
                            counter = 0
                            binding.dvLive.hideBrightnessOrVolumeProgress()
                            if (mIsTouch) {
                                // A finished horizontal drag on a replay clears the completion
                                // flag, then seeks to the previewed position and resumes playback,
                                // except for local files.
                                if (mIsTouchVideo != null && mIsTouchVideo!!) {
                                    if (!mIsLive) {
                                        if (mIsComplete) {
                                            mIsComplete = false
                                        }
                                        if (TextUtils.isEmpty(mLocalPatch)) {
                                            bjyVideoPlayer?.seek(mCurrentPosition.toInt())
                                            bjyVideoPlayer?.play()
                                        }
                                        resetPostDelayHideControl()
                                    }
                                }
                                mIsTouch = false
                            } else {
                                // A release without a drag counts as a tap. After a long press it
                                // ends the speed overlay and shows the controls without scheduling
                                // the auto-hide; otherwise it toggles the controls.
                                if (binding.dvLive.mIsBeiSuShow) {
                                    binding.dvLive.mIsControlShow = true
                                    binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(true)
                                    binding.dvLive.mIsBeiSuShow = false
                                } else {
                                    changeControlVisible(!binding.dvLive.mIsControlShow)
                                }
                                if (mInputIsShow) {
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    return@setOnTouchListener true
                }
            }
        }

    }

    //回放页seek
    fun replaySeekTo(progress: Int) {
        // Ignored for live sessions. For local files nothing is seeked, but the hide timer is
        // still restarted.
        if (!mIsLive) {
            if (mIsComplete) {
                mIsComplete = false
            }
            if (TextUtils.isEmpty(mLocalPatch)) {
                bjyVideoPlayer?.seek(progress)
            }
            resetPostDelayHideControl()
        }

    }

    private fun parseAudioScroll(diffY: Int) {
        if (mTouchScrollCurrentPosition == 0F) {
            // The drag maps onto a track 0.75 of the screen height. On the first move the baseline
            // is the current volume's spot on that track, and because diffY is the total travel
            // since the press, the baseline stays fixed. Example: max 15, volume 5 and height 2000
            // give a 1500 track and a baseline of 500; an upward drag of 300 gives 800 / 1500 * 15
            // = 8.
            mTouchScrollCurrentPosition = mCurrentVolume / mMaxVolume.toFloat() * (ScreenSpUtils.getScreenHeight() * 0.75F)
        }
        var current = (mTouchScrollCurrentPosition + diffY) / (ScreenSpUtils.getScreenHeight() * 0.75F)
        mCurrentVolume = (current * mMaxVolume).toInt()
        if (mCurrentVolume < 0) {
            mCurrentVolume = 0
        } else if (mCurrentVolume > mMaxVolume) {
            mCurrentVolume = mMaxVolume
        }
        if (mAudioManager != null) {
            // Flag 0 changes the stream without the system volume panel; the player shows the
            // level itself through mVolume.
            mAudioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0)
        }
        binding.dvLive.mVolume = mCurrentVolume
    }

    fun setChangeVolume(currentVolume: Int) {
        if (mAudioManager != null) {
            // Applies the given level to the music stream without the system panel; the value is
            // not clamped here.
            mAudioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0)
        }
    }

    fun setChangeLight(currentBrightness: Int) {
        // Passes straight through to changeBrightness, so -1 restores the system brightness.
        changeBrightness(currentBrightness)
    }

    private fun parseBrightScroll(diffY: Int) {
        // Uses the same track as parseAudioScroll, on the 0 to 255 scale. Example: brightness 51
        // and height 2000 give a baseline of 51 / 255 * 1500 = 300; an upward drag of 150 gives
        // 450 / 1500 * 255 = 76.
        if (mTouchScrollCurrentPosition == 0F) {
            mTouchScrollCurrentPosition = mCurrentBrightness / 255F * (ScreenSpUtils.getScreenHeight() * 0.75F)
        }
        mCurrentBrightness = ((mTouchScrollCurrentPosition + diffY) / (ScreenSpUtils.getScreenHeight() * 0.75F) * 255).toInt()
        if (mCurrentBrightness < 0) {
            mCurrentBrightness = 0
        } else if (mCurrentBrightness > 255F) {
            mCurrentBrightness = 255
        }
        changeBrightness(mCurrentBrightness)
        binding.dvLive.mBrightness = mCurrentBrightness
    }


    fun changeControlVisible(isShow: Boolean) {
        // Any pending hide is cancelled first, so showing restarts the full ten second timer and
        // hiding never leaves an old timer behind. Touch interception on lanjie follows control
        // visibility.
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        if (isShow) {
            binding.dvLive.mIsControlShow = true
            binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(true)
            postDelayHideControl()
        } else {
            binding.dvLive.binding.lanjie.shouldInterceptTouchEvent(false)
            binding.dvLive.mIsControlShow = false
        }
    }

    private fun postDelayHideControl() {
        mHideControlHandler.postDelayed(mHideControlRunnable, 10 * 1000)
    }

    fun resetPostDelayHideControl() {
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        // The hide is not rescheduled while the comment dialog, the hot word view or a focused
        // chat input is open, so the controls stay until something else hides them.
        if (!mIsCommentDialogShow && !mIsHotWordShow && !mChatInputHasFocus) {
            postDelayHideControl()
        }
    }

    fun changeVideo() {
        // Swaps mContentView and mVideoView on the player; both are set to null first, so any
        // setter on those properties sees null before it sees the swapped view.
        val contentView = binding.dvLive.mContentView
        val videoView = binding.dvLive.mVideoView
        binding.dvLive.mContentView = null
        binding.dvLive.mVideoView = null
        binding.dvLive.mContentView = videoView
        binding.dvLive.mVideoView = contentView
    }

    /**
     * 注册广播监听电量变化
     */

    private fun registerBatteryReceiver() {
        // Called from initBaseData. ACTION_BATTERY_CHANGED is sticky, so the receiver gets the
        // current level right after it registers.
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        mBatteryReceiver = BatteryReceiver()
        registerReceiver(mBatteryReceiver, filter)
    }

    /**
     * 电池状态变化的广播接收者
     */
    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                val action = intent.action
                if (Intent.ACTION_BATTERY_CHANGED == action) {
                    // The level becomes a percentage through integer math. Example: level 45 on
                    // scale 50 gives 90, and missing extras give 0 of 100, which is 0.
                    val level = intent.getIntExtra("level", 0)
                    val scale = intent.getIntExtra("scale", 100)
                    binding.dvLive.setBattery(level * 100 / scale)
                }
            }
        }
    }

    /**
     * 分享直播/回放，参数必须一致
     */
    fun shareView(courseId: Int, name: String, videourl: String, recordId: String, id: Int, teacherId: Int, livePlayStatu: Int) {
        // Each button checks that the target app is installed, builds the share content and shares
        // it; text is attached only by the first button. Live and replay must pass the same seven
        // values, because getUMWeb picks the page from livePlayStatu.
        val shareDialog = CustomShareDialog(this)
        shareDialog.setOnShareClickListener(object : CustomShareDialog.OnShareClickListener {
            override fun onWeChatClick() {
                if (mUMShareApi.isInstall(this@LiveVideoActivity, SHARE_MEDIA.WEIXIN)) {
                    initUmengShare(courseId, name, videourl, recordId, id, teacherId, livePlayStatu)
                    ShareAction(this@LiveVideoActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText(mUMShareText)
                        .withMedia(mUMShareWeb)
                        .setCallback(mUMShareListener)
                        .share()
                } else {
                    CommonUtils.showErrorTip("请安装微信")
                }
            }

            override fun onWeChatCircleClick() {
                if (mUMShareApi.isInstall(this@LiveVideoActivity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    initUmengShare(courseId, name, videourl, recordId, id, teacherId, livePlayStatu)
                    ShareAction(this@LiveVideoActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(mUMShareWeb)
                        .setCallback(mUMShareListener)
                        .share()
                } else {
                    CommonUtils.showErrorTip("请安装微信")
                }
            }

            override fun onQQClick() {
                if (mUMShareApi.isInstall(this@LiveVideoActivity, SHARE_MEDIA.QQ)) {
                    initUmengShare(courseId, name, videourl, recordId, id, teacherId, livePlayStatu)
                    ShareAction(this@LiveVideoActivity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(mUMShareWeb)
                        .setCallback(mUMShareListener)
                        .share()
                } else {
                    CommonUtils.showErrorTip("请安装QQ")
                }
            }
        })
        shareDialog.show()
    }

    private fun initUmengShare(courseId: Int, name: String, videourl: String, recordId: String, id: Int, teacherId: Int, livePlayStatu: Int) {
        // The listener and the web page are built together and only once, while the listener is
        // still null; later calls keep both.
        if (mUMShareListener == null) {
            mUMShareListener = object : UMShareListener {
                override fun onResult(p0: SHARE_MEDIA?) {
                    CommonUtils.showToast("分享成功")
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                    CommonUtils.showToast("取消分享")
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
                }

                override fun onStart(p0: SHARE_MEDIA?) {
                }
            }
            mUMShareWeb = getUMWeb(courseId, name, videourl, recordId, id, teacherId, livePlayStatu)
        }
    }

    /**
     * 生成分享的直播或回放网页
     */
    private fun getUMWeb(courseId: Int, name: String, videourl: String, recordId: String, id: Int, teacherId: Int, livePlayStatu: Int): UMWeb {
        var url = "";
        // livePlayStatu 1 builds the live page URL with the room id and point id. Any other value
        // builds the replay page with the record id, live name, point id and teacher id.
        if (livePlayStatu == 1) {
            url = "https://www.edu-site.example/H10/live.html" + "?roomid=" + videourl + "&viewername=" + "iOS冲浪客" + "&courseId=" + courseId + "&kpointId=" + id
        } else {
            url = "https://www.edu-site.example/H10/live_back.html" + "?roomid=" + videourl + "&recordid=" + recordId + "&courseId=" + courseId + "&courseName=" + "iOS冲浪客" + "&courseLiveName=" + name + "&courseLiveId=" + id + "&teacherId=" + teacherId
        }
        val umWeb = UMWeb(url)
        umWeb.title = name
        umWeb.setThumb(UMImage(this, R.mipmap.logo))
        umWeb.description = " "
        return umWeb
    }

    /**
     * 是否有悬浮窗权限
     */
    fun isHasAlertWindow(): Boolean {
        // Delegates to PermissionUtil; showFloatingWindowView returns early whenever this is
        // false.
        return PermissionUtil.checkFloatPermission(this)
    }

    fun requestSettingCanDrawOverlays() {
        // Opens the overlay permission screen: from 8.0 without a package Uri, and from 6.0 to 8.0
        // for this package. Below 6.0 nothing is started. The result comes back through
        // onActivityResult.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.O) { //8.0以上
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION
            )
            startActivityForResult(intent, REQUEST_DIALOG_PERMISSION)
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            //6.0-8.0
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            startActivityForResult(intent, REQUEST_DIALOG_PERMISSION)
        }
    }

    fun showFloatingWindowView(playView: View) {
        // Does nothing without overlay permission or while the window is already attached. The
        // window manager, the inflated view and the layout params are created once and reused.
        if (!isHasAlertWindow() || hasBind) return
        mPlayView = playView
        if (mWindowManager == null) mWindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        if (mShowView == null) mShowView = layoutInflater.inflate(R.layout.video_floating_window_layout, null)
        if (mFloatParams == null) mFloatParams = getParamss()
        videoLayout = mShowView!!.findViewById(R.id.video_layout)
        // Tapping the floating window hands control to the subclass through goInNewIntent.
        mShowView!!.setOnClickListener {
            goInNewIntent()
        }
        val imageView = mShowView!!.findViewById<View>(R.id.close_float_img) as ImageView
        imageView.setOnClickListener(View.OnClickListener {
            // The close button removes the window, clears hasBind and records through
            // closeAlertWindowClick that the user closed it.
            dismissFloatingWindowView()
            if (hasBind) {
                hasBind = false
            }
            TextUtils.isEmpty(mLocalPatch)
            closeAlertWindowClick = true
        })
        videoLayout?.let {
            it.removeAllViews()
            // The play view fills video_layout. addView throws if mPlayView still has another
            // parent, so it must be detached before this call.
            it.addView(mPlayView, ViewGroup.LayoutParams(-1, -1))
        }
        mShowView!!.setOnTouchListener(FloatViewMoveListener())
        // The window is added with the saved params, then both flags are updated, so a new show
        // resets closeAlertWindowClick.
        mWindowManager!!.addView(mShowView, mFloatParams)
        hasBind = true
        closeAlertWindowClick = false
    }

    //移除悬浮窗
    fun dismissFloatingWindowView() {
        // Acts only if a window has been shown before. The play view is removed from video_layout,
        // and the window is detached only if it is still attached; hasBind is not changed here.
        if (mWindowManager != null && videoLayout != null) {
            videoLayout!!.removeAllViews()
            if (mShowView!!.parent != null) {
                mWindowManager!!.removeView(mShowView)
            }
        }
    }


    //悬浮窗布局参数
    fun getParamss(): WindowManager.LayoutParams {
        // The overlay type depends on the release: TYPE_APPLICATION_OVERLAY from 8.0 and
        // TYPE_SYSTEM_ALERT before it. The flags keep the window unfocusable and let outside
        // touches reach the windows behind it; the window is 500 x 340 px, placed 100 px from the
        // top left.
        val params = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY //设置window type
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT //设置window type
        }
        params.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        params.format = PixelFormat.TRANSLUCENT //背景透明
        params.width = 500
        params.height = 340
        params.gravity = Gravity.START or Gravity.TOP //调整悬浮窗显示的停靠位置为左侧置顶
        params.x = 100
        params.y = 100
        return params
    }

    /**
     * 添加聊天区标签选择监听
     */
    fun addOnTabSelectedListener(l: LiveChatActionView.OnMagicTitleSelectedListener) {
        // Needs vp_chat_container, so it only takes effect after onCreate.
        vp_chat_container?.addOnTabSelectedListener(l)
    }

    /**
     * 连麦控制面板
     */
    fun showLiveSelfAction(position: Int, defaultVideo: Boolean, defaultAudio: Boolean, dwLiveRTCListener: MultiRTCVideoLayout.LianmaiStatusChange) {
        // The labels first show the current state, while isVideo and isAudio hold the state a tap
        // switches to. Each tap applies that state, relabels, notifies dwLiveRTCListener with the
        // position, then flips it. Example: defaultAudio true starts isAudio at false, so the
        // first tap turns audio off and shows the open label, and the second tap turns it on
        // again. Listeners are replaced on every call, so the toggles restart from the given
        // defaults.
        changeLIanmaiStatus(defaultVideo, defaultAudio)
        // 点击后要切换到的状态
        var isVideo = !defaultVideo
        var isAudio = !defaultAudio
        binding.selfActionYuying.setOnClickListener {
            DWLiveCoreHandler.getInstance().setLocalAudioEnable(isAudio)
            if (isAudio) {
                binding.selfActionYuyingImg.setImageResource(R.mipmap.lianmai_close_audio_icon)
                binding.selfActionYuyingTxt.text = "关闭语音"
                binding.selfActionYuying.setBackgroundResource(R.drawable.live_mark_bg)
                binding.selfActionFrame.visibility = View.GONE
            } else {
                binding.selfActionYuyingImg.setImageResource(R.mipmap.lianmai_open_audio)
                binding.selfActionYuyingTxt.text = "打开语音"
                binding.selfActionYuying.setBackgroundResource(R.drawable.live_mark_select_bg)
                binding.selfActionFrame.visibility = View.GONE
            }
            dwLiveRTCListener.onAudioStatusChange(isAudio, position)
            isAudio = !isAudio
        }
        binding.selfActionShiping.setOnClickListener {
            DWLiveCoreHandler.getInstance().setLocalVideoEnable(isVideo)
            if (isVideo) {
                binding.selfActionShipingImg.setImageResource(R.mipmap.lianmai_close_video)
                binding.selfActionShipingTxt.text = "关闭视频"
                binding.selfActionShiping.setBackgroundResource(R.drawable.live_mark_bg)
                binding.selfActionFrame.visibility = View.GONE
            } else {
                binding.selfActionShipingImg.setImageResource(R.mipmap.lianmai_open_video)
                binding.selfActionShipingTxt.text = "打开视频"
                binding.selfActionShiping.setBackgroundResource(R.drawable.live_mark_select_bg)
                binding.selfActionFrame.visibility = View.GONE
            }
            dwLiveRTCListener.onVideoStatusChange(isVideo, position)
            isVideo = !isVideo
        }
        binding.selfActionShexiangtou.setOnClickListener {
            // Switching the camera and closing the panel both just hide the panel.
            DWLiveCoreHandler.getInstance().switchLocalCamera()
            binding.selfActionFrame.visibility = View.GONE
        }
        binding.selfActionClose.setOnClickListener {
            binding.selfActionFrame.visibility = View.GONE
        }
        binding.selfActionFrame.setOnClickListener {
            binding.selfActionFrame.visibility = View.GONE
        }
        binding.selfActionFrame.visibility = View.VISIBLE
    }

    private fun changeLIanmaiStatus(isVideo: Boolean, isAudio: Boolean) {
        // Each label shows the action a tap will perform: an enabled stream shows its close label
        // on live_mark_bg, and a disabled one shows its open label on live_mark_select_bg.
        if (isVideo) {
            binding.selfActionShipingImg.setImageResource(R.mipmap.lianmai_close_video)
            binding.selfActionShipingTxt.text = "关闭视频"
            binding.selfActionShiping.setBackgroundResource(R.drawable.live_mark_bg)
        } else {
            binding.selfActionShipingImg.setImageResource(R.mipmap.lianmai_open_video)
            binding.selfActionShipingTxt.text = "打开视频"
            binding.selfActionShiping.setBackgroundResource(R.drawable.live_mark_select_bg)
        }
        if (isAudio) {
            binding.selfActionYuyingImg.setImageResource(R.mipmap.lianmai_close_audio_icon)
            binding.selfActionYuyingTxt.text = "关闭语音"
            binding.selfActionYuying.setBackgroundResource(R.drawable.live_mark_bg)
        } else {
            binding.selfActionYuyingImg.setImageResource(R.mipmap.lianmai_open_audio)
            binding.selfActionYuyingTxt.text = "打开语音"
            binding.selfActionYuying.setBackgroundResource(R.drawable.live_mark_select_bg)
        }
    }


    //直接在里面输入反馈
    private fun getHelpFeedback(content: String) {
        // Sends the typed text with the user's id and phone, feedbackCategory 2 and an empty
        // picture field; only a successful result shows a tip here.
        getSimplePostRequest(
            Address.HELP_FEEDBACK,
            "userFeedback.userId",
            SpUtils.getUserId(),
            "contact",
            SpUtils.getUserPhone(),
            "userFeedback.content",
            content,
            "feedbackCategory",
            2,
            "feedbackPicture",
            ""
        )
            .execute(object : SimpleStringCallback<LiveVideoActivity>(this@LiveVideoActivity) {
                override fun onResult(response: String) {
                    CommonUtils.showSuccessTip("感谢您的反馈")
                }
            })
    }

    /**
     * Drags the floating window by adding each raw-coordinate step to mFloatParams and updating
     * the layout. Once the finger has moved 5 px or more in view coordinates it returns true and
     * consumes the gesture; a smaller movement returns false, so the window's click listener still
     * runs.
     */
    private inner class FloatViewMoveListener : View.OnTouchListener {
        private var mStartX = 0
        private var mStartY = 0
        private var mTouchStartX = 0
        private var mTouchStartY = 0
        private var isMove = false

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val x = motionEvent.x.toInt()
            val y = motionEvent.y.toInt()
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    isMove = false
                    mTouchStartX = motionEvent.rawX.toInt()
                    mTouchStartY = motionEvent.rawY.toInt()
                    mStartX = x
                    mStartY = y
                }
                MotionEvent.ACTION_MOVE -> {
                    val mMoveStartX = motionEvent.rawX.toInt()
                    val mMoveStartY = motionEvent.rawY.toInt()
                    // Raw coordinates are used because the view itself moves with the window. The
                    // touch start is advanced after every step so no distance is counted twice.
                    mFloatParams!!.x += mMoveStartX - mTouchStartX
                    mFloatParams!!.y += mMoveStartY - mTouchStartY
                    mWindowManager!!.updateViewLayout(mShowView, mFloatParams)
                    mTouchStartX = mMoveStartX
                    mTouchStartY = mMoveStartY

                    // 位移小于5像素不算拖动
                    if (Math.abs((x - mStartX)) >= 5 || Math.abs((y - mStartY)) >= 5) {
                        isMove = true
                    }
                }
            }
            return isMove
        }
    }

    fun addJiangyiTab(jiangyiUrl: String) {
        // The URL reaches LiveJiangyiFragment through its arguments under jiangyi_url, and the
        // same fragment instance is reused on every call.
        val bundle = Bundle()
        bundle.putString("jiangyi_url", jiangyiUrl)
        mJiangyiFragment.setArguments(bundle)
        vp_chat_container?.addTabAndViewJiangyi("讲义", mJiangyiFragment)
    }
    private var feedbackDialog: CustomVideoFeedbackDialog? = null
    fun showFeedbackDialog() {
        // The dialog and its listener are created once; confirming posts the text through
        // getHelpFeedback.
        if (feedbackDialog == null) {
            feedbackDialog = CustomVideoFeedbackDialog(this)
            feedbackDialog?.mOnButtonClickListener = (object :
                CustomVideoFeedbackDialog.OnButtonClickListener {
                override fun onConfirmClick(content: String) {
                    getHelpFeedback(content)
                }
            })
        }
        feedbackDialog?.show()
    }

}
