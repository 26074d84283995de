/*
 * On success, opens CallPayActivity with the server's WeChatPayBean as its last argument and third
 * argument 1, then re-enables the order's submit button. On failure it shows the generic
 * network-error tip. WeChatDefaultCallback makes the same launch.
 */
package com.calbenix.interview

import com.calbenix.model.PublicBean
import com.calbenix.model.WeChatPayBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.utils.CommonUtils

class WeChatParamsCallback(
    private val activity: ConfirmOrderActivity
) : SimpleJsonCallback<PublicBean<WeChatPayBean>, ConfirmOrderActivity>(activity) {

    override fun onResult(result: PublicBean<WeChatPayBean>) {
        if (result.success) {
            CallPayActivity.startAction(
                activity,
                null,
                1, 0, null, 0, 0,
                null,
                result.entity
            )

            activity.binding.tvSubmitOrder.isClickable = true


        } else {
            CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
        }
    }


}
