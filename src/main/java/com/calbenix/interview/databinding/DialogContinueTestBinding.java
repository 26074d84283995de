/*
 * Binds the dialog_continue_test layout. It holds its LinearLayout root, a FrameLayout named
 * topMagginview and a TextView tvTip. The inflate overloads create the tree and hand it to bind,
 * which finds both children by id. bind builds the binding only if both exist and otherwise throws
 * with the missing id's name.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogContinueTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout topMagginview;

  @NonNull
  public final TextView tvTip;

  private DialogContinueTestBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout topMagginview, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.topMagginview = topMagginview;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContinueTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContinueTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but never attaches here. The check below attaches,
    // and it throws on a null parent.
    View root = inflater.inflate(R.layout.dialog_continue_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContinueTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      // Checked before tv_tip, so when both are missing, the message names top_magginview.
      id = R.id.top_magginview;
      FrameLayout topMagginview = ViewBindings.findChildViewById(rootView, id);
      if (topMagginview == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new DialogContinueTestBinding((LinearLayout) rootView, topMagginview, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
