/*
 * Wraps one inflated item_recent_course layout in an object that holds its root RelativeLayout and
 * sixteen public view fields, so callers reach each view without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every child id in a fixed order
 * and only then calls the private constructor, so a binding either holds all of its views or is
 * never created. bind can also be called directly on a tree inflated elsewhere, provided its root
 * is a RelativeLayout.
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
import com.calbenix.view.RoundAngleImageView;

public final class ItemRecentCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as parentView, so both names
   * refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView divideView;

  @NonNull
  public final ImageView divideView1;

  @NonNull
  public final ImageView divideView2;

  @NonNull
  public final LinearLayout linTe;

  @NonNull
  public final View linV;

  @NonNull
  public final LinearLayout llTeacherContainer;

  /**
   * Not looked up by id: bind casts the root into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final RoundAngleImageView recentCourseCoverImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout tvOfflineCourseItemBottomView;

  @NonNull
  public final TextView tvOfflineCourseItemTip1;

  @NonNull
  public final TextView tvOfflineCourseItemTip2;

  @NonNull
  public final TextView tvOfflineCourseItemTip3;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final View viewCourse1;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private ItemRecentCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView divideView,
      @NonNull ImageView divideView1, @NonNull ImageView divideView2,
      @NonNull LinearLayout linTe, @NonNull View linV, @NonNull LinearLayout llTeacherContainer,
      @NonNull RelativeLayout parentView, @NonNull RoundAngleImageView recentCourseCoverImg,
      @NonNull TextView tvName, @NonNull RelativeLayout tvOfflineCourseItemBottomView,
      @NonNull TextView tvOfflineCourseItemTip1, @NonNull TextView tvOfflineCourseItemTip2,
      @NonNull TextView tvOfflineCourseItemTip3, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull View viewCourse1) {
    this.rootView = rootView;
    this.divideView = divideView;
    this.divideView1 = divideView1;
    this.divideView2 = divideView2;
    this.linTe = linTe;
    this.linV = linV;
    this.llTeacherContainer = llTeacherContainer;
    this.parentView = parentView;
    this.recentCourseCoverImg = recentCourseCoverImg;
    this.tvName = tvName;
    this.tvOfflineCourseItemBottomView = tvOfflineCourseItemBottomView;
    this.tvOfflineCourseItemTip1 = tvOfflineCourseItemTip1;
    this.tvOfflineCourseItemTip2 = tvOfflineCourseItemTip2;
    this.tvOfflineCourseItemTip3 = tvOfflineCourseItemTip3;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.viewCourse1 = viewCourse1;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes have no parent to resolve against and the
   * view is attached nowhere; the caller adds it to a container itself.
   */
  @NonNull
  public static ItemRecentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching: the parent is still used to build the root's
    // layout params, and attaching is left to addView below because an inflate call that attaches
    // returns the parent, not the item root that bind needs.
    View root = inflater.inflate(R.layout.item_recent_course, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in the order written below; the first one that is absent ends the
   * search and its id is reported. For example, if both tv_name and tv_price are missing, the
   * exception names tv_name because it is checked earlier.
   */
  @NonNull
  public static ItemRecentCourseBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // Each break leaves this block, skipping the constructor call, and falls through to the throw
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.divide_view;
      // findChildViewById searches only beneath rootView, not rootView itself, which is why the
      // root is never fetched by id.
      ImageView divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.divide_view1;
      ImageView divideView1 = ViewBindings.findChildViewById(rootView, id);
      if (divideView1 == null) {
        break missingId;
      }

      id = R.id.divide_view2;
      ImageView divideView2 = ViewBindings.findChildViewById(rootView, id);
      if (divideView2 == null) {
        break missingId;
      }

      id = R.id.lin_te;
      LinearLayout linTe = ViewBindings.findChildViewById(rootView, id);
      if (linTe == null) {
        break missingId;
      }

      id = R.id.lin_v;
      View linV = ViewBindings.findChildViewById(rootView, id);
      if (linV == null) {
        break missingId;
      }

      id = R.id.ll_teacher_container;
      LinearLayout llTeacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherContainer == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException before the remaining lookups run.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.recent_course_cover_img;
      RoundAngleImageView recentCourseCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (recentCourseCoverImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offline_course_item_bottom_view;
      RelativeLayout tvOfflineCourseItemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseItemBottomView == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.view_course1;
      View viewCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCourse1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so every NonNull field really is
      // filled.
      return new ItemRecentCourseBinding((RelativeLayout) rootView, divideView, divideView1,
          divideView2, linTe, linV, llTeacherContainer, parentView, recentCourseCoverImg, tvName,
          tvOfflineCourseItemBottomView, tvOfflineCourseItemTip1, tvOfflineCourseItemTip2,
          tvOfflineCourseItemTip3, tvPrice, tvPriceUnit, viewCourse1);
    }
    // Turns the integer id into its full resource name so the message names the missing view; the
    // local variable may reuse the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, so a caller that wants to catch a layout mismatch
    // here must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
