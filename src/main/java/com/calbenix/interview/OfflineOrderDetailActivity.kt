/*
 * Shows the detail of one offline class order for a student and lets the user go on to pay. The
 * student id, plus an optional delisting flag and recommendId, arrive as Intent extras from the
 * startAction overloads. onCreate binds the layout and sets up static views once. Every onResume
 * builds a new adapter and posts a request. The response is rendered by initOrderInfo, which
 * chooses the written or interview layout from the class type and sets the pay button's visibility
 * and click target from status and verification.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calbenix.adapter.OfflineClassPayRecordAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityOfflineOrderDetailBinding
import com.calbenix.model.OfflineOrderDetailBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils

/**
 * mIfFull is written only by initOrderInfo and read later by the pay button's click listener, so
 * the check uses the value from the most recent response.
 */
class OfflineOrderDetailActivity : BaseActivity() {
    /**
     * Read from the "studentId" extra. When it is null, the pay flow is given "0" instead.
     */
    private var mStudentId: String? = null
    /**
     * Replaced on every onResume, so rows from an earlier load are dropped before the new response
     * arrives.
     */
    private var mTradeRecordAdapter: OfflineClassPayRecordAdapter? = null

    //岗位人数已满
    private var mIfFull = false

    //课程是否已下架
    private var delisting = false

