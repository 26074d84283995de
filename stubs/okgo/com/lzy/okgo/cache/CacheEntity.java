// Stand-in for OkGo's com.lzy.okgo.cache.CacheEntity (library not served); written from the app's callers.
package com.lzy.okgo.cache;

public class CacheEntity {
    /** Cache time meaning "stored entries never expire". */
    public static final long CACHE_NEVER_EXPIRE = -1;
}
