/*
 * Binds the item_good_course_list layout to typed fields: a FrameLayout root, a background
 * container, a SuperTextView, four tip TextViews, a price TextView and a name TextView. The
 * inflate overloads create the tree and pass its root to bind. bind checks each required child in
 * turn and builds the binding only if every one is present, otherwise it throws with the name of
 * the missing ID. The fields are final, so one binding describes one inflated item for its whole
 * life.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class ItemGoodCourseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field refers to the root FrameLayout itself, taken by a cast in bind rather than an ID
   * lookup, so it is always present.
   */
  @NonNull
  public final FrameLayout cvItem;

  @NonNull
  public final FrameLayout flOfflineCourseBgContainer;

  @NonNull
  public final SuperTextView tvJoinStudy;

  @NonNull
  public final TextView tvOfflineCourseItemTip1;

  @NonNull
  public final TextView tvOfflineCourseItemTip2;

  @NonNull
  public final TextView tvOfflineCourseItemTip3;

  @NonNull
  public final TextView tvOfflineCourseItemTip4;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRealName;

  private ItemGoodCourseListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cvItem,
      @NonNull FrameLayout flOfflineCourseBgContainer, @NonNull SuperTextView tvJoinStudy,
      @NonNull TextView tvOfflineCourseItemTip1, @NonNull TextView tvOfflineCourseItemTip2,
      @NonNull TextView tvOfflineCourseItemTip3, @NonNull TextView tvOfflineCourseItemTip4,
      @NonNull TextView tvPrice, @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.flOfflineCourseBgContainer = flOfflineCourseBgContainer;
    this.tvJoinStudy = tvJoinStudy;
    this.tvOfflineCourseItemTip1 = tvOfflineCourseItemTip1;
    this.tvOfflineCourseItemTip2 = tvOfflineCourseItemTip2;
    this.tvOfflineCourseItemTip3 = tvOfflineCourseItemTip3;
    this.tvOfflineCourseItemTip4 = tvOfflineCourseItemTip4;
    this.tvPrice = tvPrice;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below and only on
    // request, so bind is handed the inflated item, never the parent, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_good_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodCourseListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the ID that failed.
    // Because the checks go in a fixed sequence, a layout missing tv_join_study and tv_real_name
    // reports tv_join_study.
    missingId: {
      // A root that is not a FrameLayout causes a ClassCastException here, ahead of all child
      // checks.
      FrameLayout cvItem = (FrameLayout) rootView;

      id = R.id.fl_offline_course_bg_container;
      FrameLayout flOfflineCourseBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOfflineCourseBgContainer == null) {
        break missingId;
      }

      id = R.id.tv_join_study;
      SuperTextView tvJoinStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinStudy == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      // The constructor runs only after all eight lookups returned non-null views, and it receives
      // the root twice, once as the root and once as cvItem.
      return new ItemGoodCourseListBinding((FrameLayout) rootView, cvItem,
          flOfflineCourseBgContainer, tvJoinStudy, tvOfflineCourseItemTip1,
          tvOfflineCourseItemTip2, tvOfflineCourseItemTip3, tvOfflineCourseItemTip4, tvPrice,
          tvRealName);
    }
    // The failing ID is converted to its resource name so the exception message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
