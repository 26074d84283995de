/*
 * Drives the checkout screen for buying a course, an interview class or a bundle, from price
 * display through order creation and payment hand-off. What is being bought arrives either in the
 * launching Intent, read by getIntentMessage, or as a sticky EvBean in study-plan mode. Each
 * onResume runs initData, which loads the address list when needed and then getVoucher, and both
 * end in queryPrice, the only place mPriceBean is filled. Tapping submit may first check the
 * user's own phone for a returning-student discount, then getCreateOrder posts the order and
 * getPaymentDetection decides between settling from account balance and fetching external pay
 * parameters. Voucher code, address id and study-plan flag live in SpUtils, shared with other
 * screens, and onDestroy resets them.
 */
package com.calbenix.interview

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.model.Response
import com.calbenix.adapter.CourseExtraServiceAdapter
import com.calbenix.base.ActivityStack
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityConfirmOrderBinding
import com.calbenix.model.BuyVoucherBean
import com.calbenix.model.ClassPackageDetailsBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CreateOrderBean
import com.calbenix.model.EvBean
import com.calbenix.model.JudgeAliPayBean
import com.calbenix.model.LocationListBean
import com.calbenix.model.MyOrderBean
import com.calbenix.model.PayDetectionBean
import com.calbenix.model.PublicBean
import com.calbenix.model.UserAddressListBean
import com.calbenix.model.VerifyBean
import com.calbenix.model.VoucherPriceBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.TextUtil
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.CustomPayTipDialog
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Most fields below are plain mutable state read by the network callbacks, so their values depend
 * on the order in which requests return.
 */
class ConfirmOrderActivity() : BaseActivity() {

    /**
     * Filled from the recommender lookup's buyFlag when the user exists, and cleared by every edit
     * of the recommender field; together with mUserFlag it picks the branch queryPrice uses for
     * the balance line.
     */
    private var mBuyFlag: Boolean = false
    lateinit var binding: ActivityConfirmOrderBinding
    /**
     * Set to true only once the server reports the order paid, and read by jumpToOrderList, which
     * does nothing while it is false and sets it back to false after showing its dialog.
     */
    private var mHasPaid = false
    /**
     * Comes from the "isInt" extra; true switches initView, getCreateOrder and initData to the
     * mSelectedSubCourse path instead of mOrderBean.
     */
    private var isIntentClass = false
    /**
     * Set only by onActivityResult, so the next onResume skips reloading the address list and does
     * not overwrite the address the user just picked.
     */
    private var mHasChooseLocation = false
    /**
     * "0" means no address chosen; submit is refused while an address is required and this is
     * empty or "0", and the location click runs toInt on it, so it must stay numeric.
     */
    private var mAddressId = "0"
    /**
     * True when the order bean has isOrderDataPost == 1; it makes the address block visible and
     * makes an address required before submit.
     */
    private var mHasDataPost = false
    /**
     * Holds "ALIPAY" or "WEIXIN" once getPayType or a tap sets it, and stays empty before that; it
     * is sent as payType and getPaymentDetection branches on it.
     */
    private var mPayType = ""
    private var mOrderBean: MyOrderBean.EntityBean.OrderListBean? = null
    /**
     * Kept as a string even when the launcher passed an Int, so every request can send it
     * unchanged; "0" is the default when none was given.
     */
    private var eduCourseClassId = "0"
    /**
     * One-shot guard: only the first voucher answer may auto-select a coupon, so a coupon the user
     * changes or clears later is not overridden on the next resume.
     */
    private var mNeedChooseBestVoucher = true
    private var mCourseId = 0
    /**
     * Last successful price answer; getCreateOrder refuses to send an order while it is null.
     */
    private var mPriceBean: VoucherPriceBean? = null
    private var mSelectedSubCourse: ClassPackageDetailsBean.ClassInfoListBean? = null
    private var mPreAddress: UserAddressListBean? = null
    private var mName: String = ""
    private var mCourseInfo: CourseDetailsBean? = null//由于面试纠错课购买与面试课程的不同此参数仅在 面试营购买时需要
    var mCourseExtraBean: CourseDetailsBean.CourseExtraBean = CourseDetailsBean.CourseExtraBean()
    var mEduCourseClass: java.util.ArrayList<CourseDetailsBean.CourseExtraBean> = java.util.ArrayList()
    private var mYhPrice: String? = ""
    private var mIsPlan = false//是否是 学习计划默认支付方式
    private var mIndex: Int = 0
    var libaoBean: CourseDetailsBean.CourseInfoBean.CourseLiBaoBean? = null
    /**
     * Sent as recommendFriendMobile to both the price and create-order requests; onTextChanged
     * blanks it and afterTextChanged refills it with the field text.
     */
    private var inputRecommendMobile: String = ""//输入的推荐人手机号
    private var mJumpCourseOrder = false
    private var isExtraBean = false
    private var mUserFlag: Boolean = false
    /**
     * Throttles price queries while typing: only the first edit after it was reset to false calls
     * queryPrice, and the recommend button and the discount dialog reset or set it.
     */
    private var mIsInput = false
    private var mIsZero = false//判断课程纠错次数必须大于0才显示
    /**
     * Re-read from the "aiRobotBuyBean" extra on every resume; when present its buyType and
     * aiCourseOrderType are added to the voucher, price and order requests.
     */
    private var buyAiRobotBean: MyOrderBean.EntityBean.OrderListAiRobotBean? = null


