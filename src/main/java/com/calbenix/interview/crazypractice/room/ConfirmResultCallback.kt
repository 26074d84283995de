/*
 * Reports the outcome of a request that returns a string model. A network error shows an error
 * tip, an unsuccessful reply shows its message, and a successful reply does nothing.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

class ConfirmResultCallback(trainingRoom: TrainingRoomView?) :
    LoaderNetCallBacks<Model<String>>(trainingRoom, true) {

    override fun onError(response: Response<Model<String>>) {
        CommonUtils.showErrorTip("网络错误")
    }

    override fun onResult(result: Model<String>) {
        if (!result.success) {
            ToastUtils.showToast(result.message)
        }
    }
}
