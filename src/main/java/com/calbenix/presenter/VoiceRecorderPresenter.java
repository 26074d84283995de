package com.calbenix.presenter;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calbenix.utils.ThreadUtils;
import com.calbenix.view.IPauseable;
import com.calbenix.view.download.DownloadPath;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.HashMap;

import javax.security.auth.Destroyable;

/**
 * Records an answer or comment to a .wav file (16 kHz mono PCM through AudioRecord) and plays
 * local or remote audio through MediaPlayer. One presenter does one thing at a time; its state is
 * 0 idle, 1 recording, 2 playing, 3 paused. Times given to the listener are whole seconds, ticked
 * once a second on the main thread. A recording stops by itself after MAX_DURATION seconds.
 * destroy() releases recorder and player but leaves the presenter usable.
 */
public class VoiceRecorderPresenter implements Destroyable, IPauseable {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RECORDING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;

    /** Longest recording, in seconds. */
    public static final int MAX_DURATION = 300;

    private static final int SAMPLE_RATE = 16000;

    public interface OnAudioStateChangeListener {
        void onAudioStart(int currentState, String targetFilePath, long totalTime, String tag);

        void onAudioTimeChange(int currentState, String targetFilePath, long usedTime, long totalTime, String tag);

        void onAudioPause(int currentState, long usedTime, long totalTime);

        void onAudioResume(int currentState, long usedTime, long totalTime);

        void onAudioFinish(int preState, int currentState, String targetFilePath, long usedTime, long totalTime);
    }

    public interface OnGetDuration {
        void onDuration(long duration, String path, String tag);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnAudioStateChangeListener mListener;
    private Context mContext;
    private int mState = STATE_IDLE;

    // recording
    private AudioRecord mAudioRecord;
    private Thread mRecordThread;
    private volatile boolean mIsRecording = false;
    private String mRecordPath = "";
    private long mRecordTime = 0;

