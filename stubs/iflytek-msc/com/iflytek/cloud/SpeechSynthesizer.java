// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves (the vendor ships
// Msc.jar with libmsc.so). Speech is a service that is not rebuilt: this plain stand-in lets the callers run.
// The synthesizer makes no sound: it "reads" the text for the time a reader takes (about four characters a
// second at the default speed 50), reporting begin, progress and completion as the real one does.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    /** Reading time of one character at speed 50. */
    static final long CHAR_MILLIS = 250;

    private static SpeechSynthesizer sSynthesizer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SynthesizerListener listener;
    private int length;
    private int spoken;
    private boolean paused;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            SynthesizerListener l = listener;
            if (l == null || paused) return;
            spoken++;
            l.onSpeakProgress(spoken * 100 / length, spoken - 1, spoken);
            if (spoken < length) {
                mainHandler.postDelayed(this, charMillis());
            } else {
                listener = null;
                l.onCompleted(null);
            }
        }
    };

    private SpeechSynthesizer() {
    }

    /** The listener is told on the main thread that the engine is ready. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (sSynthesizer == null) sSynthesizer = new SpeechSynthesizer();
        SpeechSynthesizer synthesizer = sSynthesizer;
        if (listener != null) {
            synthesizer.mainHandler.post(() -> listener.onInit(ErrorCode.SUCCESS));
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

    private long charMillis() {
        int speed = 50;
        try {
            speed = Integer.parseInt(parameters.getOrDefault(SpeechConstant.SPEED, "50"));
        } catch (NumberFormatException ignored) {
        }
        return CHAR_MILLIS * 50 / Math.max(1, Math.min(100, speed));
    }

    /** Reads text: onSpeakBegin now, onCompleted(null) after the text's time (a running reading is stopped). */
    public int startSpeaking(String text, SynthesizerListener l) {
        stopSpeaking();
        listener = l;
        length = Math.max(1, text == null ? 0 : text.length());
        spoken = 0;
        if (l != null) {
            mainHandler.post(() -> {
                if (listener != l) return;
                l.onSpeakBegin();
                l.onBufferProgress(100, 0, length, null);
                mainHandler.postDelayed(step, charMillis());
            });
        }
        return ErrorCode.SUCCESS;
    }

    /** Stops reading; nothing more is reported. */
    public void stopSpeaking() {
        mainHandler.removeCallbacks(step);
        listener = null;
        paused = false;
    }

    public void pauseSpeaking() {
        if (listener == null || paused) return;
        paused = true;
        mainHandler.removeCallbacks(step);
        listener.onSpeakPaused();
    }

    public void resumeSpeaking() {
        if (listener == null || !paused) return;
        paused = false;
        listener.onSpeakResumed();
        mainHandler.postDelayed(step, charMillis());
    }

    public boolean isSpeaking() {
        return listener != null;
    }

    public boolean destroy() {
        stopSpeaking();
        synchronized (SpeechSynthesizer.class) {
            if (sSynthesizer == this) sSynthesizer = null;
        }
        return true;
    }
}
