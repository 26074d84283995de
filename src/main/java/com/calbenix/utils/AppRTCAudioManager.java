package com.calbenix.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Audio routing for a co-host call: start switches the device to communication mode with the
 * speaker on, stop sets it back to normal.
 */
public class AppRTCAudioManager {

    /** Told when the audio route changes; this manager reports nothing yet, so null is fine. */
    public interface AudioManagerEvents {
        void onAudioDeviceChanged();
    }

    private final AudioManager mAudioManager;

    private AppRTCAudioManager(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    public void start(AudioManagerEvents events) {
        if (mAudioManager == null) {
            return;
        }
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mAudioManager.setSpeakerphoneOn(true);
    }

    public void stop() {
        if (mAudioManager == null) {
            return;
        }
        mAudioManager.setSpeakerphoneOn(false);
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
    }
}
