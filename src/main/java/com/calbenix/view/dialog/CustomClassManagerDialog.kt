/*
 * Shows a contact name and phone number; the call button opens the dialer with the number filled
 * in and always dismisses, while the close icon or back key just dismisses.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calbenix.interview.databinding.DialogClassManagerBinding

/**
 * 班主任联系方式：显示姓名和电话，“拨打”打开拨号界面。
 */
class CustomClassManagerDialog(context: Context, private val name: String?, private val mobile: String?) : CustomBaseDialog(context) {

    private lateinit var binding: DialogClassManagerBinding

    override fun setDialogView(): View {
        binding = DialogClassManagerBinding.inflate(LayoutInflater.from(context))
        // Null name or number shows as empty text.
        binding.tvManagerName.text = name ?: ""
        binding.tvManagerPhone.text = mobile ?: ""
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvCall.setOnClickListener {
            // An empty or null number skips the dialer but still dismisses.
            if (!mobile.isNullOrEmpty()) {
                // ACTION_DIAL only fills in the number and does not place the call, so no call
                // permission is needed.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile"))
                // Lets startActivity work even when the dialog's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            dismiss()
        }
        return binding.root
    }

    override fun setDialogCancelable(): Boolean = true

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
    }
}
