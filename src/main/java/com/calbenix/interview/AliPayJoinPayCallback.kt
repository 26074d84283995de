/*
 * Handles the server's answer to an Alipay order paid through the joinpay channel. On success with
 * a non-blank entity, the entity as JSON text and resultP's joinpay info go into a
 * ThirdPartyPayBean, and CallPayActivity opens with it and third argument 0. Otherwise the server
 * message is toasted.
 */
package com.calbenix.interview

import com.alibaba.fastjson.JSON
import com.calbenix.model.JudgeAliPayBean
import com.calbenix.model.PublicBean
import com.calbenix.model.ThirdPartyPayBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.utils.CommonUtils

class AliPayJoinPayCallback(
    private val activity: ConfirmOrderActivity,
    private val resultP: PublicBean<JudgeAliPayBean>
) : SimpleJsonCallback<PublicBean<String>, ConfirmOrderActivity>(activity) {

    override fun onResult(result: PublicBean<String>) {
        if (result.success && !result.entity.isNullOrBlank()) {
            val thirdPartyPayBean =
                ThirdPartyPayBean()
            thirdPartyPayBean.payUrl = JSON.toJSON(result.entity).toString()
            thirdPartyPayBean.infos = resultP.entity!!.joinpay
            CallPayActivity.startAction(
                activity, thirdPartyPayBean,
                0, 0, null, 0, 0,
                null, null
            )

            // Only this success path makes the submit button clickable again.
            activity.binding.tvSubmitOrder.isClickable = true


        } else {
            CommonUtils.showToast(result.message)

        }
    }


}
