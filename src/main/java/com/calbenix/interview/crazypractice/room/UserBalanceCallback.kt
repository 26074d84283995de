/*
 * Handles the response to the balance request. On success it stores the user info on the activity
 * and shows a new bottom charge dialog built with the balance as text. On failure or a network
 * error it shows only a tip.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

/**
 * 余额回调
 */
class UserBalanceCallback(private val activity: TrainingRoomActivity) :
    LoaderNetCallBacks<Model<DuiLianUserInfo>>(activity, true) {

    override fun onResult(result: Model<DuiLianUserInfo>) {
        if (result.success) {
            // Read back with !! below, so a successful reply with no entity throws.
            activity.userInfoDiamod = result.entity
            if (activity.bottomChargeDialog == null) {
                activity.bottomChargeDialog =
                    TrainingRoomActivity.BottomDialogChargeBase(activity, activity.userInfoDiamod!!.userBalance.toString())
            } else {
                // The old dialog is dismissed before it is replaced, so only the new one, with the
                // fresh balance, is showing.
                activity.bottomChargeDialog?.dismiss()
                activity.bottomChargeDialog =
                    TrainingRoomActivity.BottomDialogChargeBase(activity, activity.userInfoDiamod!!.userBalance.toString())
            }
            // Shown right after it is built, in both branches.
            activity.bottomChargeDialog?.show()
        } else {
            // On failure the stored info and any open dialog are left untouched.
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
