/*
 * Declares the contract CropPresenterImpl fulfils: cropping from a CropImageView and analysing a
 * source bitmap.
 */
package com.calbenix.presenter;

import android.graphics.Bitmap;

import me.pqpo.smartcropperlib.view.CropImageView;

public interface CropPresenter {

    void crop(CropImageView cropImageView);

    void analyzeSrcBitmap(Bitmap bmp, boolean sampleFailFastMode);
}
