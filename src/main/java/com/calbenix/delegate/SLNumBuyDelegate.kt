/*
 * Lets the user pick counts of three fixed products and toggle any number of one-off event
 * products, shows a running total, then creates an order and pays it through Alipay or WeChat.
 * initData starts getProductList, whose response fills the unit prices, product ids and event
 * list; each checkbox, stepper or event tap changes a field and calls updatePrice, which
 * recomputes the total from those fields. The buy button turns the checked rows into
 * SLNumSubmitBean items, createOrder posts them, and CreateOrderSuccess picks the pay-params
 * request by mPayType. The SDK pay calls run on a worker thread, and the Alipay result is sent
 * back through mAliPayHandler as a Message.
 */
package com.calbenix.delegate

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.PayResult
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.adapter.SLNumBuyAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.DelegateCommentAndCorrectionBinding
import com.calbenix.model.AliPayBean
import com.calbenix.model.InterviewCorrectOrderBean
import com.calbenix.model.Model
import com.calbenix.model.SLNumSubmitBean
import com.calbenix.model.SLProductListBean
import com.calbenix.model.WeChatPayBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.NumberUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

/**
 * Unit prices stay 0.0 and product ids stay "" until getProductList succeeds, so before that the
 * fixed products add nothing to the total and are submitted with an empty id.
 */
class SLNumBuyDelegate : BaseDelegate() {
    private var mIsQuestionChecked: Boolean = false          // 面试题是否选中
    private var mIsComChecked: Boolean = false               // 点评改稿是否选中
    private var mIsPaperChecked: Boolean = false             // 面试缺陷处理是否选中
    /**
     * Each line total is count × unit price, or 0.0 while its box is unchecked; these are only
     * recomputed inside updatePrice.
     */
    private var mQuePrice: Double = 0.0                      // 面试题总价格
    private var mComPrice: Double = 0.0                      // 点评改稿总价格
    private var mPaperPrice: Double = 0.0                    // 面试缺陷处理的总价格
    /**
     * Filled from the product list response by productType; 0.0 until it arrives or when the
     * request fails.
     */
    private var mTvQuePrice: Double = 0.0                    // 面试题单次价格
    private var mTvComPrice: Double = 0.0                    // 点评改稿单次价格
    private var mTvPaperPrice: Double = 0.0                  // 面试缺陷处理单次价格
    /**
     * Created in initData and attached to the RecyclerView only once at least one event product
     * has arrived.
     */
    private lateinit var mSLNumBuyAdapter: SLNumBuyAdapter   // 其他选项的适配器
    /**
     * Sum of productPrice over every checked event product, reset to 0.0 at the start of each
     * updatePrice.
     */
    private var mZhePrice: Double = 0.0                      // 活动价格

    /**
     * Tags the Alipay result Message so handleMessage ignores any other message.
     */
    private val SDK_ALIPAY_FLAG: Int = 1                         // 支付宝支付回调标志
    /**
     * Both are set in initWeChatPay; while null, the ?. calls in callWeChatPay do nothing.
     */
    private var mWeChatMsgApi: IWXAPI? = null                    // 微信支付调用类
    private var mWeChatReq: PayReq? = null                       // 微信支付的参数

    /**
     * binding is lateinit and first assigned here, so any read of it before this call throws.
     */
    override fun setContentView(): Any {
        binding = DelegateCommentAndCorrectionBinding.inflate(layoutInflater)
        return binding.root
    }

    private lateinit var binding: DelegateCommentAndCorrectionBinding

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        // Pops back to the previous fragment when there is one, otherwise closes the host
        // activity.
        binding.ivBack.setOnClickListener {
            if (preFragment != null) {
                pop()
            } else {
                activity?.finish()
            }
        }
        // Flag and icon are flipped together so they never disagree; the count is kept while
        // unchecked, so checking again restores the earlier quantity in the total.
        binding.imgQuestion.setOnClickListener {   // 面试题复选框
            if (mIsQuestionChecked) {
                binding.imgQuestion.setImageResource(R.mipmap.sl_un_checked)
                mIsQuestionChecked = false
            } else {
                binding.imgQuestion.setImageResource(R.mipmap.sl_check)
                mIsQuestionChecked = true
            }
            updatePrice()
        }

