/*
 * Renders exam question text into RichText views, sends local broadcasts for homework, paper and
 * page events, maps numeric codes to Subject values and display names, and posts analytics
 * records. A public convert* wrapper may trim a trailing "</p>" and, on one path, convert simple
 * markdown. A convertExamRichText overload then runs NoHtml, parses the result with Jsoup,
 * rewrites img tags and waits for a measured width. It hands off to setRichText or
 * setRichSearchText, whose image adapters queue failed views in netErrorTask and show a dialog to
 * retry all of them or drop them.
 */
package com.calbenix.utils

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewTreeObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.GetRequest
import com.calbenix.Subject
import com.calbenix.application.InterviewApplication
import com.calbenix.interview.R
import com.calbenix.model.TestNetErrorRichTextBean
import com.calbenix.model.TestPageJumpBean
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.uri.Host
import com.calbenix.view.dialog.CustomTestNetErrorDialog
import com.calbenix.view.richtext.MoonHtmlRemoteImageGetter
import com.calbenix.view.richtext.OnTextViewClickListener
import com.calbenix.view.richtext.RichText
import okhttp3.Call
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.util.ArrayList

/**
 * 测库接口辅助
 */
object TestUtils {
    /**
     * Queue of views whose images failed to load, each paired with the source string used to
     * render it again. Duplicate entries are skipped through contains, so TestNetErrorRichTextBean
     * equality decides what counts as a duplicate. Entries keep their view references until a
     * dialog's retry or cancel button, or an exception in onError, empties the list.
     */
    private val netErrorTask = ArrayList<TestNetErrorRichTextBean>()

    /**
     * Sends the finish-homework action through LocalBroadcastManager, so only receivers registered
     * with that same in-process manager get it. InterviewApplication.sInstance must already be
     * set, otherwise the !! throws before anything is sent.
     */
    fun finishHomeworkContainer() {
        val intent = Intent().apply {
            action = "INTENT_FILTER_FINISH_HOMEWORK"
            setPackage("com.calbenix.interview")
        }
        LocalBroadcastManager.getInstance(InterviewApplication.sInstance!!.applicationContext)
                .sendBroadcast(intent)
    }

    /**
     * 输入 2019-04-26 格式，输出 2019年04月26日
     */
    fun formatTimeChinese(timeStr: String?): String {
        // Spaces are removed before splitting, and only input with exactly three dash-separated
        // parts is formatted. For example, "2019-04-26" becomes "2019年04月26日". Null input,
        // "2019-04" or "2019-04-26-01" all return an empty string.
        var returnStr = ""
        if (timeStr != null && timeStr.contains("-")) {
            // Because spaces are stripped rather than used to cut off a time, "2019-04-26 10:00"
            // splits into "2019", "04" and "2610:00".
            val times: List<String> = timeStr.replace(" ", "").split("-")
            if (times.size == 3) {
                returnStr = times[0] + "年" + times[1] + "月" + times[2] + "日"
            }
        }
        return returnStr
    }

    /**
     * This is the only convert wrapper that sends text through markdownToHtml before rendering
     * with R.color.TextPlus. A null argument throws at the !! below. The retry button in every
     * image-error dialog also re-renders through this method.
     */
    fun convertExamRichText(targetTextView: RichText?, richContentOrc: String?) {
        var richContentOrc = richContentOrc!!
        // The length check of at least 5 means a bare "</p>" is kept as is. A longer string loses
        // only one closing tag at its end, so "<p>abc</p>" becomes "<p>abc" and "<p>a</p></p>"
        // keeps its first "</p>".
        if (richContentOrc.length >= 5) {
            val end: String = richContentOrc.substring(richContentOrc.length - 4, richContentOrc.length)
            if (end == "</p>") {
                richContentOrc = richContentOrc.substring(0, richContentOrc.length - 4)
            }
        }
        convertExamRichText(targetTextView,
                markdownToHtml(richContentOrc.takeIf { it.isNotEmpty() } ?: ""),
                R.color.TextPlus)
    }

