package com.calbenix.net;

/**
 * SimpleJsonCallback whose body is the response text itself, tied to the screen A.
 */
public abstract class SimpleStringCallback<A> extends SimpleJsonCallback<String, A> {

    public SimpleStringCallback(A target) {
        super(target);
    }

    public SimpleStringCallback(A target, String loadingText, String successTip, String errorTip) {
        super(target, true, loadingText, successTip, errorTip);
    }

    public SimpleStringCallback(A target, boolean showLoading, String loadingText, String successTip, String errorTip) {
        super(target, showLoading, loadingText, successTip, errorTip);
    }
}
