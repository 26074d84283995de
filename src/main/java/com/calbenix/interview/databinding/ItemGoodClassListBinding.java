/*
 * Holds typed references to the views of the item_good_class_list layout: the FrameLayout root, a
 * background container, a tag image, a SuperTextView, four tip TextViews, and price and name
 * TextViews. The inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by ID in a fixed order and either returns a fully populated binding or throws.
 * Every field is final and non-null once built, so callers read views directly without repeated
 * lookups.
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

public final class ItemGoodClassListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root view, because bind casts the root into this field instead
   * of searching for a child, so it can never be reported missing.
   */
  @NonNull
  public final FrameLayout cvItem;

  @NonNull
  public final FrameLayout flOfflineCourseBgContainer;

  @NonNull
  public final ImageView recentClassTagImg;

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

  private ItemGoodClassListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cvItem,
      @NonNull FrameLayout flOfflineCourseBgContainer, @NonNull ImageView recentClassTagImg,
      @NonNull SuperTextView tvJoinStudy, @NonNull TextView tvOfflineCourseItemTip1,
      @NonNull TextView tvOfflineCourseItemTip2, @NonNull TextView tvOfflineCourseItemTip3,
      @NonNull TextView tvOfflineCourseItemTip4, @NonNull TextView tvPrice,
      @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.flOfflineCourseBgContainer = flOfflineCourseBgContainer;
    this.recentClassTagImg = recentClassTagImg;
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
  public static ItemGoodClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params on the item root. Adding it by
    // hand afterwards means bind gets the item itself and not the parent, which is what inflate
    // returns when attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_good_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodClassListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labelled block
    // leaves id naming the first view not found. The lookups run in a fixed order, so if both
    // tip_1 and tv_price are absent, the error names tip_1.
    missingId: {
      // The cast throws ClassCastException when the root is not a FrameLayout, and it does so
      // before any child lookup runs.
      FrameLayout cvItem = (FrameLayout) rootView;

      id = R.id.fl_offline_course_bg_container;
      FrameLayout flOfflineCourseBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOfflineCourseBgContainer == null) {
        break missingId;
      }

      id = R.id.recent_class_tag_img;
      ImageView recentClassTagImg = ViewBindings.findChildViewById(rootView, id);
      if (recentClassTagImg == null) {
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

      // This is reached only after all nine child lookups succeeded. rootView is cast again for
      // the root field, so cvItem and the root are one object.
      return new ItemGoodClassListBinding((FrameLayout) rootView, cvItem,
          flOfflineCourseBgContainer, recentClassTagImg, tvJoinStudy, tvOfflineCourseItemTip1,
          tvOfflineCourseItemTip2, tvOfflineCourseItemTip3, tvOfflineCourseItemTip4, tvPrice,
          tvRealName);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and a
    // missing view ends in a NullPointerException rather than a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
