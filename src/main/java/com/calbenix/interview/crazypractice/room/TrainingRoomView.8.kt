package com.calbenix.interview.crazypractice.room

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPSpeakInviteModel
import com.baijiayun.livecore.models.imodels.IMediaControlModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel
import com.baijiayun.livecore.viewmodels.ChatVM
import com.baijiayun.livecore.wrapper.LPPlayer
import com.baijiayun.livecore.wrapper.LPRecorder
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.calbenix.adapter.AvatarAdapter
import com.calbenix.fragment.ChatMsgFragment
import com.calbenix.img.ImgLoadUtil
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ViewTrainingRoomBinding
import com.calbenix.model.ChatEntity
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.uri.Address
import com.calbenix.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.HashMap
import java.util.Locale

class TrainingRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pending stage applications keyed by userId, so the shown count equals the number of distinct
     * applicants.
     */
    private var applyList = HashMap<String, IUserModel>()//申请上麦
    private var expressions: HashMap<String, String>? = null
    /**
     * Audio-only mode; VIDEO_VIDEO_TYPE (0) is video mode and also defaultType's starting value.
     */
    private val VIDEO_AUDIO_TYPE = 1
    private var VIDEO_VIDEO_TYPE = 0

    var mySelf:IUserModel?=null
    var myTeacher:IUserModel?=null
    private var compositeDisposable: CompositeDisposable? = null
    private var onlineCount = 0


    var trainingRoomViewInterface: TrainingRoomViewInterface? = null


    private var lpPlayer: LPPlayer? = null

    private var defaultType = 0 // 默认播放类型

    // 订阅直播讨论室监听事件
    protected fun subscribe() {
        // Every subscription below needs mLiveRoom, mRecorder, chatVM, binding and
        // compositeDisposable set beforehand. A null behind a `!!` throws here, and the catch then
        // skips every subscription after it. Where compositeDisposable is used with `?.` and is
        // null, the subscription is never made. This try covers only the setup, not exceptions
        // thrown later inside the callbacks.
        try {

            lpPlayer = mLiveRoom!!.player

            compositeDisposable?.add(mLiveRoom!!.onlineUserVM.observableOfKickOut.observeOn(
                AndroidSchedulers.mainThread()
            )
                .subscribe {
                    showKickOutRoom()
                })

            //麦克风
            compositeDisposable!!.add(mRecorder!!.observableOfMicOn.observeOn(AndroidSchedulers.mainThread())
                .subscribe { on: Boolean ->
                    if (on) {
                        binding.actionAudioStatus.setImageResource(R.mipmap.duilian_audio_open)
                    } else {
                        binding.actionAudioStatus.setImageResource(R.mipmap.duilian_audio_close)
                    }
                })
            //摄像头
            compositeDisposable!!.add(mRecorder!!.observableOfCameraOn.observeOn(AndroidSchedulers.mainThread())
                .subscribe { on: Boolean ->
                    if (on) {
                        binding.actionVideoStatus.setImageResource(R.mipmap.duilian_video_open)
                    } else {
                        binding.actionVideoStatus.setImageResource(R.mipmap.duilian_video_close)
                    }
                })


            //监听在线人数变化
            compositeDisposable?.add(
                mLiveRoom!!.onlineUserVM.observableOfOnLineUserCount
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { integer ->
                        Log.d("ttt", "1111111在线人数" + integer)
                        onlineCount = integer
                        binding.onlineCountView.text = "在线人数$integer"
                        val unActiveUserList = mLiveRoom?.onlineUserVM?.unActiveUserList
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    }
            )

            //监听用户进出
            compositeDisposable?.add(
                mLiveRoom!!.onlineUserVM.observableOfOnlineUser
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { list: List<IUserModel?>? ->
                        Log.d("ttt", "2222222用户进出")
                        // An empty user list is ignored, so avatarList keeps its previous
                        // contents, but the adapter and dialog are still refreshed below.
                        if (list != null && list.isNotEmpty()) {
                            avatarList.clear()
                            upPeopleList.clear()
                            for (model in list) {
                                if (model != null) {
                                    binding.enterPeopleTxtP.visibility = View.VISIBLE
                                    binding.enterPeopleTxt.text = "欢迎进入房间"
                                    // mySelf is set only from this list, so it stays null until
                                    // the current user appears in an online-user emission.
                                    if(model.userId==mLiveRoom?.currentUser?.userId){
                                        mySelf = model
                                    }
                                    avatarList.add(model)
                                    if(model.type== LPConstants.LPUserType.Student){
                                        upPeopleList.add(model)
                                    }
                                }
                            }
                            // The first student in the list is the one shown on stage; any others
                            // are only kept in upPeopleList.
                            if (upPeopleList.size > 0) {
                                studentisON(
                                    upPeopleList[0].avatar,
                                    upPeopleList[0].name
                                )
                            } else {
                                studentOut()
                                // The quit notice is sent only while a session is active, and the
                                // flag is reset first so it goes out once.
                                if (isDuilianIng) {
                                    isDuilianIng = false
                                    // 学生离台，通知后台
                                    OkGo.get<String>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                                        .tag(this)
                                        .params("roomId", mRoomModel!!.roomId)
                                        .params("type", mySelf?.userId)
                                        .execute(object : StringCallback() {
                                            override fun onSuccess(response: Response<String>) {
                                            }
                                        })
                                }
                            }
                        }
                        smallAvatar?.notifyDataSetChanged()
                        bottomDialog?.refreshData(avatarList,applyList)
                    }
            )

            //订阅被禁言用户列表变更的消息
            compositeDisposable?.add(
                mLiveRoom!!.onlineUserVM.observableOfBlockedUserList
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
            )

            //禁言
            compositeDisposable?.add(
                mLiveRoom!!.onlineUserVM.observableOfBlockedUser
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
            )

            //同一账号T下线回调
            compositeDisposable?.add(
                mLiveRoom!!.observableOfLoginConflict
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Any login conflict ends the session: the room is quit before the view is
                        // finished.
                        val endType = it.conflictEndType.type
                        ToastUtils.showToast("系统检测到您的账号已在其他设备登录,此设备将自动退出房间")
                        mLiveRoom?.quitRoom()
                        trainingRoomViewInterface?.finish()
                    }
            )

            //老师发起通话，学生弹窗
            compositeDisposable?.add(
                mLiveRoom!!.speakQueueVM.observableOfSpeakInvite
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { model: LPSpeakInviteModel ->
                        Log.d("ttt", "5555555邀请发言回调")
                        // Invite value 1 shows the incoming-call panel and any other value hides
                        // it; invites addressed to other users are ignored.
                        when (model.invite) {
                            1 -> {
                                if(mLiveRoom!!.currentUser.userId == model.to ){
                                    binding.receivePhoneCalls.visibility = View.VISIBLE
                                }
                            }
                            else -> {
                                if(mLiveRoom!!.currentUser.userId == model.to ){
                                    binding.receivePhoneCalls.visibility = View.GONE
                                }
                            }
                        }
                    }
            )


            compositeDisposable?.add(
                mLiveRoom!!.speakQueueVM.observableOfSpeakInviteRes
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
            )

            //老师监听到学生举手
            compositeDisposable?.add(
                mLiveRoom!!.speakQueueVM.observableOfSpeakApply
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { model: IMediaModel ->
                        Log.d("ttt", "7777777老师监听学生举手")
                        // Applicants are keyed by userId, so repeated applications from one user
                        // count once.
                        applyList.put(model.user.userId, model.user)
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.visibility = View.VISIBLE
                            binding.applyPeopleTxt.text = "申请上麦" + applyList.size
                        } else {
                            binding.applyPeopleTxt.visibility = View.GONE
                        }
                        bottomDialog?.refreshData(avatarList,applyList)
                    }
            )

            //老师监听到学生取消举手
            compositeDisposable?.add(
                mLiveRoom!!.speakQueueVM.observableOfSpeakApplyDeny
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {  model: IMediaModel ->
                        Log.d("ttt", "8888888老师监听学生取消举手")
                        // A cancel for a user with no pending application leaves the map and count
                        // unchanged.
                        if(applyList.containsKey(model.user.userId)){
                            applyList.remove(model.user.userId)
                        }
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.visibility = View.VISIBLE
                            binding.applyPeopleTxt.text = "申请上麦" + applyList.size
                        } else {
                            binding.applyPeopleTxt.visibility = View.GONE
                        }
                        bottomDialog?.refreshData(avatarList,applyList)
                    }
            )

            //监听上麦申请的响应
            compositeDisposable?.add(
                mLiveRoom!!.getSpeakQueueVM().getObservableOfSpeakResponse()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { model: IMediaControlModel ->
                        Log.d("ttt", "9999999学生取消举手\\主动下麦也会回调这个，可以用来展示学生下麦")
                        if (mLiveRoom!!.currentUser.userId.equals(model.user.userId)) {
                            if (model.isApplyAgreed) { //老师同意上麦申请
                            }
                        }
                    }
            )


            //订阅媒体控制事件
            compositeDisposable?.add(
                mLiveRoom!!.speakQueueVM.observableOfMediaControl
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
            )


            //监听流发生了变化
            compositeDisposable!!.add(
                mLiveRoom!!.getSpeakQueueVM().getObservableOfMediaPublish()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { model: IMediaModel ->
                        Log.d("ttt", "十一_流发生了变化 监听")
                        // VIDEO_VIDEO_TYPE is 0 and VIDEO_AUDIO_TYPE is 1. Each publish event
                        // overwrites the room-wide defaultType with that one stream's state.
                        defaultType =
                            if (model.isVideoOn) VIDEO_VIDEO_TYPE else VIDEO_AUDIO_TYPE
                        if (defaultType == VIDEO_VIDEO_TYPE) {
                            //播放视频，去除占位图片
                            if(model.user.type == LPConstants.LPUserType.Teacher){
                                binding.teacherAudioInfoView.visibility = View.GONE
                                binding.videoViewTeacher.visibility = View.VISIBLE
                            }else{
                                binding.studentAudioInfoView.visibility = View.GONE
                                binding.videoViewStudent.visibility = View.VISIBLE
                            }
                            initVLianmaiVideoOther(model, VIDEO_VIDEO_TYPE)
                        } else {
                            lpPlayer?.playAudio(model.mediaId)
                            //播放语音，显示占位图片
                            if(model.user.type == LPConstants.LPUserType.Teacher){
                                binding.teacherAudioInfoView.visibility = View.VISIBLE
                                binding.videoViewTeacher.visibility = View.GONE
                            }else{
                                binding.studentAudioInfoView.visibility = View.VISIBLE
                                binding.videoViewStudent.visibility = View.GONE
                            }
                        }


                        //学生与老师上下台
                        if (model.user.userId == mySelf?.userId) {  //如果是自己
                            //判断是否上台，若在台上的话进行各种操作，否则无操作
                            var isUp = false
                            if (upPeopleList.size > 0) {
                                for (e in upPeopleList) {
                                    if (e.userId == mySelf?.userId) {
                                        isUp = true
                                    }
                                }
                            }
                            if (isUp) {
                                initVLianmaiVideoLocal(defaultType)
                            }
                        } else {
                            // Other users are added to the on-stage list when they publish audio
                            // or video, but they are not removed here when both turn off.
                            if (model.isVideoOn || model.isAudioOn) {//音频或视频是打开
                                //添加到集合中
                                if(!upPeopleList.contains(model.user)){
                                    upPeopleList.add(model.user)
                                }
                            }
                        }
                    }
            )

            //多流
            compositeDisposable!!.add(
                mLiveRoom!!.getSpeakQueueVM().getObservableOfMixModeMediaPublish()
                    .subscribe { }
            )



            //教室内已上麦发言的用户列表
            compositeDisposable!!.add(
                mLiveRoom!!.getSpeakQueueVM().getObservableOfActiveUsers()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { list: List<IMediaModel> ->
                        Log.d("ttt", "十三_教室内已经有人上麦发言列表")
                        // This room-capacity check runs for students only, and only on the first
                        // active-user emission while isFirstEnterRoom is true. The flag is cleared
                        // before the check, so later emissions never repeat it.
                        if(isFirstEnterRoom && !mIsTeacher){
                            isFirstEnterRoom = false
                            // A student may stay only when exactly one user is already speaking.
                            // For example, a teacher plus one student gives size 2, and the
                            // student quits with "room full"; an empty list also quits.
                            if(list.size!=1){
                                mLiveRoom?.quitRoom()
                                ToastUtils.showToast("房间人数已满")
                                trainingRoomViewInterface?.finish()
                                // Returning here leaves upPeopleList and the stage views
                                // untouched, because the view is being finished.
                                return@subscribe
                            }else{
                                enterRoomInit()
                            }
                        }
                        // An empty list clears upPeopleList but leaves the on-stage student
                        // display as it was, since studentOut is not called on this path.
                        upPeopleList.clear()
                        if (list != null && list.size > 0) {
                            var flagVideo = false
                            for (model in list) {
                                if (model.user.type == LPConstants.LPUserType.Teacher && model.isVideoOn) {
                                    flagVideo = true
                                }

                            }
                            // This only ever switches defaultType to video. If no teacher has
                            // video on, defaultType keeps whatever the last media-publish event
                            // set.
                            if (flagVideo) {
                                defaultType = VIDEO_VIDEO_TYPE
                            }
                            for (model in list) {
                                // Local and remote video are set up only in video mode; in audio
                                // mode this loop only collects the teacher and the on-stage
                                // students.
                                if (defaultType == VIDEO_VIDEO_TYPE) {
                                    if (model.user.userId == mLiveRoom!!.currentUser.userId) {
                                        initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)
                                    } else {
                                        initVLianmaiVideoOther(model, VIDEO_VIDEO_TYPE)
                                    }
                                }
                                // Teachers are kept out of upPeopleList, so its first entry is
                                // always a student when one is speaking.
                                if (model.user.type == LPConstants.LPUserType.Teacher) {
                                    myTeacher = model.user
                                    ImgLoadUtil.loadImage(context,model.user.avatar,binding.teacherHeadImage,R.mipmap.user_head)
                                    ImgLoadUtil.loadImage(context,model.user.avatar,binding.identityHeadImage,R.mipmap.user_head)
                                    binding.teacherHeadImage.visibility = View.VISIBLE
                                    binding.teacherHeadName.text = model.user.name
                                } else {
                                    upPeopleList.add(model.user)
                                }
                            }
                        }
                        if (upPeopleList.size > 0) {
                            studentisON(
                                upPeopleList[0].avatar,
                                upPeopleList[0].name
                            )
                        }
                    }
            )
            //老师刷新上台学生数据
            compositeDisposable!!.add(
                mLiveRoom!!.onlineUserVM.publishSubjectOfActiveUserAdd
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Log.d("ttt", "十四_当前在线人数为")
                        if(it.user.type == LPConstants.LPUserType.Teacher){
                            myTeacher = it.user
                            ImgLoadUtil.loadImage(context,it.user.avatar,binding.teacherHeadImage,R.mipmap.user_head)
                            ImgLoadUtil.loadImage(context,it.user.avatar,binding.identityHeadImage,R.mipmap.user_head)
                            binding.teacherHeadImage.visibility = View.VISIBLE
                            binding.teacherHeadName.text = it.user.name
                        }else{
                            upPeopleList.add(it.user)
                        }
                        if (upPeopleList.size > 0) {
                            studentisON(
                                upPeopleList[0].avatar,
                                upPeopleList[0].name
                            )
                        }
                        val unActiveUserList = mLiveRoom?.onlineUserVM?.unActiveUserList
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    }
            )

            //下台监听，老师移除连麦列表，学生下台回调（非下麦）
            compositeDisposable!!.add(
                mLiveRoom!!.onlineUserVM.publishSubjectOfActiveUserRemove
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { statePresenterModel: LPResRoomUserInModel ->
                        Log.d("ttt", "十五_下台监听")
                        if (statePresenterModel.user.type != LPConstants.LPUserType.Teacher) {
                            // Only the removal of the displayed student, the first entry, clears
                            // the stage and sends the quit notice. Removing any other student
                            // leaves upPeopleList unchanged.
                            if (upPeopleList.size > 0 && upPeopleList[0].userId == statePresenterModel.userId) {
                                studentOut()
                                upPeopleList.removeAt(0)
                                // isDuilianIng is cleared before the request so the quit notice
                                // goes out once per session, even if both the user list and stage
                                // removal report the same exit.
                                if (isDuilianIng) {
                                    isDuilianIng = false
                                    // 学生下台，通知后台
                                    OkGo.get<String>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                                        .tag(this)
                                        .params("roomId", mRoomModel!!.roomId)
                                        .params("type", mySelf?.userId)
                                        .execute(object : StringCallback() {
                                            override fun onSuccess(response: Response<String>) {
                                            }
                                        })
                                }
                            }
                            if (!mIsTeacher) {
                                if (mySelf?.userId == statePresenterModel.user.userId) {
                                    // Video and audio are detached before stopPublishing, each
                                    // only if attached.
                                    if (mRecorder != null && mRecorder!!.isVideoAttached) {
                                        mRecorder?.detachVideo()
                                    }
                                    if (mRecorder != null && mRecorder!!.isAudioAttached) {
                                        mRecorder?.detachAudio()
                                        Log.d("LLLLLLLL", "detachAudio_2738")
                                    }
                                    mRecorder!!.stopPublishing()
                                }
                            }
                        } else{ //老师退出监听
                            ToastUtils.showToast("老师退出了房间")
                            //老师退出时，若我正在连麦中，则下麦后退出房间
                            var isUp = false
                            if (upPeopleList.size > 0) {
                                for (e in upPeopleList) {
                                    if (e.userId == mySelf?.userId) {
                                        isUp = true
                                    }
                                }
                            }
                            if (isUp) {
                                mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                                if (mRecorder != null && mRecorder!!.isVideoAttached) {
                                    mRecorder?.detachVideo()
                                }
                                if (mRecorder != null && mRecorder!!.isAudioAttached) {
                                    mRecorder?.detachAudio()
                                    Log.d("LLLLLLLL", "detachAudio_2766")
                                }
                                mRecorder!!.stopPublishing()
                            }
                            trainingRoomViewInterface?.finish()
                        }
                        val unActiveUserList = mLiveRoom?.onlineUserVM?.unActiveUserList
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    }
            )

            //广播监听
            compositeDisposable?.add(
                mLiveRoom!!.observableOfBroadcast
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Any> {
                        override fun accept(t: Any) {
                        }
                    })
            )

            //订阅消息的变化
            compositeDisposable?.add(
                chatVM!!.observableOfNotifyDataChange
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { list: List<IMessageModel?>? ->
                        Log.d("ttt", "十七_消息")
                        if (list != null && list.isNotEmpty()) {

                            var studentMsg = ArrayList<ChatEntity>()   //进入房间后的全部消息
                            var teacherMsg = ArrayList<ChatEntity>()   //进入房间后游客、老师、助教的消息

                            Log.d("enterRommTime",enterRoomTime)

                            // enterRoomTime must be in "yyyy-MM-dd HH:mm:ss" form, read in the
                            // device time zone. Any other form throws inside this callback, and
                            // the outer try does not catch it.
                            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                            val enterRoomStamp = LocalDateTime.parse(enterRoomTime, formatter)
                                .atZone(ZoneId.systemDefault())

                            // This is the English Date.toString() layout. Locale.ENGLISH keeps the
                            // day and month names parseable on devices with any locale, and each
                            // message timestamp's toString must match it.
                            val formatter2 =
                                DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
                            for (msg in list) {
                                // Only messages strictly after room entry are kept, so a message
                                // stamped in the same second as entry is dropped.
                                if (enterRoomStamp.isBefore(ZonedDateTime.parse(msg?.timestamp.toString(),formatter2))){
                                    val entity = ChatEntity()
                                    entity.mMsg = msg!!.content
                                    entity.mUserName = msg.from.name
                                    entity.mUserRole = msg.from.type.toString()
                                    studentMsg.add(entity)
                                    // Teacher, assistant and visitor messages go into both lists;
                                    // student messages go only into studentMsg.
                                    when (msg.from.type) {
                                        LPConstants.LPUserType.Visitor -> {
                                            teacherMsg.add(entity)
                                        }
                                        LPConstants.LPUserType.Teacher -> {
                                            teacherMsg.add(entity)
                                        }
                                        LPConstants.LPUserType.Assistant -> {
                                            teacherMsg.add(entity)
                                        }
                                        else -> {}
                                    }
                                }
                            }

                                // Both lists are rebuilt on each notification and replace the
                                // fragment's data rather than append to it.
                                mAllChatFragment.setData(studentMsg)

                                mAllChatFragment.setTeacherData(teacherMsg)

                        }
                    }
            )

            //订阅聊天的变化
            compositeDisposable?.add(
                chatVM!!.observableOfReceiveMessage
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { msg: IMessageModel? ->
                        Log.d("ttt", "十八_聊天消息")
                        val entity = ChatEntity()
                        entity.mMsg = msg?.content
                        entity.mUserName = msg!!.from.name
                        entity.mUserRole = msg.from.type.toString()
                        entity.url=msg.getUrl()
                        mAllChatFragment.addData(entity)

                        when (msg.from.type) {
                            LPConstants.LPUserType.Visitor -> {
                                mAllChatFragment.addTeacherData(entity)
                            }
                            LPConstants.LPUserType.Teacher -> {
                                mAllChatFragment.addTeacherData(entity)
                            }
                            LPConstants.LPUserType.Assistant -> {
                                mAllChatFragment.addTeacherData(entity)
                            }
                            else -> {}
                        }
                    }
            )



            //将表情数据放入到列表中
            expressions = HashMap()
            // Each expression is reachable by its name, key and English name, each wrapped in
            // square brackets. A later entry with the same bracketed text overwrites an earlier
            // one.
            for (lpExpressionModel in chatVM!!.expressions) {
                expressions?.put("[" + lpExpressionModel.name + "]", lpExpressionModel.url)
                expressions?.put("[" + lpExpressionModel.key + "]", lpExpressionModel.url)
                expressions?.put("[" + lpExpressionModel.nameEn + "]", lpExpressionModel.url)
            }

            mAllChatFragment.setExpressionsFrag(expressions!!)

            // This seeds the count from the list already loaded; the online-count subscription
            // above replaces it when it emits.
            mLiveRoom!!.onlineUserVM.loadMoreUser()

            onlineCount = mLiveRoom!!.onlineUserVM.onlineUserList.size
            binding.onlineCountView.text = "在线人数$onlineCount"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    lateinit var binding:ViewTrainingRoomBinding                              //界面
    var mAllChatFragment = ChatMsgFragment(true)
    /**
     * Must hold a "yyyy-MM-dd HH:mm:ss" time before chat notifications arrive, or message
     * filtering throws.
     */
    private var enterRoomTime: String = ""  //进入房间时间
    //关心的业务数据
    var mLiveRoom: LiveRoom? = null                //教室
    var mRoomModel: CrazyPracticeCxRoomListModel? = null //教室数据
    private var chatVM: ChatVM? = null
    /**
     * Students currently on stage, with the first entry being the one shown in the student slot;
     * teachers are never added by the active-user handlers.
     */
    var upPeopleList = ArrayList<IUserModel>()//上台人数集合
    private var avatarList = ArrayList<IUserModel>()//所有人数集合
    var mIsTeacher: Boolean = false                             //是否是老师
    /**
     * Must be true before the first active-user emission for the room-capacity check to run.
     */
    private var isFirstEnterRoom: Boolean = false               //是否是刚进入房间，用于判断房间人数是否已满
    /**
     * True while a stage session is in progress; when a student leaves the stage, this flag
     * decides whether the quit notice is sent.
     */
    var isDuilianIng: Boolean = false

    //推流
    var mRecorder: LPRecorder? = null   //推流标识

    var type: LPConstants.LPUserType? = null            //登录身份

    var name: String? = null                            //登陆名称
    private var bottomDialog:BottomDialogBase?=null    //底部dialog

    private var smallAvatar: AvatarAdapter? = null
}
