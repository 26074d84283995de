/*
 * Drives the purchase in steps. getPayType reports each channel as on or off, and createOrder
 * returns the new order. getAliPayParams or getWeChatPayParams then fetches the parameters for
 * that order, and callAliPay or callWeChatPay hands them to the pay app. Each request goes through
 * OkGo tagged with the delegate and answers on the delegate's success or fail methods. The WeChat
 * path shares one API object and one PayReq, so initWeChatPay must run before callWeChatPay; the
 * Alipay outcome is shown only as a toast.
 */
package com.calbenix.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alipay.PayResult
import com.alipay.sdk.app.PayTask
import com.calbenix.delegate.InterviewTestPayDelegate
import com.calbenix.model.AliPayBean
import com.calbenix.model.InterviewCorrectOrderBean
import com.calbenix.model.Model
import com.calbenix.model.PublicBean
import com.calbenix.model.VerifyBean
import com.calbenix.model.WeChatPayBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Payment steps of the interview-test purchase page: which pay channels are on, create the
 * correction order, fetch the Alipay / WeChat parameters of that order and hand them to the pay
 * app. Results go back to the delegate's on* methods.
 */
class InterviewTestPayPresenter(private val delegate: InterviewTestPayDelegate) {

    /**
     * Null until initWeChatPay runs; the ?. calls in callWeChatPay then send nothing.
     */
    private var mWeChatMsgApi: IWXAPI? = null
    /**
     * One request object reused for every payment; callWeChatPay overwrites each of its fields
     * before sending.
     */
    private var mWeChatReq: PayReq? = null

    /** Asks which channels are "ON"; Alipay is reported before WeChat. */
    fun getPayType() {
        // Tagging with the delegate lets every request of this page be cancelled together by that
        // tag.
        OkGo.post<PublicBean<VerifyBean>>(Address.WEBSITE_VERIFY_LIST)
            .tag(delegate)
            .execute(object : LoaderNetCallBacks<PublicBean<VerifyBean>>(delegate, true) {
                override fun onResult(result: PublicBean<VerifyBean>) {
                    val entity = result.entity
                    // A false success flag or a missing entity reports onGetPayTypeFail instead of
                    // per-channel results; the match is exact, so any value but "ON" counts as
                    // off.
                    if (result.success && entity != null) {
                        if (entity.verifyAlipay == "ON") delegate.onAliPaySuccess() else delegate.onAliPayFail()
                        if (entity.verifywx == "ON") delegate.onWeChatPaySuccess() else delegate.onWeChatPayFail()
                    } else {
                        delegate.onGetPayTypeFail()
                    }
                }

                // Also reached for an empty body, which the loader callback routes here.
                override fun onError(response: Response<PublicBean<VerifyBean>>) {
                    delegate.onGetPayTypeFail()
                }
            })
    }

    fun initWeChatPay() {
        // Created with no app id; callWeChatPay registers the order's app id before each send.
        mWeChatMsgApi = WXAPIFactory.createWXAPI(delegate.context, null)
        mWeChatReq = PayReq()
    }

    /** payFrom: 1 interview improvement, 2 online correction; sent as the commodity type. */
    fun createOrder(userId: Int, payFrom: Int) {
        // The discussion and record ids are always sent as 0 here.
        OkGo.post<Model<InterviewCorrectOrderBean>>(Address.CREATE_INTERVIEW_CORRECT_ORDER)
            .tag(delegate)
            .params("userId", userId)
            .params("commodityType", payFrom)
            .params("teaRecruitDiscussId", 0)
            .params("recordId", 0)
            .execute(object : LoaderNetCallBacks<Model<InterviewCorrectOrderBean>>(delegate, true) {
                override fun onResult(result: Model<InterviewCorrectOrderBean>) {
                    val order = result.entity
                    if (result.success && order != null) {
                        delegate.onCreateOrderSuccess(order)
                    } else {
                        // Falls back to a fixed "failed to create order" text when the server
                        // sends no message.
                        delegate.onCreateOrderFail(result.message ?: "创建订单失败")
                    }
                }

                override fun onError(response: Response<Model<InterviewCorrectOrderBean>>) {
                    delegate.onCreateOrderFail("网络错误")
                }
            })
    }

