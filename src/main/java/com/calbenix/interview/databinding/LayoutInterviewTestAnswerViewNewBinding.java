/*
 * Binds layout_interview_test_answer_view_new. Alongside the video view, audio icon and layout
 * groups, it adds a SeekBar, a top info row and an audio file time label. inflate produces the
 * tree, bind resolves all ten children by id, and the constructor stores them as public final
 * fields next to the FrameLayout root. The object keeps no other state. Its fields are references
 * into the inflated tree and add nothing beyond it.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.InterviewTestVideoView;

public final class LayoutInterviewTestAnswerViewNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView audioFileTime;

  @NonNull
  public final InterviewTestVideoView itvVideoAnswerSuccess;

  @NonNull
  public final ImageView ivAudioRecorderStateIcon;

  @NonNull
  public final LinearLayout llAudioDuration;

  @NonNull
  public final LinearLayout llChooseAnswerType;

  @NonNull
  public final SeekBar pbPlayProgress;

  @NonNull
  public final LinearLayout playTopInfoView;

  @NonNull
  public final RelativeLayout rlAudioAnswerSuccess;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * The constructor is private, so instances come only from bind and every field is known to be
   * non-null.
   */
  private LayoutInterviewTestAnswerViewNewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView audioFileTime, @NonNull InterviewTestVideoView itvVideoAnswerSuccess,
      @NonNull ImageView ivAudioRecorderStateIcon, @NonNull LinearLayout llAudioDuration,
      @NonNull LinearLayout llChooseAnswerType, @NonNull SeekBar pbPlayProgress,
      @NonNull LinearLayout playTopInfoView, @NonNull RelativeLayout rlAudioAnswerSuccess,
      @NonNull TextView tvVoiceDuration, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.audioFileTime = audioFileTime;
    this.itvVideoAnswerSuccess = itvVideoAnswerSuccess;
    this.ivAudioRecorderStateIcon = ivAudioRecorderStateIcon;
    this.llAudioDuration = llAudioDuration;
    this.llChooseAnswerType = llChooseAnswerType;
    this.pbPlayProgress = pbPlayProgress;
    this.playTopInfoView = playTopInfoView;
    this.rlAudioAnswerSuccess = rlAudioAnswerSuccess;
    this.tvVoiceDuration = tvVoiceDuration;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterviewTestAnswerViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterviewTestAnswerViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is the view bind must
    // receive. Any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.layout_interview_test_answer_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterviewTestAnswerViewNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block acts as a single exit for every failed lookup. A break skips the return
    // and falls through to the throw, with id set to the view that was absent.
    missingId: {
      id = R.id.audio_file_time;
      // Checks begin with audio_file_time, so a layout missing several ids reports this one first.
      TextView audioFileTime = ViewBindings.findChildViewById(rootView, id);
      if (audioFileTime == null) {
        break missingId;
      }

      id = R.id.itv_video_answer_success;
      InterviewTestVideoView itvVideoAnswerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (itvVideoAnswerSuccess == null) {
        break missingId;
      }

      id = R.id.iv_audio_recorder_state_icon;
      ImageView ivAudioRecorderStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioRecorderStateIcon == null) {
        break missingId;
      }

      id = R.id.ll_audio_duration;
      LinearLayout llAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (llAudioDuration == null) {
        break missingId;
      }

      id = R.id.ll_choose_answer_type;
      LinearLayout llChooseAnswerType = ViewBindings.findChildViewById(rootView, id);
      if (llChooseAnswerType == null) {
        break missingId;
      }

      id = R.id.pb_play_progress;
      // pb_play_progress must be a SeekBar, not just any ProgressBar, because the variable type
      // fixes the expected class.
      SeekBar pbPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayProgress == null) {
        break missingId;
      }

      id = R.id.play_top_info_view;
      LinearLayout playTopInfoView = ViewBindings.findChildViewById(rootView, id);
      if (playTopInfoView == null) {
        break missingId;
      }

      id = R.id.rl_audio_answer_success;
      RelativeLayout rlAudioAnswerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioAnswerSuccess == null) {
        break missingId;
      }

      id = R.id.tv_voice_duration;
      TextView tvVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast requires a FrameLayout.
      return new LayoutInterviewTestAnswerViewNewBinding((FrameLayout) rootView, audioFileTime,
          itvVideoAnswerSuccess, ivAudioRecorderStateIcon, llAudioDuration, llChooseAnswerType,
          pbPlayProgress, playTopInfoView, rlAudioAnswerSuccess, tvVoiceDuration, tvVoiceTime);
    }
    // getResourceName turns the int id into its package-qualified type/entry name; for example, an
    // absent tv_voice_time reports its id/tv_voice_time entry. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals that a required view was not there. Callers receive it from
    // inflate as well as from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
