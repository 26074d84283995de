/*
 * Second step of the agree chain. It stores the DuiLianUserInfo entity when the reply succeeds.
 * Then, if the stored userBalance is positive, it sends DUILIAN_STUDENT_AGREE_PAPER with the room
 * id and paperId and passes the reply to PaperRequestCallback. The listener parameter is typed Any
 * and goes to the base class unchanged.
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

internal class UserInfoRequestCallback(listener: Any, private val activity: TrainingRoomActivity, private val jsonObject: JSONObject, private val lpkvModel: LPKVModel?) : LoaderNetCallBacks<Model<DuiLianUserInfo>>(listener,true){
    override fun onResult(t: Model<DuiLianUserInfo>) {
        if(t.success){
            activity.userInfoDiamod = t.entity
        }else{
            ToastUtils.showToast(t.message)
        }
        // As in BalanceUserInfoCallback, this reads the stored activity.userInfoDiamod, so after a
        // failed reply an earlier value decides. No value, or a balance of 0 or below, ends in the
        // top-up toast.
        if(activity.userInfoDiamod != null && activity.userInfoDiamod!!.userBalance > 0){
            OkGo.get<Model<String>>(Address.DUILIAN_STUDENT_AGREE_PAPER)
                .tag(this)
                .params("roomId",activity.mRoomModel!!.roomId)
                .params("paperId", jsonObject.get("paperId").toString())
                .execute(
                    PaperRequestCallback(this, activity, jsonObject, lpkvModel)
                );
        }else{
            ToastUtils.showToast("账户余额不足，请先充值");
        }
    }


    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }

}
