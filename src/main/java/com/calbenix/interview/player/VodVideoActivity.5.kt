package com.calbenix.interview.player

import android.Manifest
import android.app.ActivityManager
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.widget.BJYPlayerView
import com.example.screenpixellibrary.ScreenSpUtils
import com.calbenix.base.BaseActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityVodVideoBinding
import com.calbenix.model.MyAiRobotSecondClassStrengBean
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.CourseCommentUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import com.umeng.analytics.MobclickAgent
import pub.devrel.easypermissions.EasyPermissions
import kotlin.math.abs

class VodVideoActivity : BaseActivity() {

    /**
     * 0, 1 or 2 as set by the mark-type buttons. It stays null until one is picked.
     */
    private var mMarkType: Int? = null
    private var mMarkBitMapPath: String? = null
    private var mMarkBeizhu: String? = null
    private var isMark = false
    private var isShotBitmap = false

    private var videoUrl = ""
    private var videoPlayer: IBJYVideoPlayer? = null
    private var mIsMarkListShow = false
    private var mIsSettingShow = false
    private var isBackPlay = false
    private var mIsFinish = false
    private var mIsPlan = false
    private var subTaskId = 0
    private var comeFromCourseSeeFree = false
    private var bjyToken: String? = null
    private var aiRobotData: MyAiRobotSecondClassStrengBean.MyAiRobotItemBean.MyAiRobotChildrenListBean? =
        null


    private lateinit var activityManager: ActivityManager

    lateinit var binding: ActivityVodVideoBinding


