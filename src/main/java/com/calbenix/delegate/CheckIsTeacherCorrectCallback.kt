/*
 * Copies three flags from the response entity into SpUtils: ifShow as the teacher-correct flag,
 * ifShowBySubjectiveQstCorrect as the homework flag and ifShowByCompositionCorrect as the ZuoWen
 * flag. The activity must be a HomeActivity for the cast to succeed.
 */
package com.calbenix.delegate

import androidx.fragment.app.FragmentActivity
import com.calbenix.interview.HomeActivity
import com.calbenix.model.CheckIsTeacherCorrectBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils

open class CheckIsTeacherCorrectCallback(activity: FragmentActivity?) : SimpleJsonCallback<PublicBean<CheckIsTeacherCorrectBean>, HomeActivity>(activity as HomeActivity, false, null, null, null) {
    override fun onResult(result: PublicBean<CheckIsTeacherCorrectBean>) {
        SpUtils.putIsTeacherCorrect(result.entity.ifShow)
        SpUtils.putIsHomeworkCorrect(result.entity.ifShowBySubjectiveQstCorrect)
        SpUtils.putIsZuoWenCorrect(result.entity.ifShowByCompositionCorrect)
    }
}
