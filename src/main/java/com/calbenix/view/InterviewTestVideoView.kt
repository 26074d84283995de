/*
 * A video player frame that shows a cover image, a play/pause button, a seek bar with time labels,
 * a speed chooser and optional corners, and forwards user actions to an OnPlayClickListener. The
 * host plays the video itself, presumably on mContentView, and drives the view by setting
 * mDuration, mCurrentTime, mCurrentState and mIsLoadingShow, whose setters update the inflated
 * binding directly. Setting a source path fetches a frame as the cover and sizes the video surface
 * from its aspect ratio. Loading state and controller visibility share mBeforeLoadingControlShow,
 * so the controls come back as they were once loading ends.
 */
package com.calbenix.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.example.screenpixellibrary.ScreenSpUtils
import com.calbenix.adapter.SpeedAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.LayoutInterviewTestVideoBinding
import com.calbenix.utils.NumberUtils
import com.calbenix.utils.ThreadUtils
import wseemann.media.FFmpegMediaMetadataRetriever

class InterviewTestVideoView : FrameLayout {
    private lateinit var binding: LayoutInterviewTestVideoBinding
    /**
     * Width and height of the last non-null cover bitmap, in pixels; they stay 0 while only the
     * placeholder has been shown.
     */
    var coverImageWidth: Int = 0 //原始数据
    var coverImageHeight: Int = 0 //原始数据

    // 视频路径
    var mSourcePath: String = ""
        set(value) {
            // An empty path leaves the cover untouched but is still stored. Any path containing
            // "http" is fetched on a background thread and applied through post, so view changes
            // happen on the UI thread; other paths are read and applied synchronously on the
            // calling thread.
            if (value.isNotEmpty()) {
                if (value.contains("http")) {
                    //网络视频
                    ThreadUtils.runOnSubThread {
                        val netVideoCover = getNetVideoCover(value)
                        post {
                            setCoverResize(netVideoCover)
                        }

                    }
                } else {
                    //根据原生视频设置相同分辨率的封面图
                    val localVideoCover = getNetVideoCover(value)
                    setCoverResize(localVideoCover)
                }
            }
            // The field is assigned right after the fetch is started, so for network paths it
            // holds the new value before the cover arrives.
            field = value
        }

    /**
     * Same thread split as mSourcePath, but the cover is applied with setCover, which leaves the
     * surface height alone. Local files use the platform thumbnail utility instead of FFmpeg.
     */
    var mSourcePathWithoutResize: String = ""
        set(value) {
            if (value.isNotEmpty()) {
                if (value.contains("http")) {
                    //网络视频
                    ThreadUtils.runOnSubThread {
                        val netVideoCover = getNetVideoCover(value)
                        post {
                            setCover(netVideoCover)
                        }
                    }

                } else {
                    //本地视频
                    //根据原生视频设置相同分辨率的封面图
                    val localVideoCover = getLocalVideoCover(value)
                    setCover(localVideoCover)
                }

            }
            field = value
        }


    lateinit var mContentView: TextureView

    // 设置图标: 播放或者暂停
    var mIsPlaying: Boolean = false
        set(value) {
            // The button is selected while paused; a click flips the selection and reports it as
            // isNowPause.
            binding.ivVideoPlayBtn.isSelected = !value
            field = value
        }

