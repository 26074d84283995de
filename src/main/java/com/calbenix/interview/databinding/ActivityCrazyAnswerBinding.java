/*
 * Binds the views of the crazy answer layout, whose top view is a RelativeLayout, into 24 public
 * final fields. These cover audio answering, a TextureView, two title bars, big and small content
 * frames, mode switching and topic tips. Every instance is created through bind, either directly
 * on an existing view or after one of the inflate methods builds the layout. bind resolves the ids
 * one by one in the order the fields are declared and stops at the first one that is absent, so a
 * partly filled binding is never returned. The fields refer to the views found in the inflated
 * tree itself.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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
import com.calbenix.view.richtext.RichText;

public final class ActivityCrazyAnswerBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which is also the cast applied in bind; getRoot returns this exact
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionButtonView;

  @NonNull
  public final LinearLayout audioAnswerView;

  @NonNull
  public final RelativeLayout audioParentView;

  @NonNull
  public final TextView audioQuestionTitle;

  @NonNull
  public final LinearLayout audioSwitchModeView;

  @NonNull
  public final LinearLayout audioTipParent;

  @NonNull
  public final RichText audioTipText;

  @NonNull
  public final TextView audioTypeText;

  /**
   * Held like any other child: this class only finds it and attaches no surface or listener.
   */
  @NonNull
  public final TextureView backVideoView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A separate view from ivBack with its own id iv_back2; both must exist in the layout, and bind
   * checks each one independently.
   */
  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivVideoRecorderStateIcon;

  @NonNull
  public final TextView kantiText;

  @NonNull
  public final ImageView modeImg;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final LinearLayout switchModeView;

  @NonNull
  public final RelativeLayout tlTitle;

  /**
   * Looked up by the id tl_title_2, so the field name and the id differ in their underscores.
   */
  @NonNull
  public final RelativeLayout tlTitle2;

  @NonNull
  public final TextView tvUsedTime;

  @NonNull
  public final FrameLayout vcvBigContent;

  /**
   * Resolved from its own id vcv_small_content; this frame and vcvBigContent must both be present
   * for bind to succeed.
   */
  @NonNull
  public final FrameLayout vcvSmallContent;

  @NonNull
  public final RichText watchTopicTipText;

  @NonNull
  public final RelativeLayout watchTopicTipView;

  @NonNull
  public final LinearLayout watchTopicView;

  /**
   * Takes the root plus 24 children in the same order bind finds them. The parameter list must
   * stay in step with the call in bind, because many adjacent parameters share a type and a swap
   * would still compile.
   */
  private ActivityCrazyAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionButtonView, @NonNull LinearLayout audioAnswerView,
      @NonNull RelativeLayout audioParentView, @NonNull TextView audioQuestionTitle,
      @NonNull LinearLayout audioSwitchModeView, @NonNull LinearLayout audioTipParent,
      @NonNull RichText audioTipText, @NonNull TextView audioTypeText,
      @NonNull TextureView backVideoView, @NonNull ImageView ivBack, @NonNull ImageView ivBack2,
      @NonNull ImageView ivVideoRecorderStateIcon, @NonNull TextView kantiText,
      @NonNull ImageView modeImg, @NonNull TextView modeText,
      @NonNull LinearLayout switchModeView, @NonNull RelativeLayout tlTitle,
      @NonNull RelativeLayout tlTitle2, @NonNull TextView tvUsedTime,
      @NonNull FrameLayout vcvBigContent, @NonNull FrameLayout vcvSmallContent,
      @NonNull RichText watchTopicTipText, @NonNull RelativeLayout watchTopicTipView,
      @NonNull LinearLayout watchTopicView) {
    this.rootView = rootView;
    this.actionButtonView = actionButtonView;
    this.audioAnswerView = audioAnswerView;
    this.audioParentView = audioParentView;
    this.audioQuestionTitle = audioQuestionTitle;
    this.audioSwitchModeView = audioSwitchModeView;
    this.audioTipParent = audioTipParent;
    this.audioTipText = audioTipText;
    this.audioTypeText = audioTypeText;
    this.backVideoView = backVideoView;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivVideoRecorderStateIcon = ivVideoRecorderStateIcon;
    this.kantiText = kantiText;
    this.modeImg = modeImg;
    this.modeText = modeText;
    this.switchModeView = switchModeView;
    this.tlTitle = tlTitle;
    this.tlTitle2 = tlTitle2;
    this.tvUsedTime = tvUsedTime;
    this.vcvBigContent = vcvBigContent;
    this.vcvSmallContent = vcvSmallContent;
    this.watchTopicTipText = watchTopicTipText;
    this.watchTopicTipView = watchTopicTipView;
    this.watchTopicView = watchTopicView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout parameters are generated for the root and it is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCrazyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrazyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given; the parent only supplies layout
    // parameters, and attachment happens in the next step if requested.
    View root = inflater.inflate(R.layout.activity_crazy_answer, parent, false);
    // A true attachToParent with a null parent fails here, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrazyAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id into id; a break from any check leaves this block with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.action_button_view;
      RelativeLayout actionButtonView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonView == null) {
        break missingId;
      }

      id = R.id.audio_answer_view;
      LinearLayout audioAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (audioAnswerView == null) {
        break missingId;
      }

      id = R.id.audio_parent_view;
      RelativeLayout audioParentView = ViewBindings.findChildViewById(rootView, id);
      if (audioParentView == null) {
        break missingId;
      }

      id = R.id.audio_question_title;
      TextView audioQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioQuestionTitle == null) {
        break missingId;
      }

      id = R.id.audio_switch_mode_view;
      LinearLayout audioSwitchModeView = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitchModeView == null) {
        break missingId;
      }

      id = R.id.audio_tip_parent;
      LinearLayout audioTipParent = ViewBindings.findChildViewById(rootView, id);
      if (audioTipParent == null) {
        break missingId;
      }

      id = R.id.audio_tip_text;
      RichText audioTipText = ViewBindings.findChildViewById(rootView, id);
      if (audioTipText == null) {
        break missingId;
      }

      id = R.id.audio_type_text;
      TextView audioTypeText = ViewBindings.findChildViewById(rootView, id);
      if (audioTypeText == null) {
        break missingId;
      }

      id = R.id.back_video_view;
      TextureView backVideoView = ViewBindings.findChildViewById(rootView, id);
      if (backVideoView == null) {
        break missingId;
      }

      // iv_back and iv_back2 are looked up independently; finding one says nothing about the
      // other.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_video_recorder_state_icon;
      ImageView ivVideoRecorderStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecorderStateIcon == null) {
        break missingId;
      }

      id = R.id.kanti_text;
      TextView kantiText = ViewBindings.findChildViewById(rootView, id);
      if (kantiText == null) {
        break missingId;
      }

      id = R.id.mode_img;
      ImageView modeImg = ViewBindings.findChildViewById(rootView, id);
      if (modeImg == null) {
        break missingId;
      }

      id = R.id.mode_text;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.switch_mode_view;
      LinearLayout switchModeView = ViewBindings.findChildViewById(rootView, id);
      if (switchModeView == null) {
        break missingId;
      }

      // tl_title and tl_title_2 are distinct ids, and both are required.
      id = R.id.tl_title;
      RelativeLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tl_title_2;
      RelativeLayout tlTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_used_time;
      TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTime == null) {
        break missingId;
      }

      id = R.id.vcv_big_content;
      FrameLayout vcvBigContent = ViewBindings.findChildViewById(rootView, id);
      if (vcvBigContent == null) {
        break missingId;
      }

      id = R.id.vcv_small_content;
      FrameLayout vcvSmallContent = ViewBindings.findChildViewById(rootView, id);
      if (vcvSmallContent == null) {
        break missingId;
      }

      id = R.id.watch_topic_tip_text;
      RichText watchTopicTipText = ViewBindings.findChildViewById(rootView, id);
      if (watchTopicTipText == null) {
        break missingId;
      }

      id = R.id.watch_topic_tip_view;
      RelativeLayout watchTopicTipView = ViewBindings.findChildViewById(rootView, id);
      if (watchTopicTipView == null) {
        break missingId;
      }

      id = R.id.watch_topic_view;
      LinearLayout watchTopicView = ViewBindings.findChildViewById(rootView, id);
      if (watchTopicView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the RelativeLayout cast throws
      // ClassCastException if the layout's top view is another type.
      return new ActivityCrazyAnswerBinding((RelativeLayout) rootView, actionButtonView,
          audioAnswerView, audioParentView, audioQuestionTitle, audioSwitchModeView, audioTipParent,
          audioTipText, audioTypeText, backVideoView, ivBack, ivBack2, ivVideoRecorderStateIcon,
          kantiText, modeImg, modeText, switchModeView, tlTitle, tlTitle2, tvUsedTime, vcvBigContent,
          vcvSmallContent, watchTopicTipText, watchTopicTipView, watchTopicView);
    }
    // Reached only through a break. For example, if watch_topic_view is the only id missing, all
    // 23 earlier lookups succeed, id is R.id.watch_topic_view, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException, not a null binding, so any code that catches inflate
    // failures must handle this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
