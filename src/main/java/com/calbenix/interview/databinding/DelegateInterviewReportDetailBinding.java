/*
 * Gives InterviewCorrectFinishOrReportDetailDelegate typed references to the views of the
 * delegate_interview_report_detail layout, whose root is a LinearLayout. Both inflate overloads
 * inflate the layout without attaching, attach it by hand if asked, and pass the root to bind.
 * bind checks each required id in order, throws on the first one absent, and otherwise passes all
 * found views to the private constructor. The resulting instance only holds final references and
 * does not modify the views.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of delegate_interview_report_detail that InterviewCorrectFinishOrReportDetailDelegate reads. Only bind creates instances, and only when every view exists.
 */
public final class DelegateInterviewReportDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same id and type as in the correct-detail binding, itv_video_answer_success as
   * InterviewTestVideoView, so a layout change to that view's class must match both bindings.
   */
  @NonNull
  public final InterviewTestVideoView itvVideoAnswerSuccess;

  @NonNull
  public final ImageView ivAudioTopIcon;

  /**
   * Every public field is written once in the constructor and is guaranteed non-null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSaveQrCode;

  @NonNull
  public final LinearLayout llAllContainer;

  @NonNull
  public final LinearLayout llCommentVoiceContainer;

  /**
   * llCorrectContainer and llCorrectTipContainer are separate views with ids ll_correct_container
   * and ll_correct_tip_container, both required by bind.
   */
  @NonNull
  public final LinearLayout llCorrectContainer;

  @NonNull
  public final LinearLayout llCorrectTipContainer;

  @NonNull
  public final LinearLayout llExpressContainer;

  @NonNull
  public final TextView tvAnswerStandard;

  @NonNull
  public final TextView tvChangeFullScreen;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentLabel1;

  @NonNull
  public final TextView tvCommentLabel2;

  @NonNull
  public final TextView tvCommentLabel3;

  @NonNull
  public final TextView tvCommentVoiceTime;

  @NonNull
  public final TextView tvExpressTime;

  @NonNull
  public final TextView tvTeacherComment;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only bind calls this; the argument list in bind must follow this parameter order, since many
   * parameters are TextView or LinearLayout and a swap would compile unnoticed.
   */
  private DelegateInterviewReportDetailBinding(@NonNull LinearLayout rootView, @NonNull InterviewTestVideoView itvVideoAnswerSuccess, @NonNull ImageView ivAudioTopIcon, @NonNull ImageView ivBack, @NonNull ImageView ivSaveQrCode, @NonNull LinearLayout llAllContainer, @NonNull LinearLayout llCommentVoiceContainer, @NonNull LinearLayout llCorrectContainer, @NonNull LinearLayout llCorrectTipContainer, @NonNull LinearLayout llExpressContainer, @NonNull TextView tvAnswerStandard, @NonNull TextView tvChangeFullScreen, @NonNull TextView tvComment, @NonNull TextView tvCommentLabel1, @NonNull TextView tvCommentLabel2, @NonNull TextView tvCommentLabel3, @NonNull TextView tvCommentVoiceTime, @NonNull TextView tvExpressTime, @NonNull TextView tvTeacherComment, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.itvVideoAnswerSuccess = itvVideoAnswerSuccess;
    this.ivAudioTopIcon = ivAudioTopIcon;
    this.ivBack = ivBack;
    this.ivSaveQrCode = ivSaveQrCode;
    this.llAllContainer = llAllContainer;
    this.llCommentVoiceContainer = llCommentVoiceContainer;
    this.llCorrectContainer = llCorrectContainer;
    this.llCorrectTipContainer = llCorrectTipContainer;
    this.llExpressContainer = llExpressContainer;
    this.tvAnswerStandard = tvAnswerStandard;
    this.tvChangeFullScreen = tvChangeFullScreen;
    this.tvComment = tvComment;
    this.tvCommentLabel1 = tvCommentLabel1;
    this.tvCommentLabel2 = tvCommentLabel2;
    this.tvCommentLabel3 = tvCommentLabel3;
    this.tvCommentVoiceTime = tvCommentVoiceTime;
    this.tvExpressTime = tvExpressTime;
    this.tvTeacherComment = tvTeacherComment;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Narrows ViewBinding.getRoot to return LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, no attaching.
   */
  @NonNull
  public static DelegateInterviewReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateInterviewReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so root is always the layout's own top
    // view and bind searches beneath it rather than beneath the parent.
    View root = inflater.inflate(R.layout.delegate_interview_report_detail, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, checked only by the final cast; every required id must exist
   * beneath it.
   */
  @NonNull
  public static DelegateInterviewReportDetailBinding bind(@NonNull View rootView) {
    // The id of the first view not found.
    int id;
    // id is updated before each lookup and the block is left on the first null, so the code after
    // it reports exactly that id. Example: if every view through tv_comment is found but
    // tv_comment_label1 is absent, id is R.id.tv_comment_label1 at the throw.
    missingId: {
      id = R.id.itv_video_answer_success;
      // A view found under this id but of a class other than InterviewTestVideoView throws
      // ClassCastException on this assignment, before the null check.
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

      id = R.id.iv_save_qr_code;
      ImageView ivSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveQrCode == null) {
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

      id = R.id.ll_correct_container;
      LinearLayout llCorrectContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectContainer == null) {
        break missingId;
      }

      id = R.id.ll_correct_tip_container;
      LinearLayout llCorrectTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectTipContainer == null) {
        break missingId;
      }

      id = R.id.ll_express_container;
      LinearLayout llExpressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExpressContainer == null) {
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

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.tv_comment_voice_time;
      TextView tvCommentVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_express_time;
      TextView tvExpressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTime == null) {
        break missingId;
      }

      id = R.id.tv_teacher_comment;
      TextView tvTeacherComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherComment == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the LinearLayout cast throws ClassCastException if
      // the root has another type.
      return new DelegateInterviewReportDetailBinding((LinearLayout) rootView, itvVideoAnswerSuccess, ivAudioTopIcon, ivBack, ivSaveQrCode, llAllContainer, llCommentVoiceContainer, llCorrectContainer, llCorrectTipContainer, llExpressContainer, tvAnswerStandard, tvChangeFullScreen, tvComment, tvCommentLabel1, tvCommentLabel2, tvCommentLabel3, tvCommentVoiceTime, tvExpressTime, tvTeacherComment, tvTotalTime);
    }
    // The failed id is turned into its resource name, of the form package:id/entry, so the
    // NullPointerException message names the id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
