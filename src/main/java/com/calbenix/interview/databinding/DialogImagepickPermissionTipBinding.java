/*
 * Gives typed access to the title and body text views of the dialog_imagepick_permission_tip
 * layout, which has a LinearLayout root. inflate builds the tree and calls bind. bind looks up
 * permission_im_title_txt and then permission_im_txt, and returns a binding only when both exist.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogImagepickPermissionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionImTitleTxt;

  @NonNull
  public final TextView permissionImTxt;

  /**
   * Reached only from bind, so both text view fields are non-null in every instance.
   */
  private DialogImagepickPermissionTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView permissionImTitleTxt, @NonNull TextView permissionImTxt) {
    this.rootView = rootView;
    this.permissionImTitleTxt = permissionImTitleTxt;
    this.permissionImTxt = permissionImTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogImagepickPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagepickPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Any parent only lends layout params, and attachment is
    // done by the addView call below.
    View root = inflater.inflate(R.layout.dialog_imagepick_permission_tip, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagepickPermissionTipBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The title view is searched first, so if both are missing, permission_im_title_txt is the
      // ID reported.
      id = R.id.permission_im_title_txt;
      TextView permissionImTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (permissionImTitleTxt == null) {
        break missingId;
      }

      id = R.id.permission_im_txt;
      TextView permissionImTxt = ViewBindings.findChildViewById(rootView, id);
      if (permissionImTxt == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a LinearLayout.
      return new DialogImagepickPermissionTipBinding((LinearLayout) rootView, permissionImTitleTxt,
          permissionImTxt);
    }
    // Turns the numeric ID into its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
