/*
 * Shows a course handout PDF, and also downloads and shares it. initData reads the intent extras
 * and, when a course item is passed, builds paperDownloadPath from it and sets the title bar's
 * confirm label. It then previews either the local file or a copy fetched with OkGo into a temp
 * cache. The confirm button acts on that label: it checks storage permissions and starts a tracked
 * download task, pauses or resumes that task, or opens a share dialog. The task's listener calls
 * refreshPaper on each event to rewrite the label, so the label is the state that later clicks
 * read.
 */
package com.calbenix.interview

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import cn.woblog.android.downloader.callback.AbsDownloadListener
import cn.woblog.android.downloader.domain.DownloadInfo
import cn.woblog.android.downloader.exception.DownloadException
import com.download.domain.MyBusinessInfLocal
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.calbenix.application.InterviewApplication
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityPdfViewBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.permission.Permission
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.DimenUtils
import com.calbenix.utils.NetworkUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.CustomDialogDownload
import com.calbenix.view.dialog.CustomTestShareDialog
import com.calbenix.view.download.DownloadPath
import com.tencent.smtt.sdk.MimeTypeMap
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.File
import pub.devrel.easypermissions.EasyPermissions

class PdfViewActivity : BaseActivity() {

    /**
     * Created on the first OkGo start and reused for later fetches. Its button cancels every
     * request tagged with this activity, which stops the preview download.
     */
    private var mDownloadDialog: CustomDialogDownload? = null

    /**
     * Filled from the intent with toString(), so a missing extra becomes the text "null". That
     * text is not empty, so initData still sends it to loadPdfFile.
     */
    private var mFilePath = ""
    private var mDownloadPath = ""
    /**
     * Only compared against one fixed label, which adds a suffix to the live and fallback download
     * paths.
     */
    private var keyStudyPlan = ""
    /**
     * Replaced in initData with the last path segment of mDownloadPath, or with an empty string
     * when mDownloadPath has no slash.
     */
    private var pdfDownloadCacheName = PDF_DOWNLOAD_CACHE_NAME

    /**
     * Assigned in onCreate before initView and initData, which both touch the views through it.
     */
    private lateinit var binding: ActivityPdfViewBinding

