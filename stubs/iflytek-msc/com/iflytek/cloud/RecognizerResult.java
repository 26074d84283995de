// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves (the vendor ships
// Msc.jar with libmsc.so). Speech is a service that is not rebuilt: every engine reports "not available"
// through the callbacks the callers handle errors with.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
