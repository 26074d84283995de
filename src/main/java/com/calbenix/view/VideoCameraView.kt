/*
 * Shows a live preview from the device's front or back camera on a SurfaceView, using the legacy
 * android.hardware.Camera API. Construction records the screen size, registers this view as its
 * own surface callback, and looks up the first front and back camera ids with their mounting
 * angles. surfaceCreated opens the selected camera. surfaceChanged stops any preview and runs
 * initCamera, which binds the holder, sets the rotation, picks the preview size and focus mode,
 * then starts the preview. surfaceDestroyed releases the camera. mCamera and mIsPreviewing are
 * shared by every open, start, stop and release path, and changeCamera flips mIsCamFont before
 * reopening.
 */
package com.calbenix.view

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 相机预览
 *
 */
class VideoCameraView : SurfaceView, SurfaceHolder.Callback {
    private val MIN_SIZE = 720//最小支持像素
    private var mScreenWidth = 0// 屏幕的宽
    private var mScreenHeight = 0// 屏幕的高
    private var mCamera: Camera? = null
    /**
     * True selects the front camera, so the front camera is the one opened first.
     */
    private var mIsCamFont = true // 前置&&后置摄像头切换标志
    /**
     * Stays -1 when findFrontCamera finds no front-facing camera.
     */
    private var mCamFontId = -1 // 前置摄像头角标
    private var mCamFontAngle = 0 // 前置摄像头摆放角度
    private var mCamBackId = -1 // 后置摄像头角标
    private var mCamBackAngle = 0 // 后置摄像头摆放角度
    /**
     * Lets stopPreview skip the camera call when no preview was started.
     */
    private var mIsPreviewing: Boolean = false;  // 相机预览状态,默认没有预览

    /**
     * Shared by all three constructors; the screen size is read only once here, so findAcceptSize
     * compares against the size at construction time.
     */
    fun preDispose() {
        val dm = context.resources.displayMetrics
        mScreenHeight = dm.heightPixels//获取屏幕分辨率
        mScreenWidth = dm.widthPixels
        holder.addCallback(this)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        mCamFontId = findFrontCamera()
        mCamBackId = findBackCamera()
    }

    constructor(context: Context) : super(context) {
        preDispose()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        preDispose()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        preDispose()
    }

    /**
     * 初始化摄像头
     */
    private fun initCamera() {
        try {
            // The surface has to be attached before startPreview, otherwise no frames reach the
            // view.
            mCamera?.setPreviewDisplay(holder)
            // The front camera uses (angle + 180) % 360 and the back camera uses its raw angle;
            // for example, a front camera mounted at 270 gives 90.
            mCamera?.setDisplayOrientation(if (mIsCamFont) getCamFontPreviewAngle() else getCamBackPreviewAngle())//设置预览方向
            setCameraParameters()
            mCamera?.startPreview()
            mIsPreviewing = true
        } catch (e: Exception) {
            // Any failure in the setup sequence releases the camera, so it is not left open
            // half-configured.
            e.printStackTrace()
            releaseCamera()
        }
    }

