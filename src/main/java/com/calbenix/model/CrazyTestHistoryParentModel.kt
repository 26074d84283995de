/*
 * Wraps a page of history records in one mutable list, which is empty by default.
 */
package com.calbenix.model

import java.io.Serializable

class CrazyTestHistoryParentModel : Serializable {
    var records = mutableListOf<CrazyTestHistoryModel>()
}
