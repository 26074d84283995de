// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves (the vendor ships
// Msc.jar with libmsc.so). Speech is a service that is not rebuilt: every engine reports "not available"
// through the callbacks the callers handle errors with.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static SpeechSynthesizer sSynthesizer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    /** The listener is told on the main thread that the engine is not available. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (sSynthesizer == null) sSynthesizer = new SpeechSynthesizer();
        SpeechSynthesizer synthesizer = sSynthesizer;
        if (listener != null) {
            synthesizer.mainHandler.post(() -> listener.onInit(ErrorCode.ERROR_ENGINE_INIT_FAIL));
        }
        return synthesizer;
    }

    public static synchronized SpeechSynthesizer getSynthesizer() {
        return sSynthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /** Nothing is spoken: the listener's onCompleted gets the "not available" error on the main thread. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) mainHandler.post(() -> listener.onCompleted(SpeechError.notAvailable()));
        return ErrorCode.ERROR_ENGINE_INIT_FAIL;
    }

    public void stopSpeaking() {
    }

    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public boolean isSpeaking() {
        return false;
    }

    public boolean destroy() {
        synchronized (SpeechSynthesizer.class) {
            if (sSynthesizer == this) sSynthesizer = null;
        }
        return true;
    }
}
