/*
 * Button listener for the drill-apply dialog; both buttons dismiss the room's dialog. Confirm
 * starts the chain UserInfoCallback, then PaperIdRequestCallback, then PaperDetailSuccessCallback,
 * passing the payload and key-value model along.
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

// 对练申请弹窗：确定后先查询账户信息
internal class DuiLianConfirmListener(
    private val trainingRoom: TrainingRoomView,
    private val jsonObject: JSONObject,
    private val lpkvModel: LPKVModel?
) : BaseTipDialog.OnBtnClickListener {

    override fun go() {
        trainingRoom.duilianApplyDialog?.dismiss()
        // The request is tagged with this listener and sends the user id read from SpUtils as
        // fkIntelligentUser.
        OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO).tag(this@DuiLianConfirmListener)
            .params("fkIntelligentUser", SpUtils.getCxUserId())
            .execute(UserInfoCallback(this@DuiLianConfirmListener, trainingRoom, jsonObject, lpkvModel))
    }

    override fun cancel() {
        trainingRoom.duilianApplyDialog?.dismiss()
    }

}