    private fun initView() {
        activityManager = getSystemService(
            ACTIVITY_SERVICE
        ) as ActivityManager
        binding.imgMark.setClickable(true)
        mIsPlan = SpUtils.getIsStudyPlan()
        // The gesture tip is shown only once. The stored flag is cleared as soon as it appears.
        if (SpUtils.shouldShowVideoGestureTip()) {
            binding.viewGestureTip.flGestureTip.setVisibility(
                View.VISIBLE
            )
            SpUtils.setShouldShowVideoGestureTip(false)
        } else {
            binding.viewGestureTip.flGestureTip.setVisibility(View.GONE)
        }
        binding.ivBack.setOnClickListener { onBackPressed() }


        bjyDownLoad()


        binding.tvVideoSpeed.setOnClickListener {
            // Nothing changes while no player exists, but the hide timer is still restarted.
            videoPlayer?.let {
                // The speed cycle is keyed on the label text: 倍速 (1x) → 1.25X → 1.50X → 1.75X →
                // 2.00X → 倍速. Any other label text does nothing. mTvSpeed and mPlayRate are kept
                // in step so the long-press release can restore them.
                when (binding.tvVideoSpeed.text.toString()) {
                    "倍速" -> {
                        mTvSpeed = "1.25X"
                        mPlayRate = 1.25f
                        binding.tvVideoSpeed.text = "1.25X"
                        videoPlayer?.setPlayRate(1.25f)
                    }

                    "1.25X" -> {
                        mTvSpeed = "1.50X"
                        mPlayRate = 1.5f
                        binding.tvVideoSpeed.text = "1.50X"
                        videoPlayer?.setPlayRate(1.5f)
                    }

                    "1.50X" -> {
                        mTvSpeed = "1.75X"
                        mPlayRate = 1.75f
                        binding.tvVideoSpeed.text = "1.75X"
                        videoPlayer?.setPlayRate(1.75f)
                    }

                    "1.75X" -> {
                        mTvSpeed = "2.00X"
                        mPlayRate = 2f
                        binding.tvVideoSpeed.text = "2.00X"
                        videoPlayer?.setPlayRate(2f)
                    }

                    "2.00X" -> {
                        mPlayRate = 1f
                        mTvSpeed = "倍速"
                        binding.tvVideoSpeed.text = "倍速"
                        videoPlayer?.setPlayRate(1f)
                    }
                }
            }
            resetPostDelayHideControl()
        }
        binding.tvUnlockScreen.setOnClickListener {
            //退出点击锁屏动画
            val animationTop: Animation = AnimationUtils.loadAnimation(
                this@VodVideoActivity,
                R.anim.anim_top_in
            )
            val animationBottom: Animation = AnimationUtils.loadAnimation(
                this@VodVideoActivity,
                R.anim.anim_bottom_in
            )
            // Unlocking slides the bars back in, hides the lock overlay and the lite progress bar,
            // and restarts the auto-hide timer.
            binding.llTopControlContainer.startAnimation(animationTop)
            binding.llBottomControlContainer.startAnimation(animationBottom)

            binding.linSuo.visibility = View.VISIBLE
            binding.linMm.visibility = View.VISIBLE
            binding.linSuoping.visibility = View.GONE
            binding.llTopControlContainer.visibility = View.VISIBLE
            binding.llBottomControlContainer.visibility = View.VISIBLE
            binding.pbVideoProgressLite.visibility = View.GONE

            resetPostDelayHideControl()

        }
        binding.linSuo.setOnClickListener {
            //点击锁屏动画
            val animationTop: Animation = AnimationUtils.loadAnimation(
                this@VodVideoActivity,
                R.anim.anim_top_out
            )
            binding.llTopControlContainer.startAnimation(animationTop)

            val animationBottom: Animation = AnimationUtils.loadAnimation(
                this@VodVideoActivity,
                R.anim.anim_bottom_out
            )
            binding.llBottomControlContainer.startAnimation(animationBottom)
            // Locking hides both bars and the lock button, and leaves only the unlock control and
            // the thin progress bar visible.
            binding.linSuo.visibility = View.GONE
            binding.linMm.visibility = View.GONE
            binding.linSuoping.visibility = View.VISIBLE
            binding.llTopControlContainer.visibility = View.GONE
            binding.llBottomControlContainer.visibility = View.GONE
            binding.pbVideoProgressLite.visibility = View.VISIBLE

        }
        binding.tvAddMark.setOnClickListener {


            //新增标记
            binding.imgMark.isClickable = false
            // isMark blocks a second capture while one is in progress. imgMark stays unclickable
            // from here on.
            if (isMark) return@setOnClickListener
            // From API 33 (TIRAMISU) media access is checked with the READ_MEDIA_* permissions.
            // Older releases use the legacy external-storage pair.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (EasyPermissions.hasPermissions(
                        this@VodVideoActivity,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    isMark = true

                    // The frame is read from the TextureView found inside playerView. If none is
                    // found, or it has no bitmap, the handler returns without opening the mark
                    // panel.
                    val textureView =
                        traverseViewGroup(playerView)
                    val bitmap = textureView?.bitmap
                    if (bitmap == null) {
                        return@setOnClickListener
                    }
                    binding.shotViewShow.visibility = View.VISIBLE
                    // The saved path is what the confirm button later attaches to the mark.
                    // Without a path, confirming records nothing.
                    mMarkBitMapPath = saveMediaToStorage(bitmap)
                    binding.markShotImage.setImageBitmap(bitmap)
                    markShow()
                    isMark = false
                    isShotBitmap = false
                    binding.shotViewShow.visibility = View.GONE

                } else {
                    getPermission33()
                }
            } else if (EasyPermissions.hasPermissions(
                    this@VodVideoActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                isMark = true
                val textureView =
                    traverseViewGroup(playerView)
                val bitmap = textureView?.bitmap
                if (bitmap == null) {
                    return@setOnClickListener
                }
                binding.shotViewShow.visibility = View.VISIBLE
                mMarkBitMapPath = saveMediaToStorage(bitmap)
                binding.markShotImage.setImageBitmap(bitmap)
                markShow()
                isMark = false
                isShotBitmap = false
                binding.shotViewShow.visibility = View.GONE

            } else {
                getPermission30()
            }
        }
        binding.markTopCancelBtn.setOnClickListener {
            //取消按钮
            binding.markActionView.visibility = View.GONE
        }
        binding.imgDownload.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (EasyPermissions.hasPermissions(
                        this@VodVideoActivity,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                ) {
                    // videoUrl must hold a numeric id here. toLong() throws NumberFormatException
                    // on anything else, including an empty string.
                    newVideoDownloadTask(videoUrl.toLong(), bjyToken)
                } else {
                    getPermission33()
                }
            } else if (EasyPermissions.hasPermissions(
                    this@VodVideoActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                newVideoDownloadTask(videoUrl.toLong(), bjyToken)
            } else {
                getPermission30()
            }
        }
        //监听缓存下载看到和下载进度到
        binding.tvDownload.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The label reading exactly 缓存 hides the view. Any other text, such as progress,
                // shows it.
                if ("缓存" == s.toString()) {
                    binding.tvDownload.visibility = View.GONE
                } else {
                    binding.tvDownload.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.markActionYiwen.setOnClickListener {
            //疑问标记
            binding.markActionYiwen.background = getDrawable(R.drawable.live_mark_select_bg)
            binding.markActionImport.background = getDrawable(R.drawable.live_mark_bg)
            binding.markActionCustom.background = getDrawable(R.drawable.live_mark_bg)

            binding.markTagImg.setImageDrawable(getDrawable(R.mipmap.mark_yiwen_icon))
            binding.markTagTxt.text = "疑问"
            binding.markTagView.visibility = View.VISIBLE
            // Mark types: 0 疑问, 1 重点, 2 自定义. Every choice clears mMarkBeizhu. Only type 2 later
            // takes the text from markZidingyiEdit.
            mMarkType = 0
            mMarkBeizhu = ""
        }
        binding.markActionImport.setOnClickListener {
            //重要标记
            binding.markActionYiwen.background = getDrawable(R.drawable.live_mark_bg)
            binding.markActionImport.background = getDrawable(R.drawable.live_mark_select_bg)
            binding.markActionCustom.background = getDrawable(R.drawable.live_mark_bg)

            binding.markTagImg.setImageDrawable(getDrawable(R.mipmap.mark_zhongdian_icon))
            binding.markTagTxt.text = "重点"
            binding.markTagView.visibility = View.VISIBLE
            mMarkType = 1
            mMarkBeizhu = ""
        }
        binding.markActionCustom.setOnClickListener {
            //自定义标记
            binding.markActionYiwen.background = getDrawable(R.drawable.live_mark_bg)
            binding.markActionImport.background = getDrawable(R.drawable.live_mark_bg)
            binding.markActionCustom.background = getDrawable(R.drawable.live_mark_select_bg)

            binding.markTagImg.setImageDrawable(getDrawable(R.mipmap.mark_zidingyi_icon))
            binding.markTagTxt.text = "自定义"
            binding.markTagView.visibility = View.VISIBLE
            mMarkType = 2
            mMarkBeizhu = ""
        }

        binding.imgMark.setOnClickListener(View.OnClickListener {
            //显示或隐藏标记列表
            val map = HashMap<String, String>()
            map["name"] = binding.tvTitle.text.toString()
            MobclickAgent.onEvent(this@VodVideoActivity, "SK-bjck", map)
            // The flag is read before it is flipped at the end: true here means the list is being
            // shown now. Both branches also toggle the control bars through mIsControlShow.
            if (mIsMarkListShow) {
                val animationRight: Animation = AnimationUtils.loadAnimation(
                    this@VodVideoActivity,
                    R.anim.anim_right_in
                )
                binding.markList.startAnimation(animationRight)
                binding.markList.visibility = View.VISIBLE
                mIsControlShow = true
                changeControl()
                // Tapping the list closes it and flips the same flag, so the next imgMark tap
                // stays in step with what is visible.
                binding.markList.setOnClickListener(View.OnClickListener {
                    binding.markList.visibility = View.GONE
                    mIsMarkListShow = !mIsMarkListShow
                })
            } else {
                val animationRight: Animation = AnimationUtils.loadAnimation(
                    this@VodVideoActivity,
                    R.anim.anim_right_out
                )
                binding.markList.startAnimation(animationRight)
                binding.markList.visibility = View.GONE
                mIsControlShow = false
                changeControl()
                binding.markList.setOnClickListener(View.OnClickListener {
                    binding.markList.visibility = View.GONE
                    mIsMarkListShow = !mIsMarkListShow
                })
            }
            mIsMarkListShow = !mIsMarkListShow
        })
        binding.tvShotScreen.setOnClickListener(
            View.OnClickListener {
                //截屏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    if (EasyPermissions.hasPermissions(
                            this@VodVideoActivity,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        // isShotBitmap drops repeated taps until the 1000 ms preview has closed.
                        if (!isShotBitmap) {
                            isShotBitmap = true


                            val textureView =
                                traverseViewGroup(playerView)
                            val bitmap = textureView?.bitmap
                            CommonUtils.showSuccessTip("截图保存成功")
                            binding.shotViewShow.visibility = View.VISIBLE
                            binding.shotViewShow.setImageBitmap(bitmap)
                            // The bitmap is non-null asserted, so a missing TextureView throws
                            // here, after the success tip has already been shown.
                            saveMediaToStorage(bitmap!!)
                            ThreadUtils.runOnUIThreadDelay(
                                {
                                    binding.shotViewShow.visibility = View.GONE
                                    // The bitmap is recycled only after the preview is hidden,
                                    // because the ImageView still draws it until then.
                                    bitmap.recycle()
                                    isShotBitmap = false
                                }, 1000
                            )
                        }
                    } else {
                        getPermission33()
                    }
                } else if (EasyPermissions.hasPermissions(
                        this@VodVideoActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    if (!isShotBitmap) {
                        isShotBitmap = true

                        val textureView =
                            traverseViewGroup(playerView)
                        val bitmap = textureView?.bitmap

                        CommonUtils.showSuccessTip("截图保存成功")
                        binding.shotViewShow.visibility = View.VISIBLE
                        binding.shotViewShow.setImageBitmap(bitmap)
                        saveMediaToStorage(bitmap!!)
                        ThreadUtils.runOnUIThreadDelay(
                            {
                                binding.shotViewShow.visibility = View.GONE
                                bitmap.recycle()
                                isShotBitmap = false
                            }, 1000
                        )
                    }
                } else {
                    getPermission30()
                }

            }
        )
        // An empty listener makes the panel clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        binding.markActionView.setOnClickListener(
            View.OnClickListener {

            }
        )
        binding.markTopCancelBtn.setOnClickListener(
            View.OnClickListener {

                binding.markActionView.visibility = View.GONE
            }
        )
        binding.markTopSureBtn.setOnClickListener(
            View.OnClickListener {
                //标记成功
                mMarkBitMapPath?.let { path ->
                    mMarkType?.let { type ->
                        mMarkBeizhu = if (type == 2) {
                            binding.markZidingyiEdit.text.toString()
                        } else {
                            ""
                        }
                        addMark(
                            path,
                            type,
                            videoPlayer!!.currentPosition.toString(),
                            mMarkBeizhu!!
                        )
                    }
                }
                binding.markShotImage.setImageBitmap(null)
                binding.markActionView.visibility = View.GONE



            }
        )
        binding.imgSetting.setOnClickListener(
            View.OnClickListener {
                // An open mark list is closed before the settings panel is toggled, so the two
                // never overlap.
                if (binding.markList.visibility == View.VISIBLE) {
                    binding.markList.visibility = View.GONE
                }
                // Same read-then-flip pattern as the mark list: true means the panel is shown now.
                if (mIsSettingShow) {
                    mIsControlShow = true
                    changeControl()
                    binding.settingDocContainer.visibility = View.VISIBLE

                } else {
                    mIsControlShow = false
                    changeControl()
                    binding.settingDocContainer.visibility = View.GONE
                }

                mIsSettingShow = !mIsSettingShow

            }
        )

        binding.settingDocContainer.setOnClickListener(
            View.OnClickListener {
                if (mIsSettingShow) {
                    mIsControlShow = true
                    changeControl()
                    binding.settingDocContainer.visibility = View.VISIBLE
                } else {
                    mIsControlShow = false
                    changeControl()
                    binding.settingDocContainer.visibility = View.GONE
                }

                mIsSettingShow = !mIsSettingShow
            }
        )
        binding.linSbBackplay.setOnClickListener(
            View.OnClickListener {
                //后台播放
                if (isBackPlay) {
                    binding.imgSbBackplay.setImageResource(R.mipmap.icon_back_play)
                    binding.tvSbBackplay.setTextColor(resources.getColor(R.color.white))
                } else {
                    binding.imgSbBackplay.setImageResource(R.mipmap.icon_back_play_checked)
                    binding.tvSbBackplay.setTextColor(resources.getColor(R.color.text_blue))
                }
                isBackPlay = !isBackPlay
                SpUtils.putLiveOpenAlertWindow(isBackPlay)
                videoPlayer?.supportBackgroundAudio(isBackPlay)


            }
        )

        binding.tvSmallWindow.setOnClickListener {
            //小窗口

            var map = HashMap<String, String>()

            if (binding.tvTitle.text.toString() != null) {
                if (binding.tvTitle.text.toString() != "") {

                    map["name"] = binding.tvTitle.text.toString()
                    MobclickAgent.onEvent(this@VodVideoActivity, "SK-xiaochuang", map)
                }
            }
            if (isHasAlertWindow()) {
                // playerView is detached from svVideoP first, because a View can have only one
                // parent when it is added to the floating window.
                binding.svVideoP.removeAllViews()
                showFloatingWindowView(playerView as View)
                // The task is sent to the background so that only the floating window stays on
                // screen.
                moveTaskToBack(true)
            } else {
                ToastUtils.showLongToast("请点击下方按钮，开启悬浮窗权限")
            }
        }
        binding.tvVideoComment.setOnClickListener(
            View.OnClickListener {
                // Comments are refused for videos opened from the AI robot list. In study-plan
                // mode, outside a free preview, a comment record is added and the dialog is shown
                // directly. Otherwise the existing comment is fetched first.
                if (aiRobotData != null) {
                    CommonUtils.showToast("暂不支持评价")
                } else {
                    if (mIsPlan && !comeFromCourseSeeFree) {
                        CourseCommentUtils.addCommentRecord(subTaskId)
                        showCommentDialog(false)
                    } else {
                        getCourseComment(false)
                    }
                }

            }
        )
        binding.tvQuestionFeedback.setOnClickListener {
            //问题反馈
            var map = HashMap<String, String>()
            map["name"] = binding.tvTitle.text.toString()
            // The event is logged before the login check, so taps by logged-out users are counted
            // too.
            MobclickAgent.onEvent(this@VodVideoActivity, "SK-fankui", map)

            if (!CommonUtils.checkLogin(this@VodVideoActivity)) {
                return@setOnClickListener
            }
            showFeedbackDialog()

        }
        binding.alertPermissionTip.setOnClickListener {
            //开启悬浮窗权限
            requestSettingCanDrawOverlays()
        }
        binding.tvVideoAndAudioChange.setOnClickListener(
            View.OnClickListener {
                // 音频切换视频
                val layoutParams =
                    binding.svVideo.layoutParams
                // The label names the mode a tap switches to. Audio mode shrinks svVideo to 1x1 px
                // instead of hiding it.
                if (mIsAudioMode) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.ivAudioTip.visibility = View.GONE
                    binding.tvVideoAndAudioChange.text = "音频"
                } else {
                    layoutParams.height = 1
                    layoutParams.width = 1
                    binding.ivAudioTip.visibility = View.VISIBLE
                    binding.tvVideoAndAudioChange.text = "视频"
                }
                mIsAudioMode = !mIsAudioMode
            }
        )
        binding.ivPlayBtn.setOnClickListener(
            View.OnClickListener {
                //暂停 播放
                videoPlayer?.let { player ->
                    if (player.isPlaying) {
                        videoPlayer?.pause()
                        // Selected means paused.
                        binding.ivPlayBtn.setSelected(true)
                    } else {
                        // After playback has finished, play restarts the source: the analysis URL
                        // first if set, otherwise the online stream only when no local URL exists.
                        if (mIsFinish) {
                            mIsFinish = false
                            if (!TextUtils.isEmpty(mAnalyzeUrl)) {
                                playAnalyze()
                            } else if (TextUtils.isEmpty(mVideoLocalUrl)) {
                                playOnline()
                            }
                        } else {
                            videoPlayer?.play()
                        }
                        binding.ivPlayBtn.setSelected(false)
                    }
                }
                resetPostDelayHideControl()
            }
        )


        binding.flJumpToLast.setOnClickListener(
            View.OnClickListener {
                jumpToLast()
            }
        )
        binding.viewGestureTip.tvHideGestureTip.setOnClickListener(
            View.OnClickListener {
                binding.viewGestureTip.flGestureTip.visibility = View.GONE
            }
        )
        binding.flBottomControlContainer.setOnLongClickListener(View.OnLongClickListener {
            // 长按2倍速播放
            if (!mIsTouch && videoPlayer!!.isPlaying) {
                videoPlayer?.setPlayRate(2f)
                binding.textSpeed?.visibility = View.VISIBLE
                mIsControlShow = true
                changeControl()
                isLongDoubleSpeed = true
            }
            // The long click is consumed only when no drag has started, so a press that turned
            // into a seek or swipe is left alone.
            !mIsTouch
        }
        )
        binding.flBottomControlContainer.setOnTouchListener(View.OnTouchListener { v, event ->
            videoPlayer?.let {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Per-gesture state is reset on every ACTION_DOWN. mIsTouchVideo returns
                        // to null so the direction is decided again.
                        isLongDoubleSpeed = false
                        mIsTouchVideo = null
                        mTouchScrollCurrentPosition = 0f
                        mStartX = event.rawX.toInt()
                        mStartY = event.rawY.toInt()
                        resetPostDelayHideControl()
                        mIsTouch = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // While the long-press 2x is active, moves are ignored, so holding still
                        // and then sliding does not also seek.
                        if (isLongDoubleSpeed) {
                            //如果是长按2倍速播放的时候，触摸事件屏蔽掉
                            return@OnTouchListener false
                        }
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val dx = x - mStartX
                        val dy =
                            y - mStartY
                        // A move only counts as a drag once it passes 10 px on either axis. Until
                        // then the gesture is still a tap or a long press.
                        mIsTouch = abs(dx) > 10 || abs(dy) > 10
                        if (mIsTouch) {
                            // The direction is fixed on the first move past the threshold and kept
                            // for the rest of the gesture. A mostly horizontal start means seek;
                            // anything else means brightness or volume.
                            if (mIsTouchVideo == null) {
                                mIsTouchVideo = abs(dx) > abs(dy)
                            }
                            if (mIsTouchVideo!!) {
                                val duration = it.duration.toFloat()
                                //根据滑动的比例与屏宽的比值乘以视频的总时长得到快进秒数
                                var newPosition: Float =
                                    it.currentPosition + dx * duration / (windowManager.defaultDisplay.width * 0.75f)
                                if (newPosition < 0) {
                                    newPosition = 0f
                                } else if (newPosition > duration) {
                                    newPosition = duration
                                }
                                // Pending seek target in milliseconds. It is applied on ACTION_UP.
                                mCurrentPosition = newPosition.toLong()
                                binding.tvPlayTime.text =
                                    CommonUtils.millSecondsToStr(mCurrentPosition)
                                // Maps the milliseconds onto the bar's own max. For example, max
                                // 1000, position 60000 and duration 600000 give 100. With duration
                                // 0 the Float division yields NaN, and toInt() turns that into 0.
                                binding.sbVideoProgress.setProgress((binding.sbVideoProgress.max * mCurrentPosition / duration).toInt())
                                binding.pbVideoProgressLite.setProgress((binding.pbVideoProgressLite.max * mCurrentPosition / duration).toInt())
                                binding.pbVideoLoading.visibility = View.VISIBLE
                                binding.ivPlayBtn.isSelected = true
                                // Playback is paused for the whole drag. ACTION_UP seeks to
                                // mCurrentPosition and resumes only if the player is not playing
                                // by then.
                                if (it.isPlaying) it.pause()

                                if (!mIsControlShow) {
                                    changeControl()
                                }
                                return@OnTouchListener false
                            }
                            if (!mIsTouchVideo!!) {
                                // Touches starting left of half of ScreenSpUtils.getScreenHeight()
                                // adjust brightness, the others volume. -dy makes an upward swipe
                                // positive, because rawY shrinks going up.
                                if (mStartX < ScreenSpUtils.getScreenHeight() / 2) {
                                    //屏幕高度 ＜ 屏幕宽度
                                    parseBrightScroll(-dy)
                                } else {
                                    parseAudioScroll(-dy)
                                }
                            }
                        }

                    }

                    MotionEvent.ACTION_UP -> {
                        if (isLongDoubleSpeed) {
                            binding.tvVideoSpeed.text = mTvSpeed
                            videoPlayer?.setPlayRate(mPlayRate)

                        }
                        isLongDoubleSpeed = false
                        binding.textSpeed.visibility = View.GONE
                        binding.tvVideoControlProgress.visibility = View.GONE
                        resetPostDelayHideControl()
                        // A plain tap with no drag toggles the control bars.
                        if (!mIsTouch) {
                            changeControl()
                        } else {
                            // Only a horizontal (seek) drag resumes playback on release. Vertical
                            // drags leave the play state as it was.
                            if (mIsTouchVideo == true) {
                                if (!it.isPlaying) {
                                    binding.pbVideoLoading.visibility = View.GONE
                                    it.seek(mCurrentPosition.toInt())
                                    videoPlayer?.play()
                                    binding.ivPlayBtn.isSelected = false
                                }
                                resetPostDelayHideControl()
                            }
                        }
                    }

                    else -> {}
                }
            }
            // Returning false leaves the event to the view itself, which is what lets the
            // long-click listener above still fire.
            false
        })
    }


    private var mAnalyzeUrl: String? = null


    private var mIsAudioMode = false
    private var mVideoLocalUrl: String? = null
    private var playerView: BJYPlayerView? = null


    private var mIsTouch = false
    private var mIsTouchVideo: Boolean? = null
    private var mIsControlShow = false
    private var isLongDoubleSpeed = false
    private var mTvSpeed: String? = null
    private var mPlayRate = 0f
    private var mTouchScrollCurrentPosition = 0f
    /**
     * Raw screen coordinates of the current gesture's ACTION_DOWN. Every drag delta is measured
     * from here.
     */
    private var mStartX = 0
    private var mStartY = 0
    private var mCurrentPosition: Long = 0


}
