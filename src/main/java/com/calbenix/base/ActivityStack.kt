package com.calbenix.base

import android.app.Activity
import android.content.Intent

/**
 * The app's open activities, oldest first: the bases add an activity once it is created and
 * remove it when it is destroyed.
 */
class ActivityStack private constructor() {

    companion object {
        private val INSTANCE = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = INSTANCE
    }

    /** Open activities, oldest first, newest last. */
    val stack: MutableList<Activity> = ArrayList()

    fun addActivity(activity: Activity) {
        if (!stack.contains(activity)) stack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        stack.remove(activity)
    }

    /** Whether an activity of exactly this class is open. */
    fun contains(cls: Class<out Activity>): Boolean = stack.any { it.javaClass == cls }

    /** Finishes every open activity. */
    fun finishAllActivity() {
        for (activity in ArrayList(stack)) activity.finish()
        stack.clear()
    }

    /**
     * Finishes the activities opened after the newest one of class cls, and that one too when
     * isIncludeSelf. Without an open cls nothing is finished. Returns whether cls was found.
     */
    fun finishToActivity(cls: Class<out Activity>, isIncludeSelf: Boolean): Boolean {
        val index = stack.indexOfLast { it.javaClass == cls }
        if (index < 0) return false
        val from = if (isIncludeSelf) index else index + 1
        for (activity in ArrayList(stack.subList(from, stack.size)).asReversed()) {
            activity.finish()
            stack.remove(activity)
        }
        return true
    }

    /**
     * As finishToActivity, but always ends on cls: when no cls is open (it was closed or never
     * started), every activity is finished and a new cls is started.
     */
    fun finishToActivityYouhua(cls: Class<out Activity>, isIncludeSelf: Boolean) {
        if (finishToActivity(cls, isIncludeSelf)) return
        val top = stack.lastOrNull() ?: return
        val intent = Intent(top, cls)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        top.startActivity(intent)
        finishAllActivity()
    }
}
