// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves (the vendor ships
// Msc.jar with libmsc.so). Speech is a service that is not rebuilt: every engine reports "not available"
// through the callbacks the callers handle errors with.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int errorCode;
    private final String errorDescription;

    public SpeechError(int errorCode, String errorDescription) {
        super(errorDescription);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    static SpeechError notAvailable() {
        return new SpeechError(ErrorCode.ERROR_ENGINE_INIT_FAIL, "speech service not available");
    }
}
