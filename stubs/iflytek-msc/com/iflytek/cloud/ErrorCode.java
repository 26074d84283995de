// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves (the vendor ships
// Msc.jar with libmsc.so). Speech is a service that is not rebuilt: a plain stand-in that lets the callers run
// (SpeechRecognizer and SpeechSynthesizer say what they do).
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
}
