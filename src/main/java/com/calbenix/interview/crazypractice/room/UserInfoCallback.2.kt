/*
 * Handles the user-info reply: on success it stores the entity and shows a new bottom charge
 * dialog built from the user's balance. On failure it shows the server message or an error tip.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

internal class UserInfoCallbackForEnterView(private val enterView: TrainingRoomEnterView) : LoaderNetCallBacks<Model<DuiLianUserInfo>>(enterView, true) {
    override fun onResult(result: Model<DuiLianUserInfo>) {
        if (result.success) {
            // The entity must be non-null on success, because the dialog constructor below reads
            // userBalance through !!.
            enterView.userInfoDiamod = result.entity
            if (enterView.bottomChargeDialog == null) {
                // Both branches build the same dialog from the balance's toString() text, and the
                // else branch only adds the dismissal of the previous dialog.
                enterView.bottomChargeDialog = TrainingRoomEnterView.BottomDialogChargeBase(enterView.context, enterView.userInfoDiamod!!.userBalance.toString(), enterView.trainingRoomViewInterface)
            } else {
                // The previous sheet is dismissed, and a new one is built on every
                // successful fetch.
                enterView.bottomChargeDialog?.dismiss()
                enterView.bottomChargeDialog = TrainingRoomEnterView.BottomDialogChargeBase(enterView.context, enterView.userInfoDiamod!!.userBalance.toString(), enterView.trainingRoomViewInterface)
            }
            enterView.bottomChargeDialog?.show()
        } else {
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
