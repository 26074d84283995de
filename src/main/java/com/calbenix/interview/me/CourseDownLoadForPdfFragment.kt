/*
 * Shows a per-course summary of finished downloads of one kind (video courses, materials or
 * lecture papers), plus a count of items still downloading. The kind comes from the type argument
 * set by newInstance. initData reads that type and calls bjyDownLoad, which prepares the video
 * DownloadManager, loads its saved tasks, then runs one downloading counter and one finished-list
 * builder for that type. Each builder takes the last path segment of a file name, splits it into
 * fields and derives a course id from them, grouping beans in mCacheMap by that id. getTypeSize
 * folds each group into one summary row, installs a new adapter and opens the detail screen when a
 * course row is clicked.
 */
package com.calbenix.interview.me

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.woblog.android.downloader.domain.DownloadInfo
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.download.DownloadManager
import com.baijiayun.download.DownloadTask
import com.download.CustomDownloadService
import com.calbenix.adapter.CourseDownloadResultAdapter
import com.calbenix.application.InterviewApplication
import com.calbenix.base.BaseFragment
import com.calbenix.interview.CacheDetailsForPdfActivity
import com.calbenix.interview.CourseDownloadManagerActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityCourseDownloadResultBinding
import com.calbenix.model.CacheListBean
import com.calbenix.utils.FileUtil
import com.calbenix.utils.SystemUtils
import com.calbenix.view.download.DownloadPath
import com.tencent.mmkv.MMKV
import java.io.File

/**
 * Every list method below writes into binding, so createFragmentView must have run before initData
 * calls bjyDownLoad.
 */
class CourseDownLoadForPdfFragment : BaseFragment() {

    /**
     * Holds TYPE_VIDEO, TYPE_MATERIAL or TYPE_PAPER when the fragment is made through newInstance,
     * and is read from arguments in initData. Any other value makes bjyDownLoad build no list at
     * all.
     */
    private var mType: Int = 0

    companion object {
        /**
         * Stores the type under "type" and the header flag under "haveTop". initView and initData
         * read those exact keys back with !!, so the fragment should be created here rather than
         * with its bare constructor.
         */
        fun newInstance(type: Int, haveTop: Boolean = false): CourseDownLoadForPdfFragment {
            val fragment = CourseDownLoadForPdfFragment()
            val bundle = Bundle()
            bundle.run {
                putInt("type", type)
                putBoolean("haveTop", haveTop)
            }
            fragment.arguments = bundle
            return fragment
        }


        //-------------类型值

        /**
         * 视频课程
         */
        const val TYPE_VIDEO = 0

        /**
         * 素材
         */
        const val TYPE_MATERIAL = 1

        /**
         * 讲义
         */
        const val TYPE_PAPER = 2

    }

    private lateinit var binding: ActivityCourseDownloadResultBinding

    /**
     * Set in bjyDownLoad. If CustomDownloadService throws, it stays null and the catch there skips
     * every list builder.
     */
    private var manager: DownloadManager? = null

    /**
     * Handed as-is to setPreferredDefinitionList, in this order: _720P, SHD, HD and SD, with
     * _1080P last.
     */
    val definitionList: List<VideoDefinition> = arrayListOf(
        VideoDefinition._720P,
        VideoDefinition.SHD,
        VideoDefinition.HD,
        VideoDefinition.SD,
        VideoDefinition._1080P
    )

    /**
     * A snapshot of the manager's tasks taken once in bjyDownLoad. The three downloading counters
     * and the finished-video builder all read it, and nothing in this class refreshes it
     * afterwards.
     */
    private var allTasks: List<DownloadTask>? = null

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityCourseDownloadResultBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun initView(view: View?) {
        // newInstance always sets arguments, so the !! holds for fragments created through it. The
        // flag shows the top bar with a back button that finishes the host activity.
        val haveTop: Boolean = arguments?.getBoolean("haveTop", false)!!

        if (haveTop) {
            binding.reTop.visibility = View.VISIBLE
            binding.ivBack.setOnClickListener {
                activity?.finish()
            }
        } else {
            binding.reTop.visibility = View.GONE
        }
        binding.tvViewDownloading.setOnClickListener {
            CourseDownloadManagerActivity.startAction(context)
        }
        // Turning off change animations stops rows from cross-fading when an item is updated. The
        // cast assumes the RecyclerView still uses a SimpleItemAnimator.
        val itemAnimator = binding.rvDownloadCourse.getItemAnimator() as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        binding.rvDownloadCourse.isFocusableInTouchMode = false
        binding.rvDownloadCourse.layoutManager = LinearLayoutManager(getContext())
    }

