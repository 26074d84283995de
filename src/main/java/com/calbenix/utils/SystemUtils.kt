package com.calbenix.utils

import com.calbenix.LibApp
import java.io.File

/**
 * 系统状态
 */
object SystemUtils {

    /**
     * Whether MMKV.initialize has already run in this app: it prepares the "mmkv" folder in the
     * app's files folder, so the folder is there afterwards.
     */
    fun isMMKVInitialized(): Boolean = File(LibApp.instance().filesDir, "mmkv").isDirectory

    /** The same check, for callers that read it as a property. */
    val isMMKVInitialized: Boolean
        @JvmName("mmkvInitialized") get() = isMMKVInitialized()
}
