/*
 * Builds the cached-downloads screen for one category chosen by the "type" argument: video
 * courses, material or papers. bjyDownLoad configures the video DownloadManager and loads its
 * tasks. It then runs one downloading counter and one downloaded builder for that category. Every
 * file name is split on "￥": field 4 selects the category and field 0 carries a course id. The
 * downloaded builders group entries by that id into mCacheMap, and getTypeSize turns each group
 * into one summary row of a new adapter whose click handler reads mCacheMap again, so the map must
 * hold the current category's groups whenever a row is tapped.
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
import com.calbenix.interview.CacheDetailsActivity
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
 * 缓存
 */
class CourseDownLoadFragment : BaseFragment() {
    /**
     * Handed to the video manager in exactly this order as its preferred definition list;
     * reordering changes what setPreferredDefinitionList receives.
     */
    val definitionList: List<VideoDefinition> = ArrayList<VideoDefinition>(
        mutableListOf(
            VideoDefinition._720P,
            VideoDefinition.SHD,
            VideoDefinition.HD,
            VideoDefinition.SD,
            VideoDefinition._1080P
        )
    )

    private lateinit var binding: ActivityCourseDownloadResultBinding
    /**
     * Taken once, after loadDownloadInfo; the video downloading and downloaded passes both read
     * this same reference.
     */
    private var allTasks: List<DownloadTask>? = null
    /**
     * Set in bjyDownLoad; stays null if getDownloadManager throws.
     */
    private var manager: DownloadManager? = null
    /**
     * Maps a course id to the downloaded entries that share it. Each downloaded builder clears it
     * and then fills it, getTypeSize summarises it, and row clicks look it up again.
     */
    private val mCacheMap = ArrayMap<Int, ArrayList<CacheListBean>>()

    /**
     * Expected to be TYPE_VIDEO, TYPE_MATERIAL or TYPE_PAPER, read from arguments in initData; any
     * other value loads nothing in bjyDownLoad.
     */
    private var mType: Int = 0

