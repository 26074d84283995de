/*
 * Shows the paid checkout for either the interview-upgrade or the online-correction product and
 * drives a single payment through InterviewTestPayPresenter. initData creates the presenter and
 * asks it for the available channels, and its callbacks show or hide the Alipay and WeChat rows
 * and choose a default. Confirm asks the presenter to create an order. A successful order fetches
 * the parameters for the chosen channel, and successful parameters launch that SDK and set
 * mHasPaid. mIsPaying blocks repeated confirms until a failure callback clears it, and mHasPaid
 * makes the page close the next time it becomes visible.
 */
package com.calbenix.delegate

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.calbenix.interview.R
import com.calbenix.interview.databinding.DelegateInterviewTestPayBinding
import com.calbenix.model.AliPayBean
import com.calbenix.model.InterviewCorrectOrderBean
import com.calbenix.model.WeChatPayBean
import com.calbenix.presenter.InterviewTestPayPresenter
import com.calbenix.store.SpUtils
import com.calbenix.utils.DimenUtils
import com.calbenix.utils.ToastUtils
import java.lang.reflect.Field

/**
 * description 面试提升、在线批改 付费界面
 *
 */
class InterviewTestPayDelegate : BaseDelegate() {

    /**
     * PAY_FROM is the argument key; INTERVIEW and ZWPG are the values stored in payFrom and passed
     * on to createOrder.
     */
    companion object {
        private const val PAY_FROM = "PAY_FROM"
        const val INTERVIEW = 1
        const val ZWPG = 2

        /**
         * Puts payFrom into the arguments so that initView can read it back; an instance made with
         * the plain constructor has no arguments and falls back to 1.
         */
        fun newInstance(payFrom:Int): InterviewTestPayDelegate {
            val interviewDelegate = InterviewTestPayDelegate()
            val args = Bundle()
            args.putInt(PAY_FROM, payFrom)
            interviewDelegate.arguments = args
            return interviewDelegate
        }
    }

    private lateinit var binding: DelegateInterviewTestPayBinding
    // true=已经调用了微信或者支付宝，否则=未调用
    private var mHasPaid = false
    // 等待支付并且正在支付
    private var mIsPaying = false

    private lateinit var mPresenter: InterviewTestPayPresenter

    /**
     * 支付方式。枚举值：ALIPAY - 支付宝,WEIXIN - 微信
     */
    private var mPayType = ""

    override fun setContentView(): Any {
        binding = DelegateInterviewTestPayBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 1 面试提升
     * 2 在线批改
     *
     */
    var payFrom = 1

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        // The 1 fallback applies only when arguments is null; a Bundle that lacks the key gives 0
        // from getInt.
        payFrom = arguments?.getInt(PAY_FROM) ?: 1
        if (payFrom == ZWPG){
            // For ZWPG the top bar is pushed down by the status bar height by changing its
            // existing layout params in place.
            val marginPrams = binding.reInterviewPayTop.layoutParams as ViewGroup.MarginLayoutParams
            marginPrams.topMargin = DimenUtils.getStatusBarHeight()
        }
        binding.ivBack.setOnClickListener { pop() }

        // 点击支付宝
        binding.llAliPay.setOnClickListener {
            binding.ivAlipaySelect.setImageResource(R.mipmap.choose_mark)
            binding.ivWechatPaySelect.setImageResource(R.drawable.unchoose_mark)
            // The choice lives only in mPayType, and the two icons are toggled to mirror it.
            mPayType = "ALIPAY"
        }
        // 点击微信
        binding.llWechatPay.setOnClickListener {
            binding.ivAlipaySelect.setImageResource(R.drawable.unchoose_mark)
            binding.ivWechatPaySelect.setImageResource(R.mipmap.choose_mark)
            mPayType = "WEIXIN"
        }
        // 确认支付
        binding.llConfirmPay.setOnClickListener {
            // Guards against duplicate orders from repeated taps; only onCreateOrderFail and
            // onGetPayParamsFail set it back to false.
            if (!mIsPaying) {
                mIsPaying = true
                mPresenter.createOrder(SpUtils.getUserId(), payFrom)
            }
        }

        
    }

    override fun initData() {
        mPresenter = InterviewTestPayPresenter(this)
        mPresenter.getPayType()
    }

