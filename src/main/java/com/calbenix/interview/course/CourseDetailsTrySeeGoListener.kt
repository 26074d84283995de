/*
 * Handles a Go click from the dialog by posting the chosen class as a sticky event, pausing the
 * trial video and opening order confirmation for that class.
 */
package com.calbenix.interview.course

import com.calbenix.interview.ConfirmOrderActivity
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.EvBean
import com.calbenix.store.SpUtils
import com.calbenix.view.dialog.CourseLiBaoDialog
import org.greenrobot.eventbus.EventBus

class CourseDetailsTrySeeGoListener(
    private val courseDetails: CourseDetailsBean,
    private val activity: CourseDetailsTrySeeActivity
) : CourseLiBaoDialog.OnGoClickListener {
    override fun Go(position: Int) {
        SpUtils.putIsStudyPlan(false)
        // position must be a valid index into eduCourseClass; the same entry is read again below
        // for the event and the order.
        val id: Int = courseDetails.courseInfo.eduCourseClass[position].id
        // A sticky post stays held by EventBus, so a subscriber that registers after this call
        // still receives it.
        EventBus.getDefault().postSticky(
            EvBean(
                activity.getOrderBean(courseDetails, null, position),
                courseDetails,
                0,
                true,
                id.toString(),
                courseDetails.courseInfo.eduCourseClass[position]
            )
        )
        activity.videoPlayer?.pause()
        activity.binding.ivPlayBtn.isSelected = true
        ConfirmOrderActivity.startAction(
            activity,
            activity.getOrderBean(
                courseDetails,
                courseDetails.courseInfo.eduCourseClass[position]
            ),
            courseDetails.courseInfo.eduCourseClass[position],
            id.toString()
        )
    }

}
