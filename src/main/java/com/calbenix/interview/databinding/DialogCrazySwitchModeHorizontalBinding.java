/*
 * Binds the views of the dialog_crazy_switch_mode_horizontal layout to typed fields, so callers
 * reach them without their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds six required children by ID and stops at the first one that is missing.
 * A returned instance stays tied to that one view tree, so each new tree needs its own inflate or
 * bind.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CompoundRadioButton;

public final class DialogCrazySwitchModeHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout linTipClose;

  @NonNull
  public final CompoundRadioButton rbAudio;

  @NonNull
  public final CompoundRadioButton rbKaoguan;

  @NonNull
  public final CompoundRadioButton rbVideo;

  @NonNull
  public final RadioGroup rgModeType;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of a constructed instance
   * is ever null.
   */
  private DialogCrazySwitchModeHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout linTipClose,
      @NonNull CompoundRadioButton rbAudio, @NonNull CompoundRadioButton rbKaoguan,
      @NonNull CompoundRadioButton rbVideo, @NonNull RadioGroup rgModeType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linTipClose = linTipClose;
    this.rbAudio = rbAudio;
    this.rbKaoguan = rbKaoguan;
    this.rbVideo = rbVideo;
    this.rgModeType = rgModeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrazySwitchModeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrazySwitchModeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params for
    // the root, and the addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.dialog_crazy_switch_mode_horizontal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrazySwitchModeHorizontalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin_tip_close;
      RelativeLayout linTipClose = ViewBindings.findChildViewById(rootView, id);
      if (linTipClose == null) {
        break missingId;
      }

      id = R.id.rb_audio;
      CompoundRadioButton rbAudio = ViewBindings.findChildViewById(rootView, id);
      if (rbAudio == null) {
        break missingId;
      }

      id = R.id.rb_kaoguan;
      CompoundRadioButton rbKaoguan = ViewBindings.findChildViewById(rootView, id);
      if (rbKaoguan == null) {
        break missingId;
      }

      id = R.id.rb_video;
      CompoundRadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbVideo == null) {
        break missingId;
      }

      id = R.id.rg_mode_type;
      RadioGroup rgModeType = ViewBindings.findChildViewById(rootView, id);
      if (rgModeType == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, even
      // though all six lookups succeeded.
      return new DialogCrazySwitchModeHorizontalBinding((LinearLayout) rootView, ivClose,
          linTipClose, rbAudio, rbKaoguan, rbVideo, rgModeType);
    }
    // id still holds the ID that failed, because each step sets it just before searching. For
    // example, if rbVideo is absent, the message names rb_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
