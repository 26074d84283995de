// Stand-in for OkServer's com.lzy.okserver.upload.UploadListener (library not served); written from the app's callers.
package com.lzy.okserver.upload;

import com.lzy.okgo.model.Progress;

/** Events of an UploadTask, on the main thread. */
public abstract class UploadListener<T> {
    public final Object tag;

    public UploadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    /** The body converted by the request's converter. */
    public abstract void onFinish(T t, Progress progress);

    public abstract void onRemove(Progress progress);
}
