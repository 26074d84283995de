package com.calbenix.utils

import com.tencent.mmkv.MMKV

/**
 * 系统状态
 */
object SystemUtils {

    /**
     * Whether MMKV.initialize has already run in this process: MMKV keeps its root folder only once
     * initialized, so a folder left by an earlier run does not count.
     */
    fun isMMKVInitialized(): Boolean = MMKV.getRootDir() != null

    /** The same check, for callers that read it as a property. */
    val isMMKVInitialized: Boolean
        @JvmName("mmkvInitialized") get() = isMMKVInitialized()
}
