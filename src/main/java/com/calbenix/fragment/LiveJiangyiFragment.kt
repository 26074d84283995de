/*
 * Downloads a lecture handout from the "jiangyi_url" argument into a temp folder and shows it with
 * a TbsReaderView added to the fragment's root view. Once the download succeeds, the file name is
 * put in the title view and a reader is created, pre-opened by file extension, and then given the
 * file path. onDestroyView cancels the download by its tag and stops the reader.
 */
package com.calbenix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calbenix.Tip
import com.calbenix.base.BaseFragment
import com.calbenix.interview.R
import com.calbenix.utils.CommonUtils
import com.calbenix.view.download.DownloadPath
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

class LiveJiangyiFragment : BaseFragment(), TbsReaderView.ReaderCallback {

    private var tl_title: TextView? = null

    private var readerView: TbsReaderView? = null

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_live_jiangyi, container, false)
    }

    override fun initView(view: View) {
        tl_title = view.findViewById(R.id.tl_title)
    }

    override fun initData() {
        loadPdfFile()
    }

    private fun loadWeb() {
    }

    // Returns the trailing extension of the url (without the dot), or null when there is none
    fun getFileExtensionFromUrl(url: String?): String? {
        // The match is anchored at the end and \w excludes dots, so "notes.pdf" yields "pdf" and
        // "a.tar.gz" yields "gz".
        val pattern: Pattern = Pattern.compile("\\.(\\w+)$")
        val matcher: Matcher = pattern.matcher(url)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
    }

    private fun loadPdfFile() {
        // Without a url argument nothing is downloaded and the title stays as laid out.
        val url = arguments?.getString("jiangyi_url") ?: return
        // Tagging with the fragment lets onDestroyView cancel this download.
        OkGo.get<File>(url)
            .tag(this)
            .execute(object : FileCallback(DownloadPath.TEMP_COURSE_VOD_PAPER_DOWNLOAD_PATH, url.substringBefore('?').substringAfterLast('/')) {
                override fun onSuccess(response: Response<File>?) {
                    val file = response?.body() ?: return
                    tl_title?.text = file.name
                    // The reader opens the file by its extension; where it cannot, the handout counts as damaged.
                    try {
                        val readerView = TbsReaderView(requireContext(), this@LiveJiangyiFragment)
                        this@LiveJiangyiFragment.readerView = readerView
                        (view as ViewGroup).addView(readerView)
                        // The extension is read from the saved file's path, which carries the name
                        // derived from the url.
                        if (readerView.preOpen(getFileExtensionFromUrl(file.path), false)) {
                            val bundle = Bundle()
                            bundle.putString(TbsReaderView.KEY_FILE_PATH, file.path)
                            bundle.putString(TbsReaderView.KEY_TEMP_PATH, DownloadPath.TEMP_COURSE_DOWNLOAD_PARENT_PATH)
                            readerView.openFile(bundle)
                        } else {
                            CommonUtils.showLongToast(Tip.PDF_FILE_DESTROY)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        CommonUtils.showLongToast(Tip.PDF_FILE_DESTROY)
                    }
                }
            })
    }

    override fun onDestroyView() {
        // Cancels any download still running for this fragment, then stops the reader and drops
        // the reference before the view goes away.
        OkGo.getInstance().cancelTag(this)
        readerView?.onStop()
        readerView = null
        super.onDestroyView()
    }

    override fun onCallBackAction(p0: Int?, p1: Any?, p2: Any?) {
    }
}
