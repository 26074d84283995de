package com.calbenix.interview.course

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityCourseDetailsTrySeeBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CoursePlanSubTaskCorrectionList
import java.lang.ref.WeakReference

class CourseDetailsTrySeeActivity : BaseActivity() {

    lateinit var binding: ActivityCourseDetailsTrySeeBinding

    private var videoPlayer: IBJYVideoPlayer? = null


    private var mCurrentPosition: Long = 0

    //计数播放时长
    private var mPlayTime = 0

    //播放完成标记
    private var mIsFinish = false

    //计划任务的课程
    private var mIsPlan = false
    private var mVideoLocalUrl: String? = null
    private var mIsTask = false
    private var isSeeFree = false
    private var mAnalyzeUrl: String? = null
    private var mVodPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? =
        null
    private var record: CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean? =
        null


    //处理加载视频，判断是否停止
    class VideoHandler(activity: CourseDetailsTrySeeActivity) : Handler() {
        /**
         * Held weakly so pending messages do not keep a finished activity alive; a cleared
         * reference makes the message a no-op.
         */
        private var mActivity: WeakReference<CourseDetailsTrySeeActivity>

        override fun handleMessage(msg: Message) {
            val activity = mActivity.get()
            if (activity != null) {
                activity.videoPlayer?.let {
                    val position = it.currentPosition
                    // An unchanged position while the player reports playing is treated as
                    // buffering, so the spinner shows; it hides on progress, pause or finish.
                    if (position != activity.mCurrentPosition.toInt()) {
                        activity.mCurrentPosition = it.currentPosition.toLong()
                        activity.binding.pbVideoLoading.visibility = View.GONE
                    } else {
                        if (it.isPlaying && !activity.mIsFinish) {
                            activity.binding.pbVideoLoading?.visibility = View.VISIBLE
                        } else {
                                activity.binding.pbVideoLoading?.visibility = View.GONE
                        }
                    }
                    val duration = it.duration
                    if (duration > 0) {
                        // Reaching the duration marks playback finished and clamps the position,
                        // so the spinner and the free-stop check see the end value.
                        if (activity.mCurrentPosition >= duration) {
                            //播放完成，更新值
                            activity.mIsFinish = true
                            activity.mCurrentPosition = duration.toLong()
                            activity.binding.ivPlayBtn.isSelected = true
                        }
                        // Counts handled messages that had a known duration.
                        ++activity.mPlayTime


                        activity.isFreeStop()
                    }
                }

            }
        }

        init {
            mActivity = WeakReference(activity)
        }
    }

    private fun isFreeStop(): Boolean {
        // Task videos and free viewing are never stopped.
        if (mIsTask || isSeeFree) {
            return false
        }
        var sec = 0
        var isFreeStop = false
        if (mVodPointBean != null) {
            sec = mVodPointBean!!.freeMinute
        } else if (record != null) {
            sec = record!!.vodTrialDurationMin
        }

        if (mIsPlan) {
            // In plan mode, record must be non-null here or this throws; zero or negative trial
            // length means no limit.
            if (record!!.vodTrialDurationMin <= 0) {
                return false
            }
            // Trial minutes are converted to position units; for example, a 3-minute trial stops
            // once the position reaches 180.
            isFreeStop = mCurrentPosition >= record!!.vodTrialDurationMin * 60
        } else {
            // A local file or analysis URL plays without any trial limit.
            if (!TextUtils.isEmpty(mAnalyzeUrl) || !TextUtils.isEmpty(mVideoLocalUrl)) {
                return false
            }
            if (mVodPointBean == null) {
                // Outside plan mode, no point bean means playback is stopped at once.
                isFreeStop = true
            } else if (sec <= 0) {
                isFreeStop = false
            } else {
                //非会员播放到免费时长就暂停
                if (mVodPointBean!!.isok || mCurrentPosition < 60 * sec) {
                    isFreeStop = false
                } else {
                    isFreeStop = true
                }
            }
        }
        if (isFreeStop) {
            videoPlayer?.pause()
            binding.ivPlayBtn.isSelected = true
            binding.freeStopRemindView?.visibility = View.VISIBLE
            changeControl()
        }
        return isFreeStop
    }

    companion object {
        /**
         * 课程试看
         */
        fun startAction(
            context: Context?,
            courseId: Int,
            isAiClass: Boolean = false
        ) {
            val intent =
                Intent(context, CourseDetailsTrySeeActivity::class.java)
            intent.putExtra("KEY_ONLINE_COURSE_ID", courseId)
            intent.putExtra("KEY_ONLINE_COURSE_TYPE", isAiClass)
            context?.startActivity(intent)
        }

    }
}
