/*
 * Orders Size values by descending pixel area, computed in Long to avoid Int overflow; for
 * example, 1280x720 sorts before 640x480.
 */
package com.calbenix.interview.crazypractice.tiku

import android.util.Size

import java.util.Comparator

 class CrazyAnswerActivityComparatorDesc1 internal constructor():Comparator<Size>{
    override fun compare(lhs: Size, rhs: Size): Int {
        return java.lang.Long.signum(rhs.width.toLong() * rhs.height.toLong() - lhs.width.toLong() * lhs.height.toLong())
    }
}
