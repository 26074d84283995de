/*
 * Handles the reply to the student's agree-paper request. On success it posts a paper-detail
 * request for the JSON's paperId and hands the reply to AgreePaperDetailCallback, with itself as
 * owner and the same enterView and lpkvModel. A failed reply shows the server message, and a
 * transport error shows a generic network tip.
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

/**
 * 学生点"同意"后请求 agreePaper 成功的回调：拉取试题详情，成功后进入对练。
 */
class AgreePaperCallback(
    owner: UserInfoThenAgreeCallback,
    private val jsonObject: JSONObject,
    private val enterView: TrainingRoomEnterView,
    private val lpkvModel: LPKVModel?
) : LoaderNetCallBacks<Model<String>>(owner, true) {

    override fun onResult(result: Model<String>) {
        if (result.success) {
            // The request is tagged with this callback. paperId is read with JSONObject.get, which
            // throws if the key is absent.
            OkGo.post<Model<PaperDetailBean>>(Address.GET_PAPER_DETAIL)
                .tag(this)
                .params("id", jsonObject.get("paperId").toString())
                .execute(AgreePaperDetailCallback(this, enterView, lpkvModel))
        } else {
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<String>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
