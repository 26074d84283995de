package com.calbenix.interview.crazypractice.room

import android.app.ProgressDialog
import android.view.View
import android.widget.FrameLayout
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.LPJoinCodeEnterRoomModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.viewmodels.ChatVM
import com.baijiayun.livecore.wrapper.LPRecorder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.application.InterviewApplication
import com.calbenix.fragment.ChatMsgFragment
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
import com.calbenix.view.loading.LoaderDialog
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TrainingRoomEnterView : FrameLayout {

    internal lateinit var binding: ViewTrainingRoomBinding
    private var code: String? = null
    private var name: String? = null
    private var type: LPConstants.LPUserType? = null
    private var avator: String? = null
    private lateinit var mAllChatFragment: ChatMsgFragment
    private var chatVM: ChatVM? = null
    private var progressDialog: ProgressDialog? = null
    private var compositeDisposable: CompositeDisposable? = null
    private var enterRoomTime: String? = null
    internal var duilianPaper: PaperMainBean? = null
    internal var isDuilianIng = false
    internal var mIsTeacher = false
    internal var mLiveRoom: LiveRoom? = null
    internal var mRecorder: LPRecorder? = null
    internal var mRoomModel: CrazyPracticeCxRoomListModel? = null
    internal var userInfoDiamod: DuiLianUserInfo? = null
    internal var isNolongerTip = false

    fun enterRoom() {
        progressDialog = null
        val enterModel = LPJoinCodeEnterRoomModel(code, name, avator, type)
        if (context is TrainingRoomActivity) {
            LoaderDialog.stopAllLoading()
        }
        // The live room is taken from the application and may be null. The teacher branch below
        // dereferences it with !!, so a teacher entering without a room throws.
        mLiveRoom = (context.applicationContext as InterviewApplication).mLiveRoom
        binding.identityHeadName.text = mLiveRoom?.roomInfo?.title
        binding.identityIdName.text = mRoomModel?.roomId
        compositeDisposable = CompositeDisposable()
        chatVM = mLiveRoom?.getChatVM()
        // With no live room there is no recorder, and mRecorder stays null.
        mRecorder = if (mLiveRoom != null) {
            mLiveRoom?.recorder
        } else {
            null
        }
        // Subscriptions are set up before the teacher-only steps, so events arriving during class
        // start are seen.
        subscribe()

        if (mIsTeacher) {
            enterRoomTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()).toString()
            progressDialog?.dismiss()
            mLiveRoom?.requestClassStart()
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser)
            openLocalAudio()

            // mAllChatFragment is lateinit and must be assigned before entering, or this throws.
            mAllChatFragment.setChatVM(chatVM)
            getUserInfo()
            // Status 0 leaves the UI unchanged and only sends a request when this user is the
            // teacher.
            changeRoomStatus(0)
        }
    }

    private fun enterRoomInit() {
        // enterRoomTime must be set before recordTimeEnterRoom, which sends it as joinRoomTime.
        enterRoomTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()).toString()
        // recordTimeEnterRoom reads mRoomModel with !!, so the room model must be set before this
        // runs.
        recordTimeEnterRoom()
        progressDialog?.dismiss()
        if (mIsTeacher) {
            mRecorder = mLiveRoom?.recorder
            mLiveRoom?.requestClassStart()
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser)
            openLocalAudio()
        } else {
            // A student adds themself as an active user and then fills the student slot with their
            // own head and name. The kick-out button stays hidden because mIsTeacher is false.
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser)
            openLocalAudio()
            studentisON(mLiveRoom!!.currentUser.avatar, mLiveRoom!!.currentUser.name)
        }
        // Falls back to the user_head image while loading or when the avatar cannot be shown.
        ImgLoadUtil.loadImage(context, mLiveRoom!!.currentUser.avatar, binding.identityHeadImage, R.mipmap.user_head)
        // The room title replaces the live room's title only when it is not empty
        if (mRoomModel?.title?.isNotEmpty() == true) {
            binding.identityHeadName.text = mRoomModel?.title
        }
        binding.identityIdName.text = mRoomModel?.roomId
        compositeDisposable = CompositeDisposable()
        chatVM = mLiveRoom!!.getChatVM()
        // The chat fragment can only be bound after chatVM is taken from the live room.
        mAllChatFragment.setChatVM(chatVM)
        getUserInfo()
        changeRoomStatus(0)
    }

    // Shows the student's head and name; only the teacher may kick the student out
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
     * Clears the student slot and hides the kick-out button whatever the user's role.
     */
    private fun studentOut() {
        ImgLoadUtil.loadImage(context, "", binding.studentHeadImage, R.mipmap.user_head)
        binding.studentHeadImage.visibility = View.GONE
        binding.studentHeadName.text = ""
        binding.actionKickOut.visibility = View.GONE
    }

    private var paperNumber = 0

    /**
     * The question request and the paper request are both tagged and use the shared loading
     * callbacks. Any failure ends in a toast or the network error tip, and nothing is retried.
     */
    internal fun setQuestion() {
        OkGo.get<Model<HomeCorrectRecordBean>>(Address.DUILIAN_SET_QUESTION)
                .tag(this)
                .params("userId", SpUtils.getUserId())
                .params("pointId", 18747)
                .params("randomNum", paperNumber)
                .params("paperCategroy", 311)
                .params("paperName", "松弛面试对练")
                .execute(object : LoaderNetCallBacks<Model<HomeCorrectRecordBean>>(this@TrainingRoomEnterView, true) {
                    override fun onResult(result: Model<HomeCorrectRecordBean>) {
                        val homeCorrectRecordBean = result.entity
                        if (result.success && homeCorrectRecordBean != null) {
                            duilianPaper = homeCorrectRecordBean.examV2PaperMain
                            // Inside this callback, this is the outer callback object, so the
                            // paper request is tagged with it rather than with the view. It is
                            // sent only after the question request succeeds with an entity, and it
                            // uses the id of the paper just returned.
                            OkGo.get<Model<String>>(Address.DUILIAN_SEND_PAPER)
                                    .tag(this)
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

    private fun setNextQuestion() {
        OkGo.get<Model<HomeCorrectRecordBean>>(Address.DUILIAN_SET_QUESTION)
                .tag(this)
                .params("userId", SpUtils.getUserId())
                .params("pointId", 18747)
                .params("randomNum", paperNumber)
                .params("paperCategroy", 311)
                .params("paperName", "松弛面试对练")
                .execute(object : LoaderNetCallBacks<Model<HomeCorrectRecordBean>>(this@TrainingRoomEnterView, true) {
                    override fun onResult(result: Model<HomeCorrectRecordBean>) {
                        val homeCorrectRecordBean = result.entity
                        if (result.success && homeCorrectRecordBean != null) {
                            duilianPaper = homeCorrectRecordBean.examV2PaperMain
                            // The new paper is shown before the room is told about it, so it stays
                            // on screen even if the next-paper request fails.
                            getDuiLianSuccess(duilianPaper!!, true)
                            OkGo.get<Model<String>>(Address.DUILIAN_NEXT_PAPER)
                                    .tag(this)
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
     * Status 1 marks the practice as running and hides kick-out, so a student cannot be removed
     * mid-session.
     */
    internal fun changeRoomStatus(ststus: Int) {
        if (ststus == 1) {
            binding.actionKickOut.visibility = View.GONE
            isDuilianIng = true
            // The low-balance tip appears only while the tip flag is set and the balance is
            // between 1 and 4 inclusive; for example 4 shows it, while 0 or 5 does not.
            if (userInfoDiamod != null && userInfoDiamod!!.userBalance.toInt() <= 4 && userInfoDiamod!!.userBalance.toInt() > 0 && isNolongerTip) {
                binding.lackClassHourTip.visibility = View.VISIBLE
            }
        }
        // The status 1 UI changes above apply to every user, but only the teacher reports the
        // status to the server. The result is not read, and a failure only shows the network error
        // tip.
        if (mIsTeacher) {
            OkGo.get<Model<String>>(Address.DUILIAN_CHANGE_ROOM_STATUS)
                    .tag(this)
                    .params("roomId", mRoomModel!!.roomId)
                    .params("status", ststus)
                    .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                        override fun onResult(result: Model<String>) {
                            val flag = result.success
                        }

                        override fun onError(response: Response<Model<String>>) {
                            CommonUtils.showErrorTip("网络错误")
                        }
                    })
        }

    }

    private fun recordTimeEnterRoom() {
        // 1 for the teacher, 2 for a student
        var userType = 2
        if (mIsTeacher) {
            userType = 1
        }
        // clientType is always 3. The result is ignored, and without an onError override, failures
        // are left to LoaderNetCallBacks.
        OkGo.post<Model<String>>(Address.DUILIAN_PLAYBACK)
                .tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId())
                .params("userType", userType)
                .params("roomId", mRoomModel!!.roomId)
                .params("joinRoomTime", enterRoomTime)
                .params("clientType", 3)
                .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                    override fun onResult(result: Model<String>) {
                        val flag = result.success
                    }
                })
    }

}
