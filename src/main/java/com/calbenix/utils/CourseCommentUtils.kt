package com.calbenix.utils

import android.content.Context
import android.content.SharedPreferences
import com.calbenix.LibApp

/**
 * Remembers on the device which lessons (chapter or sub-task ids) were already rated or offered
 * the rating dialog, so leaving a lesson asks only once.
 */
object CourseCommentUtils {

    private const val FILE_NAME = "course_comment_record"
    private const val KEY_IDS = "commentIds"

    private val sp: SharedPreferences
        get() = LibApp.instance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Records the id; recording it again changes nothing. */
    fun addCommentRecord(id: Int) {
        val ids = HashSet(sp.getStringSet(KEY_IDS, emptySet()) ?: emptySet())
        if (ids.add(id.toString())) {
            sp.edit().putStringSet(KEY_IDS, ids).apply()
        }
    }

    fun haveComment(id: Int): Boolean = sp.getStringSet(KEY_IDS, emptySet())?.contains(id.toString()) == true
}
