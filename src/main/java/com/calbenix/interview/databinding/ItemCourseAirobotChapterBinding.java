/*
 * Binds R.layout.item_course_airobot_chapter, whose root is a RelativeLayout, to nine final
 * fields: TextViews, an ImageView, a LinearLayout and two plain Views. Both inflate overloads
 * build the tree and route it through bind. bind checks the nine IDs in a fixed order and
 * constructs the binding only when all are found. The first missing ID aborts the rest and is
 * reported in a NullPointerException. Callers reach the root through getRoot and the children
 * through the public fields.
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

public final class ItemCourseAirobotChapterBinding implements ViewBinding {
  /**
   * Private root, returned as RelativeLayout by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aiRobotStatusBtnLive;

  /**
   * Declared as plain View, so only View methods are available on it without a cast, whatever
   * widget the layout uses for this ID.
   */
  @NonNull
  public final View ivLogisticsBottomLinePlan;

  @NonNull
  public final ImageView ivLogisticsMark;

  /**
   * Also a plain View, like ivLogisticsBottomLinePlan.
   */
  @NonNull
  public final View ivLogisticsTopLinePlan;

  /**
   * The view with ID left_line_view must be a LinearLayout or a subclass to fit this field.
   */
  @NonNull
  public final LinearLayout leftLineView;

  @NonNull
  public final TextView tvIndex;

  /**
   * Backed by the ID tv_name_1; the field name drops the underscore before the digit.
   */
  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvTeaName;

  @NonNull
  public final TextView tvTime;

  private ItemCourseAirobotChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aiRobotStatusBtnLive, @NonNull View ivLogisticsBottomLinePlan,
      @NonNull ImageView ivLogisticsMark, @NonNull View ivLogisticsTopLinePlan,
      @NonNull LinearLayout leftLineView, @NonNull TextView tvIndex, @NonNull TextView tvName1,
      @NonNull TextView tvTeaName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.aiRobotStatusBtnLive = aiRobotStatusBtnLive;
    this.ivLogisticsBottomLinePlan = ivLogisticsBottomLinePlan;
    this.ivLogisticsMark = ivLogisticsMark;
    this.ivLogisticsTopLinePlan = ivLogisticsTopLinePlan;
    this.leftLineView = leftLineView;
    this.tvIndex = tvIndex;
    this.tvName1 = tvName1;
    this.tvTeaName = tvTeaName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAirobotChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAirobotChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this item's root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_course_airobot_chapter, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAirobotChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the nine lookups first stores its ID in id, so a break leaves id naming the missing
    // view. If tv_index were absent, the message would name tv_index and the three later lookups
    // would be skipped.
    missingId: {
      id = R.id.ai_robot_status_btn_live;
      TextView aiRobotStatusBtnLive = ViewBindings.findChildViewById(rootView, id);
      if (aiRobotStatusBtnLive == null) {
        break missingId;
      }

      id = R.id.iv_logistics_bottom_line_plan;
      // Looked up as View, so any view type with this ID passes; only its absence fails the check.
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

      id = R.id.left_line_view;
      LinearLayout leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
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

      // All nine views exist here; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ItemCourseAirobotChapterBinding((RelativeLayout) rootView, aiRobotStatusBtnLive,
          ivLogisticsBottomLinePlan, ivLogisticsMark, ivLogisticsTopLinePlan, leftLineView, tvIndex,
          tvName1, tvTeaName, tvTime);
    }
    // getResourceName turns the integer ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
