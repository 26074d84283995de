/*
 * Handles the free-trial tip dialog in the replay player. Cancel only closes it; submit opens
 * order confirmation and then closes it. For a study plan (mIsPlan), it posts a sticky EvBean
 * built from the selected course class and order bean, then starts ConfirmOrderActivity. Because
 * the event is sticky, it stays available to subscribers that register later. Otherwise it clears
 * the study-plan flag and passes an order bean built from mCourseBean.
 */
package com.calbenix.interview

import android.content.Intent

import com.calbenix.model.EvBean
import com.calbenix.model.MyOrderBean
import com.calbenix.store.SpUtils
import com.calbenix.view.dialog.CustomVideoFreeTipDialog

import org.greenrobot.eventbus.EventBus

class LiveReplayFreeTipClickListener (
    private val freeTipDialog: CustomVideoFreeTipDialog, private val activity: LiveReplayActivity
) : CustomVideoFreeTipDialog.OnButtonClickListener {
    override fun onCancelClick() {
        freeTipDialog.dismiss()
    }

    override fun onSubmitClick() {
        if (activity.mIsPlan) {
            // eduIndex must be a valid index into eduCourseClass, or the lookup throws; the class
            // id is sent as text.
            val id = activity.mCourseDetails!!
                .courseInfo.eduCourseClass[activity.eduIndex]
                .id
            val courseLiBaoBean = activity.mCourseDetails!!
                .courseInfo.eduCourseClass[activity.eduIndex]
            val orderBean_ParentLeft: MyOrderBean.EntityBean.OrderListBean =
                activity.getOrderBean(activity.mCourseDetails!!)
            EventBus.getDefault().postSticky(
                EvBean(
                    orderBean_ParentLeft,
                    activity.mCourseDetails!!,
                    activity.eduIndex,
                    true,
                    id.toString(),
                    courseLiBaoBean
                )
            )
            activity.startActivity(Intent(activity, ConfirmOrderActivity::class.java))
        } else {
            // When mCourseBean is null, no order screen opens, yet the dialog still closes below.
            if (activity.mCourseBean != null && activity.mCourseBean != null) {
                SpUtils.putIsStudyPlan(false)
                ConfirmOrderActivity.startAction(
                    activity,
                    activity.getOrderBean(activity.mCourseBean!!)
                )
            }
        }
        freeTipDialog.dismiss()
    }
}
