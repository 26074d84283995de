/*
 * Handles the user-info reply for the training room. On success it stores the entity on the
 * activity and opens the charge bottom sheet with the user's balance. Otherwise it shows the
 * server message, or a network-error tip when the request fails.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

class UserInfoCallBack(private val activity: TrainingRoomActivity) : LoaderNetCallBacks<Model<DuiLianUserInfo>>(activity, true) {


    override fun onResult(result: Model<DuiLianUserInfo>) {

        if (result.success) {
            // The entity is stored even when null, but the next lines require it and throw on a
            // null entity.
            activity.userInfoDiamod = result.entity

            if (activity.bottomChargeDialog == null){
                activity.bottomChargeDialog = TrainingRoomActivity.BottomDialogChargeBase(activity,activity.userInfoDiamod!!.userBalance.toString())
            } else {
                // The old sheet is dismissed and rebuilt with the fresh balance, so
                // the shown sheet always has the latest userBalance.
                activity.bottomChargeDialog?.dismiss()
                activity.bottomChargeDialog = TrainingRoomActivity.BottomDialogChargeBase(activity,activity.userInfoDiamod!!.userBalance.toString())
            }
            // Called on every successful reply, so each call ends with one newly built sheet on
            // screen.
            activity.bottomChargeDialog?.show()

        } else {
            ToastUtils.showToast(result.message)
        }
    }


    override fun onError(response: Response<Model<DuiLianUserInfo>>?) {
        CommonUtils.showErrorTip("网络错误")
    }
}
