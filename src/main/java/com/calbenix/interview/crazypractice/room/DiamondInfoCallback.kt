/*
 * Checks the user's balance reply before starting a DuiLian request from the room. On a successful
 * reply it stores the entity on the activity, then needs both a positive userBalance and a
 * non-empty upPeopleList before opening a confirm dialog whose buttons ConfirmDuiLianListener
 * handles. Each other outcome ends in a toast.
 */
package com.calbenix.interview.crazypractice.room

import android.content.Context
import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.BaseTipDialog

class DiamondInfoCallback(private val activity: TrainingRoomActivity)
    : LoaderNetCallBacks<Model<DuiLianUserInfo>>(activity, true) {
    override fun onResult(result: Model<DuiLianUserInfo>) {
        if (result.success) {
            activity.userInfoDiamod = result.entity
            //最后再次判断用户是否有多少钱
            if (activity.userInfoDiamod != null && activity.userInfoDiamod!!.userBalance > 0) {
                // 这边要判断上麦列表 upPeopleList 是否为空
                if (activity.upPeopleList.isNotEmpty()) {
                    val tipDialog = BaseTipDialog(activity as Context, 2)
                    // Not cancelable, so a back press does not close it and the user has to pick
                    // one of the two buttons.
                    tipDialog.setCancelable(false)
                    tipDialog.show()
                    tipDialog.setTitle("提示")
                    tipDialog.setGoTxt("确定")
                    tipDialog.setCancelTxt("取消")
                    tipDialog.setCon(
                        "是否向对方发起对练申请？同意开始后将开始计费，请确保账户余额"
                    )
                    val listener = ConfirmDuiLianListener(tipDialog, activity)

                    tipDialog.setOnBtnClickListener(listener)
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
