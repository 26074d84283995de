/*
 * Screen that lists a course's lessons for offline download. It builds one row per child point
 * from the course passed in the intent, matches each row against tasks the download manager
 * already holds, and lets the user pick rows and start downloads. Every onResume sets up the
 * manager again, reloads its tasks and rebuilds the rows, so row states catch up with downloads
 * that moved on while the screen was away. Starting a download is a two-step chain: a POST fetches
 * a play token for the row, then the token goes to the manager to create and start a video or
 * playback task. Row state is an int shared with the adapter: 0 selectable, 1 selected, 2 live
 * session that cannot be downloaded, 3 finished, 4 a task exists and is not finished.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.woblog.android.downloader.domain.DownloadInfo
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.download.DownloadListener
import com.baijiayun.download.DownloadManager
import com.baijiayun.download.DownloadTask
import com.baijiayun.network.HttpException
import com.download.CustomDownloadService
import com.calbenix.TipType
import com.calbenix.adapter.CourseDownloadChapterAdapter
import com.calbenix.application.InterviewApplication
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityCourseDownloadBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.PlayTokenBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.SystemUtils
import com.calbenix.utils.ToastUtils
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File

/**
 * 课程下载页面
 */
class CourseDownloadActivity : BaseActivity() {
    /**
     * Filled in initData from the application downloader's downloaded and downloading lists; it is
     * cleared on every resume so entries do not pile up.
     */
    private val mAllDownloadInfo = ArrayList<DownloadInfo>()
    private lateinit var binding: ActivityCourseDownloadBinding

    /**
     * Created once, on the first initData that has course info; later resumes only call setData on
     * it.
     */
    private var mChapterAdapter: CourseDownloadChapterAdapter? = null
    /**
     * Select-all toggle state; the "choose all" button and the row click listener both update it,
     * and setAllCheckIcon draws it.
     */
    private var mIsAllCheck = false

    /**
     * Course info from the intent, read again on each resume; its name, id, tag and province ids
     * feed the study-plan path suffix.
     */
    private var mCourseInfoBean: CourseDetailsBean.CourseInfoBean? = null
    /**
     * Study-plan mode keeps each row's existing videoDownloadPath instead of building a new one.
     */
    private var mIsStudyPlan: Boolean = false

    /**
     * 已有视频下载任务
     */
    private var allTasks: MutableList<DownloadTask>? = null
    /**
     * Set in bjyDownLoad; the token callbacks pass it on to the task builders, which dereference
     * it with !!.
     */
    private var manager: DownloadManager? = null
    /**
     * Holds only the latest task subscription; each new download overwrites it.
     */
    var videoDownloadDisposable: Disposable? = null

    companion object {
        /**
         * A null context makes this a no-op. The "courseInfo" and "isStudyPlan" extras are read
         * back in initData.
         */
        fun startAction(context: Context?, courseInfo: CourseDetailsBean?, isStudyPlan: Boolean = false) {
            if (context == null) return
            val intent = Intent(context, CourseDownloadActivity::class.java)
            intent.putExtra("courseInfo", courseInfo)
            intent.putExtra("isStudyPlan", isStudyPlan)
            context?.startActivity(intent)
        }
    }

    /**
     * Preferred definition order for the manager: 720P first, then SHD, HD, SD, and 1080P last.
     */
    val definitionList: List<VideoDefinition> = ArrayList<VideoDefinition>(
        listOf(
            VideoDefinition._720P, VideoDefinition.SHD, VideoDefinition.HD,
            VideoDefinition.SD, VideoDefinition._1080P
        )
    )

