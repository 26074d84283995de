/*
 * Holds PAGE_SIZE, a compile-time constant for paged item counts.
 */
package com.calbenix

object CommonValue {

    const val PAGE_SIZE  = 20

}
