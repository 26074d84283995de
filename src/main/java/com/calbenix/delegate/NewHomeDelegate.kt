/*
 * Hosts the home screen's four bottom-tab fragments. On its first data load it starts the
 * logged-in or guest network calls, broadcast receivers, usage logging and update or start-ad
 * handling. initView builds the fragments into mFragments in the order of the index constants and
 * loads them all into fl_container with the training tab shown. Tab clicks then switch through
 * showHideFragment, while mCheckedIndex remembers the visible fragment. Receivers registered
 * through NewAPiUtils in initData refresh the tab fragments or open activities, and onDestroy
 * unregisters them. EventBus is registered in onCreate so sticky events can be consumed, and it is
 * released in onDestroy.
 */
package com.calbenix.delegate

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.calbenix.application.InterviewApplication
import com.calbenix.base.ActivityStack
import com.calbenix.eventbus.MinimizeWindowEvent
import com.calbenix.eventbus.OutLinkEvent
import com.calbenix.interview.DaiLiTwoActivity
import com.calbenix.interview.HomeActivity
import com.calbenix.interview.LocationChooseActivity
import com.calbenix.interview.LocationEditActivity
import com.calbenix.interview.R
import com.calbenix.interview.SystemSettingActivity
import com.calbenix.interview.accurateprogress.AccurateProgressFragment
import com.calbenix.interview.course.CourseDetailsTrySeeActivity
import com.calbenix.interview.crazypractice.CrazyPracticeFragment
import com.calbenix.interview.crazypractice.room.TrainingRoomActivity
import com.calbenix.interview.databinding.DelegateHomeBinding
import com.calbenix.interview.enjoystudy.EnjoyStudyFragment
import com.calbenix.interview.me.MeFragment
import com.calbenix.model.UserAddressListBean
import com.calbenix.model.*
import com.calbenix.store.CacheUtils
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.EvaluateUtils
import com.calbenix.utils.NewAPiUtils
import com.calbenix.utils.PhoneUtils
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.util.Date
import me.yokeyword.fragmentation.ISupportFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

/**
 * 首页Fragment
 */
class NewHomeDelegate : BaseDelegate() {

    /**
     * Indexed by the four tab constants, and setRootDelegate fills it in that exact order.
     * ENJOY_STUDY_FRAGMENT (0) must stay the first element and MINE_FRAGMENT (3) the last, or tab
     * switches show the wrong fragment.
     */
    private lateinit var mFragments: Array<ISupportFragment>
    lateinit var mEnjoyStudyFragment: EnjoyStudyFragment// 乐考帮
    private lateinit var mCrazyPracticeFragment: CrazyPracticeFragment// 疯狂训练
    private lateinit var mAccurateProgressFragment: AccurateProgressFragment// 跟踪服务
    private lateinit var mMineFragment: MeFragment // 我的

    private lateinit var binding: DelegateHomeBinding

    /**
     * The tab constants serve both as bottom navigation indices and as mFragments positions.
     * REQUEST_FOR_LOCATION is the request code matched in onActivityResult.
     */
    companion object {
        const val REQUEST_FOR_LOCATION = 101//选择地址请求码
        const val ENJOY_STUDY_FRAGMENT = 0 //乐考帮
        const val CRAZY_PRACTICE_FRAGMENT = 1 //疯狂训练
        const val ACCURATE_PROGRESS_FRAGMENT = 2 //精准跟踪
        const val MINE_FRAGMENT = 3 //我的
    }

    /** 第一次按返回键  */
    private var mBackClickedTime: Long = 0
    /**
     * Starts at 1 because initView loads the training fragment as the visible root. Each switcher
     * hides mFragments[mCheckedIndex] and then stores its own index, so this must always name the
     * fragment currently shown.
     */
    private var mCheckedIndex = 1//0:乐考帮 ；1：疯狂训练；2：跟踪服务；3：我的;

