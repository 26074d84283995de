package com.calbenix.interview.crazypractice.room

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.livecore.wrapper.impl.LPCameraView
import com.calbenix.adapter.AvatarInfoAdapter
import com.calbenix.base.BaseSupportActivity
import com.calbenix.interview.databinding.ActivityTrainingRoomCopyBinding
import com.calbenix.model.RemoteStreamInfo
import com.calbenix.store.SpUtils
import com.calbenix.view.MultiRTCVideoItemLayout
import pub.devrel.easypermissions.EasyPermissions

/**
 * This holds the room state: users on mic, all users, and pending mic applications keyed by
 * userId.
 */
class TrainingRoomActivity_Copy : BaseSupportActivity() {
    lateinit var binding: ActivityTrainingRoomCopyBinding
    private val REQUEST_RECORD_AUDIO_PERMISSION = 0
    var mLiveRoom: LiveRoom? = null
    private var bottomDialog: BottomDialogBase? = null
    var upPeopleList = ArrayList<IUserModel>();//上麦集合
    private var avatarList = ArrayList<IUserModel>();//全部集合
    private var applyList = HashMap<String, IUserModel>();//申请上麦集合
    var selfVideoView: LPCameraView? = null
    var mySelf: IUserModel? = null
    var mIsTeacher = false
    private var code: String? = null
    private var name: String? = null
    private var type: LPConstants.LPUserType? = null
    private var avator: String? = null
    /**
     * This is compared with VIDEO_VIDEO_TYPE (0), so the default of 1 starts in audio-only mode.
     */
    private var defaultType = 1;//当前默认状态 0  视频   1 音频

    // 视频发布状态设置
    private var VIDEO_VIDEO_TYPE = 0

    private fun showBottomStudentDialog(datas: java.util.ArrayList<IUserModel>) {
        // The dialog and its listener are built once. Later calls reuse them and only refresh the
        // data.
        if (bottomDialog == null) {
            //默认dialog
            bottomDialog =
                BottomDialogBase(this, datas, object : AvatarInfoAdapter.OnItemClickListener {
                    override fun onAgreeApplyHand(itemCLick: IUserModel?) {
                        //同意上麦
                        mLiveRoom!!.onlineUserVM.requestAddActiveUser(itemCLick)
                        // An approved user leaves the applicant map, and the badge count below
                        // follows its size. For example, 3 applicants with 1 approved shows
                        // "申请上麦2". An empty map hides the badge.
                        if (applyList.containsKey(itemCLick?.userId)) {
                            applyList.remove(itemCLick?.userId)
                        }
                        if (applyList.size > 0) {
                            binding.applyPeopleTxt.visibility = View.VISIBLE
                            binding.applyPeopleTxt.text = "申请上麦" + applyList.size
                        } else {
                            binding.applyPeopleTxt.visibility = View.GONE
                        }
                        //刷新界面
                        bottomDialog?.refreshData(avatarList, applyList)
                    }

                    override fun onTeacherApplyHand(itemCLick: IUserModel?) {
                        //邀请上麦
                        mLiveRoom!!.speakQueueVM.sendSpeakInviteReq(itemCLick?.userId, true)
                    }
                })
        }
        bottomDialog?.refreshData(datas, applyList)
        bottomDialog?.show()
    }

    /**
     * 获取必要的麦克风录制、摄像头权限
     */
    fun startAudioPermission() {
        // API 33 and up differs from the lower branch only in the notice text.
        if (Build.VERSION.SDK_INT >= 33) {
            //判断用户是否同意权限
            if (EasyPermissions.hasPermissions(
                    baseContext!!,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )
            ) {
                //执行开启逻辑
                enterRoom(code, name, type, avator)
            } else {
                // 通过`EasyPermission`打开权限允许弹框
                val msg = StringBuilder()
                if (!EasyPermissions.hasPermissions(
                        baseContext,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                ) {
                    msg.append("麦克风：用于语音聊天\n")
                }
                msg.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                // The system dialog is requested only while the stored first-time flag is set. The
                // flag is cleared before requesting, so every later denied call shows the settings
                // notice instead of asking again.
                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)
                    EasyPermissions.requestPermissions(
                        this,
                        "示例应用正常运行需要申请部分权限，请允许权限",
                        REQUEST_RECORD_AUDIO_PERMISSION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                    showPermissionNotice("权限申请温馨提示", msg.toString())
                } else {
                    showPermissionNoticeSetting("权限申请温馨提示", msg.toString())
                }
            }
        } else {
            //判断用户是否同意权限
            if (EasyPermissions.hasPermissions(
                    baseContext!!,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )
            ) {
                //执行开启逻辑
                enterRoom(code, name, type, avator)
            } else {
                // 通过`EasyPermission`打开权限允许弹框
                val msg = StringBuilder()
                if (!EasyPermissions.hasPermissions(
                        baseContext,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                ) {
                    msg.append("麦克风：用于音频录制或上传\n相机：用于视频通话")
                }
                msg.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)
                    EasyPermissions.requestPermissions(
                        this,
                        "示例应用正常运行需要申请部分权限，请允许权限",
                        REQUEST_RECORD_AUDIO_PERMISSION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                    showPermissionNotice("权限申请温馨提示", msg.toString())
                } else {
                    showPermissionNoticeSetting("权限申请温馨提示", msg.toString())
                }
            }
        }
    }

