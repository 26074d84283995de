/*
 * Handles the free-video tip dialog: cancel closes it, while submit acts on the activity's course
 * state and then always closes it.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.model.CourseDetailsBean
import com.calbenix.store.SpUtils
import com.calbenix.view.dialog.CustomVideoFreeTipDialog

/**
 * 视频免费提示弹窗按钮事件
 */
class FreeTipListener(private val freeTipDialog: CustomVideoFreeTipDialog, private val activity: TrainingRoomPlaybackViewActivity): CustomVideoFreeTipDialog.OnButtonClickListener {
    override fun onCancelClick() {
        freeTipDialog.dismiss()
    }

    override fun onSubmitClick() {
        // Plan mode indexes the course class list by eduIndex, so mCourseDetails must be set and
        // eduIndex in range or this throws.
        if (activity.mIsPlan) {
            val id = activity.mCourseDetails!!.courseInfo.eduCourseClass[activity.eduIndex].id
            val courseClass: CourseDetailsBean.CourseInfoBean.CourseLiBaoBean = activity.mCourseDetails!!.courseInfo.eduCourseClass[activity.eduIndex]
        } else if (activity.mCourseBean != null && activity.mCourseBean != null) {
            // Otherwise, when mCourseBean exists, the study-plan flag is stored as false.
            SpUtils.putIsStudyPlan(false)
        }
        freeTipDialog.dismiss()
    }
}
