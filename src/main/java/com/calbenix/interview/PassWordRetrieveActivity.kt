/*
 * Runs password reset on the registration layout, with aggressView hidden and the title and button
 * relabeled. The button checks the phone and new password locally, then chains two POST requests:
 * the first fetches a sign value for the phone, and the second sends that sign to request a
 * retrieve verification code. Only if both succeed does GetCodeActivity open with the phone and
 * password; a failed reply is shown as a toast and ends the chain. A separate icon toggles the
 * password field between masked and visible.
 */
package com.calbenix.interview

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityRegisterBinding
import com.calbenix.model.MessageBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ValidateUtil

/**
 * 忘记密码
 */
class PassWordRetrieveActivity : BaseActivity() {
    //region # View
    private lateinit var binding: ActivityRegisterBinding
    //endregion

    //region # vars

    private var mIsCountDown = false

    /**
     * 密码是否是显示状态
     */
    private var mIsPasswordShow = false
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        // The status bar is made transparent, so the top bar gets a top margin equal to the status
        // bar height to stay below it.
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White)
            .statusBarDarkFont(true).init()
        (binding.linTopRe.layoutParams as LinearLayout.LayoutParams).topMargin =
            ScreenSpUtils.getStatusBarHeight()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = "重置密码"
        binding.aggressView.visibility = View.GONE
        binding.tvNextStep.text = "重置密码"
        binding.tvNextStep.setOnClickListener {
            // Both fields are trimmed, then checked in order: empty phone, empty password, phone
            // format, password format. The first failure shows its tip and returns before any
            // request is made.
            val phone: String = binding.etUsername.text.toString().trim()
            val password: String = binding.etPassword.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                CommonUtils.showErrorTip("请输入手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(password)) {
                CommonUtils.showErrorTip("请输入密码")
                return@setOnClickListener
            }
            if (!ValidateUtil.isMobile(phone)) {
                CommonUtils.showErrorTip("手机号错误")
                return@setOnClickListener
            }
            // Accepts lengths 6 to 18 inclusive that also pass isNumberOrLetter; a 5- or
            // 19-character password is rejected, while 18 characters passes the length test.
            if (password.length < 6 || password.length >= 19 || !ValidateUtil.isNumberOrLetter(
                    password
                )
            ) {
                CommonUtils.showErrorTip("密码格式错误")
                return@setOnClickListener
            }
            getCodeData(phone, password)
        }
        binding.imgPass.setOnClickListener {
            // When the flag is true, the field goes back to masked input with the password_show
            // icon; otherwise it becomes visible with the password_hide icon, and the flag flips
            // to match.
            if (mIsPasswordShow) {
                binding.imgPass.setImageResource(R.mipmap.password_show)
                binding.etPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mIsPasswordShow = false
            } else {
                binding.imgPass.setImageResource(R.mipmap.password_hide)
                binding.etPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                mIsPasswordShow = true
            }
        }
    }

    /**
     * The password is not sent here; it is only carried forward through the chain.
     */
    private fun getCodeData(phone: String, password: String) {
        val call =
            getSimplePostRequest(Address.GET_SIGN, "mobileType", "Android", "mobile", phone)
        call.execute(object :
            SimpleJsonCallback<MessageBean, PassWordRetrieveActivity>(this, true, null, null, null) {
            override fun onResult(result: MessageBean) {
                if (result.success) {
                    // On success, the reply's entity, converted with toString, becomes the sign
                    // for the code request.
                    getVerificationCode(phone, password, result.entity.toString())
                } else {
                    CommonUtils.showToast(result.message)
                }
            }
        })
    }

    /**
     * The sign goes under the "sgin" key, with sendType fixed to "retrieve".
     */
    private fun getVerificationCode(phone: String, password: String, signData: String) {
        val call = getSimplePostRequest(
            Address.GET_VERIFICATION_CODE,
            "sendType",
            "retrieve",
            "mobile",
            phone,
            "mobileType",
            "Android",
            "sgin",
            signData
        )
        call.execute(object :
            SimpleJsonCallback<MessageBean, PassWordRetrieveActivity>(this, true, null, null, null) {
            override fun onResult(result: MessageBean) {
                if (result.success) {
                    CommonUtils.showSuccessTip("验证码已发送")
                    // GetCodeActivity receives TYPE_RETRIEVE, the phone, and the new password,
                    // which neither request on this screen has sent to the server.
                    GetCodeActivity.startAction(
                        this@PassWordRetrieveActivity,
                        GetCodeActivity.TYPE_RETRIEVE,
                        phone,
                        password
                    )
                } else {
                    CommonUtils.showToast(result.message)
                }
            }
        })
    }
}
