// Stand-in for BaiJiaYun's com.baijiayun.network.HttpException: an error with a numeric code, handed
// to player error and download error listeners.
package com.baijiayun.network;

public class HttpException extends Exception {
    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
