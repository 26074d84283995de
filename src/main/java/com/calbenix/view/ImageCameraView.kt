/*
 * Opens the first back-facing camera when this view's surface is created, shows its preview on
 * that surface, and releases it when the surface is destroyed. While opening, it records the
 * sensor orientation in camBackAngle and the largest supported picture size by area in
 * pictureSize. Callers read camera, which is null whenever no camera is open.
 */
package com.calbenix.view

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * 拍照预览（身份证拍摄）：打开后置摄像头预览。没有摄像头时 camera 为 null。
 */
@Suppress("DEPRECATION")
class ImageCameraView : SurfaceView, SurfaceHolder.Callback {

    /**
     * 后置摄像头，打开失败或没有时为 null。
     */
    var camera: Camera? = null
        private set

    /**
     * 后置摄像头的安装角度。
     */
    var camBackAngle = 0
        private set

    /**
     * 拍照尺寸 [宽, 高]：摄像头支持的最大尺寸；没有摄像头时为 [0, 0]。
     */
    var pictureSize: IntArray = intArrayOf(0, 0)
        private set

    constructor(context: Context) : super(context) {
        holder.addCallback(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        holder.addCallback(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        holder.addCallback(this)
    }

    /**
     * Returns the id of the first back-facing camera and stores that camera's orientation on the
     * way, or returns -1 when there is none.
     */
    private fun findBackCamera(): Int {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                camBackAngle = info.orientation
                return i
            }
        }
        return -1
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val id = findBackCamera()
        if (id < 0) return
        try {
            val cam = Camera.open(id)
            // The field is set before the remaining calls so that releaseCamera in the catch can
            // free the camera if one of them throws.
            camera = cam
            cam.setPreviewDisplay(holder)
            cam.setDisplayOrientation(camBackAngle)
            // Sizes are compared by width × height, so 4000×3000 beats 3264×2448.
            val largest = cam.parameters.supportedPictureSizes?.maxByOrNull { it.width * it.height }
            if (largest != null) pictureSize = intArrayOf(largest.width, largest.height)
            cam.startPreview()
            camera = cam
        } catch (e: Exception) {
            e.printStackTrace()
            releaseCamera()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    private fun releaseCamera() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }
}
