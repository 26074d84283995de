package com.calbenix.interview.player

import android.util.Log
import android.view.View
import com.baijiayun.download.DownloadModel
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.listeners.OnBufferingListener
import com.baijiayun.videoplayer.player.PlayerStatus
import com.calbenix.base.BaseActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityVodVideoBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.MyAiRobotSecondClassStrengBean
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.BaseTipDialog

class VodVideoActivity : BaseActivity() {
    lateinit var binding: ActivityVodVideoBinding
    private var mCourseName = ""
    private var mVodPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null
    private var videoPlayer: IBJYVideoPlayer? = null
    private var mIsComplete = false
    private var mCourseInfoForDownload:CourseDetailsBean? = null
    private var isSupportNextPlay: Boolean? = null
    private var allChapterList = ArrayList<CourseDetailsBean.FKpointsBean.ChildKpointsBean>()
    private var mIndex = -1

    private var comeFromCourseSeeFree = false



    private var nextPlayDialog: BaseTipDialog? = null

    private var aiRobotData: MyAiRobotSecondClassStrengBean.MyAiRobotItemBean.MyAiRobotChildrenListBean? = null

    /**
     * 下载的数据模型
     */
    private var downloadModel: DownloadModel? = null

    private var recStatus: String? = null



    private fun initPlayer() {
        videoPlayer!!.setOnTokenInvalidListener { token, source ->
        }
        videoPlayer!!.addOnPlayerErrorListener { exception ->
            Log.e("PlayerError", exception.code.toString() + " " + exception.message)
            ToastUtils.showToast("error: " + exception.code + " " + exception.message)
        }
        videoPlayer!!.addOnPlayerStatusChangeListener { status ->
            if (status === PlayerStatus.STATE_STARTED) {
                binding.pbVideoLoading.setVisibility(View.GONE)
                // The max is reset on every start because the duration may only be known once
                // playback begins.
                binding.sbVideoProgress.setMax(videoPlayer!!.getDuration())
                binding.pbVideoProgressLite.setMax(videoPlayer!!.getDuration())
                // Guards against a duration of 0, which would divide by zero.
                if (videoPlayer!!.getDuration() != 0) {
                    // The max was just set to the duration, so this works out to the current
                    // position.
                    binding.sbVideoProgress.setProgress(binding.sbVideoProgress.max * videoPlayer!!.getCurrentPosition() / videoPlayer!!.getDuration())
                    binding.pbVideoProgressLite.setProgress(binding.pbVideoProgressLite.max * videoPlayer!!.getCurrentPosition() / videoPlayer!!.getDuration())
                } else {
                    binding.sbVideoProgress.setProgress(0)
                    binding.pbVideoProgressLite.setProgress(0)
                }

                binding.ivPlayBtn.setSelected(false)
            }
            if (status === PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                binding.pbVideoLoading.setVisibility(View.GONE)
                binding.sbVideoProgress.setProgress(binding.sbVideoProgress.max)
                binding.pbVideoProgressLite.setProgress(binding.pbVideoProgressLite.max)

                binding.ivPlayBtn.setSelected(true)
                mIsComplete = true

                // AI robot data takes precedence for completion reporting. Otherwise a plan with
                // status "1" is reported only for non-preview, non-downloaded playback.
                if (aiRobotData != null){
                    doAiRobot(false)
                }else if(!comeFromCourseSeeFree && downloadModel == null){
                    recStatus = "1"
                    doPlan("1")

                }


                // Needs initNextPlayAllChapter to have set isSupportNextPlay first. With no next
                // chapter, or next-play off, completion leaves the screen. A next entry that is
                // not playable does neither.
                if (isSupportNextPlay!! && mIndex < allChapterList.size - 1) {
                    val coursePointBeanNext = allChapterList[mIndex + 1]
                    val isFolder =
                        coursePointBeanNext.courseVideoType == 1//1是文件夹 不能点进去播放

                    val canPlay =
                        (coursePointBeanNext.courseVideoType == 1 || coursePointBeanNext.courseVideoType == 0)
                                && coursePointBeanNext.videourl != "1"

                    if (!isFolder && canPlay) {
                        showNextPlayDialog()
                    }
                } else {
                    onBackPressed()
                }
            }
            if (status === PlayerStatus.STATE_INITIALIZED) {
                binding.pbVideoLoading.setVisibility(View.VISIBLE)
            }
        }
        videoPlayer!!.addOnBufferUpdateListener { percent ->

        }

        videoPlayer!!.addOnBufferingListener(object : OnBufferingListener {
            override fun onBufferingStart() {
                // 开始缓冲
            }

            override fun onBufferingEnd() {
                // 结束缓冲
            }
        })
        videoPlayer!!.addOnPlayingTimeChangeListener { current, duration ->
            binding.tvPlayTime.setText(CommonUtils.millSecondsToStr(current))
            binding.tvTotalTime.setText(CommonUtils.millSecondsToStr(duration))
            binding.sbVideoProgress.setMax(duration)
            binding.pbVideoProgressLite.setMax(duration)
            // 时长未知时避免除以 0
            if (duration != 0) {
                binding.sbVideoProgress.setProgress(binding.sbVideoProgress.max * current / duration)
                binding.pbVideoProgressLite.setProgress(binding.pbVideoProgressLite.max * current / duration)
            } else {
                binding.sbVideoProgress.setProgress(0)
                binding.pbVideoProgressLite.setProgress(0)
            }
        }
    }

