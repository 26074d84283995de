/*
 * Gives typed access to the dialog_test_net_error layout: a LinearLayout root, a LinearLayout
 * container and three TextViews, two of them buttons and one content text. inflate builds the tree
 * detached, attaches it only on request and hands it to bind. bind resolves the four children in
 * order and constructs the binding, or throws naming the first id it cannot find.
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

public final class DialogTestNetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLinearSure;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnSure;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Private, so instances come only from bind after every child has been checked for null.
   */
  private DialogTestNetErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLinearSure, @NonNull TextView tvBtnCancel,
      @NonNull TextView tvBtnSure, @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.dialogLinearSure = dialogLinearSure;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnSure = tvBtnSure;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.dialog_test_net_error, parent, false);
    // Attaching is a separate explicit step and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestNetErrorBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block with its id set.
    int id;
    // A break skips the return below and leaves id at the failed lookup. For example, id equals
    // R.id.tv_btn_sure when dialog_linear_sure and tv_btn_cancel exist but tv_btn_sure does not.
    missingId: {
      id = R.id.dialog_linear_sure;
      LinearLayout dialogLinearSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogLinearSure == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_sure;
      TextView tvBtnSure = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-id error, if the root is not a
      // LinearLayout.
      return new DialogTestNetErrorBinding((LinearLayout) rootView, dialogLinearSure, tvBtnCancel,
          tvBtnSure, tvDialogContent);
    }
    // The name is read from the root's resources, so the message shows the qualified resource name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
