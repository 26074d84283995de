/*
 * Handles the reply to DUILIAN_STUDENT_AGREE_PAPER sent by UserInfoRequestCallback. On success it
 * posts GET_PAPER_DETAIL for the same paperId and passes lpkvModel on to NextPaperDetailCallback.
 * On failure it shows the server message, and a network error shows a tip.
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

internal class PaperRequestCallback(listener: UserInfoRequestCallback, private val activity: TrainingRoomActivity, private val jsonObject: JSONObject, private val lpkvModel: LPKVModel?) : LoaderNetCallBacks<Model<String>>(listener,true) {
    override fun onResult(t: Model<String>) {
        // Only the success flag decides; the String body of the reply is never read.
        if(t.success){
            // This request is tagged with activity.delegate rather than this callback, the same
            // tag used for the paper-detail request in BalanceUserInfoCallback.
            OkGo.post<Model<PaperDetailBean>>(Address.GET_PAPER_DETAIL)
                .tag(activity.delegate)
                .params("id", jsonObject.get("paperId").toString())
                .execute(NextPaperDetailCallback(activity, lpkvModel, activity.delegate));
        }else{
            ToastUtils.showToast(t.message)
        }
    }

    override fun onError(response: Response<Model<String>>) {
        CommonUtils.showErrorTip("网络错误")
    }

}
