/*
 * Binds the views of the dialog_show layout to typed fields, so callers reach the divider, the two
 * button containers, their labels and the content text without repeated lookups. An instance comes
 * only from bind: either call it on an already inflated view, or use an inflate overload, which
 * inflates the layout and passes the root to bind. bind looks up six child views in a fixed order
 * and throws on the first one missing, so a built instance never holds a null field.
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

public final class DialogShowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnDivideLine;

  @NonNull
  public final LinearLayout dialogLinearCancel;

  @NonNull
  public final LinearLayout dialogLinearSure;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnSure;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private DialogShowBinding(@NonNull LinearLayout rootView, @NonNull View btnDivideLine,
      @NonNull LinearLayout dialogLinearCancel, @NonNull LinearLayout dialogLinearSure,
      @NonNull TextView tvBtnCancel, @NonNull TextView tvBtnSure,
      @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.btnDivideLine = btnDivideLine;
    this.dialogLinearCancel = dialogLinearCancel;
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
  public static DialogShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container, so whoever
    // adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attaching is
    // done by addView below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and keeps its ID for the error message.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the missing view. For
    // example, if tv_btn_sure is absent, the four earlier lookups succeed and id holds
    // R.id.tv_btn_sure.
    missingId: {
      id = R.id.btn_divide_line;
      // findChildViewById searches below rootView, not rootView itself.
      View btnDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (btnDivideLine == null) {
        break missingId;
      }

      id = R.id.dialog_linear_cancel;
      LinearLayout dialogLinearCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLinearCancel == null) {
        break missingId;
      }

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

      // This is reached only when all six lookups found a view. A root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new DialogShowBinding((LinearLayout) rootView, btnDivideLine, dialogLinearCancel,
          dialogLinearSure, tvBtnCancel, tvBtnSure, tvDialogContent);
    }
    // Turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
