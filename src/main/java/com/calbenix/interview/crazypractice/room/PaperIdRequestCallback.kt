/*
 * Handles the reply to the student-agree request. A successful reply triggers a paper-detail post
 * for the same paperId, answered by PaperDetailSuccessCallback with the key-value model forwarded.
 * An unsuccessful reply toasts its message, and a network error shows an error tip.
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

internal class PaperIdRequestCallback(
    o: Any?,
    private val jsonObject: JSONObject,
    private val trainingRoom: TrainingRoomView,
    private val lpkvModel: LPKVModel?
) : LoaderNetCallBacks<Model<String>>(o, true) {

    override fun onError(response: Response<Model<String>>) {
        CommonUtils.showErrorTip("网络错误")
    }

    override fun onResult(result: Model<String>) {
        if (result.success) {
            // The post is tagged with this callback, and jsonObject must contain paperId, since
            // JSONObject's get throws JSONException when the key is missing.
            OkGo.post<Model<PaperDetailBean>>(Address.GET_PAPER_DETAIL).tag(this@PaperIdRequestCallback)
                .params("id", jsonObject["paperId"].toString())
                .execute(PaperDetailSuccessCallback(this@PaperIdRequestCallback, trainingRoom, lpkvModel))
        } else {
            ToastUtils.showToast(result.message)
        }
    }
}