    //开始权限回调
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //当权请求完成之后，调用方法，进入上课步骤
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            // Only grantResults[0] decides entry. RECORD_AUDIO is requested first, so a denied
            // CAMERA alone still enters the room.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //录音权限赋予成功
                enterRoom(code, name, type, avator)
            } else {
                Toast.makeText(this, "权限被拒绝了", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * This is set only in openLocalAudio, from the room's recorder.
     */
    var mRecorder: LPRecorder? = null

    private fun openLocalAudio() {
        try {
            //获取本地录制器
            mRecorder = mLiveRoom?.recorder
            if (mRecorder != null) {
                // The camera is attached only in video mode (defaultType 0). Audio and publishing
                // are always started, each guarded so repeated calls do nothing extra.
                if (defaultType == VIDEO_VIDEO_TYPE) {
                    //添加视频，打开摄像头，开启公播视频
                    if (!mRecorder!!.isVideoAttached) {
                        //防止重复开启摄像头
                        mRecorder!!.attachVideo()
                    }
                }
                //开启音频（防重）
                if (!mRecorder!!.isAudioAttached) {
                    mRecorder!!.attachAudio()
                    Log.d("LLLLLLLL", "attachAudio_1661")
                }
                //开启推流（防重）
                if (!mRecorder!!.isPublishing) {
                    mRecorder!!.publish()
                }
                if (defaultType == VIDEO_VIDEO_TYPE) {
                    //展示本地视频流
                    initVLianmaiVideoLocal(VIDEO_VIDEO_TYPE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null

    /**
     * 初始化视频连麦本地窗口
     */
    private fun initVLianmaiVideoLocal(videoType: Int) {
        if (defaultType == VIDEO_VIDEO_TYPE) {
            //添加视频，打开摄像头，开启公播视频
            if (!mRecorder!!.isVideoAttached) {
                //防止重复开启摄像头
                mRecorder!!.attachVideo()
            }
            if (mIsTeacher) {
                binding.teacherAudioInfoView.visibility = View.GONE
                binding.videoViewTeacher.visibility = View.VISIBLE
            } else {
                // The current user counts as on mic when its userId is in upPeopleList. A student
                // who is not on mic keeps the current view visibility.
                var isUpPeople = false
                if (upPeopleList.size > 0) {
                    for (model in upPeopleList) {
                        if (model.userId == mySelf?.userId) {
                            isUpPeople = true
                        }
                    }
                }
                //如果上麦了当前用户
                if (isUpPeople) {
                    binding.studentAudioInfoView.visibility = View.GONE
                    binding.videoViewStudent.visibility = View.VISIBLE
                }
            }
            mRecorder!!.publish()
        } else {
            // Audio mode drops the camera and republishes, so the stream continues as audio only.
            mRecorder!!.detachVideo()
            mRecorder!!.publish()
            if (mIsTeacher) {
                binding.teacherAudioInfoView.visibility = View.VISIBLE
                binding.videoViewTeacher.visibility = View.GONE
            } else {
                var isUpPeople = false
                if (upPeopleList.size > 0) {
                    for (model in upPeopleList) {
                        if (model.userId == mySelf?.userId) {
                            isUpPeople = true
                        }
                    }
                }
                //如果上麦了当前用户
                if (isUpPeople) {
                    binding.studentAudioInfoView.visibility = View.VISIBLE
                    binding.videoViewStudent.visibility = View.GONE
                }
            }
        }
        try {
            // The camera view is created and added to a layout once. Later calls only rebind it as
            // the recorder preview, so the user's tile is never added twice.
            if (selfVideoView == null) {
                selfVideoView = LPCameraView(this)
                selfVideoView?.let { selfVideoView ->
                    selfVideoView.viewType = LPConstants.LPVideoViewType.SURFACE_VIEW
                    selfVideoView.aspectRatio = LPConstants.LPAspectRatio.Fill
                    // The view is tagged with the current user's id, the same id put in the stream
                    // info.
                    selfVideoView.tag = mLiveRoom?.currentUser?.userId
                    mRecorder?.setPreview(selfVideoView)
                    selfVideoView.let {
                        val info = RemoteStreamInfo()
                        info.userId = mLiveRoom?.currentUser?.userId
                        info.userName = mLiveRoom?.currentUser?.name
                        info.isSelf = true
                        if (videoType == 0) {
                            info.isAllowAudio = true
                            info.isAllowVideo = true
                        } else {
                            info.isAllowAudio = true
                            info.isAllowVideo = false
                        }
                        // A teacher's own tile goes to the teacher layout, a student's to the
                        // student layout.
                        if (mIsTeacher) {
                            binding.videoViewTeacher.addVideo(selfVideoView, info, self)

                        } else {
                            binding.videoViewStudent.addVideo(selfVideoView, info, self)
                        }
                    }
                }

            } else {
                mRecorder?.setPreview(selfVideoView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
