/*
 * Network callback for submitting one test question; it receives the parsed Model result, or on
 * failure the raw OkGo response.
 */
package com.calbenix.view

import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.net.NetCallBacks

/**
 * 提交单个测试题
 */
internal class SubmitSingleTestCallBack : NetCallBacks<Model<Any?>>() {

    override fun onResult(result: Model<Any?>) {

        if (result.success) {

        }
    }

    override fun onError(response: Response<Model<Any?>>) {
    }

}
