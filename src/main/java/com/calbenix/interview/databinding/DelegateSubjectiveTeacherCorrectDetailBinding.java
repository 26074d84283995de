/*
 * Wraps one inflated layout and keeps typed references to its root LinearLayout and to nine views
 * found under that root, so callers can use them without repeated lookups. Callers either call
 * inflate, which builds the view tree and hands it on, or call bind directly on a tree they
 * already have. Both paths end in bind, which looks up every view before it runs the private
 * constructor. An instance therefore exists only when each required view was found, and none of
 * its public fields is null.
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
import com.calbenix.view.NoScrollRecyclerView;

public final class DelegateSubjectiveTeacherCorrectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCommentVoiceContainer;

  @NonNull
  public final LinearLayout llUserSubjectiveAnswerContainer;

  @NonNull
  public final NoScrollRecyclerView rvRecordImages;

  @NonNull
  public final TextView tvCommentVoiceTime;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked against null.
   */
  private DelegateSubjectiveTeacherCorrectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCommentVoiceContainer,
      @NonNull LinearLayout llUserSubjectiveAnswerContainer,
      @NonNull NoScrollRecyclerView rvRecordImages, @NonNull TextView tvCommentVoiceTime,
      @NonNull TextView tvNoPic, @NonNull TextView tvOpinion, @NonNull TextView tvScore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCommentVoiceContainer = llCommentVoiceContainer;
    this.llUserSubjectiveAnswerContainer = llUserSubjectiveAnswerContainer;
    this.rvRecordImages = rvRecordImages;
    this.tvCommentVoiceTime = tvCommentVoiceTime;
    this.tvNoPic = tvNoPic;
    this.tvOpinion = tvOpinion;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSubjectiveTeacherCorrectDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSubjectiveTeacherCorrectDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attach is false. With
    // attach true, LayoutInflater would return the parent rather than the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.delegate_subjective_teacher_correct_detail, parent, false);
    // If attachToParent is true, parent must be non-null. The root is added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSubjectiveTeacherCorrectDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first ID that was not
    // found, and the later views are not checked. For example, if iv_back is found but
    // ll_comment_voice_container is not, the block exits with id equal to
    // R.id.ll_comment_voice_container.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_comment_voice_container;
      LinearLayout llCommentVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentVoiceContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_subjective_answer_container;
      LinearLayout llUserSubjectiveAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserSubjectiveAnswerContainer == null) {
        break missingId;
      }

      id = R.id.rv_record_images;
      NoScrollRecyclerView rvRecordImages = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordImages == null) {
        break missingId;
      }

      id = R.id.tv_comment_voice_time;
      TextView tvCommentVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_opinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new DelegateSubjectiveTeacherCorrectDetailBinding((LinearLayout) rootView, ivBack,
          llCommentVoiceContainer, llUserSubjectiveAnswerContainer, rvRecordImages,
          tvCommentVoiceTime, tvNoPic, tvOpinion, tvScore, tvTitle);
    }
    // Reached only through a break. It converts the numeric id into its resource name so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
