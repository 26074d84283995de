/*
 * Runs a Camera2 preview inside a SurfaceView and records it to an MP4 file. Construction picks a
 * camera and a preview size from its SurfaceTexture output sizes, and the rule used depends on
 * isLandscape; it then registers this view as its own surface callback. Every surfaceChanged
 * stores the surface, releases the camera and reopens it, and onOpened builds a repeating preview
 * session on that surface. startRecord relies on the listener set by prepare: it sizes a
 * MediaRecorder to previewSize, swaps in a session targeting both surfaces and starts a one-second
 * tick timer. stopRecord tears down the recorder and timer, reports the final tick count and
 * restores a preview-only session.
 */
package com.calbenix.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.example.screenpixellibrary.ScreenPixelTool;
import com.calbenix.utils.CameraUtils;
import com.calbenix.utils.ThreadUtils;
import com.calbenix.view.download.DownloadPath;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PreviewFragment extends SurfaceView implements SurfaceHolder.Callback{
    CameraManager cameraManager;
    String cameraId;
    /**
     * Sizes the chosen camera can stream to a SurfaceTexture; initCamera reads its first element,
     * so an empty list throws there.
     */
    List<Size> outputSizes;
    public CameraDevice cameraDevice;
    ImageReader previewReader;
    /**
     * Taken from the holder in surfaceCreated and surfaceChanged; the preview session, the record
     * session and the MediaRecorder all target it.
     */
    public Surface previewSurface;
    /**
     * Chosen in initCamera; getPreviewSize returns it and startRecord uses it as the recording
     * video size.
     */
    Size previewSize;
    /**
     * Replaced whenever a preview or record session finishes configuring, closed in stopRecord and
     * handed to CameraUtils by releaseCamera.
     */
    CameraCaptureSession cameraCaptureSession;
    boolean isLandscape;
    private int ratioW = 0;
    private int ratioH = 0;

    /**
     * isLandscape is stored before onViewCreated because initCamera chooses its size rule from it.
     */
    public PreviewFragment(Context context,boolean isLandscape) {
        super(context);
        this.isLandscape = isLandscape;
        onViewCreated();
    }


    /**
     * The inflation constructors leave isLandscape false, so they take the non-landscape size
     * rule.
     */
    public PreviewFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        onViewCreated();
    }

    public PreviewFragment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onViewCreated();
    }

    public PreviewFragment(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onViewCreated();
    }

    /**
     * Only picks the camera and size and registers the callback; the device opens later, in
     * surfaceChanged.
     */
    public void onViewCreated() {
        initCamera();
        initViews();
    }

    private void initCamera() {
        cameraManager = CameraUtils.getInstance().getCameraManager();
        cameraId = CameraUtils.getInstance().getCameraId(true);
        outputSizes = CameraUtils.getInstance().getCameraOutputSizes(cameraId, SurfaceTexture.class);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        if (isLandscape){
            int[] widthHeightPx = ScreenPixelTool.getScreenWidthHeightPx(getContext());
            int width = widthHeightPx[0];
            int height = widthHeightPx[1];
            // The landscape target is half the screen's shorter side, so a 1080x2400 screen gives
            // i = 540.
            int i = width > height ? height / 2 : width / 2;
            // Since our preview could be h or w, we should judge by min one
            int wDiff = outputSizes.get(0).getWidth() >= outputSizes.get(0).getHeight() ? outputSizes.get(0).getHeight() : outputSizes.get(0).getWidth();
            Size size = outputSizes.get(0);
            // Keeps the size whose shorter side is nearest i; on a tie the earlier size stays,
            // because only a strictly smaller diff replaces it.
            int diff = Math.abs(i - wDiff);
            for (Size tempSize : outputSizes) {
                int tempDiff = Math.abs(i - (tempSize.getWidth() >= tempSize.getHeight() ? tempSize.getHeight() : tempSize.getWidth()));
                if (tempDiff < diff) {
                    diff = tempDiff;
                    size = tempSize;
                }
            }
            // Collects every size whose shorter side equals the nearest size's height, so sizes of
            // different ratios that share that side compete below.
            ArrayList<Size> sizes = new ArrayList<>();
            for (Size tempSize : outputSizes) {
                int tempSizeMinSide = tempSize.getWidth() >= tempSize.getHeight() ? tempSize.getHeight() : tempSize.getWidth();
                if (size.getHeight() == tempSizeMinSide) {
                    sizes.add(tempSize);
                }
            }
            float targetRatio = 16.0f / 9;
            Size bestSize = null;
            float minRatioDiff = Float.MAX_VALUE;

            // Skips sizes whose sides differ by more than 200 px and keeps the ratio nearest 16:9.
            // With 640x480 (1.333, diff 0.444) and 480x480 (1.0, diff 0.778) both passing, 640x480
            // wins.
            for (Size tempSize : sizes) {
                float currentRatio = (float) tempSize.getWidth() / tempSize.getHeight();
                float diffRatio = Math.abs(currentRatio - targetRatio);
                if (Math.abs(tempSize.getWidth()-tempSize.getHeight())>200){
                    continue;
                }
                if (diffRatio < minRatioDiff) {
                    minRatioDiff = diffRatio;
                    bestSize = tempSize;
                }
            }
            // If the 200 px filter removed every candidate, the first group member is used.
            if (bestSize == null) {
                bestSize = sizes.get(0);
            }
            previewSize = bestSize;
        }else {
            int[] widthHeightPx = ScreenPixelTool.getScreenWidthHeightPx(getContext());
            int width = widthHeightPx[0];
            int height = widthHeightPx[1];
            // The non-landscape target is the full shorter side, for example 1080 on a 1080x2400
            // screen.
            int i = width > height ? height : width;
            // Since our preview could be h or w, we should judge by min one
            int wDiff = outputSizes.get(0).getWidth() >= outputSizes.get(0).getHeight() ? outputSizes.get(0).getHeight() : outputSizes.get(0).getWidth();
            Size size = outputSizes.get(0);
            int diff = Math.abs(i - wDiff);
            for (Size tempSize : outputSizes) {
                int tempDiff = Math.abs(i - (tempSize.getWidth() >= tempSize.getHeight() ? tempSize.getHeight() : tempSize.getWidth()));
                if (tempDiff < diff) {
                    diff = tempDiff;
                    size = tempSize;
                }
            }
            ArrayList<Size> sizes = new ArrayList<>();
            for (Size tempSize : outputSizes) {
                int tempSizeMinSide = tempSize.getWidth() >= tempSize.getHeight() ? tempSize.getHeight() : tempSize.getWidth();
                if (size.getHeight() == tempSizeMinSide) {
                    sizes.add(tempSize);
                }
            }
            // The size comes from getOptimalPreviewSize, called with the real display height as
            // lower and the width as upper. A 1080x2400 display gives (2400, 1080), a target ratio
            // of about 2.22.
            Size optimalSize = getOptimalPreviewSize(deviceHeight, deviceWidth);
            previewSize = optimalSize;
        }
    }
    /**
     * Returns the choice whose width/height ratio is nearest targetRatio, keeping the earliest on
     * ties, or null for an empty list.
     */
    private Size findSizeWithRatio(List<Size> choices, float targetRatio) {
        float minDiff = Float.MAX_VALUE;
        Size bestSize = null;

        for (Size size : choices) {
            float ratio = (float) size.getWidth() / size.getHeight();
            float diff = Math.abs(ratio - targetRatio);
            if (diff < minDiff) {
                minDiff = diff;
                bestSize = size;
            }
        }
        return bestSize;
    }
    /**
     * Returns the largest-area choice whose height/width ratio is within 0.01 of targetRatio; with
     * no match it returns the first choice.
     */
    private Size chooseOptimalSize(List<Size> choices, float targetRatio) {
        List<Size> suitableSizes = new ArrayList<>();

        for (Size size : choices) {

            // 只选择比例接近目标比例的尺寸
            float ratio = (float) size.getHeight() / size.getWidth();
            if (Math.abs(ratio - targetRatio) < 0.01f) {
                suitableSizes.add(size);
            }
        }

        // 按面积降序排列，选择最大的尺寸
        Collections.sort(suitableSizes, (a, b) -> Long.compare(b.getWidth() * b.getHeight(), a.getWidth() * a.getHeight()));

        return suitableSizes.isEmpty() ? choices.get(0) : suitableSizes.get(0);
    }

    /**
     * Keeps choices whose height/width ratio is within 0.1 of wRatio when that ratio is at least
     * 1, or of hRatio otherwise; returns null when none pass.
     */
    private Size chooseOptimalPreviewSize(List<Size> choices, float wRatio, float hRatio,  int screenWidth, int screenHeight) {
        final float ASPECT_TOLERANCE = 0.1f;
        List<Size> suitableSizes = new ArrayList<>();
        for (Size size : choices) {
            float ratio = (float) size.getHeight() / size.getWidth();
            float targetRatio = ratio >= 1 ? wRatio : hRatio;
            if (Math.abs(ratio - targetRatio) < ASPECT_TOLERANCE) {
                suitableSizes.add(size);
            }
        }
        if (suitableSizes.isEmpty()) {
            return null;
        } else {
            // Returns the first passing size that fits the screen. On a wider-than-tall screen the
            // sides are compared crosswise, so on 2400x1080 the size 1080x1920 fits (1920 ≤ 2400,
            // 1080 ≤ 1080). If nothing fits, the first passing size is returned.
            Size minSize = new Size(screenWidth, screenHeight);
            if (screenWidth > screenHeight) {
                for (Size size :suitableSizes) {
                    if (size.getHeight() <= minSize.getWidth() &&  size.getWidth() <= minSize.getHeight()) {
                        return size;
                    }
                }
            }else {
                for (Size size :suitableSizes) {
                    if (size.getWidth() <= minSize.getWidth() &&  size.getHeight() <= minSize.getHeight()) {
                        return size;
                    }
                }
            }
            return suitableSizes.get(0);

        }
    }

    /**
     * Registering the callback is what starts the camera, because surfaceChanged does the opening.
     */
    private void initViews() {
        getHolder().addCallback(this);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Releases the device, picks a size for the new orientation and registers the callback again;
     * the camera reopens when surfaceChanged next runs.
     */
    public void reSetCamera(boolean isLandscape) {
        this.isLandscape = isLandscape;
        releaseCamera();
        initCamera();
        initViews();
    }

    /**
     * Only releases; onResume does nothing, so the preview returns only through a later
     * surfaceChanged.
     */
    public void onPause() {
        releaseCamera();

    }
    public void onResume() {

    }
    /**
     * Opens asynchronously. With a null handler the callbacks run on the calling thread's looper,
     * and an access failure is only printed.
     */
    private void openCamera() {
        try {
            cameraManager.openCamera(cameraId,
                    new CameraDevice.StateCallback() {
                        @Override
                        public void onOpened(CameraDevice cameraDevice) {
                            // On open, the device is stored first because createPreviewSession
                            // reads the field.
                            if (cameraDevice==null){
                                return;
                            }
                            PreviewFragment.this.cameraDevice = cameraDevice;
                            createPreviewSession();
                        }

                        @Override
                        public void onDisconnected(CameraDevice cameraDevice) {
                            // A disconnect or error releases the reader, the session and the
                            // device alike.
                            releaseCamera();
                        }

                        @Override
                        public void onError(CameraDevice cameraDevice, int i) {
                            releaseCamera();
                        }
                    },
                    null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs cameraDevice and previewSurface to be set already. Once configured, the session is
     * stored and the preview request repeats so frames keep streaming. A failed configuration
     * leaves the session field unchanged and nothing streams.
     */
    private void createPreviewSession() {
        try {
            CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            final CaptureRequest.Builder previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(previewSurface);

            // 创建 Capture Session
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    cameraCaptureSession = session; // 更新 Capture Session
                    try {
                        // 设置相机的预览图像
                        session.setRepeatingRequest(previewRequestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * The session is released before its device. The fields keep their references, and the next
     * open or configure overwrites them.
     */
    public void releaseCamera() {
        CameraUtils.getInstance().releaseImageReader(previewReader);
        CameraUtils.getInstance().releaseCameraSession(cameraCaptureSession);
        CameraUtils.getInstance().releaseCameraDevice(cameraDevice);
    }

    /**
     * Rejects negative values but accepts zero, stores both values and asks for a new layout pass.
     */
    public void setAspectRation(int w, int h) {
        if (w < 0 || h < 0) {
            throw new IllegalArgumentException("width or height can not be negative.");
        }

        this.ratioW = w;
        this.ratioH = h;

        requestLayout();
    }

    /**
     * Returns {width, height} of the chosen size, or {0, 0} while none is chosen.
     */
    public int[] getPreviewSize() {
        int[] results = new int[]{0, 0};
        if (previewSize != null) {
            results[0] = previewSize.getWidth();
            results[1] =previewSize.getHeight();
        }
        return results;
    }

    /**
     * Turns the display rotation into degrees and combines it with the sensor orientation. Back
     * camera: (sensor − rotation + 360) % 360, so sensor 90 with rotation 270 gives 180. Front
     * camera uses the mirrored form, so sensor 270 with rotation 0 gives 90. Returns 0 if the
     * characteristics cannot be read.
     */
    private int getRotationCompensation(String cameraId,Context activity, boolean isFrontFacing) {
        CameraManager mCameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);
            int sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // Get the device's current rotation relative to its "native" orientation
            // and convert it to degrees.
            int deviceRotation =
                    ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            int totalRotation = 0;
            switch (deviceRotation) {
                case Surface.ROTATION_0:
                    totalRotation = 0;
                    break;
                case Surface.ROTATION_90:
                    totalRotation = 90;
                    break;
                case Surface.ROTATION_180:
                    totalRotation = 180;
                    break;
                case Surface.ROTATION_270:
                    totalRotation = 270;
                    break;
                default:
                    totalRotation = 0;
            }

            // 如果是前置摄像头，需要考虑镜像
            if (isFrontFacing) {
                return (360 - ((sensorOrientation + totalRotation) % 360)) % 360;
            } else {
                return (sensorOrientation - totalRotation + 360) % 360;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Only records the surface; the camera opens in surfaceChanged, which also reports the size.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    previewSurface = holder.getSurface();
    }

    /**
     * Each size or format change reopens the camera from scratch: release, then openCamera, whose
     * onOpened builds a new preview session on this surface.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d("SurfaceSize", "Surface尺寸: " + width + "x" + height);
        previewSurface = holder.getSurface();
        releaseCamera();
        openCamera();
    }

    /**
     * Nothing is released here; releasing happens through onPause, reSetCamera or releaseCamera.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {


    }
    /**
     * Non-null only between a successful prepare in initRecord and destroyRecorder.
     */
    MediaRecorder  mVideoRecorder = null;
    /**
     * Does nothing if a recorder already exists. The setters follow MediaRecorder's required
     * order: sources, output format, encoders and video settings, output file, then prepare. The
     * bit rate works out to 5 * 1024 * 1024 = 5242880 bits per second.
     */
    public void initRecord(int width, int height) throws IOException {
        if(mVideoRecorder==null) {
            mVideoRecorder = new MediaRecorder();
            mVideoRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mVideoRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mVideoRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mVideoRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mVideoRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mVideoRecorder.setVideoFrameRate(30);
            mVideoRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
            mVideoRecorder.setVideoSize(width, height);
            // Creates the output file before setOutputFile; the file stays on disk even if prepare
            // then fails.
            recordSaveFile = createRecordSaveFile("");
            mVideoRecorder.setOutputFile(recordSaveFile.getPath());
            mVideoRecorder.setPreviewDisplay(previewSurface);
            try {
                mVideoRecorder.prepare();
            } catch (IOException e) {
                // The recorder is released and nulled so the next call builds a new one, and the
                // exception is rethrown to startRecord.
                mVideoRecorder.release();
                mVideoRecorder = null;
                throw e;
            }
            Log.d("123123123","3333333"+"_"+width+"____"+height);
        }
    }
    /**
     * Records at previewSize. Creating the two-surface session replaces the preview session. In
     * onConfigured the recorder starts before the repeating record request, then the flag is set,
     * the listener gets the file path and the timer starts. Setup exceptions are printed and
     * recording does not start.
     */
    public void startRecord() {
        try {
            initRecord(previewSize.getWidth(),previewSize.getHeight());
            // The recorder's input surface is valid only after prepare, so initRecord has to run
            // first.
            Surface recorderSurface = mVideoRecorder.getSurface();
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, recorderSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    cameraCaptureSession = session; // 更新 Capture Session
                    try {
                        final CaptureRequest.Builder recordRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                        recordRequestBuilder.addTarget(previewSurface);
                        recordRequestBuilder.addTarget(recorderSurface);
                        mVideoRecorder.start();
                        // 设置相机的预览图像
                        session.setRepeatingRequest(recordRequestBuilder.build(), null, null);
                        mIsRecording = true;
                        mOnVideoStateChangeListener.onVideoStart(currentState(), recordSaveFile.getPath());
                        startTimer();
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Log.e("Camera2", "Record configuration failed.");
                }
            }, null);
        } catch (CameraAccessException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws unless prepare(listener) has been called.
     */
    private void checkIsPrepared() {
        if (!mIsPrepared) {
            throw new RuntimeException("VideoRecorderPresenter must prepare first.");
        }
    }
    /**
     * Current output file, set in initRecord and passed to onVideoStart.
     */
    private File recordSaveFile;
     /**
      * An empty targetPath selects the "Video" folder under the download parent, and missing
      * folders are created. The name is the current epoch milliseconds plus the random digits
      * createTempFile adds, then ".mp4", so repeated calls do not collide.
      */
     private File createRecordSaveFile(String targetPath) throws IOException {
        String coursePath = "";
        if (targetPath.isEmpty()) {
            coursePath = DownloadPath.COURSE_DOWNLOAD_PARENT_PATH + File.separator + "Video";
        } else {
            coursePath = targetPath;
        }
        File saveDir = new File(coursePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        final String timeStamp = String.valueOf(new Date().getTime());
        return File.createTempFile(timeStamp, ".mp4", saveDir);
    }
    /**
     * currentState returns one of these, and it is passed to every listener callback.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RECORDING = 1;
    /**
     * Timer ticks since recording began, one per second; stopRecord resets it to 0.
     */
    private long mUsedTime = 0;
    private Timer mVideoTimer = null;
    private TimerTask mVideoTimerTask = null;

    /**
     * The first tick runs at once (delay 0), then one runs every second, on the Timer's own
     * thread. Listener calls and stopRecord are therefore posted to the UI thread. Each tick
     * reports mUsedTime before incrementing it, so the reported values are 0, 1, 2, …
     */
    private void startTimer() {
        mVideoTimer = new Timer();
        mVideoTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks do nothing until prepare has set the listener.
                if (!mIsPrepared) return;
                if (mIsRecording) {
                    ThreadUtils.runOnUIThread(() -> {
                        mOnVideoStateChangeListener.onVideoTimeChange(currentState(), mUsedTime);
                    });
                    // MAX_DURATION is counted in ticks. 300 one-second ticks stop recording after
                    // five minutes, and that stopRecord is posted to the UI thread.
                    if (mUsedTime >= MAX_DURATION) {
                        ThreadUtils.runOnUIThread(() -> {
                            // Once the limit is reached, mUsedTime stops growing and every later
                            // tick posts another stop. This recheck lets only the first one act.
                            if (mIsRecording) {
                                stopRecord();
                            }
                        });
                    } else {
                        mUsedTime++;
                    }
                }
            }
        };
        mVideoTimer.schedule(mVideoTimerTask, 0, 1000);
    }
    public static final int MAX_DURATION = 300;

    /**
     * Order matters. The flag is cleared first so pending ticks and the posted recheck do nothing.
     * The recorder stops before the listener hears the final count. The record session is then
     * closed and a preview-only session is rebuilt so the preview continues.
     */
    public void stopRecord() {
        mIsRecording = false;
        mSourceTotalTime = mUsedTime;
        destroyRecorder();
        destroyTimer();
        mOnVideoStateChangeListener.onVideoFinish(currentState(), mUsedTime);
        mUsedTime = 0;
        mSourceTotalTime = 0;
        if (cameraCaptureSession != null) {
            cameraCaptureSession.close();
            cameraCaptureSession = null;
        }
        createPreviewSession();
    }
    public int currentState() {
        return mIsRecording ? STATE_RECORDING : STATE_IDLE;
    }
    private long mSourceTotalTime = 0;
    private boolean mIsPrepared = false;
    private boolean mIsRecording = false;
    public OnVideoStateChangeListener mOnVideoStateChangeListener;
    /**
     * Call this before startRecord: startRecord and stopRecord call the listener directly, and the
     * timer ticks do nothing until mIsPrepared is set. Returns this for chaining.
     */
    public PreviewFragment prepare(OnVideoStateChangeListener listener) {
        mOnVideoStateChangeListener = listener;
        mIsPrepared = true;
        return this;
    }
    /**
     * Cancels the task and the Timer thread. The fields keep the cancelled objects, and startTimer
     * makes new ones.
     */
    private void destroyTimer() {
        if (mVideoTimerTask != null) {
            mVideoTimerTask.cancel();
            mVideoTimer.cancel();
        }
    }

    /**
     * MediaRecorder.stop throws when no data was recorded. The exception is caught, so reset and
     * release still run in finally and the field is always cleared.
     */
    private void destroyRecorder() {
        if (mVideoRecorder != null) {
            try {
                mVideoRecorder.setOnErrorListener(null);
                mVideoRecorder.setOnInfoListener(null);
                mVideoRecorder.setPreviewDisplay(null);
                mVideoRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mVideoRecorder.reset();
                mVideoRecorder.release();
                mVideoRecorder = null;
            }
        }
    }
    /**
     * Recording callbacks: start with the output path, elapsed-tick updates posted to the UI
     * thread each second, and finish with the final tick count.
     */
    public interface OnVideoStateChangeListener {

        void onVideoStart(int currentState, String path);

        void onVideoTimeChange(int currentState, Long usedTime);

        void onVideoFinish(int currentState, Long usedTime);
    }
    /**
     * Groups sizes by their exact float width/height ratio and takes the group nearest
     * lower/upper. It returns the largest size in that group with width ≥ lower and height ≥
     * upper, or else the group's smallest. With (2400, 1080) and sizes 1920x1080 and 1280x720
     * (both 16:9), neither covers 2400, so 1280x720 is returned.
     */
    private Size getOptimalPreviewSize(int lower, int upper) {
        // Group sizes by aspect ratio
        Map<Float, List<Size>> sizeGroups = new HashMap<>();
        for (Size size : outputSizes) {
            float aspectRatio = (float) size.getWidth() / size.getHeight();
            if (!sizeGroups.containsKey(aspectRatio)) {
                sizeGroups.put(aspectRatio, new ArrayList<>());
            }
            sizeGroups.get(aspectRatio).add(size);
        }

        // Find optimal aspect ratio close to the target
        float targetAspectRatio = (float) lower / upper;
        float minAspectRatioDiff = Float.MAX_VALUE;
        Float optimalAspectRatio = null;

        for (Float aspectRatio : sizeGroups.keySet()) {
            float diff = Math.abs(aspectRatio - targetAspectRatio);
            if (diff < minAspectRatioDiff) {
                minAspectRatioDiff = diff;
                optimalAspectRatio = aspectRatio;
            }
        }

        // If no optimal aspect ratio found, return the maximum size
        if (optimalAspectRatio == null) {
            return Collections.max(outputSizes, COMPARATOR);
        }

        // Order sizes of optimal aspect ratio in descending order
        List<Size> optimalSizeGroup = sizeGroups.get(optimalAspectRatio);
        // Sorts the list held in the map in place, largest area first.
        Collections.sort(optimalSizeGroup, COMPARATOR_DESC);

        // Take the largest size that covers both target dimensions
        for (Size size : optimalSizeGroup) {
            if (size.getWidth() >= lower && size.getHeight() >= upper) {
                return size;
            }
        }

        // Otherwise fall back to the smallest size of the group (max under the descending comparator)
        return Collections.max(optimalSizeGroup, COMPARATOR_DESC);
    }

    // A function to compare sizes by area in ascending order
    private final Comparator<Size> COMPARATOR = new Comparator<Size>() {
        @Override
        public int compare(Size lhs, Size rhs) {
            // The products are taken in long so large sizes cannot overflow int before the
            // subtraction.
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    };

    // A function to compare sizes by area in descending order
    private final Comparator<Size> COMPARATOR_DESC = new Comparator<Size>() {
        @Override
        public int compare(Size lhs, Size rhs) {
            return Long.signum((long) rhs.getWidth() * rhs.getHeight() - (long) lhs.getWidth() * lhs.getHeight());
        }
    };


}
