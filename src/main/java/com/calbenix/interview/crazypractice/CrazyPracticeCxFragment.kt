/*
 * Shows a list of practice rooms under an auto-cycling banner, and lets the user search,
 * auto-match, create or join a room. Room data comes from GET requests whose callbacks fill
 * mUserAnswerList and hand it to CrazyPracticeListAdapter. Creating or joining a room first goes
 * through startAudioPermission, which stores the chosen room in chooseRoomModel so
 * onRequestPermissionsResult can resume the same flow after the system prompt. A null room means
 * "create", which opens the password dialog, then createRoom, then setPasswordRoom when a password
 * was entered. A non-null room means "join": locked rooms (encrypt == 1) ask for a password first,
 * and every path ends in TrainingRoomActivity.startAction.
 */
package com.calbenix.interview.crazypractice

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.sliderview.SliderTypes.BaseSliderView
import com.sliderview.Tricks.SliderLayout
import com.calbenix.adapter.CrazyPracticeListAdapter
import com.calbenix.base.BaseFragment
import com.calbenix.interview.DuilianRoomSearchActivity
import com.calbenix.interview.R
import com.calbenix.interview.crazypractice.room.TrainingRoomActivity
import com.calbenix.interview.databinding.FragmentCrazyPracticeCxBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.RecommendBannerView
import com.calbenix.view.SwitchButton
import com.calbenix.view.dialog.SelectDialog

import pub.devrel.easypermissions.EasyPermissions

class CrazyPracticeCxFragment : BaseFragment() {



