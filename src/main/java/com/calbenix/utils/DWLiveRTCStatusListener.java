package com.calbenix.utils;

/**
 * Call-state callbacks for the co-host (连麦) panel.
 */
public interface DWLiveRTCStatusListener {

    void onRTCAvailableTypeChange(boolean isAllowRtc, boolean isVideoRTC);

    void onEnterRTC(boolean isVideoRtc);

    void onExitRTC();

    void onCalling();

    void onReceiveCall();

    void onReceiveCancelCall();

    void onCloseSpeak();
}
