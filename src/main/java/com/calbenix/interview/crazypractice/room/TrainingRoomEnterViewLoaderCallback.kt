/*
 * Network callback that toasts the server's message when a string result reports failure, and
 * shows a generic network-error tip when the request itself fails; successful results are accepted
 * without any feedback.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

class TrainingRoomEnterViewLoaderCallback(trainingRoomEnterView: TrainingRoomEnterView?) : LoaderNetCallBacks<Model<String>>(trainingRoomEnterView, true) {
    override fun onResult(result: Model<String>) {
        if (!result.success) {
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<String>>?) {
        CommonUtils.showErrorTip("网络错误")
    }
}
