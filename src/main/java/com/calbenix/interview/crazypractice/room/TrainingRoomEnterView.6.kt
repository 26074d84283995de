package com.calbenix.interview.crazypractice.room

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.wrapper.LPPlayer
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.base.BaseSupportActivity
import com.calbenix.delegate.StartTestDuiLianDelegate
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ViewTrainingRoomBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.model.PaperMainBean
import com.calbenix.model.RemoteStreamInfo
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.MultiRTCVideoItemLayout

class TrainingRoomEnterView(context: Context) : FrameLayout(context) {
    var mIsTeacher = false


    //data
    lateinit var binding:ViewTrainingRoomBinding
    var mRoomModel: CrazyPracticeCxRoomListModel? = null
    private var lpPlayer: LPPlayer? = null
    var isDuilianIng = false
    private var mCountTimer: CountDownTimer? = null
    private var teacherMedia: IMediaModel? = null
    private var studentMedia: IMediaModel? = null
    var mySelf: IUserModel? = null
    private var otherVideoView: LPVideoView? = null
    private var teacherVideoView: LPVideoView? = null
    var mUsedTime = 0L
    private var consumedCoins = 0
    private var userInfoDiamod:DuiLianUserInfo? = null


    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null


    /**
     * Teacher streams go to the teacher slot and all other users to the student slot; lpPlayer
     * must be non-null.
     */
    private fun initVLianmaiVideoOther(mediaModel: IMediaModel, videoType: Int) {
        if (mediaModel.user.type == LPConstants.LPUserType.Teacher) {
            teacherMedia = mediaModel
            // An existing view is reused: its stream is closed, then replayed as video, audio, or
            // nothing according to the new state.
            if (teacherVideoView != null) {
                lpPlayer!!.playAVClose(mediaModel.mediaId)
                if (mediaModel.isVideoOn) {
                    lpPlayer!!.playVideo(mediaModel.mediaId, teacherVideoView)
                } else if (mediaModel.isAudioOn) {
                    lpPlayer!!.playAudio(mediaModel.mediaId)
                } else {
                    lpPlayer!!.playAVClose(mediaModel.mediaId)
                    // With both audio and video off, the view is removed and cleared, so the next
                    // stream that turns on builds a fresh view.
                    if (teacherVideoView != null) {
                        binding.videoViewTeacher.removeVideo(mediaModel.mediaId)
                        teacherVideoView = null
                    }
                }
            } else if (mediaModel.isVideoOn || mediaModel.isAudioOn) {
                teacherVideoView = createRemoteVideoView()
                // The tag holds the media id, the same id removeVideo uses.
                teacherVideoView?.tag = mediaModel.mediaId
                teacherVideoView?.setOnClickListener { }
                val info = RemoteStreamInfo()
                info.userId = mediaModel.user.userId
                info.userName = mediaModel.user.name
                info.allowAudio = mediaModel.isAudioOn//音频是否开启
                info.allowVideo = mediaModel.isVideoOn//视频是否开启
                // Marks the stream as the local user's own when the user ids match.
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
            // The context must be a BaseSupportActivity; a failed cast is caught below, and the
            // paper panels are still shown.
            val fragmentManager = (context as BaseSupportActivity).supportFragmentManager
            // Any previous paper fragment is removed first, so only one fragment holds the
            // "test_paper" tag.
            val testPaperDelegate = fragmentManager.findFragmentByTag("test_paper") as StartTestDuiLianDelegate?
            if (testPaperDelegate != null) {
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
            // A follow-up paper (isNext) keeps the running timer and spent count; only a first
            // paper starts a new timer.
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
        // Restarting over an existing timer cancels it first, so two timers never both increment
        // mUsedTime, and the count resumes from 1.
        mCountTimer?.let {
            it.cancel()
            mUsedTime = 1
        }
       // The span is Long.MAX_VALUE minus the seconds already used, so onFinish is never reached
       // in practice and the timer acts as an open-ended one-second ticker that counts up through
       // mUsedTime.
       var  mTimer = Long.MAX_VALUE-mUsedTime * 1000
        val countDownTime = mTimer
        return object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mUsedTime++
                binding.tvExamTime.text = CommonUtils.getFormatSeconds( mUsedTime.toInt())
                // consumedCoins trails mUsedTime, so the body below runs once per new second;
                // getDuiLianSuccess resets it to 0 when a timer starts.
                if (consumedCoins < mUsedTime) {
                    consumedCoins = mUsedTime.toInt()
                    // Every 60 seconds (60, 120, ...) the cached diamond info is cleared and
                    // fetched again.
                    if (consumedCoins > 0 && consumedCoins % 60 == 0) {
                        userInfoDiamod = null
                        getUserInfo()
                    }

                    // Elvis binds tighter than "<", so a null diamond count is read as 0; missing
                    // info or fewer than 1 diamond stops the practice.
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
        mUsedTime = 0
        if (mIsTeacher) {
            binding.actionDuilian.visibility = View.VISIBLE
        } else {
            binding.actionDuilian.visibility = View.GONE
        }
        binding.actionQuitDuilian.visibility = View.GONE
        // The flag is cleared before the request, so repeated calls send the quit request at most
        // once per session.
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
        // Runs on every stop, whether or not a session was active.
        showSettlement()
    }

    
    /**
     * Fills userInfoDiamod on success; on failure it stays null.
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

}
