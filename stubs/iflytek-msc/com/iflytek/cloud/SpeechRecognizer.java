// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves (the vendor ships
// Msc.jar with libmsc.so). Speech is a service that is not rebuilt: every engine reports "not available"
// through the callbacks the callers handle errors with.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private static SpeechRecognizer sRecognizer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    /** The listener is told on the main thread that the engine is not available. */
    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (sRecognizer == null) sRecognizer = new SpeechRecognizer();
        SpeechRecognizer recognizer = sRecognizer;
        if (listener != null) {
            recognizer.mainHandler.post(() -> listener.onInit(ErrorCode.ERROR_ENGINE_INIT_FAIL));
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

    /** Nothing is recorded: the listener's onError gets the "not available" error on the main thread. */
    public int startListening(RecognizerListener listener) {
        if (listener != null) mainHandler.post(() -> listener.onError(SpeechError.notAvailable()));
        return ErrorCode.ERROR_ENGINE_INIT_FAIL;
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean isListening() {
        return false;
    }

    public boolean destroy() {
        synchronized (SpeechRecognizer.class) {
            if (sRecognizer == this) sRecognizer = null;
        }
        return true;
    }
}
