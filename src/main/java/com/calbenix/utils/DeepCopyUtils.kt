package com.calbenix.utils

import com.google.gson.Gson

/**
 * 深拷贝
 */
object DeepCopyUtils {

    /** A copy sharing no objects with the source, made by a round trip through JSON. */
    fun <T : Any> deepCopy(source: T): T {
        val gson = Gson()
        return gson.fromJson(gson.toJson(source), source.javaClass)
    }
}
