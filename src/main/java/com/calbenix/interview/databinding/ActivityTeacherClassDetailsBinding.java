/*
 * Gives the teacher class details screen typed access to its header widgets, its rating display
 * and its pull-to-refresh comment list. inflate builds the layout and passes its root to bind,
 * which finds each required child and stops at the first one that is absent. Only bind calls the
 * private constructor, so every instance that exists has all of its views.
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

import com.pulltorefreshview.PullToRefreshRecyclerView;
import com.calbenix.interview.R;
import com.calbenix.view.ratingbar.ScaleRatingBar;

public final class ActivityTeacherClassDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClassImage;

  @NonNull
  public final PullToRefreshRecyclerView rvClassComment;

  @NonNull
  public final ScaleRatingBar srbCommentRating;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvTitle;

  private ActivityTeacherClassDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClassImage,
      @NonNull PullToRefreshRecyclerView rvClassComment, @NonNull ScaleRatingBar srbCommentRating,
      @NonNull TextView tvClassName, @NonNull TextView tvCommentScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClassImage = ivClassImage;
    this.rvClassComment = rvClassComment;
    this.srbCommentRating = srbCommentRating;
    this.tvClassName = tvClassName;
    this.tvCommentScore = tvCommentScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is inflated detached, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root that bind expects. A
    // true attachToParent then adds that root to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_teacher_class_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherClassDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it identifies the missing view. The seven
    // checks run in field order, so if both rv_class_comment and tv_title were absent, the error
    // would name rv_class_comment.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_class_image;
      ImageView ivClassImage = ViewBindings.findChildViewById(rootView, id);
      if (ivClassImage == null) {
        break missingId;
      }

      id = R.id.rv_class_comment;
      PullToRefreshRecyclerView rvClassComment = ViewBindings.findChildViewById(rootView, id);
      if (rvClassComment == null) {
        break missingId;
      }

      id = R.id.srb_comment_rating;
      ScaleRatingBar srbCommentRating = ViewBindings.findChildViewById(rootView, id);
      if (srbCommentRating == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_comment_score;
      TextView tvCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children exist at this point; the root itself must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityTeacherClassDetailsBinding((LinearLayout) rootView, ivBack, ivClassImage,
          rvClassComment, srbCommentRating, tvClassName, tvCommentScore, tvTitle);
    }
    // Turns the failing ID into its resource name for the message, as in "Missing required view
    // with ID: <package>:id/iv_class_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
