package com.calbenix.interview.crazypractice.room

import android.os.CountDownTimer
import android.view.View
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
import com.calbenix.interview.databinding.ActivityTrainingRoomCopyBinding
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

class TrainingRoomActivity_Copy : BaseSupportActivity() {
    lateinit var binding: ActivityTrainingRoomCopyBinding
    var mIsTeacher = false
    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null
    private var mCountTimer: CountDownTimer? = null
    private var lpPlayer: LPPlayer? = null
    var mUsedTime: Long = 0
    private var teacherMedia: IMediaModel? = null
    private var studentMedia: IMediaModel? = null
    var userInfoDiamod: DuiLianUserInfo? = null
    var consumedCoins = 0
    var mRoomModel: CrazyPracticeCxRoomListModel? = null
    var mySelf: IUserModel? = null
    private var otherVideoView: LPVideoView? = null
    private var teacherVideoView: LPVideoView? = null

    private fun initVLianmaiVideoOther(mediaModel: IMediaModel, videoType: Int) {
        // Teacher streams go to the teacher pane; every other user type goes to the student pane.
        if (mediaModel.user.type == LPConstants.LPUserType.Teacher) {
            teacherMedia = mediaModel
            // With a view already attached, the stream is closed and then replayed to match the
            // current video and audio flags. If both are off, the view is dropped and the field
            // cleared, so the next stream with audio or video on builds a new one.
            if (teacherVideoView != null) {
                // lpPlayer must be set before any media update arrives; each branch dereferences
                // it with !!.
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
                teacherVideoView?.setOnClickListener {
                }
                val info = RemoteStreamInfo()
                info.userId = mediaModel.user.userId
                info.userName = mediaModel.user.name
                info.isAllowAudio = mediaModel.isAudioOn
                info.isAllowVideo = mediaModel.isVideoOn
                // Marks whether this stream belongs to the local user, compared by userId.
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
            // A new session starts a fresh timer and resets coins. Moving to the next paper
            // (isNext) keeps both running.
            if (!isNext) {
                mCountTimer = getAddCountDownTimer()
                mCountTimer?.start()
                consumedCoins = 0
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs even if the fragment transaction above threw.
        binding.linPaper.visibility = View.VISIBLE
        binding.tvExamTimeParent.visibility = View.VISIBLE
    }


    private fun getAddCountDownTimer(): CountDownTimer {
        if (mCountTimer != null) {
            // A replaced timer is cancelled first so two timers never tick into mUsedTime
            // together. The count then restarts from 1, not 0.
            mCountTimer!!.cancel()
            mUsedTime = 1
        }
        val maxtime = Long.MAX_VALUE
        // The duration only needs to be large enough never to finish. For example, with mUsedTime
        // at 1 it is Long.MAX_VALUE minus 1000 ms.
        val mm = maxtime - mUsedTime * 1000
        // Used as a count-up timer: the huge duration keeps it ticking every second until cancelled.
        return object : CountDownTimer(mm, 1000) {
            override fun onFinish() {}
            override fun onTick(millisUntilFinished: Long) {
                mUsedTime += 1
                // Only one side's clock counts up; the other side shows 00:00:00. The coin label
                // shown is the one opposite the local role.
                if (mIsTeacher) {
                    binding.tvExamTimeTeacher.text = formatTime(mUsedTime.toInt())
                    binding.tvExamTimeStudent.text = formatTime(0)
                    binding.tvCoinTeacher.visibility = View.GONE
                    binding.tvCoinStudent.visibility = View.VISIBLE
                    // Coins grow in steps of 10 per whole minute, with partial minutes dropped.
                    // For example, 125 s gives 2 minutes and so 20 coins.
                    consumedCoins = (mUsedTime / 60).toInt() * 10
                    binding.tvCoinStudent.text = "已消费：$consumedCoins"
                } else {
                    binding.tvExamTimeTeacher.text = formatTime(0)
                    binding.tvExamTimeStudent.text = formatTime(mUsedTime.toInt())
                    binding.tvCoinTeacher.visibility = View.VISIBLE
                    binding.tvCoinStudent.visibility = View.GONE
                    consumedCoins = (mUsedTime / 60).toInt() * 10
                    binding.tvCoinTeacher.text = "已消费：$consumedCoins"
                }
            }
        }
    }

    var isDuilianIng = false


    /**
     * Hours are not wrapped at 24. For example, 3725 s gives 01:02:05 and 90000 s gives 25:00:00.
     */
    private fun formatTime(time: Int): String {
        val h = time / 3600
        val m = (time % 3600) / 60
        val s = time % 60
        return String.format("%02d:%02d:%02d", h, m, s)
    }


    fun stopDuilian() {
        changeRoomStatus(0)
        binding.linPaper.visibility = View.GONE
        binding.tvExamTimeParent.visibility = View.GONE
        binding.datiFrameParent.visibility = View.GONE
        if (mIsTeacher) {
            binding.actionKickOut.visibility = View.VISIBLE
        }
        // cancel() leaves mCountTimer non-null, so the next getAddCountDownTimer call still goes
        // through its cancel branch.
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
        // The flag is cleared before the request, so repeated calls send the quit request at most
        // once per session. mRoomModel must be non-null here.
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
        // The settlement is shown whether or not a quit request was sent, and without waiting for
        // its result.
        showSettlement()
    }


    private fun getUserInfo() {
        OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO)
            .tag(this)
            .params("fkIntelligentUser", SpUtils.getCxUserId())
            .execute(object : LoaderNetCallBacks<Model<DuiLianUserInfo>>(this, true) {
                override fun onError(response: Response<Model<DuiLianUserInfo>>?) {
                    CommonUtils.showErrorTip("网络错误")
                }

                override fun onResult(result: Model<DuiLianUserInfo>) {
                    // On failure userInfoDiamod keeps its previous value, which may be null.
                    if (result.success) {
                        userInfoDiamod = result.entity
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }
            })
    }

}
