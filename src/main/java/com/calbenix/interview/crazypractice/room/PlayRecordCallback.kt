/*
 * Response handler for saving the play record; onSuccess receives the string body.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

/**
 * 保存播放记录
 */
class PlayRecordCallback: StringCallback() {
    override fun onSuccess(response: Response<String>) {

    }
}
