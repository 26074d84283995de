package com.calbenix.interview.crazypractice.room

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

class TrainingRoomView: FrameLayout {

    private lateinit var binding: ViewTrainingRoomBinding

    private var mRoomModel: CrazyPracticeCxRoomListModel? = null
    private var mIsTeacher = false

    private var mySelf :IUserModel? = null
    private var lpPlayer: LPPlayer? = null
    private var studentMedia: IMediaModel? = null
    private var teacherMedia: IMediaModel? = null
    private var teacherVideoView: LPVideoView? = null
    private var otherVideoView: LPVideoView? = null
    // 对练时间
    private var mCountTimer: CountDownTimer? = null
    var isDuilianIng = false
    var userInfoDiamod : DuiLianUserInfo? = null
    var mUsedTime = 0L// 顺计时已用时间，秒
    private var self : MultiRTCVideoItemLayout.SelfActionInterface? = null

    var consumedCoins = 0

    private fun initVLianmaiVideoOther(media: IMediaModel, mediaType: Int) {
        // Teacher-type users go to the teacher slot. Any other user replaces the single student
        // slot.
        if (media.user.type == LPConstants.LPUserType.Teacher) {
            this.teacherMedia = media
            if (teacherVideoView != null) {
                // An existing view is reused: the stream is closed first, then reopened as video
                // into the view, audio only, or left closed.
                lpPlayer!!.playAVClose(media.mediaId)
                if (media.isVideoOn) {
                    lpPlayer!!.playVideo(media.mediaId, teacherVideoView)
                } else if (media.isAudioOn) {
                    lpPlayer!!.playAudio(media.mediaId)
                } else {
                    lpPlayer!!.playAVClose(media.mediaId)
                    if (teacherVideoView != null) {
                        // With neither audio nor video on, the view is dropped and its reference
                        // cleared, so a later update with media on creates a new view.
                        binding.videoViewTeacher.removeVideo(media.mediaId)
                        teacherVideoView = null
                    }
                }
            } else {
                // A view is created only when there is something to play; otherwise nothing is
                // added.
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
     * Swaps the "test_paper" fragment for one built from paperModel. isNext true keeps the running
     * clock and consumedCoins for the next paper.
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
            // Only a fresh start restarts the clock and zeroes consumedCoins.
            if (!isNext){
                mCountTimer = getAddCountDownTimer()
                mCountTimer?.start()
                consumedCoins = 0
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
        // These two run even if the block above threw, for example when context is not a
        // BaseSupportActivity.
        binding.linPaper.visibility = View.VISIBLE
        binding.tvExamTimeParent.visibility = View.VISIBLE
    }

    private fun getAddCountDownTimer(): CountDownTimer {
        // 先取消计时器
        if (mCountTimer != null) {
            mCountTimer?.cancel()
            // Only when a timer already existed is the elapsed count restarted from 1 instead of
            // being carried over.
            mUsedTime = 1L
        }
        // Builds a count-up clock from CountDownTimer: the duration is near Long.MAX_VALUE, so it
        // does not finish in practice. mUsedTime is in seconds, so times 1000 gives milliseconds,
        // e.g. 5 s used gives Long.MAX_VALUE - 5000.
        val ca = Long.MAX_VALUE - mUsedTime * 1000
        return object : CountDownTimer(ca, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time is counted by ticks, one per 1000 ms interval, not from
                // millisUntilFinished.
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
     * Ends practice: hides the paper and clock, cancels the timer and resets elapsed seconds to 0,
     * then shows the settlement.
     */
    fun stopDuilian() {
        changeRoomStatus(0)
        binding.linPaper.visibility = View.GONE
        binding.tvExamTimeParent.visibility = View.GONE
        binding.datiFrameParent.visibility = View.GONE
        if (mIsTeacher) binding.actionKickOut.visibility = VISIBLE
        mCountTimer?.cancel()
        mUsedTime = 0L
        // Only the teacher gets the start button back.
        if (mIsTeacher)binding.actionDuilian.visibility = View.VISIBLE else binding.actionDuilian.visibility = View.GONE
        binding.actionQuitDuilian.visibility = View.GONE
        // The flag is cleared before the request, so repeated calls send the quit request only
        // once. mRoomModel must be set here, or !! throws.
        if(isDuilianIng){
            isDuilianIng = false
            OkGo.get<String>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                .tag(this)
                .params("roomId", mRoomModel!!.roomId)
                .params("type", mySelf?.userId)
                .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                    override fun onResult(result: Model<String>) {
                        // A failed result only shows its message; local state is already reset.
                        if (!result.success)ToastUtils.showToast(result.message)
                    }

                    override fun onError(response: Response<Model<String>>) {
                        CommonUtils.showErrorTip("网络错误")
                    }
                })
        }
        showSettlement()
    }

    private fun getUserInfo(){
        OkGo.get<String>(Address.DUILIAN_GET_USER_INFO)
            .tag(this)
            .params("fkIntelligentUser", SpUtils.getCxUserId())
            .execute(object : LoaderNetCallBacks<Model<DuiLianUserInfo>>(this, true) {
                override fun onResult(result: Model<DuiLianUserInfo>) {
                    if (result.success){
                        // On failure userInfoDiamod keeps its previous value.
                        userInfoDiamod = result.entity
                    }else ToastUtils.showToast(result.message)
                }

                override fun onError(response: Response<Model<DuiLianUserInfo>>) {
                    CommonUtils.showErrorTip("网络错误")
                }
            })
    }
}
