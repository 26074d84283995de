/*
 * Runs the profile page of the app: a header with name, avatar and unread-message dot, a short
 * list of the user's courses, a five-entry menu grid, and shortcut buttons to orders, playback,
 * recharge, scanning and settings. The base fragment obtains the root view from setContentView;
 * initView then wires every listener and builds the menu, and initData either draws the logged-out
 * state or starts two network requests. The course request and the user request fill the views in
 * their callbacks and stop the pull-to-refresh spinner, and the user callback chains a third
 * request for the avatar and an interest id. Host screens call logoutRefresh, loginRefresh and
 * userInfoChangeRefresh to redraw the page after account changes.
 */
package com.calbenix.interview.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.example.screenpixellibrary.ScreenSpUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.adapter.MeMainMenuAdapter
import com.calbenix.adapter.MyCourseMeAdapter
import com.calbenix.base.BaseHomeActivity
import com.calbenix.fragment.BaseSupportFragment
import com.calbenix.img.ImgLoadUtil
import com.calbenix.interview.FlavourActivity
import com.calbenix.interview.HomeActivity
import com.calbenix.interview.LocationManagerActivity
import com.calbenix.interview.LoginActivity
import com.calbenix.interview.MyCollectionActivity
import com.calbenix.interview.MyCourseActivity
import com.calbenix.interview.MyMessageActivity
import com.calbenix.interview.MyOrderActivity
import com.calbenix.interview.OpinionFeedbackActivity
import com.calbenix.interview.R
import com.calbenix.interview.SystemSettingActivity
import com.calbenix.interview.UserInfoActivity
import com.calbenix.interview.course.CourseDetailsActivity
import com.calbenix.interview.crazypractice.room.TrainingRoomPlaybackActivity
import com.calbenix.interview.crazypractice.room.TrainingRoomRechargeActivity
import com.calbenix.interview.databinding.FragmentMeBinding
import com.calbenix.model.ChooseCourseItemBean
import com.calbenix.model.MyCourseBean
import com.calbenix.model.PublicBean
import com.calbenix.model.UserInfoBean
import com.calbenix.model.UserInterestBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.permission.Permission
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.CourseListUtils
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.utils.ViewJump
import com.zxing.camera.activity.MipcaActivityCapture

import pub.devrel.easypermissions.EasyPermissions

class MeFragment : BaseSupportFragment() {

