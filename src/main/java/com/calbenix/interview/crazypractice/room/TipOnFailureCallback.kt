/*
 * Callback for requests where only failure matters: a successful reply stays silent, an
 * unsuccessful one toasts the server message, and a network error shows a generic tip.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

class TipOnFailureCallback(activity: TrainingRoomActivity) : LoaderNetCallBacks<Model<String>>(activity, true) {
    override fun onResult(result: Model<String>) {
        if (!result.success){
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<String>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
