/*
 * Shows the cached downloads of one course, either video tasks held by the baijiayun
 * DownloadManager or handout files held by the app's own downloader, depending on the "type"
 * extra. On every resume, initData reads the extras and configures the download manager into
 * allTasks. It may also fetch the course outline. initCacheData then parses every download's file
 * name, split on "￥", into rows grouped by course id in mCacheMap. It keeps only the rows for
 * mCourseId in mCacheList and orders them by the outline. A fresh adapter is built whose click and
 * delete handlers, like the delete-all button, match rows back to tasks or files before playing or
 * deleting them.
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
import com.calbenix.interview.player.VodVideoActivity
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
import java.util.ArrayList
import java.util.HashMap

/**
 * Every field below is rebuilt or re-read from initData on each resume, except mCourseItems, which
 * is filled once. mCacheList is the one list shared by the adapter, the count label and both
 * delete paths, so any change to it must be pushed back to the adapter with setData.
 */
class CacheDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityCacheDetailsBinding

    /**
     * TYPE_VIDEO and TYPE_PAPER are the only values initCacheData acts on; any other "type" runs
     * neither loader and shows an empty list.
     */
    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_PAPER = 1
        /**
         * The extra keys must match those read in initData. A null context returns without
         * starting anything. The default empty studyPlan sends initData down its final branch,
         * which fetches the course outline.
         */
        fun startAction(context: Context?, courseId: Int, type: Int, studyPlan: String = "") {
            if (context == null) return
            val intent = Intent(context, CacheDetailsActivity::class.java).apply {
                putExtra("courseId", courseId)
                putExtra("type", type)
                putExtra("studyPlan", studyPlan)
            }
            context?.startActivity(intent)
        }
    }

    /**
     * Copied from the "type" extra on each resume; it selects video tasks or paper files in
     * initCacheData, in delete-all and in single delete.
     */
    private var mType = 0

    private var mCacheDetailAdapter: CacheDetailAdapter? = null

    /**
     * True while in manage mode; refreshDeleteView reads it to show the delete-all button and to
     * check or uncheck every row.
     */
    private var mIsManage = false

    /**
     * Rows for the current course only, in display order. Its indexes equal adapter positions,
     * which lets refreshRvCache remove a row by the position the adapter reports.
     */
    private val mCacheList = ArrayList<CacheListBean>()

    private var mCourseId = 0

    /**
     * Read at click time by the item handler; when false and neither the study-plan flag nor the
     * network check allows it, playback is refused with a toast.
     */
    private var mHasBuy = false

    /**
     * Flattened course outline, one entry per section plus a placeholder per empty chapter. It is
     * filled only while empty, so the details request runs at most once per activity instance, and
     * sortCacheData is its only reader here.
     */
    private val mCourseItems = ArrayList<CourseDetailsBean.FKpointsBean.ChildKpointsBean>()

    /**
     * Course id to rows, built from every downloaded task or file regardless of course, then
     * narrowed to mCourseId in initCacheData; cleared at the start of each rebuild.
     */
    private val mCacheMap = ArrayMap<Int, ArrayList<CacheListBean>>()

    /**
     * Set when studyPlan splits into exactly four "_" parts; it disables the header click and lets
     * rows play without the purchase check.
     */
    private var isStudyPlan = false
    private var mStudyPlan = ""

    /**
     * Listeners are wired once here, while the data is loaded in onResume, so the listeners always
     * read the latest field values at click time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCacheDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Reloading on every resume means returning from a player or another screen re-reads downloads
     * from disk and rebuilds the list.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Chooses one of three paths from studyPlan: the study-plan flag, a set of marker substrings
     * that count as purchased, or a request for course details.
     */
    private fun initData() {
        mCourseId = intent.getIntExtra("courseId", 0)
        mType = intent.getIntExtra("type", 0)
        // If the extra is missing, getStringExtra returns null and toString turns it into the text
        // "null". That text is not empty, has one "_" part and holds no marker, so it takes the
        // final branch.
        mStudyPlan = intent.getStringExtra("studyPlan").toString()
        // Runs first so allTasks is set before any later initCacheData call. It also calls
        // initCacheData itself, so one resume can build the list more than once.
        bjyDownLoad()
        // Example: "a_b_c_d" has four parts and only sets isStudyPlan. The list from bjyDownLoad
        // stays as built, and mHasBuy is left unchanged.
        if (mStudyPlan.isNotEmpty() && mStudyPlan.split("_").size == 4) {
            isStudyPlan = true
        } else if (mStudyPlan.contains("fkAiUserInfo") || mStudyPlan.contains("yaodaka") || mStudyPlan.contains("ai课程安卓") || mStudyPlan.contains("学习计划讲义下载")) {
            // These markers skip the details request, so sortCacheData gets no outline from this
            // path and mHasBuy is forced true.
            initCacheData()
            // Set after the rebuild; this is harmless because the item click handler reads mHasBuy
            // only when a row is tapped.
            mHasBuy = true
        } else {
            // After the first successful outline load, later resumes skip the request and only
            // rebuild the list.
            if (mCourseItems.isEmpty()) {
                getSimplePostRequest(
                    Address.QUERY_COURSE_DETAILS,
                    "courseId", mCourseId,
                    "userId", SpUtils.getUserId()
                ).execute(
                    object :
                        SimpleJsonCallback<PublicBean<CourseDetailsBean>, CacheDetailsActivity>(this) {
                        override fun onResult(result: PublicBean<CourseDetailsBean>) {
                            // Fills mHasBuy and mCourseItems, which the item click handler and
                            // sortCacheData read later.
                            initCourseInfo(result.entity)
                        }

                        override fun afterAll() {
                            // The rebuild sits in afterAll rather than in onResult, so it is not
                            // tied to a successful result.
                            initCacheData()
                        }
                    })
            } else {
                initCacheData()
            }
        }
    }

    /**
     * Flattens the outline with 1-based indexes. Example: chapter A with two sections and chapter
     * B with none give A1 (1,1), A2 (1,2) and a B placeholder (2,-1). It appends without clearing,
     * which is safe because initData calls this only while mCourseItems is empty.
     */
    private fun initCourseInfo(course: CourseDetailsBean) {
        // The course's isok flag becomes the purchase flag for the whole screen.
        mHasBuy = course.courseInfo.isok
        course.fKpoints?.let {
            if (it.isNotEmpty()) {
                it.forEachIndexed { index, item ->
                    val childKpoints = item.childKpoints
                    if (childKpoints != null && childKpoints.isNotEmpty()) {
                        childKpoints.forEachIndexed { index2, section ->
                            section.parentIndex = index + 1
                            section.childIndex = index2 + 1
                            section.parentName = item.name
                            section.courseName = course.courseInfo.name
                            // Prefers logo and falls back to packageLogo when logo is empty. A
                            // value already starting with "http" is kept as is; otherwise it is
                            // prefixed with a fixed static host, so "/img/a.png" becomes that host
                            // plus "/img/a.png".
                            var logo = if (TextUtils.isEmpty(course.courseInfo.logo)) {
                                if (course.courseInfo.packageLogo?.startsWith("http") == true) {
                                    course.courseInfo.packageLogo
                                } else {
                                    "https://static.example" + course.courseInfo.packageLogo
                                }
                            } else {
                                if (course.courseInfo.logo?.startsWith("http") == true) {
                                    course.courseInfo.logo
                                } else {
                                    "https://static.example" + course.courseInfo.logo
                                }
                            }
                            section.courseLogo = logo
                            section.isok = course.courseInfo.isok
                            mCourseItems.add(section)
                        }
                    } else {
                        // A chapter with no sections still gets an entry, marked by childIndex -1,
                        // carrying the parent id and isOpen false.
                        val section = CourseDetailsBean.FKpointsBean.ChildKpointsBean()
                        section.parentIndex = index + 1
                        section.parentId = item.id
                        section.childIndex = -1
                        section.parentName = item.name
                        section.isok = course.courseInfo.isok
                        section.isOpen = false
                        mCourseItems.add(section)
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        // Deletes every row of the current course. The video branch collects matching tasks into
        // deleteTasks and deletes their files. The paper branch removes matching downloaded files
        // and their records. Both then empty the list and leave manage mode.
        binding.tvDeleteAll.setOnClickListener {
            if (mType == TYPE_VIDEO) {
                // Rows are taken from the adapter, not mCacheList; they are null if no adapter has
                // been built yet, and then no task is collected.
                val courseItems: ArrayList<CacheListBean>? = mCacheDetailAdapter?.allData as ArrayList<CacheListBean>?
                allTasks?.let { it ->
                    for (itemAllTasks in it) {
                        courseItems?.let {
                            var sessionId: String? = null
                            for (item in it) {
                                // Only the part before the first "_" of mSessionId is compared.
                                // Example: "12345_2" becomes "12345", which matches a task whose
                                // roomId is 12345 or whose videoId prints as "12345".
                                if (item.mSessionId != null && item.mSessionId!!.contains("_")) sessionId =
                                    item.mSessionId!!.split("_")[0] else sessionId = item.mSessionId
                                if (itemAllTasks.videoDownloadInfo.roomId == sessionId?.toLong() || itemAllTasks.videoDownloadInfo.videoId.toString() == sessionId?.toString()) {
                                    deleteTasks.add(itemAllTasks)
                                    // Stops at the first matching row, so each task is added to
                                    // deleteTasks at most once.
                                    break
                                }
                            }
                        }
                    }
                }
                for (itemTask in deleteTasks) {
                    itemTask.deleteFiles()
                }
                // deleteTasks is a field, so it is emptied after use; otherwise the next
                // delete-all would delete the same tasks again.
                deleteTasks.clear()
                mCacheList.clear()

            } else {
                for (item in mCacheList) {
                    // The downloaded list is fetched again for each row, so entries removed for
                    // earlier rows are no longer in it.
                    val findAllDownloaded = InterviewApplication.downloader?.findAllDownloaded()
                    if (findAllDownloaded != null && findAllDownloaded.isNotEmpty()) {
                        for (i in findAllDownloaded) {
                            // A downloaded entry belongs to a row when its path equals the row's
                            // mLogoUrl.
                            if (TextUtils.equals(i.path, item.mLogoUrl)) {
                                val file = File(i.path)
                                if (file.exists()) {
                                    file.delete()
                                }
                                // When the file's parent directory is exactly
                                // COURSE_LIVE_DOWNLOAD_PATH, the sibling "<path>_Unzip" folder is
                                // removed too. Example: "<COURSE_LIVE_DOWNLOAD_PATH>/x.zip" also
                                // drops "x.zip_Unzip".
                                if (TextUtils.equals(
                                        DownloadPath.COURSE_LIVE_DOWNLOAD_PATH,
                                        i.path.substring(
                                            0,
                                            i.path.lastIndexOf(File.separator)
                                        )
                                    )
                                ) {
                                    FileUtil.deleteDir(i.path + "_Unzip")
                                }
                                // Removes the entry from both the downloader and its database, so
                                // later findAllDownloaded calls and stored info no longer return
                                // it.
                                InterviewApplication.downloader?.remove(i)
                                InterviewApplication.downloaderDBController?.delete(i)
                            }
                        }
                    }
                }
                mCacheList.clear()
            }
            mCacheDetailAdapter?.setData(mCacheList)
            // Written as zero directly because both branches have just cleared mCacheList.
            binding.tvCacheCount.text = "共" + 0 + "个缓存"
            mIsManage = false
            refreshDeleteView()
            // Analytics event with isAll set to "true"; single delete sends the same event with
            // "false".
            val map: MutableMap<String, String> = HashMap()
            map["isAll"] = "true"
            MobclickAgent.onEvent(this, "22E", map)
        }
        binding.tvAdditionButton.setOnClickListener {
            MobclickAgent.onEvent(this, "22D")
            // Manage mode cannot be entered while the list is empty; a toast is shown instead.
            if (mCacheList.isEmpty()) {
                CommonUtils.showToast("暂无下载内容")
                return@setOnClickListener
            }
            mIsManage = !mIsManage
            refreshDeleteView()
        }
        binding.llCourseContainer.setOnClickListener {
            // Header taps do nothing for study plans, and the "yaodaka" case with two "_" parts
            // does nothing either.
            if (isStudyPlan) return@setOnClickListener
            if (mStudyPlan.contains("ai课程安卓")) {
                var aiCourseBean = MyAiCourseBean.MyAiLiveListBean().apply {
                    fkAiCourseId = mCourseId.toString()
                    // Takes the text after the first "=" in studyPlan, trims it and parses it as
                    // an Int. Example: "fkAiUserInfo= 42" gives 42.
                    fkAiUserInfo = mStudyPlan.split("=")[1].trim().toInt()
                    aiCourseName = mCacheList.getOrNull(0)?.mCacheName ?: ""
                }
            } else if (mStudyPlan.contains("yaodaka") && mStudyPlan.split("_").size == 2) {
            } else {
                // Zero is the getIntExtra default, so a missing course id opens nothing.
                if (mCourseId != 0) {
                    CourseDetailsActivity.startAction(this, mCourseId, "")
                }
            }
        }
        binding.rvCacheDetails.layoutManager = LinearLayoutManager(this)
    }

    private var manager: DownloadManager? = null
    /**
     * Makes sure MMKV is ready, then gets the shared download manager, sets its folder and
     * definition preference, loads saved download info and snapshots the tasks into allTasks
     * before building the list. Any exception skips the remaining steps and only retries MMKV
     * initialization, so allTasks keeps its earlier value, which is null on first use.
     */
    private fun bjyDownLoad() {
        if (!SystemUtils.isMMKVInitialized()) {
            MMKV.initialize(this)
        }
        try {
            manager = CustomDownloadService.getDownloadManager(applicationContext)
            // From API 33 (TIRAMISU) the target folder is under the app's internal files dir;
            // older versions use externalCacheDir. That dir can be null, in which case "!!" throws
            // and control goes to the catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                manager!!.setTargetFolder(filesDir.toString() + "/bb_video_downloaded/")
            } else {
                manager!!.setTargetFolder(applicationContext.externalCacheDir!!.absolutePath + "/bb_video_downloaded/")
            }
            // definitionList is a field initialised at construction, ordered with _720P first and
            // _1080P last.
            manager!!.setPreferredDefinitionList(definitionList)
            manager!!.loadDownloadInfo()
            // Reassigned on each call, so every resume sees tasks loaded by loadDownloadInfo just
            // above.
            allTasks = manager!!.allTasks
            initCacheData()
        } catch (e: Exception) {
            e.printStackTrace()
            // 第二次尝试：再次初始化MMKV
            try {
                MMKV.initialize(this)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }


    }

    /**
     * Manage mode shows "完成" and the delete-all button and checks every row; otherwise it shows
     * "管理", hides the button and unchecks every row. Either way the list is pushed to the adapter
     * again.
     */
    private fun refreshDeleteView() {
        if (mIsManage) {
            binding.tvAdditionButton.setText("完成")
            binding.tvDeleteAll.visibility = View.VISIBLE
            mCacheList.forEach {
                it.mIsChecked = true
            }
        } else {
            binding.tvAdditionButton.setText("管理")
            binding.tvDeleteAll.visibility = View.GONE
            mCacheList.forEach {
                it.mIsChecked = false
            }
        }
        mCacheDetailAdapter?.setData(mCacheList)
    }

    /**
     * Snapshot of the download manager's tasks, read by the video loader, both delete paths and
     * the item click handler.
     */
    private var allTasks: List<DownloadTask>? = null
    /**
     * Reused buffer for delete-all; it is emptied after each use.
     */
    private var deleteTasks = ArrayList<DownloadTask>()
    /**
     * 获取已下载内容
     */
    private fun getDownloadedCourse() {
        // allTasks stays null if bjyDownLoad failed. bjyDownLoad assigns it before its own initCacheData call.
        allTasks?.let {
            for (item in it) {
                // targetName is a full path, so only the part after the last separator is split
                // into fields.
                val targetName = item.videoDownloadInfo.targetName
                val str = targetName.substring(targetName.lastIndexOf(File.separator) + 1)
                val split = str.split("￥")
                // A task is kept only with at least five fields, field 4 equal to "vodVideo" or
                // "liveVideo", and a task status type equal to 4.
                if (split.size >= 5 && (TextUtils.equals(
                        "vodVideo",
                        split[4]
                    ) || TextUtils.equals("liveVideo", split[4])) && item.taskStatus.type == 4
                ) {
                    // The course id comes from field 0. With field 2 "妖打卡" it is the last three
                    // characters, so "abc517" gives 517. Otherwise it is the text after "Vod" or
                    // "Live", so "Vod123" gives 123.
                    var courseId = 0
                    if (split[2] == "妖打卡") {
                        courseId = split[0].substring(split[0].length - 3, split[0].length).toInt()
                    } else if (split[4] == "vodVideo") {
                        courseId = split[0].split("Vod")[1].toInt()
                    } else if (split[4] == "liveVideo") {
                        courseId = split[0].split("Live")[1].toInt()
                    } else {
                        courseId = split[0].substring(split[0].length - 4, split[0].length).toInt()
                    }
                    // Both branches build the same row. Eight fields pass field 6 and field 7. Any
                    // other count passes field 6, or "" when there are only five or six fields.
                    // targetName is passed for both path arguments, and the icon is empty.
                    if (mCacheMap.containsKey(courseId)) {
                        mCacheMap[courseId]?.add(
                            if (split.size == 8) CacheListBean(
                                courseId,
                                split[1],
                                split[2],
                                split[3],
                                item.videoDownloadInfo.totalLength,
                                targetName,
                                targetName,
                                "",
                                split[6],
                                split[7]
                            ) else CacheListBean(
                                courseId,
                                split[1],
                                split[2],
                                split[3],
                                item.videoDownloadInfo.totalLength,
                                targetName,
                                targetName,
                                "",
                                split.getOrElse(6) { "" }
                            )
                        )
                    } else {
                        mCacheMap[courseId] = ArrayList<CacheListBean>().apply {
                            add(
                                if (split.size == 8) CacheListBean(
                                    courseId,
                                    split[1],
                                    split[2],
                                    split[3],
                                    item.videoDownloadInfo.totalLength,
                                    targetName,
                                    targetName,
                                    "",
                                    split[6],
                                    split[7]
                                )
                                else CacheListBean(
                                    courseId,
                                    split[1],
                                    split[2],
                                    split[3],
                                    item.videoDownloadInfo.totalLength,
                                    targetName,
                                    targetName,
                                    "",
                                    split.getOrElse(6) { "" }
                                )
                            )
                        }
                    }
                }
            }
        }
        InterviewApplication.downloader?.findAllDownloaded()
    }

    /**
     * Adds the size of the "<path>_Unzip" folder for files directly under
     * COURSE_LIVE_DOWNLOAD_PATH. Example: a size of 1000 plus a 5000-byte unzip folder returns
     * 6000; files elsewhere return size alone.
     */
    private fun getFileSize(data: DownloadInfo): Long {
        var fileSize = data.size
        if (TextUtils.equals(
                DownloadPath.COURSE_LIVE_DOWNLOAD_PATH,
                data.path.substring(
                    0,
                    data.path.lastIndexOf(File.separator)
                )
            )
        ) {
            fileSize += FileUtil.getFolderSize(File(data.path + "_Unzip"))
        }
        return fileSize;
    }

    /**
     * 获取讲义列表
     */
    private fun getDownloadedPaper() {
        // Reads the app downloader's completed entries and keeps the file names with at least five
        // "￥" fields whose field 4 is "livePaper" or "vodPaper". Here field 0 is the course id
        // itself, so "57￥…￥vodPaper" lands under 57.
        val findAllDownloaded = InterviewApplication.downloader?.findAllDownloaded()
        if (findAllDownloaded != null && findAllDownloaded.isNotEmpty()) {
            // Field 0 must parse as an Int. A non-numeric name throws, and the catch below skips
            // that entry, so later entries are still listed.
            for (item in findAllDownloaded) {
                try {
                    val substring = item.path.substring(item.path.lastIndexOf(File.separator) + 1)
                    val split = substring.split("￥")
                    if (split.size >= 5 && (TextUtils.equals(
                            "livePaper",
                            split[4]
                        ) || TextUtils.equals("vodPaper", split[4]))
                    ) {
                        if (mCacheMap.containsKey(split[0].toInt())) {
                            // Stored info is looked up by the path's hashCode. When no record is
                            // found, the row gets an empty icon.
                            val findMyDownloadInfoById =
                                InterviewApplication.downloaderDBController?.findMyDownloadInfoById(
                                    item.path.hashCode()
                                )
                            mCacheMap[split[0].toInt()]?.add(
                                CacheListBean(
                                    split[0].toInt(),
                                    split[1],
                                    split[2],
                                    split[3],
                                    getFileSize(item),
                                    item.uri,
                                    item.path,
                                    findMyDownloadInfoById?.icon ?: "",
                                    ""
                                )
                            )
                        } else {
                            val findMyDownloadInfoById =
                                InterviewApplication.downloaderDBController?.findMyDownloadInfoById(
                                    item.path.hashCode()
                                )
                            mCacheMap[split[0].toInt()] = ArrayList<CacheListBean>().apply {
                                add(
                                    CacheListBean(
                                        split[0].toInt(),
                                        split[1],
                                        split[2],
                                        split[3],
                                        getFileSize(item),
                                        item.uri,
                                        item.path,
                                        findMyDownloadInfoById?.icon ?: "",
                                        ""
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Rebuilds everything from scratch: it clears the list and the map, loads the map for mType,
     * keeps only mCourseId's rows and orders them. It then creates a new adapter with fresh
     * handlers and fills the header from the first row.
     */
    private fun initCacheData() {
        mCacheList.clear()
        mCacheMap.clear()
        if (mType == TYPE_VIDEO) {
            getDownloadedCourse()
        }
        if (mType == TYPE_PAPER) {
            getDownloadedPaper()
        }
        // Rows of other course ids stay in mCacheMap and are not shown.
        mCacheMap[mCourseId]?.let {
            mCacheList.addAll(it)
        }
        sortCacheData()
        mCacheDetailAdapter = CacheDetailAdapter(this)
        mCacheDetailAdapter!!.setData(mCacheList)
        // The count label reflects the list after ordering; it is the same size as before
        // ordering.
        binding.tvCacheCount.text = "共" + mCacheList.size + "个缓存"
        mCacheDetailAdapter?.mOnItemClickListener = (object :
            CacheDetailAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                MobclickAgent.onEvent(this@CacheDetailsActivity, "22C")
                val data: CacheListBean? = mCacheDetailAdapter?.getData(position)
                // Playback is allowed for study plans, for purchased courses, or when
                // NetworkUtils.isNetworkAvailable() returns 0; otherwise the else branch below
                // only shows the invalid-course toast.
                if (isStudyPlan || mHasBuy || (NetworkUtils.isNetworkAvailable() == 0)) {
                    data?.let {
                        // Every task in allTasks is checked against the row, with no break, so
                        // each matching task can start a player. A task whose field 4 is
                        // "vodVideo" opens VodVideoActivity. Any other matching task opens
                        // LiveReplayActivity only when its targetName equals the row's
                        // mDownloadUrl.
                        allTasks?.let { tasks ->
                            for (item in tasks) {
                                // Rows whose mSessionId is empty skip the task match; they can
                                // still open through the downloader scan below.
                                if (it.mSessionId != "") {
                                    var sessionId: String? = null
                                    if (it.mSessionId != null && it.mSessionId!!.contains("_")) sessionId =
                                        it.mSessionId!!.split("_")[0] else sessionId = it.mSessionId
                                    if ((item.videoDownloadInfo.roomId == sessionId?.toLong() || item.videoDownloadInfo.videoId.toString() == sessionId?.toString())) {
                                        val targetName = item.videoDownloadInfo.targetName
                                        // Split on the full targetName, unlike the loader, so the
                                        // field indexes rely on the folder part adding no "￥".
                                        val split = targetName.split("￥")
                                        if (TextUtils.equals("vodVideo", split[4])) {
                                            VodVideoActivity.startAction(
                                                this@CacheDetailsActivity,
                                                if (split[2] == "妖打卡" || split[2] == "直播回放") split[3] else {
                                                    if (split[2] == "null") "第" + it.mParentIndex + "章 第" + it.mChapterIndex + "节" + split[3] else split[2] + " " + split[3]
                                                },
                                                split[1],
                                                item.videoDownloadInfo,
                                                null
                                            )
                                        } else if (item.videoDownloadInfo.targetName == it.mDownloadUrl) {
                                            val targetName = item.videoDownloadInfo.targetName
                                            val split = targetName.split("￥")
                                            var liveId = 0
                                            // Field 7 is optional here. Worked example:
                                            // "liveModel=&55_1" becomes "liveModel=55_1" after
                                            // removing "&", then "liveModel=55" after cutting at
                                            // "_", which gives liveId 55.
                                            if (split.size > 7 && split[7].contains("liveModel")) {
                                                var joinLiveId = split[7].replace("&", "")
                                                if (joinLiveId.contains("_")) joinLiveId =
                                                    joinLiveId.split("_")[0]
                                                liveId = joinLiveId.split("=")[1].toInt()
                                            }
                                            LiveReplayActivity.startAction(
                                                this@CacheDetailsActivity,
                                                if (split[2] == "妖打卡" || split[2] == "直播回放") split[3] else {
                                                    if (split[2] == "null") "第" + it.mParentIndex + "章 第" + it.mChapterIndex + "节" + split[3] else split[2] + " " + split[3]
                                                },
                                                item.videoDownloadInfo,
                                                item.signalDownloadInfo,
                                                liveId
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Runs after the task scan whether or not a player was started. A
                        // downloaded entry whose path equals the row's mLogoUrl opens as a cached
                        // video or in the PDF viewer, depending on field 4.
                        InterviewApplication.downloader?.findAllDownloaded()
                            ?.let { which ->
                                for (item in which) {
                                    if (TextUtils.equals(item.path, data.mLogoUrl)) {
                                        val split = item.path.split("￥")
                                        if (split.size >= 5) {
                                            if (TextUtils.equals("vodVideo", split[4])) {
                                                VodVideoActivity.startActionCache(
                                                    this@CacheDetailsActivity,
                                                    if (split[2] == "null") "第" + data.mParentIndex + "章 第" + data.mChapterIndex + "节" + split[3] else split[2] + " " + split[3],
                                                    split[1],
                                                    item.path
                                                )
                                            } else if (TextUtils.equals(
                                                    "livePaper",
                                                    split[4]
                                                ) || TextUtils.equals(
                                                    "vodPaper",
                                                    split[4]
                                                )
                                            ) {
                                                PdfViewActivity.startAction(
                                                    this@CacheDetailsActivity,
                                                    item.path,
                                                    item.uri,
                                                    null,
                                                    ""
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                    }
                } else {
                    if (!mHasBuy) ToastUtils.showToast("该网课已被作废，无法继续观看，如有问题请联系客服")
                }
            }

            // Single delete. For videos, the first task matching the row's session id has its row
            // removed before its files are deleted, and the return ends the handler; with no match
            // the row stays. For papers, every matching file and record is removed, and then the
            // row is dropped.
            override fun onDeleteClick(position: Int) {
                var map: MutableMap<String, String> = HashMap()
                map["isAll"] = "false"
                MobclickAgent.onEvent(this@CacheDetailsActivity, "22E", map)

                val data: CacheListBean? = mCacheDetailAdapter?.getData(position)
                data?.let {
                    if (mType == TYPE_VIDEO) {
                        allTasks?.let { it ->
                            var sessionId: String? = null
                            for (item in it) {
                                if (data.mSessionId != null && data.mSessionId!!.contains("_")) sessionId =
                                    data.mSessionId!!.split("_")[0] else sessionId = data.mSessionId

                                if ((item.videoDownloadInfo.roomId == sessionId?.toLong() || item.videoDownloadInfo.videoId.toString() == sessionId?.toString())) {
                                    //删除当前列表
                                    refreshRvCache(position)
                                    item.deleteFiles()
                                    return
                                }
                            }
                        }

                    } else {
                        InterviewApplication.downloader?.findAllDownloaded()?.let {
                            for (item in it) {
                                Log.e("logo", data.mLogoUrl.toString())
                                Log.e("logopath ", item.path.toString())
                                if (TextUtils.equals(item.path, data.mLogoUrl)) {

                                    val file = File(item.path)
                                    if (file.exists()) {
                                        file.delete()
                                    }

                                    if (TextUtils.equals(
                                            DownloadPath.COURSE_LIVE_DOWNLOAD_PATH,
                                            item.path.substring(
                                                0,
                                                item.path.lastIndexOf(File.separator)
                                            )
                                        )
                                    ) {
                                        FileUtil.deleteDir(item.path + "_Unzip")
                                    }
                                    InterviewApplication.downloader?.remove(item)
                                    InterviewApplication.downloaderDBController?.delete(item)
                                }
                            }
                        }
                        // The paper row is removed even when no downloaded entry matched its
                        // mLogoUrl.
                        refreshRvCache(position)
                    }

                }


            }

        })
        // The new adapter replaces the one from any earlier rebuild, together with its click and
        // delete handlers.
        binding.rvCacheDetails.adapter = mCacheDetailAdapter
        // With an empty list the header keeps whatever image and name it showed before.
        if (mCacheList.isNotEmpty()) {
            mCacheList[0].let {
                val logoUrl = it.mLogoUrl
                // The first row's mLogoUrl is loaded as the course image with an 8f corner radius.
                ImgLoadUtil.loadRoundImage(
                    this@CacheDetailsActivity,
                    8f,
                    logoUrl,
                    binding.ivCourseLogo
                )
                binding.tvCourseName.text = it.mCourseName
            }
        }
    }

    /**
     * Orders rows by the outline. For each outline item, the first row with the same name is taken
     * and stamped with its parent and child indexes. Example: outline [S1,S2,S3] and rows [S3,S1]
     * give [S1,S3]. The new order is kept only if the counts match, so rows [S1,X] keep their old
     * order, although S1 has already been stamped.
     */
    private fun sortCacheData() {
        if (mCourseItems.isNotEmpty() && mCacheList.isNotEmpty()) {
            val sortCacheList = ArrayList<CacheListBean>()
            for (item in mCourseItems) {
                for (cache in mCacheList) {
                    if (TextUtils.equals(item.name, cache.mCacheName)) {
                        cache.mParentIndex = item.parentIndex
                        cache.mChapterIndex = item.childIndex
                        sortCacheList.add(cache)
                        break
                    }
                }
            }
            if (sortCacheList.size == mCacheList.size) {
                mCacheList.clear()
                mCacheList.addAll(sortCacheList)
            }
        }
    }

    private var mUnZiper: UnZiper? = null

    /**
     * position must still be a valid index into mCacheList. Emptying the list also leaves manage
     * mode and resets the button label.
     */
    internal fun refreshRvCache(position:Int) {
        mCacheList.removeAt(position)
        mCacheDetailAdapter?.setData(mCacheList)
        binding.tvCacheCount.text = "共" + mCacheList.size + "个缓存"
        if (mCacheList.isEmpty()) {
            mIsManage = false
            refreshDeleteView()
        }
    }

    /**
     * Passed to the download manager as the preferred definitions, in this order.
     */
    val definitionList = mutableListOf(
        VideoDefinition._720P,
        VideoDefinition.SHD,
        VideoDefinition.HD,
        VideoDefinition.SD,
        VideoDefinition._1080P
    )

    /**
     * Sets up an UnZiper from oriFile into DownloadPath.getUnzipDir(oriFile). On success it ends
     * loading and shows a toast on the UI thread. On an IOException it deletes the file and any
     * "_Unzip" folder, removes the download's records and drops the row at position.
     */
    private fun createUnZiper(
        position: Int,
        chapterName: String,
        downloadInfo: DownloadInfo,
        oriFile: File
    ) {
        mUnZiper = UnZiper(
            object : UnZiper.UnZipListener {
                override fun onUnZipFinish() {
                    // The listener callbacks may not run on the main thread, so the UI work is
                    // posted with runOnUIThread.
                    ThreadUtils.runOnUIThread {
                        endLoading()
                        CommonUtils.showToast("即将播放已下载视频")
                    }
                }

                override fun onError(e: IOException) {
                    ThreadUtils.runOnUIThread {
                        CommonUtils.showToast("数据损坏，即将删除，请重新下载")
                    }

                    val file = File(downloadInfo.path)
                    if (file.exists()) {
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
                    InterviewApplication.downloaderDBController?.delete(downloadInfo)
                    refreshRvCache(position)
                }

            }, oriFile,
            DownloadPath.getUnzipDir(oriFile)
        )
    }

}
