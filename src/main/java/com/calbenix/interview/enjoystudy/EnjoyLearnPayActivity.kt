/*
 * Shows a course-unlock screen that creates an order on the server and then lets the user pay for
 * it through a bottom sheet offering Alipay or WeChat Pay. The flow runs in a fixed order.
 * startAction passes the course id, initData reads it, createOrder stores the order in orderInfo,
 * and initOrderInfo then wires the pay button to open the sheet. A tap on either sheet row calls
 * payZFB or payWeiXin with the stored order id, and a successful response opens CallPayActivity.
 * orderInfo is the state shared between the network callback and the sheet listeners.
 */
package com.calbenix.interview.enjoystudy

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.calbenix.application.InterviewApplication
import com.calbenix.base.BaseActivity
import com.calbenix.interview.CallPayActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityEnjoyLearnPayBinding
import com.calbenix.model.AliPayBean
import com.calbenix.model.EnjoyStudyCreateOrderModel
import com.calbenix.model.PublicBean
import com.calbenix.model.WeChatPayBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.ToastUtils

/**
 * ZFB
 * WeiXinPay
 */
class EnjoyLearnPayActivity : BaseActivity() {

    private lateinit var binding: ActivityEnjoyLearnPayBinding

    private var bottomDialog: BottomDialogBase? = null
    /**
     * Holds -1 when the launching intent carried no course id; see initData.
     */
    private var courseId: Int? = null
    private var orderInfo: EnjoyStudyCreateOrderModel?=null
    private var mPayType ="ALIPAY"

