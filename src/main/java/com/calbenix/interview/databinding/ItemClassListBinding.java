/*
 * Binds the item_class_list layout, whose root is a FrameLayout, to typed fields. It covers twelve
 * descendant views found by id, plus the root itself under a second name. The bound views are of
 * mixed types, including FlowLayout and the library SuperTextView. The inflate overloads inflate
 * the root and pass it to bind, which checks each child in a fixed order and stops at the first
 * one that is absent. Otherwise bind builds a holder whose fields never change.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;
import com.calbenix.view.FlowLayout;

public final class ItemClassListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is always the same object as rootView, because bind takes it from the root directly
   * instead of searching by id.
   */
  @NonNull
  public final FrameLayout cvItem;

  @NonNull
  public final FrameLayout flOfflineCourseBgContainer;

  @NonNull
  public final FrameLayout flOfflineCoursePackageBgContainer;

  @NonNull
  public final FlowLayout flSubCourseContainer;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final ImageView ivShowMoreMask;

  @NonNull
  public final TextView tvOfflineCourseItemTip1;

  @NonNull
  public final TextView tvOfflineCourseItemTip2;

  @NonNull
  public final TextView tvOfflineCourseItemTip3;

  @NonNull
  public final TextView tvOfflineCourseItemTip4;

  @NonNull
  public final SuperTextView tvPackageTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRealName;

  /**
   * The parameter order matches the single call in bind. Swapping two arguments of the same type,
   * such as the four tip TextViews, would compile but bind the wrong views.
   */
  private ItemClassListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cvItem,
      @NonNull FrameLayout flOfflineCourseBgContainer,
      @NonNull FrameLayout flOfflineCoursePackageBgContainer,
      @NonNull FlowLayout flSubCourseContainer, @NonNull ImageView ivShowMore,
      @NonNull ImageView ivShowMoreMask, @NonNull TextView tvOfflineCourseItemTip1,
      @NonNull TextView tvOfflineCourseItemTip2, @NonNull TextView tvOfflineCourseItemTip3,
      @NonNull TextView tvOfflineCourseItemTip4, @NonNull SuperTextView tvPackageTip,
      @NonNull TextView tvPrice, @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.flOfflineCourseBgContainer = flOfflineCourseBgContainer;
    this.flOfflineCoursePackageBgContainer = flOfflineCoursePackageBgContainer;
    this.flSubCourseContainer = flSubCourseContainer;
    this.ivShowMore = ivShowMore;
    this.ivShowMoreMask = ivShowMoreMask;
    this.tvOfflineCourseItemTip1 = tvOfflineCourseItemTip1;
    this.tvOfflineCourseItemTip2 = tvOfflineCourseItemTip2;
    this.tvOfflineCourseItemTip3 = tvOfflineCourseItemTip3;
    this.tvOfflineCourseItemTip4 = tvOfflineCourseItemTip4;
    this.tvPackageTip = tvPackageTip;
    this.tvPrice = tvPrice;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only lends layout params, because attachToRoot is false. The root
    // is then added to it by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root gets no lookup and no null check, so cvItem can never be the reason bind throws.
      // A root that is not a FrameLayout fails this cast before any lookup runs.
      FrameLayout cvItem = (FrameLayout) rootView;

      // Each following lookup sets id before searching, so a break always leaves the id of the
      // child that was not found.
      id = R.id.fl_offline_course_bg_container;
      FrameLayout flOfflineCourseBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOfflineCourseBgContainer == null) {
        break missingId;
      }

      id = R.id.fl_offline_course_package_bg_container;
      FrameLayout flOfflineCoursePackageBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOfflineCoursePackageBgContainer == null) {
        break missingId;
      }

      id = R.id.fl_sub_course_container;
      // findChildViewById is generic, so the found view is cast to the declared local type on
      // assignment. A view with this id of another class throws ClassCastException instead of
      // taking the missing-id path.
      FlowLayout flSubCourseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSubCourseContainer == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.iv_show_more_mask;
      ImageView ivShowMoreMask = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMoreMask == null) {
        break missingId;
      }

      id = R.id.tv_offline_course_item_tip_1;
      TextView tvOfflineCourseItemTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseItemTip1 == null) {
        break missingId;
      }

      id = R.id.tv_offline_course_item_tip_2;
      TextView tvOfflineCourseItemTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseItemTip2 == null) {
        break missingId;
      }

      id = R.id.tv_offline_course_item_tip_3;
      TextView tvOfflineCourseItemTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseItemTip3 == null) {
        break missingId;
      }

      id = R.id.tv_offline_course_item_tip_4;
      TextView tvOfflineCourseItemTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseItemTip4 == null) {
        break missingId;
      }

      id = R.id.tv_package_tip;
      // This is typed as the library's SuperTextView, so the layout must declare that class for
      // this id; a plain TextView would fail the cast.
      SuperTextView tvPackageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTip == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This is the last check. If only tv_real_name is missing, the eleven earlier lookups all
      // succeed, id ends as R.id.tv_real_name, and the message names it.
      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cvItem, so getRoot() and cvItem
      // return the same FrameLayout.
      return new ItemClassListBinding((FrameLayout) rootView, cvItem, flOfflineCourseBgContainer,
          flOfflineCoursePackageBgContainer, flSubCourseContainer, ivShowMore, ivShowMoreMask,
          tvOfflineCourseItemTip1, tvOfflineCourseItemTip2, tvOfflineCourseItemTip3,
          tvOfflineCourseItemTip4, tvPackageTip, tvPrice, tvRealName);
    }
    // getResourceName turns the integer id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
