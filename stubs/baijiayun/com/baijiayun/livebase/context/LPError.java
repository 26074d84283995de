// Stand-in for BaiJiaYun's com.baijiayun.livebase.context.LPError: an error code and message handed
// to room launch and living error callbacks.
package com.baijiayun.livebase.context;

public class LPError {
    private final int code;
    private final String message;

    public LPError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
