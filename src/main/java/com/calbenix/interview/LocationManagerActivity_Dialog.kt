/*
 * Opens the address manager as a window centred on the screen that closes on a tap outside it,
 * passing vmode through the intent. The parent activity then uses the dialog edit screen and
 * resizes its panel.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

class LocationManagerActivity_Dialog : LocationManagerActivity() {

    companion object {
        fun startAction(context: Context, vmode: Int) {
            val intent = Intent(context, LocationManagerActivity_Dialog::class.java)
            intent.putExtra(LocationChooseActivity.KEY_VMODE, vmode)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.CENTER)
        setFinishOnTouchOutside(true)
    }
}
