package com.calbenix.fragment

import com.calbenix.view.dialog.BaseTipDialog

/**
 * Retries text recognition of the image when the user confirms the failure dialog.
 */
class RecognitionFailListener(
    private val mTipDialog: BaseTipDialog,
    private val mFragment: TestQuestionFragment,
    private val mImagePath: String
) : BaseTipDialog.OnBtnClickListener {

    /**
     * Dismisses the dialog, then retries recognition with the same image path.
     */
    override fun go() {
        mTipDialog.dismiss()
        mFragment.mPresenter.getTextRecognitionResult(mImagePath)
    }

    /**
     * Cancelling only closes the dialog and never retries.
     */
    override fun cancel() {
        mTipDialog.dismiss()
    }
}
