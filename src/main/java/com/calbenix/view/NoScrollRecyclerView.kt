/*
 * A RecyclerView that measures its height as unbounded, so it sizes itself to all its items
 * instead of scrolling within a fixed height.
 */
package com.calbenix.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class NoScrollRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,
        attrs, defStyle)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Shifted right by two so the size fits MeasureSpec's 30-bit size field.
        val hSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, hSpec)
    }
}
