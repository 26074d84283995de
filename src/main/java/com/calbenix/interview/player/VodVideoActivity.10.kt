package com.calbenix.interview.player

import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import cn.woblog.android.downloader.domain.DownloadInfo
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.imagepicker.util.PermissionUtil
import com.lzy.okgo.OkGo
import com.calbenix.application.InterviewApplication
import com.calbenix.base.BaseActivity
import com.calbenix.interview.R
import com.calbenix.model.ClockDetailCouseBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.PublicBean
import com.calbenix.model.UserMessageBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.net.SimpleStringCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.FileUtils
import com.calbenix.view.FrameLayoutFocus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

class VodVideoActivity : BaseActivity() {
    /**
     * The same request code is used for both permission intents.
     */
    private val REQUEST_DIALOG_PERMISSION = 0 // 请求获取悬浮窗权限的requestCode
    private var hasBind: Boolean = false
    private var videoPlayer: IBJYVideoPlayer? = null
    private var videoLayout: FrameLayoutFocus? = null
    private var closeAlertWindowClick: Boolean = false
    private var mShowView: View? = null             // 悬浮窗view
    private var activityManager: ActivityManager? = null
    private var mWindowManager: WindowManager? = null  // 通过WindowManager获取系统提供的WindowManager服务，用于创建悬浮窗并控制其外观和行为
    private var mFloatParams: WindowManager.LayoutParams? = null  //悬浮窗资源

    private var mVodPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null

    //下载相关
    private var mCourseInfoForDownload: CourseDetailsBean? = null      //课程信息

    private val mAllDownloadInfo = ArrayList<DownloadInfo>()    //全部下载信息

    private var mIsPlan = false    //是否为自建课

    private var mClockTaskListBean: ClockDetailCouseBean.ClockTaskListBean? = null

