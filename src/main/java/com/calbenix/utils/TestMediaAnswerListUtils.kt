package com.calbenix.utils

import android.content.Context
import android.content.SharedPreferences
import com.calbenix.LibApp
import com.google.gson.Gson

/**
 * Recorded (audio or video) answers of interview questions, by paper (or correction) id and
 * question index: the file path, its type ("ANSWER_TYPE_AUDIO" …) and the chosen standard
 * (1 civil service, 2 public institution). Kept on the device so a reopened test finds them.
 */
object TestMediaAnswerListUtils {

    private const val FILE_NAME = "test_media_answer"

    private class MediaAnswer(var path: String? = "", var type: String? = "", var standard: Int = 0)

    private val sp: SharedPreferences
        get() = LibApp.instance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    private fun key(paperId: Int, questionIndex: Int) = "${paperId}_$questionIndex"

    private fun read(paperId: Int, questionIndex: Int): MediaAnswer {
        val json = sp.getString(key(paperId, questionIndex), null) ?: return MediaAnswer()
        return try {
            Gson().fromJson(json, MediaAnswer::class.java) ?: MediaAnswer()
        } catch (e: Exception) {
            MediaAnswer()
        }
    }

    private fun write(paperId: Int, questionIndex: Int, answer: MediaAnswer) {
        sp.edit().putString(key(paperId, questionIndex), Gson().toJson(answer)).apply()
    }

    /** Stores the file and its type; a standard chosen before is kept. */
    fun putMediaAnswer(paperId: Int, questionIndex: Int, path: String, type: String) {
        val answer = read(paperId, questionIndex)
        answer.path = path
        answer.type = type
        write(paperId, questionIndex, answer)
    }

    /** Stores the standard; a recorded file is kept. */
    fun putMediaAnswerStandard(paperId: Int, questionIndex: Int, standard: Int) {
        val answer = read(paperId, questionIndex)
        answer.standard = standard
        write(paperId, questionIndex, answer)
    }

    /** The recorded file's path, "" when none. */
    fun getAnswerPath(paperId: Int, questionIndex: Int): String = read(paperId, questionIndex).path ?: ""

    /** The recorded file's type, "" when none. */
    fun getAnswerType(paperId: Int, questionIndex: Int): String = read(paperId, questionIndex).type ?: ""

    /** The chosen standard, 0 when none. */
    fun getAnswerStandard(paperId: Int, questionIndex: Int): Int = read(paperId, questionIndex).standard
}
