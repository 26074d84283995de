package com.calbenix.interview.crazypractice.room

import android.os.Bundle
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentTransaction
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.viewmodels.ChatVM
import com.baijiayun.livecore.wrapper.LPRecorder
import com.lzy.okgo.OkGo
import com.calbenix.base.BaseSupportActivity
import com.calbenix.fragment.ChatMsgFragment
import com.calbenix.interview.databinding.ActivityTrainingRoomCopyBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.ToastUtils
import com.calbenix.view.MultiRTCVideoItemLayout
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.loading.LoaderDialog
import com.umeng.socialize.UMShareAPI

/**
 * Room screen shared by teacher and student. The role comes from mIsTeacher, and identity, media
 * views and teacher-only actions all branch on it.
 */
class TrainingRoomActivity_Copy : BaseSupportActivity() {
    /**
     * defaultType starts at 0 (video mode), so the first press of actionVideoStatus switches to
     * audio mode.
     */
    private val VIDEO_AUDIO_TYPE = 1 // 音频模式
    private var VIDEO_VIDEO_TYPE = 0  // 视频模式
    lateinit var binding: ActivityTrainingRoomCopyBinding
    val REQUEST_CODE = 0
    var mRoomModel: CrazyPracticeCxRoomListModel? = null
    var mLiveRoom: LiveRoom? = null
    var mIsTeacher: Boolean = false
    private var mUMShareApi: UMShareAPI? = null
    private var chatVM: ChatVM? = null

    private var defaultType: Int = 0
    private var isFirstEnterRoom = true


    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null

    private var code: String = ""
    private var name: String = ""
    private var type: LPConstants.LPUserType? = null
    private var avator: String = ""


    private var teacherMedia: IMediaModel? = null
    private var studentMedia: IMediaModel? = null
    var mySelf: IUserModel? = null

    var mRecorder: LPRecorder? = null

    var upPeopleList: ArrayList<IUserModel> = ArrayList()
    private var paperNumber: Int = 0
    var isNolongerTip: Boolean = false
    private var mAllChatFragment: ChatMsgFragment = ChatMsgFragment()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoaderDialog.showLoading(this)

        mUMShareApi = UMShareAPI.get(this)

        isFirstEnterRoom = true

        binding = ActivityTrainingRoomCopyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTopMargin()


        getIntentData()

        // finish() does not return from onCreate, so every listener below is still registered when
        // the room model is missing.
        if (mRoomModel != null) {
            code = ""
            name = ""
            type = LPConstants.LPUserType.Student
            // Fallback order: the fixed default image, then the saved head image, else the room
            // model's avatar. A null userAvatar inside the template becomes the text "null", not
            // an empty string.
            avator =
                "https://static.example/upload/images/2024/03/15/1599102513913144546818.png"
            if (SpUtils.getUserHead().isNotEmpty()) {
                avator = SpUtils.getUserHead()
            } else {
                avator = "${mRoomModel?.userAvatar}"
            }
            // The room code, the placeholder nickname and the LPUserType all follow the role. A
            // saved nickname wins over the placeholder.
            if (mIsTeacher) {
                code = "${mRoomModel?.teacherCode}"
                name = if (SpUtils.getNickName().isNotEmpty()) SpUtils.getNickName() else "我是老师"
                type = LPConstants.LPUserType.Teacher
            } else {
                code = "${mRoomModel?.studentCode}"
                name = if (SpUtils.getNickName().isNotEmpty()) SpUtils.getNickName() else "我是学生"
                type = LPConstants.LPUserType.Student
            }

            // Called only after code, name, type and avator are set, and only when a room model
            // exists.
            startAudioPermission()
        } else {
            ToastUtils.showToast("房间信息获取失败")
            finish()
        }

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


