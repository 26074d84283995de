/*
 * Runs sign-in on one screen with two swappable content views: the login form, which switches
 * between password and SMS-code modes, and a register form inflated on demand. Every login path
 * checks the phone and the agreement flag, posts to the server and ends in LoginCallback, which
 * saves the user, broadcasts "login", returns RESULT_OK and closes. Login and registration codes
 * each take two requests: a sign first, then the code request with the sign in "sgin".
 * Registration then hands the phone and password to GetCodeActivity. WeChat sign-in goes through
 * UMShareAPI, whose result is passed on in onActivityResult.
 */
package com.calbenix.interview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.calbenix.base.BaseActivity
import com.calbenix.delegate.UMAuthRegisterDelegate
import com.calbenix.interview.databinding.ActivityLoginBinding
import com.calbenix.interview.databinding.ActivityRegisterBinding
import com.calbenix.model.MessageBean
import com.calbenix.model.PublicBean
import com.calbenix.model.UserBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.LoginUtil
import com.calbenix.utils.NewAPiUtils
import com.calbenix.utils.ValidateUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 登录：手机号加密码或加短信验证码登录，注册（手机号、密码，再到 GetCodeActivity 输验证码），
 * 忘记密码（PassWordRetrieveActivity）。登录前须勾选协议。登录成功后保存用户、发 "login" 广播，
 * 然后关闭本页回到打开它的页面。
 */
class LoginActivity : BaseActivity() {

    companion object {
        private const val MODE_PASSWORD = 0
        private const val MODE_CODE = 1

        /** A null activity opens nothing. */
        fun startAction(activity: Activity?) {
            activity?.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    private lateinit var binding: ActivityLoginBinding
    /**
     * Non-null exactly while the register form is the content view; showMode and onBackPressed use
     * it to tell which form is up.
     */
    private var registerBinding: ActivityRegisterBinding? = null

    /**
     * The login mode to return to when the register form is left, so going back restores password
     * or code login as it was.
     */
    private var mMode = MODE_PASSWORD
    /**
     * One agreement flag shared by both forms: ticking it on either counts for all login and
     * register requests.
     */
    private var mIsAgreeChecked = false
    /**
     * Only for the login form's password field; the register form keeps its own flag.
     */
    private var mIsPasswordShow = false
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    private fun initView() {
        // The tab row (一键登录 / 账号登录 / 短信登录 / 注册) and the back arrow are the views of the
        // one-tap page's top, so its delegate wires them here as well.
        val tabs = UMAuthRegisterDelegate()
        // The delegate's callbacks switch modes or show the register form, so the tabs and the
        // forms stay in step.
        tabs.setOnBackClickListener(object : UMAuthRegisterDelegate.OnBackClickListener {
            override fun onBackClick() {
                finish()
            }

            override fun onViewLoginAccountClick() {
                showMode(MODE_PASSWORD)
            }

            override fun onViewLoginMsgClick() {
                showMode(MODE_CODE)
            }

            override fun onViewRegisterClick() {
                showRegister()
            }
        })
        tabs.onViewCreated(binding.root)
        // One-tap login needs the carrier's number check, which is not available here.
        binding.view1.setOnClickListener { CommonUtils.showToast("暂不支持一键登录，请使用手机号登录") }
        binding.closeIcon.setOnClickListener { finish() }

        binding.checkXy.setOnClickListener { toggleAgree(binding.checkXy) }
        binding.checkXyTv.setOnClickListener { toggleAgree(binding.checkXy) }
        binding.tvXy.setOnClickListener { openAgreement(Address.USER_AGREEMENT, "用户协议") }
        binding.tvZc.setOnClickListener { openAgreement(Address.USER_YINGSIZC, "隐私政策") }

        binding.imgPassLogin.setOnClickListener {
            mIsPasswordShow = !mIsPasswordShow
            showPassword(binding.imgPassLogin, binding.etPassword, mIsPasswordShow)
        }
        binding.tvForgetPassword.setOnClickListener {
            startActivity(Intent(this, PassWordRetrieveActivity::class.java))
        }
        binding.tvSendCode.setOnClickListener { sendLoginCode() }
        binding.tvLogin.setOnClickListener { loginByPassword() }
        binding.tvLoginCode.setOnClickListener { loginByCode() }
        binding.registerView.setOnClickListener { showRegister() }
        // Third-party (WeChat) sign-in starts only when the WeChat app is installed.
        binding.llBottomContent.setOnClickListener {
            if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                CommonUtils.showToast("请先安装微信客户端")
            } else {
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, WeChatAuthListener())
            }
        }
        // Starts in password mode, which also sets the tab selection and titles for it.
        showMode(MODE_PASSWORD)
    }