    companion object {
        /**
         * Stores the flag under the "isEnablePull" key in the arguments bundle; no code in this
         * class reads it back.
         */
        fun newInstance(isEnablePull: Boolean): CrazyPracticeCxFragment {
            val bundle = Bundle()
            bundle.putBoolean("isEnablePull", isEnablePull)
            val fragment = CrazyPracticeCxFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Set in createFragmentView and cleared in onDestroyView, so every access uses ?. and a
     * network callback that arrives after the view is gone does nothing.
     */
    var binding: FragmentCrazyPracticeCxBinding? = null
    /**
     * Room picked by the last startAudioPermission call, or null when the user is creating a room;
     * it is read again when the permission result arrives.
     */
    private var chooseRoomModel: CrazyPracticeCxRoomListModel? = null
    private var mMyAdapter: CrazyPracticeListAdapter? = null
    /**
     * Sort type reused by the load-more listener; only refreshData changes it.
     */
    private var mSortType = 0
    /**
     * Page counter; it starts at 1, is reset by initData and refreshData, and is increased before
     * each load-more request.
     */
    private var mCurrentPage = 1

    /**
     * Set to false in the afterAll callback of the list, empty-view and create-room requests.
     */
    var mIsFirstLoad = true

    /**
     * Backing list owned by the fragment; it is cleared and refilled on each load, and this same
     * instance is passed to the adapter's setData.
     */
    var mUserAnswerList: ArrayList<CrazyPracticeCxRoomListModel> = ArrayList<CrazyPracticeCxRoomListModel>()


    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent; the root is returned as
        // the fragment view.
        binding = FragmentCrazyPracticeCxBinding.inflate(layoutInflater)
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it does not hold the destroyed view hierarchy.
        binding = null
    }

    fun clearData() {
        // No-op until initData or GetRoomListSuccess has created the adapter.
        mMyAdapter?.clearData()
    }

    override fun initView(view: View?) {
        binding?.rvMyLive?.setSwipeEnable(false)
        // Pull-to-refresh reloads with sort 0; it leaves mSortType and mCurrentPage unchanged.
        binding?.swipRefresh?.setOnRefreshListener {
            getDataRooms(
                true,
                0
            )
        }
        // Footer shown by the recycler wrapper while a further page is being loaded.
        val myLoadMoreView = DefaultLoadMoreView(context, binding?.rvMyLive?.getRecyclerView())
        myLoadMoreView.setLoadmoreString("正在加载")
        binding?.rvMyLive?.setLoadMoreFooter(myLoadMoreView)
        // Load-more bumps the page first, so the first load-more after a reset asks with
        // mCurrentPage == 2; GetRoomListSuccess then replaces the list contents instead of
        // appending.
        binding?.rvMyLive?.setPagingableListener {
            mCurrentPage++
            getDataRooms(false, mSortType)
        }
        binding?.rvMyLive?.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any scroll while the wrapper's own refresh state is active ends that refresh.
                if (binding?.rvMyLive?.isRefreshing == true) {
                    binding?.rvMyLive?.setOnRefreshComplete()
                }
            }

            override fun onScroll(
                recyclerView: RecyclerView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })
        binding?.rvMyLive?.setLayoutManager(LinearLayoutManager(context))
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false because setEmptyView hands the view to the wrapper.
        val emptyView = inflater.inflate(R.layout.view_room_empty, binding?.rvMyLive, false)
        // Tapping the empty placeholder fetches the room list again through a separate request
        // with its own callback.
        emptyView.setOnClickListener {
            getSimpleGetRequest(Address.DUILIAN_GET_AUDIO_ROOM_LIST)
                .execute(object :
                    SimpleJsonCallback<PublicBean<List<CrazyPracticeCxRoomListModel>>, CrazyPracticeCxFragment?>(
                        this@CrazyPracticeCxFragment,
                        true
                    ) {
                    override fun onResult(bean: PublicBean<List<CrazyPracticeCxRoomListModel>>) {
                        val answerList = bean.entity
                        // A list counts as a result only when success is true, entity is non-null
                        // and it has at least one item.
                        if (bean.success && answerList != null && answerList.size > 0) {
                            GetRoomListSuccess(answerList)
                        } else {
                            ToastUtils.showToast("没有更多数据~")
                            // With an empty list, GetRoomListSuccess clears mUserAnswerList and
                            // then skips the adapter because the size is 0, so rows already shown
                            // stay on screen.
                            GetRoomListSuccess(ArrayList())
                        }
                    }

                    override fun afterError() {
                        binding?.rvMyLive?.onFinishLoading(false, false)
                    }

                    override fun afterAll() {
                        mIsFirstLoad = false
                        binding?.rvMyLive?.setOnRefreshComplete()
                    }
                })
        }
        // Placeholder the wrapper shows when the adapter has no items.
        binding?.rvMyLive?.setEmptyView(emptyView)
        binding?.rvMyLive?.setLayoutManager(LinearLayoutManager(context))
        // 搜索
        binding?.searchView?.setOnClickListener {
            val intent = Intent(context, DuilianRoomSearchActivity::class.java)
            // The intent is only started while the fragment is attached, because requireContext
            // throws otherwise.
            if (context != null) {
                requireContext().startActivity(intent)
            }
        }
        binding?.autoMatchView?.setOnClickListener {
            autoMatchRoom()
        }
        // The banner is built before the first load starts.
        initBanner()
        getDataRooms(true, 0)
    }

    fun initBanner() {
        // Skips banner setup when the view has been destroyed.
        binding?.let {
            // Clears the previous SliderLayout so repeated calls through refreshSlideView do not
            // stack banners.
            binding?.slBannerP?.removeAllViews()
            val sliderLayout = SliderLayout(requireContext())
            // Banner fills the width, and its height is taken from the x300 dimension resource.
            val relativeLayout = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    requireContext().resources.getDimension(R.dimen.x300).toInt()
                )
            )
            binding?.slBannerP?.addView(sliderLayout, relativeLayout)

            // Adds three slides (i = 0, 1, 2), all showing the same image.
            for (i in 0..2) {
                val textSliderView = RecommendBannerView(activity)
                textSliderView
                    .image("https://static.example/upload/images/2022/11/04/%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20221104091105091202282.png")
                    ?.setScaleType(BaseSliderView.ScaleType.Fit)
                sliderLayout.addSlider(textSliderView)
            }
            sliderLayout.setPresetTransformer(SliderLayout.Transformer.ZoomOutSlide)
            // Auto-cycle interval in milliseconds, so the slide changes every 3 seconds.
            sliderLayout.setDuration(3000L)
            sliderLayout.startAutoCycle()

        }
    }


    fun refreshData(sortType: Int) {
        // Does nothing until an adapter exists; otherwise it resets paging, remembers the sort and
        // reloads.
        if (mMyAdapter != null) {
            mCurrentPage = 1
            mSortType = sortType
            getDataRooms(true, sortType)
        }
    }

    override fun initData() {
        // Adapter created here; GetRoomListSuccess builds one itself if this has not run yet.
        mMyAdapter = CrazyPracticeListAdapter(requireContext())
        binding?.rvMyLive?.setAdapter(mMyAdapter)
        mCurrentPage = 1
    }

    override fun onResume() {
        super.onResume()
    }


    private fun autoMatchRoom() {
        // Asks the server to match the current user into a room; a room in entity opens
        // TrainingRoomActivity as a non-teacher, with no permission check on this path.
        getSimpleGetRequest(Address.DUILIAN_AUTO_MATCH_ROOM, "userId", SpUtils.getCxUserId())
            .execute(object :
                SimpleJsonCallback<PublicBean<CrazyPracticeCxRoomListModel>, CrazyPracticeCxFragment?>(
                    this@CrazyPracticeCxFragment,
                    true
                ) {
                override fun onResult(bean: PublicBean<CrazyPracticeCxRoomListModel>) {
                    val answerList = bean.entity
                    if (bean.success && answerList != null) {
                        CreateRoomSuccess(answerList, false)
                    } else {
                        ToastUtils.showToast(bean.message)
                    }
                }

                override fun afterError() {}
                override fun afterAll() {

                }
            })
    }


    /**
     * 获取房间列表
     *
     * @param isReset 是否重刷
     * @param sort  排序
     */
    private fun getDataRooms(isReset: Boolean, sort: Int) {
        // Reloads the full room list; a non-empty result goes through GetRoomListSuccess, and any
        // other result empties the adapter.
        getSimpleGetRequest(Address.DUILIAN_GET_AUDIO_ROOM_LIST).execute(object :
            SimpleJsonCallback<PublicBean<List<CrazyPracticeCxRoomListModel>>, CrazyPracticeCxFragment?>(
                this@CrazyPracticeCxFragment,
                false
            ) {
            override fun onResult(bean: PublicBean<List<CrazyPracticeCxRoomListModel>>) {
                val answerList = bean.entity
                if (bean.success && answerList != null && answerList.size > 0) {
                    GetRoomListSuccess(answerList)
                } else {
                    // Unlike the GetRoomListSuccess path, this branch pushes an empty list to the
                    // adapter, so old rows disappear and the empty view can show.
                    mUserAnswerList.clear()
                    mMyAdapter?.setData(mUserAnswerList)
                    mMyAdapter?.notifyDataSetChanged()
                    ToastUtils.showToast("没有更多数据~")
                }
                // Stops the swipe spinner here as well as in afterError and afterAll, so it stops
                // whichever callbacks run.
                binding?.swipRefresh?.isRefreshing = false
            }

            override fun afterError() {
                binding?.rvMyLive?.onFinishLoading(false, false)
                binding?.swipRefresh?.isRefreshing = false
                // A failed load also hides the mid title view.
                binding?.midTitleView?.visibility = View.GONE
            }

            override fun afterAll() {
                //初始化过，在初始化页面不会显示加载更多
                mIsFirstLoad = false
                binding?.rvMyLive?.setOnRefreshComplete()
                binding?.swipRefresh?.isRefreshing = false
            }
        })
    }

    /**
     * 创建语音房间
     */
    fun showCreateRoomDialog() {
        // A null room tells startAudioPermission to open the create-room password dialog once
        // permissions are granted.
        startAudioPermission(null)
    }


    /**
     * 设置密码
     */
    private fun showPasswordRoom(type: Int) {
        // Local to this dialog and toggled by the eye icon; the field starts hidden.
        var isPasswordVisible = false // 标记密码显示状态

        val builder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val dialogView = inflater.inflate(R.layout.custom_dialog_password_room, null)
        builder.setView(dialogView)
        val toggle = dialogView.findViewById<ImageView>(R.id.img_pass_login)
        val etPassword = dialogView.findViewById<EditText>(R.id.et_password)
        val tvBtnCancel = dialogView.findViewById<TextView>(R.id.tv_btn_cancel)
        val tvBtnGo = dialogView.findViewById<TextView>(R.id.tv_btn_go)
        val sbIsPassword = dialogView.findViewById<SwitchButton>(R.id.sb_is_password)


        val alertDialog = builder.create()

        val window = alertDialog.window

        // Colour 0 is fully transparent, so only the custom layout's own background shows.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        alertDialog.show()


        // Switches between plain and masked text and swaps the icon to match.
        toggle.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            if (isPasswordVisible) {
                // 显示密码
                etPassword.transformationMethod = null // 取消密码转换
                toggle.setImageResource(R.mipmap.password_show2) // 更换图标
            } else {
                // 隐藏密码
                etPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance() // 设置密码转换
                toggle.setImageResource(R.mipmap.password_hide2) // 更换图标
            }
            // 保持光标在输入末尾
            etPassword.setSelection(etPassword.text.length)
        }

        // 处理取消按钮点击事件
        tvBtnCancel.setOnClickListener {
            // 关闭对话框
            alertDialog.dismiss()
        }
        // The field starts enabled or disabled to match the switch's initial state.
        etPassword.isEnabled = sbIsPassword.isChecked
        // 设置 SwitchButton 的状态改变监听
        sbIsPassword.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                // 根据 SwitchButton 的状态启用或禁用 EditText
                etPassword.isEnabled = isChecked
                // Turning the switch on clears any earlier text, so no old password is sent.
                if (isChecked) {
                    etPassword.setText("")
                }
            }
        })

        // 处理确定按钮点击事件
        tvBtnGo.setOnClickListener {
            // 处理确定逻辑
            if (sbIsPassword.isChecked) {
                // 处理确定逻辑，例如获取输入的密码
                val password = etPassword.text
                // An empty field keeps the dialog open and shows a toast; a non-empty one closes
                // it and creates the room with the password.
                if (password.length > 0) {
                    alertDialog.dismiss()
                    createRoom(type, etPassword.text.toString())
                } else {
                    ToastUtils.showToast("请输入密码")
                }
            } else {
                // With the switch off, the room is created with type 0 and no password, whatever
                // type was passed in.
                createRoom(0)
                alertDialog.dismiss()
            }
        }

    }


    /**
     * 输入房间密码
     */
    private fun showInputPasswordRoom(roomModel: CrazyPracticeCxRoomListModel) {
        // Same layout as showPasswordRoom, but used to unlock an existing room.
        var isPasswordVisible = false // 标记密码显示状态

        val builder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val dialogView = inflater.inflate(R.layout.custom_dialog_password_room, null)
        builder.setView(dialogView)
        val toggle = dialogView.findViewById<ImageView>(R.id.img_pass_login)
        val etPassword = dialogView.findViewById<EditText>(R.id.et_password)
        val tvBtnCancel = dialogView.findViewById<TextView>(R.id.tv_btn_cancel)
        val tvBtnGo = dialogView.findViewById<TextView>(R.id.tv_btn_go)
        val llLockContainer = dialogView.findViewById<LinearLayout>(R.id.ll_lock_container)



        val alertDialog = builder.create()

        val window = alertDialog.window

        window!!.setBackgroundDrawable(ColorDrawable(0))
        alertDialog.show()
        // Hides the lock switch area because joining has no choice about a password.
        llLockContainer.setVisibility(View.GONE)

        toggle.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            if (isPasswordVisible) {
                // 显示密码
                etPassword.transformationMethod = null // 取消密码转换
                toggle.setImageResource(R.mipmap.password_show2) // 更换图标
            } else {
                // 隐藏密码
                etPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance() // 设置密码转换
                toggle.setImageResource(R.mipmap.password_hide2) // 更换图标
            }
            // 保持光标在输入末尾
            etPassword.setSelection(etPassword.text.length)
        }

        // 处理取消按钮点击事件
        tvBtnCancel.setOnClickListener {
            // 关闭对话框
            alertDialog.dismiss()
        }

        // 处理确定按钮点击事件
        tvBtnGo.setOnClickListener {
            // Type 1 selects the input-password endpoint and opens the room as a non-teacher on
            // success.
            val password = etPassword.text
            if (password.length > 0) {
                setPasswordRoom(roomModel, false, etPassword.text.toString(), 1)
            } else {
                ToastUtils.showToast("请输入密码")
            }
            // The dialog closes on every Go tap, even after the empty-password toast.
            alertDialog.dismiss()
        }

    }


    private fun showDialog(
        listener: SelectDialog.SelectDialogListener,
        names: List<String>
    ): SelectDialog? {
        // Returns null when the fragment is detached (context is null); otherwise builds a
        // SelectDialog with the given names and listener.
        val context = this.context as Activity?
        return if (context != null) {
            SelectDialog(context, R.style.TransparentFrameWindowStyle, listener, names)
        } else {
            null
        }
    }


    /**
     * Creates a room of the given type; a password in passward adds a second request that locks
     * the room before it is opened.
     */
    fun createRoom(type: Int, passward: String = "") {
        getSimpleGetRequest(
            Address.DUILIAN_CREATE_AUDIO_ROOM, "type", type
        ).execute(object :
            SimpleJsonCallback<PublicBean<CrazyPracticeCxRoomListModel>, CrazyPracticeCxFragment?>(
                this@CrazyPracticeCxFragment,
                true, "正在加载", null, null
            ) {
            override fun onResult(bean: PublicBean<CrazyPracticeCxRoomListModel>) {
                val answerList = bean.entity
                // Success with an entity and a non-empty password calls setPasswordRoom with type
                // 0, which uses the set-password endpoint and opens the room as teacher; with no
                // password the room opens as teacher right away.
                if (bean.success && answerList != null) {
                    if (passward.length > 0) {
                        setPasswordRoom(answerList, true, passward, 0)
                    } else {
                        CreateRoomSuccess(answerList, true)
                    }
                } else {
                    ToastUtils.showToast(bean.message)
                }
            }

            override fun afterError() {
                binding?.rvMyLive?.onFinishLoading(false, false)
            }

            override fun afterAll() {
                mIsFirstLoad = false
                binding?.rvMyLive?.setOnRefreshComplete()
            }
        })
    }

    /**
     * @param userAnswerList 列表
     */
    fun GetRoomListSuccess(userAnswerList: List<CrazyPracticeCxRoomListModel>) {
        // Nothing is shown if the view has been destroyed.
        if (binding?.rvMyLive != null) {

            try {
                // Clears and refills the list in place, so the adapter keeps the same list
                // instance.
                mUserAnswerList.clear()
                mUserAnswerList.addAll(userAnswerList)
                if (mUserAnswerList.size > 0) {
                    // Rows are only set while the recycler is visible; otherwise the data stays in
                    // mUserAnswerList.
                    if (binding?.rvMyLive?.getVisibility() == View.VISIBLE) {
                        if (mMyAdapter != null) {
                            mMyAdapter!!.setData(mUserAnswerList)
                            // With the adapter from initData, a row tap needs a logged-in user and
                            // then goes through startAudioPermission.
                            mMyAdapter?.onItemClickListener = {
                                val model = mMyAdapter?.getData(it)
                                if (model != null) {
                                    if (CommonUtils.isLogin()) {
                                        startAudioPermission(model)
                                    } else {
                                        ToastUtils.showToast("请先登录")
                                    }
                                }
                            }
                        } else {
                            // Fallback when no adapter exists yet: it creates one, shows the
                            // recycler and attaches the adapter.
                            mMyAdapter = CrazyPracticeListAdapter(requireContext())
                            binding?.rvMyLive?.setVisibility(View.VISIBLE)
                            mMyAdapter!!.setData(mUserAnswerList)
                            binding?.rvMyLive?.setAdapter(mMyAdapter)
                            // In this fallback a row tap opens the room as a non-teacher straight
                            // away, with no login, permission or password check.
                            mMyAdapter?.onItemClickListener = {
                                val model = mMyAdapter?.getData(it)
                                if (model != null) {
                                    CreateRoomSuccess(model, false)
                                }
                            }
                        }
                    }
                }

            } catch (e: java.lang.Exception) {
                // Any exception while filling the list is only printed, so the screen keeps its
                // previous state.
                e.printStackTrace()
            }
        }
    }

    fun CreateRoomSuccess(roomModel: CrazyPracticeCxRoomListModel, isTeacher: Boolean) {
        // Every create, match and join path ends here; isTeacher is true only for the user who
        // created the room.
        TrainingRoomActivity.startAction(requireActivity(), roomModel, isTeacher)
    }

    fun refreshSlideView() {
        // Rebuilds the banner; initBanner removes the old one first.
        initBanner()
    }

    fun setPasswordRoom(
        roomModel: CrazyPracticeCxRoomListModel,
        isTeacher: Boolean,
        password: String,
        type: Int
    ) {
        // Type 0 picks the set-password endpoint (creator locking a new room); any other type
        // picks the input-password endpoint (joiner unlocking one). For example, a joiner entering
        // a password calls this with type 1 and isTeacher false.
        getSimplePostRequest(
            if (type == 0) Address.DUILIAN_SET_ROOM_PASSWORD else Address.DUILIAN_INPUT_PASSWORD_ROOM,
            "roomId",
            roomModel.roomId,
            "fkIntelligentUser",
            SpUtils.getCxUserId(),
            "password",
            password
        ).execute(object :
            SimpleJsonCallback<PublicBean<String>, CrazyPracticeCxFragment?>(
                this@CrazyPracticeCxFragment,
                true
            ) {
            override fun onResult(bean: PublicBean<String>) {
                // Only a success flag opens the room; otherwise the server message is shown and
                // the user stays on this screen.
                if (bean.success) {
                    CreateRoomSuccess(roomModel, isTeacher)
                } else {
                    ToastUtils.showToast(bean.message)
                }
            }

            override fun afterError() {}
            override fun afterAll() {

            }
        })
    }


    /**
     * Request code that onRequestPermissionsResult matches before it acts.
     */
    private val REQUEST_RECORD_AUDIO_PERMISSION = 200

    /**
     * Entry point for creating (null) or joining (non-null) a room once microphone and camera
     * access are both granted.
     */
    fun startAudioPermission(roomModel: CrazyPracticeCxRoomListModel?) {
        // Saved before any prompt, so the room choice is still known when the asynchronous
        // permission result arrives.
        this.chooseRoomModel = roomModel
        // Android 13 and later take this branch; it differs from the other branch only in the
        // notice text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
                )
            ) {
                if (chooseRoomModel != null) {
                    // This cannot be null here because chooseRoomModel was just set from
                    // roomModel; encrypt == 1 marks a locked room.
                    if (roomModel!!.encrypt == 1) {
                        showInputPasswordRoom(roomModel)
                    } else {
                        TrainingRoomActivity.startAction(
                            requireActivity(),
                            roomModel,
                            isTeacher = false
                        )
                    }
                } else {
                    showPasswordRoom(0)
                }
            } else {
                // Builds the explanation text shown in the permission notice.
                val permissionName: StringBuilder = java.lang.StringBuilder()

                if (!EasyPermissions.hasPermissions(
                        requireContext(), *arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                        )
                    )
                ) {
                    permissionName.append("麦克风：用于语音聊天\n")
                }
                permissionName.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")

                // The stored flag is cleared before the first system request, so only the first
                // denied attempt ever calls requestPermissions; later attempts go to
                // showPermissionNoticeSetting.
                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)
                    // The result comes back through onRequestPermissionsResult with
                    // REQUEST_RECORD_AUDIO_PERMISSION.
                    EasyPermissions.requestPermissions(
                        this, "松弛面试正常运行需要申请部分权限，请允许权限",
                        REQUEST_RECORD_AUDIO_PERMISSION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                    // The explanation notice is shown in the same call that starts the system
                    // request.
                    showPermissionNotice("权限申请温馨提示", permissionName.toString())
                } else {
                    showPermissionNoticeSetting("权限申请温馨提示", permissionName.toString())
                }
            }
        } else {
            // Pre-Android 13 path; same logic as above, but the notice names both microphone and
            // camera.
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
                )
            ) {
                if (chooseRoomModel != null) {
                    if (roomModel!!.encrypt == 1) {
                        showInputPasswordRoom(roomModel)
                    } else {
                        TrainingRoomActivity.startAction(
                            requireActivity(),
                            roomModel,
                            isTeacher = false
                        )
                    }
                } else {
                    showPasswordRoom(0)
                }

            } else {
                val permissionName: StringBuilder = java.lang.StringBuilder()

                if (!EasyPermissions.hasPermissions(
                        requireContext(), *arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                        )
                    )
                ) {
                    permissionName.append("麦克风：用于音频录制或上传\n相机：用于视频通话")
                }
                permissionName.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)
                    EasyPermissions.requestPermissions(
                        this, "松弛面试正常运行需要申请部分权限，请允许权限",
                        REQUEST_RECORD_AUDIO_PERMISSION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                    showPermissionNotice("权限申请温馨提示", permissionName.toString())
                } else {
                    showPermissionNoticeSetting("权限申请温馨提示", permissionName.toString())
                }
            }
        }

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Ignores results for other request codes after passing them to super.
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            // Only the first entry of grantResults is checked, which belongs to the first
            // permission requested (RECORD_AUDIO).
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Copied into a local val so it can be smart-cast and used after the field is
                // cleared.
                val chooseRoomModel = this.chooseRoomModel
                if (chooseRoomModel != null) {
                    if (chooseRoomModel.encrypt == 1) {
                        showInputPasswordRoom(chooseRoomModel)
                    } else {
                        TrainingRoomActivity.startAction(
                            requireActivity(),
                            chooseRoomModel,
                            isTeacher = false
                        )
                    }
                } else {
                    showPasswordRoom(0)
                }
                // Cleared after use so a later grant does not reopen the same room.
                this.chooseRoomModel = null
            } else {
                // On denial chooseRoomModel is left as it was; the next startAudioPermission call
                // overwrites it.
                Toast.makeText(requireContext(), "权限被拒绝了", Toast.LENGTH_SHORT).show()
            }
        }
    }


}