    /**
     * Shows the spinner and hides the controls during loading, then restores the controls to the
     * state they had before.
     */
    var mIsLoadingShow: Boolean = false
        set(value) {
            if (value) {
                binding.pbVideoLoading.visibility = VISIBLE
                // Setting mIsControlShow overwrites mBeforeLoadingControlShow, so the earlier
                // value is saved first and written back; without this the controls would stay
                // hidden after loading ends.
                val before = mBeforeLoadingControlShow
                mIsControlShow = false
                mBeforeLoadingControlShow = before
            } else {
                binding.pbVideoLoading.visibility = GONE
                mIsControlShow = mBeforeLoadingControlShow
            }
            field = value
        }
    var mPlaySpeed: Int = 0
        set(value) {
        }
    var mIsControlShow: Boolean = false
        set(value) {
            if (value) {
                binding.ivVideoPlayBtn.visibility = View.VISIBLE
                binding.flBottomControlContainer.visibility = View.VISIBLE
            } else {
                binding.ivVideoPlayBtn.visibility = View.GONE
                binding.flBottomControlContainer.visibility = View.GONE
            }
            // Every visibility change is recorded so that loading can restore it later.
            mBeforeLoadingControlShow = value
            field = value
        }

    var mCurrentTime: Long = 0  //当前时间
        set(value) {
            // Nothing is drawn until a positive duration has been set. Example: max 100, value 30,
            // duration 120 gives progress 100 * 30 / 120 = 25, using Long integer division.
            if (mDuration != 0L) {
                binding.tvVideoPlayTime.text = NumberUtils.secondsToStrMin(value)
                binding.sbVideoProgress.progress =
                    (binding.sbVideoProgress.max * value / mDuration).toInt()
            }
            field = value
        }
    var mDuration: Long = 0  // 视频总时长
        set(value) {
            // Zero or negative durations are ignored, so the previous duration and label stay in
            // place.
            if (value > 0) {
                binding.tvVideoTotalTime.text = NumberUtils.secondsToStrMin(value)
                field = value
            }
        }

