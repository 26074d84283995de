/*
 * Runs a room search screen: the user submits a keyword with the keyboard's search key or the
 * Search button, the matching rooms are fetched and listed, and tapping a room checks login, then
 * microphone and camera permissions, then enters it directly or after a password. Submitted
 * keywords form a history list that is loaded from CacheUtils at start and written back after each
 * search, after clearing and in onDestroy. mCurrentKey is shared by the search paths, and no
 * request is sent while it is empty. chooseRoomModel carries the tapped room from the tap to the
 * permission result.
 */
package com.calbenix.interview

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.example.screenpixellibrary.ScreenSpUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.adapter.CrazyPracticeListAdapter
import com.calbenix.adapter.SearchHistoryHorizontalAdapter
import com.calbenix.adapter.TextAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.eventbus.MinimizeWindowEvent
import com.calbenix.interview.crazypractice.room.TrainingRoomActivity
import com.calbenix.interview.databinding.ActivityDuilianRoomSearchBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.PublicBean
import com.calbenix.model.SearchHistoryBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.net.ZhLoadingCallBack
import com.calbenix.store.CacheUtils
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

class DuilianRoomSearchActivity : BaseActivity() {
    /**
     * Trimmed keyword of the current search. The history chip, doSearch and the clear button set
     * it; getNetData refuses to search while it is empty.
     */
    private var mCurrentKey: String = "";
    /**
     * Reset to 1 by refresh and by a new search and raised by the paging listener.
     */
    private var mCurrentPage = 1;
    /**
     * Several callers use !! on this, so initHistoryAdapter must run before any of them; initData
     * does that from onCreate.
     */
    private var mHistoryAdapter: SearchHistoryHorizontalAdapter? = null

