/*
 * Handles the dialog buttons: confirm dismisses the dialog and has the fragment's presenter upload
 * the same images again, and cancel only dismisses.
 */
package com.calbenix.fragment

import com.imagepicker.bean.ImageItem
import com.calbenix.view.dialog.BaseTipDialog

/**
 * Retries the image upload when the user confirms the failure dialog.
 */
class UploadImagesFailListener(
    private val mTipDialog: BaseTipDialog,
    private val mFragment: TestQuestionFragment,
    private val mImages: ArrayList<ImageItem>,
    private val mIsAppend: Boolean
) : BaseTipDialog.OnBtnClickListener {

    override fun go() {
        mTipDialog.dismiss()
        // mIsAppend is passed on unchanged, so the retry keeps the mode of the original upload.
        mFragment.mPresenter.uploadPics(mImages, mIsAppend)
    }

    override fun cancel() {
        mTipDialog.dismiss()
    }
}
