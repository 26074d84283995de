/*
 * Handles the server's answer to the agree-paper request, the third step of accepting a DuiLian
 * request. On success it fetches that paper's details, tagged with the activity's delegate, and
 * hands them to DuiLianPaperDetailCallback along with the LPKVModel. On failure it toasts the
 * server message.
 */
package com.calbenix.interview.crazypractice.room

import com.baijiayun.livecore.models.LPKVModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.model.PaperDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import org.json.JSONObject

class DuiLianAgreeCallback(
    o: DuiLianUserInfoCallback,
    private val activity: TrainingRoomActivity,
    private val jsonObject: JSONObject,
    private val lpkvModel: LPKVModel?
) : LoaderNetCallBacks<Model<String>>(o, true){
    override fun onResult(result: Model<String>) {
        if (result.success) {
            OkGo.post<Model<PaperDetailBean>>(Address.GET_PAPER_DETAIL)
                .tag(activity.delegate)
                .params("id", jsonObject.get("paperId").toString())
                .execute(DuiLianPaperDetailCallback(activity, lpkvModel, activity.delegate))
        } else {
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<String>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
