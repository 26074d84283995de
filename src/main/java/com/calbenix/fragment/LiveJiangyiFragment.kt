package com.calbenix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calbenix.base.BaseFragment
import com.calbenix.interview.R
import com.tencent.smtt.sdk.TbsReaderView
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Shows lecture notes, and loading starts from initData.
 */
class LiveJiangyiFragment : BaseFragment(), TbsReaderView.ReaderCallback {

    private var tl_title: TextView? = null

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_live_jiangyi, container, false)
        return rootView
    }

    override fun initView(view: View) {

    }

    override fun initData() {
        loadPdfFile()
    }

    private fun loadWeb() {
    }

    // Returns the trailing extension of the url (without the dot), or null when there is none
    fun getFileExtensionFromUrl(url: String?): String? {
        // The extension must end the string. "notes.pdf" gives "pdf" and "a.tar.gz" gives "gz",
        // while "notes.pdf?v=1" and "notes" both give null.
        val pattern: Pattern = Pattern.compile("\\.(\\w+)$")
        val matcher: Matcher = pattern.matcher(url)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
    }

    private fun loadPdfFile() {
    }

    override fun onCallBackAction(p0: Int?, p1: Any?, p2: Any?) {
    }
}
