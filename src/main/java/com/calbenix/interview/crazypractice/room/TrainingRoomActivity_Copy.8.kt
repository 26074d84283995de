package com.calbenix.interview.crazypractice.room

import android.util.Log
import android.view.View
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPSpeakInviteModel
import com.baijiayun.livecore.models.imodels.ILoginConflictModel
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
import com.calbenix.base.BaseSupportActivity
import com.calbenix.fragment.ChatMsgFragment
import com.calbenix.img.ImgLoadUtil
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityTrainingRoomCopyBinding
import com.calbenix.model.ChatEntity
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.uri.Address
import com.calbenix.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class TrainingRoomActivity_Copy : BaseSupportActivity() {
    internal lateinit var binding : ActivityTrainingRoomCopyBinding

    //room服务
    internal var mLiveRoom: LiveRoom? = null
    internal var mRecorder: LPRecorder? = null
    internal var mRoomModel: CrazyPracticeCxRoomListModel? = null
    private var lpPlayer: LPPlayer? = null
    /**
     * All room subscriptions are collected here so they can be disposed together.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    internal var isDuilianIng = false
    internal var mIsTeacher = false

    private var onlineCount = 0


    private val VIDEO_AUDIO_TYPE = 0
    private var VIDEO_VIDEO_TYPE = 1
    /**
     * Starts in audio mode until a publish or active-user event shows video.
     */
    private var defaultType = VIDEO_AUDIO_TYPE
    /**
     * Set to false after the first active-user list, which is the only one checked against the
     * room size.
     */
    private var isFirstEnterRoom = true


    private var chatVM: ChatVM? = null

    private var expressions: HashMap<String, String>? = null

    internal var mySelf: IUserModel? = null
    internal var myTeacher: IUserModel? = null
    internal var upPeopleList: ArrayList<IUserModel> = ArrayList()
    /**
     * Pending stage applications, keyed by userId.
     */
    private var applyList: HashMap<String, IUserModel> = HashMap()
    var mAllChatFragment: ChatMsgFragment = ChatMsgFragment()
    private var avatarList: ArrayList<IUserModel> = ArrayList()
    private var smallAvatar: AvatarAdapter? = null


    private var bottomDialog: BottomDialogBase? = null
    /**
     * Expected as "yyyy-MM-dd HH:mm:ss" in the device zone, and compared with message timestamps
     * to drop earlier chat.
     */
    private var enterRoomTime: String? = null
    var name: String? = null
    var type: LPConstants.LPUserType? = null

    // 订阅房间、推流、在线用户和聊天相关的事件，并加载表情
    protected fun subscribe() {
        // mLiveRoom, mRecorder and chatVM must be set before this runs. A null one throws inside
        // this try, and every subscription after that point is skipped while the earlier ones stay
        // registered. The try only covers this setup. Exceptions thrown later inside the
        // subscriber lambdas run outside it.
        try {
            mLiveRoom!!.let {
                lpPlayer = it.player
                compositeDisposable?.add(
                    mLiveRoom!!.onlineUserVM.observableOfKickOut.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { showKickOutRoom() }
                )

                //麦克风开关监听
                compositeDisposable!!.add(mRecorder!!.observableOfMicOn.observeOn(AndroidSchedulers.mainThread()).subscribe { on ->
                    if (on) {
                        binding.actionAudioStatus.setImageResource(R.mipmap.duilian_audio_open)
                    } else {
                        binding.actionAudioStatus.setImageResource(R.mipmap.duilian_audio_close)
                    }
                })
                //摄像头开关监听
                compositeDisposable!!.add(mRecorder!!.observableOfCameraOn.observeOn(AndroidSchedulers.mainThread()).subscribe { on ->
                    if (on) {
                        binding.actionVideoStatus.setImageResource(R.mipmap.duilian_video_open)
                    } else {
                        binding.actionVideoStatus.setImageResource(R.mipmap.duilian_video_close)
                    }
                })


                //监听在线人数变化
                compositeDisposable?.add(
                    mLiveRoom!!.onlineUserVM.observableOfOnLineUserCount.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { integer: Int ->
                        Log.d("ttt", "1111111在线人数$integer")
                        onlineCount = integer
                        binding.onlineCountView.text = "在线人数" + integer
                        //显示台下人数
                        val unActiveUserList: List<IUserModel>? =
                            mLiveRoom?.getOnlineUserVM()?.getUnActiveUserList()
                        // The count label shows only when someone is off stage. An empty or null
                        // list hides it.
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    }
                )
                //监听用户的进出

                compositeDisposable?.add(
                    mLiveRoom!!.onlineUserVM.observableOfOnlineUser.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { users: List<IUserModel>? ->
                        Log.d("ttt", "2222222用户进出")
                        // A null or empty list leaves avatarList, upPeopleList and mySelf
                        // unchanged. The adapter and dialog below are still refreshed.
                        if (users != null && users.isNotEmpty()) {
                            avatarList.clear()
                            upPeopleList.clear()
                            for (entityModel: IUserModel? in users) {
                                if (null != entityModel) {
                                    binding.enterPeopleTxtP.visibility = View.VISIBLE
                                    binding.enterPeopleTxt.text = "欢迎进入房间"
                                    // mySelf stays null until the online list contains the current
                                    // user. Until then, the quit-paper request sends a null
                                    // "type".
                                    if (entityModel.userId == mLiveRoom?.currentUser?.userId) {
                                        mySelf = entityModel
                                    }
                                    avatarList.add(entityModel)
                                    if (entityModel.type == LPConstants.LPUserType.Student) {
                                        //上麦列表
                                        upPeopleList.add(entityModel)
                                    }
                                }
                            }

                            //判断是否有学生在台上
                            if (upPeopleList.size > 0) {
                                studentisON(
                                    upPeopleList.get(0).avatar,
                                    upPeopleList.get(0).name
                                )
                            } else {
                                studentOut()
                                //台上没有学生，通知服务端退出试卷
                                if (isDuilianIng) {
                                    // The flag is cleared before the request, so later events with
                                    // no student on stage do not send it again. The response and
                                    // any failure are ignored.
                                    isDuilianIng = false
                                    // Inside this lambda, "this" is the activity, so the request
                                    // is tagged with it.
                                    OkGo.get<String>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                                        .tag(this)
                                        .params("roomId", mRoomModel!!.roomId)
                                        .params("type", mySelf?.userId)
                                        .execute(object : StringCallback() {
                                            override fun onSuccess(response: Response<String>?) {
                                            }
                                        })
                                }
                            }
                        }

                        smallAvatar?.notifyDataSetChanged()
                        bottomDialog?.refreshData(avatarList, applyList)

                    }
                )

                ///被限制用户列表
                compositeDisposable?.add(
                    mLiveRoom!!.onlineUserVM.observableOfBlockedUserList.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { }
                )


                //被动通知某个用户禁言
                compositeDisposable?.add(
                    mLiveRoom!!.onlineUserVM.observableOfBlockedUser.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { }
                )


                //监听异地登入

                compositeDisposable?.add(
                    mLiveRoom!!.observableOfLoginConflict.observeOn(AndroidSchedulers.mainThread())
                        .subscribe { conflictModel: ILoginConflictModel ->
                            conflictModel.conflictEndType.type
                            // The room is quit before finishing so the session is released on this
                            // device.
                            ToastUtils.showToast("系统检测到您的账号已在其他设备登录,此设备将自动退出房间")
                            mLiveRoom?.quitRoom()
                            finish()
                        }
                )


                compositeDisposable?.add(
                    mLiveRoom!!.speakQueueVM.observableOfSpeakInvite.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: LPSpeakInviteModel ->
                        Log.d("ttt", "5555555邀请发言回调")
                        // Only an invite addressed to the current user changes the answer-call
                        // view. An invite value of 1 shows it, and any other value hides it.
                        if (model.invite == 1) {
                            if (mLiveRoom!!.currentUser.userId == model.to) {
                                binding.receivePhoneCalls.setVisibility(View.VISIBLE)
                            }
                        } else {
                            if (mLiveRoom!!.currentUser.userId == model.to) {
                                binding.receivePhoneCalls.setVisibility(View.GONE)
                            }
                        }
                    }
                )


                //回应主讲老师邀请的回调
                compositeDisposable?.add(
                    mLiveRoom!!.speakQueueVM.observableOfSpeakInviteRes.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { }
                )


                //老师监听学生申请发言
                compositeDisposable?.add(
                    mLiveRoom!!.speakQueueVM.observableOfSpeakApply.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: IMediaModel ->
                        Log.d("ttt", "7777777老师监听学生举手")
                        // The map is keyed by userId, so repeated applications from one student
                        // count once.
                        applyList[model.user.userId] = model.user
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.setVisibility(View.VISIBLE)
                            binding.applyPeopleTxt.setText("申请上麦" + applyList.size)
                        } else {
                            binding.applyPeopleTxt.setVisibility(View.GONE)
                        }
                        bottomDialog?.refreshData(avatarList, applyList)
                    }
                )


                //老师监听学生举手被取消
                compositeDisposable?.add(
                    mLiveRoom!!.speakQueueVM.observableOfSpeakApplyDeny.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: IMediaModel ->
                        Log.d("ttt", "8888888老师监听学生取消举手")
                        // A deny for a user who never applied leaves the map and the count
                        // unchanged.
                        if (applyList.containsKey(model.user.userId)) {
                            applyList.remove(model.user.userId)
                        }
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.setVisibility(View.VISIBLE)
                            binding.applyPeopleTxt.setText("申请上麦" + applyList.size)
                        } else {
                            binding.applyPeopleTxt.setVisibility(View.GONE)
                        }
                        bottomDialog?.refreshData(avatarList, applyList)
                    }
                )


                //老师同意或者拒绝学生上麦回调
                compositeDisposable?.add(
                    mLiveRoom!!.speakQueueVM.observableOfSpeakResponse.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: IMediaControlModel ->
                        Log.d(
                            "ttt",
                            "9999999学生取消举手\\主动下麦也会回调这个，可以用来展示学生下麦"
                        )
                        if (mLiveRoom!!.currentUser.userId.equals(model.user.userId)) {
                            //拒绝回调
                            if (!model.isApplyAgreed) {
                            }
                        }
                    }
                )


                //媒体控制监听
                compositeDisposable?.add(
                    mLiveRoom!!.speakQueueVM.observableOfMediaControl.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { }
                )

                //老师和学生开启摄像头或者麦克风通知其他人(来这里，拉流）
                compositeDisposable!!.add(
                    mLiveRoom!!.speakQueueVM.observableOfMediaPublish.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: IMediaModel ->
                        Log.d("ttt", "十一_流发生了变化 监听")

                        // defaultType is shared by all users. The last publish event decides the
                        // mode used below and later by the active-users handler.
                        if (model.isVideoOn) {
                            defaultType = VIDEO_VIDEO_TYPE
                        } else {
                            defaultType = VIDEO_AUDIO_TYPE
                        }

                        if (defaultType == VIDEO_VIDEO_TYPE) {
                            if (model.user.getType() === LPConstants.LPUserType.Teacher) {
                                binding.teacherAudioInfoView.setVisibility(View.GONE)
                                binding.videoViewTeacher.setVisibility(View.VISIBLE)
                            } else {
                                binding.studentAudioInfoView.setVisibility(View.GONE)
                                binding.videoViewStudent.setVisibility(View.VISIBLE)
                            }
                            initVLianmaiVideoOther(model, VIDEO_VIDEO_TYPE)
                        } else {
                            // In audio mode only the sound of this media id is played, and the
                            // audio info view replaces the video view.
                            lpPlayer?.playAudio(model.mediaId)
                            if (model.user.getType() === LPConstants.LPUserType.Teacher) {
                                binding.teacherAudioInfoView.setVisibility(View.VISIBLE)
                                binding.videoViewTeacher.setVisibility(View.GONE)
                            } else {
                                binding.studentAudioInfoView.setVisibility(View.VISIBLE)
                                binding.videoViewStudent.setVisibility(View.GONE)
                            }
                        }

                        // The local camera is started only when this user is already in
                        // upPeopleList. A publish event for oneself that arrives before the user
                        // list is rebuilt starts nothing.
                        if (model.user.userId == mySelf?.userId) {
                            //判断自己是否在上麦列表中
                            var ifHadin = false
                            if (upPeopleList.size > 0) {
                                for (entityModel: IUserModel in upPeopleList) {
                                    if (entityModel.userId == mySelf?.userId) {
                                        ifHadin = true
                                    }
                                }
                            }

                            if (ifHadin) {
                                //初始化自己的摄像头
                                initVLianmaiVideoLocal(defaultType)
                            }
                        } else {
                            //避免重复添加
                            if ((model.isVideoOn || model.isAudioOn) && !upPeopleList.contains(model.user)) {
                                upPeopleList.add(model.user)
                            }
                        }
                    }
                )


                //混合模式下的推流监听
                compositeDisposable!!.add(
                    mLiveRoom!!.speakQueueVM.observableOfMixModeMediaPublish.subscribe { }
                )


                //监听台上发言用户列表
                compositeDisposable!!.add(
                    mLiveRoom!!.speakQueueVM.observableOfActiveUsers.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { mediaModels ->
                        Log.d("ttt", "十三_教室内已经有人上麦发言列表")
                        // This check runs once, on the first active-user list, and only for
                        // students. The flag is cleared before the size check, so a later list
                        // never triggers it again. A student stays only if exactly one user is
                        // already on stage. Otherwise the room counts as full and the student
                        // quits before any stage state is built.
                        if (isFirstEnterRoom && !mIsTeacher) {
                            isFirstEnterRoom = false
                            if (mediaModels.size != 1) {
                                //退出教室
                                mLiveRoom?.quitRoom()
                                ToastUtils.showToast("房间人数已满")
                                finish()
                                return@subscribe
                            } else {
                                enterRoomInit()
                            }
                        }
                        // The stage list is rebuilt from scratch. Teachers go to myTeacher and are
                        // never in upPeopleList, so index 0 is always the first on-stage student.
                        upPeopleList.clear()
                        if (mediaModels != null && mediaModels.size > 0) {
                            ///台上有开启摄像头的老师
                            var zhubojoinning = false
                            for (mediaModel: IMediaModel in mediaModels) {
                                if (mediaModel.user.type === LPConstants.LPUserType.Teacher && mediaModel.isVideoOn) {
                                    zhubojoinning = true
                                }
                            }
                            if (zhubojoinning) {
                                defaultType = VIDEO_VIDEO_TYPE
                            }
                            for (mediaModel: IMediaModel in mediaModels) {
                                if (defaultType == VIDEO_VIDEO_TYPE) {
                                    val userId = mediaModel.user.userId
                                    // The current user gets the local preview, and everyone else
                                    // gets a remote video view.
                                    if (userId == mLiveRoom!!.currentUser.userId) {
                                        initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)
                                    } else {
                                        initVLianmaiVideoOther(mediaModel, VIDEO_VIDEO_TYPE)
                                    }
                                }
                                // myTeacher and both head images follow the last teacher entry in
                                // the list.
                                if (mediaModel.user.type === LPConstants.LPUserType.Teacher) {
                                    //给老师头像赋值
                                    myTeacher = mediaModel.user
                                    ImgLoadUtil.loadImage(
                                        baseContext,
                                        mediaModel.user.avatar,
                                        binding.teacherHeadImage,
                                        R.mipmap.user_head
                                    )
                                    ImgLoadUtil.loadImage(
                                        baseContext,
                                        mediaModel.user.avatar,
                                        binding.identityHeadImage,
                                        R.mipmap.user_head
                                    )
                                    binding.teacherHeadImage.setVisibility(View.VISIBLE)
                                    binding.teacherHeadName.setText(mediaModel.user.name)
                                } else {
                                    upPeopleList.add(mediaModel.user)
                                }
                            }
                        }

                        if (upPeopleList.size > 0) {
                            /// 如果台上有学生，获取到台上第一个学生
                            studentisON(
                                upPeopleList.get(0).avatar,
                                upPeopleList.get(0).name
                            )
                        }
                    }
                )

                //老师和学生监听上台
                compositeDisposable!!.add(
                    mLiveRoom!!.onlineUserVM.publishSubjectOfActiveUserAdd.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: LPResRoomUserInModel ->
                        Log.d("ttt", "十四_当前在线人数为")
                        // Users put on stage are appended without clearing, so upPeopleList keeps
                        // its order and index 0 stays the shown student.
                        if (model.user.type === LPConstants.LPUserType.Teacher) {
                            myTeacher = model.user
                            ImgLoadUtil.loadImage(
                                baseContext,
                                model.user.avatar,
                                binding.teacherHeadImage,
                                R.mipmap.user_head
                            )
                            ImgLoadUtil.loadImage(
                                baseContext,
                                model.user.avatar,
                                binding.identityHeadImage,
                                R.mipmap.user_head
                            )
                            binding.teacherHeadImage.setVisibility(View.VISIBLE)
                            binding.teacherHeadName.setText(model.user.name)
                        } else {
                            upPeopleList.add(model.user)
                        }
                        if (upPeopleList.size > 0) {
                            studentisON(
                                upPeopleList.get(0).avatar,
                                upPeopleList.get(0).name
                            )
                        }

                        //显示台下人数
                        val unActiveUserList: List<IUserModel>? =
                            mLiveRoom?.getOnlineUserVM()?.getUnActiveUserList()
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.setText("台下人数" + unActiveUserList.size)
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    }
                )


                //老师和学生监听下台
                compositeDisposable!!.add(
                    mLiveRoom!!.onlineUserVM.publishSubjectOfActiveUserRemove.observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { model: LPResRoomUserInModel ->
                        Log.d("ttt", "十五_下台监听")
                        // When the teacher leaves, the activity always finishes. It first takes
                        // itself off stage and stops publishing if it was on stage.
                        if (model.user.type === LPConstants.LPUserType.Teacher) {
                            ToastUtils.showToast("老师退出了房间")
                            var ifHadin = false
                            if (upPeopleList.size > 0) {
                                for (entityModel: IUserModel in upPeopleList) {
                                    if (entityModel.userId == mySelf?.userId) {
                                        ifHadin = true
                                    }
                                }
                            }
                            if (ifHadin) {
                                //自己在台上，下台并关闭推流
                                mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                                // Video and audio are detached only if attached, and publishing is
                                // stopped in both cases.
                                if (mRecorder?.isVideoAttached == true) {
                                    mRecorder?.detachVideo()
                                }
                                if (mRecorder?.isAudioAttached == true) {
                                    mRecorder?.detachAudio()
                                    Log.d("LLLLLLLL", "detachAudio_2766")
                                }
                                mRecorder!!.stopPublishing()
                            }
                            finish()
                        } else {


                            // Only the student shown on the panel (index 0) clears the panel and
                            // is removed. A non-teacher leaving from another position stays in
                            // upPeopleList until the next rebuild.
                            if (upPeopleList.size > 0 && upPeopleList.get(0).userId
                                == model.userId
                            ) {
                                studentOut()
                                upPeopleList.removeAt(0)
                                // The flag is cleared first, as in the user-list handler, so the
                                // quit-paper request is sent once.
                                if (isDuilianIng) {
                                    //学生离开，通知服务端退出试卷
                                    isDuilianIng = false
                                    OkGo.get<String>(Address.DUILIAN_STUDENT_QUIT_PAPER)
                                        .tag(this)
                                        .params("roomId", mRoomModel!!.roomId)
                                        .params("type", mySelf?.userId)
                                        .execute(object : StringCallback() {
                                            override fun onSuccess(response: Response<String>?) {
                                            }
                                        })
                                }
                            }

                            //如果是自己退出房间取消推流
                            if (!mIsTeacher && mySelf?.userId == model.user.userId) {
                                if (mRecorder?.isVideoAttached == true) {
                                    mRecorder?.detachVideo()
                                }
                                if (mRecorder?.isAudioAttached == true) {
                                    mRecorder?.detachAudio()
                                    Log.d("LLLLLLLL", "detachAudio_2738")
                                }
                                mRecorder!!.stopPublishing()
                            }
                        }
                        //显示台下人数
                        val unActiveUserList: List<IUserModel>? =
                            mLiveRoom?.getOnlineUserVM()?.getUnActiveUserList()
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.setText("台下人数" + unActiveUserList.size)
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    }
                )
                //广播消息监听
                compositeDisposable?.add(
                    mLiveRoom!!.observableOfBroadcast
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { })
            }
            compositeDisposable?.add(
                chatVM!!.observableOfNotifyDataChange.observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { iMessageModels: List<IMessageModel>? ->
                    Log.d("ttt", "十七_消息")
                    if (iMessageModels != null && iMessageModels.isNotEmpty()) {
                        val models: ArrayList<ChatEntity> = ArrayList<ChatEntity>()
                        val teachermodels: ArrayList<ChatEntity> = ArrayList<ChatEntity>()
                        Log.d("enterRommTime", enterRoomTime)

                        // enterRoomTime must already hold a "yyyy-MM-dd HH:mm:ss" string when a
                        // non-empty list arrives. A null or differently shaped value makes parse
                        // throw inside this callback. It is read in the device's default zone.
                        val oldformatter =
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        val localDateTime =
                            LocalDateTime.parse(enterRoomTime, oldformatter)
                        val zonedDateTime = localDateTime.atZone(ZoneId.systemDefault())


                        // Each message timestamp is turned into text with toString and parsed back
                        // with this English pattern, for example "Mon Jan 05 09:30:00 GMT 2015". A
                        // timestamp whose text differs, or a null message, throws here.
                        val newformatter =
                            DateTimeFormatter.ofPattern(
                                "EEE MMM dd HH:mm:ss zzz yyyy",
                                Locale.ENGLISH
                            )
                        for (original: IMessageModel? in iMessageModels) {
                            //只保留进入房间之后的消息
                            val messageTime = ZonedDateTime.parse(original?.timestamp.toString(), newformatter)

                            // The comparison is strict, so a message stamped in the same second as
                            // entry is dropped.
                            if(zonedDateTime.isBefore(messageTime)){
                                val entity = ChatEntity()
                                entity.mMsg = original!!.content
                                entity.mUserName = original!!.from.name
                                entity.mUserRole = original.from.type.toString()
                                models.add(entity)
                                // Visitor, Teacher and Assistant messages go into both the full
                                // list and the teacher list.
                                when (original.from.type) {
                                    LPConstants.LPUserType.Visitor,
                                    LPConstants.LPUserType.Teacher,
                                    LPConstants.LPUserType.Assistant -> {
                                        teachermodels.add(entity)
                                    }
                                    else -> {}
                                }
                            }

                        }

                        // Both lists are replaced on every notification, not appended. They hold
                        // only the filtered messages of this batch.
                        mAllChatFragment.setData(models)
                        mAllChatFragment.setTeacherData(teachermodels)
                    }
                }
            )
            compositeDisposable?.add(
                chatVM!!.observableOfReceiveMessage.observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe { original: IMessageModel? ->
                    Log.d("ttt", "十八_聊天消息")
                    val entity = ChatEntity()
                    entity.mMsg = original?.content
                    // A null message throws here, because the content read above tolerates null
                    // but the sender does not.
                    entity.mUserName = original!!.from.name
                    entity.mUserRole = original.from.type.toString()
                    entity.url = original.url
                    mAllChatFragment.addData(entity)
                    when (original.from.type) {
                        LPConstants.LPUserType.Visitor,
                        LPConstants.LPUserType.Teacher,
                        LPConstants.LPUserType.Assistant -> {
                            mAllChatFragment.addTeacherData(entity)
                        }
                        else -> {

                        }
                    }
                }
            )
            // Each expression is reachable under three bracketed tokens: "[name]", "[key]" and
            // "[nameEn]". If two expressions share a token, the later one in chatVM's list wins.
            expressions = java.util.HashMap()
            for (express in chatVM!!.expressions) {
                expressions?.put("[" + express.name + "]", express.url)
                expressions?.put("[" + express.key + "]", express.url)
                expressions?.put("[" + express.nameEn + "]", express.url)
            }
            mAllChatFragment.setExpressionsFrag(expressions!!)

            //加载在线用户列表
            mLiveRoom!!.onlineUserVM.loadMoreUser()
            // This seeds the count from the locally held list. The online-count observer
            // overwrites both the field and the label whenever it emits.
            onlineCount = mLiveRoom!!.onlineUserVM.onlineUserList.size

            binding.onlineCountView.text = "在线人数" + onlineCount
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
