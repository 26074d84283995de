/*
 * On success, opens CallPayActivity with the server's WeChatPayBean as its last argument and
 * re-enables the order's submit button. On failure it shows the generic network-error tip.
 */
package com.calbenix.interview

import com.calbenix.model.PublicBean
import com.calbenix.model.WeChatPayBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.utils.CommonUtils

class WeChatDefaultCallback(
    private val activity: ConfirmOrderActivity
) : SimpleJsonCallback<PublicBean<WeChatPayBean>, ConfirmOrderActivity>(activity) {

    override fun onResult(result: PublicBean<WeChatPayBean>) {
        if (result.success) {
            // Same launch as WeChatParamsCallback: third argument 1, WeChatPayBean in the last
            // slot.
            CallPayActivity.startAction(
                activity,
                null,
                1, 0, null, 0, 0,
                null,
                result.entity
            )
            activity.binding.tvSubmitOrder.isClickable = true


        } else {
            // Unlike the Alipay callbacks, the server's own message is not shown here.
            CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))

        }
    }


}
