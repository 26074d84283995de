/*
 * Runs a timed, spoken answering session over a list of questions passed in the intent, one
 * question at a time, in one of three modes: a landscape camera overlay on a looping muted video,
 * a full-screen portrait camera preview, or a voice recorder. Each answer tap toggles speech
 * recognition and the active recorder together; the recognised text is stored per question in
 * analllysisResultList, and modelRecords is indexed by the same position. In the mirror test type
 * each answer is sent over a websocket, the streamed reply is gathered by onChatMessage and
 * mHandler, and files are uploaded once every record has a reply. Other test types pass the answer
 * to a preview screen instead.
 */
package com.calbenix.interview.crazypractice.tiku

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Toast

import com.example.screenpixellibrary.ScreenPixelTool
import com.example.screenpixellibrary.ScreenSpUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.StringConvert
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.PostRequest
import com.lzy.okserver.OkUpload
import com.lzy.okserver.upload.UploadListener
import kotlin.jvm.internal.Ref
import com.calbenix.base.BaseActivity
import com.calbenix.delegate.speech.CrazySpeechService
import com.calbenix.delegate.speech.SpeechListener
import com.calbenix.interview.R
import com.calbenix.interview.crazypractice.CrazyTestPreviewInfoActivity
import com.calbenix.interview.databinding.ActivityCrazyAnswerBinding
import com.calbenix.model.CrazyInterviewTestSubmitPaperBean
import com.calbenix.model.Model
import com.calbenix.model.PaperMainBean
import com.calbenix.model.PreviewAnswerQuestionModel
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.presenter.VideoPlayerPresenter
import com.calbenix.presenter.VoiceRecorderPresenter
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CameraUtils
import com.calbenix.utils.NumberUtils
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.CompoundRadioButton
import com.calbenix.view.InterviewTestVideoView
import com.calbenix.view.PreviewFragmentNew
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.loading.LoaderDialog
import com.websocket.ConnectionStatus
import com.websocket.WsManager
import com.websocket.subscribe.WsModel
import com.websocket.subscribe.WsSubscribe

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import kotlin.math.abs

import org.json.JSONException

import pub.devrel.easypermissions.EasyPermissions

/**
 * One screen for the whole session: it owns the ExoPlayer, the camera preview view and the voice
 * recorder, and it registers with the shared speech service and websocket manager, all of which
 * onDestroy tears down.
 */
class CrazyAnswerActivity : BaseActivity() {


    /**
     * startAction writes its extras under the same literal texts, so these keys and those literals
     * must change together.
     */
    private val KEY_MODEL_ID: String = "KEY_MODEL_ID"
    private val KEY_PAPER_ID: String = "KEY_PAPER_ID"
    private val KEY_TEST_TYPE: String = "KEY_TEST_TYPE"
    private val KEY_ANSWER_TYPE: String = "KEY_ANSWER_TYPE"
    private val KEY_PAPER_NAME: String = "KEY_PAPER_NAME"
    private val KEY_QUESTION: String = "KEY_QUESTION"
    private val KEY_READ_MODE: String = "KEY_READ_MODE"
    /**
     * Initial exercise mode from the intent; it is copied into currentModel only at the end of
     * onCreate, after every listener is wired.
     */
    private var answerType: Int = 0


    private lateinit var binding: ActivityCrazyAnswerBinding
    /**
     * After onCreate, goNextQuestion or goUpQuestion it always equals
     * mQuestion[mCurrentQuestionPosition]; every listener reads the question from here.
     */
    private var mCurrentQuestion: PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean? =
        null
    /**
     * Recording length in seconds, taken from the recorder time callbacks; the 5 * 60 cap compares
     * against it, and sendAnswer stores it as lengthOfTime.
     */
    private var mUsedTime = 0L
    private var mModelId = 0
    private var mPaperId = 0
    private var testType = 0
    /**
     * Filled from the KEY_QUESTION extra; onCreate reads index 0 at once, so the list must hold at
     * least one question.
     */
    private lateinit var mQuestion: List<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean>

    /**
     * Path of the latest recording reported by the camera view or the voice recorder; it is saved
     * as subjectDetailsVoiceUrl and later used by updateData as the file to upload.
     */
    private var targetPath: String = ""

    /**
     * True from onSpeakBegin until onCompleted; while it is set, playAudio only shows a toast and,
     * in read mode, the answer button refuses to start.
     */
    private var isPlayAudiStart: Boolean = false
    private var mCurrentQuestionPosition = 0

    /**
     * Plays the looping, muted background video seen in examiner mode; it is built in onCreate,
     * but it only renders once startPlay has attached a Surface.
     */
    var mMediaPlayer: SimpleExoPlayer? = null

    /**
     * Camera preview and recorder; a fresh instance is created every time examiner mode (small
     * overlay) or mirror mode (full-size preview) is shown, and the old one is released first.
     */
    private var mySelfCameraViewSmall: PreviewFragmentNew? = null

    private var mySelfCameraViewSmallPlay: InterviewTestVideoView? = null

    /**
     * Created lazily on the first answer tap in audio mode and reused for every later answer.
     */
    private var mVoiceRecorderPresenter: VoiceRecorderPresenter? = null


    private var mCurrentState = STATE_IDLE

    private var mPaperName: String = ""

    private var mIsRecording = false

    /**
     * Surface that wraps the TextureView's texture; while it is non-null the player already has an
     * output and startPlay does nothing.
     */
    private var surfaceView: Surface? = null

    /**
     * Mode picker dialog; showSwitchModeDialog discards and rebuilds it on every call.
     */
    private var switchModeLogoutDialog: Dialog? = null

    private var rbKaoguan: CompoundRadioButton? = null
    private var rbVideo: CompoundRadioButton? = null
    private var rbAudio: CompoundRadioButton? = null
    private var rbGroup: RadioGroup? = null

    /**
     * 1 shows the question as text and labels the button 看题; any other value reads the question
     * aloud with TTS and labels it 读题.
     */
    private var readType = 1
    /**
     * 1 examiner, 2 mirror, 3 audio, as set by the show*Mode methods; it decides whether an answer
     * tap drives the camera view or the voice recorder, and it is stored as exerciseMode.
     */
    private var currentModel = 1


    /**
     * Request code for the preview screen started by sendAnswer; onActivityResult closes this
     * screen when that screen returns RESULT_OK under this code.
     */
    private val REQUEST_CODE = 1001


