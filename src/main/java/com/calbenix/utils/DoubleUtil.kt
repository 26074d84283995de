package com.calbenix.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 精确除法
 */
object DoubleUtil {

    /**
     * v1 / v2 rounded half up to scale decimals: (45, 180, 4) gives 0.25. A zero divisor gives 0.
     */
    fun divide(v1: Double, v2: Double, scale: Int): Double {
        if (v2 == 0.0) return 0.0
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).toDouble()
    }
}
