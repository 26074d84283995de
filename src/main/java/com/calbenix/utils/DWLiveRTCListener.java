/*
 * Callbacks the live page implements for DWLiveCoreHandler, which holds one listener at a time,
 * set by setDwLiveRTCListener and dropped by unSub. They cover co-host call progress, remote video
 * views and room settings. The handler calls three of them: onStartCallFail, onDisconnectSpeak and
 * refuseLianmai; it checks for a null listener before each call.
 */
package com.calbenix.utils;

import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.calbenix.view.MultiRTCVideoItemLayout;

/**
 * Callbacks of DWLiveCoreHandler to the live page: co-host (连麦) call progress, remote streams
 * and room settings.
 */
public interface DWLiveRTCListener {

    void onEnterSpeak(boolean isVideoRtc);

    void onShowVideoLayout();

    void onHideVideoLayout();

    void onStartCall();

    void onStartCallSuccess(LPVideoView hdMediaView, String userId, String userName, int videoType);

    /**
     * startRTCConnect, and through it acceptLianmaiInvite, calls this straight away with -1,
     * because no RTC service answers the request.
     */
    void onStartCallFail(int code);

    void onReceiveCall();

    void onReceiveCancelCall();

    void onMasterRefuseCall();

    /**
     * disConnectSpeak sends this only when a call was running, and clears the running flag before
     * it does.
     */
    void onDisconnectSpeak();

    void onMasterBreak();

    void onStreamError();

    void onMessageShow(String msg);

    void onRemoteStreamEnable(boolean mIsVideoRtc, String userId, String role);

    void onRemoteStreamRemoved(String userId);

    void onVideoStatusChange(String userId, boolean isAllowVideo, boolean isSelf, boolean isRemote);

    void onAudioStatusChange(String userId, boolean isAllowAudio, boolean isSelf, boolean isRemote);

    void onRoomSettingChange(int code);

    void onSpeakError(String msg, int code);

    void onRTCModeChanged(boolean isAllowRtc, boolean isMultiRtc, boolean isVideoRtc);

    void onAddOtherVideoView(LPCameraView hdMediaView);

    LPVideoView getRemoteVideoContainerLlTeacher(String mediaId);

    MultiRTCVideoItemLayout getRemoteVideoContainerLl(String mediaId);

    void addView(LPVideoView view, String userId, String userName);

    void removeView(String userId);

    /**
     * Sent both when the user cancels an invitation (cancelLianmaiInvite) and when speaking is
     * refused (refuseSpeak).
     */
    void refuseLianmai();

    void changeTeacherVideoView(LPVideoView viewOld, IMediaModel mediaModel);

    void onExitRTCHandler();

    void receivePhoneStatus(boolean isCome);

    void setmIsVideoOn(boolean isAudioShow, boolean isVideoShow, String mediaId);

    void handleTeacherMediaPublish(IMediaModel mediaModel);
}