    // playing
    private MediaPlayer mPlayer;
    private String mPlayPath = "";
    private String mPlayTag = "";
    private long mPlayTotalTime = 0;
    private boolean mPrepared = false;
    private float mSpeed = 1f;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_RECORDING) {
                mRecordTime++;
                if (mListener != null) {
                    mListener.onAudioTimeChange(mState, mRecordPath, mRecordTime, mRecordTime, "");
                }
                if (mRecordTime >= MAX_DURATION) {
                    stopRecord();
                    return;
                }
            } else if (mState == STATE_PLAYING && mPlayer != null) {
                if (mListener != null) {
                    mListener.onAudioTimeChange(mState, mPlayPath, mPlayer.getCurrentPosition() / 1000, mPlayTotalTime, mPlayTag);
                }
            } else {
                return;
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /** Returns this, so creation and prepare chain. */
    public VoiceRecorderPresenter prepare(OnAudioStateChangeListener listener, Context context) {
        mListener = listener;
        mContext = context;
        return this;
    }

    public int currentState() {
        return mState;
    }

    /** The file or URL last given to startPlay; kept after the playback stops. */
    public String getPlayPath() {
        return mPlayPath;
    }

    // ---------------------------------------------------------------- recording

    /** Records into the Voice folder of the download directory. */
    public void startRecord() {
        startRecord("");
    }

    /**
     * Records into a new .wav file in the folder targetPath (created when missing); an empty
     * targetPath means the Voice folder of the download directory. Anything playing stops first.
     */
    public void startRecord(String targetPath) {
        if (mState == STATE_RECORDING) return;
        if (mState != STATE_IDLE) stopPlay();
        try {
            File dir = new File(targetPath == null || targetPath.isEmpty()
                    ? DownloadPath.COURSE_DOWNLOAD_PARENT_PATH + File.separator + "Voice" : targetPath);
            if (!dir.exists()) dir.mkdirs();
            File file = File.createTempFile(String.valueOf(new Date().getTime()), ".wav", dir);
            int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            int bufferSize = Math.max(minBuffer, SAMPLE_RATE);
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e("VoiceRecorderPresenter", "AudioRecord could not be initialised");
                releaseRecorder();
                file.delete();
                return;
            }
            mAudioRecord.startRecording();
            mRecordPath = file.getPath();
            mRecordTime = 0;
            mIsRecording = true;
            mState = STATE_RECORDING;
            final AudioRecord record = mAudioRecord;
            final File target = file;
            final int size = bufferSize;
            mRecordThread = new Thread(() -> writeWav(record, target, size), "VoiceRecorder");
            mRecordThread.start();
            if (mListener != null) mListener.onAudioStart(mState, mRecordPath, 0, "");
            mHandler.postDelayed(mTicker, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            mState = STATE_IDLE;
        }
    }

    /** Reads PCM until the recording stops, then writes the 44-byte WAV header in front. */
    private void writeWav(AudioRecord record, File target, int bufferSize) {
        try (RandomAccessFile out = new RandomAccessFile(target, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            byte[] buffer = new byte[bufferSize];
            long dataSize = 0;
            while (mIsRecording) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    dataSize += read;
                } else if (read < 0) {
                    break;
                }
            }
            out.seek(0);
            out.write(wavHeader(dataSize));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static byte[] wavHeader(long dataSize) {
        int channels = 1;
        int bitsPerSample = 16;
        long byteRate = (long) SAMPLE_RATE * channels * bitsPerSample / 8;
        long riffSize = dataSize + 36;
        return new byte[]{
                'R', 'I', 'F', 'F',
                (byte) riffSize, (byte) (riffSize >> 8), (byte) (riffSize >> 16), (byte) (riffSize >> 24),
                'W', 'A', 'V', 'E',
                'f', 'm', 't', ' ',
                16, 0, 0, 0,
                1, 0,
                (byte) channels, 0,
                (byte) SAMPLE_RATE, (byte) (SAMPLE_RATE >> 8), (byte) (SAMPLE_RATE >> 16), (byte) (SAMPLE_RATE >> 24),
                (byte) byteRate, (byte) (byteRate >> 8), (byte) (byteRate >> 16), (byte) (byteRate >> 24),
                (byte) (channels * bitsPerSample / 8), 0,
                (byte) bitsPerSample, 0,
                'd', 'a', 't', 'a',
                (byte) dataSize, (byte) (dataSize >> 8), (byte) (dataSize >> 16), (byte) (dataSize >> 24)
        };
    }

    /** Ends the recording; the listener gets preState 1 with the file and its length. */
    public void stopRecord() {
        if (mState != STATE_RECORDING) return;
        mHandler.removeCallbacks(mTicker);
        mIsRecording = false;
        releaseRecorder();
        mState = STATE_IDLE;
        if (mListener != null) {
            mListener.onAudioFinish(STATE_RECORDING, mState, mRecordPath, mRecordTime, mRecordTime);
        }
    }

    private void releaseRecorder() {
        mIsRecording = false;
        if (mAudioRecord != null) {
            try {
                mAudioRecord.stop();
            } catch (Exception ignored) {
            }
            // The writer thread ends its loop and writes the header before the record is freed.
            if (mRecordThread != null) {
                try {
                    mRecordThread.join(2000);
                } catch (InterruptedException ignored) {
                }
                mRecordThread = null;
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }
    }

    // ---------------------------------------------------------------- playing

    /** Continues a paused playback. */
    public void startPlay() {
        resumePlay();
    }

    public void startPlay(String path) {
        startPlay(path, 0, "");
    }

    public void startPlay(String path, long totalTime) {
        startPlay(path, totalTime, "");
    }

    /**
     * Plays path from the start. totalTime (seconds) stands for the length until the player knows
     * it; tag comes back with the start and time callbacks.
     */
    public void startPlay(String path, long totalTime, String tag) {
        if (path == null || path.isEmpty()) return;
        if (mState == STATE_RECORDING) return;
        releasePlayer();
        mPlayPath = path;
        mPlayTag = tag == null ? "" : tag;
        mPlayTotalTime = totalTime;
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        mPrepared = false;
        try {
            if (path.startsWith("http") || mContext == null) {
                player.setDataSource(path);
            } else {
                player.setDataSource(mContext, Uri.fromFile(new File(path)));
            }
            player.setOnPreparedListener(mp -> {
                // A pause while preparing keeps it paused; resumePlay starts it.
                if (mPlayer != mp) return;
                mPrepared = true;
                if (mState == STATE_PAUSE) return;
                int duration = mp.getDuration();
                if (duration > 0) mPlayTotalTime = duration / 1000;
                applySpeed(mp);
                mp.start();
                mState = STATE_PLAYING;
                if (mListener != null) mListener.onAudioStart(mState, mPlayPath, mPlayTotalTime, mPlayTag);
                mHandler.removeCallbacks(mTicker);
                mHandler.postDelayed(mTicker, 1000);
            });
            player.setOnCompletionListener(mp -> {
                if (mPlayer != mp) return;
                finishPlay();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                Log.e("VoiceRecorderPresenter", "play error " + what + "/" + extra + " " + mPlayPath);
                if (mPlayer == mp) finishPlay();
                return true;
            });
            // Counts as playing while it prepares, so a second tap pauses instead of starting again.
            mState = STATE_PLAYING;
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            finishPlay();
        }
    }

    public void pausePlay() {
        if (mState != STATE_PLAYING || mPlayer == null) return;
        mHandler.removeCallbacks(mTicker);
        try {
            if (mPlayer.isPlaying()) mPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mState = STATE_PAUSE;
        if (mListener != null) mListener.onAudioPause(mState, usedPlayTime(), mPlayTotalTime);
    }

    public void resumePlay() {
        if (mState != STATE_PAUSE || mPlayer == null) return;
        if (!mPrepared) {
            // Still preparing: the prepared listener starts it.
            mState = STATE_PLAYING;
            return;
        }
        try {
            mPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            finishPlay();
            return;
        }
        mState = STATE_PLAYING;
        if (mListener != null) mListener.onAudioResume(mState, usedPlayTime(), mPlayTotalTime);
        mHandler.removeCallbacks(mTicker);
        mHandler.postDelayed(mTicker, 1000);
    }

    /** Playback speed, 1.0 = normal; kept for later playbacks too. */
    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mPlayer == null || !mPrepared) return;
        applySpeed(mPlayer);
        // Setting the speed also starts a paused player, so it is paused again.
        if (mState == STATE_PAUSE) {
            try {
                mPlayer.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void applySpeed(MediaPlayer player) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(mSpeed));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Moves the playback to second `time` and plays on from there. */
    public void seekToPlay(long time) {
        if (mPlayer == null || (mState != STATE_PLAYING && mState != STATE_PAUSE)) return;
        try {
            mPlayer.seekTo((int) (time * 1000));
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        }
        if (mState == STATE_PAUSE) resumePlay();
    }

    /** Ends the playback; the listener gets onAudioFinish with the time played. */
    public void stopPlay() {
        if (mState != STATE_PLAYING && mState != STATE_PAUSE) return;
        finishPlay();
    }

    private void finishPlay() {
        int preState = mState;
        long used = usedPlayTime();
        mHandler.removeCallbacks(mTicker);
        releasePlayer();
        mState = STATE_IDLE;
        if (mListener != null && (preState == STATE_PLAYING || preState == STATE_PAUSE)) {
            mListener.onAudioFinish(preState, mState, mPlayPath, used, mPlayTotalTime);
        }
    }

    private long usedPlayTime() {
        try {
            return mPlayer == null ? 0 : mPlayer.getCurrentPosition() / 1000;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            MediaPlayer player = mPlayer;
            mPlayer = null;
            try {
                player.reset();
            } catch (Exception ignored) {
            }
            player.release();
        }
    }

    // ---------------------------------------------------------------- duration

    /**
     * Finds the length of path (file or URL) in seconds off the main thread and hands it, with
     * path and tag, to listener on the main thread (0 when it cannot be read).
     */
    public void getPlayDuration(final String path, final String tag, final OnGetDuration listener) {
        ThreadUtils.runOnSubThread(() -> {
            long duration = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (path.startsWith("http")) {
                    retriever.setDataSource(path, new HashMap<>());
                } else {
                    retriever.setDataSource(path);
                }
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (value != null) duration = Long.parseLong(value) / 1000;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            final long result = duration;
            ThreadUtils.runOnUIThread(() -> listener.onDuration(result, path, tag));
        });
    }

    /** The same lookup, for a file about to be played under `from`. */
    public void getPlayDuration2(String path, String from, OnGetDuration listener) {
        getPlayDuration(path, from, listener);
    }

    // ---------------------------------------------------------------- lifecycle

    /** Stops a recording, pauses a playback. */
    @Override
    public void pause() {
        if (mState == STATE_RECORDING) {
            stopRecord();
        } else if (mState == STATE_PLAYING) {
            pausePlay();
        }
    }

    /** Ends whatever runs and frees recorder and player; the presenter can be used again. */
    @Override
    public void destroy() {
        if (mState == STATE_RECORDING) {
            stopRecord();
        } else {
            stopPlay();
        }
        mHandler.removeCallbacks(mTicker);
        releaseRecorder();
        releasePlayer();
        mState = STATE_IDLE;
    }
}
