/*
 * Null-safe emptiness checks for any CharSequence; null counts as empty.
 */
package com.calbenix.utils

/**
 * 字符串判空
 */
object TextUtil {

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    fun isNotEmpty(text: CharSequence?): Boolean = !isEmpty(text)
}