    /**
     * Only the views are wired here; the data load happens in onResume so it is repeated every
     * time the screen comes back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Sets up the list and the three buttons; it does not touch the adapter, which initData
     * creates later.
     */
    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        (binding.rvCourseChapter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvCourseChapter.isFocusableInTouchMode = false
        binding.rvCourseChapter.layoutManager = LinearLayoutManager(this)

        //全选
        binding.llChooseAll.setOnClickListener {
            // Only rows in state 0 or 1 are toggled to the opposite of mIsAllCheck; every other
            // row is unchecked. If no row is selectable, the flag is left as it is and a toast is
            // shown instead.
            var hasVideo = false
            mChapterAdapter?.allData?.forEachIndexed { index, bean ->
                if (bean.state == 0 || bean.state == 1) {
                    bean.isCheck = !mIsAllCheck
                    hasVideo = true
                } else {
                    bean.isCheck = false
                }
            }
            mChapterAdapter?.notifyDataSetChanged()
            if (hasVideo) {
                mIsAllCheck = !mIsAllCheck
                setAllCheckIcon()
            } else {
                CommonUtils.showToast("暂无可下载视频")
            }
        }

        //确认下载
        binding.tvConfirmDownload.setOnClickListener {
            // Each checked row that is not already in state 4 starts its own token request. Live
            // rows (type 1) use the live token; others use the VOD token keyed by videourl. A row
            // with an empty videourl shows a toast and returns from the whole handler: rows before
            // it have already been sent, rows after it are skipped, and the badge is not shown.
            var isSelect = false
            mChapterAdapter?.allData?.forEachIndexed { index, bean ->
                if (bean.isCheck && bean.state != 4) {
                    isSelect = true
                    if (bean.courseVideoType == 1) { // 1直播视频 0录播
                        if (bean.videourl == null || TextUtils.isEmpty(bean.videourl)) {
                            ToastUtils.showToast("${bean.name}，暂无法下载")
                            return@setOnClickListener
                        }
                        // Unchecking before the async request stops a second tap from sending the
                        // same row again, though a row in state 0 or 1 can be checked again before
                        // its state changes.
                        bean.isCheck = false
                        mChapterAdapter?.notifyItemChanged(index)
                        getLivePlayerToken(bean.id.toString(), bean, index)
                    } else {
                        if (bean.videourl == null || TextUtils.isEmpty(bean.videourl)) {
                            ToastUtils.showToast("${bean.name}，暂无法下载")
                            return@setOnClickListener
                        }
                        bean.isCheck = false
                        mChapterAdapter?.notifyItemChanged(index)
                        getVideoPlayToken(bean.videourl.toString(), bean, index)
                    }
                }
            }
            // When at least one row was sent, the badge dot shows and the "my downloads" button
            // starts shaking until it is tapped.
            if (isSelect) {
                binding.ivManageDot.visibility = View.VISIBLE
                var animation = shakeAnimation()
                binding.tvAdditionButton.setAnimation(animation)
                animation.start()
            } else {
                CommonUtils.showToast("请勾选需要下载的视频")
            }

        }

        //跳转到我的下载页面
        binding.tvAdditionButton.setOnClickListener {
            // Opening the downloads page also clears the badge and stops the shake animation
            // started by the confirm button.
            CourseDownloadResultActivity.startAction(this, 0, true)
            binding.ivManageDot.visibility = View.GONE
            if (binding.tvAdditionButton.animation != null) {
                binding.tvAdditionButton.animation.cancel()
                binding.tvAdditionButton.setAnimation(null)
            }
        }
    }

    /**
     * VOD path. Callers pass the row's videourl as kpointId, and it is posted as "videoIds". On
     * success the token is stored on the row before the task is built, because
     * newVideoDownloadTask reads bjyToken from the row.
     */
    fun getVideoPlayToken(
        kpointId: String,
        data: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        index: Int
    ) {

        getSimplePostRequest(
            Address.URL_VOD_PLAY_YAK_TOKEN,
            "videoIds",
            kpointId
        ).execute(object : SimpleJsonCallback<PublicBean<PlayTokenBean?>, CourseDownloadActivity>(this@CourseDownloadActivity) {
            public override fun onResult(result: PublicBean<PlayTokenBean?>) {
                // A failed response ends the chain with a fixed toast; no task is created and the
                // row stays unchecked.
                if (!result.success) {
                    ToastUtils.showToast("获取token失败")
                } else {
                    data.bjyToken = result.entity!!.data.token
                    newVideoDownloadTask(data, manager, index, mChapterAdapter!!)
                }
            }

            public override fun afterAll() {
                super.afterAll()
            }
        })
    }

