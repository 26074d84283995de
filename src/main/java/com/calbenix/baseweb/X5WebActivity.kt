package com.calbenix.baseweb

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Web page screen on the X5 WebView: initView sets up the view given by setWeb (JavaScript and
 * DOM storage on, links open in the same view, page titles go to onGetTitle) and loads loadUrl.
 * Back goes back in the page history before it leaves the screen.
 */
abstract class X5WebActivity : BaseActivity() {

    private var mWebView: WebView? = null

    /** The WebView of the layout. */
    abstract fun setWeb(): WebView

    /** The address to open; null opens nothing. */
    abstract fun loadUrl(): String?

    /** The page's title arrived. */
    open fun onGetTitle(webTitle: String?) {}

    override fun initView() {
        val web = setWeb()
        mWebView = web
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                onGetTitle(title)
            }
        }
        loadUrl()?.let { web.loadUrl(it) }
    }

    override fun onBackPressed() {
        val web = mWebView
        if (web != null && web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        mWebView?.destroy()
        mWebView = null
        super.onDestroy()
    }
}