    /**
     * 设置分辨率、对焦信息
     */
    fun setCameraParameters() {
        // Changes to this Parameters object take effect only when it is assigned back at the end.
        val params: Camera.Parameters? = mCamera?.parameters
        if (params == null) {
            return
        }
        // Keeps only sizes whose width and height are both at least 720: 1280x720 passes, 1280x480
        // does not.
        val previewSizeList = params.supportedPreviewSizes.sortedBy { it.width }
            .filter { it.width >= MIN_SIZE && it.height >= MIN_SIZE }
        // When the device reports no separate video sizes, the preview list is used, so the
        // intersection is then just the filtered preview sizes.
        val sortedVideoSizes = (params.supportedVideoSizes ?: params.supportedPreviewSizes).sortedBy { it.width }
        val videoSizeList =
            sortedVideoSizes
                .filter { it.width >= MIN_SIZE && it.height >= MIN_SIZE }
        // Camera.Size equality compares width and height, and intersect keeps previewSizeList's
        // width order, which findAcceptSize relies on for ties.
        val matchSizeList = previewSizeList.intersect(videoSizeList).toList()
        if (matchSizeList.isEmpty()) {
            // With no common size, the widest supported preview size is used.
            params.supportedPreviewSizes.sortedBy { it.width }.last().let { params.setPreviewSize(it.width, it.height) }
        } else {
            val size = findAcceptSize(matchSizeList)
            params.setPreviewSize(size.width, size.height)
        }
        // Continuous video focus is preferred, then continuous picture, then fixed; if none is
        // supported, the current mode is kept.
        val focusModes: List<String?> = params.supportedFocusModes
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO // 连续对焦模式
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE // 连续对焦模式
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            params.focusMode = Camera.Parameters.FOCUS_MODE_FIXED // 固定焦距
        }
        // When this runs through initCamera, a rejected parameter set is caught there and the
        // camera is released.
        mCamera?.parameters = params
    }

    /**
     * 寻找合适分辨率
     */
    private fun findAcceptSize(allSizes: List<Camera.Size>): Camera.Size {
        var acceptSize = allSizes[0]
        var minSizeRate = 10f// 历史最小差值
        val screenRate = mScreenWidth.toFloat() / mScreenHeight// 屏幕宽高比例
        for (j in allSizes.indices) {
            val sizeMin =
                min(allSizes[j].width, allSizes[j].height).toFloat()
            val sizeMax =
                max(allSizes[j].width, allSizes[j].height).toFloat()
            val sizeRate = sizeMin / sizeMax
            val tempSizeRate = abs(sizeRate - screenRate)
            if (tempSizeRate < minSizeRate) {
                acceptSize = allSizes[j]
                minSizeRate = tempSizeRate
            }
        }
        return acceptSize
    }

    /**
     * 开始预览
     */
    fun startPreview() {
        try {
            mCamera?.startPreview()
            mIsPreviewing = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止预览
     */
    fun stopPreview() {
        if (mIsPreviewing) {
            try {
                mCamera?.stopPreview()
                mIsPreviewing = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 释放Camera
     */
    fun releaseCamera() {
        stopPreview()
        if (mCamera != null) {
            mCamera?.release()
        }
        mCamera = null
    }

    /**
     * 打开摄像头
     */
    private fun openCamera() {
        if (mCamera != null) {
            mCamera?.release()
        }
        mCamera = null
        try {
            mCamera = Camera.open(if (mIsCamFont) mCamFontId else mCamBackId)
        } catch (e: Exception) {
            e.printStackTrace()
            mCamera?.release()
        }
    }

    /**
     * 获取预览尺寸
     */
    fun getPreviewSize(): IntArray {
        val result = intArrayOf(0, 0)
        var params: Camera.Parameters? = null
        if (mCamera != null) {
            params = mCamera?.parameters
        }
        val size = params?.previewSize
        if (size != null) {
            result.set(0, size.width)
            result.set(1, size.height)
        }
        return result
    }

    /**
     * 切换前置/后置摄像头
     */
    fun changeCamera() {
        releaseCamera()
        mIsCamFont = !mIsCamFont
        openCamera()
        initCamera()
    }

    /**
     * 更新摄像头
     */
    fun changeCameraChange() {
        releaseCamera()
        openCamera()
        initCamera()
    }

    /**
     * Runs after surfaceCreated and on every size change; the preview is stopped first because the
     * preview size cannot be changed while the preview is running.
     */
    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
        stopPreview()
        initCamera()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    /**
     * Only opens the camera; the preview starts in surfaceChanged.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        releaseCamera()
        openCamera()
    }

    /**
     * 寻找前置摄像头
     */
    private fun findFrontCamera(): Int {
        val cameraCount = Camera.getNumberOfCameras()
        val cameraInfo = Camera.CameraInfo()
        var cameraId = -1
        for (i in 0 until cameraCount) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i
                mCamFontAngle = cameraInfo.orientation
                break
            }
        }
        return cameraId
    }

    /**
     * 寻找后置摄像头
     */
    private fun findBackCamera(): Int {
        val cameraCount = Camera.getNumberOfCameras()
        val cameraInfo = Camera.CameraInfo()
        var cameraId = -1
        for (i in 0 until cameraCount) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i
                mCamBackAngle = cameraInfo.orientation
                break
            }
        }
        return cameraId
    }

    fun getCamera(): Camera? {
        return mCamera
    }

    fun getSurfaceHolder(): SurfaceHolder {
        return holder
    }

    fun getCamFontAngle(): Int {
        return mCamFontAngle
    }

    private fun getCamFontPreviewAngle(): Int {
        return (mCamFontAngle + 180) % 360
    }

    fun getCamBackAngle(): Int {
        return mCamBackAngle
    }

    private fun getCamBackPreviewAngle(): Int {
        return mCamBackAngle
    }

    fun isCamFont(): Boolean {
        return mIsCamFont
    }
}
