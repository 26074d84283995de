package com.calbenix.store

/**
 * Keys for the generic SpUtils.save / SpUtils.readBoolean calls. Each value is the preference key itself.
 */
object SpType {
    /** When true, Host points every base URL at the test servers. */
    const val CHANGE_TEST_SERVER = "changeTestServer"
    const val PAY_COURSE_TYPE = "payCourseType"
    const val PAY_CLASS_COURSE = "payClassCourse"
    const val PAY_CLASS_ID = "payClassId"
}
