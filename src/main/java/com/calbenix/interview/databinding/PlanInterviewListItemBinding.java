/*
 * Wraps the plan_interview_list_item layout, whose root must be a LinearLayout, with typed
 * references to eight required descendants: two ImageViews, three RelativeLayouts, two TextViews
 * and a NoScrollRecyclerView. inflate builds the tree and passes it to bind; bind searches for
 * each view in a fixed order and throws a NullPointerException naming the first absent one. A
 * binding exists only once all eight are found, so every field is non-null after construction.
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
import com.calbenix.view.NoScrollRecyclerView;

public final class PlanInterviewListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlanItem;

  @NonNull
  public final RelativeLayout ivChapterParentMarker;

  @NonNull
  public final ImageView ivChapterParentMarkerImg;

  @NonNull
  public final RelativeLayout leftView;

  @NonNull
  public final RelativeLayout linPlanItem;

  /**
   * Its class comes from another package and is used here only as the declared type of the found
   * view.
   */
  @NonNull
  public final NoScrollRecyclerView rvPlanListItem;

  @NonNull
  public final TextView tvPlanItem;

  @NonNull
  public final TextView tvPlanItemNum;

  private PlanInterviewListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPlanItem, @NonNull RelativeLayout ivChapterParentMarker,
      @NonNull ImageView ivChapterParentMarkerImg, @NonNull RelativeLayout leftView,
      @NonNull RelativeLayout linPlanItem, @NonNull NoScrollRecyclerView rvPlanListItem,
      @NonNull TextView tvPlanItem, @NonNull TextView tvPlanItemNum) {
    this.rootView = rootView;
    this.imgPlanItem = imgPlanItem;
    this.ivChapterParentMarker = ivChapterParentMarker;
    this.ivChapterParentMarkerImg = ivChapterParentMarkerImg;
    this.leftView = leftView;
    this.linPlanItem = linPlanItem;
    this.rvPlanListItem = rvPlanListItem;
    this.tvPlanItem = tvPlanItem;
    this.tvPlanItemNum = tvPlanItemNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanInterviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanInterviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true calls addView on it, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.plan_interview_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanInterviewListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eight lookups run in declaration order, each overwriting id first; a layout missing
      // both left_view and tv_plan_item_num reports left_view, since the block breaks at the first
      // failure.
      id = R.id.img_plan_item;
      ImageView imgPlanItem = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanItem == null) {
        break missingId;
      }

      id = R.id.iv_chapter_parent_marker;
      RelativeLayout ivChapterParentMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterParentMarker == null) {
        break missingId;
      }

      id = R.id.iv_chapter_parent_marker_img;
      ImageView ivChapterParentMarkerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterParentMarkerImg == null) {
        break missingId;
      }

      id = R.id.left_view;
      RelativeLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.lin_plan_item;
      RelativeLayout linPlanItem = ViewBindings.findChildViewById(rootView, id);
      if (linPlanItem == null) {
        break missingId;
      }

      id = R.id.rv_plan_list_item;
      // The generic lookup result is cast on assignment, so a wrong view type under this ID
      // surfaces as ClassCastException, not as the missing-view error.
      NoScrollRecyclerView rvPlanListItem = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanListItem == null) {
        break missingId;
      }

      id = R.id.tv_plan_item;
      TextView tvPlanItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanItem == null) {
        break missingId;
      }

      id = R.id.tv_plan_item_num;
      TextView tvPlanItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanItemNum == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a non-LinearLayout root is reported by
      // ClassCastException, not by the NullPointerException below.
      return new PlanInterviewListItemBinding((LinearLayout) rootView, imgPlanItem,
          ivChapterParentMarker, ivChapterParentMarkerImg, leftView, linPlanItem, rvPlanListItem,
          tvPlanItem, tvPlanItemNum);
    }
    // Each failed lookup lands here; getResourceName turns id into its full package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
