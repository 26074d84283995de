/*
 * Finishes registration or password reset with an SMS code. The caller passes the type, phone and
 * password, and the screen starts a 60-second countdown at once; the resend label becomes tappable
 * only when it ends. Resending repeats the two-step request, a sign and then a code, and restarts
 * the countdown on success. Submitting posts the phone, password and code to the reset or register
 * endpoint. On success it closes back through the activity stack, and a registration also saves
 * the user and broadcasts "login".
 */
package com.calbenix.interview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import com.calbenix.base.ActivityStack
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityGetCodeBinding
import com.calbenix.model.MessageBean
import com.calbenix.model.PublicBean
import com.calbenix.model.UserBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.LoginUtil
import com.calbenix.utils.NewAPiUtils

/**
 * 输入短信验证码：注册（TYPE_REGISTER，来自 LoginActivity）或找回密码（TYPE_RETRIEVE，来自
 * PassWordRetrieveActivity）。The caller has already sent the first code; this screen counts down
 * 60 s before a new one can be asked for.
 */
class GetCodeActivity : BaseActivity() {

    companion object {
        const val TYPE_REGISTER = 0
        const val TYPE_RETRIEVE = 1

        /**
         * Packs type, phone and password into the extras that onCreate reads back; a null activity
         * starts nothing.
         */
        fun startAction(activity: Activity?, type: Int, phone: String, password: String) {
            if (activity == null) return
            val intent = Intent(activity, GetCodeActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("phone", phone)
            intent.putExtra("password", password)
            activity?.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityGetCodeBinding
    /**
     * Chooses both the endpoints and the labels; any value other than TYPE_RETRIEVE acts as
     * registration.
     */
    private var mType = TYPE_REGISTER
    private var mPhone = ""
    private var mPassword = ""
    /**
     * Kept so a new countdown or onDestroy can cancel the one still running.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mType = intent.getIntExtra("type", TYPE_REGISTER)
        mPhone = intent.getStringExtra("phone") ?: ""
        mPassword = intent.getStringExtra("password") ?: ""

        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = "输入验证码"
        binding.tvSendTip.text = "验证码已发送至 $mPhone"
        binding.tvNoCodeTip.text = "收不到验证码？请确认手机号正确后重新获取"
        binding.tvRegist.text = if (mType == TYPE_RETRIEVE) "重置密码" else "注册"
        binding.tvTimeTip.setOnClickListener { resendCode() }
        binding.tvRegist.setOnClickListener { submit() }
        // Started right away because the first code was already sent before this screen opened.
        startCountDown()
    }

    override fun onDestroy() {
        // Cancelled here so a pending tick does not write to the views of a destroyed screen.
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    private fun startCountDown() {
        // Cancelling the old timer first keeps two timers from writing the label at once after a
        // resend.
        mCountDownTimer?.cancel()
        // The label stays disabled for the whole minute, so resendCode cannot run again until
        // onFinish.
        binding.tvTimeTip.isEnabled = false
        mCountDownTimer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 42_700 ms left shows "42s后重新获取".
                binding.tvTimeTip.text = "${millisUntilFinished / 1000}s后重新获取"
            }

            override fun onFinish() {
                binding.tvTimeTip.text = "重新获取验证码"
                binding.tvTimeTip.isEnabled = true
            }
        }.start()
    }

    /** Same two steps as the callers: a sign for the phone, then the code with that sign. */
    private fun resendCode() {
        // Retrieval takes its sign from GET_SIGN and registration from GET_LOGIN_SIGN; sendType
        // below follows the same choice.
        val signUrl = if (mType == TYPE_RETRIEVE) Address.GET_SIGN else Address.GET_LOGIN_SIGN
        getSimplePostRequest(signUrl, "mobileType", "Android", "mobile", mPhone)
            .execute(object : SimpleJsonCallback<MessageBean, GetCodeActivity>(this) {
                override fun onResult(result: MessageBean) {
                    if (!result.success) {
                        CommonUtils.showToast(result.message)
                        return
                    }
                    // The sign from the first answer's entity goes in the "sgin" field; the nested
                    // callback names this@GetCodeActivity because a plain this here would be the
                    // outer callback.
                    getSimplePostRequest(
                        Address.GET_VERIFICATION_CODE,
                        "sendType", if (mType == TYPE_RETRIEVE) "retrieve" else "register",
                        "mobile", mPhone, "mobileType", "Android", "sgin", result.entity.toString()
                    ).execute(object : SimpleJsonCallback<MessageBean, GetCodeActivity>(this@GetCodeActivity) {
                        override fun onResult(result: MessageBean) {
                            if (result.success) {
                                CommonUtils.showSuccessTip("验证码已发送")
                                // Only a successful send restarts the countdown; a failed one
                                // leaves the label tappable for another try.
                                startCountDown()
                            } else {
                                CommonUtils.showToast(result.message)
                            }
                        }
                    })
                }
            })
    }

    private fun submit() {
        val code = binding.etInput.text.toString().trim()
        // An empty code stops here with a tip; nothing else about the code is checked before
        // sending.
        if (TextUtils.isEmpty(code)) {
            CommonUtils.showErrorTip("请输入验证码")
            return
        }
        if (mType == TYPE_RETRIEVE) {
            // The password typed on the earlier screen is sent as newPassword together with the
            // code.
            getSimplePostRequest(Address.GET_PASSWORD, "mobile", mPhone, "newPassword", mPassword, "code", code)
                .execute(object : SimpleJsonCallback<MessageBean, GetCodeActivity>(this) {
                    override fun onResult(result: MessageBean) {
                        if (result.success) {
                            CommonUtils.showSuccessTip("密码已重置，请重新登录")
                            // Back to the login screen: this one and the retrieve screen close.
                            if (!ActivityStack.getInstance().finishToActivity(PassWordRetrieveActivity::class.java, true)) {
                                // When finishToActivity returns false, only this screen is closed.
                                finish()
                            }
                        } else {
                            CommonUtils.showToast(result.message)
                        }
                    }
                })
        } else {
            getSimplePostRequest(Address.REGISTER, "mobile", mPhone, "userPassword", mPassword, "code", code)
                .execute(object : SimpleJsonCallback<PublicBean<UserBean>, GetCodeActivity>(this, "正在注册", null, null) {
                    override fun onResult(result: PublicBean<UserBean>) {
                        if (result.success && result.entity != null) {
                            CommonUtils.showSuccessTip("注册成功")
                            // The new account is saved and "login" is broadcast before the screens
                            // close, the same steps LoginActivity's LoginCallback takes.
                            LoginUtil.saveUserInfo(result.entity)
                            NewAPiUtils.sendBroadcastHandler(baseContext, Intent("login"))
                            // Logged in: back past the login screen to where login was asked for.
                            if (!ActivityStack.getInstance().finishToActivity(LoginActivity::class.java, true)) {
                                finish()
                            }
                        } else {
                            CommonUtils.showToast(result.message)
                        }
                    }
                })
        }
    }
}
