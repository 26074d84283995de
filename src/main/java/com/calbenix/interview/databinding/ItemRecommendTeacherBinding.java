/*
 * Binds the item_recommend_teacher layout: a RelativeLayout root and six child views held as
 * public fields. inflate builds the view tree and passes it to bind. bind looks up the six ids in
 * order and creates the binding only if every one is present; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. Direct calls to bind
 * need a tree whose root is a RelativeLayout.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemRecommendTeacherBinding implements ViewBinding {
  /**
   * Returned by getRoot; no other field holds the root in this binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civTeacherHead;

  @NonNull
  public final LinearLayout llCommentContent;

  /**
   * Its type comes from the rating-bar package, so bind needs srb_teacher_rating to be that exact
   * view type in the layout.
   */
  @NonNull
  public final ScaleRatingBar srbTeacherRating;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherScore;

  @NonNull
  public final TextView tvTeacherType;

  /**
   * Private, so instances come only from bind once all six lookups are done.
   */
  private ItemRecommendTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civTeacherHead, @NonNull LinearLayout llCommentContent,
      @NonNull ScaleRatingBar srbTeacherRating, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherScore, @NonNull TextView tvTeacherType) {
    this.rootView = rootView;
    this.civTeacherHead = civTeacherHead;
    this.llCommentContent = llCommentContent;
    this.srbTeacherRating = srbTeacherRating;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherScore = tvTeacherScore;
    this.tvTeacherType = tvTeacherType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not resolved and nothing is attached.
   */
  @NonNull
  public static ItemRecommendTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView so that root stays
    // the item view.
    View root = inflater.inflate(R.layout.item_recommend_teacher, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order sets which id the error names: with both ll_comment_content and tv_teacher_type
   * missing, ll_comment_content is reported.
   */
  @NonNull
  public static ItemRecommendTeacherBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // A break skips the constructor and goes to the throw, with id still at the view that was not
    // found.
    missingId: {
      id = R.id.civ_teacher_head;
      // Searches beneath rootView only; the root itself is never matched.
      CircleImageView civTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherHead == null) {
        break missingId;
      }

      id = R.id.ll_comment_content;
      LinearLayout llCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContent == null) {
        break missingId;
      }

      id = R.id.srb_teacher_rating;
      ScaleRatingBar srbTeacherRating = ViewBindings.findChildViewById(rootView, id);
      if (srbTeacherRating == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_score;
      TextView tvTeacherScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherScore == null) {
        break missingId;
      }

      id = R.id.tv_teacher_type;
      TextView tvTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherType == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ItemRecommendTeacherBinding((RelativeLayout) rootView, civTeacherHead,
          llCommentContent, srbTeacherRating, tvTeacherName, tvTeacherScore, tvTeacherType);
    }
    // Maps the integer id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
