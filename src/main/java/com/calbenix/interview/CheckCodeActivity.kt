/*
 * Verifies a phone number for a third-party sign-up and then logs the user in. onCreate reads the
 * bundle and sends the first code at once. sendCode chains a sign request and a code request, and
 * bind posts the third-party fields with the code. finishLogin saves the user and clears the
 * activity stack down to HomeActivity. The resend label tvTimeTip stays disabled while a request
 * or the 60-second countdown runs, and onDestroy cancels that countdown.
 */
package com.calbenix.interview

import android.content.Context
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
 * 第三方登录绑定手机号时的短信验证：BindPhoneActivity 的 bundle 带着第三方信息（mediaName, sign,
 * nickName, avatar）和手机号、密码。本页发送验证码，输入后注册并绑定第三方账号，成功即登录并回到首页。
 */
class CheckCodeActivity : BaseActivity() {

    companion object {
        /**
         * The bundle is passed whole under "thirdInfo", the key that onCreate reads back.
         */
        fun startAction(context: Context, bundle: Bundle) {
            val intent = Intent(context, CheckCodeActivity::class.java)
            intent.putExtra("thirdInfo", bundle)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityGetCodeBinding
    private var mInfo = Bundle()
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra, an empty Bundle is used, so every getString returns null and phone()
        // gives an empty string.
        mInfo = intent.getBundleExtra("thirdInfo") ?: Bundle()

        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = "验证手机号"
        binding.tvNoCodeTip.text = "收不到验证码？请确认手机号正确后重新获取"
        binding.tvRegist.text = "绑定并登录"
        binding.tvTimeTip.setOnClickListener { sendCode() }
        binding.tvRegist.setOnClickListener { bind() }
        // The first code is requested as soon as the page opens, without a tap.
        sendCode()
    }

    override fun onDestroy() {
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    private fun phone(): String = mInfo.getString("phone") ?: ""

    private fun sendCode() {
        // The label stays disabled through both chained requests; any failure in either one
        // enables it again.
        binding.tvTimeTip.isEnabled = false
        getSimplePostRequest(Address.GET_LOGIN_SIGN, "mobileType", "Android", "mobile", phone())
            .execute(object : SimpleJsonCallback<MessageBean, CheckCodeActivity>(this) {
                override fun onResult(result: MessageBean) {
                    if (!result.success) {
                        binding.tvTimeTip.isEnabled = true
                        CommonUtils.showToast(result.message)
                        return
                    }
                    // The second request needs the first one's entity, which is sent as text under
                    // the "sgin" parameter together with sendType register.
                    getSimplePostRequest(
                        Address.GET_VERIFICATION_CODE,
                        "sendType", "register", "mobile", phone(), "mobileType", "Android",
                        "sgin", result.entity.toString()
                    ).execute(object : SimpleJsonCallback<MessageBean, CheckCodeActivity>(this@CheckCodeActivity) {
                        override fun onResult(result: MessageBean) {
                            if (result.success) {
                                binding.tvSendTip.text = "验证码已发送至 ${phone()}"
                                startCountDown()
                            } else {
                                binding.tvTimeTip.isEnabled = true
                                CommonUtils.showToast(result.message)
                            }
                        }

                        override fun afterError() {
                            binding.tvTimeTip.isEnabled = true
                        }
                    })
                }

                override fun afterError() {
                    binding.tvTimeTip.isEnabled = true
                }
            })
    }

    private fun startCountDown() {
        // Cancelling first keeps a single timer on the label even if a code is sent twice.
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shown in whole seconds, truncated: 59,400 ms left shows as 59s.
                binding.tvTimeTip.text = "${millisUntilFinished / 1000}s后重新获取"
            }

            override fun onFinish() {
                binding.tvTimeTip.text = "重新获取验证码"
                binding.tvTimeTip.isEnabled = true
            }
        }.start()
    }

    private fun bind() {
        // The code is only checked for being non-empty here; the server judges whether it is
        // correct.
        val code = binding.etInput.text.toString().trim()
        if (TextUtils.isEmpty(code)) {
            CommonUtils.showErrorTip("请输入验证码")
            return
        }
        // The same third-party fields BindPhoneActivity sends, plus the code.
        getSimplePostRequest(
            Address.REGISTER_AND_BIND_THIRD_PARTY,
            "regType", "mobile",
            "appType", mInfo.getString("mediaName"),
            "appId", mInfo.getString("sign"),
            "cusName", mInfo.getString("nickName"),
            "photo", mInfo.getString("avatar"),
            "account", phone(),
            "userPassword", mInfo.getString("password"),
            "code", code
        ).execute(object : SimpleJsonCallback<PublicBean<UserBean>, CheckCodeActivity>(this, "正在登录", null, null) {
            override fun onResult(result: PublicBean<UserBean>) {
                // A success without a user entity is treated as a failure and only toasts the
                // message.
                if (result.success && result.entity != null) {
                    finishLogin(result.entity)
                } else {
                    CommonUtils.showToast(result.message)
                }
            }
        })
    }

    /** As BindPhoneActivity: save the user, tell the app, and collapse the stack to the home page. */
    private fun finishLogin(user: UserBean) {
        CommonUtils.showSuccessTip("登录成功")
        LoginUtil.saveUserInfo(user)
        NewAPiUtils.sendBroadcastHandler(baseContext, Intent("login"))
        // Set when any HomeActivity is still on the stack; that is the only kind of activity the
        // loop leaves unfinished.
        var existHomePage = false
        // The loop walks a copy of the stack, so any change that finish makes to the stack doesn't
        // affect the iteration.
        for (item in ArrayList(ActivityStack.getInstance().stack)) {
            if (item is HomeActivity) {
                existHomePage = true
            } else {
                item.finish()
            }
        }
        // If no HomeActivity is left, one is started, so the user still lands on the home page
        // after the stack is cleared.
        if (!existHomePage) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
    }
}
