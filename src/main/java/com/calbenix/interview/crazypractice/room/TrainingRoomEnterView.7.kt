package com.calbenix.interview.crazypractice.room

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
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
import java.util.Locale

/**
 * A room view that subscribes to the live room's user, speak-queue, media and chat events and
 * reflects them in its bound layout.
 */
class TrainingRoomEnterView : FrameLayout {
    var mRoomModel: CrazyPracticeCxRoomListModel? = null

    var mLiveRoom: LiveRoom? = null

    lateinit var binding: ViewTrainingRoomBinding
    private var compositeDisposable: CompositeDisposable? = null
    private var enterRoomTime: String? = null  //学员进入教室的时间

    var name: String? = null
    var type: LPConstants.LPUserType? = null

    var mRecorder: LPRecorder? = null

    private var lpPlayer: LPPlayer? = null
    private var bottomDialog: BottomDialogBase? = null
    private var chatVM: ChatVM? = null

    private var smallAvatar: AvatarAdapter? = null

    var mIsTeacher = false
    var mySelf: IUserModel? = null
    var myTeacher: IUserModel? = null
    private var expressions: HashMap<String, String>? = null


    //申请上麦列表
    private var applyList: HashMap<String, IUserModel> = HashMap()

    //在线人数
    private var onlineCount: Int = 0

    var isDuilianIng = false
    var trainingRoomViewInterface: TrainingRoomViewInterface? = null
    var upPeopleList: ArrayList<IUserModel> = ArrayList()
    private var avatarList: ArrayList<IUserModel> = ArrayList()
    val mAllChatFragment: ChatMsgFragment
    private var VIDEO_VIDEO_TYPE: Int
    private val VIDEO_AUDIO_TYPE: Int
    private var defaultType: Int
    private var isFirstEnterRoom: Boolean