    private fun showMode(mode: Int) {
        // Coming back from the register form drops its binding, puts the login view back and
        // redraws the login checkbox. A toggle on the register form changes only the shared flag
        // and the register image, so a box ticked there must now show as ticked on the login form
        // too.
        if (registerBinding != null) {
            registerBinding = null
            setContentView(binding.root)
            binding.checkXy.setImageResource(if (mIsAgreeChecked) R.mipmap.login_checked else R.mipmap.sl_un_checked)
        }
        mMode = mode
        val isPassword = mode == MODE_PASSWORD
        // Password mode shows the password row, the forget link and the login button; code mode
        // shows the code row and its own login button, never both.
        binding.llPasswordContainer.visibility = if (isPassword) View.VISIBLE else View.GONE
        binding.tvForgetPassword.visibility = if (isPassword) View.VISIBLE else View.GONE
        binding.tvLogin.visibility = if (isPassword) View.VISIBLE else View.GONE
        binding.llCodeContainer.visibility = if (isPassword) View.GONE else View.VISIBLE
        binding.tvLoginCode.visibility = if (isPassword) View.GONE else View.VISIBLE
        binding.viewTitle.text = if (isPassword) "账号密码登录" else "短信验证码登录"
        binding.viewTipText.text = if (isPassword) "" else "未注册的手机号请先注册"
        // The selected state marks the active tab: view2Text for password, view3Text for code.
        binding.view2Text.isSelected = isPassword
        binding.view3Text.isSelected = !isPassword
    }

    private fun toggleAgree(checkView: android.widget.ImageView) {
        mIsAgreeChecked = !mIsAgreeChecked
        // The image is the only display of the flag, so the view passed must be the checkbox of
        // the form on screen.
        checkView.setImageResource(if (mIsAgreeChecked) R.mipmap.login_checked else R.mipmap.sl_un_checked)
    }

    /** 用户协议 / 隐私政策, shown as on the first start. */
    private fun openAgreement(url: String, title: String) {
        AgreementActivity.startAction(this, url, title)
    }

    private fun showPassword(icon: android.widget.ImageView, editText: android.widget.EditText, show: Boolean) {
        // The icon shows the action the next tap will take, as on the other password screens.
        icon.setImageResource(if (show) R.mipmap.password_hide else R.mipmap.password_show)
        // The input type is rebuilt whole: class TEXT plus either the visible or the hidden
        // password variation.
        editText.inputType = InputType.TYPE_CLASS_TEXT or
                if (show) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Puts the cursor back at the end of the text after the input type changes.
        editText.setSelection(editText.text.length)
    }

