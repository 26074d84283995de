// Stand-in for OkGo's com.lzy.okgo.model.Progress (library not served); written from the app's callers.
package com.lzy.okgo.model;

/** Bytes transferred so far of an upload or download. */
public class Progress {
    public String tag;
    public long currentSize;
    /** Total bytes, or -1 when unknown. */
    public long totalSize;

    public Progress() {
    }

    public Progress(String tag, long currentSize, long totalSize) {
        this.tag = tag;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", currentSize=" + currentSize + ", totalSize=" + totalSize + "}";
    }
}
