/*
 * Button listener for the dialog that offers a DuiLian request to this user. go closes the dialog
 * and starts the chain: fetch the user's info, then agree to the paper, then load its details.
 * cancel only closes the dialog.
 */
package com.calbenix.interview.crazypractice.room

import com.baijiayun.livecore.models.LPKVModel
import com.lzy.okgo.OkGo
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.view.dialog.BaseTipDialog
import org.json.JSONObject

class DuiLianApplyClickListener(
    private val activity: TrainingRoomActivity,
    private val jsonObject: JSONObject,
    private val lpkvModel: LPKVModel?
) :
    BaseTipDialog.OnBtnClickListener {

    override fun go() {
        //同意对练申请
        activity.duilianApplyDialog?.dismiss()
        OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO)
            .tag(this)
            .params("fkIntelligentUser", SpUtils.cxUserId)
            .execute(DuiLianUserInfoCallback(this, activity, jsonObject, lpkvModel))
    }

    override fun cancel() {
        //取消掉对练申请
        activity.duilianApplyDialog?.dismiss()
    }
}
