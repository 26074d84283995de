/*
 * Callback for a request returning Model<String>. A failed result shows its message as a toast,
 * and a transport error shows a fixed network-error tip instead.
 */
package com.calbenix.interview.crazypractice.room

import com.lzy.okgo.model.Response
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

 class TrainingRoomViewSubscribe51 internal constructor(view: TrainingRoomView):LoaderNetCallBacks<Model<String>>(view, true){
     override fun onResult(result: Model<String>) {
         if (!result.success) {
             ToastUtils.showToast(result.message)
         }
     }

     override fun onError(response: Response<Model<String>>?) {
         CommonUtils.showErrorTip("网络错误")
     }
 }
