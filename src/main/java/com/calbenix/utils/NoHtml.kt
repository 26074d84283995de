package com.calbenix.utils

/**
 * Cleans question HTML before it is shown as rich text: the result is still HTML, with only
 * pictures and line breaks kept.
 */
object NoHtml {

    /**
     * Drops script/style blocks and every tag except <img> and <br>; paragraph and division ends
     * become <br>, &nbsp; becomes a space. With length > 0 the text is cut to that many
     * characters; -1 keeps it whole. Null gives "".
     */
    fun getNoHTMLString(content: String?, length: Int): String =
        clean(content, length, false)

    /**
     * The same for reading materials, which keep their paragraphs (<p>) and bold text (<strong>,
     * <b>) as well.
     */
    fun getNoHTMLStringForCailiao(content: String?, length: Int): String =
        clean(content, length, true)

    private val DROP_TAGS = Regex("(?i)</?(?!img\\b|br\\b)[a-z][^>]*>")
    private val DROP_TAGS_KEEP_PARAGRAPHS = Regex("(?i)</?(?!img\\b|br\\b|p\\b|strong\\b|b\\b)[a-z][^>]*>")

    private fun clean(content: String?, length: Int, keepParagraphs: Boolean): String {
        if (content.isNullOrEmpty()) return ""
        var text = content.replace(Regex("(?is)<(script|style)[^>]*>.*?</\\1>"), "")
        text = if (keepParagraphs) {
            text.replace(DROP_TAGS_KEEP_PARAGRAPHS, "")
        } else {
            text.replace(Regex("(?i)</p>|</div>"), "<br>").replace(DROP_TAGS, "")
        }
        text = text.replace("&nbsp;", " ").trim()
        if (length > 0 && text.length > length) {
            text = text.substring(0, length)
        }
        return text
    }
}
