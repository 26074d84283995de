package com.calbenix.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calbenix.interview.R

/**
 * The playback speeds of the answer player's speed list, one centred text row each; the current
 * speed is drawn in the main colour.
 */
class SpeedAdapter(private val context: Context, private val mSpeeds: Array<String>) : BaseAdapter() {

    private var mCurrentSpeed = 0

    /** The position of the chosen speed; call notifyDataSetChanged to redraw. */
    fun setCurrentSpeed(position: Int) {
        mCurrentSpeed = position
    }

    override fun getCount(): Int = mSpeeds.size

    override fun getItem(position: Int): Any = mSpeeds[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER
            val padding = (10 * context.resources.displayMetrics.density).toInt()
            setPadding(0, padding, 0, padding)
            layoutParams = AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        view.text = mSpeeds[position] + "X"
        view.setTextColor(
            ContextCompat.getColor(context, if (position == mCurrentSpeed) R.color.ColorMain else R.color.White)
        )
        return view
    }
}
