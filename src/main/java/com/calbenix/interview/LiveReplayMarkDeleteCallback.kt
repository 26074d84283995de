/*
 * Callback for deleting the replay mark at a given list position. On success the doc view removes
 * that position; otherwise the server message or a network error text is shown as a toast.
 */
package com.calbenix.interview

import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.ToastUtils

class LiveReplayMarkDeleteCallback (private val activity: LiveReplayActivity, private val position: Int) :
    LoaderNetCallBacks<Model<Any>>(activity, true) {
    override fun onResult(result: Model<Any>) {
        if (result.success) {
            val docView = activity.binding!!.dvLive
            docView?.deleMarkSuccess(position)
        } else {
            ToastUtils.showToast(result.message)
        }
    }

    override fun onError(response: Response<Model<Any>>?) {
        ToastUtils.showToast("网络错误")
    }
}
