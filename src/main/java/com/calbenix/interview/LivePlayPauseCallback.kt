/*
 * String callback for a pause request; a successful reply is ignored.
 */
package com.calbenix.interview

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

class LivePlayPauseCallback : StringCallback() {
    override fun onSuccess(response: Response<String?>?) {
    }
}
