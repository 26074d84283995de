/*
 * Binds the views of the dialog_answer_sheet_scan_setting layout: three RadioButtons, the
 * RadioGroup rg_recognition_config and a confirm TextView under a LinearLayout root. inflate
 * always delegates to bind, which looks up the five children in a fixed order. bind either returns
 * a holder with all of them or throws, naming the first one absent.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogAnswerSheetScanSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons and their group are separate fields that the holder does not link, so which
   * button is checked must be read from the views themselves.
   */
  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbObtuse;

  @NonNull
  public final RadioButton rbSharp;

  @NonNull
  public final RadioGroup rgRecognitionConfig;

  @NonNull
  public final TextView tvConfirm;

  private DialogAnswerSheetScanSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbNormal, @NonNull RadioButton rbObtuse, @NonNull RadioButton rbSharp,
      @NonNull RadioGroup rgRecognitionConfig, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rbNormal = rbNormal;
    this.rbObtuse = rbObtuse;
    this.rbSharp = rbSharp;
    this.rgRecognitionConfig = rgRecognitionConfig;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerSheetScanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself,
    // and the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerSheetScanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root rather than the
    // parent, which bind needs. Attaching is then done by addView when requested.
    View root = inflater.inflate(R.layout.dialog_answer_sheet_scan_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerSheetScanSettingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.rb_normal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_obtuse;
      RadioButton rbObtuse = ViewBindings.findChildViewById(rootView, id);
      if (rbObtuse == null) {
        break missingId;
      }

      id = R.id.rb_sharp;
      RadioButton rbSharp = ViewBindings.findChildViewById(rootView, id);
      if (rbSharp == null) {
        break missingId;
      }

      id = R.id.rg_recognition_config;
      // Lookups run in the order the fields are declared, so if both a button and the group are
      // absent, the message names the button.
      RadioGroup rgRecognitionConfig = ViewBindings.findChildViewById(rootView, id);
      if (rgRecognitionConfig == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of the wrong type surfaces as ClassCastException
      // only after all five children were found.
      return new DialogAnswerSheetScanSettingBinding((LinearLayout) rootView, rbNormal, rbObtuse,
          rbSharp, rgRecognitionConfig, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