    companion object {
        const val KEY_CX_COURSE_ID = "KEY_CX_COURSE_ID"

        /**
         * Returns silently on a null context, so callers get no error and nothing is launched.
         */
        fun startAction(context: Context?, courseId: Int) {
            if (context == null) return
            val intent = Intent(context, EnjoyLearnPayActivity::class.java)
            intent.putExtra(KEY_CX_COURSE_ID, courseId) //课程id
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEnjoyLearnPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopMargin()
        initView()
        // The sheet is built here, but it can only be opened once initOrderInfo has attached the
        // button listener.
        initBottomDialog()
        // The free-unlock button only shows a fixed toast and starts no request.
        binding.freeToUnclock.setOnClickListener {
            ToastUtils.showToast("敬请期待！")
        }
        initData()
    }

    private fun setTopMargin() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White)
            .statusBarDarkFont(true).init()
        val layoutParams = binding.topView.layoutParams as RelativeLayout.LayoutParams
        // The margin is 1.2 times the status bar height, truncated by toInt; for example, a 24 px
        // status bar gives 28.8, which becomes 28.
        layoutParams.topMargin = (ScreenSpUtils.getStatusBarHeight() * 1.2).toInt()
    }


    fun initView() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White)
            .statusBarDarkFont(true).init()
        val layoutParams = binding.topView.layoutParams as RelativeLayout.LayoutParams
        // The margin is the status bar height plus the x35 dimension, converted to whole pixels.
        layoutParams.topMargin =
            ScreenSpUtils.getStatusBarHeight() + InterviewApplication.sInstance!!.resources.getDimension(
                R.dimen.x35
            ).toInt()
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initBottomDialog() {
        // The null check means repeated calls reuse the existing sheet instead of building a
        // second one.
        if (null == bottomDialog) {
            bottomDialog = BottomDialogBase(this@EnjoyLearnPayActivity,
                object : BottomDialogBase.ItemClickListener {
                    override fun onItemAliClick() {
                        // orderInfo is assigned in createOrder before initOrderInfo attaches the
                        // button listener that opens this sheet, so the sheet cannot be reached
                        // before that assignment.
                        payZFB(orderInfo!!.id)
                        bottomDialog?.dismiss()
                    }

                    override fun onItemWxClick() {
                        payWeiXin(orderInfo!!.id)
                        bottomDialog?.dismiss()
                    }
                })
        }
    }

    fun initData() {
        // getIntExtra falls back to -1 when the extra is absent. In that case no order is created,
        // the pay button never gets a listener, and the sheet cannot open.
        courseId = intent.getIntExtra(KEY_CX_COURSE_ID, -1) //课程id
        if (courseId != -1) {
            createOrder()
        }

    }

    private fun createOrder() {
        val params = HashMap<String, String>()
        // Sends the course id and the stored user id as strings, since the request parameters are
        // a String map.
        params["fkIntelligentEduFlow"] = courseId.toString()
        params["fkIntelligentUser"] = SpUtils.getCxUserId().toString()
        OkGo.post<PublicBean<EnjoyStudyCreateOrderModel>>(Address.CHANGXUE_CREATE_ORDER)
            .params(params)
            .execute(object :
                LoaderNetCallBacks<PublicBean<EnjoyStudyCreateOrderModel>>(this@EnjoyLearnPayActivity, true) {
                override fun onResult(result: PublicBean<EnjoyStudyCreateOrderModel>) {
                    if (result.success) {
                        // The order must be stored before initOrderInfo runs, because both the
                        // price label and the later payment calls read it.
                        orderInfo = result.entity
                        initOrderInfo()
                    } else {
                        ToastUtils.showToast(result.message)
                        // Without an order there is nothing to pay for, so a failed creation
                        // closes the screen after showing the server message.
                        finish()
                    }
                }
            })
    }

    /**
     * CallPayActivity is started only when the request succeeds. A failed response shows the
     * server's message, and the user stays on this screen.
     */
    private fun payZFB(orderId: Int) {
        val params = HashMap<String, String>()
        params["orderId"] = orderId.toString()
        params["payFrom"] = "Android"
        OkGo.post<PublicBean<AliPayBean>>(Address.CHANGXUE_PAY_ORDER_ALI).params(params)
            .execute(object :
                LoaderNetCallBacks<PublicBean<AliPayBean>>(this@EnjoyLearnPayActivity, true) {
                override fun onResult(result: PublicBean<AliPayBean>) {
                    if (result.success) {
                        // The Alipay path passes 0 as the third argument and the AliPayBean as the
                        // eighth. The WeChat call below uses 1 and the ninth slot instead.
                        CallPayActivity.startAction(this@EnjoyLearnPayActivity, null, 0, 0, null, 0, 0, result.entity, null)
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }
            })
    }

    /**
     * Follows the same pattern as payZFB but posts to the WeChat endpoint and hands a
     * WeChatPayBean to CallPayActivity.
     */
    private fun payWeiXin(orderId: Int) {
        val params = HashMap<String, String>()
        params["orderId"] = orderId.toString()
        params["payFrom"] = "Android"
        OkGo.post<PublicBean<WeChatPayBean>>(Address.CHANGXUE_PAY_ORDER_WEIXIN).params(params)
            .execute(object :
                LoaderNetCallBacks<PublicBean<WeChatPayBean>>(this@EnjoyLearnPayActivity, true) {
                override fun onResult(result: PublicBean<WeChatPayBean>) {
                    if (result.success) {
                        CallPayActivity.startAction(this@EnjoyLearnPayActivity, null, 1, 0, null, 0, 0, null, result.entity)
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }
            })
    }

    private fun initOrderInfo() {
        // The label embeds the order's realPrice; for example, a price of 9.9 gives "直接支付9.9元解锁".
        binding.cxJoinStudy.text = "直接支付${orderInfo?.realPrice}元解锁"
        binding.cxJoinStudy.setOnClickListener {
            bottomDialog?.show()
        }
    }

    /**
     * Builds a full-width sheet anchored to the bottom of the screen and forwards row taps to the
     * ItemClickListener supplied by the activity.
     */
    private class BottomDialogBase(context: Context, itemListener: ItemClickListener?) :
        Dialog(context) {

        private var mItemClickListener: ItemClickListener? = null

        private var llAliPay: LinearLayout? = null
        private var llWechatPay: LinearLayout? = null

        private var ivWechatPaySelect: ImageView? = null
        private var ivAlipaySelect: ImageView? = null


        /**
         * requestFeature has to run before any content is set on the window, which is why the
         * private onCreate that calls setContentView comes after it.
         */
        init {
            mItemClickListener = itemListener
            val window = window!!
            window.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()

            // Zero decor padding, MATCH_PARENT width and a transparent background remove the
            // default dialog inset and frame, so the layout spans the screen edge to edge.
            window.decorView.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.windowAnimations = R.style.SelMenuAnimStyle
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        private fun onCreate() {
            setContentView(R.layout.bottom_show_pay)

            llAliPay = findViewById(R.id.ll_ali_pay)
            llWechatPay = findViewById(R.id.ll_wechat_pay)

            ivAlipaySelect = findViewById(R.id.iv_alipay_select)
            ivWechatPaySelect = findViewById(R.id.iv_wechat_pay_select)

            // The check marks are updated first, then the listener starts the matching payment
            // request and dismisses the sheet.
            llAliPay?.setOnClickListener {
                changePayType("ALIPAY")
                mItemClickListener?.onItemAliClick()
            }

            llWechatPay?.setOnClickListener {
                changePayType("WEIXIN")
                mItemClickListener?.onItemWxClick()
            }

        }

        /**
         * Any value other than "ALIPAY" or "WEIXIN" leaves both check marks unchanged.
         */
        private fun changePayType(payType: String) {
            if (payType == "ALIPAY") {
                ivAlipaySelect?.setImageResource(R.mipmap.choose_mark)
                ivWechatPaySelect?.setImageResource(R.drawable.unchoose_mark)
            } else if (payType == "WEIXIN") {
                ivAlipaySelect?.setImageResource(R.drawable.unchoose_mark)
                ivWechatPaySelect?.setImageResource(R.mipmap.choose_mark)
            }
        }

        /**
         * The activity implements both callbacks, and each one reads orderInfo.
         */
        interface ItemClickListener {
            fun onItemAliClick()
            fun onItemWxClick()
        }
    }
}
