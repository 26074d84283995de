/*
 * Two callbacks; only the refusal callback receives the dialog.
 */
package com.calbenix.view

import android.app.Dialog

/**
 * 隐私政策弹窗的按钮回调。
 */
interface PrivacyDialogListener {
    fun onAgree()

    fun onDisAgree(dialog: Dialog)
}
