/*
 * Gives typed access to eighteen views of the item_discuss_question_detail_comment layout, whose
 * root is a LinearLayout: one CustomAddPicView, one CustomCircleImageView, a FrameLayout, six
 * ImageViews, a nested LinearLayout and eight TextViews. inflate builds the layout and hands its
 * root to bind. bind looks each ID up in a fixed order and builds the object only if all eighteen
 * are present. Every field is final and set once in the constructor, so the references do not
 * change for the object's life.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CustomAddPicView;
import com.calbenix.view.CustomCircleImageView;

public final class ItemDiscussQuestionDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAddPicView apvImages;

  @NonNull
  public final CustomCircleImageView civHead;

  @NonNull
  public final FrameLayout flViewAll;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final ImageView ivVipTip;

  @NonNull
  public final LinearLayout llViewAllBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFavCount;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToName;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvViewAll;

  /**
   * The parameters follow the field order, which is alphabetical by ID, and bind passes its
   * arguments in the same order; swapping two of the same type would still compile but would bind
   * the wrong views.
   */
  private ItemDiscussQuestionDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAddPicView apvImages, @NonNull CustomCircleImageView civHead,
      @NonNull FrameLayout flViewAll, @NonNull ImageView ivComment, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDivider, @NonNull ImageView ivFav, @NonNull ImageView ivTo,
      @NonNull ImageView ivVipTip, @NonNull LinearLayout llViewAllBg, @NonNull TextView tvContent,
      @NonNull TextView tvFavCount, @NonNull TextView tvFromName, @NonNull TextView tvLevel,
      @NonNull TextView tvStatus, @NonNull TextView tvToName, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.apvImages = apvImages;
    this.civHead = civHead;
    this.flViewAll = flViewAll;
    this.ivComment = ivComment;
    this.ivDelete = ivDelete;
    this.ivDivider = ivDivider;
    this.ivFav = ivFav;
    this.ivTo = ivTo;
    this.ivVipTip = ivVipTip;
    this.llViewAllBg = llViewAllBg;
    this.tvContent = tvContent;
    this.tvFavCount = tvFavCount;
    this.tvFromName = tvFromName;
    this.tvLevel = tvLevel;
    this.tvStatus = tvStatus;
    this.tvToName = tvToName;
    this.tvUpdateTime = tvUpdateTime;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscussQuestionDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscussQuestionDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means inflate returns the layout root itself; when attaching is asked for, the
    // root is added below instead, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_discuss_question_detail_comment, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscussQuestionDetailCommentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that a break leaves it naming the missing view; e.g. if
    // iv_fav is absent, id is R.id.iv_fav when the block exits, and the six views already found
    // are discarded.
    int id;
    missingId: {
      // Lookups stop at the first missing ID, so each call reports at most one missing view even
      // when several are absent.
      id = R.id.apv_images;
      CustomAddPicView apvImages = ViewBindings.findChildViewById(rootView, id);
      if (apvImages == null) {
        break missingId;
      }

      id = R.id.civ_head;
      CustomCircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.fl_view_all;
      // The result is assigned to a FrameLayout variable, so a view with this ID of another type
      // fails here with ClassCastException rather than returning null.
      FrameLayout flViewAll = ViewBindings.findChildViewById(rootView, id);
      if (flViewAll == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.iv_vip_tip;
      ImageView ivVipTip = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTip == null) {
        break missingId;
      }

      id = R.id.ll_view_all_bg;
      // ll_view_all_bg is typed as LinearLayout, and the same type check applies to it as to
      // fl_view_all above.
      LinearLayout llViewAllBg = ViewBindings.findChildViewById(rootView, id);
      if (llViewAllBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fav_count;
      TextView tvFavCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavCount == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      TextView tvFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      TextView tvToName = ViewBindings.findChildViewById(rootView, id);
      if (tvToName == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here, after every child lookup has succeeded.
      return new ItemDiscussQuestionDetailCommentBinding((LinearLayout) rootView, apvImages,
          civHead, flViewAll, ivComment, ivDelete, ivDivider, ivFav, ivTo, ivVipTip, llViewAllBg,
          tvContent, tvFavCount, tvFromName, tvLevel, tvStatus, tvToName, tvUpdateTime, tvViewAll);
    }
    // Reached only through a break; getResourceName gives the ID's full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