        // Accepting a call opens local audio first, then asks for mySelf to be added as an active
        // user. mLiveRoom!! throws if the room is not yet set.
        binding.lianmaiAcceptAudio.setOnClickListener {
            openLocalAudio()
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mySelf)
            binding.receivePhoneCalls.visibility = View.GONE
        }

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

            baseTipDialog.setOnBtnClickListener(KickStudentListener(this, baseTipDialog))
        }
        val fragmentTransaction: FragmentTransaction =
            this.supportFragmentManager.beginTransaction()
        fragmentTransaction.add(com.calbenix.interview.R.id.content_view_f, mAllChatFragment)
        fragmentTransaction.commit()

        binding.actionChatSmall.setOnClickListener {
            // The chat bar is shown and focused before the soft keyboard is requested. Flag 1 is
            // InputMethodManager.SHOW_IMPLICIT.
            binding.etChatInput.postDelayed(Runnable {
                binding.etChatInput.requestFocus()
                binding.bottomActionChatView.visibility = View.VISIBLE
                binding.actionView.visibility = View.GONE
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.etChatInput, 1)
            }, 50)

        }
        // Only empty text is skipped; whitespace-only text is still sent. chatVM!! throws if the
        // chat view model is not set.
        binding.tvSendMsg.setOnClickListener {
            if (binding.etChatInput.text.toString().isNotEmpty()) {
                // 发送消息
                chatVM!!.sendMessage(binding.etChatInput.text.toString())
                binding.etChatInput.requestFocus()
                hideInput(this)
                // Scrolling and clearing wait 500 ms, after hideInput has run.
                binding.etChatInput.postDelayed(Runnable {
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
        // Same user-info request as actionDiamondRecharge; only the callback differs. The tag ties
        // the request to this activity so OkGo can cancel it by tag.
        binding.actionDuilian.setOnClickListener {
            OkGo.get<String>(Address.DUILIAN_GET_USER_INFO)
                .tag(this)
                .params(
                    "fkIntelligentUser",
                    SpUtils.getCxUserId()
                )
                .execute(DuilianUserInfoCallback(this))
        }

        binding.linPaper.setOnClickListener {
            if (binding.datiFrameParent.visibility == View.GONE) {
                binding.datiFrameParent.visibility = View.VISIBLE
            } else {
                binding.datiFrameParent.visibility = View.GONE
            }
        }

        binding.actionDiamondRecharge.setOnClickListener {
            OkGo.get<String>(Address.DUILIAN_GET_USER_INFO)
                .tag(this)
                .params(
                    "fkIntelligentUser",
                    SpUtils.getCxUserId()
                )
                .execute(DiamondRechargeCallback(this))
        }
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

        // Flip the mode first, then apply it. Example: defaultType 0 becomes 1, the audio branch
        // runs, video is detached, the audio-only stream is republished and the audio info view
        // replaces the video view.
        binding.actionVideoStatus.setOnClickListener {
            if (defaultType == VIDEO_VIDEO_TYPE) {
                defaultType = VIDEO_AUDIO_TYPE
            } else {
                defaultType = VIDEO_VIDEO_TYPE
            }

            if (defaultType == VIDEO_VIDEO_TYPE) {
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

                // mRecorder!! throws if no recorder has been created yet.
                var lpRecorder = mRecorder!!
                if (lpRecorder.isVideoAttached) {
                    lpRecorder.detachVideo() //detach video
                }
                // publish() runs after detaching so the stream now carries only audio.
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
        // Toggles the audio track and republishes. With a null recorder, every ?. call is skipped
        // and nothing happens.
        binding.actionAudioStatus.setOnClickListener {
            var lpRecorder = mRecorder
            if (!(lpRecorder != null && lpRecorder.isAudioAttached)) {
                mRecorder?.attachAudio()
            } else {
                mRecorder?.detachAudio()
            }
            mRecorder?.publish()
        }
        // Only the teacher, or a user whose userId is found in upPeopleList, gets the
        // camera/microphone switch dialog. With an empty list, only the teacher gets it.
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
                    val baseTipDialog = BaseTipDialog(this@TrainingRoomActivity_Copy, 2)
                    baseTipDialog.setCancelable(false)
                    baseTipDialog.show()

                    baseTipDialog.setTitle("提示")
                    baseTipDialog.setGoTxt("切换摄像头")
                    baseTipDialog.setCancelTxt("切换麦克风")
                    baseTipDialog.setCon("")
                    baseTipDialog.setOnBtnClickListener(
                        SwitchCameraMicListener(
                            baseTipDialog,
                            this@TrainingRoomActivity_Copy
                        )
                    )
                }
            }
        }

        var rootView = binding.root
        // Keyboard visibility decides which bar shows: the chat bar while typing, the action bar
        // otherwise.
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

        binding.setPaperItemView.setOnClickListener {
            binding.choosePaperCountView.visibility = View.VISIBLE
            binding.setPaperItemView.visibility = View.GONE
        }

        // paperNumber stays 0 until one of count1–count4 sets it to 1–4. The label reads as that
        // number plus 题, e.g. "3题".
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


        binding.nextPaperBtn.setOnClickListener {
            setNextQuestion()
        }

        // Only the teacher can set questions.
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
            val intent = Intent(this, TrainingRoomRechargeActivity::class.java)
            // Opens recharge with REQUEST_CODE 0; any result handling must match that code.
            startActivityForResult(intent, REQUEST_CODE)
        }


    }

}
