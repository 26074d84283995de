/*
 * Gives typed access to the views of the dialog_video_comment layout: a NestedScrollView root, an
 * EditTextInScrollView, a ScaleRatingBar and three TextViews. Callers get it from either inflate
 * overload, which both funnel into bind. bind looks up the five children by id, in order, and
 * throws if any is absent. The dialogLin field is not looked up; bind takes it from the root
 * itself. So dialogLin and the object returned by getRoot are the same view.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.EditTextInScrollView;
import com.calbenix.view.ratingbar.ScaleRatingBar;

public final class DialogVideoCommentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the same NestedScrollView instance as rootView, because bind assigns the root to both
   * fields.
   */
  @NonNull
  public final NestedScrollView dialogLin;

  /**
   * Typed as the library's EditTextInScrollView rather than a plain EditText, so bind requires
   * that exact view class under et_comment_input.
   */
  @NonNull
  public final EditTextInScrollView etCommentInput;

  @NonNull
  public final ScaleRatingBar srbCommentRating;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommentTip;

  @NonNull
  public final TextView tvConfirmComment;

  private DialogVideoCommentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView dialogLin, @NonNull EditTextInScrollView etCommentInput,
      @NonNull ScaleRatingBar srbCommentRating, @NonNull TextView tvCancel,
      @NonNull TextView tvCommentTip, @NonNull TextView tvConfirmComment) {
    this.rootView = rootView;
    this.dialogLin = dialogLin;
    this.etCommentInput = etCommentInput;
    this.srbCommentRating = srbCommentRating;
    this.tvCancel = tvCancel;
    this.tvCommentTip = tvCommentTip;
    this.tvConfirmComment = tvConfirmComment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the returned view is this layout's own root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.dialog_video_comment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casts the root before any child lookup, so a root that is not a NestedScrollView fails
      // with ClassCastException ahead of the missing-view check.
      NestedScrollView dialogLin = (NestedScrollView) rootView;

      // Lookups run in this order. If et_comment_input and tv_cancel are both absent, only
      // et_comment_input is reported.
      id = R.id.et_comment_input;
      EditTextInScrollView etCommentInput = ViewBindings.findChildViewById(rootView, id);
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

      // Both rootView and dialogLin receive the same root object here.
      return new DialogVideoCommentBinding((NestedScrollView) rootView, dialogLin, etCommentInput,
          srbCommentRating, tvCancel, tvCommentTip, tvConfirmComment);
    }
    // Maps the id left by the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
