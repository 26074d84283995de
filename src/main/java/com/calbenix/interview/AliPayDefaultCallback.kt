/*
 * Handles the server reply to an Alipay order request from ConfirmOrderActivity: on success it
 * opens CallPayActivity with the returned AliPayBean, and on failure it toasts the server message.
 */
package com.calbenix.interview

import com.calbenix.model.AliPayBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.utils.CommonUtils

class AliPayDefaultCallback(
    private val activity: ConfirmOrderActivity
) : SimpleJsonCallback<PublicBean<AliPayBean>, ConfirmOrderActivity>(activity) {

    override fun onResult(result: PublicBean<AliPayBean>) {
        if (result.success) {
            // Same launch as AliPayParamsCallback: third argument 0, AliPayBean in the eighth
            // slot, WeChat slot null.
            CallPayActivity.startAction(
                activity, null,
                0, 0, null, 0, 0,
                result.entity,
                null
            )

            // Only a success makes the submit button clickable again; after a failure the button
            // keeps its current state.
            activity.binding.tvSubmitOrder.isClickable = true

        } else {
            CommonUtils.showToast(result.message)
        }
    }


}
