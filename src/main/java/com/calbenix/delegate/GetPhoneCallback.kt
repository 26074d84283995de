/*
 * On a successful response, decodes the entity's otherInfo from Base64 with the DEFAULT flag,
 * turns the bytes into a UTF-8 String and stores it as the user's phone. A failed response shows a
 * network-error toast instead.
 */
package com.calbenix.delegate

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.calbenix.interview.HomeActivity
import com.calbenix.model.PublicBean
import com.calbenix.model.UserInfoPhone
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils

open class GetPhoneCallback(activity: FragmentActivity?) : SimpleJsonCallback<PublicBean<UserInfoPhone>, HomeActivity>(activity as HomeActivity) {
    override fun onResult(result: PublicBean<UserInfoPhone>) {
        if (result.success) {
            val bs = Base64.decode(result.entity.otherInfo, Base64.DEFAULT)
            val userPhone = String(bs)
            SpUtils.putUserPhone(userPhone)
        } else {
            CommonUtils.showToast("网络错误")
        }
    }
}
