/*
 * Drives a two-person live practice room screen. The view inflates its binding when it is built,
 * initView wires the buttons, and setupWithRoom picks the join code, display name, avatar and user
 * type from the role. enterRoom then takes the live room held by the application object and calls
 * subscribe to follow its streams. The teacher finishes entry inside enterRoom, while a student
 * finishes entry through enterRoomInit, and only when the first active-users event holds exactly
 * one entry. A practice session runs from getDuiLianSuccess, which starts a one-second timer
 * counting used seconds, to stopDuilian, which stops the timer and shows the settlement dialog.
 * upPeopleList, avatarList, applyList, defaultType and isDuilianIng are rewritten both by click
 * handlers and by stream subscribers, and onDestroy reports the exit time, leaves the room and
 * releases the recorder.
 */
package com.calbenix.interview.crazypractice.room

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.viewmodels.ChatVM
import com.baijiayun.livecore.wrapper.LPPlayer
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.livecore.wrapper.impl.LPCameraView
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.calbenix.adapter.AvatarAdapter
import com.calbenix.fragment.ChatMsgFragment
import com.calbenix.interview.databinding.ViewTrainingRoomBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.PaperMainBean
import com.calbenix.view.MultiRTCVideoItemLayout
import com.calbenix.view.dialog.BaseTipDialog
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.HashMap
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lzy.okgo.OkGo
import com.calbenix.base.BaseSupportActivity
import com.calbenix.interview.R
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.view.loading.LoaderDialog
import android.app.AlertDialog
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.calbenix.model.RoomMessageEvent
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.loading.CustomShareDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus
import com.baijiayun.livebase.models.LPJoinCodeEnterRoomModel
import com.lzy.okgo.model.Response
import com.calbenix.application.InterviewApplication
import com.calbenix.img.ImgLoadUtil
import com.calbenix.model.HomeCorrectRecordBean
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.calbenix.adapter.AvatarInfoAdapter
import com.calbenix.model.RemoteStreamInfo
import java.text.ParseException
import java.util.concurrent.TimeUnit
import com.calbenix.delegate.StartTestDuiLianDelegate
import com.lzy.okgo.callback.StringCallback
import com.calbenix.model.ChatEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the video tiles of both roles, the chat, the paper panel and the controls. Most of its
 * state is public and mutable, so the hosting activity can read and set the role, the room model
 * and the callbacks directly.
 */
class TrainingRoomEnterView : FrameLayout {

    /**
     * Request code passed with the recharge activity launch from goRechargeBtn. Because the launch
     * goes through the hosting activity, the result comes back to that activity and not to this
     * view.
     */
    private val REQUEST_CODE = 1001
    private val OVERLAY_PERMISSION_REQ_CODE = 1002
    /**
     * Codes held in defaultType: 0 means the camera is attached and published together with the
     * microphone, and 1 means the microphone only. initVLianmaiVideoLocal also compares its
     * videoType argument with 0 directly.
     */
    private var VIDEO_VIDEO_TYPE = 0
    private val VIDEO_AUDIO_TYPE = 1
    //定义权限
    private val REQUEST_RECORD_AUDIO_PERMISSION = 200
    private val REQUEST_RECORD_VIDEO_PERMISSION = 201
    /**
     * 练习时长 秒
     */
    var mUsedTime = 1L
    /**
     * The reference is kept after cancel(), and getAddCountDownTimer relies on that to know that
     * an earlier session existed and reset mUsedTime.
     */
    private var mCountTimer: CountDownTimer? = null
    /**
     * Host callbacks for finishing, permission requests, hiding the keyboard, minimizing and
     * recharging. Every call made from this view uses a safe call, so with no interface set those
     * actions silently do nothing.
     */
    var trainingRoomViewInterface: TrainingRoomViewInterface? = null
        private set
    fun setTrainingRoomViewInterface(trainingRoomViewInterface: TrainingRoomViewInterface?) {
        this.trainingRoomViewInterface = trainingRoomViewInterface
    }
    //data
    lateinit var binding: com.calbenix.interview.databinding.ViewTrainingRoomBinding
    /**
     * Set in initView. shareView checks it for null, so sharing before initView falls into the
     * "please install WeChat" toast branch.
     */
    private var mUMShareApi: UMShareAPI? = null
    /**
     * Assigned at the start of subscribe. initVLianmaiVideoOther plays remote streams through it,
     * so that method must only run after subscribe has set it.
     */
    private lateinit var lpPlayer: LPPlayer
    /**
     * Created lazily by initUmengShare, which checks isInitialized so the listener is built only
     * once per view.
     */
    private lateinit var mUMShareListener: UMShareListener
    /**
     * Set by setupWithRoom. Its roomId is read with a non-null assertion by every server call
     * about the room, so those calls need setupWithRoom to have run first.
     */
    var mRoomModel: CrazyPracticeCxRoomListModel? = null

    /**
     * Pending raise-hand requests keyed by user id. A repeated request from the same user
     * overwrites its entry, so the size counts distinct applicants and drives the "申请上麦N" label.
     */
    private var applyList: HashMap<String, IUserModel> = hashMapOf()

    var bottomChargeDialog: BottomDialogChargeBase? = null
    /**
     * Created on the first showBottomStudentDialog call and reused afterwards. Its close button
     * only hides it, so the same instance is refreshed and shown again.
     */
    private var bottomDialog: BottomDialogBase? = null
    /**
     * Chat view model taken from the live room in enterRoom and enterRoomInit. Both sending and
     * the chat subscriptions dereference it with a non-null assertion.
     */
    private var chatVM: ChatVM? = null
    /**
     * Collects every subscription made in subscribe, and onDestroy disposes it. enterRoom always
     * replaces it with a new container, while enterRoomInit keeps any container that already
     * exists.
     */
    protected var compositeDisposable: CompositeDisposable? = null
    /**
     * Tracks elapsed seconds of the current session. It is raised to mUsedTime on each tick, set
     * to 0 when a first paper starts a session, and shown in the settlement dialog.
     */
    var consumedCoins = 0
    /**
     * Last settlement dialog built. showSettlement uses it to refuse a second dialog while one is
     * still on screen.
     */
    var dialogSettlement: Dialog? = null
    var dialogTipForDiamond: BaseTipDialog? = null
    /**
     * Paper last returned by the question request. Its id is sent to the room right after it is
     * stored.
     */
    var duilianPaper: PaperMainBean? = null
    var duilianStudentCount = 0
    /**
     * Maps bracketed emotion tokens to image URLs for the chat fragment. It is rebuilt in
     * subscribe from the chat view model's expression list.
     */
    private var expressions: HashMap<String, String>? = null
    /**
     * True from changeRoomStatus(1) until stopDuilian, onDestroy or a student leaving clears it.
     * Each of those clears it before sending the quit-paper request, so the request goes out once
     * per session.
     */
    var isDuilianIng = false
    /**
     * Set by setupWithRoom. initView, the network status updates and most visibility choices read
     * it.
     */
    var mIsTeacher = false
    /**
     * Taken from the application object in enterRoom. The exit, kick-out and destroy paths set it
     * back to null after quitRoom.
     */
    var mLiveRoom: LiveRoom? = null
    var mRecorder: LPRecorder? = null
    /**
     * Filled when the online-user list contains the current user's id, and null before that list
     * arrives. The on-mic checks compare against its user id.
     */
    var mySelf: IUserModel? = null
    var myTeacher: IUserModel? = null
    /**
     * Tile playing a remote non-teacher stream. initVLianmaiVideoOther creates it on the first
     * audio or video stream and clears it when both stop.
     */
    private var otherVideoView: LPVideoView? = null
    private var progressBar: ProgressBar? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Passed to every addVideo call, so tapping a tile can open the device switch dialog. It is
     * assigned in initView, so tiles added before initView receive null.
     */
    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null
    /**
     * Local camera preview, created once by initVLianmaiVideoLocal. Later calls only point the
     * recorder's preview back at it, and onResume does the same.
     */
    var selfVideoView: LPCameraView? = null
    private var smallAvatar: AvatarAdapter? = null
    /**
     * Last remote media seen for each role in initVLianmaiVideoOther. The video toggle replays
     * these when the camera is switched back on.
     */
    private var studentMedia: IMediaModel? = null
    private var teacherMedia: IMediaModel? = null
    private var teacherVideoView: LPVideoView? = null
    /**
     * Balance and diamond info from DUILIAN_GET_USER_INFO. The timer sets it to null before each
     * refresh, and the settlement, the low-balance tip and the diamond check all read it.
     */
    var userInfoDiamod: DuiLianUserInfo? = null
    //上麦用户集合
    var upPeopleList: ArrayList<IUserModel> = ArrayList()
    /**
     * Number of questions requested as randomNum. Only the count buttons set it, to a value from 1
     * to 4.
     */
    private var paperNumber = 1
    /**
     * The "don't remind" button turns this off for the rest of this view's life.
     * changeRoomStatus(1) then stops showing the low-balance tip.
     */
    var isNolongerTip = true
    /**
     * Chat list that initView adds into content_view_f. subscribe fills it with history and
     * incoming messages.
     */
    var mAllChatFragment: ChatMsgFragment = ChatMsgFragment()
    /**
     * Every online user, for the avatar strip and the student dialog. The adapter holds this same
     * list instance, so clearing it, adding to it and calling notifyDataSetChanged refreshes the
     * strip.
     */
    private var avatarList: ArrayList<IUserModel> = ArrayList()
    /**
     * Starts at 1, audio only. The video toggle, the media-publish stream and the active-users
     * stream rewrite it, and openLocalAudio attaches the camera only when it is 0.
     */
    private var defaultType = 1
    /**
     * Local entry time in "yyyy-MM-dd HH:mm:ss" form. It is empty until entry, and while it is
     * empty the chat-history filter does nothing. recordTimeOutRoom measures the time in the room
     * from it.
     */
    private var enterRoomTime: String = ""
    /**
     * Makes the active-users stream run the student's room-full check only on its first event
     * after initView.
     */
    private var isFirstEnterRoom = true
    /**
     * Join code, display name, user type and avatar chosen by setupWithRoom from the role and the
     * stored profile.
     */
    var code: String = ""
    var name: String = ""
    var type: LPConstants.LPUserType = LPConstants.LPUserType.Student
    var avator: String = ""

    /**
     * Inflates the layout straight away, so binding is usable by any method called on the view
     * afterwards.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        initViewCreate(context)
    }

    private fun initViewCreate(context: Context) {
        // Passing this with attachToParent true makes the inflated layout a child of this
        // FrameLayout.
        binding= ViewTrainingRoomBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     *  用户在线人数
     */
    private var onlineCount = 0

    var duilianApplyDialog: BaseTipDialog? = null



