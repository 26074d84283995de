/*
 * Overrides only onSuccess, with an empty body; other callback events keep StringCallback's
 * behaviour.
 */
package com.calbenix.view

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

/**
 * 提交单个测试题：服务端的回复不需要处理。
 */
internal class SubmitSingleTestCallback : StringCallback() {

    override fun onSuccess(response: Response<String>) {
    }
}