    /**
     * Later members read binding.bottomNavigation, so the binding must be inflated here first; the
     * lateinit field throws if it is read earlier.
     */
    override fun setContentView(): Any {
        binding = DelegateHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 创建Fragment
     */
    private fun setRootDelegate() {
        // Creates fresh instances on each call. Every other member assumes these lateinit fields
        // are set, and touching them before this runs throws UninitializedPropertyAccessException.
        mEnjoyStudyFragment = EnjoyStudyFragment()

        mCrazyPracticeFragment = CrazyPracticeFragment()

        mAccurateProgressFragment = AccurateProgressFragment()

        mMineFragment = MeFragment()

        mFragments = arrayOf<ISupportFragment>(
            mEnjoyStudyFragment,
            mCrazyPracticeFragment,
            mAccurateProgressFragment,
            mMineFragment
        )
    }

    /**
     * Builds the fragments, shows the training tab and wires tab clicks; it depends on binding
     * already being set by setContentView.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        //初始化fragment
        setRootDelegate()

        // The highlighted tab, the loaded root and the initial mCheckedIndex must all agree on
        // CRAZY_PRACTICE_FRAGMENT.
        binding.bottomNavigation.setViewSelect(CRAZY_PRACTICE_FRAGMENT)
        // Adds all four fragments to fl_container at once and shows only the one at index 1. Later
        // switches only show and hide them; they do not replace them.
        loadMultipleRootFragment(
            R.id.fl_container,
            CRAZY_PRACTICE_FRAGMENT, *mFragments
        )

        // Each tab click logs its own analytics event before switching. The enjoy-study tab passes
        // false, so a plain click clears no cache. Indices outside 0..3 do nothing.
        binding.bottomNavigation
            .setOnViewChangeListener { index ->
                when (index) {
                    ENJOY_STUDY_FRAGMENT -> {
                        MobclickAgent.onEvent(requireActivity(), "XK-tabbar")
                        refreshEnjoyStudyFragment(false)
                    }
                    CRAZY_PRACTICE_FRAGMENT -> {
                        MobclickAgent.onEvent(requireActivity(), "SK-tabbar")
                        refreshCrazyPracticeFragment()
                    }
                    ACCURATE_PROGRESS_FRAGMENT -> {
                        MobclickAgent.onEvent(requireActivity(), "LX-tabbar")
                        refreshAccurateProgressFragment()
                    }
                    MINE_FRAGMENT -> {
                        MobclickAgent.onEvent(requireActivity(), "WD-tabbar")
                        refreshMineFragment()
                    }
                    else -> {

                    }
                }

            }

        //默认切换到疯狂训练
        refreshCrazyPracticeFragment()
    }

    /**
     * Lets callers move the bottom navigation highlight to a tab index from outside this fragment.
     */
    fun setSelected(index: Int) {
        binding.bottomNavigation.setViewSelect(index)
    }

    /**
     * Forwards to the training fragment, so initView must have run first.
     */
    fun refreshCrazyPractiveTabView() {
        mCrazyPracticeFragment.refreshTabView()
    }

    /**
     * All four switchers follow the same pattern: show the target, hide the fragment at the old
     * mCheckedIndex, then record the new index. Swapping the last two steps would hide the target
     * itself. When the target is already current, for example mCheckedIndex is 3 here, the same
     * fragment is passed as both arguments.
     */
    private fun refreshMineFragment() {
        showHideFragment(mFragments[MINE_FRAGMENT], mFragments[mCheckedIndex])
        mCheckedIndex = MINE_FRAGMENT
    }

    private fun refreshAccurateProgressFragment() {
        showHideFragment(mFragments[ACCURATE_PROGRESS_FRAGMENT], mFragments[mCheckedIndex])
        mCheckedIndex = ACCURATE_PROGRESS_FRAGMENT
    }

    private fun refreshCrazyPracticeFragment() {
        showHideFragment(mFragments[CRAZY_PRACTICE_FRAGMENT], mFragments[mCheckedIndex])
        mCheckedIndex = CRAZY_PRACTICE_FRAGMENT
    }

    /**
     * With refresh true, it clears the cached interest and resets the subject type to 0 before
     * switching. It then resets the mine fragment and reloads the training fragment. Tab clicks
     * pass false and only switch.
     */
    fun refreshEnjoyStudyFragment(refresh: Boolean) {
        if (refresh) {
            CacheUtils.get().remove("userIntent")//切换账号 退出登录后清空本地缓存兴趣
            SpUtils.putSubjectType(0)
            mMineFragment.logoutRefresh()
            mCrazyPracticeFragment.initData()
        }
        showHideFragment(mFragments[ENJOY_STUDY_FRAGMENT], mFragments[mCheckedIndex])
        mCheckedIndex = ENJOY_STUDY_FRAGMENT
    }

    override fun initData() {
        // A stored user id of 0 means guest, so only the subject list is fetched, without any
        // login-bound requests.
        if (SpUtils.getUserId() != 0) {
            getPhone()
            getUserInterest(false)
            getMessageCount()
            checkIsTeacherCorrect()
            checkIsTeacher()
            checkForEmuExam()
        } else {
            getUserInterestNoLogin()//没有登录的情况请求兴趣
        }
        // Receivers are set up whatever the login state, so a later login broadcast can still be
        // handled.
        registerJumpMockSignReceiver()
        registerSpecialTestOrInterviewTestReceiver()//专项、面试练习Receiver
        registerMockCourseReceiver()
        registerCategoryRefreshReceiver()
        registerExitReceiver()
        registerPreviewQuestionReceiver()
        registerOMOSpecialTestAddressReceiver()
        // Logs the START record; onDestroy sends the matching record with state 2.
        addUseRecord(1)//增加用户使用记录

        //版本更新+开机启动页
        updateOrJumpToAd()

        pauseAllDownloading()

        // The test-user flag skips the login-token check once and is cleared, so the next initData
        // checks again.
        if (SpUtils.getTestUserId()) {
            SpUtils.putTestUserId(false)
        } else {
            checkLogin()
        }
    }

    /**
     * With no stored start-ad target it runs the update check. Otherwise it acts on the target and
     * clears it, so the update check is skipped on that pass.
     */
    private fun updateOrJumpToAd() {
        if (TextUtils.isEmpty(SpUtils.getStartAdTarget())) {
            // Without an attached context the update check is skipped entirely.
            val context = context ?: return
            if (EasyPermissions.hasPermissions(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // The package file sits in the app's external files directory. The !! throws if
                // the application instance is not set.
                val downloadPath = InterviewApplication.sInstance!!.getExternalFilesDir(null)
                    ?.absolutePath
                val file = File(downloadPath, "32edu.apk")
                if (file.exists()) { // 清理已下载的安装包
                    file.delete()
                    CommonUtils.showToast("安装包已清理")
                }
                // Storage permission only decides whether the old package is deleted; the update
                // check runs in both branches.
                checkForUpdate()

            } else {
                checkForUpdate()
            }
        } else {
            try {
                val startAdTarget = SpUtils.getStartAdTarget()
                // The target must split into exactly two parts. For example, "live-25" becomes
                // ["live","25"] and opens course 25. "live-0" opens nothing. "live-1-2" has three
                // parts and is ignored. "live-x" makes toInt throw NumberFormatException, which
                // the catch prints.
                val startAdTargets = startAdTarget.split("-").toTypedArray()
                if (startAdTargets.size == 2) {
                    val type = startAdTargets[0]
                    val id = startAdTargets[1]
                    when (type) {
                        "link" -> {

                        }
                        "mock" -> {//进入模考

                        }
                        "class" -> {//进入班级
                            id.toInt()
                        }
                        "livePack" -> {
                            id.toInt()
                        }
                        "news" -> {//进入新闻

                        }
                        "live" -> {//进入直播
                            if (id.toInt() != 0) {
                                liveIntentBanenr(id.toInt())
                            }
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Cleared after any outcome, including a caught exception, so a start-ad target is
            // acted on at most once.
            SpUtils.putStartAdTarget("")

        }
    }

    /**
     * Sends the stored user id and password token. The response goes to CheckLoginCallback, which
     * receives this fragment and its activity.
     */
    private fun checkLogin() {
        if (SpUtils.getUserId() != 0) {
            OkGo.post<PublicBean<String>>(Address.GET_PASSTOKEN)
                .params("userId", SpUtils.getUserId())
                .params("passwordToken", SpUtils.getToken())
                .execute(object : CheckLoginCallback(this, activity) {

                })
        }
    }

    /**
     * Keyed by the stored user id sent as studentId.
     */
    private fun checkIsTeacherCorrect() {
        OkGo.post<PublicBean<CheckIsTeacherCorrectBean>>(Address.CHECK_IS_TEACHER_CORRECT)
            .params("studentId", SpUtils.getUserId())
            .execute(object : CheckIsTeacherCorrectCallback(activity) {

            })
    }

    /**
     * A GET request keyed by the stored phone number instead of the user id.
     */
    private fun checkIsTeacher() {
        OkGo.get<CheckIsTeacherBean>(Address.CHECK_IS_TEACHER)
            .params("mobilePhone", SpUtils.getUserPhone())
            .execute(object : CheckIsTeacherCallback(activity) {

            })
    }

    //获取信息列表接口
    private fun getMessageCount() {
        // Requests the first page of messages with notice type 3 for the current user;
        // GetMessageCountCallback handles the reply.
        OkGo.post<PublicBean<UserMessageBean>>(Address.QUERY_MESSAGE)
            .params("userId", SpUtils.getUserId())
            .params("page.currentPage", 1)
            .params("msgNoticeType", 3)
            .execute(object : GetMessageCountCallback(activity) {

            })
    }

    /**
     * isFromSelf is passed through to the callback. The interest broadcast passes true, while
     * initData and login pass false.
     */
    private fun getUserInterest(isFromSelf: Boolean) {
        OkGo.get<PublicBean<List<VideoTypeBean>>>(Address.CHANGXUE_SUBJECT_LIST)
            .execute(object : UserInterestCallback(this, null, isFromSelf) {

            })
    }

    /**
     * Uses the same subject list endpoint as getUserInterest, but the guest callback gets empty
     * strings and 0 instead of a flag.
     */
    private fun getUserInterestNoLogin() {
        OkGo.get<PublicBean<List<VideoTypeBean>>>(Address.CHANGXUE_SUBJECT_LIST)
            .execute(object : UserInterestNoLoginCallback(this, null, "", 0, "") {

            })
    }

    private fun getPhone() {
        // Re-initializes OkGo with the application, then adds common headers, so later OkGo
        // requests carry them as well.
        OkGo.getInstance().init(InterviewApplication.sInstance)
        val headers = HttpHeaders()
        // The version and sign headers are added only when a user sign is stored; otherwise an
        // empty header set is added.
        if (SpUtils.getUserSign() != "") {
            headers.put("App-Version", SpUtils.getAppVersionName(requireContext()))
            headers.put("sign", SpUtils.getUserSign())
        }
        OkGo.getInstance().addCommonHeaders(headers)
        OkGo.get<PublicBean<UserInfoPhone>>(Address.URL_USER_PHONE)
            .params("userId", SpUtils.getUserId())
            .execute(object : GetPhoneCallback(activity) {

            })
    }

    /**
     * 从本地取出用户数据
     */
    private fun getUserOpenNum() {
        // Steps the per-user counter one value at a time: nothing stored becomes "1", "2" becomes
        // "3", "3" becomes "4". A stored "4" matches no branch, so the counter stops there.
        val number = EvaluateUtils.getUserShowNum(SpUtils.getUserId().toString())
        when (number) {
            "" -> EvaluateUtils.putUserShowNum(SpUtils.getUserId().toString(), "1")
            "1" -> EvaluateUtils.putUserShowNum(SpUtils.getUserId().toString(), "2")
            "2" -> EvaluateUtils.putUserShowNum(SpUtils.getUserId().toString(), "3")
            "3" -> EvaluateUtils.putUserShowNum(SpUtils.getUserId().toString(), "4")
        }
    }

    /**
     * 启动模拟考试提示
     */
    private fun checkForEmuExam() {
        // A POST with no parameters; the callback receives this fragment and its activity.
        OkGo.post<PublicBean<EmuTipBean>>(Address.GET_EMU_EXAM_TIP)
            .execute(object : CheckForEmuExamCallback(this, activity) {

            })
    }

    /**
     * 统计用户使用软件时间
     * @param state         //软件使用状态（1：进入首页，2离开首页）'
     */
    private fun addUseRecord(state: Int) {
        // State 1 gives Android_<versionName>_START. Any other value, including 2 from onDestroy,
        // gives the _FINISH type.
        var type: String = if (state == 1) {
            "Android_" + CommonUtils.getVersionName() + "_START"
        } else {
            "Android_" + CommonUtils.getVersionName() + "_FINISH"
        }
        // Posts device ip, brand, model, screen size, user id, state and type, and reads the reply
        // as a plain string.
        OkGo.post<String>(Address.ADD_USE_RECORD)
            .params("websiteUse.ip", PhoneUtils.GetHostIp())
            .params("websiteUse.brand", PhoneUtils.getPhoneBrand())
            .params("websiteUse.modelNumber", PhoneUtils.getPhoneModel())
            .params("websiteUse.size", PhoneUtils.getPhoneScreenSize())
            .params("websiteUse.userId", SpUtils.getUserId())//用户id（不包括游客）
            .params("websiteUse.state", state)
            .params("websiteUse.type", type)
            .execute(object : AddUseRecordCallback() {

            })
    }

    /**
     * Registering here, before any view exists, lets sticky events posted earlier reach the
     * onEvent handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Sends the FINISH use record and unregisters the three receivers registered through
     * NewAPiUtils. It then pauses downloads again and releases EventBus, all before the superclass
     * call.
     */
    override fun onDestroy() {
        addUseRecord(2)
        context?.unregisterReceiver(mSpecialTestOrInterviewTestReceiver)
        context?.unregisterReceiver(mPreviewQuestionReceiver)
        context?.unregisterReceiver(mLoginOrLogoutReceiver)
        pauseAllDownloading()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Sticky, so an event posted before registration still arrives. Removing it stops it from
     * being delivered again to a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: OutLinkEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        ActivityStack.getInstance().finishToActivity(HomeActivity::class.java, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: MinimizeWindowEvent) {
        // Removed first for the same reason as OutLinkEvent, then opens TrainingRoomActivity with
        // null and false. requireActivity throws if the fragment is detached.
        EventBus.getDefault().removeStickyEvent(event)
        TrainingRoomActivity.startAction(requireActivity(), null, false)
    }

    //应用退出时 全部暂停
    private fun pauseAllDownloading() {
        // Runs both in initData and in onDestroy. The downloader may be null, and any exception
        // while listing or pausing is printed and swallowed, so neither caller is interrupted.
        try {
            val downloader = InterviewApplication.downloader
            val downing = downloader?.findAllDownloading()
            if (downing != null) {
                for (downloadInfo in downing) {
                    downloader?.pause(downloadInfo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkForUpdate() {
        // Passes the installed version code, with false, to SystemSettingActivity.checkNewVersion.
        val versionCode = CommonUtils.getVersionCode();
        SystemSettingActivity.checkNewVersion(requireActivity(), versionCode, false)
    }

    /**
     * Opens course details for a live start-ad target, for example id 25 from "live-25".
     */
    private fun liveIntentBanenr(courseId: Int) {
        CourseDetailsTrySeeActivity.startAction(activity, courseId)
    }

    private fun refreshOMO() {}

    override fun onBackPressedSupport(): Boolean {
        val currentTime = Date().time
        // Double press within two seconds: a first press at 10000 ms stores the time and shows the
        // toast. A second press at 11500 ms differs by 1500, which is under 2000, so all
        // activities finish. A press at 13000 ms instead differs by 3000, so it toasts again and
        // restarts the window.
        if (mBackClickedTime != 0L && currentTime - mBackClickedTime < 2000) {
            ActivityStack.getInstance().finishAllActivity()
            return true
        } else {
            CommonUtils.showToast("再按一次退出")
            mBackClickedTime = currentTime
        }
        // Both branches return true, so the press is always consumed and default back handling
        // does not run.
        return true
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun registerJumpMockSignReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("jumpToMock")
    }

    private val mJumpToMockReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
        }
    }
    //完成了模考签到，刷新界面跳转模考

    private val mMockCourseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
        }
    }
    //模考老师签到了刷新界面

    private val mRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                when (intent.action) {
                    "categoryRefresh" -> {
                    }
                    "specialTestRefresh" -> {
                    }
                    "specialTestClassRefresh" -> {
                    }
                }
            }
        }
    }
    //面试刷新专项练习，类型和等级已选中

    private fun registerMockCourseReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("mockCourse")
    }

    private fun registerCategoryRefreshReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("categoryRefresh")
        intentFilter.addAction("specialTestRefresh")
        intentFilter.addAction("specialTestClassRefresh")
    }

    /**
     * Registers the practice receiver for seven actions. onDestroy unregisters it, so it is set up
     * once per creation.
     */
    private fun registerSpecialTestOrInterviewTestReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("specialTest")//公务员专项练习
        intentFilter.addAction("specialErrorRedo")//错题重做
        intentFilter.addAction("specialTestQRScan")//扫描二维码专项练习
        intentFilter.addAction("interviewTest")//面试练习
        intentFilter.addAction("specialTestAbility")//测一测
        intentFilter.addAction("interviewCorrect")//面试批改练习
        intentFilter.addAction("specialSmartTest")//智能练习
        NewAPiUtils.registerReceiverTool(
            context,
            mSpecialTestOrInterviewTestReceiver,
            intentFilter
        )
    }

    private val mSpecialTestOrInterviewTestReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                when (intent.action) {
                    "specialTest" -> {//专项
                    }
                    "specialErrorRedo" -> {//错题重做
                        intent.getBooleanExtra("subjectXC", true)
                        intent.getBooleanExtra("subjectZC", true)
                        intent.getBooleanExtra("subjectGJ", true)
                    }
                    "specialSmartTest" -> {//智能练习
                        intent.getBooleanExtra("subjectXC", true)
                        intent.getBooleanExtra("subjectZC", true)
                        intent.getBooleanExtra("subjectGJ", true)
                    }
                    "specialTestAbility" -> {//测一测
                        intent.getIntExtra("typeSubject", 1)
                    }
                    "specialTestQRScan" -> {
                        Intent()
                    }
                    "interviewTest" -> {//面试
                        // Missing extras default to false or 0 before they are copied over.
                        val viewReport = intent.getBooleanExtra("viewReport", false)
                        val moduleId = intent.getIntExtra("moduleId", 0)
                        val paperId = intent.getIntExtra("paperId", 0)
                        val classId = intent.getIntExtra("classId", 0)
                        val isQRScan = intent.getBooleanExtra("isQRScan", false)

                        // This local intent shadows the received one. It carries mode 23 and the
                        // five copied extras to DaiLiTwoActivity, and nothing starts when the
                        // fragment has no activity.
                        val intent = Intent(activity, DaiLiTwoActivity::class.java)
                        intent.putExtra("mode", 23)
                        intent.putExtra("viewReport", viewReport)
                        intent.putExtra("moduleId", moduleId)
                        intent.putExtra("paperId", paperId)
                        intent.putExtra("classId", classId)
                        intent.putExtra("isQRScan", isQRScan)
                        activity?.startActivity(intent)
                    }
                    "interviewCorrect" -> {
                    }//面试批改
                }

            }
        }
    }

    private fun registerOMOSpecialTestAddressReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("jumpToAddressList")
        intentFilter.addAction("jumpToNewAddress")
    }

    /**
     * jumpToAddressList waits for a result under REQUEST_FOR_LOCATION, which onActivityResult
     * handles. jumpToNewAddress opens the editor with true and false and expects no result.
     */
    private val mOMOSpecialTestAddressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                when (intent.action) {
                    "jumpToAddressList" -> {
                        startActivityForResult(
                            Intent(context, LocationChooseActivity::class.java),
                            REQUEST_FOR_LOCATION
                        )
                    }
                    "jumpToNewAddress" -> {
                        LocationEditActivity.startAction(context, true, false)
                    }
                }
            }
        }
    }

    /**
     * Acts only on REQUEST_FOR_LOCATION with RESULT_OK and non-null data. The chosen address
     * arrives under LocationChooseActivity.RESULT_KEY_LOCATION_BEAN as a UserAddressListBean.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_FOR_LOCATION -> {
                if (Activity.RESULT_OK == resultCode && data != null) {
                    val location =
                        data.getSerializableExtra(LocationChooseActivity.RESULT_KEY_LOCATION_BEAN) as UserAddressListBean
                }
            }
        }
    }

    //精准预览解析
    private fun registerPreviewQuestionReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("previewQuestion")
        // Registered here from initData and unregistered in onDestroy.
        NewAPiUtils.registerReceiverTool(context, mPreviewQuestionReceiver, intentFilter)
    }

    /**
     * Opens the question view in DaiLiTwoActivity for any delivered intent, without reading
     * extras. requireActivity throws if the fragment is detached.
     */
    private val mPreviewQuestionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val gotoIntent = Intent()
            gotoIntent.setClass(this@NewHomeDelegate.requireActivity(), DaiLiTwoActivity::class.java)
            gotoIntent.putExtra("mode", DaiLiTwoActivity.MODE_VIEW_QUESTION)
            startActivity(gotoIntent)
        }
    }

    //注册登录注销Receiver
    private fun registerExitReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("logout")
        intentFilter.addAction("login")
        intentFilter.addAction("userInfo")
        intentFilter.addAction("interest")
        intentFilter.addAction("payclasssuccess")
        // Each of these five actions has a branch in mLoginOrLogoutReceiver below.
        NewAPiUtils.registerReceiverTool(context, mLoginOrLogoutReceiver, intentFilter)
    }

    /**
     * Keeps the tab fragments in step with account changes. Each action calls refresh methods on
     * the already created fragment fields, so this receiver must only fire after initView.
     */
    private val mLoginOrLogoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                when (intent.action) {
                    "interest" -> {
                        getUserInterest(true)
                    }
                    "logout" -> {
                        // Logout does the same reset as refreshEnjoyStudyFragment(true), but it
                        // refreshes the enjoy-study and progress fragments instead of reloading
                        // training.
                        CacheUtils.get().remove("userIntent")//切换账号 退出登录后清空本地缓存兴趣
                        SpUtils.putSubjectType(0)
                        mMineFragment.logoutRefresh()
                        mEnjoyStudyFragment.viewRefresh(false)
                        // The progress fragment uses loginRefresh for both logout and login.
                        mAccurateProgressFragment.loginRefresh()//跟踪服务退出时调用方法
                    }
                    "login" -> {//登录之后刷新我的
                        mMineFragment.loginRefresh()
                        // Passes false, the same flag initData uses, unlike the interest action.
                        getUserInterest(false)// 获取用户感兴趣的科目
                        mAccurateProgressFragment.loginRefresh()//跟踪服务登录刷新
                        // Advances the per-user counter on each login.
                        getUserOpenNum()
                    }
                    "userInfo" -> {
                        mMineFragment.userInfoChangeRefresh()
                    }
                    "payclasssuccess" -> {
                        // After a paid class, the enjoy-study fragment refreshes its view and the
                        // progress fragment reloads its data.
                        mEnjoyStudyFragment.viewRefresh(false)
                        mAccurateProgressFragment.initData()
                    }
                    "cancel" -> { //登录取消
                        // Same reset as logout, but it leaves the progress fragment alone.
                        CacheUtils.get().remove("userIntent")
                        SpUtils.putSubjectType(0)
                        mMineFragment.logoutRefresh()
                        mEnjoyStudyFragment.viewRefresh(false)
                    }
                }
            }
        }
    }


}
