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
import java.util.ArrayList

/**
 * Built only from code; binding and mAllChatFragment are lateinit and must be assigned before
 * initView(), or the first access throws UninitializedPropertyAccessException.
 */
class TrainingRoomView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    lateinit var binding: ViewTrainingRoomBinding

    var trainingRoomViewInterface: TrainingRoomViewInterface? = null

    var mLiveRoom: LiveRoom? = null
    var mRecorder: LPRecorder? = null
    var mIsTeacher = false
    var mySelf: IUserModel? = null
    var upPeopleList: ArrayList<IUserModel> = ArrayList()
    var isNolongerTip = false

    private var chatVM: ChatVM? = null
    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null
    private lateinit var mAllChatFragment: ChatMsgFragment

    private var teacherMedia: IMediaModel? = null
    private var studentMedia: IMediaModel? = null
    private var VIDEO_VIDEO_TYPE = 0
    private val VIDEO_AUDIO_TYPE = 0
    private var defaultType = 0
    private var paperNumber = 0
    private var isFirstEnterRoom = false

    private var mUMShareApi: UMShareAPI? = null

    private val REQUEST_CODE = 0X200

    /**
     * Run once per view. A second call would add the same mAllChatFragment again, which
     * FragmentManager rejects.
     */
    fun initView() {
        // The loading dialog is shown only when the host is TrainingRoomActivity; other hosts skip
        // it.
        if(context is TrainingRoomActivity){
            LoaderDialog.showLoading(context as TrainingRoomActivity)
        }

        mUMShareApi = UMShareAPI.get(context)

        isFirstEnterRoom = true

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
            openLocalAudio()
            // mLiveRoom must be set before this button is tapped, or the !! throws.
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mySelf)
            binding.receivePhoneCalls.visibility = View.GONE
        }

        //踢出用户按钮
        binding.actionKickOut.setOnClickListener {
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
            val fm = (context as TrainingRoomActivity).supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            // The chat fragment goes into the content_view_f container of the host activity.
            fragmentTransaction.add(R.id.content_view_f, mAllChatFragment)
            fragmentTransaction.commit()
        }
        //点击底部聊天按钮唤起软键盘
        binding.actionChatSmall.setOnClickListener {
            // Focus and the soft keyboard are requested 50 ms later instead of at once. Flag 1 is
            // InputMethodManager.SHOW_IMPLICIT. This cast assumes a TrainingRoomActivity host.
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
            val msg = binding!!.etChatInput!!.text.toString()
            // Empty input sends nothing and leaves the input as it is.
            if (msg.length > 0) {
                chatVM!!.sendMessage(binding!!.etChatInput!!.text.toString())
                binding!!.etChatInput.requestFocus()
                    if (this@TrainingRoomView.trainingRoomViewInterface != null) {
                        // The keyboard is hidden only when a trainingRoomViewInterface has been
                        // set.
                        trainingRoomViewInterface!!.hideInput((context as BaseSupportActivity))
                    }
                    // The list scroll and the clearing of the input both wait 500 ms after
                    // sending.
                    binding!!.etChatInput.postDelayed({
                        mAllChatFragment.scrollToBottom()
                        binding!!.etChatInput.setText("")
                    }, 500)

            }
        }
        // mIsTeacher is read once here, so it must be set before initView(); changing it later
        // does not update these buttons.
        if (mIsTeacher) {
            binding!!.actionDuilian.visibility = View.VISIBLE
        } else {
            binding!!.actionDuilian.visibility = View.GONE
        }

        binding!!.actionDuilian.setOnClickListener {
            // Tagging the request with this view lets OkGo cancel it by tag. The recharge button
            // calls the same endpoint but handles the reply with RechargeUserInfoCallback.
            OkGo.get<String>(Address.DUILIAN_GET_USER_INFO).tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId()).execute(KickOutUserInfoCallback(this))
        }

        binding!!.linPaper.setOnClickListener {
            if (binding!!.datiFrameParent.visibility == View.GONE) {
                binding!!.datiFrameParent.visibility = View.VISIBLE
            } else {
                binding!!.datiFrameParent.visibility = View.GONE
            }
        }


        // 钻石充值 按钮
        binding!!.actionDiamondRecharge.setOnClickListener {
            OkGo.get<String>(Address.DUILIAN_GET_USER_INFO).tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId()).execute(RechargeUserInfoCallback(this))
        }

        binding!!.actionQuitDuilian.setOnClickListener {
            val dialog = BaseTipDialog(context, 3)
            // Not cancelable, so ending the session needs an explicit choice. The kick-out dialog
            // above can be dismissed.
            dialog.setCancelable(false)
            dialog.show()
            dialog.setTitle("提示")
            dialog.setGoTxt("确定")
            dialog.setCancelTxt("取消")
            dialog.setCon("结束对练后将完成本次结算并退出对练， 确定结束吗？")
            dialog.setOnBtnClickListener(this.QuitDuilianDialogListener(dialog))
        }
        binding!!.actionVideoStatus.setOnClickListener {
            if (defaultType == VIDEO_VIDEO_TYPE) {
                defaultType = VIDEO_AUDIO_TYPE
            } else {
                defaultType = VIDEO_VIDEO_TYPE
            }
            if (defaultType == VIDEO_VIDEO_TYPE) {
                defaultType = VIDEO_VIDEO_TYPE
                if (mIsTeacher) {
                    binding!!.teacherAudioInfoView.visibility = View.GONE
                    binding!!.videoViewTeacher.visibility = View.VISIBLE
                } else {
                    binding!!.studentAudioInfoView.visibility = View.GONE
                    binding!!.videoViewStudent.visibility = View.VISIBLE
                }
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
                defaultType = VIDEO_AUDIO_TYPE

                // Video is detached only when attached. publish() then pushes the new audio-only
                // state.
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
            // Toggles the microphone. With no recorder the tap does nothing, because both calls
            // below are null-safe.
            if (mRecorder != null && mRecorder!!.isAudioAttached) {
                mRecorder!!.detachAudio()
            } else {
                mRecorder?.attachAudio()
            }
            mRecorder?.publish()
        }

        self = object : MultiRTCVideoItemLayout.SelfActionInterface {
            override fun selfAction() {
                var isUp = false
                // The own user counts as "up" when its userId appears in upPeopleList. The loop
                // does not stop early, but the result is the same.
                if (upPeopleList!!.size > 0) {
                    for (user in upPeopleList!!) {
                        if (user.userId == mySelf?.userId) {
                            isUp = true
                        }
                    }
                }
                // Only users who are up, or the teacher, get the switch dialog. Everyone else's
                // tap is ignored.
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
        // While the keyboard is visible, the chat input bar replaces the action bar. When it
        // hides, the action bar returns.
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



        binding.setPaperItemView.setOnClickListener {
            binding.choosePaperCountView.visibility = View.VISIBLE
            binding.setPaperItemView.visibility = View.GONE
        }

        // The four count buttons set paperNumber to 1–4 and show it with a "题" suffix, e.g. 3
        // gives "3题". Then the picker closes.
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

        binding.nextPaperBtn.setOnClickListener {
            setNextQuestion()
        }

        // Only the teacher sees the question-setting panel.
        if (mIsTeacher){
            binding.setPaperView.visibility = View.VISIBLE
        } else {
            binding.setPaperView.visibility = View.GONE
        }


        binding.notRemindingTxt.setOnClickListener {
            isNolongerTip = false
            binding.lackClassHourTip.visibility = View.GONE
        }

        binding.goRechargeBtn.setOnClickListener {

            // The context must be a BaseSupportActivity. The result comes back to that activity
            // under REQUEST_CODE 0x200 (512).
            val intent = Intent(context, TrainingRoomRechargeActivity::class.java)
            (context as BaseSupportActivity).startActivityForResult(intent, REQUEST_CODE)
        }

    }

}
