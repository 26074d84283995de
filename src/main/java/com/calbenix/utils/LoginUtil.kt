package com.calbenix.utils

import com.calbenix.model.UserBean
import com.calbenix.store.SpUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders

/**
 * 登录信息保存
 */
object LoginUtil {

    /** Stores the logged-in account: id, nickname, phone, avatar and sign; its id goes into the requests' User-Id header. */
    fun saveUserInfo(user: UserBean) {
        SpUtils.putUserId(user.id)
        SpUtils.putNickName(user.nickname)
        SpUtils.putUserPhone(user.mobile)
        SpUtils.putUserHead(user.avatar)
        SpUtils.putUserSign(user.sign)
        OkGo.getInstance().addCommonHeaders(HttpHeaders("User-Id", user.id.toString()))
    }
}
