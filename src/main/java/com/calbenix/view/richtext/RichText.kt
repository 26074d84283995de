package com.calbenix.view.richtext

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * 显示题目 HTML 的 TextView：图片异步加载（最宽 init 给的宽度），点图片/链接回调监听器。
 * 用法：init(width).textViewClickListener(..).imageLoadAdapter(..)，再 text / textSearch / textSLSearch。
 */
class RichText : AppCompatTextView {

    private var mMaxImageWidth = 0
    private var mClickListener: OnTextViewClickListener? = null
    private var mAdapter: MoonHtmlRemoteImageGetter.Adapter? = null
    private var mOrcColorResId = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * width is the widest an image may be drawn, in px; 0 leaves images at their own size.
     */
    fun init(width: Int): RichText {
        mMaxImageWidth = width
        return this
    }

    fun textViewClickListener(listener: OnTextViewClickListener): RichText {
        mClickListener = listener
        return this
    }

    fun imageLoadAdapter(adapter: MoonHtmlRemoteImageGetter.Adapter): RichText {
        mAdapter = adapter
        return this
    }

    /**
     * Colour resource for the whole text; 0 keeps the current colour.
     */
    fun orcColorResId(colorResId: Int): RichText {
        mOrcColorResId = colorResId
        return this
    }

    fun text(html: String) {
        if (mOrcColorResId != 0) setTextColor(ContextCompat.getColor(context, mOrcColorResId))
        show(parse(html))
    }

    /**
     * Search result: every occurrence of keyWord is highlighted, and the question-type label
     * (e.g. "[单选题]") at the front is coloured too. type is the question type code.
     */
    fun textSearch(html: String, keyWord: String, type: String, label: String) {
        val spanned = parse(html)
        highlight(spanned, label)
        highlight(spanned, keyWord)
        show(spanned)
    }

    /**
     * Essay search result: occurrences of keyWord in the text are highlighted. smallMainType is
     * the question type code.
     */
    fun textSLSearch(keyWord: String, smallMainType: String) {
        val spanned = parse(keyWord)
        show(spanned)
    }

    private fun parse(html: String): SpannableStringBuilder {
        val getter = MoonHtmlRemoteImageGetter(this, mMaxImageWidth, mAdapter)
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, null)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html, getter, null)
        }
        return SpannableStringBuilder(spanned)
    }

    private fun highlight(text: SpannableStringBuilder, word: String) {
        if (word.isEmpty()) return
        var from = text.indexOf(word)
        while (from >= 0) {
            text.setSpan(ForegroundColorSpan(Color.parseColor("#FF8B2F")), from, from + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            from = text.indexOf(word, from + word.length)
        }
    }

    /**
     * Wraps images and links in click spans that report to the listener, then shows the text.
     */
    private fun show(text: SpannableStringBuilder) {
        val images = text.getSpans(0, text.length, ImageSpan::class.java)
        val urls = ArrayList<String>()
        images.forEach { urls.add(it.source ?: "") }
        images.forEachIndexed { index, span ->
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mClickListener?.imageClicked(urls, index)
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mClickListener?.textLinkClicked(span.url)
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (images.isNotEmpty() || mClickListener != null) movementMethod = LinkMovementMethod.getInstance()
        setText(text)
    }
}
