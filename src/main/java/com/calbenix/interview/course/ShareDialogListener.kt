package com.calbenix.interview.course

import com.calbenix.utils.CommonUtils
import com.calbenix.view.loading.CustomShareDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Share sheet listener of the course details page. A tapped target is shared only when its app
 * is installed (otherwise an install tip shows); the page prepares the share in invokeShare,
 * then the prepared web page goes to the target with the page's share listener.
 */
abstract class ShareDialogListener(private val activity: CourseDetailsActivity) :
    CustomShareDialog.OnShareClickListener {

    /** Called before sharing to target, to prepare what is shared. */
    abstract fun invokeShare(target: SHARE_MEDIA?)

    override fun onWeChatClick() {
        share(SHARE_MEDIA.WEIXIN, "请安装微信")
    }

    override fun onWeChatCircleClick() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE, "请安装微信")
    }

    override fun onQQClick() {
        share(SHARE_MEDIA.QQ, "请安装QQ")
    }

    private fun share(target: SHARE_MEDIA, installTip: String) {
        if (UMShareAPI.get(activity).isInstall(activity, target)) {
            invokeShare(target)
            ShareAction(activity).setPlatform(target).withMedia(activity.mUMShareWeb)
                .setCallback(activity.mUMShareListener).share()
        } else {
            CommonUtils.showErrorTip(installTip)
        }
    }
}
