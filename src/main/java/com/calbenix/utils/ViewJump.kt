/*
 * Navigation helpers for the app: three methods open fixed web pages in BaseWebActivity with a
 * title, one checks login before an action, and one launches a mini program through the WeChat
 * Open SDK.
 */
package com.calbenix.utils

import android.app.Activity
import android.content.Context
import com.calbenix.baseweb.BaseWebActivity
import com.calbenix.interview.LoginActivity
import com.calbenix.store.SpUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object ViewJump {
    fun toYszcActivity(context: Context) {
        BaseWebActivity.startAction(
            context,
            "https://www.edu-site.example/help?id=198", "隐私政策")
    }
    fun toYsseActivity(context: Context) {
        BaseWebActivity.startAction(
            context,
            "https://www.academy-site.example/static/yszc_sdk.html", "第三方SDK目录")
    }
    fun toKfActivity(context: Context?) {
        BaseWebActivity.startAction(
            context,
            "http://live.easyliao.com/live/chat.do?c=13379&g=27365&config=42607&ref=Android_32", "在线客服")
    }

    /**
     * 登录判断
     */
    fun checkAndLogin(activity: Activity?):Boolean{
        var isLogin = false
        // A stored user id of 0 counts as logged out, so the login screen is started and false is
        // returned; callers should stop their action on false.
        if (SpUtils.getUserId() != 0) {
            isLogin = true
        } else {
            LoginActivity.startAction(activity)
        }
        return isLogin
    }

    fun toMiNiAppXrLibao(mContext:Context){
        // Builds a launch request for the release build of a mini program at a fixed page path and
        // sends it through the API object created for this context.
        var iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        var req = WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "pages/showQrCode/showQrCode"; /* path是拉起小程序要打开的页面*/
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        iwxapi.sendReq(req);
    }
}