    fun getAliPayParams(orderId: Int) {
        OkGo.post<Model<AliPayBean>>(Address.GET_ALI_PAY_PARAMS)
            .tag(delegate)
            .params("orderId", orderId)
            .params("payFrom", "Android")
            .execute(object : LoaderNetCallBacks<Model<AliPayBean>>(delegate, true) {
                override fun onResult(result: Model<AliPayBean>) {
                    val payParams = result.entity
                    if (result.success && payParams != null) {
                        delegate.onGetAliPayParamsSuccess(payParams)
                    } else {
                        delegate.onGetPayParamsFail(result.message ?: "网络错误")
                    }
                }

                override fun onError(response: Response<Model<AliPayBean>>) {
                    // Uses the server message when the failed response carries a parsed body, else
                    // the generic network-error text.
                    delegate.onGetPayParamsFail(response.body()?.message ?: "网络错误")
                }
            })
    }

    fun getWeChatPayParams(orderId: Int) {
        OkGo.post<Model<WeChatPayBean>>(Address.GET_WE_CHAT_PAY_PARAMS)
            .tag(delegate)
            .params("orderId", orderId)
            .params("payFrom", "Android")
            .execute(object : LoaderNetCallBacks<Model<WeChatPayBean>>(delegate, true) {
                override fun onResult(result: Model<WeChatPayBean>) {
                    val payParams = result.entity
                    if (result.success && payParams != null) {
                        delegate.onGetWeChatPayParamsSuccess(payParams)
                    } else {
                        delegate.onGetPayParamsFail(result.message ?: "网络错误")
                    }
                }

                override fun onError(response: Response<Model<WeChatPayBean>>) {
                    delegate.onGetPayParamsFail(response.body()?.message ?: "网络错误")
                }
            })
    }

    /** Opens WeChat with the order's pay request (initWeChatPay must have run). */
    fun callWeChatPay(payParams: WeChatPayBean) {
        ThreadUtils.runOnSubThread {
            // Without initWeChatPay the block ends here, and nothing reaches WeChat or the
            // delegate.
            val req = mWeChatReq ?: return@runOnSubThread
            req.appId = payParams.appid
            req.partnerId = payParams.partnerid
            req.prepayId = payParams.prepayid
            req.packageValue = "Sign=WXPay"
            req.nonceStr = payParams.noncestr
            req.timeStamp = payParams.timestamp
            req.sign = payParams.sign
            mWeChatMsgApi?.registerApp(payParams.appid)
            mWeChatMsgApi?.sendReq(req)
        }
    }

    /** Runs the Alipay flow off the main thread and shows its outcome. */
    fun callAliPay(payParams: AliPayBean) {
        // A null activity ends the call before any payment starts or any toast shows.
        val activity = delegate.activity as Activity? ?: return
        ThreadUtils.runOnSubThread {
            // PayTask.pay blocks until the Alipay flow ends, so it runs on a worker thread.
            val result = PayTask(activity).pay(payParams.parameter, true)
            // Toasts are posted back to the main looper through mMainHandler.
            mMainHandler.post {
                val status = PayResult(result).resultStatus
                when {
                    TextUtils.equals(status, "9000") -> ToastUtils.showToast("支付成功")
                    // Any status other than these two, failure included, shows the cancelled
                    // toast.
                    TextUtils.equals(status, "8000") -> ToastUtils.showToast("等待确认")
                    else -> ToastUtils.showToast("支付取消")
                }
            }
        }
    }

    /**
     * Initialized at construction, before any method can post to it, even though it is declared
     * last.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())
}
