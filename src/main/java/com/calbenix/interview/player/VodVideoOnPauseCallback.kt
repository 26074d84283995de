/*
 * OkGo string callback whose success handler does nothing with the returned response.
 */
package com.calbenix.interview.player

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

class VodVideoOnPauseCallback : StringCallback() {
    override fun onSuccess(response: Response<String>) {
    }
}
