/*
 * Gives typed access to the views of the dialog_video_feedback layout: a RelativeLayout root, an
 * EditText and two TextViews. Both inflate overloads feed the inflated root to bind. bind reuses
 * the root as dialogLin, then finds the three children in order, building the binding only if all
 * exist. The fields are final, so the binding keeps the views it was built from.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogVideoFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind assigns the root to this field rather than searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout dialogLin;

  @NonNull
  public final EditText etCommentInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmComment;

  private DialogVideoFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogLin, @NonNull EditText etCommentInput,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirmComment) {
    this.rootView = rootView;
    this.dialogLin = dialogLin;
    this.etCommentInput = etCommentInput;
    this.tvCancel = tvCancel;
    this.tvConfirmComment = tvConfirmComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; the optional attach follows.
    View root = inflater.inflate(R.layout.dialog_video_feedback, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast happens first, so a root of the wrong type throws ClassCastException before any
      // child is checked.
      RelativeLayout dialogLin = (RelativeLayout) rootView;

      // Checked in this fixed order. With et_comment_input and tv_confirm_comment both absent, the
      // message names only et_comment_input.
      id = R.id.et_comment_input;
      EditText etCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_comment;
      TextView tvConfirmComment = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmComment == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dialogLin.
      return new DialogVideoFeedbackBinding((RelativeLayout) rootView, dialogLin, etCommentInput,
          tvCancel, tvConfirmComment);
    }
    // Turns the remaining id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
