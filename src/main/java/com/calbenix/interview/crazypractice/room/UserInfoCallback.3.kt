/*
 * Handles the balance lookup reply by storing the user's info on the room view and showing a
 * bottom recharge dialog built from the balance; a failed result shows a toast, and a network
 * error shows an error tip.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

/**
 * 余额
 */
class UserInfoCallbackForRoomView(private val trainingRoomView: TrainingRoomView) :LoaderNetCallBacks<Model<DuiLianUserInfo>>(trainingRoomView, true) {
    override fun onResult(result: Model<DuiLianUserInfo>) {
        if (result.success) {
            trainingRoomView.userInfoDiamod = result.entity
            // Both branches build the dialog the same way; the check only decides whether an older
            // dialog must be dismissed first.
            if (trainingRoomView.bottomChargeDialog == null) {
                // entity must be non-null on success, because the balance is read through !! when
                // building the dialog.
                trainingRoomView.bottomChargeDialog =
                    TrainingRoomView.BottomDialogChargeBase(
                        trainingRoomView.context,
                        trainingRoomView.userInfoDiamod!!.userBalance.toString(), trainingRoomView.trainingRoomViewInterface
                    )
            } else {
                // The old dialog is dismissed and replaced, so the new one always shows the latest
                // balance.
                trainingRoomView.bottomChargeDialog?.dismiss()
                trainingRoomView.bottomChargeDialog =
                    TrainingRoomView.BottomDialogChargeBase(
                        trainingRoomView.context,
                        trainingRoomView.userInfoDiamod!!.userBalance.toString(), trainingRoomView.trainingRoomViewInterface
                    )
            }
            trainingRoomView.bottomChargeDialog?.show()
        } else {
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<DuiLianUserInfo>>?) {
        CommonUtils.showErrorTip("网络错误")
    }

}
