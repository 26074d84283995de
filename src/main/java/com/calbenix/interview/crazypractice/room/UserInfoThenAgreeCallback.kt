/*
 * Second step of the agree flow started by ApplyTipClickListener. It refreshes the stored user
 * info and checks the balance. If the balance is positive, it requests agree-paper for the current
 * room and the JSON's paperId, and hands the reply to AgreePaperCallback with itself as owner.
 */
package com.calbenix.interview.crazypractice.room

import com.baijiayun.livecore.models.LPKVModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import org.json.JSONObject

/**
 * 发完用户信息请求后回调：用户余额检查 → 通过则发同意试卷请求。
 */
class UserInfoThenAgreeCallback(
    owner: ApplyTipClickListener,
    private val enterView: TrainingRoomEnterView,
    private val jsonObject: JSONObject,
    private val lpkvModel: LPKVModel?
) : LoaderNetCallBacks<Model<DuiLianUserInfo>>(owner, true) {

    override fun onResult(result: Model<DuiLianUserInfo>) {
        if (result.success) {
            enterView.userInfoDiamod = result.entity
        } else {
            // A failed reply leaves userInfoDiamod as it was, so the balance check below can still
            // pass on earlier data.
            ToastUtils.showToast(result.message)
        }
        val info = enterView.userInfoDiamod
        // Null info, with no earlier value and no entity, counts as insufficient. A balance of 0
        // also fails, so only a strictly positive balance continues.
        if (info != null && info.userBalance > 0) {
            // mRoomModel is dereferenced with !!, so this step needs the room model to be set
            // already.
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_AGREE_PAPER)
                .tag(this)
                .params("roomId", enterView.mRoomModel!!.roomId)
                .params("paperId", jsonObject.get("paperId").toString())
                .execute(AgreePaperCallback(this, jsonObject, enterView, lpkvModel))
        } else {
            ToastUtils.showToast("账户余额不足，请先充值")
        }
    }

    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
