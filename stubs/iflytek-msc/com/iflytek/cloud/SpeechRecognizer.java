// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves (the vendor ships
// Msc.jar with libmsc.so). Speech is a service that is not rebuilt: this plain stand-in lets the callers run.
// The recognizer takes the recording from startListening to stopListening (at most one engine session, 60 s)
// and ends as a recognizer does: onBeginOfSpeech, then onEndOfSpeech and one last onResult. It cannot hear,
// so the result is a plain text that it computes from what it got: the recording's length.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    /** The longest engine session: the engine ends it by itself, as the real one does. */
    static final long SESSION_MILLIS = 60 * 1000L;

    private static SpeechRecognizer sRecognizer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private final Runnable sessionEnd = this::stopListening;

    private RecognizerListener listener;
    private long startedAt;

    private SpeechRecognizer() {
    }

    /** The listener is told on the main thread that the engine is ready. */
    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (sRecognizer == null) sRecognizer = new SpeechRecognizer();
        SpeechRecognizer recognizer = sRecognizer;
        if (listener != null) {
            recognizer.mainHandler.post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return recognizer;
    }

    public static synchronized SpeechRecognizer getRecognizer() {
        return sRecognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /** Starts a session: the recording begins now (a running session is cancelled first). */
    public int startListening(RecognizerListener l) {
        cancel();
        listener = l;
        startedAt = SystemClock.elapsedRealtime();
        mainHandler.postDelayed(sessionEnd, SESSION_MILLIS);
        if (l != null) mainHandler.post(l::onBeginOfSpeech);
        return ErrorCode.SUCCESS;
    }

    /** Ends the recording; the result of what was recorded follows on the main thread. */
    public void stopListening() {
        RecognizerListener l = listener;
        if (l == null) return;
        mainHandler.removeCallbacks(sessionEnd);
        listener = null;
        long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
        RecognizerResult result = new RecognizerResult("（录音" + seconds + "秒）");
        mainHandler.post(() -> {
            l.onEndOfSpeech();
            l.onResult(result, true);
        });
    }

    /** Drops the session: nothing more is reported. */
    public void cancel() {
        mainHandler.removeCallbacks(sessionEnd);
        listener = null;
    }

    public boolean isListening() {
        return listener != null;
    }

    public boolean destroy() {
        cancel();
        synchronized (SpeechRecognizer.class) {
            if (sRecognizer == this) sRecognizer = null;
        }
        return true;
    }
}
