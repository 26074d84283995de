/*
 * Receives a DuiLianUserInfo reply and stores its entity on the activity. If the stored balance is
 * positive, it posts GET_PAPER_DETAIL for the paperId in jsonObject and passes that reply to
 * SubscribePaperDetailCallback. The listener given to the base class is a
 * TrainingRoomActivity_Copy_subscribe_20.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.Model
import com.calbenix.model.PaperDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

import org.json.JSONObject

internal class BalanceUserInfoCallback(listener: TrainingRoomActivity_Copy_subscribe_20,private val activity: TrainingRoomActivity, private val jsonObject: JSONObject) : LoaderNetCallBacks<Model<DuiLianUserInfo>>(listener,true) {
    override fun onResult(t: Model<DuiLianUserInfo>) {
        if(t.success){
            activity.userInfoDiamod = t.entity
        }else{
            ToastUtils.showToast(t.message)
        }
        // The check reads activity.userInfoDiamod rather than t, so after a failed reply a value
        // stored by an earlier request still decides. A missing value or a userBalance of 0 or
        // below shows the top-up toast instead.
        if(activity.userInfoDiamod!= null && activity.userInfoDiamod!!.userBalance > 0){
            // jsonObject.get throws JSONException if paperId is missing. The request is tagged
            // with activity.delegate.
            OkGo.post<Model<PaperDetailBean>>(Address.GET_PAPER_DETAIL)
                .tag(activity.delegate)
                .params("id",jsonObject.get("paperId").toString())
                .execute(
                    SubscribePaperDetailCallback(activity, activity.delegate)
                );
        }else{
            ToastUtils.showToast("账户余额不足，请先充值");
        }
    }

    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }

}
