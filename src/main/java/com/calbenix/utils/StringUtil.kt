package com.calbenix.utils

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 文件大小与时间文本
 */
object StringUtil {

    /**
     * Bytes as text with the largest unit that keeps the number at 1 or more: 0 gives "0 B",
     * 1536 gives "1.50 KB", 10485760 gives "10.00 MB". Negative sizes count as 0.
     */
    fun FormatFileSize(size: Long): String {
        val bytes = if (size < 0) 0 else size
        val format = DecimalFormat("0.00")
        return when {
            bytes < 1024 -> "$bytes B"
            bytes < 1024 * 1024 -> format.format(bytes / 1024.0) + " KB"
            bytes < 1024L * 1024 * 1024 -> format.format(bytes / (1024.0 * 1024)) + " MB"
            else -> format.format(bytes / (1024.0 * 1024 * 1024)) + " GB"
        }
    }

    /** The current time of day as "HH:mm". */
    fun getNowTimeShortStr(): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())
}
