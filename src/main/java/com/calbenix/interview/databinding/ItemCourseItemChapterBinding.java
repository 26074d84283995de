/*
 * Holds the root LinearLayout of the item_course_item_chapter layout and its eight child views,
 * found by ID, so callers can use them as fields. The inflate methods build the view tree from
 * that layout resource and pass its root to bind. bind looks up every child once and only then
 * creates the object, which just keeps the references it was given. If the layout lacks any of the
 * listed IDs, or its root is not a LinearLayout, bind fails and no object is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemCourseItemChapterBinding implements ViewBinding {
  /**
   * The root of the view tree that bind received. getRoot hands it out through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivLogisticsBottomLinePlan;

  @NonNull
  public final ImageView ivLogisticsMark;

  @NonNull
  public final View ivLogisticsTopLinePlan;

  @NonNull
  public final TextView tvFreeBtn;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvTeaName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private ItemCourseItemChapterBinding(@NonNull LinearLayout rootView,
      @NonNull View ivLogisticsBottomLinePlan, @NonNull ImageView ivLogisticsMark,
      @NonNull View ivLogisticsTopLinePlan, @NonNull TextView tvFreeBtn,
      @NonNull TextView tvIndex, @NonNull TextView tvName1, @NonNull TextView tvTeaName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLogisticsBottomLinePlan = ivLogisticsBottomLinePlan;
    this.ivLogisticsMark = ivLogisticsMark;
    this.ivLogisticsTopLinePlan = ivLogisticsTopLinePlan;
    this.tvFreeBtn = tvFreeBtn;
    this.tvIndex = tvIndex;
    this.tvName1 = tvName1;
    this.tvTeaName = tvTeaName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ItemCourseItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but false for attaching, so the root is sized against the parent
   * without being added to it. The root is added afterwards only when attachToParent is true, and
   * in that case parent must be non-null.
   */
  @NonNull
  public static ItemCourseItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseItemChapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is left by break as soon as a lookup returns null, with id still holding
    // the ID that failed. Reaching the return means all eight children were found.
    missingId: {
      id = R.id.iv_logistics_bottom_line_plan;
      View ivLogisticsBottomLinePlan = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsBottomLinePlan == null) {
        break missingId;
      }

      id = R.id.iv_logistics_mark;
      ImageView ivLogisticsMark = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsMark == null) {
        break missingId;
      }

      id = R.id.iv_logistics_top_line_plan;
      View ivLogisticsTopLinePlan = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsTopLinePlan == null) {
        break missingId;
      }

      id = R.id.tv_free_btn;
      TextView tvFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      TextView tvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemCourseItemChapterBinding((LinearLayout) rootView, ivLogisticsBottomLinePlan,
          ivLogisticsMark, ivLogisticsTopLinePlan, tvFreeBtn, tvIndex, tvName1, tvTeaName, tvTime);
    }
    // getResourceName turns the integer ID into its full package:type/name form, so a missing
    // tv_time is named in the message rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
