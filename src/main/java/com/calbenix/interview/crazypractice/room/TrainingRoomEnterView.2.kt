package com.calbenix.interview.crazypractice.room

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.viewmodels.ChatVM
import com.baijiayun.livecore.wrapper.LPRecorder
import com.lzy.okgo.OkGo
import com.calbenix.base.BaseSupportActivity
import com.calbenix.fragment.ChatMsgFragment
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ViewTrainingRoomBinding
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.view.MultiRTCVideoItemLayout
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.loading.LoaderDialog
import com.umeng.socialize.UMShareAPI

/**
 * Hosts the training room UI. initView reads binding and mAllChatFragment, which are lateinit, so
 * both must be assigned before it runs or it throws UninitializedPropertyAccessException.
 */
class TrainingRoomEnterView(context: Context) : FrameLayout(context) {
    private val REQUEST_CODE = 101
    private val VIDEO_AUDIO_TYPE = 0x00
    private var VIDEO_VIDEO_TYPE = 0x01
    private var defaultType = VIDEO_AUDIO_TYPE
    lateinit var binding: ViewTrainingRoomBinding
    var mIsTeacher = false
    var isNolongerTip = false
    var trainingRoomViewInterface: TrainingRoomViewInterface? = null
    private var mUMShareApi: UMShareAPI? = null
    var mRecorder: LPRecorder? = null
    var mLiveRoom: LiveRoom? = null
    var mySelf: IUserModel? = null
    private var paperNumber = 0
    var upPeopleList = ArrayList<IUserModel>()
    private var chatVM: ChatVM? = null
    private lateinit var mAllChatFragment: ChatMsgFragment
    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null
    private var isFirstEnterRoom = false
    private var studentMedia: IMediaModel? = null
    private var teacherMedia: IMediaModel? = null
    /**
     * Set mIsTeacher before calling this. The duilian button and the paper setup view check it
     * only once here and do not update if it changes later.
     */
    fun initView() {
        // The loading dialog and the chat fragment below are only set up when hosted by a
        // TrainingRoomActivity. Any other Context gets neither.
        if(context is TrainingRoomActivity){
            LoaderDialog.showLoading(context as TrainingRoomActivity)
        }
        mUMShareApi = UMShareAPI.get(context)
        isFirstEnterRoom = true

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
        //小人像
        initSmallHeadRecycle()

        binding.lianmaiAcceptAudio.setOnClickListener {
            openLocalAudio()
            // mLiveRoom and mySelf must be set before the user can accept, or this throws.
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mySelf)
            binding.receivePhoneCalls.visibility = View.GONE
        }
        binding.actionKickOut.setOnClickListener {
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
            // Empty input is ignored. Whitespace-only text is not empty and is still sent.
            if (binding.etChatInput.text.toString().isNotEmpty()) {
                // chatVM must be set before the first send, or this throws.
                chatVM!!.sendMessage(binding.etChatInput.text.toString())
                binding.etChatInput.requestFocus()
                // This cast throws if the host is not a BaseSupportActivity. The same applies to
                // the recharge button.
                trainingRoomViewInterface?.hideInput(context as BaseSupportActivity)
                // The input is cleared here, 500 ms after sending, not at the moment of sending.
                // The text stays visible until the list has scrolled.
                binding.etChatInput.postDelayed({
                    mAllChatFragment.scrollToBottom()
                    binding.etChatInput.setText("")
                }, 500)
            }
        }
        if (mIsTeacher) {
            binding.actionDuilian.visibility = View.VISIBLE
        } else {
            binding.actionDuilian.visibility = View.GONE
        }

        binding.actionDuilian.setOnClickListener {
            // tag(this) lets requests started by this view be cancelled through OkGo by tag. This
            // call is identical to the recharge one and differs only in its callback.
            OkGo.get<String>(Address.DUILIAN_GET_USER_INFO)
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
            OkGo.get<String>(Address.DUILIAN_GET_USER_INFO)
                .tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId())
                .execute(DiamondRechargeCallback(this))
        }
        binding.actionQuitDuilian.setOnClickListener {
            val faceToFaceTip =
                BaseTipDialog(context, 3)
            // The dialog cannot be dismissed with back, so the user must choose a button.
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
            // This flips between the two types. defaultType starts as audio, so the first tap
            // switches to video and the second switches back.
            defaultType = if(defaultType==VIDEO_VIDEO_TYPE){
                VIDEO_AUDIO_TYPE
            }else{
                VIDEO_VIDEO_TYPE
            }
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
                defaultType = VIDEO_AUDIO_TYPE
                // Video is detached only if it is attached. publish() then runs in either case so
                // the new audio-only state is pushed out.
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
        binding.actionAudioStatus.setOnClickListener {
            // The attach state of the audio is toggled here. If mRecorder is null, nothing is
            // toggled and the publish call below does nothing.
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
                // Membership is checked by userId, not by object identity. With an empty list or a
                // null mySelf, isUp stays false, so only the teacher gets the device dialog.
                var isUp = false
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
        binding.setPaperItemView.setOnClickListener {
            binding.choosePaperCountView.visibility = View.VISIBLE
            binding.setPaperItemView.visibility = View.GONE
        }
        // paperNumber stays 0 until one of the four counts is picked. Picking 3, for example,
        // shows "3题" and closes the chooser.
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
        binding.nextPaperBtn.setOnClickListener {
            setNextQuestion()
        }
        if (mIsTeacher) {
            binding.setPaperView.visibility = View.VISIBLE
        } else {
            binding.setPaperView.visibility = View.GONE
        }
        binding.notRemindingTxt.setOnClickListener {
            isNolongerTip = false
            binding.lackClassHourTip.visibility = View.GONE
        }
        binding.goRechargeBtn.setOnClickListener {
            val intent = Intent(context, TrainingRoomRechargeActivity::class.java)
            (context as BaseSupportActivity).startActivityForResult(intent, REQUEST_CODE)
        }
    }

}
