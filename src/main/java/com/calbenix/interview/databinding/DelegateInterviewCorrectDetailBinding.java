/*
 * Binds the delegate_interview_correct_detail layout, whose root is a FrameLayout, to typed final
 * fields that InterviewCorrectDetailDelegate can read directly. Either inflate overload builds the
 * view tree and hands it to bind. bind checks each required id in a fixed order and builds an
 * instance through the private constructor only after all of them are found. On the first absent
 * id it throws a NullPointerException carrying that id's resource name. The binding stores
 * references only; it never changes the views it holds.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.InterviewTestVideoView;

/**
 * Views of delegate_interview_correct_detail that InterviewCorrectDetailDelegate reads. Only bind creates instances, and only when every view exists.
 */
public final class DelegateInterviewCorrectDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All public fields are assigned once in the constructor and never reassigned; none can be null,
   * since bind refuses to construct an instance while any lookup is missing.
   */
  @NonNull
  public final EditText etTeacherComment;

  /**
   * flRecordingTip is a FrameLayout found under the root, distinct from the root FrameLayout held
   * in rootView.
   */
  @NonNull
  public final FrameLayout flRecordingTip;

  /**
   * Typed as the project's InterviewTestVideoView from com.calbenix.view, so the view with id
   * itv_video_answer_success must be of that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final InterviewTestVideoView itvVideoAnswerSuccess;

  @NonNull
  public final ImageView ivAudioTopIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStopRecording;

  @NonNull
  public final LinearLayout llAllContainer;

  @NonNull
  public final LinearLayout llCommentVoiceContainer;

  @NonNull
  public final LinearLayout llExpressContainer;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvAnswerStandard;

  @NonNull
  public final TextView tvChangeFullScreen;

  /**
   * tvCommentLabel1, tvCommentLabel2 and tvCommentLabel3 map to ids tv_comment_label1,
   * tv_comment_label2 and tv_comment_label3, with no underscore before the digit, unlike the
   * education ids in the agreement layout.
   */
  @NonNull
  public final TextView tvCommentLabel1;

  @NonNull
  public final TextView tvCommentLabel2;

  @NonNull
  public final TextView tvCommentLabel3;

  @NonNull
  public final TextView tvCommentLabelParent;

  @NonNull
  public final TextView tvCommentVoiceBtn;

  @NonNull
  public final TextView tvCommentVoiceTime;

  @NonNull
  public final TextView tvExpressBtn;

  @NonNull
  public final TextView tvExpressTime;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalBtn;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so bind is its sole caller; most parameters are TextView, so the order here and the
   * order of arguments in bind must stay in step, or text would land in the wrong field without
   * any compile error.
   */
  private DelegateInterviewCorrectDetailBinding(@NonNull FrameLayout rootView, @NonNull EditText etTeacherComment, @NonNull FrameLayout flRecordingTip, @NonNull InterviewTestVideoView itvVideoAnswerSuccess, @NonNull ImageView ivAudioTopIcon, @NonNull ImageView ivBack, @NonNull ImageView ivStopRecording, @NonNull LinearLayout llAllContainer, @NonNull LinearLayout llCommentVoiceContainer, @NonNull LinearLayout llExpressContainer, @NonNull TextView tvAddComment, @NonNull TextView tvAnswerStandard, @NonNull TextView tvChangeFullScreen, @NonNull TextView tvCommentLabel1, @NonNull TextView tvCommentLabel2, @NonNull TextView tvCommentLabel3, @NonNull TextView tvCommentLabelParent, @NonNull TextView tvCommentVoiceBtn, @NonNull TextView tvCommentVoiceTime, @NonNull TextView tvExpressBtn, @NonNull TextView tvExpressTime, @NonNull TextView tvQuestionTitle, @NonNull TextView tvRecordingTime, @NonNull TextView tvSave, @NonNull TextView tvTotalBtn, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.etTeacherComment = etTeacherComment;
    this.flRecordingTip = flRecordingTip;
    this.itvVideoAnswerSuccess = itvVideoAnswerSuccess;
    this.ivAudioTopIcon = ivAudioTopIcon;
    this.ivBack = ivBack;
    this.ivStopRecording = ivStopRecording;
    this.llAllContainer = llAllContainer;
    this.llCommentVoiceContainer = llCommentVoiceContainer;
    this.llExpressContainer = llExpressContainer;
    this.tvAddComment = tvAddComment;
    this.tvAnswerStandard = tvAnswerStandard;
    this.tvChangeFullScreen = tvChangeFullScreen;
    this.tvCommentLabel1 = tvCommentLabel1;
    this.tvCommentLabel2 = tvCommentLabel2;
    this.tvCommentLabel3 = tvCommentLabel3;
    this.tvCommentLabelParent = tvCommentLabelParent;
    this.tvCommentVoiceBtn = tvCommentVoiceBtn;
    this.tvCommentVoiceTime = tvCommentVoiceTime;
    this.tvExpressBtn = tvExpressBtn;
    this.tvExpressTime = tvExpressTime;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvRecordingTime = tvRecordingTime;
    this.tvSave = tvSave;
    this.tvTotalBtn = tvTotalBtn;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given params from a container.
   */
  @NonNull
  public static DelegateInterviewCorrectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateInterviewCorrectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so LayoutInflater returns the layout's own root, which is
    // what bind needs; when a parent is given, it is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.delegate_interview_correct_detail, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException; callers
    // that attach must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs right after inflation, so a layout missing a required id fails here.
    return bind(root);
  }

  /**
   * Usable on any tree that has this layout's ids beneath rootView; the root's FrameLayout type is
   * checked only by the cast after all lookups succeed.
   */
  @NonNull
  public static DelegateInterviewCorrectDetailBinding bind(@NonNull View rootView) {
    // The id of the first view not found.
    int id;
    // Each step sets id first and breaks out of this block if its view is absent, so the code
    // after the block sees the id of the first failure. Example: with et_teacher_comment and
    // fl_recording_tip present but itv_video_answer_success absent, id ends as
    // R.id.itv_video_answer_success and the remaining ids are never looked up.
    missingId: {
      id = R.id.et_teacher_comment;
      EditText etTeacherComment = ViewBindings.findChildViewById(rootView, id);
      if (etTeacherComment == null) {
        break missingId;
      }

      id = R.id.fl_recording_tip;
      FrameLayout flRecordingTip = ViewBindings.findChildViewById(rootView, id);
      if (flRecordingTip == null) {
        break missingId;
      }

      id = R.id.itv_video_answer_success;
      // The generic return of findChildViewById is cast to InterviewTestVideoView on assignment,
      // so a view of another class under this id throws ClassCastException here instead of
      // reaching the missing-view path.
      InterviewTestVideoView itvVideoAnswerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (itvVideoAnswerSuccess == null) {
        break missingId;
      }

      id = R.id.iv_audio_top_icon;
      ImageView ivAudioTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioTopIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_stop_recording;
      ImageView ivStopRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivStopRecording == null) {
        break missingId;
      }

      id = R.id.ll_all_container;
      LinearLayout llAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAllContainer == null) {
        break missingId;
      }

      id = R.id.ll_comment_voice_container;
      LinearLayout llCommentVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentVoiceContainer == null) {
        break missingId;
      }

      id = R.id.ll_express_container;
      LinearLayout llExpressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExpressContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_answer_standard;
      TextView tvAnswerStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerStandard == null) {
        break missingId;
      }

      id = R.id.tv_change_full_screen;
      TextView tvChangeFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_comment_label1;
      TextView tvCommentLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_comment_label2;
      TextView tvCommentLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_comment_label3;
      TextView tvCommentLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_comment_label_parent;
      TextView tvCommentLabelParent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLabelParent == null) {
        break missingId;
      }

      id = R.id.tv_comment_voice_btn;
      TextView tvCommentVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentVoiceBtn == null) {
        break missingId;
      }

      id = R.id.tv_comment_voice_time;
      TextView tvCommentVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_express_btn;
      TextView tvExpressBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressBtn == null) {
        break missingId;
      }

      id = R.id.tv_express_time;
      TextView tvExpressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTime == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_recording_time;
      TextView tvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_total_btn;
      TextView tvTotalBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBtn == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Runs only if every lookup above found its view; the cast of rootView to FrameLayout throws
      // ClassCastException when the tree's root is another type.
      return new DelegateInterviewCorrectDetailBinding((FrameLayout) rootView, etTeacherComment, flRecordingTip, itvVideoAnswerSuccess, ivAudioTopIcon, ivBack, ivStopRecording, llAllContainer, llCommentVoiceContainer, llExpressContainer, tvAddComment, tvAnswerStandard, tvChangeFullScreen, tvCommentLabel1, tvCommentLabel2, tvCommentLabel3, tvCommentLabelParent, tvCommentVoiceBtn, tvCommentVoiceTime, tvExpressBtn, tvExpressTime, tvQuestionTitle, tvRecordingTime, tvSave, tvTotalBtn, tvTotalTime);
    }
    // Converts the int id kept from the failed step into its resource name, of the form
    // package:id/entry, for the message; the thrown type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