    override fun initData() {
        mType = arguments?.getInt("type", 0)!!
        // The type must be read before bjyDownLoad, because bjyDownLoad and getTypeSize both
        // branch on mType.
        bjyDownLoad()
    }

    /**
     * Maps course id to its chapter beans. Each finished-list builder clears it first so a rerun
     * does not duplicate rows. getTypeSize reads it to build summaries, and the click handler
     * reads it to check that a group still exists.
     */
    private var mCacheMap: ArrayMap<Int, ArrayList<CacheListBean>> = ArrayMap()

    private fun bjyDownLoad() {
        // 初始化MMKV
        if (!SystemUtils.isMMKVInitialized) {
            // MMKV is initialized here only when SystemUtils reports it is not yet initialized,
            // and always before the download manager is requested.
            MMKV.initialize(requireContext())
        }
        try {
            // Obtained with the application context, then configured before any task is read.
            manager =
                CustomDownloadService.getDownloadManager(context?.applicationContext)
            // 配置视频下载存放目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above, videos go under the app's internal files directory; below
                // that, they go under the external cache directory. Both use the same
                // "bb_video_downloaded" subfolder.
                manager!!.setTargetFolder(
                    context?.filesDir.toString() + "/bb_video_downloaded/"
                )
            } else {
                manager!!.setTargetFolder(
                    context?.applicationContext?.externalCacheDir?.absolutePath
                        .toString() + "/bb_video_downloaded/"
                )
            }
            // 配置视频下载清晰度
            manager!!.setPreferredDefinitionList(definitionList)


            // 加载之前已经添加到任务列表中的任务信息
            manager!!.loadDownloadInfo()
            // loadDownloadInfo must run before getAllTasks so that tasks added in earlier sessions
            // are part of the snapshot.
            allTasks = manager!!.getAllTasks()


            // Each branch counts unfinished tasks first and then builds the finished list. Both
            // steps write to binding, and the second replaces the RecyclerView adapter.
            when (mType) {
                TYPE_VIDEO -> {
                    getDownloadingCourse()
                    getDownloadedCourse()
                }
                TYPE_MATERIAL -> {
                    getDownloadingMaterial()
                    getDownloadedMaterial()
                }
                TYPE_PAPER -> {
                    getDownloadingPaper()
                    getDownloadedPaper()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in setup or in a builder ends up here. The stack trace is printed and
            // MMKV initialization is tried again; a failure of that attempt is also only printed.
            try {
                MMKV.initialize(requireContext())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 获取下载中的素材任务
     */
    private fun getDownloadingMaterial() {
        val downloadingTask: MutableList<DownloadTask> = ArrayList()
        allTasks?.let {
            // Counts only tasks whose status type is 0, 1, 2 or 3; tasks with any other status are
            // ignored here.
            for (task in it) {
                // 仅统计状态0~3的任务
                if (task.taskStatus.type == 0
                    || task.taskStatus.type == 1
                    || task.taskStatus.type == 2
                    || task.taskStatus.type == 3
                ) {
                    val name = task.videoDownloadInfo.targetName
                    // lastIndexOf returns -1 when there is no separator, and adding 1 then keeps
                    // the whole name. For example, "/d/Material7￥a￥b￥c￥material" becomes
                    // "Material7￥a￥b￥c￥material".
                    val newName = name.substring(name.lastIndexOf(File.separator) + 1)
                    // Fields are separated by "￥" and index 4 holds the kind tag, so names with
                    // fewer than five fields can never match.
                    val infos: Array<String> = newName.split("￥").toTypedArray()
                    if (infos.size >= 5) {
                        if (TextUtils.equals("material", infos[4])) {
                            downloadingTask.add(task)
                        }
                    }
                }
            }
        }
        // With zero matches, the downloading row and divider are hidden; otherwise both are shown
        // with the count, for example "3".
        if (downloadingTask.size <= 0) {
            binding.llDownloadingInfo.visibility = View.GONE
            binding.ivDivideLine.visibility = View.GONE
        } else {
            binding.llDownloadingInfo.visibility = View.VISIBLE
            binding.ivDivideLine.visibility = View.VISIBLE
            binding.tvDownloadingCount.setText("${downloadingTask.size}")
        }
    }

    /**
     * 获取下载中的讲义任务
     */
    private fun getDownloadingPaper() {
        val downloadingTask: MutableList<DownloadTask> = ArrayList()
        allTasks?.let {
            for (task in it) {
                if ((task.getTaskStatus().getType() == 0 || task.getTaskStatus()
                        .getType() == 1 || task.getTaskStatus()
                        .getType() == 2 || task.getTaskStatus()
                        .getType() == 3)
                ) {
                    val name: String = task.getVideoDownloadInfo().targetName
                    val newName: String = name.substring(name.lastIndexOf(File.separator) + 1)
                    val infos: Array<String> = newName.split("￥").toTypedArray()
                    if (infos.size >= 5) {
                        // Counts tasks tagged livePaper or vodPaper from the manager snapshot
                        // using the five-field "￥" format, while getDownloadedPaper reads names
                        // that contain no "￥".
                        if (TextUtils.equals("livePaper", infos[4]) || TextUtils.equals("vodPaper",
                                infos[4]
                            )
                        ) {
                            downloadingTask.add(task)
                        }
                    }
                }
            }
        }
        if (downloadingTask.size <= 0) {
            binding.llDownloadingInfo.setVisibility(View.GONE)
            binding.ivDivideLine.setVisibility(View.GONE)
        } else {
            binding.llDownloadingInfo.setVisibility(View.VISIBLE)
            binding.ivDivideLine.setVisibility(View.VISIBLE)
            binding.tvDownloadingCount.setText(downloadingTask.size.toString() + "")
        }
    }


    /**
     * 获取下载中的视频课程任务
     */
    private fun getDownloadingCourse() {
        val downloadingTask: MutableList<DownloadTask> = ArrayList()
        if (allTasks != null) {
            for (task in allTasks!!) {
                if (task.getTaskStatus().getType() == 0 || task.getTaskStatus()
                        .getType() == 1 || task.getTaskStatus()
                        .getType() == 2 || task.getTaskStatus()
                        .getType() == 3
                ) {
                    val name: String = task.getVideoDownloadInfo().targetName
                    val newName = name.substring(name.lastIndexOf(File.separator) + 1)
                    val infos = newName.split("￥").toTypedArray()
                    if (infos.size >= 5) {
                        // Both on-demand and live video tags count toward the same downloading
                        // total.
                        if (TextUtils.equals("vodVideo", infos[4]) || TextUtils.equals(
                                "liveVideo",
                                infos[4]
                            )
                        ) {
                            downloadingTask.add(task)
                        }
                    }
                }
            }
        }
        if (downloadingTask.size <= 0) {
            binding.llDownloadingInfo.setVisibility(View.GONE)
            binding.ivDivideLine.setVisibility(View.GONE)
        } else {
            binding.llDownloadingInfo.setVisibility(View.VISIBLE)
            binding.ivDivideLine.setVisibility(View.VISIBLE)
            binding.tvDownloadingCount.setText("" + downloadingTask.size)
        }
    }

    /**
     * 获取已下载的素材list
     */
    private fun getDownloadedMaterial() {
        mCacheMap.clear()
        // Finished materials come from InterviewApplication.downloader rather than the manager
        // snapshot, and this local name shadows the allTasks field. A null downloader skips the
        // loop, so getTypeSize installs an empty adapter with the material empty view.
        val allTasks: List<DownloadInfo>? = InterviewApplication.downloader?.findAllDownloaded()
        try {
            if (allTasks != null) {
                for (task in allTasks) {
                    val name: String = task.getPath()
                    val newName: String = name.substring(name.lastIndexOf(File.separator) + 1)
                    val infos: Array<String> = newName.split("￥").toTypedArray()
                    if (infos.size >= 5) {
                        if (TextUtils.equals("material", infos[4])) {
                            // 课程id
                            val courseId =
                                if (infos[0].contains("Material")) {
                                    // For example, "Material42" split on "Material" gives ["",
                                    // "42"], so the id is 42. A first field without that word is
                                    // parsed as a whole number. A parse exception skips
                                    // getTypeSize, so no adapter is installed on this call.
                                    infos[0].split("Material")[1]
                                        .toInt()
                                } else {
                                    infos[0].toInt()
                                }
                            // Extra data is looked up by the hash code of the task's URI. When no
                            // record exists, the icon falls back to an empty string.
                            val downloadInfoExtra = InterviewApplication.downloaderDBController
                                ?.findMyDownloadInfoById(task.getUri().hashCode())
                            // 获取章节的文件大小
                            val fileSize = getFileSize(task)
                            // A seventh name field is optional: getOrNull(6) turns its absence
                            // into an empty string.
                            val bean = CacheListBean(
                                courseId,
                                infos[1],
                                infos[2],
                                infos[3],
                                fileSize,
                                task.getUri(),
                                task.getPath(),
                                downloadInfoExtra?.icon ?: "",
                                infos.getOrNull(6) ?: ""
                            )
                            // Paths containing "学习计划素材" get that same text in mStudyPlanInfo; all
                            // other paths get an empty string.
                            bean.mStudyPlanInfo =
                                if (task.getPath().contains("学习计划素材")) {
                                    "学习计划素材"
                                } else {
                                    ""
                                }
                            // The first chapter of a course starts a new list under its id, and
                            // later chapters are appended to it.
                            if (mCacheMap.containsKey(courseId)) {
                                mCacheMap[courseId]?.add(element = bean)
                            } else {
                                mCacheMap[courseId] = arrayListOf(bean)
                            }
                        }
                    }
                }
            }
            getTypeSize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取已下载的视频课程list
     */
    private fun getDownloadedCourse() {
        mCacheMap.clear()
        // Unlike the material and paper builders, finished videos are taken from the manager
        // snapshot, and no status filter is applied. If the snapshot is null, the loop is skipped
        // and only getTypeSize runs.
        if (allTasks != null) {
            try {
                for (task in allTasks!!) {
                    val name: String = task.getVideoDownloadInfo().targetName
                    val newName: String = name.substring(name.lastIndexOf(File.separator) + 1)
                    val infos: Array<String> = newName.split("￥").toTypedArray()
                    if (infos.size < 5) {
                        continue
                    }
                    if (TextUtils.equals("vodVideo", infos[4])
                        || TextUtils.equals("liveVideo", infos[4])
                    ) {
                        // 课程id
                        val courseId: Int
                        // A third field of "妖打卡" takes the last three characters of the first
                        // field, so "Vod1234" gives 234. Otherwise the id is the text after "Vod"
                        // or "Live", so "Vod1234" gives 1234.
                        if (infos[2] == "妖打卡") {
                            courseId = infos[0].substring(infos[0].length - 3, infos[0].length).toInt()
                        } else if (infos[4] == "vodVideo") {
                            courseId = infos[0].split("Vod")[1].toInt()
                        } else if (infos[4] == "liveVideo") {
                            courseId = infos[0].split("Live")[1].toInt()
                        } else {
                            courseId = infos[0].substring(infos[0].length - 4, infos[0].length).toInt()
                        }
                        if (mCacheMap.containsKey(courseId)) {
                            val info = mCacheMap[courseId]
                            // The field count picks the constructor: nine fields pass infos[7] and
                            // infos[8], eight fields pass infos[7], and any other count passes
                            // infos[6]. The full name is given for both path arguments, and the
                            // icon is empty.
                            val bean: CacheListBean = if (infos.size == 9) {
                                CacheListBean(
                                    courseId,
                                    infos[1],
                                    infos[2],
                                    infos[3],
                                    task.videoDownloadInfo.totalLength,
                                    name,
                                    name,
                                    "",
                                    infos[7],
                                    infos[8]
                                )
                            } else if (infos.size == 8) {
                                CacheListBean(
                                    courseId,
                                    infos[1],
                                    infos[2],
                                    infos[3],
                                    task.videoDownloadInfo.totalLength,
                                    name,
                                    name,
                                    "",
                                    infos[7]
                                )
                            } else {
                                CacheListBean(
                                    courseId,
                                    infos[1],
                                    infos[2],
                                    infos[3],
                                    task.videoDownloadInfo.totalLength,
                                    name,
                                    name,
                                    "",
                                    infos[6]
                                )
                            }
                            // For "妖打卡" on-demand names, mStudyPlanInfo takes the eighth field.
                            // Names containing "ai课程安卓" take the ninth field instead, because that
                            // check runs second.
                            if (infos[2] == "妖打卡" && TextUtils.equals("vodVideo", infos[4])) {
                                bean.mStudyPlanInfo = infos[7]
                            }
                            if (name.contains("ai课程安卓")) {
                                bean.mStudyPlanInfo = infos[8]
                            }
                            info?.add(bean)
                        } else {
                            // This is the first chapter of a course: the bean is built exactly as
                            // in the branch above and stored in a new list under courseId.
                            val data = ArrayList<CacheListBean>()
                            val bean: CacheListBean = if (infos.size == 9) {
                                CacheListBean(
                                    courseId,
                                    infos[1],
                                    infos[2],
                                    infos[3],
                                    task.videoDownloadInfo.totalLength,
                                    name,
                                    name,
                                    "",
                                    infos[7],
                                    infos[8]
                                )
                            } else if (infos.size == 8) {
                                CacheListBean(
                                    courseId,
                                    infos[1],
                                    infos[2],
                                    infos[3],
                                    task.videoDownloadInfo.totalLength,
                                    name,
                                    name,
                                    "",
                                    infos[7]
                                )
                            } else {
                                CacheListBean(
                                    courseId,
                                    infos[1],
                                    infos[2],
                                    infos[3],
                                    task.videoDownloadInfo.totalLength,
                                    name,
                                    name,
                                    "",
                                    infos[6]
                                )
                            }
                            if (infos[2] == "妖打卡" && TextUtils.equals("vodVideo", infos[4])) {
                                bean.mStudyPlanInfo = infos[7]
                            }
                            if (name.contains("ai课程安卓")) {
                                bean.mStudyPlanInfo = infos[8]
                            }
                            data.add(bean)
                            mCacheMap[courseId] = data
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception stops the whole scan and returns before getTypeSize, so no adapter
                // is installed on this call.
                return
            }
        }

        try {
            // This is also reached when the snapshot is null, so an empty adapter with the video
            // empty view is still installed.
            getTypeSize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取已下载的讲义的list
     */
    private fun getDownloadedPaper() {
        mCacheMap.clear()
        val info: List<DownloadInfo>? = InterviewApplication.downloader?.findAllDownloaded()
        try {
            if (info != null) {
                for (task in info) {
                    val name: String = task.getPath()
                    val newName: String = name.substring(name.lastIndexOf(File.separator) + 1)
                    val infos: Array<String> = newName.split("￥").toTypedArray()
                    // Only file names without any "￥" are treated as papers, so material names are
                    // skipped. They are split on "_" instead: "15_a_b_c" gives id 15 and the
                    // fields "a", "b" and "c".
                    if (infos.size == 1) {
                        val newInfos: Array<String> =
                            infos[0].split("_").toTypedArray()
                        // 课程id
                        val courseId = newInfos[0].toInt()
                        val downloadInfoExtra = InterviewApplication.downloaderDBController
                            ?.findMyDownloadInfoById(task.getUri().hashCode())
                        // 获取章节的文件大小
                        val fileSize = getFileSize(task)
                        val bean = CacheListBean(
                            courseId,
                            newInfos[1],
                            newInfos[2],
                            newInfos[3],
                            fileSize,
                            task.getUri(),
                            task.getPath(),
                            downloadInfoExtra?.icon ?: "",
                            ""
                        )
                        // Paths containing "学习计划讲义下载" are marked with that text; otherwise
                        // mStudyPlanInfo keeps whatever the constructor set.
                        if (task.getPath().contains("学习计划讲义下载")) {
                            bean.mStudyPlanInfo = "学习计划讲义下载"
                        }
                        if (mCacheMap.containsKey(courseId)) {
                            mCacheMap[courseId]?.add(element = bean)
                        } else {
                            mCacheMap[courseId] = arrayListOf(bean)
                        }
                    }
                }
            }
            getTypeSize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 得到文件大小，直播课目录下的文件加上解压目录的大小
     */
    private fun getFileSize(data: DownloadInfo): Long {
        var size = data.getSize()
        // The parent directory is everything before the last separator. Only when it equals
        // DownloadPath.COURSE_LIVE_DOWNLOAD_PATH is the size of the sibling "<path>_Unzip" folder
        // added. For example, 1000 bytes plus a 4000-byte unzip folder gives 5000.
        val parentPath: String = data.getPath().substring(0, data.getPath().lastIndexOf(File.separator))
        if (TextUtils.equals(DownloadPath.COURSE_LIVE_DOWNLOAD_PATH, parentPath)) {
            size += FileUtil.getFolderSize(File(data.getPath() + "_Unzip"))
        }
        return size
    }

    private fun getTypeSize() {
        val data = java.util.ArrayList<CacheListBean>()
        // Builds one summary row per course id in mCacheMap's iteration order, skipping empty
        // groups.
        for ((key, value) in mCacheMap) {
            val list: MutableList<CacheListBean> = value
            if (list.size > 0) {
                // For example, chapters of 10, 20 and 30 bytes produce one row of 60 bytes with
                // mChapterCount 3.
                val fileSize: Long = list.sumOf { it.mFileSize }

                // The row's name, logo, path and session id come from the first bean in the group,
                // which is the first matching task the builder saw.
                val bean: CacheListBean = list[0]
                // The label is appended in parentheses, for example "<name>(讲义资料)". The else
                // branch uses the bean's own course name, or an empty string.
                val courseName: String = when (mType) {
                    TYPE_VIDEO -> "视频课程"
                    TYPE_MATERIAL -> "素材资源"
                    TYPE_PAPER -> "讲义资料"
                    else -> bean.mCourseName ?: ""
                }
                data.add(
                    CacheListBean(
                        key,
                        "${bean.mCourseName}($courseName)",
                        "",
                        "${bean.mCourseName}($courseName)",
                        fileSize,
                        "",
                        list.get(0).mLogoUrl ?: "",
                        bean.mPath,
                        "${bean.mSessionId}",
                    ).apply {
                        mChapterCount = list.size
                    })
            }
        }
        // A new adapter is created on every call and replaces the previous one. context!! requires
        // the fragment to still be attached.
        val adapter = CourseDownloadResultAdapter(context!!, mType)
        adapter.setList(data)
        adapter.setOnItemClickListener { adapter1, view, position ->
            val bean: CacheListBean = adapter1.data.get(position) as CacheListBean
            // Opens CacheDetailsForPdfActivity with the row's course id and mType, but only if
            // mCacheMap still holds a group for that id.
            if (mCacheMap[bean.mCourseId] != null) {
                CacheDetailsForPdfActivity.startAction(context, bean.mCourseId, mType)
            }
        }
        binding.rvDownloadCourse.adapter = adapter
        // Each type gets its own empty-state layout, which appears when no summary rows were
        // built; any other type falls back to the generic no-data layout.
        when (mType) {
            TYPE_VIDEO -> {
                adapter.setEmptyView(R.layout.download_class_nodata)
            }
            TYPE_MATERIAL -> {
                adapter.setEmptyView(R.layout.download_sucai_nodata)
            }
            TYPE_PAPER -> {
                adapter.setEmptyView(R.layout.download_pdf_nodata)
            }
            else -> {
                adapter.setEmptyView(R.layout.nodata)
            }
        }
    }


}