    /**
     * 订阅直播间的各类事件
     */
    protected fun subscribe() {
        // All subscriptions are registered in order. An exception here, such as a null mLiveRoom,
        // mRecorder or chatVM hit by !!, stops the later ones from registering, while the earlier
        // ones stay active.
        try {
            lpPlayer = mLiveRoom!!.player
            // When compositeDisposable is null, this add is skipped and the next !! throws, so
            // setup ends in the catch.
            compositeDisposable?.add(
                    mLiveRoom!!.onlineUserVM.observableOfKickOut
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                showKickOutRoom()
                            })
            //  检测自己当前的音频和视频状态，并进行相应的界面变化
            compositeDisposable!!.add((mRecorder!!.observableOfMicOn.observeOn(AndroidSchedulers.mainThread()).subscribe { isMicOn ->
                if (isMicOn as Boolean) {
                    binding.actionAudioStatus.setImageResource(R.mipmap.duilian_audio_open)
                } else {
                    binding.actionAudioStatus.setImageResource(R.mipmap.duilian_audio_close)
                }
            }))

            compositeDisposable!!.add((mRecorder!!.observableOfCameraOn.observeOn(AndroidSchedulers.mainThread()).subscribe { isCameraOn ->
                if (isCameraOn as Boolean) {
                    binding.actionVideoStatus.setImageResource(R.mipmap.duilian_video_open)
                } else {
                    binding.actionVideoStatus.setImageResource(R.mipmap.duilian_video_close)
                }
            }))

            //监听在线人数
            compositeDisposable?.add(mLiveRoom!!.onlineUserVM.observableOfOnLineUserCount
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { integer ->
                        Log.d("ttt", "1111111在线人数$integer")
                        onlineCount = integer
                        binding.onlineCountView.text = "在线人数$integer"
                        // The off-stage count comes from unActiveUserList. The label is hidden
                        // when that list is null or empty.
                        var unActiveUserList: List<IUserModel>? = mLiveRoom?.onlineUserVM?.unActiveUserList
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    })

            //用户进出
            compositeDisposable?.add(mLiveRoom!!.onlineUserVM.observableOfOnlineUser
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { numbers ->
                        Log.d("ttt", "2222222用户进出")
                        // A null or empty list leaves avatarList and upPeopleList as they were.
                        // The adapter and dialog below are still refreshed.
                        if (numbers != null && numbers.isNotEmpty()) {
                            avatarList.clear()
                            upPeopleList.clear()

                            for (iUserModel in numbers) {
                                if (iUserModel != null) {
                                    binding.enterPeopleTxtP.visibility = View.VISIBLE
                                    binding.enterPeopleTxt.text = "欢迎进入房间"
                                    // mySelf is taken from this list by matching the current
                                    // user's id. If the current user is absent, the previous value
                                    // stays.
                                    if (iUserModel.userId == mLiveRoom?.currentUser?.userId) {
                                        mySelf = iUserModel
                                    }

                                    avatarList.add(iUserModel)
                                    // Only Student users count as up-people here. Teachers and
                                    // other roles appear only in avatarList.
                                    if (iUserModel.type == LPConstants.LPUserType.Student) {
                                        upPeopleList.add(iUserModel)
                                    }
                                }
                            }
                            if (upPeopleList.size > 0) {
                                studentisON(upPeopleList[0].avatar, upPeopleList[0].name)
                            } else {
                                studentOut()
                                // When no student is left online during an active session, the
                                // same quit request is sent once. The flag is cleared before
                                // sending.
                                if (isDuilianIng) {
                                    isDuilianIng = false
                                    // The request is tagged with this view, so OkGo can cancel it
                                    // by that tag.
                                    OkGo.get<String>(Address.DUILIAN_STUDENT_QUIT_PAPER).tag(this)
                                            .params("roomId", mRoomModel!!.roomId)
                                            .params("type", mySelf?.userId).execute(object : StringCallback() {
                                                override fun onSuccess(response: Response<String>?) {
                                                }
                                            })
                                }
                            }
                        }
                        smallAvatar?.notifyDataSetChanged()
                        //刷新申请列表
                        bottomDialog?.refreshData(avatarList, applyList)
                    })
            //黑名单列表
            compositeDisposable?.add(mLiveRoom!!.onlineUserVM.observableOfBlockedUserList
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
            )
            //有人进入黑名单
            compositeDisposable?.add(mLiveRoom!!.onlineUserVM.observableOfBlockedUser
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { })
            compositeDisposable?.add(mLiveRoom!!.observableOfLoginConflict
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        it.conflictEndType.type
                        ToastUtils.showToast("系统检测到您的账号已在其他设备登录,此设备将自动退出房间")
                        // The room is quit before the host is asked to finish, so this device
                        // leaves the session.
                        mLiveRoom?.quitRoom()
                        trainingRoomViewInterface?.finish()
                    })


