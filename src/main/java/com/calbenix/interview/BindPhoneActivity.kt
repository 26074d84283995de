/*
 * Links a third-party sign-in to a phone account. The caller passes the third-party profile as a
 * Bundle through startAction. After local checks on the phone and password, the activity asks the
 * server whether that mobile is registered. A response of exactly "true" sends the bundle, with
 * phone and password added, on to CheckCodeActivity. Any other response logs in and binds in one
 * request. On success it saves the user, broadcasts "login", posts a device login record and
 * clears the activity stack down to HomeActivity.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.calbenix.base.ActivityStack
import com.calbenix.base.BaseActivity
import com.calbenix.model.PublicBean
import com.calbenix.model.UserBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.net.SimpleStringCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.LoginUtil
import com.calbenix.utils.NewAPiUtils
import com.calbenix.utils.PhoneUtils
import com.calbenix.utils.ValidateUtil

class BindPhoneActivity : BaseActivity() {

    companion object {
        /**
         * The bundle is stored under "thirdInfo"; without it the later steps do nothing.
         */
        fun startAction(context: Context, bundle: Bundle) {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra("thirdInfo", bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)
        initView()
    }


    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Checks run in order and stop at the first failure: empty phone, phone format, empty
        // password, then a password shorter than 6 characters.
        findViewById<TextView>(R.id.tv_next_step).setOnClickListener {
            val phone = findViewById<EditText>(R.id.et_username).text.toString().trim()
            val password = findViewById<EditText>(R.id.et_password).text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                CommonUtils.showErrorTip("请输入手机号")
                return@setOnClickListener
            }
            if (!ValidateUtil.isMobile(phone)) {
                CommonUtils.showErrorTip("手机号错误")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(password)) {
                CommonUtils.showErrorTip("请输入密码")
                return@setOnClickListener
            }
            if (password.length < 6) {
                CommonUtils.showErrorTip("密码长度过短")
                return@setOnClickListener
            }

            checkHasRegister(phone, password)
        }
    }

    private fun checkHasRegister(phone: String, password: String) {
        getSimplePostRequest(Address.QUERY_USER_HAS_REGISTER, "mobile", phone)
                .execute(object : SimpleStringCallback<BindPhoneActivity>(this) {

                    override fun onResult(result: String) {
                        // Only the exact text "true" takes the code-check path; any other result,
                        // including other casing, goes to loginAndBind.
                        if (TextUtils.equals(result, "true")) {
                            val bundle = intent.getBundleExtra("thirdInfo")
                            // A missing bundle leaves the screen as it is, with no tip shown.
                            if (null != bundle) {
                                bundle.putString("phone", phone)
                                bundle.putString("password", password)
                                CheckCodeActivity.startAction(this@BindPhoneActivity, bundle)
                            }
                        } else {
                            loginAndBind(phone, password)
                        }
                    }
                })

    }

    private fun loginAndBind(phone: String, password: String) {
        val bundle = intent.getBundleExtra("thirdInfo")
        if (null != bundle) {
            // The third-party fields come from the bundle keys mediaName, sign, nickName and
            // avatar; any missing key is sent as null.
            getSimplePostRequest(Address.LOGIN_AND_BIND_THIRD_PARTY,
                    "regType", "mobile",
                    "appType", bundle.getString("mediaName"),
                    "appId", bundle.getString("sign"),
                    "cusName", bundle.getString("nickName"),
                    "photo", bundle.getString("avatar"),
                    "account", phone,
                    "userPassword", password)
                    .execute(object : SimpleJsonCallback<PublicBean<UserBean>,
                            BindPhoneActivity>(this, "正在登录", null, null) {

                        override fun onResult(result: PublicBean<UserBean>) {
                            if(result.success){
                                val userInfo = result.entity
                                finishLogin(userInfo)
                            }else{
                                // A failed login shows the server's message and keeps this screen
                                // open for another try.
                                CommonUtils.showToast(result.message)
                            }
                        }
                    })
        }
    }

    /**
     * Saves the user and sends the login record first, then finishes every stacked activity that
     * is not a HomeActivity. A new HomeActivity starts only if none was found, so an existing home
     * page is reused.
     */
    private fun finishLogin(it: UserBean) {
        CommonUtils.showSuccessTip("登录成功")
        recordLoginInfo(it)
        addLoginRecord()
        var existHomePage = false
        for (item in ActivityStack.getInstance().stack) {
            if (item is HomeActivity) {
                existHomePage = true
            } else {
                item.finish()
            }
        }
        if (!existHomePage) {
            startActivity(Intent(this, HomeActivity::class.java))
        }

    }

    private fun recordLoginInfo(userInfo: UserBean) {
        LoginUtil.saveUserInfo(userInfo)
        val intent = Intent()
        intent.action = "login"
        // Broadcast with action "login" so other components can react to the new session.
        NewAPiUtils.sendBroadcastHandler(baseContext, intent)
    }

    private fun addLoginRecord() {
        // Reads the user id from SpUtils when called, which finishLogin does after recordLoginInfo
        // has saved the new user.
        getSimplePostRequest(Address.ADD_LOGIN_RECORD,
                "websiteLogin.ip", PhoneUtils.GetHostIp(),
                "websiteLogin.brand", PhoneUtils.getPhoneBrand(),
                "websiteLogin.modelNumber", PhoneUtils.getPhoneModel(),
                "websiteLogin.size", PhoneUtils.getPhoneScreenSize(),
                "websiteLogin.userId", SpUtils.getUserId().toString(),
                "websiteLogin.type", "Android_" + CommonUtils.getVersionName())
                .execute(object : StringCallback() {
                    // The record is sent without waiting on it; its response is ignored and no
                    // failure is shown.
                    override fun onSuccess(response: Response<String>) {

                    }
                })
    }

}
