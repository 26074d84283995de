/*
 * Second step of accepting a DuiLian request: it receives the user's info and, when the balance is
 * positive, asks the server to agree to the paper for this room. The agree reply goes to
 * DuiLianAgreeCallback, which continues with the same JSON message and LPKVModel.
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

class DuiLianUserInfoCallback(
    o: DuiLianApplyClickListener,
    private val activity: TrainingRoomActivity,
    private val jsonObject: JSONObject,
    private val lpkvModel: LPKVModel?
) : LoaderNetCallBacks<Model<DuiLianUserInfo>> (o,true){
    override fun onResult(result: Model<DuiLianUserInfo>) {
        if (result.success) {
            activity.userInfoDiamod = result.entity
        } else {
            ToastUtils.showToast(result.message)
        }
        if (activity.userInfoDiamod != null && activity.userInfoDiamod!!.userBalance > 0) {
            //余额充足，同意对练申请的试卷
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_AGREE_PAPER)
                .tag(this)
                .params(
                    "roomId",
                    activity.mRoomModel!!.roomId
                )
                .params(
                    "paperId",
                    jsonObject.get("paperId").toString()
                )
                .execute(DuiLianAgreeCallback(this, activity, jsonObject, lpkvModel))
        } else {
            ToastUtils.showToast("账户余额不足，请先充值")
        }
    }

    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
