/*
 * Binds R.layout.item_class_teacher, whose root is a RelativeLayout, to seven typed fields.
 * inflate produces the view tree and always delegates to bind. bind checks the seven IDs in a
 * fixed order, from civ_user_head to tv_user_name, and builds the instance only when all are
 * found. Any absent ID ends in a NullPointerException naming that ID, so a binding never exists
 * with a null field.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;
import com.calbenix.view.ratingbar.ScaleRatingBar;

public final class ItemClassTeacherBinding implements ViewBinding {
  /**
   * Root kept private; getRoot returns it as RelativeLayout, so the layout's root must be that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civUserHead;

  @NonNull
  public final ImageView ivDivideLine;

  /**
   * Typed as LinearLayout, so the view with ID ll_comment_content must be a LinearLayout or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout llCommentContent;

  /**
   * Typed as ScaleRatingBar; the view behind srb_comment_rating must be of that class.
   */
  @NonNull
  public final ScaleRatingBar srbCommentRating;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvUserCommentContent;

  @NonNull
  public final TextView tvUserName;

  private ItemClassTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civUserHead, @NonNull ImageView ivDivideLine,
      @NonNull LinearLayout llCommentContent, @NonNull ScaleRatingBar srbCommentRating,
      @NonNull TextView tvCommentTime, @NonNull TextView tvUserCommentContent,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserHead = civUserHead;
    this.ivDivideLine = ivDivideLine;
    this.llCommentContent = llCommentContent;
    this.srbCommentRating = srbCommentRating;
    this.tvCommentTime = tvCommentTime;
    this.tvUserCommentContent = tvUserCommentContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the inflated root, not parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_class_teacher, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that was not
    // found. For example, with civ_user_head present but iv_divide_line missing, the message names
    // iv_divide_line and the later five lookups never run.
    missingId: {
      id = R.id.civ_user_head;
      CircleImageView civUserHead = ViewBindings.findChildViewById(rootView, id);
      if (civUserHead == null) {
        break missingId;
      }

      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.ll_comment_content;
      LinearLayout llCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContent == null) {
        break missingId;
      }

      id = R.id.srb_comment_rating;
      ScaleRatingBar srbCommentRating = ViewBindings.findChildViewById(rootView, id);
      if (srbCommentRating == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_user_comment_content;
      TextView tvUserCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemClassTeacherBinding((RelativeLayout) rootView, civUserHead, ivDivideLine,
          llCommentContent, srbCommentRating, tvCommentTime, tvUserCommentContent, tvUserName);
    }
    // getResourceName gives the full name, package:id/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
