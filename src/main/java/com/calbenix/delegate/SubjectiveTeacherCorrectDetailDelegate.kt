/*
 * Shows a teacher's grading of one subjective answer: the answer images, the score as "correct /
 * total", a written opinion and an optional voice comment. startAction packs the values into
 * intent extras, and onCreate inflates the binding and hands off to initView, which reads them
 * back. When a voice path is present, initView prepares a VoiceRecorderPresenter and fetches the
 * clip's duration on a worker thread behind a loading dialog. refreshNetRecorderState then reveals
 * the voice container and binds its click handler, and the presenter's playback callbacks keep the
 * time label and background in step through refreshRecordStateTime.
 */
package com.calbenix.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.calbenix.adapter.RecordImageAdapter
import com.calbenix.base.ActivityStack
import com.calbenix.interview.R
import com.calbenix.interview.databinding.DelegateSubjectiveTeacherCorrectDetailBinding
import com.calbenix.presenter.VoiceRecorderPresenter
import com.calbenix.utils.NumberUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.view.loading.LoaderDialog

import java.io.Serializable

@SuppressLint("SetTextI18n")
class SubjectiveTeacherCorrectDetailDelegate : AppCompatActivity() {


    companion object {
        const val KEY_USER_ANSWER_IMAGE_URLS = "KEY_USER_ANSWER_IMAGE_URLS"
        const val KEY_CORRECT_SCORE = "KEY_CORRECT_SCORE"
        const val KEY_TOTAL_SCORE = "KEY_TOTAL_SCORE"
        const val KEY_OPINION = "KEY_OPINION"
        const val KEY_COMMENT_VOICE_PATH = "KEY_COMMENT_VOICE_PATH"

        /**
         * Returns without doing anything when context is null. Every other value is put into the
         * intent even when it is null, and commentVoicePath defaults to null so callers without a
         * voice comment can leave it out.
         */
        fun startAction(
            context: Context?,
            userAnswerImages: String?,
            correctScore: Float?,
            totalScore: Float?,
            opinion: String?,
            commentVoicePath: String? = null,
        ) {
            if (context == null) return
            val intent = Intent(context, SubjectiveTeacherCorrectDetailDelegate::class.java)
            intent.putExtra(KEY_USER_ANSWER_IMAGE_URLS, userAnswerImages)
            // The nullable Float is cast to Serializable? so that the Serializable overload of
            // putExtra accepts a null score.
            intent.putExtra(KEY_CORRECT_SCORE, correctScore as Serializable?)
            intent.putExtra(KEY_TOTAL_SCORE, totalScore as Serializable?)
            intent.putExtra(KEY_OPINION, opinion)
            intent.putExtra(KEY_COMMENT_VOICE_PATH, commentVoicePath)
            context?.startActivity(intent)
        }

    }

    /**
     * Assigned in onCreate before initView runs; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DelegateSubjectiveTeacherCorrectDetailBinding
    /**
     * Stays null unless a voice path exists, and the click handler returns early while it is null.
     */
    private var mVoiceRecorderPresenter: VoiceRecorderPresenter? = null
    /**
     * Holds the extra, or an empty string if it is missing. It is overwritten with the playable
     * path once the duration arrives or playback finishes.
     */
    private var mCommentVoicePath = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.getInstance().addActivity(this)
        binding = DelegateSubjectiveTeacherCorrectDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        val userAnswerImages = intent.getStringExtra(KEY_USER_ANSWER_IMAGE_URLS)
        // Missing score extras fall back to 0, so an absent total still renders with 0 on that
        // side.
        val correctScore = intent.getFloatExtra(KEY_CORRECT_SCORE, 0F)
        val totalScore = intent.getFloatExtra(KEY_TOTAL_SCORE, 0F)
        val opinion = intent.getStringExtra(KEY_OPINION)
        mCommentVoicePath = intent.getStringExtra(KEY_COMMENT_VOICE_PATH) ?: ""

        val arrayList = arrayListOf<String>()
        // Splitting an empty string still yields one blank entry, so empty entries are skipped and
        // an empty extra also leads to the no-picture branch.
        userAnswerImages?.split(",")?.forEach {
            if (it.isNotEmpty()) arrayList.add(it)
        }
        if (arrayList.isEmpty()) {
            binding.tvNoPic.isVisible = true
            binding.rvRecordImages.isVisible = false
        } else {
            binding.tvNoPic.isVisible = false
            binding.rvRecordImages.isVisible = true
            val adapter = RecordImageAdapter(this, arrayList)
            adapter.setOnItemClickListener { _, _ -> }
            binding.rvRecordImages.adapter = adapter
            binding.rvRecordImages.isNestedScrollingEnabled = false
            binding.rvRecordImages.isFocusableInTouchMode = false
        }

