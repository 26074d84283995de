/*
 * Network callback for Model<String> requests that only reports failures: an unsuccessful result
 * shows its message, and a transport error shows a fixed tip.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

class ModelStringCallback(activity: TrainingRoomActivity) : LoaderNetCallBacks<Model<String>>(activity, true) {
    override fun onResult(result: Model<String>) {
        if (!result.success) {
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<String>>?) {
        CommonUtils.showErrorTip("网络错误")
    }
}