    /**
     * Asks the manager for a VOD task, named by the row's videoDownloadPath and keyed by videourl
     * parsed as a long. It starts the task on the main thread and stores its info on the row for
     * the adapter. The listener sets state 4 on start and pause and state 3 on finish. Only start
     * and finish redraw the row; a pause changes state without a redraw.
     */
    fun newVideoDownloadTask(
        childBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        manager: DownloadManager?,
        index: Int,
        mChapterAdapter: CourseDownloadChapterAdapter
    ) {
        videoDownloadDisposable = manager!!.newVideoDownloadTask(
            childBean.videoDownloadPath, childBean.videourl.toLong(), childBean.bjyToken, ""
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ task ->
                childBean.downloadModel = task?.getVideoDownloadInfo()
                task?.start()
                task?.setDownloadListener(object : DownloadListener {
                    override fun onPaused(downloadTask: DownloadTask) {
                        childBean.state = 4
                    }

                    override fun onStarted(downloadTask: DownloadTask) {
                        childBean.state = 4

                        mChapterAdapter.notifyItemChanged(index)
                    }

                    override fun onProgress(downloadTask: DownloadTask) {
                    }

                    override fun onFinish(downloadTask: DownloadTask) {
                        childBean.state = 3

                        mChapterAdapter.notifyItemChanged(index)
                    }

                    override fun onDeleted(downloadTask: DownloadTask) {
                    }

                    override fun onError(downloadTask: DownloadTask, e: HttpException) {
                        e.printStackTrace()
                    }
                })
                // Redraws the row right away so the adapter sees the new downloadModel before any
                // listener event arrives.
                mChapterAdapter.notifyItemChanged(index)
            }, object : Consumer<Throwable> {
                // Creation errors are only logged and shown as a long toast; the row keeps its
                // unchecked state.
                override fun accept(throwable: Throwable) {
                    throwable.printStackTrace()
                    Toast.makeText(
                        this@CourseDownloadActivity,
                        throwable.message,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            })
    }

    /**
     * Live path. It shows a loading tip and posts the row's videourl as "roomId" and ccLiveId as
     * "sessionId". On success it stores the token and builds a playback task. On failure the
     * server's message is shown.
     */
    fun getLivePlayerToken(
        kpointId: String,
        data: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        index: Int
    ) {
        showTip(TipType.LOADING, CommonUtils.getStrRes(R.string.tip_loading))
        var request = getSimplePostRequest(
            Address.URL_LIVE_PLAY_YDK_TOKEN,
            "roomId",
            data.videourl,
            "sessionId",
            data.ccLiveId
        )
        request.execute(object : SimpleJsonCallback<PublicBean<PlayTokenBean?>, CourseDownloadActivity>(this@CourseDownloadActivity) {
            public override fun onResult(result: PublicBean<PlayTokenBean?>) {
                if (!result.success) {
                    ToastUtils.showToast(result.message)
                } else {
                    data.bjyToken = result.entity!!.data.token
                    newPlaybackDownloadTask(data, manager, index, mChapterAdapter)
                }
            }

            public override fun afterAll() {
                super.afterAll()
            }
        })
    }

    /**
     * Playback tasks carry a video part and a signal part, and the row keeps both infos. Unlike
     * the VOD listener, this one never changes row state; only onFinish redraws the row, and the
     * state is worked out again by refreshChapterState on the next resume.
     */
    private fun newPlaybackDownloadTask(
        data: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
        manager: DownloadManager?,
        index: Int,
        mChapterAdapter: CourseDownloadChapterAdapter?
    ) {
        // A null or empty ccLiveId becomes session 0; any other value must parse as an int.
        val sessionId = if (data.ccLiveId != null && data.ccLiveId != "") {
            data.ccLiveId.toInt()
        } else {
            0
        }

        videoDownloadDisposable =
            manager!!.newPlaybackDownloadTask(
                data.videoDownloadPath, data.videourl.toLong(), sessionId, data.bjyToken, ""
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ task ->
                    data.downloadModel = task?.videoDownloadInfo
                    data.singleDownloadModel = task?.signalDownloadInfo
                    task?.start()
                    task?.setDownloadListener(object : DownloadListener {
                        override fun onStarted(downloadTask: DownloadTask) {
                        }

                        override fun onProgress(downloadTask: DownloadTask) {
                        }

                        override fun onFinish(downloadTask: DownloadTask) {
                            mChapterAdapter?.notifyItemChanged(index)
                        }

                        override fun onDeleted(downloadTask: DownloadTask) {
                        }

                        override fun onPaused(downloadTask: DownloadTask) {
                        }

                        override fun onError(downloadTask: DownloadTask, e: HttpException) {
                            e.printStackTrace()
                        }
                    })
                    mChapterAdapter?.notifyItemChanged(index)
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        throwable.printStackTrace()
                        Toast.makeText(
                            this@CourseDownloadActivity,
                            throwable.message,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                })
    }

    /**
     * Rotates 0 to 10 degrees about the view centre. CycleInterpolator(5) swings it back and forth
     * five times in each 3000 ms pass, and repeatCount -1 repeats forever until cancelled.
     */
    private fun shakeAnimation(): RotateAnimation {
        val animation = RotateAnimation(
            0f, 10f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.interpolator = CycleInterpolator(5f)
        animation.repeatCount = -1
        animation.duration = 3000

        return animation
    }

    /**
     * Icon choice follows mIsAllCheck only; callers must update the flag first.
     */
    private fun setAllCheckIcon() {
        if (mIsAllCheck) {
            binding.ivChooseAll.setBackgroundResource(R.mipmap.choose_mark)
        } else {
            binding.ivChooseAll.setBackgroundResource(R.drawable.unchoose_mark)
        }
    }


    /**
     * Runs on every resume. It makes sure MMKV is initialised, since the manager setup here relies
     * on it, then gets the shared manager, sets its folder and definition order, and loads saved
     * download info before reading the task list. API 33 and up store videos under internal
     * filesDir; older versions use the external cache dir.
     */
    private fun bjyDownLoad() {
        if (!SystemUtils.isMMKVInitialized()) {
            MMKV.initialize(this)
        }

        try {
            manager = CustomDownloadService.getDownloadManager(applicationContext)
            if (Build.VERSION.SDK_INT >= 33) {
                manager!!.setTargetFolder(filesDir.toString() + "/bb_video_downloaded/");
            } else {
                manager!!.setTargetFolder(
                    applicationContext.externalCacheDir!!.absolutePath
                            + "/bb_video_downloaded/"
                );
            }
            manager!!.setPreferredDefinitionList(definitionList)
            manager!!.loadDownloadInfo()
            allTasks = manager!!.getAllTasks()
        } catch (e: Exception) {
            // If any step throws, the error is logged and MMKV initialisation is tried again.
            // manager may already be set while allTasks is left as it was.
            e.printStackTrace();
            try {
                MMKV.initialize(this)
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The manager must load first because the matching below reads allTasks. Each call rebuilds
     * childList from scratch and resets each row's download models, so a stale match from an
     * earlier resume does not survive.
     */
    private fun initData() {
        bjyDownLoad()
        mAllDownloadInfo.clear();
        val courseInfo = intent.getSerializableExtra("courseInfo") as CourseDetailsBean?
        mIsStudyPlan = intent.getBooleanExtra("isStudyPlan", false)
        mCourseInfoBean = courseInfo?.courseInfo
        courseInfo?.let {
            val downloader = InterviewApplication.downloader
            if (downloader != null) {
                mAllDownloadInfo.addAll(downloader.findAllDownloaded());
                mAllDownloadInfo.addAll(downloader.findAllDownloading());
            }

            val childList = ArrayList<CourseDetailsBean.FKpointsBean.ChildKpointsBean>()
            courseInfo.fKpoints?.let {
                it.forEachIndexed { index, fKpointsBean ->
                    fKpointsBean.childKpoints?.forEachIndexed { index1, childBean ->
                        childBean.parentIndex = index + 1
                        childBean.childIndex = index1 + 1
                        childBean.parentName = fKpointsBean.name
                        childBean.courseName = courseInfo.courseInfo.name
                        // Uses logo if non-empty, otherwise packageLogo. A value starting with
                        // "http" is used as is; any other value is appended to the fixed base URL.
                        childBean.courseLogo =
                            if (TextUtils.isEmpty(courseInfo.courseInfo.logo)) {
                                if (courseInfo.courseInfo.packageLogo != null && courseInfo.courseInfo.packageLogo.startsWith("http")) {
                                    courseInfo.courseInfo.packageLogo
                                } else {
                                    "https://static.example" + courseInfo.courseInfo.packageLogo
                                }
                            } else {
                                if (courseInfo.courseInfo.logo != null && courseInfo.courseInfo.logo.startsWith("http")) {
                                    courseInfo.courseInfo.logo
                                } else {
                                    "https://static.example" + courseInfo.courseInfo.logo
                                }
                            }
                        childBean.isok = courseInfo.courseInfo.isok
                        childBean.isOpen = false
                        childList.add(childBean)

                        val isLiveVideo = childBean.courseVideoType == 1 //1 直播 0录播
                        val studyPlanSuffix =
                            if (mIsStudyPlan) "￥${mCourseInfoBean?.name}_${mCourseInfoBean?.id}_${mCourseInfoBean?.coursetag}_${mCourseInfoBean?.provinceIds}" else ""
                        // The base is "courseId￥courseName￥parentName￥name" with "/" and "\"
                        // removed. For course 12, name "A/B", chapter "Ch1" and lesson "L1", the
                        // VOD result is "Vod12￥AB￥Ch1￥L1￥vodVideo￥<id>￥<videourl>" with every ":"
                        // turned into ".". Split on ￥, field 4 is the kind and field 5 the id,
                        // which is what refreshChapterState reads back.
                        childBean.videoDownloadPath = "${childBean.courseId}￥${childBean.courseName}￥${childBean.parentName}￥${childBean.name}".let {
                            if (it.contains("/")) {
                                it.replace("/", "")
                            } else {
                                it
                            }
                        }.let {
                            if (it.contains("\\")) {
                                it.replace("\\", "")
                            } else {
                                it
                            }
                        }.let {
                            if (!isLiveVideo) {
                                // In study-plan mode the built string is discarded and the row
                                // keeps whatever path it already had.
                                if (!mIsStudyPlan) "Vod$it￥vodVideo￥${childBean.id}￥${childBean.videourl}$studyPlanSuffix".replace(
                                    ":",
                                    "."
                                )
                                else childBean.videoDownloadPath
                            } else {
                                if (!mIsStudyPlan) ("Live$it￥liveVideo￥${childBean.id}￥${childBean.videourl}￥&liveModel=${childBean.liveMode}&$studyPlanSuffix").replace(
                                    ":",
                                    "."
                                )
                                else childBean.videoDownloadPath
                            }
                        }

                        // Builds the live time label only for live rows and decides whether the
                        // row may be downloaded.
                        val buffer = StringBuilder()
                        val isAllowDownload: Boolean = if (isLiveVideo) {
                            // Both times must be "date time" separated by whitespace, with the
                            // date split into three parts on "-". A start of the form "y-m-d
                            // h:m:s" and an end "y-m-d h:m:s" give "m月d日 h:m ~ h:m ", because the
                            // last three characters, the seconds, are cut from each time.
                            if (!TextUtils.isEmpty(childBean.liveStartTime)
                                && !TextUtils.isEmpty(childBean.liveEndTime)
                            ) {
                                val liveStartTime =
                                    childBean.liveStartTime.split("\\s+".toRegex()).toTypedArray()
                                val liveEndTime = childBean.liveEndTime
                                    .split("\\s+".toRegex())
                                    .toTypedArray()
                                if (liveStartTime.size == 2 && liveEndTime.size == 2) {
                                    val liveStartDate =
                                        liveStartTime[0].split("-".toRegex()).toTypedArray()
                                    if (liveStartDate.size == 3) {
                                        buffer.append(liveStartDate[1])
                                        buffer.append("月")
                                        buffer.append(liveStartDate[2])
                                        buffer.append("日 ")
                                        val strStart =
                                            liveStartTime[1].substring(0, liveStartTime[1].length - 3)
                                        buffer.append(strStart)
                                        buffer.append(" ~ ")
                                        val strEnd =
                                            liveEndTime[1].substring(0, liveEndTime[1].length - 3)
                                        buffer.append(strEnd)
                                        buffer.append(" ")
                                    }
                                }
                            }

                            // Live status 1 and 2 block downloading; any other value marks the row
                            // as replay and allows it. The tag is appended even when the time part
                            // was skipped.
                            when (childBean.livePlayStatu) {
                                1 -> {
                                    buffer.append("[直播中]")
                                    false
                                }

                                2 -> {
                                    buffer.append("[未开始]")
                                    false
                                }

                                else -> {
                                    buffer.append("[看回放]")
                                    true
                                }
                            }
                        } else {
                            true
                        }

                        // VOD rows never get a liveTime written here.
                        if (isLiveVideo) {
                            childBean.liveTime = buffer.toString()
                        }
                        // A row is downloadable only with a non-empty videourl that is not "0"
                        // and, for live rows, an allowed status.
                        val isAllowDownloadB =
                            !TextUtils.isEmpty(childBean.videourl) && childBean.videourl != "0" && isAllowDownload
                        childBean.downloadInfo = null
                        childBean.downloadModel = null
                        childBean.singleDownloadModel = null
                        if (isAllowDownloadB) {
                            // Live rows match a task whose videoName equals the path with "/"
                            // removed. VOD rows must also match videoId to videourl. When several
                            // tasks match, the last one wins.
                            allTasks?.forEach { dTask ->
                                if (childBean.courseVideoType == 1) {
                                    if (dTask.videoDownloadInfo.videoName == childBean.videoDownloadPath.replace(
                                            "/",
                                            ""
                                        )
                                    ) {
                                        childBean.downloadModel =
                                            dTask.videoDownloadInfo
                                        childBean.singleDownloadModel =
                                            dTask.signalDownloadInfo
                                    }
                                } else {
                                    if (dTask.videoDownloadInfo.videoId.toString() == childBean.videourl.toString()) {
                                        if (dTask.videoDownloadInfo.videoName.toString() == childBean.videoDownloadPath.replace(
                                                "/", ""
                                            )
                                        ) {
                                            childBean.downloadModel =
                                                dTask.videoDownloadInfo
                                        }
                                    }
                                }

                            }

                            // Both branches refresh the state; a row that cannot be downloaded can
                            // still pick up a matching task by id inside refreshChapterState.
                            refreshChapterState(childBean)
                        } else {
                            refreshChapterState(childBean)
                        }

                    }
                }
            }

            if (mChapterAdapter == null) {
                // The adapter also gets allTasks; the click listener recomputes the select-all
                // flag after each row tap.
                mChapterAdapter = CourseDownloadChapterAdapter(this, allTasks)
                mChapterAdapter?.onItemClickListener = {
                    var isAllCheck = true
                    mChapterAdapter?.allData?.forEach {
                        // True only when every row in state 0 or 1 is checked, so a list with no
                        // selectable rows reads as all checked.
                        if (it.state == 0 || it.state == 1) {
                            if (!it.isCheck) {
                                isAllCheck = false
                            }
                        }
                    }
                    mIsAllCheck = isAllCheck
                    setAllCheckIcon()
                }
                binding.rvCourseChapter.adapter = mChapterAdapter
            }
            mChapterAdapter?.setData(childList)
        }
    }

    /**
     * Turns the row's download info into a row state. It scans allTasks for a task whose file name
     * (after the last separator) splits on ￥ into a vodVideo or liveVideo name, whose taskStatus
     * type is 4, and whose field 5 equals the row id. For the matched task it copies both infos
     * onto the row and maps its video status type into the local downloadInfo status.
     */
    private fun refreshChapterState(downloadBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean) {
        var downloadInfo = downloadBean.downloadInfo
        allTasks?.let {
            for (dInfo in it) {
                val name = dInfo.videoDownloadInfo.targetName
                    .substring(dInfo.videoDownloadInfo.targetName.lastIndexOf(File.separator) + 1)
                val array = name.split("￥".toRegex()).toTypedArray()
                if (array.size >= 5 && (TextUtils.equals("vodVideo", array[4]) || TextUtils.equals(
                        "liveVideo",
                        array[4]
                    )) && dInfo.taskStatus.type == 4
                ) {
                    // Course id comes from field 0: after "Vod" or "Live" for those kinds ("Vod12"
                    // splits to ["", "12"], giving 12), or from the last three characters when
                    // field 2 equals the fixed marker. The value is not used further in this
                    // method.
                    val courseId: Int = if (array[2] == "妖打卡") {
                        array[0].substring(array[0].length - 3, array[0].length).toInt()
                    } else if (array[4] == "vodVideo") {
                        array[0].split("Vod".toRegex())
                            .toTypedArray()[1].toInt()
                    } else if (array[4] == "liveVideo") {
                        array[0].split("Live".toRegex())
                            .toTypedArray()[1].toInt()
                    } else {
                        array[0].substring(array[0].length - 4, array[0].length).toInt()
                    }
                    val kpointID = array[5]
                    if (kpointID == downloadBean.id.toString()) {
                        if (downloadInfo == null) {
                            downloadInfo = DownloadInfo()
                        }
                        downloadBean.downloadModel = dInfo.videoDownloadInfo
                        downloadBean.singleDownloadModel = dInfo.signalDownloadInfo
                        // 将下载任务状态转换为 DownloadInfo 的状态值
                        downloadInfo!!.status = when (dInfo.videoDownloadInfo.status.type) {
                            0 -> 0
                            1 -> 2
                            2 -> 4
                            3 -> 6
                            4 -> 5
                            5 -> 7
                            else -> 0
                        }
                    }
                }
            }
        }

        // Statuses 0–4 and 6 mean a task exists and is not finished (state 4), and 5 means
        // finished (state 3). Status 7, or no matched info at all, falls back to the no-download
        // state.
        downloadInfo?.let {
            when (it.status) {
                0, 1, 2, 3, 4, 6 -> {
                    downloadBean.state = 4
                }

                5 -> {
                    downloadBean.state = 3
                }

                else -> {
                    refreshNoneDownloadState(downloadBean)
                }
            }
        } ?: refreshNoneDownloadState(downloadBean)
    }

    /**
     * Without a usable task, live rows whose status is 1 or 2 get state 2 (shown but not
     * selectable). Every other row is 1 if checked and 0 if not, which keeps a selection across
     * resumes.
     */
    private fun refreshNoneDownloadState(downloadBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean) {
        if (downloadBean.courseVideoType == 1) {
            when (downloadBean.livePlayStatu) {
                1 -> {
                    downloadBean.state = 2
                }

                2 -> {
                    downloadBean.state = 2
                }

                else -> {
                    downloadBean.state = if (downloadBean.isCheck) 1 else 0
                }
            }
        } else {
            downloadBean.state = if (downloadBean.isCheck) 1 else 0
        }
    }

}