    /**
     * 将 Markdown 格式的文本进行处理，得到 HTML 格式的文本。
     * notice:
     * 只转换部分简单规则，不适用于复杂 Markdown 格式
     *
     * @param md markdown 格式的文本
     * @return HTML 格式的文本
     */
    private fun markdownToHtml(md: String): String {
        // Converts literal "\n" escapes, "###"/"####" headings, "**bold**" and "- " bullet lines.
        // All other text passes through unchanged. The result is then wrapped in a styled div.
        var result = md

        // Turns the two-character sequence backslash-n into real line breaks, so the line-based
        // rules below can see separate lines.
        result = result.replace("\\n", "\n")

        // 标题处理，按深度从大到小排列
        result = Regex("(?m)^####\\s*(.+)").replace(result, "<h4 style='margin:0.5em 0;'>$1</h4>")
        // The "####" rule has to run first. Otherwise "#### A" would match this pattern as "<h3>#
        // A</h3>". Lines starting with "#" or "##" are not converted.
        result = Regex("(?m)^###\\s*(.+)").replace(result, "<h3 style='margin:0.5em 0;'>$1</h3>")

        // 加粗
        result = Regex("\\*\\*(.+?)\\*\\*").replace(result, "<strong>$1</strong>")

        // 无序列表处理
        val lines = result.lines()
        // Consecutive lines that start with "- " after trimming are grouped into one <ul>. Their
        // <li> items are appended with no newline between them. Any other line closes an open list
        // and is copied with a trailing "\n", so the last plain line also ends in a newline.
        val builder = StringBuilder()
        var inList = false

        for (line in lines) {
            if (line.trim().startsWith("- ")) {
                if (!inList) {
                    builder.append("<ul>")
                    inList = true
                }
                val item = line.trim().removePrefix("- ").trim()
                builder.append("<li>").append(item).append("</li>")
            } else {
                if (inList) {
                    builder.append("</ul>")
                    inList = false
                }
                builder.append(line).append("\n")
            }
        }

        // 若以列表结尾，收尾闭合
        if (inList) builder.append("</ul>")

        // The lines are rebuilt here, and the lookbehind below then turns each remaining newline
        // into <br>. A newline right after </li>, </ul>, </h1>–</h6> or </p> is left alone, so
        // "<h3 …>T</h3>\nbody\n" becomes "<h3 …>T</h3>\nbody<br>". This keeps block tags from
        // gaining an extra break.
        result = builder.toString()

        // 将每行换行符转为 <br>，避免重复插入
        result = Regex("(?<!</(li|ul|h[1-6]|p)>)\n").replace(result, "<br>")

        // 包裹在容器中，添加基本样式
        return "<div style='line-height:1.6;'>$result</div>"
    }


    /**
     * Trims a trailing "</p>" like the other wrappers but skips the markdown step. The textColor
     * argument is passed on where a color resource id is expected.
     */
    fun convertExamRichTextWhite(targetTextView: RichText?, richContentOrc: String?, textColor: Int) {
        var richContentOrc = richContentOrc!!
        if (richContentOrc.length >= 5) {
            val end: String = richContentOrc.substring(richContentOrc.length - 4, richContentOrc.length)
            if (end == "</p>") {
                richContentOrc = richContentOrc.substring(0, richContentOrc.length - 4)
            }
        }
        convertExamRichText(targetTextView,
                richContentOrc.takeIf { it.isNotEmpty() } ?: "",
                textColor)
    }

    /**
     * Trims a trailing "</p>", then renders through convertExamRichTextCailiao using
     * R.color.TextPlus.
     */
    fun convertExamRichCailiaoText(targetTextView: RichText?, richContentOrc: String?) {
        var richContentOrc = richContentOrc!!
        if (richContentOrc.length >= 5) {
            val end: String = richContentOrc.substring(richContentOrc.length - 4, richContentOrc.length)
            if (end == "</p>") {
                richContentOrc = richContentOrc.substring(0, richContentOrc.length - 4)
            }
        }
        convertExamRichTextCailiao(targetTextView,
                richContentOrc.takeIf { it.isNotEmpty() } ?: "",
                R.color.TextPlus)
    }

    /**
     * Null content is replaced with the "没有内容" placeholder. This path skips both the
     * trailing-"</p>" trim and the markdown step.
     */
    fun convertExamRichTestText(targetTextView: RichText?, richContentOrc: String?) {

        var str = richContentOrc?.replace("<", "<")?.replace(">", ">") ?: "没有内容"

// 将 <p> / </p> 替换为换行，正则不区分大小写
        str = str.replace(Regex("(?i)</?p\\b[^>]*>"), "<br/>")

        // At this point every opening or closing p tag, in any letter case and with any
        // attributes, is already a "<br/>". For example, "<p class='a'>x</P>" arrives here as
        // "<br/>x<br/>".
        convertExamRichText(targetTextView, str, R.color.TextPlus)
    }

