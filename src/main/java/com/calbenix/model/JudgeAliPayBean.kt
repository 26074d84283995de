/*
 * Wraps the payment-status item under joinpay, which stays null until it is set.
 */
package com.calbenix.model

import java.io.Serializable

class JudgeAliPayBean : Serializable {
    /**
     * joinpay
     */
    var joinpay: JudgeAliPayBeanItem? = null
}
