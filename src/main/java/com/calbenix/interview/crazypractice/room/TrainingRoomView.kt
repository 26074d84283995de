/*
 * Hosts a one-to-one practice room between a teacher and a student on LiveSDK's LiveRoom, using
 * its LPRecorder for local capture and its LPPlayer for remote playback. The host calls
 * setupWithRoom to fill the join identity, initView to wire the controls, then enterRoom. On
 * launch success, subscribe() attaches room observables whose main-thread handlers keep
 * avatarList, upPeopleList, applyList, the video panels and the chat fragment in step. A teacher
 * finishes entering at once, while a student finishes in enterRoomInit, and only when the first
 * active-user list holds exactly one speaker. A session runs from getDuiLianSuccess to stopDuilian
 * or onDestroy, and OkGo calls report status, times and the session end.
 */
package com.calbenix.interview.crazypractice.room

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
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
import java.util.ArrayList
import android.app.AlertDialog
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import com.baijiayun.livebase.context.LPError
import com.baijiayun.livebase.models.LPJoinCodeEnterRoomModel
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.listener.LPRoomStatusListener
import com.calbenix.application.InterviewApplication
import com.calbenix.img.ImgLoadUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.lzy.okgo.model.Response
import com.calbenix.model.HomeCorrectRecordBean
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import java.util.concurrent.TimeUnit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.AvatarInfoAdapter
import com.calbenix.model.RemoteStreamInfo
import com.calbenix.delegate.StartTestDuiLianDelegate
import com.baijiayun.livecore.models.LPSpeakInviteModel
import com.baijiayun.livecore.models.imodels.IMediaControlModel
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel
import com.lzy.okgo.callback.StringCallback
import com.calbenix.model.ChatEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.HashMap
import android.view.Gravity
import android.view.Window
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.calbenix.adapter.AvatarInfoAdapter.OnItemClickListener

