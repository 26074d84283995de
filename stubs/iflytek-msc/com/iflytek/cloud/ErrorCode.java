// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves (the vendor ships
// Msc.jar with libmsc.so). Speech is a service that is not rebuilt: every engine reports "not available"
// through the callbacks the callers handle errors with.
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
    /** The speech engine is not available (the stand-in's answer to every request). */
    public static final int ERROR_ENGINE_INIT_FAIL = 20021;
}
