/*
 * Gives typed access to a view tree inflated from R.layout.item_course: a LinearLayout root and 21
 * descendants, six LinearLayouts and fifteen TextViews. Both inflate overloads inflate the layout
 * unattached, optionally add it to parent, and hand the root to bind. bind can also be applied to
 * an existing root. bind looks the ids up in field order and breaks at the first null, turning
 * that id into a NullPointerException message.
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

/**
 * Views of item_course that CourseListAdapter reads. Only bind creates instances, and only when every view exists.
 */
public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentView is a descendant found by content_view, not the root; getRoot returns rootView,
   * which this field never equals.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout linCourse;

  @NonNull
  public final LinearLayout linCoursePlan;

  @NonNull
  public final LinearLayout llBuyInfo;

  @NonNull
  public final LinearLayout llTeacherContainer;

  @NonNull
  public final LinearLayout llTeacherContainerPlan;

  @NonNull
  public final TextView tvBuyCount;

  /**
   * Each view with a Plan counterpart is looked up on its own, so the layout must contain both
   * members of every pair; dropping only tv_buy_count_plan still makes bind throw.
   */
  @NonNull
  public final TextView tvBuyCountPlan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePlan;

  @NonNull
  public final TextView tvOfflineCourseItemTip1;

  @NonNull
  public final TextView tvOfflineCourseItemTip1Plan;

  @NonNull
  public final TextView tvOfflineCourseItemTip2;

  @NonNull
  public final TextView tvOfflineCourseItemTip2Plan;

  @NonNull
  public final TextView tvOfflineCourseItemTip3;

  @NonNull
  public final TextView tvOfflineCourseItemTip3Plan;

  @NonNull
  public final TextView tvPrice;

  /**
   * These map to tv_price1 and tv_price_plan1, with no underscore before the digit, unlike tip ids
   * such as tv_offline_course_item_tip_1; renaming layout ids must keep these exact spellings.
   */
  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPricePlan;

  @NonNull
  public final TextView tvPricePlan1;

  @NonNull
  public final TextView tvTryViewTip;

  /**
   * Takes the root and then the 21 children in field order; the children share only two types, so
   * a swapped argument would compile yet bind the wrong view.
   */
  private ItemCourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView, @NonNull LinearLayout linCourse, @NonNull LinearLayout linCoursePlan, @NonNull LinearLayout llBuyInfo, @NonNull LinearLayout llTeacherContainer, @NonNull LinearLayout llTeacherContainerPlan, @NonNull TextView tvBuyCount, @NonNull TextView tvBuyCountPlan, @NonNull TextView tvName, @NonNull TextView tvNamePlan, @NonNull TextView tvOfflineCourseItemTip1, @NonNull TextView tvOfflineCourseItemTip1Plan, @NonNull TextView tvOfflineCourseItemTip2, @NonNull TextView tvOfflineCourseItemTip2Plan, @NonNull TextView tvOfflineCourseItemTip3, @NonNull TextView tvOfflineCourseItemTip3Plan, @NonNull TextView tvPrice, @NonNull TextView tvPrice1, @NonNull TextView tvPricePlan, @NonNull TextView tvPricePlan1, @NonNull TextView tvTryViewTip) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.linCourse = linCourse;
    this.linCoursePlan = linCoursePlan;
    this.llBuyInfo = llBuyInfo;
    this.llTeacherContainer = llTeacherContainer;
    this.llTeacherContainerPlan = llTeacherContainerPlan;
    this.tvBuyCount = tvBuyCount;
    this.tvBuyCountPlan = tvBuyCountPlan;
    this.tvName = tvName;
    this.tvNamePlan = tvNamePlan;
    this.tvOfflineCourseItemTip1 = tvOfflineCourseItemTip1;
    this.tvOfflineCourseItemTip1Plan = tvOfflineCourseItemTip1Plan;
    this.tvOfflineCourseItemTip2 = tvOfflineCourseItemTip2;
    this.tvOfflineCourseItemTip2Plan = tvOfflineCourseItemTip2Plan;
    this.tvOfflineCourseItemTip3 = tvOfflineCourseItemTip3;
    this.tvOfflineCourseItemTip3Plan = tvOfflineCourseItemTip3Plan;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvPricePlan = tvPricePlan;
    this.tvPricePlan1 = tvPricePlan1;
    this.tvTryViewTip = tvTryViewTip;
  }

  /**
   * Returns the LinearLayout root kept since construction; the narrowed return type spares callers
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no LayoutParams are generated for the root, so its layout_ attributes are
   * dropped; the three-argument form with a parent and false keeps them without attaching.
   */
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the item root itself, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; any other class gets through every
   * lookup and then fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // The id of the first view not found.
    int id;
    // Breaking out of this labelled block skips the return and falls to the error path after it;
    // on success the block ends in return.
    missingId: {
      id = R.id.content_view;
      // findChildViewById searches below rootView, so the root itself never matches one of these
      // ids; the generic result is checked against the local's type, giving ClassCastException on
      // a class mismatch.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.lin_course;
      LinearLayout linCourse = ViewBindings.findChildViewById(rootView, id);
      if (linCourse == null) {
        break missingId;
      }

      id = R.id.lin_course_plan;
      LinearLayout linCoursePlan = ViewBindings.findChildViewById(rootView, id);
      if (linCoursePlan == null) {
        break missingId;
      }

      id = R.id.ll_buy_info;
      LinearLayout llBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBuyInfo == null) {
        break missingId;
      }

      id = R.id.ll_teacher_container;
      LinearLayout llTeacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherContainer == null) {
        break missingId;
      }

      id = R.id.ll_teacher_container_plan;
      LinearLayout llTeacherContainerPlan = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherContainerPlan == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_buy_count_plan;
      TextView tvBuyCountPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCountPlan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_plan;
      TextView tvNamePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePlan == null) {
        break missingId;
      }

      id = R.id.tv_offline_course_item_tip_1;
      TextView tvOfflineCourseItemTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseItemTip1 == null) {
        break missingId;
      }

      id = R.id.tv_offline_course_item_tip_1_plan;
      TextView tvOfflineCourseItemTip1Plan = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseItemTip1Plan == null) {
        break missingId;
      }

      id = R.id.tv_offline_course_item_tip_2;
      TextView tvOfflineCourseItemTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseItemTip2 == null) {
        break missingId;
      }

      id = R.id.tv_offline_course_item_tip_2_plan;
      TextView tvOfflineCourseItemTip2Plan = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseItemTip2Plan == null) {
        break missingId;
      }

      id = R.id.tv_offline_course_item_tip_3;
      TextView tvOfflineCourseItemTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseItemTip3 == null) {
        break missingId;
      }

      id = R.id.tv_offline_course_item_tip_3_plan;
      TextView tvOfflineCourseItemTip3Plan = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseItemTip3Plan == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_plan;
      TextView tvPricePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePlan == null) {
        break missingId;
      }

      id = R.id.tv_price_plan1;
      TextView tvPricePlan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePlan1 == null) {
        break missingId;
      }

      // Last of the 21 lookups; if tv_name and tv_try_view_tip were both missing, only tv_name
      // would be reported, because the block breaks at the first null.
      id = R.id.tv_try_view_tip;
      TextView tvTryViewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTryViewTip == null) {
        break missingId;
      }

      // Only here is rootView cast, so a wrong root type is detected after, not before, the
      // missing-view checks.
      return new ItemCourseBinding((LinearLayout) rootView, contentView, linCourse, linCoursePlan, llBuyInfo, llTeacherContainer, llTeacherContainerPlan, tvBuyCount, tvBuyCountPlan, tvName, tvNamePlan, tvOfflineCourseItemTip1, tvOfflineCourseItemTip1Plan, tvOfflineCourseItemTip2, tvOfflineCourseItemTip2Plan, tvOfflineCourseItemTip3, tvOfflineCourseItemTip3Plan, tvPrice, tvPrice1, tvPricePlan, tvPricePlan1, tvTryViewTip);
    }
    // getResourceName expands the id to its package:type/entry name and throws
    // Resources.NotFoundException if the id does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException with the resource name appended, for example one
    // ending in id/tv_price1 when that lookup came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