    /**
     * The empty-remark toast in initView depends on this value. When the response has remarks,
     * initOrderInfo replaces that listener.
     */
    private var mRemark = ""
    /**
     * The binding must be inflated before getIntentMessage and initView, because every later view
     * access goes through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentMessage()
        initView()
    }

    /**
     * Data loads here and not in onCreate, so the order is fetched again each time the screen
     * returns to the foreground, for example after the pay screen closes.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun getIntentMessage() {
        mStudentId = intent.getStringExtra("studentId")
        // Only the three-argument startAction overload with a Boolean sets this extra. The other
        // overloads leave it false.
        delisting = intent.getBooleanExtra("delisting", false)
    }

    /**
     * The change animation is turned off, so rows updated by setData are not cross-faded.
     */
    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llRemarkContainer.setOnClickListener {
            if (TextUtils.isEmpty(mRemark)) CommonUtils.showToast("未添加备注") else RemarkActivity.startAction(
                this@OfflineOrderDetailActivity, mRemark
            )
        }
        (binding.rvPayRecord.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Nested scrolling is turned off so the list's scrolling does not separately take part in
        // nested scrolling with any enclosing scrolling parent.
        binding.rvPayRecord.isNestedScrollingEnabled = false
        binding.rvPayRecord.isFocusableInTouchMode = false
        binding.rvPayRecord.requestFocus()
        binding.rvPayRecord.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The adapter is attached before the request is sent, so the callback always finds a non-null
     * mTradeRecordAdapter to fill.
     */
    private fun initData() {
        mTradeRecordAdapter = OfflineClassPayRecordAdapter(this)
        binding.rvPayRecord.adapter = mTradeRecordAdapter
        getOrderInfo()
    }

    /**
     * userId is read from SpUtils when the request is built, and studentId comes from the Intent.
     * Both are sent as key/value pairs in the POST body.
     */
    private fun getOrderInfo() {
        getSimplePostRequest(
            Address.QUERY_OFFLINE_CLASS_PAY_RECORD,
            "userId",
            SpUtils.getUserId(),
            "studentId",
            mStudentId
        )
            .execute(object : SimpleJsonCallback<PublicBean<OfflineOrderDetailBean>, OfflineOrderDetailActivity>(
                this
            ) {
                override fun onResult(result: PublicBean<OfflineOrderDetailBean>) {
                    // On failure a generic network error tip is shown, and the views keep whatever
                    // an earlier response rendered.
                    if (result.success) {
                        initOrderInfo(result.entity)
                    } else {
                        CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
                    }
                }
            })
    }

    private fun initOrderInfo(entity: OfflineOrderDetailBean) {
        val classInfo = entity.classInfo
        val classStudent = entity.classStudent
        // If either classInfo or classStudent is null, nothing on the page is updated.
        if (classInfo != null && classStudent != null) {
            val packageId = classStudent.packageId
            // The arrow beside the class name appears only when packageId is non-zero.
            if (packageId == 0) {
                binding.ivJumpToPackageArrow.visibility = View.GONE
            } else {
                binding.ivJumpToPackageArrow.visibility = View.VISIBLE
                binding.llClassNameContainer.setOnClickListener { v: View? -> }
            }
            binding.tvName.text = classStudent.name
            binding.tvPhone.text = classStudent.phone
            binding.tvPaidCount.text =
                "\u00A5" + CommonUtils.formatPrice(classStudent.paidIn)
            binding.tvUserLocation.text = classStudent.postAddress
            val status = classStudent.status
            // With no package name only the class name is shown. Otherwise it is formatted as
            // package（class), e.g. packageName "A" and className "B" give "A（B）".
            if (TextUtils.isEmpty(classStudent.packageName)) {
                binding.tvClassName.text = classStudent.className.toString()
            } else {
                binding.tvClassName.text =
                    classStudent.packageName + "（" + classStudent.className + "）"
            }
            // Type 1 shows the "笔" tag with the written-location block. Every other type falls to
            // the interview branch below.
            if (classInfo.type == 1) {
                // In this branch the quota flag is always false, so the pay click never stops at
                // the full-quota toast.
                mIfFull = false
                binding.tvClassType.text = "笔"
                binding.tvClassType.setBackgroundResource(R.drawable.write_tip_bg)
                binding.llInterviewInfoExtra.visibility = View.GONE
                binding.llWriteLocationContainer.visibility = View.VISIBLE
                val classLocation = entity.classLocation
                // A location that contains the substring "null" anywhere is treated like an empty
                // one and shows the placeholder text.
                if (TextUtils.isEmpty(classLocation) || classLocation!!.contains("null")) {
                    binding.tvWriteLocation.text = "暂无地址"
                } else {
                    binding.tvWriteLocation.text = entity.classLocation
                }
                if (entity.tradeRecordList.isEmpty()) {
                    binding.llPayRecordContainer.visibility = View.GONE
                } else {
                    binding.llPayRecordContainer.visibility = View.VISIBLE
                    mTradeRecordAdapter?.setData(entity.tradeRecordList)
                }
                // Status values 2, 3, 4 and 6 hide the pay button. Any other value shows it.
                if (status == 2) {
                    binding.tvConfirmPay.visibility = View.GONE
                } else if (status == 3 || status == 4 || status == 6) {
                    binding.tvConfirmPay.visibility = View.GONE
                } else {
                    binding.tvConfirmPay.visibility = View.VISIBLE
                    binding.tvConfirmPay.setOnClickListener {
                        if (mIfFull) {
                            CommonUtils.showToast("岗位人数已满")
                            return@setOnClickListener
                        }
                        val params = HashMap<String, String>()
                        params["studentId"] = mStudentId ?: "0"
                        OfflineClassPayActivity.startAction(
                            this@OfflineOrderDetailActivity,
                            classInfo.id,
                            mStudentId ?: "0",
                            if (TextUtils.isEmpty(intent.getStringExtra("recommendId"))) "" else intent.getStringExtra(
                                "recommendId"
                            )!!,
                            classStudent.status == 7,
                            classInfo.type
                        )
                    }
                }
            } else {
                // The quota flag comes from the server here, so ifFull == 1 turns the pay click
                // into a toast.
                mIfFull = classStudent.ifFull == 1

                //面试
                binding.tvClassType.text = "面"
                binding.tvClassType.setBackgroundResource(R.drawable.interview_tip_bg)
                binding.llInterviewInfoExtra.visibility = View.VISIBLE
                binding.llWriteLocationContainer.visibility = View.GONE
                binding.tvPosition.text = classStudent.depaPost
                binding.tvUnit.text = classStudent.depaName
                val classLocation = entity.classLocation
                if (TextUtils.isEmpty(classLocation) || classLocation!!.contains("null")) {
                    binding.tvLocation.text = "暂无地址"
                } else {
                    binding.tvLocation.text = entity.classLocation
                }
                binding.tvSex.text = classStudent.sex
                binding.tvNeedHotel.text = classStudent.quarter
                binding.tvWriteScore.text = classStudent.score
                binding.tvWriteRank.text = classStudent.ranking
                // Verification 0 and 2 hide both the pay button and the payment records. Any value
                // other than 0, 1 or 2 leaves them as earlier rendering left them.
                if (classStudent.verification == 0) {
                    //待审核
                    binding.tvAdditionButton.text = "等待审核"
                    binding.tvConfirmPay.visibility = View.GONE
                    binding.llPayRecordContainer.visibility = View.GONE
                } else if (classStudent.verification == 1) {
                    binding.tvAdditionButton.text = "审核通过"
                    if (status == 2) {
                        binding.tvConfirmPay.visibility = View.GONE
                    } else if (status == 3 || status == 4 || status == 6) {
                        binding.tvConfirmPay.visibility = View.GONE
                    } else {
                        binding.tvConfirmPay.visibility = View.VISIBLE
                        binding.tvConfirmPay.setOnClickListener {
                            if (mIfFull) {
                                CommonUtils.showToast("岗位人数已满")
                                return@setOnClickListener
                            }
                            val params = HashMap<String, String>()
                            params["studentId"] = mStudentId ?: "0"
                            // This branch uses the overload without a recommendId argument.
                            OfflineClassPayActivity.startAction(
                                this@OfflineOrderDetailActivity,
                                classInfo.id,
                                mStudentId ?: "0",
                                classStudent.status == 7,
                                classInfo.type
                            )
                        }
                    }
                    // Payment records are shown in the interview branch only after verification 1,
                    // and they are hidden when the list is empty.
                    if (entity.tradeRecordList.isEmpty()) {
                        binding.llPayRecordContainer.visibility = View.GONE
                    } else {
                        binding.llPayRecordContainer.visibility = View.VISIBLE
                        mTradeRecordAdapter?.setData(entity.tradeRecordList)
                    }
                } else if (classStudent.verification == 2) {
                    binding.tvAdditionButton.text = "审核被拒"
                    binding.tvConfirmPay.visibility = View.GONE
                    binding.llPayRecordContainer.visibility = View.GONE
                }
            }
            // This runs after both branches. It relabels the pay button, greys it and replaces its
            // listener so clicks do nothing. It does not change the button's visibility, so a
            // button that was hidden stays hidden.
            if (delisting) {
                binding.tvConfirmPay.text = "课程已下架"
                binding.tvConfirmPay.setOnClickListener { v: View? -> }
                binding.tvConfirmPay.setBackgroundColor(resources.getColor(R.color.greyP))
            }
            binding.tvTotalFee.text =
                "\u00A5" + CommonUtils.formatPrice(entity.classStudent.payable)
            // An empty earnest is shown as the fixed text "¥0.00" and is not passed to
            // formatPrice.
            if (TextUtils.isEmpty(classInfo.earnest)) {
                binding.tvEarnest.text = "¥0.00"
            } else {
                binding.tvEarnest.text = "¥" + CommonUtils.formatPrice(classInfo.earnest)
            }
            // When remarks are present, this listener replaces the one set in initView and opens
            // RemarkActivity with the server's remarks.
            if (TextUtils.isEmpty(classStudent.studentRemarks)) {
                binding.llRemarkContainer.visibility = View.GONE
            } else {
                binding.llRemarkContainer.visibility = View.VISIBLE
                binding.llRemarkContainer.setOnClickListener { v: View? ->
                    RemarkActivity.startAction(
                        this@OfflineOrderDetailActivity, classStudent.studentRemarks
                    )
                }
            }
        }
    }

    companion object {
        /**
         * A null context returns early without starting anything. No delisting or recommendId
         * extra is added, so both keep their defaults in the activity.
         */
        fun startAction(context: Context?, studentId: String) {
            if (context == null) return
            val intent = Intent(context, OfflineOrderDetailActivity::class.java)
            intent.putExtra("studentId", studentId)
            context?.startActivity(intent)
        }

        /**
         * This is the only entry that can mark the course as delisted. That flag later overrides
         * the pay button's label and click behaviour.
         */
        fun startAction(context: Context?, studentId: String, delisting: Boolean) {
            if (context == null) return
            val intent = Intent(context, OfflineOrderDetailActivity::class.java)
            intent.putExtra("studentId", studentId)
            intent.putExtra("delisting", delisting)
            context?.startActivity(intent)
        }

        /**
         * The recommendId reaches the pay screen only when the class type is 1.
         */
        fun startAction(context: Context?, studentId: String, recommendId: String) {
            if (context == null) return
            val intent = Intent(context, OfflineOrderDetailActivity::class.java)
            intent.putExtra("studentId", studentId)
            intent.putExtra("recommendId", recommendId)
            context?.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before any other method touches it. Access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityOfflineOrderDetailBinding
}
