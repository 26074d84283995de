/*
 * Tells the user how a share ended, with one toast each for success, cancel and failure. The share
 * start is ignored, and neither the platform nor the error is used.
 */
package com.calbenix.interview.crazypractice.room

import com.calbenix.utils.CommonUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class UmengShareListener : UMShareListener{

    override fun onResult(shareMedia: SHARE_MEDIA?) {
        CommonUtils.showToast("分享成功")
    }

    override fun onCancel(shareMedia: SHARE_MEDIA?) {
        CommonUtils.showToast("取消分享")
    }

    override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable?) {
        CommonUtils.showToast("分享失败")
    }

    override fun onStart(shareMedia: SHARE_MEDIA?) {

    }


}