        binding.tvScore.text = "${NumberUtils.formatPrice(correctScore)} / ${NumberUtils.formatPrice(totalScore)}"
        binding.tvOpinion.setText(opinion)

        if (mCommentVoicePath.isNotEmpty()){
            // relative paths are resolved against the static resource host
            val path = if (mCommentVoicePath.contains("http")){
                mCommentVoicePath
            }else{
                "https://static.example" + mCommentVoicePath
            }
            // The presenter is prepared before getPlayDuration is called because that call goes
            // through mVoiceRecorderPresenter. The loading dialog stays up until onDuration stops
            // it.
            initAudioPresenter()
            LoaderDialog.showLoading(this)
            ThreadUtils.runOnSubThread {
                mVoiceRecorderPresenter?.getPlayDuration(path, "", object : VoiceRecorderPresenter.OnGetDuration {
                    override fun onDuration(duration: Long, path: String, tag: String) {
                        refreshNetRecorderState(path, duration)
                        LoaderDialog.stopAllLoading()
                    }
                })
            }
        }
    }

    /**
     * The null check makes repeated calls reuse one presenter, and this activity is passed in as
     * its second argument. Start resets the label to 0 with the playing background, each time
     * change shows the elapsed time, and finish switches back to the stopped background with the
     * total time.
     */
    private fun initAudioPresenter() {
        if (mVoiceRecorderPresenter == null) {
            mVoiceRecorderPresenter = VoiceRecorderPresenter().prepare(object : VoiceRecorderPresenter.OnAudioStateChangeListener {
                override fun onAudioStart(currentState: Int, targetFilePath: String, totalTime: Long, tag: String) {
                    refreshRecordStateTime(0, false)
                }

                override fun onAudioTimeChange(currentState: Int, targetFilePath: String, usedTime: Long, totalTime: Long, tag: String) {
                    refreshRecordStateTime(usedTime, false)
                }

                override fun onAudioResume(currentState: Int, usedTime: Long, totalTime: Long) {

                }

                override fun onAudioPause(currentState: Int, usedTime: Long, totalTime: Long) {
                }

                override fun onAudioFinish(preState: Int, currentState: Int, targetFilePath: String, usedTime: Long, totalTime: Long) {
                    refreshRecorderState(targetFilePath, totalTime, true)
                }
            }, this)
        }
    }

    /**
     * Each call replaces the container's single click listener, so the last path passed in is the
     * one that plays. With state 2, the same path is only stopped, while a different path is
     * stopped and then started. State 0 starts playPath, and every other state is ignored.
     */
    private fun addOnRecordResultBtnClickListener(playPath: String) {

        binding.llCommentVoiceContainer.setOnClickListener {
            val presenter = mVoiceRecorderPresenter ?: return@setOnClickListener

            when (presenter.currentState()) {
                2 -> {
                    presenter.stopPlay()
                    if (playPath != presenter.getPlayPath()) {
                        presenter.startPlay(playPath)
                    }
                }

                0 -> presenter.startPlay(playPath)
                else -> {}
            }
        }
    }

    /**
     * isStop selects the stopped background; otherwise the playing background is set.
     */
    private fun refreshRecordStateTime(usedTime: Long, isStop: Boolean) {
        binding.tvCommentVoiceTime.text = NumberUtils.secondsToStrMin(usedTime)
        if (isStop) {
            binding.llCommentVoiceContainer.setBackgroundResource(R.mipmap.correct_voice_bg)
        } else {
            binding.llCommentVoiceContainer.setBackgroundResource(R.mipmap.correct_voice_playing_bg)
        }
    }

    private fun refreshRecorderState(targetFilePath: String, totalTime: Long, isShowPlaying: Boolean) {
        // A reported total of 0 is shown as 1, so a finished clip never reads as zero length.
        val usedTime = if (totalTime == 0L) 1L else totalTime
        // Finish callbacks pass true for isShowPlaying, so this branch always runs from them.
        if (mCommentVoicePath.isEmpty() || isShowPlaying) {
            binding.llCommentVoiceContainer.isVisible = true
            addOnRecordResultBtnClickListener(targetFilePath)
            refreshRecordStateTime(usedTime, true)
            mCommentVoicePath = targetFilePath
        }
    }

    /**
     * Does the same work as refreshRecorderState but without its condition. It is reached from the
     * duration callback once the remote clip's length is known.
     */
    private fun refreshNetRecorderState(targetFilePath: String, totalTime: Long) {
        val usedTime = if (totalTime == 0L) 1L else totalTime
        binding.llCommentVoiceContainer.isVisible = true
        addOnRecordResultBtnClickListener(targetFilePath)
        refreshRecordStateTime(usedTime, true)
        mCommentVoicePath = targetFilePath
    }
}
