package com.calbenix.interview.player

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.baijiayun.download.DownloadManager
import com.baijiayun.download.DownloadModel
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityVodVideoBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CoursePlanSubTaskCorrectionList
import com.calbenix.model.EnjoyStudyCourseItemModel
import com.calbenix.model.MyAiRobotSecondClassStrengBean
import com.calbenix.permission.Permission
import com.calbenix.store.SpUtils
import com.calbenix.view.dialog.CustomVideoFreeTipDialog
import java.lang.ref.WeakReference
import kotlin.math.abs
import pub.devrel.easypermissions.EasyPermissions

class VodVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityVodVideoBinding

    private var aiRobotData: MyAiRobotSecondClassStrengBean.MyAiRobotItemBean.MyAiRobotChildrenListBean? = null
    private var downloadModel: DownloadModel? = null
    var isSeeFree: Boolean = false
    private var mAnalyzeUrl: String? = null
    private var mPlayTime = 0
    private var mVideoLocalUrl: String? = null
    private var mVodPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null
    private var manager: DownloadManager? = null
    var record: CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean? = null
    var isAppOnForeground = false

    override fun setStatusBar() {}

    private var videoPlayer: IBJYVideoPlayer? = null

    // 小窗口变量定义
    private var mShowView: View? = null     // 小窗口view
    private var mWindowManager: WindowManager? = null   // 管理小窗口view
    private var mFloatParams: WindowManager.LayoutParams? = null    // 小窗口的属性集

    private fun playAnalyze() {}

    private fun playOnline() {}

    // 累计播放时长，检查试听时长是否用完，以及应用切到后台时是否暂停播放
    class VideoHandler(activity: VodVideoActivity) : Handler() {
        /**
         * A weak reference, so pending messages do not keep a finished activity alive; after
         * collection `activity` is null and the message does nothing.
         */
        private var mActivity: WeakReference<VodVideoActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity: VodVideoActivity? = mActivity.get()
            val bjyPlayer = activity?.videoPlayer
            // Elvis binds tighter than `>`, so this reads `(duration ?: 0) > 0`: it is false when
            // the activity is gone, the player is null or duration is not positive.
            val canWork = bjyPlayer?.duration ?: 0 > 0
            activity?.run {
                // This `return` leaves handleMessage itself, because `run` is inline, so nothing
                // below runs and mPlayTime is not counted.
                if (!canWork || bjyPlayer == null) return
                mPlayTime++
                // 试听逻辑：试听时长用完后暂停播放并弹窗提示
                if (aiRobotData == null && !mIsTask && !isSeeFree) {
                    val showPayDialog = if (mIsPlan)
                        // When mIsPlan is set, record must be non-null, and a vodTrialDurationMin
                        // of 0 or less turns the limit off.
                        record!!.vodTrialDurationMin > 0 && bjyPlayer.currentPosition >= record!!.vodTrialDurationMin * 60
                    else {
                        mAnalyzeUrl.isNullOrEmpty() && mVideoLocalUrl.isNullOrEmpty()
                                && downloadModel == null
                                && (mVodPointBean?.run {
                            // The `1000L` keeps the product in Long, so a large freeMinute cannot
                            // overflow Int; freeMinute 5 gives 300000 to compare with
                            // currentPosition. A bean with isok set, or with freeMinute 0 or less,
                            // never triggers the dialog.
                            freeMinute > 0 && !this.isok && bjyPlayer.currentPosition >= freeMinute * 60 * 1000L
                        } ?: true)
                    }
                    if (showPayDialog) {
                        bjyPlayer.pause()
                        binding.ivPlayBtn.setSelected(true)
                        val freeTipDialog = CustomVideoFreeTipDialog(
                            this,
                            mVodPointBean?.freeMinute ?: record!!.vodTrialDurationMin
                        )
                        freeTipDialog.setOnButtonClickListener(object : CustomVideoFreeTipDialog.OnButtonClickListener {
                            override fun cancel() {
                                freeTipDialog.dismissTip()
                            }

                            override fun ok() {
                            }
                        })
                        // Any dismissal, including cancel(), closes the player screen.
                        freeTipDialog.setOnDismissListener {
                            finish()
                        }
                        freeTipDialog.show()
                    }
                }
                // isAppOnForeground is cleared once the app is seen in the background, so the
                // pause below runs once per switch to the background and not on every message.
                if (isAppOnForeground) {
                    if (!appOnForeground()) {
                        //背景播放设置
                        if (!isBackgroundPlay && !hasBind) {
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
     * 获取电量
     */
    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                if (Intent.ACTION_BATTERY_CHANGED == action) {
                    val level = getIntExtra("level", 0) // 当前电量
                    val scale = getIntExtra("scale", 100) // 总电量
                    // Integer division drops the remainder: level 57 with scale 200 gives 28. A
                    // missing scale extra counts as 100.
                    val percent = level * 100 / scale // 计算电量的百分比
                    binding.tvBattery.text = "${percent}%"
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
                    // Raw screen coordinates move the window, because local x and y are measured
                    // inside the view, and the view itself moves.
                    val mMoveStartX = motionEvent.rawX.toInt()
                    val mMoveStartY = motionEvent.rawY.toInt()
                    // Calculate the X and Y coordinates of the view.
                    mFloatParams!!.x += mMoveStartX - mTouchStartX
                    mFloatParams!!.y += mMoveStartY - mTouchStartY

                    // Update the layout with new X & Y coordinate
                    mWindowManager!!.updateViewLayout(mShowView, mFloatParams)
                    // Resetting the start point makes each move add only the distance since the
                    // last event; without it the offset would be added again on every event.
                    mTouchStartX = mMoveStartX
                    mTouchStartY = mMoveStartY
                    val diffX = motionEvent.x.toInt() - mStartX
                    val diffY = motionEvent.y.toInt() - mStartY
                    // A drift of 5 px or more on either axis from the press point marks a drag.
                    if (abs(diffX) >= 5 || abs(diffY) >= 5) {
                        isMove = true
                    }
                }
            }
            // The event is consumed only once a drag is detected, so a short tap still reaches the
            // view's own click handling.
            return isMove
        }
    }

    companion object {

        private const val EXTRA_COURSE_NAME = "courseName"
        private const val EXTRA_CHAPTER_NAME = "chapterName"
        private const val EXTRA_VIDEO_URL = "localUrl"
        private const val EXTRA_ANALYZE_URL = "analyzeUrl"
        private const val EXTRA_CHILDKPOINTBEAN = "bean"
        private const val EXTRA_COURSEDETAILBEAN = "course"
        private const val EXTRA_DOWNLOAD_INFO = "videoDownloadInfo"
        private const val EXTRA_COURSE_INDEX = "index"
        private const val EXTRA_CX_DATA = "fromCxData"

        @SuppressLint("WrongConstant")
        fun startAction(
            context: Context?,
            chapterName: String,
            courseName: String,
            localUrl: String
        ) {
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            intent.putExtra(EXTRA_CHAPTER_NAME, chapterName)
            intent.putExtra(EXTRA_VIDEO_URL, localUrl)

            // 设置此项,则 播放器不再层上显示可下载的icon 及下载视频的设置
            intent.putExtra("isShowDownload", false)
            context?.startActivity(intent)
        }

        @SuppressLint("WrongConstant")
        fun startAction(
            context: Context?,
            chapterName: String,
            courseName: String,
            courseBean: CourseDetailsBean?,
            coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
            index: Int
        ) {
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            intent.putExtra(EXTRA_CHAPTER_NAME, chapterName)
            intent.putExtra(EXTRA_COURSEDETAILBEAN, courseBean)
            intent.putExtra(EXTRA_CHILDKPOINTBEAN, coursePointBean)
            intent.putExtra(EXTRA_COURSE_INDEX, index)
            context?.startActivity(intent)
        }

        @SuppressLint("WrongConstant")
        fun startActionForNext(
            context: Context?,
            chapterName: String,
            courseName: String,
            courseBean: CourseDetailsBean?,
            coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
            index: Int
        ) {
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            intent.putExtra(EXTRA_CHAPTER_NAME, chapterName)
            intent.putExtra(EXTRA_COURSEDETAILBEAN, courseBean)
            intent.putExtra(EXTRA_CHILDKPOINTBEAN, coursePointBean)
            intent.putExtra(EXTRA_COURSE_INDEX, index)
            // isPlayNext is set only by this entry point; the extras are otherwise the same as in
            // the course startAction.
            intent.putExtra("isPlayNext", true)
            context?.startActivity(intent)
        }

        @SuppressLint("WrongConstant")
        fun startActionTrySee(
            context: Context?,
            chapterName: String,
            courseName: String,
            courseBean: CourseDetailsBean?,
            coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
            index: Int
        ) {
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

        @SuppressLint("WrongConstant")
        fun startActionTrySee(
            context: Context?,
            chapterName: String,
            courseName: String,
            localUrl: String
        ) {
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            intent.putExtra(EXTRA_CHAPTER_NAME, chapterName)
            intent.putExtra(EXTRA_VIDEO_URL, localUrl)

            // 设置此项,则 播放器不再层上显示可下载的icon 及下载视频的设置
            intent.putExtra("isShowDownload", false)
            context?.startActivity(intent)
        }

        @SuppressLint("WrongConstant")
        fun startActionCache(
            context: Context?,
            chapterName: String,
            courseName: String,
            localUrl: String
        ) {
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
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_ANALYZE_URL, analyzeUrl)

            // 设置此项,则 播放器不再层上显示可下载的icon 及下载视频的设置
            intent.putExtra("isShowDownload", false)
            // isFromCx marks a launch that carries EnjoyStudyCourseItemModel data under
            // EXTRA_CX_DATA.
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
            val intent = Intent(context, VodVideoActivity::class.java)
            intent.putExtra(EXTRA_COURSE_NAME, courseName)
            intent.putExtra(EXTRA_CHAPTER_NAME, chapterName)
            intent.putExtra(EXTRA_DOWNLOAD_INFO, videoDownloadInfo)

            // 设置此项,则 播放器不再层上显示可下载的icon 及下载视频的设置
            intent.putExtra("isShowDownload", false)
            // Playback here comes from a downloaded model and not from a URL, and the point bean
            // travels under "downloadBean" instead of EXTRA_CHILDKPOINTBEAN.
            intent.putExtra("isBJYDownload", true)
            intent.putExtra("downloadBean", coursePointBean)
            context.startActivity(intent)
        }
    }

    /**
     * READ_MEDIA_VIDEO, READ_MEDIA_IMAGES and READ_MEDIA_AUDIO are the media permissions of
     * Android 13 (API 33); getPermission30 asks for the older external storage pair.
     */
    private fun getPermission33() {
        if (SpUtils.getIsFirstStoragePermission()) { //第一次申请权限
            // The first-request flag is cleared before asking, so every later call goes to the
            // settings notice instead of the system dialog, whatever the user answers.
            SpUtils.putIsFirstStoragePermission(false)
            EasyPermissions.requestPermissions(
                this, "示例课堂正常运行需要申请部分权限，请允许权限", Permission.REQUEST_PERMISSION_CODE,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO
            )
            // The notice is shown together with the system request, so the user sees the reason
            // while the dialog is open.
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
