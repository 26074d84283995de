/*
 * On success, opens CallPayActivity with the server's AliPayBean in the eighth argument and third
 * argument 0, then re-enables the order's submit button. On failure it toasts the server message.
 */
package com.calbenix.interview

import com.calbenix.model.AliPayBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.utils.CommonUtils

class AliPayParamsCallback(
    private val activity: ConfirmOrderActivity
) : SimpleJsonCallback<PublicBean<AliPayBean>, ConfirmOrderActivity>(activity) {

    override fun onResult(result: PublicBean<AliPayBean>) {
        if (result.success) {
            CallPayActivity.startAction(
                activity, null,
                0, 0, null, 0, 0,
                result.entity,
                null
            )
            activity.binding.tvSubmitOrder.isClickable = true


        } else {
            CommonUtils.showToast(result.message)
        }
    }


}
