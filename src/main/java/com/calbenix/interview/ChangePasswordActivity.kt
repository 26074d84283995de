/*
 * Changes the password by reusing the registration layout. initView relabels its fields and turns
 * the username field into a masked old-password input. The next-step button validates both fields
 * before updatePassword posts them with the stored userId. Only a success sets RESULT_OK and
 * closes the page; a failure toasts the server message and leaves the input in place.
 */
package com.calbenix.interview

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityRegisterBinding
import com.calbenix.model.MessageBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ValidateUtil
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * 修改密码：原密码和新密码。Like PassWordRetrieveActivity it reuses the registration layout (the
 * first field takes the old password). On success it returns RESULT_OK, and UserInfoActivity closes.
 */
class ChangePasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityRegisterBinding
    /**
     * Whether the new password is shown in clear text; the eye icon flips it.
     */
    private var mIsPasswordShow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White)
            .statusBarDarkFont(true).init()
        (binding.linTopRe.layoutParams as LinearLayout.LayoutParams).topMargin =
            ScreenSpUtils.getStatusBarHeight()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = "修改密码"
        binding.aggressView.visibility = View.GONE
        binding.etUsername.hint = "请输入原密码"
        // This masking of the old-password field is permanent; the eye icon below changes only the
        // new-password field.
        binding.etUsername.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.etPassword.hint = "请输入6-18位字母或数字的新密码"
        binding.tvNextStep.text = "确认修改"
        binding.imgPass.setOnClickListener {
            mIsPasswordShow = !mIsPasswordShow
            binding.imgPass.setImageResource(if (mIsPasswordShow) R.mipmap.password_hide else R.mipmap.password_show)
            // The variation is swapped on top of TYPE_CLASS_TEXT, so the field stays a text field
            // while masking turns on or off.
            binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or
                    if (mIsPasswordShow) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        binding.tvNextStep.setOnClickListener {
            val oldPassword = binding.etUsername.text.toString().trim()
            val newPassword = binding.etPassword.text.toString().trim()
            // Each check shows its own tip and stops at the first failure, checking the old
            // password before the new one.
            if (TextUtils.isEmpty(oldPassword)) {
                CommonUtils.showErrorTip("请输入原密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(newPassword)) {
                CommonUtils.showErrorTip("请输入新密码")
                return@setOnClickListener
            }
            // The same 6 to 18 letters-or-digits rule as resetting a password.
            if (newPassword.length < 6 || newPassword.length >= 19 || !ValidateUtil.isNumberOrLetter(newPassword)) {
                CommonUtils.showErrorTip("密码格式错误")
                return@setOnClickListener
            }
            updatePassword(oldPassword, newPassword)
        }
    }

    private fun updatePassword(oldPassword: String, newPassword: String) {
        getSimplePostRequest(
            Address.UPDATE_PASSWORD,
            "userId", SpUtils.getUserId(), "oldPassword", oldPassword, "newPassword", newPassword
        ).execute(object : SimpleJsonCallback<MessageBean, ChangePasswordActivity>(this) {
            override fun onResult(result: MessageBean) {
                if (result.success) {
                    CommonUtils.showSuccessTip("密码修改成功")
                    // The result is set before finish so that it reaches the calling screen.
                    setResult(RESULT_OK)
                    finish()
                } else {
                    CommonUtils.showToast(result.message)
                }
            }
        })
    }
}
