/*
 * Plain JUnit tests of the per-paper answer sheet kept by TestAnswerListUtils, and of the question
 * flags kept by TestAnswerQuestionUtils. A sheet is started with one detail bean per question.
 * Answers, used time, struck-out options and pictures are then stored and read by paper id and
 * question index. Every test uses paper 7, and the @After step clears it so that no test sees
 * another's answers. Reads of a cleared sheet or of an unanswered question give empty lists.
 */
package com.calbenix.utils

import com.calbenix.model.TestAnswerDetailBean
import com.imagepicker.bean.ImageItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TestAnswerListUtilsTest {

    private val paperId = 7

    /**
     * Builds count beans for paper 7 whose varying arguments depend only on the position i,
     * through i and 100 + i. Each call therefore gives new beans with the same shape.
     */
    private fun sheet(count: Int) = ArrayList((0 until count).map {
        TestAnswerDetailBean(it, paperId, 1, "模块", 2, "题", 100 + it, "A", it, "", 1)
    })

    @After
    fun clear() {
        // Runs after every test, including a failing one, so paper 7's sheet never carries over
        // into the next test.
        TestAnswerListUtils.clearUserAnswerList(paperId)
    }

    @Test
    fun aSheetCountsAsStartedOnlyWithTheSameNumberOfQuestions() {
        assertFalse(TestAnswerListUtils.isUserAnswerListInit(paperId, sheet(3)))
        TestAnswerListUtils.initUserAnswerList(paperId, sheet(3))
        assertTrue(TestAnswerListUtils.isUserAnswerListInit(paperId, sheet(3)))
        // A sheet counts as started only when the stored sheet has as many questions as the one
        // offered, so 3 stored against 4 offered gives false.
        assertFalse(TestAnswerListUtils.isUserAnswerListInit(paperId, sheet(4)))
        assertEquals(3, TestAnswerListUtils.getUserAnswerList(paperId).size)
        TestAnswerListUtils.clearUserAnswerList(paperId)
        assertTrue(TestAnswerListUtils.getUserAnswerList(paperId).isEmpty())
        assertTrue(TestAnswerListUtils.getAnswer(paperId, 0).isEmpty())
    }

    @Test
    fun answersAreStoredAsCopiesAndSubmittingIsSticky() {
        TestAnswerListUtils.initUserAnswerList(paperId, sheet(2))
        val options = arrayListOf("A", "C")
        TestAnswerListUtils.putAnswer(paperId, 1, options)
        // Changing the caller's list after putAnswer leaves the stored answer as it was, so the
        // stored answer does not share the caller's list.
        options.add("D")
        assertEquals(listOf("A", "C"), TestAnswerListUtils.getAnswer(paperId, 1))
        assertFalse(TestAnswerListUtils.getAnswerDetail(paperId, 1).mHasSubmit)

        // Storing the same answer again with true marks question 1 as submitted.
        TestAnswerListUtils.putAnswer(paperId, 1, TestAnswerListUtils.getAnswer(paperId, 1), true)
        // A later put without the flag replaces the answer but leaves mHasSubmit true, so
        // submission cannot be undone by a plain put.
        TestAnswerListUtils.putAnswer(paperId = paperId, subQuestionIndex = 1, answer = arrayListOf("B"))
        val detail = TestAnswerListUtils.getAnswerDetail(paperId, 1)
        assertTrue(detail.mHasSubmit)
        assertEquals(listOf("B"), detail.mAnswerList)
        assertTrue(TestAnswerListUtils.getAnswer(paperId, 0).isEmpty())
    }

    @Test
    fun usedTimeAddsUpAndStruckOutOptionsAreKeptPerQuestion() {
        TestAnswerListUtils.initUserAnswerList(paperId, sheet(2))
        TestAnswerListUtils.addAnswerUsedTime(paperId, 0, 12_500)
        // Used time accumulates: 12_500 + 500 = 13_000.
        TestAnswerListUtils.addAnswerUsedTime(paperId, 0, 500)
        // toLong lets the comparison be made as a Long whatever numeric type mUsedTime has.
        assertEquals(13_000L, TestAnswerListUtils.getAnswerDetail(paperId, 0).mUsedTime.toLong())

        TestAnswerListUtils.putRemove(paperId, 0, arrayListOf("B", "D"))
        assertEquals(listOf("B", "D"), TestAnswerListUtils.getRemove(paperId, 0))
        assertTrue(TestAnswerListUtils.getRemove(paperId, 1).isEmpty())
        // Starting the sheet again resets it and drops the struck-out options of question 0.
        TestAnswerListUtils.initUserAnswerList(paperId, sheet(2))
        assertTrue(TestAnswerListUtils.getRemove(paperId, 0).isEmpty())
    }

    @Test
    fun pictureAnswersKeepThePicturesEvenWithoutAnAnswer() {
        TestAnswerListUtils.initUserAnswerList(paperId, sheet(1))
        TestAnswerListUtils.putAnswer(paperId, 0, arrayListOf("old"))
        val pictures = arrayListOf(ImageItem(), ImageItem())
        // The null answer replaces the earlier "old" answer with an empty list, while the two
        // pictures are still stored.
        TestAnswerListUtils.putAnswerWithImageItems(paperId, 0, null, pictures)
        val detail = TestAnswerListUtils.getAnswerDetail(paperId, 0)
        assertTrue(detail.mAnswerList.isEmpty())
        assertEquals(2, detail.mSelImageList.size)

        // Storing the bean's own picture list again must not lose it.
        TestAnswerListUtils.putAnswerWithImageItems(paperId, 0, arrayListOf("u1,u2"), detail.mSelImageList)
        assertEquals(2, detail.mSelImageList.size)
        // "u1,u2" is kept as a single element and is not split at the comma.
        assertEquals(listOf("u1,u2"), TestAnswerListUtils.getAnswer(paperId, 0))
    }

    @Test
    fun aReplacedDetailIsReturnedAndQuestionFlagsStartFalse() {
        TestAnswerListUtils.initUserAnswerList(paperId, sheet(2))
        val replacement = TestAnswerDetailBean(1, paperId, 1, "模块", 2, "题", 9, "B", 1, "", 1)
        TestAnswerListUtils.putAnswerDetail(paperId = paperId, subQuestionIndex = 1, answerDetail = replacement)
        // assertSame shows that the sheet keeps the very bean passed in, unlike the answer lists,
        // which are stored as copies.
        assertSame(replacement, TestAnswerListUtils.getAnswerDetail(paperId, 1))

        // Starts a flag list of 3 entries for paper 7, all false.
        TestAnswerQuestionUtils.initUserAnswerQuestionList(paperId, 3)
        assertEquals(listOf(false, false, false), TestAnswerQuestionUtils.getUserAnswerQuestionList(paperId))
        // Index 5 lies past the 3 flags, yet it reads false instead of throwing.
        assertFalse(TestAnswerQuestionUtils.getAnswerQuestion(paperId = paperId, subQuestionIndex = 5))
    }
}
