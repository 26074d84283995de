// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves (the vendor ships
// Msc.jar with libmsc.so). Speech is a service that is not rebuilt: every engine reports "not available"
// through the callbacks the callers handle errors with.
package com.iflytek.cloud;

public interface InitListener {

    /** code is ErrorCode.SUCCESS when the engine is ready. */
    void onInit(int code);
}
