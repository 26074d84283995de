package com.calbenix.utils

/**
 * Image messages in the live chat carry the picture as a mark "[img_<url>]" in the text.
 */
object ChatImageUtils {

    private val IMG_MARK = Regex("\\[img_(.+?)]")

    fun isImgChatMessage(msg: String?): Boolean = msg != null && IMG_MARK.containsMatchIn(msg)

    /** The URL inside the first image mark, or "" when there is none. */
    fun getImgUrlFromChatMessage(msg: String?): String =
        msg?.let { IMG_MARK.find(it)?.groupValues?.get(1)?.trim() } ?: ""

    /** A ".gif" URL, ignoring case and any query string. */
    fun isGifImgUrl(url: String?): Boolean =
        url != null && url.substringBefore('?').lowercase().endsWith(".gif")
}
