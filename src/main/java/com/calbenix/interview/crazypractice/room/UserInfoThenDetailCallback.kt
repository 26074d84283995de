/*
 * Balance gate on the path that ends in PaperDetailShowCallback, owned by a
 * TrainingRoomEnterViewKvConsumer. It stores the user-info entity on success. When the resulting
 * balance is positive, it posts a paper-detail request for the JSON's paperId; otherwise it shows
 * a recharge toast.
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

/**
 * 用户信息请求的回调：余额充足时继续请求试题详情。
 */
internal class UserInfoThenDetailCallback(
    owner: TrainingRoomEnterViewKvConsumer,
    private val enterView: TrainingRoomEnterView,
    private val jsonObject: JSONObject
) : LoaderNetCallBacks<Model<DuiLianUserInfo>>(owner, true) {

    override fun onResult(result: Model<DuiLianUserInfo>) {
        if (result.success) {
            enterView.userInfoDiamod = result.entity
        } else {
            // The balance check still runs after a failed reply and uses any userInfoDiamod set
            // earlier. If there is none, both the server message and the balance toast are shown.
            ToastUtils.showToast(result.message)
        }
        val info = enterView.userInfoDiamod
        if (info != null && info.userBalance > 0) {
            // Unlike UserInfoThenAgreeCallback, no agree-paper request is sent here; the detail
            // reply goes straight to PaperDetailShowCallback.
            OkGo.post<Model<PaperDetailBean>>(Address.GET_PAPER_DETAIL)
                .tag(this)
                .params("id", jsonObject.get("paperId").toString())
                .execute(PaperDetailShowCallback(this, enterView))
        } else {
            ToastUtils.showToast("账户余额不足，请先充值")
        }
    }

    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
