package com.calbenix.interview.course

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.base.BaseActivity
import com.calbenix.interview.ConfirmOrderActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityCourseDetailsTrySeeBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.EvBean
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ViewJump
import com.calbenix.view.loading.CustomShareDialog
import org.greenrobot.eventbus.EventBus

class CourseDetailsTrySeeActivity : BaseActivity() {

    lateinit var binding: ActivityCourseDetailsTrySeeBinding
    private var eduIndex = 0
    private var mCourseDetails: CourseDetailsBean? = null
    private var mCurrentPosition = 0L
    private var mHistoryPercent: Double? = null
    private var mIsControlShow = false
    private var mIsFinish = false
    private var mIsFullScreen = false
    private var mIsPlan = false
    private var mIsPrepared = false
    private var mIsTouch = false
    private var mIsTouchVideo: Boolean? = null
    private var mStartX = 0
    private var mStartY = 0
    private var mTouchScrollCurrentPosition = 0f
    var videoPlayer: IBJYVideoPlayer? = null

    companion object {
        //KEY_ONLINE_COURSE_ID：课程id
        fun startAction(
            context: Context?,
            courseId: Int,
            isAiClass: Boolean = false //true=智云课
        ) {
            val intent = Intent(context, CourseDetailsTrySeeActivity::class.java).apply {
                putExtra("KEY_ONLINE_COURSE_ID", courseId)
                putExtra("KEY_ONLINE_COURSE_TYPE", isAiClass)
            }
            // With a null context nothing is started.
            context?.startActivity(intent)
        }
    }


