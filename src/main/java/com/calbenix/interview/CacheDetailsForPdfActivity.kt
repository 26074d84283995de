/*
 * Shows the downloads cached for one course and lets the user open or delete them. On every
 * resume, initData reads the courseId, type and studyPlan extras and sets up the video download
 * manager. Depending on studyPlan, it may also fetch the course outline before initCacheData
 * rebuilds the list. initCacheData scans the downloads into mCacheMap, keyed by the id parsed from
 * each file name, and keeps the entries for mCourseId. It then orders them by the outline in
 * mCourseItems and binds a fresh adapter whose click and delete callbacks act on mCacheList.
 * Manage mode marks every row checked and shows the delete-all button.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.woblog.android.downloader.domain.DownloadInfo

import com.baijiayun.constant.VideoDefinition
import com.baijiayun.download.DownloadManager
import com.baijiayun.download.DownloadTask
import com.download.CustomDownloadService
import com.calbenix.adapter.CacheDetailAdapter
import com.calbenix.application.InterviewApplication
import com.calbenix.base.BaseActivity
import com.calbenix.img.ImgLoadUtil
import com.calbenix.interview.course.CourseDetailsActivity
import com.calbenix.interview.databinding.ActivityCacheDetailsBinding
import com.calbenix.model.CacheListBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.MyAiCourseBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.FileUtil
import com.calbenix.utils.NetworkUtils
import com.calbenix.utils.SystemUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.utils.UnZiper
import com.calbenix.view.download.DownloadPath
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent

import java.io.File
import java.io.IOException

class CacheDetailsForPdfActivity : BaseActivity() {

    private lateinit var binding: ActivityCacheDetailsBinding
    private var mCacheDetailAdapter: CacheDetailAdapter? = null
    /**
     * The rows on screen: only the mCacheMap entries whose key equals mCourseId, in outline order
     * when sortCacheData can apply it. Row positions from the adapter index straight into this
     * list.
     */
    private var mCacheList: ArrayList<CacheListBean> = ArrayList()
    /**
     * True while manage mode is on; refreshDeleteView turns this flag into the button text, the
     * delete-all visibility and each row's mIsChecked.
     */
    private var mIsManage = false
    private var mCourseId = 0
    /**
     * One of TYPE_VIDEO, TYPE_MATERIAL or TYPE_PAPER; it picks which scan fills mCacheMap and
     * which delete path runs. TYPE_MATERIAL starts no scan, so its list stays empty.
     */
    private var mType = 0
    /**
     * The course outline flattened to one item per child point, plus a placeholder for each parent
     * that has none. It is filled once by initCourseInfo and only appended to, so initData fetches
     * it only while it is empty.
     */
    private var mCourseItems: ArrayList<CourseDetailsBean.FKpointsBean.ChildKpointsBean> = ArrayList()
    /**
     * Whether the course is owned. onItemClick refuses to open an item when this is false,
     * studyPlan does not mark a study plan, and the network check returns non-zero.
     */
    private var mHasBuy = false
    /**
     * Groups every scanned download by the integer id parsed from its file name. initCacheData
     * clears it before each scan, so it holds one scan's results at a time.
     */
    private var mCacheMap: ArrayMap<Int, ArrayList<CacheListBean>> = ArrayMap()
    private var mUnZiper: UnZiper? = null
    private var mStudyPlan: String = ""
    /**
     * Set when studyPlan has exactly four "_"-separated parts. It skips the purchase check on item
     * clicks and disables the course header click.
     */
    private var isStudyPlan = false


    /******************bjy*********************/
    private var deleteTasks: MutableList<DownloadTask> = ArrayList()
    private var manager: DownloadManager? = null
    /**
     * Snapshot of the download manager's tasks, taken after loadDownloadInfo. Both video deletes
     * and the video scan read it, so it stays null if the manager setup threw.
     */
    private var allTasks: List<DownloadTask>? = null
    /**
     * Preference order handed to the download manager, from 720P first down to 1080P last.
     */
    val definitionList: List<VideoDefinition> =
        listOf(VideoDefinition._720P, VideoDefinition.SHD, VideoDefinition.HD, VideoDefinition.SD, VideoDefinition._1080P)

    companion object {
        const val TYPE_VIDEO = 0//视频
        const val TYPE_MATERIAL = 1//课件
        const val TYPE_PAPER = 2//试卷

        // A null context is ignored. The three extras are read back in initData on every resume.
        fun startAction(context: Context?, courseId: Int, type: Int, studyPlan: String = "") {
            if (context == null) return
            val intent = Intent(context, CacheDetailsForPdfActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("type", type)
            intent.putExtra("studyPlan", studyPlan)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCacheDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the click listeners and layout manager are set here; the list itself is built in
        // onResume through initData.
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The data is reloaded on every resume rather than once in onCreate, so the list and the
        // counter are rebuilt each time the screen returns.
        initData()


    }

    private fun initData() {
        mCourseId = intent.getIntExtra("courseId", 0)
        mType = intent.getIntExtra("type", 0)
        // toString() turns a missing extra into a non-null String, so the checks below never see
        // null.
        mStudyPlan = intent.getStringExtra("studyPlan").toString()
        // bjyDownLoad already runs initCacheData once, so the branches below that call it again
        // rebuild the list from scratch; initCacheData clears both collections first.
        bjyDownLoad()
        if (
            mStudyPlan?.isNotEmpty() == true
            && mStudyPlan?.split("_")?.size == 4
        ) {
            // A four-part value such as "a_b_c_d" only sets the flag; the list shown is the one
            // bjyDownLoad built just above.
            isStudyPlan = true
        } else if (
            mStudyPlan?.contains("fkAiUserInfo") == true
            || mStudyPlan?.contains("yaodaka") == true
            || mStudyPlan?.contains("ai课程安卓") == true
            || mStudyPlan?.contains("学习计划讲义下载") == true
        ) {
            // The AI, yaodaka and study-plan handout sources skip the course-details request and
            // are treated as owned.
            initCacheData()
            mHasBuy = true
        } else {
            // The outline is fetched once per activity; later resumes reuse mCourseItems and go
            // straight to the rebuild.
            if (mCourseItems.isEmpty()) {
                getSimplePostRequest(
                    Address.QUERY_COURSE_DETAILS,
                    "courseId", mCourseId,
                    "userId", SpUtils.getUserId()
                ).execute(object :
                    SimpleJsonCallback<PublicBean<CourseDetailsBean>, CacheDetailsForPdfActivity>(
                        this
                    ) {
                    override fun onResult(result: PublicBean<CourseDetailsBean>) {
                        initCourseInfo(result.entity)
                    }

                    override fun afterAll() {
                        // afterAll runs the rebuild whether or not the request produced a result,
                        // so the list still appears, unsorted, without the outline.
                        initCacheData()
                    }
                })
            } else {
                initCacheData()
            }
        }
    }
    private fun bjyDownLoad() {
        // MMKV must be initialised before the download manager is obtained; if it is not yet, it
        // is initialised here.
        if (!SystemUtils.isMMKVInitialized()) {
            MMKV.initialize(this)
        }
        try {
            manager = CustomDownloadService.getDownloadManager(applicationContext)
            // From Android 13 the videos go under the app's internal files directory; older
            // versions use the external cache directory, and a missing external cache throws into
            // the catch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                manager!!.setTargetFolder("$filesDir/bb_video_downloaded/")
            } else {
                //设置下载目录
                manager!!.setTargetFolder(applicationContext.externalCacheDir!!.absolutePath + "/bb_video_downloaded/")
            }
            //设置优先清晰度
            manager!!.setPreferredDefinitionList(definitionList)
            //初始化所有下载任务
            manager!!.loadDownloadInfo()
            //取出所有下载任务，填充适配器
            allTasks = manager!!.allTasks
            // Any exception in this block, including one thrown by the scan inside initCacheData,
            // is printed and followed by another MMKV initialisation attempt.
            initCacheData()
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                MMKV.initialize(this)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Flattens the outline into mCourseItems. Parent and child indices are 1-based, so the second
     * child of the first chapter gets parentIndex 1 and childIndex 2.
     */
    private fun initCourseInfo(course: CourseDetailsBean) {
        mHasBuy = course.courseInfo.isok
        val parentKpoints = course.fKpoints
        if (parentKpoints != null && parentKpoints.isNotEmpty()) {
            parentKpoints.forEachIndexed { parentIndex, parentKpoint ->
                val childKpoints = parentKpoint.childKpoints
                if (childKpoints != null && childKpoints.isNotEmpty()) {
                    childKpoints.forEachIndexed { childIndex, childKpoint ->
                        childKpoint.parentIndex = parentIndex + 1
                        childKpoint.childIndex = childIndex + 1
                        childKpoint.parentName = parentKpoint.name
                        childKpoint.courseName = course.courseInfo.name
                        // A non-empty logo wins over packageLogo. A value that does not start with
                        // "http" is treated as a path and prefixed with the fixed static host.
                        childKpoint.courseLogo =
                            if (TextUtils.isEmpty(course.courseInfo.logo)) {
                                if (course.courseInfo.packageLogo?.startsWith("http") == true) {
                                    course.courseInfo.packageLogo
                                } else "https://static.courses.example${course.courseInfo.packageLogo}"
                            } else {
                                if (course.courseInfo.logo?.startsWith("http") == true) {
                                    course.courseInfo.logo
                                } else "https://static.courses.example${course.courseInfo.logo}"
                            }
                        childKpoint.isok = course.courseInfo.isok
                        mCourseItems.add(childKpoint)
                    }
                } else {
                    // A chapter with no children still gets one placeholder item, with childIndex
                    // -1 and isOpen false, so the chapter keeps its place in the outline.
                    val tempItem = CourseDetailsBean.FKpointsBean.ChildKpointsBean()
                    tempItem.parentIndex = parentIndex + 1
                    tempItem.parentId = parentKpoint.id
                    tempItem.childIndex = -1
                    tempItem.parentName = parentKpoint.name
                    tempItem.isok = course.courseInfo.isok
                    tempItem.isOpen = false
                    mCourseItems.add(tempItem)
                }
            }
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvDeleteAll.setOnClickListener {
            // Video delete-all matches each download task against the adapter's rows, not
            // mCacheList. Only the part of a row's session id before the first "_" is compared.
            if (mType == TYPE_VIDEO) {
                val cacheListBeans: ArrayList<CacheListBean>? = mCacheDetailAdapter?.getAllData() as ArrayList<CacheListBean>?
                allTasks?.let {
                    for (downloadTask in it) {
                        if (cacheListBeans != null) {
                            for (listBean in cacheListBeans) {
                                //取出roomId或videoId
                                var sessionId: String? = listBean.mSessionId
                                if (listBean.mSessionId != null && listBean.mSessionId?.contains("_") == true) {
                                    sessionId = listBean.mSessionId!!.split("_")[0]
                                }
                                if (sessionId != null) {
                                    // The id may be a room id or a video id. toLong throws for a
                                    // session id that is not numeric.
                                    if (downloadTask.videoDownloadInfo.roomId == sessionId.toLong()
                                        || downloadTask.videoDownloadInfo.videoId.toString() == sessionId.toString()
                                    ) {
                                        deleteTasks.add(downloadTask)
                                        // The break stops at the first matching row, so each task
                                        // is added to deleteTasks at most once.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }


                for (downloadTask in deleteTasks) {
                    downloadTask.deleteFiles()

                }
                deleteTasks.clear()
                mCacheList.clear()
            } else {
                // For every row, each downloaded record whose path equals the row's mLogoUrl has
                // its file removed and is dropped from the downloader and its database.
                for (cacheListBean in mCacheList) {
                    val downloadInf = InterviewApplication.downloader?.findAllDownloaded()
                    if (downloadInf != null && downloadInf.isNotEmpty()) {
                        for (downloadInfo in downloadInf) {
                            if (TextUtils.equals(downloadInfo.path, cacheListBean.mLogoUrl)) {
                                val file = File(downloadInfo.path)
                                // 判断文件是否存在
                                if (file.exists()) {
                                    // 删除文件
                                    file.delete()
                                }
                                // Downloads whose parent directory is COURSE_LIVE_DOWNLOAD_PATH
                                // also have a sibling "<path>_Unzip" folder, which is removed with
                                // them.
                                if (TextUtils.equals(
                                        DownloadPath.COURSE_LIVE_DOWNLOAD_PATH,
                                        downloadInfo.path.substring(
                                            0,
                                            downloadInfo.path.lastIndexOf(File.separator)
                                        )
                                    )
                                ) {
                                    FileUtil.deleteDir(downloadInfo.path + "_Unzip")
                                }

                                InterviewApplication.downloader?.remove(downloadInfo)
                                InterviewApplication.downloaderDBController?.delete(
                                    downloadInfo
                                )
                            }
                        }
                    }
                }
                mCacheList.clear()
            }
            // The list is empty on both paths here, so the counter is set to zero and manage mode
            // is switched off.
            mCacheDetailAdapter?.setData(mCacheList)
            binding.tvCacheCount.text = "共0个缓存"
            mIsManage = false
            refreshDeleteView()
            val map = HashMap<String, String>()
            map["isAll"] = "true"
            MobclickAgent.onEvent(this, "22E", map)
        }

        binding.tvAdditionButton.setOnClickListener {
            MobclickAgent.onEvent(this, "22D")
            // Manage mode cannot be entered with nothing to manage; a toast is shown instead.
            if (mCacheList.isEmpty()) {
                CommonUtils.showToast("暂无下载内容")
                return@setOnClickListener
            }
            // Each tap toggles manage mode; refreshDeleteView then relabels the button and
            // re-checks or un-checks every row.
            mIsManage = !mIsManage
            refreshDeleteView()
        }
        binding.llCourseContainer.setOnClickListener {
            // In study-plan mode the course header does nothing.
            if (isStudyPlan) return@setOnClickListener
            if (mStudyPlan?.contains("ai课程安卓") == true) {
                val myAiLiveListBean = MyAiCourseBean.MyAiLiveListBean()
                myAiLiveListBean.fkAiCourseId = mCourseId.toString()
                // The user info id is the text after the first "=", trimmed and parsed;
                // "ai课程安卓=42" gives 42, and a value that does not parse ends the click.
                myAiLiveListBean.fkAiUserInfo = mStudyPlan.split("=").getOrNull(1)?.trim()?.toIntOrNull() ?: return@setOnClickListener
                if (mCacheList.isEmpty()) return@setOnClickListener
                myAiLiveListBean.aiCourseName = mCacheList[0].mCacheName
            } else if (mStudyPlan?.contains("yaodaka") == true && mStudyPlan?.split("_")?.size == 2) {
                return@setOnClickListener
            } else if (mCourseId != 0) {
                CourseDetailsActivity.startAction(this, mCourseId, "")
            }
        }
        binding.rvCacheDetails.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Every row's mIsChecked follows manage mode, so all rows are checked while managing. The
     * whole list is pushed to the adapter again.
     */
    private fun refreshDeleteView() {
        if (mIsManage) {
            binding.tvAdditionButton.text = "完成"
            binding.tvDeleteAll.visibility = View.VISIBLE
            for (cacheListBean in mCacheList) {
                cacheListBean.mIsChecked = true
            }
        } else {
            binding.tvAdditionButton.text = "管理"
            binding.tvDeleteAll.visibility = View.GONE
            for (cacheListBean in mCacheList) {
                cacheListBean.mIsChecked = false
            }
        }
        mCacheDetailAdapter?.setData(mCacheList)
    }

    /**
     * Builds mCacheMap from the finished video tasks. Each target file name is split on "￥" and
     * needs at least five fields, with "vodVideo" or "liveVideo" as the fifth. Only tasks whose
     * status type is 4 are kept.
     */
    private fun getDownloadedCourse() {
        for (downloadTask in allTasks.orEmpty()) {
            val target = downloadTask.videoDownloadInfo.targetName
            val tempTarget = target.substring(target.lastIndexOf(File.separator) + 1)
            // 文件名各字段以￥分隔
            val infos = tempTarget.split("￥")
            if (infos.size >= 5) {
                if (TextUtils.equals(
                        "vodVideo",
                        infos[4]
                    ) || TextUtils.equals("liveVideo", infos[4])
                ) {
                    if (downloadTask.taskStatus.type == 4) {
                        var index = 0
                        // The key comes from the first field. With "妖打卡" as the third field it is
                        // the last three characters; otherwise it is the number after "Vod" or
                        // "Live", so "xVod123" gives 123. A non-numeric result throws
                        // NumberFormatException.
                        index = if (infos[2] == "妖打卡") {
                            infos[0].substring(infos[0].length - 3, infos[0].length).toInt()
                        } else if (infos[4] == "vodVideo") {
                            infos[0].split("Vod")[1].toInt()
                        } else if (infos[4] == "liveVideo") {
                            infos[0].split("Live")[1].toInt()
                        } else {
                            infos[0].substring(infos[0].length - 4, infos[0].length).toInt()
                        }
                        if (mCacheMap.containsKey(index)) {
                            mCacheMap[index]?.add(
                                if (infos.size == 8) {
                                    CacheListBean(
                                        index,
                                        infos[1],
                                        infos[2],
                                        infos[3],
                                        downloadTask.videoDownloadInfo.totalLength,
                                        target,
                                        target,
                                        "",
                                        infos[6],
                                        infos[7]
                                    )
                                } else {
                                    CacheListBean(
                                        index,
                                        infos[1],
                                        infos[2],
                                        infos[3],
                                        downloadTask.videoDownloadInfo.totalLength,
                                        target,
                                        target,
                                        "",
                                        infos.getOrElse(6) { "" }
                                    )
                                }
                            )
                        } else {
                            // The first entry for a key creates that key's list; later entries for
                            // the same key are appended above.
                            val temp = ArrayList<CacheListBean>()
                            temp.add(
                                if (infos.size == 8) {
                                    CacheListBean(
                                        index,
                                        infos[1],
                                        infos[2],
                                        infos[3],
                                        downloadTask.videoDownloadInfo.totalLength,
                                        target,
                                        target,
                                        "",
                                        infos[6],
                                        infos[7]
                                    )
                                } else {
                                    CacheListBean(
                                        index,
                                        infos[1],
                                        infos[2],
                                        infos[3],
                                        downloadTask.videoDownloadInfo.totalLength,
                                        target,
                                        target,
                                        "",
                                        infos.getOrElse(6) { "" }
                                    )
                                }
                            )
                            mCacheMap[index] = temp
                        }
                    }
                }
            }
        }
        InterviewApplication.downloader?.findAllDownloaded()
    }

    /**
     * Size on disk of a download. A download kept under COURSE_LIVE_DOWNLOAD_PATH also counts its
     * "<path>_Unzip" folder, so a 10 MB zip with 30 MB unpacked reports 40 MB. The path must
     * contain a separator, or substring(0, -1) throws.
     */
    private fun getFileSize(data: DownloadInfo): Long {
        var realSize = 0L
        realSize = if (TextUtils.equals(
                DownloadPath.COURSE_LIVE_DOWNLOAD_PATH,
                data.path.substring(0, data.path.lastIndexOf(File.separator))
            )
        ) {
            FileUtil.getFolderSize(File(data.path + "_Unzip")) + data.size
        } else {
            data.size
        }
        return realSize
    }

    /**
     * Paper files have no "￥" in their name and use "key_a_b_c", so "321_x_y_z" is filed under key
     * 321. Each entry has its own try, so a malformed name is skipped and the scan goes on with
     * later entries.
     */
    private fun getDownloadedPaper() {
        val downloadInf = InterviewApplication.downloader?.findAllDownloaded()
        if (downloadInf != null && downloadInf.isNotEmpty()) {
            for (downloadInfo in downloadInf) {
                try {
                    val split =
                        downloadInfo.path.substring(downloadInfo.path.lastIndexOf(File.separator) + 1)
                            .split("￥")
                    // A single part means the name has no "￥", so only files named in the paper
                    // pattern are taken.
                    if (split.size == 1) {
                        val nameParts = split[0].split("_")
                        if (mCacheMap.containsKey(nameParts[0].toInt())) {
                            // The extra record is looked up by the path's hashCode, and its icon,
                            // or "" when there is none, becomes the entry's image.
                            val temp = InterviewApplication.downloaderDBController?.findMyDownloadInfoById(downloadInfo.path.hashCode())
                            mCacheMap[nameParts[0].toInt()]?.add(
                                CacheListBean(
                                    nameParts[0].toInt(),
                                    nameParts[1],
                                    nameParts[2],
                                    nameParts[3],
                                    getFileSize(downloadInfo),
                                    downloadInfo.uri,
                                    downloadInfo.path,
                                    temp?.icon ?: "",
                                    ""
                                )
                            )
                        } else {
                            val temp = InterviewApplication.downloaderDBController?.findMyDownloadInfoById(downloadInfo.path.hashCode())
                            val cacheList = ArrayList<CacheListBean>()
                            cacheList.add(
                                CacheListBean(
                                    nameParts[0].toInt(),
                                    nameParts[1],
                                    nameParts[2],
                                    nameParts[3],
                                    getFileSize(downloadInfo),
                                    downloadInfo.uri,
                                    downloadInfo.path,
                                    temp?.icon ?: "",
                                    ""
                                )
                            )
                            mCacheMap[nameParts[0].toInt()] = cacheList
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Rebuilds the list from scratch. It clears both collections, scans for the current type,
     * keeps the entries for mCourseId and sorts them. Then it creates a new adapter with fresh
     * callbacks and refreshes the counter and the course header.
     */
    private fun initCacheData() {
        mCacheList.clear()
        mCacheMap.clear()
        if (mType == TYPE_VIDEO) {
            getDownloadedCourse()
        } else if (mType == TYPE_PAPER) {
            getDownloadedPaper()
        }
        // Downloads for other courses stay in mCacheMap but are not shown. A course with no
        // entries leaves the list empty and the counter at zero.
        val cacheListBeans = mCacheMap[mCourseId]
        cacheListBeans?.let {
            mCacheList.addAll(it)
        }
        sortCacheData()
        mCacheDetailAdapter = CacheDetailAdapter(this)
        mCacheDetailAdapter?.setData(mCacheList)
        binding.tvCacheCount.text = "共" + mCacheList.size + "个缓存"
        mCacheDetailAdapter?.mOnItemClickListener = object : CacheDetailAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                MobclickAgent.onEvent(this@CacheDetailsForPdfActivity, "22C")
                val cacheListBean = mCacheDetailAdapter?.getData(position)
                // Opening is refused only when this is not a study plan, the course is not owned,
                // and the network check returns non-zero. In every other case the matching PDF
                // opens.
                if (!isStudyPlan && !mHasBuy && NetworkUtils.isNetworkAvailable() != 0) {
                    if (!mHasBuy) {
                        ToastUtils.showToast("该网课已被作废，无法继续观看，如有问题请联系客服")
                    }
                } else {
                    cacheListBean?.let {
                        val downloadInf = InterviewApplication.downloader?.findAllDownloaded()
                        if (downloadInf != null && downloadInf.isNotEmpty()) {
                            downloadInf.forEach { downloadInfo ->
                                if (TextUtils.equals(downloadInfo.path, it.mLogoUrl)) {
                                    // Only a path with no "￥" in it opens in PdfViewActivity.
                                    val split = downloadInfo.path.split("￥")
                                    if (split.size == 1) {
                                        split[0].split("_")
                                        PdfViewActivity.startAction(
                                            this@CacheDetailsForPdfActivity,
                                            downloadInfo.path,
                                            downloadInfo.uri,
                                            studyPlan = ""
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onDeleteClick(position: Int) {
                val map = HashMap<String, String>()
                map["isAll"] = "false"
                MobclickAgent.onEvent(this@CacheDetailsForPdfActivity, "22E", map)
                val cacheListBean = mCacheDetailAdapter?.getData(position)
                cacheListBean?.let {
                    // For video, the first task whose room id or video id matches the row is
                    // handled. The row is removed from the list before that task's files are
                    // deleted, and the return ends the callback.
                    if (mType == TYPE_VIDEO) {
                        allTasks?.let {
                            for (downloadTask in it) {
                                //取出roomId或videoId
                                var sessionId: String? = cacheListBean.mSessionId
                                if (cacheListBean.mSessionId != null && cacheListBean.mSessionId?.contains(
                                        "_"
                                    ) == true
                                ) {
                                    sessionId = cacheListBean.mSessionId!!.split("_")[0]
                                }
                                if (sessionId != null) {
                                    if (downloadTask.videoDownloadInfo.roomId == sessionId.toLong()
                                        || downloadTask.videoDownloadInfo.videoId.toString() == sessionId.toString()
                                    ) {
                                        refreshRvCache(position)
                                        downloadTask.deleteFiles()
                                        return
                                    }
                                }
                            }
                        }
                    } else {
                        // For other types, every downloaded record whose path equals the row's
                        // mLogoUrl is deleted. The row is removed afterwards even if nothing
                        // matched.
                        val downloadInf = InterviewApplication.downloader?.findAllDownloaded()
                        if (downloadInf != null && downloadInf.isNotEmpty()) {
                            for (downloadInfo in downloadInf) {
                                Log.e("logo", cacheListBean.mLogoUrl.toString())
                                Log.e("logopath ", downloadInfo.path.toString())
                                if (TextUtils.equals(
                                        downloadInfo.path,
                                        cacheListBean.mLogoUrl
                                    )
                                ) {
                                    val file = File(downloadInfo.path)
                                    // 判断文件是否存在
                                    if (file.exists()) {
                                        // 删除文件
                                        file.delete()
                                    }
                                    // As in delete-all, downloads under COURSE_LIVE_DOWNLOAD_PATH
                                    // also lose their "_Unzip" folder.
                                    if (TextUtils.equals(
                                            DownloadPath.COURSE_LIVE_DOWNLOAD_PATH,
                                            downloadInfo.path.substring(
                                                0,
                                                downloadInfo.path.lastIndexOf(File.separator)
                                            )
                                        )
                                    ) {
                                        FileUtil.deleteDir(downloadInfo.path + "_Unzip")
                                    }

                                    InterviewApplication.downloader?.remove(downloadInfo)
                                    InterviewApplication.downloaderDBController?.delete(
                                        downloadInfo
                                    )
                                }
                            }
                        }
                        refreshRvCache(position)
                    }
                }
            }
        }
        binding.rvCacheDetails.adapter = mCacheDetailAdapter
        // The header logo and course name come from the first row, so an empty list leaves the
        // header as it was.
        if (mCacheList.isNotEmpty()) {
            val cacheListBean = mCacheList[0]
            ImgLoadUtil.loadRoundImage(
                this,
                8F,
                cacheListBean.mLogoUrl,
                binding.ivCourseLogo
            )
            binding.tvCourseName.text = cacheListBean.mCourseName
        }
    }

    /**
     * Reorders the list into outline order by matching each outline item's name to a row's
     * mCacheName. With outline [A, B, C] and rows [C, A], the result is [A, C]. With rows [C, X],
     * only C matches, so the sizes differ and the order stays, though C has already had its
     * indices set.
     */
    private fun sortCacheData() {
        if (mCourseItems.isNotEmpty() && mCacheList.isNotEmpty()) {
            val tempCacheList = ArrayList<CacheListBean>()
            for (childKpointsBean in mCourseItems) {
                for (cacheListBean in mCacheList) {
                    if (TextUtils.equals(childKpointsBean.name, cacheListBean.mCacheName)) {
                        // Indices are written onto a row as soon as it matches, before the size
                        // check decides whether the new order is kept.
                        cacheListBean.mParentIndex = childKpointsBean.parentIndex
                        cacheListBean.mChapterIndex = childKpointsBean.childIndex
                        tempCacheList.add(cacheListBean)
                        break
                    }
                }
            }
            if (tempCacheList.size == mCacheList.size) {
                mCacheList.clear()
                mCacheList.addAll(tempCacheList)
            }
        }
    }

    /**
     * The position must be a valid index into mCacheList. Once the last row is gone, manage mode
     * is switched off so the delete-all button is hidden.
     */
    fun refreshRvCache(position: Int) {
        mCacheList.removeAt(position)
        mCacheDetailAdapter?.setData(mCacheList)
        binding.tvCacheCount.text = "共" + mCacheList.size + "个缓存"
        if (mCacheList.isEmpty()) {
            mIsManage = false
            refreshDeleteView()
        }
    }

    /**
     * Prepares an unzipper for oriFile into DownloadPath.getUnzipDir(oriFile). On failure it
     * deletes the download, its "_Unzip" folder and its records, then removes the row at position.
     * On success it ends the loading state and shows a toast.
     */
    private fun createUnZiper(
        position: Int,
        chapterName: String,
        downloadInfo: DownloadInfo,
        oriFile: File
    ) {
        mUnZiper = UnZiper(object : UnZiper.UnZipListener {
            override fun onError(e: IOException?) {
                // The toast is posted to the UI thread, since the listener may run on another
                // thread.
                ThreadUtils.runOnUIThread {
                    CommonUtils.showToast("数据损坏，即将删除，请重新下载")
                }
                val file = File(downloadInfo.path)
                // 判断文件是否存在
                if (file.exists()) {
                    // 删除文件
                    file.delete()
                }
                if (TextUtils.equals(
                        DownloadPath.COURSE_LIVE_DOWNLOAD_PATH,
                        downloadInfo.path.substring(
                            0,
                            downloadInfo.path.lastIndexOf(File.separator)
                        )
                    )
                ) {
                    FileUtil.deleteDir(downloadInfo.path + "_Unzip")
                }

                InterviewApplication.downloader?.remove(downloadInfo)
                InterviewApplication.downloaderDBController?.delete(
                    downloadInfo
                )
                refreshRvCache(position)
            }

            override fun onUnZipFinish() {
                ThreadUtils.runOnUIThread {
                    endLoading()
                    CommonUtils.showToast("即将播放已下载视频")

                }

            }
        }, oriFile, DownloadPath.getUnzipDir(oriFile))

    }
}
