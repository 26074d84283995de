package com.calbenix.interview.crazypractice.room

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.livecore.wrapper.impl.LPCameraView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.img.ImgLoadUtil
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ViewTrainingRoomBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.HomeCorrectRecordBean
import com.calbenix.model.Model
import com.calbenix.model.PaperMainBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shows one training-room session: the live room, the local recorder and camera preview, the
 * student slot, the practice paper and the server reports on entry, exit and room status.
 */
class TrainingRoomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var mLiveRoom: LiveRoom? = null

    private var mRecorder: LPRecorder? = null

    private var upPeopleList: ArrayList<IUserModel> = ArrayList()

    private var selfVideoView: LPCameraView? = null

    private var mySelf: IUserModel? = null

    private var mCountTimer: CountDownTimer? = null

    private var mUsedTime: Long = 0

    private lateinit var binding: ViewTrainingRoomBinding

    private var mIsTeacher: Boolean = false

    private var mRoomModel: CrazyPracticeCxRoomListModel? = null

    private var compositeDisposable: CompositeDisposable? = null

    private var paperNumber: Int = 0

    //模拟题
    private var duilianPaper: PaperMainBean? = null

    //模拟奖的用户信息
    private var userInfoDiamod: DuiLianUserInfo? = null

    private var isDuilianIng: Boolean = false

    private var isNolongerTip: Boolean = false

    private fun studentisON(avatorUrl: String, name: String) {
        ImgLoadUtil.loadImage(context, avatorUrl, binding.studentHeadImage, R.mipmap.user_head)
        binding.studentHeadImage.visibility = View.VISIBLE
        binding.studentHeadName.text = name
        if (mIsTeacher) {
            // The kick-out action is offered only on the teacher's side.
            binding.actionKickOut.visibility = View.VISIBLE
        } else {
            binding.actionKickOut.visibility = View.GONE
        }
    }

    private fun studentOut() {
        // Clears the student slot: default head image, hidden avatar, empty name and no kick-out
        // button.
        ImgLoadUtil.loadImage(context, "", binding.studentHeadImage, R.mipmap.user_head)
        binding.studentHeadImage.visibility = View.GONE
        binding.studentHeadName.text = ""
        binding.actionKickOut.visibility = View.GONE
    }

    //选择试卷
    private fun setQuestion() {
        // Fixed point and category ids, with paperNumber sent as randomNum to pick the paper.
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
                        // The room is sent a paper only after one was returned, and its id is the
                        // paperId.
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
                        // The new paper is shown locally before the room is told of it through the
                        // next-paper request.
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
    private fun changeRoomStatus(ststus: Int) {
        // Status 1 marks the session as running, so onDestroy later sends the quit-paper request.
        if (ststus == 1) {
            binding.actionKickOut.visibility = View.GONE
            isDuilianIng = true
            if (userInfoDiamod != null) {
                // The low-balance tip appears only for a balance of 1 to 4 and only while
                // isNolongerTip is set; a balance of 0 or 5 shows nothing.
                if (userInfoDiamod!!.userBalance.toInt() <= 4 && userInfoDiamod!!.userBalance.toInt() > 0) {
                    if (isNolongerTip) {
                        binding.lackClassHourTip.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Only the teacher reports the status to the server; on the student side the call changes
        // local state only.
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

    //进入面试时间
    private var enterRoomTime = ""

    //面试时间接口
    private fun recordTimeEnterRoom() {
        // User type is 1 for the teacher and 2 for the student, the same mapping used on exit.
        val i = if (mIsTeacher) 1 else 2
        // The entry report sends enterRoomTime as it stands; the exit report later measures the
        // play length from it.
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

    private fun recordTimeOutRoom() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val format = simpleDateFormat.format(Date())
        /*判断老师 1 还是学生 2*/
        val i = if (mIsTeacher) {
            1
        } else {
            2
        }
        // With no recorded entry time, entry is taken as now, so parsing succeeds and the length
        // comes out as 0.
        if (enterRoomTime.isEmpty()) {
            enterRoomTime = format
        }
        // Both times use the same second-precision pattern, so the difference is always a whole
        // number of seconds.
        val first: Date = simpleDateFormat.parse(enterRoomTime)
        val second: Date = simpleDateFormat.parse(format)
        val difference: Long = second.time - first.time
        // Keeps only the seconds beyond whole minutes: 125 s between entry and exit gives 125 % 60
        // = 5, which is sent as playLength.
        val durationInSeconds: Long = TimeUnit.MILLISECONDS.toSeconds(difference) % 60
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

    fun onResume() {
        //有上麦的人
        var self = false
        // The local preview is rebound and published again only when this user, matched by userId,
        // is among those on the mic.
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

    fun onDestroy() {
        // The flag is cleared before the request so the quit is sent at most once even if
        // onDestroy runs again.
        if (isDuilianIng) {
            isDuilianIng = false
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
            // Status 2 is reported before the room is quit and the recorder is released.
            changeRoomStatus(2)
            compositeDisposable!!.dispose()
            if (!mIsTeacher) {
                mLiveRoom?.quitRoom()
                mLiveRoom = null
            } else {
                mLiveRoom?.quitRoom()
                mLiveRoom = null
            }
            // Video and audio are detached only when attached, then publishing stops.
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
            // Resets the elapsed time and stops the countdown so no tick arrives after teardown.
            mUsedTime = 0
            mCountTimer?.let {
                it.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
