package com.calbenix.utils

import android.content.Context
import android.content.SharedPreferences
import com.calbenix.LibApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The chosen options of an answer record kept on the device, by record id and question index.
 */
object TestRecordAnswerListUtils {

    private const val FILE_NAME = "test_record_answer"

    private val sp: SharedPreferences
        get() = LibApp.instance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** The stored options, e.g. ["A", "C"]; empty when none are stored. */
    fun getAnswer(recordId: Int, questionIndex: Int): List<String> {
        val json = sp.getString("${recordId}_$questionIndex", null) ?: return emptyList()
        return try {
            Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
