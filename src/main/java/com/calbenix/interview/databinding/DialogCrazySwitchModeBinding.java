/*
 * Binds the dialog_crazy_switch_mode layout. It holds the LinearLayout root, an ImageView ivClose,
 * a RelativeLayout linTipClose, a RadioGroup rgModeType and three CompoundRadioButton children:
 * rbAudio, rbKaoguan and rbVideo. inflate creates the tree and hands it to bind, which resolves
 * six ids in a fixed order. bind returns a binding only when every one is found. The first miss
 * leaves the labelled block and throws, naming that id. Selection state and listeners are not
 * touched here, so callers wire up the radio group themselves.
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

public final class DialogCrazySwitchModeBinding implements ViewBinding {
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

  private DialogCrazySwitchModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout linTipClose, @NonNull CompoundRadioButton rbAudio,
      @NonNull CompoundRadioButton rbKaoguan, @NonNull CompoundRadioButton rbVideo,
      @NonNull RadioGroup rgModeType) {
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
  public static DialogCrazySwitchModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrazySwitchModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. addView below attaches the root when asked,
    // and it throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_crazy_switch_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrazySwitchModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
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
      // Generic lookup: a view with this id that is not a CompoundRadioButton throws
      // ClassCastException on assignment.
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

      // Checked last, so if rb_audio and rg_mode_type are both missing, the exception names
      // rb_audio.
      id = R.id.rg_mode_type;
      RadioGroup rgModeType = ViewBindings.findChildViewById(rootView, id);
      if (rgModeType == null) {
        break missingId;
      }

      // Reached only with all six views found. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new DialogCrazySwitchModeBinding((LinearLayout) rootView, ivClose, linTipClose,
          rbAudio, rbKaoguan, rbVideo, rgModeType);
    }
    // Turns the id saved at the failing lookup into its resource name, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
