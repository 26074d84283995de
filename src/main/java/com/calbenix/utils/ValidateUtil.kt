package com.calbenix.utils

/**
 * 输入校验
 */
object ValidateUtil {

    private val MOBILE = Regex("^1[3-9]\\d{9}$")
    private val NUMBER_OR_LETTER = Regex("^[A-Za-z0-9]+$")

    /** A mainland China mobile number: 11 digits, starting with 13 to 19. */
    fun isMobile(phone: String?): Boolean = phone != null && MOBILE.matches(phone)

    /** Only ASCII letters and digits, at least one character. */
    fun isNumberOrLetter(text: String?): Boolean = text != null && NUMBER_OR_LETTER.matches(text)
}
