/*
 * Binds the dialog_interview_comment layout, exposing an EditText, a ScaleRatingBar and four text
 * views under a LinearLayout root. inflate produces the tree and passes it to bind. bind resolves
 * all six children in field order and returns a binding only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing ID, so callers never get a partly bound
 * object.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.ratingbar.ScaleRatingBar;

public final class DialogInterviewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCommentInput;

  @NonNull
  public final ScaleRatingBar srbCommentRating;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommentTip;

  @NonNull
  public final TextView tvConfirmComment;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only by bind after all six lookups succeed, so each public field is
   * non-null in any instance.
   */
  private DialogInterviewCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCommentInput, @NonNull ScaleRatingBar srbCommentRating,
      @NonNull TextView tvCancel, @NonNull TextView tvCommentTip,
      @NonNull TextView tvConfirmComment, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCommentInput = etCommentInput;
    this.srbCommentRating = srbCommentRating;
    this.tvCancel = tvCancel;
    this.tvCommentTip = tvCommentTip;
    this.tvConfirmComment = tvConfirmComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same view bind was given.
    return rootView;
  }

  @NonNull
  public static DialogInterviewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; layout params from a container are not applied,
    // and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. A non-null parent only resolves the root's layout
    // params, and attachment, if requested, happens through addView below.
    View root = inflater.inflate(R.layout.dialog_interview_comment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterviewCommentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. For example, if tv_cancel and tv_title are
      // both absent, tv_cancel is named, because it is searched earlier.
      id = R.id.et_comment_input;
      EditText etCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.srb_comment_rating;
      ScaleRatingBar srbCommentRating = ViewBindings.findChildViewById(rootView, id);
      if (srbCommentRating == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_comment_tip;
      TextView tvCommentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm_comment;
      TextView tvConfirmComment = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast,
      // after all six views were found.
      return new DialogInterviewCommentBinding((LinearLayout) rootView, etCommentInput,
          srbCommentRating, tvCancel, tvCommentTip, tvConfirmComment, tvTitle);
    }
    // id holds the ID of the lookup that returned null, because each step reassigns it before
    // searching. getResourceName converts it to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
