package com.calbenix.utils

import com.calbenix.model.UserBean
import com.calbenix.store.SpUtils

/**
 * 登录信息保存
 */
object LoginUtil {

    /** Stores the logged-in account: id, nickname, phone, avatar and sign. */
    fun saveUserInfo(user: UserBean) {
        SpUtils.putUserId(user.id)
        SpUtils.putNickName(user.nickname)
        SpUtils.putUserPhone(user.mobile)
        SpUtils.putUserHead(user.avatar)
        SpUtils.putUserSign(user.sign)
    }
}
