/*
 * Binds the dialog_go_sign_interview layout, exposing a NoScrollRecyclerView, a cancel text view
 * and a content text view from a LinearLayout root. The inflate overloads produce the root and
 * delegate to bind. bind verifies the three children in order and fails with the first missing ID.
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
import com.calbenix.view.NoScrollRecyclerView;

public final class DialogGoSignInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollRecyclerView rvSignPosition;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Only bind constructs instances, after each of the three views has been found, so no field is
   * null.
   */
  private DialogGoSignInterviewBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollRecyclerView rvSignPosition, @NonNull TextView tvBtnCancel,
      @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.rvSignPosition = rvSignPosition;
    this.tvBtnCancel = tvBtnCancel;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoSignInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoSignInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater does not attach. A parent, when given, only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.dialog_go_sign_interview, parent, false);
    // Requires parent to be non-null, since it is dereferenced directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoSignInterviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The list view is checked first, so if rv_sign_position and tv_btn_cancel are both absent,
      // rv_sign_position is named.
      id = R.id.rv_sign_position;
      NoScrollRecyclerView rvSignPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvSignPosition == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all
      // lookups pass.
      return new DialogGoSignInterviewBinding((LinearLayout) rootView, rvSignPosition, tvBtnCancel,
          tvDialogContent);
    }
    // id was set just before the lookup that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
