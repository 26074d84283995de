/*
 * Holds typed references to the views of the item_course_comment layout: user head image, name,
 * comment text, time, chapter name, rating bar and divider. Both inflate methods end in bind, and
 * callers that already have an inflated root can call bind directly. bind searches the root's
 * children for eight ids in a fixed order and stops at the first one not found. It then throws a
 * NullPointerException naming that id, so the constructor runs only when all eight exist. The root
 * must be a RelativeLayout, because bind casts it and getRoot returns it.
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

/**
 * Instances come only from bind, so each public field of any instance is non-null and belongs to
 * one view tree.
 */
public final class ItemCourseCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civUserHead;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final ScaleRatingBar srbCommentRating;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvUserCommentContent;

  @NonNull
  public final TextView tvUserName;

  private ItemCourseCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civUserHead, @NonNull ImageView ivDivideLine,
      @NonNull LinearLayout llCommentContent, @NonNull ScaleRatingBar srbCommentRating,
      @NonNull TextView tvChapterName, @NonNull TextView tvCommentTime,
      @NonNull TextView tvUserCommentContent, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserHead = civUserHead;
    this.ivDivideLine = ivDivideLine;
    this.llCommentContent = llCommentContent;
    this.srbCommentRating = srbCommentRating;
    this.tvChapterName = tvChapterName;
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
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so a parent only supplies layout params.
    // Attaching is a separate addView step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the failed id. If
    // civ_user_head and tv_user_name are both absent, only civ_user_head is reported, because it
    // is checked first.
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

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // eight children were found.
      return new ItemCourseCommentBinding((RelativeLayout) rootView, civUserHead, ivDivideLine,
          llCommentContent, srbCommentRating, tvChapterName, tvCommentTime, tvUserCommentContent,
          tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