    /**
     * Stores the binding before returning its root, so initView and the builders can use binding
     * afterwards.
     */
    override fun createFragmentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ActivityCourseDownloadResultBinding.inflate(layoutInflater).let { binding = it; it.root }
    override fun initView(view: View?) {
        // "haveTop" comes from newInstance; when true, the header bar is shown and its back button
        // closes the host activity.
        if (arguments?.getBoolean("haveTop", false)!!) {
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
        (binding.rvDownloadCourse.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvDownloadCourse.isFocusableInTouchMode = false
        binding.rvDownloadCourse.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        // The type must be read before bjyDownLoad, which branches on it.
        mType = arguments?.getInt("type", 0)!!
        bjyDownLoad()
    }

    private fun bjyDownLoad() {
        // MMKV is initialised here when SystemUtils reports it is not, before the download manager
        // is obtained.
        if (!SystemUtils.isMMKVInitialized()) {
            MMKV.initialize(requireContext())
        }
        try {
            manager = CustomDownloadService.getDownloadManager(context?.applicationContext)
            // From API 33 (TIRAMISU) downloads go under the app's internal files directory, and
            // below that under the external cache directory; both use the same
            // "bb_video_downloaded" subfolder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                manager!!.setTargetFolder(context?.filesDir.toString() + "/bb_video_downloaded/")
            } else {
                manager!!.setTargetFolder(context?.applicationContext?.externalCacheDir?.absolutePath + "/bb_video_downloaded/")
            }
            manager!!.setPreferredDefinitionList(definitionList)
            //加载下载列表的数据
            manager!!.loadDownloadInfo()
            // Tasks are read only after loadDownloadInfo, so the snapshot reflects what that call
            // loaded.
            allTasks = manager!!.allTasks
            // Each branch runs the downloading counter first and then the downloaded builder that
            // installs the adapter; a type outside the three constants leaves both the list and
            // the counter untouched.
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
            // On any failure above, MMKV initialisation is tried again, but the lists are not
            // reloaded, so the screen stays as initView left it.
            try {
                MMKV.initialize(requireContext())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 下载中的资料
     */
    private fun getDownloadingMaterial() {

        // Collects in-progress material; only the size of this list is used.
        val downloadingCacheList = ArrayList<DownloadTask>()
        allTasks?.forEach {
            when (it.taskStatus.type) {
                // Status types 0 to 3 are treated as still downloading; getDownloadedCourse skips
                // exactly this range.
                0, 1, 2, 3 -> {
                    val targetName = it.getVideoDownloadInfo().targetName
                    // If the name has no separator, lastIndexOf returns -1 and the whole name is
                    // kept.
                    val fileName = targetName.substring(targetName.lastIndexOf(File.separator) + 1)
                    // Names are fields joined by "￥". For example, "Material45￥A￥B￥C￥material"
                    // splits into five parts, with "material" at index 4.
                    val splits = fileName.split("￥")
                    // Names with fewer than five fields are ignored instead of failing on index 4.
                    if (splits.size >= 5) {
                        if (TextUtils.equals("material", splits[4])) {
                            downloadingCacheList.add(it)
                        }
                    }
                }
            }
        }

        // With nothing in progress, the counter row and the divider are hidden; otherwise the
        // counter shows the count. The three counters share these header views, and only one of
        // them runs per fragment.
        if (downloadingCacheList.size <= 0) {
            binding.llDownloadingInfo.visibility = View.GONE
            binding.ivDivideLine.visibility = View.GONE
        } else {
            binding.llDownloadingInfo.visibility = View.VISIBLE
            binding.ivDivideLine.visibility = View.VISIBLE
            binding.tvDownloadingCount.text = downloadingCacheList.size.toString()
        }
    }

    /**
     * 下载中的讲义
     */
    private fun getDownloadingPaper() {

        // Same pass as getDownloadingMaterial, but it accepts the two paper tags in field 4.
        val downloadingCacheList = ArrayList<DownloadTask>()
        allTasks?.forEach {
            when (it.taskStatus.type) {
                0, 1, 2, 3 -> {
                    val targetName = it.getVideoDownloadInfo().targetName
                    val fileName = targetName.substring(targetName.lastIndexOf(File.separator) + 1)
                    val splits = fileName.split("￥")
                    if (splits.size >= 5) {
                        if (TextUtils.equals("livePaper", splits[4])
                            || TextUtils.equals("vodPaper", splits[4])
                        ) {
                            downloadingCacheList.add(it)
                        }
                    }
                }
            }
        }
        if (downloadingCacheList.size <= 0) {
            binding.llDownloadingInfo.visibility = View.GONE
            binding.ivDivideLine.visibility = View.GONE
        } else {
            binding.llDownloadingInfo.visibility = View.VISIBLE
            binding.ivDivideLine.visibility = View.VISIBLE
            binding.tvDownloadingCount.text = downloadingCacheList.size.toString()
        }
    }

    /**
     * 下载中的课程
     */
    private fun getDownloadingCourse() {

        // Same pass again, accepting the two video tags.
        val downloadingCacheList = ArrayList<DownloadTask>()
        allTasks?.forEach {
            when (it.taskStatus.type) {
                0, 1, 2, 3 -> {
                    val targetName = it.getVideoDownloadInfo().targetName
                    val fileName = targetName.substring(targetName.lastIndexOf(File.separator) + 1)
                    val splits = fileName.split("￥")
                    if (splits.size >= 5) {
                        if (TextUtils.equals("vodVideo", splits[4])
                            || TextUtils.equals("liveVideo", splits[4])
                        ) {
                            downloadingCacheList.add(it)
                        }
                    }
                }
            }
        }
        if (downloadingCacheList.size <= 0) {
            binding.llDownloadingInfo.visibility = View.GONE
            binding.ivDivideLine.visibility = View.GONE
        } else {
            binding.llDownloadingInfo.visibility = View.VISIBLE
            binding.ivDivideLine.visibility = View.VISIBLE
            binding.tvDownloadingCount.text = downloadingCacheList.size.toString()
        }
    }

    /**
     * 已下载的资料
     */
    private fun getDownloadedMaterial() {

        // Clearing first keeps groups from an earlier build from merging into this one.
        mCacheMap.clear()
        // Material comes from the application-level downloader's finished records, not from the
        // video manager's tasks.
        val downloadInfoList = InterviewApplication.downloader?.findAllDownloaded()
        try {
            downloadInfoList?.forEach { downloadInfo ->
                val fileName = downloadInfo.path.substring(
                    downloadInfo.path.lastIndexOf(File.separator) + 1
                )
                val splits = fileName.split("￥")
                if (splits.size >= 5) {
                    if (TextUtils.equals("material", splits[4])) {
                        var id = 0
                        // Field 0 is either "Material" followed by the id or the bare id.
                        // "Material45" splits into "" and "45", giving 45, while "45" parses
                        // directly. A non-numeric result throws, and the catch below then drops
                        // the whole build, including getTypeSize.
                        id = if (splits[0].contains("Material")) {
                            Integer.parseInt((splits[0].split("Material")).get(1))
                        } else {
                            Integer.parseInt(splits[0])
                        }
                        // The first entry for an id creates its list and later ones append to it,
                        // so each id maps to one non-empty group.
                        if (mCacheMap.containsKey(id)) {
                            // The stored record is looked up by the hash of the entry's uri to
                            // take its icon, falling back to "" when it is absent; field 6 is
                            // passed when present, otherwise "".
                            val downloadInfoById =
                                InterviewApplication.downloaderDBController
                                    ?.findMyDownloadInfoById(downloadInfo.uri.hashCode())
                            mCacheMap.get(id)?.add(
                                CacheListBean(
                                    id, splits[1], splits[2], splits[3],
                                    getFileSize(downloadInfo), downloadInfo.uri, downloadInfo.path,
                                    downloadInfoById?.icon ?: "", splits.getOrNull(6) ?: ""
                                ).apply {
                                    // Entries whose path contains the fixed marker get that same
                                    // marker as study-plan info, which the click handler later
                                    // passes to CacheDetailsActivity.
                                    mStudyPlanInfo =
                                        if (downloadInfo.path.contains("学习计划素材")) "学习计划素材" else ""
                                })
                        } else {
                            val downloadInfoById =
                                InterviewApplication.downloaderDBController
                                    ?.findMyDownloadInfoById(downloadInfo.uri.hashCode())
                            val list = ArrayList<CacheListBean>()
                            list.add(
                                CacheListBean(
                                    id, splits[1], splits[2], splits[3],
                                    getFileSize(downloadInfo), downloadInfo.uri, downloadInfo.path,
                                    downloadInfoById?.icon ?: "", splits.getOrNull(6) ?: ""
                                ).apply {
                                    mStudyPlanInfo =
                                        if (downloadInfo.path.contains("学习计划素材")) "学习计划素材" else ""
                                })
                            mCacheMap[id] = list
                        }
                    }
                }
            }
            // Runs only after every entry has been grouped; an exception for any single entry
            // skips it, so no adapter is installed.
            getTypeSize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 已下载的课程
     */
    private fun getDownloadedCourse() {

        // Clears the groups, then walks the same task snapshot that the downloading count used.
        mCacheMap.clear()
        try {
            allTasks?.forEach {
                // Tasks in the downloading range are skipped, so every other status counts as
                // downloaded.
                if (it.taskStatus.type in 0..3) return@forEach
                val targetName = it.getVideoDownloadInfo().targetName// 获取文件的完整名
                val fileName = targetName.substring(targetName.lastIndexOf(File.separator) + 1)
                val splits = fileName.split("￥")
                if (splits.size >= 5) {
                    if (TextUtils.equals("vodVideo", splits[4])
                        || TextUtils.equals("liveVideo", splits[4])
                    ) {
                        // The id source depends on the name. When field 2 equals the fixed marker,
                        // the last three characters of field 0 are parsed. Otherwise field 0 is
                        // split on "Vod" or "Live" according to the tag, so "Vod123" gives "" and
                        // "123", and the id is 123. The final else is not reached, because field 4
                        // already matched one of the two video tags.
                        val id: Int = if (splits[2] == "妖打卡") {
                            Integer.parseInt(splits[0].substring(splits[0].length - 3, splits[0].length))
                        } else {
                            if (splits[4] == "vodVideo") {
                                Integer.parseInt(splits[0].split("Vod")[1])
                            } else if (splits[4] == "liveVideo") {
                                Integer.parseInt(splits[0].split("Live")[1])
                            } else {
                                Integer.parseInt(splits[0].substring(splits[0].length - 4, splits[0].length))
                            }
                        }
                        // Both branches build the same bean and choose its trailing arguments by
                        // field count: nine fields pass fields 7 and 8, eight fields pass field 7,
                        // and any other count passes field 6. Size and both paths come from the
                        // task itself.
                        if (mCacheMap.containsKey(id)) {
                            mCacheMap.get(id)?.add(
                                if (splits.size == 9) {
                                    CacheListBean(
                                        id, splits[1], splits[2], splits[3], it.getVideoDownloadInfo().totalLength,
                                        targetName, targetName, "", splits[7],
                                        splits[8]
                                    )
                                } else if (splits.size == 8) {
                                    CacheListBean(
                                        id, splits[1], splits[2], splits[3], it.getVideoDownloadInfo().totalLength,
                                        targetName, targetName, "", splits[7]
                                    )
                                } else {
                                    CacheListBean(
                                        id, splits[1], splits[2], splits[3], it.getVideoDownloadInfo().totalLength,
                                        targetName, targetName, "", splits[6]
                                    )
                                }.apply {
                                    // Study-plan info is field 7 for marker-tagged vod videos and
                                    // field 8 when the target name contains the other marker; the
                                    // second check runs last, so it wins when both match.
                                    if (splits[2] == "妖打卡" && TextUtils.equals("vodVideo", splits[4])) {
                                        mStudyPlanInfo = splits[7]
                                    }
                                    if (targetName.contains("ai课程安卓")) {
                                        mStudyPlanInfo = splits[8]
                                    }
                                })
                        } else {
                            val list = ArrayList<CacheListBean>()
                            list.add(
                                if (splits.size == 9) {
                                    CacheListBean(
                                        id, splits[1], splits[2], splits[3], it.getVideoDownloadInfo().totalLength,
                                        targetName, targetName, "", splits[7],
                                        splits[8]
                                    )
                                } else if (splits.size == 8) {
                                    CacheListBean(
                                        id, splits[1], splits[2], splits[3], it.getVideoDownloadInfo().totalLength,
                                        targetName, targetName, "", splits[7]
                                    )
                                } else {
                                    CacheListBean(
                                        id, splits[1], splits[2], splits[3], it.getVideoDownloadInfo().totalLength,
                                        targetName, targetName, "", splits[6]
                                    )
                                }.apply {
                                    if (splits[2] == "妖打卡" && TextUtils.equals("vodVideo", splits[4])) {
                                        mStudyPlanInfo = splits[7]
                                    }
                                    if (targetName.contains("ai课程安卓")) {
                                        mStudyPlanInfo = splits[8]
                                    }
                                })
                            mCacheMap[id] = list
                        }
                    }
                }
            }
            // Same rule as in getDownloadedMaterial: any parse failure skips the summary.
            getTypeSize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 已下载的讲义
     */
    private fun getDownloadedPaper() {

        // Papers, like material, come from the downloader's finished records.
        mCacheMap.clear()
        val downloadInfoList = InterviewApplication.downloader?.findAllDownloaded()
        try {
            downloadInfoList?.forEach { downloadInfo ->
                val fileName = downloadInfo.path.substring(
                    downloadInfo.path.lastIndexOf(File.separator) + 1
                )
                val splits = fileName.split("￥")
                if (splits.size >= 5) {
                    if (TextUtils.equals("livePaper", splits[4])
                        || TextUtils.equals("vodPaper", splits[4])
                    ) {
                        var id = 0
                        // Paper ids sit before the tag inside field 0: "12VodPaper" splits into
                        // "12" and "", giving 12, and live papers take the text before "Live". The
                        // final 0 branch is not reached, since field 4 already matched one of the
                        // two tags.
                        id = if (TextUtils.equals("vodPaper", splits[4])) {
                            splits[0].toString().split("VodPaper")[0].toInt()
                        } else if (TextUtils.equals("livePaper", splits[4])) {
                            splits[0].toString().split("Live")[0].toInt()
                        } else {
                            0
                        }
                        if (mCacheMap.containsKey(id)) {
                            val downloadInfoById =
                                InterviewApplication.downloaderDBController
                                    ?.findMyDownloadInfoById(downloadInfo.uri.hashCode())
                            mCacheMap.get(id)?.add(
                                CacheListBean(
                                    id, splits[1], splits[2], splits[3],
                                    getFileSize(downloadInfo), downloadInfo.uri, downloadInfo.path, downloadInfoById?.icon ?: "", ""
                                ).apply {
                                    // Only a path containing the fixed marker sets study-plan
                                    // info; otherwise the bean keeps its default.
                                    if (downloadInfo.path.contains("学习计划讲义下载")) mStudyPlanInfo = "学习计划讲义下载"
                                })
                        } else {
                            val downloadInfoById =
                                InterviewApplication.downloaderDBController
                                    ?.findMyDownloadInfoById(downloadInfo.uri.hashCode())
                            val list = ArrayList<CacheListBean>()
                            list.add(
                                CacheListBean(
                                    id, splits[1], splits[2], splits[3],
                                    getFileSize(downloadInfo), downloadInfo.uri, downloadInfo.path, downloadInfoById?.icon ?: "", ""
                                ).apply {
                                    if (downloadInfo.path.contains("学习计划讲义下载")) mStudyPlanInfo = "学习计划讲义下载"
                                })
                            mCacheMap[id] = list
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
     * Gives the size of a finished record, which becomes each entry's size and therefore feeds the
     * group totals.
     */
    private fun getFileSize(data: DownloadInfo): Long {
        // Compares the record's parent directory, meaning everything before the last separator,
        // with the live-course download folder.
        return if (TextUtils.equals(
                DownloadPath.COURSE_LIVE_DOWNLOAD_PATH,
                data.path.substring(
                    0,
                    data.path.lastIndexOf(File.separator)
                )
            )
        ) {
            // For that folder, the size also includes the sibling "_Unzip" directory. For example,
            // a 100-byte ".../x.zip" with a 400-byte ".../x.zip_Unzip" folder gives 500.
            data.size + FileUtil.getFolderSize(File(data.path.toString() + "_Unzip"))
        } else {
            data.size
        }
    }

    private fun getTypeSize() {

        // Produces one summary row per course id; empty groups are skipped, though the builders
        // never create them.
        val cacheList = ArrayList<CacheListBean>()
        mCacheMap.forEach {
            if (it.value.isNotEmpty()) {
                // The group size is the sum of its members' sizes, so entries of 100 and 250 give
                // 350.
                val fileSize = it.value.sumOf { item -> item.mFileSize }
                val temp = it.value[0]
                // The label is fixed by category. The first entry supplies the course name, logo,
                // path and session id, and the title becomes that name followed by the label in
                // parentheses.
                val courseName = when (mType) {
                    TYPE_VIDEO -> "视频课程"
                    TYPE_MATERIAL -> "素材资源"
                    TYPE_PAPER -> "讲义资料"
                    else -> temp.mCourseName ?: ""
                }
                cacheList.add(
                    CacheListBean(
                        it.key,
                        temp.mCourseName + "(" + courseName + ")",
                        "",
                        temp.mCourseName + "(" + courseName + ")",
                        fileSize,
                        "",
                        it.value[0].mLogoUrl ?: "",
                        temp.mPath,
                        temp.mSessionId.toString()
                    ).apply {
                        // The chapter count is the number of entries in the group.
                        mChapterCount = it.value.size
                    })
            }
        }
        // Each call replaces the previous adapter with a new one; context!! requires the fragment
        // to be attached.
        val adapter = CourseDownloadResultAdapter(context!!, mType)
        adapter.setList(cacheList)
        adapter.setOnItemClickListener { adapter, view, position ->
            val mCacheListBean: CacheListBean = adapter.data[position] as CacheListBean

            // The click reads mCacheMap again by the row's course id, so it depends on the map
            // still holding the groups this adapter was built from; a missing id does nothing.
            mCacheMap[mCacheListBean.mCourseId]?.let {
                // When the row's session id contains both an underscore and the fixed marker, it
                // overwrites the first entry's study-plan info, and that value is then passed to
                // CacheDetailsActivity together with the id and type.
                if (mCacheListBean.mSessionId!!.contains("_") && mCacheListBean.mSessionId!!.contains(
                        "学习计划"
                    )
                ) {
                    it[0].mStudyPlanInfo = mCacheListBean.mSessionId!!
                }
                CacheDetailsActivity.startAction(context, mCacheListBean.mCourseId, mType, it[0].mStudyPlanInfo)
            }
        }
        binding.rvDownloadCourse.adapter = adapter
        // The empty view is chosen per category, with a generic layout for any other type.
        when (mType) {
            TYPE_VIDEO -> adapter.setEmptyView(R.layout.download_class_nodata)
            TYPE_MATERIAL -> adapter.setEmptyView(R.layout.download_sucai_nodata)
            TYPE_PAPER -> adapter.setEmptyView(R.layout.download_pdf_nodata)
            else -> adapter.setEmptyView(R.layout.nodata)
        }
    }

    companion object {

        /**
         * Stored under the "type" argument; the values select branches in bjyDownLoad and
         * getTypeSize.
         */
        const val TYPE_VIDEO = 0   // 视频课程
        const val TYPE_MATERIAL = 1// 素材资源
        const val TYPE_PAPER = 2   // 讲义资料

        /**
         * Sets both arguments that initView and initData read with !!; a fragment created without
         * arguments would throw there.
         */
        fun newInstance(type: Int, haveTop: Boolean = false): CourseDownLoadFragment {
            val fragment = CourseDownLoadFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putBoolean("haveTop", haveTop)
            fragment.arguments = args
            return fragment
        }
    }

}
