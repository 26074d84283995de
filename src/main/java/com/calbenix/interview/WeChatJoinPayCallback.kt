/*
 * On success, the returned WeChatJoinPayBean is turned into JSON text as payUrl and judgeBean's
 * joinpay info is attached. CallPayActivity then opens with that ThirdPartyPayBean and third
 * argument 1. On failure the server message is toasted.
 */
package com.calbenix.interview

import com.alibaba.fastjson.JSON
import com.calbenix.model.JudgeAliPayBean
import com.calbenix.model.PublicBean
import com.calbenix.model.ThirdPartyPayBean
import com.calbenix.model.WeChatJoinPayBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.utils.CommonUtils

class WeChatJoinPayCallback(
    private val activity: ConfirmOrderActivity,
    private val judgeBean: JudgeAliPayBean
) : SimpleJsonCallback<PublicBean<WeChatJoinPayBean>, ConfirmOrderActivity>(activity) {

    override fun onResult(result: PublicBean<WeChatJoinPayBean>) {
        if (result.success) {
            val thirdPartyPayBean: ThirdPartyPayBean =
                ThirdPartyPayBean()
            // JSON.toJSON turns the bean into a fastjson object, and its toString is the JSON
            // text, so payUrl holds JSON here and not a plain link.
            thirdPartyPayBean.payUrl = JSON.toJSON(result.entity).toString()
            thirdPartyPayBean.infos = judgeBean.joinpay
            CallPayActivity.startAction(
                activity, thirdPartyPayBean,
                1, 0, null, 0, 0,
                null,
                null
            )
            activity.binding.tvSubmitOrder.isClickable = true

        } else {
            CommonUtils.showToast(result.message)
        }
    }


}
