/*
 * Holds payment-channel statuses and WeChat app identifiers and secrets as strings. Each one
 * defaults to empty, and none is checked or converted here.
 */
package com.calbenix.model

import java.io.Serializable

class JudgeAliPayBeanItem : Serializable {
    /**
     * wxpay_status
     */
    var wxpay_status: String = ""

    /**
     * alipay_status
     */
    var alipay_status: String = ""

    /**
     * wxgzhpay_status
     */
    var wxgzhpay_status: String = ""

    /**
     * wxxcx_appId
     */
    var wxxcx_appId: String = ""

    /**
     * wxgzh_appId
     */
    var wxgzh_appId: String = ""

    /**
     * wxgzh_appSecret
     */
    var wxgzh_appSecret: String = ""

    /**
     * 原始id
     */
    var original_id: String = ""

    /**
     * 微信小程序秘钥
     */
    var wxxcx_appSecret: String = ""
}
