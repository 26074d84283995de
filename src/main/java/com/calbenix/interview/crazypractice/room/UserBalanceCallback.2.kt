/*
 * Checks the account before a drill request is offered. On success it stores the user info on the
 * room. With a positive balance and at least one entry in upPeopleList, it opens a non-cancelable
 * confirm dialog whose buttons go to DuiLianApplyListener; each failed check ends in a toast
 * instead.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.BaseTipDialog

class UserBalanceCallbackForRoomView(
    private val trainingRoom: TrainingRoomView
) : LoaderNetCallBacks<Model<DuiLianUserInfo>>(trainingRoom, true) {

    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }

    override fun onResult(result: Model<DuiLianUserInfo>) {
        // Unlike UserInfoCallback, an unsuccessful reply skips the balance check entirely.
        if (result.success) {
            trainingRoom.userInfoDiamod = result.entity
            if (trainingRoom.userInfoDiamod != null && trainingRoom.userInfoDiamod!!.userBalance > 0) {
                if (trainingRoom.upPeopleList.size > 0) {
                    // The dialog is shown before its title, texts and listener are set, and the
                    // listener is given the dialog itself so it can act on it.
                    val dialog = BaseTipDialog(trainingRoom.context, 2)
                    dialog.setCancelable(false)
                    dialog.show()
                    dialog.setTitle("提示")
                    dialog.setGoTxt("确定")
                    dialog.setCancelTxt("取消")
                    dialog.setCon("是否向对方发起对练申请？同意开始后将开始计费，请确保账户余额")
                    dialog.setOnBtnClickListener(DuiLianApplyListener(dialog, trainingRoom))
                } else {
                    ToastUtils.showToast("请先邀请学员上麦")
                }
            } else {
                ToastUtils.showToast("账户余额不足")
            }
        } else {
            ToastUtils.showToast(result.message)
        }
    }
}
