package com.calbenix.presenter

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.calbenix.view.IPauseable
import com.example.screenpixellibrary.ScreenSpUtils
import javax.security.auth.Destroyable

/**
 * Plays an answer video (file or URL) through MediaPlayer onto a TextureView. State: 0 idle,
 * 1 playing, 2 paused. Times given to the listener are whole seconds, ticked once a second on the
 * main thread. stopPlay ends the playback; pause keeps the position, and startPlay without a path
 * continues from there. destroy() frees the player but leaves the presenter usable.
 */
class VideoPlayerPresenter : Destroyable, IPauseable {

    /** How large the picture may grow: the normal answer box, or the whole screen. */
    enum class ChangeSize {
        SIZE_NORMAL, SIZE_MAX
    }

    interface OnVideoStateChangeListener {
        fun onVideoStart(currentState: Int, targetFilePath: String, totalTime: Long)
        fun onVideoTimeChange(currentState: Int, usedTime: Long, totalTime: Long)
        fun onVideoPause(currentState: Int, usedTime: Long, totalTime: Long)
        fun onVideoFinish(currentState: Int, totalTime: Long)
        fun onVideoBuffering(usedTime: Long, totalTime: Long)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_PLAYING = 1
        const val STATE_PAUSE = 2
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private var mListener: OnVideoStateChangeListener? = null
    private var mState = STATE_IDLE
    private var mPlayer: MediaPlayer? = null
    private var mPrepared = false
    private var mPath = ""
    private var mTotalTime = 0L
    private var mSpeed = 1f
    private var mSurface: Surface? = null
    private var mTextureView: TextureView? = null
    private var mChangeSize = ChangeSize.SIZE_NORMAL

    private val mTicker = object : Runnable {
        override fun run() {
            if (mState != STATE_PLAYING) return
            mListener?.onVideoTimeChange(mState, usedTime(), mTotalTime)
            mHandler.postDelayed(this, 1000)
        }
    }

    /** Returns this, so creation and prepare chain. */
    fun prepare(listener: OnVideoStateChangeListener): VideoPlayerPresenter {
        mListener = listener
        return this
    }

    fun currentState(): Int = mState

