package com.calbenix.utils

import android.content.Context
import android.content.SharedPreferences
import com.calbenix.LibApp
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.MyCourseBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Local copies of course lists, kept as JSON under the caller's key ("缓存课程" for my courses,
 * "课程详情" for the chapters of the open course, "学习日历" for the study calendar), so a page
 * can show the last list before the network answers, also after a restart.
 */
object CourseListUtils {

    private const val FILE_NAME = "course_list_cache"

    private val sp: SharedPreferences
        get() = LibApp.instance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Replaces the course list stored under key. */
    fun putCourse(key: String, list: List<MyCourseBean.MyLiveListBean>) {
        sp.edit().putString(key, Gson().toJson(list)).apply()
    }

    /** The course list stored under key, or null when there is none or it cannot be read. */
    fun getUserAnswerList(key: String): ArrayList<MyCourseBean.MyLiveListBean>? {
        val json = sp.getString(key, null) ?: return null
        return try {
            Gson().fromJson(json, object : TypeToken<ArrayList<MyCourseBean.MyLiveListBean>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    fun clearUserAnswerList(key: String) = remove(key)

    fun clearUserCourseCalendar(key: String) = remove(key)

    /** Replaces the chapter list stored under key. */
    fun putCourseDetail(key: String, list: ArrayList<CourseDetailsBean.FKpointsBean>) {
        sp.edit().putString(key, Gson().toJson(list)).apply()
    }

    fun clearCourseDetail(key: String) = remove(key)

    private fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
