/*
 * Robolectric tests of record helpers that persist small values by key: a cached course list,
 * per-lesson rating records, evaluate flags, media answers and teacher comments. The setUp step
 * has to run before any helper call. Each test then writes records, reads them back, and checks
 * the values given for keys that were never written. Those values are null for the course list,
 * false for flags, and empty strings, 0 or empty lists elsewhere.
 */
package com.calbenix.utils

import android.app.Application
import android.content.Context
import com.calbenix.application.InterviewApplication
import com.calbenix.model.MyCourseBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalRecordsTest {

    @Before
    fun setUp() {
        // The records reach their preferences through InterviewApplication.sInstance; here it
        // wraps the test application without running the real app start-up.
        val app = InterviewApplication()
        // attachBaseContext is protected, so it is invoked by reflection to give the bare
        // InterviewApplication the Robolectric application as its base Context.
        ReflectionHelpers.callInstanceMethod<Any>(
            app, "attachBaseContext",
            ReflectionHelpers.ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication())
        )
        // The instance is assigned only after its base context is attached, so no helper can reach
        // it without one.
        InterviewApplication.sInstance = app
    }

    /**
     * Builds a bean with only the id and the name set, which are the two fields the cache test
     * checks.
     */
    private fun course(id: Int, name: String) = MyCourseBean.MyLiveListBean().apply {
        this.id = id
        this.name = name
    }

    @Test
    fun theCourseListCacheIsKeptUnderItsKeyUntilCleared() {
        assertNull(CourseListUtils.getUserAnswerList("缓存课程"))
        CourseListUtils.putCourse("缓存课程", listOf(course(1, "申论"), course(2, "面试")))
        val cached = CourseListUtils.getUserAnswerList("缓存课程")!!
        assertEquals(listOf(1, 2), cached.map { it.id })
        assertEquals("面试", cached[1].name)
        // Clearing the calendar key leaves the course list under its own key untouched, so it
        // still holds 2 items.
        CourseListUtils.clearUserCourseCalendar("学习日历")
        assertEquals(2, CourseListUtils.getUserAnswerList("缓存课程")!!.size)
        CourseListUtils.clearUserAnswerList("缓存课程")
        assertNull(CourseListUtils.getUserAnswerList("缓存课程"))
    }

    @Test
    fun aLessonIsAskedForARatingOnlyOnce() {
        assertFalse(CourseCommentUtils.haveComment(42))
        CourseCommentUtils.addCommentRecord(42)
        // Recording 42 a second time must not break the lookup, and 43, which was never recorded,
        // stays false.
        CourseCommentUtils.addCommentRecord(42)
        CourseCommentUtils.addCommentRecord(7)
        assertTrue(CourseCommentUtils.haveComment(42))
        assertTrue(CourseCommentUtils.haveComment(7))
        assertFalse(CourseCommentUtils.haveComment(43))
    }

    @Test
    fun evaluateFlagsAreKeptPerUserAndKey() {
        assertEquals("", EvaluateUtils.getUserShowNum("5"))
        EvaluateUtils.putUserShowNum("5", "1")
        assertEquals("1", EvaluateUtils.getUserShowNum("5"))
        // Values are kept per user id, so storing "1" for user 5 leaves user 6 empty.
        assertEquals("", EvaluateUtils.getUserShowNum("6"))
        EvaluateUtils.putUserCoursePingJia("评价95", "2")
        assertEquals("2", EvaluateUtils.getUserCoursePingJia("评价95"))
    }

    @Test
    fun mediaAnswersKeepPathTypeAndStandardTogether() {
        assertEquals("", TestMediaAnswerListUtils.getAnswerPath(3, 0))
        assertEquals(0, TestMediaAnswerListUtils.getAnswerStandard(3, 0))
        // The standard is stored before the path and type, and the final read of 2 shows that the
        // later putMediaAnswer does not reset it.
        TestMediaAnswerListUtils.putMediaAnswerStandard(3, 0, 2)
        TestMediaAnswerListUtils.putMediaAnswer(3, 0, "/a/answer.aac", "ANSWER_TYPE_AUDIO")
        assertEquals("/a/answer.aac", TestMediaAnswerListUtils.getAnswerPath(3, 0))
        assertEquals("ANSWER_TYPE_AUDIO", TestMediaAnswerListUtils.getAnswerType(3, 0))
        assertEquals(2, TestMediaAnswerListUtils.getAnswerStandard(3, 0))
        // Question 1 of the same paper has its own record, which is still empty.
        assertEquals("", TestMediaAnswerListUtils.getAnswerPath(3, 1))
        // TestRecordAnswerListUtils keeps a separate store, so writing media answers leaves its
        // answer for paper 3, question 0 empty.
        assertTrue(TestRecordAnswerListUtils.getAnswer(3, 0).isEmpty())
    }

    @Test
    fun aTeacherCommentIsReadBackOrEmpty() {
        // With nothing stored, an object still comes back, with empty strings, so readers need no
        // null check.
        val empty = InterviewCorrectRecordUtils.getCorrectDetail(8, 1)
        assertEquals("", empty.labels)
        assertEquals("", empty.commentStr)
        // Reading this call back gives the comma-joined labels, the overall audio path, an empty
        // express path and the comment text. The fourth path is not read back in this test.
        InterviewCorrectRecordUtils.putCorrectDetail(8, 1, "逻辑清晰,语速适中", "/c/all.aac", "", "/c/content.aac", "很好")
        val stored = InterviewCorrectRecordUtils.getCorrectDetail(8, 1)
        // The labels are kept as one comma-separated string, and splitting it gives the two tags.
        assertEquals(listOf("逻辑清晰", "语速适中"), stored.labels.split(","))
        assertEquals("/c/all.aac", stored.commentAllPath)
        assertEquals("", stored.commentExpressPath)
        assertEquals("很好", stored.commentStr)
    }
}
