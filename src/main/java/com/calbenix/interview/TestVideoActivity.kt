/*
 * Plays one on-demand video whose numeric id arrives as the "analyzeUrl" extra, after fetching a
 * playback token for it over HTTP, and draws custom overlay controls over the player view. Startup
 * runs in a fixed order: onCreate inflates the layout and wires listeners, initData sends the
 * token request, and only the token callback builds the player and attaches its listeners. The
 * player's status and playing-time events feed the seek bar, thin progress bar and time labels.
 * Touch gestures on the bottom container seek, change window brightness or change media volume,
 * and a single Handler hides the controls after 10 seconds of inactivity.
 */
package com.calbenix.interview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.VideoPlayerFactory
import com.baijiayun.videoplayer.listeners.OnBufferingListener
import com.baijiayun.videoplayer.player.PlayerStatus
import com.baijiayun.videoplayer.widget.BJYPlayerView
import com.example.screenpixellibrary.ScreenSpUtils
import com.lzy.okgo.OkGo
import com.calbenix.base.ActivityStack
import com.calbenix.interview.databinding.ActivityTestVideoBinding
import com.calbenix.model.PlayTokenBean
import com.calbenix.model.PublicBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.NewAPiUtils
import com.calbenix.utils.ToastUtils
import java.math.BigDecimal

class TestVideoActivity: AppCompatActivity() {
    private lateinit var binding: ActivityTestVideoBinding
    private var mAudioManager: AudioManager? = null //control system voice
    private var mMaxVolume = 0
    private var mCurrentVolume = 0 //当前音量
    private var mCurrentBrightness = 0 //current brightness

    private var mCountDownTimer: CountDownTimer? = null
    private var mIsTimerTaskInit = false
    /**
     * Target position in milliseconds, worked out during a horizontal drag; ACTION_UP seeks to it
     * and onDestroy turns it into a percentage.
     */
    private var mCurrentPosition:Long = 0
    /**
     * Set back to 0 on every ACTION_DOWN, so the first move of each gesture works it out again
     * from the current volume or brightness.
     */
    private var mTouchScrollCurrentPosition = 0f //触摸滑动时 记录当前的位置
    /**
     * Raw screen coordinates of ACTION_DOWN; each move is measured from here, and mStartX also
     * picks the left (brightness) or right (volume) half.
     */
    private var mStartX = 0
    private var mStartY = 0
    private var mIsTouch = false //touch screen
    /**
     * Stays null until the first move past the 10 px threshold, then holds that choice for the
     * rest of the gesture.
     */
    private var mIsTouchVideo: Boolean? = null //true: drag the progress, false: adjust brightness or voice
    /**
     * While this is -1, onDestroy sends no progress broadcast.
     */
    private var mIndex = -1
    private var mAnalyzeUrl: String? = null //视频id

    private var videoPlayer: IBJYVideoPlayer? = null

    private lateinit var playerView: BJYPlayerView

    /**
     * Set on STATE_PREPARED; the play button, speed button, drag gestures, changeControl, onPause
     * and onResume all do nothing until it is true.
     */
    private var mIsPrepared = false //判断是否已经加载完成

    private var mIsFinish = false //the end

    private var mIsOnResumeStart = false //onResume方法是否执行了 start 方法

    private var mBatteryReceiver: BatteryReceiver? = null

    /**
     * True while the top and bottom control bars are visible and the thin progress bar is hidden;
     * only changeControl flips it.
     */
    private var mIsControlShow = false

    private var mIsCommentDialogShow = false

