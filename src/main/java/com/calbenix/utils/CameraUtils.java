package com.calbenix.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Camera2 辅助：选摄像头、取输出尺寸、释放资源
 */
public class CameraUtils {

    private static CameraUtils sInstance;
    private final CameraManager mCameraManager;

    private CameraUtils(Context context) {
        mCameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * Must run before getInstance; a second call keeps the first instance.
     */
    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new CameraUtils(context);
        }
    }

    public static CameraUtils getInstance() {
        return sInstance;
    }

    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    /**
     * The first camera facing the asked way (front when useFront), else the first camera, else "0"
     * when the list cannot be read.
     */
    public String getCameraId(boolean useFront) {
        int facing = useFront ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            String[] ids = mCameraManager.getCameraIdList();
            for (String id : ids) {
                Integer lensFacing = mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == facing) {
                    return id;
                }
            }
            if (ids.length > 0) {
                return ids[0];
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Output sizes of the camera for the given target class, or an empty list.
     */
    public List<Size> getCameraOutputSizes(String cameraId, Class<?> clz) {
        try {
            StreamConfigurationMap map = mCameraManager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null) {
                Size[] sizes = map.getOutputSizes(clz);
                if (sizes != null) {
                    return new ArrayList<>(Arrays.asList(sizes));
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) { // no such camera: it reports nothing
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Recording sizes for a test video, best first: 16:9 sizes in the examiner model, 4:3 sizes
     * otherwise, none wider than 1920, largest first. When no size fits the ratio, all sizes up
     * to 1920 wide are returned; when the camera reports nothing, 1280x720 (or 640x480).
     */
    public static List<Size> getTestSize(boolean isKaoguanModel, Context context, String cameraId) {
        init(context);
        List<Size> all = getInstance().getCameraOutputSizes(cameraId, MediaRecorder.class);
        List<Size> fit = new ArrayList<>();
        List<Size> small = new ArrayList<>();
        for (Size size : all) {
            if (size.getWidth() > 1920) {
                continue;
            }
            small.add(size);
            boolean ratio = isKaoguanModel
                    ? size.getWidth() * 9 == size.getHeight() * 16
                    : size.getWidth() * 3 == size.getHeight() * 4;
            if (ratio) {
                fit.add(size);
            }
        }
        List<Size> result = fit.isEmpty() ? small : fit;
        if (result.isEmpty()) {
            result.add(isKaoguanModel ? new Size(1280, 720) : new Size(640, 480));
        }
        Collections.sort(result, (a, b) -> Long.compare((long) b.getWidth() * b.getHeight(), (long) a.getWidth() * a.getHeight()));
        return result;
    }

    public void releaseImageReader(ImageReader reader) {
        if (reader != null) {
            reader.close();
        }
    }

    public void releaseCameraSession(CameraCaptureSession session) {
        if (session != null) {
            session.close();
        }
    }

    public void releaseCameraDevice(CameraDevice device) {
        if (device != null) {
            device.close();
        }
    }
}
