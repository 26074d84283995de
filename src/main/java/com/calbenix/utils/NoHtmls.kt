package com.calbenix.utils

/**
 * HTML 转纯文本
 */
object NoHtmls {

    /**
     * Plain text of an HTML fragment: script and style blocks and all tags are dropped, line
     * breaks (<br>, </p>, </div>) become "\n", the common entities are decoded and runs of blank
     * lines shrink to one. With length > 0 the text is cut to that many characters and "..." is
     * added; -1 keeps it whole. Null gives "".
     */
    fun getNoHTMLString(content: String?, length: Int): String {
        if (content.isNullOrEmpty()) return ""
        var text = content
            .replace(Regex("(?is)<(script|style)[^>]*>.*?</\\1>"), "")
            .replace(Regex("(?i)<br\\s*/?>|</p>|</div>"), "\n")
            .replace(Regex("<[^>]*>"), "")
        text = decodeEntities(text)
            .replace(Regex("[ \\t\\x0B\\f\\r]+\\n"), "\n")
            .replace(Regex("\\n{2,}"), "\n")
            .trim()
        if (length > 0 && text.length > length) {
            text = text.substring(0, length) + "..."
        }
        return text
    }

    private fun decodeEntities(text: String): String = text
        .replace("&nbsp;", " ")
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&#39;", "'")
        .replace("&amp;", "&")
}