    /**
     * Hides the controls only if they are still showing, so a stale post cannot reopen them.
     */
    private val mHideControlRunnable = Runnable {
        if (mIsControlShow) {
            changeControl()
        }
    }
    /**
     * Created while the activity is being constructed, so it posts to the main thread's looper.
     */
    private val mHideControlHandler = Handler()
    /**
     * setContentView must come before initView, because the click and touch listeners are attached
     * to views in the bound layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets follow the sensor; phones are locked to portrait.
        requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ActivityStack.getInstance().addActivity(this)
        binding =  ActivityTestVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow()
        initView()
        initData()
    }



    private fun initWindow() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * The token request is asynchronous, so initVideoParams runs right after it is sent and shows
     * the loading spinner before any player exists.
     */
    private fun initData() {
        registerBatteryReceiver()
        mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        if (mAudioManager != null) {
            mMaxVolume = mAudioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            mCurrentVolume = mAudioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
        mCurrentBrightness = getSystemBrightness()
        mAnalyzeUrl = intent.getStringExtra("analyzeUrl")
        binding.tvVideoComment.visibility = View.GONE
        getVideoPlayYDKToken(mAnalyzeUrl.toString())
        initVideoParams()
    }

    private var bjyToken = ""
    /**
     * On success, a response code of 1001 shows its message and closes the screen; any other code
     * stores the token and then builds the player. A failed request only shows a toast and creates
     * no player, so videoPlayer stays null and every control ignores input.
     */
    fun getVideoPlayYDKToken(videoIds: String) {
        OkGo.get<PublicBean<PlayTokenBean>>(Address.URL_VOD_PLAY_YAK_TOKEN).tag(this)
            .params("videoIds", videoIds)
            .execute(object : LoaderNetCallBacks<PublicBean<PlayTokenBean>>(this@TestVideoActivity, false) {
                override fun onResult(result: PublicBean<PlayTokenBean>) {
                    if (result.success) {
                        if (result.entity.code==1001) {
                            ToastUtils.showToast(result.entity.msg)
                            finish()
                        }else {
                            // The token has to be stored before initVideoPlayer, which passes it
                            // to setupOnlineVideoWithId.
                            bjyToken = result.entity!!.data.token
                            initVideoPlayer()
                            initPlayer()
                        }
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }
            })
    }

    //清晰度列表
    val definitionList: List<VideoDefinition> = ArrayList(
        listOf(

            VideoDefinition._720P
        )
    )

    /**
     * The id extra must parse as a Long; toLong throws on anything else. The 720P-only list is
     * passed both to the builder and to the player.
     */
    private fun initVideoPlayer() {
        videoPlayer = VideoPlayerFactory.Builder()
            .setContext(this)
            .setSupportLooping(false)
            .setSupportBackgroundAudio(true)
            .setSupportBreakPointPlay(true) //断点续播
            .setPreferredDefinitions(definitionList)
            .setLifecycle(lifecycle)
            .build()
        // The player is bound to a view that is already in the inflated layout.
        playerView = findViewById(R.id.activity_new_video_fl)
        videoPlayer?.bindPlayerView(playerView)

        //设置 IBJYVideoPlayer 支持显示的清晰度
        videoPlayer?.setPreferredDefinitions(definitionList)

        //设置云点课视频播放 token
        videoPlayer?.setupOnlineVideoWithId(mAnalyzeUrl!!.toLong(),bjyToken)
    }

    /**
     * Must run after initVideoPlayer, since every listener is attached through videoPlayer!!. The
     * token-invalid, buffer-update and buffering listeners are empty.
     */
    private fun initPlayer() {
        //设置 token 无效监听
        videoPlayer!!.setOnTokenInvalidListener { _, _ ->
        }

        //设置播放错误监听
        videoPlayer!!.addOnPlayerErrorListener { error ->
            ToastUtils.showToast("error: " + error.code + " " + error.message)
        }

        // STATE_PREPARED marks the player ready, hides the spinner and calls changeControl while
        // the controls are hidden, so they appear and the 10-second hide timer starts.
        videoPlayer!!.addOnPlayerStatusChangeListener { state: PlayerStatus ->
            if (state == PlayerStatus.STATE_STARTED) {
                binding.pbVideoProgressLite.max = videoPlayer!!.duration
                binding.sbVideoProgress.max = videoPlayer!!.duration
                // Because max equals duration, progress ends up equal to currentPosition; the Long
                // product avoids Int overflow (a 3,600,000 ms video at 3,600,000 ms gives about
                // 1.3e13).
                binding.sbVideoProgress.progress = (binding.sbVideoProgress.max.toLong() * videoPlayer!!.currentPosition / videoPlayer!!.duration).toInt()
                binding.tvTotalTime.text = CommonUtils.millSecondsToStr(
                    videoPlayer!!.duration.toLong()
                )
            } else if (state == PlayerStatus.STATE_PREPARED) {
                mIsPrepared = true
                binding.pbVideoLoading.visibility = View.GONE
                changeControl()
                binding.ivPlayBtn.isSelected = false
            }
            // On completion the bars are filled to max and the elapsed label is copied from the
            // total label, so the UI shows 100% whatever the last time tick was.
            if (state == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                binding.pbVideoLoading.visibility = View.GONE
                binding.sbVideoProgress.progress = binding.sbVideoProgress.max
                binding.pbVideoProgressLite.progress = binding.pbVideoProgressLite.max
                binding.tvPlayTime.text = binding.tvTotalTime.text
            }
        }

        //缓冲进度监听
        videoPlayer!!.addOnBufferUpdateListener { buffered: Int ->
        }
        videoPlayer!!.addOnBufferingListener(object : OnBufferingListener {
            override fun onBufferingEnd() {}
            override fun onBufferingStart() {}
        })

        //播放时间监听
        videoPlayer!!.addOnPlayingTimeChangeListener { playingTime, duration ->
            binding.tvPlayTime.text = CommonUtils.millSecondsToStr(playingTime.toLong())
            // max is set from the callback's own duration on every tick, so the bars follow
            // whatever duration the player reports.
            binding.sbVideoProgress.max = duration
            binding.pbVideoProgressLite.max = duration
            // With max equal to duration, this gives progress equal to playingTime; for example
            // 90,000 of 600,000 ms gives 90,000.
            binding.sbVideoProgress.progress = (binding.sbVideoProgress.max.toLong() * playingTime / duration).toInt()
            binding.pbVideoProgressLite.progress = (binding.pbVideoProgressLite.max.toLong() * playingTime / duration).toInt()
        }
    }

    /**
     * Resets to the loading state: the seek bar is hidden, the thin bar is shown and the spinner
     * is shown until STATE_PREPARED.
     */
    private fun initVideoParams() {
        binding.svVideo.visibility = View.GONE
        binding.pbVideoProgressLite.visibility = View.VISIBLE
        mIsPrepared = false
        binding.pbVideoLoading.visibility = View.VISIBLE
    }

    /**
     * Returns 0 if the setting cannot be read. The scroll code treats the value as lying on a 0 to
     * 255 scale.
     */
    private fun getSystemBrightness(): Int {
        var systemBrightness = 0
        try {
            systemBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return systemBrightness
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { v -> onBackPressed() }
        // Each tap moves one step round the cycle default → 1.25X → 1.50X → 1.75X → 2.00X →
        // default (1.0). The label text is the only record of the current rate, so a label outside
        // these five strings leaves the rate unchanged.
        binding.tvVideoSpeed.setOnClickListener { v ->
            if (videoPlayer != null && mIsPrepared) {
                val speed = binding.tvVideoSpeed.text.toString()
                when (speed) {
                    "倍速" -> {
                        binding.tvVideoSpeed.text = "1.25X"
                        videoPlayer?.setPlayRate(1.25f)
                    }
                    "1.25X" -> {
                        binding.tvVideoSpeed.text = "1.50X"
                        videoPlayer?.setPlayRate(1.5f)
                    }
                    "1.50X" -> {
                        binding.tvVideoSpeed.text = "1.75X"
                        videoPlayer?.setPlayRate(1.75f)
                    }
                    "1.75X" -> {
                        binding.tvVideoSpeed.text = "2.00X"
                        videoPlayer?.setPlayRate(2.0f)
                    }
                    "2.00X" -> {
                        binding.tvVideoSpeed.text = "倍速"
                        videoPlayer?.setPlayRate(1.0f)
                    }
                }
            }
            resetPostDelayHideControl()
        }
        // A selected button shows the paused state. When mIsFinish is set, the player is rebuilt
        // from scratch instead of resumed.
        binding.ivPlayBtn.setOnClickListener { v ->
            if (mIsPrepared && videoPlayer != null) {
                val isPlaying = videoPlayer!!.isPlaying
                if (isPlaying) {
                    videoPlayer!!.pause()
                    binding.ivPlayBtn.isSelected = true
                } else {
                    if (mIsFinish) {
                        mIsFinish =false
                        initVideoPlayer()
                        initPlayer()
                    } else {
                        videoPlayer!!.play()
                    }
                    binding.ivPlayBtn.isSelected = false
                }
            }
            resetPostDelayHideControl()
        }
        // Always consumes the event. Below the 10 px threshold a gesture counts as a tap and
        // toggles the controls on release.
        binding.flBottomControlContainer.setOnTouchListener { v, event ->
            if (videoPlayer == null) return@setOnTouchListener true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mIsTouchVideo = null
                    mTouchScrollCurrentPosition = 0f
                    mStartX = event.rawX.toInt()
                    mStartY = event.rawY.toInt()
                    mIsTouch = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val nowX = event.rawX
                    val nowY = event.rawY
                    val moveX: Int = nowX.toInt() - mStartX
                    val moveY: Int = nowY.toInt() - mStartY
                    // Measured from ACTION_DOWN, so this turns true once the finger has travelled
                    // more than 10 px on either axis.
                    mIsTouch = Math.abs(moveX) > 10 || Math.abs(moveY) > 10
                    if (mIsTouch && mIsPrepared) {
                        if (mIsTouchVideo == null) {
                            // Decided once per gesture: a mainly horizontal movement seeks, a
                            // mainly vertical one adjusts brightness or volume.
                            mIsTouchVideo = Math.abs(moveX) > Math.abs(moveY)
                        }
                        if (mIsTouchVideo != null) {
                            if (mIsTouchVideo!!) { //滑动屏幕时开始触摸进度条 暂停播放
                                //拖动进度
                                val duration = videoPlayer!!.duration.toFloat()
                                // Three quarters of the screen width spans the whole video; on a
                                // 1080 px screen that is 810 px, so an 81 px drag on a 600,000 ms
                                // video moves 60,000 ms from the current position. moveX is the
                                // total since ACTION_DOWN and the player is paused, so the offset
                                // is not applied twice.
                                var currentPosition: Float =
                                    videoPlayer!!.currentPosition + moveX * duration / (windowManager.defaultDisplay.width * 0.75f)
                                if (currentPosition < 0) {
                                    currentPosition = 0f
                                } else if (currentPosition > duration) {
                                    currentPosition = duration
                                }
                                // Clamped to [0, duration] before storing, so the seek on release
                                // stays inside the video.
                                mCurrentPosition = currentPosition.toLong()
                                binding.pbVideoLoading.visibility = View.VISIBLE
                                binding.sbVideoProgress.setProgress((binding.sbVideoProgress.max * mCurrentPosition / duration).toInt())
                                binding.pbVideoProgressLite.setProgress((binding.pbVideoProgressLite.max * mCurrentPosition / duration).toInt())
                                binding.ivPlayBtn.isSelected = true
                                if (videoPlayer!!.isPlaying) {
                                    videoPlayer!!.pause()
                                }
                                if (!mIsControlShow) { //如果topController没有显示出来
                                    changeControl()
                                }
                                return@setOnTouchListener true
                            }
                        }
                        if (mIsTouchVideo != null) {
                            if (!mIsTouchVideo!!) { //滑动屏幕侧边调整亮度或者音量
                                // Upward movement makes moveY negative, so it is negated to make
                                // an upward swipe raise the value.
                                if (mStartX < windowManager.defaultDisplay.width / 2) { //调整亮度
                                    parseBrightScroll(-moveY)
                                } else { //调整音量
                                    parseAudioScroll(-moveY)
                                }
                            }
                        }
                    }
                }
                // Seeking waits until release: the player is paused during the drag and is seeked
                // once here to mCurrentPosition, then resumed.
                MotionEvent.ACTION_UP -> {
                    binding.tvVideoControlProgress.visibility = View.GONE
                    if (!mIsTouch) { //点击切换控制栏
                        changeControl()
                    } else {
                        if (mIsTouchVideo != null) {
                            if (mIsTouchVideo!!) {
                                if (!videoPlayer!!.isPlaying && mIsPrepared) {
                                    videoPlayer!!.seek(mCurrentPosition.toInt())
                                    videoPlayer!!.play()
                                    binding.ivPlayBtn.isSelected = false
                                    binding.pbVideoLoading.visibility = View.GONE
                                }
                                resetPostDelayHideControl()
                            }
                        }
                    }
                }
            }
            true
        }
    }

    /**
     * Playback pauses and resumes with the activity only after the video is prepared.
     */
    override fun onPause() {
        super.onPause()
        if (mIsPrepared) {
            videoPlayer?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (mIsPrepared) {
            videoPlayer?.play()
            mIsOnResumeStart = true
        }
    }

    /**
     * If the player stopped within 3 s of the end it counts as finished: for a duration of 60,000
     * ms and a position of 58,500 ms, the 1,500 ms gap sets the position to 60,000 ms and the
     * percentage to 100.0.
     */
    override fun onDestroy() {
        //记录退出视频时 指定为第几个视频和播放的 进度
        val duration = if(videoPlayer!=null) videoPlayer!!.duration else null
        if (mIndex != -1 && duration != null && duration > 1000L) {
            if (duration - mCurrentPosition < 3000) { //如果视频播放末尾有3s直接关闭，则将进度改为100%
                mCurrentPosition = duration.toLong()
            }
            val intent = Intent()
            intent.action = "refresh"
            intent.putExtra("index", mIndex)
            intent.putExtra("percent", mCurrentPosition * 100.0 / duration)
            NewAPiUtils.sendBroadcastHandler(baseContext, intent)
        }
        // Pairs with registerBatteryReceiver in initData, and removes any pending hide runnable so
        // it cannot run after destruction.
        unregisterReceiver(mBatteryReceiver)
        destroyResource()
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        super.onDestroy()
    }

    private fun destroyResource() {
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
    }

    /**
     * Does nothing before STATE_PREPARED. Showing the controls starts a new 10-second hide timer,
     * while hiding leaves only the thin progress bar visible.
     */
    private fun changeControl() {
        if (mIsPrepared) {
            if (mIsControlShow) {
                binding.llTopControlContainer.visibility = View.GONE
                binding.llBottomControlContainer.visibility = View.GONE
                binding.pbVideoProgressLite.visibility = View.VISIBLE
            } else {
                binding.llTopControlContainer.visibility = View.VISIBLE
                binding.llBottomControlContainer.visibility = View.VISIBLE
                binding.pbVideoProgressLite.visibility = View.GONE
                resetPostDelayHideControl()
            }
            mIsControlShow = !mIsControlShow
        }
    }

    /**
     * Three quarters of the screen height maps to the full volume range. With a height of 2000 px
     * (1500 px span), a maximum of 15 and a current volume of 6, the start offset is 600 px; a 300
     * px upward drag gives (900 / 1500) × 15 = 9.
     */
    private fun parseAudioScroll(diffY: Int) {
        //移动设备之前调整过音量 以之前调整后的音量为准
        if (mTouchScrollCurrentPosition == 0f) {
            mTouchScrollCurrentPosition = mCurrentVolume.toFloat() / mMaxVolume * (ScreenSpUtils.getScreenHeight() * 0.75f)
        }
        // diffY is the total movement since ACTION_DOWN, not the change since the last move, so it
        // is added to the starting offset worked out once per gesture.
        var selectVolume = ((diffY + mTouchScrollCurrentPosition) / (ScreenSpUtils.getScreenHeight() * 0.75f) * mMaxVolume).toInt()
        mCurrentVolume = selectVolume
        if (selectVolume < 0) {
            selectVolume = 0
            mCurrentVolume = 0
        } else if (selectVolume > mMaxVolume) {
            selectVolume = mMaxVolume
            mCurrentVolume = mMaxVolume
        }
        if (mAudioManager != null) {
            mAudioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, selectVolume, 0)
        }
        binding.tvVideoControlProgress.visibility = View.VISIBLE
        // The label shows the clamped volume as a whole percentage, rounded half up; for example 9
        // of 15 shows "60%".
        val percent = BigDecimal(mCurrentVolume.toDouble() / mMaxVolume * 100).setScale(
            0,
            BigDecimal.ROUND_HALF_UP
        )
        binding.tvVideoControlProgress.text = "$percent%"
    }

    /**
     * Uses the same three-quarter-height mapping on a 0 to 255 scale. With a 1500 px span, a start
     * value of 128 gives an offset of about 752.9 px; a 300 px downward drag gives (452.9 / 1500)
     * × 255 ≈ 77, shown as 30%.
     */
    private fun parseBrightScroll(diffY: Int) {
        //移动设备之前调整过亮度 以之前调整后的亮度为准
        if (mTouchScrollCurrentPosition == 0f) {
            mTouchScrollCurrentPosition = mCurrentBrightness.toFloat() / 255 * (ScreenSpUtils.getScreenHeight() * 0.75f)
        }
        var currentBrightness = ((diffY + mTouchScrollCurrentPosition) / (ScreenSpUtils.getScreenHeight() * 0.75f) * 255).toInt()
        mCurrentBrightness = currentBrightness
        if (currentBrightness < 0) {
            currentBrightness = 0
            mCurrentBrightness = 0
        } else if (currentBrightness > 255) {
            currentBrightness = 255
            mCurrentBrightness = 255
        }
        changeBrightness(mCurrentBrightness)
        binding.tvVideoControlProgress.visibility = View.VISIBLE
        val percent = BigDecimal(mCurrentBrightness.toDouble() / 255 * 100).setScale(
            0,
            BigDecimal.ROUND_HALF_UP
        )
        binding.tvVideoControlProgress.text = "$percent%"
    }

    /**
     * Changes only this window's brightness, not the system setting. -1 returns control to the
     * system, 0 or below uses the off override, and anything else is scaled to a fraction, so 128
     * becomes about 0.502.
     */
    private fun changeBrightness(brightness: Int) {
        val window = window
        val attributes = window.attributes
        if (brightness == -1) {
            attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        } else {
            attributes.screenBrightness = if (brightness <= 0) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF else brightness / 255.0f
        }
        window.attributes = attributes
    }

    /**
     * Hides the controls after 10,000 ms unless the timer is reset first.
     */
    private fun postDelayHideControl() {
        mHideControlHandler.postDelayed(mHideControlRunnable, 10000)
    }

    /**
     * Removes the pending hide before posting a new one, so only one timer is ever queued; each
     * interaction restarts the full 10 seconds. Nothing is posted while mIsCommentDialogShow is
     * set.
     */
    private fun resetPostDelayHideControl() {
        mHideControlHandler.removeCallbacks(mHideControlRunnable)
        if (mIsCommentDialogShow) {
            return
        }
        postDelayHideControl()
    }

    /**
     * An inner class, so it can reach the activity's binding and update the battery label.
     */
    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && Intent.ACTION_BATTERY_CHANGED == intent.action) {
                val level = intent.getIntExtra("level", 0)
                val scale = intent.getIntExtra("scale", 100)
                // Integer division: level 45 on scale 100 gives "45%", and level 7 on scale 8
                // gives 700 / 8 = 87, shown as "87%".
                binding.tvBattery.text = (level * 100 / scale).toString() + "%"
            }
        }
    }

    private fun registerBatteryReceiver() {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        mBatteryReceiver = BatteryReceiver()
        registerReceiver(mBatteryReceiver, intentFilter)
    }

    companion object {
        /**
         * Does nothing when context is null; otherwise it passes the id string as the "analyzeUrl"
         * extra that initData reads.
         */
        fun startAction(context: Context?, analyzeUrl: String) {
            if (context == null) return
            val intent = Intent(context, TestVideoActivity::class.java)
            intent.putExtra("analyzeUrl", analyzeUrl)
            context?.startActivity(intent)
        }
    }
}
