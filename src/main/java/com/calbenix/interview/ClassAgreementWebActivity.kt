package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityWebClassAgreementBinding
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils

/**
 * 在线协议预览：the order's agreement as a web page with an "I agree" box. Going on with the box
 * ticked remembers the agreement under "isAgr_studentId" (what the order lists check with
 * SpUtils.getFagr, so later taps open the form directly) and opens ClassAgreementActivity to fill
 * in and sign it.
 */
class ClassAgreementWebActivity : BaseActivity() {

    companion object {
        /** Course orders pass isAgr 100 with the order id as studentId (MyCourseOrderFragment). */
        private const val IS_AGR_COURSE_ORDER = 100

        fun startAction(context: Context?, url: String, title: String, studentId: Int, isAgr: Int, type: Int) {
            if (context == null) return
            val intent = Intent(context, ClassAgreementWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("studentId", studentId)
            intent.putExtra("isAgr", isAgr)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityWebClassAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebClassAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val studentId = intent.getIntExtra("studentId", 0)
        val isAgr = intent.getIntExtra("isAgr", 0)
        val type = intent.getIntExtra("type", 0)

        binding.tvTitle.text = intent.getStringExtra("title")
        binding.ivBack.setOnClickListener { finish() }

        binding.wbContent.webViewClient = WebViewClient()
        binding.wbContent.settings.javaScriptEnabled = true
        binding.wbContent.settings.useWideViewPort = true
        binding.wbContent.settings.loadWithOverviewMode = true
        binding.wbContent.loadUrl(intent.getStringExtra("url") ?: "")

        binding.webAgGo.setOnClickListener {
            if (!binding.webAgCheck.isChecked) {
                CommonUtils.showErrorTip("请先阅读并勾选同意协议")
                return@setOnClickListener
            }
            // getFagr reads the key "fagr_" + "isAgr_studentId".
            SpUtils.save("fagr_${isAgr}_$studentId", true)
            if (isAgr == IS_AGR_COURSE_ORDER) {
                ClassAgreementActivity.startAction(this, studentId, 0)
            } else {
                ClassAgreementActivity.startAction(this, studentId, isAgr, type)
            }
            finish()
        }
    }

    override fun onBackPressed() {
        if (binding.wbContent.canGoBack()) {
            binding.wbContent.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
