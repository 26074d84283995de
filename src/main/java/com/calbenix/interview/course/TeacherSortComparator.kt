/*
 * Orders teacher beans by picPath length, longest first, placing a teacher whose name equals the
 * literal below last; a null picPath counts as 0.
 */
package com.calbenix.interview.course

import com.calbenix.model.TeacherDetailsBean
import kotlin.comparisons.compareValues

class TeacherSortComparator<T> : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // Arguments must be TeacherBean or the cast throws; lengths 10 and 4 give keys -10 and -4,
        // so the length-10 bean sorts first.
        return compareValues(
            if ((o1 as TeacherDetailsBean.TeacherBean).name == "松弛名师")
                Int.MAX_VALUE
            else
                -(o1.picPath?.length ?: 0)
            , if ((o2 as TeacherDetailsBean.TeacherBean).name == "松弛名师")
                Int.MAX_VALUE
            else
                -(o2.picPath?.length ?: 0)
        )
    }

}