    /**
     * Wires every control once. The role-dependent visibilities read mIsTeacher at call time, so
     * they follow the role only if setupWithRoom already set it.
     */
    fun initView() {
        if(context is TrainingRoomActivity){
            // The loading dialog shown here is closed by LoaderDialog.stopAllLoading in enterRoom.
            LoaderDialog.showLoading(context as TrainingRoomActivity)
        }
        mUMShareApi = UMShareAPI.get(context)
        // Reset so that the next first active-users event runs the student's room-full check
        // again.
        isFirstEnterRoom = true

        binding.userInfoNameView.setOnClickListener {
            // Copies the text of identityIdName, which enterRoom and enterRoomInit fill with the
            // room id.
            roomIdCopy(binding.identityIdName.text.toString())
        }

        binding.imgRoomExit.setOnClickListener {
            showExitRoom()
        }
        binding.roomDescribe.setOnClickListener {
            showRoomDescribe()
        }
        binding.imgRoomShare.setOnClickListener {
            shareView()
        }
        //小人像
        initSmallHeadRecycle()

        // Accepting a speak invite first publishes local audio, and video when defaultType is 0.
        // It then asks to become an active user and hides the invite banner.
        binding.lianmaiAcceptAudio.setOnClickListener {
            openLocalAudio()
            // openLocalAudio reassigns mRecorder from the room, but this line needs mLiveRoom
            // already set by enterRoom.
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mySelf)
            binding.receivePhoneCalls.visibility = View.GONE
        }
        binding.actionKickOut.setOnClickListener {
            // Confirmation dialog for removing the student. What happens on confirm is in
            // KickOutBtnListener, which receives this view and the dialog.
            val kickOutDialog = BaseTipDialog(context, 2)
            kickOutDialog.setCancelable(true)
            kickOutDialog.show()
            kickOutDialog.setTitle("提示")
            kickOutDialog.setGoTxt("确定")
            kickOutDialog.setCancelTxt("取消")
            val content = "要将学员踢出房间吗？"
            kickOutDialog.setCon(content)
            kickOutDialog.setCancelTxtColor(resources.getColor(R.color.TextPlus))
            kickOutDialog.setGoTxtColor(resources.getColor(R.color.White))
            kickOutDialog.setOnBtnClickListener(KickOutBtnListener(this,kickOutDialog))
        }

