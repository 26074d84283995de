/*
 * Runs the call panel for joining the live session by video or by audio. Each call button keeps a
 * string tag that its click handler reads: "1" means idle and sends a request through
 * DWLiveCoreHandler, "2" means pending and cancels it, and "3" means in a call and hangs up.
 * onEnterRTC sets the pressed button to the hang-up state and starts a one-second timer that shows
 * elapsed time, while onExitRTC and endCallView set the tags back to "1". Video views go into
 * liveMultiRtcVideoLayoutVer through addVideo, and several teardown methods empty and hide that
 * layout.
 */
package com.calbenix.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.calbenix.base.BaseFragment
import com.calbenix.interview.R
import com.calbenix.interview.databinding.FragmentRtcLianmaiBinding
import com.calbenix.model.RemoteStreamInfo
import com.calbenix.permission.Permission
import com.calbenix.store.SpUtils
import com.calbenix.utils.AppPhoneStateListener
import com.calbenix.utils.AppRTCAudioManager
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.DWLiveCoreHandler
import com.calbenix.utils.DWLiveRTCStatusListener
import com.calbenix.utils.NetworkUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.MultiRTCVideoItemLayout
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import pub.devrel.easypermissions.EasyPermissions

class RTCFragment : BaseFragment(), DWLiveRTCStatusListener {
    private lateinit var binding: FragmentRtcLianmaiBinding


    //连麦计时器
    private var cmTimer: Timer? = null
    /**
     * The task is rebuilt on every start, while cmTimer is kept and reused; only onDestroy cancels
     * and drops the Timer itself.
     */
    private var cmTimerTask: TimerTask? = null
    /**
     * Seconds elapsed. startCmTimer resets it to 0, and each tick increments it on the UI thread
     * after formatting, so the first tick shows 00:00.
     */
    private var cmCount = 0
    /**
     * Chooses which label the ticking timer writes: tvVideoTime when true, tvAudioTime otherwise.
     * onEnterRTC sets it and onExitRTC clears it.
     */
    private var mIsVideoRtc: Boolean = false
    /**
     * 0 for video, 1 for audio. It is set when a request is sent or an invite is accepted, and
     * lianmaiStatus reads it to pick which button's tag to report.
     */
    private var videoAudioType = 0
    // The call's audio route, set back to normal when the fragment goes.
    private var mAudioManager: AppRTCAudioManager? = null

    private val mVideoLayoutList: MutableList<View> = ArrayList()

    private fun startCmTimer() {
        cmCount = 0
        if (cmTimer == null) {
            cmTimer = Timer()
        }
        // Cancels the previous task before making a new one, so a restart does not leave two tasks
        // ticking the same counter. A cancelled TimerTask cannot be scheduled again, which is why
        // a fresh object is created here.
        cmTimerTask?.cancel()
        cmTimerTask = object : TimerTask() {
            override fun run() {
                // The Timer calls run on its own background thread, so the label update and the
                // counter increment are posted to the UI thread.
                ThreadUtils.runOnUIThread{
                    if (mIsVideoRtc) {
                        if (binding.tvVideoTime != null) {
                            binding.tvVideoTime.text = "通话中" + formatTime(cmCount++)
                        }
                    } else {
                        if (binding.tvAudioTime != null) {
                            binding.tvAudioTime.text = "通话中" + formatTime(cmCount++)
                        }
                    }
                }
            }
        }
        // A delay of 0 with a period of 1000 ms fires the first tick at once and then one tick per
        // second.
        cmTimer!!.schedule(cmTimerTask, 0, 1000)
    }


    //计时
    private fun formatTime(t: Int): String {
        // Splits seconds into minutes and seconds. For example, 125 gives m=2 and s=5, so the
        // result is "02:05". Minutes are never wrapped into hours, so 6000 gives "100:00".
        val m = t / 60
        val s = t % 60
        return addZero(m) + ":" + addZero(s)
    }

    private fun addZero(t: Int): String {
        // Pads values below 10 with a zero: 7 becomes "07", while 10 stays "10".
        return if (t > 9) {
            t.toString()
        } else {
            "0$t"
        }
    }

    //停止计时
    fun stopCmTimer() {
        // Cancels only the task. cmCount keeps its last value until the next startCmTimer resets
        // it.
        if (cmTimerTask != null) {
            cmTimerTask!!.cancel()
        }
    }

