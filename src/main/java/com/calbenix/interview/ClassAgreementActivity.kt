/*
 * Shows the current user's or course agreement as a list of editable rows and saves the edited
 * copy back to the server. onCreate loads the agreement by order id into mAgreementData.
 * initAgreementData then fills each row, and each row opens ChangeAgreementActivity with a request
 * code. onActivityResult writes the returned value into mAgreementData in place and redraws every
 * row. Submitting first runs a real-name check on the name and card number, and only a passing
 * check leads to saveUserAgreement, which posts every field.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.lzy.okgo.OkGo
import com.calbenix.base.BaseActivity
import com.calbenix.model.ClassAgreementBean
import com.calbenix.model.Model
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
    /**
     * Read from KEY_STUDENT_ID, which carries a student id or an order id depending on the
     * startAction overload; either way it is sent to the query as orderId.
     */
    private var mStudentId = 0
    /**
     * Filled from the plain "type" extra that every startAction overload sets.
     */
    var type = 0
    //1为课程协议，其余为用户协议
    private var mType = 0
    /**
     * The single working copy of the agreement. Edits are applied to it in place, and it is what
     * gets posted on save; it stays null until the query returns a non-null agr.
     */
    private var mAgreementData: ClassAgreementBean.AgrBean? = null
    private var mIsFirstLoad = true
    private var mIsArg = 1
    private var mIsEduImprove = 0
    private lateinit var mUMShareListener: UMShareListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_agreement)
        mStudentId = intent.getIntExtra(KEY_STUDENT_ID, 0)
        mType = intent.getIntExtra(KEY_STUDENT_TYPE, 0)
        type = intent.getIntExtra("type", 0)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_submit).setOnClickListener {
            // Does nothing until the agreement has loaded. It uses the current, possibly edited,
            // name and card number rather than the values first loaded.
            mAgreementData?.let { checkImage(it.names, it.cardNo) }
        }
        // The query runs once per onCreate, so returning from an edit screen does not reload;
        // edits live only in mAgreementData until saved.
        OkGo.post<Model<ClassAgreementBean>>(Address.QUERY_COURSE_AGREEMENT)
                .params("orderId", mStudentId)
                .params("App-Version", SpUtils.getAppVersionName(this))
                .params("sign", SpUtils.getUserSign())
                .execute(object : SimpleJsonCallback<Model<ClassAgreementBean>, ClassAgreementActivity>(this@ClassAgreementActivity) {
                    override fun onResult(result: Model<ClassAgreementBean>) {
                        val agr = result.entity?.agr
                        // A missing agr shows the server's message and leaves mAgreementData null,
                        // so the rows stay blank and submit stays inert.
                        if (agr == null) {
                            ToastUtils.showToast(result.message)
                            return
                        }
                        mAgreementData = agr
                        initAgreementData(agr)
                    }

                    override fun afterError() {
                        ToastUtils.showToast("网络错误")
                    }
                })
    }

    /** One row: shows the value and opens ChangeAgreementActivity for it. */
    private fun row(rowId: Int, valueId: Int, title: String, editType: Int, value: String?, requestCode: Int) {
        // A null value is shown as an empty row rather than the text "null".
        findViewById<TextView>(valueId).text = value ?: ""
        findViewById<View>(rowId).setOnClickListener {
            // The value passed here is captured when the row is drawn, which is why
            // onActivityResult redraws all rows after every edit so the editor opens with the
            // latest value.
            ChangeAgreementActivity.startAction(this, title, editType, value, requestCode)
        }
    }

    private fun initAgreementData(agreementData: ClassAgreementBean.AgrBean) {
        row(R.id.ll_name, R.id.tv_name, "姓名", ChangeAgreementActivity.TYPE_STRING, agreementData.names, REQUEST_CODE_FOR_NAME)
        row(R.id.ll_sex, R.id.tv_sex, "性别", ChangeAgreementActivity.TYPE_SEX, agreementData.sex, REQUEST_CODE_FOR_SEX)
        row(R.id.ll_phone, R.id.tv_phone, "手机号", ChangeAgreementActivity.TYPE_PHONE, agreementData.phone, REQUEST_CODE_FOR_PHONE_NUMBER)
        row(R.id.ll_card_no, R.id.tv_card_no, "身份证号", ChangeAgreementActivity.TYPE_STRING, agreementData.cardNo, REQUEST_CODE_FOR_SFZ)
        // The two card images are joined as "front,back" only when the front image is set, for
        // example "a.jpg" and "b.jpg" become "a.jpg,b.jpg"; onActivityResult splits the same
        // format on the comma.
        val images = if (agreementData.sfzzImg.isNullOrEmpty()) "" else "${agreementData.sfzzImg},${agreementData.sfzfImg}"
        findViewById<TextView>(R.id.tv_id_card).text = if (images.isEmpty()) "" else "已上传"
        findViewById<View>(R.id.ll_id_card).setOnClickListener {
            // This row uses the longer startAction overload, which also passes name, card number
            // and sex, because the ID card editor returns those fields together with the images.
            ChangeAgreementActivity.startAction(this, "身份证照片", ChangeAgreementActivity.TYPE_ID_CARD, images,
                    agreementData.names, agreementData.cardNo, agreementData.sex, REQUEST_CODE_FOR_ID_CARD)
        }
        row(R.id.ll_ticket_no, R.id.tv_ticket_no, "准考证号", ChangeAgreementActivity.TYPE_NUMBER, agreementData.ticketNo, REQUEST_CODE_FOR_TEST_ID)
        row(R.id.ll_unit, R.id.tv_unit, "报考单位", ChangeAgreementActivity.TYPE_STRING, agreementData.unit, REQUEST_CODE_FOR_UNIT)
        row(R.id.ll_jobs, R.id.tv_jobs, "报考职位", ChangeAgreementActivity.TYPE_STRING, agreementData.jobs, REQUEST_CODE_FOR_POSITION)
        row(R.id.ll_record, R.id.tv_record, "笔试成绩", ChangeAgreementActivity.TYPE_SCORE, agreementData.record, REQUEST_CODE_FOR_SCORE)
        // Recruit count and ranking travel as one "recruit-ranking" string, for example 50 and 3
        // give "50-3"; onActivityResult splits it back on the dash.
        val rank = if (agreementData.recruit.isNullOrEmpty()) "" else "${agreementData.recruit}-${agreementData.ranking}"
        row(R.id.ll_rank, R.id.tv_rank, "招录人数-排名", ChangeAgreementActivity.TYPE_RANK, rank, REQUEST_CODE_FOR_RANK)
        row(R.id.ll_score_poor, R.id.tv_score_poor, "分差", ChangeAgreementActivity.TYPE_SCORE, agreementData.examScorePoor, REQUEST_CODE_FEN_CA)
        row(R.id.ll_education, R.id.tv_education, "学历", ChangeAgreementActivity.TYPE_EDUCATION, agreementData.education, REQUEST_CODE_FOR_EDUCATION)
        row(R.id.ll_major, R.id.tv_major, "专业", ChangeAgreementActivity.TYPE_STRING, agreementData.major, REQUEST_CODE_FOR_MAJOR)
        // The editor receives payType as its numeric string, for example "2".
        row(R.id.ll_refund_type, R.id.tv_refund_type, "退款方式", ChangeAgreementActivity.TYPE_REFUND_TYPE,
                agreementData.payType.toString(), REQUEST_CODE_FOR_REFUND_TYPE)
        // Must run after the row call above, because that call first writes the raw number into
        // this TextView; this replaces it with the label for 1, 2 or 3, and any other value shows
        // as empty.
        findViewById<TextView>(R.id.tv_refund_type).text = when (agreementData.payType) {
            1 -> "支付宝"
            2 -> "银行卡"
            3 -> "原路退回"
            else -> ""
        }
        row(R.id.ll_refund_name, R.id.tv_refund_name, "户名", ChangeAgreementActivity.TYPE_STRING, agreementData.accountName, REQUEST_CODE_FOR_REFUND_NAME)
        row(R.id.ll_refund_id, R.id.tv_refund_id, "账号", ChangeAgreementActivity.TYPE_STRING, agreementData.accountNo, REQUEST_CODE_FOR_REFUND_ID)
        row(R.id.ll_refund_bank, R.id.tv_refund_bank, "开户行", ChangeAgreementActivity.TYPE_STRING, agreementData.accountRemark, REQUEST_CODE_FOR_REFUND_BANK)
        // Runs on every redraw, so a changed refund type immediately shows or hides the account
        // rows.
        changeType(agreementData)
    }

    /** The refund rows of the chosen type: Alipay name and account, a bank card also its bank, the original way none. */
    private fun changeType(agreementData: ClassAgreementBean.AgrBean) {
        val payType = agreementData.payType
        // For payType 3 or any unknown value, all three account rows are hidden.
        findViewById<View>(R.id.ll_refund_name).visibility = if (payType == 1 || payType == 2) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ll_refund_id).visibility = if (payType == 1 || payType == 2) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ll_refund_bank).visibility = if (payType == 2) View.VISIBLE else View.GONE
    }

    /**
     * 上传用户信息
     */
    private fun saveUserAgreement(agreementData: ClassAgreementBean.AgrBean) {
        // Every text field is sent, with null turned into an empty string, so the server always
        // receives the full set of keys.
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
        // The three ids are sent only when positive, so a zero id, meaning absent, is left out of
        // the request rather than sent as "0".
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
        // mType 1 posts to the course agreement address and also adds the stored user id; any
        // other value posts to the user agreement address without it.
        if (mType == 1) {
            url = Address.SAVE_USER_COURSE_AGREEMENT
            param["userId"] = SpUtils.getUserId().toString()
        } else {
            url = Address.SAVE_USER_AGREEMENT
        }
        OkGo.post<PublicBean<Any>>(url).params(param)
                .execute(object : SimpleJsonCallback<PublicBean<Any>, ClassAgreementActivity>(this@ClassAgreementActivity) {
                    override fun onResult(publicBean: PublicBean<Any>) {
                        // A response with success false shows the same toast as a transport error,
                        // and the screen stays open; only success closes it.
                        if (publicBean.success) {
                            ToastUtils.showToast("保存成功")
                            finish()
                        } else {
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
        // Verifies the name and card number pair before anything is saved. A failed check shows a
        // long toast and never calls saveUserAgreement.
        OkGo.post<PublicBean<Any>>(Address.USER_ID_CARD_IMAGE_CHECK)
                .params("name", name)
                .params("cardNo", idCardNo)
                .execute(object : SimpleJsonCallback<PublicBean<Any>, ClassAgreementActivity>(this@ClassAgreementActivity) {
                    override fun onResult(publicBean: PublicBean<Any>) {
                        if (publicBean.success) {
                            // checkImage is only reached from the submit click after
                            // mAgreementData was found non-null, so it is set here.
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
        // A cancelled edit, or a result with no Intent, changes nothing and skips the redraw.
        if (resultCode == RESULT_OK && data != null) {
            // Every edit screen returns its value under this one key, and the request code decides
            // which field it updates.
            val result = data.getStringExtra("KEY_CUR_VALUE")
            when (requestCode) {
                REQUEST_CODE_FOR_NAME -> mAgreementData?.names = result
                REQUEST_CODE_FOR_SEX -> mAgreementData?.sex = result
                REQUEST_CODE_FOR_PHONE_NUMBER -> mAgreementData?.phone = result
                REQUEST_CODE_FOR_TEST_ID -> mAgreementData?.ticketNo = result
                REQUEST_CODE_FOR_UNIT -> mAgreementData?.unit = result
                REQUEST_CODE_FOR_POSITION -> mAgreementData?.jobs = result
                REQUEST_CODE_FOR_SCORE -> mAgreementData?.record = result
                REQUEST_CODE_FOR_RANK -> if (result != null) {
                    // "50-3" sets recruit 50 and ranking 3. A value with no dash or more than one
                    // dash, such as "50" or "50-3-1", splits into a size other than 2 and is
                    // ignored.
                    val resultM = result.split("-".toRegex()).toTypedArray()
                    if (resultM.size == 2) {
                        mAgreementData?.recruit = resultM[0]
                        mAgreementData?.ranking = resultM[1]
                    }
                }
                REQUEST_CODE_FOR_REFUND_TYPE -> if (result != null) {
                    // The editor must return a plain integer string such as "2", since it is
                    // parsed with toInt.
                    mAgreementData?.payType = result.toInt()
                }
                REQUEST_CODE_FOR_REFUND_NAME -> mAgreementData?.accountName = result
                REQUEST_CODE_FOR_REFUND_ID -> mAgreementData?.accountNo = result
                REQUEST_CODE_FOR_REFUND_BANK -> mAgreementData?.accountRemark = result
                REQUEST_CODE_FOR_EDUCATION -> mAgreementData?.education = result
                REQUEST_CODE_FOR_MAJOR -> mAgreementData?.major = result
                REQUEST_CODE_FOR_SFZ -> mAgreementData?.cardNo = result
                REQUEST_CODE_FOR_ID_CARD -> {
                    // The ID card editor returns "front,back". Only an exact two-part result is
                    // applied, and it then also overwrites name, card number and sex from its
                    // extras.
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
            // Redraws every row so that both the displayed text and the value captured in each
            // click listener reflect the edit.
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
         * Each of the 17 codes, 100 to 116, is distinct and names one editable row;
         * onActivityResult uses them to route the returned value to its field.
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
        /**
         * Opens the screen for a student id. It does not set KEY_STUDENT_TYPE, so saving uses the
         * user agreement address.
         */
        fun startAction(context: Context?, studentId: Int, isAgr: Int, type: Int) {
            // A null context makes this a no-op, and each overload follows the same rule.
            if (context == null) return
            val intent = Intent(context, ClassAgreementActivity::class.java)
            intent.putExtra(KEY_STUDENT_ID, studentId)
            intent.putExtra(KEY_IS_AGR, isAgr)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }

        /**
         * The only overload that sets KEY_STUDENT_TYPE to 1, making saves go to the course
         * agreement address with the user id.
         */
        fun startAction(context: Context?, orderId: Int, type: Int) {
            if (context == null) return
            val intent = Intent(context, ClassAgreementActivity::class.java)
            intent.putExtra(KEY_STUDENT_ID, orderId)
            intent.putExtra(KEY_STUDENT_TYPE, 1)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }

        /**
         * Like the order overload above but without KEY_STUDENT_TYPE, so saves go to the user
         * agreement address; it also adds the two PDF extras.
         */
        fun startAction(context: Context?, orderId: Int, pdfUrl: String, pdfName: String, type: Int) {
            if (context == null) return
            val intent = Intent(context, ClassAgreementActivity::class.java)
            intent.putExtra(KEY_STUDENT_ID, orderId)
            intent.putExtra(KEY_PDF_URL, pdfUrl)
            intent.putExtra(KEY_PDF_NAME, pdfName)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }

        /**
         * Combines the student id and KEY_IS_AGR of the first overload with the PDF extras; mType
         * stays 0 here too.
         */
        fun startAction(context: Context?, studentId: Int, isAgr: Int, pdfUrl: String, pdfName: String, type: Int) {
            if (context == null) return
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
