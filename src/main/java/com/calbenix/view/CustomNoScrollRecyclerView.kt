/*
 * Makes a RecyclerView measure to the full height of its content so it can sit inside a scrolling
 * parent.
 */
package com.calbenix.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomNoScrollRecyclerView: RecyclerView {


    public constructor(context: Context): super(context)

    public constructor(context: Context, attr: AttributeSet?): super(context, attr)

    public constructor(context: Context, attr: AttributeSet?, defStyle: Int):
            super(context, attr, defStyle)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Int.MAX_VALUE shr 2 is the largest size a MeasureSpec can hold, since its top two bits
        // store the mode.
        val expandSpec: Int = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, expandSpec)
    }
}
