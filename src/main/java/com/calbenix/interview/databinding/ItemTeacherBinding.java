/*
 * Wraps the item_teacher layout so callers reach its seven child views through typed final fields.
 * Callers either inflate the layout, which then goes through bind, or pass an already inflated
 * view to bind directly. bind finds every field before the constructor runs, so an instance exists
 * only when all seven views were found. Otherwise bind throws, naming the first missing id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;
import com.calbenix.view.ratingbar.ScaleRatingBar;

public final class ItemTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final CircleImageView ivTeacherHead;

  @NonNull
  public final ScaleRatingBar srbCommentRating;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemTeacherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDivideLine,
      @NonNull ImageView ivShowMore, @NonNull CircleImageView ivTeacherHead,
      @NonNull ScaleRatingBar srbCommentRating, @NonNull TextView tvCommentScore,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDivideLine = ivDivideLine;
    this.ivShowMore = ivShowMore;
    this.ivTeacherHead = ivTeacherHead;
    this.srbCommentRating = srbCommentRating;
    this.tvCommentScore = tvCommentScore;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the inflater is never asked to attach. The
    // root is added by addView below, so it is attached once at most. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Checks run in field order, so the error reports the earliest missing id. If both
    // iv_show_more and tv_name are absent, the message names iv_show_more.
    missingId: {
      id = R.id.iv_divide_line;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is not there.
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.iv_teacher_head;
      CircleImageView ivTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherHead == null) {
        break missingId;
      }

      id = R.id.srb_comment_rating;
      ScaleRatingBar srbCommentRating = ViewBindings.findChildViewById(rootView, id);
      if (srbCommentRating == null) {
        break missingId;
      }

      id = R.id.tv_comment_score;
      TextView tvCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // every child was found.
      return new ItemTeacherBinding((LinearLayout) rootView, ivDivideLine, ivShowMore,
          ivTeacherHead, srbCommentRating, tvCommentScore, tvContent, tvName);
    }
    // Reached only through a break, so id still holds the failed lookup's id. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
