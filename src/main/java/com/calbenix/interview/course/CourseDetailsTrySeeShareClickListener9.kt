/*
 * Handles the custom share dialog's WeChat, WeChat Moments and QQ clicks for the trial-view
 * activity through Umeng. Every handler tests with isInstall whether the platform app exists,
 * shows an install tip if not, and otherwise calls initUmengShare before building a ShareAction
 * from the activity's web media and callback.
 */
package com.calbenix.interview.course

import com.calbenix.utils.CommonUtils
import com.calbenix.view.loading.CustomShareDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA

class CourseDetailsTrySeeShareClickListener9(private val activity: CourseDetailsTrySeeActivity) :
    CustomShareDialog.OnShareClickListener {
    override fun onWeChatClick() {
        if (activity.mUMShareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            activity.initUmengShare()
            // The chat share also carries mUMShareText, which the other two platforms omit.
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withText(activity.mUMShareText)
                .withMedia(activity.mUMShareWeb)
                .setCallback(activity.mUMShareListener).share()
        }else
            CommonUtils.showErrorTip("请安装微信")
    }

    override fun onWeChatCircleClick() {
        if (activity.mUMShareApi.isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            activity.initUmengShare()
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(activity.mUMShareWeb)
                .setCallback(activity.mUMShareListener).share()
        }else
            CommonUtils.showErrorTip("请安装微信")
    }

    override fun onQQClick() {
        if (activity.mUMShareApi.isInstall(activity, SHARE_MEDIA.QQ)) {
            // Results of this share reach activity.mUMShareListener, set through setCallback.
            activity.initUmengShare()
            ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                .withMedia(activity.mUMShareWeb)
                .setCallback(activity.mUMShareListener).share()
        }else
            CommonUtils.showErrorTip("请安装QQ")
    }
}