    /**
     * Order matters here: the question list is read before the per-question lists are padded and
     * before mCurrentQuestion is taken, and the speech service is initialised before the first
     * playAudio. The mode layout itself waits for startAudioPermission.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CameraUtils.init(baseContext)

        binding = ActivityCrazyAnswerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.ivBack.setOnClickListener { finish() }
        binding.ivBack2.setOnClickListener { finish() }

        // The player is built now, but output and media are attached only later, when the
        // TextureView reports its surface in startPlay.
        mMediaPlayer = SimpleExoPlayer.Builder(baseContext).build()

        mModelId = intent.getIntExtra(KEY_MODEL_ID, 0)
        mPaperId = intent.getIntExtra(KEY_PAPER_ID, 0)
        testType = intent.getIntExtra(KEY_TEST_TYPE, 0)
        answerType = intent.getIntExtra(KEY_ANSWER_TYPE, 0)
        // Read mode defaults to 1 (text) when the extra is absent.
        readType = intent.getIntExtra(KEY_READ_MODE, 1)
        mQuestion =
            intent.getSerializableExtra(KEY_QUESTION) as ArrayList<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean>

        // Pads both lists with one null per question so that set(position, ...) in
        // speechRecongnizeEnd and sendAnswer can address any question; null means not answered
        // yet. With 3 questions both lists become [null, null, null].
        for (i in 1..mQuestion.size) {
            analllysisResultList.add(null)
            modelRecords.add(null)
        }

        // Kotlin's toString on a null String yields the text "null", so a missing extra gives
        // mPaperName that value rather than an empty string.
        mPaperName = intent?.getStringExtra(KEY_PAPER_NAME).toString()
        mCurrentQuestion = mQuestion.get(mCurrentQuestionPosition)


        // With a transparent status bar the content starts under it, which is why each title bar
        // below is pushed down by the status bar height.
        ImmersionBar.with(this)
            //设置透明状态栏

            .transparentStatusBar()
            .navigationBarColor(R.color.White)
            //状态栏字体是深色，不写默认为亮色
            .statusBarDarkFont(true)

            .init()

        (binding.tlTitle.getLayoutParams() as RelativeLayout.LayoutParams).topMargin =
            ScreenSpUtils.getStatusBarHeight()

        (binding.tlTitle2.getLayoutParams() as RelativeLayout.LayoutParams).topMargin =
            ScreenSpUtils.getStatusBarHeight() + resources.getDimension(R.dimen.x25).toInt()

        (binding.watchTopicTipView.getLayoutParams() as RelativeLayout.LayoutParams).topMargin =
            ScreenSpUtils.getStatusBarHeight()

        val currentChangeSize =
            if (currentModel == 2) VideoPlayerPresenter.ChangeSize.SIZE_MAX else VideoPlayerPresenter.ChangeSize.SIZE_NORMAL

        // This only installs the surface listener; the background video starts once the texture
        // becomes available.
        startPlay(binding.backVideoView)

        // The same question content fills both the overlay tip panel and the audio-mode panel, so
        // either mode can show it.
        TestUtils.convertExamRichText(
            binding.watchTopicTipText,
            mCurrentQuestion?.smallMainQuestionContent
        )
        TestUtils.convertExamRichTextWhite(
            binding.audioTipText,
            mCurrentQuestion?.smallMainQuestionContent,
            R.color.TextNormal
        )



        // Types outside 0 to 4 map to an empty label.
        binding.audioTypeText.text = getQuestionTypeName(mCurrentQuestion!!.smallMainType)

        // The title comes from the first sub-entry; a null or empty sub-list leaves it blank.
        if (mCurrentQuestion!!.examV2SmallQuestionFromList != null && mCurrentQuestion!!.examV2SmallQuestionFromList.size > 0) {

            binding.audioQuestionTitle.text =
                mCurrentQuestion!!.examV2SmallQuestionFromList.get(0).paperMainName
        } else {
            binding.audioQuestionTitle.text = ""
        }


        // In the mirror test type, a camera view or voice recorder in state 1 (recording) blocks
        // this button. Otherwise text mode toggles the tip panel, and read mode asks for the
        // question to be read again, which playAudio ignores while a reading is already running.
        binding.watchTopicView.setOnClickListener {
            if (testType == TYPE_DUIJIN_TEST) {
                if (mySelfCameraViewSmall?.currentState() == 1) {
                    ToastUtils.showToast("正在答题，请先答完题")
                    return@setOnClickListener
                }
                if (mVoiceRecorderPresenter?.currentState() == 1) {
                    ToastUtils.showToast("正在答题，请先答完题")
                    return@setOnClickListener
                }
            }
            if (readType == 1) {
                if (binding.watchTopicTipView.visibility == View.VISIBLE) {
                    binding.watchTopicTipView.visibility = View.GONE
                } else {
                    binding.watchTopicTipView.visibility = View.VISIBLE
                }
            } else {
                playAudio()
            }
        }

        // A camera recording in progress (state 1) blocks mode switching, so a recording is never
        // cut off by a layout change.
        binding.switchModeView.setOnClickListener {
            if (mySelfCameraViewSmall?.currentState() == 1) {
                ToastUtils.showToast("正在答题，请先答完题")
            } else {
                showSwitchModeDialog()
            }
        }
        // The mirror test type never allows switching from the audio panel; other types only wait
        // for the voice recorder to leave state 1.
        binding.audioSwitchModeView.setOnClickListener {
            if (testType == TYPE_DUIJIN_TEST) {
                ToastUtils.showToast("当前不能切换答题模式")
            } else {
                if (mVoiceRecorderPresenter?.currentState() == 1) {
                    ToastUtils.showToast("正在答题，请先答完题")
                } else {
                    showSwitchModeDialog()
                }
            }

        }

        //开始或结束语音识别
        binding.audioAnswerView.setOnClickListener {
            // In read mode an answer cannot start while the question is still being spoken.
            if (readType != 1 && isPlayAudiStart) {
                ToastUtils.showToast("请先听完题目，再答题")
                return@setOnClickListener
            }
            // In the mirror test type a question that already has non-empty recognised text cannot
            // be answered again; in other types a new answer replaces the old one.
            if (testType == TYPE_DUIJIN_TEST && analllysisResultList[mCurrentQuestionPosition] != null) {
                if (analllysisResultList[mCurrentQuestionPosition]!!.length > 0) {
                    ToastUtils.showToast("该题已完成，请做下一题")
                    return@setOnClickListener
                }
            }
            // The speech service state decides the toggle: when stopped, the previous text is
            // cleared and recognition starts with isClickStopRecord false; otherwise the flag is
            // set to true before stopping, so that speechRecongnizeEnd treats the result as a
            // finished answer. The loading shown here is hidden by speechRecongnizeEnd.
            if (mSpeechService?.currentState() == mSpeechService?.STATE_STOP) {
                analysisResult?.clear()
                Toast.makeText(
                    this,
                    "请开始说话，保持录音时间在五分钟内…",
                    Toast.LENGTH_SHORT
                ).show()
                mSpeechService?.isClickStopRecord = false
                mSpeechService?.startAnalysis()
                Log.d("RRRRRRRRRRRRRRRRRR", " mSpeechService?.startAnalysis()")
                // Starting an answer cuts off any TTS reading still running and clears its flag at
                // once.
                if (isPlayAudiStart) {
                    mSpeechService?.stopSpeak()
                    isPlayAudiStart = false
                }
            } else {
                mSpeechService?.isClickStopRecord = true
                mSpeechService?.stopAnalysis()
                Log.d("RRRRRRRRRRRRRRRRRR", " mSpeechService?.stopAnalysis()")
                mSpeechService?.destroySpeak()
                showZhLoading()
            }
            // The same tap then toggles the recorder: the camera view in modes 1 and 2, the voice
            // recorder in mode 3. Both start from state 0 and stop from state 1, so recognition
            // and recording stay paired only while their states match.
            if (currentModel == 1 || currentModel == 2) {
                initAudioRecordPresenterSmall()
            } else {
                initVoiceRecorderPresenter()
            }
        }



        // The speech service is shared through getInstance and must be initialised with this
        // listener before playAudio below uses it.
        mSpeechService = CrazySpeechService.getInstance(applicationContext)
        mSpeechService!!.init(mSpeechListener)

        if (readType != 1) {
            playAudio()
        }

        // Only the mirror test type opens the websocket, because only that branch of sendAnswer
        // sends answers over it.
        if (testType == TYPE_DUIJIN_TEST) {
            connectWeb()
        }

        refreshQuestionSwitch()

        // initModeView, reached through startAudioPermission, reads currentModel, so it must be
        // assigned before the permission check.
        currentModel = answerType

        // With both permissions already granted the mode layout is built now; otherwise it waits
        // for onRequestPermissionsResult.
        startAudioPermission()


    }


    /**
     * Installs a surface listener only when no Surface exists yet. When the texture becomes
     * available, it wraps it, attaches it to the player and starts a looping, silent asset video.
     * When the texture is destroyed the Surface is dropped, so a later call can install the
     * listener again. A null textureView does nothing.
     */
    fun startPlay(textureView: TextureView? = null) {
        if (surfaceView == null) {

            textureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture, width: Int,
                    height: Int
                ) {
                    Log.d("111", "111");
                    surfaceView = Surface(textureView!!.surfaceTexture)
                    try {
                        mMediaPlayer?.setVideoSurface(surfaceView)
                        // REPEAT_MODE_ALL restarts the clip at its end and volume 0 keeps it
                        // silent, so it never plays over TTS or the microphone.
                        mMediaPlayer?.repeatMode = (Player.REPEAT_MODE_ALL)
                        mMediaPlayer?.volume = 0F

                        // 设置资源地址
                        val uri = Uri.parse("asset:///mov_bbb.mp4")

                        // 准备播放器
                        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                            baseContext, "exoplayer-sample"
                        )

                        val mediaSource = ProgressiveMediaSource
                            .Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(uri))

                        // prepare loads the source, and playWhenReady starts playback once it is
                        // buffered; any exception is only logged, which leaves the background
                        // blank.
                        mMediaPlayer?.setMediaSource(mediaSource)

                        mMediaPlayer?.prepare()
                        mMediaPlayer?.playWhenReady = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture, width: Int,
                    height: Int
                ) {
                    Log.d("111", "111");
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    Log.d("111", "111");

                    // Returning true lets the TextureView release the SurfaceTexture; the wrapping
                    // Surface is released here.
                    surfaceView?.release()
                    surfaceView = null
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    Log.d("111", "111");

                }
            }

        }
    }

    /**
     * Opens the FileDataSource first so that its uri is set; the factory hands out that same
     * opened instance, and the media source is built from fileDataSource.uri. The !! there needs
     * open to have succeeded, because a failure is only printed.
     */
    private fun prepareExoPlayerFromFileUri(uri: Uri): MediaSource {
        val dataSpec = DataSpec(uri)
        val fileDataSource = FileDataSource()
        try {
            fileDataSource.open(dataSpec)
        } catch (e: FileDataSource.FileDataSourceException) {
            e.printStackTrace()
        }
        val factory: DataSource.Factory =
            DataSource.Factory { fileDataSource }
        val extractorsFactory: ExtractorsFactory =
            DefaultExtractorsFactory()
        val videoSource = ProgressiveMediaSource.Factory(factory, extractorsFactory)
            .createMediaSource(MediaItem.fromUri(fileDataSource.uri!!))
        return videoSource
    }

    /**
     * Needs mCurrentQuestionPosition > 0 before the call, since index -1 would throw. Unlike
     * goNextQuestion it does not start a reading in read mode.
     */
    private fun goUpQuestion() {
        mCurrentQuestionPosition--
        mCurrentQuestion = mQuestion.get(mCurrentQuestionPosition)
        TestUtils.convertExamRichTextWhite(
            binding.watchTopicTipText,
            mCurrentQuestion?.smallMainQuestionContent,
            R.color.TextNormal
        )
        TestUtils.convertExamRichTextWhite(
            binding.audioTipText,
            mCurrentQuestion?.smallMainQuestionContent,
            R.color.TextNormal
        )
        refreshQuestionSwitch()
    }

    /**
     * Needs a next question to exist; sendAnswer opens the dialog that calls this only when the
     * current question is not the last. In read mode the new question is read aloud at once.
     */
    private fun goNextQuestion() {
        mCurrentQuestionPosition++

        mCurrentQuestion = mQuestion.get(mCurrentQuestionPosition)
        TestUtils.convertExamRichTextWhite(
            binding.watchTopicTipText,
            mCurrentQuestion?.smallMainQuestionContent,
            R.color.TextNormal
        )
        TestUtils.convertExamRichTextWhite(
            binding.audioTipText,
            mCurrentQuestion?.smallMainQuestionContent,
            R.color.TextNormal
        )
        refreshQuestionSwitch()
        if (readType != 1) {
            playAudio()
        }
    }

    /**
     * Only the button label depends on readType; the question texts are set by the callers.
     */
    private fun refreshQuestionSwitch() {
        if (readType == 1) {
            binding.kantiText.text = "看题"
        } else {
            binding.kantiText.text = "读题"
        }

    }

    /**
     * False until the first chunk of a websocket reply arrives; that chunk clears mStr, and the
     * end marker resets the flag for the next reply.
     */
    private var isFirstStart = false
    /**
     * speechRecongnizing appends each partial result to analysisResult; speechRecongnizeEnd
     * decides whether that text becomes the stored answer.
     */
    private val mSpeechListener: SpeechListener = object : SpeechListener() {
        override fun speechStart() {
        }


        override fun onVolumeChanged(volume: Int, data: ByteArray) {

        }

        override fun speechRecongnizing(
            content: String
        ) {
            analysisResult?.append(content)
            Log.e("AAAAAAAAA", "识别内容：" + content + "\n")
        }

        // There are three outcomes: text with a user stop stores the text and sends it; text
        // without a user stop keeps the text in analysisResult only; no text stops recognition,
        // hides the loading and shows a failure toast when the user had pressed stop.
        override fun speechRecongnizeEnd() {
            if (analysisResult != null && analysisResult.toString().isNotEmpty()) {
                Log.e("AAAAAAAAA", "识别结束")
                if (mSpeechService?.isClickStopRecord == true) {
                    // The text must be stored before sendAnswer, because in the mirror test type
                    // sendAnswer sends this list entry, not analysisResult, over the websocket.
                    analllysisResultList.set(mCurrentQuestionPosition, analysisResult.toString())
                    hideZhLoading()
                    sendAnswer()
                    binding.tvUsedTime.text = "开始答题"
                    if (analllysisResultList[mCurrentQuestionPosition] == null || analllysisResultList[mCurrentQuestionPosition]!!.length <= 0) {
                        if (mSpeechService?.isClickStopRecord == true) {
                            ToastUtils.showToast("语音识别失败，请重新答题")
                        }
                    }
                }
            } else {
                Log.e("AAAAAAAAA", "识别失败")
                hideZhLoading()
                mSpeechService?.stopAnalysis()
                Log.d("RRRRRRRRRRRRRRRRRR", " mSpeechService?.stopAnalysis()")

                if (mSpeechService?.isClickStopRecord == true) {
                    binding.tvUsedTime.text = "开始答题"
                    // The toast appears only when the question has no stored answer, so a failed
                    // retry of an answered question keeps its old text and stays silent.
                    if (analllysisResultList[mCurrentQuestionPosition] == null || analllysisResultList[mCurrentQuestionPosition]!!.length <= 0) {
                        if (mSpeechService?.isClickStopRecord == true) {
                            ToastUtils.showToast("语音识别失败，请重新答题")
                        }
                    }
                }
            }


        }


        override fun speechOutOfBounds() {
            super.speechOutOfBounds()
        }

        override fun speechFinish() {
            Log.e("AAAAAAAAA", "speechFinish")
        }


        override fun speech15Second() {
            super.speech15Second()
        }

        override fun speechInitFailure(e: java.lang.Exception?) {
            Log.e("AAAAAAAAA", "speechInitFailure")
        }

        override fun speechTimeOut() {
            super.speechTimeOut()
        }
    }

    /**
     * Speaks the plain text of the question, with HTML removed by Html.fromHtml. isPlayAudiStart
     * is set in onSpeakBegin rather than here, and onCompleted clears it whether or not a
     * SpeechError is passed.
     */
    private fun playAudio() {
        if (!isPlayAudiStart) {
            Log.d("AAAAAAAA", "播音dialog")
            mSpeechService?.speak(
                Html.fromHtml(mCurrentQuestion!!.smallMainQuestionContent).toString(),
                object : SynthesizerListener {
                    override fun onSpeakBegin() {
                        Log.d("99999999999", "onSpeakBegin")
                        hideZhLoading()
                        ToastUtils.showToast("正在播报")
                        isPlayAudiStart = true
                    }

                    override fun onBufferProgress(
                        percent: Int,
                        beginPos: Int,
                        endPos: Int,
                        info: String?
                    ) {
                        Log.d("99999999999", "onBufferProgress")
                    }

                    override fun onSpeakPaused() {
                        Log.d("99999999999", "onSpeakPaused")
                    }

                    override fun onSpeakResumed() {
                        Log.d("99999999999", "onSpeakResumed")
                    }

                    override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
                        Log.d(
                            "99999999999",
                            "onSpeakProgress" + percent + "_" + beginPos + "_" + endPos
                        )
                    }

                    override fun onCompleted(p0: SpeechError?) {
                        Log.d("99999999999", "onCompleted")
                        ToastUtils.showToast("结束播报")
                        isPlayAudiStart = false
                    }

                    override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {
                        Log.d("99999999999", "onEvent" + p0 + "_" + p1 + "_" + p2 + "_" + p3)
                    }
                })
        } else {
            ToastUtils.showToast("正在播报")
        }

    }

    /**
     * Registers a fresh state listener on each call, then toggles: state 0 shows a loading dialog
     * and starts recording, and onVideoStart dismisses it; state 1 stops. Any other state, or a
     * null camera view, does nothing.
     */
    private fun initAudioRecordPresenterSmall() {
        mySelfCameraViewSmall?.prepare(object : PreviewFragmentNew.OnVideoStateChangeListener {
            override fun onVideoStart(currentState: Int, targetFilePath: String) {
                targetPath = targetFilePath

                binding.tvUsedTime.visibility = View.VISIBLE
                binding.ivVideoRecorderStateIcon.isSelected = true
                LoaderDialog.stopLoading()

            }


            // usedTime is in seconds and the label shows it against five minutes; at 300 seconds
            // both recording and recognition are stopped, so 299 keeps recording and 300 ends it.
            override fun onVideoTimeChange(currentState: Int, usedTime: Long) {
                binding.tvUsedTime.text = NumberUtils.secondsToStrMin(usedTime) + " / 05:00"
                mUsedTime = usedTime

                if (usedTime >= 5 * 60) {
                    mySelfCameraViewSmall?.stopRecord()
                    Log.e("AAAAAAAA", "强制停止录制1")
                    mSpeechService?.stopAnalysis()
                    if (testType == TYPE_DUIJIN_TEST && analllysisResultList[mCurrentQuestionPosition] != null) {
                        if (analllysisResultList[mCurrentQuestionPosition]!!.length > 0) {
                            ToastUtils.showToast("该题已完成，请做下一题")
                        }
                    }
                }
            }

            // Setting isClickStopRecord here makes speechRecongnizeEnd store the answer even when
            // recording ended through the five-minute cap rather than a tap.
            override fun onVideoFinish(currentState: Int, usedTime: Long) {
                binding.ivVideoRecorderStateIcon.isSelected = false

                mSpeechService?.isClickStopRecord = true
                mSpeechService?.stopAnalysis()
            }
        })


        if (mySelfCameraViewSmall?.currentState() == 0) {
            LoaderDialog.showLoading(this)
            mySelfCameraViewSmall?.startRecord()
        } else if (mySelfCameraViewSmall?.currentState() == 1) {
            mySelfCameraViewSmall?.stopRecord()
            Log.e("AAAAAAAA", "强制停止录制2")
        }
    }

    /**
     * Releases the camera and drops the view so that the next mode switch builds a new one.
     */
    private fun destroyAudioRecordPresenterSmall() {
        mySelfCameraViewSmall?.releaseCamera()

        mySelfCameraViewSmall = null
    }

    /**
     * Builds the recorder once, then toggles it: state 1 stops, state 0 starts. Its callbacks
     * mirror the camera ones: the time label and the five-minute cap, with the stop counted as a
     * user stop in onAudioFinish.
     */
    private fun initVoiceRecorderPresenter() {
        if (mVoiceRecorderPresenter == null) {
            mVoiceRecorderPresenter =
                VoiceRecorderPresenter().prepare(object : VoiceRecorderPresenter.OnAudioStateChangeListener {
                    override fun onAudioStart(
                        currentState: Int,
                        targetFilePath: String,
                        totalTime: Long,
                        tag: String
                    ) {

                        // The file path is kept only when the start callback reports state 1
                        // (recording).
                        if (currentState == 1) {
                            targetPath = targetFilePath
                        }
                    }

                    override fun onAudioTimeChange(
                        currentState: Int,
                        targetFilePath: String,
                        usedTime: Long,
                        totalTime: Long,
                        tag: String
                    ) {

                        // The label and mUsedTime follow only while recording; the cap check below
                        // runs on every tick.
                        if (currentState == 1) {

                            binding.tvUsedTime.text =
                                NumberUtils.secondsToStrMin(usedTime) + " / 05:00"
                            mUsedTime = usedTime

                        }
                        if (usedTime >= 5 * 60) {
                            mVoiceRecorderPresenter!!.stopRecord()
                            mSpeechService?.stopAnalysis()
                            if (testType == TYPE_DUIJIN_TEST && analllysisResultList[mCurrentQuestionPosition] != null) {
                                if (analllysisResultList[mCurrentQuestionPosition]!!.length > 0) {
                                    ToastUtils.showToast("该题已完成，请做下一题")
                                }
                            }
                        }


                    }

                    override fun onAudioPause(
                        currentState: Int,
                        usedTime: Long,
                        totalTime: Long
                    ) {
                    }

                    override fun onAudioResume(
                        currentState: Int,
                        usedTime: Long,
                        totalTime: Long
                    ) {

                    }

                    override fun onAudioFinish(
                        preState: Int, currentState: Int,
                        targetFilePath: String, usedTime: Long, totalTime: Long
                    ) {
                        binding.ivVideoRecorderStateIcon.isSelected = false

                        mSpeechService?.isClickStopRecord = true
                        mSpeechService?.stopAnalysis()
                    }


                }, baseContext)
        }
        if (mVoiceRecorderPresenter!!.currentState() == 1) {
            mVoiceRecorderPresenter!!.stopRecord()
        } else if (mVoiceRecorderPresenter!!.currentState() == 0) {
            mVoiceRecorderPresenter!!.startRecord()
        }
    }


    /**
     * Collects the streamed AI reply for the answer at mCurrentAiAnswerPosition; onChatMessage
     * clears it on the first chunk of each reply.
     */
    private var mStr = java.lang.StringBuilder()
    /**
     * True when no answer is waiting for a websocket reply; sendAnswer sends at once only then,
     * otherwise mHandler sends the queued answer later.
     */
    private var isAiAnswerFinish = true
    private var isTalkFinish = true
    /**
     * Runs on the main thread 1000 ms after a reply ends. what -1 marks an error: the error text
     * is added, TTS stops and the active recorder is stopped. Every message then saves mStr into
     * the record at mCurrentAiAnswerPosition, sends the next question's answer if one is stored,
     * and uploads once all replies are present.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == -1) {
                mStr.append("!!出现不确定问题，请重新生成")
                mSpeechService?.stopSpeak()
                if (currentModel == 1 || currentModel == 2) {
                    mySelfCameraViewSmall?.stopRecord()
                    Log.e("AAAAAAAA", "强制停止录制3")

                } else {
                    mVoiceRecorderPresenter!!.stopRecord()

                }
                binding.tvUsedTime.text = "开始答题"
                Log.e("AAAAAAAA", "!!出现不确定问题，请重新生成")
            }
            // A position whose record is still null is skipped silently; only the finished flag
            // and the chaining below apply.
            val record = modelRecords.get(mCurrentAiAnswerPosition)
            record?.subjectDetailsAiAnswer = mStr.toString()
            isAiAnswerFinish = true
            var updateFlag = true
            // Only the next index is checked. With answers for 0, 1 and 2 stored while 0 is
            // pending, reply 0 sends 1, and reply 1 sends 2. If the next answer is not stored yet,
            // the chain stops, and sendAnswer sends it later because isAiAnswerFinish is true
            // again.
            if (mCurrentAiAnswerPosition + 1 < analllysisResultList.size && analllysisResultList[mCurrentAiAnswerPosition + 1] != null) {
                Log.e(
                    "RRRRRRRRRRRRRRRRRR",
                    "ws发送" + analllysisResultList[mCurrentAiAnswerPosition + 1]
                )
                isAiAnswerFinish = false
                WsManager.sendNormal(analllysisResultList[mCurrentAiAnswerPosition + 1].toString())
                mCurrentAiAnswerPosition++
            }

            // Upload needs every question to have a record and no record with an empty AI answer.
            // sendAnswer creates each record with "", so any pending reply blocks it; a null AI
            // answer does not block.
            if (modelRecords.contains(null)) {
                updateFlag = false
            } else {
                for (crazionOne in modelRecords) {
                    if (crazionOne?.subjectDetailsAiAnswer?.isEmpty() == true) {
                        updateFlag = false
                        break
                    }
                }
            }

            if (updateFlag) {
                Log.e("AAAAAAAA", "上传数据")
                updateData()
            } else {
                Log.e("AAAAAAAA", "没有完成")
            }
        }
    }

    /**
     * Recognised text for the answer in progress; it is cleared each time recognition starts.
     */
    private var analysisResult: StringBuilder? = StringBuilder()

    /**
     * Recognised text per question position, with null meaning unanswered; mHandler reads the
     * entry after the current one to chain the next websocket request.
     */
    private var analllysisResultList: ArrayList<String?> = ArrayList<String?>()

    //测试结果集
    var modelRecords: ArrayList<CrazyInterviewTestSubmitPaperBean.CrazyStudentSubmitRecordsBean?> =
        ArrayList();

    /**
     * Submission bean, built on the first submitPaper call and reused, with only its records list
     * replaced each time.
     */
    private var model: CrazyInterviewTestSubmitPaperBean? = null
    /**
     * Question position whose AI reply is currently streaming; mHandler saves mStr under this
     * position and then moves it forward.
     */
    private var mCurrentAiAnswerPosition = 0

    private var mSpeechService: CrazySpeechService? = null

    /**
     * Opens the socket and registers this activity, whose onChatMessage carries the WsSubscribe
     * annotation, only when the manager is not already connected.
     */
    private fun connectWeb() {
        val connectStatus = WsManager.getConnectStatus()
        if (connectStatus != ConnectionStatus.CONNECTED) {
            WsManager.openWs("wss://chat.example/websocket/chatdpsocket/long")
            WsManager.register(this)
        }
    }

    private var mIsSendMsg = false  //是否在发送消息

    /**
     * An empty result stops recognition and resets the label. In the mirror test type the answer
     * becomes a record that is sent for an AI reply, after which the next question is offered, or
     * loading is shown on the last one. Other test types open the preview screen with the answer
     * instead.
     */
    private fun sendAnswer() {


        if (analysisResult?.length == 0) {
            ToastUtils.showToast("语音识别失败，请重新回答")
            mSpeechService?.stopAnalysis()
            Log.d("RRRRRRRRRRRRRRRRRR", " mSpeechService?.stopAnalysis()")

            binding.tvUsedTime.text = "开始答题"
            return
        }

        if (testType == TYPE_DUIJIN_TEST) {
            var record = CrazyInterviewTestSubmitPaperBean.CrazyStudentSubmitRecordsBean()
            record.fkExamV2SmallQuestionMain = mCurrentQuestion!!.id
            record.subjectDetailsContent = mCurrentQuestion!!.smallMainQuestionContent
            if (testType == TYPE_DUIJIN_TEST) {
                record.exerciseForm = 1
            }
            if (testType != TYPE_DUIJIN_TEST) {
                record.recordType = 1
            }

            // Stores the mode used for this answer (1 examiner, 2 mirror, 3 audio), not the test
            // type.
            record.exerciseMode = currentModel

            record.lengthOfTime = mUsedTime.toString()
            //录音地址
            record.subjectDetailsVoiceUrl = targetPath
            // An empty AI answer marks the record as pending; mHandler replaces it and refuses to
            // upload while any record is still empty.
            record.subjectDetailsAiAnswer = ""
            record.audioAnalyseString = analysisResult.toString()

            //同一题的答案，重做时覆盖原答案
            modelRecords.set(mCurrentQuestionPosition, record)
            // Only one answer is in flight on the socket. If question 0 is still streaming when
            // question 1 is answered, 1 is stored here and sent by mHandler when reply 0 ends.
            if (isAiAnswerFinish) {
                mCurrentAiAnswerPosition = mCurrentQuestionPosition
                isAiAnswerFinish = false

                Log.e("AAAAAAAA", "ws发送" + analllysisResultList[mCurrentAiAnswerPosition])
                WsManager.sendNormal(analllysisResultList[mCurrentAiAnswerPosition].toString())
            }


            // On the last question no dialog is shown; the loading stays until a later step, such
            // as submitPaper or a missing upload file, hides it.
            if (mCurrentQuestionPosition != mQuestion.size - 1) {
                showFirstQuestionCompletedDialog()
            }else{
                try {
                    showZhLoading()
                    Log.d("AAAAAAAA", "最后一题dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Every field the preview screen needs is copied here, including the trimmed
            // recognised text; this screen closes only if that screen returns RESULT_OK.
            var model: PreviewAnswerQuestionModel = PreviewAnswerQuestionModel()
            model.modelId = mModelId
            model.paperId = mPaperId
            model.testType = testType
            model.paperName = mPaperName
            model.currentModel = currentModel //当前模式考官模式，对镜模式，语音模式
            model.question = mCurrentQuestion
            model.targetPath = targetPath
            model.usedTime = mUsedTime
            model.analysisResult = analysisResult.toString().trim()

            CrazyTestPreviewInfoActivity.startActionForResult(this, model,REQUEST_CODE)
            hideZhLoading()
        }


    }

    /**
     * Orders sizes by pixel area using long products, and signum reduces the difference to -1, 0
     * or 1. 1920x1080 (2073600) against 1280x720 (921600) gives 1.
     */
    private val COMPARATOR: Comparator<Size> = object : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size): Int {
            return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }
    }

    /**
     * Same area comparison with the operands swapped, so sorting with it puts the largest area
     * first.
     */
    private val COMPARATOR_DESC: Comparator<Size> = object : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size): Int {
            return java.lang.Long.signum(rhs.width.toLong() * rhs.height - lhs.width.toLong() * lhs.height)
        }
    }

    /**
     * Any other result leaves the user on the current question.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){
            finish()
        }
    }

    /**
     * Quotes are stripped from each frame. A frame holding [end] or the error text ends the reply
     * and schedules mHandler 1000 ms later (-1 after a reconnect for the error); any other frame
     * is appended to mStr, the first one after clearing it. For frames A, B, [end], the saved
     * reply is AB.
     */
    @WsSubscribe(model = WsModel.CHAT)
    fun onChatMessage(any: Any) {
        try {
            val ref = any.toString().replace("\"", "")
            Log.e("识别的内容 wss", ref)

            if (ref.contains("[end]") || ref.contains("!!出现不确定问题，请重新生成")) {
                isTalkFinish = true
                isFirstStart = false
                mIsSendMsg = false
                // isAiAnswerFinish stays false until the handler, 1000 ms later, has read mStr, so
                // mStr is not cleared by a new reply within that delay.
                if (ref.contains("!!出现不确定问题，请重新生成")) {
                    WsManager.reconnect()
                    mHandler.sendEmptyMessageDelayed(-1, 1000)
                } else {
                    mHandler.sendEmptyMessageDelayed(1, 1000)
                }
            } else {
                if (!isFirstStart) {
                    isTalkFinish = false
                    isFirstStart = true
                    mStr.clear()
                    mStr.append(ref)
                } else {
                    mStr.append(ref)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Stops, then releases the player; any exception is only logged so that onDestroy carries on.
     */
    private fun destroyPlayer() {
        try {
            mMediaPlayer?.stop()

            mMediaPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The TYPE_*_TEST values are compared with testType throughout; TYPE_DUIJIN_TEST (2) selects
     * the websocket and AI-reply path.
     */
    companion object {
        //答题类型  考官模式
        const val TYPE_KAOGUAN_TEST = 1

        //答题类型  对镜模式
        const val TYPE_DUIJIN_TEST = 2

        //答题类型  语音模式
        const val TYPE_YUYIN_TEST = 3

        //回答类型 题本答题
        const val TYPE_TIBEN_ANSWER = 1

        //回答类型 读题
        const val TYPE_READ_ANSWER = 2

        const val VALUE_ZSD_TEST = 1

        const val VALUE_QUANZHEN_TEST = 2

        const val VALUE_ZHENTI = 3

        const val STATE_IDLE = 0
        const val STATE_PLAYING = 1
        const val STATE_PAUSE = 2
        const val STATE_RECORDING = 3

        /**
         * Kept in the companion, so the isShowing check in showFirstQuestionCompletedDialog sees a
         * dialog from any instance of this screen.
         */
        private var firstQuestionDialog: BaseTipDialog? = null

        /**
         * Does nothing for a null context. The question list goes in as a Serializable ArrayList
         * because onCreate casts it back to ArrayList, so every element must be serializable.
         */
        fun startAction(
            context: Context?,
            modelId: Int,
            paperId: Int,
            testType: Int,
            answerType: Int,
            readType: Int,
            paperName: String,
            question: ArrayList<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean>,
        ) {
            if (context == null) return
            val intent = Intent(context, CrazyAnswerActivity::class.java)
            intent.putExtra("KEY_MODEL_ID", modelId)
            intent.putExtra("KEY_PAPER_ID", paperId)
            intent.putExtra("KEY_QUESTION", question)
            intent.putExtra("KEY_TEST_TYPE", testType)
            intent.putExtra("KEY_ANSWER_TYPE", answerType)
            intent.putExtra("KEY_READ_MODE", readType)
            intent.putExtra("KEY_PAPER_NAME", paperName)
            context?.startActivity(intent)
        }
    }

    /**
     * The current camera view, if any, reopens its camera when the screen returns; failures are
     * only logged.
     */
    override fun onResume() {
        super.onResume()
        try {
            mySelfCameraViewSmall?.openCurrentCamera()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the camera while the screen is in the background; onResume reopens it.
     */
    override fun onPause() {
        super.onPause()

        try {
            mySelfCameraViewSmall?.closeCamera()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the tip panel, then always builds a new full-screen, non-cancelable dialog, using the
     * horizontal layout in mode 1. The current mode is highlighted. Checking a mode highlights it,
     * dismisses the dialog and applies that mode; unchecking one clears the other two.
     */
    private fun showSwitchModeDialog() {
        if (binding.watchTopicTipView.visibility == View.VISIBLE) {
            binding.watchTopicTipView.visibility = View.GONE
        }
        // The old dialog is hidden and dropped, so the null check below always builds a fresh
        // dialog.
        if (switchModeLogoutDialog != null) {
            switchModeLogoutDialog?.hide()
            switchModeLogoutDialog = null
        }
        if (switchModeLogoutDialog == null) {
            var view: View? = null
            if (currentModel == 1) {
                view = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_crazy_switch_mode_horizontal, null)
            } else {
                view = LayoutInflater.from(this).inflate(R.layout.dialog_crazy_switch_mode, null)
            }
            switchModeLogoutDialog = Dialog(this, R.style.CustomDialogFull)
            switchModeLogoutDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            switchModeLogoutDialog?.setContentView(view!!)
            switchModeLogoutDialog?.setCancelable(false)
            val dialogWindow = switchModeLogoutDialog?.getWindow()
            if (dialogWindow != null) {
                dialogWindow.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                dialogWindow.setGravity(Gravity.CENTER)

                dialogWindow.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.shadow)))
            }

            switchModeLogoutDialog?.show()
            rbKaoguan = view?.findViewById<CompoundRadioButton>(R.id.rb_kaoguan)
            rbVideo = view?.findViewById<CompoundRadioButton>(R.id.rb_video)
            rbAudio = view?.findViewById<CompoundRadioButton>(R.id.rb_audio)
            rbGroup = view?.findViewById(R.id.rg_mode_type)

            rbKaoguan?.init(this, currentModel == 1)
            rbVideo?.init(this, currentModel == 1)
            rbAudio?.init(this, currentModel == 1)
            if (currentModel == 1) {
                refreshRadioButtonBg(R.id.rb_kaoguan)
            } else if (currentModel == 2) {
                refreshRadioButtonBg(R.id.rb_video)
            } else {
                refreshRadioButtonBg(R.id.rb_audio)
            }


            rbKaoguan?.setInfo("考官模式", "真人考官\n模拟实战现场",R.mipmap.choose_kaoogua_mode)
            rbVideo?.setInfo("对镜模式", "通过摄像头\n对着自己练习",R.mipmap.choose_to_mirror)
            rbAudio?.setInfo("语音模式", "录音模式答题",R.mipmap.choose_audio_mode)

            rbKaoguan?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {

                    refreshRadioButtonBg(R.id.rb_kaoguan)
                    switchModeLogoutDialog!!.dismiss()

                    showKaoguanMode()
                } else {
                    rbVideo?.setChecked(false)
                    rbAudio?.setChecked(false)
                }
            }

            rbVideo?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    refreshRadioButtonBg(R.id.rb_video)
                    switchModeLogoutDialog!!.dismiss()

                    showDuijinMode()
                } else {
                    rbKaoguan?.setChecked(false)
                    rbAudio?.setChecked(false)
                }
            }
            rbAudio?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    refreshRadioButtonBg(R.id.rb_audio)
                    switchModeLogoutDialog!!.dismiss()

                    showAudioMode()
                } else {
                    rbKaoguan?.setChecked(false)
                    rbVideo?.setChecked(false)
                }
            }

            var layLinTipClose = view?.findViewById<RelativeLayout>(R.id.lin_tip_close)

                layLinTipClose?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.iv_close)?.setOnClickListener {
                    switchModeLogoutDialog!!.dismiss()
                }
        } else {
            switchModeLogoutDialog?.show()
        }
    }

    /**
     * Exactly one of the three buttons gets the selected background when checkedId is one of their
     * ids; any other id leaves all three plain.
     */
    private fun refreshRadioButtonBg(checkedId: Int) {
        if (checkedId == R.id.rb_kaoguan) {
            rbKaoguan?.setBackgroundResourceT(R.drawable.choose_item_bg_selected)
        } else {
            rbKaoguan?.setBackgroundResourceT(R.drawable.choose_item_bg)
        }
        if (checkedId == R.id.rb_video) {
            rbVideo?.setBackgroundResourceT(R.drawable.choose_item_bg_selected)
        } else {
            rbVideo?.setBackgroundResourceT(R.drawable.choose_item_bg)
        }
        if (checkedId == R.id.rb_audio) {
            rbAudio?.setBackgroundResourceT(R.drawable.choose_item_bg_selected)
        } else {
            rbAudio?.setBackgroundResourceT(R.drawable.choose_item_bg)
        }
    }

    /**
     * Builds the landscape examiner layout: action buttons at the bottom, white text, a narrower
     * tip panel and the background video resumed. The full-size preview is cleared and a new
     * camera view is placed in a small overlay with rounded corners, then landscape is requested.
     */
    private fun showKaoguanMode() {


        var params = binding.actionButtonView.layoutParams as RelativeLayout.LayoutParams

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.removeRule(RelativeLayout.BELOW)

        binding.actionButtonView.layoutParams = params
        binding.actionButtonView.post {
            binding.actionButtonView.requestLayout()
        }


        currentModel = 1


        binding.kantiText.setTextColor(resources.getColor(R.color.white))
        binding.tvUsedTime.setTextColor(resources.getColor(R.color.white))

        binding.modeText.setTextColor(resources.getColor(R.color.white))
        binding.modeText.setText("考官模式")
        binding.modeImg.setImageResource(R.mipmap.icon_kaoguan_mode)


        var videoDutiParams = binding.watchTopicTipView.layoutParams
        videoDutiParams.width = resources.getDimension(R.dimen.x650).toInt()
        binding.watchTopicTipView.layoutParams = videoDutiParams

        binding.audioParentView.visibility = View.GONE
        binding.backVideoView.visibility = View.VISIBLE

        // Playback is resumed only if it is not running, which keeps the looping position.
        if (mMediaPlayer?.isPlaying != true) {
            mMediaPlayer?.playWhenReady = true
        }

        binding.vcvBigContent.removeAllViews()
        binding.vcvBigContent.visibility = View.GONE

        // The old camera view releases its camera before the new instance is created.
        if (mySelfCameraViewSmall != null) {
            mySelfCameraViewSmall?.releaseCamera()
            binding.vcvSmallContent.removeAllViews()
            mySelfCameraViewSmall = null
        }
        if (mySelfCameraViewSmall == null) {
            mySelfCameraViewSmall = PreviewFragmentNew(baseContext, true)
        }

        getSizeTest(true)
        var screenWithHeight = ScreenPixelTool.getScreenWidthHeightPx(this)
        var w = screenWithHeight[0]
        var h = screenWithHeight[1]

        // The overlay is a third of the short screen side, stretched 16:9: on 2400x1080, sizeW is
        // 360 and sizeH is 640, giving a 640 wide, 360 high box.
        var sizeW: Int = if (w > h) h / 3 else w / 3
        var sizeH: Int = sizeW * 16 / 9

        val params1 =
             FrameLayout.LayoutParams(

            android.view.ViewGroup.LayoutParams(sizeH, sizeW)
        )

        Log.d("GGGGGGGGG","layout_"+sizeH+" x "+sizeW)
        params1.gravity = Gravity.TOP

        binding.vcvSmallContent.addView(mySelfCameraViewSmall, params1)
        binding.vcvSmallContent.visibility =
            View.VISIBLE;

        mySelfCameraViewSmall?.reSetCamera(true)
        // The outline covers the view's whole visible rectangle (all offsets are 0) with an x22
        // corner radius; clipToOutline below makes the clip take effect.
        binding.vcvSmallContent.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                var rect = Rect()
                view?.getGlobalVisibleRect(rect)

                // 设置各方向的偏移量
                var leftOffset = 0
                var topOffset = 0
                var rightOffset = 0
                var bottomOffset = 0

                // 创建根据偏移量裁剪后的矩形
                var outlineRect = Rect(
                    leftOffset,
                    topOffset,
                    rect.right - rect.left - rightOffset,
                    rect.bottom - rect.top - bottomOffset
                )

                outline?.setRoundRect(outlineRect, baseContext.resources.getDimension(R.dimen.x22))
            }
        }

        binding.vcvSmallContent.clipToOutline = true //使设置的圆角生效

        // When this orientation change reaches onConfigurationChanged, the landscape branch runs
        // this method again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)


        // In the mirror test type the mode switch stays hidden, matching the click handlers that
        // refuse switching there.
        if (testType == TYPE_DUIJIN_TEST) {

            binding.switchModeView.visibility = View.GONE
        } else {
            binding.switchModeView.visibility = View.VISIBLE
        }

        binding.watchTopicView.visibility = View.VISIBLE

        // tlTitle is the landscape title bar; the portrait modes show tlTitle2 instead.
        binding.tlTitle2.visibility = View.GONE
        binding.tlTitle.visibility = View.VISIBLE


    }


    /**
     * Builds the portrait mirror layout: background video hidden and paused, overlay cleared, and
     * a new camera view in the full-size container sized from the camera's test size. Portrait is
     * requested before the view is added.
     */
    private fun showDuijinMode() {

        var params = binding.actionButtonView.layoutParams as RelativeLayout.LayoutParams

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.removeRule(RelativeLayout.BELOW)
        binding.actionButtonView.layoutParams = params
        binding.actionButtonView.post {
            binding.actionButtonView.requestLayout()
        }


        currentModel = 2

        binding.kantiText.setTextColor(resources.getColor(R.color.white))
        binding.tvUsedTime.setTextColor(resources.getColor(R.color.white))
        binding.modeText.setTextColor(resources.getColor(R.color.white))
        binding.modeText.setText("对镜模式")
        binding.modeImg.setImageResource(R.mipmap.icon_to_mirror)

        var videoDutiParams = binding.watchTopicTipView.layoutParams
        videoDutiParams.width = WindowManager.LayoutParams.MATCH_PARENT
        binding.watchTopicTipView.layoutParams = videoDutiParams

        binding.audioParentView.visibility = View.GONE
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        binding.backVideoView.visibility = View.GONE
        mMediaPlayer?.playWhenReady = false


        if (mySelfCameraViewSmall != null) {
            binding.vcvSmallContent.removeAllViews()
        }
        binding.vcvSmallContent.visibility = View.GONE;

        val screenWithHeight = getSizeTest(false)
        val w: Int
        val h: Int
        // The camera size is turned upright: 1920x1080 becomes width 1080 and height 1920, so the
        // preview fills a portrait screen.
        if (screenWithHeight.width >= screenWithHeight.height) {
            w = screenWithHeight.height
            h = screenWithHeight.width
        } else {
            w = screenWithHeight.width
            h = screenWithHeight.height
        }


        val params1 =
            FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams(
                    w,
                    h
                )
            )

        Log.d("ssssss","11111111_"+params1.width+"__"+params1.height);

        if (mySelfCameraViewSmall != null) {
            mySelfCameraViewSmall?.releaseCamera()
            mySelfCameraViewSmall = null
        }
        if (mySelfCameraViewSmall == null) {
            mySelfCameraViewSmall = PreviewFragmentNew(baseContext, false)
        }
        params1.gravity = Gravity.TOP

        binding.vcvBigContent.addView(mySelfCameraViewSmall, params1)
        binding.vcvBigContent.visibility = View.VISIBLE
        mySelfCameraViewSmall?.reSetCamera(false)


        if (testType == TYPE_DUIJIN_TEST) {
            binding.switchModeView.visibility = View.GONE
        } else {
            binding.switchModeView.visibility = View.VISIBLE
        }


        binding.watchTopicView.visibility = View.VISIBLE

        binding.tlTitle2.visibility = View.VISIBLE
        binding.tlTitle.visibility = View.GONE

    }

    /**
     * Builds the portrait audio layout: action buttons move below the audio panel, both camera
     * containers are hidden and the video is paused. The watch button shows only in read mode,
     * where it reads the question again.
     */
    private fun showAudioMode() {
        var params = binding.actionButtonView.layoutParams as RelativeLayout.LayoutParams

        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.addRule(RelativeLayout.BELOW, R.id.audio_parent_view)
        binding.actionButtonView.layoutParams = params
        binding.actionButtonView.post {
            binding.actionButtonView.requestLayout()
        }

        currentModel = 3


        binding.tvUsedTime.setTextColor(resources.getColor(R.color.text_color_11))

        binding.watchTopicTipView.visibility = View.GONE

         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        binding.backVideoView.visibility = View.GONE
        mMediaPlayer?.playWhenReady = false

        // The camera view is only detached here, not released; the next examiner or mirror switch
        // releases it.
        if (mySelfCameraViewSmall != null) {
            binding.vcvSmallContent.removeAllViews()
        }
        binding.vcvSmallContent.visibility = View.GONE;
        binding.vcvBigContent.visibility = View.GONE;

        binding.audioParentView.visibility = View.VISIBLE

        binding.audioSwitchModeView.visibility = View.VISIBLE

        if (readType == 1) {
            binding.kantiText.text = "看题"

            binding.watchTopicView.visibility = View.GONE
        } else {
            binding.kantiText.text = "读题"

            binding.watchTopicView.visibility = View.VISIBLE
        }
        binding.switchModeView.visibility = View.GONE

        binding.tlTitle2.visibility = View.VISIBLE
        binding.tlTitle.visibility = View.GONE


    }

    /**
     * Collects the recording paths as map keys, so answers that share a file upload once, and
     * queues one upload task per path under that path as its tag. It then starts every queued
     * task. record!! relies on mHandler calling this only after no record is null.
     */
    private fun updateData() {
        val urls: HashMap<String, String> = HashMap<String, String>()
        for (crazionOne in modelRecords) {
            urls.put(crazionOne!!.subjectDetailsVoiceUrl, "")
        }

        // The ObjectRef hands the same map instance to every upload listener.
        val mHashMap = Ref.ObjectRef<HashMap<String, String>>()
        mHashMap.element = urls
        for ((key, value) in urls) {


            val file = File(key)
            // A missing file shows its toast and hides the loading on the UI thread.
            if (!file.exists()) {
                ThreadUtils.runOnUIThread {
                    ToastUtils.showToast("文件不存在")
                    hideZhLoading()
                }


            }
            val request: PostRequest<String> = OkGo.post<String>(Address.UP_FILE_NET)
                .tag(delegate)
                .params("base", "mavendemo")
                .params("param", "appavatar")
                .params("ry", "0")
                .params("fileupload", file, file.name)
                .converter(StringConvert())
            val uploadListener = CrazyAnswerActivityUpdateDataUploadListener1(key, mHashMap, this)
            OkUpload.request(key, request)
                .register(uploadListener)
                .save()
        }
        OkUpload.getInstance().startAll()
    }


    /**
     * 选择宽高比最接近期望比例的大小
     *
     * @param sizes  支持的大小列表
     * @param ratio 期望的宽高比
     * @return 最合适的大小
     */
    private fun findSizeWithRatio(sizes: List<Size>, ratio: Float): Size? {
        // Keeps the first size whose width/height ratio is closest to ratio; ties keep the earlier
        // size, and an empty list returns null. For ratio 1.7, 1920x1080 (1.78) beats 1440x1080
        // (1.33).
        var minDiff = Float.MAX_VALUE
        var bestSize: Size? = null
        for (size in sizes) {
            val currentRatio = size.width.toFloat() / size.height
            val diff = Math.abs(currentRatio - ratio)
            if (diff < minDiff) {
                minDiff = diff
                bestSize = size
            }
        }
        return bestSize
    }

    /**
     * Posts the session as JSON under subjectRecord. Success closes the screen, a failed result
     * shows its message and a network error shows a toast; the loading is hidden in every case.
     */
    internal fun submitPaper() {
        if (model == null) {
            model = CrazyInterviewTestSubmitPaperBean()
            model?.fkExamV2PaperMain = mPaperId

            // With the constants' values this matches testType 2 or 3, so only those types send a
            // paper name.
            if (testType == TYPE_READ_ANSWER || testType == TYPE_YUYIN_TEST) {
                model?.paperName = mPaperName
            }
            model?.fkIntelligentUser = SpUtils.getCxUserId() //用户ID

            model?.subjectType = testType //答题类型  1 考官模式    2 对镜模式    3 语音模式

            model?.questionsAmount = mQuestion.size
        }


        model?.records = modelRecords
        val testInfoStr = Gson().toJson(model)

        OkGo.post<Model<Int>>(Address.CRAZY_SUBMIT_PAPER)
            .tag(delegate)
            .params("subjectRecord", testInfoStr)
            .execute(object : LoaderNetCallBacks<Model<Int>>(delegate, false) {
                override fun onResult(result: Model<Int>) {
                    if (result.success) {
                        finish()
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                    hideZhLoading()
                }

                override fun onError(response: Response<Model<Int>>?) {
                    ToastUtils.showToast("网络错误")
                    hideZhLoading()
                }
            })
    }

    /**
     * Portrait keeps mirror mode when currentModel is 2 and shows audio mode otherwise, so
     * examiner mode rotated to portrait becomes mode 3; landscape always shows examiner mode.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!ScreenPixelTool.isLandscape(this)) {
            // 切换到竖屏
            if (currentModel == 2) {
                showDuijinMode()
            } else {
                showAudioMode()
            }
        } else {
            // 切换到横屏
            showKaoguanMode()

        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 200 matches the request code in startAudioPermission. Every result, microphone and
        // camera, must be granted.
        if (requestCode == 200) {
            // 检查权限请求结果
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // 权限授予成功
                initModeView()
            } else {
                // 权限被拒绝
                Toast.makeText(this, "权限被拒绝了", Toast.LENGTH_SHORT).show()
            }
        }
        // The permission notice is hidden whatever the request code or result.
        hidePermissionNotice()


    }


    /**
     * Applies currentModel. On tablets examiner mode is built directly; on phones only landscape
     * is requested, and the landscape branch of onConfigurationChanged then calls showKaoguanMode.
     */
    private fun initModeView() {
        if (currentModel == 1) {
            currentModel = 1

            if (resources.getBoolean(R.bool.isTablet)) {
                showKaoguanMode()
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            }

        } else if (currentModel == 2) {
            currentModel = 2

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            showDuijinMode()
        } else {

            currentModel = 3

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            showAudioMode()
        }
    }

    /**
     * 申请相关权限
     */
    fun startAudioPermission() {
        // Both the microphone and the camera must be granted. On the first attempt, tracked by a
        // stored flag, the system request (code 200) is made with an explanatory notice.
        // Afterwards only a settings notice is shown, since the prompt is not repeated. The two
        // SDK branches differ only in the notice text.
        val audio = Manifest.permission.RECORD_AUDIO
        val big = Manifest.permission.CAMERA
        if (Build.VERSION.SDK_INT >= 33) {
            if (EasyPermissions.hasPermissions(this.baseContext, audio, big)) {
                initModeView()
            } else {
                val msg = StringBuilder()
                // This repeats the outer check, so the permission line is always added.
                if (!EasyPermissions.hasPermissions(this.baseContext, audio, big)) {
                    msg.append("麦克风：用于语音聊天\n")
                }
                msg.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")

                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)

                    EasyPermissions.requestPermissions(
                        this, "答题助手正常运行需要申请部分权限，请允许权限",
                        200, audio, big
                    )
                    showPermissionNotice(
                        "权限申请温馨提示",
                        msg.toString()
                    )
                } else {
                    showPermissionNoticeSetting(
                        "权限申请温馨提示",
                        msg.toString()
                    )
                }
            }
        } else {
            if (EasyPermissions.hasPermissions(this.baseContext, audio, big)) {
                initModeView()
            } else {
                val msg = StringBuilder()
                if (!EasyPermissions.hasPermissions(this.baseContext, audio, big)) {
                    msg.append("麦克风：用于音频录制或上传\n相机：用于视频通话")
                }
                msg.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)
                    EasyPermissions.requestPermissions(
                        this, "答题助手正常运行需要申请部分权限，请允许权限",
                        200, audio, big
                    )
                    showPermissionNotice(
                        "权限申请温馨提示",
                        msg.toString()
                    )
                } else {
                    showPermissionNoticeSetting(
                        "权限申请温馨提示",
                        msg.toString()
                    )
                }
            }
        }
    }
    /**
     * 计算满足目标长宽比的最优大小
     *
     * @param sizes             可用的尺寸列表
     * @param targetAspectRatio 目标长宽比
     * @return 最优大小
     */
    private fun chooseOptimalSize(sizes: List<Size>, targetAspectRatio: Float): Size {
        // Keeps sizes whose height/width ratio is within 0.01 of the target and returns the
        // largest by area, or sizes[0] when none match. For target 0.5625, 1920x1080 (0.5625) is
        // kept and 1440x1080 (0.75) is dropped.
        val filteredSizes: MutableList<Size> = ArrayList()
        for (size in sizes) {
            val aspectRatio = size.height.toFloat() / size.width
            if (Math.abs(aspectRatio - targetAspectRatio) < 0.01f) {
                filteredSizes.add(size)
            }
        }

        // 对尺寸进行排序，选择最大尺寸
        filteredSizes.sortWith(java.util.Comparator { s1, s2 -> (s2.width * s2.height).compareTo(s1.width * s1.height) })

        // 返回最优大小
        return if (filteredSizes.isEmpty()) sizes[0] else filteredSizes[0]
    }

    /**
     * The socket is closed and unregistered before pending handler messages are removed, so no
     * reply handling or upload starts after destruction; the player, TTS and recorder are released
     * alongside.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyPlayer()
        mSpeechService?.stopSpeak()
        WsManager.closeWebSocket()
        WsManager.unregister(this)
        mHandler.removeCallbacksAndMessages(null)
        mySelfCameraViewSmall?.destroyRecorder()
    }



    // 选择最佳预览大小
    private  fun getOptimalPreviewSize(
        outputSizes: List<Size>,
        screenWidth: Int,
        screenHeight: Int
    ): Size {
        // Groups sizes by width/height ratio, picks the group closest to the screen ratio, and
        // returns that group's largest size covering the screen. On a 1080x2340 screen (0.46),
        // 1080x1920 (0.56) beats 1920x1080 (1.78), but its 1920 height does not cover 2340, so the
        // fallback applies.
        val bigEnough: MutableMap<Float, MutableList<Size>> = HashMap()
        for (option: Size in outputSizes) {
            val aspectRatio: Float = option.width.toFloat() / option.height
            if (!bigEnough.containsKey(aspectRatio)) {
                bigEnough[aspectRatio] = ArrayList()
            }
            bigEnough[aspectRatio]!!.add(option)
        }

        // 查找匹配当前屏幕宽高比例的大小
        val screenAspectRatio: Float = screenWidth.toFloat() / screenHeight
        var bestAspectRatio: Float? = null
        var minAspectRatioDiff: Float = Float.MAX_VALUE

        for (aspectRatio in bigEnough.keys) {
            val diff: Float = abs(aspectRatio - screenAspectRatio)
            if (diff < minAspectRatioDiff) {
                minAspectRatioDiff = diff
                bestAspectRatio = aspectRatio
            }
        }
        if (bestAspectRatio == null) {
            // bestAspectRatio stays null only when outputSizes is empty.
            return Collections.max(outputSizes, COMPARATOR)
        }

        val bestSizes: MutableList<Size> = bigEnough[bestAspectRatio]!!
        // Sorting largest first means the first covering size found below is the largest one that
        // covers the screen.
        Collections.sort<Size>(bestSizes, COMPARATOR_DESC)

        // 返回第一个宽高都不小于屏幕的大小
        for (size: Size in bestSizes) {
            if (size.width >= screenWidth && size.height >= screenHeight) {
                return size
            }
        }

        // 没有找到不小于屏幕的大小
        return Collections.max(bestSizes, COMPARATOR_DESC)
    }

    /**
     * Takes the first entry of the test sizes CameraUtils reports for the camera id from
     * getCameraId(true); the flag selects the examiner-mode variant.
     */
    private fun getSizeTest(isKaoguanModel: Boolean):Size {
        return CameraUtils.getTestSize(isKaoguanModel,this,CameraUtils.getInstance().getCameraId(true))[0]
    }


    /**
     * Shows at most one dialog at a time. Confirming moves to the next question and dismisses;
     * cancelling only dismisses and leaves the position where it was.
     */
    private fun showFirstQuestionCompletedDialog() {
        if(firstQuestionDialog != null && firstQuestionDialog!!.isShowing){
            return
        }

        firstQuestionDialog = BaseTipDialog(this, 1)

        firstQuestionDialog?.setCancelable(false);
        firstQuestionDialog?.show();
        firstQuestionDialog?.setTitle("提示")
        firstQuestionDialog?.setGoTxt("确定")
        firstQuestionDialog?.setCon("答题已完成,自动跳到下一题")
        firstQuestionDialog?.setCancelTxtColor(resources.getColor(R.color.TextPlus))
        firstQuestionDialog?.setGoTxtColor(resources.getColor(R.color.White))
        firstQuestionDialog?.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
            override fun go() {
                goNextQuestion()
                firstQuestionDialog?.dismiss()
            }

            override fun cancel() {
                firstQuestionDialog?.dismiss()
            }

        })

    }


    /**
     * Maps type codes 0 to 4 to their Chinese labels; any other code returns an empty string.
     */
    private fun getQuestionTypeName(type: Int): String {
        var typeName = ""
        when (type) {
            0 -> {
                typeName = "主观题"
            }
            1 -> {
                typeName = "单选题"
            }
            2 -> {
                typeName = "多选题"
            }
            3 -> {
                typeName = "判断题"
            }
            4 -> {
                typeName = "不定项选择题"
            }

        }
        return typeName
    }


}
