/*
 * Plain JUnit tests with no Android runner for the number, time, size, HTML and chat-text helpers.
 * Each test feeds fixed inputs and compares the exact strings or numbers that come back. Together
 * they pin down rounding half up to a given scale. They also fix "0.00", 0.0 or "00:00" as the
 * results for null, empty, unparsable, zero-divisor or negative input.
 */
package com.calbenix.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class FormatUtilsTest {

    @Test
    fun pricesHaveTwoDecimalsRoundedHalfUp() {
        assertEquals("24.80", NumberUtils.formatPrice(24.8))
        assertEquals("12.50", NumberUtils.formatPrice("12.5"))
        // 0.125 has a 5 at the third decimal and rounds up to 0.13, where half-even rounding would
        // give 0.12.
        assertEquals("0.13", NumberUtils.formatPrice(0.125))
        // The BigDecimal difference 300.00 − 100.00 = 200.00 is accepted directly, alongside the
        // null and string inputs below.
        assertEquals("200.00", CommonUtils.formatPrice(BigDecimal("300.00").subtract(BigDecimal("100.00"))))
        assertEquals("0.00", CommonUtils.formatPrice(null))
        assertEquals("0.00", CommonUtils.formatPrice(""))
        assertEquals("0.00", CommonUtils.formatPrice("abc"))
        // The integer part and the dot-led fraction come back as separate items, so 12.5 splits
        // into "12" and ".50".
        assertEquals(listOf("12", ".50"), NumberUtils.formatPriceArray("12.5"))
    }

    @Test
    fun decimalsAndDivisionRoundHalfUp() {
        // 0.753f * 100 is a float close to 75.3 and need not be exact, yet two decimals still
        // print 75.30.
        assertEquals("75.30", NumberUtils.formatDecimal(0.753f * 100, 2))
        assertEquals("33.33", NumberUtils.formatDecimal(100.0 / 3, 2))
        // This overload returns a Float rather than a string, and 7.85 at one decimal gives 7.9.
        assertEquals(7.9f, CommonUtils.formatDecimal(7.85, 1))
        assertEquals(4.0f, CommonUtils.formatDecimal("4", 1))
        assertEquals(0.25, DoubleUtil.divide(45.0, 180.0, 4), 0.0)
        // The delta of 0.0 demands the exact double 0.3333, which is 1/3 cut to scale 4.
        assertEquals(0.3333, DoubleUtil.divide(1.0, 3.0, 4), 0.0)
        // A zero divisor is expected to give 0.0 instead of throwing or returning Infinity.
        assertEquals(0.0, DoubleUtil.divide(1.0, 0.0, 4), 0.0)
    }

    @Test
    fun durationsShowMinutesAndSecondsAndHoursFromOneHour() {
        assertEquals("00:00", NumberUtils.secondsToStrMin(0))
        assertEquals("05:00", NumberUtils.secondsToStrMin(300L))
        // 3725 s is 62 min 5 s, and this format never rolls the minutes over into hours.
        assertEquals("62:05", NumberUtils.secondsToStrMin(3725L))
        assertEquals("00:00", NumberUtils.secondsToStrMin(null))
        // 125400 ms is 125.4 s, shown as 02:05, so the fraction of a second is dropped.
        assertEquals("02:05", NumberUtils.formatLongToTimeMinuteStr(125400L))
        assertEquals("00:59", CommonUtils.getFormatSeconds(59))
        // getFormatSeconds adds an hours field at one hour or more, so 3725 gives 01:02:05 while
        // 59 stays 00:59.
        assertEquals("01:02:05", CommonUtils.getFormatSeconds(3725))
        assertEquals("02:05", CommonUtils.millSecondsToStr(125400L))
        assertEquals("00:00", CommonUtils.millSecondsToStr(-5))
    }

    @Test
    fun thirtyMinutesApartCountsAsWithinEitherWay() {
        val start = 1_000_000_000L
        // Exactly 30 × 60 × 1000 = 1,800,000 ms later still counts as within, and so does a time
        // one minute before the start. The bound is therefore inclusive, and in these cases the
        // order of the two times does not matter.
        assertTrue(CommonUtils.isWithin30Minutes(start + 30 * 60 * 1000, start))
        assertTrue(CommonUtils.isWithin30Minutes(start - 60_000, start))
        assertFalse(CommonUtils.isWithin30Minutes(start + 30 * 60 * 1000 + 1, start))
    }

    @Test
    fun fileSizesUseTheLargestFittingUnit() {
        assertEquals("0 B/0 B", StringUtil.FormatFileSize(0) + "/" + StringUtil.FormatFileSize(0))
        assertEquals("1023 B", StringUtil.FormatFileSize(1023))
        // 1536 / 1024 = 1.5, printed with two decimals as KB, whereas 1023 stays in whole bytes.
        assertEquals("1.50 KB", StringUtil.FormatFileSize(1536))
        assertEquals("10.00 MB", StringUtil.FormatFileSize(10L * 1024 * 1024))
        assertEquals("2.00 GB", StringUtil.FormatFileSize(2L * 1024 * 1024 * 1024))
    }

    @Test
    fun plainTextDropsAllMarkupButRichTextKeepsPicturesAndBreaks() {
        val html = "<p>第一段&nbsp;<b>重点</b></p><style>p{}</style><p>A &lt; B</p><img src=\"x.png\"/>"
        // NoHtmls drops every tag, removes the style block together with its contents, and turns
        // &nbsp; into a space and &lt; into <. Paragraphs are joined with a newline, and the image
        // vanishes completely.
        assertEquals("第一段 重点\nA < B", NoHtmls.getNoHTMLString(html, -1))
        // A limit of 3 keeps the first three characters and appends "...", while -1 means no
        // limit.
        assertEquals("第一段...", NoHtmls.getNoHTMLString(html, 3))
        assertEquals("", NoHtmls.getNoHTMLString(null, -1))
        // NoHtml leaves entities escaped, keeps the img tag, and ends each paragraph with <br>
        // instead of a newline.
        assertEquals("第一段 重点<br>A &lt; B<br><img src=\"x.png\"/>", NoHtml.getNoHTMLString(html, -1))
        // The Cailiao variant keeps the p and b tags and drops only the style block, but it still
        // turns &nbsp; into a space.
        assertEquals("<p>第一段 <b>重点</b></p><p>A &lt; B</p><img src=\"x.png\"/>", NoHtml.getNoHTMLStringForCailiao(html, -1))
    }

    @Test
    fun chatImagesAreMarkedInTheMessageText() {
        val msg = "[img_https://img.example/a.GIF?x=1]"
        assertTrue(ChatImageUtils.isImgChatMessage(msg))
        assertEquals("https://img.example/a.GIF?x=1", ChatImageUtils.getImgUrlFromChatMessage(msg))
        // The GIF check matches the uppercase extension even when a query string follows it.
        assertTrue(ChatImageUtils.isGifImgUrl(ChatImageUtils.getImgUrlFromChatMessage(msg)))
        assertFalse(ChatImageUtils.isImgChatMessage("你好"))
        assertEquals("", ChatImageUtils.getImgUrlFromChatMessage("你好"))
        // Font tags and &nbsp; are removed, but the [img_...] mark is left as it is.
        assertEquals("[img_a.png] 好", CommonUtils.delChatRichMark("<font color=\"red\">[img_a.png]</font>&nbsp;好"))
    }
}