    /**
     * Lateinit, so any member that reads it before setContentView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMeBinding

    /**
     * Inflates the view binding and hands its root view to the base fragment as the page content.
     */
    override fun setContentView(): Any {
        binding = FragmentMeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Pushes the scroll container down by the status bar height so the header is not drawn under
     * it; the cast requires the container's parent to be a FrameLayout.
     */
    private fun setTopMargin(){
        (binding.srollMeTop.layoutParams as FrameLayout.LayoutParams).topMargin = ScreenSpUtils.getStatusBarHeight()
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        setTopMargin()
        (binding.rvMyClassRcyc.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The course list sits inside the outer scroll container, so it neither takes focus nor
        // scrolls on its own and moves with the page instead.
        binding.rvMyClassRcyc.isFocusableInTouchMode = false
        binding.rvMyClassRcyc.isNestedScrollingEnabled = false
        binding.rvMyClassRcyc.layoutManager = LinearLayoutManager(requireContext())
        mCourseListAdapterMe = MyCourseMeAdapter(requireContext())
        binding.rvMyClassRcyc.adapter = mCourseListAdapterMe
        // Works out the expiry text shown on the course details page. When both fkPlanService and
        // fkEduCourseClassId are non-empty and not "0", deadlineTime is used, otherwise
        // learningDeadline; for example "5" and "0" picks learningDeadline. The first 11
        // characters of the chosen value are formatted, and an empty value gives "".
        mCourseListAdapterMe?.setOnItemClickListener { position ->
            val data = mCourseListAdapterMe?.getData(position)
            data?.let {
                val stopTime =
                    if (!TextUtils.isEmpty(it.fkPlanService) && it.fkPlanService != "0" &&
                        !TextUtils.isEmpty(it.fkEduCourseClassId) && it.fkEduCourseClassId != "0"
                    ) {
                        if (!TextUtils.isEmpty(it.deadlineTime) && null != it.deadlineTime) {
                            TestUtils.formatTimeChinese(it.deadlineTime.substring(0, 11))
                        } else {
                            ""
                        }
                    } else {
                        if (!TextUtils.isEmpty(it.learningDeadline) && null != it.learningDeadline) {
                            TestUtils.formatTimeChinese(it.learningDeadline.substring(0, 11))
                        } else {
                            ""
                        }
                    }

                // Passes the course id together with the formatted expiry text, which is "" when
                // no deadline is present.
                CourseDetailsActivity.startAction(context, it.id, stopTime)
            }
        }
        binding.allClassBtn.setOnClickListener {
            val intent = Intent(requireActivity(), MyCourseActivity::class.java)
            requireActivity().startActivity(intent)

        }
        // Moves the refresh spinner's start position down by a quarter of the status bar height,
        // e.g. a 96 px bar shifts it by 24 px, leaving the end position unchanged.
        val progressViewStartOffset = binding.swipRefresh?.progressViewStartOffset
        val progressViewEndOffset = binding.swipRefresh?.progressViewEndOffset
        if (progressViewStartOffset != null && progressViewEndOffset != null) {
            binding.swipRefresh?.setProgressViewOffset(
                false,
                progressViewStartOffset + ScreenSpUtils.getStatusBarHeight() / 4,
                progressViewEndOffset
            )
        }
        // A pull only starts a refresh when the outer scroll container is already at its top,
        // meaning it cannot scroll further up.
        binding.swipRefresh?.setOnChildScrollUpCallback { parent, child ->
            binding.srollMeTop.canScrollVertically(-1)
        }
        // When logged out no request is sent, so the spinner is stopped here; otherwise the
        // request callbacks stop it.
        binding.swipRefresh?.setOnRefreshListener {
            if (CommonUtils.isLogin()) {
                initData()
            } else {
                ToastUtils.showToast("请先登录")
                binding.swipRefresh?.isRefreshing = false
            }
        }
        // Opens the scanner only when the camera permission is granted, and a logged-out user is
        // sent to login instead.
        binding.ivScan.setOnClickListener {
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    "android.permission.CAMERA"
                )
            ) {
                startActionOrLogin(
                    MipcaActivityCapture::class.java
                )
            } else {
                // The stored flag is cleared before asking, so the system prompt is requested only
                // on the first tap; every later tap shows the settings-style notice instead.
                if (SpUtils.getIsFirstCameraPermission()) {
                    SpUtils.putIsFirstCameraPermission(false)
                    EasyPermissions.requestPermissions(
                        requireActivity(),
                        "松弛面试正常运行需要申请部分权限，请允许权限",
                        Permission.REQUEST_PERMISSION_CODE,
                        "android.permission.CAMERA"
                    )
                    // The explanation notice appears only when the host activity is a
                    // BaseHomeActivity.
                    if (activity is BaseHomeActivity) {
                        (activity as BaseHomeActivity).apply {
                            showPermissionNotice(
                                "权限申请温馨提示",
                                "相机：用于拍摄或扫码等场景，近景摄像时可能收集您的面部信息，我们将保护您的信息安全。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能"
                            )
                        }
                    }
                } else {
                    if (activity is BaseHomeActivity) {
                        (activity as BaseHomeActivity).apply {
                            showPermissionNoticeSetting(
                                "权限申请温馨提示",
                                "相机：用于拍摄或扫码等场景，近景摄像时可能收集您的面部信息，我们将保护您的信息安全。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能"
                            )
                        }
                    }
                }
            }
        }

        binding.frameMeMsg.setOnClickListener {
            startActionOrLogin(
                MyMessageActivity::class.java
            )
        }
        binding.linMeHead.setOnClickListener {
            // 登录后跳我的信息页面
            startActionOrLogin(
                UserInfoActivity::class.java
            )

        }
        // Opens the order list on its first tab (checkPosition 0), or the login screen when logged
        // out.
        binding.imgMeLm1.setOnClickListener {
            if (CommonUtils.isLogout()) {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
            } else {
                val intent = Intent(requireContext(), MyOrderActivity::class.java)
                intent.putExtra("checkPosition",0)
                startActivity(intent)
            }
        }
        binding.imgMeLm2.setOnClickListener {
            // Opens playback without any login check, unlike the buttons around it.
            val intent = Intent(context, TrainingRoomPlaybackActivity::class.java)
            context?.let { it1 -> it1.startActivity(intent) }
        }
        binding.imgMeLm3.setOnClickListener {
            // checkLogin returning false stops the handler, so recharge is not opened.
            if (!CommonUtils.checkLogin(requireContext())) {
                return@setOnClickListener
            }
            startActivity(Intent(context, TrainingRoomRechargeActivity::class.java))
        }
        binding.ivSetting.setOnClickListener {
            startAction(SystemSettingActivity::class.java)
        }
        //顶部菜单栏
        binding.rvMineItems.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        (binding.rvMineItems.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The menu is built from three parallel lists indexed together; if their sizes differ, the
        // list stays empty and the grid shows nothing.
        val list: MutableList<ChooseCourseItemBean> = ArrayList()
        if (TOP_TYPE_NAME.size == TOP_TYPE_PIC.size && TOP_TYPE_NAME.size == TOP_TYPE_ID.size) {
            for (i in TOP_TYPE_NAME.indices) {
                val tag = ChooseCourseItemBean()
                tag.itemId = TOP_TYPE_ID[i]
                tag.itemName = TOP_TYPE_NAME[i]
                tag.picId = TOP_TYPE_PIC[i]
                list.add(tag)
            }
        }
        val adapter = MeMainMenuAdapter()
        adapter.setOnItemClickListener { adapter, view, position ->
            val o = adapter.data[position] as ChooseCourseItemBean
            // Dispatches on the item's id rather than its position, so the ids in TOP_TYPE_ID must
            // match these branches.
            when (o.itemId) {
                //tv 收货地址
                0 -> {
                    // Continues only when checkAndLogin returns true; the address screen is told
                    // it was opened from the user info flow.
                    if (ViewJump.checkAndLogin(activity)) {
                        val intent1 = Intent(context, LocationManagerActivity::class.java)
                        intent1.putExtra("isFromUserInfo", true)
                        startActivity(intent1)
                    }
                }
                //tv 我的收藏
                1 -> {
                    startActionOrLogin(
                        MyCollectionActivity::class.java
                    )
                }

                //tv 我的下载
                2 -> {
                    startActionOrLogin(
                        CourseDownLoadManagerActivity::class.java
                    )
                }
                //tv 问题反馈
                3 -> {
                    startActionOrLogin(
                        OpinionFeedbackActivity::class.java
                    )
                }

                //tv 在线咨询
                4 -> {
                    if (ViewJump.checkAndLogin(activity)) {
                        ViewJump.toKfActivity(context)
                    }
                }
            }
        }

        // The adapter is filled before being attached to the grid.
        adapter.setList(list)
        binding.rvMineItems.adapter = adapter
    }

    /**
     * Logged out: clears the name, loads the default avatar and shows the empty placeholder in
     * place of the course list. Logged in: loads courses and user details in parallel.
     */
    override fun initData() {
        if (CommonUtils.isLogout()) {
            binding.tvMeName.text = "未登录"
            Glide.with(requireContext()).load(R.mipmap.user_head).dontAnimate().into(binding.cvHeadImage)
            binding.rvMyClassRcyc.visibility = View.GONE
            binding.ivEmpty.visibility = View.VISIBLE
        } else {
            getMyClassView()
            getUserMessage()
        }
    }

    /**
     * Fetches the user's profile with the stored user id and the app version as parameters.
     */
    private fun getUserMessage() {
        getSimpleGetRequest(
            Address.MY_MESSAGE,
            "userId",
            SpUtils.getUserId(),
            "App-Version",
            SpUtils.getAppVersionName(requireContext())
        )
            .execute(object : SimpleJsonCallback<PublicBean<UserInfoBean>, MeFragment>(this@MeFragment) {
                // A result with no entity resets the stored user id to 0, the value
                // onSupportVisible and logoutRefresh treat as having no user.
                override fun onResult(result: PublicBean<UserInfoBean>) {
                    binding.swipRefresh?.isRefreshing = false
                    if (result.entity == null) {
                        SpUtils.putUserId(0)
                    } else {
                        initUserInfo(result)
                    }
                }

                // The spinner is stopped in the result, error and finish callbacks, so it stops
                // whichever path the request takes.
                override fun onError(response: Response<PublicBean<UserInfoBean>>) {
                    super.onError(response)
                    binding.swipRefresh?.isRefreshing = false
                }

                override fun onFinish() {
                    super.onFinish()
                    binding.swipRefresh?.isRefreshing = false
                }
            })
    }


    /**
     * 跳转顶部引用相关
     */
    private fun startAction(clazz: Class<out Activity>) {
        val intent = Intent()
        intent.setClass(requireContext(), clazz)
        context?.startActivity(intent)
    }

    /**
     * Builds one intent and points it at LoginActivity instead of the target while logged out, so
     * every caller gets the login redirect.
     */
    private fun startActionOrLogin(clazz: Class<out Activity>) {
        val intent = Intent()
        if (CommonUtils.isLogout()) {
            intent.setClass(requireContext(), LoginActivity::class.java)
        } else {
            intent.setClass(requireContext(), clazz)
        }
        context?.startActivity(intent)
    }

    /**
     * Does nothing unless both the entity and its userExpandDto are present. The displayed name
     * falls back from nickname to email to mobile, and only a non-empty nickname is stored at this
     * step.
     */
    private fun initUserInfo(userInfoBean: PublicBean<UserInfoBean>) {
        if (userInfoBean.entity != null && userInfoBean.entity.userExpandDto != null) {
            val userExpandDto = userInfoBean.entity.userExpandDto
            val nickname = userExpandDto.nickname
            val email = userExpandDto.email
            val mobile = userExpandDto.mobile

            if (!TextUtils.isEmpty(nickname)) {
                binding.tvMeName.text = nickname
                SpUtils.putNickName(nickname)
            } else if (!TextUtils.isEmpty(email)) {
                binding.tvMeName.text = email
            } else {
                binding.tvMeName.text = mobile
            }
            // A null avatar becomes "", a value containing "http" is used as is, and any other
            // value is treated as a path and prefixed with the static host.
            val s = if (userExpandDto.avatar == null) {
                ""
            } else if (userExpandDto.avatar.contains("http".toRegex())) {
                userExpandDto.avatar
            } else {
                "https://static.example" + userExpandDto.avatar
            }
            // Shows the profile avatar at once; the interest request below may replace it.
            ImgLoadUtil.loadImage(context, s, binding.cvHeadImage, R.mipmap.user_head)
            //获取直播课程头像ID
            OkGo.post<PublicBean<UserInterestBean>>(Address.GET_USER_INTEREST)
                .params(
                    "fkUserUser",
                    SpUtils.getUserId()
                )
                .params(
                    "userMobile",
                    SpUtils.getUserPhone()
                )
                .execute(object : SimpleJsonCallback<PublicBean<UserInterestBean>, HomeActivity>(
                    activity as HomeActivity, false, null, null, null
                ) {
                    // A failed interest request opens FlavourActivity with true before the base
                    // error handling runs.
                    override fun onError(response: Response<PublicBean<UserInterestBean>>) {
                        FlavourActivity.startAction(context, true)
                        super.onError(response)
                    }

                    // On success, stores the returned id and shows the returned avatar, also
                    // saving it, when present; otherwise it reloads the profile avatar computed
                    // above.
                    override fun onResult(result: PublicBean<UserInterestBean>) {
                        if (result.success && result.entity != null) {
                            SpUtils.putCxUserId(result.entity.id)
                            if (result.entity.userAvatar != null) {
                                SpUtils.putUserHead(result.entity.userAvatar)
                                ImgLoadUtil.loadImage(
                                    context,
                                    result.entity.userAvatar,
                                    binding.cvHeadImage,
                                    R.mipmap.user_head
                                )
                            } else {
                                ImgLoadUtil.loadImage(
                                    context,
                                    s,
                                    binding.cvHeadImage,
                                    R.mipmap.user_head
                                )
                            }
                        }
                    }
                })
            // Stores the nickname again even when it is empty, overwriting anything saved earlier.
            SpUtils.putNickName(userExpandDto.nickname)
        }

    }

    /**
     * The unread dot is shown only for a stored user id other than 0 with more total than read
     * messages, e.g. total 5 and read 3 shows it, while 3 and 3 hides it.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (SpUtils.getUserId() != 0 && SpUtils.getTotalMsgCount() > SpUtils.getReadMsgCount()) {
            binding.ivMessageDot.visibility = View.VISIBLE
        } else {
            binding.ivMessageDot.visibility = View.GONE
        }
    }


    /**
     * MY PAGE
     */
    //我的
    private var mCourseListAdapterMe: MyCourseMeAdapter? = null

    //菜单名称
    private val TOP_TYPE_NAME = arrayListOf("收货地址", "我的收藏", "我的下载", "问题反馈", "在线咨询")
    /**
     * Ids 0 to 4 line up one-to-one with the names above and the branches of the menu click
     * handler.
     */
    private val TOP_TYPE_ID = arrayListOf(0, 1, 2, 3, 4)
    private val TOP_TYPE_PIC = arrayListOf(
        R.mipmap.icon_me_menu_1,
        R.mipmap.icon_me_menu_2,
        R.mipmap.icon_me_menu_3,
        R.mipmap.icon_me_menu_4,
        R.mipmap.icon_me_menu_5
    )
    private var mNeedShowHomeworkCorrectDot = true

    /**
     * Requests page 1 of the user's courses with page size 2, sort type "0" and upgType 8.
     */
    private fun getMyClassView() {
        getSimplePostRequest(
            Address.QUERY_MY_COURSE1,
            "userId", SpUtils.getUserId(),
            "currentPage", 1,
            "pageSize", 2,
            "sortType", "0",
            "upgType", 8
        )
            .execute(
                object : SimpleJsonCallback<PublicBean<MyCourseBean?>, MeFragment?>(
                    this@MeFragment,
                    false, "正在加载", null, null
                ) {
                    // Shows at most two courses: a list of 5 is cut to its first 2, while a list
                    // of 1 or 2 is shown whole.
                    override fun onResult(result: PublicBean<MyCourseBean?>) {
                        binding.swipRefresh?.isRefreshing = false
                        val myLiveList = result.entity?.myLiveList
                        if (myLiveList != null && myLiveList.isNotEmpty()) {
                            binding.ivEmpty.visibility = View.GONE
                            binding.rvMyClassRcyc.visibility = View.VISIBLE
                            if (myLiveList.size>2)
                                mCourseListAdapterMe?.setData(myLiveList.take(2))
                            else mCourseListAdapterMe?.setData(myLiveList)
                        } else {
                            // An empty or missing list clears the "缓存课程" cache and shows the
                            // placeholder in place of the list.
                            CourseListUtils.clearUserAnswerList("缓存课程")
                            binding.rvMyClassRcyc.visibility = View.GONE
                            binding.ivEmpty.visibility = View.VISIBLE
                        }
                    }

                    // Both the error and the final callbacks stop the spinner, so a refresh cannot
                    // stay spinning.
                    override fun afterError() {
                        binding.swipRefresh?.isRefreshing = false
                    }

                    override fun afterAll() {
                        binding.swipRefresh?.isRefreshing = false
                    }
                })
    }


    /**
     * Clears the stored user id, nickname and avatar, then runs initView again to rebuild
     * listeners and the menu before initData draws the logged-out state; getContentView must not
     * be null at this point.
     */
    fun logoutRefresh() {
        //退出登录
        SpUtils.putUserId(0)
        SpUtils.putNickName("")
        SpUtils.putUserHead("")
        initView(getContentView()!!, null) //还原首页设置
        initData()
    }

    /**
     * A login and a change of user details both just reload the page through initData.
     */
    fun loginRefresh() {
        initData()
    }

    fun userInfoChangeRefresh() {
        initData()
    }
}
