/*
 * Runs a live practice room on the Baijiayun SDK for a teacher or a student, chosen by the
 * isTeacher extra. onCreate reads the room model. Once the microphone and camera are granted,
 * enterRoom joins with the join code, and onLaunchSuccess calls subscribe, which ties the room's
 * user lists, streams, hand-raises, chat and broadcasts to the views. A teacher is set up right
 * after the launch; a student is set up by enterRoomInit, and only if the first active-user list
 * shows exactly one user on stage. upPeopleList, applyList, defaultType and isDuilianIng are
 * shared by the subscriptions, the buttons and the practice flow (getDuiLianSuccess,
 * setNextQuestion, stopDuilian).
 */
package com.calbenix.interview.crazypractice.room

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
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
import com.calbenix.base.BaseSupportActivity
import com.calbenix.fragment.ChatMsgFragment
import com.calbenix.interview.databinding.ActivityTrainingRoomCopyBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.PaperMainBean
import com.calbenix.view.MultiRTCVideoItemLayout
import com.calbenix.view.dialog.BaseTipDialog
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentTransaction
import com.lzy.okgo.OkGo
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.ToastUtils
import com.calbenix.view.loading.LoaderDialog
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.interview.R
import com.calbenix.model.RoomMessageEvent
import com.calbenix.utils.CommonUtils
import com.calbenix.view.dialog.SelectDialog
import com.calbenix.view.loading.CustomShareDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus
import android.widget.Toast
import com.baijiayun.livebase.context.LPError
import com.baijiayun.livebase.models.LPJoinCodeEnterRoomModel
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.listener.LPRoomStatusListener
import com.lzy.okgo.model.Response
import com.calbenix.img.ImgLoadUtil
import com.calbenix.model.HomeCorrectRecordBean
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.calbenix.adapter.AvatarInfoAdapter
import com.calbenix.model.RemoteStreamInfo
import pub.devrel.easypermissions.EasyPermissions
import com.calbenix.delegate.StartTestDuiLianDelegate
import com.baijiayun.livecore.models.LPSpeakInviteModel
import com.baijiayun.livecore.models.imodels.ILoginConflictModel
import com.baijiayun.livecore.models.imodels.IMediaControlModel
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel
import com.lzy.okgo.callback.StringCallback
import com.calbenix.model.ChatEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import java.time.ZoneId
import java.time.ZonedDateTime
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Every subscription in subscribe observes on AndroidSchedulers.mainThread, except the mix-mode
 * publish one, so the view changes they make run on the main thread.
 */
class TrainingRoomActivity : BaseSupportActivity() {
    /*
     user相关
    */
    var myTeacher: IUserModel? = null
    /**
     * The local user's entry in the online list, set by the observableOfOnlineUser subscription.
     * It is null until that list arrives, and until then checks against mySelf?.userId match
     * nothing.
     */
    var mySelf: IUserModel? = null

    /**
     * Handed to every addVideo call, so a tap on a tile reaches selfAction; it is assigned in
     * onCreate.
     */
    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null
    /**
     * 直播间
     * */
    var mLiveRoom:LiveRoom? =null
    /**
     * Read from the isTeacher extra. It decides the join code, the user type, and which area
     * (teacher or student) shows the local stream.
     */
    var mIsTeacher:Boolean = false
    lateinit var binding: ActivityTrainingRoomCopyBinding
    /**
     * The room's local recorder. onLaunchSuccess, openLocalAudio and the teacher branch of
     * enterRoomInit each read it again from the room.
     */
    var mRecorder: LPRecorder? = null;
    /*
      自己画面
    */
    var selfVideoView: LPCameraView? = null
    /**
     * Remote tiles: teacherVideoView for a Teacher's stream, otherVideoView for any other user's.
     * Each is built on the first stream that has audio or video, and set back to null when both
     * are off.
     */
    private var teacherVideoView: LPVideoView? = null
    private var otherVideoView: LPVideoView? = null
    /**
     * The last media model seen for each side, kept so the video toggle can play it again.
     */
    private var teacherMedia: IMediaModel? = null
    private var studentMedia: IMediaModel? = null
    /**
     * The room's player, taken in subscribe; it plays remote audio or video by media id.
     */
    private var lpPlayer: LPPlayer? = null
    /**
     * Chat view model from the room. It sends messages and feeds the two chat subscriptions.
     */
    private var chatVM: ChatVM? = null
    /**
     * Request code of the recharge screen. BottomDialogChargeBase uses the same number, 1001, so
     * both returns reach onActivityResult.
     */
    val REQUEST_CODE = 1001

    /*
     底部退出dialog
    */
    var bottomChargeDialog: BottomDialogChargeBase? = null
    /**
     * Student list sheet. showBottomStudentDialog creates it once, and the user and apply
     * subscriptions refresh it.
     */
    private var bottomDialog: BottomDialogBase? = null
    /**
     * Practice timer from getAddCountDownTimer. It is started only for a first paper and cancelled
     * by stopDuilian and onDestroy.
     */
    private var mCountTimer: CountDownTimer? = null
    /**
     * Chat list fragment, added into content_view_f in onCreate and filled by the chat
     * subscriptions.
     */
    var mAllChatFragment: ChatMsgFragment = ChatMsgFragment()
    private var smallAvatar: AvatarAdapter? = null
    /**
     * All online users in list order, rebuilt on each observableOfOnlineUser event. The
     * small-avatar adapter and the student sheet both show this same instance.
     */
    private var avatarList: ArrayList<IUserModel> = ArrayList()
    //ProgressBar 实例
    private var progressBar: ProgressBar? = null
    /**
     * Launch progress dialog. It is created on the first launch step and dismissed when the
     * teacher's launch succeeds or when enterRoomInit runs.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Used to check whether WeChat is installed before sharing.
     */
    private var mUMShareApi: UMShareAPI? = null
    private var mUMShareListener: UMShareListener? = null
    /**
     * Online count from the SDK, shown as 在线人数 N.
     */
    private var onlineCount = 0

    /**
     * 是否是小窗
     * */
    private var isSmallWindow = false

    /**
     * 指尖课堂互动小窗权限
     */
    private val OVERLAY_PERMISSION_REQ_CODE = 1002

    /**
     * 视频模式下视频流的大小type
     */
    private val VIDEO_AUDIO_TYPE = 1  //音频模式
    // 视频发布状态设置
    private var VIDEO_VIDEO_TYPE = 0  //视频模式

    /**
     *  视频权限
     */
    private val REQUEST_RECORD_AUDIO_PERMISSION = 200
    private val REQUEST_RECORD_VIDEO_PERMISSION = 201

    /**
     * Set to 1 whenever a running timer is replaced, and to 0 when practice stops or the room
     * closes. getAddCountDownTimer subtracts it, in milliseconds, from the timer length.
     */
    var mUsedTime: Long = 1 //实际对练时长：s
    /**
     * Created in onLaunchSuccess right before subscribe, which adds every subscription to it.
     * Disposing it in showExitRoom or onDestroy ends all of them; a second dispose does nothing.
     */
    protected var compositeDisposable: CompositeDisposable? = null
    /**
     * Zeroed when a first paper starts. showSettlement reports it and subtracts it from the
     * balance.
     */
    var consumedCoins: Int = 0 //消耗的钻石：个
    /**
     * Non-teacher users treated as on stage. The online-user and active-user subscriptions rebuild
     * it, the add and publish subscriptions append to it, and its first entry is the student shown
     * in the student area.
     */
    var upPeopleList: ArrayList<IUserModel> = ArrayList()
    /**
     * Pending hand-raises keyed by user id, so a repeat from one user replaces that user's entry.
     * Its size is the 申请上麦 count.
     */
    private var applyList: HashMap<String, IUserModel> = HashMap()
    var mRoomModel: CrazyPracticeCxRoomListModel? = null
    /**
     * Chosen with count1 to count4 (values 1 to 4) and sent as randomNum by setQuestion and
     * setNextQuestion.
     */
    private var paperNumber = 1   //考试的第几题
    /**
     * The paper last returned by the set-question request. Its id goes to the send-paper or
     * next-paper request.
     */
    var duilianPaper: PaperMainBean? = null
    /**
     * Chat emoji lookup built in subscribe, mapping a bracketed text code to an image url.
     */
    private var expressions: HashMap<String, String>? = null
    var duilianStudentCount = 0 //对练需要人数
    /**
     * Balance info from getUserInfo. changeRoomStatus(1) reads it for the low-balance tip, and
     * showSettlement needs it to be loaded.
     */
    var userInfoDiamod: DuiLianUserInfo? = null
    /**
     * Cleared by notRemindingTxt. While it is false, changeRoomStatus(1) no longer shows the
     * low-balance tip.
     */
    var isNolongerTip = true
    var dialogTipForDiamond: BaseTipDialog? = null
    var duilianApplyDialog: BaseTipDialog? = null
    /**
     * Kept so that showSettlement skips building a second dialog while one is showing.
     */
    var dialogSettlement: Dialog? = null
    /**
     * True while practice runs; changeRoomStatus(1) sets it. Every path that sends the quit-paper
     * request clears it first, so the request goes out at most once per run.
     */
    var isDuilianIng = false
    /**
     * Current media mode, VIDEO_VIDEO_TYPE (0) or VIDEO_AUDIO_TYPE (1). It starts in audio mode,
     * is flipped by actionVideoStatus, and also follows the last published stream and a teacher
     * with the camera on stage.
     */
    private var defaultType = 1
    /**
     * Entry time as yyyy-MM-dd HH:mm:ss, set when the teacher's launch succeeds or by
     * enterRoomInit. It is empty until then, and while empty the chat list subscription ignores
     * incoming lists.
     */
    private var enterRoomTime = ""
    /**
     * Makes sure only the first active-user list decides whether a student may join.
     */
    private var isFirstEnterRoom = true
    /**
     * Join parameters filled in onCreate and kept for enterRoom, which may run later from the
     * permission result.
     */
    var code: String = ""
    var name: String = ""
    var type: LPConstants.LPUserType = LPConstants.LPUserType.Student
    var avator: String = ""

