/*
 * Runs the payment screen for a class order. getPayType asks the server which channels, Alipay or
 * WeChat, are enabled and picks a default. It then calls getPayAmount, whose result fills the
 * price labels and the option rows through initPayAmount and initPayCountView. Choosing an option
 * changes mTradeType, and every option except CUSTOM fetches the amount again. Confirm opens a tip
 * dialog, then order checks the input, then getClassQuestionnaire runs, then payOfflineClassOrder,
 * which requests pay parameters from the joinpay or the direct endpoint and starts CallPayActivity
 * with mTradeType, mPayType, mCustomPrice and isQuestionnaire.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.calbenix.adapter.TextAdapter
import com.calbenix.base.BaseNetActivity
import com.calbenix.interview.databinding.ActivityOfflineClassPayBinding
import com.calbenix.model.AliPayBean
import com.calbenix.model.CourseListBean
import com.calbenix.model.JudgeAliPayBean
import com.calbenix.model.OfflinePayAmountBean
import com.calbenix.model.PublicBean
import com.calbenix.model.ThirdPartyPayBean
import com.calbenix.model.VerifyBean
import com.calbenix.model.WeChatJoinPayBean
import com.calbenix.model.WeChatPayBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.CustomInterviewTipDialog
import com.calbenix.view.dialog.CustomWriteTipDialog
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.ArrayList
import java.util.HashMap

class OfflineClassPayActivity : BaseNetActivity() {

    /**
     * Read from the "classId" extra, 0 when absent. It is sent to the course-order and
     * questionnaire queries and passed to CallPayActivity on the joinpay paths.
     */
    internal var mClassId = 0
    /**
     * Assigned in onCreateSuccessView; reading it before that throws
     * UninitializedPropertyAccessException, so every view access depends on inflation having run.
     */
    private lateinit var binding: ActivityOfflineClassPayBinding

    /**
     * 用户自定义金额
     */
    private var mCustomPrice = 0

    /**
     * 是不是定金去支付尾款页面
     */
    private var mIsDepositRemainPay = false

    /**
     * Only ever switches from false to true (initPayAmount assigns it only while false), so once
     * one amount response enables split payment, the small and big rows stay available for the
     * rest of the screen.
     */
    private var mShowDivide = false

    /**
     * Holds one of REST, SMALLVALUE, BIGVALUE, DEPOSIT or CUSTOM. It changes only through the
     * option row listeners, and getPayAmount and payOfflineClassOrder translate it into server
     * parameters.
     */
    private var mTradeType = "REST"

    // 默认支付方式
    private var mPayType = "ALIPAY"

    /**
     * Filled from the intent; because of the Kotlin toString on a nullable value, a missing extra
     * becomes the text "null" rather than an empty string.
     */
    private var mStudentId = ""

    /**
     * 问卷查询结果：有记录为1，否则为2
     */
    var isQuestionnaire = 0

    /**
     *  type :1 代表网课，2代表面授
     */
    internal var mClassType = 1

    /**
     * 课程顺序
     */
    internal var mClassConfigCourseList: ArrayList<CourseListBean.CourseMergeListBean> = ArrayList()


    /**
     * Both launchers write the same extra keys that getIntentMessage reads; the second also writes
     * "recommendId", which getPayAmount reads straight from the intent.
     */
    companion object {
        fun startAction(
            context: Context?, classId: Int, studentId: String,
            isDepositRemainPay: Boolean, classType: Int
        ) {
            // A null context makes the call a silent no-op and starts nothing.
            if (context == null) return
            val intent = Intent(context, OfflineClassPayActivity::class.java)
            intent.putExtra("classId", classId)
            intent.putExtra("studentId", studentId)
            intent.putExtra("isDepositRemainPay", isDepositRemainPay)
            intent.putExtra("classType", classType)
            context?.startActivity(intent)
        }

        /**
         * @param recommendId 推荐人的sysUserId，非空时服务器参数里会拼上recommendSysUserId
         */
        fun startAction(
            context: Context?, classId: Int, studentId: String,
            recommendId: String, isDepositRemainPay: Boolean, classType: Int
        ) {
            if (context == null) return
            val intent = Intent(context, OfflineClassPayActivity::class.java)
            intent.putExtra("classId", classId)
            intent.putExtra("studentId", studentId)
            intent.putExtra("recommendId", recommendId)
            intent.putExtra("isDepositRemainPay", isDepositRemainPay)
            intent.putExtra("classType", classType)
            context?.startActivity(intent)
        }
    }

    /**
     * Extras are copied into fields before the binding is inflated; any code touching binding must
     * run after this returns.
     */
    override fun onCreateSuccessView(): View {
        getIntentMessage()
        binding = ActivityOfflineClassPayBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * A retry restarts the chain from the channel query, which in turn fetches the amounts; the
     * course-order list is not requested again.
     */
    override fun onReload(view: View?) {
        getPayType()
    }

    private fun getIntentMessage() {
        mClassId = intent.getIntExtra("classId", 0)
        // Defaults to 1, the online-course type, which selects CustomWriteTipDialog on confirm.
        mClassType = intent.getIntExtra("classType", 1)
        mStudentId = intent.getStringExtra("studentId").toString()
        mIsDepositRemainPay = intent.getBooleanExtra("isDepositRemainPay", false)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Shows the typed amount on the confirm button while editing. When initPayCountType clears
        // this field for a non-custom option, this listener fires too, and the label is then
        // replaced again at the next amount response.
        binding.etCustomPrice.addTextChangedListener(object : TextAdapter() {
            override fun afterTextChanged(s: Editable?) {
                binding.tvConfirmPay.text = "确认支付¥${CommonUtils.formatPrice(s)}"
            }
        })
    }

    override fun initData() {
        getPayType()
        getClassConfigCourse()
    }

    private fun getClassConfigCourse() {
        // Runs in parallel with the channel query from initData; until it answers,
        // mClassConfigCourseList stays empty, and that empty list is what a joinpay launch would
        // receive.
        getSimplePostRequest(Address.QUERY_CLASS_CONFIG_COURSE, "classId", mClassId)
            .execute(object :
                SimpleJsonCallback<PublicBean<List<CourseListBean.CourseMergeListBean>>, OfflineClassPayActivity>(
                    this, false
                ) {
                override fun onResult(result: PublicBean<List<CourseListBean.CourseMergeListBean>>) {
                    // Clearing first keeps a repeated response from appending duplicate entries.
                    mClassConfigCourseList.clear()
                    mClassConfigCourseList.addAll(result.entity)
                }
            })
    }

    /**
     * Alipay is checked first, so it becomes the default whenever it is ON. WeChat is selected
     * only if the Alipay row ended up hidden; for example, alipay OFF and wx ON gives mPayType
     * WEIXIN. If both are OFF, the screen closes before any amount request.
     */
    private fun getPayType() {
        getSimplePostRequest(Address.WEBSITE_VERIFY_LIST)
            .execute(object :
                SimpleJsonCallback<PublicBean<VerifyBean>, OfflineClassPayActivity>(this) {
                override fun onResult(result: PublicBean<VerifyBean>) {
                    if (result.success) {
                        if (result.entity.verifyAlipay == "ON") {
                            binding.llAliPay.visibility = View.VISIBLE
                            mPayType = "ALIPAY"
                            binding.ivAlipaySelect.setImageResource(R.mipmap.choose_mark)
                            binding.ivWechatPaySelect.setImageResource(R.drawable.unchoose_mark)
                        } else {
                            binding.llAliPay.visibility = View.GONE
                        }

                        if (result.entity.verifywx == "ON") {
                            binding.llWechatPay.visibility = View.VISIBLE
                            // Depends on the Alipay branch above having already set this call's
                            // visibility.
                            if (binding.llAliPay.visibility == View.GONE) {
                                mPayType = "WEIXIN"
                                binding.ivAlipaySelect.setImageResource(R.drawable.unchoose_mark)
                                binding.ivWechatPaySelect.setImageResource(R.mipmap.choose_mark)
                            }
                        } else {
                            binding.llWechatPay.visibility = View.GONE
                        }

                        if (binding.llAliPay.visibility == View.GONE && binding.llWechatPay.visibility == View.GONE) {
                            CommonUtils.showErrorTip("不可支付")
                            finish()
                            return
                        }

                        // The amount request starts only after a usable channel is confirmed, so a
                        // closing screen never issues it.
                        getPayAmount()
                        onNetNext(result)
                    } else {
                        setNetError()
                    }
                }
            })
    }

    /**
     * Builds the amount query from mTradeType. For example, BIGVALUE becomes tradeType=PAY with
     * payValue=BIGVALUE, while REST and DEPOSIT pass through as tradeType. CUSTOM matches no
     * branch, so only userId, studentId and an optional recommender are sent.
     */
    private fun getPayAmount() {
        val map = HashMap<String, String>()
        map["userId"] = SpUtils.getUserId().toString()
        map["studentId"] = mStudentId
        if (TextUtils.equals(mTradeType, "REST")) {
            //支付全款
            map["tradeType"] = "REST"
        } else if (TextUtils.equals(mTradeType, "BIGVALUE") || TextUtils.equals(
                mTradeType,
                "SMALLVALUE"
            )
        ) {
            //支付大额、小额
            map["tradeType"] = "PAY"
            map["payValue"] = mTradeType
        } else if (TextUtils.equals(mTradeType, "DEPOSIT")) {
            //支付定金，要区别正常支付定金和支付尾款
            map["tradeType"] = mTradeType
        }

        // Read again on every call; a null or empty extra adds no recommender parameter.
        val recommendId = intent.getStringExtra("recommendId")
        if (recommendId != null && !TextUtils.isEmpty(recommendId)) {
            map["recommendSysUserId"] = recommendId
        }

        getSimplePostRequest(Address.QUERY_OFFLINE_CLASS_PAY_AMOUNT)
            .params(map)
            .execute(object :
                SimpleJsonCallback<PublicBean<OfflinePayAmountBean>, OfflineClassPayActivity>(this) {
                override fun onResult(result: PublicBean<OfflinePayAmountBean>) {
                    if (result.success) {
                        // The loading state is completed before the views are filled, so the
                        // content shows even if the entity is null and initPayAmount returns
                        // early.
                        onNetNext(result).setNetComplete()
                        initPayAmount(result.entity)
                    } else {
                        setNetError()
                    }
                }
            })
    }

    /**
     * A null entity leaves the previous labels and listeners in place. The remaining amount is
     * payable minus payAmount; with payable 5000 and payAmount 1200, both remaining labels show
     * 3800. If either value is null, they show 0.00.
     */
    private fun initPayAmount(entity: OfflinePayAmountBean?) {
        if (entity == null) return
        // Once true, a later response reporting false cannot hide the split options again.
        if (!mShowDivide) mShowDivide = entity.dividedPayment
        binding.tvNeedPayCount.text = "¥" + CommonUtils.formatPrice(entity.coursePrice)

        if (entity.payAmount != null) {
            binding.tvPaidCount.text = "¥" + CommonUtils.formatPrice(entity.payAmount)
        } else binding.tvPaidCount.text = "¥0.00"

        if (entity.payable != null && entity.payAmount != null) {
            binding.tvTotalNeedPaidCount.text =
                "¥" + CommonUtils.formatPrice(entity.payable.toFloat() - entity.payAmount.toFloat())
            binding.tvFullPrice.text =
                "¥" + CommonUtils.formatPrice(entity.payable.toFloat() - entity.payAmount.toFloat())
        } else {
            binding.tvTotalNeedPaidCount.text = "¥0.00"
            binding.tvFullPrice.text = "¥0.00"
        }
        // Shows payable as given, without the null check applied to the remaining-amount labels.
        binding.tvRealPayCount.text = "¥" + CommonUtils.formatPrice(entity.payable)

        // Each amount response sets the row and channel listeners again, and setOnClickListener
        // replaces the earlier ones, so no handlers pile up.
        initPayCountView(entity)
        binding.llAliPay.setOnClickListener {
            changePayType("ALIPAY")
        }

        binding.llWechatPay.setOnClickListener {
            changePayType("WEIXIN")
        }

        // Uses the server's toPayPrice for the currently selected option; for CUSTOM, the text
        // listener above overwrites it as the user types.
        binding.tvConfirmPay.text = "确认支付¥${CommonUtils.formatPrice(entity.toPayPrice)}"
        // The click captures this response's entity; since every response sets the listener again,
        // order always validates against the latest payable and payAmount.
        binding.tvConfirmPay.setOnClickListener {
            // 拉取支付方式
            // mClassType 网课为1  面授2
            if (mClassType == 1) {
                // 网课
                val dialog = CustomWriteTipDialog(this)
                dialog.setOnBtnClickListener {
                    order(entity)
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                // 面授
                val dialog = CustomInterviewTipDialog(this)
                dialog.setOnBtnClickListener {
                    order(entity)
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Only CUSTOM needs input checks; every other trade type goes straight to the installed-app
     * check for the chosen channel and then the questionnaire query. Any failed check shows a
     * toast and stops before a network call.
     */
    private fun order(entity: OfflinePayAmountBean) {
        val params = HashMap<String, String>()
        params["studentId"] = mStudentId
        if (mTradeType == "CUSTOM") {
            val toPayPrice = binding.etCustomPrice.text.toString().trim()
            try {
                // Only whole numbers parse; "12.5" or an empty field throws NumberFormatException
                // and reaches the catch block's toast.
                val intValue = Integer.parseInt(toPayPrice)
                if (intValue <= 0) {
                    ToastUtils.showToast("请输入有效金额")
                    return
                }
                // The limit is the remaining balance, with a missing payAmount counted as 0. With
                // payable 3000 and payAmount 1000, an input of 2500 is refused and 2000 is accepted.
                if (intValue > (entity.payable.toFloat() - (if (entity.payAmount != null) entity.payAmount.toFloat() else 0f))) {
                    ToastUtils.showToast("输入的金额大于还需支付的总金额")
                    return
                }
                // Stored for payOfflineClassOrder, which reads it as customPrice after the
                // questionnaire round trip.
                mCustomPrice = intValue
            } catch (e: Exception) {
                ToastUtils.showToast("请输入有效金额")
                return
            }
        }
        if (TextUtils.equals(mPayType, "ALIPAY")) {
            if (CommonUtils.checkAliPayInstalled(applicationContext)
                .not()
            ) {
                CommonUtils.showToast("请先安装支付宝")
                return
            }
        } else if (TextUtils.equals(mPayType, "WEIXIN")) {
            // A null app id is passed because this instance is used only to ask whether WeChat is
            // installed.
            val msgApi = WXAPIFactory.createWXAPI(this, null)
            if (msgApi.isWXAppInstalled.not()) {
                CommonUtils.showToast("请安装微信")
                return
            }
        }
        // The pay request is sent once the questionnaire request has finished, so CallPayActivity
        // receives the questionnaire result.
        getClassQuestionnaire()
    }

    /**
     * Sets the visibility and click handling of each option row from one amount response. The
     * small and big rows are wired only while mShowDivide is true. The deposit row appears when
     * the server sends showDeposit or when the screen was opened to pay a remaining deposit. The
     * custom row follows isCustomPriceType.
     */
    private fun initPayCountView(payAmountBean: OfflinePayAmountBean) {
        binding.llPayFullContainer.setOnClickListener {
            mTradeType = "REST"
            initPayCountType()
        }

        if (mShowDivide) {
            binding.llPayCountTypeContainer.visibility = View.VISIBLE
            binding.llPaySmallValueContainer.setOnClickListener {
                mTradeType = "SMALLVALUE"
                initPayCountType()
            }
            binding.tvSmallValue.text = "¥${CommonUtils.formatPrice(payAmountBean.smallValue)}"

            binding.llPayBigValue.setOnClickListener {
                mTradeType = "BIGVALUE"
                initPayCountType()
            }
            binding.tvBigValue.text = "¥${CommonUtils.formatPrice(payAmountBean.bigValue)}"
        } else {
            binding.llPayCountTypeContainer.visibility = View.GONE
        }

        if (payAmountBean.showDeposit || mIsDepositRemainPay) {
            binding.llDepositContainer.visibility = View.VISIBLE
            // In remaining-deposit mode, the shown price is earnest minus what is already paid;
            // for example, earnest 1000 and payAmount 300 shows 700. If either value is null, the
            // label keeps its previous text.
            if (mIsDepositRemainPay) {
                binding.tvDepositPay.text = "剩余定金"
                if (payAmountBean.earnest != null && payAmountBean.payAmount != null) {
                    binding.tvEarnestPrice.text =
                        "¥" + CommonUtils.formatPrice(
                            (payAmountBean.earnest
                                .toFloat() - payAmountBean.payAmount.toFloat())
                        )
                }
            } else {
                binding.tvDepositPay.text = "定金支付"
                if (payAmountBean.earnest != null) {
                    binding.tvEarnestPrice.text =
                        "¥" + CommonUtils.formatPrice(payAmountBean.earnest)
                }
            }
            binding.llDepositContainer.setOnClickListener {
                mTradeType = "DEPOSIT"
                initPayCountType()
            }
        } else {
            binding.llDepositContainer.visibility = View.GONE
        }

        // Unlike the other rows, choosing this one makes no amount request; the amount comes from
        // the edit field and is checked in order.
        if (payAmountBean.isCustomPriceType) {
            binding.llCustomContainer.visibility = View.VISIBLE
            binding.llCustomContainer.setOnClickListener {
                mTradeType = "CUSTOM"
                initPayCountType()
            }
        } else {
            binding.llCustomContainer.visibility = View.GONE
        }

    }

    /**
     * Resets all five marks before marking the chosen row. Full, small, big and deposit clear and
     * lock the edit field and then request amounts again. CUSTOM only unlocks the field, so the
     * price labels keep the values from the previously selected option.
     */
    private fun initPayCountType() {
        binding.ivPayFull.setImageResource(R.drawable.unchoose_mark)
        binding.ivPaySmallValueContainer.setImageResource(R.drawable.unchoose_mark)
        binding.ivPayBigValue.setImageResource(R.drawable.unchoose_mark)
        binding.ivPayDeposit.setImageResource(R.drawable.unchoose_mark)
        binding.ivPayCustom.setImageResource(R.drawable.unchoose_mark)
        when (mTradeType) {
            "REST" -> {//支付全款
                binding.ivPayFull.setImageResource(R.mipmap.choose_mark)
                binding.etCustomPrice.setText("")
                binding.etCustomPrice.isEnabled = false
                getPayAmount()
            }
            "SMALLVALUE" -> {//小额
                binding.ivPaySmallValueContainer.setImageResource(R.mipmap.choose_mark)
                binding.etCustomPrice.setText("")
                binding.etCustomPrice.isEnabled = false
                getPayAmount()
            }
            "BIGVALUE" -> {//大额
                binding.ivPayBigValue.setImageResource(R.mipmap.choose_mark)
                binding.etCustomPrice.setText("")
                binding.etCustomPrice.isEnabled = false
                getPayAmount()
            }
            "DEPOSIT" -> { //定金
                binding.ivPayDeposit.setImageResource(R.mipmap.choose_mark)
                binding.etCustomPrice.setText("")
                binding.etCustomPrice.isEnabled = false
                getPayAmount()
            }
            "CUSTOM" -> { //自定义金额
                binding.ivPayCustom.setImageResource(R.mipmap.choose_mark)
                binding.etCustomPrice.isEnabled = true
            }
        }
    }

    /**
     * 支付面授课程订单 POST
     */
    private fun payOfflineClassOrder() {
        // If this response has no entity or is not successful, a network error tip is shown.
        getSimpleGetRequest(Address.GET_PAAY_TYPE)
            .execute(object :
                SimpleJsonCallback<PublicBean<JudgeAliPayBean>, OfflineClassPayActivity>(this) {
                // A missing channel configuration or a failed response ends the flow with the
                // network error tip at the bottom, and no pay parameters are requested.
                override fun onResult(result: PublicBean<JudgeAliPayBean>) {
                    if (result.entity != null && result.success) {
                            // Kept so the joinpay callbacks can attach the joinpay channel details
                            // to ThirdPartyPayBean.
                            val judgeBean: JudgeAliPayBean = result.entity
                            val params = HashMap<String, String>()
                            params["userId"] = SpUtils.getUserId().toString()
                            params["studentId"] = mStudentId

                            // Same mapping as getPayAmount, plus CUSTOM, which sends the validated
                            // customPrice with an empty payValue.
                            when (mTradeType) {
                                //支付全款
                                "REST" -> {
                                    params["tradeType"] = mTradeType
                                }
                                //支付小额、大额
                                "BIGVALUE", "SMALLVALUE" -> {
                                    params["tradeType"] = "PAY"
                                    params["payValue"] = mTradeType
                                }
                                //支付定金，要区别正常支付定金和支付尾款
                                "DEPOSIT" -> {
                                    params["tradeType"] = mTradeType
                                }

                                //自定义金额
                                "CUSTOM" -> {
                                    params["customPrice"] = mCustomPrice.toString()
                                    params["payValue"] = "" //传空
                                    params["tradeType"] = "CUSTOM" //定 义 PAY   REST  CUSTOM  DEPOSIT
                                }
                            }
                            params["payFrom"] = "Android"
                            params["payType"] = mPayType
                            // Any pay type other than ALIPAY takes the WeChat branch. Inside each
                            // branch, a status of "1" selects the joinpay endpoint and any other
                            // value selects the direct endpoint.
                            if (TextUtils.equals("ALIPAY", mPayType)) {
                                // 支付宝支付
                                if (judgeBean.joinpay!!.alipay_status == "1") {
                                    // joinpay 通道
                                    getSimplePostRequest(Address.GET_OFFLINE_JOIN_PAY_PARAMS)
                                        .params(params)
                                        .execute(object :
                                            SimpleJsonCallback<PublicBean<String>, OfflineClassPayActivity>(
                                                this@OfflineClassPayActivity, true
                                            ) {
                                            override fun onResult(result: PublicBean<String>) {
                                                val entity = result.entity
                                                // The joinpay Alipay answer must be a non-blank
                                                // string; it is passed through fastjson into payUrl,
                                                // and a blank or failed answer shows the server
                                                // message.
                                                if (result.success && !entity.isNullOrBlank()) {
                                                    val bean = ThirdPartyPayBean()
                                                    bean.payUrl = JSON.toJSON(entity).toString()
                                                    bean.infos = judgeBean.joinpay
                                                    // The joinpay paths pass 0 here for Alipay and 1 for
                                                    // WeChat, along with the course list, class id and
                                                    // questionnaire result. The direct paths pass zeros
                                                    // and nulls for these instead.
                                                    CallPayActivity.startAction(
                                                        this@OfflineClassPayActivity, bean, 0,
                                                        mClassType, mClassConfigCourseList,
                                                        mClassId,
                                                        isQuestionnaire, null, null
                                                    )
                                                } else {
                                                    ToastUtils.showToast(result.message)
                                                }
                                            }
                                        })
                                } else {
                                    // 支付宝
                                    getSimplePostRequest(Address.GET_OFFLINE_PAY_PARAMS)
                                        .params(params)
                                        .execute(object :
                                            SimpleJsonCallback<PublicBean<AliPayBean>, OfflineClassPayActivity>(
                                                this@OfflineClassPayActivity,
                                                true, null, null, null
                                            ) {
                                            override fun onResult(result: PublicBean<AliPayBean>) {
                                                if (result.success) {
                                                    // The direct Alipay payload goes into the eighth
                                                    // argument; the direct WeChat call below uses the
                                                    // ninth.
                                                    CallPayActivity.startAction(
                                                        this@OfflineClassPayActivity,
                                                        null,
                                                        0,
                                                        0,
                                                        null,
                                                        0,
                                                        0,
                                                        result.entity,
                                                        null
                                                    )
                                                } else {
                                                    CommonUtils.showToast(result.message)
                                                }
                                            }
                                        })
                                }

                            } else {
                                // 微信支付
                                if (judgeBean.joinpay!!.wxpay_status == "1") {
                                    // joinpay 通道
                                    getSimplePostRequest(Address.GET_OFFLINE_JOIN_PAY_PARAMS)
                                        .params(params)
                                        .execute(object :
                                            SimpleJsonCallback<PublicBean<WeChatJoinPayBean>, OfflineClassPayActivity>(
                                                this@OfflineClassPayActivity, true
                                            ) {
                                            override fun onResult(result: PublicBean<WeChatJoinPayBean>) {
                                                if (result.success) {
                                                    val entity = result.entity
                                                    val bean = ThirdPartyPayBean()
                                                    // The WeChat joinpay entity object is serialized to
                                                    // JSON text to fill payUrl, the same field the
                                                    // Alipay joinpay path fills from a string.
                                                    bean.payUrl = JSON.toJSON(entity).toString()
                                                    bean.infos = judgeBean.joinpay
                                                    CallPayActivity.startAction(
                                                        this@OfflineClassPayActivity, bean, 1,
                                                        mClassType, mClassConfigCourseList,
                                                        mClassId, isQuestionnaire, null, null
                                                    )
                                                } else {
                                                    ToastUtils.showToast(result.message)
                                                }
                                            }
                                        })
                                } else {
                                    // 微信
                                    getSimplePostRequest(Address.GET_OFFLINE_PAY_PARAMS)
                                        .params(params)
                                        .execute(object :
                                            SimpleJsonCallback<PublicBean<WeChatPayBean>, OfflineClassPayActivity>(
                                                this@OfflineClassPayActivity
                                            ) {
                                            override fun onResult(result: PublicBean<WeChatPayBean>) {
                                                if (result.success) {
                                                    CallPayActivity.startAction(
                                                        this@OfflineClassPayActivity, null,
                                                        1, 0,
                                                        null, 0, 0, null, result.entity
                                                    )
                                                } else {
                                                    // A failed direct WeChat request shows the generic
                                                    // network tip instead of the server's message,
                                                    // unlike the other three channel callbacks.
                                                    CommonUtils.showErrorTip(
                                                        CommonUtils.getStrRes(
                                                            R.string.tip_net_error
                                                        )
                                                    )
                                                }
                                            }
                                        })
                                }
                            }
                    } else {
                        CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
                    }
                }
            })

    }

    /**
     * Strings other than ALIPAY and WEIXIN leave the selection and icons unchanged.
     */
    private fun changePayType(payType: String) {
        if (payType == "ALIPAY") {
            mPayType = "ALIPAY"
            binding.ivAlipaySelect.setImageResource(R.mipmap.choose_mark)
            binding.ivWechatPaySelect.setImageResource(R.drawable.unchoose_mark)
        } else if (payType == "WEIXIN") {
            mPayType = "WEIXIN"
            binding.ivAlipaySelect.setImageResource(R.drawable.unchoose_mark)
            binding.ivWechatPaySelect.setImageResource(R.mipmap.choose_mark)
        }
    }

    /**
     * 查询该课程的问卷记录
     */
    private fun getClassQuestionnaire() {
        // Only the size of the returned list matters: a non-empty list gives 1, and a null or
        // empty list gives 2. A failed query shows the server message and leaves the earlier
        // value, 0 on the first attempt.
        getSimplePostRequest(Address.GET_CLASS_QUESTIONNAIRE)
            .params("classId", mClassId)
            .params("userId", SpUtils.getUserId())
            .execute(object :
                SimpleJsonCallback<PublicBean<List<WeChatJoinPayBean>>, OfflineClassPayActivity>(
                    this, true
                ) {
                override fun onResult(result: PublicBean<List<WeChatJoinPayBean>>) {
                    if (result.success) {
                        val entity = result.entity
                        isQuestionnaire = if (entity != null && entity.size > 0) 1 else 2
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }

                // The order step runs from afterAll, not from onResult, so it does not wait on the
                // success branch above.
                override fun afterAll() {
                    payOfflineClassOrder()
                }
            })
    }
}
