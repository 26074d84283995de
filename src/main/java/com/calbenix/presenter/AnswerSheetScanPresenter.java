/*
 * Declares the contract for answer-sheet scanning: camera and crop request codes, a handwriting
 * acceptance rate of 0.95, and calls to handle activity results and to crop, process and send
 * photos.
 */
package com.calbenix.presenter;

import android.content.Intent;

import java.io.File;

public interface AnswerSheetScanPresenter {
    int CAMERA_REQUEST_CODE = 2;

    int CROP_REQUEST_CODE = 4;

    float HAND_WRITING_ACCEPT_RATE = 0.95f;

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void cropPhoto(File file);

    void dealWithPhoto(File file);

    void sendHandWritingMultiplePhotoImage(File file, int stepIndex);

    void sendHandWritingSinglePhotoImage(File file, int pageIndex);
}
