/*
 * Shows a front camera preview in a TextureView through camera2 and records it with MediaRecorder
 * into an MP4 file. When the texture first becomes available, setUpCamera picks a front-facing
 * lens, fixes mPreviewSize and creates the recorder. Then openCamera opens the device, and
 * startPreview runs a repeating request on the texture surface alone. startRecord swaps that
 * session for one that feeds both the texture and the recorder surface, and starts a one-second
 * Timer that reports elapsed seconds and stops at MAX_DURATION. stopRecord returns to the
 * preview-only session. prepare must supply the listener before recording, because
 * startMediaRecorder, the timer and stopRecord all call it directly.
 */
package com.calbenix.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.Toast;

import com.calbenix.interview.R;
import com.calbenix.utils.CameraUtils;
import com.calbenix.utils.ThreadUtils;
import com.calbenix.utils.ToastUtils;
import com.calbenix.view.download.DownloadPath;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PreviewFragmentNew extends TextureView {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RECORDING = 1;
    /**
     * The limit is counted in timer ticks, one per second, so 300 ticks give a five-minute cap on
     * a recording.
     */
    public static final int MAX_DURATION = 60 * 5;

    /**
     * Texture width recorded on the first onSurfaceTextureAvailable, together with mTextureHeight.
     */
    public int mTextureWidth;

    CameraCaptureSession previewSession;
    public CameraDevice cameraDevice;


    public PreviewFragmentNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        onViewCreated();
    }

    public PreviewFragmentNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onViewCreated();
    }

    public PreviewFragmentNew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onViewCreated();
    }

    /**
     * Sets the flag that decides whether configureTransform applies a matrix to the texture.
     */
    public PreviewFragmentNew(Context context, boolean isKaoguanModel) {
        super(context);
        this.isKaoguanModel = isKaoguanModel;
        onViewCreated();
    }


    ImageReader previewReader;

    /**
     * Registers the texture listener and fetches the manager and a default id only; the device is
     * opened later, once the surface texture is available.
     */
    public void onViewCreated() {
        initViews();
        initCamera();
    }

    CameraManager cameraManager;
    String cameraId;

    private void initCamera() {
        cameraManager = CameraUtils.getInstance().getCameraManager();
        cameraId = CameraUtils.getInstance().getCameraId(true);
    }

    private WindowManager windowManager;

    private void initViews() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        setSurfaceTextureListener(mTextureListener);
    }

    boolean isKaoguanModel;

    /**
     * Releases the current device and session, then fetches the manager and default id again and
     * re-registers the listener; nothing in this method reopens the device, openCurrentCamera does
     * that.
     */
    public void reSetCamera(boolean isKaoguanModel) {
        this.isKaoguanModel = isKaoguanModel;
        releaseCamera();
        initCamera();
        initViews();
    }

    public void onResume() {

    }

    /**
     * onResume is empty, so after a pause the device stays closed until openCurrentCamera is
     * called.
     */
    public void onPause() {
        releaseCamera();
    }

    private SurfaceTextureListener mTextureListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Setup runs only while no height has been recorded, so a re-created texture does not
            // set up or open the camera again.
            if (mTextureHeight == 0) {
                mTextureWidth = width;

                mTextureHeight = height;

                // setUpCamera must run first because it sets cameraId and mPreviewSize, which
                // openCamera and startPreview use.
                setUpCamera(mTextureWidth, mTextureHeight);
                openCamera();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // The checked exception is rewrapped so that it fits the listener's method signature.
            try {
                configureTransform(width, height);
            } catch (CameraAccessException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            try {
                if (PreviewFragmentNew.this.cameraDevice != null) {
                    PreviewFragmentNew.this.cameraDevice.close();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    private void openCamera() {
        try {
            // A null handler delivers the state callbacks on the calling thread's looper.
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    if (camera == null) return;
                    PreviewFragmentNew.this.cameraDevice = camera;
                    // cameraDevice must be stored before startPreview, which builds its request
                    // and session from it.
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Disconnect and error are both handled the same way, through releaseCamera.
                    releaseCamera();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    releaseCamera();
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void openCurrentCamera() {
        openCamera();
    }

    public void closeCamera() {
        try {
            cameraDevice.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void closePreviewSession() {
        try {
            if (previewSession != null) {
                previewSession.close();
                previewSession = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CaptureRequest.Builder mPreviewBuilder;

    private Size mPreviewSize;

    private CaptureRequest mPreviewRequest;

    /**
     * Tears down any existing session, sizes the texture buffer to mPreviewSize and builds a
     * TEMPLATE_PREVIEW request that targets only the texture surface. The session opens
     * asynchronously, and previewSession is assigned only in onConfigured, so it stays null until
     * configuration finishes.
     */
    public void startPreview() {
        try {
            closePreviewSession();
            SurfaceTexture texture = getSurfaceTexture();
            // The buffer size is set before the Surface is created so the camera stream is
            // delivered at mPreviewSize.
            texture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            mPreviewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

            Surface previewSurface = new Surface(texture);
            mPreviewBuilder.addTarget(previewSurface);

            cameraDevice.createCaptureSession(Arrays.asList(previewSurface), new CameraCaptureSession.StateCallback() {

                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        mPreviewRequest = mPreviewBuilder.build();
                        previewSession = session;
                        previewSession.setRepeatingRequest(mPreviewRequest, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {

                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the reader, the session and the device to CameraUtils, in that order.
     */
    public void releaseCamera() {
        CameraUtils.getInstance().releaseImageReader(previewReader);
        CameraUtils.getInstance().releaseCameraSession(previewSession);
        CameraUtils.getInstance().releaseCameraDevice(cameraDevice);
    }


    /**
     * prepareMediaRecorder only requests the two-surface session, which is configured
     * asynchronously; startMediaRecorder then starts the recorder at once within the same call.
     */
    public void startRecord() {
        try {
            prepareMediaRecorder();
            startMediaRecorder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startMediaRecorder() {
        try {
            // The flag is set before start so that currentState reports STATE_RECORDING to
            // onVideoStart; it is cleared again if any step throws.
            mIsRecording = true;
            mVideoRecorder.start();
            startTimer();
            mOnVideoStateChangeListener.onVideoStart(currentState(), recordSaveFile.getPath());
        } catch (Exception e) {
            mIsRecording = false;
            e.printStackTrace();
        }
    }

    /**
     * When MAX_DURATION is reached, the timer posts this to the UI thread.
     */
    public void stopRecord() {
        // Clearing the flag first makes pending timer callbacks see the stopped state, and makes
        // onVideoFinish receive STATE_IDLE.
        mIsRecording = false;
        try {
            // stop throws a RuntimeException when no valid data was recorded, for example right
            // after start; reset then returns the recorder to its initial state.
            mVideoRecorder.stop();
        } catch (RuntimeException e) {
            try {
                mVideoRecorder.reset();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        destroyTimer();
        mOnVideoStateChangeListener.onVideoFinish(currentState(), mUsedTime);
        // The count is zeroed only after onVideoFinish has received it.
        mUsedTime = 0;
        if (previewSession != null) {
            previewSession.close();
            previewSession = null;
        }
        // Rebuilds the preview-only session so the texture keeps showing frames after the recorder
        // surface is dropped.
        startPreview();
    }

    /**
     * Follows the same steps as startPreview, with three differences: the recorder is configured
     * first so that its surface exists, the request uses TEMPLATE_RECORD, and both surfaces are
     * session outputs and request targets.
     */
    public void prepareMediaRecorder() {
        try {
            closePreviewSession();
            setUpMediaRecorder();
            SurfaceTexture texture = getSurfaceTexture();
            texture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            mPreviewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            List<Surface> surfaces = new ArrayList<>();

            Surface previewSurface = new Surface(texture);
            surfaces.add(previewSurface);
            mPreviewBuilder.addTarget(previewSurface);

            Surface recorderSurface = mVideoRecorder.getSurface();
            surfaces.add(recorderSurface);
            mPreviewBuilder.addTarget(recorderSurface);

            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
            mPreviewBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);


            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        mPreviewRequest = mPreviewBuilder.build();
                        previewSession = session;
                        previewSession.setRepeatingRequest(mPreviewRequest, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Toast.makeText(getContext(), "onConfigureFailed", Toast.LENGTH_SHORT).show();
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    MediaRecorder mVideoRecorder = null;
    private Timer mVideoTimer = null;
    private TimerTask mVideoTimerTask = null;
    private File recordSaveFile;

    /**
     * MediaRecorder needs this order: sources, then output format, then encoders and encoding
     * settings, then the output file, then prepare. reset comes first so the same instance can be
     * reconfigured for each recording.
     */
    private void setUpMediaRecorder() {
        try {
            mVideoRecorder.reset();
            mVideoRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mVideoRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mVideoRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mVideoRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mVideoRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // Tablets record at a fixed 1280x720; on other devices the recorded size equals
            // mPreviewSize.
            if (getResources().getBoolean(R.bool.isTablet)) {
                mVideoRecorder.setVideoSize(1280, 720);
            } else {
                mVideoRecorder.setVideoSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            }
            // 1024 * 1024 gives 1,048,576 bits per second.
            mVideoRecorder.setVideoEncodingBitRate(1024 * 1024);
            mVideoRecorder.setVideoFrameRate(30);

            recordSaveFile = createRecordSaveFile("");
            mVideoRecorder.setOutputFile(recordSaveFile.getPath());
            // Stored as rotation metadata for playback; the frames themselves are not rotated.
            mVideoRecorder.setOrientationHint(270);
            mVideoRecorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty path selects the Video folder under DownloadPath.COURSE_DOWNLOAD_PARENT_PATH, which
     * mkdirs creates if needed. createTempFile inserts a random part between the
     * millisecond-timestamp prefix and the .mp4 suffix, so two recordings in the same millisecond
     * still get distinct names.
     */
    private File createRecordSaveFile(String path) throws IOException {
        if (path.isEmpty()) {
            path = DownloadPath.COURSE_DOWNLOAD_PARENT_PATH + File.separator
                    + "Video";
        }
        File file = new File(path);
        if (!file.exists()) file.mkdirs();
        return File.createTempFile(new Date().getTime() + "", ".mp4", file);
    }

    /**
     * Elapsed whole seconds of the current recording; the timer thread advances it and the UI
     * thread reads it.
     */
    private long mUsedTime = 0;
    /**
     * Set only by prepare; until then every timer tick returns without doing anything.
     */
    private boolean mIsPrepared = false;
    private boolean mIsRecording = false;
    public OnVideoStateChangeListener mOnVideoStateChangeListener;

    /**
     * First tick at delay 0, then every 1000 ms on the Timer's own thread. The listener call and
     * the stop at MAX_DURATION are moved to the UI thread.
     */
    private void startTimer() {
        mVideoTimer = new Timer();
        mVideoTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (!mIsPrepared) return;
                // Tick 0 reports 0 and raises the count to 1, and tick n, about n seconds in, sees
                // n. At tick 300 the count equals MAX_DURATION and the recording is stopped.
                if (mIsRecording) {
                    // The posted lambda reads mUsedTime when it runs, so a report can show the
                    // value after this tick's increment.
                    ThreadUtils.runOnUIThread(() -> {
                        mOnVideoStateChangeListener.onVideoTimeChange(currentState(), mUsedTime);
                    });
                    if (mUsedTime >= MAX_DURATION) {
                        // Cancelling here stops further ticks before stopRecord runs on the UI
                        // thread; the mIsRecording check skips the stop if recording has already
                        // ended.
                        destroyTimer();
                        ThreadUtils.runOnUIThread(() -> {
                            if (mIsRecording) stopRecord();
                        });
                    } else {
                        mUsedTime++;
                    }
                }
            }
        };
        mVideoTimer.schedule(mVideoTimerTask, 0, 1000);
    }

    public int currentState() {
        if (mIsRecording) return STATE_RECORDING;
        else return STATE_IDLE;
    }

    /**
     * Enables the timer and sets the listener used by all recording callbacks; it returns this so
     * the call can be chained.
     */
    public PreviewFragmentNew prepare(OnVideoStateChangeListener listener) {
        mOnVideoStateChangeListener = listener;
        mIsPrepared = true;
        return this;
    }

    /**
     * A cancelled Timer cannot schedule again, which is why startTimer creates a new one for each
     * recording.
     */
    private void destroyTimer() {
        if (mVideoTimerTask != null) {
            mVideoTimerTask.cancel();
            mVideoTimer.cancel();
        }
    }

    /**
     * Clears the callbacks, then stops (ignoring the exception thrown when nothing is recording),
     * resets and releases. Afterwards mVideoRecorder is null until setUpCamera creates a new one.
     */
    public void destroyRecorder() {
        if (mVideoRecorder != null) {
            try {
                mVideoRecorder.setOnErrorListener(null);
                mVideoRecorder.setOnInfoListener(null);
                mVideoRecorder.setPreviewDisplay(null);
                try {
                    mVideoRecorder.stop();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                mVideoRecorder.reset();
                mVideoRecorder.release();
                mVideoRecorder = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnVideoStateChangeListener {
        void onVideoTimeChange(int state, Long usedTime);

        void onVideoStart(int state, String filePath);

        void onVideoFinish(int state, Long usedTime);
    }

    private CameraCharacteristics characteristics;
    private int mTextureHeight;
    List<Size> outputSizes;

    /**
     * Takes the first camera whose lens faces front and skips all others. If none faces front,
     * cameraId keeps the value from initCamera and no recorder is created.
     */
    private void setUpCamera(int width, int height) {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                characteristics = cameraManager.getCameraCharacteristics(id);
                if (characteristics.get(CameraCharacteristics.LENS_FACING) != CameraMetadata.LENS_FACING_FRONT)
                    continue;
                cameraId = id;
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // The preview size is chosen once, from the first entry of
                // CameraUtils.getTestSize, and is kept on later calls.
                if (mPreviewSize == null) {
                    mPreviewSize = (Size) CameraUtils.getTestSize(isKaoguanModel, getContext(), cameraId).get(0);
                    Log.d("GGGGG", "real___" + mPreviewSize.getWidth() + 'x' + mPreviewSize.getHeight());
                }

                configureTransform(width, height);


                mVideoRecorder = new MediaRecorder();
                break;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            ToastUtils.showToast("Camera2Tools.setUpCamera()" + e.toString());
        }
    }

    /**
     * Acts only when isKaoguanModel is set and a preview size exists. It maps the view onto the
     * preview buffer centred on the view, scales the result to cover the view and rotates it 270
     * degrees about the centre.
     */
    private void configureTransform(int viewWidth, int viewHeight) throws CameraAccessException {
        Log.d("GGGGG", "config_size_" + viewWidth + 'x' + viewHeight);
        if (null == mPreviewSize) {
            return;
        }
        if (isKaoguanModel) {
            int rotation = windowManager.getDefaultDisplay().getRotation();
            Matrix matrix = new Matrix();
            RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);

            int _true_Width = mPreviewSize.getWidth(), _true_Height = mPreviewSize.getHeight();
            // In the 90 and 270 display rotations, the buffer's width and height are swapped
            // before they are compared with the view.
            if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                _true_Width = mPreviewSize.getHeight();
                _true_Height = mPreviewSize.getWidth();
            }

            RectF bufferRect = new RectF(0, 0, _true_Width, _true_Height);


            float centerX = viewRect.centerX();
            float centerY = viewRect.centerY();

            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            float scale = 1f;


            // The longer and shorter view sides, whatever the orientation.
            int bigVieW = viewWidth, smallVieW = viewHeight;
            if (viewWidth < viewHeight) {
                bigVieW = viewHeight;
                smallVieW = viewWidth;
            }

            int bigBufferW, smallBufferW;
            if (_true_Width > _true_Height) {
                bigBufferW = _true_Width;
                smallBufferW = _true_Height;
            } else {
                bigBufferW = _true_Height;
                smallBufferW = _true_Width;
            }
            // Compares aspect ratios by cross-multiplying. For example, a 640x480 buffer in a
            // 1080x1920 view gives 640*1920 = 1228800 > 480*1080 = 518400, so scale = 1080/480 =
            // 2.25.
            if (_true_Width * viewHeight > _true_Height * viewWidth) {
                scale = (float) smallVieW / (float) smallBufferW;
            } else {
                scale = (float) bigVieW / (float) bigBufferW;
            }


            // FILL maps the view rectangle onto the centred buffer rectangle. The scale and then
            // the rotation are applied after it, both about the view centre.
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(270, centerX, centerY);
            // setTransform is posted to the view's thread, because this method is reached both
            // from setUpCamera and from the size callback.
            post(new Runnable() {
                @Override
                public void run() {
                    setTransform(matrix);
                }
            });
        }
    }
}
