/*
 * Shows a web page in a WebView under a title supplied by the caller. startAction packs the url
 * and title into the intent, and initView reads them back.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.calbenix.base.BaseActivity

class AgreementActivity : BaseActivity() {
    companion object {
        /**
         * The extra keys must match the ones read in initView; a null context starts nothing.
         */
        fun startAction(context: Context?, url: String, title: String) {
            if (context == null) return
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement)
        initView()
    }

    fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")

        findViewById<WebView>(R.id.wv_content).settings.loadWithOverviewMode = true
        // A plain WebViewClient keeps links the user follows inside this WebView instead of
        // handing them to another app.
        findViewById<WebView>(R.id.wv_content).webViewClient = WebViewClient()
        val settings = findViewById<WebView>(R.id.wv_content).settings

        settings.setJavaScriptEnabled(true)
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)
        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(true)
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false)

        settings.loadsImagesAutomatically = true
        // The url extra is required: without it, the !! throws and the screen fails to open.
        findViewById<WebView>(R.id.wv_content).loadUrl(intent.getStringExtra("url")!!)

    }
}