    /**
     * Trims a trailing "</p>", then renders through the overload that takes smallMainType, which
     * ends in textSLSearch.
     */
    fun convertExamRichText(targetTextView: RichText?, richContentOrc: String?, smallMainType: String) {
        var richContentOrc = richContentOrc!!
        if (richContentOrc.length >= 5) {
            val end: String = richContentOrc.substring(richContentOrc.length - 4, richContentOrc.length)
            if (end == "</p>") {
                richContentOrc = richContentOrc.substring(0, richContentOrc.length - 4)
            }
        }
        convertExamRichText(targetTextView,
                richContentOrc.takeIf { it.isNotEmpty() } ?: "",
                R.color.TextPlus,
                smallMainType)
    }

    /**
     * Trims a trailing "</p>", then passes keyWord and type on to the search overload, which ends
     * in textSearch with a question-type label.
     */
    fun convertExamRichSearchText(targetTextView: RichText?, richContentOrc: String?, keyWord: String, type: String) {
        var richContentOrc = richContentOrc!!
        if (richContentOrc.length >= 5) {
            val end: String = richContentOrc.substring(richContentOrc.length - 4, richContentOrc.length)
            if (end == "</p>") {
                richContentOrc = richContentOrc.substring(0, richContentOrc.length - 4)
            }
        }

        convertExamRichText(targetTextView,
                richContentOrc.takeIf { it.isNotEmpty() } ?: "",
                R.color.TextPlus, keyWord, type)
    }

