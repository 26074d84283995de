// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves (the vendor ships
// Msc.jar with libmsc.so). Speech is a service that is not rebuilt: a plain stand-in that lets the callers run
// (SpeechRecognizer and SpeechSynthesizer say what they do).
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener {

    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
