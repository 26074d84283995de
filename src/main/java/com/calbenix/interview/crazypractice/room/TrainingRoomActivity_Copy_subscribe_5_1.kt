/*
 * Network callback for a request returning Model<String>: a response flagged unsuccessful shows
 * its message as a toast, a failed request shows a generic network-error tip, and a successful
 * result does nothing further.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

class TrainingRoomActivity_Copy_subscribe_5_1(mRealActivity: TrainingRoomActivity) : LoaderNetCallBacks<Model<String>>(mRealActivity, true) {
    override fun onResult(result: Model<String>) {
        if (!result.success) {
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<String>>) {
        CommonUtils.showErrorTip("网络错误")
    }
}