        // The chat fragment is attached only when the host is a TrainingRoomActivity. In any other
        // host, mAllChatFragment is never added to the screen.
        if(context is TrainingRoomActivity) {
            (context as TrainingRoomActivity).supportFragmentManager
                .beginTransaction()
                .add(R.id.content_view_f, mAllChatFragment)
                .commit()
        }
        binding.actionChatSmall.setOnClickListener {
            // 稍后聚焦输入框并弹出软键盘
            binding.etChatInput.postDelayed(
                {
                    binding.etChatInput.requestFocus()
                    binding.bottomActionChatView.visibility = View.VISIBLE
                    binding.actionView.visibility = View.GONE
                    val imm =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(
                        binding.etChatInput,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                },
                50
            )
        }
        binding.tvSendMsg.setOnClickListener {
            // Blank input is ignored. The text is sent first, and it is cleared 500 ms later
            // together with the scroll to the newest message.
            if (binding.etChatInput.text.toString().isNotEmpty()) {
                chatVM!!.sendMessage(binding.etChatInput.text.toString())
                binding.etChatInput.requestFocus()
                // Hiding the keyboard also fires the layout listener, which swaps the chat input
                // bar back to the action bar.
                trainingRoomViewInterface?.hideInput(context as BaseSupportActivity)
                binding.etChatInput.postDelayed({
                    mAllChatFragment.scrollToBottom()
                    binding.etChatInput.setText("")
                }, 500)
            }
        }
        // The start-practice button is shown only for the teacher, judged from the role at the
        // time of the initView call.
        if (mIsTeacher) {
            binding.actionDuilian.visibility = View.VISIBLE
        } else {
            binding.actionDuilian.visibility = View.GONE
        }

        binding.actionDuilian.setOnClickListener {
            // Starting practice first fetches the current user's balance info.
            // DuilianUserInfoCallback, which receives this view, handles what follows.
            OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO)
                .tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId())
                .execute(DuilianUserInfoCallback(this))
        }
        //答题箭头
        binding.linPaper.setOnClickListener {
            //已经显示的话就隐藏 没有显示的话就显示
            if (binding.datiFrameParent.visibility == View.GONE) {
                binding.datiFrameParent.visibility = View.VISIBLE
            }else{
                binding.datiFrameParent.visibility = View.GONE
            }
        }
        binding.actionDiamondRecharge.setOnClickListener {
            // Asks the same user-info endpoint for a plain string response, which
            // DiamondRechargeCallback handles with this view.
            OkGo.get<String>(Address.DUILIAN_GET_USER_INFO)
                .tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId())
                .execute(DiamondRechargeCallback(this))
        }
        binding.actionQuitDuilian.setOnClickListener {
            // Ending practice asks for confirmation in a dialog that can't be cancelled by touch
            // or back. QuitDuilianBtnListener handles the buttons with this view.
            val faceToFaceTip =
                BaseTipDialog(context, 3)
            faceToFaceTip.setCancelable(false)
            faceToFaceTip.show()
            faceToFaceTip.setTitle("提示")
            faceToFaceTip.setGoTxt("确定")
            faceToFaceTip.setCancelTxt("取消")
            val content = "结束对练后将完成本次结算并退出对练， 确定结束吗？"
            faceToFaceTip.setCon(content)
            faceToFaceTip.setOnBtnClickListener(QuitDuilianBtnListener(faceToFaceTip,this))
        }
        //RTC视频 音频的关闭
        binding.actionVideoStatus.setOnClickListener {
            // Flips defaultType between the two codes. Starting from 1, the first tap gives 0 and
            // takes the video branch, and the next tap gives 1 and the audio branch.
            defaultType = if(defaultType==VIDEO_VIDEO_TYPE){
                VIDEO_AUDIO_TYPE
            }else{
                VIDEO_VIDEO_TYPE
            }
            // Video branch: shows this role's video tile and attaches and publishes the camera
            // through initVLianmaiVideoLocal. It then replays studentMedia for a student or
            // teacherMedia for a teacher, if one is stored.
            if (defaultType == VIDEO_VIDEO_TYPE) {
                defaultType = VIDEO_VIDEO_TYPE
                if (mIsTeacher) {
                    binding.teacherAudioInfoView.visibility = View.GONE
                    binding.videoViewTeacher.visibility = View.VISIBLE
                }else{
                    binding.studentAudioInfoView.visibility = View.GONE
                    binding.videoViewStudent.visibility = View.VISIBLE
                }
                   initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)
                if (studentMedia != null) {
                   if(!mIsTeacher){
                       binding.studentAudioInfoView.visibility = View.GONE
                       binding.videoViewStudent.visibility = View.VISIBLE
                       initVLianmaiVideoOther(studentMedia!!, VIDEO_VIDEO_TYPE)
                   }
                }
                if (teacherMedia != null) {
                    if(mIsTeacher){
                        binding.studentAudioInfoView.visibility = View.GONE
                        binding.videoViewStudent.visibility = View.VISIBLE
                        initVLianmaiVideoOther(teacherMedia!!, VIDEO_VIDEO_TYPE)
                    }
                }
            } else {
                // Audio branch: detaches the camera if it is attached and publishes again. The own
                // tile is then replaced by its audio info view.
                defaultType = VIDEO_AUDIO_TYPE
                if (mRecorder!!.isVideoAttached) {
                    mRecorder!!.detachVideo()
                }
                mRecorder!!.publish()
                if (mIsTeacher) {
                    binding.teacherAudioInfoView.visibility = View.VISIBLE
                    binding.videoViewTeacher.visibility = View.GONE
                }else{
                    binding.studentAudioInfoView.visibility = View.VISIBLE
                    binding.videoViewStudent.visibility = View.GONE
                }
            }
        }
        // Flips the microphone attachment and publishes again. The mic icon changes through the
        // observableOfMicOn subscription, not here.
        binding.actionAudioStatus.setOnClickListener {
            if(mRecorder!=null){
                if(mRecorder!!.isAudioAttached){
                    mRecorder?.detachAudio()
                }else{
                    mRecorder?.attachAudio()
                }
            }
            mRecorder?.publish()
        }
        //点击自己头像触发
        self = object : MultiRTCVideoItemLayout.SelfActionInterface {
            override fun selfAction() {
                var isUp = false
                // The scan runs over the whole list without stopping early. It only sets isUp when
                // a user id matches mySelf.
                if(upPeopleList.size >0){
                    for (i in upPeopleList) {
                        if (i.userId == mySelf?.userId) {
                            isUp = true
                        }
                    }
                }
                if(isUp||mIsTeacher){
                    val deviceDialog =
                        BaseTipDialog(context, 2)
                    deviceDialog.setCancelable(false)
                    deviceDialog.show()
                    deviceDialog.setTitle("提示")
                    deviceDialog.setGoTxt("切换摄像头")
                    deviceDialog.setCancelTxt("切换麦克风")
                    deviceDialog.setCon("")
                    deviceDialog.setOnBtnClickListener(SwitchDeviceBtnListener(deviceDialog,this@TrainingRoomEnterView))
                }
            }
        }
        //监听键盘触发
        setupKeyboardListener(binding.root) { isKeyboardShowing ->
            if (isKeyboardShowing) {
                Log.d("Keyboard", "键盘显示")
                binding.bottomActionChatView.visibility = View.VISIBLE
                binding.actionView.visibility = View.GONE
            } else {
                Log.d("Keyboard", "键盘隐藏")
                binding.bottomActionChatView.visibility = View.GONE
                binding.actionView.visibility = View.VISIBLE
            }
        }
        // Opens the question-count picker in place of the count label.
        binding.setPaperItemView.setOnClickListener {
            binding.choosePaperCountView.visibility = View.VISIBLE
            binding.setPaperItemView.visibility = View.GONE
        }
        // Each count button stores its number from 1 to 4 and shows it as "N题". For example,
        // count3 shows "3题", and the next question request asks for 3.
        binding.count1.setOnClickListener {
            paperNumber = 1
            binding.createPaperCount.text = "${paperNumber.toString()}题"
            binding.choosePaperCountView.visibility = View.GONE
            binding.setPaperItemView.visibility = View.VISIBLE
        }
        binding.count2.setOnClickListener {
            paperNumber = 2
            binding.createPaperCount.text = "${paperNumber.toString()}题"
            binding.choosePaperCountView.visibility = View.GONE
            binding.setPaperItemView.visibility = View.VISIBLE
        }
        binding.count3.setOnClickListener {
            paperNumber = 3
            binding.createPaperCount.text = "${paperNumber.toString()}题"
            binding.choosePaperCountView.visibility = View.GONE
            binding.setPaperItemView.visibility = View.VISIBLE
        }
        binding.count4.setOnClickListener {
            paperNumber = 4
            binding.createPaperCount.text = "${paperNumber.toString()}题"
            binding.choosePaperCountView.visibility = View.GONE
            binding.setPaperItemView.visibility = View.VISIBLE
        }
        // Fetches a new paper with the current count and shows it without restarting the timer.
        binding.nextPaperBtn.setOnClickListener {
            setNextQuestion()
        }
        // The paper-setting row exists only for the teacher.
        if (mIsTeacher) {
            binding.setPaperView.visibility = View.VISIBLE
        } else {
            binding.setPaperView.visibility = View.GONE
        }
        binding.notRemindingTxt.setOnClickListener {
            // Turning the tip off lasts for the life of this view instance, because nothing sets
            // isNolongerTip back to true.
            isNolongerTip = false
            binding.lackClassHourTip.visibility = View.GONE
        }
        binding.goRechargeBtn.setOnClickListener {
            // Opens the recharge screen through the host activity. The result therefore goes to
            // that activity's onActivityResult.
            val intent = Intent(context, TrainingRoomRechargeActivity::class.java)
            (context as BaseSupportActivity).startActivityForResult(intent, REQUEST_CODE)
        }
    }


    /**
     * 微信分享
     */
    fun shareView() {
        // Only the WeChat entry shares anything. The moments and QQ entries only show a "not
        // supported" toast.
        val customShareDialog = CustomShareDialog(context)
        customShareDialog.setOnShareClickListener(object : CustomShareDialog.OnShareClickListener {
            override fun onWeChatClick() {
                // Sharing needs the share API set by initView and WeChat reported as installed.
                // Otherwise the "please install WeChat" toast is shown.
                if (mUMShareApi != null && mUMShareApi!!.isInstall(
                        context as BaseSupportActivity,
                        SHARE_MEDIA.WEIXIN
                    )
                ) {
                    initUmengShare();
                    // The shared web link is the current text of identityIdName, which enterRoom
                    // fills with the room id.
                    val msgurl = binding.identityIdName.text.toString();
                    val web = UMWeb(msgurl);
                    web.title = "松弛面试对练房";
                    web.setThumb(UMImage(context, R.mipmap.logo)) //缩略图
                    web.description = ""
                    ShareAction(context as BaseSupportActivity).withMedia(web)
                        .withSubject(name).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(mUMShareListener).share();
                } else {
                    CommonUtils.showToast("请安装微信");
                }

            }

            override fun onWeChatCircleClick() {
                CommonUtils.showToast("暂不支持");
            }

            override fun onQQClick() {
                CommonUtils.showToast("暂不支持");
            }

        })
        customShareDialog.show()

    }


    /**
     * 根据当前选项设置进房间信息
     */
    fun setupWithRoom(roomModel: CrazyPracticeCxRoomListModel, isTeacher: Boolean) {
        this.mIsTeacher = isTeacher;
        this.mRoomModel = roomModel;
        //先判断身份问题
        if (roomModel != null) {
            code = "";
            name = "";
            type = LPConstants.LPUserType.Student;
            avator = "https://static.example/upload/images/2024/03/15/1599102513913144546818.png"
            if (SpUtils.getUserHead().length > 0) {
                avator = SpUtils.getUserHead();
            } else {
                // Calling toString on a null avatar or a null model gives the text "null" rather
                // than an empty value.
                avator = mRoomModel?.userAvatar.toString();
            }
            // The teacher joins with teacherCode and the Teacher type, and a student joins with
            // studentCode and the Student type.
            if (mIsTeacher) {
                code = mRoomModel?.teacherCode.toString();
                if (SpUtils.getNickName().length > 0) {
                    name = SpUtils.getNickName();
                } else {
                    name = "我是老师";
                }
                type = LPConstants.LPUserType.Teacher;
            } else {
                code = mRoomModel?.studentCode.toString();
                if (SpUtils.getNickName().length > 0) {
                    name = SpUtils.getNickName();
                } else {
                    name = "我是学生";
                }
                type = LPConstants.LPUserType.Student;
            }
            // Ends by asking the host to start the audio permission request.
            trainingRoomViewInterface?.startAudioPermission();

        } else {
            ToastUtils.showToast("房间信息获取失败")
            trainingRoomViewInterface?.finish();
        }
    }


    /**
     * 复制房间id
     */
    private fun roomIdCopy(roomId: String) {
        // Any exception while writing to the clipboard is caught and reported with a "copy failed"
        // toast.
        try {
            val clipboardManager: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.text = roomId
            ToastUtils.showToast("房间id已复制到剪切板中！");
        } catch (e: java.lang.Exception) {
            ToastUtils.showToast("复制失败，请稍后尝试");
        }
    }


    /**
     * 离开房间
     */
    private fun showExitRoom() {
        if (context is TrainingRoomActivity) {

            var alertDialog: AlertDialog? = null
            val builder = AlertDialog.Builder(context as TrainingRoomActivity)

            val view: View =
                LayoutInflater.from(context).inflate(R.layout.custom_dialog_exit_room, null)
            builder.setView(view)

            val confirmButton: TextView = view.findViewById(R.id.tv_btn_go) as TextView
            val cancelButton: TextView = view.findViewById(R.id.tv_btn_cancel) as TextView
            val tipText: TextView = view.findViewById(R.id.quit_tip_view) as TextView

            cancelButton.visibility = View.VISIBLE;
            alertDialog = builder.create()
            val window = alertDialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
            cancelButton.visibility = View.VISIBLE;
            cancelButton.setOnClickListener {
                // The host receives the dialog so it can close it while minimizing.
                trainingRoomViewInterface?.minimizeWindow(alertDialog)
            }
            confirmButton.setOnClickListener {
                alertDialog?.dismiss();
                try {
                    // Status 2 is sent to the server only when the user is the teacher. A
                    // student's call changes nothing locally, because only status 1 touches the
                    // view.
                    changeRoomStatus(2);
                    if (mLiveRoom != null) {
                        if (mLiveRoom?.onlineUserVM != null) {
                            mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf);
                        }
                    }
                    if (mRecorder != null) {
                        if (mRecorder!!.isVideoAttached) {
                            mRecorder?.detachVideo();
                        }
                        if (mRecorder!!.isAudioAttached) {
                            mRecorder?.detachAudio();
                            Log.d("LLLLLLLL", "detachAudio_862");
                        }
                        // Publishing is stopped after the camera and microphone are detached.
                        // Exceptions anywhere in this sequence are printed and the rest of it is
                        // skipped.
                        mRecorder!!.stopPublishing();
                        if (!mIsTeacher) {
                            mLiveRoom?.quitRoom();
                            mLiveRoom = null;
                            trainingRoomViewInterface?.finish();
                        } else { //老师点击了离开按钮
                            if (mLiveRoom != null) {
                                if (mLiveRoom?.onlineUserVM != null) {
                                    mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf);
                                }
                            }
                            mLiveRoom?.quitRoom();
                            mLiveRoom = null;
                            trainingRoomViewInterface?.finish();
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 被强制离开房间
     */
    private fun showKickOutRoom() {
        // A sticky EventBus event is kept after posting, so a subscriber registered later still
        // receives this message.
        EventBus.getDefault().postSticky(RoomMessageEvent("你被老师踢出了房间"));
        try {
            changeRoomStatus(2);
            if (mLiveRoom != null) {
                if (mLiveRoom?.onlineUserVM != null) {
                    mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf);
                }
            }
            if (mRecorder != null) {
                if (mRecorder!!.isVideoAttached) {
                    mRecorder?.detachVideo();
                }
                if (mRecorder!!.isAudioAttached) {
                    mRecorder?.detachAudio();
                    Log.d("LLLLLLLL", "detachAudio_901");
                }
                mRecorder!!.stopPublishing();
                mLiveRoom?.quitRoom();
                mLiveRoom = null;
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
        var alertDialog: AlertDialog? = null
        val builder = AlertDialog.Builder(context)

        val view: View =
            LayoutInflater.from(context).inflate(R.layout.custom_dialog_exit_room, null)
        builder.setView(view)

        val confirmButton: TextView = view.findViewById(R.id.tv_btn_go) as TextView
        val cancelButton: TextView = view.findViewById(R.id.tv_btn_cancel) as TextView
        val tipText: TextView = view.findViewById(R.id.quit_tip_view) as TextView

        tipText.text = "你被老师踢出了房间"
        // With the cancel button hidden and outside touches disabled, the confirm button is the
        // only control offered.
        cancelButton.visibility = View.GONE;
        alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false);
        val window = alertDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        confirmButton.setOnClickListener {
            alertDialog?.dismiss()
            trainingRoomViewInterface?.finish();
        }
    }


    /**
     * 结算页面
     */
    private fun showSettlement() {
        // Only one settlement dialog is shown at a time. dismiss() keeps dialogSettlement non-null
        // but not showing, so a later call builds a fresh dialog.
        if (dialogSettlement != null) {
            if (dialogSettlement!!.isShowing) {
                return;
            }
        }

        val builder = AlertDialog.Builder(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.custom_dialog_settlement, null)
        builder.setView(view)

        val tipTextView: TextView = view.findViewById(R.id.settlement_tip_text) as TextView;
        val confirmButton: TextView = view.findViewById(R.id.tv_btn_go) as TextView
        val leftTextView: TextView = view.findViewById(R.id.settlement_left_text) as TextView
        // Builds "本次使用N学分" and colours only N. For example, with 125 the text is "本次使用125学分": the
        // four-character prefix puts the span start at 4, and the three digits put the end at 7.
        val tipInfo = "本次使用" + consumedCoins + "学分";
        val end = consumedCoins.toString().length
        val spannableString = SpannableString("" + tipInfo)
        // 高亮显示消耗的数量
        spannableString.setSpan(
            ForegroundColorSpan(CommonUtils.getColor(R.color.ORANGE)),
            4,
            4 + end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tipTextView.text = spannableString;
        // The remaining balance is userBalance minus consumedCoins, for example 300 − 125 = 175.
        // It needs userInfoDiamod to be loaded, because the field is asserted non-null here.
        leftTextView.text = "账户剩余：" + (userInfoDiamod!!.userBalance - consumedCoins) + "学时"

        dialogSettlement = builder.create()
        val window = dialogSettlement!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogSettlement!!.show()
        confirmButton.setOnClickListener {
            // dismiss keeps the reference, so the isShowing check lets the next call build a new
            // dialog.
            dialogSettlement?.dismiss()
        }
    }


    /**
     * 房间描述弹框
     */
    private fun showRoomDescribe() {
        if (context is TrainingRoomActivity) {
            var alertDialog: AlertDialog? = null
            val builder = AlertDialog.Builder(context as TrainingRoomActivity)

            val view: View = LayoutInflater.from(context as TrainingRoomActivity)
                .inflate(R.layout.custom_dialog_descrip_room, null)
            builder.setView(view)

            val confirmButton: TextView = view.findViewById(R.id.tv_btn_cancel) as TextView
            alertDialog = builder.create()
            val window = alertDialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
            confirmButton.setOnClickListener {
                alertDialog?.hide()
            }
        }
    }


    /**
     * Compares the visible window frame with the root height on every global layout pass. For
     * example, with a 2000 px root and a visible bottom of 1200, the 800 px gap is over 300 (15%),
     * so the keyboard counts as showing, while a 50 px gap counts as hidden.
     */
    fun setupKeyboardListener(rootView: View, callback: (Boolean) -> Unit) {
        // The listener is never removed, so the callback repeats on every layout pass, whether or
        // not the state changed.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            val isVisible = keypadHeight > screenHeight * 0.15
            // 回调软键盘状态
            callback(isVisible)
        }
    }

    /**
     * Uses the live room already held by the application object, fills the header, and sets up the
     * chat view model and recorder before subscribe. Only the teacher starts the class and
     * publishes here, while a student waits for the active-users stream.
     */
    fun enterRoom() {
        progressDialog = null
        val enterModel = LPJoinCodeEnterRoomModel(code, name, avator, type)
        if (context is TrainingRoomActivity) {
            // Closes the loading dialog that initView opened.
            LoaderDialog.stopAllLoading()
        }
        mLiveRoom = (context.applicationContext as InterviewApplication).mLiveRoom
        binding.identityHeadName.text = mLiveRoom?.roomInfo?.title
        binding.identityIdName.text = mRoomModel?.roomId
        // A new container is created on each call, and subscribe adds every subscription to it.
        compositeDisposable = CompositeDisposable()
        chatVM = mLiveRoom?.getChatVM()
        mRecorder = if (mLiveRoom != null) {
            mLiveRoom?.recorder
        } else {
            null
        }
        // subscribe dereferences mLiveRoom, mRecorder and chatVM with non-null assertions. If one
        // is missing, the exception is caught inside subscribe and the remaining subscriptions are
        // skipped.
        subscribe()

        if (mIsTeacher) {
            // The teacher's entry time is stored so that the chat-history filter and
            // recordTimeOutRoom have a start point.
            enterRoomTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()).toString()
            progressDialog?.dismiss()
            // Starts the class and adds the teacher as an active user, then publishes local audio,
            // and camera too when defaultType is 0.
            mLiveRoom?.requestClassStart()
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser)
            openLocalAudio()

            mAllChatFragment.setChatVM(chatVM)
            getUserInfo()
            // Status 0 marks the room as entered, and only the teacher's call reaches the server.
            changeRoomStatus(0)
        }
    }


    /**
     * Completes entry once the room is known to have space. It records and reports the entry time,
     * joins the mic, fills the header and chat, refreshes the balance and sends status 0.
     */
    private fun enterRoomInit() {
        enterRoomTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()).toString()
        // recordTimeEnterRoom sends enterRoomTime, so the time has to be set on the line above
        // first.
        recordTimeEnterRoom()
        progressDialog?.dismiss()
        if (mIsTeacher) {
            mRecorder = mLiveRoom?.recorder
            mLiveRoom?.requestClassStart()
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser)
            openLocalAudio()
        } else {
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser)
            openLocalAudio()
            // A student shows themselves as the student in the header right after joining the mic.
            studentisON(mLiveRoom!!.currentUser.avatar, mLiveRoom!!.currentUser.name)
        }
        // The header avatar starts as the current user's. The active-user streams later replace it
        // with the teacher's avatar.
        ImgLoadUtil.loadImage(context, mLiveRoom!!.currentUser.avatar, binding.identityHeadImage, R.mipmap.user_head)
        // The room title replaces the live room's title only when it is not empty
        if (mRoomModel?.title?.isNotEmpty() == true) {
            binding.identityHeadName.text = mRoomModel?.title
        }
        binding.identityIdName.text = mRoomModel?.roomId
        // Keeps the container created by enterRoom, so the subscriptions already in it stay
        // registered.
        compositeDisposable = compositeDisposable ?: CompositeDisposable()
        chatVM = mLiveRoom!!.getChatVM()
        mAllChatFragment.setChatVM(chatVM)
        getUserInfo()
        changeRoomStatus(0)
    }


    // Shows the student's head and name; only the teacher may kick the student out
    private fun studentisON(avatorUrl: String, name: String) {
        ImgLoadUtil.loadImage(context, avatorUrl, binding.studentHeadImage, R.mipmap.user_head)
        binding.studentHeadImage.visibility = View.VISIBLE
        binding.studentHeadName.text = name
        if (mIsTeacher) {
            binding.actionKickOut.visibility = View.VISIBLE
        } else {
            binding.actionKickOut.visibility = View.GONE
        }
    }


    /**
     * Clears the student header and hides the kick-out button when no student is on the mic.
     */
    private fun studentOut() {
        ImgLoadUtil.loadImage(context, "", binding.studentHeadImage, R.mipmap.user_head)
        binding.studentHeadImage.visibility = View.GONE
        binding.studentHeadName.text = ""
        binding.actionKickOut.visibility = View.GONE
    }


    /**
     * Asks DUILIAN_SET_QUESTION for a random paper with paperNumber questions. On success it sends
     * that paper's id to the room through DUILIAN_SEND_PAPER. This method does not call
     * getDuiLianSuccess itself.
     */
    internal fun setQuestion() {
        OkGo.get<Model<HomeCorrectRecordBean>>(Address.DUILIAN_SET_QUESTION)
                .tag(this)
                .params("userId", SpUtils.getUserId())
                .params("pointId", 18747)
                .params("randomNum", paperNumber)
                .params("paperCategroy", 311)
                .params("paperName", "松弛面试对练")
                .execute(object : LoaderNetCallBacks<Model<HomeCorrectRecordBean>>(this@TrainingRoomEnterView, true) {
                    override fun onResult(result: Model<HomeCorrectRecordBean>) {
                        val homeCorrectRecordBean = result.entity
                        if (result.success && homeCorrectRecordBean != null) {
                            // The new paper is stored before the nested request reads its id.
                            duilianPaper = homeCorrectRecordBean.examV2PaperMain
                            OkGo.get<Model<String>>(Address.DUILIAN_SEND_PAPER)
                                    .tag(this)
                                    .params("roomId", mRoomModel!!.roomId)
                                    .params("paperId", duilianPaper!!.id)
                                    .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                                        override fun onResult(result: Model<String>) {
                                            if (!result.success) {
                                                ToastUtils.showToast(result.message)
                                            }
                                        }

                                        override fun onError(response: Response<Model<String>>) {
                                            CommonUtils.showErrorTip("网络错误")
                                        }
                                    })
                        } else {
                            ToastUtils.showToast(result.message)
                        }

                    }

                    override fun onError(response: Response<Model<HomeCorrectRecordBean>>) {
                        CommonUtils.showErrorTip("网络错误")
                    }
                })
    }


    /**
     * Same paper request as setQuestion, but the new paper is shown at once with isNext set to
     * true. The room is then told through DUILIAN_NEXT_PAPER.
     */
    private fun setNextQuestion() {
        OkGo.get<Model<HomeCorrectRecordBean>>(Address.DUILIAN_SET_QUESTION)
                .tag(this)
                .params("userId", SpUtils.getUserId())
                .params("pointId", 18747)
                .params("randomNum", paperNumber)
                .params("paperCategroy", 311)
                .params("paperName", "松弛面试对练")
                .execute(object : LoaderNetCallBacks<Model<HomeCorrectRecordBean>>(this@TrainingRoomEnterView, true) {
                    override fun onResult(result: Model<HomeCorrectRecordBean>) {
                        val homeCorrectRecordBean = result.entity
                        if (result.success && homeCorrectRecordBean != null) {
                            duilianPaper = homeCorrectRecordBean.examV2PaperMain
                            // isNext set to true keeps the running timer and consumedCoins, so the
                            // next paper continues the same billed session.
                            getDuiLianSuccess(duilianPaper!!, true)
                            OkGo.get<Model<String>>(Address.DUILIAN_NEXT_PAPER)
                                    .tag(this)
                                    .params("roomId", mRoomModel!!.roomId)
                                    .params("paperId", duilianPaper!!.id)
                                    .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                                        override fun onResult(result: Model<String>) {
                                            if (!result.success) {
                                                ToastUtils.showToast(result.message)
                                            }
                                        }

                                        override fun onError(response: Response<Model<String>>) {
                                            CommonUtils.showErrorTip("网络错误")
                                        }
                                    })
                        } else {
                            ToastUtils.showToast(result.message)
                        }

                    }

                    override fun onError(response: Response<Model<HomeCorrectRecordBean>>) {
                        CommonUtils.showErrorTip("网络错误")
                    }
                })
    }


    /**
     * Status codes used by this view: 0 on entry and when practice stops, 1 when a session starts,
     * and 2 on leave, kick-out and destroy. Only the teacher reports a status to the server, and
     * only status 1 changes the view.
     */
    internal fun changeRoomStatus(ststus: Int) {
        if (ststus == 1) {
            binding.actionKickOut.visibility = View.GONE
            isDuilianIng = true
            // The low-balance tip appears only when the whole-number balance is from 1 to 4 and
            // the tip has not been turned off. For example, a balance of 4 shows it, while 5 or 0
            // does not.
            if (userInfoDiamod != null && userInfoDiamod!!.userBalance.toInt() <= 4 && userInfoDiamod!!.userBalance.toInt() > 0 && isNolongerTip) {
                binding.lackClassHourTip.visibility = View.VISIBLE
            }
        }
        if (mIsTeacher) {
            OkGo.get<Model<String>>(Address.DUILIAN_CHANGE_ROOM_STATUS)
                    .tag(this)
                    .params("roomId", mRoomModel!!.roomId)
                    .params("status", ststus)
                    .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                        override fun onResult(result: Model<String>) {
                            // The server's answer is read but not acted on. Only a network error
                            // shows a tip.
                            val flag = result.success
                        }

                        override fun onError(response: Response<Model<String>>) {
                            CommonUtils.showErrorTip("网络错误")
                        }
                    })
        }

    }


    /**
     * Reports the entry time with the current user's id, user type and room id.
     */
    private fun recordTimeEnterRoom() {
        // 1 for the teacher, 2 for a student
        var userType = 2
        if (mIsTeacher) {
            userType = 1
        }
        OkGo.post<Model<String>>(Address.DUILIAN_PLAYBACK)
                .tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId())
                .params("userType", userType)
                .params("roomId", mRoomModel!!.roomId)
                .params("joinRoomTime", enterRoomTime)
                .params("clientType", 3)
                .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                    override fun onResult(result: Model<String>) {
                        val flag = result.success
                    }
                })
    }


    /**
     * Reports the exit time and the whole seconds since enterRoomTime. Both strings use the same
     * pattern, so parsing accepts what formatting produced.
     */
    @Throws(ParseException::class)
    private fun recordTimeOutRoom() {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) //设置日期格式
        val exitRoomTime = df.format(Date()).toString() // new Date()为获取当前系统时间
        val userType = if (mIsTeacher) 1 else 2
        // With no recorded entry, the entry time is set equal to the exit time, so playLength is
        // sent as 0.
        if (enterRoomTime.isEmpty()) {
            enterRoomTime = exitRoomTime
        }
        val start = df.parse(enterRoomTime)
        val end = df.parse(exitRoomTime)
        var cha = end.time - start.time  //得到一个毫秒值
        cha = TimeUnit.MILLISECONDS.toSeconds(cha) //得到秒
        // The whole elapsed time in seconds is sent as playLength. For example, 125 seconds
        // elapsed gives 125.
        val sec = cha //秒
        OkGo.post<Model<String>>(Address.DUILIAN_PLAYBACK)
                .tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId())
                .params("userType", userType)
                .params("roomId", mRoomModel!!.roomId)
                .params("exitRoomTime", exitRoomTime)
                .params("clientType", 3)
                .params("playLength", sec)
                .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {

                    override fun onResult(result: Model<String>) {
                        val state = result.success
                    }
                })
    }


    /**
     * 自己在上麦列表中时，重新设置预览并推流
     */
    fun onResume() {
        // Nothing happens unless the host calls this. Publishing restarts only when the current
        // user is in upPeopleList and a local preview already exists.
        var state = false
        if (upPeopleList.size > 0) {
            for (i in upPeopleList) {
                if (i.userId == mySelf?.userId) {
                    state = true
                }
            }
        }
        if (state && selfVideoView != null) {
            mRecorder?.setPreview(selfVideoView)
            mRecorder?.publish()
        }
    }


    @Throws(ParseException::class)
    fun onDestroy() {
        if (isDuilianIng) {
            isDuilianIng = false
            // The quit-paper request goes out only when a session is running, and the flag is
            // cleared first so no other path sends it again.
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                    .tag(this)
                    .params("roomId", mRoomModel!!.roomId)
                    .params("type", mySelf?.userId)
                    .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {

                        override fun onResult(result: Model<String>) {}
                        override fun onError(response: Response<Model<String>>) {}
                    })
        }
        // This runs outside the try block, so a ParseException here leaves the method before the
        // room and recorder are released.
        recordTimeOutRoom()
        try {
            // The leave status is sent before mLiveRoom is cleared, and the status call itself
            // only needs mRoomModel.
            changeRoomStatus(2)
            compositeDisposable!!.dispose()
            if (!mIsTeacher) {
                if (mLiveRoom != null) {
                    mLiveRoom?.quitRoom()
                    mLiveRoom = null
                }
            } else {
                if (mLiveRoom != null) {
                    mLiveRoom?.quitRoom()
                    mLiveRoom = null
                }
            }
            // The recorder is released after quitRoom, through the mRecorder reference this view
            // still holds.
            if (mRecorder != null) {
                if (mRecorder!!.isVideoAttached)
                    mRecorder!!.detachVideo()
                if (mRecorder!!.isAudioAttached) {
                    mRecorder!!.detachAudio()
                    Log.d("LLLLLLLL", "detachAudio()_1455")
                }
                mRecorder!!.stopPublishing()
            }
            mUsedTime = 0L
            mCountTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 连麦者跟小头部列表
     */
    fun initSmallHeadRecycle() {
        binding.smallHeadRecycle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (smallAvatar == null) smallAvatar = AvatarAdapter(avatarList)
        binding.smallHeadRecycle.adapter = smallAvatar
        binding.smallHeadRecycleP.setOnClickListener {//老师连麦
            if (mIsTeacher) {
                showBottomStudentDialog(avatarList)
            }
        }

        smallAvatar!!.setSelfOnClick(object : AvatarAdapter.OnItemClickListener {
            override fun onItemClick(item: Int) {
                if (mIsTeacher) {//老师连麦
                    showBottomStudentDialog(avatarList)
                }
            }
        })
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.smallHeadRecycle)
    }



    /**
     * The dialog is built once, with the list passed on the first call. Each call then refreshes
     * it with the given list and the current applications before showing it.
     */
    private fun showBottomStudentDialog(datas: ArrayList<IUserModel>) {
        if (bottomDialog == null) {
            bottomDialog = BottomDialogBase(context, datas, object : AvatarInfoAdapter.OnItemClickListener {
                // Inviting sends a speak invite to the tapped user. On the student's side, the
                // invite stream shows the accept banner.
                override fun onTeacherApplyHand(itemCLick: IUserModel?) {
                    //邀请学生发言
                    mLiveRoom!!.speakQueueVM.sendSpeakInviteReq(itemCLick?.userId, true)
                }

                override fun onAgreeApplyHand(itemCLick: IUserModel?) {
                    //同意主播
                    mLiveRoom!!.onlineUserVM.requestAddActiveUser(itemCLick)

                    val userId = itemCLick?.userId
                    // Agreeing removes the user's application if there is one. For example, two
                    // pending applications become one, and the label reads "申请上麦1". At zero the
                    // label is hidden.
                    if (userId != null && applyList.containsKey(userId)) applyList.remove(userId)

                    if (applyList.size > 0) {
                        binding.applyPeopleTxt.visibility = View.VISIBLE
                        binding.applyPeopleTxt.text = "申请上麦" + applyList.size
                    } else {
                        binding.applyPeopleTxt.visibility = View.GONE
                    }
                    bottomDialog?.refreshData(avatarList, applyList)
                }
            })
        }
        bottomDialog?.refreshData(datas, applyList)
        bottomDialog?.show()
    }



    /**
     * 开启本地视频音频流
     */
    private fun openLocalAudio() {
        try {
            mRecorder = mLiveRoom?.recorder
            if (mRecorder != null) {
                if (defaultType == VIDEO_VIDEO_TYPE) {//上台播视频才打开视频
                    if (!mRecorder!!.isVideoAttached) {
                        mRecorder!!.attachVideo()
                    }
                }
                if (!mRecorder!!.isAudioAttached) {
                    mRecorder!!.attachAudio()
                    Log.d("LLLLLLLL", "attachAudio_1661")
                }
                if (!mRecorder!!.isPublishing) {
                    mRecorder!!.publish()
                }

                //只初始化创建摄像头
                if (defaultType == VIDEO_VIDEO_TYPE) initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)//视频初始化视频
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Chooses the branch from defaultType, not from videoType. videoType only decides allowVideo
     * when the preview tile is first created. Both branches assert mRecorder is non-null.
     */
    private fun initVLianmaiVideoLocal(videoType: Int) {
        if (defaultType == VIDEO_VIDEO_TYPE) {//上台播视频才打开视频
            if (!mRecorder!!.isVideoAttached) {
                mRecorder!!.attachVideo()
            }
            // The teacher's own tile always switches. A student's tile switches only when the
            // student is found in upPeopleList.
            if (mIsTeacher) {
                binding.teacherAudioInfoView.visibility = View.GONE
                binding.videoViewTeacher.visibility = View.VISIBLE
            } else {//学生上麦
                var state = false
                if (upPeopleList.size > 0) {
                    for (i in upPeopleList) {
                        if (i.userId == mySelf?.userId) {
                            state = true
                        }
                    }
                }
                if (state) {
                    binding.studentAudioInfoView.visibility = View.GONE
                    binding.videoViewStudent.visibility = View.VISIBLE
                }
            }
            mRecorder!!.publish()//开启发布视频
        } else {//仅音频，关闭视频
            // In audio mode the camera is detached and the stream published again, so remote users
            // get audio only.
            mRecorder!!.detachVideo()
            mRecorder!!.publish()//开启发布视频

            if (mIsTeacher) {
                binding.teacherAudioInfoView.visibility = View.VISIBLE
                binding.videoViewTeacher.visibility = View.GONE
            } else {//学生上麦
                var state = false
                if (upPeopleList.size > 0) {
                    for (i in upPeopleList) {
                        if (i.userId == mySelf?.userId) {
                            state = true
                        }
                    }
                }
                if (state) {
                    binding.studentAudioInfoView.visibility = View.VISIBLE
                    binding.videoViewStudent.visibility = View.GONE
                }
            }
        }


        try {
            // The preview tile is created, tagged with the user id and added to this role's
            // container only once. Later calls just point the recorder's preview back at it.
            if (selfVideoView == null) {
                selfVideoView = LPCameraView(context)
                selfVideoView!!.setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW)
                selfVideoView!!.setAspectRatio(LPConstants.LPAspectRatio.Fill)//视频填充样式：Fill 为全屏
                selfVideoView!!.setTag(mLiveRoom?.currentUser?.userId)
                mRecorder?.setPreview(selfVideoView)//把视频资源指定给某个视图进行渲染显示
                val remoteStreamInfo = RemoteStreamInfo()
                remoteStreamInfo.userId = mLiveRoom?.currentUser?.userId
                remoteStreamInfo.userName = mLiveRoom?.currentUser?.name
                remoteStreamInfo.self = true //自己默认开启视频和音频
                // Code 0 marks the tile as carrying both audio and video. Any other code marks it
                // as audio only.
                if (videoType == 0) {
                    remoteStreamInfo.allowAudio = true  //默认开启视频和音频连麦
                    remoteStreamInfo.allowVideo = true
                } else {
                    remoteStreamInfo.allowAudio = true  //音频连麦
                    remoteStreamInfo.allowVideo = false
                }
                if (mIsTeacher) {
                    binding.videoViewTeacher.addVideo(selfVideoView, remoteStreamInfo, self)
                } else {
                    binding.videoViewStudent.addVideo(selfVideoView, remoteStreamInfo, self)
                }

            } else {
                mRecorder?.setPreview(selfVideoView)//把视频资源指定给某个视图进行渲染显示
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes a remote stream by its user's role: teacher streams go to teacherVideoView in the
     * teacher container, and all others to otherVideoView in the student container. It plays
     * video, falls back to audio, and removes the tile when both are off.
     */
    private fun initVLianmaiVideoOther(mediaModel: IMediaModel, videoType: Int) {
        if (mediaModel.user.type == LPConstants.LPUserType.Teacher) {
            teacherMedia = mediaModel
            if (teacherVideoView != null) {
                // Playback for this media id is closed before the new mode starts, so switching
                // from video to audio does not keep the old rendering.
                lpPlayer!!.playAVClose(mediaModel.mediaId)
                if (mediaModel.isVideoOn) {
                    lpPlayer!!.playVideo(mediaModel.mediaId, teacherVideoView)
                } else if (mediaModel.isAudioOn) {
                    lpPlayer!!.playAudio(mediaModel.mediaId)
                } else {
                    lpPlayer!!.playAVClose(mediaModel.mediaId)
                    if (teacherVideoView != null) {
                        binding.videoViewTeacher.removeVideo(mediaModel.mediaId)
                        teacherVideoView = null
                    }
                }
            } else if (mediaModel.isVideoOn || mediaModel.isAudioOn) {
                teacherVideoView = createRemoteVideoView()
                teacherVideoView?.tag = mediaModel.mediaId
                teacherVideoView?.setOnClickListener { }
                val info = RemoteStreamInfo()
                info.userId = mediaModel.user.userId
                info.userName = mediaModel.user.name
                info.allowAudio = mediaModel.isAudioOn//音频是否开启
                info.allowVideo = mediaModel.isVideoOn//视频是否开启
                // The tile is marked as self when the stream belongs to the current user.
                info.self = mySelf?.userId == mediaModel.user.userId
                binding.teacherAudioInfoView.visibility = View.GONE
                binding.videoViewTeacher.visibility = View.VISIBLE
                binding.videoViewTeacher.addVideo(teacherVideoView, info, self)
                if (mediaModel.isVideoOn) {
                    lpPlayer!!.playVideo(mediaModel.mediaId, teacherVideoView)
                } else {
                    lpPlayer!!.playAudio(mediaModel.mediaId)
                }
            }
        } else {
            studentMedia = mediaModel
            if (otherVideoView != null) {
                lpPlayer!!.playAVClose(mediaModel.mediaId)
                if (mediaModel.isVideoOn) {
                    lpPlayer!!.playVideo(mediaModel.mediaId, otherVideoView)
                } else if (mediaModel.isAudioOn) {
                    lpPlayer!!.playAudio(mediaModel.mediaId)
                } else {
                    lpPlayer!!.playAVClose(mediaModel.mediaId)
                    if (otherVideoView != null) {
                        binding.videoViewStudent.removeVideo(mediaModel.mediaId)
                        otherVideoView = null
                    }
                }
            } else if (mediaModel.isVideoOn || mediaModel.isAudioOn) {
                otherVideoView = createRemoteVideoView()
                otherVideoView?.tag = mediaModel.mediaId
                otherVideoView?.setOnClickListener { }
                val info = RemoteStreamInfo()
                info.userId = mediaModel.user.userId
                info.userName = mediaModel.user.name
                info.allowAudio = mediaModel.isAudioOn//音频是否开启
                info.allowVideo = mediaModel.isVideoOn//视频是否开启
                info.self = mySelf?.userId == mediaModel.user.userId
                binding.studentAudioInfoView.visibility = View.GONE
                binding.videoViewStudent.visibility = View.VISIBLE
                binding.videoViewStudent.addVideo(otherVideoView, info, self)
                if (mediaModel.isVideoOn) {
                    lpPlayer!!.playVideo(mediaModel.mediaId, otherVideoView)
                } else {
                    lpPlayer!!.playAudio(mediaModel.mediaId)
                }
            }
        }
    }


    /**
     * desc: 获取到试题后显示
     */
    fun getDuiLianSuccess(paperModel: PaperMainBean, isNext: Boolean) {
        try {
            val fragmentManager = (context as BaseSupportActivity).supportFragmentManager
            val testPaperDelegate = fragmentManager.findFragmentByTag("test_paper") as StartTestDuiLianDelegate?
            if (testPaperDelegate != null) {
                // Removal and addition are separate transactions committed in order, so the old
                // fragment is removed before the new one with the same tag is added.
                fragmentManager
                    .beginTransaction()
                    .remove(testPaperDelegate)
                    .commit()
            }
            val paperMainNei = StartTestDuiLianDelegate.newInstance(paperModel)
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.dati_frame, paperMainNei, "test_paper")
            fragmentTransaction.commit()
            binding.datiFrameParent.visibility = View.VISIBLE
            binding.actionQuitDuilian.visibility = View.VISIBLE
            binding.actionDuilian.visibility = View.GONE
            if (!isNext) {
                mCountTimer = getAddCountDownTimer()

                mCountTimer?.start()
                consumedCoins = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.linPaper.visibility = View.VISIBLE
        binding.tvExamTimeParent.visibility = View.VISIBLE
    }



    /**
     * 对练计时
     */
    private fun getAddCountDownTimer(): CountDownTimer {
        mCountTimer?.let {
            it.cancel()
            // The reset to 1 happens only when an earlier timer exists. A first session starts
            // from the value mUsedTime already holds.
            mUsedTime = 1
        }
       // With mUsedTime at 1, the length is Long.MAX_VALUE minus 1000 ms, so onFinish is never
       // reached in practice.
       var  mTimer = Long.MAX_VALUE-mUsedTime * 1000
        val countDownTime = mTimer
        return object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mUsedTime++
                binding.tvExamTime.text = CommonUtils.getFormatSeconds( mUsedTime.toInt())
                // consumedCoins is raised only when it lags behind, so it follows elapsed seconds
                // and never goes down.
                if (consumedCoins < mUsedTime) {
                    consumedCoins = mUsedTime.toInt()
                    // At every whole minute, for example at 120 seconds since 120 % 60 is 0, the
                    // held user info is cleared and fetched again.
                    if (consumedCoins > 0 && consumedCoins % 60 == 0) {
                        userInfoDiamod = null
                        getUserInfo()
                    }

                    // Stops the session when no user info is held or the diamond count is below 1.
                    // A missing count is treated as 0.
                    if (userInfoDiamod == null||userInfoDiamod?.cxCrazyPracticeDiamond?:0 < 1) {
                        //钻石数量不够
                        stopDuilian()
                        ToastUtils.showToast("抱歉,你的钻石数量不够,无法继续练习.")
                    }
                }
            }

            override fun onFinish() {
            }
        }
    }

    /**
     * 停止对练
     */
    fun stopDuilian() {
        changeRoomStatus(0)
        binding.linPaper.visibility = GONE
        binding.tvExamTimeParent.visibility = GONE
        binding.datiFrameParent.visibility = GONE
        if (mIsTeacher){
            binding.actionKickOut.visibility = View.VISIBLE
        }

        mCountTimer?.cancel()
        // consumedCoins is not reset here, so the settlement shown below uses the total for the
        // session that just ended.
        mUsedTime = 0
        if (mIsTeacher) {
            binding.actionDuilian.visibility = View.VISIBLE
        } else {
            binding.actionDuilian.visibility = View.GONE
        }
        binding.actionQuitDuilian.visibility = View.GONE
        if (isDuilianIng) {
            isDuilianIng = false
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                    .tag(this)
                    .params("roomId", mRoomModel!!.roomId)
                    .params("type", mySelf?.userId)
                    .execute(object : LoaderNetCallBacks<Model<String>>(this@TrainingRoomEnterView, true) {
                        override fun onResult(result: Model<String>) {
                            if (!result.success) {
                                ToastUtils.showToast(result.message)
                            }
                        }

                        override fun onError(response: Response<Model<String>>?) {
                            CommonUtils.showErrorTip("网络错误")

                        }
                    })
        }
        showSettlement()
    }

    

    /**
     * Refreshes userInfoDiamod in the background. A failed response keeps the previous value,
     * which may be null if the timer cleared it.
     */
    private fun getUserInfo() {
        OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO)
                .tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId())
                .execute(object : LoaderNetCallBacks<Model<DuiLianUserInfo>>(this, true) {
                    override fun onResult(result: Model<DuiLianUserInfo>) {
                        if (result.success) {
                            userInfoDiamod = result.entity
                        } else {
                            ToastUtils.showToast(result.message)
                        }
                    }

                    override fun onError(response: Response<Model<DuiLianUserInfo>>?) {
                        CommonUtils.showErrorTip("网络错误")
                    }
                })
    }


    /**
     * 订阅直播间的各类事件
     */
    protected fun subscribe() {
        try {
            // The player is taken first, because the media-publish and active-users handlers play
            // remote streams through it.
            lpPlayer = mLiveRoom!!.player
            compositeDisposable?.add(
                    mLiveRoom!!.onlineUserVM.observableOfKickOut
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                showKickOutRoom()
                            })
            //  检测自己当前的音频和视频状态，并进行相应的界面变化
            compositeDisposable!!.add((mRecorder!!.observableOfMicOn.observeOn(AndroidSchedulers.mainThread()).subscribe { isMicOn ->
                if (isMicOn as Boolean) {
                    binding.actionAudioStatus.setImageResource(R.mipmap.duilian_audio_open)
                } else {
                    binding.actionAudioStatus.setImageResource(R.mipmap.duilian_audio_close)
                }
            }))

            compositeDisposable!!.add((mRecorder!!.observableOfCameraOn.observeOn(AndroidSchedulers.mainThread()).subscribe { isCameraOn ->
                if (isCameraOn as Boolean) {
                    binding.actionVideoStatus.setImageResource(R.mipmap.duilian_video_open)
                } else {
                    binding.actionVideoStatus.setImageResource(R.mipmap.duilian_video_close)
                }
            }))

            //监听在线人数
            compositeDisposable?.add(mLiveRoom!!.onlineUserVM.observableOfOnLineUserCount
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { integer ->
                        Log.d("ttt", "1111111在线人数$integer")
                        onlineCount = integer
                        binding.onlineCountView.text = "在线人数$integer"
                        var unActiveUserList: List<IUserModel>? = mLiveRoom?.onlineUserVM?.unActiveUserList
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    })

            //用户进出
            compositeDisposable?.add(mLiveRoom!!.onlineUserVM.observableOfOnlineUser
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { numbers ->
                        Log.d("ttt", "2222222用户进出")
                        if (numbers != null && numbers.isNotEmpty()) {
                            avatarList.clear()
                            upPeopleList.clear()

                            for (iUserModel in numbers) {
                                if (iUserModel != null) {
                                    binding.enterPeopleTxtP.visibility = View.VISIBLE
                                    binding.enterPeopleTxt.text = "欢迎进入房间"
                                    if (iUserModel.userId == mLiveRoom?.currentUser?.userId) {
                                        mySelf = iUserModel
                                    }

                                    avatarList.add(iUserModel)
                                    if (iUserModel.type == LPConstants.LPUserType.Student) {
                                        upPeopleList.add(iUserModel)
                                    }
                                }
                            }
                            // When no student remains, the header is cleared, and a running
                            // session is ended on the server without a local settlement.
                            if (upPeopleList.size > 0) {
                                studentisON(upPeopleList[0].avatar, upPeopleList[0].name)
                            } else {
                                studentOut()
                                if (isDuilianIng) {
                                    isDuilianIng = false
                                    OkGo.get<String>(Address.DUILIAN_STUDENT_QUIT_PAPER).tag(this)
                                            .params("roomId", mRoomModel!!.roomId)
                                            .params("type", mySelf?.userId).execute(object : StringCallback() {
                                                override fun onSuccess(response: Response<String>?) {
                                                }
                                            })
                                }
                            }
                        }
                        smallAvatar?.notifyDataSetChanged()
                        //刷新申请列表
                        bottomDialog?.refreshData(avatarList, applyList)
                    })
            //黑名单列表
            compositeDisposable?.add(mLiveRoom!!.onlineUserVM.observableOfBlockedUserList
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
            )
            //有人进入黑名单
            compositeDisposable?.add(mLiveRoom!!.onlineUserVM.observableOfBlockedUser
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { })
            // Logging in from another device shows a toast, quits the room and finishes the host.
            compositeDisposable?.add(mLiveRoom!!.observableOfLoginConflict
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        it.conflictEndType.type
                        ToastUtils.showToast("系统检测到您的账号已在其他设备登录,此设备将自动退出房间")
                        mLiveRoom?.quitRoom()
                        trainingRoomViewInterface?.finish()
                    })


            // 监听邀请发言回调
            compositeDisposable?.add(mLiveRoom!!.speakQueueVM.observableOfSpeakInvite
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { speakInviteModel ->
                        Log.d("ttt", "5555555邀请发言回调")
                        val invite = speakInviteModel.invite
                        // An invite value of 1 shows the accept banner, and any other value hides
                        // it, in both cases only for the addressed user.
                        if (invite == 1) {
                            if (mLiveRoom!!.currentUser.userId == speakInviteModel.to) {
                                binding.receivePhoneCalls.visibility = View.VISIBLE
                            }
                        } else {
                            if (mLiveRoom!!.currentUser.userId == speakInviteModel.to) {
                                binding.receivePhoneCalls.visibility = View.GONE
                            }
                        }
                    })
            // 监听邀请回复
            compositeDisposable?.add(mLiveRoom!!.speakQueueVM.observableOfSpeakInviteRes
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
            )
            //监听学生申请
            compositeDisposable?.add(mLiveRoom!!.speakQueueVM.observableOfSpeakApply
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mediaModel ->
                        Log.d("ttt", "7777777老师监听学生举手")
                        // Applications are keyed by user id. For example, two different students
                        // applying show "申请上麦2", while the same student applying twice still shows
                        // 1.
                        applyList[mediaModel.user.userId] = mediaModel.user
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.visibility = View.VISIBLE
                            binding.applyPeopleTxt.text = "申请上麦" + applyList.size
                        } else {
                            binding.applyPeopleTxt.visibility = View.GONE
                        }
                        bottomDialog?.refreshData(avatarList, applyList)
                    })
            //监听学生取消申请
            compositeDisposable?.add(mLiveRoom!!.speakQueueVM.observableOfSpeakApplyDeny
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mediaModel ->
                        Log.d("ttt", "8888888老师监听学生取消举手")
                        // A withdrawn application is removed if present, and the label follows the
                        // remaining count.
                        if (applyList.containsKey(mediaModel.user.userId)) {
                            applyList.remove(mediaModel.user.userId)
                        }
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.visibility = View.VISIBLE
                            binding.applyPeopleTxt.text = "申请上麦" + applyList.size
                        } else {
                            binding.applyPeopleTxt.visibility = View.GONE
                        }
                        bottomDialog?.refreshData(avatarList, applyList)
                    })
            //学生取消举手\主动下麦也会回调这个，可以用来展示学生下麦
            compositeDisposable?.add(mLiveRoom!!.speakQueueVM.observableOfSpeakResponse
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mediaModel ->
                        Log.d("ttt", "9999999学生取消举手\\主动下麦也会回调这个，可以用来展示学生下麦")
                        if (mLiveRoom!!.currentUser.userId == mediaModel.user.userId) {
                            if (mediaModel.isApplyAgreed) {
                            }
                        }
                    })
            //上下麦回调
            compositeDisposable?.add(mLiveRoom!!.speakQueueVM.observableOfMediaControl
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { })
            //推流
            compositeDisposable!!.add(mLiveRoom!!.speakQueueVM.observableOfMediaPublish
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mediaModel ->
                        Log.d("ttt", "十一_流发生了变化 监听")
                        // defaultType follows the latest stream event of any user. Video on shows
                        // that role's tile and plays it, while audio only plays the sound and
                        // shows the role's audio info view.
                        if (mediaModel.isVideoOn) {
                            defaultType = VIDEO_VIDEO_TYPE
                            //视频
                        } else {
                            defaultType = VIDEO_AUDIO_TYPE
                            //音频
                        }
                        if (defaultType == VIDEO_VIDEO_TYPE) {
                            if (mediaModel.user.type == LPConstants.LPUserType.Teacher) {
                                binding.teacherAudioInfoView.visibility = View.GONE
                                binding.videoViewTeacher.visibility = View.VISIBLE
                            } else {
                                binding.studentAudioInfoView.visibility = View.GONE
                                binding.videoViewStudent.visibility = View.VISIBLE
                            }
                            initVLianmaiVideoOther(mediaModel, VIDEO_VIDEO_TYPE)
                        } else {
                            //上下麦回调 音频不播放视频
                            lpPlayer?.playAudio(mediaModel?.mediaId)
                            if (mediaModel.user.type == LPConstants.LPUserType.Teacher) {
                                binding.teacherAudioInfoView.visibility = View.VISIBLE
                                binding.videoViewTeacher.visibility = View.GONE
                            } else {
                                binding.studentAudioInfoView.visibility = View.VISIBLE
                                binding.videoViewStudent.visibility = View.GONE
                            }
                        }

                        // For the current user's own stream, the local preview is rebuilt only
                        // when they are in upPeopleList. Another user's live stream adds that user
                        // to upPeopleList if the list does not already contain them.
                        if (mediaModel.user.userId == mySelf?.userId) {
                            var flag = false
                            if (upPeopleList.size > 0) {
                                for (i in upPeopleList) {
                                    if (i.userId == mySelf?.userId) {
                                        flag = true
                                    }
                                }
                            }
                            if (flag) {
                                initVLianmaiVideoLocal(defaultType)
                            }

                        } else {
                            if (mediaModel.isVideoOn || mediaModel.isAudioOn) {
                                if (!upPeopleList.contains(mediaModel.user)) {
                                    upPeopleList.add(mediaModel.user)
                                }
                            }
                        }
                    })
            //混合模式推流
            compositeDisposable!!.add(mLiveRoom!!.speakQueueVM.observableOfMixModeMediaPublish
                    .subscribe { })
            //当前已有人上麦回调
            compositeDisposable!!.add(mLiveRoom!!.speakQueueVM.observableOfActiveUsers
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mediaModels ->
                        Log.d("ttt", "十三_教室内已经有人上麦发言列表")
                        // On a student's first event the room must hold exactly one active media.
                        // For example, a size of 1 completes entry through enterRoomInit, while 0
                        // or 2 quits the room with "房间人数已满" and finishes the host.
                        if (isFirstEnterRoom && !mIsTeacher) {
                            isFirstEnterRoom = false
                            if(mediaModels.size!=1){
                                mLiveRoom?.quitRoom()
                                ToastUtils.showToast("房间人数已满")
                                trainingRoomViewInterface?.finish()
                                return@subscribe
                            }else{
                                enterRoomInit()
                            }

                        }

                        // upPeopleList is rebuilt from the non-teacher entries of this event.
                        upPeopleList.clear()
                        var isTeacherVideo = false
                        // defaultType becomes 0 only when a teacher stream has video on. Otherwise
                        // it keeps its previous value.
                        if (mediaModels.size > 0) {
                            for (i in mediaModels) {
                                if (i.user.type == LPConstants.LPUserType.Teacher && i.isVideoOn) {
                                    isTeacherVideo = true
                                }
                            }
                            if (isTeacherVideo) {
                                defaultType = VIDEO_VIDEO_TYPE
                            }
                        }
                        // Streams are set up here only in video mode. In audio mode the loop only
                        // fills the teacher header and the student list.
                        for (mediaModel in mediaModels) {
                            if (defaultType == VIDEO_VIDEO_TYPE) {
                                if (mediaModel.user.userId == mLiveRoom!!.currentUser.userId) {
                                    initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)
                                } else {
                                    initVLianmaiVideoOther(mediaModel, VIDEO_VIDEO_TYPE)
                                }
                            }
                            if (mediaModel.user.type == LPConstants.LPUserType.Teacher) {
                                myTeacher = mediaModel.user
                                ImgLoadUtil.loadImage(context, mediaModel.user.avatar, binding.teacherHeadImage, R.mipmap.user_head)
                                ImgLoadUtil.loadImage(context, mediaModel.user.avatar, binding.identityHeadImage, R.mipmap.user_head)
                                binding.teacherHeadImage.visibility = View.VISIBLE
                                binding.teacherHeadName.text = mediaModel.user.name
                            } else {
                                upPeopleList.add(mediaModel.user)
                            }
                        }
                        //当前有学生上麦
                        if (upPeopleList.size > 0) {
                            studentisON(upPeopleList[0].avatar, upPeopleList[0].name)
                        }

                    }
            )
            compositeDisposable!!.add(mLiveRoom!!.onlineUserVM!!.publishSubjectOfActiveUserAdd
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { roomUserInModel ->
                        Log.d("ttt", "十四_当前在线人数为")
                        // A newly active teacher fills the teacher and header avatars. Any other
                        // user is appended to upPeopleList and may become the header student if
                        // the list was empty.
                        if (roomUserInModel.user.type == LPConstants.LPUserType.Teacher) {
                            myTeacher = roomUserInModel.user
                            ImgLoadUtil.loadImage(context, roomUserInModel.user.avatar, binding.teacherHeadImage, R.mipmap.user_head)
                            ImgLoadUtil.loadImage(context, roomUserInModel.user.avatar, binding.identityHeadImage, R.mipmap.user_head)
                            binding.teacherHeadImage.visibility = View.VISIBLE
                            binding.teacherHeadName.text = roomUserInModel.user.name
                        } else {
                            upPeopleList.add(roomUserInModel.user)
                        }

                        if (upPeopleList.size > 0) {
                            studentisON(upPeopleList[0].avatar, upPeopleList[0].name)
                        }
                        var unActiveUserList: List<IUserModel>? = mLiveRoom?.onlineUserVM?.unActiveUserList
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    })
            //下台监听
            compositeDisposable?.add(mLiveRoom!!.onlineUserVM.publishSubjectOfActiveUserRemove
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { roomUserInModel ->
                        Log.d("ttt", "十五_下台监听")
                        // A leaving student clears the header only when they are upPeopleList[0],
                        // matched by user id. A running session is ended on the server at the same
                        // time.
                        if (roomUserInModel.user.type != LPConstants.LPUserType.Teacher) {
                            if (upPeopleList.size > 0 && upPeopleList[0].userId == roomUserInModel.userId) {
                                studentOut()
                                upPeopleList.removeAt(0)
                                if (isDuilianIng) {
                                    isDuilianIng = false
                                    OkGo.get<String>(Address.DUILIAN_STUDENT_QUIT_PAPER).tag(this)
                                            .params("roomId", mRoomModel!!.roomId)
                                            .params("type", mySelf?.userId).execute(object : StringCallback() {
                                                override fun onSuccess(response: Response<String>?) {
                                                }
                                            })
                                }
                            }
                            //移除视频
                            if (!mIsTeacher) {
                                if (mySelf?.userId == roomUserInModel.user.userId) {
                                    if (mRecorder?.isVideoAttached == true) {
                                        mRecorder?.detachVideo()
                                    }
                                    if (mRecorder?.isAudioAttached == true) {
                                        mRecorder?.detachAudio()
                                        Log.d("LLLLLLLL", "detachAudio_2738")
                                    }
                                    mRecorder!!.stopPublishing()
                                }
                            }
                        } else {
                            // When the teacher leaves, a current user who is on the mic is removed
                            // from the active users and stops publishing. The host is then
                            // finished in every case.
                            ToastUtils.showToast("老师退出了房间")
                            var flag = false
                            if (upPeopleList.size > 0) {
                                for (i in upPeopleList) {
                                    if (i.userId == mySelf?.userId) {
                                        flag = true
                                    }
                                }
                            }
                            if (flag) {
                                mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                                if (mRecorder?.isVideoAttached == true) {
                                    mRecorder?.detachVideo()
                                }
                                if (mRecorder?.isAudioAttached == true) {
                                    mRecorder?.detachAudio()
                                    Log.d("LLLLLLLL", "detachAudio_2766")
                                }
                                mRecorder!!.stopPublishing()
                            }
                            trainingRoomViewInterface?.finish()

                        }
                        var unActiveUserList: List<IUserModel>? = mLiveRoom?.onlineUserVM?.unActiveUserList
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    })
            //监听广播
            compositeDisposable?.add(mLiveRoom!!.observableOfBroadcast.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Any> {
                        override fun accept(broadcastModel: Any) {
                        }
                    })
            )
            //初始化所有的聊天消息
            compositeDisposable?.add(
                    chatVM!!.observableOfNotifyDataChange.observeOn(AndroidSchedulers.mainThread())
                            .subscribe { iMessageModels ->
                                Log.d("ttt", "十七_消息")
                                // Rebuilds the chat from history, keeping only messages after
                                // entry. For example, with entry at 10:00:00, a message at
                                // 10:00:01 is kept, while messages at 10:00:00 or earlier are
                                // dropped, because isBefore is strict.
                                if (iMessageModels != null && iMessageModels.isNotEmpty() && enterRoomTime.isNotEmpty()) {
                                    val chatAllList: ArrayList<ChatEntity> = ArrayList()
                                    val datas: ArrayList<ChatEntity> = ArrayList()
                                    Log.d("enterRommTime", enterRoomTime)
                                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                                    val inputDate = LocalDateTime.parse(enterRoomTime, formatter)
                                    val inputDateTime = inputDate.atZone(ZoneId.systemDefault())

                                    // Each message timestamp's string form is parsed with this
                                    // English-locale pattern, and then compared with the entry
                                    // time in the system zone.
                                    val outPutTimeFormatter = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH) // 消息时间字符串的格式
                                    for (chatEntity in iMessageModels) {
                                        // 只保留进入房间之后的消息
                                        if (inputDateTime.isBefore(ZonedDateTime.parse(chatEntity?.timestamp.toString(), outPutTimeFormatter))) {
                                            val chatall = ChatEntity()
                                            chatall.mMsg = chatEntity.content
                                            chatall.mUserName = chatEntity.from.name
                                            chatall.mUserRole = chatEntity.from.type.toString()
                                            datas.add(chatall)
                                            // Messages from teachers, assistants and visitors also
                                            // go into the teacher-only list. Every kept message
                                            // goes into the full list.
                                            if (chatEntity.from.type === LPConstants.LPUserType.Visitor || chatEntity.from.type === LPConstants.LPUserType.Teacher || chatEntity.from.type === LPConstants.LPUserType.Assistant) {
                                                chatAllList.add(chatall)
                                            }
                                        }

                                    }
                                    mAllChatFragment.setData(datas)
                                    mAllChatFragment.setTeacherData(chatAllList)
                                }
                            })

            //接收聊天消息
            compositeDisposable?.add(
                    chatVM!!.observableOfReceiveMessage.observeOn(AndroidSchedulers.mainThread())
                            .subscribe { chatEntity ->
                                Log.d("ttt", "十八_聊天消息")
                                // Each incoming message, with its URL, is appended to the full
                                // list. Teacher, assistant and visitor messages are also appended
                                // to the teacher list.
                                val chatall = ChatEntity()
                                chatall.mMsg = chatEntity?.content
                                chatall.mUserName = chatEntity!!.from.name
                                chatall.mUserRole = chatEntity.from.type.toString()
                                chatall.url = chatEntity.url
                                mAllChatFragment.addData(chatall)
                                //老师/助教/游客
                                if (chatEntity.from.type === LPConstants.LPUserType.Visitor || chatEntity.from.type === LPConstants.LPUserType.Teacher || chatEntity.from.type === LPConstants.LPUserType.Assistant) {
                                    mAllChatFragment.addTeacherData(chatall)

                                }
                            })

            // Each emotion gets three bracketed keys, from its name, its key and its English name,
            // all pointing to its URL. A later emotion with an equal token overwrites an earlier
            // one.
            expressions = HashMap()
            for (emotionModel in chatVM!!.expressions) {
                if (expressions != null) expressions!!["[" + emotionModel.name + "]"] = emotionModel.url
                if (expressions != null) expressions!!["[" + emotionModel.key + "]"] = emotionModel.url
                if (expressions != null) expressions!!["[" + emotionModel.nameEn + "]"] = emotionModel.url
            }
            mAllChatFragment.setExpressionsFrag(expressions!!)
            mLiveRoom!!.onlineUserVM.loadMoreUser()
            // The first count comes from the online list as it stands right after loadMoreUser.
            // The count stream updates it afterwards.
            onlineCount = mLiveRoom!!.onlineUserVM.onlineUserList.size
            binding.onlineCountView.text = "在线人数$onlineCount"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Remote tiles use a SurfaceView with Fill aspect, the same settings as the local preview.
     */
    private fun createRemoteVideoView(): LPVideoView {
        val remoteVideoView = LPVideoView(context)
        remoteVideoView.setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW)
        remoteVideoView.setAspectRatio(LPConstants.LPAspectRatio.Fill)
        return remoteVideoView
    }


    private fun initUmengShare() {
        // The listener is built once per view, and only errors are logged.
        if (!this::mUMShareListener.isInitialized) {
            mUMShareListener = object : UMShareListener {
                override fun onResult(p0: SHARE_MEDIA?) {
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    if (p1 != null) {
                        Log.d("TrainingRoomEnterView", " throw:$p1")
                    }
                }

                override fun onStart(p0: SHARE_MEDIA?) {
                }
            }
        }
    }



    /**
     * Full-height bottom dialog listing users, with invite and agree actions forwarded to the
     * callback given by the caller. The close button hides the dialog, so one instance can be
     * shown many times.
     */
    private class BottomDialogBase internal constructor(context: Context, var datas: ArrayList<IUserModel>, onMyClick: AvatarInfoAdapter.OnItemClickListener) : Dialog(context) {

        private var mRecyclerView: RecyclerView? = null
        private var chooseAreaAdapter: AvatarInfoAdapter? = null
        private var mCloseImg: ImageView? = null
        var onMyClick: AvatarInfoAdapter.OnItemClickListener = onMyClick

        init {
            val dialogWindow = this.window
            // requestFeature must run before setContentView, which is called inside onCreate,
            // because Android rejects feature requests once content is set.
            dialogWindow!!.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
            val lp = dialogWindow.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.windowAnimations = R.style.SelMenuAnimStyle
            lp.gravity = Gravity.BOTTOM
            dialogWindow.attributes = lp
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        }

        /**
         * Replaces the held list reference and passes the applications to the adapter. The adapter
         * keeps the list it was built with.
         */
        fun refreshData(datas: ArrayList<IUserModel>, applyList: HashMap<String, IUserModel>) {
            this.datas = datas
            chooseAreaAdapter?.setApplyList(applyList)
            chooseAreaAdapter?.notifyDataSetChanged()
        }

        private fun onCreate() {
            setContentView(R.layout.bottom_choose_train_room_student_view)
            mRecyclerView = findViewById<RecyclerView>(R.id.recy_choose_area)
            mRecyclerView?.layoutManager = GridLayoutManager(context, 1)
            chooseAreaAdapter = AvatarInfoAdapter(datas, false)
            // Both adapter actions are passed straight to the callback given to the constructor.
            chooseAreaAdapter!!.setSelfOnClick(object : AvatarInfoAdapter.OnItemClickListener {
                override fun onTeacherApplyHand(itemCLick: IUserModel?) {
                    onMyClick.onTeacherApplyHand(itemCLick)
                }

                override fun onAgreeApplyHand(itemCLick: IUserModel?) {
                    onMyClick.onAgreeApplyHand(itemCLick)
                }

            })
            mRecyclerView?.adapter = chooseAreaAdapter
            mCloseImg = findViewById(R.id.close_img)
            mCloseImg!!.setOnClickListener(View.OnClickListener { hide() })
        }
    }



    /**
     * Bottom dialog showing the current balance with a button that opens the recharge page.
     */
    class BottomDialogChargeBase internal constructor(
            var mContext: Context, var data: String, var trainingRoomViewInterface: TrainingRoomViewInterface?) : Dialog(mContext) {
        private var mCloseImg: ImageView? = null
        private var mCurrentCharge: TextView? = null
        private var mGotoCharge: TextView? = null
        /**
         * Window setup follows the same order as the student dialog: the feature request comes
         * before the content is set.
         */
        init {
            val window = this.window
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.windowAnimations = R.style.SelMenuAnimStyle
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        private fun onCreate() {
            setContentView(R.layout.bottom_choose_train_room_charge_view)
            mCloseImg = findViewById(R.id.close_img)
            mCurrentCharge = findViewById(R.id.left_charge_value_txt)
            mGotoCharge = findViewById(R.id.tv_charge_btn)
            // The recharge button asks the host to open recharge for a result and then hides the
            // dialog.
            mGotoCharge?.setOnClickListener(View.OnClickListener {
                trainingRoomViewInterface?.goToTrainingRoomRechargeForResult()
                hide()
            })
            // The balance text is shown exactly as it was passed to the constructor.
            mCurrentCharge?.text = data
            mCloseImg!!.setOnClickListener(View.OnClickListener { hide() })
        }



    }


}