    /**
     * With a path: plays it from the start on textureView. Without one: continues the paused
     * playback, shown on textureView. changeSize fits the picture into the answer box or the
     * screen.
     */
    fun startPlay(
        path: String? = null,
        textureView: TextureView,
        changeSize: ChangeSize = ChangeSize.SIZE_NORMAL
    ) {
        mChangeSize = changeSize
        if (path == null) {
            val player = mPlayer
            if (mState == STATE_PAUSE && player != null && mPrepared) {
                attachSurface(textureView)
                try {
                    player.start()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    finish()
                    return
                }
                mState = STATE_PLAYING
                mListener?.onVideoStart(mState, mPath, mTotalTime)
                mHandler.removeCallbacks(mTicker)
                mHandler.postDelayed(mTicker, 1000)
            }
            return
        }
        releasePlayer()
        mPath = path
        mTotalTime = 0
        val player = MediaPlayer()
        mPlayer = player
        mPrepared = false
        try {
            player.setDataSource(path)
            player.setOnPreparedListener { mp ->
                if (mPlayer !== mp) return@setOnPreparedListener
                mPrepared = true
                mTotalTime = (mp.duration / 1000).toLong().coerceAtLeast(0)
                changeSurfaceSize(textureView, mChangeSize, mp.videoWidth, mp.videoHeight)
                if (mState == STATE_PAUSE) return@setOnPreparedListener
                applySpeed(mp)
                mp.start()
                mState = STATE_PLAYING
                mListener?.onVideoStart(mState, mPath, mTotalTime)
                mHandler.removeCallbacks(mTicker)
                mHandler.postDelayed(mTicker, 1000)
            }
            player.setOnCompletionListener { mp ->
                if (mPlayer === mp) finish()
            }
            player.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    mListener?.onVideoBuffering(usedTime(), mTotalTime)
                }
                false
            }
            player.setOnErrorListener { mp, what, extra ->
                Log.e("VideoPlayerPresenter", "play error $what/$extra $mPath")
                if (mPlayer === mp) finish()
                true
            }
            attachSurface(textureView)
            // Counts as playing while it loads, so a second tap stops instead of starting again.
            mState = STATE_PLAYING
            mListener?.onVideoBuffering(0, 0)
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    /** Shows the player on textureView, now or once its surface exists. */
    private fun attachSurface(textureView: TextureView) {
        if (mTextureView === textureView && mSurface != null) {
            try {
                mPlayer?.setSurface(mSurface)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return
        }
        mTextureView = textureView
        val texture = textureView.surfaceTexture
        if (texture != null) {
            setSurface(texture)
        }
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                if (mTextureView === textureView) setSurface(surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                if (mTextureView === textureView) {
                    try {
                        mPlayer?.setSurface(null)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                    mSurface?.release()
                    mSurface = null
                }
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    private fun setSurface(texture: SurfaceTexture) {
        mSurface?.release()
        val surface = Surface(texture)
        mSurface = surface
        try {
            mPlayer?.setSurface(surface)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Sizes textureView to show a videoWidth x videoHeight picture whole, centred, inside the
     * answer box (screen width x the view's parent height) or, for SIZE_MAX, the screen.
     */
    fun changeSurfaceSize(textureView: TextureView, size: ChangeSize, videoWidth: Int, videoHeight: Int) {
        mChangeSize = size
        if (videoWidth <= 0 || videoHeight <= 0) return
        val context = textureView.context
        val boxWidth = ScreenSpUtils.getScreenWidthAuto(context)
        val boxHeight = if (size == ChangeSize.SIZE_MAX) {
            ScreenSpUtils.getScreenHeightAuto(context)
        } else {
            (textureView.parent as? View)?.layoutParams?.height?.takeIf { it > 0 }
                ?: (textureView.parent as? View)?.height?.takeIf { it > 0 }
                ?: boxWidth * videoHeight / videoWidth
        }
        val scale = minOf(boxWidth.toFloat() / videoWidth, boxHeight.toFloat() / videoHeight)
        val params = textureView.layoutParams ?: return
        params.width = (videoWidth * scale).toInt()
        params.height = (videoHeight * scale).toInt()
        textureView.layoutParams = params
    }

    /** Keeps the position; startPlay without a path continues. */
    override fun pause() {
        val player = mPlayer ?: return
        if (mState != STATE_PLAYING) return
        mHandler.removeCallbacks(mTicker)
        try {
            if (player.isPlaying) player.pause()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        mState = STATE_PAUSE
        mListener?.onVideoPause(mState, usedTime(), mTotalTime)
    }

    /** Moves to second `time` and plays on from there. */
    fun seekToPlay(time: Long) {
        val player = mPlayer ?: return
        if (!mPrepared) return
        try {
            player.seekTo((time * 1000).toInt())
            if (mState == STATE_PAUSE) {
                player.start()
                mState = STATE_PLAYING
                mListener?.onVideoStart(mState, mPath, mTotalTime)
                mHandler.removeCallbacks(mTicker)
                mHandler.postDelayed(mTicker, 1000)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /** Playback speed, 1.0 = normal; kept for later playbacks too. */
    fun setSpeed(speed: Float) {
        mSpeed = speed
        val player = mPlayer ?: return
        if (mPrepared) {
            applySpeed(player)
            // Setting the speed also starts a paused player, so it is paused again.
            if (mState == STATE_PAUSE) {
                try {
                    player.pause()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun applySpeed(player: MediaPlayer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                player.playbackParams = (player.playbackParams ?: PlaybackParams()).setSpeed(mSpeed)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Ends the playback. */
    fun stopPlay() {
        if (mState == STATE_IDLE) return
        finish()
    }

    private fun finish() {
        mHandler.removeCallbacks(mTicker)
        releasePlayer()
        mState = STATE_IDLE
        mListener?.onVideoFinish(mState, mTotalTime)
    }

    private fun usedTime(): Long = try {
        if (mPrepared) (mPlayer?.currentPosition ?: 0) / 1000L else 0L
    } catch (e: IllegalStateException) {
        0L
    }

    private fun releasePlayer() {
        val player = mPlayer ?: return
        mPlayer = null
        mPrepared = false
        try {
            player.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        player.release()
    }

    /** Ends the playback and frees the player and surface. */
    override fun destroy() {
        if (mState != STATE_IDLE) finish()
        mHandler.removeCallbacks(mTicker)
        releasePlayer()
        mSurface?.release()
        mSurface = null
        mTextureView = null
        mState = STATE_IDLE
    }
}
