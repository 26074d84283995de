/*
 * Handles the user-info reply when practice is started from the room. On success it stores the
 * entity on enterView.userInfoDiamod. It then requires a positive balance and at least one entry
 * in upPeopleList before it shows a confirmation dialog whose buttons go to QuestionTipListener.
 * Each failed check ends in its own toast.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.BaseTipDialog

/**
 * 拉取对练用户信息。
 *
 * 余额充足且已有学员上麦时，弹出发起对练申请的确认框。
 */
class RoomEnterUserInfoCallback internal constructor(
    private val enterView: TrainingRoomEnterView
) : LoaderNetCallBacks<Model<DuiLianUserInfo>>(enterView, true) {

    override fun onResult(result: Model<DuiLianUserInfo>) {
        if (result.success) {
            enterView.userInfoDiamod = result.entity
            val info = enterView.userInfoDiamod
            // A null entity counts as insufficient balance, so a successful reply with no data
            // shows the balance toast. The balance must be strictly greater than zero.
            if (info != null && info.userBalance > 0) {
                if (enterView.upPeopleList.size > 0) {
                    val dialogTip = BaseTipDialog(enterView.getContext(), 2)
                    // With setCancelable(false), the back key does not close the dialog.
                    dialogTip.setCancelable(false)
                    dialogTip.show()
                    // Title, button texts and content are set after show(), on a dialog that is
                    // already visible.
                    dialogTip.setTitle("提示")
                    dialogTip.setGoTxt("确定")
                    dialogTip.setCancelTxt("取消")
                    dialogTip.setCon("是否向对方发起对练申请？同意开始后将开始计费，请确保账户余额")
                    dialogTip.setOnBtnClickListener(QuestionTipListener(dialogTip, enterView))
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

    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
