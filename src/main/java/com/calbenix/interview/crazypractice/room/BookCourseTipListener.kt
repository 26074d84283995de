/*
 * Handles the booking tip dialog's buttons: submit only closes it, while view opens course details
 * for the chapter's course and then closes it.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.interview.course.CourseDetailsActivity
import com.calbenix.model.CourseDetailsBean
import com.calbenix.view.dialog.CustomBookCourseTipDialog

/**
 * 预约提示
 */
class BookCourseTipListener(private val bookCourseTipDialog: CustomBookCourseTipDialog,
                            private val activity: TrainingRoomPlaybackViewActivity,
                            private val chapter: CourseDetailsBean.FKpointsBean.ChildKpointsBean?): CustomBookCourseTipDialog.OnBtnClickListener {
    override fun onSubmitClick() {
        bookCourseTipDialog.dismiss()
    }

    override fun onViewClick() {
        // chapter may be null by type, but this click needs it set; the non-null assertion throws
        // otherwise.
        CourseDetailsActivity.startAction(activity, chapter!!.courseId, "")
        bookCourseTipDialog.dismiss()
    }
}