@SuppressLint("SetTextI18n")
class TrainingRoomView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Request code used when goRechargeBtn starts TrainingRoomRechargeActivity through the host's
     * startActivityForResult, so the host activity receives the recharge result under 1001.
     */
    private val REQUEST_CODE = 1001
    private val OVERLAY_PERMISSION_REQ_CODE = 1002
    /**
     * Mode values that defaultType is compared with: 1 means audio only, and VIDEO_VIDEO_TYPE, 0,
     * means camera plus microphone. This matches the 0/other split in the doc comment of
     * initVLianmaiVideoLocal.
     */
    private val VIDEO_AUDIO_TYPE = 1
    private var VIDEO_VIDEO_TYPE = 0
    private val REQUEST_RECORD_AUDIO_PERMISSION = 200
    private val REQUEST_RECORD_VIDEO_PERMISSION = 201

    /**
     * Local camera preview. initVLianmaiVideoLocal creates it once and adds it to the teacher or
     * student panel. After that it is only bound to the recorder again through setPreview,
     * including from onResume.
     */
    private var selfVideoView: LPCameraView? = null//自己的摄像头画面
    /**
     * Bar inside the custom launch-progress dialog; onLaunchSteps sets its progress to the current
     * step number.
     */
    private var progressBar: ProgressBar? = null
    /**
     * Remote teacher view. Null means no view is in videoViewTeacher yet, so the next media event
     * with audio or video on builds and adds a fresh one. otherVideoView below plays the same role
     * for the student panel.
     */
    private var teacherVideoView: LPVideoView? = null
    private var otherVideoView: LPVideoView? = null
    /**
     * Adapter for the horizontal small-avatar strip. It is built once over avatarList, so the
     * online-user handler only refills that list and calls notifyDataSetChanged.
     */
    private var smallAvatar: AvatarAdapter? = null

    lateinit var binding: ViewTrainingRoomBinding

    /**
     * One-shot gate for a student: the first active-user list decides whether the room is full or
     * whether enterRoomInit runs. initView resets it to true.
     */
    private var isFirstEnterRoom = true

    // 是不是老师
    var mIsTeacher = false
    /**
     * Current media mode, starting as 1 (audio only). The video button toggles it. Every
     * media-publish event, and a teacher with video on in the active-user list, overwrite it, so
     * the local mode follows what the room last reported.
     */
    private var defaultType = 1
    /**
     * Everyone in the online-user list, including self. It is cleared and refilled on each
     * non-empty list, and both the avatar strip and the bottom dialog show it.
     */
    private var avatarList = ArrayList<IUserModel>()
    /**
     * Setting the count also rewrites TVOnlineNum with the display name in front, and a zero or
     * negative count shows as 0. With name 我是学生 and a count of 3 the label reads 我是学生在线3人.
     */
    private var onlineCount = 0

        set(value) {
            field = value
            if (field <= 0) {
                binding.TVOnlineNum.text = name+"在线0人"
            } else
                binding.TVOnlineNum.text = name+"在线" + (field) + "人"

        }

    /**
     * True while a practice session runs. changeRoomStatus(1) sets it. stopDuilian, onDestroy and
     * the stage-leave handlers clear it before sending DUILIAN_STUDENT_QUIT_PAPER, so only the
     * first of them reports the end.
     */
    private var isDuilianIng = false
    /**
     * Owns every room subscription made in subscribe(); disposing it in onDestroy stops all those
     * handlers at once.
     */
    protected var compositeDisposable: CompositeDisposable? = null
    //推流
    private var mRecorder: LPRecorder? = null
    /**
     * Remote playback handle, taken from the room at the start of subscribe() before any media
     * handler can use it.
     */
    private var lpPlayer: LPPlayer? = null
    /**
     * Chat view model of the joined room. It stays null until launch succeeds, so the send button
     * and the chat subscriptions depend on entering first.
     */
    private var chatVM: ChatVM? = null
    // 对练时间
    private var mCountTimer: CountDownTimer? = null
    /**
     * Launch-progress dialog. enterRoom clears it so the first onLaunchSteps builds a new one, and
     * either the teacher path of onLaunchSuccess or enterRoomInit dismisses it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Callback handed to the video panels' addVideo. initView sets it, so local and remote views
     * added afterwards pass it along.
     */
    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null
    /**
     * Latest non-teacher and teacher media models seen by initVLianmaiVideoOther; the video button
     * replays them when the mode switches back to video.
     */
    private var studentMedia: IMediaModel? = null
    private var teacherMedia: IMediaModel? = null
    /**
     * Maps bracketed expression tokens to image URLs. subscribe() fills it and hands it to the
     * chat fragment.
     */
    private var expressions: HashMap<String, String>? = null
    private var mUMShareApi: UMShareAPI? = null
    private var mUMShareListener: UMShareListener? = null

    /**
     * Chat list fragment. initView adds it to content_view_f when the host is
     * TrainingRoomActivity, and the chat subscriptions feed it the full message list plus a
     * separate list of teacher-side messages.
     */
    var mAllChatFragment = ChatMsgFragment() // 综合房间


    /**
     * Own entry from the online-user list, matched by the current user's id. Many stage checks
     * compare against its userId and see null until that list arrives.
     */
    var mySelf: IUserModel? = null//自己
    private var myTeacher: IUserModel? = null//当前所处房间指导老师
    /**
     * Non-teacher users currently on stage, whose first entry fills the student slot. Several
     * handlers rebuild or append to it, and whether mySelf is in it decides whether the local
     * student panels switch.
     */
    var upPeopleList = ArrayList<IUserModel>()

    /**
     * Raised hands keyed by userId, so a repeated apply from the same user counts once. Its size
     * drives applyPeopleTxt and the apply state in the bottom dialog.
     */
    private var applyList = HashMap<String, IUserModel>()
    var trainingRoomViewInterface: TrainingRoomViewInterface? = null
        private set


    /**
     * Created on first use by showBottomStudentDialog and reused afterwards, since closing it only
     * hides it.
     */
    private var bottomDialog: BottomDialogBase? = null
    private var bottomChargeDialog: BottomDialogChargeBase? = null//最下面扣费对话框

    /**
     * Kept after being hidden so showSettlement can check isShowing and refuse to open a second
     * copy.
     */
    var dialogSettlement: Dialog? = null//下麦对话框
    var dialogTipForDiamond: BaseTipDialog? = null//是否继续使用砖石
    var duilianApplyDialog: BaseTipDialog? = null//对练用砖
    /**
     * Credits used in the current session. getDuiLianSuccess resets it to 0 for a new session, and
     * showSettlement prints it and subtracts it from the balance.
     */
    var consumedCoins = 0  //实时砖石
    //模拟奖的用户信息
    var userInfoDiamod: DuiLianUserInfo? = null
    //模拟题
    var duilianPaper: PaperMainBean? = null
    var duilianStudentCount = 0
    /**
     * Questions per generated paper, 1 to 4 from the count buttons, sent as randomNum by both
     * paper requests.
     */
    private var paperNumber = 1
    /**
     * Elapsed session seconds shown by the timer; each tick adds one.
     */
    private var mUsedTime = 1L
    //进入面试时间
    private var enterRoomTime = ""
    // 用户code
    var code = ""
    // 用户名称
    var name = ""
    // 用户身份
    var type = LPConstants.LPUserType.Student

    // 用户头像
    var avator = ""
    /**
     * Room record from setupWithRoom. Every backend call here sends its roomId with !!, so those
     * calls need setupWithRoom to have run.
     */
    var mRoomModel: CrazyPracticeCxRoomListModel? = null
    //关心的业务数据
    private var mLiveRoom: LiveRoom? = null
    /**
     * Low-balance tip switch. Tapping notRemindingTxt turns it off for the life of this view.
     */
    var isNolongerTip = true

    /**
     * Inflating at construction makes binding ready before any other method touches it.
     */
    init {
        initViewCreate(context)
    }

    fun setTrainingRoomViewInterface(trainingRoomViewInterface: TrainingRoomViewInterface?) {
        this.trainingRoomViewInterface = trainingRoomViewInterface
    }

    /**
     * 初始化控件
     */
    @SuppressLint("CheckResult")
    private fun initViewCreate(context: Context) {
        // Passing true for attachToRoot adds the inflated layout directly under this FrameLayout.
        binding = ViewTrainingRoomBinding.inflate(LayoutInflater.from(context), this as ViewGroup, true)

    }

    /**
     * Wires every control. It reads mIsTeacher to decide the teacher-only controls, so
     * setupWithRoom should run first. The loading dialog shown here is stopped in onLaunchSuccess.
     */
    fun initView() {
        if(context is TrainingRoomActivity){
            LoaderDialog.showLoading(context as TrainingRoomActivity)
        }

        mUMShareApi = UMShareAPI.get(context)

        // Re-arms the student's first-active-list check for a new entry.
        isFirstEnterRoom = true

        // Copies whatever identityIdName shows, which onLaunchSuccess sets to the room id.
        binding.userInfoNameView.setOnClickListener {
            this.roomIdCopy(binding.identityIdName.text.toString())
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
        //初始化 小头像区域 小头像区域控制 视频区域
        initSmallHeadRecycle()

        //接听电话按钮
        binding.lianmaiAcceptAudio.setOnClickListener {
            // Accepting the teacher's call starts capture and publishing, then asks the room to
            // put self on stage. mLiveRoom must already be joined, or the !! throws.
            openLocalAudio()
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mySelf)
            binding.receivePhoneCalls.visibility = View.GONE
        }

        //踢出用户按钮
        binding.actionKickOut.setOnClickListener {
            // Confirmation before removing the student; button presses go to KickOutDialogListener
            // together with this dialog.
            val dialog = BaseTipDialog(context, 2)
            dialog.setCancelable(true)
            dialog.show()
            dialog.setTitle("提示")
            dialog.setGoTxt("确定")
            dialog.setCancelTxt("取消")
            dialog.setCon("要将学员踢出房间吗？")
            dialog.setCancelTxtColor(resources.getColor(R.color.TextPlus))
            dialog.setGoTxtColor(resources.getColor(R.color.White))
            dialog.setOnBtnClickListener(this.KickOutDialogListener(dialog))
        }

        //开始聊天
        if (context is TrainingRoomActivity) {
            // The chat list only exists when the host is TrainingRoomActivity; other hosts get no
            // fragment.
            val fm = (context as TrainingRoomActivity).supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.add(R.id.content_view_f, mAllChatFragment)
            fragmentTransaction.commit()
        }
        //点击底部聊天按钮唤起软键盘
        binding.actionChatSmall.setOnClickListener {
            // The 50 ms post runs the focus request, the panel swap and showSoftInput after the
            // click. Flag 1 is InputMethodManager.SHOW_IMPLICIT. The keyboard listener below makes
            // the same panel swap once the keyboard appears.
            binding!!.etChatInput!!.postDelayed({
                binding!!.etChatInput!!.requestFocus()
                binding!!.bottomActionChatView!!.visibility = View.VISIBLE
                binding!!.actionView!!.visibility = View.GONE
                (context as TrainingRoomActivity).getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ).let {
                    (it as InputMethodManager).showSoftInput(binding!!.etChatInput, 1)
                }
            }, 50)
        }
        //给聊天窗填充数据
        binding.tvSendMsg.setOnClickListener {
            // Empty input is ignored. chatVM is null until launch succeeds, so a send before that
            // throws.
            val msg = binding!!.etChatInput!!.text.toString()
            if (msg.length > 0) {
                chatVM!!.sendMessage(binding!!.etChatInput!!.text.toString())
                binding!!.etChatInput.requestFocus()
                    if (this@TrainingRoomView.trainingRoomViewInterface != null) {
                        trainingRoomViewInterface!!.hideInput((context as BaseSupportActivity))
                    }
                    // After 500 ms the list scrolls to the newest message and the input is
                    // cleared.
                    binding!!.etChatInput.postDelayed({
                        mAllChatFragment.scrollToBottom()
                        binding!!.etChatInput.setText("")
                    }, 500)

            }
        }
        // Only the teacher sees the button that starts a session.
        if (mIsTeacher) {
            binding!!.actionDuilian.visibility = View.VISIBLE
        } else {
            binding!!.actionDuilian.visibility = View.GONE
        }

        binding!!.actionDuilian.setOnClickListener {
            // The start button fetches the same user record as getUserInfo, and
            // KickOutUserInfoCallback handles the reply. The request is tagged with this view.
            OkGo.get<String>(Address.DUILIAN_GET_USER_INFO).tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId()).execute(KickOutUserInfoCallback(this))
        }

        binding!!.linPaper.setOnClickListener {
            // Toggles the paper panel between shown and hidden.
            if (binding!!.datiFrameParent.visibility == View.GONE) {
                binding!!.datiFrameParent.visibility = View.VISIBLE
            } else {
                binding!!.datiFrameParent.visibility = View.GONE
            }
        }


        // 钻石充值 按钮
        binding!!.actionDiamondRecharge.setOnClickListener {
            // Same user-info request as the start button, with RechargeUserInfoCallback handling
            // the reply.
            OkGo.get<String>(Address.DUILIAN_GET_USER_INFO).tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId()).execute(RechargeUserInfoCallback(this))
        }

        binding!!.actionQuitDuilian.setOnClickListener {
            // Not cancelable, so the dialog only closes through a button press routed to
            // QuitDuilianDialogListener.
            val dialog = BaseTipDialog(context, 3)
            dialog.setCancelable(false)
            dialog.show()
            dialog.setTitle("提示")
            dialog.setGoTxt("确定")
            dialog.setCancelTxt("取消")
            dialog.setCon("结束对练后将完成本次结算并退出对练， 确定结束吗？")
            dialog.setOnBtnClickListener(this.QuitDuilianDialogListener(dialog))
        }
        binding!!.actionVideoStatus.setOnClickListener {
            // Flips the mode: 1 becomes 0 (video), and 0 becomes 1 (audio only).
            if (defaultType == VIDEO_VIDEO_TYPE) {
                defaultType = VIDEO_AUDIO_TYPE
            } else {
                defaultType = VIDEO_VIDEO_TYPE
            }
            // Video branch: show own panel, attach and publish the camera, then replay the stored
            // remote media model so its view returns.
            if (defaultType == VIDEO_VIDEO_TYPE) {
                defaultType = VIDEO_VIDEO_TYPE
                if (mIsTeacher) {
                    binding!!.teacherAudioInfoView.visibility = View.GONE
                    binding!!.videoViewTeacher.visibility = View.VISIBLE
                } else {
                    binding!!.studentAudioInfoView.visibility = View.GONE
                    binding!!.videoViewStudent.visibility = View.VISIBLE
                }
                // Attaches the camera if needed and publishes again so the outgoing stream carries
                // video.
                initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)
                if (studentMedia != null && !mIsTeacher) {
                    binding!!.studentAudioInfoView.visibility = View.GONE
                    binding!!.videoViewStudent.visibility = View.VISIBLE
                    initVLianmaiVideoOther(studentMedia!!, VIDEO_VIDEO_TYPE)
                }
                if (teacherMedia != null && mIsTeacher) {
                    binding!!.studentAudioInfoView.visibility = View.GONE
                    binding!!.videoViewStudent.visibility = View.VISIBLE
                    initVLianmaiVideoOther(teacherMedia!!, VIDEO_VIDEO_TYPE)
                }
            } else {
                // Audio-only branch: detaching the camera and publishing again pushes a stream
                // without video, and the panel falls back to the audio placeholder. mRecorder must
                // exist, so this needs a joined room.
                defaultType = VIDEO_AUDIO_TYPE

                if (mRecorder!!.isVideoAttached) {
                    mRecorder!!.detachVideo()
                }
                mRecorder!!.publish()

                if (mIsTeacher) {
                    binding!!.teacherAudioInfoView.visibility = View.VISIBLE
                    binding!!.videoViewTeacher.visibility = View.GONE
                } else {
                    binding!!.studentAudioInfoView.visibility = View.VISIBLE
                    binding!!.videoViewStudent.visibility = View.GONE
                }
            }
        }


        //（主）　菜单栏 麦克风开关
        binding!!.actionAudioStatus.setOnClickListener {
            // Toggles the microphone, then publishes so the change reaches the room. The mic
            // observable in subscribe() swaps the icon afterwards.
            if (mRecorder != null && mRecorder!!.isAudioAttached) {
                mRecorder!!.detachAudio()
            } else {
                mRecorder?.attachAudio()
            }
            mRecorder?.publish()
        }

        // Own-tile action. A user on stage (in upPeopleList) or the teacher gets a dialog offering
        // camera or microphone switching, handled by SelfActionDialogListener; anyone else gets
        // nothing.
        self = object : MultiRTCVideoItemLayout.SelfActionInterface {
            override fun selfAction() {
                var isUp = false
                if (upPeopleList!!.size > 0) {
                    for (user in upPeopleList!!) {
                        if (user.userId == mySelf?.userId) {
                            isUp = true
                        }
                    }
                }
                if (isUp || mIsTeacher) {
                    val dialog = BaseTipDialog(context, 2)
                    dialog.setCancelable(false)
                    dialog.show()
                    dialog.setTitle("提示")
                    dialog.setGoTxt("切换摄像头")
                    dialog.setCancelTxt("切换麦克风")
                    dialog.setCon("")
                    dialog.setOnBtnClickListener(SelfActionDialogListener(dialog))
                }
            }
        }
        val rootView = binding.root
        // Swaps the chat input bar and the action bar to match the keyboard state, on every layout
        // pass.
        setupKeyboardListener(rootView) { isKeyboardVisible ->
            if (isKeyboardVisible) {
                // 键盘显示时的逻辑
                Log.d("Keyboard", "键盘显示")
                binding!!.bottomActionChatView!!.visibility = View.VISIBLE
                binding!!.actionView!!.visibility = View.GONE
            } else {
                // 键盘隐藏时的逻辑
                Log.d("Keyboard", "键盘隐藏")
                binding!!.bottomActionChatView.visibility = View.GONE
                binding!!.actionView.visibility = View.VISIBLE
            }
        }



        // Opens the question-count picker in place of the set-paper item.
        binding.setPaperItemView.setOnClickListener {
            binding.choosePaperCountView.visibility = View.VISIBLE
            binding.setPaperItemView.visibility = View.GONE
        }

        // Each count button stores its number, shows it as, for example, 2题, and closes the picker
        // again.
        binding.count1.setOnClickListener {
            paperNumber = 1
            binding.createPaperCount.text = (paperNumber.toString() + "题")
            binding.choosePaperCountView.visibility = View.GONE
            binding.setPaperItemView.visibility = View.VISIBLE
        }

        binding.count2.setOnClickListener {
            paperNumber = 2
            binding.createPaperCount.text = (paperNumber.toString() + "题")
            binding.choosePaperCountView.visibility = View.GONE
            binding.setPaperItemView.visibility = View.VISIBLE
        }

        binding.count3.setOnClickListener {
            paperNumber = 3
            binding.createPaperCount.text = (paperNumber.toString() + "题")
            binding.choosePaperCountView.visibility = View.GONE
            binding.setPaperItemView.visibility = View.VISIBLE
        }

        binding.count4.setOnClickListener {
            paperNumber = 4
            binding.createPaperCount.text = (paperNumber.toString() + "题")
            binding.choosePaperCountView.visibility = View.GONE
            binding.setPaperItemView.visibility = View.VISIBLE
        }

        // Fetches a new paper and replaces the one on screen; see setNextQuestion.
        binding.nextPaperBtn.setOnClickListener {
            setNextQuestion()
        }

        // Paper setting is shown to the teacher only.
        if (mIsTeacher){
            binding.setPaperView.visibility = View.VISIBLE
        } else {
            binding.setPaperView.visibility = View.GONE
        }


        // Hides the low-balance tip and stops changeRoomStatus(1) from showing it again.
        binding.notRemindingTxt.setOnClickListener {
            isNolongerTip = false
            binding.lackClassHourTip.visibility = View.GONE
        }

        binding.goRechargeBtn.setOnClickListener {

            // Recharge needs a BaseSupportActivity host, because startActivityForResult is called
            // on it.
            val intent = Intent(context, TrainingRoomRechargeActivity::class.java)
            (context as BaseSupportActivity).startActivityForResult(intent, REQUEST_CODE)
        }

    }


    /**
     * Opens the share sheet, where only the WEIXIN option acts. It shares a web card whose link is
     * the text of identityIdName (the room id after launch) and whose subject is the display name.
     * The other two options only show a toast.
     */
    @SuppressLint("SetTextI18n")
    fun shareView() {
        val dialog = CustomShareDialog(context)
        dialog.setOnShareClickListener(object : CustomShareDialog.OnShareClickListener {
            override fun onWeChatClick() {
                // Requires the WEIXIN client to be installed; otherwise a toast asks for it.
                // initUmengShare makes sure the callback is non-null before setCallback.
                if (mUMShareApi?.isInstall(context as BaseSupportActivity, SHARE_MEDIA.WEIXIN) == true) {
                    initUmengShare()
                    val web = UMWeb(binding.identityIdName.text.toString())
                    web.title = "松弛面试对练房"
                    web.setThumb(UMImage(context, R.mipmap.logo))
                    web.description = ""
                    ShareAction(context as BaseSupportActivity).withMedia(web)
                        .withSubject(name.toString())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(mUMShareListener)
                        .share()
                } else {
                    CommonUtils.showToast("请安装微信")
                }
            }

            override fun onWeChatCircleClick() {
                CommonUtils.showToast("暂不支持")
            }

            override fun onQQClick() {
                CommonUtils.showToast("暂不支持")
            }
        })
        dialog.show()
    }


    /**
     * Fills the join identity that enterRoom uses: code, name, type and avator. The teacher takes
     * teacherCode and type Teacher, and the student takes studentCode and Student. The name is the
     * saved nickname or a role default. The method ends by asking the interface for the audio
     * permission.
     */
    fun setupWithRoom(roomModel: CrazyPracticeCxRoomListModel, isTeacher: Boolean) {
        this.mIsTeacher = isTeacher
        this.mRoomModel = roomModel
        if (roomModel != null) {
            code = ""
            name = ""
            type = LPConstants.LPUserType.Student
            // Avatar order: the saved user head, else the room model's avatar. The fixed default
            // here is always overwritten by one of the two branches.
            avator =
                "https://static.cdn.example/upload/images/avatar.png"
            if (SpUtils.getUserHead().isNotEmpty()) {
                avator = SpUtils.getUserHead()
            } else {
                // A null userAvatar becomes the text "null" through toString, and the same holds
                // for the codes below.
                avator = mRoomModel?.userAvatar.toString()
            }
            if (this.mIsTeacher) {
                // 老师
                code = mRoomModel?.teacherCode.toString()
                name = if (SpUtils.getNickName().isNotEmpty()) {
                    SpUtils.getNickName()
                }else{
                    "我是老师"
                }
                type = LPConstants.LPUserType.Teacher
            } else {
                // 学生
                code = mRoomModel?.studentCode.toString()
                name = if (SpUtils.getNickName().isNotEmpty()) {
                    SpUtils.getNickName()
                }else{
                    "我是学生"
                }
                type = LPConstants.LPUserType.Student
            }

            // The permission request is left to the host through trainingRoomViewInterface.
            trainingRoomViewInterface?.startAudioPermission()
        } else {
            ToastUtils.showToast("房间信息获取失败")
            trainingRoomViewInterface?.finish()
        }
    }


    /**
     * Uses the platform clipboard; any exception only shows the failure toast.
     */
    private fun roomIdCopy(roomId: String) {
        try {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = roomId
            ToastUtils.showToast("房间id已复制到剪切板中！")
        } catch (e: Exception) {
            ToastUtils.showToast("复制失败，请稍后尝试")
        }
    }


    // 退出对练房 显示弹窗
    private fun showExitRoom() {
        // Exit dialog, shown only for a TrainingRoomActivity host. Cancel asks the interface to
        // minimize, and confirm leaves the room.
        if (context is TrainingRoomActivity) {
            val builder = AlertDialog.Builder(context as TrainingRoomActivity)
            val dialogView: View =
                LayoutInflater.from(context).inflate(R.layout.custom_dialog_exit_room, null)
            builder.setView(dialogView)
            val btnCancel: TextView = dialogView.findViewById(R.id.tv_btn_cancel)
            val btnGo: TextView = dialogView.findViewById(R.id.tv_btn_go)
            val quitTipView: TextView = dialogView.findViewById(R.id.quit_tip_view)
            btnCancel.visibility = View.VISIBLE
            val alertDialog: AlertDialog = builder.create()
            // The transparent window background lets the custom layout's own shape show.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
            btnCancel.visibility = View.VISIBLE
            btnCancel.setOnClickListener {
                trainingRoomViewInterface?.minimizeWindow(alertDialog)
            }

            // Leave order: report status 2 (sent only by a teacher), leave the stage while still
            // in the room, release camera and microphone, stop publishing, quit, drop the room
            // reference, then finish. Both role branches end the same way. A throw anywhere jumps
            // to the catch and skips finish.
            btnGo.setOnClickListener {
                alertDialog.dismiss()
                try {
                    changeRoomStatus(2)
                    mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                    if (mRecorder != null) {
                        if (mRecorder!!.isVideoAttached) {
                            mRecorder!!.detachVideo()
                        }
                        if (mRecorder!!.isAudioAttached) {
                            mRecorder!!.detachAudio()
                            Log.d("LLLLLLLL", "detachAudio_862")
                        }
                    }
                    mRecorder?.stopPublishing()
                    if (mIsTeacher) {
                        mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                        mLiveRoom?.quitRoom()
                        mLiveRoom = null
                        trainingRoomViewInterface?.finish()
                    } else {
                        // 不是老师 直接走finish
                        mLiveRoom?.quitRoom()
                        mLiveRoom = null
                        trainingRoomViewInterface?.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    // 踢出对练房 显示弹窗
    private fun showKickOutRoom() {
        // Posted sticky, so a subscriber registered after this moment still receives the kick
        // message. The teardown then mirrors the exit path. The dialog has no cancel button and
        // ignores outside touches, so only OK closes it, and OK finishes.
        EventBus.getDefault().postSticky(RoomMessageEvent("你被老师踢出了房间"))
        try {
            changeRoomStatus(2)
            mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
            if (mRecorder != null) {
                if (mRecorder!!.isVideoAttached) {
                    mRecorder!!.detachVideo()
                }
                if (mRecorder!!.isAudioAttached) {
                    mRecorder!!.detachAudio()
                    Log.d("LLLLLLLL", "detachAudio_901")
                }
            }
            mRecorder!!.stopPublishing()
            mLiveRoom?.quitRoom()
            mLiveRoom = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Built after teardown, using the plain context rather than requiring a
        // TrainingRoomActivity host.
        val builder = AlertDialog.Builder(context)
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.custom_dialog_exit_room, null)
        builder.setView(dialogView)
        val btnCancel: TextView = dialogView.findViewById(R.id.tv_btn_cancel)
        val btnGo: TextView = dialogView.findViewById(R.id.tv_btn_go)
        val quitTipView: TextView = dialogView.findViewById(R.id.quit_tip_view)
        quitTipView.text = "你被老师踢出了房间"
        btnCancel.visibility = View.GONE
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        btnGo.setOnClickListener {
            alertDialog.dismiss()
            trainingRoomViewInterface?.finish()
        }
    }


    /**
     * Shows the end-of-session bill, returning early if the previous one is still showing. 本次使用 is
     * four characters, so the coloured span starts at index 4 and covers the coin digits: 12 coins
     * give 本次使用12学分 with the span from 4 to 6. A balance of 20 then leaves 8. userInfoDiamod must
     * already be loaded by getUserInfo.
     */
    private fun showSettlement() {
        val context=context
        if (dialogSettlement!=null && dialogSettlement!!.isShowing){
            return

        }
        val builder = android.app.AlertDialog.Builder(context)
        val customView = LayoutInflater.from(context)
            .inflate(R.layout.custom_dialog_settlement, null)
        builder.setView(customView)
        val settlement_tip_text = customView.findViewById<TextView>(R.id.settlement_tip_text)
        val tv_btn_go = customView.findViewById<TextView>(R.id.tv_btn_go)
        val settlement_left_text = customView.findViewById<TextView>(R.id.settlement_left_text)
        // 要改变颜色的部分在字符串中的起始索引和结束索引
        val str = "本次使用$consumedCoins"+"学分"
        val startIndex = 4

        val endIndex = startIndex + consumedCoins.toString().length

        // 使用SpannableString来设置部分文字的颜色
        val spannableString = SpannableString("$str")

        // 设置该部分文字的前景颜色为橙色
        spannableString.setSpan(
            ForegroundColorSpan(CommonUtils.getColor(R.color.ORANGE)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        settlement_tip_text.text = spannableString

        settlement_left_text.text="账户剩余："+(userInfoDiamod!!.userBalance-consumedCoins)+"学时"
        dialogSettlement=builder.create()
        dialogSettlement!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogSettlement!!.show()

        tv_btn_go.setOnClickListener {
            // hide keeps the instance, so isShowing is false next time and a new dialog is built.
            dialogSettlement?.hide()
        }

    }


      /**
       * Room description dialog, shown only for a TrainingRoomActivity host; its cancel button
       * hides it.
       */
      private fun showRoomDescribe() {
          val context=context
          if (context !is TrainingRoomActivity){
              return
          }
          val builder = android.app.AlertDialog.Builder(context)
          val customView = LayoutInflater.from(context)
              .inflate(R.layout.custom_dialog_descrip_room, null)
          builder.setView(customView)
          val tv_btn_cancel = customView.findViewById<TextView>(R.id.tv_btn_cancel)
          val dialog = builder.create()
          dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
          dialog!!.show()
          tv_btn_cancel.setOnClickListener {
              dialog.hide()
          }

    }


    // 监听软键盘弹出状态并回调
    fun setupKeyboardListener(rootView: View, callback: (isKeyboardOpen: Boolean) -> Unit) {
        // Global layout listener. It is never removed and reports on every layout pass, even when
        // the keyboard state has not changed.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            // Keyboard height is the root height minus the bottom of the visible frame. With a
            // 2000 px root, a bottom of 1200 gives 800, which is above 300 (15%), so the keyboard
            // counts as visible. A bottom of 1900 gives 100, so it counts as hidden.
            val keypadHeight = screenHeight - r.bottom

            // 判断软键盘是否弹出的逻辑
            val isKeyboardVisible = keypadHeight > screenHeight * 0.15 // 15% 作为阈值
            callback(isKeyboardVisible)
        }
    }




    /**
     * Joins with the join code and identity from setupWithRoom. Launch errors toast the message
     * and code and finish. Success stores the room and builds the subscriptions. A teacher's entry
     * completes here, while a student's completes later in enterRoomInit.
     */
    fun enterRoom( ) {
        // Cleared so the first launch step builds a new progress dialog.
        progressDialog=null
        // 创建进房参数
        val nickName = name
        val listModel = LPJoinCodeEnterRoomModel(code,nickName,avator, type)
        LiveSDK.enterRoom(context, listModel, object : LPRoomStatusListener {
            override fun onLaunchError(error: LPError) {
                Log.e("error","${error.code} ${error.message}")
                Toast.makeText(context,"${error.message}${error.code}",Toast.LENGTH_SHORT).show()
                trainingRoomViewInterface?.finish()

            }

            override fun onLaunchSteps(current: Int, total: Int) {
                Log.i("init steps", "step:$current/$total")
                // The dialog is built once, on the first step, and only for a TrainingRoomActivity
                // host. Later steps only move the bar; step 3 sets progress 3.
                if (progressDialog == null && context is TrainingRoomActivity) {
                    progressDialog = ProgressDialog(context, R.style.TransparentProgressDialog)
                    progressDialog!!.show()
                    val customView = LayoutInflater.from(context)
                        .inflate(R.layout.custom_progress, null)
                    progressBar = customView.findViewById(R.id.progressBar)
                    progressDialog!!.setContentView(customView)
                    progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    progressDialog!!.setCancelable(false)
                }
                progressBar?.progress = current
            }

            override fun onLaunchSuccess(liveRoom: LiveRoom) {
                (context.applicationContext as InterviewApplication).mLiveRoom =liveRoom
          if (context is TrainingRoomActivity){
              LoaderDialog.stopAllLoading()

          }
                 mLiveRoom = liveRoom
                 // The live room title shows first; enterRoomInit may replace it with the room
                 // model's title.
                 binding.identityHeadName.text=mLiveRoom?.roomInfo?.title
                 binding.identityIdName.text=mRoomModel?.roomId
                // The disposable, chatVM and recorder are set before subscribe(), which uses all
                // three with !! and would stop at the first null.
                compositeDisposable = CompositeDisposable()
                chatVM = mLiveRoom!!.chatVM

                mRecorder = mLiveRoom!!.recorder
                subscribe()
              // Teacher entry: stamp the enter time, start the class, go on stage, open capture,
              // wire the chat, load the balance and report status 0.
              if (mIsTeacher) {
                  //老师进入房间

                  val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                  val date = Date()
                  enterRoomTime = sdf.format(date)
                  progressDialog?.dismiss()

                mLiveRoom?.requestClassStart()

                mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser)
                  openLocalAudio()
                  mAllChatFragment.setChatVM(chatVM)
                //获取用户信息

                  getUserInfo()
                  changeRoomStatus(0)
            }
            }

            override fun onQuitRoom() {
            }

            override fun onLivingError(error: LPError) {
            }

        })
    }


    /**
     * Completes entry. It is called from the first active-user event and also has a teacher
     * branch. It stamps and reports the entry time, goes on stage and opens capture. For a student
     * it shows self in the student slot. It then fills the header and chat and reports status 0.
     */
    private fun enterRoomInit() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = Date()
        enterRoomTime = sdf.format(date)
        //记录进入房间时间


        recordTimeEnterRoom()
        progressDialog?.dismiss()
        if (mIsTeacher) {
            mRecorder = mLiveRoom?.recorder
               mLiveRoom?.requestClassStart()
            //向成员列表中添加成员
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser)
            openLocalAudio()


        } else {
            //向成员列表中添加成员
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser)
            openLocalAudio()

            // A student shows their own avatar and name in the student slot.
            val url = mLiveRoom!!.currentUser.avatar
            val disPlayName = mLiveRoom!!.currentUser.name
            studentisON(url, disPlayName)

        }


        ImgLoadUtil.loadImage(context,mLiveRoom!!.currentUser.avatar,binding.identityHeadImage,R.mipmap.user_head)
        // A non-empty room model title replaces the live room title set at launch.
        if (!mRoomModel?.title.isNullOrEmpty()) {
            binding.identityHeadName.text=mRoomModel?.title
        }
        binding.identityIdName.text=mRoomModel?.roomId
      // Keeps the disposable from onLaunchSuccess, which already holds the subscriptions;
      // replacing it would leave them outside onDestroy's dispose.
      compositeDisposable = compositeDisposable ?: CompositeDisposable()
        chatVM = mLiveRoom!!.chatVM
        mAllChatFragment.setChatVM(chatVM)

        getUserInfo()
    changeRoomStatus(0)

    }




    /**
     * Fills the student slot; only the teacher gets the kick-out button.
     */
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
     * Empties the student slot, passing an empty URL with user_head as the fallback image.
     */
    private fun studentOut() {
        ImgLoadUtil.loadImage(context, "", binding.studentHeadImage, R.mipmap.user_head)
        binding.studentHeadImage.visibility = View.GONE
        binding.studentHeadName.text = ""
        binding.actionKickOut.visibility = View.GONE
    }


    //选择试卷
    private fun setQuestion() {
        // Requests a random paper of paperNumber questions with a fixed pointId, category and
        // name. On success it stores the paper and sends its id to the room through
        // DUILIAN_SEND_PAPER. Unlike setNextQuestion, it does not show the paper here.
        OkGo.get<Model<HomeCorrectRecordBean>>(Address.DUILIAN_SET_QUESTION).tag(this)
            .params("userId", SpUtils.getUserId())
            .params("pointId", 18747)
            .params("randomNum", paperNumber)
            .params("paperCategroy", 311)
            .params("paperName", "松弛面试对练")
            .execute(object : LoaderNetCallBacks<Model<HomeCorrectRecordBean>>(this, true) {
                @SuppressLint("CheckResult")
                override fun onResult(result: Model<HomeCorrectRecordBean>) {
                    val entity = result.entity
                    if (result.success && entity != null) {
                        duilianPaper = entity.examV2PaperMain
                        // Inside the callback, this refers to the callback object, so the nested
                        // request is tagged with it rather than with the view.
                        OkGo.get<Model<String>>(Address.DUILIAN_SEND_PAPER).tag(this)
                            .params("roomId", mRoomModel!!.roomId)
                            .params("paperId", duilianPaper!!.id)
                            .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                                override fun onResult(result: Model<String>) {
                                    if (!result.success) {
                                        ToastUtils.showToast(result.message)
                                    }
                                }

                                override fun onError(response: Response<Model<String>>?) {
                                    CommonUtils.showErrorTip("网络错误")
                                }
                            })
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }

                override fun onError(response: Response<Model<HomeCorrectRecordBean>>?) {
                    CommonUtils.showErrorTip("网络错误")
                }
            })
    }


    //重新设置试卷
    private fun setNextQuestion() {
        // Same paper request as setQuestion. A success shows the new paper here with isNext true,
        // which keeps the running timer and the coin count, then reports it through
        // DUILIAN_NEXT_PAPER. A failed result shows its message.
        OkGo.get<Model<HomeCorrectRecordBean>>(Address.DUILIAN_SET_QUESTION).tag(this)
            .params("userId", SpUtils.getUserId())
            .params("pointId", 18747)
            .params("randomNum", paperNumber)
            .params("paperCategroy", 311)
            .params("paperName", "松弛面试对练")
            .execute(object : LoaderNetCallBacks<Model<HomeCorrectRecordBean>>(this, true) {
                @SuppressLint("CheckResult")
                override fun onResult(result: Model<HomeCorrectRecordBean>) {
                    val entity = result.entity
                    if (result.success && entity != null) {
                        duilianPaper = entity.examV2PaperMain
                        getDuiLianSuccess(duilianPaper!!, true)
                        OkGo.get<Model<String>>(Address.DUILIAN_NEXT_PAPER).tag(this)
                            .params("roomId", mRoomModel!!.roomId)
                            .params("paperId", duilianPaper!!.id)
                            .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                                override fun onResult(result: Model<String>) {
                                    if (!result.success) {
                                        ToastUtils.showToast(result.message)
                                    }
                                }

                                override fun onError(response: Response<Model<String>>?) {
                                    CommonUtils.showErrorTip("网络错误")
                                }
                            })

                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }

                override fun onError(response: Response<Model<HomeCorrectRecordBean>>?) {
                    CommonUtils.showErrorTip("网络错误")
                }
            })
    }


    //切换面试状态
    fun changeRoomStatus(ststus: Int) {
        // Status 1 marks a session start: the kick-out button hides, the session flag is set, and
        // a balance of 1 to 4 shows the low-balance tip unless it was dismissed. A balance of 3
        // shows it; 0 or 5 does not. Callers here pass 0 on entry and on stop, and 2 when leaving.
        if (ststus == 1) {
            binding.actionKickOut.visibility = View.GONE
            isDuilianIng = true
            if (userInfoDiamod != null) {
                if (userInfoDiamod!!.userBalance.toInt() <= 4 && userInfoDiamod!!.userBalance.toInt() > 0) {
                    if (isNolongerTip) {
                        binding.lackClassHourTip.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Only the teacher reports the status to the backend, and mRoomModel must be set.
        if (mIsTeacher) {
            OkGo.get<Model<String>>(Address.DUILIAN_CHANGE_ROOM_STATUS).tag(this)
                .params("roomId", mRoomModel!!.roomId)
                .params("status", ststus)
                .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                    override fun onError(response: Response<Model<String>>?) {
                        CommonUtils.showErrorTip("网络错误")
                    }

                    override fun onResult(result: Model<String>) {
                        if (result.success) {

                        }
                    }
                })
        }
    }


    //面试时间接口
    private fun recordTimeEnterRoom() {
        // userType is 1 for the teacher and 2 for the student, and clientType is fixed at 3. The
        // result is read but not acted on.
        val i = if (mIsTeacher) 1 else 2
        OkGo.post<Model<String>>(Address.DUILIAN_PLAYBACK).tag(this)
            .params("fkIntelligentUser", SpUtils.getCxUserId())
            .params("userType", i)
            .params("roomId", mRoomModel!!.roomId)
            .params("joinRoomTime", enterRoomTime)
            .params("clientType", 3)
            .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {

                override fun onResult(result: Model<String>) {
                    val success = result.success
                }

            })
    }


    /**
     * Exit record. Both times use the same second-precision pattern, so an empty enterRoomTime
     * falls back to now and gives a length of 0.
     */
    private fun recordTimeOutRoom() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val format = simpleDateFormat.format(Date())
        /*判断老师 1 还是学生 2*/
        val i = if (mIsTeacher) {
            1
        } else {
            2
        }
        if (enterRoomTime.isEmpty()) {
            enterRoomTime = format
        }
        val first: Date = simpleDateFormat.parse(enterRoomTime)
        val second: Date = simpleDateFormat.parse(format)
        val difference: Long = second.time - first.time
        // The whole time between entry and exit in seconds: 125 s gives 125, which is sent as
        // playLength.
        val durationInSeconds: Long = TimeUnit.MILLISECONDS.toSeconds(difference)
        OkGo.post<Model<String>>(Address.DUILIAN_PLAYBACK).tag(this)
            .params("fkIntelligentUser", SpUtils.getCxUserId())
            .params("userType", i)
            .params("roomId", mRoomModel!!.roomId)
            .params("exitRoomTime", format)
            .params("clientType", 3)
            .params("playLength", durationInSeconds)
            .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {

                override fun onResult(result: Model<String>) {
                    val success = result.success
                }

            })
    }


    /**
     * On resume, binds the own preview again and republishes, but only when self is on stage and a
     * preview view exists.
     */
    fun onResume() {
        //有上麦的人
        var self = false
        if (upPeopleList.size > 0) {
            for (i in upPeopleList) {
                if (i.userId == mySelf?.userId) {
                    self = true
                }
            }
        }
        if (self) {
            selfVideoView?.let {
                mRecorder?.setPreview(it)
                mRecorder?.publish()
            }
        }
    }


    /**
     * Ends a running session once and records the exit. It then reports status 2, disposes the
     * subscriptions, quits the room, releases camera and microphone, stops publishing and stops
     * the timer. Errors inside the try are printed and swallowed.
     */
    fun onDestroy() {
        if (isDuilianIng) {
            isDuilianIng = false
            // The own user id is sent under the key type, and the reply is ignored.
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_QUIT_PAPER).tag(this)
                .params("roomId", mRoomModel!!.roomId)
                .params("type", mySelf?.userId)
                .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                    override fun onResult(result: Model<String>) {

                    }

                    override fun onError(response: Response<Model<String>>?) {

                    }
                })
        }
        recordTimeOutRoom()
        try {
            changeRoomStatus(2)
            compositeDisposable!!.dispose()
            if (!mIsTeacher) {
                mLiveRoom?.quitRoom()
                mLiveRoom = null
            } else {
                mLiveRoom?.quitRoom()
                mLiveRoom = null
            }
            if (mRecorder != null) {
                if (mRecorder!!.isVideoAttached) {
                    mRecorder!!.detachVideo()
                }
                if (mRecorder!!.isAudioAttached) {
                    mRecorder!!.detachAudio()
                    Log.d("LLLLLLLL", "detachAudio()_1455")
                }
                mRecorder!!.stopPublishing()
            }
            // The timer count is zeroed alongside cancelling the timer below.
            mUsedTime = 0
            mCountTimer?.let {
                it.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Horizontal avatar strip whose adapter is built once over avatarList. Tapping the strip or an
     * avatar opens the student dialog, for the teacher only. PagerSnapHelper snaps scrolling to
     * one item at a time.
     */
    fun initSmallHeadRecycle() {
        binding.smallHeadRecycle.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        if (smallAvatar == null) {
            smallAvatar = AvatarAdapter(avatarList)
        }
        binding.smallHeadRecycle.adapter = smallAvatar

        binding.smallHeadRecycleP.setOnClickListener {
            if (mIsTeacher) {
                showBottomStudentDialog(avatarList)
            }
        }

        smallAvatar!!.setSelfOnClick(object : AvatarAdapter.OnItemClickListener {
            override fun onItemClick(item: Int) {
                if (mIsTeacher) {
                    showBottomStudentDialog(avatarList)
                }
            }

        })

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.smallHeadRecycle)
    }


    /**
     * Builds the dialog once with the first list and listener, then refreshes it with datas and
     * applyList and shows it.
     */
    private fun showBottomStudentDialog(datas: ArrayList<IUserModel>) {
        if (bottomDialog == null) {
            bottomDialog =
                BottomDialogBase(context,
                    datas,
                    object : AvatarInfoAdapter.OnItemClickListener {
                        // Invites the tapped user to speak; on the student's side, the invite
                        // handler in subscribe() shows the call prompt.
                        override fun onTeacherApplyHand(itemCLick: IUserModel?) {
                            mLiveRoom!!.speakQueueVM.sendSpeakInviteReq(
                                itemCLick?.userId,
                                true
                            )
                        }

                        // Approving a hand puts the user on stage, drops them from applyList and
                        // updates the label. Two hands minus one shows 申请上麦1, and none left hides
                        // the label.
                        override fun onAgreeApplyHand(itemCLick: IUserModel?) {
                            mLiveRoom!!.onlineUserVM.requestAddActiveUser(itemCLick)
                            val userId = itemCLick?.userId
                            if (userId != null && applyList.containsKey(userId)) {
                                applyList.remove(userId)
                            }
                            if (applyList.size > 0) {
                                binding.applyPeopleTxt.visibility = VISIBLE
                                binding.applyPeopleTxt.text = "申请上麦${applyList.size}"
                            } else {
                                binding.applyPeopleTxt.visibility = GONE
                            }
                            bottomDialog?.refreshData(avatarList, applyList)
                        }

                    })
        }
        bottomDialog?.refreshData(datas, applyList)
        bottomDialog?.show()
    }


    /**
     * Takes the recorder from the room again, attaches the camera only in video mode, always
     * attaches the microphone and publishes if not already publishing. In video mode it then sets
     * up the local view. Errors are printed and swallowed, and with no room nothing happens.
     */
    private fun openLocalAudio() {
        try {
            mRecorder = mLiveRoom?.recorder
            if (mRecorder != null) {
                if (defaultType == VIDEO_VIDEO_TYPE) {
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
                if (defaultType == VIDEO_VIDEO_TYPE) {
                    initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)
                }
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }



    /**
     * 本地连麦音视频设置
     *
     * @param type 0：音视频 其他：仅音频
     */
    private fun initVLianmaiVideoLocal(type: Int) {
        // Branches on defaultType, not on type. Video mode attaches the camera and audio mode
        // detaches it, and both publish. type only decides allowVideo in the stream info when the
        // preview is first made: 0 gives audio and video, anything else audio only. A student's
        // panel switches only if they are in upPeopleList.
        if (defaultType == VIDEO_VIDEO_TYPE) {
            if (!mRecorder!!.isVideoAttached) {
                mRecorder!!.attachVideo()
            }

            if (mIsTeacher) {
                binding.teacherAudioInfoView.visibility = GONE
                binding.videoViewTeacher.visibility = VISIBLE
            } else {
                var isStage = false
                if (upPeopleList.size > 0) {
                    upPeopleList.forEach { user ->
                        if (user.userId == mySelf?.userId) {
                            isStage = true
                        }
                    }
                }
                if (isStage) {
                    binding.studentAudioInfoView.visibility = GONE
                    binding.videoViewStudent.visibility = VISIBLE
                }
            }
            mRecorder!!.publish()
        } else {
            mRecorder!!.detachVideo()
            mRecorder!!.publish()

            if (mIsTeacher) {
                binding.teacherAudioInfoView.visibility = VISIBLE
                binding.videoViewTeacher.visibility = GONE
            } else {
                var isStage = false
                if (upPeopleList.size > 0) {
                    upPeopleList.forEach { user ->
                        if (user.userId == mySelf?.userId) {
                            isStage = true
                        }
                    }
                }
                if (isStage) {
                    binding.studentAudioInfoView.visibility = VISIBLE
                    binding.videoViewStudent.visibility = GONE
                }

            }


        }

        // 本地预览视图展示
        try {
            // The preview is made once, tagged with the own user id and added to the teacher or
            // student panel. Later calls only point the recorder at it again.
            if (selfVideoView == null) {
                selfVideoView = LPCameraView(context)
                selfVideoView!!.setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW)
                selfVideoView!!.setAspectRatio(LPConstants.LPAspectRatio.Fill)
                selfVideoView!!.tag = mLiveRoom?.currentUser?.userId

                mRecorder?.setPreview(selfVideoView)
                val info = RemoteStreamInfo()
                info.userId = mLiveRoom?.currentUser?.userId
                info.userName = mLiveRoom?.currentUser?.name
                info.self = true
                if (type == 0) {
                    info.allowAudio = true
                    info.allowVideo = true
                } else {
                    info.allowAudio = true
                    info.allowVideo = false
                }
                if (mIsTeacher) {
                    binding.videoViewTeacher.addVideo(
                        selfVideoView,
                        info,
                        self
                    )
                } else {
                    binding.videoViewStudent.addVideo(
                        selfVideoView,
                        info,
                        self
                    )
                }
            } else {
                mRecorder?.setPreview(selfVideoView)
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }


    /**
     * Routes a remote stream by the sender's type: a teacher goes to teacherVideoView in
     * videoViewTeacher, anyone else to otherVideoView in videoViewStudent, and the model is stored
     * for replay. An existing view closes the stream and replays video, else audio. With both off,
     * the view is removed and nulled so the next event rebuilds it. Without a view, one is built
     * only if audio or video is on.
     */
    private fun initVLianmaiVideoOther(media: IMediaModel, mediaType: Int) {
        if (media.user.type == LPConstants.LPUserType.Teacher) {
            this.teacherMedia = media
            if (teacherVideoView != null) {
                // Closes the stream before replaying it under the current flags.
                lpPlayer!!.playAVClose(media.mediaId)
                if (media.isVideoOn) {
                    lpPlayer!!.playVideo(media.mediaId, teacherVideoView)
                } else if (media.isAudioOn) {
                    lpPlayer!!.playAudio(media.mediaId)
                } else {
                    lpPlayer!!.playAVClose(media.mediaId)
                    if (teacherVideoView != null) {
                        binding.videoViewTeacher.removeVideo(media.mediaId)
                        teacherVideoView = null
                    }
                }
            } else {
                if (media.isVideoOn || media.isAudioOn) {
                    teacherVideoView = createRemoteVideoView()
                    teacherVideoView?.tag = media.mediaId
                    teacherVideoView?.setOnClickListener { v ->

                    }
                    val streamInfo = RemoteStreamInfo()
                    streamInfo.userId = media.user.userId
                    streamInfo.userName = media.user.name
                    streamInfo.isAllowAudio = media.isAudioOn
                    streamInfo.isAllowVideo = media.isVideoOn
                    // isSelf compares with mySelf, which stays null until the online-user list
                    // arrives.
                    streamInfo.isSelf = mySelf?.userId == media.user.userId
                    binding.teacherAudioInfoView.visibility = View.GONE
                    binding.videoViewTeacher.visibility = View.VISIBLE
                    binding.videoViewTeacher.addVideo(teacherVideoView, streamInfo,self)
                    if (media.isVideoOn) {
                        lpPlayer!!.playVideo(media.mediaId, teacherVideoView)
                    } else {
                        lpPlayer!!.playAudio(media.mediaId)
                    }
                }
            }
        } else {
            this.studentMedia = media
            if (otherVideoView != null) {
                lpPlayer!!.playAVClose(media.mediaId)
                if (media.isVideoOn) {
                    lpPlayer!!.playVideo(media.mediaId, otherVideoView)
                } else if (media.isAudioOn) {
                    lpPlayer!!.playAudio(media.mediaId)
                } else {
                    lpPlayer!!.playAVClose(media.mediaId)
                    if (otherVideoView != null) {
                        binding.videoViewStudent.removeVideo(media.mediaId)
                        otherVideoView = null
                    }
                }
            } else {
                if (media.isVideoOn || media.isAudioOn) {
                    otherVideoView = createRemoteVideoView()
                    otherVideoView?.tag = media.mediaId
                    otherVideoView?.setOnClickListener { v ->

                    }
                    val streamInfo = RemoteStreamInfo()
                    streamInfo.userId = media.user.userId
                    streamInfo.userName = media.user.name
                    streamInfo.isAllowAudio = media.isAudioOn
                    streamInfo.isAllowVideo = media.isVideoOn
                    streamInfo.isSelf = mySelf?.userId == media.user.userId
                    binding.studentAudioInfoView.visibility = View.GONE
                    binding.videoViewStudent.visibility = View.VISIBLE
                    binding.videoViewStudent.addVideo(otherVideoView, streamInfo,self)
                    if (media.isVideoOn) {
                        lpPlayer!!.playVideo(media.mediaId, otherVideoView)
                    } else {
                        lpPlayer!!.playAudio(media.mediaId)
                    }
                }
            }
        }
    }


    /**
     * Shows a paper. It removes any fragment tagged test_paper, adds a fresh
     * StartTestDuiLianDelegate in dati_frame, and swaps the start button for the quit button. A
     * first paper (isNext false) starts a new timer and zeroes consumedCoins, while a next paper
     * keeps both. If the host is not a BaseSupportActivity the cast throws, and only the last two
     * views change.
     */
    fun getDuiLianSuccess(paperModel: PaperMainBean, isNext : Boolean){
        try {
            val supportFragmentManager = (context as BaseSupportActivity).supportFragmentManager
            val startTestDuiLianDelegate = supportFragmentManager.findFragmentByTag("test_paper") as StartTestDuiLianDelegate?

            if (startTestDuiLianDelegate != null){
                supportFragmentManager.beginTransaction().remove(startTestDuiLianDelegate).commit()
            }
            supportFragmentManager.beginTransaction().also {
                it.add(R.id.dati_frame, StartTestDuiLianDelegate.newInstance(paperModel), "test_paper")
            }.commit()

            binding.datiFrameParent.visibility = VISIBLE
            binding.actionQuitDuilian.visibility = View.VISIBLE
            binding.actionDuilian.visibility = View.GONE
            if (!isNext){
                mCountTimer = getAddCountDownTimer()
                mCountTimer?.start()
                consumedCoins = 0
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
        binding.linPaper.visibility = View.VISIBLE
        binding.tvExamTimeParent.visibility = View.VISIBLE
    }


    /**
     * Counts up with a CountDownTimer of near-maximal length and a 1000 ms interval. Replacing an
     * existing timer cancels it and resets mUsedTime to 1. Each tick adds one second, so three
     * ticks after a reset give 4, which convert2Period formats for the label.
     */
    private fun getAddCountDownTimer(): CountDownTimer {
        // 先取消计时器
        if (mCountTimer != null) {
            mCountTimer?.cancel()
            mUsedTime = 1L
        }
        val ca = Long.MAX_VALUE - mUsedTime * 1000
        return object : CountDownTimer(ca, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mUsedTime += 1L // +1s
                val seconds = mUsedTime
                binding.tvExamTime.text = convert2Period(seconds)
            }
            override fun onFinish() {
                mUsedTime += 1L // +1s
                val seconds = mUsedTime
                binding.tvExamTime.text = convert2Period(seconds)
            }
        }
    }


    /**
     * Ends a session: status 0, paper and timer hidden, timer stopped and zeroed, start button
     * restored for the teacher. It reports the quit once if the flag was set, then shows the
     * settlement, which needs userInfoDiamod loaded.
     */
    fun stopDuilian() {
        changeRoomStatus(0)
        binding.linPaper.visibility = View.GONE
        binding.tvExamTimeParent.visibility = View.GONE
        binding.datiFrameParent.visibility = View.GONE
        if (mIsTeacher) binding.actionKickOut.visibility = VISIBLE
        mCountTimer?.cancel()
        mUsedTime = 0L
        if (mIsTeacher)binding.actionDuilian.visibility = View.VISIBLE else binding.actionDuilian.visibility = View.GONE
        binding.actionQuitDuilian.visibility = View.GONE
        if(isDuilianIng){
            isDuilianIng = false
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                .tag(this)
                .params("roomId", mRoomModel!!.roomId)
                .params("type", mySelf?.userId)
                .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                    override fun onResult(result: Model<String>) {
                        if (!result.success)ToastUtils.showToast(result.message)
                    }

                    override fun onError(response: Response<Model<String>>) {
                        CommonUtils.showErrorTip("网络错误")
                    }
                })
        }
        showSettlement()
    }


    /**
     * Loads the user record into userInfoDiamod, which changeRoomStatus(1) reads for the
     * low-balance tip and showSettlement reads for the remaining balance. A failed result shows
     * its message and keeps the old value.
     */
    private fun getUserInfo(){
        OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO)
            .tag(this)
            .params("fkIntelligentUser", SpUtils.getCxUserId())
            .execute(object : LoaderNetCallBacks<Model<DuiLianUserInfo>>(this, true) {
                override fun onResult(result: Model<DuiLianUserInfo>) {
                    if (result.success){
                        userInfoDiamod = result.entity
                    }else ToastUtils.showToast(result.message)
                }

                override fun onError(response: Response<Model<DuiLianUserInfo>>) {
                    CommonUtils.showErrorTip("网络错误")
                }
            })
    }

    // 订阅直播讨论室监听事件
    protected fun subscribe() {
        // Every handler runs on the main thread. mLiveRoom, mRecorder and chatVM are used with !!
        // and the whole block sits in one try, so a throw stops all later subscriptions from being
        // added.
        try {

            // lpPlayer is set first because the media handlers below play through it.
            lpPlayer = mLiveRoom!!.player

            compositeDisposable?.add(mLiveRoom!!.onlineUserVM.observableOfKickOut.observeOn(
                AndroidSchedulers.mainThread()
            )
                .subscribe {
                    // On being kicked, the view tears down and shows the notice.
                    showKickOutRoom()
                })

            //麦克风
            compositeDisposable!!.add(mRecorder!!.observableOfMicOn.observeOn(AndroidSchedulers.mainThread())
                .subscribe { on: Boolean ->
                    if (on) {
                        binding.actionAudioStatus.setImageResource(R.mipmap.duilian_audio_open)
                    } else {
                        binding.actionAudioStatus.setImageResource(R.mipmap.duilian_audio_close)
                    }
                })
            //摄像头
            compositeDisposable!!.add(mRecorder!!.observableOfCameraOn.observeOn(AndroidSchedulers.mainThread())
                .subscribe { on: Boolean ->
                    if (on) {
                        binding.actionVideoStatus.setImageResource(R.mipmap.duilian_video_open)
                    } else {
                        binding.actionVideoStatus.setImageResource(R.mipmap.duilian_video_close)
                    }
                })


            //监听在线人数变化
            compositeDisposable?.add(
                mLiveRoom!!.onlineUserVM.observableOfOnLineUserCount
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { integer ->
                        Log.d("ttt", "1111111在线人数" + integer)
                        // onlineCount's setter also rewrites TVOnlineNum. The off-stage count
                        // comes from unActiveUserList and is hidden when that list is empty.
                        onlineCount = integer
                        binding.onlineCountView.text = "在线人数$integer"
                        val unActiveUserList = mLiveRoom?.onlineUserVM?.unActiveUserList
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    }
            )

            //监听用户进出
            compositeDisposable?.add(
                mLiveRoom!!.onlineUserVM.observableOfOnlineUser
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { list: List<IUserModel?>? ->
                        Log.d("ttt", "2222222用户进出")
                        // A null or empty list leaves all lists untouched. Otherwise avatarList
                        // and upPeopleList are rebuilt: every user goes into avatarList, students
                        // also into upPeopleList, and the entry with the current user's id becomes
                        // mySelf.
                        if (list != null && list.isNotEmpty()) {
                            avatarList.clear()
                            upPeopleList.clear()
                            for (model in list) {
                                if (model != null) {
                                    binding.enterPeopleTxtP.visibility = View.VISIBLE
                                    binding.enterPeopleTxt.text = "欢迎进入房间"
                                    if(model.userId==mLiveRoom?.currentUser?.userId){
                                        mySelf = model
                                    }
                                    avatarList.add(model)
                                    if(model.type== LPConstants.LPUserType.Student){
                                        upPeopleList.add(model)
                                    }
                                }
                            }
                            // The first student fills the student slot. With no student, the slot
                            // is cleared and a running session is reported as quit once.
                            if (upPeopleList.size > 0) {
                                studentisON(
                                    upPeopleList[0].avatar,
                                    upPeopleList[0].name
                                )
                            } else {
                                studentOut()
                                if (isDuilianIng) {
                                    isDuilianIng = false
                                    // 学生离台，通知后台
                                    OkGo.get<String>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                                        .tag(this)
                                        .params("roomId", mRoomModel!!.roomId)
                                        .params("type", mySelf?.userId)
                                        .execute(object : StringCallback() {
                                            override fun onSuccess(response: Response<String>) {
                                            }
                                        })
                                }
                            }
                        }
                        // The strip and the dialog both show avatarList, so redrawing them is
                        // enough.
                        smallAvatar?.notifyDataSetChanged()
                        bottomDialog?.refreshData(avatarList,applyList)
                    }
            )

            //订阅被禁言用户列表变更的消息
            compositeDisposable?.add(
                mLiveRoom!!.onlineUserVM.observableOfBlockedUserList
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
            )

            //禁言
            compositeDisposable?.add(
                mLiveRoom!!.onlineUserVM.observableOfBlockedUser
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
            )

            //同一账号T下线回调
            compositeDisposable?.add(
                mLiveRoom!!.observableOfLoginConflict
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Another device took over the login: the view shows a toast, quits and
                        // finishes.
                        val endType = it.conflictEndType.type
                        ToastUtils.showToast("系统检测到您的账号已在其他设备登录,此设备将自动退出房间")
                        mLiveRoom?.quitRoom()
                        trainingRoomViewInterface?.finish()
                    }
            )

            //老师发起通话，学生弹窗
            compositeDisposable?.add(
                mLiveRoom!!.speakQueueVM.observableOfSpeakInvite
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { model: LPSpeakInviteModel ->
                        Log.d("ttt", "5555555邀请发言回调")
                        // invite 1 shows the call prompt to the addressed user; any other value
                        // hides it for that user.
                        when (model.invite) {
                            1 -> {
                                if(mLiveRoom!!.currentUser.userId == model.to ){
                                    binding.receivePhoneCalls.visibility = View.VISIBLE
                                }
                            }
                            else -> {
                                if(mLiveRoom!!.currentUser.userId == model.to ){
                                    binding.receivePhoneCalls.visibility = View.GONE
                                }
                            }
                        }
                    }
            )


            compositeDisposable?.add(
                mLiveRoom!!.speakQueueVM.observableOfSpeakInviteRes
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
            )

            //老师监听到学生举手
            compositeDisposable?.add(
                mLiveRoom!!.speakQueueVM.observableOfSpeakApply
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { model: IMediaModel ->
                        Log.d("ttt", "7777777老师监听学生举手")
                        // Keyed by userId, so a repeated hand from one user keeps the count
                        // unchanged; hands from two users give 申请上麦2.
                        applyList.put(model.user.userId, model.user)
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.visibility = View.VISIBLE
                            binding.applyPeopleTxt.text = "申请上麦" + applyList.size
                        } else {
                            binding.applyPeopleTxt.visibility = View.GONE
                        }
                        bottomDialog?.refreshData(avatarList,applyList)
                    }
            )

            //老师监听到学生取消举手
            compositeDisposable?.add(
                mLiveRoom!!.speakQueueVM.observableOfSpeakApplyDeny
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {  model: IMediaModel ->
                        Log.d("ttt", "8888888老师监听学生取消举手")
                        // A withdrawn hand leaves applyList, and the label hides once no hands
                        // remain.
                        if(applyList.containsKey(model.user.userId)){
                            applyList.remove(model.user.userId)
                        }
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.visibility = View.VISIBLE
                            binding.applyPeopleTxt.text = "申请上麦" + applyList.size
                        } else {
                            binding.applyPeopleTxt.visibility = View.GONE
                        }
                        bottomDialog?.refreshData(avatarList,applyList)
                    }
            )

            //监听上麦申请的响应
            compositeDisposable?.add(
                mLiveRoom!!.getSpeakQueueVM().getObservableOfSpeakResponse()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { model: IMediaControlModel ->
                        Log.d("ttt", "9999999学生取消举手\\主动下麦也会回调这个，可以用来展示学生下麦")
                        if (mLiveRoom!!.currentUser.userId.equals(model.user.userId)) {
                            if (model.isApplyAgreed) { //老师同意上麦申请
                            }
                        }
                    }
            )


            //订阅媒体控制事件
            compositeDisposable?.add(
                mLiveRoom!!.speakQueueVM.observableOfMediaControl
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
            )


            //监听流发生了变化
            compositeDisposable!!.add(
                mLiveRoom!!.getSpeakQueueVM().getObservableOfMediaPublish()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { model: IMediaModel ->
                        Log.d("ttt", "十一_流发生了变化 监听")
                        // Any publish event sets defaultType from its video flag. This also
                        // changes the local mode that later calls use.
                        defaultType =
                            if (model.isVideoOn) VIDEO_VIDEO_TYPE else VIDEO_AUDIO_TYPE
                        // Video: show that role's panel and play through initVLianmaiVideoOther.
                        // Audio: play sound only and show the placeholder.
                        if (defaultType == VIDEO_VIDEO_TYPE) {
                            //播放视频，去除占位图片
                            if(model.user.type == LPConstants.LPUserType.Teacher){
                                binding.teacherAudioInfoView.visibility = View.GONE
                                binding.videoViewTeacher.visibility = View.VISIBLE
                            }else{
                                binding.studentAudioInfoView.visibility = View.GONE
                                binding.videoViewStudent.visibility = View.VISIBLE
                            }
                            initVLianmaiVideoOther(model, VIDEO_VIDEO_TYPE)
                        } else {
                            lpPlayer?.playAudio(model.mediaId)
                            //播放语音，显示占位图片
                            if(model.user.type == LPConstants.LPUserType.Teacher){
                                binding.teacherAudioInfoView.visibility = View.VISIBLE
                                binding.videoViewTeacher.visibility = View.GONE
                            }else{
                                binding.studentAudioInfoView.visibility = View.VISIBLE
                                binding.videoViewStudent.visibility = View.GONE
                            }
                        }


                        //学生与老师上下台
                        if (model.user.userId == mySelf?.userId) {  //如果是自己
                            //判断是否上台，若在台上的话进行各种操作，否则无操作
                            var isUp = false
                            // For the own stream, local capture is reset to the new mode only if
                            // self is on stage.
                            if (upPeopleList.size > 0) {
                                for (e in upPeopleList) {
                                    if (e.userId == mySelf?.userId) {
                                        isUp = true
                                    }
                                }
                            }
                            if (isUp) {
                                initVLianmaiVideoLocal(defaultType)
                            }
                        } else {
                            // Another user with audio or video on is added to upPeopleList unless
                            // the list already contains that user object.
                            if (model.isVideoOn || model.isAudioOn) {//音频或视频是打开
                                //添加到集合中
                                if(!upPeopleList.contains(model.user)){
                                    upPeopleList.add(model.user)
                                }
                            }
                        }
                    }
            )

            //多流
            compositeDisposable!!.add(
                mLiveRoom!!.getSpeakQueueVM().getObservableOfMixModeMediaPublish()
                    .subscribe { }
            )



            //教室内已上麦发言的用户列表
            compositeDisposable!!.add(
                mLiveRoom!!.getSpeakQueueVM().getObservableOfActiveUsers()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { list: List<IMediaModel> ->
                        Log.d("ttt", "十三_教室内已经有人上麦发言列表")
                        // A student's first active list must hold exactly one entry to enter. A
                        // list of 2 means someone else is already speaking, so the student quits
                        // with 房间人数已满; a list of 1 runs enterRoomInit.
                        if(isFirstEnterRoom && !mIsTeacher){
                            isFirstEnterRoom = false
                            if(list.size!=1){
                                mLiveRoom?.quitRoom()
                                ToastUtils.showToast("房间人数已满")
                                trainingRoomViewInterface?.finish()
                                return@subscribe
                            }else{
                                enterRoomInit()
                            }
                        }
                        // Rebuilds upPeopleList from the active list. A teacher with video on
                        // forces video mode, and this handler never switches back to audio. In
                        // video mode each entry gets a local or remote view. The teacher fills the
                        // teacher slot and myTeacher, and everyone else goes into upPeopleList.
                        upPeopleList.clear()
                        if (list != null && list.size > 0) {
                            var flagVideo = false
                            for (model in list) {
                                if (model.user.type == LPConstants.LPUserType.Teacher && model.isVideoOn) {
                                    flagVideo = true
                                }

                            }
                            if (flagVideo) {
                                defaultType = VIDEO_VIDEO_TYPE
                            }
                            for (model in list) {
                                if (defaultType == VIDEO_VIDEO_TYPE) {
                                    if (model.user.userId == mLiveRoom!!.currentUser.userId) {
                                        initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)
                                    } else {
                                        initVLianmaiVideoOther(model, VIDEO_VIDEO_TYPE)
                                    }
                                }
                                if (model.user.type == LPConstants.LPUserType.Teacher) {
                                    myTeacher = model.user
                                    ImgLoadUtil.loadImage(context,model.user.avatar,binding.teacherHeadImage,R.mipmap.user_head)
                                    ImgLoadUtil.loadImage(context,model.user.avatar,binding.identityHeadImage,R.mipmap.user_head)
                                    binding.teacherHeadImage.visibility = View.VISIBLE
                                    binding.teacherHeadName.text = model.user.name
                                } else {
                                    upPeopleList.add(model.user)
                                }
                            }
                        }
                        if (upPeopleList.size > 0) {
                            studentisON(
                                upPeopleList[0].avatar,
                                upPeopleList[0].name
                            )
                        }
                    }
            )
            //老师刷新上台学生数据
            compositeDisposable!!.add(
                mLiveRoom!!.onlineUserVM.publishSubjectOfActiveUserAdd
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Log.d("ttt", "十四_当前在线人数为")
                        // A new active user: a teacher fills the teacher slot and anyone else is
                        // appended to upPeopleList. The first listed student fills the student
                        // slot and the off-stage count is refreshed.
                        if(it.user.type == LPConstants.LPUserType.Teacher){
                            myTeacher = it.user
                            ImgLoadUtil.loadImage(context,it.user.avatar,binding.teacherHeadImage,R.mipmap.user_head)
                            ImgLoadUtil.loadImage(context,it.user.avatar,binding.identityHeadImage,R.mipmap.user_head)
                            binding.teacherHeadImage.visibility = View.VISIBLE
                            binding.teacherHeadName.text = it.user.name
                        }else{
                            upPeopleList.add(it.user)
                        }
                        if (upPeopleList.size > 0) {
                            studentisON(
                                upPeopleList[0].avatar,
                                upPeopleList[0].name
                            )
                        }
                        val unActiveUserList = mLiveRoom?.onlineUserVM?.unActiveUserList
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    }
            )

            //下台监听，老师移除连麦列表，学生下台回调（非下麦）
            compositeDisposable!!.add(
                mLiveRoom!!.onlineUserVM.publishSubjectOfActiveUserRemove
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { statePresenterModel: LPResRoomUserInModel ->
                        Log.d("ttt", "十五_下台监听")
                        // A non-teacher leaving: if they are the first student shown, the slot
                        // clears, they leave upPeopleList and a running session is reported as
                        // quit. If the leaver is self as a student, capture is released and
                        // publishing stops.
                        if (statePresenterModel.user.type != LPConstants.LPUserType.Teacher) {
                            if (upPeopleList.size > 0 && upPeopleList[0].userId == statePresenterModel.userId) {
                                studentOut()
                                upPeopleList.removeAt(0)
                                if (isDuilianIng) {
                                    isDuilianIng = false
                                    // 学生下台，通知后台
                                    OkGo.get<String>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                                        .tag(this)
                                        .params("roomId", mRoomModel!!.roomId)
                                        .params("type", mySelf?.userId)
                                        .execute(object : StringCallback() {
                                            override fun onSuccess(response: Response<String>) {
                                            }
                                        })
                                }
                            }
                            if (!mIsTeacher) {
                                if (mySelf?.userId == statePresenterModel.user.userId) {
                                    if (mRecorder != null && mRecorder!!.isVideoAttached) {
                                        mRecorder?.detachVideo()
                                    }
                                    if (mRecorder != null && mRecorder!!.isAudioAttached) {
                                        mRecorder?.detachAudio()
                                        Log.d("LLLLLLLL", "detachAudio_2738")
                                    }
                                    mRecorder!!.stopPublishing()
                                }
                            }
                        } else{ //老师退出监听
                            // The teacher left: if self is on stage, leave the stage and release
                            // capture. Finishing follows in every case.
                            ToastUtils.showToast("老师退出了房间")
                            //老师退出时，若我正在连麦中，则下麦后退出房间
                            var isUp = false
                            if (upPeopleList.size > 0) {
                                for (e in upPeopleList) {
                                    if (e.userId == mySelf?.userId) {
                                        isUp = true
                                    }
                                }
                            }
                            if (isUp) {
                                mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                                if (mRecorder != null && mRecorder!!.isVideoAttached) {
                                    mRecorder?.detachVideo()
                                }
                                if (mRecorder != null && mRecorder!!.isAudioAttached) {
                                    mRecorder?.detachAudio()
                                    Log.d("LLLLLLLL", "detachAudio_2766")
                                }
                                mRecorder!!.stopPublishing()
                            }
                            trainingRoomViewInterface?.finish()
                        }
                        val unActiveUserList = mLiveRoom?.onlineUserVM?.unActiveUserList
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    }
            )

            //广播监听
            compositeDisposable?.add(
                mLiveRoom!!.observableOfBroadcast
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Any> {
                        override fun accept(t: Any) {
                        }
                    })
            )

            //订阅消息的变化
            compositeDisposable?.add(
                chatVM!!.observableOfNotifyDataChange
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { list: List<IMessageModel?>? ->
                        Log.d("ttt", "十七_消息")
                        // Nothing is listed before enterRoomTime is set. Each message's timestamp
                        // is printed with toString and parsed with the English java.util.Date
                        // pattern, and only messages strictly after the entry time are kept.
                        if (list != null && list.isNotEmpty() && enterRoomTime.isNotEmpty()) {

                            var studentMsg = ArrayList<ChatEntity>()   //进入房间后的全部消息
                            var teacherMsg = ArrayList<ChatEntity>()   //进入房间后游客、老师、助教的消息

                            Log.d("enterRommTime",enterRoomTime)

                            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                            val enterRoomStamp = LocalDateTime.parse(enterRoomTime, formatter)
                                .atZone(ZoneId.systemDefault())

                            val formatter2 =
                                DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
                            for (msg in list) {
                                // Every kept message goes into the full list. Visitor, teacher and
                                // assistant messages also go into the teacher-side list, and both
                                // lists replace the fragment's data.
                                if (enterRoomStamp.isBefore(ZonedDateTime.parse(msg?.timestamp.toString(),formatter2))){
                                    val entity = ChatEntity()
                                    entity.mMsg = msg!!.content
                                    entity.mUserName = msg.from.name
                                    entity.mUserRole = msg.from.type.toString()
                                    studentMsg.add(entity)
                                    when (msg.from.type) {
                                        LPConstants.LPUserType.Visitor -> {
                                            teacherMsg.add(entity)
                                        }
                                        LPConstants.LPUserType.Teacher -> {
                                            teacherMsg.add(entity)
                                        }
                                        LPConstants.LPUserType.Assistant -> {
                                            teacherMsg.add(entity)
                                        }
                                        else -> {}
                                    }
                                }
                            }

                                mAllChatFragment.setData(studentMsg)

                                mAllChatFragment.setTeacherData(teacherMsg)

                        }
                    }
            )

            //订阅聊天的变化
            compositeDisposable?.add(
                chatVM!!.observableOfReceiveMessage
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { msg: IMessageModel? ->
                        Log.d("ttt", "十八_聊天消息")
                        // Live messages are appended without the time filter, using the same role
                        // split. msg!! means a null message throws.
                        val entity = ChatEntity()
                        entity.mMsg = msg?.content
                        entity.mUserName = msg!!.from.name
                        entity.mUserRole = msg.from.type.toString()
                        entity.url=msg.getUrl()
                        mAllChatFragment.addData(entity)

                        when (msg.from.type) {
                            LPConstants.LPUserType.Visitor -> {
                                mAllChatFragment.addTeacherData(entity)
                            }
                            LPConstants.LPUserType.Teacher -> {
                                mAllChatFragment.addTeacherData(entity)
                            }
                            LPConstants.LPUserType.Assistant -> {
                                mAllChatFragment.addTeacherData(entity)
                            }
                            else -> {}
                        }
                    }
            )



            //将表情数据放入到列表中
            expressions = HashMap()
            // Each expression gets three keys, its name, its key and its English name, each in
            // brackets, all pointing at the same URL.
            for (lpExpressionModel in chatVM!!.expressions) {
                expressions?.put("[" + lpExpressionModel.name + "]", lpExpressionModel.url)
                expressions?.put("[" + lpExpressionModel.key + "]", lpExpressionModel.url)
                expressions?.put("[" + lpExpressionModel.nameEn + "]", lpExpressionModel.url)
            }

            mAllChatFragment.setExpressionsFrag(expressions!!)

            // Asks for more users, then takes the initial count from the current online list; the
            // count observable keeps it updated afterwards.
            mLiveRoom!!.onlineUserVM.loadMoreUser()

            onlineCount = mLiveRoom!!.onlineUserVM.onlineUserList.size
            binding.onlineCountView.text = "在线人数$onlineCount"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Same surface view and fill settings as the local preview.
     */
    private fun createRemoteVideoView(): LPVideoView {
        val videoView = LPVideoView(context)
        videoView.setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW)
        videoView.setAspectRatio(LPConstants.LPAspectRatio.Fill)
        return videoView
    }


    /**
     * Built once and reused for every share; all its callbacks are empty.
     */
    private fun initUmengShare() {
        if (mUMShareListener == null) {
            mUMShareListener = object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                }

                override fun onResult(platform: SHARE_MEDIA?) {
                }

                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                }

                override fun onCancel(platform: SHARE_MEDIA?) {
                }
            }
        }
    }

    /**
     * Full-screen bottom dialog listing users with their apply state. requestFeature must run
     * before setContentView, so init calls it before onCreate and adjusts the window afterwards.
     */
    private class BottomDialogBase(context: Context,
                                   var datas: ArrayList<IUserModel>,
                                   var onMyClick: OnItemClickListener) : Dialog(context) {

        private var chooseAreaAdapter: AvatarInfoAdapter? = null
        private var mCloseImg: ImageView? = null
        private var mRecyclerView: RecyclerView? = null

        init {
            val window = (this as Dialog).window!!
            window.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()

            val decorView = window.decorView
            decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.windowAnimations = R.style.SelMenuAnimStyle // 添加动画
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        /**
         * Swaps the stored list and passes applyList to the adapter before redrawing.
         */
        fun refreshData(datas: ArrayList<IUserModel>,applyList :HashMap<String,IUserModel>){
            this.datas = datas
            chooseAreaAdapter?.setApplyList(applyList)
            chooseAreaAdapter?.notifyDataSetChanged()
        }

        private fun onCreate() {
            setContentView(R.layout.bottom_choose_train_room_student_view)
            mRecyclerView = findViewById(R.id.recy_choose_area)
            mRecyclerView?.layoutManager = GridLayoutManager(context, 1)
            // The adapter is built over the list passed at construction, and its clicks are
            // forwarded to onMyClick.
            chooseAreaAdapter = AvatarInfoAdapter(datas, false)
            chooseAreaAdapter!!.setSelfOnClick(object : OnItemClickListener {
                override  fun onTeacherApplyHand(itemCLick: IUserModel) {
                   onMyClick.onTeacherApplyHand(itemCLick)
                }

                override fun onAgreeApplyHand(itemCLick: IUserModel) {
                    onMyClick.onAgreeApplyHand(itemCLick)
                }
            })
            mRecyclerView?.setAdapter(chooseAreaAdapter)
            mCloseImg = findViewById(R.id.close_img)
            // Close only hides the dialog, so showBottomStudentDialog can show the same instance
            // again.
            mCloseImg!!.setOnClickListener { v -> hide() }
        }
    }


    /**
     * Bottom dialog showing the balance text in data. Its charge button asks the interface to open
     * recharge for a result, then hides the dialog. The window set-up matches BottomDialogBase.
     */
    private class BottomDialogChargeBase(var mContext: Context, var data: String,var trainingRoomViewInterface: TrainingRoomViewInterface?) : Dialog(mContext) {
        private var mCloseImg: ImageView? = null
        private var mCurrentCharge: TextView? = null
        private var mGotoCharge:TextView? = null

        init {
            val window = (this as Dialog).window!!
            window.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()

            val decorView = window.decorView
            decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.windowAnimations = R.style.SelMenuAnimStyle // 添加动画
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        private fun onCreate() {
            setContentView(R.layout.bottom_choose_train_room_charge_view)

            mCloseImg = findViewById(R.id.close_img)
            mCurrentCharge = findViewById(R.id.left_charge_value_txt)
            mGotoCharge = findViewById(R.id.tv_charge_btn)
            mGotoCharge?.setOnClickListener {
                trainingRoomViewInterface?.goToTrainingRoomRechargeForResult()
                hide()
            }
            mCurrentCharge?.setText(data)
            mCloseImg!!.setOnClickListener { v -> hide() }
        }
    }


}