    private fun setLiveState() {
        ThreadUtils.runOnSubThread(Runnable {
        })
    }

    private fun initNextPlayAllChapter(){

        // Flattens every chapter's children into one ordered list so that "next" can cross chapter
        // boundaries. isSupportNextPlay must be set before this call, or the !! throws.
        if (isSupportNextPlay!!) {
            if (mCourseInfoForDownload != null && mCourseInfoForDownload!!.fKpoints != null && mCourseInfoForDownload!!.fKpoints.size > 0) {
                for (treeBean in mCourseInfoForDownload!!.fKpoints) {
                    if (treeBean.childKpoints != null && treeBean.childKpoints.size > 0) {
                        allChapterList.addAll(treeBean.childKpoints)
                    }
                }
                // If chapters exist but none has children, the flag stays true. The mIndex < size
                // - 1 check below still blocks next-play because the list is empty.
                if (allChapterList.size > 0) {
                    isSupportNextPlay =
                        true
                }
            } else {
                isSupportNextPlay =
                    false
            }
        } else {
            isSupportNextPlay =
                false
        }
        // Position of the current chapter in the flattened list. If its id is not found, mIndex
        // ends at allChapterList.size, so no next chapter is offered. mVodPointBean must be
        // non-null whenever the list is non-empty.
        mIndex = 0
        if (allChapterList.size > 0) {
            for (i in allChapterList) {
                if (i.id == mVodPointBean!!.id) {
                    break
                }
                mIndex++
            }
        }
        // When this is false the button's visibility is left as it was.
        if (isSupportNextPlay!! && mIndex < allChapterList.size - 1){
            //这里判断下一节是文件夹 还是可观看的章节... 文件夹不可以点击观看
            val coursePointBeanNext =
                allChapterList[mIndex + 1]
            val isFolder =
                coursePointBeanNext.courseVideoType == 1
            //1是文件夹 不能点进去播放

            val canPlay =
                (coursePointBeanNext.courseVideoType == 1 || coursePointBeanNext.courseVideoType == 0) && coursePointBeanNext.videourl != "1"
            if (!isFolder && canPlay) {
                binding.ivPlayNextBtn.visibility = View.VISIBLE
            } else {
                binding.ivPlayNextBtn.visibility = View.GONE
            }
        }
    }

    private fun showNextPlayDialog(){
        try {
            // The play record is added on every completion, whether or not the dialog is then
            // used.
            addPlayRecord()
            // The dialog is built once and reused. Its listener reads mIndex and mVodPointBean at
            // click time, not when it was created.
            if (nextPlayDialog == null) {
                nextPlayDialog = BaseTipDialog(this, 2)
                nextPlayDialog!!.setCancelable(true)
                nextPlayDialog!!.show()
                nextPlayDialog!!.setTitle("提示")
                nextPlayDialog!!.setGoTxt("观看下一节")
                nextPlayDialog!!.setCon("当前章节已观看完成")
                nextPlayDialog!!.setCancelTxtColor(resources.getColor(R.color.TextPlus))
                nextPlayDialog!!.setGoTxtColor(resources.getColor(R.color.white))
                nextPlayDialog!!.setOnBtnClickListener(object: BaseTipDialog.OnBtnClickListener   {

                    override fun go() {
                        mIndex++
                        for (i in allChapterList.indices) {
                            // The next entry is taken from the current chapter's id rather than
                            // from mIndex. initNextPlayAllChapter then recomputes mIndex from
                            // scratch.
                            if (mVodPointBean != null && allChapterList[i].id == mVodPointBean!!.id) {
                                val coursePointBeanNext =
                                    allChapterList[i + 1]
                                val name =
                                    "第" + coursePointBeanNext.parentIndex + "章 第" + coursePointBeanNext.childIndex + "节 " + coursePointBeanNext.name

                                initData(
                                    mCourseName,
                                    name,
                                    mCourseInfoForDownload,
                                    coursePointBeanNext,
                                    i + 1,
                                    true
                                )

                                setLiveState()
                                initNextPlayAllChapter()
                                nextPlayDialog!!.dismiss()
                                return
                            }
                        }
                    }

                    override fun cancel() {
                        nextPlayDialog!!.dismiss()
                    }

                })
            }
            nextPlayDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
