/*
 * Callback for string-bodied requests where only success or failure matters. Success does nothing,
 * a failed reply shows the server message, and a transport error shows a generic network tip.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

/**
 * 通用的"只关心成败"请求回调：成功静默，失败用服务端消息 toast。
 */
internal class ToastOnFailureCallback(view: TrainingRoomEnterView) :
    LoaderNetCallBacks<Model<String>>(view, true) {

    /**
     * On success nothing is shown, so the user sees no confirmation.
     */
    override fun onResult(result: Model<String>) {
        if (!result.success) {
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<String>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
