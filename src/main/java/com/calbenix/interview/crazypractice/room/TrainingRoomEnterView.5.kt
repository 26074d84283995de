package com.calbenix.interview.crazypractice.room

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.livecore.wrapper.impl.LPCameraView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.adapter.AvatarAdapter
import com.calbenix.adapter.AvatarInfoAdapter
import com.calbenix.interview.databinding.ViewTrainingRoomBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.Model
import com.calbenix.model.RemoteStreamInfo
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.view.MultiRTCVideoItemLayout
import io.reactivex.disposables.CompositeDisposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TrainingRoomEnterView : FrameLayout {
    internal lateinit var binding: ViewTrainingRoomBinding
    internal var mIsTeacher = false //ture主播  false 连麦者
    private var VIDEO_VIDEO_TYPE = 0
    private var defaultType = 0

    internal var mRoomModel: CrazyPracticeCxRoomListModel? = null //这只是接口参数
    private var enterRoomTime: String = ""


    private var avatarList = ArrayList<IUserModel>() // 头像

    internal var mLiveRoom: LiveRoom? = null
    internal var mySelf: IUserModel? = null
    internal var isDuilianIng = false//是否正在练习中,默认
    private var name: String? = null

    internal var mRecorder: LPRecorder? = null
    internal var selfVideoView: LPCameraView? = null
    private var compositeDisposable: CompositeDisposable? = null


    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null
    private var bottomDialog: BottomDialogBase? = null//底部弹出列表-实现加主播，取消主播布局
    private var applyList = HashMap<String, IUserModel>()//申请上麦人

    private var smallAvatar: AvatarAdapter? = null

    /**
     * 练习时长 秒
     */
    internal var mUsedTime: Long = 0L
    private var mCountTimer: CountDownTimer? = null

    //上麦用户集合
    internal var upPeopleList =  ArrayList<IUserModel>()


    /**
     * Both timestamps are formatted and parsed with the same pattern, so the duration has
     * whole-second precision and any fraction of a second is dropped.
     */
    @Throws(ParseException::class)
    private fun recordTimeOutRoom() {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) //设置日期格式
        val exitRoomTime = df.format(Date()).toString() // new Date()为获取当前系统时间
        // 1 marks the host and 2 marks a co-streamer, matching mIsTeacher.
        val userType = if (mIsTeacher) 1 else 2
        // With no recorded entry time, the entry time becomes the exit time, so the reported
        // duration is 0.
        if (enterRoomTime.isEmpty()) {
            enterRoomTime = exitRoomTime
        }
        val start = df.parse(enterRoomTime)
        val end = df.parse(exitRoomTime)
        var cha = end.time - start.time  //得到一个毫秒值
        cha = TimeUnit.MILLISECONDS.toSeconds(cha) //得到秒
        // Only the remainder under one minute is sent as playLength. For example, 125 seconds
        // elapsed gives 125 % 60 = 5.
        val sec = cha % 60 //秒
        OkGo.post<Model<String>>(Address.DUILIAN_PLAYBACK)
                .tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId())
                .params("userType", userType)
                .params("roomId", mRoomModel!!.roomId)
                .params("exitRoomTime", exitRoomTime)
                .params("clientType", 3)
                .params("playLength", sec)
                .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {

                    override fun onResult(result: Model<String>) {
                        val state = result.success
                    }
                })
    }

    /**
     * 自己在上麦列表中时，重新设置预览并推流
     */
    fun onResume() {
        // Republish only when the current user is in the on-mic list and a preview view already
        // exists. Otherwise nothing is published on resume.
        var state = false
        if (upPeopleList.size > 0) {
            for (i in upPeopleList) {
                if (i.userId == mySelf?.userId) {
                    state = true
                }
            }
        }
        if (state && selfVideoView != null) {
            mRecorder?.setPreview(selfVideoView)
            mRecorder?.publish()
        }
    }

    @Throws(ParseException::class)
    fun onDestroy() {
        if (isDuilianIng) {
            // The flag is cleared before the request is sent, so a repeated onDestroy does not
            // send the quit request a second time.
            isDuilianIng = false
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                    .tag(this)
                    .params("roomId", mRoomModel!!.roomId)
                    .params("type", mySelf?.userId)
                    .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {

                        override fun onResult(result: Model<String>) {}
                        override fun onError(response: Response<Model<String>>) {}
                    })
        }
        // This runs outside the try, so any exception here skips all of the cleanup below.
        recordTimeOutRoom()
        try {
            changeRoomStatus(2)
            // A null disposable throws here. The catch then skips quitting the room, releasing the
            // recorder and cancelling the timer.
            compositeDisposable!!.dispose()
            if (!mIsTeacher) {
                if (mLiveRoom != null) {
                    mLiveRoom?.quitRoom()
                    mLiveRoom = null
                }
            } else {
                if (mLiveRoom != null) {
                    mLiveRoom?.quitRoom()
                    mLiveRoom = null
                }
            }
            if (mRecorder != null) {
                // Video and audio are detached only if attached, then publishing stops, so the
                // device is released even when only audio was on.
                if (mRecorder!!.isVideoAttached)
                    mRecorder!!.detachVideo()
                if (mRecorder!!.isAudioAttached) {
                    mRecorder!!.detachAudio()
                    Log.d("LLLLLLLL", "detachAudio()_1455")
                }
                mRecorder!!.stopPublishing()
            }
            mUsedTime = 0L
            mCountTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 连麦者跟小头部列表
     */
    fun initSmallHeadRecycle() {
        binding.smallHeadRecycle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter is created once and reused, and it keeps reading the same avatarList
        // instance.
        if (smallAvatar == null) smallAvatar = AvatarAdapter(avatarList)
        binding.smallHeadRecycle.adapter = smallAvatar
        binding.smallHeadRecycleP.setOnClickListener {//老师连麦
            if (mIsTeacher) {
                showBottomStudentDialog(avatarList)
            }
        }

        smallAvatar!!.setSelfOnClick(object : AvatarAdapter.OnItemClickListener {
            override fun onItemClick(item: Int) {
                if (mIsTeacher) {//老师连麦
                    showBottomStudentDialog(avatarList)
                }
            }
        })
        // Call this method only once per view. A second PagerSnapHelper on a RecyclerView that
        // already has a fling listener throws IllegalStateException.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.smallHeadRecycle)
    }


    private fun showBottomStudentDialog(datas: ArrayList<IUserModel>) {
        // The dialog and its listener are built only on the first call. Later calls only refresh
        // its data before showing it.
        if (bottomDialog == null) {
            bottomDialog = BottomDialogBase(context, datas, object : AvatarInfoAdapter.OnItemClickListener {
                override fun onTeacherApplyHand(itemCLick: IUserModel?) {
                    //邀请学生发言
                    mLiveRoom!!.speakQueueVM.sendSpeakInviteReq(itemCLick?.userId, true)
                }

                override fun onAgreeApplyHand(itemCLick: IUserModel?) {
                    //同意主播
                    mLiveRoom!!.onlineUserVM.requestAddActiveUser(itemCLick)

                    val userId = itemCLick?.userId
                    // Once the user is approved, they leave the pending list. The badge is hidden
                    // when no applicants remain.
                    if (userId != null && applyList.containsKey(userId)) applyList.remove(userId)

                    if (applyList.size > 0) {
                        binding.applyPeopleTxt.visibility = View.VISIBLE
                        binding.applyPeopleTxt.text = "申请上麦" + applyList.size
                    } else {
                        binding.applyPeopleTxt.visibility = View.GONE
                    }
                    bottomDialog?.refreshData(avatarList, applyList)
                }
            })
        }
        bottomDialog?.refreshData(datas, applyList)
        bottomDialog?.show()
    }


    /**
     * 开启本地视频音频流
     */
    private fun openLocalAudio() {
        try {
            mRecorder = mLiveRoom?.recorder
            if (mRecorder != null) {
                // defaultType and VIDEO_VIDEO_TYPE both start at 0, so video is attached unless
                // defaultType is changed.
                if (defaultType == VIDEO_VIDEO_TYPE) {//上台播视频才打开视频
                    if (!mRecorder!!.isVideoAttached) {
                        mRecorder!!.attachVideo()
                    }
                }
                if (!mRecorder!!.isAudioAttached) {
                    mRecorder!!.attachAudio()
                    Log.d("LLLLLLLL", "attachAudio_1661")
                }
                // Publishing only when not already publishing avoids restarting an active stream.
                if (!mRecorder!!.isPublishing) {
                    mRecorder!!.publish()
                }

                //只初始化创建摄像头
                if (defaultType == VIDEO_VIDEO_TYPE) initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)//视频初始化视频
            }
        } catch (e: Exception) {
            // Any recorder failure is only logged, and the user stays unpublished.
            e.printStackTrace()
        }
    }

    private fun initVLianmaiVideoLocal(videoType: Int) {
        if (defaultType == VIDEO_VIDEO_TYPE) {//上台播视频才打开视频
            if (!mRecorder!!.isVideoAttached) {
                mRecorder!!.attachVideo()
            }
            if (mIsTeacher) {
                binding.teacherAudioInfoView.visibility = View.GONE
                binding.videoViewTeacher.visibility = View.VISIBLE
            } else {//学生上麦
                var state = false
                if (upPeopleList.size > 0) {
                    for (i in upPeopleList) {
                        if (i.userId == mySelf?.userId) {
                            state = true
                        }
                    }
                }
                // The student's video area is switched only when the current user is in
                // upPeopleList.
                if (state) {
                    binding.studentAudioInfoView.visibility = View.GONE
                    binding.videoViewStudent.visibility = View.VISIBLE
                }
            }
            mRecorder!!.publish()//开启发布视频
        } else {//仅音频，关闭视频
            // Audio-only mode detaches the camera but still publishes, so audio keeps streaming.
            mRecorder!!.detachVideo()
            mRecorder!!.publish()//开启发布视频

            if (mIsTeacher) {
                binding.teacherAudioInfoView.visibility = View.VISIBLE
                binding.videoViewTeacher.visibility = View.GONE
            } else {//学生上麦
                var state = false
                if (upPeopleList.size > 0) {
                    for (i in upPeopleList) {
                        if (i.userId == mySelf?.userId) {
                            state = true
                        }
                    }
                }
                if (state) {
                    binding.studentAudioInfoView.visibility = View.VISIBLE
                    binding.videoViewStudent.visibility = View.GONE
                }
            }
        }


        try {
            // The camera view is created and added to a layout only once. Later calls only point
            // the recorder preview back at it.
            if (selfVideoView == null) {
                selfVideoView = LPCameraView(context)
                selfVideoView!!.setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW)
                selfVideoView!!.setAspectRatio(LPConstants.LPAspectRatio.Fill)//视频填充样式：Fill 为全屏
                // The view is tagged with the current user's id, and the same id goes into the
                // stream info for the layout.
                selfVideoView!!.setTag(mLiveRoom?.currentUser?.userId)
                mRecorder?.setPreview(selfVideoView)//把视频资源指定给某个视图进行渲染显示
                val remoteStreamInfo = RemoteStreamInfo()
                remoteStreamInfo.userId = mLiveRoom?.currentUser?.userId
                remoteStreamInfo.userName = mLiveRoom?.currentUser?.name
                remoteStreamInfo.self = true //自己默认开启视频和音频
                // videoType 0 allows both audio and video. Any other value allows audio only.
                if (videoType == 0) {
                    remoteStreamInfo.allowAudio = true  //默认开启视频和音频连麦
                    remoteStreamInfo.allowVideo = true
                } else {
                    remoteStreamInfo.allowAudio = true  //音频连麦
                    remoteStreamInfo.allowVideo = false
                }
                if (mIsTeacher) {
                    binding.videoViewTeacher.addVideo(selfVideoView, remoteStreamInfo, self)
                } else {
                    binding.videoViewStudent.addVideo(selfVideoView, remoteStreamInfo, self)
                }

            } else {
                mRecorder?.setPreview(selfVideoView)//把视频资源指定给某个视图进行渲染显示
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
