package com.calbenix.interview.course

import android.app.Activity
import android.graphics.Bitmap
import com.calbenix.utils.CommonUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shares the course poster picture of the share dialog to a WeChat chat; without WeChat installed
 * it shows the same install tip as the other share paths.
 */
class SharePictureHandler(private val activity: Activity) {
    fun doShareToWx(bitmap: Bitmap) {
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
        if (!api.isWXAppInstalled) {
            CommonUtils.showErrorTip("请安装微信")
            return
        }
        val message = WXMediaMessage(WXImageObject(bitmap))
        val req = SendMessageToWX.Req()
        req.transaction = "img" + System.currentTimeMillis()
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }
}
