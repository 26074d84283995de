/*
 * Binds the custom_dialog_descrip_room layout, rooted in a LinearLayout, to its one TextView,
 * tv_btn_cancel; inflate builds the tree and bind checks that this view exists before constructing
 * the binding.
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

public final class CustomDialogDescripRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtnCancel;

  /**
   * Private, so tvBtnCancel is set only from bind's non-null result.
   */
  private CustomDialogDescripRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBtnCancel) {
    this.rootView = rootView;
    this.tvBtnCancel = tvBtnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDescripRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDescripRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this view is the root bind receives; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.custom_dialog_descrip_room, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDescripRoomBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout root is not a LinearLayout.
      return new CustomDialogDescripRoomBinding((LinearLayout) rootView, tvBtnCancel);
    }
    // The only break follows the tv_btn_cancel lookup, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
