/*
 * Handles the delete-mark request: on success it tells the player view to remove the mark at the
 * stored position, otherwise it toasts the server message.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.ToastUtils

/**
 * 删除标记
 */
class DeleMarkCallback(private val activity: TrainingRoomPlaybackViewActivity, private val position: Int): LoaderNetCallBacks<Model<Any>>(activity, true) {
    override fun onResult(result: Model<Any>) {
        if (result.success) {
            activity.binding.dvLive?.deleMarkSuccess(position)
        } else {
            ToastUtils.showToast(result.message)
        }
    }

    /**
     * Any failed response gets the same fixed network-error toast, whatever its content.
     */
    override fun onError(response: Response<Model<Any>>) {
        ToastUtils.showToast("网络错误")
    }
}
