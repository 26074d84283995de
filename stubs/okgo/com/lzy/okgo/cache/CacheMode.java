// Stand-in for OkGo's com.lzy.okgo.cache.CacheMode (library not served); written from the app's callers.
package com.lzy.okgo.cache;

/** How requests use the response cache. */
public enum CacheMode {
    /** No cache is written or read. */
    NO_CACHE,
    /** The network is asked first; the stored response is used only when that request fails. */
    REQUEST_FAILED_READ_CACHE
}
