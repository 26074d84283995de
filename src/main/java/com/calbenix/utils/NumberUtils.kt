package com.calbenix.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 数字、价格与时长格式化
 */
object NumberUtils {

    /**
     * Two decimals, rounded half up: 24.8 gives "24.80", "12.5" gives "12.50". Null, empty or
     * non-numeric input gives "0.00".
     */
    fun formatPrice(price: Any?): String = decimal(price).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /**
     * The formatted price split for two text views: "12.50" gives ["12", ".50"].
     */
    fun formatPriceArray(price: Any?): List<String> {
        val text = formatPrice(price)
        val dot = text.indexOf('.')
        return listOf(text.substring(0, dot), text.substring(dot))
    }

    /**
     * Rounds half up to scale decimals and keeps trailing zeros: (75.3, 2) gives "75.30".
     */
    fun formatDecimal(value: Number?, scale: Int): String =
        decimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /** Seconds as "mm:ss"; minutes are not wrapped at 60, so 3725 gives "62:05". Null counts as 0. */
    fun secondsToStrMin(seconds: Long?): String {
        val s = if (seconds == null || seconds < 0) 0 else seconds
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60)
    }

    fun secondsToStrMin(seconds: Int): String = secondsToStrMin(seconds.toLong())

    /** Milliseconds as "mm:ss" of the whole seconds: 125400 gives "02:05". */
    fun formatLongToTimeMinuteStr(millis: Long): String = secondsToStrMin(millis / 1000)

    /** A moment in epoch milliseconds as "yyyy-MM-dd HH:mm:ss". */
    fun getLongTimeStr(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))

    internal fun decimal(value: Any?): BigDecimal {
        val text = value?.toString()?.trim()
        if (text.isNullOrEmpty()) return BigDecimal.ZERO
        return try {
            BigDecimal(text)
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }
    }
}