    fun getRemoteVideoContainerLl(mediaId: String): MultiRTCVideoItemLayout? {
        // Looks up the item for mediaId in the video layout, or yields null when the binding field
        // is null.
        return if (binding.liveMultiRtcVideoLayoutVer != null) binding.liveMultiRtcVideoLayoutVer.getRemoteVideoContainerLl(
            mediaId
        ) else null
    }

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates from the fragment's own layoutInflater rather than the inflater passed in, and
        // does not attach the view to container.
        binding = FragmentRtcLianmaiBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View?) {
        // Branches on the video button's tag. "1" first checks network and phone state and then
        // requests, "2" cancels the pending request, and "3" ends the call; both "2" and "3" also
        // call disConnectSpeak.
        binding.lianmaiVideoP.setOnClickListener {
            if (binding.lianmaiVideoImg.tag == "1") {
                // A result of 0 from isNetworkAvailable is treated as having no connection, and no
                // request is sent.
                if (NetworkUtils.isNetworkAvailable() == 0) {
                    CommonUtils.showToast("当前无网络连接")
                    return@setOnClickListener
                }
                if (AppPhoneStateListener.isPhoneInCall) {
                    CommonUtils.showToast("系统通话中")
                    return@setOnClickListener
                }
                onVideoClick()
            } else if (binding.lianmaiVideoImg.tag == "2") {
                onCancelClick()
                DWLiveCoreHandler.getInstance().disConnectSpeak()
            } else if (binding.lianmaiVideoImg.tag == "3") {
                onEndClick()
                DWLiveCoreHandler.getInstance().disConnectSpeak()
            }
        }
        // Same tag logic as the video button, applied to the audio button's tag. On "1" it also
        // returns early if the handler instance is null.
        binding.lianmaiAudioP.setOnClickListener {
            if (binding.lianmaiAudioImg.tag == "1") {
                //语音连麦
                if (NetworkUtils.isNetworkAvailable() == 0) {
                    CommonUtils.showToast("当前无网络连接")
                    return@setOnClickListener
                }
                if (AppPhoneStateListener.isPhoneInCall) {
                    CommonUtils.showToast("系统通话中")
                    return@setOnClickListener
                }
                if (DWLiveCoreHandler.getInstance() == null) {
                    return@setOnClickListener
                }
                onAudioClick()
            } else if (binding.lianmaiAudioImg.tag == "2") {
                onCancelClick()
                DWLiveCoreHandler.getInstance().disConnectSpeak()
            } else if (binding.lianmaiAudioImg.tag == "3") {
                onEndClick()
                DWLiveCoreHandler.getInstance().disConnectSpeak()
            }
        }
        // Accepting an invite hides the invite panel and records the type before passing the same
        // value to the handler: 0 for video, 1 for audio.
        binding.lianmaiAcceptVideo.setOnClickListener {
            binding.receivePhoneCalls.visibility = View.GONE
            videoAudioType = 0
            DWLiveCoreHandler.getInstance().acceptLianmaiInvite(0)
        }
        binding.lianmaiAcceptAudio.setOnClickListener {
            binding.receivePhoneCalls.visibility = View.GONE
            videoAudioType = 1
            DWLiveCoreHandler.getInstance().acceptLianmaiInvite(1)
        }
        // Declining hides the invite panel and tells the handler; no button tags change.
        binding.lianmaiCancel.setOnClickListener {
            binding.receivePhoneCalls.visibility = View.GONE
            DWLiveCoreHandler.getInstance().cancelLianmaiInvite()
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Cancelling the Timer ends its background thread. Stopping mAudioManager returns the
        // audio route to normal when the fragment goes.
        cmTimer?.cancel()
        cmTimer = null
        cmTimerTask = null
        mAudioManager?.stop()
        super.onDestroy()
    }

    fun disConnectSpeak() {
        DWLiveCoreHandler.getInstance().disConnectSpeak()
    }

    fun refreshView(isAllowRtc: Boolean, isMultiRtc: Boolean, isVideoRtc: Boolean) {
        // All three arguments are ignored. This always shows both call buttons and hides
        // lianmaiNoP.
        if (binding.lianmaiVideoP != null) {
            binding.lianmaiVideoP.visibility = View.VISIBLE
        }
        if (binding.lianmaiAudioP != null) {
            binding.lianmaiAudioP.visibility = View.VISIBLE
        }
        if (binding.lianmaiNoP != null) {
            binding.lianmaiNoP.visibility = View.GONE
        }
    }

    //接听电话
    fun receivePhoneStatus(isCome: Boolean) {
        // Shows or hides the incoming invite panel whose accept and decline buttons are wired in
        // initView.
        if (isCome) {
            binding.receivePhoneCalls.visibility = View.VISIBLE
        } else {
            binding.receivePhoneCalls.visibility = View.GONE
        }
    }

    fun setmIsVideoOn(isAudioShow: Boolean, isVideoShow: Boolean, mediaId: String) {
        if (binding.liveMultiRtcVideoLayoutVer != null) binding.liveMultiRtcVideoLayoutVer.setmIsVideoOn(
            isAudioShow,
            isVideoShow,
            mediaId
        )
    }


    /**
     * These listener callbacks have empty bodies, so refreshUI's calls to onRTCAvailableTypeChange
     * change nothing.
     */
    override fun onCalling() {

    }

    override fun onReceiveCall() {

    }

    override fun onReceiveCancelCall() {

    }

    override fun onRTCAvailableTypeChange(isAllowRtc: Boolean, isVideoRTC: Boolean) {

    }

    fun refreshUI(connected: Boolean) {
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        val orientation = requireContext().resources.configuration.orientation
        val manage: AppRTCAudioManager
        val isMultiDeviceIPad = DWLiveCoreHandler.getInstance().isMultiStreamMode()
        val isVideoRTC = DWLiveCoreHandler.getInstance().isVideoRtc()
        val isAllowRtc = DWLiveCoreHandler.getInstance().isAllowRtc()
        // Each call creates and starts a new AppRTCAudioManager and stores it in mAudioManager. It
        // then enters or exits the call UI depending on connected, using the handler's isVideoRtc
        // for the mode.
        manage = AppRTCAudioManager.create(requireContext())
        manage.start(null)
        mAudioManager = manage
        if (connected) {
            onRTCAvailableTypeChange(isAllowRtc, isVideoRTC)
            onEnterRTC(isVideoRTC)
            return
        }
        onRTCAvailableTypeChange(isAllowRtc, isVideoRTC)
        onExitRTC()
    }

    override fun onEnterRTC(isVideoRtc: Boolean) {
        // Only the button for the active mode gets the hang-up icon and tag "3", so its next click
        // ends the call. The other button is hidden, which keeps one call type at a time.
        mIsVideoRtc = isVideoRtc

        startCmTimer()
        //刷新rtcFragment布局
        if (isVideoRtc) {
            binding.tvVideoTime.visibility = View.VISIBLE
            binding.lianmaiVideoTxt.visibility = View.GONE
            binding.lianmaiVideoImg.setImageResource(R.mipmap.guaduan)
            binding.lianmaiVideoImg.tag = "3"

            binding.lianmaiAudioP.visibility = View.GONE
        } else {
            binding.tvAudioTime.visibility = View.VISIBLE
            binding.lianmaiAudioTxt.visibility = View.GONE
            binding.lianmaiAudioImg.setImageResource(R.mipmap.guaduan)
            binding.lianmaiAudioImg.tag = "3"

            binding.lianmaiVideoP.visibility = View.GONE
        }
    }

    override fun onExitRTC() {
        //刷新rtcFragment布局
        mIsVideoRtc = false
        //连麦退出，rtc计时器取消
        stopCmTimer()
        if (binding.lianmaiAudioP != null) {
            binding.lianmaiAudioP.visibility = View.VISIBLE
        }
        if (binding.lianmaiVideoP != null) {
            binding.lianmaiVideoP.visibility = View.VISIBLE
        }
        if (binding.tvAudioTime != null) {
            binding.tvAudioTime.visibility = View.GONE
        }
        if (binding.tvVideoTime != null) {
            binding.tvVideoTime.visibility = View.GONE
        }
        if (binding.lianmaiVideoTxt != null) {
            binding.lianmaiVideoTxt.visibility = View.VISIBLE
            binding.lianmaiVideoTxt.text = "视频连麦"
        }
        if (binding.lianmaiAudioTxt != null) {
            binding.lianmaiAudioTxt.visibility = View.VISIBLE
            binding.lianmaiAudioTxt.text = "语音连麦"
        }

        if (binding.lianmaiVideoImg != null) {
            binding.lianmaiVideoImg.setImageResource(R.mipmap.doc_video)
            binding.lianmaiVideoImg.setTag("1")
        }
        if (binding.lianmaiAudioImg != null) {
            binding.lianmaiAudioImg.setImageResource(R.mipmap.doc_audio)
            binding.lianmaiAudioImg.tag = "1"
        }
    }

    val lianmaiStatus: String
        get() = if (videoAudioType == 0) {
            binding.lianmaiVideoImg.tag.toString()
        } else {
            binding.lianmaiAudioImg.tag.toString()
        }


    fun onRemoteStreamRemoved(userId: String?) {
        // Removes the item for userId and hides the layout once it has no children left.
        if (binding.liveMultiRtcVideoLayoutVer != null) {
            binding.liveMultiRtcVideoLayoutVer.removeVideo(userId)
            if (binding.liveMultiRtcVideoLayoutVer.childCount == 0) {
                binding.liveMultiRtcVideoLayoutVer.visibility = View.GONE
            }
        }
    }

    fun onMasterBreak() {
        // Clears and hides the video layout, then resets the buttons through onExitRTC without
        // calling into the handler.
        binding.liveMultiRtcVideoLayoutVer.removeAllVideo()
        binding.liveMultiRtcVideoLayoutVer.visibility = View.GONE
        onExitRTC()
    }

    override fun onCloseSpeak() {

    }

    fun onDialogSureBtn() {
        // Clears and hides the video layout only; the buttons, tags and timer stay as they are.
        binding.liveMultiRtcVideoLayoutVer.removeAllVideo()
        binding.liveMultiRtcVideoLayoutVer.visibility = View.GONE
    }

    fun onFullScreenClick() {
        // Makes the layout visible and empties it before calling changeOrientation(true).
        binding.liveMultiRtcVideoLayoutVer.visibility = View.VISIBLE
        binding.liveMultiRtcVideoLayoutVer.removeAllVideo()
        binding.liveMultiRtcVideoLayoutVer.changeOrientation(true)
    }

    fun onSpeakError() {
        // Same teardown as onMasterBreak: clears and hides the layout, then resets the buttons.
        binding.liveMultiRtcVideoLayoutVer.removeAllVideo()
        binding.liveMultiRtcVideoLayoutVer.visibility = View.GONE
        onExitRTC()
    }

    fun addVideo(
        view: LPVideoView,
        info: RemoteStreamInfo
    ) {
        // Shows the layout before adding the view, so the first stream is visible right away.
        binding.liveMultiRtcVideoLayoutVer.visibility = View.VISIBLE
        binding.liveMultiRtcVideoLayoutVer.addVideo(view, info)


        //非副屏默认打开音频设备
        if ((info.userName == "我" && info.userId == "0000")) {
            // Only the stream whose userName is "我" with userId "0000" calls refreshUI(true),
            // which starts the audio manager and switches to the in-call UI. Other streams are
            // only added.
            refreshUI(true)
        }
    }

    fun updateVideoStatus(userId: String?, isAllowVideo: Boolean) {
        // Passes the per-user video state straight to the layout item for userId.
        binding.liveMultiRtcVideoLayoutVer.updateItemViewState(userId, isAllowVideo)
    }

    fun updateAudioStatus(userId: String?, isAllowAudio: Boolean) {
        // Passes the per-user audio state straight to the layout item for userId.
        binding.liveMultiRtcVideoLayoutVer.updateItemViewAudioState(userId, isAllowAudio)
    }

    fun hideVideoMult(isShow: Boolean) {
        // True shows the video layout and false hides it.
        if (isShow) {
            binding.liveMultiRtcVideoLayoutVer.visibility = View.VISIBLE
        } else {
            binding.liveMultiRtcVideoLayoutVer.visibility = View.GONE
        }
    }


    //--------------------------------------连麦各个点击事件---------------------------------------
    //视频连麦开始
    fun onVideoClick() {
        //学生是否可以连麦
        if (DWLiveCoreHandler.getInstance().isCanJuShou()) {
            // When isCanJuShou() reports true, a toast is shown and no request is made.
            ToastUtils.showToast("老师关闭了连麦")
            return
        }
        // Needs both the microphone and camera permissions. Tag "2" makes the next click cancel,
        // and the audio button is hidden while the request is pending.
        if (EasyPermissions.hasPermissions(
                requireContext(),
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
        ) {
            if (DWLiveCoreHandler.getInstance() == null) return
            videoAudioType = 0
            binding.lianmaiVideoImg.setTag("2")
            binding.lianmaiVideoTxt.setText("视频连麦申请中")
            //发起视频连麦
            DWLiveCoreHandler.getInstance().startRTCConnect(true)
            binding.lianmaiAudioP.visibility = View.GONE
        } else {
            // Lists only the permissions still missing, followed by a fixed closing notice.
            val message = StringBuilder()
            if (!EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                message.append("麦克风：用于音频录制或上传\n")
            }
            if (!EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.CAMERA
                )
            ) {
                message.append("相机：用于拍摄录像\n")
            }
            message.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")

            //授权弹窗
            if (SpUtils.getIsFirstInterCorrest() == true) {
                // The stored flag is set to false before asking, so the system permission request
                // and showPermissionNotice happen only the first time. Later calls show
                // showPermissionNoticeSetting without requesting from here.
                SpUtils.putIsFirstInterCorrect(false)
                EasyPermissions.requestPermissions(
                    (requireActivity()),
                    "示例课堂正常运行需要申请部分权限，请允许权限",
                    Permission.REQUEST_PERMISSION_CODE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )

                showPermissionNotice(
                    "权限申请温馨提示",
                    message.toString()
                )
            } else {
                showPermissionNoticeSetting(
                    "权限申请温馨提示",
                    message.toString()
                )
            }
        }
    }

    //语音连麦开始
    fun onAudioClick() {
        //学生是否可以连麦
        if (DWLiveCoreHandler.getInstance().isCanJuShou()) {
            // When isCanJuShou() reports true, a toast is shown and no request is made.
            ToastUtils.showToast("老师关闭了连麦")
            return
        }
        // Checks the camera as well as the microphone before an audio request, then sets type 1
        // and tag "2", hides the video button and calls startRTCConnect(false).
        if (EasyPermissions.hasPermissions(
                requireContext(),
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
        ) {
            if (DWLiveCoreHandler.getInstance() == null) return

            //音频rtc
            DWLiveCoreHandler.getInstance().isCanJuShou()
            videoAudioType = 1
            binding.lianmaiAudioImg.setTag("2")
            binding.lianmaiAudioTxt.setText("语音连麦申请中")
            binding.lianmaiVideoP.visibility = View.GONE
            //发起语音连麦
            DWLiveCoreHandler.getInstance().startRTCConnect(false)
        } else {
            // Lists only the permissions still missing, followed by a fixed closing notice.
            val message = StringBuilder()
            if (!EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                message.append("麦克风：用于音频录制或上传\n")
            }
            if (!EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.CAMERA
                )
            ) {
                message.append("相机：用于拍摄录像\n")
            }
            message.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")

            //授权弹窗
            if (SpUtils.getIsFirstInterCorrest() == true) {
                // As with video, the system request and showPermissionNotice happen only while the
                // stored flag is still true; after that showPermissionNoticeSetting is shown.
                SpUtils.putIsFirstInterCorrect(false)
                EasyPermissions.requestPermissions(
                    (requireActivity()),
                    "示例课堂正常运行需要申请部分权限，请允许权限",
                    Permission.REQUEST_PERMISSION_CODE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )

                showPermissionNotice(
                    "权限申请温馨提示",
                    message.toString()
                )
            } else {
                showPermissionNoticeSetting(
                    "权限申请温馨提示",
                    message.toString()
                )
            }
        }
    }

    //结束连麦
    fun onEndClick() {
        // Clears the video layout and resets the buttons before calling refuseSpeak. The tag "3"
        // click handlers then also call disConnectSpeak.
        if (binding.liveMultiRtcVideoLayoutVer != null) {
            binding.liveMultiRtcVideoLayoutVer.removeAllVideo()
            binding.liveMultiRtcVideoLayoutVer.visibility = View.GONE
        }

        onExitRTC()

        DWLiveCoreHandler.getInstance().refuseSpeak()
    }

    //连麦取消
    fun onCancelClick() {
        // Shows the toast, then resets the buttons through endCallView.
        ToastUtils.showToast("取消连麦")
        endCallView()
    }

    fun endCallView() {
        // Resets the video button to idle and visible. The audio button gets tag "1" but stays
        // hidden with its label hidden, unlike onExitRTC, which shows both buttons.
        binding.lianmaiVideoP.visibility = View.VISIBLE
        binding.lianmaiVideoTxt.visibility = View.VISIBLE
        binding.lianmaiVideoImg.setImageResource(R.mipmap.doc_video)
        binding.lianmaiVideoImg.setTag("1")
        binding.lianmaiVideoTxt.setText("视频连麦")


        binding.lianmaiAudioTxt.visibility = View.GONE
        binding.lianmaiAudioP.visibility = View.GONE
        binding.lianmaiAudioImg.setImageResource(R.mipmap.doc_audio)
        binding.lianmaiAudioImg.setTag("1")
        binding.lianmaiAudioTxt.setText("语音连麦")
    }
}
