/*
 * Presents LocationEditActivity as a bottom-anchored window that closes when the user touches
 * outside it. Two startAction overloads build the launch intent: one for adding an address,
 * carrying the isFirstAddress and isFromOfflineClass flags, and one for editing, carrying an
 * existing bean under INTENT_KEY_EDIT_PRE. Both forward vmode under LocationChooseActivity's
 * KEY_VMODE.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import com.calbenix.model.UserAddressListBean

class LocationEditActivity_Dialog : LocationEditActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate, so the parent's setup has already run before the window is
        // moved to the bottom.
        window.setGravity(Gravity.BOTTOM)

        setFinishOnTouchOutside(true)

    }

    companion object {

        fun startAction(
            context: Context,
            isFirstAddress: Boolean,
            isFromOfflineClass: Boolean,
            vmode: Int
        ) {
            val intent = Intent(context, LocationEditActivity_Dialog::class.java)
            intent.putExtra(LocationChooseActivity.KEY_VMODE, vmode)
            intent.putExtra("isFirstAddress", isFirstAddress)
            intent.putExtra("isFromOfflineClass", isFromOfflineClass)
            context.startActivity(intent)
        }

        /**
         * This overload sets no isFirstAddress or isFromOfflineClass extras, so any read of them
         * gets its default.
         */
        fun startAction(context: Context, bean: UserAddressListBean, vmode: Int) {
            val intent = Intent(context, LocationEditActivity_Dialog::class.java)
            intent.putExtra(LocationChooseActivity.KEY_VMODE, vmode)
            intent.putExtra(LocationEditActivity.INTENT_KEY_EDIT_PRE, bean)
            context.startActivity(intent)
        }
    }
}
