/*
 * Shows one online course and lets the user play, download or share its lessons. onCreate lays out
 * the screen and binds a two-tab indicator (playback list, live list) to the pager, then asks
 * CourseDetailsPresenter for the course and loads the local video download tasks. The first course
 * response fills the header, teacher and purchase views, builds the two chapter-list fragments and
 * the "resume learning" tip; later responses, fetched again on each resume once the pager exists,
 * only refresh the fragments. Tapping a lesson, from a list or from the tip, goes through goToPlay
 * and a live-data request, whose result, the purchase state and the lesson's live status choose
 * the player screen or a toast. The steps share mCourseDetails, mHadBought, allTasks and
 * per-course values kept in SpUtils such as the last watched chapter, so bjyDownLoad must fill
 * allTasks before any course response is handled.
 */
package com.calbenix.interview.course

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import cn.woblog.android.downloader.domain.DownloadInfo
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.download.DownloadManager
import com.baijiayun.download.DownloadTask
import com.download.CustomDownloadService
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.imagepicker.util.Utils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.adapter.CourseChapterAdapterOne
import com.calbenix.adapter.CourseCommentAdapter
import com.calbenix.adapter.base.BaseFragmentStateAdapter
import com.calbenix.application.InterviewApplication
import com.calbenix.base.BaseSupportActivity
import com.calbenix.fragment.CourseDetailsChapterFragment
import com.calbenix.interview.CourseDownloadActivity
import com.calbenix.interview.LivePlayActivity
import com.calbenix.interview.LiveReplayActivity
import com.calbenix.interview.LoginActivity
import com.calbenix.interview.PaperDownloadActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityCourseDetailsBinding
import com.calbenix.interview.player.VodVideoActivity
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CourseDetailsBean.FKpointsBean.ChildKpointsBean
import com.calbenix.model.CourseHomeworkListBean
import com.calbenix.model.CourseLiveDateBean
import com.calbenix.model.Model
import com.calbenix.model.PingJiaBean
import com.calbenix.model.TeacherDetailsBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.permission.Permission
import com.calbenix.presenter.CourseDetailsPresenter
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.CourseListUtils
import com.calbenix.utils.DeepCopyUtils
import com.calbenix.utils.EvaluateUtils
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.SystemUtils
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.utils.ViewJump
import com.calbenix.view.loading.ChapterDialog
import com.calbenix.view.loading.CustomShareDialog
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import pub.devrel.easypermissions.EasyPermissions

class CourseDetailsActivity : BaseSupportActivity() {

