package com.calbenix.utils

import android.content.Context
import android.content.SharedPreferences
import com.calbenix.LibApp

/**
 * Small per-user text flags on the device: how often the home page was opened (the rating
 * prompt counter) and the course rating reminder state.
 */
object EvaluateUtils {

    private const val FILE_NAME = "evaluate_record"
    private const val PREFIX_SHOW_NUM = "showNum_"
    private const val PREFIX_PING_JIA = "pingJia_"

    private val sp: SharedPreferences
        get() = LibApp.instance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** The stored counter for the user id, "" when none was stored. */
    fun getUserShowNum(userId: String): String = sp.getString(PREFIX_SHOW_NUM + userId, "") ?: ""

    fun putUserShowNum(userId: String, number: String) {
        sp.edit().putString(PREFIX_SHOW_NUM + userId, number).apply()
    }

    /** The stored reminder state for the key, "" when none was stored. */
    fun getUserCoursePingJia(key: String): String = sp.getString(PREFIX_PING_JIA + key, "") ?: ""

    fun putUserCoursePingJia(key: String, value: String) {
        sp.edit().putString(PREFIX_PING_JIA + key, value).apply()
    }
}
