package com.calbenix.interview.crazypractice.room

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.livecore.wrapper.impl.LPCameraView
import com.calbenix.adapter.AvatarAdapter
import com.calbenix.adapter.AvatarInfoAdapter
import com.calbenix.interview.databinding.ViewTrainingRoomBinding
import com.calbenix.model.RemoteStreamInfo
import com.calbenix.view.MultiRTCVideoItemLayout

class TrainingRoomView : FrameLayout {

    private var avatarList: ArrayList<IUserModel> = arrayListOf()

    private var applyList: HashMap<String, IUserModel> = hashMapOf()

    private var smallAvatar: AvatarAdapter? = null

    var upPeopleList: ArrayList<IUserModel> = arrayListOf()

    private var name: String? = null

    var mIsTeacher: Boolean = false

    private var defaultType = 0

    var mLiveRoom: LiveRoom? = null

    var selfVideoView: LPCameraView? = null

    lateinit var binding: ViewTrainingRoomBinding

    var mySelf: IUserModel? = null
    var mRecorder: LPRecorder? = null

    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null

    private var VIDEO_VIDEO_TYPE = 0

    private var bottomDialog: BottomDialogBase? = null


    constructor(context: Context) : super(context)

    /**
     * Call once per view: a second call attaches a new PagerSnapHelper to a RecyclerView that
     * already has a fling listener, which RecyclerView rejects with an IllegalStateException.
     * binding must be assigned before this runs.
     */
    fun initSmallHeadRecycle() {
        binding.smallHeadRecycle.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The adapter is created once and reused, so later calls rebind the same adapter over
        // avatarList.
        if (smallAvatar == null) {
            smallAvatar = AvatarAdapter(avatarList)
        }
        binding.smallHeadRecycle.adapter = smallAvatar

        binding.smallHeadRecycleP.setOnClickListener {
            if (mIsTeacher) {
                showBottomStudentDialog(avatarList)
            }
        }

        smallAvatar!!.setSelfOnClick(object : AvatarAdapter.OnItemClickListener {
            // The tapped position is ignored; an item tap opens the same teacher-only dialog as
            // the strip.
            override fun onItemClick(item: Int) {
                if (mIsTeacher) {
                    showBottomStudentDialog(avatarList)
                }
            }

        })

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.smallHeadRecycle)
    }

    private fun showBottomStudentDialog(datas: ArrayList<IUserModel>) {
        // The dialog and its callbacks are built on first use only; later calls just refresh it
        // with the new list and the pending applications.
        if (bottomDialog == null) {
            bottomDialog =
                BottomDialogBase(context,
                    datas,
                    object : AvatarInfoAdapter.OnItemClickListener {
                        override fun onTeacherApplyHand(itemCLick: IUserModel?) {
                            // mLiveRoom must be set before the dialog is opened, or these
                            // callbacks throw.
                            mLiveRoom!!.speakQueueVM.sendSpeakInviteReq(
                                itemCLick?.userId,
                                true
                            )
                        }

                        override fun onAgreeApplyHand(itemCLick: IUserModel?) {
                            mLiveRoom!!.onlineUserVM.requestAddActiveUser(itemCLick)
                            val userId = itemCLick?.userId
                            // applyList is keyed by userId, so a null id or an unknown id leaves
                            // the pending count unchanged.
                            if (userId != null && applyList.containsKey(userId)) {
                                applyList.remove(userId)
                            }
                            // The label shows the remaining count and hides at zero, e.g. 3
                            // pending then one agreed shows 2.
                            if (applyList.size > 0) {
                                binding.applyPeopleTxt.visibility = VISIBLE
                                binding.applyPeopleTxt.text = "申请上麦${applyList.size}"
                            } else {
                                binding.applyPeopleTxt.visibility = GONE
                            }
                            bottomDialog?.refreshData(avatarList, applyList)
                        }

                    })
        }
        bottomDialog?.refreshData(datas, applyList)
        bottomDialog?.show()
    }

    private fun openLocalAudio() {
        try {
            mRecorder = mLiveRoom?.recorder
            if (mRecorder != null) {
                // Each attach or publish runs only if not already done, so repeated calls do not
                // attach twice. Any exception is printed and swallowed, leaving whatever steps
                // already ran in place.
                if (defaultType == VIDEO_VIDEO_TYPE) {
                    if (!mRecorder!!.isVideoAttached) {
                        mRecorder!!.attachVideo()
                    }
                }
                if (!mRecorder!!.isAudioAttached) {
                    mRecorder!!.attachAudio()
                    Log.d("LLLLLLLL", "attachAudio_1661")
                }
                if (!mRecorder!!.isPublishing) {
                    mRecorder!!.publish()
                }
                if (defaultType == VIDEO_VIDEO_TYPE) {
                    initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)
                }
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    /**
     * 本地连麦音视频设置
     *
     * @param type 0：音视频 其他：仅音频
     */
    private fun initVLianmaiVideoLocal(type: Int) {
        // The branch follows defaultType; the type parameter only sets allowVideo in the stream
        // info below.
        if (defaultType == VIDEO_VIDEO_TYPE) {
            if (!mRecorder!!.isVideoAttached) {
                mRecorder!!.attachVideo()
            }

            if (mIsTeacher) {
                binding.teacherAudioInfoView.visibility = GONE
                binding.videoViewTeacher.visibility = VISIBLE
            } else {
                // A student's views change only when their own userId is in upPeopleList;
                // otherwise visibility stays as it was.
                var isStage = false
                if (upPeopleList.size > 0) {
                    upPeopleList.forEach { user ->
                        if (user.userId == mySelf?.userId) {
                            isStage = true
                        }
                    }
                }
                if (isStage) {
                    binding.studentAudioInfoView.visibility = GONE
                    binding.videoViewStudent.visibility = VISIBLE
                }
            }
            mRecorder!!.publish()
        } else {
            mRecorder!!.detachVideo()
            mRecorder!!.publish()

            if (mIsTeacher) {
                binding.teacherAudioInfoView.visibility = VISIBLE
                binding.videoViewTeacher.visibility = GONE
            } else {
                var isStage = false
                if (upPeopleList.size > 0) {
                    upPeopleList.forEach { user ->
                        if (user.userId == mySelf?.userId) {
                            isStage = true
                        }
                    }
                }
                if (isStage) {
                    binding.studentAudioInfoView.visibility = VISIBLE
                    binding.videoViewStudent.visibility = GONE
                }

            }


        }

        // 本地预览视图展示
        try {
            // The preview view is created and added to a container only once; later calls just
            // point the recorder's preview back at it.
            if (selfVideoView == null) {
                selfVideoView = LPCameraView(context)
                selfVideoView!!.setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW)
                selfVideoView!!.setAspectRatio(LPConstants.LPAspectRatio.Fill)
                // The tag is the current userId, so the view can be matched to its user.
                selfVideoView!!.tag = mLiveRoom?.currentUser?.userId

                mRecorder?.setPreview(selfVideoView)
                val info = RemoteStreamInfo()
                info.userId = mLiveRoom?.currentUser?.userId
                info.userName = mLiveRoom?.currentUser?.name
                info.self = true
                if (type == 0) {
                    info.allowAudio = true
                    info.allowVideo = true
                } else {
                    info.allowAudio = true
                    info.allowVideo = false
                }
                // The teacher's preview goes into the teacher container and a student's into the
                // student container.
                if (mIsTeacher) {
                    binding.videoViewTeacher.addVideo(
                        selfVideoView,
                        info,
                        self
                    )
                } else {
                    binding.videoViewStudent.addVideo(
                        selfVideoView,
                        info,
                        self
                    )
                }
            } else {
                mRecorder?.setPreview(selfVideoView)
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

}