    companion object {
        /**
         * 开启房间界面
         *
         * @param context
         */
        fun startAction(context: Context?, roomModel: CrazyPracticeCxRoomListModel?, isTeacher: Boolean) {
            // A null context starts nothing. roomModel goes in as a Serializable, and a null model
            // makes onCreate close the screen.
            if (context == null) return
            val intent = Intent(context, TrainingRoomActivity::class.java)
            intent.putExtra("isTeacher", isTeacher)
            intent.putExtra("roomModel", roomModel as Serializable?)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading dialog stays up until onLaunchSuccess calls LoaderDialog.stopAllLoading.
        LoaderDialog.showLoading(this)

        mUMShareApi = UMShareAPI.get(this)

        isFirstEnterRoom = true

        binding = ActivityTrainingRoomCopyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTopMargin()


        // Must run before the room model check below, which reads the values it sets.
        getIntentData()

        if (mRoomModel != null) {
            code = ""
            name = ""
            type = LPConstants.LPUserType.Student
            // Default avatar. It is replaced by the stored head picture when there is one,
            // otherwise by the room model's avatar; the string template turns a null userAvatar
            // into the text "null".
            avator =
                "https://static.example/upload/images/2024/03/15/1599102513913144546818.png"
            if (SpUtils.getUserHead().isNotEmpty()) {
                avator = SpUtils.getUserHead()
            } else {
                avator = "${mRoomModel?.userAvatar}"
            }
            // A teacher joins with teacherCode and type Teacher, a student with studentCode and
            // type Student. A stored nickname takes the place of the default name.
            if (mIsTeacher) {
                code = "${mRoomModel?.teacherCode}"
                name = if (SpUtils.getNickName().isNotEmpty()) SpUtils.getNickName() else "我是老师"
                type = LPConstants.LPUserType.Teacher
            } else {
                code = "${mRoomModel?.studentCode}"
                name = if (SpUtils.getNickName().isNotEmpty()) SpUtils.getNickName() else "我是学生"
                type = LPConstants.LPUserType.Student
            }

            // Joins the room at once when both permissions are held; otherwise joining waits for
            // the permission result.
            startAudioPermission()
        } else {
            ToastUtils.showToast("房间信息获取失败")
            finish()
        }

        // Tapping the user info copies the room id shown in identityIdName.
        binding.userInfoNameView.setOnClickListener {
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

        initSmallHeadRecycle()


        // Accepts a teacher's invite: starts local media, asks to be added to the active users and
        // hides the invite bar, which the observableOfSpeakInvite subscription showed.
        binding.lianmaiAcceptAudio.setOnClickListener {
            openLocalAudio()
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mySelf)
            binding.receivePhoneCalls.visibility = View.GONE
        }

        // The kick-out button is visible only to the teacher (see studentisON). KickOutListener
        // handles the answer to this dialog.
        binding.actionKickOut.setOnClickListener {
            val baseTipDialog = BaseTipDialog(this, 2)
            baseTipDialog.setCancelable(true)
            baseTipDialog.show()

            baseTipDialog.setTitle("提示")
            baseTipDialog.setGoTxt("确定")
            baseTipDialog.setCancelTxt("取消")
            baseTipDialog.setCon("要将学员踢出房间吗？")
            baseTipDialog.setCancelTxtColor(resources.getColor(com.calbenix.interview.R.color.TextPlus))
            baseTipDialog.setGoTxtColor(resources.getColor(com.calbenix.interview.R.color.White))

            baseTipDialog.setOnBtnClickListener(KickOutListener(this, baseTipDialog))
        }
        // The chat fragment is added once here; its chat VM is handed over only after the room is
        // entered.
        val fragmentTransaction: FragmentTransaction =
            this.supportFragmentManager.beginTransaction()
        fragmentTransaction.add(com.calbenix.interview.R.id.content_view_f, mAllChatFragment)
        fragmentTransaction.commit()

        // After 50 ms, focuses the input, swaps the action bar for the chat bar and asks for the
        // keyboard with flag 1 (InputMethodManager.SHOW_IMPLICIT).
        binding.actionChatSmall.setOnClickListener {
            binding.etChatInput.postDelayed(Runnable {
                binding.etChatInput.requestFocus()
                binding.bottomActionChatView.visibility = View.VISIBLE
                binding.actionView.visibility = View.GONE
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.etChatInput, 1)
            }, 50)

        }
        // Empty input sends nothing. After a send the keyboard is hidden, and 500 ms later the
        // list scrolls to the bottom and the input is cleared.
        binding.tvSendMsg.setOnClickListener {
            if (binding.etChatInput.text.toString().isNotEmpty()) {
                // 发送消息
                chatVM!!.sendMessage(binding.etChatInput.text.toString())
                binding.etChatInput.requestFocus()
                hideInput(this)
                binding.etChatInput.postDelayed(Runnable {
                    mAllChatFragment.scrollToBottom()
                    binding.etChatInput.setText("")
                }, 500)
            }
        }

        // Starting practice is offered only to the teacher.
        if (mIsTeacher) {
            binding.actionDuilian.visibility = View.VISIBLE
        } else {
            binding.actionDuilian.visibility = View.GONE
        }
        // Fetches the current user's balance first; DuilianUserInfoCallback decides what happens
        // next.
        binding.actionDuilian.setOnClickListener {
            OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO)
                .tag(this)
                .params(
                    "fkIntelligentUser",
                    SpUtils.getCxUserId()
                )
                .execute(DuilianUserInfoCallback(this))
        }

        // Shows or hides the answer panel.
        binding.linPaper.setOnClickListener {
            if (binding.datiFrameParent.visibility == View.GONE) {
                binding.datiFrameParent.visibility = View.VISIBLE
            } else {
                binding.datiFrameParent.visibility = View.GONE
            }
        }

