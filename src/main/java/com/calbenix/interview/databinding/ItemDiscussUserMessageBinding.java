/*
 * Gives typed access to the views of the item_discuss_user_message layout, whose root is a
 * CardView. inflate builds the layout and hands its root to bind. bind looks up fourteen child IDs
 * in order and throws NullPointerException on the first one that is absent. cvItem is the
 * exception: it is never searched for, because bind fills it with the root itself. As a result,
 * cvItem and getRoot return the same object. Every field is final and set once by the private
 * constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CustomAddPicView;
import com.calbenix.view.CustomCircleImageView;

public final class ItemDiscussUserMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomAddPicView apvCommentImages;

  @NonNull
  public final CustomAddPicView apvQuestionImages;

  @NonNull
  public final CustomAddPicView apvUserCommentImages;

  @NonNull
  public final CustomCircleImageView civHead;

  @NonNull
  public final CardView cvContentContainer;

  /**
   * Holds the same reference as rootView, not a separate child, so any change made through cvItem
   * also changes the view that getRoot returns.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final CardView cvUserQuestionContainer;

  @NonNull
  public final ImageView ivVipTip;

  @NonNull
  public final LinearLayout llHeadContainer;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUserComment;

  @NonNull
  public final TextView tvUserQuestion;

  /**
   * The rootView and cvItem arguments come from the same reference in bind; the parameter order
   * must match the argument list there.
   */
  private ItemDiscussUserMessageBinding(@NonNull CardView rootView,
      @NonNull CustomAddPicView apvCommentImages, @NonNull CustomAddPicView apvQuestionImages,
      @NonNull CustomAddPicView apvUserCommentImages, @NonNull CustomCircleImageView civHead,
      @NonNull CardView cvContentContainer, @NonNull CardView cvItem,
      @NonNull CardView cvUserQuestionContainer, @NonNull ImageView ivVipTip,
      @NonNull LinearLayout llHeadContainer, @NonNull TextView tvComment,
      @NonNull TextView tvRealName, @NonNull TextView tvType, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvUserComment, @NonNull TextView tvUserQuestion) {
    this.rootView = rootView;
    this.apvCommentImages = apvCommentImages;
    this.apvQuestionImages = apvQuestionImages;
    this.apvUserCommentImages = apvUserCommentImages;
    this.civHead = civHead;
    this.cvContentContainer = cvContentContainer;
    this.cvItem = cvItem;
    this.cvUserQuestionContainer = cvUserQuestionContainer;
    this.ivVipTip = ivVipTip;
    this.llHeadContainer = llHeadContainer;
    this.tvComment = tvComment;
    this.tvRealName = tvRealName;
    this.tvType = tvType;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUserComment = tvUserComment;
    this.tvUserQuestion = tvUserQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscussUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscussUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the CardView root itself rather than parent; attaching, when
    // asked for, happens below.
    View root = inflater.inflate(R.layout.item_discuss_user_message, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscussUserMessageBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break leaves it naming the first missing view; e.g. if
    // iv_vip_tip is absent, id is R.id.iv_vip_tip and the views found before it are dropped.
    int id;
    missingId: {
      id = R.id.apv_comment_images;
      CustomAddPicView apvCommentImages = ViewBindings.findChildViewById(rootView, id);
      if (apvCommentImages == null) {
        break missingId;
      }

      id = R.id.apv_question_images;
      CustomAddPicView apvQuestionImages = ViewBindings.findChildViewById(rootView, id);
      if (apvQuestionImages == null) {
        break missingId;
      }

      id = R.id.apv_user_comment_images;
      CustomAddPicView apvUserCommentImages = ViewBindings.findChildViewById(rootView, id);
      if (apvUserCommentImages == null) {
        break missingId;
      }

      id = R.id.civ_head;
      CustomCircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.cv_content_container;
      // Typed as CardView, so a view with this ID of another type throws ClassCastException here
      // instead of giving null.
      CardView cvContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContentContainer == null) {
        break missingId;
      }

      // The root view itself is the cv_item card
      CardView cvItem = (CardView) rootView;

      // The cv_item step above does no search and cannot break the block; a root that is not a
      // CardView fails there with ClassCastException before this or any later lookup runs.
      id = R.id.cv_user_question_container;
      CardView cvUserQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvUserQuestionContainer == null) {
        break missingId;
      }

      id = R.id.iv_vip_tip;
      ImageView ivVipTip = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTip == null) {
        break missingId;
      }

      id = R.id.ll_head_container;
      // ll_head_container must be a LinearLayout, by the same typed assignment as the other
      // lookups.
      LinearLayout llHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_user_comment;
      TextView tvUserComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserComment == null) {
        break missingId;
      }

      id = R.id.tv_user_question;
      TextView tvUserQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserQuestion == null) {
        break missingId;
      }

      // Casts the same reference that was already cast for cvItem, so this cast cannot fail once
      // that one has passed.
      return new ItemDiscussUserMessageBinding((CardView) rootView, apvCommentImages,
          apvQuestionImages, apvUserCommentImages, civHead, cvContentContainer, cvItem,
          cvUserQuestionContainer, ivVipTip, llHeadContainer, tvComment, tvRealName, tvType,
          tvUpdateTime, tvUserComment, tvUserQuestion);
    }
    // Reached only through a break; getResourceName gives the full resource name of the ID held in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
