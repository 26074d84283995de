/*
 * Handles the buttons of a logout tip dialog: both buttons dismiss it, and the left one also logs
 * out and finishes the activity, which is held only weakly.
 */
package com.calbenix.interview

import android.view.View
import com.calbenix.utils.CommonUtils
import com.calbenix.view.dialog.BaseTipDialog
import java.lang.ref.WeakReference

internal class LogoutTipClickListener(private val dialog: BaseTipDialog, activity: UserInfoActivity?) : BaseTipDialog.OnBtnClickListener {

    var activityRef: WeakReference<UserInfoActivity?>? = null

    /**
     * Returns null once the activity has been collected or destroyed, so a late left click only
     * dismisses the dialog.
     */
    private fun getActivity(): UserInfoActivity? {
        if (null != this.activityRef && null != this.activityRef!!.get() && !(this.activityRef!!.get() as UserInfoActivity).isDestroyed) {
            return this.activityRef!!.get()
        }
        return null
    }

    override fun leftClick(view: View) {
        dialog.dismiss()
        val activity = getActivity()
        if (activity != null) {
            CommonUtils.logout(activity)
            activity.finish()
        }
    }

    override fun rightClick(view: View) {
        dialog.dismiss()
    }

    init {
        activityRef = WeakReference(activity)
    }
}
