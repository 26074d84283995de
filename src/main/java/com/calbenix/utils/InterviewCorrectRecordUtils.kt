package com.calbenix.utils

import android.content.Context
import android.content.SharedPreferences
import com.calbenix.LibApp
import com.google.gson.Gson

/**
 * The teacher's comment on one question of an interview correction, kept on the device until it
 * is submitted: labels (comma separated), the three recorded comment files and the text comment.
 */
object InterviewCorrectRecordUtils {

    private const val FILE_NAME = "interview_correct_record"

    class CorrectDetail(
        val labels: String = "",
        val commentAllPath: String = "",
        val commentExpressPath: String = "",
        val commentContentPath: String = "",
        val commentStr: String = ""
    )

    private val sp: SharedPreferences
        get() = LibApp.instance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    private fun key(correctId: Int, questionIndex: Int) = "${correctId}_$questionIndex"

    /** As stored in JSON; Gson may leave any field null. */
    private class StoredDetail(
        val labels: String?, val commentAllPath: String?, val commentExpressPath: String?,
        val commentContentPath: String?, val commentStr: String?
    )

    fun putCorrectDetail(
        correctId: Int, questionIndex: Int, labels: String, commentAllPath: String,
        commentExpressPath: String, commentContentPath: String, commentStr: String
    ) {
        val detail = StoredDetail(labels, commentAllPath, commentExpressPath, commentContentPath, commentStr)
        sp.edit().putString(key(correctId, questionIndex), Gson().toJson(detail)).apply()
    }

    /** The stored comment, or one with every field empty when nothing was stored. */
    fun getCorrectDetail(correctId: Int, questionIndex: Int): CorrectDetail {
        val json = sp.getString(key(correctId, questionIndex), null) ?: return CorrectDetail()
        val stored = try {
            Gson().fromJson(json, StoredDetail::class.java)
        } catch (e: Exception) {
            null
        } ?: return CorrectDetail()
        return CorrectDetail(
            stored.labels ?: "", stored.commentAllPath ?: "", stored.commentExpressPath ?: "",
            stored.commentContentPath ?: "", stored.commentStr ?: ""
        )
    }
}
