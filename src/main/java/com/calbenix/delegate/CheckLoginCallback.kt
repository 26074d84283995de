/*
 * Handles a login check whose entity is a token string. On success, when the stored token is not
 * "0", it shows a dialog that cannot be cancelled. Its confirm button logs out, saves the new
 * token, dismisses the dialog and opens LoginActivity. In every other case the token is saved
 * directly.
 */
package com.calbenix.delegate

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.calbenix.interview.HomeActivity
import com.calbenix.interview.LoginActivity
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils
import com.calbenix.view.dialog.BaseTipDialog

open class CheckLoginCallback(private val delegate: NewHomeDelegate, activity: FragmentActivity?) : SimpleJsonCallback<PublicBean<String>, HomeActivity>(activity as HomeActivity, false, null, null, null) {
    override fun onResult(result: PublicBean<String>) {
        val v = result.entity
        val success = result.success
        if (success) {
            // A stored token of "0" skips the dialog, so the new token is written with no prompt.
            if ((SpUtils.getToken() != "0")) {
                val baseTipDialog = BaseTipDialog(delegate.context!!, 1)
                baseTipDialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener{
                    override fun go() {
                        // Logout runs before putToken, so the new token is written after the
                        // logout step has run.
                        CommonUtils.logout(delegate.context)
                        // An empty entity string leaves the stored token as it is, here and in
                        // both branches below.
                        if (v.length > 0) {
                            SpUtils.putToken(v)
                        }
                        baseTipDialog.dismiss()

                        val intent = Intent(delegate.context, LoginActivity::class.java)
                        delegate.startActivity(intent)
                    }

                    // Cancel does nothing; with setCancelable(false), the confirm button is the
                    // only way this dialog closes itself.
                    override fun cancel() {
                    }
                })
                baseTipDialog.setCancelable(false)
                baseTipDialog.show()
                baseTipDialog.setCon("系统检测到您刚修改过密码，请重新登录！")
            } else {
                if (v.length > 0) {
                    SpUtils.putToken(v)
                }
            }
        } else {
            // A failed check still stores any non-empty token, and shows no dialog.
            if (v.length > 0) {
                SpUtils.putToken(v)
            }
        }
    }

}