    /**
     * The order matters: the binding must exist before initView and initData use it. mUMShareApi
     * must also be set before any share click reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mUMShareApi = UMShareAPI.get(this)
        initView()
        initData()
    }

    override fun onDestroy() {
        // Clears the listener on the download task so that later callbacks no longer reach
        // refreshPaper on this activity's views.
        mPaperDownloadInfo?.setDownloadListener(null)
        super.onDestroy()
    }

    /**
     * Wires the back button and the confirm button. The confirm button's behaviour depends on the
     * text that initData or refreshPaper last set.
     */
    private fun initView() {
        binding.tlTitle.setOnBackClickListener {
            finish()
        }
        binding.tlTitle.setOnConfirmClickListener {
            // The button acts on its current label. The queued, progress, paused, error and initial
            // labels pass the click to createPaperDownloadTask; 已删除 does nothing.
            when (binding.tlTitle.getConfirmText()) {
                "下载" -> {
                    // API 33 and above checks the three READ_MEDIA permissions; older versions
                    // check the legacy read and write storage permissions. The label "下载" is only
                    // set when initData found a course item, so mData is non-null in this branch.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (EasyPermissions.hasPermissions(
                                this, Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        ) {
                            ToastUtils.showToast("开始下载")
                            // Strips the fixed host prefix from courseware.
                            // createPaperDownloadTask adds it back for any value that does not
                            // start with http, so the task URL ends up as the full address either
                            // way.
                            mData!!.courseware =
                                mData!!.courseware.replace("https://static.courseware.example", "")
                            createPaperDownloadTask(mData!!, paperDownloadPath)
                        } else {
                            // Without the permissions, no task is created. The user must click
                            // again after granting them.
                            getPermission33()
                        }
                    } else {
                        if (EasyPermissions.hasPermissions(
                                this,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            ToastUtils.showToast("开始下载")
                            mData!!.courseware =
                                mData!!.courseware.replace("https://static.courseware.example", "")
                            // Logs the host-relative courseware path just before the task is
                            // created.
                            Log.e("下载路径", "${mData!!.courseware}")
                            createPaperDownloadTask(mData!!, paperDownloadPath)
                        } else {
                            //无存储权限，申请权限
                            if (SpUtils.getIsFirstStoragePermission()) { //第一次请求权限
                                // The flag is cleared before the system request. Any later denial
                                // then shows the settings notice instead of asking again.
                                SpUtils.putIsFirstStoragePermission(false)
                                EasyPermissions.requestPermissions(
                                    this,
                                    "松弛面试正常运行需要申请部分权限，请允许权限",
                                    Permission.REQUEST_PERMISSION_CODE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                // Shown together with the system permission dialog to explain why
                                // storage access is needed.
                                showPermissionNotice(
                                    "权限申请温馨提示", "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及视频答题等场景，我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                                )
                            } else {
                                //不是第一次申请权限，提示去设置界面手动开启
                                showPermissionNoticeSetting(
                                    "权限申请温馨提示", "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：" +
                                            "用于图片上传下载、讲义下载、讲义下载等场景，我们将保护您的信息安全；" +
                                            "如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                                )
                            }
                        }
                    }
                }
                "排队中", "正在下载", "已暂停", "下载错误", "下载讲义" -> {
                    // These labels come only from refreshPaper. createPaperDownloadTask decides
                    // what to do from the task's numeric status, not from the label.
                    createPaperDownloadTask(mData!!, paperDownloadPath)
                }
                "导出" -> {
                    val shareDialog = CustomTestShareDialog(this@PdfViewActivity)
                    shareDialog.setOnShareClickListener(object :
                        CustomTestShareDialog.OnShareClickListener {
                        override fun onWeChatClick() {
                            // Sharing goes ahead only when the share API exists and WeChat is
                            // installed; otherwise a toast asks the user to install it.
                            if (mUMShareApi != null && mUMShareApi!!.isInstall(
                                    this@PdfViewActivity,
                                    SHARE_MEDIA.WEIXIN
                                )
                            ) {
                                // Makes sure mUMShareListener exists before it is handed to
                                // ShareAction.
                                initUmengShare()

                                var file: File?
                                var titleName = StringBuilder()
                                // Finds the file to share and builds a title from it. Example:
                                // ".../12￥Java￥Ch1￥Intro￥livePaper￥7￥" splits on ￥ into seven
                                // parts, and index 3 gives "Intro". Item-based download paths
                                // built with underscores contain no ￥, so they fall back to the
                                // whole path.
                                if (mData != null) {
                                    file = File(paperDownloadPath)
                                    val strings = paperDownloadPath.split("￥").toTypedArray()
                                    if (strings.size > 3) {
                                        titleName.append(strings[3])
                                    } else {
                                        titleName.append(paperDownloadPath)
                                    }
                                } else {
                                    file = File(mFilePath)
                                    val strings = mFilePath.split("￥").toTypedArray()
                                    if (strings.size > 3) {
                                        titleName.append(strings[3])
                                    } else {
                                        titleName.append(mFilePath)
                                    }
                                }
                                // With no local file, a link to mDownloadPath is shared as a web
                                // card. With a local file, the file itself goes through the system
                                // share sheet.
                                if (!file.exists()) {
                                    //未下载参数形式分享
                                    val web = UMWeb(mDownloadPath)
                                    web.setTitle(titleName.toString())
                                    web.setThumb(UMImage(this@PdfViewActivity, R.mipmap.logo))
                                    web.setDescription("讲义在浏览器下载后观看")
                                    ShareAction(this@PdfViewActivity)
                                        .withMedia(web)
                                        .withSubject(titleName.toString())
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(mUMShareListener)
                                        .share()
                                } else {
                                    //已下载文件形式分享
                                    shareFileToWeChat(
                                        this@PdfViewActivity,
                                        file.path,
                                        file.path.split("/").last()
                                    )
                                }
                            } else {
                                CommonUtils.showToast("请安装微信")
                            }
                        }

                        // Moments, QQ and Weibo always share the link, whether or not the file has
                        // been downloaded.
                        override fun onWeChatCircleClick() {
                            if (mUMShareApi != null && mUMShareApi!!.isInstall(
                                    this@PdfViewActivity,
                                    SHARE_MEDIA.WEIXIN_CIRCLE
                                )
                            ) {
                                initUmengShare()
                                val web = UMWeb(mDownloadPath)
                                web.setTitle("分享讲义")
                                web.setThumb(UMImage(this@PdfViewActivity, R.mipmap.logo))
                                web.setDescription("请在PC端查看")
                                ShareAction(this@PdfViewActivity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(mUMShareListener)
                                    .share()
                            } else {
                                CommonUtils.showToast("请安装微信")
                            }
                        }

                        override fun onQQClick() {
                            if (mUMShareApi != null && mUMShareApi!!.isInstall(
                                    this@PdfViewActivity,
                                    SHARE_MEDIA.QQ
                                )
                            ) {
                                initUmengShare()
                                val web = UMWeb(mDownloadPath)
                                web.setTitle("分享讲义")
                                web.setThumb(UMImage(this@PdfViewActivity, R.mipmap.logo))
                                web.setDescription("请在PC端查看")
                                ShareAction(this@PdfViewActivity)
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)
                                    .setCallback(mUMShareListener)
                                    .share()
                            } else {
                                CommonUtils.showToast("请安装QQ")
                            }
                        }

                        override fun onSinaClick() {
                            if (mUMShareApi != null && mUMShareApi!!.isInstall(
                                    this@PdfViewActivity,
                                    SHARE_MEDIA.SINA
                                )
                            ) {
                                initUmengShare()
                                // Weibo gets the URL as plain text, with no web card or thumbnail.
                                ShareAction(this@PdfViewActivity)
                                    .setPlatform(SHARE_MEDIA.SINA)
                                    .withText(mDownloadPath)
                                    .setCallback(mUMShareListener)
                                    .share()
                            } else {
                                CommonUtils.showToast("请安装微博")
                            }
                        }
                    })
                    shareDialog.show()
                }
            }
        }
    }

    /**
     * Does the same as the pre-33 branch in initView, but with the three READ_MEDIA permissions.
     * It asks once through the system dialog and sends later attempts to the settings notice.
     */
    private fun getPermission33() {
        if (SpUtils.getIsFirstStoragePermission()) { //第一次请求权限
            SpUtils.putIsFirstStoragePermission(false)
            EasyPermissions.requestPermissions(
                this@PdfViewActivity,
                "松弛面试正常运行需要申请部分权限，请允许权限",
                Permission.REQUEST_PERMISSION_CODE,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO
            )
            showPermissionNotice(
                "权限申请温馨提示", "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：" +
                        "用于图片上传下载、讲义下载、以及视频答题等场景，我们将保护您的信息安全；" +
                        "如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
            )
        } else {//不是第一次申请权限，提示去设置界面手动开启
            showPermissionNoticeSetting(
                "权限申请温馨提示", "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：" +
                        "用于图片上传下载、讲义下载、讲义下载等场景，我们将保护您的信息安全；" +
                        "如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
            )
        }
    }

    /**
     * Set in onCreate. The share handlers check it for null before calling isInstall.
     */
    var mUMShareApi: UMShareAPI? = null
    var mUMShareListener: UMShareListener? = null

    /**
     * Builds the share result listener on the first call and keeps that same instance afterwards.
     * Each result only shows a toast.
     */
    fun initUmengShare() {
        if (mUMShareListener == null) {
            mUMShareListener = object : UMShareListener {
                override fun onStart(shareMedia: SHARE_MEDIA?) {
                }

                override fun onResult(shareMedia: SHARE_MEDIA?) {
                    CommonUtils.showToast("分享成功")
                }

                override fun onError(shareMedia: SHARE_MEDIA?, t: Throwable?) {
                    CommonUtils.showToast("分享失败")
                }

                override fun onCancel(shareMedia: SHARE_MEDIA?) {
                    CommonUtils.showToast("取消分享")
                }
            }
        }
    }

    /**
     * Reads the extras, picks the cache file name, works out the item's download path and starting
     * label, and then starts a preview.
     */
    private fun initData() {
        mFilePath = intent.getStringExtra(KEY_FILE_PATH).toString()
        mDownloadPath = intent.getStringExtra(KEY_DOWNLOAD_PATH).toString()
        keyStudyPlan = intent.getStringExtra("keyStudyPlan").toString()
        // Example: a URL ending in "/docs/notes.pdf" gives the cache name "notes.pdf".
        mDownloadPath.contains("/").let {
            if (it) {
                pdfDownloadCacheName =
                    mDownloadPath.substring(mDownloadPath.lastIndexOf('/') + 1)
            } else {
                pdfDownloadCacheName = ""
            }
        }
        // Only an item of the expected bean type enables the download path. Any other extra, or
        // none, leaves mData null and shows "导出", so only the share dialog is reachable.
        if (intent.getSerializableExtra(KEY_SAVE_DATA) != null) {
            if (intent.getSerializableExtra(KEY_SAVE_DATA) is CourseDetailsBean.FKpointsBean.ChildKpointsBean) {
                mData =
                    intent.getSerializableExtra(KEY_SAVE_DATA) as CourseDetailsBean.FKpointsBean.ChildKpointsBean
                // && binds tighter than ||, so isVod means (type is neither 1 nor 0) or videourl
                // is "1". Type 1 always takes the live branch first. Type 0 with videourl "1" is
                // VOD; type 0 otherwise falls to the third branch.
                val isLive = mData!!.courseVideoType == 1
                val isVod = mData!!.courseVideoType != 1
                        && mData!!.courseVideoType != 0
                        || mData!!.videourl == "1"
                // Joins id, course, parent and item name with ￥. Slashes are removed so the result
                // stays a single file name rather than nested folders.
                var fileNamePart1 = StringBuilder()
                        .append(mData!!.courseId)
                        .append("￥")
                        .append(mData!!.courseName)
                        .append("￥")
                        .append(mData!!.parentName)
                        .append("￥")
                        .append(mData!!.name)
                        .toString()
                if (fileNamePart1.contains("/")) {
                    fileNamePart1 = fileNamePart1.replace("/", "")
                }
                // Appended after the final ￥ of the live and fallback paths. An item opened from
                // the study plan therefore gets a path of its own.
                var txxzStr = ""
                if (keyStudyPlan != "" && keyStudyPlan == "学习计划讲义下载") {
                    txxzStr = "学习计划讲义下载"
                }
                // Three path shapes: live and fallback use the ￥-joined name plus a marker and the
                // item id; VOD uses underscores and ends in ".pdf". Colons are turned into dots
                // across the whole path, for example "10:30" becomes "10.30".
                if (isLive) {
                    paperDownloadPath = (File(DownloadPath.COURSE_LIVE_PAPER_DOWNLOAD_PATH).path + File.separator + fileNamePart1 + "￥livePaper￥" + mData!!.id + "￥" + txxzStr)
                        .replace(":", ".")
                } else if (isVod) {
                    paperDownloadPath = (File(DownloadPath.COURSE_VOD_PAPER_DOWNLOAD_PATH).path + File.separator + mData!!.courseId + "_" + mData!!.courseName + "_" + mData!!.parentName + "_" + mData!!.name.replace("/", "_") + ".pdf")
                        .replace(":", ".")
                } else {
                    paperDownloadPath = (File(DownloadPath.COURSE_VOD_PAPER_DOWNLOAD_PATH).path + File.separator + fileNamePart1 + "￥vodPaper￥" + mData!!.id + "￥" + txxzStr)
                        .replace(":", ".")
                }
                // Scans every finished download for an exact path match. A match shows "导出"; no
                // match, or no downloader at all, shows "下载".
                var isDownLoad = false
                InterviewApplication.downloader?.findAllDownloaded()?.forEach {
                    if (it.path == paperDownloadPath) {
                        isDownLoad = true
                    }
                }
                if (isDownLoad) {
                    binding.tlTitle.setConfirmText("导出")
                } else {
                    binding.tlTitle.setConfirmText("下载")
                }
            } else {
                // The extra exists but is some other type, so there is no item to download.
                binding.tlTitle.setConfirmText("导出")
            }
        } else {
            binding.tlTitle.setConfirmText("导出")
        }
        //判断本地文件路径是否为空
        if (mFilePath.isNotEmpty()) {
            //本地文件路径不为空，加载本地文件进行预览
            loadPdfFile(File(mFilePath))
        } else {
            //本地文件路径为空，加载服务器文件网络文件进行预览
            if (mDownloadPath.isNotEmpty()) {
                //服务器文件路径不为空
                getPdfFile(mDownloadPath)
            }
        }
    }

    /**
     * Any exception thrown while the viewer is being set up shows a toast saying the handout file
     * is damaged, and then closes the activity. The page listener shows one-based numbers, so page
     * 0 of 12 appears as "1/12".
     */
    private fun loadPdfFile(file: File?) {
        try {
            binding.pdfView.fromFile(file)
                // 页码变化监听
                .onPageChange { page, pageCount ->
                    binding.tlTitle.setTitle("${page + 1}/${pageCount}")
                }
                .swipeHorizontal(false)               // 设置翻页方向，false为上下滑动
                .spacing(DimenUtils.pxToDp(InterviewApplication.sInstance!!.resources.getDimension(R.dimen.x15)))      // 设置页面之间间距，单位为dp
                .enableAnnotationRendering(true)   // 渲染批注
                .load()
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showLongToast("讲义文件已损坏")
            finish()
        }
    }

    /**
     * 下载网络讲义文件并预览
     *
     * @param downloadUrl 下载的地址
     */
    private fun getPdfFile(downloadUrl: String) {
        // Any earlier cache file of the same name is deleted first, so the callback writes a fresh
        // copy.
        val cacheFile =
            File(DownloadPath.TEMP_COURSE_VOD_PAPER_DOWNLOAD_PATH, pdfDownloadCacheName)
        if (cacheFile.exists()) {
            cacheFile.delete()
        }

        // The tag lets the dialog's button cancel this request through cancelTag.
        OkGo.get<File>(downloadUrl)
            .tag(this)
            .execute(object : FileCallback(cacheFile.parent, cacheFile.name) {
                // The dialog and its cancel action are built once. Each start shows the dialog
                // again and resets it to zero.
                override fun onStart(request: Request<File, out Request<Any, Request<*, *>>>?) {
                    if (mDownloadDialog == null) {
                        mDownloadDialog =
                            CustomDialogDownload(
                                this@PdfViewActivity
                            )
                        mDownloadDialog?.setOnUpdateClickListener {
                            OkGo.getInstance().cancelTag(this@PdfViewActivity)
                        }
                    }
                    mDownloadDialog?.show()
                    mDownloadDialog?.setDownloadProgress(0, 0, 0)
                }

                override fun onSuccess(response: Response<File>?) {
                    mDownloadDialog?.dismiss()
                    // The saved cache file goes straight to loadPdfFile. A null body reaches the
                    // viewer as a null file.
                    loadPdfFile(response?.body())
                }

                override fun downloadProgress(progress: Progress) {
                    // Example: 512 of 2048 bytes gives 512 / 2048 = 0.25, times 100 = 25 percent.
                    val percent = (progress.currentSize.toFloat() / progress.totalSize * 100).toInt()
                    mDownloadDialog?.setDownloadProgress(
                        percent,
                        progress.currentSize,
                        progress.totalSize
                    )
                }

                // Closes the dialog and shows a network-error toast; the viewer stays empty.
                override fun onError(response: Response<File>?) {
                    mDownloadDialog?.dismiss()
                    CommonUtils.showToast("网络错误")
                }
            })
    }

    var mData: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null
    /**
     * The same string is the task's file path, the file that is shared, and, through its hashCode,
     * the key of the business record.
     */
    var paperDownloadPath: String = ""
    /**
     * initData never sets this. So the first click in each activity instance always reaches the
     * branch that creates a new task.
     */
    var mPaperDownloadInfo: DownloadInfo? = null
    /**
     * With an existing task it acts on the status: status 0 deletes the file and the records,
     * statuses 1–3 pause, and statuses 4 and 6 resume. Statuses 5 and 7 do nothing. With no task,
     * it builds one from data's courseware and starts it.
     */
    fun createPaperDownloadTask(
        data: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        downloadPath: String
    ) {
        // Local copies allow null-checked use; the branches below still pass the field itself.
        val info = mPaperDownloadInfo
        val downloader = InterviewApplication.downloader

        if (info != null && downloader != null) {
            when (info.status) {
                // Removes the file, the database row and the downloader entry, then clears the
                // field so the next click builds a new task.
                0 -> {
                    try {
                        val file = File(mPaperDownloadInfo?.path)
                        if (file.exists()) {
                            file.delete()
                        }
                        InterviewApplication.downloaderDBController?.delete(mPaperDownloadInfo)
                        downloader.remove(mPaperDownloadInfo)
                        mPaperDownloadInfo = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                1, 2, 3 -> {
                    // When NetworkUtils.checkNet() returns true, the method returns without
                    // pausing.
                    if (NetworkUtils.checkNet()) {
                        return
                    }
                    downloader.pause(mPaperDownloadInfo)
                }

                4 -> {
                    if (NetworkUtils.checkNet()) {
                        return
                    }
                    downloader.resume(mPaperDownloadInfo)
                }

                6 -> {
                    if (NetworkUtils.checkNet()) {
                        return
                    }
                    downloader.resume(mPaperDownloadInfo)
                }
            }
        } else {
            // The same checkNet() gate applies before a new task is created.
            if (NetworkUtils.checkNet()) {
                return
            }

            // An empty courseware value creates nothing and changes no label.
            if (!TextUtils.isEmpty(data.courseware)) {
                var filePath = data.courseware
                filePath = if (filePath.startsWith("http")) {
                    filePath
                } else {
                    "https://static.courseware.example" + filePath
                }
                // The record keeps the download path, logo and full URL, keyed by the path's
                // hashCode. It is saved after the download starts, and a failure to save is only
                // logged.
                val myBusinessInfLocal = MyBusinessInfLocal(
                    downloadPath.hashCode(),
                    downloadPath,
                    data.courseLogo,
                    filePath
                )
                // Type 1 uses the live folder; every other type uses the VOD folder, which matches
                // the folders initData chose. The folder is created if needed.
                if (data.courseVideoType == 1) {
                    val liveFile = File(DownloadPath.COURSE_LIVE_PAPER_DOWNLOAD_PATH)
                    if (!liveFile.exists()) {
                        liveFile.mkdirs()
                    }
                } else {
                    val vodFile = File(DownloadPath.COURSE_VOD_PAPER_DOWNLOAD_PATH)
                    if (!vodFile.exists()) {
                        vodFile.mkdirs()
                    }
                }
                // Built with contains rather than startsWith. This value becomes the task URL,
                // while filePath goes only into the business record.
                val courseware =
                    if (data.courseware.contains("http")) data.courseware else "https://static.courseware.example" + data.courseware
                // 1:定义构造器
                val info = DownloadInfo.Builder()
                    .setUrl(courseware)
                    .setPath(downloadPath)
                    .build()
                // Assigned before the listener is attached and the download starts, so
                // refreshPaper can read the task's status from the first callback.
                mPaperDownloadInfo = info
                // Every event just asks refreshPaper to redraw the label from the current status.
                // A failure also shows a toast with the message for its error code.
                mPaperDownloadInfo?.setDownloadListener(object : AbsDownloadListener() {
                    override fun onStart() {
                        refreshPaper(mData)
                    }

                    override fun onWaited() {
                        refreshPaper(mData)
                    }

                    override fun onPaused() {
                        refreshPaper(mData)
                    }

                    override fun onDownloading(progress: Long, size: Long) {
                        refreshPaper(mData)
                    }

                    override fun onRemoved() {
                        refreshPaper(mData)
                    }

                    override fun onDownloadSuccess() {
                        refreshPaper(mData)
                    }

                    override fun onDownloadFailed(e: DownloadException?) {
                        refreshPaper(mData)
                        CommonUtils.showLongToast(CommonUtils.getDownloadErrorMessage(e?.code))
                    }

                })
                InterviewApplication.downloader?.download(mPaperDownloadInfo)
                try {
                    InterviewApplication.downloaderDBController?.createOrUpdateMyDownloadInfo(
                        myBusinessInfLocal
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Maps the task status to a label. It does nothing when there is no task, and statuses outside
     * 0–7 leave the label as it is. The data argument is never read.
     */
    fun refreshPaper(data: CourseDetailsBean.FKpointsBean.ChildKpointsBean?) {
        val info = mPaperDownloadInfo ?: return
        when (info.status) {
            1, 3 -> {
                //等待。
                binding.tlTitle.setConfirmText("排队中")
            }

            4 -> {
                //暂停。
                binding.tlTitle.setConfirmText("已暂停")
            }

            // Status 5 sets "导出", so the next click opens the share dialog instead of reaching
            // createPaperDownloadTask.
            5 -> {
                //成功。
                binding.tlTitle.setConfirmText("导出")
            }
            2 -> {
                //正在下载。
                binding.tlTitle.setConfirmText("正在下载")
            }
            6 -> {
                //失败。
                binding.tlTitle.setConfirmText("下载错误")
            }

            0 -> {
                //初始状态。
                binding.tlTitle.setConfirmText("下载讲义")
            }

            7 -> {
                //删除。
                binding.tlTitle.setConfirmText("已删除")
            }
        }
    }

    /**
     * 分享到微信
     *
     * @param context   当前Activity
     * @param filePath  在本地的文件路径
     * @param fileName  分享的文件名
     */
    fun shareFileToWeChat(context: Context, filePath: String, fileName: String) {
        // Uses the system chooser with ACTION_SEND, so any app that accepts the file can receive
        // it. The authority must match a FileProvider declared for this package. A file outside
        // that provider's paths throws IllegalArgumentException and ends in a toast.
        val file = File(filePath)
        if (!file.exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show()
            return
        }
        // 使用 FileProvider 获取文件的 URI
        val fileUri: Uri
        try {
            fileUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
        } catch (e: IllegalArgumentException) {
            Toast.makeText(context, "文件分享失败", Toast.LENGTH_SHORT).show()
            return
        }
        // The read-grant flag lets the receiving app open the content URI without storage
        // permission.
        val shareIntent = Intent(Intent.ACTION_SEND)
        // 根据文件名自动识别类型
        val mimeType = getMimeType(fileName)
        shareIntent.type = mimeType
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        // 授予 URI 读取权限
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(Intent.createChooser(shareIntent, "分享到"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "没有可用的分享应用", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 从文件名获取 MIME 类型
     *
     * @param filePath 本地文件地址
     * @return 文件名对应的类型
     */
    private fun getMimeType(filePath: String): String {
        var type = "*/*"
        try {
            // 获取文件原始名称中最后一个"."的索引
            val dotIndex = filePath.lastIndexOf(".")
            if (dotIndex <= 0 || dotIndex >= filePath.length - 1) {
                // 无"."则直接返回类型为任意文件类型
                return type
            }
            // 获取文件类型
            val end = filePath.substring(dotIndex + 1)

            // 在 MIME 和文件类型的匹配表中找到对应的 MIME 类型
            val singleton = MimeTypeMap.getSingleton()
            val mimeType = singleton.getMimeTypeFromExtension(end)
            if (mimeType.isEmpty()) return type
            return mimeType
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return type
    }

    companion object {
        /**
         * Only the starting value; initData always replaces it before getPdfFile reads it.
         */
        const val PDF_DOWNLOAD_CACHE_NAME = "CoursePdfCache.xlsx"

        /**
         * Intent extra names shared by startAction and initData. The study-plan extra uses its own
         * literal key in both places.
         */
        const val KEY_FILE_PATH = "KEY_FILE_PATH"
        const val KEY_DOWNLOAD_PATH = "KEY_DOWNLOAD_PATH"
        const val KEY_SAVE_DATA = "KEY_SAVE_DATA"

        /**
         * @param  context 上下文
         * @param  path    文件路径
         * @note   打开pdf文件
         */
        fun startAction(
            context: Context,
            path: String,
            downloadPath: String,
            data: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null,
            studyPlan: String
        ) {
            // An empty path makes initData fetch downloadPath for the preview. Passing data
            // enables the download button; without it, only sharing is offered.
            val intent = Intent(context, PdfViewActivity::class.java)
            intent.putExtra(KEY_FILE_PATH, path)
            intent.putExtra(KEY_DOWNLOAD_PATH, downloadPath)
            intent.putExtra(KEY_SAVE_DATA, data)
            intent.putExtra("keyStudyPlan", studyPlan)
            context.startActivity(intent)
        }
    }
}