        // Same balance request as actionDuilian, but answered by UserBalanceCallback.
        binding.actionDiamondRecharge.setOnClickListener {
            OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO)
                .tag(this)
                .params(
                    "fkIntelligentUser",
                    SpUtils.getCxUserId()
                )
                .execute(UserBalanceCallback(this))
        }
        // Not cancelable, so the user must pick a button; QuitDuilianListener handles the choice.
        binding.actionQuitDuilian.setOnClickListener {
            val baseTipDialog = BaseTipDialog(this, 3)
            baseTipDialog.setCancelable(false)
            baseTipDialog.show()

            baseTipDialog.setTitle("提示")
            baseTipDialog.setGoTxt("确定")
            baseTipDialog.setCancelTxt("取消")
            baseTipDialog.setCon("结束对练后将完成本次结算并退出对练， 确定结束吗？")
            baseTipDialog.setOnBtnClickListener(
                QuitDuilianListener(
                    baseTipDialog,
                    this
                )
            )
        }

        // Flips defaultType between video and audio, then applies the new mode.
        binding.actionVideoStatus.setOnClickListener {
            if (defaultType == VIDEO_VIDEO_TYPE) {
                defaultType = VIDEO_AUDIO_TYPE
            } else {
                defaultType = VIDEO_VIDEO_TYPE
            }

            if (defaultType == VIDEO_VIDEO_TYPE) {
                // Video mode: the local camera is attached and shown. Then a stored media model is
                // played again with video: studentMedia for a student, teacherMedia for a teacher.
                defaultType = VIDEO_VIDEO_TYPE
                // 视频类型
                if (mIsTeacher) {
                    binding.teacherAudioInfoView.visibility = View.GONE
                    binding.videoViewTeacher.visibility = View.VISIBLE
                } else {
                    binding.studentAudioInfoView.visibility = View.GONE
                    binding.videoViewStudent.visibility = View.VISIBLE
                }
                initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)

                if (studentMedia != null && !mIsTeacher) {
                    binding.studentAudioInfoView.visibility = View.GONE
                    binding.videoViewStudent.visibility = View.VISIBLE
                    initVLianmaiVideoOther(studentMedia!!, VIDEO_VIDEO_TYPE)
                }

                if (teacherMedia != null && mIsTeacher) {
                    binding.studentAudioInfoView.visibility = View.GONE
                    binding.videoViewStudent.visibility = View.VISIBLE
                    initVLianmaiVideoOther(teacherMedia!!, VIDEO_VIDEO_TYPE)
                }
            } else {
                defaultType = VIDEO_AUDIO_TYPE

                // Audio mode: the camera is detached only if it is attached, publish sends the
                // change, and the area switches to the audio info view.
                var lpRecorder = mRecorder!!
                if (lpRecorder.isVideoAttached) {
                    lpRecorder.detachVideo() //detach video
                }
                lpRecorder.publish()

                if (mIsTeacher) {
                    binding.teacherAudioInfoView.visibility = View.VISIBLE
                    binding.videoViewTeacher.visibility = View.GONE
                } else {
                    binding.studentAudioInfoView.visibility = View.VISIBLE
                    binding.videoViewStudent.visibility = View.GONE
                }
            }

        }
        // Toggles the microphone: attaches audio unless it is already attached, detaches it
        // otherwise, then publishes. The icon follows through the observableOfMicOn subscription.
        binding.actionAudioStatus.setOnClickListener {
            var lpRecorder = mRecorder
            if (!(lpRecorder != null && lpRecorder.isAudioAttached)) {
                mRecorder?.attachAudio()
            } else {
                mRecorder?.detachAudio()
            }
            mRecorder?.publish()
        }
        // Tile tap handler. Only the teacher, or a user found in upPeopleList, gets the
        // switch-camera or switch-microphone dialog; SelfActionListener handles its buttons.
        self = object : MultiRTCVideoItemLayout.SelfActionInterface {
            override fun selfAction() {
                var flag = false
                if (upPeopleList.size > 0) {
                    for (tItem in upPeopleList) {
                        if (tItem.userId == mySelf?.userId) {
                            flag = true
                        }
                    }
                }
                if (flag || mIsTeacher) {
                    val baseTipDialog = BaseTipDialog(this@TrainingRoomActivity, 2)
                    baseTipDialog.setCancelable(false)
                    baseTipDialog.show()

                    baseTipDialog.setTitle("提示")
                    baseTipDialog.setGoTxt("切换摄像头")
                    baseTipDialog.setCancelTxt("切换麦克风")
                    baseTipDialog.setCon("")
                    baseTipDialog.setOnBtnClickListener(
                        SelfActionListener(
                            baseTipDialog,
                            this@TrainingRoomActivity
                        )
                    )
                }
            }
        }

        var rootView = binding.root
        // Swaps the chat bar and the action bar as the keyboard shows and hides;
        // setupKeyboardListener holds the test.
        setupKeyboardListener(rootView) { isVisible ->
            if (isVisible) {
                Log.d("Keyboard", "键盘显示")
                binding.bottomActionChatView.visibility = View.VISIBLE
                binding.actionView.visibility = View.GONE
            } else {
                Log.d("Keyboard", "键盘隐藏")
                binding.bottomActionChatView.visibility = View.GONE
                binding.actionView.visibility = View.VISIBLE
            }
        }

        // Opens the question-count picker in place of the count row.
        binding.setPaperItemView.setOnClickListener {
            binding.choosePaperCountView.visibility = View.VISIBLE
            binding.setPaperItemView.visibility = View.GONE
        }

        // Each count button sets paperNumber to its value (1 to 4), shows it as N题 and closes the
        // picker.
        binding.count1.setOnClickListener {
            paperNumber = 1
            binding.createPaperCount.text = "${paperNumber}题"
            binding.choosePaperCountView.visibility = View.GONE
            binding.setPaperItemView.visibility = View.VISIBLE
        }
        binding.count2.setOnClickListener {
            paperNumber = 2
            binding.createPaperCount.text = "${paperNumber}题"
            binding.choosePaperCountView.visibility = View.GONE
            binding.setPaperItemView.visibility = View.VISIBLE
        }
        binding.count3.setOnClickListener {
            paperNumber = 3
            binding.createPaperCount.text = "${paperNumber}题"
            binding.choosePaperCountView.visibility = View.GONE
            binding.setPaperItemView.visibility = View.VISIBLE
        }
        binding.count4.setOnClickListener {
            paperNumber = 4
            binding.createPaperCount.text = "${paperNumber}题"
            binding.choosePaperCountView.visibility = View.GONE
            binding.setPaperItemView.visibility = View.VISIBLE
        }


        // Replaces the current paper with a new random one while the timer keeps running.
        binding.nextPaperBtn.setOnClickListener {
            setNextQuestion()
        }

        // Only the teacher sets papers.
        if (mIsTeacher) {
            binding.setPaperView.visibility = View.VISIBLE
        } else {
            binding.setPaperView.visibility = View.GONE
        }

        // Stops the low-balance tip for the rest of this screen's life.
        binding.notRemindingTxt.setOnClickListener {
            isNolongerTip = false
            binding.lackClassHourTip.visibility = View.GONE
        }
        // A RESULT_OK from the recharge screen closes this room (see onActivityResult).
        binding.goRechargeBtn.setOnClickListener {
            val intent = Intent(this, TrainingRoomRechargeActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE)
        }


    }


    //分享对话框
    fun shareView() {
        // Only WeChat sharing is offered; the other targets show 暂不支持.
        val shareDialog = CustomShareDialog(this)
        shareDialog.setOnShareClickListener(object : CustomShareDialog.OnShareClickListener {
            override fun onWeChatClick() {
                // Shares the room id text as the web link, with the fixed title and the app logo
                // as thumbnail. initUmengShare creates the callback listener on first use.
                if (mUMShareApi != null && mUMShareApi!!.isInstall(
                        this@TrainingRoomActivity, SHARE_MEDIA.WEIXIN
                    )
                ) {
                    initUmengShare()
                    //友盟分享
                    val web = UMWeb(binding.identityIdName.text.toString())
                    web.setTitle("示例面试对练房")//标题
                    web.setThumb(UMImage(this@TrainingRoomActivity, R.mipmap.logo)) //缩略图
                    web.setDescription("")//描述
                    ShareAction(this@TrainingRoomActivity).withMedia(web)
                        .withSubject(name.toString())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(mUMShareListener).share()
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
        shareDialog.show()
    }


    /**
     * A missing roomModel extra gives null, which onCreate treats as a failure.
     */
    fun getIntentData() {
        mIsTeacher = intent.getBooleanExtra("isTeacher", false)
        val serializableExtra = intent.getSerializableExtra("roomModel")
        mRoomModel = serializableExtra as CrazyPracticeCxRoomListModel?
    }


    private fun setTopMargin() {
        // Transparent status bar with dark icons, and a white navigation bar.
        ImmersionBar.with(this).transparentStatusBar()
            .navigationBarColor(R.color.White)
            .statusBarDarkFont(true).init()

    }


    /**
     * Any exception while copying shows the failure toast instead.
     */
    private fun roomIdCopy(roomId : String) {
        try {
            val myClipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager//剪切板
            myClipboard.text = roomId//设置剪切板内容
            ToastUtils.showToast("房间id已复制到剪切板中！")
        } catch (e: Exception) {
            ToastUtils.showToast("复制失败，请稍后尝试")
        }
    }


    //退出房间提示框
    @SuppressLint("MissingInflatedId")
    private fun showExitRoom() {
        // 创建自定义对话框
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.custom_dialog_exit_room, null)
        builder.setView(dialogView)

        // 获取按钮引用和 TextView
        val btnCancel = dialogView.findViewById<TextView>(R.id.tv_btn_cancel)
        val btnGo = dialogView.findViewById<TextView>(R.id.tv_btn_go)
        val quitTipView = dialogView.findViewById<TextView>(R.id.quit_tip_view)
        btnCancel.text = "取消"
        // 设置显示两个按钮
        btnCancel.visibility = View.VISIBLE

        // 创建对话框
        val dialog: AlertDialog = builder.create()

        // 设置透明背景
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 显示对话框
        dialog.show()

        // 显示取消按钮
        btnCancel.visibility = View.VISIBLE
        // 取消按钮的点击监听器
        btnCancel.setOnClickListener {
            dialog.hide()
        }
        // “离开房间”按钮的点击监听器
        btnGo.setOnClickListener {
            // Leaving runs in this order: report status 2, leave the stage, detach video and then
            // audio, stop publishing, end all subscriptions, quit the room and close. An exception
            // stops the sequence and is only printed; onDestroy runs its own teardown after
            // finish.
            dialog.dismiss()
            try {
                // Only a teacher's status change reaches the server (see changeRoomStatus).
                changeRoomStatus(2)
                // 执行离开房间逻辑
                mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                if (mRecorder != null && mRecorder!!.isVideoAttached) {
                    mRecorder!!.detachVideo()
                }

                if (mRecorder != null && mRecorder!!.isAudioAttached) {
                    mRecorder!!.detachAudio()
                    Log.d("LLLLLLLL", "detachAudio_862")
                }
                mRecorder?.stopPublishing()
                compositeDisposable?.dispose()
                if (!mIsTeacher) {
                    mLiveRoom?.quitRoom()
                    mLiveRoom = null
                    finish()
                } else {
                    mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                    mLiveRoom?.quitRoom()
                    mLiveRoom = null
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }


    //被踢出房间提示框
    @SuppressLint("MissingInflatedId", "SetTextI18n")
    private fun showKickOutRoom() {
        // Posted as sticky, so a screen that registers later still receives the notice.
        EventBus.getDefault().postSticky(RoomMessageEvent("你被老师踢出了房间"))
        // Same teardown as leaving by hand, except that the subscriptions are left for onDestroy
        // to dispose.
        try {
            changeRoomStatus(2)
            // 执行离开房间逻辑
            mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
            if (mRecorder != null && mRecorder!!.isVideoAttached) {
                mRecorder!!.detachVideo()
            }

            if (mRecorder != null && mRecorder!!.isAudioAttached) {
                mRecorder!!.detachAudio()
                Log.d("LLLLLLLL", "detachAudio_901")
            }
            mRecorder!!.stopPublishing()
            mLiveRoom?.quitRoom()
            mLiveRoom = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 创建自定义对话框
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.custom_dialog_exit_room, null)
        builder.setView(dialogView)

        // 获取按钮引用和 TextView
        val btnCancel = dialogView.findViewById<TextView>(R.id.tv_btn_cancel)
        val btnGo = dialogView.findViewById<TextView>(R.id.tv_btn_go)
        val quitTipView = dialogView.findViewById<TextView>(R.id.quit_tip_view)
        quitTipView.text = "你被老师踢出了房间"
        // 隐藏取消按钮
        btnCancel.visibility = View.GONE

        // 创建对话框
        val dialog: AlertDialog = builder.create()
        // With no cancel button and no dismiss on outside taps, the only way out is the button,
        // which closes the screen.
        dialog.setCanceledOnTouchOutside(false)//点击对话框外部不取消对话框
        // 设置透明背景
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 显示对话框
        dialog.show()
        // “离开房间”按钮的点击监听器
        btnGo.setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }


    //结算弹窗
    @SuppressLint("MissingInflatedId")
    private fun showSettlement() {

        // A second call while the dialog is showing does nothing.
        if (dialogSettlement != null && dialogSettlement!!.isShowing) {
            return // 如果 dialog 已存在且正在显示，则不再创建新的
        }
        // 创建自定义对话框
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.custom_dialog_settlement, null)
        builder.setView(dialogView)

        // 获取按钮引用和 TextView
        val settlementTipText = dialogView.findViewById<TextView>(R.id.settlement_tip_text)
        val btnGo = dialogView.findViewById<TextView>(R.id.tv_btn_go)
        // The left text shows the balance minus consumedCoins, so userInfoDiamod must already be
        // loaded by getUserInfo. Example: a balance of 20 with 12 used leaves 8.
        val settlementLeftText = dialogView.findViewById<TextView>(R.id.settlement_left_text)

        // 创建一个字符串
        val fullText = "本次使用" + consumedCoins + "学分"
        // Example: consumedCoins 12 gives 本次使用12学分. The colored span covers indexes 4 to 6, the
        // number right after the four leading characters.
        val numberLength = consumedCoins.toString().length

        // 创建一个 SpannableString，用于单独设置字符串中数字的颜色
        val spannableString = SpannableString("$fullText")

        // 设置数字的颜色
        spannableString.setSpan(
            ForegroundColorSpan(CommonUtils.getColor(R.color.ORANGE)),
            4, // 数字的起始位置（在 "使用" 后）
            4 + numberLength, // 数字的结束位置
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 将带有颜色的字符串设置到 TextView
        settlementTipText.text = spannableString
        // 计算剩余学分

        settlementLeftText.text = "账户剩余：${userInfoDiamod!!.userBalance - consumedCoins}学时"


        // 创建对话框
        dialogSettlement = builder.create()

        // 设置透明背景
        dialogSettlement!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 显示对话框
        dialogSettlement!!.show()

        // 确认按钮的点击监听器
        btnGo.setOnClickListener {
            // Hidden rather than dismissed, so the isShowing guard above lets the next call build
            // a new dialog.
            dialogSettlement?.hide()
        }
    }


    //教室说明
    private fun showRoomDescribe() {
        // 创建自定义对话框
        val builder = AlertDialog.Builder(this)
        // Shows the room description from the layout; its button only hides the dialog.
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.custom_dialog_descrip_room, null)
        builder.setView(dialogView)

        // 获取按钮引用和 TextView
        val btnCancel = dialogView.findViewById<TextView>(R.id.tv_btn_cancel)

        // 创建对话框
        val dialog: AlertDialog = builder.create()

        // 设置透明背景
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 显示对话框
        dialog.show()

        // 关闭按钮的点击监听器
        btnCancel.setOnClickListener {
            dialog.hide()
        }
    }


    //举手弹窗
    private fun showDialog(names: ArrayList<String>, isUp: Boolean) {
        val dialog = SelectDialog(this,
            R.style.TransparentFrameWindowStyle,
            AdapterView.OnItemClickListener { adapterView, view, position, id ->
                if (!isUp) {
                    //点击上台
                    mLiveRoom!!.getSpeakQueueVM().requestSpeakApply()
                } else {
                    //点击下台
                    if (!mIsTeacher) {
                        mLiveRoom!!.getOnlineUserVM().requestRemoveActiveUser(mySelf)
                    }
                }

            }, names
        )
        dialog.setCancelable(false)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }


    // 监听键盘的显示和隐藏
    fun setupKeyboardListener(rootView: View, callback: (Boolean) -> Unit) {
        // Runs on every layout pass. The keyboard counts as shown when the part below the visible
        // frame is more than 15% of the root height. Example: height 2400 and visible bottom 1500
        // leave 900, which is above 360, so it counts as shown.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            callback(keypadHeight > screenHeight * 0.15) // 根据键盘高度差判断是否显示键盘
        }
    }

    /**
     * 使用参加码进入房间
     */
    private fun enterRoom(code: String, name: String, lpUserType: LPConstants.LPUserType, userAvatar: String) {
        // Cleared so that the first launch step builds a fresh progress dialog.
        progressDialog = null
        // Joins with the join code, display name, avatar url and user type chosen in onCreate.
        val model = LPJoinCodeEnterRoomModel(code, name, userAvatar, lpUserType)
        LiveSDK.enterRoom(applicationContext, model, object : LPRoomStatusListener {
            override fun onLaunchSteps(step: Int, totalStep: Int) { // 真正执行实体的初始化步骤
                Log.i("init steps", "step:$step/$totalStep")
                // Only the first step creates and shows the dialog. Each step sets the bar to its
                // step number; for example, step 3 of 5 sets progress 3.
                if (progressDialog == null) {
                    progressDialog = ProgressDialog(this@TrainingRoomActivity, R.style.TransparentProgressDialog)
                    progressDialog!!.show()
                    val view = LayoutInflater.from(this@TrainingRoomActivity).inflate(R.layout.custom_progress, null)
                    progressBar = view.findViewById(R.id.progressBar)
                    progressDialog!!.setContentView(view)
                    progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    progressDialog!!.setCancelable(false)
                }
                progressBar?.progress = step
            }

            // Any launch error shows the SDK message with its code and closes the screen.
            override fun onLaunchError(error: LPError) {  // 初始化过程中发生异常
                Log.e("error", error.code.toString() + " " + error.message)
                Toast.makeText(this@TrainingRoomActivity, error.message + error.code, Toast.LENGTH_SHORT).show()
                finish()
            }

            // On success the room is stored, the title and room id are shown, and the
            // subscriptions are made. The disposable container must exist before subscribe adds to
            // it, and chatVM and mRecorder must be set, because subscribe reads them with !!.
            override fun onLaunchSuccess(liveRoom: LiveRoom) { // 加载成功
                LoaderDialog.stopAllLoading()
                mLiveRoom = liveRoom
                binding.identityHeadName.text = mLiveRoom?.roomInfo?.title
                binding.identityIdName.text = mRoomModel?.roomId
                compositeDisposable = CompositeDisposable()
                chatVM = liveRoom.chatVM
                mRecorder = liveRoom.recorder
                subscribe()
                // Teacher only: records the entry time, starts the class, goes on stage, opens
                // audio and loads the balance. A student is set up later by enterRoomInit, from
                // the first active-user list.
                if (mIsTeacher) { //如果是老师
                    //进入房间时间
                    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())//设置日期格式
                    var date = df.format(Date())// new Date()为获取当前系统时间
                    enterRoomTime = date.toString()
                    progressDialog?.dismiss()
                    liveRoom.requestClassStart()
                    liveRoom.onlineUserVM.requestAddActiveUser(liveRoom.currentUser) // 初始化完毕后将本地用户加入在线用户列表中
                    openLocalAudio() //打开老师音频
                    mAllChatFragment.setChatVM(chatVM)
                    getUserInfo()
                    changeRoomStatus(0)//初始化默认的状态

                }

            }

            // Errors during the session are ignored.
            override fun onLivingError(error: LPError) { // 上课过程中发生异常

            }

            override fun onQuitRoom() {
            }
        })
    }


    /**
     * 教室初始化
     */
    private fun enterRoomInit() {
        // Called for a student when the first active-user list allows joining. The entry time is
        // recorded first, because the chat filter and recordTimeOutRoom read it.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())//设置日期格式
        var date = df.format(Date())// new Date()为获取当前系统时间
        enterRoomTime = date.toString()
        recordTimeEnterRoom()
        progressDialog?.dismiss()
        if (mIsTeacher) { //如果是老师
            mRecorder = mLiveRoom?.recorder
            mLiveRoom?.requestClassStart()
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser) // 初始化完毕后将本地用户加入在线用户列表中
            openLocalAudio() //打开老师音频
        } else {
            // Goes on stage, opens local media, and shows the student's own avatar and name in the
            // student area.
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser) // 初始化完毕后将本地用户加入在线用户列表中
            openLocalAudio() //打开学生老师音频
            val avatar = mLiveRoom!!.currentUser.avatar
            val name = mLiveRoom!!.currentUser.name
            studentisON(avatar, name)
        }

        ImgLoadUtil.loadImage(baseContext, mLiveRoom!!.currentUser.avatar, binding.identityHeadImage, R.mipmap.user_head)

        // A non-empty room model title replaces the SDK room title.
        if (null != mRoomModel) {
            if (mRoomModel!!.title != null && mRoomModel!!.title.length > 0) {
                binding.identityHeadName.text = mRoomModel!!.title
            }
        }
        binding.identityIdName.text = mRoomModel?.roomId

        // Only now is the chat VM handed to the fragment, so the chat fragment receives its chat
        // VM only at this point. The balance is then loaded; changeRoomStatus(0) has no effect for
        // a student.
        chatVM = mLiveRoom!!.chatVM
        mAllChatFragment.setChatVM(chatVM)
        getUserInfo()
        changeRoomStatus(0)//初始化默认的状态
    }


    /**
     * 学生进入的时候调用
     */
    private fun studentisON(avatorUrl: String, name: String) {
        // Shows a student in the student area; the kick-out button appears only for the teacher.
        ImgLoadUtil.loadImage(baseContext, avatorUrl, binding.studentHeadImage, R.mipmap.user_head)
        binding.studentHeadImage.visibility = View.VISIBLE
        binding.studentHeadName.text = name
        if (mIsTeacher) {
            binding.actionKickOut!!.visibility = View.VISIBLE
        } else {
            binding.actionKickOut!!.visibility = View.GONE
        }
    }


    /**
     * 退出是调用
     */
    private fun studentOut() {
        // Clears the student area back to the placeholder and hides kick-out.
        ImgLoadUtil.loadImage(baseContext, "", binding.studentHeadImage, R.mipmap.user_head)
        binding.studentHeadImage.visibility = View.GONE
        binding.studentHeadName.text = ""
        binding.actionKickOut!!.visibility = View.GONE
    }


    /**
     * 试卷random
     */
    internal fun setQuestion() {
        // Asks for a random paper of paperNumber questions with fixed point and category ids. On
        // success, the paper's id is sent to the room with DUILIAN_SEND_PAPER; this method does
        // not show the paper itself.
        OkGo.get<Model<HomeCorrectRecordBean>>(Address.DUILIAN_SET_QUESTION).tag(this)
                .params("userId", SpUtils.getUserId())
                .params("pointId", 18747)// 随机试卷的时候传的参数
                .params("randomNum", paperNumber)// 随机试卷的时候传的参数
                .params("paperCategroy", 311)// 随机试卷的时候传的参数
                .params("paperName", "示例面试对练")// 随机试卷的时候传的参数
                .execute(object : LoaderNetCallBacks<Model<HomeCorrectRecordBean>>(this, true) {
                    override fun onResult(result: Model<HomeCorrectRecordBean>) {
                        val entity = result.entity
                        // A failed or empty answer toasts the server message and sends nothing on.
                        if (result.success && entity != null) {
                            duilianPaper = entity!!.examV2PaperMain
                            //这一步送题
                            OkGo.get<Model<String>>(Address.DUILIAN_SEND_PAPER).tag(this)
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
     * Same random-paper request as setQuestion, but the new paper is shown here at once with
     * isNext true, which keeps the timer and the consumed count. It is then announced with
     * DUILIAN_NEXT_PAPER.
     */
    private fun setNextQuestion() {
        OkGo.get<Model<HomeCorrectRecordBean>>(Address.DUILIAN_SET_QUESTION)
            .tag(this)
            .params("userId", SpUtils.getUserId())
            .params("pointId", 18747)
            .params("randomNum", paperNumber)
            .params("paperCategroy", 311)
            .params("paperName","松弛面试对练")
            .execute(object : LoaderNetCallBacks<Model<HomeCorrectRecordBean>>(this, true) {
                override fun onResult(result: Model<HomeCorrectRecordBean>) {
                    var model = result.entity
                    if (result.success && null != model) {
                        duilianPaper = model!!.examV2PaperMain
                        getDuiLianSuccess(duilianPaper!!, true)
                        OkGo.get<Model<String>>(Address.DUILIAN_NEXT_PAPER).tag(this)
                            .params("roomId", mRoomModel!!.roomId)
                            .params("paperId", duilianPaper!!.id)
                            .execute(object : LoaderNetCallBacks<Model<String>>(this@TrainingRoomActivity, true) {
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
     * Status 1 marks practice as running: kick-out is hidden and, while the tip is still wanted,
     * the low-balance tip shows for a balance of 1 to 4 (3 shows it, 0 and 5 do not). Statuses 0
     * and 2 matter only for the request below.
     */
    fun changeRoomStatus(ststus: Int) {
        if (ststus == 1) {
            binding.actionKickOut.visibility = View.GONE
            isDuilianIng = true
            if (userInfoDiamod != null && userInfoDiamod!!.userBalance.toInt() <= 4 && userInfoDiamod!!.userBalance.toInt() > 0 && isNolongerTip) {
                binding.lackClassHourTip.visibility = View.VISIBLE
            }
        }
        // Only a teacher reports the status to the server, so a student's call has no effect
        // beyond the status-1 changes above.
        if (mIsTeacher) {
            OkGo.get<Model<String>>(Address.DUILIAN_CHANGE_ROOM_STATUS).tag(this)
                .params("roomId", mRoomModel!!.roomId)
                .params("status", ststus)
                .execute(object : LoaderNetCallBacks<Model<String>>(this@TrainingRoomActivity, true) {
                    override fun onResult(result: Model<String>) {
                    }

                    override fun onError(response: Response<Model<String>>) {
                        CommonUtils.showErrorTip("网络错误")
                    }
                })
        }
    }



    /**
     * Reports the entry time; userType is 1 for a teacher and 2 for a student.
     */
    private fun recordTimeEnterRoom() {
        val userType = if (mIsTeacher) 1 else 2
        OkGo.post<Model<String>>(Address.DUILIAN_PLAYBACK)
            .tag(delegate)
            .params("fkIntelligentUser",SpUtils.getCxUserId())
            .params("userType", userType)
            .params("roomId", mRoomModel!!.roomId)
            .params("joinRoomTime",enterRoomTime)
            .params("clientType", 3)
            .execute(RecordTimeEnterRoomCallback(delegate))
    }

    /**
     * Reports the exit time with the stay length in whole seconds. An empty enterRoomTime is set
     * to now, which gives 0. Example: entry at 10:00:00 and exit at 10:05:30 give playLength 330.
     */
    private fun recordTimeOutRoom() {
        val quiteRoomTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
            Date()
        ).toString()
        val userType = if (mIsTeacher) 1 else 2
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        if(enterRoomTime.isEmpty()){
            enterRoomTime = quiteRoomTime
        }
        // 解析指定格式的日期时间字符串为LocalDateTime对象
        val localDateTime1 = LocalDateTime.parse(enterRoomTime, formatter)
        val localDateTime2 = LocalDateTime.parse(quiteRoomTime, formatter)


        val duration = Duration.between(localDateTime1, localDateTime2)
        val seconds = duration.seconds
        OkGo.post<Model<String>>(Address.DUILIAN_PLAYBACK)
            .tag(delegate)
            .params("fkIntelligentUser",SpUtils.getCxUserId())
            .params("userType", userType)
            .params("roomId", mRoomModel!!.roomId)
            .params("exitRoomTime",quiteRoomTime)
            .params("clientType", 3)
            .params("playLength", seconds)
            .execute(RecordTimeOutRoomCallback(delegate))
    }


    /**
     * Only a successful return from the recharge screen closes the room; any other result keeps it
     * open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                finish()
            }
        }
    }


    private fun showFloatingWindow(dialog: Dialog?) {

        isSmallWindow = true
        dialog?.hide()
        TrainingRoomFloatingIconManager.getInstance(baseContext)
            .showFloatingIcon(myTeacher?.getAvatar())
        finish()
    }


    /**
     * When the user is on stage and has a preview, returning to the screen sets the camera preview
     * again and restarts publishing.
     */
    override fun onResume() {
        super.onResume()
        var isSelfUp = false
        if (upPeopleList.size > 0) {
            for (item in upPeopleList) {
                if (item.getUserId() == mySelf?.getUserId()) {
                    isSelfUp = true
                }
            }
        }
        if (isSelfUp && selfVideoView != null) {
            mRecorder?.setPreview(selfVideoView)
            mRecorder?.publish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // After a switch to the floating window (isSmallWindow), none of the teardown below runs.
        if (isSmallWindow) return
        // A running practice is ended on the server first; the answer is ignored.
        if (isDuilianIng) {
            isDuilianIng = false
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_QUIT_PAPER).tag(this)
                .params("roomId", mRoomModel!!.roomId)
                .params("type", mySelf?.getUserId())
                .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                    override fun onResult(result: Model<String>) {

                    }

                    override fun onError(response: Response<Model<String>>) {

                    }
                })
        }
        // The stay time is reported whenever a room model exists, even if the room was never
        // entered.
        if (mRoomModel != null) {
            recordTimeOutRoom()
        }

        // Teardown order: status 2, dispose the subscriptions, quit the room, detach and stop
        // publishing, then zero the time and cancel the timer. The first exception skips the
        // remaining steps and is only printed.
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

            mUsedTime = 0
            mCountTimer?.let {
                mCountTimer?.cancel()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Horizontal avatar strip over avatarList. The adapter is kept across calls, and
     * PagerSnapHelper snaps the strip to one item at a time.
     */
    fun initSmallHeadRecycle() {
        binding.smallHeadRecycle.setLayoutManager(
            LinearLayoutManager(
                this@TrainingRoomActivity,
                LinearLayoutManager.HORIZONTAL, false
            )
        )
        smallAvatar = smallAvatar ?: AvatarAdapter(avatarList)
        binding.smallHeadRecycle.adapter = smallAvatar
        // A teacher's tap on the strip or on any avatar opens the student sheet; a student's tap
        // does nothing.
        binding.smallHeadRecycleP.setOnClickListener {
            if (mIsTeacher) showBottomStudentDialog(avatarList)
        }

        smallAvatar!!.setSelfOnClick(object : AvatarAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (mIsTeacher) showBottomStudentDialog(avatarList)
            }
        })

        var snap = PagerSnapHelper()
        snap.attachToRecyclerView(binding.smallHeadRecycle)
    }

    private fun showBottomStudentDialog(datas: java.util.ArrayList<IUserModel>) {
        // The sheet is built once and reused. Each call refreshes it with the list and the pending
        // applies, then shows it.
        if (bottomDialog == null) {
            //默认dialog
            bottomDialog =
                BottomDialogBase(this, datas, object : AvatarInfoAdapter.OnItemClickListener {
                    // Agreeing puts the user on stage, drops the apply and updates the count.
                    // Example: with two applies, agreeing to one gives 申请上麦1, and when none are
                    // left the label hides.
                    override fun onAgreeApplyHand(itemCLick: IUserModel?) {
                        //同意上麦
                        mLiveRoom!!.onlineUserVM.requestAddActiveUser(itemCLick)
                        if (applyList.containsKey(itemCLick?.userId)) {
                            applyList.remove(itemCLick?.userId)
                        }
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.visibility = View.VISIBLE
                            binding.applyPeopleTxt.text = "申请上麦" + applyList.size
                        } else {
                            binding.applyPeopleTxt.visibility = View.GONE
                        }
                        //刷新界面
                        bottomDialog?.refreshData(avatarList, applyList)
                    }

                    // Sends a speak invite to the user's id.
                    override fun onTeacherApplyHand(itemCLick: IUserModel?) {
                        //邀请上麦
                        mLiveRoom!!.speakQueueVM.sendSpeakInviteReq(itemCLick?.userId, true)
                    }
                })
        }
        bottomDialog?.refreshData(datas, applyList)
        bottomDialog?.show()
    }


    /**
     * 获取必要的麦克风录制、摄像头权限
     */
    fun startAudioPermission() {
        // Both SDK branches work the same and differ only in the notice text; from API 33 the text
        // names only the microphone. With both permissions held, the room is joined at once.
        if (Build.VERSION.SDK_INT >= 33) {
            //判断用户是否同意权限
            if (EasyPermissions.hasPermissions(
                    baseContext!!,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )
            ) {
                //执行开启逻辑
                enterRoom(code, name, type, avator)
            } else {
                // 通过`EasyPermission`打开权限允许弹框
                val msg = StringBuilder()
                // The outer check has already failed, so this line is always added.
                if (!EasyPermissions.hasPermissions(
                        baseContext,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                ) {
                    msg.append("麦克风：用于语音聊天\n")
                }
                msg.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                // The system request is made only the first time, after which the stored flag is
                // cleared. Later calls show only the notice that points to settings, and nothing
                // here joins the room.
                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)
                    EasyPermissions.requestPermissions(
                        this,
                        "示例应用正常运行需要申请部分权限，请允许权限",
                        REQUEST_RECORD_AUDIO_PERMISSION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                    showPermissionNotice("权限申请温馨提示", msg.toString())
                } else {
                    showPermissionNoticeSetting("权限申请温馨提示", msg.toString())
                }
            }
        } else {
            //判断用户是否同意权限
            if (EasyPermissions.hasPermissions(
                    baseContext!!,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )
            ) {
                //执行开启逻辑
                enterRoom(code, name, type, avator)
            } else {
                // 通过`EasyPermission`打开权限允许弹框
                val msg = StringBuilder()
                if (!EasyPermissions.hasPermissions(
                        baseContext,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                ) {
                    msg.append("麦克风：用于音频录制或上传\n相机：用于视频通话")
                }
                msg.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)
                    EasyPermissions.requestPermissions(
                        this,
                        "示例应用正常运行需要申请部分权限，请允许权限",
                        REQUEST_RECORD_AUDIO_PERMISSION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                    showPermissionNotice("权限申请温馨提示", msg.toString())
                } else {
                    showPermissionNoticeSetting("权限申请温馨提示", msg.toString())
                }
            }
        }
    }


    //开始权限回调
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first result, RECORD_AUDIO, decides: if granted the room is joined, otherwise a
        // toast shows and the screen stays without a room.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //当权请求完成之后，调用方法，进入上课步骤
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //录音权限赋予成功
                enterRoom(code, name, type, avator)
            } else {
                Toast.makeText(this, "权限被拒绝了", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Reads the recorder again from the room; with no room yet it does nothing. The camera is
     * attached only in video mode. Audio and publishing are each started only if not already on,
     * so repeated calls do not start them twice.
     */
    private fun openLocalAudio() {
        try {
            //获取本地录制器
            mRecorder = mLiveRoom?.recorder
            if (mRecorder != null) {
                if (defaultType == VIDEO_VIDEO_TYPE) {
                    //添加视频，打开摄像头，开启公播视频
                    if (!mRecorder!!.isVideoAttached) {
                        //防止重复开启摄像头
                        mRecorder!!.attachVideo()
                    }
                }
                //开启音频（防重）
                if (!mRecorder!!.isAudioAttached) {
                    mRecorder!!.attachAudio()
                    Log.d("LLLLLLLL", "attachAudio_1661")
                }
                //开启推流（防重）
                if (!mRecorder!!.isPublishing) {
                    mRecorder!!.publish()
                }
                // In video mode the local tile is set up as well.
                if (defaultType == VIDEO_VIDEO_TYPE) {
                    //展示本地视频流
                    initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 初始化视频连麦本地窗口
     */
    private fun initVLianmaiVideoLocal(videoType: Int) {
        // The branch follows defaultType, not videoType. videoType only sets the tile's allowed
        // flags: 0 gives audio and video, anything else audio only.
        if (defaultType == VIDEO_VIDEO_TYPE) {
            //添加视频，打开摄像头，开启公播视频
            if (!mRecorder!!.isVideoAttached) {
                //防止重复开启摄像头
                mRecorder!!.attachVideo()
            }
            if (mIsTeacher) {
                binding.teacherAudioInfoView.visibility = View.GONE
                binding.videoViewTeacher.visibility = View.VISIBLE
            } else {
                // A student's area switches only if that student is in upPeopleList.
                var isUpPeople = false
                if (upPeopleList.size > 0) {
                    for (model in upPeopleList) {
                        if (model.userId == mySelf?.userId) {
                            isUpPeople = true
                        }
                    }
                }
                //如果上麦了当前用户
                if (isUpPeople) {
                    binding.studentAudioInfoView.visibility = View.GONE
                    binding.videoViewStudent.visibility = View.VISIBLE
                }
            }
            mRecorder!!.publish()
        } else {
            // Audio mode: video is detached and publish sends the change.
            mRecorder!!.detachVideo()
            mRecorder!!.publish()
            if (mIsTeacher) {
                binding.teacherAudioInfoView.visibility = View.VISIBLE
                binding.videoViewTeacher.visibility = View.GONE
            } else {
                var isUpPeople = false
                if (upPeopleList.size > 0) {
                    for (model in upPeopleList) {
                        if (model.userId == mySelf?.userId) {
                            isUpPeople = true
                        }
                    }
                }
                //如果上麦了当前用户
                if (isUpPeople) {
                    binding.studentAudioInfoView.visibility = View.VISIBLE
                    binding.videoViewStudent.visibility = View.GONE
                }
            }
        }
        try {
            // The camera view is made only once, tagged with the current user id and added to the
            // teacher or student area by role. Later calls only set it as the preview again.
            if (selfVideoView == null) {
                selfVideoView = LPCameraView(this)
                selfVideoView?.let { selfVideoView ->
                    selfVideoView.viewType = LPConstants.LPVideoViewType.SURFACE_VIEW
                    selfVideoView.aspectRatio = LPConstants.LPAspectRatio.Fill
                    selfVideoView.tag = mLiveRoom?.currentUser?.userId
                    mRecorder?.setPreview(selfVideoView)
                    selfVideoView.let {
                        val info = RemoteStreamInfo()
                        info.userId = mLiveRoom?.currentUser?.userId
                        info.userName = mLiveRoom?.currentUser?.name
                        info.isSelf = true
                        if (videoType == 0) {
                            info.isAllowAudio = true
                            info.isAllowVideo = true
                        } else {
                            info.isAllowAudio = true
                            info.isAllowVideo = false
                        }
                        if (mIsTeacher) {
                            binding.videoViewTeacher.addVideo(selfVideoView, info, self)

                        } else {
                            binding.videoViewStudent.addVideo(selfVideoView, info, self)
                        }
                    }
                }

            } else {
                mRecorder?.setPreview(selfVideoView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays a remote stream in the teacher tile when its user is a Teacher, otherwise in the other
     * tile, and remembers the model for the video toggle.
     */
    private fun initVLianmaiVideoOther(mediaModel: IMediaModel, videoType: Int) {
        if (mediaModel.user.type == LPConstants.LPUserType.Teacher) {
            teacherMedia = mediaModel
            // Existing tile: playback is closed, then restarted with video if video is on, or
            // audio if only audio is on. With both off the tile is removed and forgotten, so the
            // next stream builds a new one.
            if (teacherVideoView != null) {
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
                // No tile yet: one is built only when the stream has audio or video, flagged
                // isSelf when the stream is the local user's, then played.
                teacherVideoView = createRemoteVideoView()
                teacherVideoView?.tag = mediaModel.mediaId
                teacherVideoView?.setOnClickListener {
                }
                val info = RemoteStreamInfo()
                info.userId = mediaModel.user.userId
                info.userName = mediaModel.user.name
                info.isAllowAudio = mediaModel.isAudioOn
                info.isAllowVideo = mediaModel.isVideoOn
                info.isSelf = (mySelf?.userId == mediaModel.user.userId)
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
            // Same steps for any non-teacher stream, using otherVideoView and the student area.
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
                otherVideoView?.setOnClickListener {
                }
                val info = RemoteStreamInfo()
                info.userId = mediaModel.user.userId
                info.userName = mediaModel.user.name
                info.isAllowAudio = mediaModel.isAudioOn
                info.isAllowVideo = mediaModel.isVideoOn
                info.isSelf = mySelf?.userId == mediaModel.user.userId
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
     * Shows a paper: any earlier paper fragment (tag test_paper) is removed and the new one is
     * added to dati_frame. The answer panel and the quit button are shown, and the start button is
     * hidden.
     */
    fun getDuiLianSuccess(paperModel: PaperMainBean, isNext: Boolean) {
        try {
            val fragmentManager = supportFragmentManager
            val find: StartTestDuiLianDelegate? =
                fragmentManager.findFragmentByTag("test_paper") as StartTestDuiLianDelegate?
            if (find != null) {
                fragmentManager.beginTransaction()
                    .remove(find)
                    .commit()
            }
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.dati_frame, StartTestDuiLianDelegate.newInstance(paperModel), "test_paper")
            transaction.commit()
            binding.datiFrameParent.visibility = View.VISIBLE
            binding.actionQuitDuilian.visibility = View.VISIBLE
            binding.actionDuilian.visibility = View.GONE
            // A first paper (isNext false) starts a fresh timer and zeroes the consumed count; a
            // next paper keeps both running.
            if (!isNext) {
                mCountTimer = getAddCountDownTimer()
                mCountTimer?.start()
                consumedCoins = 0
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // These two views are shown even when a step above threw.
        binding.linPaper.visibility = View.VISIBLE
        binding.tvExamTimeParent.visibility = View.VISIBLE
    }



    /**
     * A timer still held is cancelled and mUsedTime is reset to 1. The length is Long.MAX_VALUE
     * minus mUsedTime seconds in milliseconds; for example, mUsedTime 1 gives Long.MAX_VALUE -
     * 1000.
     */
    private fun getAddCountDownTimer(): CountDownTimer {
        if (mCountTimer != null) {
            mCountTimer!!.cancel()
            mUsedTime = 1
        }
        val maxtime = Long.MAX_VALUE
        val mm = maxtime - mUsedTime * 1000
        // Used as a count-up timer: the huge duration keeps it ticking every second until cancelled.
        return TrainingRoomCountDownTimer(this, mm)
    }


    private fun formatTime(time: Int): String {
        val h = time / 3600
        val m = (time % 3600) / 60
        val s = time % 60
        return String.format("%02d:%02d:%02d", h, m, s)
    }



    /**
     * Ends practice: status 0, panels hidden, timer stopped and reset, and buttons back to the
     * idle state for the role. The server is told once if practice was running, then the
     * settlement is shown.
     */
    fun stopDuilian() {
        changeRoomStatus(0)
        binding.linPaper.visibility = View.GONE
        binding.tvExamTimeParent.visibility = View.GONE
        binding.datiFrameParent.visibility = View.GONE
        if (mIsTeacher) {
            binding.actionKickOut.visibility = View.VISIBLE
        }
        if (mCountTimer != null) {
            mCountTimer!!.cancel()
        }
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
                .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                    override fun onError(response: Response<Model<String>>?) {
                        CommonUtils.showErrorTip("网络错误")
                    }

                    override fun onResult(result: Model<String>) {
                        if (!result.success) {
                            ToastUtils.showToast(result.message)
                        }
                    }
                })
        }
        // consumedCoins is not reset here, so the settlement shows this run's total.
        showSettlement()
    }



    /**
     * Loads the balance into userInfoDiamod. A refusal toasts the message and keeps the old value.
     */
    private fun getUserInfo() {
        OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO)
            .tag(this)
            .params("fkIntelligentUser", SpUtils.getCxUserId())
            .execute(object : LoaderNetCallBacks<Model<DuiLianUserInfo>>(this, true) {
                override fun onError(response: Response<Model<DuiLianUserInfo>>?) {
                    CommonUtils.showErrorTip("网络错误")
                }

                override fun onResult(result: Model<DuiLianUserInfo>) {
                    if (result.success) {
                        userInfoDiamod = result.entity
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }
            })
    }


    // 订阅房间、推流、在线用户和聊天相关的事件，并加载表情
    protected fun subscribe() {
        // Every subscription goes into compositeDisposable. Any exception stops the rest of the
        // set-up and is only printed.
        try {
            mLiveRoom!!.let {
                // The player is taken before the subscriptions that play streams with it.
                lpPlayer = it.player
                // Being kicked out runs showKickOutRoom.
                compositeDisposable?.add(
                    mLiveRoom!!.onlineUserVM.observableOfKickOut.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { showKickOutRoom() }
                )

                //麦克风开关监听
                compositeDisposable!!.add(mRecorder!!.observableOfMicOn.observeOn(AndroidSchedulers.mainThread()).subscribe { on ->
                    if (on) {
                        // The microphone and camera icons follow the recorder's state, so the
                        // buttons only need to change the recorder.
                        binding.actionAudioStatus.setImageResource(R.mipmap.duilian_audio_open)
                    } else {
                        binding.actionAudioStatus.setImageResource(R.mipmap.duilian_audio_close)
                    }
                })
                //摄像头开关监听
                compositeDisposable!!.add(mRecorder!!.observableOfCameraOn.observeOn(AndroidSchedulers.mainThread()).subscribe { on ->
                    if (on) {
                        binding.actionVideoStatus.setImageResource(R.mipmap.duilian_video_open)
                    } else {
                        binding.actionVideoStatus.setImageResource(R.mipmap.duilian_video_close)
                    }
                })


                //监听在线人数变化
                compositeDisposable?.add(
                    mLiveRoom!!.onlineUserVM.observableOfOnLineUserCount.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { integer: Int ->
                        Log.d("ttt", "1111111在线人数$integer")
                        // Each count change also refreshes the off-stage count from the unactive
                        // list; an empty list hides that label.
                        onlineCount = integer
                        binding.onlineCountView.text = "在线人数" + integer
                        //显示台下人数
                        val unActiveUserList: List<IUserModel>? =
                            mLiveRoom?.getOnlineUserVM()?.getUnActiveUserList()
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    }
                )
                //监听用户的进出

                compositeDisposable?.add(
                    mLiveRoom!!.onlineUserVM.observableOfOnlineUser.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { users: List<IUserModel>? ->
                        Log.d("ttt", "2222222用户进出")
                        // A non-empty online list rebuilds avatarList and upPeopleList from
                        // scratch; an empty or null list changes neither but still refreshes the
                        // adapters. Every Student in the list goes into upPeopleList, and the
                        // local user's entry becomes mySelf.
                        if (users != null && users.isNotEmpty()) {
                            avatarList.clear()
                            upPeopleList.clear()
                            for (entityModel: IUserModel? in users) {
                                if (null != entityModel) {
                                    binding.enterPeopleTxtP.visibility = View.VISIBLE
                                    binding.enterPeopleTxt.text = "欢迎进入房间"
                                    if (entityModel.userId == mLiveRoom?.currentUser?.userId) {
                                        mySelf = entityModel
                                    }
                                    avatarList.add(entityModel)
                                    if (entityModel.type == LPConstants.LPUserType.Student) {
                                        //上麦列表
                                        upPeopleList.add(entityModel)
                                    }
                                }
                            }

                            //判断是否有学生在台上
                            if (upPeopleList.size > 0) {
                                // The first student is shown; with no student, the student area is
                                // cleared.
                                studentisON(
                                    upPeopleList.get(0).avatar,
                                    upPeopleList.get(0).name
                                )
                            } else {
                                studentOut()
                                //台上没有学生，通知服务端退出试卷
                                if (isDuilianIng) {
                                    // The flag is cleared before the request, so later events with
                                    // no student on stage do not send it again. A refusal or a
                                    // failure shows its message.
                                    isDuilianIng = false
                                    OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                                        .tag(this)
                                        .params("roomId", mRoomModel!!.roomId)
                                        .params("type", mySelf?.userId)
                                        .execute(TrainingRoomActivity_Copy_subscribe_5_1(this))
                                }
                            }
                        }

                        smallAvatar?.notifyDataSetChanged()
                        bottomDialog?.refreshData(avatarList, applyList)

                    }
                )

                ///被限制用户列表
                compositeDisposable?.add(
                    mLiveRoom!!.onlineUserVM.observableOfBlockedUserList.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { }
                )


                //被动通知某个用户禁言
                compositeDisposable?.add(
                    mLiveRoom!!.onlineUserVM.observableOfBlockedUser.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { }
                )


                //监听异地登入

                compositeDisposable?.add(
                    mLiveRoom!!.observableOfLoginConflict.observeOn(AndroidSchedulers.mainThread())
                        .subscribe { conflictModel: ILoginConflictModel ->
                            conflictModel.conflictEndType.type
                            // A login on another device quits the room and closes the screen.
                            ToastUtils.showToast("系统检测到您的账号已在其他设备登录,此设备将自动退出房间")
                            mLiveRoom?.quitRoom()
                            finish()
                        }
                )


                compositeDisposable?.add(
                    mLiveRoom!!.speakQueueVM.observableOfSpeakInvite.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: LPSpeakInviteModel ->
                        Log.d("ttt", "5555555邀请发言回调")
                        // An invite of 1 addressed to the current user shows the accept bar; any
                        // other value addressed to them hides it.
                        if (model.invite == 1) {
                            if (mLiveRoom!!.currentUser.userId == model.to) {
                                binding.receivePhoneCalls.setVisibility(View.VISIBLE)
                            }
                        } else {
                            if (mLiveRoom!!.currentUser.userId == model.to) {
                                binding.receivePhoneCalls.setVisibility(View.GONE)
                            }
                        }
                    }
                )


                //回应主讲老师邀请的回调
                compositeDisposable?.add(
                    mLiveRoom!!.speakQueueVM.observableOfSpeakInviteRes.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { }
                )


                //老师监听学生申请发言
                compositeDisposable?.add(
                    mLiveRoom!!.speakQueueVM.observableOfSpeakApply.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: IMediaModel ->
                        Log.d("ttt", "7777777老师监听学生举手")
                        // Teacher side: the apply is stored by user id, so repeats keep one entry.
                        // Example: applies from two users give 申请上麦2.
                        applyList[model.user.userId] = model.user
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.setVisibility(View.VISIBLE)
                            binding.applyPeopleTxt.setText("申请上麦" + applyList.size)
                        } else {
                            binding.applyPeopleTxt.setVisibility(View.GONE)
                        }
                        bottomDialog?.refreshData(avatarList, applyList)
                    }
                )


                //老师监听学生举手被取消
                compositeDisposable?.add(
                    mLiveRoom!!.speakQueueVM.observableOfSpeakApplyDeny.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: IMediaModel ->
                        Log.d("ttt", "8888888老师监听学生取消举手")
                        // A withdrawn apply is removed and the count updated; the label hides at
                        // 0.
                        if (applyList.containsKey(model.user.userId)) {
                            applyList.remove(model.user.userId)
                        }
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.setVisibility(View.VISIBLE)
                            binding.applyPeopleTxt.setText("申请上麦" + applyList.size)
                        } else {
                            binding.applyPeopleTxt.setVisibility(View.GONE)
                        }
                        bottomDialog?.refreshData(avatarList, applyList)
                    }
                )


                //老师同意或者拒绝学生上麦回调
                compositeDisposable?.add(
                    mLiveRoom!!.speakQueueVM.observableOfSpeakResponse.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: IMediaControlModel ->
                        Log.d(
                            "ttt",
                            "9999999学生取消举手\\主动下麦也会回调这个，可以用来展示学生下麦"
                        )
                        if (mLiveRoom!!.currentUser.userId.equals(model.user.userId)) {
                            //拒绝回调
                            if (!model.isApplyAgreed) {
                            }
                        }
                    }
                )


                //媒体控制监听
                compositeDisposable?.add(
                    mLiveRoom!!.speakQueueVM.observableOfMediaControl.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { }
                )

                //老师和学生开启摄像头或者麦克风通知其他人(来这里，拉流）
                compositeDisposable!!.add(
                    mLiveRoom!!.speakQueueVM.observableOfMediaPublish.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: IMediaModel ->
                        Log.d("ttt", "十一_流发生了变化 监听")

                        // The mode follows the stream just published: video on switches the screen
                        // to video mode, otherwise to audio mode.
                        if (model.isVideoOn) {
                            defaultType = VIDEO_VIDEO_TYPE
                        } else {
                            defaultType = VIDEO_AUDIO_TYPE
                        }

                        // Video: the publisher's area shows video and the stream is played through
                        // initVLianmaiVideoOther. Audio: only the audio is played, and the area
                        // shows the audio info view.
                        if (defaultType == VIDEO_VIDEO_TYPE) {
                            if (model.user.getType() === LPConstants.LPUserType.Teacher) {
                                binding.teacherAudioInfoView.setVisibility(View.GONE)
                                binding.videoViewTeacher.setVisibility(View.VISIBLE)
                            } else {
                                binding.studentAudioInfoView.setVisibility(View.GONE)
                                binding.videoViewStudent.setVisibility(View.VISIBLE)
                            }
                            initVLianmaiVideoOther(model, VIDEO_VIDEO_TYPE)
                        } else {
                            lpPlayer?.playAudio(model.mediaId)
                            if (model.user.getType() === LPConstants.LPUserType.Teacher) {
                                binding.teacherAudioInfoView.setVisibility(View.VISIBLE)
                                binding.videoViewTeacher.setVisibility(View.GONE)
                            } else {
                                binding.studentAudioInfoView.setVisibility(View.VISIBLE)
                                binding.videoViewStudent.setVisibility(View.GONE)
                            }
                        }

                        // The local user's own publish sets up the local tile again if they are on
                        // stage. Another user's stream with audio or video adds that user to
                        // upPeopleList unless they are already in it.
                        if (model.user.userId == mySelf?.userId) {
                            //判断自己是否在上麦列表中
                            var ifHadin = false
                            if (upPeopleList.size > 0) {
                                for (entityModel: IUserModel in upPeopleList) {
                                    if (entityModel.userId == mySelf?.userId) {
                                        ifHadin = true
                                    }
                                }
                            }

                            if (ifHadin) {
                                //初始化自己的摄像头
                                initVLianmaiVideoLocal(defaultType)
                            }
                        } else {
                            //避免重复添加
                            if ((model.isVideoOn || model.isAudioOn) && !upPeopleList.contains(model.user)) {
                                upPeopleList.add(model.user)
                            }
                        }
                    }
                )


                //混合模式下的推流监听
                compositeDisposable!!.add(
                    mLiveRoom!!.speakQueueVM.observableOfMixModeMediaPublish.subscribe { }
                )


                //监听台上发言用户列表
                compositeDisposable!!.add(
                    mLiveRoom!!.speakQueueVM.observableOfActiveUsers.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { mediaModels ->
                        Log.d("ttt", "十三_教室内已经有人上麦发言列表")
                        // A student's first list decides entry. Exactly one user on stage lets
                        // enterRoomInit run; any other count quits the room as full. Example: one
                        // user on stage gives entry, two give 房间人数已满.
                        if (isFirstEnterRoom && !mIsTeacher) {
                            isFirstEnterRoom = false
                            if (mediaModels.size != 1) {
                                //退出教室
                                mLiveRoom?.quitRoom()
                                ToastUtils.showToast("房间人数已满")
                                finish()
                                return@subscribe
                            } else {
                                enterRoomInit()
                            }
                        }
                        // upPeopleList is then rebuilt from the non-teacher users on stage.
                        upPeopleList.clear()
                        if (mediaModels != null && mediaModels.size > 0) {
                            ///台上有开启摄像头的老师
                            var zhubojoinning = false
                            // A teacher with video on forces video mode. In video mode each stream
                            // is shown, the local one through initVLianmaiVideoLocal.
                            for (mediaModel: IMediaModel in mediaModels) {
                                if (mediaModel.user.type === LPConstants.LPUserType.Teacher && mediaModel.isVideoOn) {
                                    zhubojoinning = true
                                }
                            }
                            if (zhubojoinning) {
                                defaultType = VIDEO_VIDEO_TYPE
                            }
                            for (mediaModel: IMediaModel in mediaModels) {
                                if (defaultType == VIDEO_VIDEO_TYPE) {
                                    val userId = mediaModel.user.userId
                                    if (userId == mLiveRoom!!.currentUser.userId) {
                                        initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)
                                    } else {
                                        initVLianmaiVideoOther(mediaModel, VIDEO_VIDEO_TYPE)
                                    }
                                }
                                // The teacher's avatar fills both the teacher head and the
                                // identity head, and the teacher becomes myTeacher.
                                if (mediaModel.user.type === LPConstants.LPUserType.Teacher) {
                                    //给老师头像赋值
                                    myTeacher = mediaModel.user
                                    ImgLoadUtil.loadImage(
                                        baseContext,
                                        mediaModel.user.avatar,
                                        binding.teacherHeadImage,
                                        R.mipmap.user_head
                                    )
                                    ImgLoadUtil.loadImage(
                                        baseContext,
                                        mediaModel.user.avatar,
                                        binding.identityHeadImage,
                                        R.mipmap.user_head
                                    )
                                    binding.teacherHeadImage.setVisibility(View.VISIBLE)
                                    binding.teacherHeadName.setText(mediaModel.user.name)
                                } else {
                                    upPeopleList.add(mediaModel.user)
                                }
                            }
                        }

                        if (upPeopleList.size > 0) {
                            /// 如果台上有学生，获取到台上第一个学生
                            studentisON(
                                upPeopleList.get(0).avatar,
                                upPeopleList.get(0).name
                            )
                        }
                    }
                )

                //老师和学生监听上台
                compositeDisposable!!.add(
                    mLiveRoom!!.onlineUserVM.publishSubjectOfActiveUserAdd.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: LPResRoomUserInModel ->
                        Log.d("ttt", "十四_当前在线人数为")
                        // A user coming on stage: a teacher fills the teacher heads, and anyone
                        // else is appended to upPeopleList with no duplicate check. The first
                        // entry is then shown and the off-stage count refreshed.
                        if (model.user.type === LPConstants.LPUserType.Teacher) {
                            myTeacher = model.user
                            ImgLoadUtil.loadImage(
                                baseContext,
                                model.user.avatar,
                                binding.teacherHeadImage,
                                R.mipmap.user_head
                            )
                            ImgLoadUtil.loadImage(
                                baseContext,
                                model.user.avatar,
                                binding.identityHeadImage,
                                R.mipmap.user_head
                            )
                            binding.teacherHeadImage.setVisibility(View.VISIBLE)
                            binding.teacherHeadName.setText(model.user.name)
                        } else {
                            upPeopleList.add(model.user)
                        }
                        if (upPeopleList.size > 0) {
                            studentisON(
                                upPeopleList.get(0).avatar,
                                upPeopleList.get(0).name
                            )
                        }

                        //显示台下人数
                        val unActiveUserList: List<IUserModel>? =
                            mLiveRoom?.getOnlineUserVM()?.getUnActiveUserList()
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.setText("台下人数" + unActiveUserList.size)
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    }
                )


                //老师和学生监听下台
                compositeDisposable!!.add(
                    mLiveRoom!!.onlineUserVM.publishSubjectOfActiveUserRemove.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: LPResRoomUserInModel ->
                        Log.d("ttt", "十五_下台监听")
                        // The teacher leaving closes the room here. If the local user is on stage,
                        // they leave it and stop publishing first.
                        if (model.user.type === LPConstants.LPUserType.Teacher) {
                            ToastUtils.showToast("老师退出了房间")
                            var ifHadin = false
                            if (upPeopleList.size > 0) {
                                for (entityModel: IUserModel in upPeopleList) {
                                    if (entityModel.userId == mySelf?.userId) {
                                        ifHadin = true
                                    }
                                }
                            }
                            if (ifHadin) {
                                //自己在台上，下台并关闭推流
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
                            finish()
                        } else {


                            // A student leaving clears the area only when they are the first entry
                            // of upPeopleList. That entry is then removed and, if practice is
                            // running, the server is told once.
                            if (upPeopleList.size > 0 && upPeopleList.get(0).userId
                                == model.userId
                            ) {
                                studentOut()
                                upPeopleList.removeAt(0)
                                if (isDuilianIng) {
                                    //学生离开，通知服务端退出试卷
                                    isDuilianIng = false
                                    OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                                        .tag(this)
                                        .params("roomId", mRoomModel!!.roomId)
                                        .params("type", mySelf?.userId)
                                        .execute(SubscribeStringCallback(this))
                                }
                            }

                            //如果是自己退出房间取消推流
                            if (!mIsTeacher && mySelf?.userId == model.user.userId) {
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
                        //显示台下人数
                        val unActiveUserList: List<IUserModel>? =
                            mLiveRoom?.getOnlineUserVM()?.getUnActiveUserList()
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.setText("台下人数" + unActiveUserList.size)
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    }
                )
                //广播消息监听
                compositeDisposable?.add(
                    mLiveRoom!!.observableOfBroadcast
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(KvEventConsumer(this@TrainingRoomActivity)))
            }
            // Each full message list replaces both chat lists. Messages after the entry time go to
            // the all list, and those from Visitor, Teacher or Assistant users also go to the
            // teacher list.
            compositeDisposable?.add(
                chatVM!!.observableOfNotifyDataChange.observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { iMessageModels: List<IMessageModel>? ->
                    Log.d("ttt", "十七_消息")
                    if (iMessageModels != null && iMessageModels.isNotEmpty() && enterRoomTime.isNotEmpty()) {
                        val models: ArrayList<ChatEntity> = ArrayList<ChatEntity>()
                        val teachermodels: ArrayList<ChatEntity> = ArrayList<ChatEntity>()
                        Log.d("enterRommTime", enterRoomTime)

                        // A list that arrives before enterRoomTime is set is skipped. Otherwise it
                        // holds a "yyyy-MM-dd HH:mm:ss" string; a differently shaped value makes
                        // parse throw inside this callback. It is read in the device's default zone.
                        val oldformatter =
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        val localDateTime =
                            LocalDateTime.parse(enterRoomTime, oldformatter)
                        val zonedDateTime = localDateTime.atZone(ZoneId.systemDefault())


                        val newformatter =
                            DateTimeFormatter.ofPattern(
                                "EEE MMM dd HH:mm:ss zzz yyyy",
                                Locale.ENGLISH
                            )
                        // Each timestamp's text is parsed with the English pattern EEE MMM dd
                        // HH:mm:ss zzz yyyy, and only messages strictly after the entry instant
                        // are kept. Example: entry at 10:00:00 keeps a 10:00:01 message and drops
                        // one at 10:00:00.
                        for (original: IMessageModel? in iMessageModels) {
                            //只保留进入房间之后的消息
                            val messageTime = ZonedDateTime.parse(original?.timestamp.toString(), newformatter)

                            if(zonedDateTime.isBefore(messageTime)){
                                val entity = ChatEntity()
                                entity.mMsg = original!!.content
                                entity.mUserName = original!!.from.name
                                entity.mUserRole = original.from.type.toString()
                                models.add(entity)
                                when (original.from.type) {
                                    LPConstants.LPUserType.Visitor,
                                    LPConstants.LPUserType.Teacher,
                                    LPConstants.LPUserType.Assistant -> {
                                        teachermodels.add(entity)
                                    }
                                    else -> {}
                                }
                            }

                        }

                        mAllChatFragment.setData(models)
                        mAllChatFragment.setTeacherData(teachermodels)
                    }
                }
            )
            // Each new message is appended to the all list, and to the teacher list for Visitor,
            // Teacher or Assistant senders. Unlike the full list, no entry-time filter applies
            // here.
            compositeDisposable?.add(
                chatVM!!.observableOfReceiveMessage.observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { original: IMessageModel? ->
                    Log.d("ttt", "十八_聊天消息")
                    val entity = ChatEntity()
                    entity.mMsg = original?.content
                    entity.mUserName = original!!.from.name
                    entity.mUserRole = original.from.type.toString()
                    entity.url = original.url
                    mAllChatFragment.addData(entity)
                    when (original.from.type) {
                        LPConstants.LPUserType.Visitor,
                        LPConstants.LPUserType.Teacher,
                        LPConstants.LPUserType.Assistant -> {
                            mAllChatFragment.addTeacherData(entity)
                        }
                        else -> {

                        }
                    }
                }
            )
            // Each expression can be reached by three codes, [name], [key] and [nameEn], all
            // mapping to its image url. A later expression with the same code replaces the earlier
            // one.
            expressions = java.util.HashMap()
            for (express in chatVM!!.expressions) {
                expressions?.put("[" + express.name + "]", express.url)
                expressions?.put("[" + express.key + "]", express.url)
                expressions?.put("[" + express.nameEn + "]", express.url)
            }
            mAllChatFragment.setExpressionsFrag(expressions!!)

            //加载在线用户列表
            mLiveRoom!!.onlineUserVM.loadMoreUser()
            // Asks the SDK for more online users. The count shown is the list size at this moment;
            // the count subscription replaces it later.
            onlineCount = mLiveRoom!!.onlineUserVM.onlineUserList.size

            binding.onlineCountView.text = "在线人数" + onlineCount
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 创建远端视图
     */
    private fun createRemoteVideoView(): LPVideoView {
        // Surface view that fills its tile, like the local camera view.
        return LPVideoView(this).apply {
            setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW)
            setAspectRatio(LPConstants.LPAspectRatio.Fill)
        }
    }


    /**
     * 初始化分享
     */
    private fun initUmengShare() {
        // The share listener is made on the first share and then kept.
        if (mUMShareListener == null) {
            mUMShareListener = UmengShareListener()
        }
    }


    /**
     * The teacher's student list sheet: each row can agree to an apply or invite the user to
     * speak, and both actions go to onMyClick.
     */
    private class BottomDialogBase(
            context: Context,
            var datas: ArrayList<IUserModel>,
            var onMyClick: AvatarInfoAdapter.OnItemClickListener)
        : Dialog(context) {
        private var mRecyclerView: RecyclerView? = null
        private var chooseAreaAdapter: AvatarInfoAdapter? = null
        private var mCloseImg: ImageView? = null

        /**
         * The adapter keeps the list it was built with. Callers pass the same avatarList instance,
         * which the subscriptions change in place, so notifyDataSetChanged shows the current
         * users.
         */
        fun refreshData(datas: ArrayList<IUserModel>, applyList: HashMap<String, IUserModel>) {
            this.datas = datas
            chooseAreaAdapter?.setApplyList(applyList)
            chooseAreaAdapter?.notifyDataSetChanged()
        }

        init {
            // requestFeature has to come before any content is set, so it runs before onCreate's
            // setContentView. The window then fills the screen, sits at the bottom and has a
            // transparent background.
            this.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()
            this.window!!.decorView.setPadding(0, 0, 0, 0)
            val lp = this.window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT//宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT//高度
            lp.windowAnimations = R.style.SelMenuAnimStyle// 动画
            lp.gravity = Gravity.BOTTOM//底部
            this.window!!.attributes = lp
            this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

        /**
         * One-column grid of the given users; the adapter's two row actions are forwarded to
         * onMyClick.
         */
        private fun onCreate() {
            setContentView(R.layout.bottom_choose_train_room_student_view)

            mRecyclerView = findViewById<RecyclerView>(R.id.recy_choose_area)
            mRecyclerView?.run {
                layoutManager = GridLayoutManager(context, 1)
            }
            chooseAreaAdapter = AvatarInfoAdapter(
                    this.datas,
                    false)

            chooseAreaAdapter!!.run {
                setSelfOnClick(object : AvatarInfoAdapter.OnItemClickListener {
                    override fun onAgreeApplyHand(userModel: IUserModel) {
                        onMyClick.onAgreeApplyHand(userModel)
                    }

                    override fun onTeacherApplyHand(userModel: IUserModel) {
                        onMyClick.onTeacherApplyHand(userModel)
                    }
                })
            }
            mRecyclerView?.adapter = chooseAreaAdapter

            mCloseImg = findViewById<ImageView>(R.id.close_img)
            // Hidden rather than dismissed, so showBottomStudentDialog can show the same sheet
            // again.
            mCloseImg!!.setOnClickListener({ hide() })
        }
    }


    /**
     * Bottom sheet that shows data as the current balance text, with a button to the recharge
     * screen.
     */
    class BottomDialogChargeBase(var mContext: Context, var data: String) : Dialog(mContext) {

        private var mCloseImg: ImageView? = null
        private var mGotoCharge: TextView? = null
        private var mCurrentCharge: TextView? = null

        init {
            this.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()
            this.window!!.decorView.setPadding(0, 0, 0, 0)
            val lp = this.window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT//宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT//高度
            lp.windowAnimations = R.style.SelMenuAnimStyle// 动画
            lp.gravity = Gravity.BOTTOM//底部
            this.window!!.attributes = lp
            this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

        private fun onCreate() {
            setContentView(R.layout.bottom_choose_train_room_charge_view)

            mCloseImg = findViewById<ImageView>(R.id.close_img)
            mCurrentCharge = findViewById<TextView>(R.id.left_charge_value_txt)
            mGotoCharge = findViewById<TextView>(R.id.tv_charge_btn)
            mGotoCharge?.let {
                it.setOnClickListener {
                    //跳转到充值页面
                    if (mContext is TrainingRoomActivity){
                        // From this room, the recharge screen is started for result with 1001, the
                        // room's REQUEST_CODE, so a RESULT_OK return closes the room. From any
                        // other context it is simply started.
                        val intent = Intent(mContext, TrainingRoomRechargeActivity::class.java)
                        (mContext as TrainingRoomActivity).startActivityForResult(intent, 1001)
                    }else{
                        val intent = Intent(context, TrainingRoomRechargeActivity::class.java)
                        context.startActivity(intent)
                    }
                    hide()
                }
            }

            mCurrentCharge?.text = data
            mCloseImg!!.setOnClickListener({ hide() })
        }
    }

}
