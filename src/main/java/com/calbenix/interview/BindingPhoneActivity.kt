/*
 * Binds or replaces the user's phone number in two requests. sendCode checks the number and asks
 * the server for a code; bindPhone then checks the number again and posts it with the code. While
 * a code is pending, the get-code button stays disabled until a request fails or the 60-second
 * countdown in startCountDown ends. onDestroy cancels that countdown.
 */
package com.calbenix.interview

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityBindingPhoneBinding
import com.calbenix.model.MessageBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.NewAPiUtils
import com.calbenix.utils.ValidateUtil

/**
 * 绑定 / 更换手机号（from UserInfoActivity: "isFirst" true when no phone is bound yet, "mobile" the
 * current one). A code is sent to the new phone; with it the phone is bound, stored and the
 * "userInfo" broadcast tells the profile screens to reload.
 */
class BindingPhoneActivity : BaseActivity() {

    private lateinit var binding: ActivityBindingPhoneBinding
    /**
     * Kept so that a second countdown replaces the first one and so that onDestroy can cancel it.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindingPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra counts as a first binding, so the phone field keeps its layout's default
        // hint.
        val isFirst = intent.getBooleanExtra("isFirst", true)
        binding.tvTitle.text = if (isFirst) "绑定手机号" else "更换手机号"
        if (!isFirst) {
            binding.etPhoneNum.hint = "当前手机号 ${intent.getStringExtra("mobile") ?: ""}，请输入新手机号"
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvGetCode.setOnClickListener { sendCode() }
        binding.tvConfirm.setOnClickListener { bindPhone() }
    }

    override fun onDestroy() {
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Returns the trimmed number, or shows a tip and returns null when the number is empty or
     * ValidateUtil.isMobile rejects it; both callers stop on null.
     */
    private fun checkedPhone(): String? {
        val phone = binding.etPhoneNum.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showErrorTip("请输入手机号")
            return null
        }
        if (!ValidateUtil.isMobile(phone)) {
            CommonUtils.showErrorTip("手机号错误")
            return null
        }
        return phone
    }

    private fun sendCode() {
        val phone = checkedPhone() ?: return
        // The button is disabled before the request so that repeated taps don't ask for more
        // codes; each failure path below enables it again.
        binding.tvGetCode.isEnabled = false
        getSimplePostRequest(Address.GET_VERIFICATION_CODE_2, "mobile", phone)
            .execute(object : SimpleJsonCallback<MessageBean, BindingPhoneActivity>(this) {
                override fun onResult(result: MessageBean) {
                    if (result.success) {
                        CommonUtils.showSuccessTip("验证码已发送")
                        startCountDown()
                    } else {
                        binding.tvGetCode.isEnabled = true
                        CommonUtils.showToast(result.message)
                    }
                }

                // The callback's error hook also re-enables the button, so a failed request
                // doesn't leave it disabled.
                override fun afterError() {
                    binding.tvGetCode.isEnabled = true
                }
            })
    }

    private fun startCountDown() {
        // Cancelling first keeps only one timer writing to the button.
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 42,700 ms left shows as 42s.
                binding.tvGetCode.text = "${millisUntilFinished / 1000}s后重新获取"
            }

            override fun onFinish() {
                binding.tvGetCode.text = "重新获取"
                binding.tvGetCode.isEnabled = true
            }
        }.start()
    }

    private fun bindPhone() {
        // The number is checked again because the field may have been edited after the code was
        // sent.
        val phone = checkedPhone() ?: return
        val code = binding.etCode.text.toString().trim()
        if (TextUtils.isEmpty(code)) {
            CommonUtils.showErrorTip("请输入验证码")
            return
        }
        getSimplePostRequest(Address.BIND_STRING, "userId", SpUtils.getUserId(), "mobile", phone, "code", code)
            .execute(object : SimpleJsonCallback<MessageBean, BindingPhoneActivity>(this) {
                override fun onResult(result: MessageBean) {
                    if (result.success) {
                        CommonUtils.showSuccessTip("绑定成功")
                        // The new number is stored locally before the broadcast goes out and the
                        // screen closes.
                        SpUtils.putUserPhone(phone)
                        NewAPiUtils.sendBroadcastHandler(baseContext, Intent("userInfo"))
                        finish()
                    } else {
                        CommonUtils.showToast(result.message)
                    }
                }
            })
    }
}
