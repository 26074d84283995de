/*
 * Reports the outcome of a share with a toast for success, cancel or failure; the start callback
 * does nothing, and the failure toast ignores the platform and throwable.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.utils.CommonUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareListener : UMShareListener {
    override fun onResult(share_media: SHARE_MEDIA) {
        CommonUtils.showToast("分享成功")
    }

    override fun onCancel(share_media: SHARE_MEDIA) {
        CommonUtils.showToast("取消分享")
    }

    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
        CommonUtils.showToast("分享失败")
    }

    override fun onStart(share_media: SHARE_MEDIA?) {

    }

}
