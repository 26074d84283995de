/*
 * Receives a string response and ignores it, since onSuccess does nothing.
 */
package com.calbenix.delegate

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

open class AddUseRecordCallback : StringCallback() {

  override fun onSuccess(response: Response<String?>?) {
  }

}