    fun convertExamRichText(targetTextView: RichText?, richContentOrc: String?,
                            orcTextColorResId: Int, keyWord: String, type: String) {
        // Nothing is rendered, and no layout listener is added, when NoHtml returns null or empty
        // text or the view is null.
        val temp = NoHtml.getNoHTMLString(richContentOrc, -1)?.trim()
        if (temp != null) {
            if (targetTextView != null && !TextUtils.isEmpty(temp)) {
                val richTextDoc = Jsoup.parse(temp)
                val srcImages = richTextDoc.getElementsByTag("img")
                val hasImage = !srcImages.isEmpty()
                // Sizing attributes are removed, so the HTML no longer fixes image dimensions. A
                // src containing "http" or "base64" is kept. Any other src gets a prefix:
                // Host.HOST_EXAM when it already contains "exam_v2_ewe", otherwise a fixed base
                // address ending in that segment. For example, "/img/a.png" gets the fixed base
                // prepended.
                for (srcImage in srcImages) {
                    srcImage.removeAttr("border")
                    srcImage.removeAttr("width")
                    srcImage.removeAttr("height")
                    srcImage.attr("align", "center")
                    val src = srcImage.attr("src")
                    if (!src.contains("http")) {
                        if (!src.contains("base64")) {
                            srcImage.attr("src", if (src.contains("exam_v2_ewe")) Host.HOST_EXAM + src else "https://exam2.example/exam_v2_ewe" + src)
                        }
                    }
                }
                // The serialized document is stored on the view as its tag. Jsoup.parse wraps a
                // fragment in html, head and body, so both the tag and the rendered text hold a
                // full document.
                targetTextView.tag = richTextDoc.toString()

                // Text without images renders at once, even if the width is still 0. Text with
                // images needs a positive measured width, so when the view is not measured yet,
                // rendering waits for a layout pass.
                var width = targetTextView.measuredWidth
                if (!hasImage || width > 0) {
                    setRichSearchText(targetTextView, width, richContentOrc, orcTextColorResId, richTextDoc, keyWord, type)
                } else {
                    // Layout passes that report a width of 0 are ignored, and the listener stays
                    // registered until one reports a positive width. After that, measureFinish and
                    // the listener's removal ensure the view is rendered only once.
                    var measureFinish = false
                    targetTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            width = targetTextView.measuredWidth
                            if (width > 0 && !measureFinish) {
                                measureFinish = true
                                targetTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                setRichSearchText(targetTextView, width, richContentOrc, orcTextColorResId, richTextDoc, keyWord, type)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Same pipeline as the search overload: NoHtml, Jsoup image rewrite, tag and width wait. It
     * ends in the setRichSearchText variant that calls textSLSearch with smallMainType.
     */
    fun convertExamRichText(targetTextView: RichText?, richContentOrc: String?,
                            orcTextColorResId: Int, smallMainType: String) {
        val temp = NoHtml.getNoHTMLString(richContentOrc, -1)?.trim()
        if (temp != null) {
            if (targetTextView != null && !TextUtils.isEmpty(temp)) {
                val richTextDoc = Jsoup.parse(temp)
                val srcImages = richTextDoc.getElementsByTag("img")
                val hasImage = !srcImages.isEmpty()
                for (srcImage in srcImages) {
                    srcImage.removeAttr("border")
                    srcImage.removeAttr("width")
                    srcImage.removeAttr("height")
                    srcImage.attr("align", "center")
                    val src = srcImage.attr("src")
                    if (!src.contains("http")) {
                        if (!src.contains("base64")) {
                            srcImage.attr("src", if (src.contains("exam_v2_ewe")) Host.HOST_EXAM + src else "https://exam2.example/exam_v2_ewe" + src)
                        }
                    }
                }
                targetTextView.tag = richTextDoc.toString()

                var width = targetTextView.measuredWidth
                if (!hasImage || width > 0) {
                    setRichSearchText(targetTextView, width, richContentOrc, orcTextColorResId, richTextDoc, smallMainType)
                } else {
                    var measureFinish = false
                    targetTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            width = targetTextView.measuredWidth
                            if (width > 0 && !measureFinish) {
                                measureFinish = true
                                targetTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                setRichSearchText(targetTextView, width, richContentOrc, orcTextColorResId, richTextDoc, smallMainType)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Same pipeline as the other overloads, ending in setRichText. The unmodified richContentOrc
     * is passed along and is what gets queued if an image fails.
     */
    fun convertExamRichText(targetTextView: RichText?, richContentOrc: String?,
                            orcTextColorResId: Int) {

        val temp = NoHtml.getNoHTMLString(richContentOrc, -1)?.trim()
        if (temp != null) {
            if (targetTextView != null && !TextUtils.isEmpty(temp)) {
                val richTextDoc = Jsoup.parse(temp)
                val srcImages = richTextDoc.getElementsByTag("img")
                val hasImage = !srcImages.isEmpty()
                for (srcImage in srcImages) {
                    srcImage.removeAttr("border")
                    srcImage.removeAttr("width")
                    srcImage.removeAttr("height")
                    srcImage.attr("align", "center")
                    val src = srcImage.attr("src")
                    if (!src.contains("http")) {
                        if (!src.contains("base64")) {
                            srcImage.attr("src", if (src.contains("exam_v2_ewe")) Host.HOST_EXAM + src else "https://exam2.example/exam_v2_ewe" + src)
                        }
                    }
                }
                targetTextView.tag = richTextDoc.toString()

                var width = targetTextView.measuredWidth
                if (!hasImage || width > 0) {
                    setRichText(targetTextView, width, richContentOrc, orcTextColorResId, richTextDoc)
                } else {
                    var measureFinish = false
                    targetTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            width = targetTextView.measuredWidth
                            if (width > 0 && !measureFinish) {
                                measureFinish = true
                                targetTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                setRichText(targetTextView, width, richContentOrc, orcTextColorResId, richTextDoc)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Content that begins with "<p>材料" or "<p>资料" loses its first three characters, the opening
     * "<p>". For example, "<p>材料一</p>" becomes "材料一</p>". The text then goes through
     * NoHtml.getNoHTMLStringForCailiao instead of getNoHTMLString.
     */
    fun convertExamRichTextCailiao(targetTextView: RichText?, richContentOrcNew: String?, orcTextColorResId: Int) {
        var richContentOrcNew: String? = richContentOrcNew
        if (richContentOrcNew != null && (richContentOrcNew.startsWith("<p>材料") || richContentOrcNew.startsWith("<p>资料"))) {
            val richContentOrcTemp = richContentOrcNew.substring(3, richContentOrcNew.length)
            richContentOrcNew = richContentOrcTemp

        }
        val temp = NoHtml.getNoHTMLStringForCailiao(richContentOrcNew, -1)?.trim()
        if (temp != null) {
            if (targetTextView != null && !TextUtils.isEmpty(temp)) {
                val richTextDoc = Jsoup.parse(temp)
                val srcImages = richTextDoc.getElementsByTag("img")
                val hasImage = !srcImages.isEmpty()
                for (srcImage in srcImages) {
                    srcImage.removeAttr("border")
                    srcImage.removeAttr("width")
                    srcImage.removeAttr("height")
                    srcImage.attr("align", "center")
                    val src = srcImage.attr("src")
                    if (!src.contains("http")) {
                        if (!src.contains("base64")) {
                            srcImage.attr("src", if (src.contains("exam_v2_ewe")) Host.HOST_EXAM + src else "https://exam2.example/exam_v2_ewe" + src)
                        }
                    }
                }
                targetTextView.tag = richTextDoc.toString()

                var width = targetTextView.measuredWidth
                if (!hasImage || width > 0) {
                    // The trimmed string, not the caller's original, is what a failed image queues
                    // for retry.
                    setRichText(targetTextView, width, richContentOrcNew, orcTextColorResId, richTextDoc)
                } else {
                    var measureFinish = false
                    targetTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            width = targetTextView.measuredWidth
                            if (width > 0 && !measureFinish) {
                                measureFinish = true
                                targetTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                setRichText(targetTextView, width, richContentOrcNew, orcTextColorResId, richTextDoc)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Configures the view in one builder chain: width, a click listener with empty handlers, an
     * image adapter with no default or error drawable, the color resource, and finally the
     * document HTML as the text.
     */
    private fun setRichText(targetTextView: RichText, width: Int,
                            richContentOrc: String?, orcTextColorResId: Int, richTextDoc: Document) {
        targetTextView.init(width)
                .textViewClickListener(object : OnTextViewClickListener {
                    override fun imageClicked(arrayList: ArrayList<String>, position: Int) {
                    }

                    override fun textLinkClicked(url: String) {}
                })
                .imageLoadAdapter(object : MoonHtmlRemoteImageGetter.Adapter() {
                    override fun onSuccess() {

                    }

                    // Each failed image queues its view with the pre-Jsoup source and opens its
                    // own dialog, labeled with the image source or "题库图片". Several dialogs can
                    // therefore be open over one shared queue, and any one button press affects
                    // every entry.
                    override fun onError(moonHtmlRemoteImageGetter: MoonHtmlRemoteImageGetter, source: String?, call: Call, bitmapRequest: GetRequest<*>, response: Response<*>?) {
                        try {
                            val testNetErrorRichTextBean = TestNetErrorRichTextBean(targetTextView, richContentOrc)
                            if (!netErrorTask.contains(testNetErrorRichTextBean)) {
                                netErrorTask.add(testNetErrorRichTextBean)
                            }
                            val customTestNetErrorDialog = CustomTestNetErrorDialog(targetTextView.context, source ?: "题库图片")
                            customTestNetErrorDialog.setOnBtnClickListener(object : CustomTestNetErrorDialog.OnBtnClickListener {
                                override fun onSubmitClick() {
                                    customTestNetErrorDialog.cancel()
                                    // The loop walks from the last index down, so removing the
                                    // current entry never shifts entries it has not reached yet.
                                    // Every entry is re-rendered through the two-argument
                                    // convertExamRichText, which applies markdownToHtml, whichever
                                    // method first rendered it.
                                    var i = netErrorTask.size - 1
                                    while (i >= 0) {
                                        val bean = netErrorTask[i]
                                        netErrorTask.remove(bean)
                                        convertExamRichText(bean.mRichText, bean.mSrc)
                                        i--
                                    }
                                }

                                // Dropping the whole queue means no view that was queued is
                                // retried by any dialog still open.
                                override fun onCancelClick() {
                                    customTestNetErrorDialog.cancel()
                                    netErrorTask.clear()
                                }
                            })
                            customTestNetErrorDialog.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            netErrorTask.clear()
                        }
                    }

                    override fun getDefaultDrawable(): Drawable? = null

                    override fun getErrorDrawable(): Drawable? = null

                })
                .orcColorResId(orcTextColorResId)
                .text(richTextDoc.toString())
    }

    private fun setRichSearchText(targetTextView: RichText, width: Int,
                                  richContentOrc: String?, orcTextColorResId: Int, richTextDoc: Document,
                                  keyWord: String, type: String) {
        val color: String
        // The type code picks a label that is prepended to the text; "color" holds that label, not
        // a color. For example, type "1" gives "[单选题]" followed by the document HTML. Codes
        // outside "0" to "4" add nothing.
        when (type) {
            "0" -> color = "[主观题]"
            "1" -> color = "[单选题]"
            "2" -> color = "[多选题]"
            "3" -> color = "[判断题]"
            "4" -> color = "[不定项选择题]"
            else -> color = ""
        }
        // Same builder setup and image-error handling as setRichText. It ends in textSearch with
        // the labeled HTML, the keyword, the raw type code and the label.
        targetTextView.init(width)
                .textViewClickListener(object : OnTextViewClickListener {
                    override fun imageClicked(arrayList: ArrayList<String>, position: Int) {
                    }

                    override fun textLinkClicked(url: String) {}
                })
                .imageLoadAdapter(object : MoonHtmlRemoteImageGetter.Adapter() {
                    override fun onSuccess() {

                    }

                    override fun onError(moonHtmlRemoteImageGetter: MoonHtmlRemoteImageGetter, source: String?, call: Call, bitmapRequest: GetRequest<*>, response: Response<*>?) {
                        try {
                            val testNetErrorRichTextBean = TestNetErrorRichTextBean(targetTextView, richContentOrc)
                            if (!netErrorTask.contains(testNetErrorRichTextBean)) {
                                netErrorTask.add(testNetErrorRichTextBean)
                            }
                            val customTestNetErrorDialog = CustomTestNetErrorDialog(targetTextView.context, source ?: "题库图片")
                            customTestNetErrorDialog.setOnBtnClickListener(object : CustomTestNetErrorDialog.OnBtnClickListener {
                                override fun onSubmitClick() {
                                    customTestNetErrorDialog.cancel()
                                    var i = netErrorTask.size - 1
                                    while (i >= 0) {
                                        val bean = netErrorTask[i]
                                        netErrorTask.remove(bean)
                                        convertExamRichText(bean.mRichText, bean.mSrc)
                                        i--
                                    }
                                }

                                override fun onCancelClick() {
                                    customTestNetErrorDialog.cancel()
                                    netErrorTask.clear()
                                }
                            })
                            customTestNetErrorDialog.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            netErrorTask.clear()
                        }

                    }

                    override fun getDefaultDrawable(): Drawable? = null

                    override fun getErrorDrawable(): Drawable? = null

                })
                .textSearch(color + richTextDoc, keyWord, type, color)
    }

    private fun setRichSearchText(targetTextView: RichText, width: Int,
                                  richContentOrc: String?, orcTextColorResId: Int, richTextDoc: Document,
                                  smallMainType: String) {
        // The keyword passed on is "一" followed by the whole serialized document, not a word
        // chosen by the caller.
        val type = "一"
        val keyWord = type + richTextDoc
        // Same image-error handling as setRichText. It ends in textSLSearch with that keyword and
        // smallMainType instead of setting color and text.
        targetTextView.init(width)
                .textViewClickListener(object : OnTextViewClickListener {
                    override fun imageClicked(urlList: ArrayList<String>, position: Int) {
                        if (urlList.size > position) {
                            val url = urlList[position]
                        }
                    }

                    override fun textLinkClicked(url: String) {

                    }
                })
                .imageLoadAdapter(object : MoonHtmlRemoteImageGetter.Adapter() {
                    override fun onSuccess() {

                    }

                    override fun onError(moonHtmlRemoteImageGetter: MoonHtmlRemoteImageGetter, source: String?, call: Call, bitmapRequest: GetRequest<*>, response: Response<*>?) {
                        try {
                            val testNetErrorRichTextBean = TestNetErrorRichTextBean(targetTextView, richContentOrc)
                            if (!netErrorTask.contains(testNetErrorRichTextBean)) {
                                netErrorTask.add(testNetErrorRichTextBean)
                            }
                            val customTestNetErrorDialog = CustomTestNetErrorDialog(targetTextView.context, source ?: "题库图片")
                            customTestNetErrorDialog.setOnBtnClickListener(object : CustomTestNetErrorDialog.OnBtnClickListener {
                                override fun onSubmitClick() {
                                    customTestNetErrorDialog.cancel()
                                    var i = netErrorTask.size - 1
                                    while (i >= 0) {
                                        val bean = netErrorTask[i]
                                        netErrorTask.remove(bean)
                                        convertExamRichText(bean.mRichText, bean.mSrc)
                                        i--
                                    }
                                }

                                override fun onCancelClick() {
                                    customTestNetErrorDialog.cancel()
                                    netErrorTask.clear()
                                }
                            })
                            customTestNetErrorDialog.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            netErrorTask.clear()
                        }

                    }

                    override fun getDefaultDrawable(): Drawable? = null

                    override fun getErrorDrawable(): Drawable? = null

                })
                .textSLSearch(keyWord, smallMainType)
    }

    // 提交整张试卷
    fun submitPaper(context: Context?) {
        // The broadcast has only the INTENT_FILTER_SUBMIT_PAPER action and no extras. How it is
        // sent is left to NewAPiUtils.sendBroadcastHandler.
        val submitPaper = Intent().apply {
            action = INTENT_FILTER_SUBMIT_PAPER
        }
        NewAPiUtils.sendBroadcastHandler(context, submitPaper)
    }

    /**
     * Inverse of typeToPaper for the six shared subjects. Any other paper, such as PAPER_WZX,
     * falls back to TYPE_XC, so a round trip through typeToPaper gives PAPER_XC.
     */
    fun paperToType(paperSubject: Subject): Subject = when (paperSubject) {
        Subject.PAPER_XC -> Subject.TYPE_XC
        Subject.PAPER_ZY -> Subject.TYPE_ZY
        Subject.PAPER_ZC -> Subject.TYPE_ZC
        Subject.PAPER_SL -> Subject.TYPE_SL
        Subject.PAPER_GJ -> Subject.TYPE_GJ
        Subject.PAPER_INTERVIEW -> Subject.TYPE_INTERVIEW
        else -> Subject.TYPE_XC
    }

    /**
     * Any type outside the six shared subjects, such as TYPE_WAN_LIAN_XI, becomes PAPER_XC.
     */
    fun typeToPaper(typeSubject: Subject): Subject = when (typeSubject) {
        Subject.TYPE_XC -> Subject.PAPER_XC
        Subject.TYPE_ZY -> Subject.PAPER_ZY
        Subject.TYPE_ZC -> Subject.PAPER_ZC
        Subject.TYPE_SL -> Subject.PAPER_SL
        Subject.TYPE_GJ -> Subject.PAPER_GJ
        Subject.TYPE_INTERVIEW -> Subject.PAPER_INTERVIEW
        else -> Subject.PAPER_XC
    }

    /**
     * 获取答题方式类型
     */
    fun getTestSubjectByCode(code: Int): Subject = when (code) {
        // Code 8 and any unlisted code fall back to TEST_PAPER, the same result as code 1.
        1 -> Subject.TEST_PAPER
        2 -> Subject.TEST_SPECIAL
        3 -> Subject.TEST_CATEGORY
        4 -> Subject.TEST_MOCK
        5 -> Subject.TEST_SMART_COMBINE
        6 -> Subject.TEST_ERROR
        7 -> Subject.TEST_ANALYSE
        9 -> Subject.TEST_WU_XIA
        else -> Subject.TEST_PAPER
    }

    /**
     * 获取试卷内部分类
     */
    fun getTypeSubjectByPaperCode(code: Int): Subject = when (code) {
        // Uses the same 203, 204, 206 and 245–247 codes as getPaperSubjectByCode. Code 13259
        // appears only here. Codes 311, 297 and 298 reach TYPE_XC through the fallback.
        203 -> Subject.TYPE_XC
        204 -> Subject.TYPE_SL
        206 -> Subject.TYPE_ZY
        13259 -> Subject.TYPE_WAN_LIAN_XI
        245 -> Subject.TYPE_GJ
        246 -> Subject.TYPE_ZC
        247 -> Subject.TYPE_INTERVIEW
        else -> Subject.TYPE_XC
    }

    /**
     * 试卷类别细分
     */
    fun getPaperSubjectByCode(code: Int): Subject = when (code) {
        // Unknown codes become PAPER_XC. The three papers this method adds beyond the shared six
        // map to TYPE_XC in paperToType.
        203 -> Subject.PAPER_XC
        204 -> Subject.PAPER_SL
        206 -> Subject.PAPER_ZY
        311 -> Subject.PAPER_ZDG_DL
        297 -> Subject.PAPER_WZX
        298 -> Subject.PAPER_AI_TWO_POINT
        245 -> Subject.PAPER_GJ
        246 -> Subject.PAPER_ZC
        247 -> Subject.PAPER_INTERVIEW
        else -> Subject.PAPER_XC
    }

    /**
     * Extra key read by getTargetPageBroadcastIntent. INTENT_FILTER_PAGE_JUMP is the matching
     * action.
     */
    private const val KEY_TARGET_PAGE = "KEY_TARGET_PAGE"
    const val INTENT_FILTER_PAGE_JUMP = "INTENT_FILTER_PAGE_JUMP"
    const val INTENT_FILTER_SUBMIT_PAPER = "INTENT_FILTER_SUBMIT_PAPER" // 试卷总提交动作

    /**
     * Returns null for a null intent or a missing extra. An extra of another Serializable type
     * under this key makes the cast throw ClassCastException.
     */
    fun getTargetPageBroadcastIntent(intent: Intent?): TestPageJumpBean? = intent?.getSerializableExtra(KEY_TARGET_PAGE) as TestPageJumpBean?

    private const val KEY_SUB_PAGE_CHANGE = "KEY_SUB_PAGE_CHANGE"
    const val INTENT_FILTER_SUB_PAGE_CHANGE = "INTENT_FILTER_SUB_PAGE_CHANGE"

    /**
     * Puts the bean under KEY_SUB_PAGE_CHANGE with the sub-page action, and getSubPageChange reads
     * it back. Sending goes through NewAPiUtils.sendBroadcastHandler, like submitPaper.
     */
    fun onSubPageChangeBroadcast(context: Context?, subPageChange: TestPageJumpBean) {
        val intent = Intent().apply {
            putExtra(KEY_SUB_PAGE_CHANGE, subPageChange)
            action = INTENT_FILTER_SUB_PAGE_CHANGE
        }
        NewAPiUtils.sendBroadcastHandler(context, intent)
    }

    /**
     * Same null and cast behavior as getTargetPageBroadcastIntent, but for the sub-page key.
     */
    fun getSubPageChange(intent: Intent?): TestPageJumpBean? = intent?.getSerializableExtra(KEY_SUB_PAGE_CHANGE) as TestPageJumpBean?

    fun addBiData(url: String, desc: String) {
        // Runs on a background thread through ThreadUtils.runOnSubThread, and nothing is sent
        // while the stored user id is 0. The OkGo request is executed synchronously on that thread
        // and its response is closed at once. It posts the user id, url as endUrl, a fixed attr1
        // string, desc as attr2 and the phone model as attr3. Any exception is printed and
        // swallowed.
        ThreadUtils.runOnSubThread {
            try {
                val userId = SpUtils.getUserId()
                if (userId != 0) {
                    OkGo.post<Any>(Address.ADD_BI_DATA)
                            .params("userId", userId)
                            .params("endUrl", url)
                            .params("attr1", "android_32")
                            .params("attr2", desc)
                            .params("attr3", PhoneUtils.getPhoneModel())
                            .execute()
                            .close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取题目难易对应的中文
     */
    fun getDifficultyByCode(code: Int): String = when (code) {
        // Codes 1 to 5 form a five-step scale from "易" to "难". Zero, negative or unlisted codes
        // give "无".
        1 -> "易"
        2 -> "易-中"
        3 -> "中"
        4 -> "中-难"
        5 -> "难"
        else -> "无"
    }

    /**
     * Only codes 204, 206 and 245–247 have their own names. Code 203 and every other code fall
     * back to "行政职业能力测验".
     */
    fun getPaperSubjectFullNameByCode(code: Int): String = when (code) {
        204 -> "申论"
        206 -> "综合应用能力"
        245 -> "公共基础知识"
        246 -> "职业能力倾向测验"
        247 -> "面试"
        else -> "行政职业能力测验"
    }

    /**
     * Short forms of getPaperSubjectFullNameByCode with the same codes. The fallback is "行测".
     */
    fun getPaperSubjectNameByCode(code: Int): String = when (code) {
        204 -> "申论"
        206 -> "综应"
        245 -> "公基"
        246 -> "职测"
        247 -> "面试"
        else -> "行测"
    }

}
