/*
 * Reports Umeng share outcomes to the user: success and cancel show toasts, an error shows the
 * network error string as an error tip, and the start callback does nothing.
 */
package com.calbenix.interview.course

import com.calbenix.interview.R
import com.calbenix.utils.CommonUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class CourseDetailsTrySeeShareListener : UMShareListener {
    override fun onResult(shareMedia: SHARE_MEDIA?) {
        CommonUtils.showToast("分享成功")
    }

    override fun onCancel(shareMedia: SHARE_MEDIA?) {
        CommonUtils.showToast("取消分享")
    }

    override fun onStart(shareMedia: SHARE_MEDIA?) {

    }

    override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable?) {
        CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
    }
}