    /** The phone typed in, or null (after a tip) when it is empty or not a mobile number. */
    private fun checkedPhone(): String? {
        // Callers use the result with ?: return, so a null stops their action after the tip; empty
        // is checked before format, so each case gets its own message.
        val phone = binding.etUsername.text.toString().trim()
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

    private fun checkAgree(): Boolean {
        // Shows the tip only when unticked and returns the flag, so callers can stop with if
        // (!checkAgree()) return.
        if (!mIsAgreeChecked) {
            CommonUtils.showErrorTip("请先阅读并勾选用户协议和隐私政策")
        }
        return mIsAgreeChecked
    }

    private fun loginByPassword() {
        val phone = checkedPhone() ?: return
        val password = binding.etPassword.text.toString().trim()
        if (TextUtils.isEmpty(password)) {
            CommonUtils.showErrorTip("请输入密码")
            return
        }
        // The agreement is checked last, after phone and password, so the field tips come first.
        if (!checkAgree()) return
        // Password login sends the phone as "account", and the answer goes to LoginCallback like
        // the other login paths.
        getSimplePostRequest(Address.LOGIN, "account", phone, "userPassword", password)
            .execute(LoginCallback())
    }

    private fun loginByCode() {
        val phone = checkedPhone() ?: return
        val code = binding.etCode.text.toString().trim()
        if (TextUtils.isEmpty(code)) {
            CommonUtils.showErrorTip("请输入验证码")
            return
        }
        if (!checkAgree()) return
        // Code login posts the phone as "mobile" with the code to CODE_LOGIN.
        getSimplePostRequest(Address.CODE_LOGIN, "mobile", phone, "code", code)
            .execute(LoginCallback())
    }

    /** Fetches the sign for the phone, then asks for the login code with it. */
    private fun sendLoginCode() {
        val phone = checkedPhone() ?: return
        // Disabled before the first request so repeated taps cannot start parallel sends; each
        // ending below either re-enables it or hands it to the countdown.
        binding.tvSendCode.isEnabled = false
        // Login codes take their sign from GET_SIGN, while registration codes in sendRegisterCode
        // use GET_LOGIN_SIGN.
        getSimplePostRequest(Address.GET_SIGN, "mobileType", "Android", "mobile", phone)
            .execute(object : SimpleJsonCallback<MessageBean, LoginActivity>(this, true, null, null, null) {
                override fun onResult(result: MessageBean) {
                    if (result.success) {
                        // The sign comes back as the first answer's entity and is sent in the
                        // "sgin" field of the code request.
                        getSimplePostRequest(
                            Address.GET_VERIFICATION_LOGIN_CODE,
                            "mobile", phone, "mobileType", "Android", "sgin", result.entity.toString()
                        ).execute(object : SimpleJsonCallback<MessageBean, LoginActivity>(this@LoginActivity) {
                            override fun onResult(result: MessageBean) {
                                if (result.success) {
                                    CommonUtils.showSuccessTip("验证码已发送")
                                    // startCountDown keeps the button disabled for 60 s and
                                    // re-enables it in onFinish.
                                    startCountDown(binding.tvSendCode)
                                } else {
                                    binding.tvSendCode.isEnabled = true
                                    CommonUtils.showToast(result.message)
                                }
                            }

                            // afterError re-enables the button so the send can be tried again.
                            override fun afterError() {
                                binding.tvSendCode.isEnabled = true
                            }
                        })
                    } else {
                        binding.tvSendCode.isEnabled = true
                        CommonUtils.showToast(result.message)
                    }
                }

                override fun afterError() {
                    binding.tvSendCode.isEnabled = true
                }
            })
    }

    private fun startCountDown(sendView: TextView) {
        // Cancels any earlier timer so only one writes the label; the view stays disabled until
        // onFinish, e.g. 30_500 ms left shows "30s后重新获取".
        mCountDownTimer?.cancel()
        sendView.isEnabled = false
        mCountDownTimer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                sendView.text = "${millisUntilFinished / 1000}s后重新获取"
            }

            override fun onFinish() {
                sendView.text = "重新获取"
                sendView.isEnabled = true
            }
        }.start()
    }

    /**
     * 注册：手机号和密码，取签名发注册验证码后到 GetCodeActivity 输入验证码完成注册。
     * Back returns to the login form.
     */
    private fun showRegister() {
        // A fresh register binding is inflated on each visit, so its fields start empty and its
        // listeners are set again below.
        val register = ActivityRegisterBinding.inflate(layoutInflater)
        registerBinding = register
        setContentView(register.root)
        register.tvTitle.text = "注册"
        register.tvNextStep.text = "下一步"
        // The back arrow and the system back both call showMode(mMode), returning to the same
        // login mode.
        register.ivBack.setOnClickListener { showMode(mMode) }
        // The new checkbox starts from the shared flag, so a tick made on the login form carries
        // over.
        register.checkXy.setImageResource(if (mIsAgreeChecked) R.mipmap.login_checked else R.mipmap.sl_un_checked)
        register.checkXy.setOnClickListener { toggleAgree(register.checkXy) }
        register.checkXyTv.setOnClickListener { toggleAgree(register.checkXy) }
        register.tvXy.setOnClickListener { openAgreement(Address.USER_AGREEMENT, "用户协议") }
        register.tvZc.setOnClickListener { openAgreement(Address.USER_YINGSIZC, "隐私政策") }
        // Local show state: each new register form starts with the password hidden.
        var isShow = false
        register.imgPass.setOnClickListener {
            isShow = !isShow
            showPassword(register.imgPass, register.etPassword, isShow)
        }
        register.tvNextStep.setOnClickListener {
            val phone = register.etUsername.text.toString().trim()
            val password = register.etPassword.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                CommonUtils.showErrorTip("请输入手机号")
                return@setOnClickListener
            }
            if (!ValidateUtil.isMobile(phone)) {
                CommonUtils.showErrorTip("手机号错误")
                return@setOnClickListener
            }
            // The same 6 to 18 letters-or-digits rule as resetting a password.
            if (password.length < 6 || password.length >= 19 || !ValidateUtil.isNumberOrLetter(password)) {
                CommonUtils.showErrorTip("密码格式错误")
                return@setOnClickListener
            }
            // The agreement is checked after phone and password, as on the login form.
            if (!checkAgree()) return@setOnClickListener
            sendRegisterCode(phone, password)
        }
    }

    private fun sendRegisterCode(phone: String, password: String) {
        // Registration codes take their sign from GET_LOGIN_SIGN and are requested with sendType
        // "register".
        getSimplePostRequest(Address.GET_LOGIN_SIGN, "mobileType", "Android", "mobile", phone)
            .execute(object : SimpleJsonCallback<MessageBean, LoginActivity>(this, true, null, null, null) {
                override fun onResult(result: MessageBean) {
                    if (!result.success) {
                        CommonUtils.showToast(result.message)
                        return
                    }
                    getSimplePostRequest(
                        Address.GET_VERIFICATION_CODE,
                        "sendType", "register", "mobile", phone, "mobileType", "Android",
                        "sgin", result.entity.toString()
                    ).execute(object : SimpleJsonCallback<MessageBean, LoginActivity>(this@LoginActivity) {
                        override fun onResult(result: MessageBean) {
                            if (result.success) {
                                CommonUtils.showSuccessTip("验证码已发送")
                                // GetCodeActivity opens only after the code is sent. This screen
                                // stays under it on the register form, and GetCodeActivity calls
                                // finishToActivity for LoginActivity after registering.
                                GetCodeActivity.startAction(
                                    this@LoginActivity, GetCodeActivity.TYPE_REGISTER, phone, password
                                )
                            } else {
                                CommonUtils.showToast(result.message)
                            }
                        }
                    })
                }
            })
    }

    override fun onBackPressed() {
        // While the register form is up, back returns to the login form instead of closing the
        // screen.
        if (registerBinding != null) {
            showMode(mMode)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the result to UMShareAPI, which delivers the WeChat authorization started by
        // getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /** WeChat's account: the server's third-party look-up logs in the account bound to it that has a phone;
     *  any other goes to BindPhoneActivity with its third-party info. */
    private inner class WeChatAuthListener : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {}

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            // The WeChat uid, name and icon url are packed now so BindPhoneActivity can get them
            // if the account has no phone yet.
            val info = Bundle()
            info.putString("mediaName", platform.name)
            info.putString("sign", data["uid"])
            info.putString("nickName", data["name"])
            info.putString("avatar", data["iconurl"])
            // The look-up uses the platform name as appType and the uid as appId.
            getSimplePostRequest(Address.QUERY_USER_THIRD_PARTY_INFO, "appType", platform.name, "appId", data["uid"])
                .execute(object : SimpleJsonCallback<PublicBean<UserBean>, LoginActivity>(this@LoginActivity, "正在登录", null, null) {
                    override fun onResult(result: PublicBean<UserBean>) {
                        val user: UserBean? = result.entity
                        // There are three cases: a failed answer shows its message, a user with a
                        // mobile logs in, and a success with a null user or an empty mobile goes
                        // to phone binding.
                        if (!result.success) {
                            CommonUtils.showToast(result.message)
                        } else if (user != null && !TextUtils.isEmpty(user.mobile)) {
                            // A new LoginCallback is created only to run its onResult, so a bound
                            // account goes through the same save, broadcast and close as password
                            // login.
                            LoginCallback().onResult(result)
                        } else {
                            BindPhoneActivity.startAction(this@LoginActivity, info)
                        }
                    }
                })
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            CommonUtils.showToast("微信登录失败")
        }

        /**
         * Cancelling the WeChat authorization does nothing, leaving the login screen as it was.
         */
        override fun onCancel(platform: SHARE_MEDIA, action: Int) {}
    }

    /** Password and code login answer with the account. */
    private inner class LoginCallback :
        SimpleJsonCallback<PublicBean<UserBean>, LoginActivity>(this, "正在登录", null, null) {
        override fun onResult(result: PublicBean<UserBean>) {
            // A success without an entity counts as a failure and shows the message.
            if (result.success && result.entity != null) {
                CommonUtils.showSuccessTip("登录成功")
                LoginUtil.saveUserInfo(result.entity)
                NewAPiUtils.sendBroadcastHandler(baseContext, Intent("login"))
                // RESULT_OK lets a screen that opened this one for a result know the user is now
                // logged in.
                setResult(RESULT_OK)
                finish()
            } else {
                CommonUtils.showToast(result.message)
            }
        }
    }
}
