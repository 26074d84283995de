package com.calbenix.utils;

import com.baijiayun.livecore.context.LiveRoom;

/**
 * Keeps the co-host (连麦) state of the live room. The live room's RTC service is not rebuilt
 * here: a raise-hand request is answered as failed, so no call is ever set up, and the handler
 * only tracks the flags and tells the page about the hang-up and refusals.
 */
public class DWLiveCoreHandler {

    private static DWLiveCoreHandler sInstance;

    private LiveRoom mLiveRoom;
    private DWLiveRTCListener mListener;
    private boolean mIsRtcing;
    private boolean mIsVideoRtc;
    private boolean mLocalAudioEnable = true;
    private boolean mLocalVideoEnable = true;

    private DWLiveCoreHandler() {
    }

    public static synchronized DWLiveCoreHandler getInstance() {
        if (sInstance == null) {
            sInstance = new DWLiveCoreHandler();
        }
        return sInstance;
    }

    public void initRtc(LiveRoom liveRoom, Object host) {
        mLiveRoom = liveRoom;
        mIsRtcing = false;
    }

    public void setDwLiveRTCListener(DWLiveRTCListener listener) {
        mListener = listener;
    }

    /** RTC is offered only while a live room is set. */
    public boolean isAllowRtc() {
        return mLiveRoom != null;
    }

    public boolean isVideoRtc() {
        return mIsVideoRtc;
    }

    public boolean isMultiStreamMode() {
        return false;
    }

    /** Raising a hand is possible in a room while no call is running. */
    public boolean isCanJuShou() {
        return mLiveRoom != null && !mIsRtcing;
    }

    public boolean isRtcing() {
        return mIsRtcing;
    }

    /** Asks to join the call; the request fails at once because no RTC service answers. */
    public void startRTCConnect(boolean isVideo) {
        mIsVideoRtc = isVideo;
        if (mListener != null) {
            mListener.onStartCallFail(-1);
        }
    }

    /** Accepts the teacher's invitation: 0 audio, 1 video. Fails like startRTCConnect. */
    public void acceptLianmaiInvite(int type) {
        startRTCConnect(type == 1);
    }

    public void cancelLianmaiInvite() {
        if (mListener != null) {
            mListener.refuseLianmai();
        }
    }

    public void refuseSpeak() {
        if (mListener != null) {
            mListener.refuseLianmai();
        }
    }

    /** Hangs up; the page is told only when a call was running. */
    public void disConnectSpeak() {
        boolean wasRtcing = mIsRtcing;
        mIsRtcing = false;
        if (wasRtcing && mListener != null) {
            mListener.onDisconnectSpeak();
        }
    }

    public void setLocalAudioEnable(boolean enable) {
        mLocalAudioEnable = enable;
    }

    public void setLocalVideoEnable(boolean enable) {
        mLocalVideoEnable = enable;
    }

    public void switchLocalCamera() {
    }

    /** Leaves the room: drops the room and the page. */
    public void unSub() {
        mIsRtcing = false;
        mLiveRoom = null;
        mListener = null;
    }
}
