/*
 * Orders Size values by ascending pixel area, computed in Long so that width times height cannot
 * overflow Int; for example, 640x480 sorts before 1280x720.
 */
package com.calbenix.interview.crazypractice.tiku

import android.util.Size

import java.util.Comparator

 class CrazyAnswerActivityComparator1 internal constructor():Comparator<Size>{
    override fun compare(lhs: Size, rhs: Size): Int {
        return java.lang.Long.signum(lhs.width.toLong() * lhs.height.toLong() - rhs.width.toLong() * rhs.height.toLong())
    }
}
