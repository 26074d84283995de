/*
 * Checks the user's info reply before an apply is sent. On success it stores the entity on the
 * activity, then needs a positive userBalance and a non-empty upPeopleList before it shows a
 * confirm dialog wired to ConfirmDuiLianListener. Each failed check ends in its own toast, and a
 * network error shows a tip.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.BaseTipDialog

internal class DuilianUserInfoCallback(private val activity: TrainingRoomActivity) : LoaderNetCallBacks<Model<DuiLianUserInfo>>(activity,true){
    override fun onResult(t: Model<DuiLianUserInfo>) {
        if (t.success) {
            activity.userInfoDiamod = t.entity
            if (activity.userInfoDiamod != null && activity.userInfoDiamod!!.userBalance > 0) {
                // An empty upPeopleList leads to the toast asking the user to invite a student to
                // the mic first.
                if (activity.upPeopleList.isNotEmpty()) {
                    val dialog : BaseTipDialog = BaseTipDialog(activity,2)
                    // With setCancelable(false), back press and outside touches don't close the
                    // dialog, so it closes only through the buttons handled by
                    // ConfirmDuiLianListener.
                    dialog.setCancelable(false)
                    dialog.show()
                    // The title, button texts and content are set after show, on the dialog that
                    // is already visible.
                    dialog.setTitle("提示")
                    dialog.setGoTxt("确定")
                    dialog.setCancelTxt("取消")
                    dialog.setCon("是否向对方发起对练申请？同意开始后将开始计费，请确保账户余额")
                    dialog.setOnBtnClickListener(ConfirmDuiLianListener(dialog,activity))
                } else {
                    ToastUtils.showToast("请先邀请学员上麦");
                }
            } else {
                ToastUtils.showToast("账户余额不足")
            }
        } else {
            ToastUtils.showToast(t.message)
        }

    }

    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }

}