    private fun saveMediaToStorage(bitmap: Bitmap): String? {
        //生成文件名称
        val now: Long = System.currentTimeMillis()
        //获取系统的日期
        val year = SimpleDateFormat("yyyyMMdd-HHmmss").format(Date(now))
        // The name has one-second resolution, so two saves in the same second get the same name.
        val imageFileName = String.format("school_%s.png", year)
        var imageOut: OutputStream? = null
        var imageFile: File
        var cropFilePath: String? = null
        // From R the image goes to Pictures/SchoolApp with a pending flag. On Q it goes to
        // Pictures through MediaStore. Below Q it is written directly as a file.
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
                    "image/jpg"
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

        // The stream is null when the resolver is missing or the insert fails, and then nothing is
        // written.
        if (imageOut != null) {
            // use closes the stream even if compression throws.
            imageOut.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        }
        return cropFilePath
    }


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
        // MediaStore date columns take seconds, not milliseconds.
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000)
        // The expiry is one day ahead, in seconds, for example now + 86,400,000 ms then divided by
        // 1000. A pending entry that is never finalised can then be removed by the system.
        values.put(MediaStore.Images.Media.DATE_EXPIRES, (now + DateUtils.DAY_IN_MILLIS) / 1000)
        // While IS_PENDING is 1, other apps cannot see the entry until the bytes are written.
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
        val resolver = context.contentResolver
        val insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        try {
            // The block yields the URI only when compression succeeds. A false result throws, and
            // the catch deletes the half-written row.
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
            // Clearing the expiry keeps the finished image from being removed later.
            values.putNull(MediaStore.Video.Media.DATE_EXPIRES)
            resolver.update(uri!!, values, null, null)
        } catch (e: IOException) {
            resolver.delete(insertUri!!, null)
        }
        return FileUtils.getCropFile(context, insertUri).path
    }

    override fun onStop() {
        super.onStop()
        //退出时暂停下载
        val downloadInfo = mVodPointBean?.downloadInfo
        //暂停
        val downloader = InterviewApplication.downloader

        if (downloadInfo != null) {
            // On stop, only statuses 1, 2 and 3 are paused. All other statuses are left untouched.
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

            // Throws if the point is unset, so mVodPointBean must be assigned before this runs
            // with course info present.
            val bean = mVodPointBean!!

            //下载封面
            bean.courseLogo = "https://static.school.example" + if ( TextUtils.isEmpty(courseInfoForDownload.courseInfo.logo)) courseInfoForDownload.courseInfo.packageLogo else courseInfoForDownload.courseInfo.logo
            //判断是否是自建课
            var planText = ""
            val aiUserInfoText =
                ((bean.courseId.toString() + "￥" + bean.courseName).toString() + "￥" + bean.parentName).toString() + "￥" + bean.name //备注
            // Slashes and backslashes are stripped so the user-facing names cannot split the
            // download path into extra directories.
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
                for (info in mAllDownloadInfo) {
                    // Download records are matched by exact path. The loop does not break, so the
                    // last matching record wins.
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
        if (data != null) {
            // A live point that is in preview (1) or live now (2) gets state 2. Every other point
            // gets 1 when checked, otherwise 0.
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
        return PermissionUtil.checkFloatPermission(this)
    }

    /**
     * 请求悬浮窗权限
     */
    fun requestSettingCanDrawOverlays() {//通用
        val sdkInt = Build.VERSION.SDK_INT
        // From O the intent carries no package URI. On M to N it targets this package. Below M no
        // request is made.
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
        if (isHasAlertWindow()) {
            // hasBind stops the same view being added to the WindowManager twice, because a second
            // addView of an attached view throws.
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
                        // Resetting hasBind lets the next showFloatingWindowView call add the
                        // window again.
                        if (hasBind) {
                            hasBind = false
                        }
                        closeAlertWindowClick = true
                    }
                // The container is emptied before playView is added. playView must not still have
                // another parent, or addView throws.
                videoLayout!!.removeAllViews()
                videoLayout!!.addView(playView, ViewGroup.LayoutParams(-1, -1))
                if (videoPlayer != null) {
                    videoPlayer!!.play()
                }
                mShowView!!.setOnTouchListener(FloatViewMoveListener())
                // The window is added only after listeners and content are in place. hasBind is
                // then set so later calls do nothing.
                mWindowManager!!.addView(mShowView, mFloatParams)
                hasBind = true
                closeAlertWindowClick = false
            }
        }
    }

    fun dismissFloatingWindowView() {
        if (mWindowManager != null && videoLayout != null) {
            videoLayout!!.removeAllViews()
            // removeView throws for a view that is not attached, so the parent is checked first.
            if (mShowView?.parent != null) {
                mWindowManager!!.removeView(mShowView)
            }
        }
    }

    /**
     * @return 把悬浮窗的参数设置给WindowManager, 也可以认为是设置悬浮窗的位置
     */
    fun getParamss(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        //窗口类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O overlays must use TYPE_APPLICATION_OVERLAY. TYPE_SYSTEM_ALERT is used only on
            // older versions.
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
        // The width and height are raw pixels, not dp.
        params.height = 340

        //窗口位置
        params.gravity = Gravity.START or Gravity.TOP
        // The offsets count from the top-left corner because of the START|TOP gravity.
        params.x = 100 // 初始横坐标
        params.y = 100 // 初始纵坐标
        return params
    }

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


    private fun goInNewIntent() {
        val newIntent = Intent(this, VodVideoActivity::class.java)
        // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
        // stacking a new one.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(newIntent)
    }

    /**
     * 判断app是否在前台运行
     *
     * @return true：在，false：不在
     */
    fun appOnForeground(): Boolean { //判断AppProcess是否为前台
        val appProcesses = activityManager?.runningAppProcesses
        // With no ActivityManager or no process list, the app is reported as not in the
        // foreground.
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
        OkGo.get<PublicBean<UserMessageBean>>(Address.URL_AI_FLAG)
            .execute(object :
                SimpleJsonCallback<PublicBean<UserMessageBean>, VodVideoActivity>(this, false, null, null, null) {
                override fun onResult(result: PublicBean<UserMessageBean>) {
                    Log.e("状态", result.entity.aiFlag.toString())
                }
            })
    }
}
