/*
 * Opens the first back-facing camera found, rotates its display by that camera's mounting angle,
 * binds the preview to a SurfaceHolder and starts it; close stops and releases it. open calls
 * close first, so reopening releases any earlier camera, and a failure during setup releases the
 * half-opened camera and returns false.
 */
package com.zxing.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * 扫码用的后置摄像头：打开并把预览显示到给定的 Surface。没有摄像头或打开失败时 open 返回 false。
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    private Camera mCamera;

    public boolean open(SurfaceHolder holder) {
        close();
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                try {
                    mCamera = Camera.open(i);
                    // info.orientation is the sensor's mounting angle (0, 90, 180 or 270) and is
                    // passed through unchanged.
                    mCamera.setDisplayOrientation(info.orientation);
                    mCamera.setPreviewDisplay(holder);
                    mCamera.startPreview();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    close();
                    // Returns here, so only the first back camera is ever tried.
                    return false;
                }
            }
        }
        // Reached when no camera is back-facing, or when there are no cameras at all.
        return false;
    }

    public void close() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
