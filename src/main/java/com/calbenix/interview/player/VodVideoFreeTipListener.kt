/*
 * Reacts to the free-trial tip dialog's buttons for VodVideoActivity. Cancel only closes the
 * dialog. Submit opens order confirmation by one of two paths chosen by mIsPlan, records that
 * choice with SpUtils.putIsStudyPlan, and then closes the dialog.
 */
package com.calbenix.interview.player

import android.content.Intent
import com.calbenix.interview.ConfirmOrderActivity
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.EvBean
import com.calbenix.store.SpUtils
import com.calbenix.view.dialog.CustomVideoFreeTipDialog
import org.greenrobot.eventbus.EventBus

class VodVideoFreeTipListener(private val freeTipDialog: CustomVideoFreeTipDialog, private val vodVideoActivity: VodVideoActivity) : CustomVideoFreeTipDialog.OnButtonClickListener {
    override fun onCancelClick() {
        freeTipDialog.dismiss()
    }

    override fun onSubmitClick() {
        if (vodVideoActivity.mIsPlan) {
            // Assumes mCourseInfo is set and eduIndex is a valid index into eduCourseClass;
            // otherwise this line throws.
            val eduClassId = vodVideoActivity.mCourseInfo!!.courseInfo.eduCourseClass[vodVideoActivity.eduIndex].id
            val info = vodVideoActivity.mCourseInfo!!.courseInfo.eduCourseClass[vodVideoActivity.eduIndex]
            // Posted as sticky so that ConfirmOrderActivity, started next, can still read it after
            // it registers. The last argument carries the chosen class itself, and the one before
            // it carries that class's id as a string.
            EventBus.getDefault().postSticky(EvBean(vodVideoActivity.getOrderBean(vodVideoActivity.mCourseInfo!!),
                    vodVideoActivity.mCourseInfo!!,
                    vodVideoActivity.eduIndex,
                    true,
                    eduClassId.toString() + "", info))
            SpUtils.putIsStudyPlan(true)
            vodVideoActivity.startActivity(Intent(vodVideoActivity, ConfirmOrderActivity::class.java))
        } else {
            // Without a study plan, the course is reloaded from the intent's course extra before
            // the order is built.
            vodVideoActivity.mCourseInfo = (vodVideoActivity.intent.getSerializableExtra("course") as CourseDetailsBean)
            if (vodVideoActivity.mCourseInfo != null && vodVideoActivity.mCourseInfo != null) {
                SpUtils.putIsStudyPlan(false)
                ConfirmOrderActivity.startAction(vodVideoActivity, vodVideoActivity.getOrderBean(vodVideoActivity.mCourseInfo!!))
            }
        }
        freeTipDialog.dismiss()
    }

}
