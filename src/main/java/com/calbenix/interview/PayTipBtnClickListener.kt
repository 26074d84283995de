/*
 * Stores the pay-tip dialog's answer in the shared needJump flag, true on submit and false on
 * cancel. The dialog is dismissed either way.
 */
package com.calbenix.interview

import com.calbenix.view.dialog.CustomPayTipDialog
import kotlin.jvm.internal.Ref

class PayTipBtnClickListener(
    private val needJump: Ref.BooleanRef,
    private val payTipDialog: CustomPayTipDialog
) : CustomPayTipDialog.OnBtnClickListener {
    override fun onSubmitClick() {
        needJump.element = true
        payTipDialog.dismiss()
    }

    override fun onCancelClick() {
        needJump.element = false
        payTipDialog.dismiss()
    }


}
