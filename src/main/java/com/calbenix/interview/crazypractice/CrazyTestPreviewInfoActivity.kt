/*
 * Shows one answered practice question with its recorded audio or video answer, asks an AI service
 * over a shared websocket to review the answer, then uploads the recording and submits the answer
 * together with the AI reply. Control runs in this order: the create button sends a prompt, and
 * onChatMessage buffers the streamed reply into mStr while posting each chunk to mHandler for
 * display. On the end marker, mHandler calls updateData, which uploads the file with OkUpload and
 * then calls submitPaper to post the record. Only a successful submit response sets submitFlag,
 * which decides the result onBackPressed returns to the caller.
 */
package com.calbenix.interview.crazypractice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import com.example.screenpixellibrary.ScreenSpUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.StringConvert
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okserver.OkUpload
import com.calbenix.adapter.UploadListenerAdapter
import com.calbenix.base.BaseActivityTwo
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityCrazyTestPreviewInfoBinding
import com.calbenix.model.CrazyInterviewTestSubmitPaperBean
import com.calbenix.model.InterviewTestSubmitPaperBean
import com.calbenix.model.Model
import com.calbenix.model.PreviewAnswerQuestionModel
import com.calbenix.model.TestAnswerDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.presenter.VideoPlayerPresenter
import com.calbenix.presenter.VoiceRecorderPresenter
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.NoHtmls
import com.calbenix.utils.TestAnswerListUtils
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.InterviewTestVideoView
import com.calbenix.view.SafeTextView
import com.websocket.ConnectionStatus
import com.websocket.WsManager
import com.websocket.subscribe.WsModel
import com.websocket.subscribe.WsSubscribe
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class CrazyTestPreviewInfoActivity : BaseActivityTwo() {
    /**
     * Both launch helpers store the model under KEY_MODEL, and initData reads it back with
     * getSerializableExtra, so the model must survive intent serialization.
     */
    companion object {
        private const val KEY_MODEL = "KEY_MODEL"

        /**
         * 启动本界面
         */
        fun startAction(context: Context?, model: PreviewAnswerQuestionModel) {
            // A null context returns silently and nothing is launched.
            if (context == null) return
            val intent = Intent(context, CrazyTestPreviewInfoActivity::class.java)
            intent.putExtra(KEY_MODEL, model)
            context?.startActivity(intent)
        }

        /**
         * 启动本界面并等待返回结果
         */
        fun startActionForResult(
            context: Activity?, model: PreviewAnswerQuestionModel, resultCode: Int
        ) {
            // The value passed as resultCode is the request code that the caller receives in
            // onActivityResult, with RESULT_OK only after a successful submission.
            if (context == null) return
            val intent = Intent(context, CrazyTestPreviewInfoActivity::class.java)
            intent.putExtra(KEY_MODEL, model)
            context?.startActivityForResult(intent, resultCode)
        }
    }

    private lateinit var binding: ActivityCrazyTestPreviewInfoBinding
    private var mFromModel: PreviewAnswerQuestionModel? = null

    /**
     * 视频播放
     */
    private var mVideoPlayerPresenter: VideoPlayerPresenter? = null

    /**
     * 语音录制管理
     */
    private var mVoiceRecorderPresenter: VoiceRecorderPresenter? = null

    /**
     * 是否已经发送消息
     */
    private var mIsSendMsg = false

    /**
     * Runs on the main looper and handles two kinds of message: what 1 means the AI reply has
     * ended and the upload should start, and any other what carries one text chunk in obj.
     * onChatMessage delays every message by the same 1000 ms, so chunks and the end marker arrive
     * here in the order they were received.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                // Loading stays visible from here through the upload and submit, and is hidden on
                // their failure or result callbacks.
                showZhLoading()
                isShowLoadingBaseBinding = true
                updateData()
            } else {
                // Hides the loading opened by the create button, but only if this screen itself
                // set the flag.
                if (isShowLoadingBaseBinding) {
                    hideZhLoading()
                }
                if (!binding.aiAnswerTopView.isShown) binding.aiAnswerTopView.visibility =
                    View.VISIBLE
                if (!binding.aiAnswerContentView.isShown) binding.aiAnswerContentView.visibility =
                    View.VISIBLE
                Log.e("AAAAAAAA", msg.obj.toString())
                // safeTvResponse is null until initView runs, so a chunk handled earlier is not
                // shown, although mStr still keeps it.
                safeTvResponse?.appendText(msg.obj.toString())
                // Posting defers the scroll until after the appended text has been laid out, so
                // fullScroll reaches the new bottom.
                binding.scrollviewContentView.post {
                    binding.scrollviewContentView.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
        }
    }


    /**
     * Holds one slot per question in the submission. questionsAmount is 1, so only index 0 is
     * used, and a null slot blocks the submit.
     */
    private var modelRecords = ArrayList<CrazyInterviewTestSubmitPaperBean.CrazyStudentSubmitRecordsBean?>()
    /**
     * Created lazily on the first submitPaper call and reused on later attempts, so the
     * paper-level fields are set only once.
     */
    private var model: CrazyInterviewTestSubmitPaperBean? = null
    /**
     * Set true only when the submit response reports success.
     */
    private var submitFlag = false
    private var isShowLoadingBaseBinding = false
    private var safeTvResponse : SafeTextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Connects and registers this activity as a websocket subscriber before super.onCreate
        // runs.
        connectWeb()
        getIntentMessage()
        super.onCreate(savedInstanceState)
    }

    /**
     * The status bar is made transparent, so the title layout is pushed down by the status bar
     * height plus the x30 dimension to stay below it.
     */
    private fun setTopMargin() {
        ImmersionBar.with(this).transparentStatusBar()
            .navigationBarColor(R.color.White)
            .statusBarDarkFont(true).init()
        (binding.rlTitleLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
            (ScreenSpUtils.getStatusBarHeight() + resources.getDimension(R.dimen.x30)).toInt()
    }

    /**
     * Ignores its arguments and always applies white, dark mode true, mode 1 and fits false.
     */
    override fun setStatusBar(
        colorID: Int, isDack: Boolean, transMode: Int, fits: Boolean
    ) {
        super.setStatusBar(R.color.White, true, 1, false)
    }

    override fun initView() {
        setTopMargin()
        // Wraps the tip text view, which receives the streamed AI reply one chunk at a time.
        safeTvResponse = SafeTextView(binding.paperVideoTipText)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        //完成
        binding.tvFinishBtn.setOnClickListener {
            onBackPressed()
        }
        // Builds a prompt from the question text (with HTML stripped), the student's
        // analysisResult and a region name, then sends it as a plain websocket message. The bottom
        // buttons are hidden so the prompt can't be sent twice, and upload or submit failures make
        // them visible again.
        binding.tvCreateBtn.setOnClickListener {
            showZhLoading()
            isShowLoadingBaseBinding = true
            var userInterestStr = SpUtils.getUserInterestStr()
            // Takes the second entry of the stored interest list as the region name, and falls
            // back to "中国" when that entry is empty.
            var temp = userInterestStr[1]
            var name = if (temp.isNotEmpty()) userInterestStr[1] else "中国"
            var sendStr =
                "[问题内容]：${
                    NoHtmls.getNoHTMLString(
                        mFromModel!!.question?.smallMainQuestionContent, -1
                    )
                }。  " + "\n[学生答案]：${mFromModel!!.analysisResult}。  " + "\n请根据([问题内容])对学生的答案([学生答案])进行点评，并根据 ${name}的考情进行回复"
            Log.e("AAAAAAAA", sendStr)
            WsManager.sendNormal(sendStr)
            binding.bottomBtnView.visibility = View.GONE
        }
    }

    private fun connectWeb() {
        // When the connection is already open, this only registers, so a second connection is
        // never opened.
        if (WsManager.getConnectStatus() != ConnectionStatus.CONNECTED) {
            WsManager.openWs("wss://llm.service.example/websocket/chatdpsocket/long")
            WsManager.register(this)
        } else {
            WsManager.register(this)
        }
    }

    override fun initData() {
        // The !! calls that follow assume that the extra was present and non-null.
        mFromModel =
            intent.getSerializableExtra(KEY_MODEL) as PreviewAnswerQuestionModel

        //设置到View 中
        TestUtils.convertExamRichText(
            binding.paperVideoQuestionText, mFromModel!!.question?.smallMainQuestionContent
        )
        // Only a non-null path that ends in .wav takes the audio UI. Every other case, including a
        // null path, falls through to the video player.
        if (mFromModel!!.targetPath != null && mFromModel!!.targetPath.endsWith(".wav")) {
            binding.itvAnswerContainer.visibility = View.VISIBLE
            initVoiceRecorderPresenter()
            binding.itvAnswerContainer.setCurrentState("STATE_AUDIO_RECORD_SUCCESS_READY")
            // The time shown on the audio bar is the moment this screen opened, not the recording
            // time of the file.
            var simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault())
            binding.itvAnswerContainer.setAudioFileTime(
                simpleDateFormat.format(Date(System.currentTimeMillis()))
                    .toString()
            )
            // usedTime serves as both the progress bar maximum, truncated to Int, and the total
            // playback length.
            binding.itvAnswerContainer.setProgressBarMaxTime(mFromModel!!.usedTime.toInt())
            binding.itvAnswerContainer.setAudioPlayingTime(
                0, mFromModel!!.usedTime
            )
            binding.itvAnswerContainer.mOnPlayClickListener = (object :
                InterviewTestVideoView.OnPlayClickListener {
                // Returns true without acting, because tapping the recording bar is handled by the
                // click listener below.
                override fun onPlayClick(isNowPause: Boolean): Boolean {
                    return true
                }

                override fun onSetSpeed(speed: String) {

                }

                // Playback is paused during a drag, and onSeekFinish then seeks to the released
                // position.
                override fun onSeekStart() {
                    mVoiceRecorderPresenter?.pausePlay()
                }

                override fun onSeekFinish(newCurrentTime: Long) {
                    mVoiceRecorderPresenter?.seekToPlay(newCurrentTime)
                }
            })
            // 点击录音条：播放中则暂停，未播放则开始，已暂停则继续
            binding.itvAnswerContainer.mAudioRecordSuccessView
                .setOnClickListener {
                    if (mVoiceRecorderPresenter != null && mVoiceRecorderPresenter!!.currentState() == 2) {
                        mVoiceRecorderPresenter?.pausePlay()
                    } else if (mVoiceRecorderPresenter != null && mVoiceRecorderPresenter!!.currentState() == 0) {
                        mVoiceRecorderPresenter?.startPlay(
                            mFromModel!!.targetPath, mFromModel!!.usedTime
                        )
                    } else if (mVoiceRecorderPresenter != null && mVoiceRecorderPresenter!!.currentState() == 3) {
                        mVoiceRecorderPresenter?.resumePlay()
                    }
                }
        } else {
            // The video path drives mVideoRecordView directly through its properties rather than
            // through container states.
            initVideoPlayerPresenter()
            binding.itvAnswerContainer.setCurrentState("STATE_VIDEO_RECORD")
            binding.itvAnswerContainer.mVideoRecordView.mIsCoverShow = true //显示封面
            binding.itvAnswerContainer.mVideoRecordView
                .mSourcePath = mFromModel!!.targetPath
            binding.itvAnswerContainer.mVideoRecordView
                .mOnPlayClickListener = (object : InterviewTestVideoView.OnPlayClickListener {
                    override fun onPlayClick(isNowPause: Boolean): Boolean {
                        if (mVideoPlayerPresenter == null) {
                            return true
                        }
                        // Presenter state 0 starts playback of targetPath into the content view,
                        // state 1 stops it, and state 2 calls startPlay with a null path. Any
                        // other state does nothing.
                        when (mVideoPlayerPresenter?.currentState()) {
                            0 -> {
                                mVideoPlayerPresenter?.startPlay(
                                    mFromModel!!.targetPath,
                                    binding.itvAnswerContainer.mVideoRecordView.mContentView
                                )
                            }

                            1 -> {
                                mVideoPlayerPresenter?.stopPlay()
                            }

                            2 -> {

                                mVideoPlayerPresenter?.startPlay(
                                    null,
                                    binding.itvAnswerContainer.mVideoRecordView.mContentView
                                )
                            }
                        }
                        return true
                    }

                    override fun onSetSpeed(speed: String) {
                        // The speed string is parsed with toFloat, so non-numeric text would throw
                        // NumberFormatException.
                        mVideoPlayerPresenter?.setSpeed(speed.toFloat())
                    }

                    override fun onSeekStart() {
                        mVideoPlayerPresenter?.pause()
                    }

                    override fun onSeekFinish(newCurrentTime: Long) {
                        mVideoPlayerPresenter?.seekToPlay(newCurrentTime)
                    }
                })
        }
    }

    /**
     * Created only once. The listener turns presenter callbacks into container states: state 1
     * updates the recording time and state 2 updates the playback time.
     */
    private fun initVoiceRecorderPresenter() {
        if (mVoiceRecorderPresenter == null) {
            mVoiceRecorderPresenter =
                VoiceRecorderPresenter().prepare(object : VoiceRecorderPresenter.OnAudioStateChangeListener {
                    override fun onAudioTimeChange(
                        currentState: Int, targetFilePath: String, usedTime: Long, totalTime: Long,
                        tag: String
                    ) {
                        when (currentState) {
                            1 -> {
                                binding.itvAnswerContainer.setAudioRecordingTime(usedTime)
                            }
                            2 -> {
                                binding.itvAnswerContainer.setAudioPlayingTime(usedTime, totalTime)
                            }
                        }
                    }

                    override fun onAudioStart(
                        currentState: Int, targetFilePath: String, totalTime: Long, tag: String
                    ) {
                        when (currentState) {
                            // Only a start in state 2 (playback) switches the container to the
                            // playing view and resets the bar to 0.
                            2 -> {
                                binding.itvAnswerContainer.setCurrentState(
                                    "STATE_AUDIO_RECORD_SUCCESS_PLAYING")
                                binding.itvAnswerContainer.setAudioPlayingTime(0, totalTime)
                            }
                        }
                    }

                    override fun onAudioPause(
                        currentState: Int, usedTime: Long, totalTime: Long
                    ) {
                        binding.itvAnswerContainer.setCurrentState(
                            "STATE_AUDIO_RECORD_SUCCESS_READY")
                    }

                    override fun onAudioResume(
                        currentState: Int, usedTime: Long, totalTime: Long
                    ) {
                        binding.itvAnswerContainer.setCurrentState(
                            "STATE_AUDIO_RECORD_SUCCESS_PLAYING")
                    }

                    override fun onAudioFinish(
                        preState: Int,
                        currentState: Int,
                        targetFilePath: String,
                        usedTime: Long,
                        totalTime: Long
                    ) {
                        // When playback finishes, the bar is set to full (total of total) and the
                        // view returns to ready, so the next tap goes through the state 0 branch
                        // again.
                        binding.itvAnswerContainer.setCurrentState(
                            "STATE_AUDIO_RECORD_SUCCESS_READY")
                        binding.itvAnswerContainer.setAudioRecordingTime(-1)
                        binding.itvAnswerContainer.setAudioPlayingTime(
                            totalTime, totalTime
                        )
                    }
                }, this)
        }
    }


    /**
     * Any exception from hiding the loading is only printed, so onPause always completes.
     */
    override fun onPause() {
        super.onPause()
        try {
            hideZhLoading()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Accumulates the full AI reply across chunks, and submitPaper stores it as
     * subjectDetailsAiAnswer.
     */
    private var mStr = StringBuilder()
    /**
     * False between replies. The first chunk after an end marker clears mStr, so each reply
     * replaces the previous one rather than adding to it.
     */
    private var isFirstStart = false
    private var isTalkFinish = true
    /**
     * WsManager delivers CHAT frames here for each registered subscriber. Every UI change is
     * posted to mHandler, so it runs on the main thread.
     */
    @WsSubscribe(model = WsModel.CHAT)
    fun onChatMessage(any: Any) {
        try {
            // Removes every double quote, including quotes inside the reply text. For example, a
            // frame "Good" (with its quotes) becomes Good before buffering.
            val s = any.toString().replace("\"", "")
            Log.e("识别的内容 wss", s)
            Log.e("识别的内容 wss", s.contains("[end]").toString())
            // A frame containing [end] ends the reply. Its own text is neither buffered nor
            // displayed, and the flags are reset for the next prompt.
            if (s.contains("[end]")) {
                isTalkFinish = true
                isFirstStart = false
                mIsSendMsg = false
                // After the 1000 ms delay, the what-1 message starts the upload and submit using
                // the mStr collected so far.
                mHandler.sendEmptyMessageDelayed(1, 1000)
            } else {
                if (!isFirstStart) {
                    isTalkFinish = false
                    isFirstStart = true
                    mStr.clear()
                    mStr.append(s)
                } else {
                    mStr.append(s)
                }
                // Each chunk is displayed through the same delay used for the end marker, which
                // keeps the two in order.
                mHandler.sendMessageDelayed(Message().apply {
                    what = 2
                    obj = s
                }, 1000)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * 初始化视频播放管理器
     */

    private fun initVideoPlayerPresenter() {
        // Created only once. Each callback writes straight into mVideoRecordView properties:
        // state, duration, current time and the loading indicator.
        if (mVideoPlayerPresenter == null) {
            mVideoPlayerPresenter =
                VideoPlayerPresenter().prepare(object : VideoPlayerPresenter.OnVideoStateChangeListener {
                    override fun onVideoTimeChange(
                        currentState: Int, usedTime: Long, totalTime: Long
                    ) {
                        binding.itvAnswerContainer.mVideoRecordView.mCurrentTime = usedTime
                        binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = false
                    }

                    override fun onVideoStart(
                        currentState: Int, targetFilePath: String, totalTime: Long
                    ) {
                        binding.itvAnswerContainer.mVideoRecordView
                            .mCurrentState = "STATE_START"
                        binding.itvAnswerContainer.mVideoRecordView.mDuration = totalTime
                        binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = false
                    }

                    override fun onVideoPause(
                        currentState: Int, usedTime: Long, totalTime: Long
                    ) {
                        binding.itvAnswerContainer.mVideoRecordView
                            .mCurrentState = "STATE_PAUSE"
                        binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = false
                    }

                    override fun onVideoFinish(currentState: Int, totalTime: Long) {
                        binding.itvAnswerContainer.mVideoRecordView
                            .mCurrentState = "STATE_FINISH"
                        binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = false
                    }

                    // Buffering is the only callback that shows the loading indicator, and every
                    // other callback clears it.
                    override fun onVideoBuffering(usedTime: Long, totalTime: Long) {
                        binding.itvAnswerContainer.mVideoRecordView.mIsLoadingShow = true
                    }

                })
        }
    }

    /**
     * Releases both players, closes the websocket (even when connectWeb found it already open) and
     * unregisters this activity. It then drops pending handler messages, so no queued chunk or
     * upload start runs after destruction.
     */
    override fun onDestroy() {
        mVoiceRecorderPresenter?.destroy()
        mVideoPlayerPresenter?.destroy()
        WsManager.closeWebSocket()
        WsManager.unregister(this)
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initLayout(): View {
        binding = ActivityCrazyTestPreviewInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun getIntentMessage() {
    }

    /**
     * Returns RESULT_OK only after a successful submission, otherwise RESULT_CANCELED, each with
     * an empty intent.
     */
    override fun onBackPressed() {
        val intent = Intent()
        if (submitFlag) {
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED, intent)
        }
        finish()
    }

    private fun updateData() {
        val file = File(mFromModel?.targetPath)
        // A missing file stops the flow here with a toast, and no upload or submit happens.
        if (!file.exists()) {
            ToastUtils.showToast("文件不存在")
            hideZhLoading()
            return
        }
        // The request is built and queued on the IO dispatcher, and UI changes from the listener
        // are pushed back through ThreadUtils.runOnUIThread.
        lifecycleScope.launch(Dispatchers.IO) {
            // The fixed key "0" identifies both the upload task and its listener. removeAll in
            // both terminal callbacks clears every upload task, so the same key can be used again
            // on the next attempt.
            val key = "0"
            val request =
                OkGo.post<String>(Address.UP_FILE_NET).tag(delegate).params("base", "mavendemo")
                    .params("param", "appavatar").params("ry", "0")
            OkUpload.request(
                key, request.params("fileupload", file, file.name)
                    .converter(StringConvert())
            )
                .register(object : UploadListenerAdapter(key) {
                    override fun onStart(progress: Progress) {}
                    override fun onProgress(progress: Progress) {}
                    override fun onError(progress: Progress) {
                        OkUpload.getInstance().removeAll()
                        ThreadUtils.runOnUIThread {
                            hideZhLoading()
                            binding.bottomBtnView.visibility = View.VISIBLE
                            ToastUtils.showLongToast("录音文件上传失败！请重新上传或者重新录音！")
                        }
                    }

                    override fun onFinish(result: String, progress: Progress) {
                        OkUpload.getInstance().removeAll()
                        // An empty body, or one containing <html>, is treated as a failed upload,
                        // even though the transfer itself finished.
                        if (result.isNullOrEmpty() || result.contains("<html>")) {
                            ThreadUtils.runOnUIThread {
                                hideZhLoading()
                                ToastUtils.showToast("文件上传失败")
                            }
                            return
                        }
                        //上传完计算有无成功提示
                        if (progress.currentSize >= progress.totalSize && progress.totalSize > 0) {
                            try {
                                val obj = JSONObject(result)
                                // optString returns an empty string when the response has no url
                                // key.
                                val fileUrl = obj.optString("url")
                                Log.d(
                                    "识别的内容 文件上传：", obj.toString()
                                )
                                submitPaper(fileUrl)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ThreadUtils.runOnUIThread {
                                    hideZhLoading()
                                    ToastUtils.showToast("文件上传失败")
                                }
                            }
                        } else {
                            ThreadUtils.runOnUIThread {
                                ToastUtils.showLongToast("录音文件上传失败！请重新上传或者重新录音！")
                            }
                        }
                    }

                })
                .save()
            OkUpload.getInstance().startAll()
        }
    }

    /**
     * Builds or reuses the paper model, fills its only record with this answer and the buffered AI
     * reply, and posts the whole model as JSON in the subjectRecord form field.
     */
    private fun submitPaper(fileUrl: String) {
        if (model == null) {
            model = CrazyInterviewTestSubmitPaperBean()
            model!!.fkExamV2PaperMain = mFromModel!!.paperId
            // paperName is sent only for testType 2 or 3.
            if (mFromModel!!.testType == 2 || mFromModel!!.testType == 3) {
                model!!.paperName = mFromModel!!.paperName
            }
            //用户ID
            model!!.fkIntelligentUser = SpUtils.getCxUserId()
            //测试类型
            model!!.subjectType = mFromModel!!.testType
            model!!.questionsAmount = 1
            modelRecords.clear()
            // With one question, this loop leaves exactly one null slot, which is filled at index
            // 0 below.
            for (i in 0 until 1) {
                modelRecords.add(null)
            }
        }
        //声明一个Bean对象
        val bean = CrazyInterviewTestSubmitPaperBean.CrazyStudentSubmitRecordsBean()
        bean.fkExamV2SmallQuestionMain = mFromModel!!.question!!.id
        bean.subjectDetailsVoiceUrl = fileUrl
        bean.subjectDetailsContent = mFromModel!!.question?.smallMainQuestionContent
        bean.subjectDetailsAiAnswer = mStr.toString()
        // testType 2 marks exerciseForm 1, and every other type marks recordType 1, so each record
        // gets exactly one of the two.
        if (mFromModel!!.testType == 2) {
            bean.exerciseForm = 1
        }
        if (mFromModel!!.testType != 2) {
            bean.recordType = 1
        }
        //模拟形式
        bean.exerciseMode = mFromModel!!.currentModel
        bean.lengthOfTime = mFromModel!!.usedTime.toString()
        modelRecords[0] = bean

        // 判断是否提交本次试卷，是否所有的学生答案都不是空值
        if (modelRecords.contains(null)) {
            hideZhLoading()
            ToastUtils.showToast("请完成所有的题目")
            return
        }
        model?.records = modelRecords
        //网络请求，传递的参数信息
        val jsonObject = Gson().toJson(model)

        OkGo.post<Model<Int>>(Address.CRAZY_SUBMIT_PAPER).tag(delegate).params(
            "subjectRecord", jsonObject
        ).execute(object : LoaderNetCallBacks<Model<Int>>(
            delegate, false
        ) {
            // On success, the buttons stay hidden and submitFlag makes the back action return
            // RESULT_OK. On failure, the server message is shown and the buttons reappear so the
            // user can try again.
            override fun onResult(result: Model<Int>) {
                if (result.success) {
                    binding.bottomBtnView.visibility = View.GONE
                    ToastUtils.showToast("提交成功")
                    submitFlag = true
                } else {
                    ToastUtils.showToast(result.message)
                    binding.bottomBtnView.visibility = View.VISIBLE
                }
                hideZhLoading()
            }

            // Network failure leaves submitFlag unchanged, so leaving the screen still returns
            // RESULT_CANCELED.
            override fun onError(response: Response<Model<Int>>?) {
                ToastUtils.showToast("网络错误")
                binding.bottomBtnView.visibility = View.VISIBLE
                hideZhLoading()
            }
        })
        val userId = SpUtils.getUserId()
        val module: Int = mFromModel!!.modelId
        val paperId: Int = mFromModel!!.paperId
        val userAnswerList =
            TestAnswerListUtils.getUserAnswerList(module)
        val resultMap = ArrayMap<Int, String>()
        resultMap[0] = fileUrl
    }

    /**
     * Builds one record for each entry in userAnswerList, matching each answer by list position in
     * resultMap, so a missing index gives a null answer. type is 1 for an ANSWER_TYPE_AUDIO remark
     * and 2 otherwise, and answerType is set only when the standard value is non-zero.
     */
    fun submitPaper(
        userId: Int,
        moduleId: Int,
        paperId: Int,
        classId: Int,
        userAnswerList: ArrayList<TestAnswerDetailBean>,
        resultMap: ArrayMap<Int, String>
    ) {
        val bean = InterviewTestSubmitPaperBean()
        bean.userId = userId
        bean.paperId = paperId
        bean.moduleId = moduleId
        bean.classId = classId
        bean.studentSubmitRecords = ArrayList()
        userAnswerList.forEachIndexed { index, item ->
            val item1 = InterviewTestSubmitPaperBean.StudentSubmitRecordsBean()
            item1.smallQuestionId = item.getMQuestionId()
            item1.answer = resultMap[index]
            item1.type = if (item.getMRemark() == "ANSWER_TYPE_AUDIO") 1 else 2
            if (item.getMStandard() != 0) {
                item1.answerType = item.getMStandard()
            }
            bean.studentSubmitRecords.add(item1)
        }

        Gson().toJson(bean)
    }
}
