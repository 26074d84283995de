package com.calbenix.interview.crazypractice.room

import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.livecore.wrapper.impl.LPCameraView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.adapter.AvatarAdapter
import com.calbenix.base.BaseSupportActivity
import com.calbenix.interview.databinding.ActivityTrainingRoomCopyBinding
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
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class TrainingRoomActivity_Copy : BaseSupportActivity() {
    lateinit var binding: ActivityTrainingRoomCopyBinding

    var mRoomModel: CrazyPracticeCxRoomListModel? = null
    private var mCountTimer: CountDownTimer? = null
    private var compositeDisposable: CompositeDisposable? = null
    private var smallAvatar: AvatarAdapter? = null
    var selfVideoView: LPCameraView? = null
    var mySelf: IUserModel? = null
    var myTeacher: IUserModel? = null

    var mRecorder: LPRecorder? = null
    var mIsTeacher = false
    var isDuilianIng = false
    var duilianPaper: PaperMainBean? = null
    var mLiveRoom: LiveRoom? = null
    val REQUEST_CODE: Int
    var mUsedTime: Long = 0
    var upPeopleList: ArrayList<IUserModel> = ArrayList()
    private var paperNumber = 0

    var isNolongerTip = false
    var userInfoDiamod: DuiLianUserInfo? = null
    private var avatarList: ArrayList<IUserModel> = ArrayList()
    private var enterRoomTime = ""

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
                        // The room is told the new paper id only after the paper has loaded and
                        // been shown. A failure here only shows a toast.
                        OkGo.get<Model<String>>(Address.DUILIAN_NEXT_PAPER).tag(this)
                            .params("roomId", mRoomModel!!.roomId)
                            .params("paperId", duilianPaper!!.id)
                            .execute(object : LoaderNetCallBacks<Model<String>>(this@TrainingRoomActivity_Copy, true) {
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
     * Status 1 marks practice as started. It hides the kick-out action and shows the low-balance
     * tip only when the balance is 1 to 4 and isNolongerTip is set.
     */
    fun changeRoomStatus(ststus: Int) {
        if (ststus == 1) {
            binding.actionKickOut.visibility = View.GONE
            isDuilianIng = true
            if (userInfoDiamod != null && userInfoDiamod!!.userBalance.toInt() <= 4 && userInfoDiamod!!.userBalance.toInt() > 0 && isNolongerTip) {
                binding.lackClassHourTip.visibility = View.VISIBLE
            }
        }
        // Only the teacher's client writes the room status to the server. Students update only
        // their local UI state.
        if (mIsTeacher) {
            OkGo.get<Model<String>>(Address.DUILIAN_CHANGE_ROOM_STATUS).tag(this)
                .params("roomId", mRoomModel!!.roomId)
                .params("status", ststus)
                .execute(object : LoaderNetCallBacks<Model<String>>(this@TrainingRoomActivity_Copy, true) {
                    override fun onResult(result: Model<String>) {
                    }

                    override fun onError(response: Response<Model<String>>) {
                        CommonUtils.showErrorTip("网络错误")
                    }
                })
        }
    }


    private fun recordTimeEnterRoom() {
        // The userType sent is 1 for the teacher and 2 for a student. The same mapping is used in
        // recordTimeOutRoom.
        val userType = if (mIsTeacher) 1 else 2
        OkGo.post<String>(Address.DUILIAN_PLAYBACK)
            .tag(delegate)
            .params("fkIntelligentUser",SpUtils.getCxUserId())
            .params("userType", userType)
            .params("roomId", mRoomModel!!.roomId)
            .params("joinRoomTime",enterRoomTime)
            .params("clientType", 3)
            .execute(RecordTimeEnterRoomCallback(delegate))
    }
    private fun recordTimeOutRoom() {
        // This uses the device's current time and the same pattern the formatter below expects, so
        // the parse cannot fail on format.
        val quiteRoomTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
            Date()
        ).toString()
        val userType = if (mIsTeacher) 1 else 2
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // If the entry time was never recorded, the exit time is used for both ends. Parsing an
        // empty string would throw, and the reported length then becomes 0.
        if(enterRoomTime.isEmpty()){
            enterRoomTime = quiteRoomTime
        }
        // 解析指定格式的日期时间字符串为LocalDateTime对象
        val localDateTime1 = LocalDateTime.parse(enterRoomTime, formatter)
        val localDateTime2 = LocalDateTime.parse(quiteRoomTime, formatter)


        // Both strings share the "yyyy-MM-dd HH:mm:ss" pattern. For example, entering at 10:00:00
        // and leaving at 10:05:30 gives 330 seconds.
        val duration = Duration.between(localDateTime1, localDateTime2)
        val seconds = duration.seconds
        OkGo.post<String>(Address.DUILIAN_PLAYBACK)
            .tag(delegate)
            .params("fkIntelligentUser",SpUtils.getCxUserId())
            .params("userType", userType)
            .params("roomId", mRoomModel!!.roomId)
            .params("exitRoomTime",quiteRoomTime)
            .params("clientType", 3)
            .params("playLength", seconds)
            .execute(RecordTimeOutRoomCallback(delegate))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity closes itself only when the screen started with REQUEST_CODE returns
        // RESULT_OK. Other results leave the room open.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                finish()
            }
        }
    }

    private fun showFloatingWindow(dialog: Dialog?) {

        // This flag is set before finish() so that onDestroy sees it and leaves the room, recorder
        // and timers running behind the floating icon.
        isSmallWindow = true
        dialog?.hide()
        TrainingRoomFloatingIconManager.getInstance(baseContext)
            .showFloatingIcon(myTeacher?.getAvatar())
        finish()
    }

    override fun onResume() {
        super.onResume()
        var isSelfUp = false
        // After returning to the foreground, the preview is re-attached and publishing restarts
        // only if this user is among the people who are up and a camera view exists.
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

    private var isSmallWindow = false
    override fun onDestroy() {
        super.onDestroy()
        // When the room was shrunk to a floating window, finish() still leads here, but the
        // session must stay alive, so quitting, timing and teardown are all skipped.
        if (isSmallWindow) return
        if (isDuilianIng) {
            // The flag is cleared before the request so the quit call is sent at most once for
            // this practice session.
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
        recordTimeOutRoom()

        // Any exception during teardown is caught and printed. Steps after the failing one are
        // skipped, but onDestroy itself still completes.
        try {
            // Status 2 is reported to the server only when this user is the teacher.
            // changeRoomStatus checks mIsTeacher itself.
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
                // The video and audio are detached only if they are attached, and then publishing
                // stops.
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

    fun initSmallHeadRecycle() {
        binding.smallHeadRecycle.setLayoutManager(
            LinearLayoutManager(
                this@TrainingRoomActivity_Copy,
                LinearLayoutManager.HORIZONTAL, false
            )
        )
        // An existing adapter is reused, so calling this again keeps the same avatarList binding.
        smallAvatar = smallAvatar ?: AvatarAdapter(avatarList)
        binding.smallHeadRecycle.adapter = smallAvatar
        // Tapping the strip or an avatar opens the student sheet only for the teacher. For
        // students it does nothing.
        binding.smallHeadRecycleP.setOnClickListener {
            if (mIsTeacher) showBottomStudentDialog(avatarList)
        }

        smallAvatar!!.setSelfOnClick(object : AvatarAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (mIsTeacher) showBottomStudentDialog(avatarList)
            }
        })

        // The snap helper makes a fling settle on a single avatar page.
        var snap = PagerSnapHelper()
        snap.attachToRecyclerView(binding.smallHeadRecycle)
    }
}
