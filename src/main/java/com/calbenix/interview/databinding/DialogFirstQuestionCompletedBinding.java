/*
 * Binds the dialog_first_question_completed layout, exposing a confirm Button and a message
 * TextView under a LinearLayout root. inflate builds the tree and passes the root to bind. bind
 * checks btn_confirm and then tv_dialog_message, and returns a binding only if both are found.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogFirstQuestionCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvDialogMessage;

  /**
   * Called only from bind, once both children are confirmed present.
   */
  private DialogFirstQuestionCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static DialogFirstQuestionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstQuestionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A given parent only contributes layout params, and the explicit
    // addView attaches when asked.
    View root = inflater.inflate(R.layout.dialog_first_question_completed, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstQuestionCompletedBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The button is looked up before the message view, which decides the reported ID when both
      // are missing.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogFirstQuestionCompletedBinding((LinearLayout) rootView, btnConfirm,
          tvDialogMessage);
    }
    // Converts the failing ID to its resource name, such as one ending in id/btn_confirm, for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
