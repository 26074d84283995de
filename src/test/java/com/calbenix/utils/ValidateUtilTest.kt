/*
 * Plain JUnit tests of two input checks. isMobile accepts exactly eleven digits that start with 1
 * followed by a digit from 3 to 9, and rejects empty strings and null. isNumberOrLetter accepts
 * only non-empty strings of Latin letters and digits, so spaces, underscores and Chinese
 * characters fail.
 */
package com.calbenix.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidateUtilTest {

    @Test
    fun mobileNumbersAreElevenDigitsStartingWith13To19() {
        assertTrue(ValidateUtil.isMobile("13812345678"))
        assertTrue(ValidateUtil.isMobile("19912345678"))
        // A second digit of 2 falls outside the 3 to 9 range and fails.
        assertFalse(ValidateUtil.isMobile("12812345678"))
        assertFalse(ValidateUtil.isMobile("1381234567"))
        assertFalse(ValidateUtil.isMobile("138123456789"))
        assertFalse(ValidateUtil.isMobile("1381234567a"))
        assertFalse(ValidateUtil.isMobile(""))
        assertFalse(ValidateUtil.isMobile(null))
    }

    @Test
    fun passwordsMayHoldOnlyLettersAndDigits() {
        assertTrue(ValidateUtil.isNumberOrLetter("abc123XYZ"))
        assertFalse(ValidateUtil.isNumberOrLetter("abc 123"))
        assertFalse(ValidateUtil.isNumberOrLetter("abc_123"))
        assertFalse(ValidateUtil.isNumberOrLetter("密码123"))
        assertFalse(ValidateUtil.isNumberOrLetter(""))
    }
}
