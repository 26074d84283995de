/*
 * Saves the response's data.ifShow flag through SpUtils.putIsTeacher. The activity must be a
 * HomeActivity, since the non-null cast throws on null or on any other type.
 */
package com.calbenix.delegate

import androidx.fragment.app.FragmentActivity
import com.calbenix.interview.HomeActivity
import com.calbenix.model.CheckIsTeacherBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils

open class CheckIsTeacherCallback(activity: FragmentActivity?) : SimpleJsonCallback<CheckIsTeacherBean, HomeActivity>(activity as HomeActivity, false, null, null, null) {
    override fun onResult(result: CheckIsTeacherBean) {
        SpUtils.putIsTeacher(result.data.ifShow)
    }
}
