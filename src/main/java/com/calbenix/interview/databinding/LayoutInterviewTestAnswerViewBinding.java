/*
 * Holds the views of an interview test answer area. Both inflate overloads build
 * layout_interview_test_answer_view under a FrameLayout root and end in bind, which alone calls
 * the private constructor. bind can also be called directly on a view the caller already inflated.
 * All eight child views are required, so a layout missing any of their ids fails at bind time
 * instead of leaving null fields for later.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.InterviewTestVideoView;

public final class LayoutInterviewTestAnswerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InterviewTestVideoView itvVideoAnswerSuccess;

  @NonNull
  public final ImageView ivAudioRecorderStateIcon;

  @NonNull
  public final LinearLayout llAudioDuration;

  @NonNull
  public final LinearLayout llChooseAnswerType;

  @NonNull
  public final RelativeLayout rlAudioAnswerSuccess;

  @NonNull
  public final TextView tvAudioPlayBtn;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final TextView tvVoiceTime;

  private LayoutInterviewTestAnswerViewBinding(@NonNull FrameLayout rootView,
      @NonNull InterviewTestVideoView itvVideoAnswerSuccess,
      @NonNull ImageView ivAudioRecorderStateIcon, @NonNull LinearLayout llAudioDuration,
      @NonNull LinearLayout llChooseAnswerType, @NonNull RelativeLayout rlAudioAnswerSuccess,
      @NonNull TextView tvAudioPlayBtn, @NonNull TextView tvVoiceDuration,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.itvVideoAnswerSuccess = itvVideoAnswerSuccess;
    this.ivAudioRecorderStateIcon = ivAudioRecorderStateIcon;
    this.llAudioDuration = llAudioDuration;
    this.llChooseAnswerType = llChooseAnswerType;
    this.rlAudioAnswerSuccess = rlAudioAnswerSuccess;
    this.tvAudioPlayBtn = tvAudioPlayBtn;
    this.tvVoiceDuration = tvVoiceDuration;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterviewTestAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterviewTestAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. false makes the call
    // return the new root instead of parent.
    View root = inflater.inflate(R.layout.layout_interview_test_answer_view, parent, false);
    // Attaching happens here rather than in the inflater. A null parent with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterviewTestAnswerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.itv_video_answer_success;
      // findChildViewById searches below rootView. A view with this id but of another class throws
      // ClassCastException at this assignment.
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

      id = R.id.rl_audio_answer_success;
      RelativeLayout rlAudioAnswerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioAnswerSuccess == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_btn;
      TextView tvAudioPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPlayBtn == null) {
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

      // The root must be a FrameLayout, or this cast throws.
      return new LayoutInterviewTestAnswerViewBinding((FrameLayout) rootView, itvVideoAnswerSuccess,
          ivAudioRecorderStateIcon, llAudioDuration, llChooseAnswerType, rlAudioAnswerSuccess,
          tvAudioPlayBtn, tvVoiceDuration, tvVoiceTime);
    }
    // Example: if the first five ids resolve but tv_audio_play_btn does not, id is
    // R.id.tv_audio_play_btn. getResourceName then yields its full package-qualified
    // id/tv_audio_play_btn name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