    companion object {
        private const val INDEX_INTRODUCE = 0 // 简介
        private const val INDEX_CHAPTER = 1 // 章节
        private const val INDEX_TEACHER = 2 // 讲师
        private const val INDEX_COMMENT = 3
        private val INDEX_TITLES = arrayOf("简介", "章节", "讲师", "评价")
        private const val REQUEST_FOR_BOOK_CHAPTER = 1001
        /**
         * Teacher names longer than this many characters are cut to their first four characters in
         * initCommonView.
         */
        private const val SHOW_TEACHER_NAME_MAX_LENGTH = 4
        /**
         * Upper bound on how many distinct teachers initCommonView keeps in its list.
         */
        private const val SHOW_TEACHER_COUNT = 6

        /**
         * Extra keys written by startAction and read back in initData; a non-empty learn time
         * replaces the validity date derived from the course deadline.
         */
        const val KEY_ONLINE_COURSE_ID = "KEY_ONLINE_COURSE_ID"
        const val KEY_ONLINE_LEARN_TIME = "KEY_ONLINE_LEARN_TIME"

        /**
         * Launches this screen for a course id; with a null context nothing is started. The learn
         * time string is shown after "有效期至" as it is, so callers pass it already formatted.
         */
        fun startAction(context: Context?, 
                        courseId: Int, learnTime: String) {
            if (context == null) return
            val intent = Intent(context, CourseDetailsActivity::class.java).apply {
                putExtra(KEY_ONLINE_COURSE_ID, courseId)
                putExtra(KEY_ONLINE_LEARN_TIME, learnTime)
            }
            context?.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before any view is touched; every later method reads views through it.
     */
    private lateinit var binding: ActivityCourseDetailsBinding


    /**
     * Course id from the intent; 0 means none was found. It is sent in every request and also keys
     * the evaluation flag, the homework count and the share link.
     */
    private var mCourseId = 0
    private var mCommentCurrentPage = 1
    private var mCheckedIndex = 0
    /**
     * Taken from courseInfo.isok on the first course response only, because later responses return
     * early; it decides the bought/unbought layout, the resume tip and which player opens.
     */
    private var mHadBought: Boolean = false
    /**
     * Favourite state shown by the title bar; it changes only when the presenter reports a
     * successful toggle, not when the button is tapped.
     */
    private var mIsFav = false

    /**
     * Created in initData; onResume only reaches it after isCreate is true, which happens after
     * initData has run.
     */
    private lateinit var mPresenter: CourseDetailsPresenter
    private var mCommentAdapter: CourseCommentAdapter? = null
    private var mCommentTopHeight: Int = 0
    private var mIntroduceTopHeight: Int = 0
    private var mChapterTopHeight: Int = 0
    private var mTeacherTopHeight: Int = 0
    private var manager: DownloadManager? = null
    /**
     * Download tasks read by bjyDownLoad, or an empty list when that fails; the course handlers
     * and getChapter dereference it with !!, so it has to be set before the first course response
     * is handled.
     */
    private var allTasks: List<DownloadTask>? = null
    /**
     * Becomes true once initVp has built the pager, which switches onResume into re-fetching the
     * course.
     */
    private var isCreate = false

    /**
     * Both stay null until the first course response; their presence is how
     * onGetOnlineCourseInfoSuccess tells the first response from a refresh.
     */
    private var mMyCoursePlayBack: CourseDetailsChapterFragment? = null
    private var mMyCourseLive: CourseDetailsChapterFragment? = null

    /**
     * The steps run in this order: views and listeners first, then the indicator bound to the
     * still-empty pager, then the requests whose responses fill the pager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tlTitle.setBgBackgroud(R.color.Transparent)
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .navigationBarColor(R.color.White)
            .statusBarDarkFont(true)
            .init()
        // 标题栏下移，为沉浸的状态栏留出空间
        val layoutParams = binding.tlTitle.getLayoutParams() as RelativeLayout.LayoutParams
        // Pushes the title bar below the transparent status bar: status bar height plus the x35
        // dimension.
        layoutParams.topMargin = ScreenSpUtils.getStatusBarHeight() +
                getBaseContext().getResources().getDimension(R.dimen.x35).toInt()

        initView()
        initMagicIndicator()
        initData()
    }

    /**
     * Titles for the pager tabs; index 0 is the playback list and index 1 the live list, the same
     * order in which initVp adds the fragments.
     */
    var mTitleDataList: ArrayList<String> = ArrayList()
    /**
     * The titles must be added before the navigator adapter is attached, because getCount reads
     * mTitleDataList. Called once from onCreate; a second call would append the titles again.
     */
    private fun initMagicIndicator() {
        mTitleDataList.add("回放列表")
        mTitleDataList.add("直播列表")
        val commonNavigator = CommonNavigator(this)

        val adapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // 自定义布局
                commonPagerTitleView.setContentView(R.layout.item_magic_course_info)
                // Each tab inflates item_magic_course_info and shows its title in
                // tv_item_magic_kc.
                val tv_title = commonPagerTitleView.findViewById<TextView>(R.id.tv_item_magic_kc)

                tv_title.visibility = View.VISIBLE
                tv_title.setText(mTitleDataList[index])
                // 加载title
                commonPagerTitleView.setOnPagerTitleChangeListener(PagerTitleChangeListener(tv_title, context))
                // Tapping a tab moves the pager to the same index, so tab and page positions must
                // stay aligned.
                commonPagerTitleView.setOnClickListener { binding.myClassViewpage.currentItem = index }
                return commonPagerTitleView
            }

            // A LinePagerIndicator in the main colour; its width and height are set to 0 while the
            // radius and y offset come from dimensions.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
               //修改颜色
                indicator.setColors(resources.getColor(R.color.ColorMain_2021))
                indicator.lineWidth = 0f
                // The !! here and on the y offset throw if the navigator passes a null context.
                indicator.roundRadius = context?.resources?.getDimension(R.dimen.x10)!!
                indicator.lineHeight = 0f
                indicator.yOffset = context?.resources?.getDimension(R.dimen.x16)!!
                return indicator
            }
        }
        commonNavigator.reselectWhenLayout = false
        commonNavigator.adapter = adapter
        // Adjust mode spreads the two titles evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        binding.magicIndicatorKc.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(binding.magicIndicatorKc, binding.myClassViewpage)
        binding.myClassViewpage.addOnPageChangeListener(PageChangeListener())
    }

   /**
    * Holds the two chapter fragments; initVp is reached only once, so the list ends up with
    * exactly two entries.
    */
   var fragments: ArrayList<Fragment> = ArrayList()

    /**
     * Builds the playback and live chapter fragments from the first course response and installs
     * them in the pager. Both fragments share courseDetails and the same allTasks list, and each
     * gets a listener that checks login and the lesson fields before calling goToPlay.
     */
    private fun initVp(courseDetails: CourseDetailsBean,allTasks: List<DownloadTask>) {
        val adapter = BaseFragmentStateAdapter(supportFragmentManager)
        // The playback fragment is created with true and the live fragment with false; the item
        // listener below handles taps on lessons.
        mMyCoursePlayBack = CourseDetailsChapterFragment.newInstance(this, true, PlayBackViewClickListener(courseDetails,this,allTasks), object : CourseChapterAdapterOne.OnItemClickedListener {
            override fun onItemClicked(isLive: Boolean, pointId: ChildKpointsBean, childAdapterPosition: Int, parentAdapterPosition: Int) {
                // Logged-out users are sent to LoginActivity and nothing is played.
                if (CommonUtils.isLogout()) {
                    val loginIntent = Intent(this@CourseDetailsActivity, LoginActivity::class.java)
                    startActivity(loginIntent)
                    return
                }
                // A lesson whose videourl is "1", or whose courseVideoType is 2, is not played;
                // the user is asked to contact customer service instead.
                if (pointId.videourl != "1") {
                    if (pointId.courseVideoType!=2){
                        // List taps always pass isDownloaded = false and no DownloadInfo; only the
                        // resume tip looks up a finished download.
                        goToPlay(isLive, pointId, courseDetails, false, null, childAdapterPosition, parentAdapterPosition)
                    }else{
                        ToastUtils.showToast("请联系客服老师处理~")
                    }

                }else{
                    ToastUtils.showToast("请联系客服老师处理~")
                }

            }
            // Forwards the change back to the same fragment that raised it.
            override fun onItemChangeClicked(id: Int, adapterPosition: Int) {
                mMyCoursePlayBack?.onItemChangeClicked(id, adapterPosition)
            }

            // API 33 and above checks the three READ_MEDIA permissions and delegates to
            // getPermission33; older versions check read and write external storage.
            override fun requestPermission() {
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!EasyPermissions.hasPermissions(
                            this@CourseDetailsActivity,
                            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                        )
                    ) {
                        getPermission33()
                    }
                } else {
                    if (!EasyPermissions.hasPermissions(
                            this@CourseDetailsActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                    ) {
                        // The system dialog is asked for only once: the first time a flag is
                        // cleared and the request is shown next to an explanatory notice; after
                        // that only the settings notice appears.
                        if (SpUtils.getIsCourseDetailsFirstApply()) {
                            SpUtils.putIsCourseDetailsFirstApply(false)
                            EasyPermissions.requestPermissions(
                                this@CourseDetailsActivity,
                                "松弛面试正常运行需要申请部分权限，请允许权限",
                                Permission.REQUEST_PERMISSION_CODE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            )
                            showPermissionNotice(
                                "权限申请温馨提示",
                                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                            )
                        } else {
                            showPermissionNoticeSetting(
                                "权限申请温馨提示",
                                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                            )
                        }
                    }
                }
            }
        })
        // The live-list fragment repeats the playback fragment's checks and permission flow
        // exactly; only its click listener and the flag passed to newInstance differ.
        mMyCourseLive = CourseDetailsChapterFragment.newInstance(this, false, LiveViewClickListener(courseDetails,this,allTasks), object : CourseChapterAdapterOne.OnItemClickedListener {
            override fun onItemClicked(
                isLive: Boolean,
                pointId: ChildKpointsBean,
                childAdapterPosition: Int,
                parentAdapterPosition: Int
            ) {
                if (CommonUtils.isLogout()) {
                    val loginIntent = Intent(this@CourseDetailsActivity, LoginActivity::class.java)
                    startActivity(loginIntent)
                    return
                }
                if (pointId.videourl != "1") {
                    if (pointId.courseVideoType!=2){
                        goToPlay(isLive, pointId, courseDetails, false, null, childAdapterPosition, parentAdapterPosition)
                    }else{
                        ToastUtils.showToast("请联系客服老师处理~")
                    }

                }else{
                    ToastUtils.showToast("请联系客服老师处理~")
                }

            }
            override fun onItemChangeClicked(id: Int, adapterPosition: Int) {
                mMyCourseLive?.onItemChangeClicked(id, adapterPosition)
            }

            override fun requestPermission() {
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!EasyPermissions.hasPermissions(
                            this@CourseDetailsActivity,
                            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                        )
                    ) {
                        getPermission33()
                    }
                } else {
                    if (!EasyPermissions.hasPermissions(
                            this@CourseDetailsActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                    ) {
                        if (SpUtils.getIsCourseDetailsFirstApply()) {
                            SpUtils.putIsCourseDetailsFirstApply(false)
                            EasyPermissions.requestPermissions(
                                this@CourseDetailsActivity,
                                "松弛面试正常运行需要申请部分权限，请允许权限",
                                Permission.REQUEST_PERMISSION_CODE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            )
                            showPermissionNotice(
                                "权限申请温馨提示",
                                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                            )
                        } else {
                            showPermissionNoticeSetting(
                                "权限申请温馨提示",
                                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                            )
                        }
                    }
                }
            }
        })
        // Playback first and live second, matching mTitleDataList's order.
        fragments.add(mMyCoursePlayBack!!)
        fragments.add(mMyCourseLive!!)
        adapter.reset(fragments)
        // A limit of 2 keeps both pages alive while the user switches tabs.
        binding.myClassViewpage.setOffscreenPageLimit(2)
        binding.myClassViewpage.setAdapter(adapter)
        // From here on, onResume re-fetches the course so the lists pick up any change made while
        // away.
        isCreate=true

    }





    /**
     * Lessons whose subtitle is an http link; getChapter clears and refills it, and the chapter
     * dialog in initView shows it, so it is empty until the first course response has been
     * handled.
     */
    val courseItemsAi: ArrayList<ChildKpointsBean> = arrayListOf()
    /**
     * Handed to the download manager in bjyDownLoad, in this order, as its preferred definition
     * list.
     */
    val definitionList: List<VideoDefinition> = ArrayList<VideoDefinition>(
        listOf(
            VideoDefinition._720P,
            VideoDefinition.SHD,
            VideoDefinition.HD,
            VideoDefinition.SD,
            VideoDefinition._1080P
        )
    )
    /**
     * Working values for getChapter; after it runs they hold the paths of the last lesson it
     * visited.
     */
    var videoDownloadPath = ""
    var paperDownloadPath = ""
    /**
     * Registers title-bar, service and chapter-dialog clicks; none of them needs course data, so
     * they can be set before the course is loaded.
     */
    private fun initView() {
        CourseListUtils.clearCourseDetail("课程详情")

        binding.tlTitle.setOnBackClickListener { finish() }

        binding.tlTitle.setOnShareClickListener {
            val shareDialog = CustomShareDialog(this).apply {
                setOnShareClickListener(object : ShareDialogListener(this@CourseDetailsActivity) {
                    // The chosen target is not used here; initUmengShare only prepares the
                    // listener and web object, building them once.
                    override fun invokeShare(target: SHARE_MEDIA?) {
                        initUmengShare()
                    }
                })
            }
            shareDialog.show()
        }
        binding.llServiceContainer.setOnClickListener {
            ViewJump.toKfActivity(this)
        }
        binding.realAiChapter.setOnClickListener {
            val chapterDialog = ChapterDialog(this, courseItemsAi)
            chapterDialog.setOnBtnClickListener(ChapterBtnClickListener())
            chapterDialog.show()
        }
    }

    /**
     * Both are created lazily by initUmengShare and kept for the life of the activity.
     */
    internal var mUMShareListener: UMShareListener? = null
    internal var mUMShareWeb: UMWeb? = null
    private var mUMShareApi: UMShareAPI = UMShareAPI.get(InterviewApplication.sInstance)
    /**
     * Course name from the first response, used as the share title.
     */
    private var mUMShareText = ""
    /**
     * Validity text: the intent's learn time, or, when that is empty, the formatted course
     * deadline set in initCommonView.
     */
    private var timeStr: String = ""
    /**
     * Builds the shared web page for the current course id with mUMShareText as its title, the app
     * logo as thumbnail and a fixed description.
     */
    private fun getUMWeb(): UMWeb {
        val web = UMWeb("https://h5.course-share.example/H5/index.html#/courseInfo/$mCourseId")
        web.setTitle(mUMShareText)
        //Logo
        web.setThumb(UMImage(this, R.mipmap.logo))
        //描述
        web.setDescription("向你推荐\"松弛面试\"：想上岸，来松弛面试")

        return web
    }
    /**
     * Reads the course id and learn time, then starts the course request, loads the download tasks
     * and checks whether to prompt for an evaluation.
     */
    private fun initData() {
        mPresenter = CourseDetailsPresenter(this)
        mCourseId = intent.getIntExtra(KEY_ONLINE_COURSE_ID, 0)
        timeStr = intent.getStringExtra(KEY_ONLINE_LEARN_TIME) ?: ""
        // Falls back to a string extra named "courseId": "42" gives 42, while a non-numeric value
        // throws inside the try, so the id stays 0.
        if (mCourseId == 0){
            try {
                val courseId = intent.getStringExtra("courseId")
                mCourseId = courseId?.toInt() ?: 0
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        mCommentAdapter = CourseCommentAdapter(this, false)

        // The course request is started before bjyDownLoad runs; the response handler's allTasks!!
        // depends on bjyDownLoad having finished first.
        mPresenter.getOnlineCourseInfo(SpUtils.getUserId(), mCourseId,isShowLoading)
        //初始化视频下载管理
        bjyDownLoad()
        getClassStatusAndUserTimetable()
    }
    /**
     * True only until the first pause, so only fetches made before the first pause pass true to
     * the presenter.
     */
    var isShowLoading=true
    override fun onPause() {
        super.onPause()
        isShowLoading=false

    }
    /**
     * Before initVp has run, isCreate is false, so the first resume after onCreate does not send a
     * second request.
     */
    override fun onResume() {
        super.onResume()
        if (isCreate){
            mPresenter.getOnlineCourseInfo(SpUtils.getUserId(), mCourseId,isShowLoading)
        }
    }
    /**
     * Asks the server whether an evaluation prompt applies to this user and course, and shows the
     * evaluation dialog at most once per local flag.
     */
    fun getClassStatusAndUserTimetable(){
        OkGo.get<PingJiaBean>(Address.GET_CLASS_STATUS_AND_USER_TIME_TABLE)
            .params("userId",SpUtils.getUserId())
            .params("pkScheduleCourseIds",mCourseId)
            .tag(delegate)
            .execute(object : LoaderNetCallBacks<PingJiaBean>(delegate, true) {
                override fun onResult(pingJiaBean: PingJiaBean) {
                    // Only status 200 with the server switch ifShow on continues; other statuses
                    // are ignored without a message.
                    if (pingJiaBean.status == 200) {
                        var ifShow =pingJiaBean.data.ifShow
                        //后台开关
                        if (ifShow){
                            // The prompt needs the local flag for this course and user to read
                            // "1"; showSignWriteDialog writes "2", so it is not shown again unless
                            // something sets "1" again.
                            if ("1".equals(EvaluateUtils.getUserCoursePingJia("评价"+mCourseId+ SpUtils.getUserId()))){
                                // Formatting today and parsing it back drops the time of day, so
                                // the check compares calendar days only.
                                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                                var nowTime = simpleDateFormat.format(Date(System.currentTimeMillis()))
                                val parse1 = simpleDateFormat.parse(nowTime)
                                var shijian =pingJiaBean.data.lastTime
                                // SimpleDateFormat.parse reads the leading yyyy-MM-dd, so any time
                                // part in lastTime is ignored; a value without that prefix throws
                                // out of the callback.
                                val parse2 = simpleDateFormat.parse(shijian)
                                // The dialog appears when lastTime is today or any earlier day and
                                // stays hidden while it is in the future.
                                if (parse2.before(parse1)||parse2.equals(parse1)){ //小于今天||或等于今天
                                        showSignWriteDialog(pingJiaBean.data)
                                }
                            }

                        }
                    }
                }
                // Failures reuse the course-failure toast with a network error message.
                override fun onError(response: Response<PingJiaBean>) {
                    onGetOnlineCourseInfoFail("网络错误")
                }
            })
    }
    /**
     * Builds the evaluation reminder from dialog_see_order, showing only the close row and a
     * single button.
     */
    @SuppressLint("SetTextI18n")
    private fun showSignWriteDialog(data: PingJiaBean.DataBean){
        // Marks the prompt as shown before the dialog appears, so closing the dialog in any way
        // still prevents a repeat.
        EvaluateUtils.putUserCoursePingJia("评价"+mCourseId+ SpUtils.getUserId(),"2")
        val inflate: View = LayoutInflater.from(this@CourseDetailsActivity).inflate(R.layout.dialog_see_order ,null)
        val dataDialog = Dialog(this@CourseDetailsActivity, R.style.CustomDialog)
        dataDialog.setContentView(inflate)
        // Not cancelable, so back and outside taps are ignored; the close icon and the button both
        // just dismiss it.
        dataDialog.setCancelable(false)
        dataDialog.show()
        val tipClose = inflate.findViewById<LinearLayout>(R.id.lin_tip_close)
        tipClose.visibility=View.VISIBLE
        val dialogLinear = inflate.findViewById<LinearLayout>(R.id.dialog_linear_cancel)
        dialogLinear.visibility=View.GONE
        val tvBtn = inflate.findViewById<TextView>(R.id.tv_btn_sure)
        tvBtn.text="立即评价"
        val tvContent = inflate.findViewById<TextView>(R.id.tv_dialog_content)
        tvContent.text="评价提醒"
        val tv_delete = inflate.findViewById<TextView>(R.id.tv_delete)
        tv_delete.text="同学你好，请对本次课程及老师进行综合评价！"
        val iv_close = inflate.findViewById<View>(R.id.iv_close)
        iv_close.setOnClickListener {
            dataDialog.dismiss()
        }
        val tv_btn_sure =inflate.findViewById<View>(R.id.tv_btn_sure)
        tv_btn_sure.setOnClickListener {
            dataDialog.dismiss()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        isShowLoading=true
        CourseListUtils.clearCourseDetail("课程详情")
    }

    /**
     * Prepares the video download manager and reads every known task into allTasks. MMKV is
     * initialised first if needed, since the manager is set up only after that check.
     */
    private fun bjyDownLoad() {
        try {
            if (!SystemUtils.isMMKVInitialized()) {
                MMKV.initialize(this);
            }
            this.manager = CustomDownloadService.getDownloadManager(applicationContext)
            // API 33 and above stores videos under the app's files directory, older versions under
            // the external cache directory, both in bb_video_downloaded.
            if (Build.VERSION.SDK_INT >= 33) {
                this.manager!!.setTargetFolder(filesDir.toString() + "/bb_video_downloaded/")
            } else {
                this.manager!!.setTargetFolder(applicationContext.externalCacheDir?.absolutePath + "/bb_video_downloaded/")
            }

            this.manager!!.setPreferredDefinitionList(definitionList)
            // Task information is loaded before allTasks is read, so the list reflects tasks
            // already on disk.
            this.manager!!.loadDownloadInfo()
            allTasks = manager?.allTasks
        } catch (e: Exception) {
            e.printStackTrace()
            allTasks = emptyList()
            try {
                MMKV.initialize(this);
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    /**
     * Course shown by this screen, set only on the first response; refreshTopLiveTip, the download
     * and paper buttons read it.
     */
    private var mCourseDetails: CourseDetailsBean? = null
    /**
     * Receives course details. On a refresh (both fragments already exist) it only refreshes the
     * two lists and stops; on the first call it shows the content, stores the course and purchase
     * state, builds the header, the title-bar action and the pager, then the resume tip. extraTag
     * is passed on as the loading flag for the homework request.
     */
    fun onGetOnlineCourseInfoSuccess(courseDetails: CourseDetailsBean,extraTag:Boolean) {
        //深度拷贝
        val objectDeepCopy = DeepCopyUtils.deepCopy(courseDetails) as CourseDetailsBean

        //这里刷新数据
        if (mMyCoursePlayBack != null&&mMyCourseLive != null) {
            //章节
            mMyCoursePlayBack!!.refreshDataAllOpen(DeepCopyUtils.deepCopy(courseDetails), allTasks!!,null)
            // Each list gets its own copy (each filters its chapters' lessons in place), so a later
            // call starts from the unfiltered courseDetails. allTasks must already have been set by
            // bjyDownLoad, or the !! throws.
            mMyCourseLive!!.refreshDataAllOpen(
                objectDeepCopy,
                allTasks!!,null
            )
            // Returning here means the header, mHadBought, mCourseDetails and the resume tip keep
            // their first-response values on later refreshes.
            return
        }
        // The content stays hidden until the first course response arrives.
        binding.svContent.visibility = View.VISIBLE
        mCourseDetails = courseDetails

        mHadBought = courseDetails.courseInfo.isok
        mIsFav = courseDetails.isFav
        mUMShareText = courseDetails.courseInfo.name
        initCommonView(courseDetails)
        // Bought courses swap the favourite button for a customer-service shortcut; unbought
        // courses keep it as a favourite toggle.
        if (mHadBought) {
            //购买完成，需要隐藏收藏
            binding.tlTitle.setShowCollect(false)
            //右侧功能按钮改为联系客服
            binding.tlTitle.setCollectIcon(R.mipmap.tiku_kefu_top)
            binding.tlTitle.setOnCollectClickListener {
                ViewJump.toKfActivity(this)
            }
            val fKpointsBeans = courseDetails.fKpoints
            initVp(courseDetails,allTasks!!)
            // The homework request runs only for a bought course whose chapter list fKpoints is
            // empty.
            if (fKpointsBeans.size==0){
                getCorrectData(SpUtils.getUserId(), extraTag)
            }

        } else {
            binding.tlTitle.setShowCollect(true)
            binding.tlTitle.setOnCollectClickListener {
                if (CommonUtils.isLogout()) {
                    val loginIntent = Intent(this, LoginActivity::class.java)
                    startActivity(loginIntent)
                    return@setOnCollectClickListener
                }
                // Sends the opposite of the current state; mIsFav and the icon change only in
                // onChangeUerCourseFavSuccess.
                mPresenter.changeUserCourseFav(SpUtils.getUserId(), mCourseId, !mIsFav)
            }
            initVp(courseDetails,allTasks!!)
        }




        // Runs last because it reads mCourseDetails and mHadBought, both set above.
        refreshTopLiveTip()
    }

    private fun initFreeAndBookView(courseDetails: CourseDetailsBean) {
        if (courseDetails.freeChapterId != 0) {
            courseDetails.fKpoints.forEach {
                it.childKpoints.forEach { chapter ->
                    if (chapter.id == courseDetails.freeChapterId) {
                        return
                    }
                }
            }
        }
    }

    /**
     * Fills the course name, validity date and teacher list, and for bought courses wires the
     * download, paper and placeholder buttons.
     */
    private fun initCommonView(courseDetails: CourseDetailsBean) {
        // Called without a tip, so the first display of the favourite state is silent.
        refreshCourseFav()
        binding.tvCourseName.setText(courseDetails.courseInfo.name)
        if (timeStr.length==0){
            // Keeps the first 11 characters of deadlineTime for formatting; a shorter string makes
            // substring throw.
            timeStr = TestUtils.formatTimeChinese(courseDetails.courseInfo.deadlineTime.substring(0,11))
        }
        binding.tvCourseTime.setText("有效期至"+timeStr)
        val teacherList = arrayListOf<TeacherDetailsBean.TeacherBean>()
        if (courseDetails.newTeacherList != null && courseDetails.newTeacherList.isNotEmpty()) {
            // Sorting before the loop decides which teachers survive the duplicate check and the
            // cap.
            if (courseDetails.newTeacherList.size>1){
                //排序
                courseDetails.newTeacherList.sortWith(TeacherSortComparator<Any>())
            }
            // A teacher is skipped when one already kept has the same id or the same name. The
            // picture URL and name are rewritten on the bean itself, even when the cap is already
            // reached.
            courseDetails.newTeacherList.forEach { teacher ->
                if (teacherList.none { it.id == teacher.id ||it.name==teacher.name}) {
                    teacher.picPath = ImageUtils.formatImageUrl(teacher.picPath)
                    // A blank name becomes the default "松弛名师"; a six-character name keeps its
                    // first four characters.
                    teacher.name = if (teacher.name.isNullOrBlank()) {
                        "松弛名师"
                    } else {
                        if (teacher.name.length > SHOW_TEACHER_NAME_MAX_LENGTH) {
                            teacher.name.substring(0, SHOW_TEACHER_NAME_MAX_LENGTH)
                        } else {
                            teacher.name
                        }
                    }
                    if (teacherList.size < SHOW_TEACHER_COUNT) {
                        teacherList.add(teacher)
                    }

                }
            }
        } else {
            // With no teachers at all, a single default teacher is shown.
            val objectNames = TeacherDetailsBean.TeacherBean()
            objectNames.name = "松弛名师"
            teacherList.add(objectNames)
        }

        if (mHadBought) {
            //已购
            binding.llHadBoughtContainer.visibility = View.VISIBLE
            binding.llJoinContainer.visibility = View.GONE
            // Opens the course download screen only when the storage permissions for this API
            // level are already granted; otherwise it runs the same one-time request or settings
            // notice as the chapter lists.
            binding.flBoughtDownloadContainer.setOnClickListener {
                //判断访问存储权限
                if (Build.VERSION.SDK_INT >= 33) {
                    if (EasyPermissions.hasPermissions(
                            this,
                            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                        )
                    ) {
                        if (mCourseDetails != null) {
                            // An analytics event is recorded just before the download screen
                            // opens.
                            MobclickAgent.onEvent(this, "16C")
                            CourseDownloadActivity.startAction(this, mCourseDetails)
                        }
                    } else {
                        getPermission33()
                    }
                } else {
                    if (EasyPermissions.hasPermissions(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                    ) {
                        if (mCourseDetails != null) {
                            MobclickAgent.onEvent(this, "16C")
                            CourseDownloadActivity.startAction(this, mCourseDetails)
                        }
                    } else {
                        if (SpUtils.getIsCourseDetailsFirstApply()) {
                            SpUtils.putIsCourseDetailsFirstApply(false)
                            EasyPermissions.requestPermissions(
                                this,
                                "松弛面试正常运行需要申请部分权限，请允许权限",
                                Permission.REQUEST_PERMISSION_CODE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            )
                            showPermissionNotice(
                                "权限申请温馨提示",
                                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                            )
                        } else {
                            showPermissionNoticeSetting(
                                "权限申请温馨提示",
                                "存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"
                            )
                        }
                    }
                }
            }
            //试卷下载
            binding.flBoughtPaperContainer.setOnClickListener {
                // Does nothing while the course has not loaded yet.
                PaperDownloadActivity.startAction(this, mCourseDetails?:return@setOnClickListener)
            }
            binding.flClassGroupContainer.setOnClickListener {
                ToastUtils.showToast("该功能暂不支持")
            }
            binding.flTrainRoomContainer.setOnClickListener {
                ToastUtils.showToast("该功能暂不支持")
            }
        }

    }


    /**
     * 调起微信
     */
    private fun jumpToWeChat(weChatCode: String) {
        try {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = weChatCode
            ToastUtils.showToast("微信号已复制到剪切板")

            val packageManager: PackageManager? = packageManager
            var intent: Intent? = null
            intent = packageManager?.getLaunchIntentForPackage("com.tencent.mm")
            startActivity(intent)

        } catch (e: Exception) {
            ToastUtils.showToast("复制微信号失败，请手动搜索微信号")
        }
    }

    /**
     * Also used by getClassStatusAndUserTimetable for its network error.
     */
    fun onGetOnlineCourseInfoFail(msg: String) {
        ToastUtils.showToast(msg)
    }


    /**
     * Presenter callback after a successful toggle; it is the only place that shows the add or
     * remove toast.
     */
    fun onChangeUerCourseFavSuccess(isFav: Boolean) {
        mIsFav = isFav
        refreshCourseFav(true)
    }

    /**
     * Updates the title-bar state and, when showTip is true, toasts whether the course was added
     * to or removed from favourites.
     */
    private fun refreshCourseFav(showTip: Boolean = false) {
        binding.tlTitle.setCollectIsCheck(mIsFav)
        if (showTip) {
            if (mIsFav) {
                ToastUtils.showToast("添加收藏成功")
            } else {
                ToastUtils.showToast("取消收藏成功")
            }
        }
    }

    fun onChangeUserCourseFavFail(msg: String) {
        ToastUtils.showToast(msg)
    }

    /**
     * Flattens the course into one list of lessons in chapter order, stamping each with 1-based
     * chapter and lesson numbers, course name and logo, purchase state and download paths, and
     * linking any matching download task. It changes the beans of courseDetails in place and
     * rebuilds courseItemsAi as a side effect.
     */
    private fun getChapter(courseDetails: CourseDetailsBean): ArrayList<ChildKpointsBean> {
        val childChapterList = ArrayList<ChildKpointsBean>()
        courseItemsAi.clear()
        val fKPoints = courseDetails.fKpoints
        if (fKPoints != null) {
            // Counts every top-level entry, empty ones too, so a chapter's number is its 1-based
            // position in fKpoints.
            var parentIndex = 0
            for (fKpointsBean in fKPoints) {
                parentIndex++
                val childKPoints = fKpointsBean.childKpoints
                if (childKPoints != null && childKPoints.isNotEmpty()) {
                    // 遍历子知识点
                    var childIndex = 0
                    for (chapter in childKPoints) {
                        childIndex++
                        chapter.parentIndex = parentIndex
                        chapter.childIndex = childIndex
                        chapter.courseName = courseDetails.courseInfo.name
                        // The course logo is used unless it is empty, in which case the package
                        // logo is used.
                        chapter.courseLogo = ImageUtils.formatImageUrl(if (TextUtils.isEmpty(courseDetails.courseInfo.logo)) courseDetails.courseInfo.packageLogo else courseDetails.courseInfo.logo)
                        chapter.isok = courseDetails.courseInfo.isok
                        chapter.isOpen = false
                        // Parts are joined with "￥" and slashes are removed, e.g. course 12, name
                        // A, chapter B, lesson "C/D" gives 12￥A￥B￥CD.
                        var courseDownPath = chapter.courseId.toString() + "￥" + chapter.courseName + "￥" + chapter.parentName + "￥" + chapter.name
                        if (courseDownPath.contains("/")) {
                            courseDownPath = courseDownPath.replace("/", "")
                        }
                        // Live lessons: the video path adds liveVideo, the lesson id, videourl and
                        // the live mode; the paper path puts LivePaper before a separator, and
                        // colons become dots in both.
                        if (chapter.courseVideoType == 1) {//直播
                           videoDownloadPath = courseDownPath.let {
                               "Live$it￥liveVideo￥${chapter.id}￥${chapter.videourl}￥&liveModel=${chapter.liveMode}&".replace(":", ".")
                           }
                           paperDownloadPath = courseDownPath.let {
                                ("LivePaper" + File.separator + it + "￥livePaper￥${chapter.id}").replace(":", ".")
                           }
                        } else {//回放
                            // Continuing the example with lesson id 34 and videourl 56, the video
                            // path becomes Vod12￥A￥B￥CD￥vodVideo￥34￥56.
                            videoDownloadPath = courseDownPath.let {
                                "Vod$it￥vodVideo￥${chapter.id}￥${chapter.videourl}".replace(":", ".")
                            }
                            paperDownloadPath = courseDownPath.let {
                                "VodPaper$it￥vodPaper￥${chapter.id}".replace(":", ".")
                            }
                        }
                        chapter.videoDownloadPath = videoDownloadPath
                        chapter.paperDownloadPath = paperDownloadPath
                        // Every task is checked against each lesson, so the cost grows with
                        // lessons times tasks; with an empty list no lesson gets a download model.
                        if (allTasks!!.size > 0) {
                            for (downloadTask in allTasks!!) {
                                if (chapter.courseVideoType == 1) {//直播
                                    // Live lessons match a task by room id equal to videourl plus
                                    // a name check against the video path with slashes removed,
                                    // and take both the video and the signal download info.
                                    if (downloadTask.videoDownloadInfo.roomId.toString() == chapter.videourl) {
                                        if (Utils.judgeCourseName(
                                                downloadTask.videoDownloadInfo.targetName,
                                                chapter.videoDownloadPath.replace("/", "")
                                            )
                                        ) {
                                            chapter.downloadModel = downloadTask.videoDownloadInfo
                                            chapter.singleDownloadModel = downloadTask.signalDownloadInfo
                                        }
                                    }
                                } else if (chapter.courseVideoType == 0) {//回放
                                    // Playback lessons match by video id instead and take only the
                                    // video download info; other video types are never matched.
                                    if (downloadTask.videoDownloadInfo.videoId.toString() == chapter.videourl.toString()) {
                                        if (Utils.judgeCourseName(
                                                downloadTask.videoDownloadInfo.targetName,
                                                chapter.videoDownloadPath.replace("/", "")
                                            )
                                        ) {
                                            chapter.downloadModel = downloadTask.videoDownloadInfo
                                        }
                                    }
                                }
                            }
                        }

                        // 将子知识点添加到list中
                        childChapterList.add(chapter)
                        // Lessons whose subtitle starts with http are also collected for the
                        // chapter dialog.
                        if (chapter.subtitle != null && chapter.subtitle.startsWith("http")) {
                            courseItemsAi.add(chapter)
                        }
                    }
                } else {
                    // 如果没有子知识点，创建一个代表该知识点的对象
                    val para = ChildKpointsBean()
                    // A chapter without lessons still gets one entry, with childIndex -1 and no
                    // course name, so refreshTopLiveTip's course-name filter never picks it.
                    para.parentIndex = parentIndex
                    para.parentId=fKpointsBean.id
                    para.childIndex = -1
                    para.parentName = fKpointsBean.name
                    para.isok = courseDetails.courseInfo.isok
                    para.isOpen=false
                    childChapterList.add(para)
                }
            }
        }
        return childChapterList
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun getCourseId() = mCourseId

    /**
     * The API 33 version of the permission flow: the first call requests the three media
     * permissions and shows the notice, later calls only show the settings notice.
     */
    private fun getPermission33() {
        if (SpUtils.getIsFirstStoragePermission()) {
            SpUtils.putIsFirstStoragePermission(false)
            EasyPermissions.requestPermissions(
                this,
                "松弛面试正常运行需要申请部分权限，请允许权限",
                Permission.REQUEST_PERMISSION_CODE,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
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


    /**
     * Shows the tip above the lists for bought courses and picks its lesson by priority: a lesson
     * being broadcast live, then the first lesson of the last watched chapter, then the first real
     * lesson. Tapping the tip plays that lesson; unbought courses, or no match, hide it.
     */
    private fun refreshTopLiveTip() {
        val courseDetails = mCourseDetails ?: return
        // getChapter also refills courseItemsAi and updates the lessons of mCourseDetails, so each
        // refresh of the tip refreshes them too.
        val fChapter = this@CourseDetailsActivity.getChapter(courseDetails)
        if (mHadBought) {
            var topCurrentChapter: ChildKpointsBean?
            var topType = 0//0无，1直播中，2继续学习，3开始学习
            // 是否有直播正在播放
            topCurrentChapter = fChapter.firstOrNull { it.livePlayStatu == 1 }
            // Live lessons win over any saved position.
            if (topCurrentChapter != null) {
                topType = 1
            } else {
                // 上一次学到了哪里
                val wathChapterId = SpUtils.getPreWatchId(courseDetails.courseInfo.id)
                // The saved id is the parent chapter id of the lesson last played, so the first
                // lesson of that chapter is chosen. A value of 0 means nothing has been saved.
                if (wathChapterId != 0) {
                    topCurrentChapter = fChapter.firstOrNull { it.parentId == wathChapterId }
                }
                if (topCurrentChapter != null) {
                    topType = 2
                } else {
                    if (fChapter.isNotEmpty()) {
                        // Requiring a course name skips the placeholders getChapter creates for
                        // chapters without lessons.
                        topCurrentChapter = fChapter.firstOrNull { !it.courseName.isNullOrBlank() }
                    }
                    if (topCurrentChapter != null) {
                        topType = 3
                    }
                }
            }



            if (topCurrentChapter != null && topType != 0) {
                when (topType) {
                    // Only the live type hides the static icon and shows the animated one.
                    1 -> {
                        binding.flLiveTipContainer.visibility = View.VISIBLE
                        binding.ivLiveTipIcon.visibility = View.GONE
                        binding.ivLiveTipAvload.visibility = View.VISIBLE
                        binding.tvLiveTipType.text = "正在直播"
                    }
                    2 -> {
                        binding.flLiveTipContainer.visibility = View.VISIBLE
                        binding.ivLiveTipIcon.setImageResource(R.mipmap.video_tip)
                        binding.tvLiveTipType.text = "继续学习"
                    }
                    else -> {
                        binding.flLiveTipContainer.visibility = View.VISIBLE
                        binding.ivLiveTipIcon.setImageResource(R.mipmap.video_tip)
                        binding.tvLiveTipType.text = "开始学习"
                    }
                }
                // Uses the 1-based numbers from getChapter, e.g. chapter 2, lesson 3 reads 第2章 第3节
                // followed by the lesson name.
                binding.tvLiveTipChapterName.text = "第${topCurrentChapter.parentIndex}章 第${topCurrentChapter.childIndex}节 ${topCurrentChapter.name}"
                // The click handler reuses fChapter and topCurrentChapter as they were when the
                // tip was drawn.
                binding.flLiveTipContainer.setOnClickListener {
                    //跳去播放或者回放
                    val isLiveType = (topCurrentChapter.courseVideoType == 1)

                    // This path joins parts with "&", unlike the "￥" paths from getChapter, and is
                    // compared for exact equality with each downloaded entry's path.
                    var courseDownPath = topCurrentChapter.courseId.toString() + "&" + topCurrentChapter.courseName + "&" + topCurrentChapter.parentName + "&" + topCurrentChapter.name
                    if (courseDownPath.contains("/")) {
                        courseDownPath = courseDownPath.replace("/", "")
                    }
                    val videoDownloadPath = if (isLiveType) {
                        "Live$courseDownPath&liveVideo&${topCurrentChapter.id}"
                    } else {
                        "Vod$courseDownPath&vodVideo&${topCurrentChapter.id}"
                    }
                    var downloadInfo: DownloadInfo? = null
                    val mHadDownLoaded = InterviewApplication.downloader?.findAllDownloaded()?.firstOrNull {
                        TextUtils.equals(
                            it.path,
                            videoDownloadPath
                        )
                    }
                    if (mHadDownLoaded != null) {
                        downloadInfo = mHadDownLoaded
                    }
                    // Counts as downloaded only when a matching entry exists and its status is 5.
                    val isDownloaded = downloadInfo != null && downloadInfo.status == 5
                    // The lesson's 0-based position in the flat list is passed as index and its
                    // chapter number as the parent position.
                    val index = fChapter.indexOf(topCurrentChapter)
                    this@CourseDetailsActivity.goToPlay(isLiveType, topCurrentChapter, courseDetails, isDownloaded, downloadInfo, index, topCurrentChapter.parentIndex)
                }
            } else {
                binding.flLiveTipContainer.visibility = View.GONE
            }
        }else{
            binding.flLiveTipContainer.visibility = View.GONE
        }
    }

    /**
     * Clears the study-plan flag, then hands the lesson id and the rest to getTabTitle, which does
     * the actual choice.
     */
    private fun goToPlay(
        isLive: Boolean,
        data: ChildKpointsBean,
        courseDetails: CourseDetailsBean,
        isDownloaded: Boolean,
        downloadInfo: DownloadInfo?,
        index: Int,
        parentAdapterPosition: Int
    ) {
        SpUtils.putIsStudyPlan(false)
        getTabTitle(
            (data?.id).toString(),
            isLive,
            data,
            courseDetails,
            isDownloaded,
            downloadInfo,
            index,
            parentAdapterPosition
        )
    }

    /**
     * 获取直播数据后跳转到播放页面
     */
    private fun getTabTitle(
        courseId: String,
        isLive: Boolean,
        data: ChildKpointsBean,
        courseDetails: CourseDetailsBean,
        isDownloaded: Boolean,
        downloadInfo: DownloadInfo?,
        index: Int, parentAdapterPosition: Int
    ) {
        // The lesson id, not the course id, is stored under putCourseId before the live-data
        // request.
        SpUtils.putCourseId(courseId)
        // Fetches the lesson's live data for this user, then chooses a screen from the list type,
        // mHadBought, orderStatus, freeMinute and livePlayStatu; every path ends with a new resume
        // tip.
        OkGo.post<Model<CourseLiveDateBean>>(Address.URL_COURSE_LIVE_DATA)
            .tag(this)
            .params("userId", SpUtils.getUserId())
            .params("id", courseId)
            .execute(object : LoaderNetCallBacks<Model<CourseLiveDateBean>>(this, true) {
                override fun onResult(result: Model<CourseLiveDateBean>) {
                    if (result.success) {
                        // Entity passed to the player screens; the branches that use listData!!
                        // throw if it is null.
                        val listData = result.entity
                        // e.g. parent position 2 and index 3 give 第2章 第3节 followed by the lesson
                        // name.
                        val titleTab: String =
                            "第" + parentAdapterPosition + "章 " + "第" + index + "节 " +
                                    data.name

                        if (isLive) {//点击直播列表
                            if (mHadBought) {

                                when (data.livePlayStatu) {
                                    // Status 1 opens the live player; the last watched chapter and
                                    // lesson are saved first so the resume tip can find them.
                                    1 -> {
                                        //直播课程老师正在直播中
                                        ToastUtils.showLongToast("即将播放在线视频")
                                        //保存pre 章节 信息
                                        SpUtils.putPreWatchId(
                                            courseDetails.courseInfo.id,
                                            data.parentId
                                        )
                                        SpUtils.putPreWatchChildChapterId(
                                            courseDetails.courseInfo.id,
                                            data.id
                                        )
                                        LivePlayActivity.startAction(
                                            this@CourseDetailsActivity,
                                            titleTab,
                                            data,
                                            listData!!
                                        )
                                    }

                                    // Status 2 only reports that the broadcast has not started.
                                    2 -> {
                                        //直播课程直播尚未开始,toast提示
                                        ToastUtils.showToast("直播尚未开始")

                                    }
                                    // Status 3 saves the position and opens the replay screen in
                                    // its "next" variant with the full course.
                                    3 -> {
                                        //直播课程老师已经下课，进入回放界面
                                        SpUtils.putPreWatchId(
                                            courseDetails.courseInfo.id,
                                            data.parentId
                                        )
                                        SpUtils.putPreWatchChildChapterId(
                                            courseDetails.courseInfo.id,
                                            data.id
                                        )
                                        ToastUtils.showLongToast("即将播放在线视频")
                                        SpUtils.putPreWatchId(
                                            courseDetails.courseInfo.id,
                                            data.parentId
                                        )
                                        SpUtils.putPreWatchChildChapterId(
                                            courseDetails.courseInfo.id,
                                            data.id
                                        )
                                        LiveReplayActivity.startActionForNext(
                                            this@CourseDetailsActivity,
                                            titleTab,
                                            courseDetails,
                                            data,
                                            index,
                                            listData!!
                                        )
                                    }
                                    else -> {

                                    }
                                }
                            } else {
                                // For an unbought course a non-zero orderStatus still allows the
                                // replay (status 3), but no position is saved and status 1 only
                                // shows a toast.
                                if (data.orderStatus != 0) {//已购
                                    when (data.livePlayStatu) {
                                        1 -> {
                                            //直播课程老师正在直播中
                                            ToastUtils.showLongToast("即将播放在线视频")
                                        }

                                        2 -> {
                                            //直播课程直播尚未开始,toast提示
                                            ToastUtils.showToast("直播尚未开始")

                                        }
                                        3 -> {
                                            //直播课程老师已经下课，进入回放界面
                                            ToastUtils.showLongToast("即将播放在线视频")
                                            LiveReplayActivity.startAction(
                                                this@CourseDetailsActivity,
                                                titleTab,
                                                courseDetails,
                                                data,
                                                index, true,
                                                listData
                                            )
                                        }
                                        else -> {

                                        }
                                    }
                                } else {//未购买
                                    // Without a purchase, a positive freeMinute allows only the
                                    // replay of a finished broadcast; e.g. freeMinute 5 and status
                                    // 3 opens LiveReplayActivity, while status 1 only shows a
                                    // toast.
                                    if (data.freeMinute > 0) {//试看时间大于0
                                        when (data.livePlayStatu) {
                                            1 -> {
                                                //未购买不允许进入直播状态
                                                ToastUtils.showToast("直播后才可以试看回放")
                                            }

                                            2 -> {
                                                //直播课程直播尚未开始,toast提示
                                                ToastUtils.showToast("直播尚未开始")

                                            }
                                            3 -> {
                                                //直播课程老师已经下课，进入回放界面
                                                ToastUtils.showLongToast("即将播放在线视频")
                                                LiveReplayActivity.startAction(
                                                    this@CourseDetailsActivity,
                                                    titleTab,
                                                    courseDetails,
                                                    data,
                                                    index,
                                                    listData!!
                                                )
                                            }
                                            else -> {

                                            }
                                        }
                                    } else {
                                        //当前课程还未购买
                                        ToastUtils.showToast("尚未购买课程")
                                    }

                                }
                            }
                        } else {// 点击回放列表
                            // Bought playback lessons always open VodVideoActivity in its "next"
                            // variant after saving the position; livePlayStatu is not checked
                            // here.
                            if (mHadBought) {
                                SpUtils.putPreWatchId(
                                    courseDetails.courseInfo.id,
                                    data.parentId
                                )
                                SpUtils.putPreWatchChildChapterId(
                                    courseDetails.courseInfo.id,
                                    data.id
                                )
                                //已购属于进入回放界面
                                ToastUtils.showLongToast("即将播放在线视频")

                                VodVideoActivity.startActionForNext(
                                    this@CourseDetailsActivity,
                                    titleTab,
                                    courseDetails.courseInfo.name, courseDetails,
                                    data,
                                    index
                                )
                            } else {
                                // Unbought playback opens the standard variant only when
                                // freeMinute is positive.
                                if (data.freeMinute > 0) {//试看时间大于0
                                    //当前是试看状态，进入回放界面
                                    ToastUtils.showLongToast("即将播放在线视频")
                                    VodVideoActivity.startAction(
                                        this@CourseDetailsActivity,
                                        titleTab,
                                        courseDetails.courseInfo.name, courseDetails,
                                        data, index
                                    )
                                } else {
                                    ToastUtils.showToast("尚未购买课程")
                                }
                            }
                        }
                        // Redrawn after each successful request, so a position saved above can
                        // switch the tip to "继续学习".
                        refreshTopLiveTip()
                    } else {
                        // A failed result shows the server message and opens nothing.
                        ToastUtils.showToast(result.message)
                    }
                }
            })
    }

    /**
     * Builds the share listener and web object only on the first call; later calls change nothing,
     * so the title and link keep the values mCourseId and mUMShareText had then.
     */
    internal fun initUmengShare() {
        if (mUMShareListener == null) {
            // 分享完成的回调监听器
            mUMShareListener = object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA?) {
                    //分享开始的回调
                }
                override fun onResult(platform: SHARE_MEDIA?) {
                    Toast.makeText(InterviewApplication.sInstance, "分享成功", Toast.LENGTH_SHORT).show()
                }
                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                    Toast.makeText(InterviewApplication.sInstance, "分享失败", Toast.LENGTH_SHORT).show()
                    if(t?.message!=null){
                        // Besides the failure toast, an error message containing 2008 adds a toast
                        // saying sharing is not supported.
                        if(t.message?.contains("2008")==true){
                            Toast.makeText(InterviewApplication.sInstance, "当前分享功能暂不支持", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                override fun onCancel(platform: SHARE_MEDIA?) {
                    Toast.makeText(InterviewApplication.sInstance, "取消分享", Toast.LENGTH_SHORT).show()
                }
            }
            mUMShareWeb = getUMWeb()
        }
    }

    /**
     * Counts this course's corrected homework and shows the red dot on the homework entry when the
     * count differs from the stored one. isShowLoading is passed to the callback as its second
     * argument.
     */
    @SuppressLint("CheckResult")
    private fun getCorrectData(userId: Int,isShowLoading:Boolean) {



        OkGo.post<Model<CourseHomeworkListBean>>(Address.QUERY_COURSE_HOMEWORK_LIST)
            .params("userId",userId)
            .params("courseId",mCourseId)
            .execute(object : LoaderNetCallBacks<Model<CourseHomeworkListBean>>(this, isShowLoading) {

                @SuppressLint("SetTextI18n")
                override fun onResult(result: Model<CourseHomeworkListBean>) {
                    val entity = result.entity
                    // A failed result or a null entity changes nothing, leaving the dot as it was.
                    if (result.success && entity!=null){

                        val homeworkCorrectCount= SpUtils.getHomeworkCorrectCount(mCourseId)
                        // The stored count is compared by its absolute value, so a negative stored
                        // value still matches its positive count.
                        val abs = abs(homeworkCorrectCount)
                        var completedCount = 0
                        for (courseKpointListBean in entity.courseKpointList) {
                            val childKpointsX = courseKpointListBean.childKpoints
                            // 统计已批改的作业数量
                            for (childKpointsBeanX in childKpointsX) {
                                val appCourseHomeWorkVo = childKpointsBeanX.appCourseHomeWorkVo
                                if (appCourseHomeWorkVo != null) {
                                    val subjectCorrectionStatus = appCourseHomeWorkVo.subjectCorrectionStatus
                                    // Only lessons with homework whose subjectCorrectionStatus is
                                    // 1 count as corrected.
                                    if (subjectCorrectionStatus==1){
                                        completedCount++
                                    }

                                }

                            }
                        }

                        // The dot is hidden only when the stored value is 0 or negative and its
                        // absolute value equals the new count: stored -2 with 2 corrected, or 0
                        // with 0, hides it. Stored 2 with 2 corrected, or 0 with 3, stores the new
                        // count and shows it.
                        if (completedCount==abs&&homeworkCorrectCount<=0){
                            //批改数量无变化时不显示小红点
                            binding.ivHomeworkDot.visibility = View.GONE
                        }else{
                            SpUtils.putHomeworkCorrectCount(mCourseId, completedCount)
                            binding.ivHomeworkDot.visibility = View.VISIBLE
                        }


                    }
                }
            })


    }

    private fun initViewPage() {}
}
