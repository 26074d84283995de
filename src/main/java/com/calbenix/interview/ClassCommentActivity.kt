/*
 * Shows the evaluation page for one class in a WebView. startAction puts the three ids into the
 * intent, and onCreate builds the page URL from them and the stored user sign. Back presses step
 * through the page history before closing the screen.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.FragmentClassCommentBinding
import com.calbenix.store.SpUtils
import com.calbenix.uri.Host

/**
 * 课程评价：the evaluation page of a finished class (student, course, schedule) in a WebView, on
 * the site's H10 pages like the other order pages.
 */
class ClassCommentActivity : BaseActivity() {

    companion object {
        fun startAction(context: Context?, studentId: Int, courseId: Int, scheduleId: Int) {
            if (context == null) return
            val intent = Intent(context, ClassCommentActivity::class.java)
            intent.putExtra("studentId", studentId)
            intent.putExtra("courseId", courseId)
            intent.putExtra("scheduleId", scheduleId)
            context?.startActivity(intent)
        }
    }

    private lateinit var binding: FragmentClassCommentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentClassCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // For example, ids 3, 7 and 9 give HOST_32 + "H10/index.html#/classEvaluate/3/7/9?sign="
        // followed by the sign; any missing extra becomes 0.
        val url = Host.HOST_32 + "H10/index.html#/classEvaluate/" +
                intent.getIntExtra("studentId", 0) + "/" +
                intent.getIntExtra("courseId", 0) + "/" +
                intent.getIntExtra("scheduleId", 0) + "?sign=" + SpUtils.getUserSign()
        // The plain WebViewClient keeps link navigation inside this WebView, which is what gives
        // canGoBack below a history to step through.
        binding.wvContent.webViewClient = WebViewClient()
        binding.wvContent.settings.javaScriptEnabled = true
        binding.wvContent.settings.domStorageEnabled = true
        binding.wvContent.loadUrl(url)
    }

    override fun onBackPressed() {
        if (binding.wvContent.canGoBack()) {
            binding.wvContent.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
