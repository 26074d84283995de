/*
 * Callback for a request returning Model<String> whose body is ignored. A success does nothing, a
 * failure shows the server message and a network error shows a tip.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

internal class SubscribeStringCallback(activity: TrainingRoomActivity) : LoaderNetCallBacks<Model<String>>(activity,true){
    override fun onResult(t: Model<String>) {
        if(!t.success){
            ToastUtils.showToast(t.message)
        }
    }

    override fun onError(response: Response<Model<String>>) {
        CommonUtils.showErrorTip("网络错误")
    }

}
