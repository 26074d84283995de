/*
 * Binds the dialog_choose_interview_answer_type layout. It holds one ImageView and four
 * LinearLayout children, plus the LinearLayout root that getRoot returns. inflate creates the tree
 * and hands it to bind. bind searches below the root for each id in a fixed order and builds the
 * binding only when all five are found. On the first miss, the labelled block is left early, and
 * the saved id is turned into a resource name for the exception message.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogChooseInterviewAnswerTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final LinearLayout llTypeAudio;

  @NonNull
  public final LinearLayout llTypeContainer;

  @NonNull
  public final LinearLayout llTypeLocalVideo;

  @NonNull
  public final LinearLayout llTypeVideo;

  private DialogChooseInterviewAnswerTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseTip, @NonNull LinearLayout llTypeAudio,
      @NonNull LinearLayout llTypeContainer, @NonNull LinearLayout llTypeLocalVideo,
      @NonNull LinearLayout llTypeVideo) {
    this.rootView = rootView;
    this.ivCloseTip = ivCloseTip;
    this.llTypeAudio = llTypeAudio;
    this.llTypeContainer = llTypeContainer;
    this.llTypeLocalVideo = llTypeLocalVideo;
    this.llTypeVideo = llTypeVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseInterviewAnswerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent and attachToParent false, so the returned root is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseInterviewAnswerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create matching layout params at this step. Adding the view
    // happens below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_interview_answer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseInterviewAnswerTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_close_tip;
      ImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.ll_type_audio;
      LinearLayout llTypeAudio = ViewBindings.findChildViewById(rootView, id);
      if (llTypeAudio == null) {
        break missingId;
      }

      id = R.id.ll_type_container;
      LinearLayout llTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTypeContainer == null) {
        break missingId;
      }

      id = R.id.ll_type_local_video;
      LinearLayout llTypeLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (llTypeLocalVideo == null) {
        break missingId;
      }

      id = R.id.ll_type_video;
      LinearLayout llTypeVideo = ViewBindings.findChildViewById(rootView, id);
      if (llTypeVideo == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast throws ClassCastException if the root
      // of the layout is not a LinearLayout.
      return new DialogChooseInterviewAnswerTypeBinding((LinearLayout) rootView, ivCloseTip,
          llTypeAudio, llTypeContainer, llTypeLocalVideo, llTypeVideo);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
