/*
 * Shows the result of a share as a toast: success, cancellation or failure. The start of a share
 * shows nothing.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.utils.CommonUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareResultListener : UMShareListener {
    override fun onResult(share_media: SHARE_MEDIA?) {
        CommonUtils.showToast("分享成功")
    }

    override fun onStart(share_media: SHARE_MEDIA?) {

    }

    override fun onCancel(share_media: SHARE_MEDIA?) {
        CommonUtils.showToast("取消分享")
    }

    /**
     * The platform and error are ignored, so every failure shows the same text.
     */
    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
        CommonUtils.showToast("分享失败")
    }

}