    companion object {
        /**
         * Request code matched in onActivityResult for the address chooser.
         */
        private val REQUEST_FOR_LOCATION = 101

        /**
         * 购买网课
         * aiRobotBuyBean ：购买ai机器人实体类
         */
        fun startAction(
            context: Context?,
            orderBean: MyOrderBean.EntityBean.OrderListBean,
            liBaoBean: CourseDetailsBean.CourseInfoBean.CourseLiBaoBean? = null,
            eduCourseClassId: String = "0",
            aiRobotBuyBean: MyOrderBean.EntityBean.OrderListAiRobotBean? = null
        ) {
            // Every overload returns silently on a null context; the extra keys written here must
            // match the ones getIntentMessage and initData read.
            if (context == null) return
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra("orderBean", orderBean)
            intent.putExtra("eduCourseClassId", eduCourseClassId)
            intent.putExtra("libaoBean", liBaoBean)
            intent.putExtra("aiRobotBuyBean", aiRobotBuyBean)
            context?.startActivity(intent)
        }

        /**
         * Overload without gift bundle or robot bean; passing mJumpCourseOrder true makes initView
         * show the order's stored recommender read-only.
         */
        fun startAction(
            context: Context?,
            orderBean: MyOrderBean.EntityBean.OrderListBean,
            mJumpCourseOrder: Boolean,
            eduCourseClassId: String = "0"
        ) {
            if (context == null) return
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra("orderBean", orderBean)
            intent.putExtra("mJumpCourseOrder", mJumpCourseOrder)
            intent.putExtra("eduCourseClassId", eduCourseClassId)
            context?.startActivity(intent)
        }

        /**
         * 购买面试类
         */
        fun startAction(
            context: Context?,
            selectedSubCourse: ClassPackageDetailsBean.ClassInfoListBean,
            eduCourseClassId: Int = 0,
            isIntent: Boolean,
            aiRobotBuyBean: MyOrderBean.EntityBean.OrderListAiRobotBean? = null
        ) {
            // This overload puts eduCourseClassId as an Int, and getIntentMessage reads it with
            // getIntExtra in the "isInt" branch; the other overloads put a String.
            if (context == null) return
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra("orderSelectSubBean", selectedSubCourse)
            intent.putExtra("isInt", isIntent)
            intent.putExtra("eduCourseClassId", eduCourseClassId)
            intent.putExtra("aiRobotBuyBean",aiRobotBuyBean)
            context?.startActivity(intent)
        }

        /**
         * 购买面试营
         */
        fun startAction(context: Context?,
                        orderBean: MyOrderBean.EntityBean.OrderListBean,
                        liBaoBean: CourseDetailsBean.CourseInfoBean.CourseLiBaoBean? = null,
                        eduCourseClassId: String = "0",
                        eduCourse: CourseDetailsBean,
                        isExtraBean: Boolean,
                        aiRobotBuyBean: MyOrderBean.EntityBean.OrderListAiRobotBean? = null){

            // The CourseDetailsBean goes under "extraBean" and is read only when isExtraBean is
            // true, where its courseInfo.yhPrice replaces the discount amount taken from the order
            // bean.
            if (context == null) return
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra("orderBean", orderBean)
            intent.putExtra("eduCourseClassId", eduCourseClassId)
            intent.putExtra("libaoBean", liBaoBean)
            intent.putExtra("extraBean",eduCourse)
            intent.putExtra("isExtraBean",isExtraBean)
            intent.putExtra("aiRobotBuyBean", aiRobotBuyBean)
            context?.startActivity(intent)
        }

        fun startAction(
            context: Context?,
            orderBean: MyOrderBean.EntityBean.OrderListBean,
            eduCourse: CourseDetailsBean,
            isExtraBean: Boolean,
            aiRobotBuyBean: MyOrderBean.EntityBean.OrderListAiRobotBean? = null,
        ) {
            if (context == null) return
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra("orderBean", orderBean)
            // This overload always sends class id "0".
            intent.putExtra("eduCourseClassId", "0")
            intent.putExtra("extraBean", eduCourse)
            intent.putExtra("isExtraBean", isExtraBean)
            intent.putExtra("aiRobotBuyBean", aiRobotBuyBean)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clearing the stored voucher code first lets getVoucher auto-pick the best coupon instead
        // of reusing a code left by an earlier checkout.
        SpUtils.putCurrentVoucherCode("")
        mIsPlan = SpUtils.getIsStudyPlan()//是否使用学习计划方式支付
        // In study-plan mode the Intent is not read and views are not set up here; the data comes
        // through the sticky EvBean, whose handler calls initView itself.
        if (!mIsPlan) {
            getIntentMessage()
            initView()
        }
        // Runs in both modes, so the pay-method rows are configured even before the order data
        // arrives.
        getPayType()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and registering an already registered
        // subscriber throws in EventBus, hence the check; a pending sticky EvBean is delivered
        // during register.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onEventMainThread(evBean: EvBean) {
        // Captures the displayed price of the current bean's first detail before the event
        // replaces mOrderBean, so the new bean can keep that price; with no current bean the
        // string is empty and nothing is copied.
        val s = if (mOrderBean != null) mOrderBean?.orderDetailsList?.get(0)?.price.toString() else ""
        mOrderBean = evBean.orderBean
        if (s.isNotEmpty() && mOrderBean != null && mOrderBean?.orderDetailsList != null && mOrderBean?.orderDetailsList?.get(
                0
            ) != null
        ) {
            mOrderBean?.orderDetailsList?.get(0)?.price = s
        }
        mCourseInfo = evBean.courseDetails
        // Without course info the discount falls back to "0.0", which the submit handler treats as
        // no discount because 0.0 is not above 0.
        mYhPrice = if (mCourseInfo != null && mCourseInfo?.courseInfo != null) {
            mCourseInfo?.courseInfo!!.yhPrice
        } else {
            "0.0"
        }
        eduCourseClassId = evBean.eduCourseClassId
        mIndex = evBean.eduIndex
        libaoBean = evBean.libaoBean
        // The event must carry an orderBean with at least one detail, since its first dataId is
        // read directly here.
        mCourseId = evBean.orderBean.orderDetailsList[0].dataId
        initView()
        // Removing the sticky event keeps it from being redelivered to this or a later subscriber.
        EventBus.getDefault().removeStickyEvent(evBean)
    }

    private fun initView() {
        setTopMargin()
        binding.tlTitle1.setOnClickListener {
            finish()
        }
        binding.tlTitle1.setBackgroundColor(resources.getColor(R.color.Transparent))
        // The voucher chooser gets the course, class and robot bean; when this screen resumes,
        // initData leads to queryPrice, which reads the current voucher code from SpUtils again.
        binding.llVoucherChoose.setOnClickListener {
            val intent = Intent(this, VoucherBuyActivity::class.java)
            intent.putExtra("courseId", mCourseId)
            intent.putExtra("mEduCourseClassId", eduCourseClassId)
            intent.putExtra("buyAiRobotBean",buyAiRobotBean)
            startActivity(intent)
        }

        binding.tvSubmitOrder.isClickable = true
        binding.tvSubmitOrder.setOnClickListener {
            // The address check applies only when the order needs an address (mHasDataPost).
            if (mHasDataPost && (TextUtils.isEmpty(mAddressId) || TextUtils.equals("0", mAddressId))) {
                CommonUtils.showErrorTip("没有地址")
                return@setOnClickListener
            }
            // The button stays disabled until a request result or the discount dialog's 确定
            // enables it again, so one tap cannot create two orders.
            binding.tvSubmitOrder.isClickable = false
            // Returning-student check: with mYhPrice "30.0" and no discount applied yet, the
            // user's own phone is looked up with isCreateOrder true, and that lookup either shows
            // the discount dialog or creates the order; with "0.0", or once mHasUseYH is true, the
            // order is created directly.
            if (mYhPrice != null && mYhPrice != "") {
                if (mYhPrice!!.toDouble() > 0 && !mHasUseYH) {
                    inputRecommendMobile = SpUtils.getUserPhone()

                    getUserInformationByMobile(true)
                    return@setOnClickListener
                }
            }
            getCreateOrder()
        }

        if (!isIntentClass) {
            if (mOrderBean != null) {
                // Only isOrderDataPost == 1 needs an address; any other value hides the address
                // block.
                if (mOrderBean?.isOrderDataPost == 1) {
                    mHasDataPost = true
                    binding.llLocationContainer.visibility = View.VISIBLE
                } else {
                    binding.llLocationContainer.visibility = View.GONE
                }

                // The recommender stored on the order, if any, becomes the initial value sent with
                // the price and order requests.
                inputRecommendMobile = mOrderBean?.recommendMobile ?: ""
                // In this mode a stored recommender is shown as fixed text with the input and
                // recommend button hidden, and the discount row shows the order's yhPrice; without
                // one the whole recommender and discount area is hidden.
                if (mJumpCourseOrder) {
                    if (!TextUtils.isEmpty(inputRecommendMobile)) {
                        binding.tvText.text = "推荐人"
                        binding.linInput.visibility = View.GONE
                        binding.tvPhone.visibility = View.VISIBLE

                        binding.tvPhone.text = inputRecommendMobile

                        binding.tvRecommend.visibility = View.GONE
                        binding.llVoucherP.visibility = View.VISIBLE
                        binding.linRecommendYouhuiCourse.visibility = View.VISIBLE
                        binding.tvRecommendYouhuiCourse.text = "￥" + mOrderBean?.yhPrice!!
                    } else {
                        binding.llRecommendContainerCourse.visibility = View.GONE
                        binding.linRecommendYouhuiCourse.visibility = View.GONE
                        binding.llVoucherP.visibility = View.GONE
                    }
                }
                // These prices come from the first detail line; queryPrice later overwrites the
                // real and payable prices with the server's figures.
                val bean = mOrderBean!!.orderDetailsList[0]
                binding.tvCourseName.text = bean.shopName
                binding.tvCoursePrice.text = "¥" + CommonUtils.formatPrice(bean.price)
                binding.tvTotalPrice.text = "¥" + CommonUtils.formatPrice(bean.price)
                binding.tvRealPrice.text = "¥" + CommonUtils.formatPrice(bean.price)
                // The gift-bundle name is also kept in mName, which initData matches against
                // eduCourseClass names to fill the extra-service counts.
                if (TextUtil.isNotEmpty(libaoBean?.courseClassName)) {
                    binding.tvLibaoName.visibility = View.VISIBLE
                    binding.tvLibaoName.text = libaoBean?.courseClassName
                    mName = libaoBean?.courseClassName.toString()
                }
            }
        } else {
            // The interview-class path has no address step and shows the sub-course price
            // everywhere.
            binding.llLocationContainer.visibility = View.GONE
            binding.tvCourseName.text = mSelectedSubCourse?.names
            binding.tvCoursePrice.text = "¥" + CommonUtils.formatPrice(mSelectedSubCourse?.price)
            binding.tvTotalPrice.text = "¥" + CommonUtils.formatPrice(mSelectedSubCourse?.price)
            binding.tvRealPrice.text = "¥" + CommonUtils.formatPrice(mSelectedSubCourse?.price)
        }

        // Taps only change the local choice; a getPayType answer that arrives later can still
        // reset it to its default.
        binding.llAliPay.setOnClickListener {
            binding.ivAlipaySelect.setImageResource(R.mipmap.pay_checked)
            binding.ivWechatPaySelect.setImageResource(R.drawable.unchoose_mark)
            mPayType = "ALIPAY"
        }

        binding.llWechatPay.setOnClickListener {
            binding.ivAlipaySelect.setImageResource(R.drawable.unchoose_mark)
            binding.ivWechatPaySelect.setImageResource(R.mipmap.pay_checked)
            mPayType = "WEIXIN"
        }

        (binding.rvExtraService.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are turned off so that the service adapter replaced on each resume
        // does not cross-fade its row.
        binding.rvExtraService.isFocusableInTouchMode = false;
        binding.rvExtraService.isNestedScrollingEnabled = false;
        binding.rvExtraService.layoutManager = LinearLayoutManager(this)

        binding.tvRecommend.setOnClickListener {
            // The recommend button validates whatever is typed, refuses an empty field and resets
            // mIsInput so the next edit queries the price again; isCreateOrder false means the
            // lookup only updates the discount display.
            inputRecommendMobile = binding.etSearchInput.text.toString()
            if (TextUtils.isEmpty(inputRecommendMobile)) {
                ToastUtils.showToast("请先输入推荐人哟~")
                return@setOnClickListener
            }
            mIsInput = false
            getUserInformationByMobile(false)
            hideInput()
        }

        binding.etSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Any edit withdraws a discount already shown: flags, discount rows and mHasUseYH are
            // reset, and only the first edit after a reset asks for a price without a recommender,
            // since inputRecommendMobile is blank at this moment.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                inputRecommendMobile = ""
                mUserFlag = false
                mBuyFlag = false
                binding.llVoucherP.visibility = View.GONE
                binding.linRecommendYouhuiCourse.visibility = View.GONE
                binding.imgRecommendYouhuiCourse.visibility = View.GONE
                binding.llVoucherP.visibility = View.GONE
                mHasUseYH = false
                if (!mIsInput) {
                    queryPrice()
                }
                mIsInput = true
            }

            override fun afterTextChanged(s: Editable) {
                // Refills the recommender from the field after onTextChanged blanked it, so a
                // later submit or price query sends the typed number.
                inputRecommendMobile = s.toString()
            }

        })
    }

    private fun setTopMargin() {
        try {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.White)
                .statusBarDarkFont(true).init()
            val layoutParams = binding.tlTitle1.layoutParams as RelativeLayout.LayoutParams
            // The title bar is pushed down to 1.2 times the status-bar height, for example 24 px
            // becomes 28 px after truncating 28.8; any failure here, such as the title's layout
            // params not being RelativeLayout params, is only printed.
            layoutParams.topMargin = (ScreenSpUtils.getStatusBarHeight() * 1.2).toInt()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lookup posts inputRecommendMobile as "mobile". With isCreateOrder true, an existing user
     * who has bought shows the discount dialog and every other case creates the order. With false,
     * a user who has bought applies the yhPrice discount, an existing user who has not shows
     * "-¥0.0", and both re-query the price; an unknown number only shows a toast.
     */
    private fun getUserInformationByMobile(isCreateOrder: Boolean) {
        getSimplePostRequest(Address.URL_USER_INfORMATION_MOBILE, "mobile", inputRecommendMobile)
            .execute(object : SimpleJsonCallback<LocationListBean, ConfirmOrderActivity>(this) {
                override fun onResult(resultP: LocationListBean) {
                    if (resultP.entity.userFlag) {//该用户是否存在
                        // The flags are stored only for an existing user; an unknown number keeps
                        // the cleared values left by the text watcher.
                        mUserFlag = resultP.entity.userFlag
                        mBuyFlag = resultP.entity.buyFlag
                        if (resultP.entity.buyFlag) {//该用户是否购买过课程
                            if (isCreateOrder) {
                                showLogoutDialog()
                            } else {
                                binding.llVoucherP.visibility = View.VISIBLE
                                binding.linRecommendYouhuiCourse.visibility = View.VISIBLE
                                binding.imgRecommendYouhuiCourse.visibility = View.VISIBLE
                                mHasUseYH = true
                                binding.tvRecommendYouhuiCourse.text = "-" + "¥" + mYhPrice
                                queryPrice()
                            }
                            return
                        } else {
                            if (!isCreateOrder) {
                                binding.llVoucherP.visibility = View.VISIBLE
                                binding.linRecommendYouhuiCourse.visibility = View.VISIBLE
                                binding.imgRecommendYouhuiCourse.visibility = View.VISIBLE
                                binding.tvRecommendYouhuiCourse.text = "-¥0.0"
                                queryPrice()
                                return
                            } else {
                                getCreateOrder()
                                return
                            }
                        }
                    } else {
                        if (!isCreateOrder) ToastUtils.showToast("当前推荐人无效哟~")
                        else getCreateOrder()
                        return
                    }
                }
            })
    }

    private fun showLogoutDialog() {
        // The dialog cannot be cancelled by back or outside touch, so one of its two buttons must
        // close it.
        val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_show, null)
        val dialog: Dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(rootView)
        dialog.setCancelable(false)

        val window: Window? = dialog.window
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show()

        val content: TextView = rootView.findViewById<TextView>(R.id.tv_dialog_content)
        content.text = "当前可以使用老学员优惠\n 要使用吗？"
        rootView.findViewById<View>(R.id.dialog_linear_sure).setOnClickListener {
            // The watcher then skips its own price query without the recommender, which could
            // answer after the one below and undo the discount.
            mIsInput = true
            // setText triggers the text watcher, which clears mHasUseYH and hides the discount
            // rows, so those are set again only after this line; the call order matters.
            binding.etSearchInput.setText(inputRecommendMobile)
            mHasUseYH = true
            binding.llVoucherP.visibility = View.VISIBLE
            binding.linRecommendYouhuiCourse.visibility = View.VISIBLE
            binding.imgRecommendYouhuiCourse.visibility = View.VISIBLE
            binding.tvRecommendYouhuiCourse.text = "-" + "¥" + mYhPrice
            // inputRecommendMobile now holds the field text set by afterTextChanged, so the price
            // comes back with the discount applied.
            queryPrice()
            // The user must tap submit again; mHasUseYH is now true, so the discount check is
            // skipped and the order is created.
            binding.tvSubmitOrder.isClickable = true
            dialog.dismiss()
        }
        rootView.findViewById<View>(R.id.dialog_linear_cancel).setOnClickListener {
            // Declining still creates the order; inputRecommendMobile keeps the phone set before
            // the lookup, so it is sent as recommendFriendMobile.
            getCreateOrder()
            dialog.dismiss()
        }
    }

    private fun getCreateOrder() {
        if (!isIntentClass) {
            // A missing price answer means queryPrice has not succeeded yet, so the order is
            // refused and the submit button re-enabled.
            if (mPriceBean == null) {
                CommonUtils.showErrorTip("课程异常，请稍后再试")
                binding.tvSubmitOrder.isClickable = true
                return
            }
            val dataId = mOrderBean?.orderDetailsList?.get(0)?.dataId
            if (dataId != null) {


                val map = HashMap<String, String>()
                // Robot-purchase fields are sent only when a robot bean was passed, the same as in
                // the voucher and price requests.
                if (buyAiRobotBean != null) {
                    map.set("buyType", buyAiRobotBean!!.buyType)
                    map.set("aiCourseOrderType", buyAiRobotBean!!.aiCourseOrderType)
                }
                map.set("userId", SpUtils.getUserId().toString())
                map.set("courseId", dataId.toString())
                map.set("courseId", dataId.toString())
                map.set("payType", mPayType)
                map.set("accountPayFirst", "1")
                map.set("orderForm", "Android")
                // addressId is sent whenever it is non-empty, including the "0" placeholder when
                // the order needs no address.
                if (!TextUtils.isEmpty(mAddressId))
                    map.set("addressId", mAddressId)
                map.set("App-Version", SpUtils.getAppVersionName(baseContext))
                map.set("sign", SpUtils.getUserSign())
                // The coupon code is taken from SpUtils at send time, so a coupon chosen or
                // cleared by queryPrice is what the order uses; it is empty when no coupon
                // applies.
                map.set("couponCode", SpUtils.getCurrentVoucherCode())
                map.set("eduCourseClassId", eduCourseClassId)
                map.set("recommendFriendMobile", inputRecommendMobile)
                (getSimplePostRequest(Address.CREATE_ORDER).params(map)).execute(
                    object :
                        SimpleJsonCallback<PublicBean<CreateOrderBean>, ConfirmOrderActivity>(
                            this,
                            "创建订单",
                            null,
                            null
                        ) {
                        override fun onError(response: Response<PublicBean<CreateOrderBean>>?) {
                            super.onError(response)
                            binding.tvSubmitOrder.isClickable = true
                        }

                        override fun onResult(resultP: PublicBean<CreateOrderBean>) {
                            // The new order id goes to payment detection, which decides whether
                            // balance covers it or an external payment is needed.
                            if (resultP.success) {
                                CommonUtils.showSuccessTip("创建成功")
                                //此次做支付校验
                                getPaymentDetection(resultP.entity.orderId)
                                // After any order result the discount flag is cleared, so the next
                                // submit runs the returning-student check again.
                                mHasUseYH = false
                            } else {
                                // A failure carrying one of these exact messages, one of them with
                                // a leading space, means the order was already paid, so it is
                                // handled like a completed payment.
                                if (TextUtils.equals("订单已经支付成功", resultP.message) || TextUtils.equals(
                                        " 订单支付成功！",
                                        resultP.message
                                    ) || TextUtils.equals(
                                        "订单支付成功！",
                                        resultP.message
                                    )
                                ) {
                                    this@ConfirmOrderActivity.endLoading()
                                    mHasPaid = true
                                    binding.tvSubmitOrder.isClickable = true
                                    jumpToOrderList()
                                } else {
                                    binding.tvSubmitOrder.isClickable = true
                                    CommonUtils.showErrorTip(resultP.message)
                                }
                                mHasUseYH = false
                            }
                        }
                    })
            }
        } else {
            // The interview-class branch needs a price answer too but shows no tip; it sends no
            // recommender or robot fields, and its courseId is the sub-course id.
            if (mPriceBean == null) {
                binding.tvSubmitOrder.isClickable = true
                return
            }
            val map = HashMap<String, String>()
            map["userId"] = SpUtils.getUserId().toString()
            map["courseId"] = mSelectedSubCourse?.id.toString()
            map["payType"] = mPayType
            map["accountPayFirst"] = "1"
            map["orderForm"] = "Android"
            if (!TextUtils.isEmpty(mAddressId))
                map["addressId"] = mAddressId
            map["App-Version"] = SpUtils.getAppVersionName(baseContext)
            map["sign"] = SpUtils.getUserSign()
            map["couponCode"] = SpUtils.getCurrentVoucherCode()
            map["eduCourseClassId"] = eduCourseClassId
            (getSimplePostRequest(Address.CREATE_ORDER).params(map)).execute(object :
                SimpleJsonCallback<PublicBean<CreateOrderBean>, ConfirmOrderActivity>(
                    this,
                    "创建订单",
                    null,
                    null
                ) {
                override fun onError(response: Response<PublicBean<CreateOrderBean>>?) {
                    super.onError(response)
                    binding.tvSubmitOrder.isClickable = true
                }

                override fun onResult(resultP: PublicBean<CreateOrderBean>) {
                    if (resultP.success) {
                        CommonUtils.showSuccessTip("创建成功")
                        //此次做支付校验
                        getPaymentDetection(resultP.entity.orderId)
                        mHasUseYH = false
                    } else {
                        if (TextUtils.equals("订单已经支付成功", resultP.message) || TextUtils.equals(
                                " 订单支付成功！",
                                resultP.message
                            ) || TextUtils.equals("订单支付成功！", resultP.message)
                        ) {
                            this@ConfirmOrderActivity.endLoading()
                            mHasPaid = true
                            binding.tvSubmitOrder.isClickable = true
                            jumpToOrderList()
                        } else {
                            binding.tvSubmitOrder.isClickable = true
                            CommonUtils.showErrorTip(resultP.message)
                        }
                        mHasUseYH = false
                    }
                }
            })
        }
    }

    /**
     * @desc 支付校验
     * */
    private fun getPaymentDetection(orderIdP: Int) {
        // Asks the server whether the order can be settled, with accountPayFirst having been sent
        // as "1" at creation; success with a message means paid. Only the exact "用户账户余额不足！"
        // message leads to external payment through mPayType, and every other answer shows the
        // generic error.
        val preHashMap = HashMap<String, String>()
        preHashMap["userId"] = SpUtils.getUserId().toString()
        preHashMap["orderId"] = orderIdP.toString()
        preHashMap["payType"] = mPayType

        getSimplePostRequest(Address.PAYMENT_DETECTION).params(preHashMap)
            .execute(object :
                SimpleJsonCallback<PublicBean<PayDetectionBean>, ConfirmOrderActivity>(this) {
                override fun onResult(resultP: PublicBean<PayDetectionBean>) {
                    val message1 = resultP.message
                    if (message1 != null && resultP.success) {
                        binding.tvSubmitOrder.isClickable = true
                        mHasPaid = true
                        jumpToOrderList()
                    } else if (TextUtils.equals("用户账户余额不足！", message1)) {//余额不足
                        binding.tvSubmitOrder.isClickable = true
                        if (mPayType == "ALIPAY") {
                            if (CommonUtils.checkAliPayInstalled(applicationContext)) {
                                getAliPayParams(orderIdP)
                            } else {
                                CommonUtils.showToast("请先安装支付宝")
                            }
                        } else if (mPayType == "WEIXIN") {
                            // The API object is created with a null app id here only to ask
                            // whether the app is installed.
                            val isWXAppInstalled: IWXAPI = WXAPIFactory.createWXAPI(
                                this@ConfirmOrderActivity, null
                            )
                            if (isWXAppInstalled.isWXAppInstalled) {
                                getWeChatParams(orderIdP)
                            } else {
                                CommonUtils.showToast("请安装微信")
                            }
                        } else CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_loading_error))

                    } else {
                        binding.tvSubmitOrder.isClickable = true
                        CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_loading_error))
                    }

                }

            })
    }

    private fun getIntentMessage() {
        // Study-plan mode is read from the Intent again here, which controls whether the String
        // class id extra is read below.
        mIsPlan = intent.getBooleanExtra("isPlan", false)
        isIntentClass = intent.getBooleanExtra("isInt", false)
        mJumpCourseOrder = intent.getBooleanExtra("mJumpCourseOrder", false)
        isExtraBean = intent.getBooleanExtra("isExtraBean", false)
        if (!isIntentClass) {
            val orderBean = intent.getSerializableExtra("orderBean")
            val libaoBean = intent.getSerializableExtra("libaoBean")
            // The gift bundle and order bean are taken only when the extras have the expected
            // types; anything else is ignored.
            if (libaoBean != null && libaoBean is CourseDetailsBean.CourseInfoBean.CourseLiBaoBean) {
                this.libaoBean = libaoBean
            }
            if (!mIsPlan) {
                eduCourseClassId =
                    intent.getStringExtra("eduCourseClassId").toString()
            }
            if (orderBean != null && orderBean is MyOrderBean.EntityBean.OrderListBean) {
                this.mOrderBean = orderBean
                // The course id and discount amount come from the first detail line, so the order
                // bean needs at least one detail.
                mCourseId = orderBean.orderDetailsList[0].dataId
                mYhPrice = orderBean.orderDetailsList[0]?.yhPrice

            }
        } else {
            // The sub-course extra must be present, because its id is read with !! right after.
            mSelectedSubCourse = intent.getSerializableExtra("orderSelectSubBean") as ClassPackageDetailsBean.ClassInfoListBean?
            eduCourseClassId = intent.getIntExtra("eduCourseClassId", 0).toString()
            mCourseId = mSelectedSubCourse?.id!!
        }
        // For bundle purchases the discount amount from the course info replaces the one taken
        // from the order bean.
        if (isExtraBean) {
            val courseBean = intent.getSerializableExtra("extraBean") as CourseDetailsBean
            mCourseInfo = courseBean
            mYhPrice = courseBean.courseInfo.yhPrice

        }
        // An address passed in the Intent becomes the preferred address, which
        // getUserLocationThenPrice selects by matching id.
        val address = intent.getSerializableExtra("addressBean")
        address?.let {
            if (it is UserAddressListBean) {
                mPreAddress = it
            }
        }
    }

    /**
     * Shows only the methods the server marks "ON"; the "ALIPAY" row is the default when shown,
     * "WEIXIN" becomes the default only when the "ALIPAY" row is hidden, and if both are hidden
     * the screen closes because nothing can be bought.
     */
    private fun getPayType() {
        getSimplePostRequest(Address.WEBSITE_VERIFY_LIST).execute(object :
            SimpleJsonCallback<PublicBean<VerifyBean>, ConfirmOrderActivity>(this) {
            override fun onResult(resultP: PublicBean<VerifyBean>) {
                if (resultP.success) {
                    this@ConfirmOrderActivity.endLoading()
                    val entity = resultP.entity
                    val status = entity.verifyAlipay//判断是否显示微信支付宝支付方式
                    val wxpayStatus = entity.verifywx
                    if (status == "ON") {
                        binding.llAliPay.visibility = View.VISIBLE
                        mPayType = "ALIPAY"
                        binding.ivAlipaySelect.setImageResource(R.mipmap.pay_checked)
                        binding.ivWechatPaySelect.setImageResource(R.drawable.unchoose_mark)
                    } else {
                        binding.llAliPay.visibility = View.GONE
                    }
                    if (wxpayStatus == "ON") {
                        binding.llWechatPay.visibility = View.VISIBLE
                        if (binding.llAliPay.visibility == View.GONE) {
                            mPayType = "WEIXIN"
                            binding.ivAlipaySelect.setImageResource(R.drawable.unchoose_mark)
                            binding.ivWechatPaySelect.setImageResource(R.mipmap.pay_checked)
                        }
                    } else {
                        binding.llWechatPay.visibility = View.GONE
                    }

                    // This reads the visibilities just set above, so it reflects this answer; on a
                    // failed answer neither row is changed.
                    if (binding.llAliPay.visibility == View.GONE && binding.llWechatPay.visibility == View.GONE) {
                        CommonUtils.showErrorTip("不可购买")
                        finish()
                    }
                } else {
                    CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_loading_error))
                }
            }
        })
    }

    /**
     * True once the returning-student discount has been accepted; it lets submit skip the discount
     * lookup, and edits to the recommender field and each order result set it back to false.
     */
    private var mHasUseYH = false
    override fun onResume() {
        super.onResume()
        // initData runs on every resume, including returns from the voucher, address and location
        // screens, so the price is refreshed each time; any exception closes the screen.
        try {
            initData()
        } catch (e: Exception) {
            finish()
        }
    }

    private fun initData() {

        buyAiRobotBean = intent.getSerializableExtra("aiRobotBuyBean") as MyOrderBean.EntityBean.OrderListAiRobotBean?
        if (buyAiRobotBean != null){
            binding.llRecommendContainerCourse.visibility = View.GONE
        }
        // An address-bound order loads the address list first unless the user already picked one;
        // both paths end in getVoucher and then queryPrice.
        if (mHasDataPost && !mHasChooseLocation) {
            getUserLocationThenPrice()
        } else {
            getVoucher()
        }
        if (!isIntentClass) {
            //买纠错课不展示
            if (mCourseInfo?.eduCourseClass != null && mCourseInfo?.eduCourseClass!!.size > 0 && mCourseInfo != null && mCourseInfo?.eduCourseClass != null) {// 面试营购买
                val list = mCourseInfo?.eduCourseClass
                list?.forEach {
                    if (it.courseClassName == mName) {
                        mCourseExtraBean.courseClassName = it.courseClassName//  这个是班级名称
                        mCourseExtraBean.interviewCorrectNum = mCourseInfo?.courseInfo?.interviewCorrectNum!!//班级面试课
                        mCourseExtraBean.courseCompositionCorrectionNum = it.courseCompositionCorrectionNum//  作文
                        mCourseExtraBean.coursePaperCorrectionNum = it.coursePaperCorrectionNum//  小题
                        mCourseExtraBean.courseQuestionsCorrectionNum = it.courseQuestionsCorrectionNum//  刷题
                    }
                }
            }
        } else {
            // For interview classes only the interview-correction count can be non-zero, and it
            // comes from the course info when present.
            mCourseExtraBean.courseCompositionCorrectionNum = 0//  作文
            mCourseExtraBean.coursePaperCorrectionNum = 0//  小题
            mCourseExtraBean.courseQuestionsCorrectionNum = 0//  刷题
            if (mCourseInfo != null) {
                mCourseExtraBean.interviewCorrectNum =
                    mCourseInfo?.courseInfo?.interviewCorrectNum!!
            } else {
                mCourseExtraBean.interviewCorrectNum = 0//班级面试课
            }
        }
        // The list always holds just the one shared bean, so the adapter shows a single summary
        // row.
        mEduCourseClass.clear()
        mEduCourseClass.add(mCourseExtraBean)
        // The card is hidden only when all four counts are 0 or less; for counts 0, 0, 0 and 2
        // mIsZero is false and a new adapter is attached.
        mIsZero =
            mCourseExtraBean.courseCompositionCorrectionNum <= 0 && mCourseExtraBean.coursePaperCorrectionNum <= 0 && mCourseExtraBean.courseQuestionsCorrectionNum <= 0 && mCourseExtraBean.interviewCorrectNum <= 0
        if (mIsZero) {
            binding.cardService.visibility = View.GONE
        } else {
            binding.cardService.visibility = View.VISIBLE
            // 面试营题目批改列表展示
            val adapter = CourseExtraServiceAdapter(this)
            adapter.setData(mEduCourseClass)
            binding.rvExtraService.adapter = adapter
        }
    }

    private fun getVoucher() {
        // Asks for the first page of one available coupon for this course and class, plus the
        // robot fields when buying a robot.
        val para = ArrayMap<String, String>()
        if (buyAiRobotBean != null ){
            para["buyType"] = buyAiRobotBean!!.buyType
            para["aiCourseOrderType"] = buyAiRobotBean!!.aiCourseOrderType
        }
        (getSimplePostRequest(Address.QUERY_BUY_VOUCHER,
            "dataType", "COURSE",
            "dataId", mCourseId,
            "userId", SpUtils.getUserId(),
            "type", "1",
            "pageSize", 1,
            "currentPage", 1,
            "eduCourseClassId", eduCourseClassId).params(para)).execute(object :
            SimpleJsonCallback<PublicBean<BuyVoucherBean>, ConfirmOrderActivity>(this) {
            override fun onResult(resultP: PublicBean<BuyVoucherBean>) {
                val availableCouponList = resultP.entity.availableCouponList
                // Auto-selection happens only on the first answer and only when no code is stored:
                // the first available coupon is saved and a toast says the best one was chosen; an
                // empty list clears the code.
                if (mNeedChooseBestVoucher) {
                    mNeedChooseBestVoucher = false
                    if (availableCouponList != null && availableCouponList.isNotEmpty()) {
                        if (TextUtils.isEmpty(SpUtils.getCurrentVoucherCode())) {
                            CommonUtils.showToast("已选择最优优惠券")
                            SpUtils.putCurrentVoucherCode(availableCouponList[0].couponCode)
                        }
                    } else {
                        SpUtils.putCurrentVoucherCode("")
                    }
                }
                // The price is re-queried after every voucher answer, so the displayed totals
                // follow the coupon currently stored.
                queryPrice()
            }
        })
    }

    private fun queryPrice() {
        val para0 = ArrayMap<String, String>()
        if (buyAiRobotBean != null ){
            para0["buyType"] = buyAiRobotBean!!.buyType
            para0["aiCourseOrderType"] = buyAiRobotBean!!.aiCourseOrderType
        }
        // The recommender is sent only when non-empty, so a cleared field asks for the price
        // without any returning-student discount.
        if (!TextUtils.isEmpty(inputRecommendMobile))
            para0["recommendFriendMobile"] = inputRecommendMobile
        (getSimplePostRequest(Address.GET_PRICE,
            "courseId", mCourseId,
            "userId", SpUtils.getUserId(),
            "eduCourseClassId", eduCourseClassId,
            "couponCode", SpUtils.getCurrentVoucherCode()).params(para0)).execute(object :
            SimpleJsonCallback<PublicBean<VoucherPriceBean>, ConfirmOrderActivity>(this, false) {
            override fun onResult(resultP: PublicBean<VoucherPriceBean>) {

                // Both the outer response and the inner entity must report success; only then is
                // mPriceBean replaced.
                if (resultP.success && resultP.entity != null && resultP.entity.success) {
                    mPriceBean = resultP.entity
                    if (buyAiRobotBean != null){
                        // For robot purchases the total shows the server's coursePrice instead of
                        // the local price.
                        binding.tvTotalPrice.text = "¥" + CommonUtils.formatPrice(mPriceBean?.coursePrice)
                    }else{
                        if (!isIntentClass) {
                            val price = mOrderBean?.orderDetailsList?.get(0)
                        } else {
                            binding.tvTotalPrice.text = "¥" + CommonUtils.formatPrice(mSelectedSubCourse?.price)
                        }
                    }
                    if (mBuyFlag && mUserFlag) {//当输入推荐人是老学员
                        binding.tvPayPrice.text = "¥" + CommonUtils.formatPrice(mPriceBean?.payPrice)
                        binding.tvRealPrice.text = "¥" + CommonUtils.formatPrice(mPriceBean?.payPrice)
                    } else {
                        binding.tvPayPrice.text = "¥" + CommonUtils.formatPrice(mPriceBean?.payPrice)
                        binding.tvRealPrice.text = "¥" + CommonUtils.formatPrice(mPriceBean?.payPrice)
                    }
                    // Without a coupon the voucher row shows "暂无" and the balance row shows the
                    // smaller of balance and sumPrice: balance 50 with sum 30 shows sum 30
                    // formatted, balance 20 shows "¥20" unformatted, and equal values show the
                    // balance because the test is strict.
                    if (TextUtils.isEmpty(SpUtils.getCurrentVoucherCode())) {
                        binding.tvVoucherTitle.text = "暂无"

                        if (mBuyFlag && mUserFlag) {
                            if (mPriceBean?.userAccountBalance!!.toDouble() > mPriceBean?.sumPrice!!.toDouble()) {
                                binding.tvYuPrice.text =
                                    "¥" + CommonUtils.formatPrice(mPriceBean?.sumPrice)
                            } else {
                                binding.tvYuPrice.text = "¥" + mPriceBean?.userAccountBalance
                            }
                        } else {
                            if (mPriceBean?.userAccountBalance!!.toDouble() > mPriceBean?.sumPrice!!.toDouble()) {
                                binding.tvYuPrice.text =
                                    "¥" + CommonUtils.formatPrice(mPriceBean?.sumPrice)
                            } else {
                                binding.tvYuPrice.text = "¥" + mPriceBean?.userAccountBalance
                            }
                        }
                        return
                    }
                    var s: String
                    // The coupon saving is _sumPrice − sumPrice, less oldStudentPrice when one is
                    // given: 199 − 149 − 20 gives 30, shown in red as "-¥" plus 30 formatted.
                    if (!TextUtils.isEmpty(resultP.entity.oldStudentPrice)) {
                        s = CommonUtils.formatPrice(
                            resultP.entity._sumPrice.toDouble() - resultP.entity.sumPrice.toDouble() - resultP.entity.oldStudentPrice.toDouble()
                        )
                    } else {
                        s = CommonUtils.formatPrice(
                            resultP.entity._sumPrice.toDouble() - resultP.entity.sumPrice.toDouble()
                        )
                    }
                    binding.tvVoucherTitle.text = "-¥$s"
                    binding.tvVoucherTitle.setTextColor(CommonUtils.getColor(R.color.Red))

                    if (mBuyFlag && mUserFlag) {
                        if (mPriceBean?.userAccountBalance!!.toDouble() > mPriceBean?.sumPrice!!.toDouble()) {
                            binding.tvYuPrice.text =
                                "¥" + CommonUtils.formatPrice(mPriceBean?.sumPrice)
                        } else {
                            binding.tvYuPrice.text = "¥" + mPriceBean?.userAccountBalance
                        }
                    } else {

                        s = CommonUtils.formatPrice(
                            mPriceBean?.sumPrice?.toDouble()
                                ?.minus(s.toDouble())
                        )
                        if (mPriceBean?.userAccountBalance!!.toDouble() > s.toDouble()) {
                            binding.tvYuPrice.text =
                                "¥" + CommonUtils.formatPrice(mPriceBean?.sumPrice)
                        } else {
                            binding.tvYuPrice.text = "¥" + mPriceBean?.userAccountBalance
                        }
                    }

                } else {
                    // On failure without a coupon the course counts as withdrawn and the screen
                    // closes; with a coupon the code is dropped and the price asked again, so a
                    // second failure then takes the closing branch.
                    if (SpUtils.getCurrentVoucherCode().isNullOrBlank()) {

                        CommonUtils.showToast("课程已下架")

                        finish()
                    } else {
                        CommonUtils.showToast("优惠券失效")
                        SpUtils.putCurrentVoucherCode("")
                        queryPrice()
                    }
                }
            }
        })
    }

    private fun getUserLocationThenPrice() {
        getSimplePostRequest(
            Address.ADDRESS_LIST,
            "App-Version",
            SpUtils.getAppVersionName(baseContext),
            "sign",
            SpUtils.getUserSign(),
            "userId",
            SpUtils.getUserId()
        ).execute(object :
            SimpleJsonCallback<LocationListBean, ConfirmOrderActivity>(this) {
            // A failed address request shows the add-address prompt; this path does not continue
            // to getVoucher, and exceptions here are only printed.
            override fun onError(response: Response<LocationListBean>?) {
                try {
                    super.onError(response)
                    addNewLocationShow()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResult(resultP: LocationListBean) {
                val userAddressList = resultP.entity?.userAddressList
                if (userAddressList != null && userAddressList.isNotEmpty()) {
                    // The Intent's preferred address is matched by id; without one the entry
                    // marked isFirst == 1 is used, and the loop stops at the first match.
                    for (address in userAddressList) {
                        if (mPreAddress == null) {
                            if (address.isFirst == 1) {//默认地址
                                initUserLocationInfo(address)
                                break
                            }
                        } else {
                            if (mPreAddress?.id == address.id) {
                                initUserLocationInfo(address)
                                break
                            }
                        }
                    }
                    // mAddressId still being "0" means nothing matched above, so the default is
                    // looked for again, checking only the first entry.
                    if (TextUtils.equals("0", mAddressId)) {
                        // 只检查列表中的第一个地址
                        for (address in userAddressList) {
                            if (address.isFirst == 1) {
                                initUserLocationInfo(address)
                            }
                            break
                        }
                    }
                    binding.llAddNewAddressMark.visibility = View.GONE
                    binding.llLocationDetailContainer.visibility = View.VISIBLE
                    binding.tvLocationDetailAddress.visibility = View.VISIBLE

                    // The current id is stored in SpUtils as an Int before opening the chooser,
                    // whose result comes back in onActivityResult.
                    binding.llLocationContainer.setOnClickListener {
                        SpUtils.putCurrentAddressId(mAddressId.toInt())
                        startActivityForResult(
                            Intent(this@ConfirmOrderActivity, LocationChooseActivity::class.java),
                            REQUEST_FOR_LOCATION
                        )
                    }
                } else {
                    addNewLocationShow()
                }
                // The voucher query runs after the list is processed, whether or not any address
                // was found.
                getVoucher()
            }
        })
    }

    private fun initUserLocationInfo(userAddressListBean: UserAddressListBean) {
        binding.tvLocationUserName.text = userAddressListBean.receiver
        binding.tvLocationUserPhone.text = userAddressListBean.mobile
        // The address line joins province, city and town, a space, then the detail, with each null
        // part becoming empty text.
        binding.tvLocationDetailAddress.text =
            "${userAddressListBean.provinceStr ?: ""}${userAddressListBean.cityStr ?: ""}${userAddressListBean.townStr ?: ""} ${userAddressListBean.address ?: ""}"
        mAddressId = userAddressListBean.id.toString()
        if (userAddressListBean.isFirst == 1)
            binding.tvIsDefault.visibility = View.VISIBLE
        else
            binding.tvIsDefault.visibility = View.GONE
    }

    private fun addNewLocationShow() {
        binding.llAddNewAddressMark.visibility = View.VISIBLE
        binding.llLocationDetailContainer.visibility = View.GONE
        binding.tvLocationDetailAddress.visibility = View.GONE
        // After the add screen returns, onResume loads the list again because no address has been
        // chosen through the chooser.
        binding.llAddNewAddressMark.setOnClickListener {
            LocationEditActivity.startAction(this@ConfirmOrderActivity, true, false)
        }
    }

    private fun jumpToOrderList() {
        if (mHasPaid) {//支付后马上完成检测状态并执行操作
            // A mutable Boolean box lets the dismiss lambda read what the button listener, which
            // gets the same box and dialog, may change.
            val hasBack = Ref.BooleanRef()
            hasBack.element = true
            val dialog = CustomPayTipDialog(this, 1)
            dialog.setOnBtnClickListener(PayTipBtnClickListener(hasBack, dialog))
            dialog.setOnDismissListener {
                // On dismiss every activity in ActivityStack's stack that is not a HomeActivity is
                // finished; if the box is still true, the order list opens at position 0.
                val allThatNeedToClose = ActivityStack.getInstance().stack.filter { it !is HomeActivity }
                allThatNeedToClose.forEach { it.finish() }
                if (hasBack.element) {
                    startActivity(Intent(this@ConfirmOrderActivity, MyOrderActivity::class.java).also { it.putExtra("checkPosition", 0) })
                    finish()
                }
            }
            dialog.show()
            // Clearing the flag keeps a repeated call from opening a second dialog.
            mHasPaid = false
        }
    }

    /**
     * A joinpay alipay_status of "1" posts to the join-pay endpoint with "payFrom"; any other
     * status, or a failed or empty answer, gets parameters from the direct endpoint with
     * "payForm", handled by different callbacks.
     */
    private fun getAliPayParams(orderIdP: Int) {
        //首先检查是否成功接入了汇聚支付
        getSimpleGetRequest(Address.GET_PAAY_TYPE)
            .execute(object : SimpleJsonCallback<PublicBean<JudgeAliPayBean>, ConfirmOrderActivity>(
                this
            ) {
                override fun onResult(resultP: PublicBean<JudgeAliPayBean>) {
                    if (resultP.entity != null && resultP.success) {
                        if (resultP.entity.joinpay!!.alipay_status == "1") {//判断是否接入汇聚支付
                            //意味着奖支付宝支付切换为汇聚支付接口
                            getSimplePostRequest(Address.GET_ALIPAY_PARAMS_JOIN_PAY, "orderId", orderIdP,
                                "payFrom", "Android")
                                .execute(
                                    AliPayJoinPayCallback(this@ConfirmOrderActivity, resultP)
                                )
                        } else {
                            //意味着直接使用支付宝支付
                            getSimpleGetRequest(Address.GET_ALIPAY_PARAMS, "orderId", orderIdP,
                                "payForm", "Android")
                                .execute(
                                    AliPayParamsCallback(this@ConfirmOrderActivity)
                                )
                        }

                    } else {
                        //意味着直接使用支付宝支付
                        getSimpleGetRequest(Address.GET_ALIPAY_PARAMS, "orderId", orderIdP,
                            "payForm", "Android")
                            .execute(
                                AliPayDefaultCallback(this@ConfirmOrderActivity)
                            )
                    }
                }
            })
    }

    /**
     * Same selection as getAliPayParams, keyed on wxpay_status, with the WeChat endpoints and
     * callbacks.
     */
    private fun getWeChatParams(orderIdP: Int) {
        //首先检查是否成功接入了汇聚支付
        getSimpleGetRequest(Address.GET_PAAY_TYPE)
            .execute(object : SimpleJsonCallback<PublicBean<JudgeAliPayBean>, ConfirmOrderActivity>(
                this
            ) {
                override fun onResult(resultP: PublicBean<JudgeAliPayBean>) {
                    if (resultP.entity != null && resultP.success) {
                        val bean = resultP.entity
                        if (bean.joinpay!!.wxpay_status == "1") {//判断是否接入汇聚支付
                            //意味着将微信支付切换为汇聚支付接口
                            getSimplePostRequest(Address.GET_WECHAT_PARAMS_JOIN_PAY, "orderId", orderIdP,
                                "payFrom", "Android")
                                .execute(
                                    WeChatJoinPayCallback(this@ConfirmOrderActivity, bean)
                                )
                        } else {
                            //意味着直接使用微信支付
                            getSimpleGetRequest(Address.GET_WECHAT_PARAMS, "orderId", orderIdP,
                                "payForm", "Android")
                                .execute(
                                    WeChatParamsCallback(this@ConfirmOrderActivity)
                                )
                        }

                    } else {
                        //意味着直接使用微信支付
                        getSimpleGetRequest(Address.GET_WECHAT_PARAMS, "orderId", orderIdP,
                            "payForm", "Android")
                            .execute(
                                WeChatDefaultCallback(this@ConfirmOrderActivity)
                            )
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the address chooser that carries data is used; the chosen bean
        // fills the same views initUserLocationInfo fills.
        if (requestCode == REQUEST_FOR_LOCATION && resultCode == RESULT_OK && data != null) {
            val userAddressList =
                data.getSerializableExtra(LocationChooseActivity.RESULT_KEY_LOCATION_BEAN) as UserAddressListBean

            binding.tvLocationUserName.text = userAddressList.receiver
            binding.tvLocationUserPhone.text = userAddressList.mobile
            binding.tvLocationDetailAddress.text =
                "${userAddressList.provinceStr ?: ""}${userAddressList.cityStr ?: ""}${userAddressList.townStr ?: ""} ${userAddressList.address ?: ""}"
            mAddressId = userAddressList.id.toString()
            if (userAddressList.isFirst == 1)
                binding.tvIsDefault.visibility = View.VISIBLE
            else
                binding.tvIsDefault.visibility = View.GONE
            // Marks the choice so the next onResume goes straight to getVoucher instead of
            // reloading the list and replacing this address.
            mHasChooseLocation = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared SpUtils state so the next checkout starts with no address, no voucher
        // and study-plan mode off.
        SpUtils.putCurrentAddressId(0)
        SpUtils.putCurrentVoucherCode("")
        EventBus.getDefault().unregister(this)
        SpUtils.putIsStudyPlan(false)
    }

}