    private fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.White)
            .statusBarDarkFont(true)
            .init()

        // 16:9 player height from the screen width, using integer division: a 1080 px width gives
        // 607.
        binding.tlTitlePView.layoutParams.height = ScreenSpUtils.getScreenWidth() * 9 / 16
        binding.tlTitle.setOnBackClickListener {
            // In full screen, back leaves full screen and restores the 16:9 height instead of
            // finishing.
            if (mIsFullScreen) {
                requestPlayOrientation(false)
                binding.tlTitlePView.layoutParams.height = ScreenSpUtils.getScreenWidth() * 9 / 16
            } else {
                finish()
            }
        }
        binding.tlTitle.setShareIcon(R.mipmap.share_whilte)
        binding.tlTitleNo.setShareIcon(R.mipmap.share_whilte)
        binding.tlTitleNo.setOnBackClickListener {
            if (mIsFullScreen) {
                requestPlayOrientation(false)
                binding.tlTitlePView.layoutParams.height = ScreenSpUtils.getScreenWidth() * 9 / 16
            } else {
                finish()
            }
        }

        binding.tlFreeTitle.setOnClickListener {
            finish()
        }
        binding.freeRestart.setOnClickListener {
            // Restarting drops the saved history position, so playback begins at zero.
            mHistoryPercent = 0.0
            binding.ivPlayBtn.isSelected = false
            videoPlayer?.seek(0)
            videoPlayer?.play()
            binding.sbVideoProgress.progress = 0
            binding.pbVideoProgressLite.progress = 0
            binding.tvPlayTime.text = "00:00:00"
            binding.freeStopRemindView.visibility = View.GONE
        }
        // An empty listener makes the overlay clickable, so taps do not reach the views beneath
        // it.
        binding.freeStopRemindView.setOnClickListener {

        }
        binding.freeStopBy.setOnClickListener {
            if (mIsPlan) {
                // Requires mCourseDetails to be loaded and eduIndex to be within eduCourseClass;
                // otherwise this throws.
                val courseId = mCourseDetails!!.courseInfo.eduCourseClass[eduIndex].id
                val courseNameStr = mCourseDetails!!.courseInfo.eduCourseClass[eduIndex]

                // Posted as sticky before the order screen starts, so it can still receive the
                // event after it registers.
                EventBus.getDefault().postSticky(
                    EvBean(
                        getOrderBean(mCourseDetails!!), mCourseDetails!!, eduIndex, true, courseId.toString(), courseNameStr
                    )
                )
                SpUtils.putIsStudyPlan(true)  //普通课程传false
                videoPlayer?.pause()
                binding.ivPlayBtn.isSelected = true
                startActivity(Intent(this, ConfirmOrderActivity::class.java))
            } else if (mCourseDetails != null) {
                SpUtils.putIsStudyPlan(false)
                videoPlayer?.pause()
                binding.ivPlayBtn.isSelected = true
                ConfirmOrderActivity.startAction(this, getOrderBean(mCourseDetails!!))
            }
        }

        /**
         * 全屏按钮
         */
        binding.ivFullScreen.setOnClickListener {
            if (mIsFullScreen) {
                requestPlayOrientation(false)
                binding.tlTitlePView.layoutParams.height = ScreenSpUtils.getScreenWidth() * 9 / 16
            } else {
                requestPlayOrientation(true)
                binding.tlTitlePView.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            }
        }

        binding.tlTitle.setBgBackgroud(android.R.color.transparent)
        binding.tlTitle.setWhiteView()
        binding.tlTitleNo.setWhiteView()
        /**分享
         */
        binding.tlTitle.setOnShareClickListener {
            CustomShareDialog(this).apply {
                setOnShareClickListener(object : CustomShareDialog.OnShareClickListener {
                    override fun toShareWx(bitmap: Bitmap) {
                        sharePictureHandler.doShareToWx(bitmap)
                    }

                    override fun saveToLocal(bitmap: Bitmap) {
                        ShareBitmap2File().saveImage(this@CourseDetailsTrySeeActivity, bitmap, false)
                    }

                })
                show()
            }
        }
        binding.tlTitleNo.setBgBackgroud(android.R.color.transparent)
        binding.tlTitleNo.setWhiteView()
        /**分享
         */
        binding.tlTitleNo.setOnShareClickListener {
            CustomShareDialog(this).apply {
                setOnShareClickListener(object : CustomShareDialog.OnShareClickListener {
                    override fun toShareWx(bitmap: Bitmap) {
                        sharePictureHandler.doShareToWx(bitmap)
                    }

                    override fun saveToLocal(bitmap: Bitmap) {
                        ShareBitmap2File().saveImage(this@CourseDetailsTrySeeActivity, bitmap, false)
                    }

                })
                show()
            }
        }

        /**客服服务
         */
        binding.llServiceContainer.setOnClickListener {
            ViewJump.toKfActivity(this)
        }
        (binding.rvChapter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvChapter.isFocusableInTouchMode = false
        binding.rvChapter.isNestedScrollingEnabled = false
        binding.rvChapter.layoutManager = LinearLayoutManager(this)
        (binding.rvTeacherIn.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvTeacherIn.isFocusableInTouchMode = false
        binding.rvTeacherIn.isNestedScrollingEnabled = false
        binding.rvTeacherIn.layoutManager = LinearLayoutManager(this)
        (binding.rvComment.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvComment.isFocusableInTouchMode = false
        binding.rvComment.isNestedScrollingEnabled = false
        binding.rvComment.layoutManager = LinearLayoutManager(this)

        /**
         * 设置播放状态
         */
        binding.ivPlayBtn.setOnClickListener {
            when {
                // In the free-stop state the play button does nothing and does not restart the
                // hide timer.
                isFreeStop() -> {

                }
                else -> {
                    if (mIsPrepared) {
                        videoPlayer?.run {
                            if (isPlaying) {
                                pause()
                                // A selected button means the player is paused.
                                binding.ivPlayBtn.isSelected = true
                            } else {
                                // After playback has ended, play restarts from zero and resets the
                                // bars and time label.
                                if (mIsFinish)//视频已经播放完毕
                                {
                                    mIsFinish = false
                                    videoPlayer?.seek(0)
                                    videoPlayer?.play()
                                    binding.sbVideoProgress.progress = 0
                                    binding.pbVideoProgressLite.progress = 0
                                    binding.tvPlayTime.text = "00:00:00"
                                } else {
                                    play()
                                }
                                binding.ivPlayBtn.isSelected = false
                            }
                        }
                    }
                    resetPostDelayHideControl()
                }
            }
        }

        binding.flBottomControlContainer.setOnTouchListener { v, event ->
            videoPlayer?.run {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Per-gesture state is reset here. Null means the drag axis is not decided
                        // yet.
                        mIsTouchVideo = null
                        mTouchScrollCurrentPosition = 0f
                        mStartX = event.rawX.toInt()
                        mStartY = event.rawY.toInt()
                        mIsTouch = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val moveX = event.rawX.toInt()
                        val moveY = event.rawY.toInt()
                        val diffX = moveX - mStartX
                        val diffY = moveY - mStartY
                        /**
                         * 视频向前移动 diffX > 0
                         * 视频向后移动 diffX < 0
                         */
                        // 滑动距离过短
                        mIsTouch = Math.abs(diffX) > 10 || Math.abs(diffY) > 10
                        // mIsTouch is recomputed on every move. If the finger drifts back within
                        // 10 px of the start, ACTION_UP still treats the gesture as a tap.
                        if (!mIsTouch) return@setOnTouchListener true

                        if (mIsTouchVideo == null) {
                            // The axis is locked on the first move past the threshold. If
                            // horizontal wins, the gesture seeks; otherwise it adjusts brightness
                            // or volume until the next ACTION_DOWN.
                            mIsTouchVideo = Math.abs(diffX) > Math.abs(diffY)
                        }

                        // 滑动视频
                        if (mIsTouchVideo == true) {
                            val duration = this.duration.toFloat()
                            val deltaTime =
                                this.currentPosition.toFloat() + diffX * duration / (windowManager.defaultDisplay.width * 0.75f)
                            // Clamped to 0..duration so overshooting drags stop at either end.
                            // With zero duration the result is always 0.
                            mCurrentPosition = if (deltaTime < 0) {
                                0
                            } else if (deltaTime > duration) {
                                duration
                            } else {
                                deltaTime
                            }.toLong()
                            binding.tvPlayTime.text = CommonUtils.millSecondsToStr(mCurrentPosition)
                            // Progress is scaled to each bar's max. With zero duration, 0 / 0f is
                            // NaN, which toInt() turns into 0.
                            binding.sbVideoProgress.progress = (binding.sbVideoProgress.max * mCurrentPosition / duration).toInt()
                            binding.pbVideoProgressLite.progress = (binding.pbVideoProgressLite.max * mCurrentPosition / duration).toInt()
                            binding.pbVideoLoading?.visibility = View.VISIBLE
                            binding.ivPlayBtn.isSelected = true
                            // Playback stays paused while scrubbing. Only the labels and bars
                            // follow the finger; the real seek happens on ACTION_UP.
                            if (isPlaying) pause()
                            if (!mIsControlShow) {
                                changeControl()
                            }
                        }
                        // 滑动屏幕两边调整音量和亮度
                        if (mIsTouchVideo == false)
                            // The left half of the video area adjusts brightness and the right
                            // half volume. diffY is negated so dragging upward gives a positive
                            // amount.
                            if (mStartX < binding.activityNewVideoFl.width / 2) {
                                parseBrightScroll(-diffY)
                            } else {
                                parseAudioScroll(-diffY)
                            }
                    }
                    MotionEvent.ACTION_UP -> {
                        binding.tvVideoControlProgress.visibility = View.GONE
                        if (!mIsTouch) {//单击
                            changeControl()
                        } else if (!isFreeStop()) {
                            if (mIsTouchVideo == true) {
                                // The move branch paused the player, so the pending seek is
                                // applied and playback resumed here.
                                if (!isPlaying) {
                                    binding.pbVideoLoading.visibility = View.GONE
                                    seek(mCurrentPosition.toInt())
                                    binding.ivPlayBtn.isSelected = false
                                    videoPlayer?.play()
                                }
                                resetPostDelayHideControl()
                            }
                        }
                    }
                }
            }


            // Returning true consumes every event. This is also what keeps ACTION_MOVE and
            // ACTION_UP arriving after ACTION_DOWN.
            true
        }
    }
}
