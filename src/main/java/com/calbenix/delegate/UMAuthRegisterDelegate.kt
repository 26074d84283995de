/*
 * Supplies a custom view handler to the Umeng verify SDK. Once the SDK creates the view, it
 * recolors one label and routes taps on three option rows and the back icon to an
 * OnBackClickListener.
 */
package com.calbenix.delegate

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbenix.interview.R
import com.umeng.umverify.view.UMAbstractPnsViewDelegate

class UMAuthRegisterDelegate : UMAbstractPnsViewDelegate() {

    /**
     * Stays null until setOnBackClickListener runs; taps before that do nothing because of the
     * safe calls.
     */
    private var mOnBackClickListener: OnBackClickListener? = null

    override fun onViewCreated(view: View) {
        view.findViewById<TextView>(R.id.view1_text).setTextColor(Color.parseColor("#266FE8"))
        view.findViewById<LinearLayout>(R.id.view2).setOnClickListener {
            mOnBackClickListener?.onViewLoginAccountClick()
        }
        view.findViewById<LinearLayout>(R.id.view3).setOnClickListener {
            mOnBackClickListener?.onViewLoginMsgClick()
        }
        view.findViewById<LinearLayout>(R.id.view4).setOnClickListener {
            mOnBackClickListener?.onViewRegisterClick()
        }
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            mOnBackClickListener?.onBackClick()
        }
    }

    /**
     * One callback per tappable element wired in onViewCreated, not only the back icon.
     */
    interface OnBackClickListener {
        fun onBackClick()
        fun onViewLoginAccountClick()
        fun onViewLoginMsgClick()
        fun onViewRegisterClick()
    }

    fun setOnBackClickListener(onBackClickListener: OnBackClickListener) {
        mOnBackClickListener = onBackClickListener
    }

    /**
     * Searches depth-first through the descendants of root, not root itself, collecting every
     * TextView, Button included, whose text equals the given text exactly. A ViewGroup is
     * descended into but never matched.
     */
    private fun findViewsByText(root: ViewGroup, text: String): List<View> {
        val result = mutableListOf<View>()
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child is ViewGroup) {
                result.addAll(findViewsByText(child, text))
            } else if (child is Button || child is TextView) {
                if (text == (child as TextView).text.toString()) {
                    result.add(child)
                }
            }
        }
        return result
    }
}
