/*
 * Handles the two buttons of the booking tip dialog over the live player. Submit closes the
 * dialog, clears the stored teacher name and finishes the activity. View closes the dialog and
 * opens the try-see course page.
 */
package com.calbenix.interview

import com.calbenix.interview.course.CourseDetailsTrySeeActivity
import com.calbenix.store.SpUtils
import com.calbenix.view.dialog.CustomBookCourseTipDialog

class LivePlayBookTipClickListener (
    private val dialog: CustomBookCourseTipDialog,
    private val activity: LivePlayActivity
) : CustomBookCourseTipDialog.OnBtnClickListener {
    override fun onSubmitClick() {
        dialog.dismiss()
        SpUtils.putLiveTeacherName("")
        activity.finish()
    }

    override fun onViewClick() {
        dialog.dismiss()
        // courseId stays 0 when the activity has no mLivePointBean, and that 0 is still passed to
        // startAction.
        var courseId = 0
        if (activity.mLivePointBean != null) {
            courseId = activity.mLivePointBean!!.courseId
        }
        CourseDetailsTrySeeActivity.startAction(activity, courseId)
    }
}
