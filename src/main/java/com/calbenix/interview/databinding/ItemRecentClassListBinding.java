/*
 * Binds the item_recent_class_list layout, whose FrameLayout root is also exposed as cvItem, along
 * with another FrameLayout, an ImageView and six TextViews. The inflate overloads create the tree
 * and pass it to bind. bind takes cvItem straight from the root, looks up the other eight views in
 * order, and either builds the instance or throws naming the first absent id. rootView and cvItem
 * always refer to the same view, so getRoot and cvItem are interchangeable.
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

import com.calbenix.interview.R;

public final class ItemRecentClassListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so anything set on cvItem also applies to the view getRoot returns.
   */
  @NonNull
  public final FrameLayout cvItem;

  @NonNull
  public final FrameLayout flOfflineCourseBgContainer;

  @NonNull
  public final ImageView recentClassTagImg;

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

  /**
   * Private and called only from bind, which passes the same FrameLayout as both rootView and
   * cvItem.
   */
  private ItemRecentClassListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cvItem,
      @NonNull FrameLayout flOfflineCourseBgContainer, @NonNull ImageView recentClassTagImg,
      @NonNull TextView tvOfflineCourseItemTip1, @NonNull TextView tvOfflineCourseItemTip2,
      @NonNull TextView tvOfflineCourseItemTip3, @NonNull TextView tvOfflineCourseItemTip4,
      @NonNull TextView tvPrice, @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.flOfflineCourseBgContainer = flOfflineCourseBgContainer;
    this.recentClassTagImg = recentClassTagImg;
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
  public static ItemRecentClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root's layout_ attributes are not applied as params, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. The addView below attaches at
    // most once and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentClassListBinding bind(@NonNull View rootView) {
    // The root view itself is the cv_item container.
    FrameLayout cvItem = (FrameLayout) rootView;

    // On a missing view, break out with its id for the error message.
    int id;
    // The cast above runs before this block, so a root that is not a FrameLayout throws
    // ClassCastException before any child lookup. cv_item is never searched for because it is the
    // root itself.
    missingId: {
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

      // The four tip views are checked in numeric order, so if tips 2 and 4 are both absent, the
      // error names tip 2.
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

      // This second cast is on the same object that already passed the cast into cvItem, so it
      // cannot fail here.
      return new ItemRecentClassListBinding((FrameLayout) rootView, cvItem,
          flOfflineCourseBgContainer, recentClassTagImg, tvOfflineCourseItemTip1,
          tvOfflineCourseItemTip2, tvOfflineCourseItemTip3, tvOfflineCourseItemTip4, tvPrice,
          tvRealName);
    }
    // If every view up to tv_price is found but tv_price is not, id holds R.id.tv_price, and
    // tv_real_name is never looked up before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
