/*
 * Handles the replay booking tip dialog. Submit only closes it. View opens the course details page
 * for the chapter's course, then closes the dialog.
 */
package com.calbenix.interview

import com.calbenix.interview.course.CourseDetailsActivity
import com.calbenix.model.CourseDetailsBean
import com.calbenix.view.dialog.CustomBookCourseTipDialog

class LiveReplayBookTipClickListener (
    private val bookCourseTipDialog: CustomBookCourseTipDialog,
    private val activity: LiveReplayActivity,
    private val chapter: CourseDetailsBean.FKpointsBean.ChildKpointsBean?
) : CustomBookCourseTipDialog.OnBtnClickListener {
    override fun onSubmitClick() {
        bookCourseTipDialog.dismiss()
    }

    override fun onViewClick() {
        // chapter is nullable, but it must be set before view is clicked, or the !! throws.
        CourseDetailsActivity.startAction(activity, chapter!!.courseId, "")
        bookCourseTipDialog.dismiss()
    }
}