        binding.imgQueJian.setOnClickListener {   // 面试题减
            // The count floors at 0: at 0 a toast shows and the value stays; a checked product at
            // 0 is still submitted with amount "0".
            if (mQuestionNum == 0) {
                ToastUtils.showToast("不能再减了哟~")
            } else {
                --mQuestionNum
            }
            binding.tvQueNum.text = mQuestionNum.toString()
            updatePrice()
        }
        binding.imgQueAdd.setOnClickListener {   // 面试题加
            // No upper bound; each tap adds one and refreshes both the label and the total.
            ++mQuestionNum
            binding.tvQueNum.text = mQuestionNum.toString()
            updatePrice()
        }
        binding.imgArticle.setOnClickListener {  //点评简历复选框
            if (mIsComChecked) {
                binding.imgArticle.setImageResource(R.mipmap.sl_un_checked)
                mIsComChecked = false
            } else {
                binding.imgArticle.setImageResource(R.mipmap.sl_check)
                mIsComChecked = true
            }
            updatePrice()
        }
        binding.imgArticleJian.setOnClickListener {
            // Same floor-at-0 rule as the question stepper.
            if (mComNum == 0) {
                ToastUtils.showToast("不能再减了哟~")
            } else {
                --mComNum
            }
            binding.tvArtNum.text = mComNum.toString()
            updatePrice()
        }
        binding.imgArticleAdd.setOnClickListener {
            ++mComNum
            binding.tvArtNum.text = mComNum.toString()
            updatePrice()
        }
        binding.imgTao.setOnClickListener {  //面试缺陷处理复选框
            if (mIsPaperChecked) {
                binding.imgTao.setImageResource(R.mipmap.sl_un_checked)
                mIsPaperChecked = false
            } else {
                binding.imgTao.setImageResource(R.mipmap.sl_check)
                mIsPaperChecked = true
            }
            updatePrice()
        }
        binding.imgTaoJian.setOnClickListener {
            // Same floor-at-0 rule as the question stepper.
            if (mPaperNum == 0) {
                ToastUtils.showToast("不能再减了哟~")
            } else {
                --mPaperNum
            }
            binding.tvTaoNum.text = mPaperNum.toString()
            updatePrice()
        }
        binding.imgTaoAdd.setOnClickListener {
            ++mPaperNum
            binding.tvTaoNum.text = mPaperNum.toString()
            updatePrice()
        }
        binding.llAliPay.setOnClickListener {
            binding.ivAlipaySelect.setImageResource(R.mipmap.pay_checked)
            binding.ivWechatPaySelect.setImageResource(R.drawable.unchoose_mark)
            // CreateOrderSuccess only tests for "ALIPAY"; any other value goes to WeChat.
            mPayType = "ALIPAY"
        }
        binding.llWechatPay.setOnClickListener {
            binding.ivAlipaySelect.setImageResource(R.drawable.unchoose_mark)
            binding.ivWechatPaySelect.setImageResource(R.mipmap.pay_checked)
            mPayType = "WEIXIN"
        }
        binding.tvBuy.setOnClickListener {
            // 购买
            mCheckedProductListBean.clear()
            if (mIsQuestionChecked) { // 面试题
                val slNumSubmitBean = SLNumSubmitBean()
                slNumSubmitBean.amount = mQuestionNum.toString()
                slNumSubmitBean.productId = mTvQueProductId
                mCheckedProductListBean.add(slNumSubmitBean)
            }
            if (mIsComChecked) { // 点评改稿
                val slNumSubmitBean = SLNumSubmitBean()
                slNumSubmitBean.amount = mComNum.toString()
                slNumSubmitBean.productId = mComProductId
                mCheckedProductListBean.add(slNumSubmitBean)
            }
            if (mIsPaperChecked) { // 面试缺陷处理
                val slNumSubmitBean = SLNumSubmitBean()
                slNumSubmitBean.amount = mPaperNum.toString()
                slNumSubmitBean.productId = mPaperProductId
                mCheckedProductListBean.add(slNumSubmitBean)
            }
            // Event products are on/off toggles, so each checked one is always sent with amount 1.
            for (productInfoItemBean in mProductListBean) {
                if (productInfoItemBean.isChecked) {    // 活动里面的
                    val slNumSubmitBean = SLNumSubmitBean()
                    slNumSubmitBean.amount = 1.toString()
                    slNumSubmitBean.productId = productInfoItemBean.id
                    mCheckedProductListBean.add(slNumSubmitBean)
                }
            }
            // Example: question checked at count 2 plus one checked event product gives two items
            // and an order request; nothing checked gives only the toast.
            if (mCheckedProductListBean.size > 0) {
                createOrder(SpUtils.readUserId(), "3", mCheckedProductListBean)
            } else {
                ToastUtils.showToast("请先选择购买的次数哟~")
            }
        }
    }

    /**
     * Example: question checked at 2 × 9.9 = 19.8, comment unchecked = 0.0, paper checked at 1 ×
     * 5.0, one checked event product at 10.0, giving 34.8 before NumberUtils.formatPrice; the
     * result is kept in mTotalPrice and shown with a ￥ prefix.
     */
    fun updatePrice() {
        mQuePrice = if (mIsQuestionChecked) mQuestionNum * mTvQuePrice else 0.0
        mComPrice = if (mIsComChecked) mComNum * mTvComPrice else 0.0
        mPaperPrice = if (mIsPaperChecked) mPaperNum * mTvPaperPrice else 0.0
        mZhePrice = 0.0
        for (productInfoItemBean in mProductListBean) {
            if (productInfoItemBean.isChecked) {
                mZhePrice += productInfoItemBean.productPrice
            }
        }
        mTotalPrice =
            NumberUtils.formatPrice(mQuePrice + mPaperPrice + mComPrice + mZhePrice)
        binding.tvTotalPrice.text = "￥$mTotalPrice"
    }

    override fun initData() {
        super.initData()
        // The request is asynchronous; labels and unit prices fill in when the response arrives.
        getProductList()
        initWeChatPay()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyProType.layoutManager = layoutManager
        mSLNumBuyAdapter = SLNumBuyAdapter(requireContext())
        // Flips isChecked on the tapped item, copies that flag to every entry in mProductListBean
        // with the same id, then recomputes the total and redraws all rows.
        mSLNumBuyAdapter.setOnItemClickListener { adapter, view, position ->
            val productInfoItemBean: SLProductListBean.EntityBean.ProductListBean =
                adapter.getItem(position) as SLProductListBean.EntityBean.ProductListBean
            productInfoItemBean.isChecked = !productInfoItemBean.isChecked
            for (productInfoItemBean1 in mProductListBean) {
                if (productInfoItemBean1.id == productInfoItemBean.id) {
                    productInfoItemBean1.isChecked = productInfoItemBean.isChecked
                }
            }
            updatePrice()
            mSLNumBuyAdapter.notifyDataSetChanged()
        }
    }

    private fun initWeChatPay() {
        // Created without an app id; the id from the server is registered before each payment in
        // callWeChatPay.
        mWeChatMsgApi = WXAPIFactory.createWXAPI(context, null)
        mWeChatReq = PayReq()
    }

    private fun getProductList() {
        OkGo.get<SLProductListBean>(Address.URL_SL_PRODUCT_LIST)
            .params("userId", SpUtils.readUserId())
            .execute(object : LoaderNetCallBacks<SLProductListBean>(
                this@SLNumBuyDelegate,
                false
            ) {
                override fun onError(response: Response<SLProductListBean>?) {
                    super.onError(response)
                }

                // Sorts products by productType: "2", "3" and "4" set a price label, unit price
                // and id for the fixed rows, "1" is appended to the event list, and other types
                // are ignored. If a fixed type appears twice, the later entry wins.
                override fun onResult(result: SLProductListBean) {
                    if (result.success) {
                        val productListBeans = result.entity.productList
                        for (productListBean in productListBeans) {
                            when (productListBean.productType) {
                                "2" -> {// 面试题
                                    binding.tvQuestionPrice.text = "￥" + productListBean.productPrice
                                    mTvQuePrice = productListBean.productPrice
                                    mTvQueProductId = productListBean.id
                                }
                                "3" -> {// 点评改稿
                                    binding.tvArticlePrice.text =
                                        "￥" + productListBean.productPrice
                                    mTvComPrice = productListBean.productPrice
                                    mComProductId = productListBean.id
                                }
                                "4" -> {// 面试缺陷处理
                                    binding.tvTaoPrice.text =
                                        "￥" + productListBean.productPrice
                                    mTvPaperPrice = productListBean.productPrice
                                    mPaperProductId = productListBean.id
                                }
                                "1" -> {// 活动商品列表
                                    mProductListBean.add(productListBean)
                                }
                            }
                        }
                        // The event list is shown only when at least one type "1" product came
                        // back.
                        if (mProductListBean.size > 0) {
                            binding.recyProType.visibility = View.VISIBLE
                            binding.recyProType.adapter = mSLNumBuyAdapter
                            mSLNumBuyAdapter.setNewInstance(mProductListBean)
                        } else {
                            binding.recyProType.visibility = View.GONE
                        }
                    } else {
                        // On failure the unit prices stay 0.0, so the fixed rows keep contributing
                        // nothing to the total.
                        ToastUtils.showToast(result.message)
                    }
                }
            })
    }

    /**
     * Reads mPayType when the order response arrives, not when buy was tapped, so a pay-method
     * change in between takes effect.
     */
    fun CreateOrderSuccess(orderBean: InterviewCorrectOrderBean) {
        if (mPayType == "ALIPAY") {
            getAliPayParams(orderBean.id)
        } else {
            getWeChatPayParams(orderBean.id)
        }
    }

    fun getAliPayParams(orderId: Int) {
        OkGo.post<Model<AliPayBean>>(Address.GET_ALI_PAY_PARAMS)
            .params("orderId", orderId)
            .params("payFrom", "Android")
            .execute(object : LoaderNetCallBacks<Model<AliPayBean>>(
                this@SLNumBuyDelegate,
                true
            ) {
                override fun onError(response: Response<Model<AliPayBean>>?) {
                    // Uses the server's message from the error body when there is one, otherwise a
                    // generic network-error text.
                    if (response != null && response.body() != null) {
                        onGetPayParamsFail(response.body().message)
                    } else {
                        onGetPayParamsFail("网络错误")
                    }
                }

                override fun onResult(result: Model<AliPayBean>) {
                    val payParams = result.entity
                    // success with a null entity counts as a failure.
                    if (result.success && payParams != null) {
                        onGetAliPayParamsSuccess(payParams)
                    } else {
                        onGetPayParamsFail(
                            result.message
                        )
                    }
                }
            })
    }

    private fun onGetPayParamsFail(message: String) {
        ToastUtils.showToast(message)
    }

    private fun onGetAliPayParamsSuccess(payParams: AliPayBean) {
        callAliPay(payParams)
    }

    fun getWeChatPayParams(orderId: Int) {
        OkGo.post<Model<WeChatPayBean>>(Address.GET_WE_CHAT_PAY_PARAMS)
            .params("orderId", orderId)
            .params("payFrom", "Android")
            .execute(object : LoaderNetCallBacks<Model<WeChatPayBean>>(
                this@SLNumBuyDelegate,
                true
            ) {
                override fun onError(response: Response<Model<WeChatPayBean>>?) {
                    if (response != null && response.body() != null) {
                        onGetPayParamsFail(response.body().message)
                        // Besides the toast, the failure message is logged as an analytics event,
                        // here and in onResult below.
                        val paramsHashMap: MutableMap<String, String> = HashMap()
                        paramsHashMap["message"] = response.body().message
                        MobclickAgent.onEvent(
                            this@SLNumBuyDelegate.context,
                            "10P",
                            paramsHashMap
                        )
                    } else {
                        onGetPayParamsFail("网络错误")
                    }
                }

                override fun onResult(result: Model<WeChatPayBean>) {
                    val payParams = result.entity
                    if (result.success && payParams != null) {
                        onGetWeChatPayParamsSuccess(payParams)
                    } else {
                        onGetPayParamsFail(
                            result.message
                        )
                        val paramsHashMap: MutableMap<String, String> = HashMap()
                        paramsHashMap["message"] = result.message
                        MobclickAgent.onEvent(
                            this@SLNumBuyDelegate.context,
                            "10P",
                            paramsHashMap
                        )
                    }
                }
            })
    }

    private fun onGetWeChatPayParamsSuccess(payParams: WeChatPayBean) {
        callWeChatPay(payParams)
    }

    /**
     * Counts start at 1, so checking a box alone already buys one.
     */
    private var mQuestionNum = 1   //面试题数量
    private var mPaperNum = 1      //面试缺陷处理数量
    private var mComNum = 1        //点评改稿数量
    private var mTotalPrice = "0.00"//总价格
    /**
     * Defaults to Alipay, matching a first pay-method choice the user has not changed.
     */
    private var mPayType = "ALIPAY" // 支付方式
    private val mProductListBean =
        ArrayList<SLProductListBean.EntityBean.ProductListBean>() //其他商品列表
    /**
     * Nullable and "" until the product list response sets them; submitted as productId.
     */
    private var mComProductId: String? = ""       //点评改稿产品ID
    private var mPaperProductId: String? = ""     //面试缺陷处理产品ID
    private var mTvQueProductId: String? = ""     //面试题产品ID
    private val mCheckedProductListBean =
        ArrayList<SLNumSubmitBean>() // 生成订单时提交的商品列表

    /**
     * 生成点评改稿订单
     * @param userId
     * @param commodityType
     * @param mCheckedProductListBean SLNumSubmitBean
     */
    fun createOrder(
        userId: Int,
        commodityType: String,
        mCheckedProductListBean: ArrayList<SLNumSubmitBean>
    ) {
        // The whole item list goes into a single JSON string field, fkProductInfoJson; the other
        // form fields are fixed values.
        val mBuJson = Gson().toJson(mCheckedProductListBean)
        OkGo.post<Model<InterviewCorrectOrderBean>>(Address.CREATE_INTERVIEW_CORRECT_ORDER)
            .params("userId", userId)
            .params("commodityType", 3)
            .params("fkProductInfoJson", mBuJson)
            .params("teaRecruitDiscussId", 0)
            .params("recordId", 0)
            .execute(object : LoaderNetCallBacks<Model<InterviewCorrectOrderBean>>(
                this@SLNumBuyDelegate,
                true
            ) {
                override fun onError(response: Response<Model<InterviewCorrectOrderBean>>?) {
                    ToastUtils.showToast("网络错误")
                }

                // Payment starts only when success is set and an order entity is present; that
                // entity's id is used to fetch the pay params.
                override fun onResult(result: Model<InterviewCorrectOrderBean>) {
                    val entityBean = result.entity
                    if (result.success && entityBean != null) {
                        CreateOrderSuccess(entityBean)
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }
            })
    }

    /***
     * 调用微信支付
     * @param payParams
     */
    fun callWeChatPay(payParams: WeChatPayBean) {
        // Fills the single shared PayReq on a worker thread; packageValue is a fixed literal, and
        // the other fields come from the server response. The app id is registered just before
        // sendReq.
        ThreadUtils.runOnSubThread {
            mWeChatReq?.appId = payParams.appid
            mWeChatReq?.partnerId = payParams.partnerid
            mWeChatReq?.prepayId = payParams.prepayid
            mWeChatReq?.packageValue = "Sign=WXPay"
            mWeChatReq?.nonceStr = payParams.noncestr
            mWeChatReq?.timeStamp = payParams.timestamp
            mWeChatReq?.sign = payParams.sign
            mWeChatMsgApi?.registerApp(payParams.appid)
            mWeChatMsgApi?.sendReq(mWeChatReq)
        }
    }

    /***
     * 调用支付宝支付
     * @param payParams
     */
    fun callAliPay(payParams: AliPayBean) {
        ThreadUtils.runOnSubThread {
            // PayTask needs an Activity, so the cast throws if context is null or not an Activity.
            val alipay = PayTask(context as Activity)
            // pay blocks until the user finishes, which is why this runs on a worker thread rather
            // than the UI thread.
            val result = alipay.pay(payParams.parameter, true)
            val msg = Message()
            msg.what = SDK_ALIPAY_FLAG
            msg.obj = result
            // The raw result string goes to the handler, which parses it and does the UI work.
            mAliPayHandler.sendMessage(msg)
        }
    }

    /**
     * Created with no Looper argument, so it runs on the thread that builds this delegate. The
     * result string is parsed with PayResult: "9000" shows success and pops the screen, "8000"
     * shows a waiting toast, and any other status shows the cancel toast.
     */
    private val mAliPayHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_ALIPAY_FLAG) {
                val result = msg.obj as String
                val payResult = PayResult(result)
                val resultStatus = payResult.resultStatus
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToast("支付成功")
                    pop()
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.showToast("等待确认")
                } else {
                    ToastUtils.showToast("支付取消")
                }
            }
        }
    }

    companion object {
        const val CODE_BUY_NUM = 1001
        /**
         * Plain constructor call with no arguments or state.
         */
        fun newInstance(): SLNumBuyDelegate {
            return SLNumBuyDelegate()
        }
    }
}