            // 监听邀请发言回调
            compositeDisposable?.add(mLiveRoom!!.speakQueueVM.observableOfSpeakInvite
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { speakInviteModel ->
                        Log.d("ttt", "5555555邀请发言回调")
                        val invite = speakInviteModel.invite
                        if (invite == 1) {
                            // invite == 1 shows the call prompt. Any other value hides it. Both
                            // apply only when the invite targets the current user.
                            if (mLiveRoom!!.currentUser.userId == speakInviteModel.to) {
                                binding.receivePhoneCalls.visibility = View.VISIBLE
                            }
                        } else {
                            if (mLiveRoom!!.currentUser.userId == speakInviteModel.to) {
                                binding.receivePhoneCalls.visibility = View.GONE
                            }
                        }
                    })
            // 监听邀请回复
            compositeDisposable?.add(mLiveRoom!!.speakQueueVM.observableOfSpeakInviteRes
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
            )
            //监听学生申请
            compositeDisposable?.add(mLiveRoom!!.speakQueueVM.observableOfSpeakApply
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mediaModel ->
                        Log.d("ttt", "7777777老师监听学生举手")
                        // Applications are keyed by userId, so a repeated apply from the same user
                        // does not raise the count.
                        applyList[mediaModel.user.userId] = mediaModel.user
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.visibility = View.VISIBLE
                            binding.applyPeopleTxt.text = "申请上麦" + applyList.size
                        } else {
                            binding.applyPeopleTxt.visibility = View.GONE
                        }
                        bottomDialog?.refreshData(avatarList, applyList)
                    })
            //监听学生取消申请
            compositeDisposable?.add(mLiveRoom!!.speakQueueVM.observableOfSpeakApplyDeny
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mediaModel ->
                        Log.d("ttt", "8888888老师监听学生取消举手")
                        // A cancel from a user who never applied leaves the count unchanged.
                        if (applyList.containsKey(mediaModel.user.userId)) {
                            applyList.remove(mediaModel.user.userId)
                        }
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.visibility = View.VISIBLE
                            binding.applyPeopleTxt.text = "申请上麦" + applyList.size
                        } else {
                            binding.applyPeopleTxt.visibility = View.GONE
                        }
                        bottomDialog?.refreshData(avatarList, applyList)
                    })
            //学生取消举手\主动下麦也会回调这个，可以用来展示学生下麦
            compositeDisposable?.add(mLiveRoom!!.speakQueueVM.observableOfSpeakResponse
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mediaModel ->
                        Log.d("ttt", "9999999学生取消举手\\主动下麦也会回调这个，可以用来展示学生下麦")
                        if (mLiveRoom!!.currentUser.userId == mediaModel.user.userId) {
                            if (mediaModel.isApplyAgreed) {
                            }
                        }
                    })
            //上下麦回调
            compositeDisposable?.add(mLiveRoom!!.speakQueueVM.observableOfMediaControl
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { })
            //推流
            compositeDisposable!!.add(mLiveRoom!!.speakQueueVM.observableOfMediaPublish
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mediaModel ->
                        Log.d("ttt", "十一_流发生了变化 监听")
                        // Each publish event overwrites the shared defaultType. The active-users
                        // handler reads that value later.
                        if (mediaModel.isVideoOn) {
                            defaultType = VIDEO_VIDEO_TYPE
                            //视频
                        } else {
                            defaultType = VIDEO_AUDIO_TYPE
                            //音频
                        }
                        if (defaultType == VIDEO_VIDEO_TYPE) {
                            if (mediaModel.user.type == LPConstants.LPUserType.Teacher) {
                                binding.teacherAudioInfoView.visibility = View.GONE
                                binding.videoViewTeacher.visibility = View.VISIBLE
                            } else {
                                binding.studentAudioInfoView.visibility = View.GONE
                                binding.videoViewStudent.visibility = View.VISIBLE
                            }
                            initVLianmaiVideoOther(mediaModel, VIDEO_VIDEO_TYPE)
                        } else {
                            //上下麦回调 音频不播放视频
                            lpPlayer?.playAudio(mediaModel?.mediaId)
                            if (mediaModel.user.type == LPConstants.LPUserType.Teacher) {
                                binding.teacherAudioInfoView.visibility = View.VISIBLE
                                binding.videoViewTeacher.visibility = View.GONE
                            } else {
                                binding.studentAudioInfoView.visibility = View.VISIBLE
                                binding.videoViewStudent.visibility = View.GONE
                            }
                        }

                        // The local preview starts only when this user is already in upPeopleList.
                        // A publish event for self alone does not start it.
                        if (mediaModel.user.userId == mySelf?.userId) {
                            var flag = false
                            if (upPeopleList.size > 0) {
                                for (i in upPeopleList) {
                                    if (i.userId == mySelf?.userId) {
                                        flag = true
                                    }
                                }
                            }
                            if (flag) {
                                initVLianmaiVideoLocal(defaultType)
                            }

                        } else {
                            if (mediaModel.isVideoOn || mediaModel.isAudioOn) {
                                // contains relies on the user model's equality, not on userId, to
                                // avoid adding the same user twice.
                                if (!upPeopleList.contains(mediaModel.user)) {
                                    upPeopleList.add(mediaModel.user)
                                }
                            }
                        }
                    })
            //混合模式推流
            compositeDisposable!!.add(mLiveRoom!!.speakQueueVM.observableOfMixModeMediaPublish
                    .subscribe { })
            //当前已有人上麦回调
            compositeDisposable!!.add(mLiveRoom!!.speakQueueVM.observableOfActiveUsers
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mediaModels ->
                        Log.d("ttt", "十三_教室内已经有人上麦发言列表")
                        // Only the first active-speaker list decides whether a student may stay.
                        // The flag is cleared first, so the check runs once per view. Teachers
                        // skip it.
                        if (isFirstEnterRoom && !mIsTeacher) {
                            isFirstEnterRoom = false
                            // Exactly one active speaker lets a student in. With two speakers the
                            // room counts as full, and an empty list (size 0) is rejected the same
                            // way. Return skips the rest of this handler, so the stage views are
                            // never built.
                            if(mediaModels.size!=1){
                                mLiveRoom?.quitRoom()
                                ToastUtils.showToast("房间人数已满")
                                trainingRoomViewInterface?.finish()
                                return@subscribe
                            }else{
                                enterRoomInit()
                            }

                        }

                        // upPeopleList is rebuilt from the active speakers and holds non-teacher
                        // users only. Index 0 is the student shown on stage.
                        upPeopleList.clear()
                        var isTeacherVideo = false
                        if (mediaModels.size > 0) {
                            for (i in mediaModels) {
                                if (i.user.type == LPConstants.LPUserType.Teacher && i.isVideoOn) {
                                    isTeacherVideo = true
                                }
                            }
                            // defaultType only ever switches to video here. When no teacher has
                            // video on, it keeps whatever the last publish event set.
                            if (isTeacherVideo) {
                                defaultType = VIDEO_VIDEO_TYPE
                            }
                        }
                        for (mediaModel in mediaModels) {
                            // Video views are built only in video mode. In audio mode, entries are
                            // still sorted into teacher and upPeopleList below.
                            if (defaultType == VIDEO_VIDEO_TYPE) {
                                if (mediaModel.user.userId == mLiveRoom!!.currentUser.userId) {
                                    initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)
                                } else {
                                    initVLianmaiVideoOther(mediaModel, VIDEO_VIDEO_TYPE)
                                }
                            }
                            if (mediaModel.user.type == LPConstants.LPUserType.Teacher) {
                                myTeacher = mediaModel.user
                                ImgLoadUtil.loadImage(context, mediaModel.user.avatar, binding.teacherHeadImage, R.mipmap.user_head)
                                ImgLoadUtil.loadImage(context, mediaModel.user.avatar, binding.identityHeadImage, R.mipmap.user_head)
                                binding.teacherHeadImage.visibility = View.VISIBLE
                                binding.teacherHeadName.text = mediaModel.user.name
                            } else {
                                upPeopleList.add(mediaModel.user)
                            }
                        }
                        //当前有学生上麦
                        if (upPeopleList.size > 0) {
                            studentisON(upPeopleList[0].avatar, upPeopleList[0].name)
                        }

                    }
            )
            compositeDisposable!!.add(mLiveRoom!!.onlineUserVM!!.publishSubjectOfActiveUserAdd
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { roomUserInModel ->
                        Log.d("ttt", "十四_当前在线人数为")
                        // A teacher becomes myTeacher and fills both head images. Any other user
                        // is appended to upPeopleList as received.
                        if (roomUserInModel.user.type == LPConstants.LPUserType.Teacher) {
                            myTeacher = roomUserInModel.user
                            ImgLoadUtil.loadImage(context, roomUserInModel.user.avatar, binding.teacherHeadImage, R.mipmap.user_head)
                            ImgLoadUtil.loadImage(context, roomUserInModel.user.avatar, binding.identityHeadImage, R.mipmap.user_head)
                            binding.teacherHeadImage.visibility = View.VISIBLE
                            binding.teacherHeadName.text = roomUserInModel.user.name
                        } else {
                            upPeopleList.add(roomUserInModel.user)
                        }

                        if (upPeopleList.size > 0) {
                            studentisON(upPeopleList[0].avatar, upPeopleList[0].name)
                        }
                        var unActiveUserList: List<IUserModel>? = mLiveRoom?.onlineUserVM?.unActiveUserList
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    })
            //下台监听
            compositeDisposable?.add(mLiveRoom!!.onlineUserVM.publishSubjectOfActiveUserRemove
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { roomUserInModel ->
                        Log.d("ttt", "十五_下台监听")
                        if (roomUserInModel.user.type != LPConstants.LPUserType.Teacher) {
                            // Only the on-stage student (index 0) is matched. Removing that
                            // student clears the stage view and drops the first entry.
                            if (upPeopleList.size > 0 && upPeopleList[0].userId == roomUserInModel.userId) {
                                studentOut()
                                upPeopleList.removeAt(0)
                                // The flag is cleared before the request so the quit call goes out
                                // once. The user id is sent under the "type" parameter, and the
                                // response is ignored.
                                if (isDuilianIng) {
                                    isDuilianIng = false
                                    OkGo.get<String>(Address.DUILIAN_STUDENT_QUIT_PAPER).tag(this)
                                            .params("roomId", mRoomModel!!.roomId)
                                            .params("type", mySelf?.userId).execute(object : StringCallback() {
                                                override fun onSuccess(response: Response<String>?) {
                                                }
                                            })
                                }
                            }
                            //移除视频
                            if (!mIsTeacher) {
                                if (mySelf?.userId == roomUserInModel.user.userId) {
                                    // Only streams that are attached are detached. Publishing is
                                    // then stopped, since this user left the stage.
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
                        } else {
                            // A teacher leaving ends the room for this view. If this user was on
                            // stage, it is removed from the active list and its streams are
                            // stopped. The view finishes either way.
                            ToastUtils.showToast("老师退出了房间")
                            var flag = false
                            if (upPeopleList.size > 0) {
                                for (i in upPeopleList) {
                                    if (i.userId == mySelf?.userId) {
                                        flag = true
                                    }
                                }
                            }
                            if (flag) {
                                mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                                if (mRecorder?.isVideoAttached == true) {
                                    mRecorder?.detachVideo()
                                }
                                if (mRecorder?.isAudioAttached == true) {
                                    mRecorder?.detachAudio()
                                    Log.d("LLLLLLLL", "detachAudio_2766")
                                }
                                mRecorder!!.stopPublishing()
                            }
                            trainingRoomViewInterface?.finish()

                        }
                        var unActiveUserList: List<IUserModel>? = mLiveRoom?.onlineUserVM?.unActiveUserList
                        if (unActiveUserList != null && unActiveUserList.size > 0) {
                            binding.downPeopleTxt.visibility = View.VISIBLE
                            binding.downPeopleTxt.text = "台下人数" + unActiveUserList.size
                        } else {
                            binding.downPeopleTxt.visibility = View.GONE
                        }
                    })
            //监听广播
            compositeDisposable?.add(mLiveRoom!!.observableOfBroadcast.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Any> {
                        override fun accept(broadcastModel: Any) {
                        }
                    })
            )
            //初始化所有的聊天消息
            compositeDisposable?.add(
                    chatVM!!.observableOfNotifyDataChange.observeOn(AndroidSchedulers.mainThread())
                            .subscribe { iMessageModels ->
                                Log.d("ttt", "十七_消息")
                                if (iMessageModels != null && iMessageModels.isNotEmpty()) {
                                    val chatAllList: ArrayList<ChatEntity> = ArrayList()
                                    val datas: ArrayList<ChatEntity> = ArrayList()
                                    Log.d("enterRommTime", enterRoomTime)
                                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                                    // enterRoomTime must be in "yyyy-MM-dd HH:mm:ss" form. This
                                    // handler runs later on the main thread, outside the
                                    // surrounding try, so a parse failure here is not caught by
                                    // it.
                                    val inputDate = LocalDateTime.parse(enterRoomTime, formatter)
                                    // The entry time has no zone, so it is read in the device's
                                    // default zone before being compared with message times.
                                    val inputDateTime = inputDate.atZone(ZoneId.systemDefault())

                                    // Each message timestamp's string form must match this
                                    // English-locale pattern, which is the layout of
                                    // java.util.Date.toString().
                                    val outPutTimeFormatter = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH) // 消息时间字符串的格式
                                    for (chatEntity in iMessageModels) {
                                        // 只保留进入房间之后的消息
                                        if (inputDateTime.isBefore(ZonedDateTime.parse(chatEntity?.timestamp.toString(), outPutTimeFormatter))) {
                                            val chatall = ChatEntity()
                                            chatall.mMsg = chatEntity.content
                                            chatall.mUserName = chatEntity.from.name
                                            chatall.mUserRole = chatEntity.from.type.toString()
                                            // datas keeps every message after entry. chatAllList
                                            // keeps only Visitor, Teacher and Assistant messages
                                            // for the teacher tab.
                                            datas.add(chatall)
                                            if (chatEntity.from.type === LPConstants.LPUserType.Visitor || chatEntity.from.type === LPConstants.LPUserType.Teacher || chatEntity.from.type === LPConstants.LPUserType.Assistant) {
                                                chatAllList.add(chatall)
                                            }
                                        }

                                    }
                                    mAllChatFragment.setData(datas)
                                    mAllChatFragment.setTeacherData(chatAllList)
                                }
                            })

            //接收聊天消息
            compositeDisposable?.add(
                    chatVM!!.observableOfReceiveMessage.observeOn(AndroidSchedulers.mainThread())
                            .subscribe { chatEntity ->
                                Log.d("ttt", "十八_聊天消息")
                                val chatall = ChatEntity()
                                chatall.mMsg = chatEntity?.content
                                chatall.mUserName = chatEntity!!.from.name
                                chatall.mUserRole = chatEntity.from.type.toString()
                                chatall.url = chatEntity.url
                                mAllChatFragment.addData(chatall)
                                //老师/助教/游客
                                if (chatEntity.from.type === LPConstants.LPUserType.Visitor || chatEntity.from.type === LPConstants.LPUserType.Teacher || chatEntity.from.type === LPConstants.LPUserType.Assistant) {
                                    mAllChatFragment.addTeacherData(chatall)

                                }
                            })

            // Each emotion is registered under three bracketed keys: name, key and nameEn, all
            // mapping to the same url. A later emotion with an equal key overwrites the earlier
            // one.
            expressions = HashMap()
            for (emotionModel in chatVM!!.expressions) {
                if (expressions != null) expressions!!["[" + emotionModel.name + "]"] = emotionModel.url
                if (expressions != null) expressions!!["[" + emotionModel.key + "]"] = emotionModel.url
                if (expressions != null) expressions!!["[" + emotionModel.nameEn + "]"] = emotionModel.url
            }
            mAllChatFragment.setExpressionsFrag(expressions!!)
            // Loading more users fills the online list. The count shown here is only a starting
            // value until the count observable emits.
            mLiveRoom!!.onlineUserVM.loadMoreUser()
            onlineCount = mLiveRoom!!.onlineUserVM.onlineUserList.size
            binding.onlineCountView.text = "在线人数$onlineCount"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