    /**
     * 存在支付宝支付渠道
     */
    fun onAliPaySuccess() {
        // ui更改
        binding.llAliPay.visibility = View.VISIBLE
        // 设置默认选中支付宝
        mPayType = "ALIPAY"
        // Alipay becomes the selected channel whenever this callback runs.
        binding.ivAlipaySelect.setImageResource(R.mipmap.choose_mark)
        binding.ivWechatPaySelect.setImageResource(R.drawable.unchoose_mark)
    }

    /**
     * 不存在支付宝支付渠道
     */
    fun onAliPayFail() {
        binding.llAliPay.visibility = View.GONE
    }

    /**
     * 存在微信支付渠道
     */
    fun onWeChatPaySuccess() {
        // WeChat is selected only if the Alipay row is already hidden, so an Alipay default set
        // earlier wins; the WeChat SDK is initialised in both cases.
        binding.llWechatPay.visibility = View.VISIBLE
        // 如果LinearLayout支付宝不可见，说明此时没有选过任何支付模式
        if (binding.llAliPay.visibility == View.GONE) {
            mPayType = "WEIXIN"
            binding.ivAlipaySelect.setImageResource(R.drawable.unchoose_mark)
            binding.ivWechatPaySelect.setImageResource(R.mipmap.choose_mark)
        }
        mPresenter.initWeChatPay()
    }

    /**
     * 不存在微信支付宝渠道
     */
    fun onWeChatPayFail() {
        // The page closes only if the Alipay row is also GONE at this moment, that is, when
        // neither channel can be shown.
        binding.llWechatPay.visibility = View.GONE
        // 支付宝和微信支付都不可用时退出页面
        if (binding.llAliPay.visibility == View.GONE) {
            if (binding.llWechatPay.visibility == View.GONE) {
                ToastUtils.showToast("不可购买")
                pop()
            }
        }
    }

    /**
     * Fetching the channel list failed, so there is nothing to choose from and the page closes.
     */
    fun onGetPayTypeFail() {
        ToastUtils.showToast("网络错误")
        pop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyAliPay()
    }

    // 退出页面时通过反射把支付宝SDK中的静态变量置空
    private fun destroyAliPay() {
        // Each field is cleared in its own try, so a failure on the first still lets the second
        // run; failures are only printed. Passing null as the receiver to field[null] writes a
        // static field.
        try {
            val field: Field =
                Class.forName("com.alipay.sdk.packet.d")
                    .getDeclaredField("t")
            if (!field.isAccessible) {
                field.isAccessible = true
            }
            field[null] = null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            val field: Field =
                Class.forName("com.alipay.sdk.util.g")
                    .getDeclaredField("a")
            if (!field.isAccessible) {
                field.isAccessible = true
            }
            field[null] = null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun onCreateOrderSuccess(orderBean: InterviewCorrectOrderBean) {
        // Any mPayType other than "ALIPAY", including the initial empty string, takes the WeChat
        // path.
        if (mPayType  =="ALIPAY"){
            mPresenter.getAliPayParams(orderBean.id)
        }else{
            mPresenter.getWeChatPayParams(orderBean.id)
        }
    }

    fun onCreateOrderFail(errorMsg: String) {
        // 创建订单失败
        ToastUtils.showToast(errorMsg)
        mIsPaying = false
    }

    fun onGetPayParamsFail(errorMsg: String) {
        // 获取支付参数失败
        ToastUtils.showToast(errorMsg)
        mIsPaying = false
    }

    fun onGetAliPayParamsSuccess(payParams: AliPayBean) {
        // The flag is set after the SDK call has been handed the parameters; onSupportVisible
        // reads it.
        mPresenter.callAliPay(payParams)
        // 已经支付了，或者发起了支付了
        mHasPaid = true
    }

    fun onGetWeChatPayParamsSuccess(payParams: WeChatPayBean) {
        mPresenter.callWeChatPay(payParams)
        // 已经支付了，或者发起了支付了
        mHasPaid = true
    }


    /**
     * Once a payment has been launched, the next time this page becomes visible it pops without
     * looking at the payment's outcome.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()

        if (mHasPaid){
            pop()
        }
    }

}
