package com.calbenix.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.calbenix.LibApp
import com.calbenix.store.SpUtils
import com.google.android.material.tabs.TabLayout
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.RoundingMode
import java.util.Locale

/**
 * 通用工具：资源、提示、登录状态、格式化
 */
object CommonUtils {

    private const val THIRTY_MINUTES = 30 * 60 * 1000L

    fun getResources(): Resources = LibApp.instance().resources

    fun getColor(colorRes: Int): Int = ContextCompat.getColor(LibApp.instance(), colorRes)

    fun getStrRes(stringRes: Int): String = LibApp.instance().getString(stringRes)

    fun showToast(text: String?) = ToastUtils.showToast(text)

    fun showLongToast(text: String?) = ToastUtils.showLongToast(text)

    /** Failure tip; shown like a normal short toast. */
    fun showErrorTip(text: String?) = ToastUtils.showToast(text)

    /** Success tip; shown like a normal short toast. */
    fun showSuccessTip(text: String?) = ToastUtils.showToast(text)

    /** Logged in means a stored user id other than 0. */
    fun isLogin(): Boolean = SpUtils.getUserId() != 0

    fun isLogout(): Boolean = !isLogin()

    /**
     * Returns whether the user is logged in; when not, the login page is opened (context must be
     * an Activity for that).
     */
    fun checkLogin(context: Context?): Boolean = ViewJump.checkAndLogin(context as? Activity)

    /**
     * Clears the stored account and tells the app with the "logout" broadcast.
     */
    fun logout(context: Context?) {
        SpUtils.putUserId(0)
        SpUtils.putCxUserId(0)
        SpUtils.putToken("")
        SpUtils.putNickName("")
        SpUtils.putUserHead("")
        SpUtils.putUserPhone("")
        SpUtils.putUserSign("")
        OkGo.getInstance().addCommonHeaders(HttpHeaders("User-Id", "0"))
        NewAPiUtils.sendBroadcastHandler(context ?: LibApp.instance(), Intent("logout"))
    }

    /**
     * Whether this device's login is still the valid one. No single-device login check is
     * available to the app, so the state always counts as valid.
     */
    fun getCurrentLiveState(): Boolean = true

    /** See NumberUtils.formatPrice: two decimals, "0.00" for anything unreadable. */
    fun formatPrice(price: Any?): String = NumberUtils.formatPrice(price)

    /** Rounds half up to scale decimals: (7.85, 1) gives 7.9, null gives 0.0. */
    fun formatDecimal(value: Any?, scale: Int): Float =
        NumberUtils.decimal(value).setScale(scale, RoundingMode.HALF_UP).toFloat()

    /** Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. Negative counts as 0. */
    fun millSecondsToStr(millis: Long): String = getFormatSeconds((millis / 1000).toInt())

    fun millSecondsToStr(millis: Int): String = millSecondsToStr(millis.toLong())

    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour on: 59 gives "00:59", 3725 "01:02:05". */
    fun getFormatSeconds(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        val hours = s / 3600
        return if (hours > 0) {
            String.format(Locale.CHINA, "%02d:%02d:%02d", hours, s % 3600 / 60, s % 60)
        } else {
            String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60)
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" to epoch milliseconds; 0 when it does not parse. */
    fun getLongTime(time: String?): Long = TimeUtil.getLongTime(time)

    /** True when the two moments are at most 30 minutes apart, in either order. */
    fun isWithin30Minutes(time1: Long, time2: Long): Boolean = Math.abs(time1 - time2) <= THIRTY_MINUTES

    fun getDownloadErrorMessage(code: Int?): String =
        if (code == null) "下载失败，请稍后重试" else "下载失败，请稍后重试（错误码：$code）"

    fun getVersionName(): String {
        val app = LibApp.instance()
        return try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    fun getVersionCode(): Long {
        val app = LibApp.instance()
        return try {
            val info = app.packageManager.getPackageInfo(app.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
    }

    /** Pixels to dp. */
    fun px2dip(px: Float): Float = px / LibApp.instance().resources.displayMetrics.density

    /**
     * Sets the left and right margins (pixels) of every tab, which narrows the indicator under
     * each tab title.
     */
    fun setIndicator(tabs: TabLayout?, leftMargin: Int, rightMargin: Int) {
        val strip = tabs?.getChildAt(0) as? ViewGroup ?: return
        for (i in 0 until strip.childCount) {
            val tab = strip.getChildAt(i)
            val params = tab.layoutParams as? ViewGroup.MarginLayoutParams ?: continue
            params.leftMargin = leftMargin
            params.rightMargin = rightMargin
            tab.layoutParams = params
            tab.invalidate()
        }
    }

    /**
     * Opens the bargain (type 1) or group-buy (type 2) page of the WeChat mini program for the
     * activity id and shop type.
     */
    fun jumpToMiniProgramActivity(context: Context, id: Any?, shopType: Any?, type: Int) {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        req.path = "pages/activity/activity?id=$id&shopType=$shopType&type=$type"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }

    /**
     * Shows the HTML in the web view as read-only content: links do not navigate and taps are
     * swallowed.
     */
    fun setWebViewNoClick(context: Context, webView: WebView, html: String?) {
        webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = true
        }
        webView.setOnTouchListener { _, _ -> true }
        webView.loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
    }

    /**
     * Removes the rich-text markup (HTML tags, &nbsp;) from a chat message. Image marks like
     * "[img_url]" are not HTML and stay, so ChatImageUtils still finds them.
     */
    fun delChatRichMark(msg: String?): String {
        if (msg.isNullOrEmpty()) return ""
        return msg.replace(Regex("<[^>]*>"), "").replace("&nbsp;", " ")
    }

    /** Whether an app answers the Alipay URL scheme. */
    fun checkAliPayInstalled(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
        return intent.resolveActivity(context.packageManager) != null
    }

    /** Saves what the view shows to the photo album, like ImageUtils.saveBitmapToFile. */
    fun saveBitmapToFile(view: View, name: String) = ImageUtils.saveBitmapToFile(view, name)
}