    var mShowCorners: Boolean = true //是否显示四个角
        set(value) {
            if (value) {
                binding.flCornerRadiusContainer.visibility = View.VISIBLE
            } else {
                binding.flCornerRadiusContainer.visibility = View.GONE
            }
            field = value
        }
    var mOnPlayClickListener: OnPlayClickListener? = null

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0) {}

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Each state sets several flags whose setters change views: start hides the cover and shows
     * the controls, pause keeps the cover as it is, and finish shows the cover again and rewinds.
     * Any other string only updates the field.
     */
    var mCurrentState: String = STATE_START //播放状态
        set(value) {
            when (value) {
                STATE_START -> {
                    mIsCoverShow = false
                    mIsPlaying = true
                    mIsControlShow = true
                }
                STATE_PAUSE -> {
                    mIsPlaying = false
                    mIsControlShow = true
                }
                STATE_FINISH -> {
                    mIsCoverShow = true
                    mIsPlaying = false
                    mIsControlShow = false
                    // Finish also resets the speed label and the adapter selection to the first
                    // entry, matching what a click on position 0 would show, though no speed is
                    // sent to the listener.
                    mCurrentTime = 0
                    binding.speedChooseBtn.text = "1.0X"
                    speedAdapter?.setCurrentSpeed(0)
                    speedAdapter?.notifyDataSetChanged()
                }
            }
            field = value

        }
    /**
     * Used by mIsLoadingShow to restore the controls; kept in sync by every mIsControlShow
     * assignment.
     */
    private var mBeforeLoadingControlShow: Boolean = false //设置进度条是否拖动之前的控制器显示状态

    var mIsCoverShow: Boolean = true // 设置封面和开始按钮是否显示
        set(value) {
            if (value) {
                binding.ivVideoCover.visibility = View.VISIBLE
                binding.ivVideoPlayTipBtn.visibility = View.VISIBLE
                // The controls layer is INVISIBLE rather than GONE while the cover shows, so it
                // keeps its layout space.
                binding.flControlContainer.visibility = View.INVISIBLE
            } else {
                binding.ivVideoCover.visibility = View.INVISIBLE
                binding.ivVideoPlayTipBtn.visibility = View.INVISIBLE
                binding.flControlContainer.visibility = View.VISIBLE
            }
            field = value
        }

    var speedAdapter: SpeedAdapter? = null

    companion object {

        /**
         * 播放
         */
        const val STATE_START = "STATE_START"

        /**
         * 暂停
         */
        const val STATE_PAUSE = "STATE_PAUSE"

        /**
         * 播放完成
         */
        const val STATE_FINISH = "STATE_FINISH"
    }

    /**
     * With a bitmap, the surface takes this view's height, and its width follows the bitmap ratio.
     * Example: view height 400 and a 1280x720 frame give width 400 * 1280 / 720 = 711. Without a
     * bitmap, the view itself is resized to the x670 dimension at a 0.56 ratio, e.g. 670 px wide
     * gives height 375, and shows the placeholder.
     */
    private fun setCoverResize(coverBitmap: Bitmap?) {
        if (coverBitmap != null) {
            coverImageWidth = coverBitmap.width
            coverImageHeight = coverBitmap.height
            val width = coverBitmap.width
            val height = coverBitmap.height
            //根据原生视频设置相同分辨率的封面图
            val layoutParams = layoutParams
            val layoutTargetWidth = ScreenSpUtils.getScreenPortraitWidthAuto()
            val playButtonSize = resources.getDimension(R.dimen.x39)

            binding.ivVideoCover.setImageBitmap(coverBitmap)

            binding.svVideo.layoutParams.height = layoutParams.height
            binding.svVideo.layoutParams.width =
                ((layoutParams.height) * width / height)
        } else {
            val layoutParams = layoutParams
            layoutParams.width =
                resources.getDimension(R.dimen.x670).toInt()
            layoutParams.height = (layoutParams.width * 0.56).toInt()
            setLayoutParams(layoutParams)
            binding.ivVideoCover.setImageResource(R.mipmap.place_holder)
        }
    }

    /**
     * Like setCoverResize, but only the surface width is changed; its height keeps whatever the
     * layout gave it.
     */
    private fun setCover(coverBitmap: Bitmap?) {
        if (coverBitmap != null) {
            val width = coverBitmap.width
            val height = coverBitmap.height
            coverImageWidth = coverBitmap.width
            coverImageHeight = coverBitmap.height
            //根据原生视频设置相同分辨率的封面图
            val layoutParams = layoutParams

            binding.svVideo.layoutParams.width =
                ((layoutParams.height) * width / height)
            binding.ivVideoCover.setImageBitmap(coverBitmap)
        } else {
            val layoutParams = layoutParams
            layoutParams.width =
                resources.getDimension(R.dimen.x670).toInt()
            layoutParams.height =
                (layoutParams.width * 0.56).toInt()
            setLayoutParams(layoutParams)
            binding.ivVideoCover.setImageResource(R.mipmap.place_holder)
        }
    }


    private fun getLocalVideoCover(localSourcePath: String): Bitmap? {
        return ThumbnailUtils.createVideoThumbnail(
            localSourcePath,
            MediaStore.Video.Thumbnails.FULL_SCREEN_KIND
        )
    }

    /**
     * Reads width, height and rotation metadata, then takes a frame; if rotation is positive, the
     * frame is rotated about its centre into a new bitmap. Any exception, including a missing
     * metadata value that cannot become a Float, is printed and leaves the result null, which the
     * caller turns into the placeholder. The retriever is released in every case.
     */
    private fun getNetVideoCover(netSourcePath: String): Bitmap? {
        val ffmpegMediaMetadataRetriever = FFmpegMediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            // 设置视频播放地址
            ffmpegMediaMetadataRetriever.setDataSource(netSourcePath)
            val videoWidth =
                ffmpegMediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    .toFloat()
            val videoHeight =
                ffmpegMediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    .toFloat()
            val rotate =
                ffmpegMediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    .toFloat()
            // 得到一帧的bitmap对象
            val frame = ffmpegMediaMetadataRetriever.frameAtTime
            bitmap = frame
            if (rotate > 0) {
                bitmap = Bitmap.createBitmap(
                    frame,
                    0,
                    0,
                    frame.width,
                    frame.height,
                    Matrix().apply { setRotate(rotate, frame.width / 2f, frame.height / 2f) },
                    true
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            ffmpegMediaMetadataRetriever.release()
        }
        return bitmap
    }


    private fun initView() {
        // Inflated with attach set to true, so the layout becomes this FrameLayout's child; all
        // setters depend on binding, so they must not run before this.
        binding =
            LayoutInterviewTestVideoBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

        mContentView = binding.svVideo
        // The large start button always reports false, meaning not paused.
        binding.ivVideoPlayTipBtn.setOnClickListener {
            mOnPlayClickListener?.onPlayClick(false)
        }

        val speedArray = resources.getStringArray(R.array.play_speed_array)
        speedAdapter = SpeedAdapter(context, speedArray)
        binding.speedArray.adapter = speedAdapter
        // The listener gets the raw array entry, while the button label gets an "X" suffix;
        // position 0 is always labelled "1.0X" whatever its array text.
        binding.speedArray.setOnItemClickListener { _, _, position, _ ->
            speedAdapter?.setCurrentSpeed(position)
            mOnPlayClickListener?.onSetSpeed(speedArray[position])
            speedAdapter?.notifyDataSetChanged()
            if (binding.speedChooseView.isShown) {
                binding.speedChooseView.visibility = View.GONE
            }
            if (position == 0) {
                binding.speedChooseBtn.text = "1.0X"
            } else {
                binding.speedChooseBtn.text = speedArray[position] + "X"
            }
        }
        binding.speedChooseView.setOnClickListener {
            binding.speedChooseView.visibility = View.GONE
        }
        // The speed chooser toggles on the button, and a tap on the chooser's background closes
        // it.
        binding.speedChooseBtn.setOnClickListener {
            if (binding.speedChooseView.isShown) {
                binding.speedChooseView.visibility = View.GONE
            } else {
                binding.speedChooseView.visibility = View.VISIBLE
            }
        }
        binding.ivVideoPlayBtn.setOnClickListener {
            binding.ivVideoPlayBtn.isSelected = !binding.ivVideoPlayBtn.isSelected
            mOnPlayClickListener?.onPlayClick(binding.ivVideoPlayBtn.isSelected)
        }
        // While loading, taps on the video area do not toggle the controls.
        binding.flControlContainer.setOnClickListener {
            if (!mIsLoadingShow) {
                //加载时控制器不允许展示
                mIsControlShow = !mIsControlShow
            }
        }
        binding.sbVideoProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only the time label follows the thumb here; the seek itself is reported on release.
            // Example: progress 50 of 100 with duration 300 gives 150.
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                //更新下时间
                val newCurrentTime =
                    (seekBar.progress * 1.0f / seekBar.max * mDuration).toLong()
                binding.tvVideoPlayTime.text =
                    NumberUtils.secondsToStrMin(newCurrentTime)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Entering loading hides the controls while dragging; the previous visibility
                // comes back in onStopTrackingTouch.
                mIsLoadingShow = true
                val isNowPause = binding.ivVideoPlayBtn.isSelected
                mOnPlayClickListener?.onSeekStart()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The new time is computed from the final thumb position, with the same formula as
                // onProgressChanged.
                mIsLoadingShow = false // 加载完成之后,底部控制器会出现
                val newCurrentTime =
                    (seekBar.progress * 1.0f / seekBar.max * mDuration).toLong()
                mOnPlayClickListener?.onSeekFinish(
                    newCurrentTime
                )
            }
        })
    }

    /**
     * Callbacks to the player host; the Boolean returned by onPlayClick is not used by this view.
     */
    interface OnPlayClickListener {
        fun onPlayClick(isNowPause: Boolean): Boolean
        fun onSeekStart()
        fun onSeekFinish(newCurrentTime: Long)
        fun onSetSpeed(speed: String)
    }
}