    private lateinit var binding: ActivityDuilianRoomSearchBinding
    /**
     * Created on the first result by initOneAdapter and reused after that.
     */
    private var mMyAdapter: CrazyPracticeListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering delivers any pending sticky MinimizeWindowEvent at once. onEvent uses no
        // views, so this can come before inflation. onDestroy unregisters it.
        EventBus.getDefault().register(this)
        binding = ActivityDuilianRoomSearchBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White)
                .statusBarDarkFont(true).init()
        // The status bar is made transparent above, so the content is pushed down by the status
        // bar height to keep it from drawing under it. The cast requires contentView's parent to
        // be a RelativeLayout.
        val contentViewLayoutParams = binding.contentView.layoutParams as RelativeLayout.LayoutParams
        contentViewLayoutParams.topMargin = ScreenSpUtils.getStatusBarHeight()
        initView()
        initData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
            hideInput()
        }
        // This listener lasts only until the text first changes; afterTextChanged in initData
        // replaces it on every edit.
        binding.tvCancel.setOnClickListener {
            finish()
            hideInput()
        }
        // Row direction with wrapping lets history chips of different widths flow onto further
        // lines.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        binding.rvSearchHistory.layoutManager = flexboxLayoutManager
        binding.rvSearchResult1.setCommonStateWithNoDivider(200)
        // Paging and refresh both pass false, so they show no loading dialog, and both do nothing
        // until a keyword has been submitted.
        binding.rvSearchResult1.setPagingableListener {
            mCurrentPage++
            getNetData(false)
        }
        binding.rvSearchResult1.setOnRefreshListener {
            mCurrentPage = 1
            getNetData(false)
        }

        binding.ivClearInput.setOnClickListener {
            // setText fires afterTextChanged before the visibility lines below, so these lines
            // decide the final state. The history box is shown even when it has no entries.
            binding.etSearchInput.setText("")
            mCurrentKey = binding.etSearchInput.text.toString().trim()
            binding.llSearchHistoryContainer.visibility = View.VISIBLE
            binding.rvSearchResult1.visibility = View.GONE
            binding.tvSearchCount.visibility = View.GONE
        }
        // With an empty history this only shows an error tip. Otherwise the empty list is also
        // written to the cache, so the stored history is overwritten and not just hidden.
        binding.ivClearHistory.setOnClickListener {
            val history = mHistoryAdapter?.allData
            if (history == null || history.isEmpty()) {
                CommonUtils.showErrorTip("没有记录")
            } else {
                mHistoryAdapter?.clearData()
                binding.llSearchHistoryContainer.visibility = View.GONE
                putSearchHistory()
                CommonUtils.showSuccessTip("已经清除")
            }
        }

        // Only the search action is consumed; returning false for other actions leaves them to the
        // default handling.
        binding.etSearchInput.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event -> // 在这里处理搜索逻辑
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                return@OnEditorActionListener true
            }
            false
        })
        showSoftInput(binding.etSearchInput)
    }

    /**
     * The load flag goes through to searchRoom as needLoad on the loading callback. It is true
     * only from doSearch, so only a fresh search shows a loading indicator.
     */
    private fun getNetData(load: Boolean) {
        if (TextUtils.isEmpty(mCurrentKey)) return
        searchRoom(load)
        binding.etSearchInput.clearFocus()
    }

    /**
     * Builds the result adapter once. A tap looks up the room at that position, stops with a toast
     * if the user is not logged in, and otherwise starts the permission check.
     */
    private fun initOneAdapter() {
        if (mMyAdapter == null) {
            mMyAdapter = CrazyPracticeListAdapter(this)
            mMyAdapter?.setOnItemClickListener(object : CrazyPracticeListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    val data = mMyAdapter?.getData(position)
                    if (data != null) {
                        if (!CommonUtils.isLogin()) {
                            ToastUtils.showToast("请先登录")
                            return
                        }

                        startAudioPermission(data)
                    }
                }
            })
            binding.rvSearchResult1.adapter = mMyAdapter
        }
    }

    /**
     * Hides the history and replaces the whole list with the given rooms, so an empty list clears
     * earlier results.
     */
    fun GetRoomListSuccess(userAnswerList: List<CrazyPracticeCxRoomListModel>) {
        binding.llSearchHistoryContainer.visibility = View.GONE
        binding.rvSearchResult1.visibility = View.VISIBLE
        initOneAdapter()
        mMyAdapter?.setData(userAnswerList)
    }

    /**
     * Sends a GET with the keyword as "title". A failed reply, a null entity or an empty list all
     * show the toast and empty the list. For example, a successful reply with zero rooms still
     * counts as "no more data".
     */
    private fun searchRoom(needLoad: Boolean) {
        getSimpleGetRequest(Address.DUILIAN_SEARCH_ROOM, "title", mCurrentKey)
                .execute(object : ZhLoadingCallBack<PublicBean<MutableList<CrazyPracticeCxRoomListModel>>>(this, needLoad) {
                    override fun onResult(result: PublicBean<MutableList<CrazyPracticeCxRoomListModel>>) {
                        val entity = result.entity
                        if (result.success && entity != null && entity.size > 0) {
                            GetRoomListSuccess(entity)
                        } else {
                            ToastUtils.showToast("没有更多数据~")
                            GetRoomListSuccess(ArrayList())
                        }
                    }

                    // The reply holds every matching room, so the pull and the end-of-list load
                    // stop here and no further page is asked for.
                    override fun onFinish() {
                        super.onFinish()
                        binding.rvSearchResult1.setOnRefreshComplete()
                        binding.rvSearchResult1.onFinishLoading(false, false)
                    }
                })
    }


    /**
     * Copies the adapter's current list into a new bean and stores it under the same key that
     * getSearchHistory reads. It throws if the history adapter was never created.
     */
    private fun putSearchHistory() {
        val historyBean = SearchHistoryBean()
        historyBean.mHistory.addAll(mHistoryAdapter!!.allData)
        CacheUtils.get().put("duilianRoomSearch", historyBean)
    }

    /**
     * The return type is nullable and the caller handles null, treating it like an empty history.
     */
    private fun getSearchHistory(): SearchHistoryBean? {
        return CacheUtils.get().getAsEntity<SearchHistoryBean>("duilianRoomSearch", SearchHistoryBean::class.java)
    }

    private fun initData() {
        // This must come first because the text listener below uses mHistoryAdapter!!.
        initHistoryAdapter()
        binding.etSearchInput.addTextChangedListener(object : TextAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // Non-empty text turns the right button into Search. Empty text turns it back into
                // Cancel, which hides the keyboard and closes the screen. The click listener is
                // reassigned on every edit to match the label.
                if (s != null && s.isNotEmpty()) {
                    binding.tvCancel.text = "搜索"
                    binding.ivClearInput.visibility = View.VISIBLE
                    binding.tvCancel.setOnClickListener {
                        doSearch()
                    }
                    binding.llSearchHistoryContainer.visibility = View.GONE
                } else {
                    binding.tvCancel.text = "取消"
                    binding.ivClearInput.visibility = View.GONE
                    binding.tvCancel.setOnClickListener {
                        hideInput()
                        finish()
                    }
                    // With an empty field, the history box shows only if there is at least one
                    // entry.
                    if (mHistoryAdapter!!.allData.isEmpty()) {
                        binding.llSearchHistoryContainer.visibility = View.GONE
                    } else {
                        binding.llSearchHistoryContainer.visibility = View.VISIBLE
                    }
                }
            }
        })
    }


    private fun initHistoryAdapter() {
        mHistoryAdapter = SearchHistoryHorizontalAdapter(this)
        // A chip puts its word in the field with the cursor at the end and searches. doSearch
        // reads the trimmed field again, so the assignment just before it is overwritten with the
        // same word.
        mHistoryAdapter?.setOnItemClickListener { position ->
            val data = mHistoryAdapter!!.getData(position)
            mCurrentKey = data
            binding.etSearchInput.setText(data)
            binding.etSearchInput.setSelection(data.length)
            doSearch()
        }
        val rvSearchHistory = binding.rvSearchHistory
        rvSearchHistory.adapter = mHistoryAdapter
        val searchHistory = getSearchHistory()
        // Cached history with entries is shown; a missing or empty cache leaves the adapter empty
        // and the box hidden.
        if (searchHistory != null && searchHistory.mHistory.size > 0) {
            mHistoryAdapter?.setData(searchHistory.mHistory)
            binding.llSearchHistoryContainer.visibility = View.VISIBLE
        } else {
            mHistoryAdapter?.clearData()
            binding.llSearchHistoryContainer.visibility = View.GONE
        }
    }

    /**
     * Shows a custom dialog asking for a room password. The eye icon switches the field between
     * hidden and visible password input, and Go submits the text through setPasswordRoom with type
     * 1.
     */
    private fun showInputPasswordRoom(roomModel: CrazyPracticeCxRoomListModel) {
        var isPasswordShow = false
        // 创建 AlertDialog.Builder对象
        val builder = AlertDialog.Builder(this)
        // 加载自定义布局文件
        val customView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_password_room, null)
        builder.setView(customView)
        val imgPassLogin = customView.findViewById<ImageView>(R.id.img_pass_login)
        val etPassword = customView.findViewById<EditText>(R.id.et_password)
        val tvCancel = customView.findViewById<TextView>(R.id.tv_btn_cancel)
        val tvGo = customView.findViewById<TextView>(R.id.tv_btn_go)
        // 创建 AlertDialog实例
        val dialog = builder.create()
        // 设置背景为透明
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 显示对话框
        dialog.show()

        // isPasswordShow starts false, so the first tap makes the password visible and shows the
        // hide icon.
        imgPassLogin.setOnClickListener(View.OnClickListener {
            if (isPasswordShow) {
                imgPassLogin.setImageResource(R.mipmap.password_show2)
                //禁止显示密码
                etPassword.inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                isPasswordShow = false
            } else {
                imgPassLogin.setImageResource(R.mipmap.password_hide2)
                etPassword.inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                isPasswordShow = true
            }
        })

        tvCancel.setOnClickListener { dialog.dismiss() }
        tvGo.setOnClickListener {
            if (etPassword.text.isNotEmpty()) {
                setPasswordRoom(roomModel, false, etPassword.text.toString(), 1)
            } else {
                ToastUtils.showToast("请输入密码")
            }

            // The dialog is dismissed in both branches, so an empty password closes it right after
            // the toast.
            dialog.dismiss()
        }


    }


    /**
     * Type 0 posts to the set-password endpoint and any other value posts to the enter-password
     * endpoint, each with the room id, the user id and the password. On success the room is
     * entered with the given isTeacher; otherwise the server message is shown. From the dialog
     * this is always type 1 with isTeacher false.
     */
    fun setPasswordRoom(roomModel: CrazyPracticeCxRoomListModel, isTeacher: Boolean, password: String, type: Int) {
        getSimplePostRequest(if (type == 0) Address.DUILIAN_SET_ROOM_PASSWORD else Address.DUILIAN_INPUT_PASSWORD_ROOM,
                "roomId", roomModel.roomId,
                "fkIntelligentUser", SpUtils.getCxUserId(),
                "password", password)
                .execute(object : SimpleJsonCallback<PublicBean<String>, DuilianRoomSearchActivity>(this, true) {
                    override fun afterAll() {

                    }

                    override fun afterError() {
                    }

                    override fun onResult(data: PublicBean<String>) {
                        if (data.success) {
                            CreateRoomSuccess(roomModel, isTeacher)
                        } else {
                            ToastUtils.showToast(data.message)
                        }
                    }
                })
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: MinimizeWindowEvent) {
        // Removing the sticky event stops it from being delivered again to a later registration.
        // The room then opens with a null room model and isTeacher false.
        EventBus.getDefault().removeStickyEvent(event) //防止重复处理
        TrainingRoomActivity.startAction(this@DuilianRoomSearchActivity, null, false)
    }

    /**
     * Opens the training room screen for the given room.
     */
    fun CreateRoomSuccess(roomModel: CrazyPracticeCxRoomListModel, isTeacher: Boolean) {
        //房间创建成功，进入房间
        TrainingRoomActivity.startAction(this, roomModel, isTeacher)
    }

    /**
     * Holds the tapped room from startAudioPermission until the permission result arrives. It is
     * cleared only after a granted result.
     */
    private var chooseRoomModel: CrazyPracticeCxRoomListModel? = null

    /**
     * Both SDK branches check RECORD_AUDIO and CAMERA together and differ only in the notice text.
     * If both are already granted, a room with encrypt 1 opens the password dialog and any other
     * room is entered at once as a non-teacher. If they are not granted, the first call asks the
     * system and shows a notice; later calls only show a notice that points to settings.
     */
    fun startAudioPermission(roomModel: CrazyPracticeCxRoomListModel?) {
        chooseRoomModel = roomModel
        //检查权限
        val sb = StringBuilder()
        if (Build.VERSION.SDK_INT >= 33) {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                    sb.append("麦克风：用于语音聊天\n")
                }
                sb.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                // The flag is cleared before the request, so the system prompt is asked for only
                // once; every later denial takes the settings-notice path.
                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)
                    EasyPermissions.requestPermissions(this, "示例应用正常运行需要申请部分权限，请允许权限", REQUEST_RECORD_AUDIO_PERMISSION, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    showPermissionNotice("权限申请温馨提示", sb.toString())
                } else {
                    showPermissionNoticeSetting("权限申请温馨提示", sb.toString())
                }
            } else {
                //获取成功
                if (chooseRoomModel != null) {
                    if (chooseRoomModel!!.encrypt != 1) {
                        CreateRoomSuccess(chooseRoomModel!!, false)
                    } else {
                        showInputPasswordRoom(chooseRoomModel!!)
                    }
                }
            }
        } else {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                    sb.append("麦克风：用于音频录制或上传\n")
                    sb.append("相机：用于视频通话")
                }
                sb.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)
                    EasyPermissions.requestPermissions(this, "示例应用正常运行需要申请部分权限，请允许权限", REQUEST_RECORD_AUDIO_PERMISSION, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    showPermissionNotice("权限申请温馨提示", sb.toString())
                } else {
                    showPermissionNoticeSetting("权限申请温馨提示", sb.toString())
                }
            } else {
                //获取成功
                if (chooseRoomModel != null && chooseRoomModel != null) {
                    if (chooseRoomModel!!.encrypt != 1) {
                        CreateRoomSuccess(chooseRoomModel!!, false)
                    } else {
                        showInputPasswordRoom(chooseRoomModel!!)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            // Only the first result is checked, and that is RECORD_AUDIO because it is listed
            // first in the request. For example, microphone granted and camera denied still goes
            // on into the room or the password dialog.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //获取成功
                if (chooseRoomModel != null) {
                    if (chooseRoomModel!!.encrypt != 1) {
                        CreateRoomSuccess(chooseRoomModel!!, false)
                    } else {
                        showInputPasswordRoom(chooseRoomModel!!)
                    }
                }
                chooseRoomModel = null
            } else {
                // 权限被拒绝
                Toast.makeText(this, "权限被拒绝了", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The same code is passed to requestPermissions and checked in onRequestPermissionsResult. As
     * a property it is set at construction, so using it above its declaration is fine.
     */
    private val REQUEST_RECORD_AUDIO_PERMISSION = 200

    /**
     * An empty or blank keyword does nothing. Otherwise the keyword is saved through SpUtils, the
     * page is reset, the search runs with a loading indicator, and the keyword moves to the front
     * of the history without duplicates before the history is persisted. For example, history [a,
     * b] and a search for b gives [b, a].
     */
    private fun doSearch() {
        mCurrentKey = binding.etSearchInput.text.toString().trim()
        if (mCurrentKey.isNotEmpty()) {
            SpUtils.putSearchKeyWord(mCurrentKey)
            mCurrentPage = 1
            getNetData(true)
            binding.llSearchHistoryContainer.visibility = View.GONE
            val data = mHistoryAdapter?.allData
            // The adapter's own list is edited in place, which is why notifyDataSetChanged is
            // called instead of setting new data.
            if (data?.contains(mCurrentKey) == true) {
                data.remove(mCurrentKey)
            }
            data?.add(0, mCurrentKey)
            mHistoryAdapter?.notifyDataSetChanged()
            putSearchHistory()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Saves the history one last time; this relies on initHistoryAdapter having run in
        // onCreate.
        putSearchHistory()
    }
}
