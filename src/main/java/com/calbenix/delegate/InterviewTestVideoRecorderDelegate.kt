/*
 * Runs a portrait-locked video recording screen on top of VideoRecorderPresenter, which wraps the
 * vcvContent view. The presenter's state callbacks update the timer label, the record icon and the
 * camera-switch button. Each callback is first forwarded to an optional VideoStateListener set by
 * the caller. Tapping the record icon starts recording in state 0 and stops it in state 1. A
 * finish at a usedTime of 300 or more closes the page, and while the state is not 0, back needs a
 * second press within two seconds.
 */
package com.calbenix.delegate

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.calbenix.interview.databinding.DelegateInterviewTestVideoRecorderBinding
import com.calbenix.presenter.VideoRecorderPresenter
import com.calbenix.utils.NumberUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.loading.LoaderDialog
import java.util.Date

/**
 * description ：面试模拟录制页
 *
 */
class InterviewTestVideoRecorderDelegate : BaseDelegate() {

    private lateinit var binding: DelegateInterviewTestVideoRecorderBinding

    private lateinit var mVideoPresenter: VideoRecorderPresenter
    //上次点击返回键的时间
    private var mBackClickedTime:Long = 0

    /**
     * 录制页面的状态监听
     */
    interface VideoStateListener{
        fun videoStart(currentState: Int, targetFilePath: String)
        fun videoTimeChange(currentState: Int, usedTime: Long)
        fun videoFinish(currentState: Int, totalTime: Long)
    }

    /**
     * Optional listener; a null value only skips the forwarding, and the UI updates still run.
     */
    private var mVideoStateListener:VideoStateListener? = null

    fun setVideoRecordResultListener(listener:VideoStateListener){
        mVideoStateListener = listener
    }

    override fun setContentView(): Any {
        binding = DelegateInterviewTestVideoRecorderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        //竖屏
        activity?.requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // prepare returns the presenter, which is kept for state queries, starting and stopping,
        // and destroy.
        mVideoPresenter = VideoRecorderPresenter(binding.vcvContent).prepare(object :VideoRecorderPresenter.OnVideoStateChangeListener{
            override fun onVideoStart(currentState: Int, targetFilePath: String) {
                mVideoStateListener?.videoStart(currentState,targetFilePath)
                //正在录制状态
                binding.tvUsedTime.visibility = View.VISIBLE
                binding.ivVideoRecorderStateIcon.isSelected = true
                binding.ivChangeCamera.visibility = View.GONE
                // The loading dialog opened when recording is requested is closed only here, once
                // recording has actually started.
                LoaderDialog.stopLoading()
            }

            override fun onVideoTimeChange(currentState: Int, usedTime: Long) {
                // The "05:00" total in the label is fixed text and is not derived from the 300
                // limit checked in onVideoFinish.
                mVideoStateListener?.videoTimeChange(currentState,usedTime)
                //已经使用的时间/总时长
                binding.tvUsedTime.text = "${NumberUtils.secondsToStrMin(usedTime)} / 05:00"
            }

            override fun onVideoFinish(currentState: Int, usedTime: Long) {
                // A finish with usedTime below 300 leaves the page open and shows the camera
                // switch again; 300 or more toasts and pops.
                mVideoStateListener?.videoFinish(currentState,usedTime)
                //结束录制状态
                binding.ivVideoRecorderStateIcon.isSelected = false
                binding.ivChangeCamera.visibility = View.VISIBLE
                //达到最大录制时长时退出页面
                if (usedTime >= 300){
                    ToastUtils.showToast("已经录制最大时长")
                    pop()
                }
            }

        })

        binding.ivChangeCamera.setOnClickListener {
            binding.vcvContent.changeCamera()
        }

        binding.ivVideoRecorderStateIcon.setOnClickListener {
            // States other than 0 and 1 ignore the tap.
            when (mVideoPresenter.currentState()) {
                //准备状态直接开始录制
                0 -> {
                    LoaderDialog.showLoading(this)
                    //开始录制
                    mVideoPresenter.startRecord()
                }
                //录制状态下需要停止录制
                1 -> mVideoPresenter.stopRecord()
            }
        }

        binding.ivBack.setOnClickListener {
            onBackPressedSupport()
        }


    }



    /**
     * The presenter is released in onDestroy rather than onDestroyView.
     */
    override fun onDestroy() {
        mVideoPresenter.destroy()
        super.onDestroy()
    }

    override fun onBackPressedSupport(): Boolean {
        val nowTime = Date().time
        // Example: while recording, a press at 10000 ms shows the toast and stores 10000; a press
        // at 11500 ms (1500 < 2000) falls through and leaves; a press at 12500 ms instead would
        // warn again. In state 0 the page leaves at once.
        if (mVideoPresenter.currentState() != 0 && (mBackClickedTime == 0L || nowTime-mBackClickedTime>=2000)){
            ToastUtils.showToast("再按一次停止录制")
            mBackClickedTime = nowTime
            return true
        }
        // Only state 1 is stopped explicitly; other non-zero states just pop. Both paths return
        // true, so the back event is always consumed here.
        if (mVideoPresenter.currentState() == 1){
            mVideoPresenter.stopRecord()
        }
        pop()
        return true
    }
}
