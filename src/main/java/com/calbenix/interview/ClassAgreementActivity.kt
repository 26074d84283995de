package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lzy.okgo.OkGo
import com.calbenix.base.BaseActivity
import com.calbenix.model.ClassAgreementBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.ToastUtils
import com.umeng.socialize.UMShareListener

/**
 * 更改课程协议
 */
class ClassAgreementActivity : BaseActivity() {
    private var mStudentId = 0
    var type = 0
    //1为课程协议，其余为用户协议
    private var mType = 0
    private var mAgreementData: ClassAgreementBean.AgrBean? = null
    private var mIsFirstLoad = true
    private var mIsArg = 1
    private var mIsEduImprove = 0
    private lateinit var mUMShareListener: UMShareListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_agreement)
    }

    private fun initAgreementData(agreementData: ClassAgreementBean.AgrBean) {
    }

    private fun changeType(agreementData: ClassAgreementBean.AgrBean) {
    }

    /**
     * 上传用户信息
     */
    private fun saveUserAgreement(agreementData: ClassAgreementBean.AgrBean) {
        // Each null text field is sent as an empty string, so every one of these keys is always
        // present in the request.
        val param: MutableMap<String, String> = HashMap()
        param["agreementId"] = agreementData.id.toString()
        param["names"] = if (agreementData.names == null) "" else agreementData.names!!
        param["sex"] = if (agreementData.sex == null) "" else agreementData.sex
        //准考证号
        param["ticketNo"] = if (agreementData.ticketNo == null) "" else agreementData.ticketNo
        //身份证号
        param["cardNo"] = if (agreementData.cardNo == null) "" else agreementData.cardNo
        param["unit"] = if (agreementData.unit == null) "" else agreementData.unit
        param["jobs"] = if (agreementData.jobs == null) "" else agreementData.jobs
        param["record"] = if (agreementData.record == null) "" else agreementData.record
        param["ranking"] = if (agreementData.ranking == null) "" else agreementData.ranking
        param["recruit"] = if (agreementData.recruit == null) "" else agreementData.recruit
        param["payType"] = agreementData.payType.toString()
        param["accountName"] = if (agreementData.accountName == null) "" else agreementData.accountName
        param["accountNo"] = if (agreementData.accountNo == null) "" else agreementData.accountNo
        param["accountRemark"] = if (agreementData.accountRemark == null) "" else agreementData.accountRemark
        param["signature"] = if (agreementData.signature == null) "" else agreementData.signature
        param["phone"] = if (agreementData.phone == null) "" else agreementData.phone
        // The ids are sent only when positive, so a 0 or negative id leaves the key out of the
        // request rather than sending "0".
        if (agreementData.studentId > 0) {
            param["studentId"] = agreementData.studentId.toString()
        }
        if (agreementData.courseId > 0) {
            param["courseId"] = agreementData.courseId.toString()
        }
        if (agreementData.orderId > 0) {
            param["orderId"] = agreementData.orderId.toString()
        }
        param["examScorePoor"] = if (agreementData.examScorePoor == null) "" else agreementData.examScorePoor
        param["sfzzImg"] = if (agreementData.sfzzImg == null) "" else agreementData.sfzzImg
        param["sfzfImg"] = if (agreementData.sfzfImg == null) "" else agreementData.sfzfImg
        param["education"] = if (agreementData.education == null) "" else agreementData.education
        param["major"] = if (agreementData.major == null) "" else agreementData.major
        //1是课程协议的，其余的是用户协议
        val url: String
        // Only the course agreement endpoint gets userId; the other endpoint is sent no user id by
        // this method.
        if (mType == 1) {
            url = Address.SAVE_USER_COURSE_AGREEMENT
            param["userId"] = SpUtils.getUserId().toString()
        } else {
            url = Address.SAVE_USER_AGREEMENT
        }
        OkGo.post<PublicBean<Any>>(url).params(param)
                .execute(object : SimpleJsonCallback<PublicBean<Any>, ClassAgreementActivity>(this@ClassAgreementActivity) {
                    override fun onResult(publicBean: PublicBean<Any>) {
                        if (publicBean.success) {
                            ToastUtils.showToast("保存成功")
                            // The screen closes only on a successful save; on failure it stays
                            // open so the user can retry.
                            finish()
                        } else {
                            // A server-side failure shows the same message as a transport error in
                            // afterError.
                            ToastUtils.showToast("网络错误")
                        }
                    }

                    override fun afterError() {
                        ToastUtils.showToast("网络错误")
                    }
                })
    }

    //实名认证通过后保存协议
    private fun checkImage(name: String?, idCardNo: String?) {
        OkGo.post<PublicBean<Any>>(Address.USER_ID_CARD_IMAGE_CHECK)
                .params("name", name)
                .params("cardNo", idCardNo)
                .execute(object : SimpleJsonCallback<PublicBean<Any>, ClassAgreementActivity>(this@ClassAgreementActivity) {
                    override fun onResult(publicBean: PublicBean<Any>) {
                        if (publicBean.success) {
                            // This requires mAgreementData to be set before the check runs; the !!
                            // throws if it is still null.
                            saveUserAgreement(mAgreementData!!)
                        } else {
                            ToastUtils.showLongToast("实名认证不通过，请联系销售人员处理！")
                        }
                    }

                    override fun afterError() {
                        ToastUtils.showToast("网络错误")
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or one with no Intent changes nothing and skips the refresh.
        if (resultCode == RESULT_OK && data != null) {
            val result = data.getStringExtra("KEY_CUR_VALUE")
            when (requestCode) {
                // While mAgreementData is null every assignment below is skipped by ?., and a null
                // result clears the field, which is then sent as "".
                REQUEST_CODE_FOR_NAME -> mAgreementData?.names = result
                REQUEST_CODE_FOR_SEX -> mAgreementData?.sex = result
                REQUEST_CODE_FOR_PHONE_NUMBER -> mAgreementData?.phone = result
                REQUEST_CODE_FOR_TEST_ID -> mAgreementData?.ticketNo = result
                REQUEST_CODE_FOR_UNIT -> mAgreementData?.unit = result
                REQUEST_CODE_FOR_POSITION -> mAgreementData?.jobs = result
                REQUEST_CODE_FOR_SCORE -> mAgreementData?.record = result
                REQUEST_CODE_FOR_RANK -> if (result != null) {
                    // The value comes back as "recruit-ranking" and must split into exactly two
                    // parts, e.g. "50-3" gives recruit "50" and ranking "3"; a value with no dash
                    // or more than one is ignored and both fields stay unchanged.
                    val resultM = result.split("-".toRegex()).toTypedArray()
                    if (resultM.size == 2) {
                        mAgreementData?.recruit = resultM[0]
                        mAgreementData?.ranking = resultM[1]
                    }
                }
                REQUEST_CODE_FOR_REFUND_TYPE -> if (result != null) {
                    // The result must be an integer string; toInt throws NumberFormatException
                    // otherwise.
                    mAgreementData?.payType = result.toInt()
                }
                REQUEST_CODE_FOR_REFUND_NAME -> mAgreementData?.accountName = result
                REQUEST_CODE_FOR_REFUND_ID -> mAgreementData?.accountNo = result
                REQUEST_CODE_FOR_REFUND_BANK -> mAgreementData?.accountRemark = result
                REQUEST_CODE_FOR_EDUCATION -> mAgreementData?.education = result
                REQUEST_CODE_FOR_MAJOR -> mAgreementData?.major = result
                REQUEST_CODE_FOR_SFZ -> mAgreementData?.cardNo = result
                REQUEST_CODE_FOR_ID_CARD -> {
                    // The images come back as "front,back", so exactly one comma is expected. Only
                    // then are the name, card number and sex overwritten from the extras, and each
                    // of these is null if its extra is absent.
                    val strs = result?.split(",".toRegex())?.toTypedArray()
                    if (strs != null && strs.size == 2) {
                        mAgreementData?.sfzzImg = strs[0]
                        mAgreementData?.sfzfImg = strs[1]
                        mAgreementData?.names = data.getStringExtra("KEY_NAME")
                        mAgreementData?.cardNo = data.getStringExtra("KEY_ID_CARD_N0")
                        mAgreementData?.sex = data.getStringExtra("KEY_SEX")
                    }
                }
                REQUEST_CODE_FEN_CA -> mAgreementData?.examScorePoor = result
            }
            // The view is refreshed after any OK result, including request codes not matched
            // above.
            mAgreementData?.let { initAgreementData(it) }
        }
    }

    companion object {
        const val KEY_STUDENT_ID = "KEY_STUDENT_ID"
        const val KEY_STUDENT_TYPE = "KEY_STUDENT_TYPE"
        const val KEY_IS_AGR = "KEY_IS_AGR"
        const val KEY_PDF_URL = "KEY_PDF_URL"
        const val KEY_PDF_NAME = "KEY_PDF_NAME"
        /**
         * Each request code must stay distinct, because onActivityResult tells the edited field
         * apart by code alone.
         */
        const val REQUEST_CODE_FOR_NAME = 113
        const val REQUEST_CODE_FOR_PHONE_NUMBER = 101
        const val REQUEST_CODE_FOR_TEST_ID = 102
        const val REQUEST_CODE_FOR_UNIT = 103
        const val REQUEST_CODE_FOR_POSITION = 104
        const val REQUEST_CODE_FOR_SCORE = 105
        const val REQUEST_CODE_FOR_RANK = 106
        const val REQUEST_CODE_FOR_REFUND_TYPE = 107
        const val REQUEST_CODE_FOR_REFUND_NAME = 108
        const val REQUEST_CODE_FOR_REFUND_ID = 109
        const val REQUEST_CODE_FOR_REFUND_BANK = 110
        const val REQUEST_CODE_FOR_EDUCATION = 111
        const val REQUEST_CODE_FOR_MAJOR = 112
        const val REQUEST_CODE_FOR_SEX = 114
        const val REQUEST_CODE_FOR_SFZ = 115
        const val REQUEST_CODE_FOR_ID_CARD = 100
        const val REQUEST_CODE_FEN_CA = 116
        fun startAction(context: Context?, studentId: Int, isAgr: Int, type: Int) {
            val intent = Intent(context, ClassAgreementActivity::class.java)
            intent.putExtra(KEY_STUDENT_ID, studentId)
            intent.putExtra(KEY_IS_AGR, isAgr)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }

        /**
         * The order id is stored under KEY_STUDENT_ID, and KEY_STUDENT_TYPE set to 1 is what marks
         * the id as an order id.
         */
        fun startAction(context: Context?, orderId: Int, type: Int) {
            val intent = Intent(context, ClassAgreementActivity::class.java)
            intent.putExtra(KEY_STUDENT_ID, orderId)
            intent.putExtra(KEY_STUDENT_TYPE, 1)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }

        /**
         * The order id is stored under KEY_STUDENT_ID here as well, but KEY_STUDENT_TYPE is not
         * set.
         */
        fun startAction(context: Context?, orderId: Int, pdfUrl: String, pdfName: String, type: Int) {
            val intent = Intent(context, ClassAgreementActivity::class.java)
            intent.putExtra(KEY_STUDENT_ID, orderId)
            intent.putExtra(KEY_PDF_URL, pdfUrl)
            intent.putExtra(KEY_PDF_NAME, pdfName)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }

        fun startAction(context: Context?, studentId: Int, isAgr: Int, pdfUrl: String, pdfName: String, type: Int) {
            val intent = Intent(context, ClassAgreementActivity::class.java)
            intent.putExtra(KEY_STUDENT_ID, studentId)
            intent.putExtra(KEY_IS_AGR, isAgr)
            intent.putExtra(KEY_PDF_URL, pdfUrl)
            intent.putExtra(KEY_PDF_NAME, pdfName)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }
}
