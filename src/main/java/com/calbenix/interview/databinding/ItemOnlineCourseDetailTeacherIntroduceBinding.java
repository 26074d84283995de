/*
 * Binds the teacher introduction item, which holds a CircleImageView, a ScaleRatingBar and four
 * TextViews under a LinearLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves the six children in a fixed order and stores them in public final fields
 * through the private constructor, so a binding either holds every view or is never created.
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
import com.calbenix.view.CircleImageView;
import com.calbenix.view.ratingbar.ScaleRatingBar;

/**
 * 课程详情-老师介绍item
 */
public final class ItemOnlineCourseDetailTeacherIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the private constructor and never reassigned, and it refers
   * to the same View instance that lives in the tree under rootView.
   */
  @NonNull
  public final CircleImageView ivTeacherHead;

  @NonNull
  public final ScaleRatingBar srbCommentRating;

  @NonNull
  public final TextView tvTeacherCareer;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherScore;

  @NonNull
  public final TextView tvTeacherSpecializedDirection;

  private ItemOnlineCourseDetailTeacherIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivTeacherHead, @NonNull ScaleRatingBar srbCommentRating,
      @NonNull TextView tvTeacherCareer, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherScore, @NonNull TextView tvTeacherSpecializedDirection) {
    this.rootView = rootView;
    this.ivTeacherHead = ivTeacherHead;
    this.srbCommentRating = srbCommentRating;
    this.tvTeacherCareer = tvTeacherCareer;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherScore = tvTeacherScore;
    this.tvTeacherSpecializedDirection = tvTeacherSpecializedDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineCourseDetailTeacherIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineCourseDetailTeacherIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; if attachToParent is true and parent is null,
    // addView throws a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.item_online_course_detail_teacher_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineCourseDetailTeacherIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_teacher_head;
      CircleImageView ivTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherHead == null) {
        break missingId;
      }

      id = R.id.srb_comment_rating;
      // findChildViewById returns the view typed to the receiving variable, so if the layout puts
      // a different view class under srb_comment_rating, the assignment throws ClassCastException
      // instead of reaching the null check.
      ScaleRatingBar srbCommentRating = ViewBindings.findChildViewById(rootView, id);
      if (srbCommentRating == null) {
        break missingId;
      }

      id = R.id.tv_teacher_career;
      TextView tvTeacherCareer = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherCareer == null) {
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

      id = R.id.tv_teacher_specialized_direction;
      TextView tvTeacherSpecializedDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherSpecializedDirection == null) {
        break missingId;
      }

      return new ItemOnlineCourseDetailTeacherIntroduceBinding((LinearLayout) rootView,
          ivTeacherHead, srbCommentRating, tvTeacherCareer, tvTeacherName, tvTeacherScore,
          tvTeacherSpecializedDirection);
    }
    // This is reached only through a break, and getResourceName turns the failed id into its
    // package:id/entry name for the message. Lookups run in the order written, so if
    // tv_teacher_name and tv_teacher_score are both absent, only tv_teacher_name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
