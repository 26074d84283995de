/*
 * Reads the user's info and, on a positive balance, loads the paper named by paperId straight into
 * DuiLianPaperDetailDirectCallback, without the agree-paper request that DuiLianUserInfoCallback
 * makes. The owner o is typed Any and goes straight to LoaderNetCallBacks.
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

class DuiLianUserInfoDirectCallback(
    o: Any, private val activity: TrainingRoomActivity,
    private val jsonObject: JSONObject
) :
    LoaderNetCallBacks<Model<DuiLianUserInfo>>(o, true) {
    override fun onResult(result: Model<DuiLianUserInfo>) {
        if (result.success) {
            activity.userInfoDiamod = result.entity
        } else {
            ToastUtils.showToast(result.message)
        }
        // A balance of 0, or no stored info at all, ends in the top-up toast.
        if (activity.userInfoDiamod != null && activity.userInfoDiamod!!.userBalance > 0) {
            OkGo.post<Model<PaperDetailBean>>(Address.GET_PAPER_DETAIL)
                .tag(activity.delegate)
                .params("id", jsonObject.get("paperId").toString())
                .execute(
                    DuiLianPaperDetailDirectCallback(
                        activity,
                        activity.delegate
                    )
                )
        } else {
            ToastUtils.showToast("账户余额不足，请先充值")
        }
    }

    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
