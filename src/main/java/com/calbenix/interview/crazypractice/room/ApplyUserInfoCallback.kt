/*
 * Handles the account-info reply in the direct apply flow. It stores the returned user info on the
 * training room. If the stored balance is above zero, it posts a paper-detail request for the
 * payload's paperId and hands the reply to PaperDetailDirectCallback.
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

internal class ApplyUserInfoCallback(
    o: Any?,
    private val trainingRoom: TrainingRoomView,
    private val jsonObject: JSONObject
) : LoaderNetCallBacks<Model<DuiLianUserInfo>>(o, true) {

    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }

    override fun onResult(result: Model<DuiLianUserInfo>) {
        // A failed reply is toasted but not returned from, so the balance check below uses
        // whatever userInfoDiamod already held.
        if (result.success) {
            trainingRoom.userInfoDiamod = result.entity
        } else {
            ToastUtils.showToast(result.message)
        }
        // Only a balance strictly above zero goes on; zero is refused with the top-up toast.
        if (trainingRoom.userInfoDiamod != null && trainingRoom.userInfoDiamod!!.userBalance > 0) {
            OkGo.post<Model<PaperDetailBean>>(Address.GET_PAPER_DETAIL).tag(this@ApplyUserInfoCallback)
                .params("id", jsonObject["paperId"].toString())
                .execute(PaperDetailDirectCallback(this@ApplyUserInfoCallback, trainingRoom))
        } else {
            ToastUtils.showToast("账户余额不足，请先充值")
        }
    }
}
