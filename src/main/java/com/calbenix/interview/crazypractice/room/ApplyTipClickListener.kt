/*
 * Reacts to the buttons of the dialog held in enterView.duilianApplyDialog. Both buttons dismiss
 * that dialog if it is set. Only go() goes further: it requests the current user's info and passes
 * the reply to UserInfoThenAgreeCallback, which checks the balance and then agrees to the paper.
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

/**
 * 学生端对练申请弹窗的按钮回调。
 *
 * go()里先关闭弹窗，
 * 再发请求去检查学生账户余额，
 * 余额够就同意试卷。
 */
class ApplyTipClickListener(
    private val enterView: TrainingRoomEnterView,
    private val jsonObject: JSONObject,
    private val lpkvModel: LPKVModel?
) : BaseTipDialog.OnBtnClickListener {

    override fun go() {
        if (enterView.duilianApplyDialog != null) {
            enterView.duilianApplyDialog!!.dismiss()
        }
        // fkIntelligentUser comes from SpUtils.getCxUserId(). jsonObject and lpkvModel are not
        // read here; they are handed on for the later requests.
        OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO)
            .tag(this)
            .params("fkIntelligentUser", SpUtils.getCxUserId())
            .execute(UserInfoThenAgreeCallback(this, enterView, jsonObject, lpkvModel))
    }

    override fun cancel() {
        if (enterView.duilianApplyDialog != null) {
            enterView.duilianApplyDialog!!.dismiss()
        }
    }
}
