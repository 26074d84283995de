/*
 * Binds a list-item layout whose RelativeLayout root holds a choice-mark image, a LinearLayout
 * group and five text views. inflate builds the tree, optionally adds it to a parent, and passes
 * it to bind. bind resolves the seven children one at a time, tracking the current id so that the
 * first absent view can be reported by resource name in a NullPointerException. The holder is
 * created only when every lookup succeeds, so all its public fields are non-null and fixed for its
 * lifetime.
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

public final class ItemInterviewPositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChooseMark;

  /**
   * Typed as LinearLayout, so the layout must declare ll_position_info with that type, or the
   * generic lookup in bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout llPositionInfo;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvPositionCount;

  @NonNull
  public final TextView tvPositionCountRemain;

  @NonNull
  public final TextView tvPositionLocation;

  @NonNull
  public final TextView tvPositionName;

  private ItemInterviewPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChooseMark, @NonNull LinearLayout llPositionInfo,
      @NonNull TextView tvDepartment, @NonNull TextView tvPositionCount,
      @NonNull TextView tvPositionCountRemain, @NonNull TextView tvPositionLocation,
      @NonNull TextView tvPositionName) {
    this.rootView = rootView;
    this.ivChooseMark = ivChooseMark;
    this.llPositionInfo = llPositionInfo;
    this.tvDepartment = tvDepartment;
    this.tvPositionCount = tvPositionCount;
    this.tvPositionCountRemain = tvPositionCountRemain;
    this.tvPositionLocation = tvPositionLocation;
    this.tvPositionName = tvPositionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that parent only supplies layout params; addView below does
    // the attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_interview_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewPositionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookups run in field order, and each failure jumps past the return to the error path.
    // Example: with iv_choose_mark and ll_position_info present but tv_department absent, id is
    // R.id.tv_department when the block is left, and tv_position_count onward are never searched.
    missingId: {
      id = R.id.iv_choose_mark;
      ImageView ivChooseMark = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseMark == null) {
        break missingId;
      }

      id = R.id.ll_position_info;
      LinearLayout llPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPositionInfo == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_position_count;
      TextView tvPositionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionCount == null) {
        break missingId;
      }

      id = R.id.tv_position_count_remain;
      TextView tvPositionCountRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionCountRemain == null) {
        break missingId;
      }

      id = R.id.tv_position_location;
      TextView tvPositionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionLocation == null) {
        break missingId;
      }

      id = R.id.tv_position_name;
      TextView tvPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new ItemInterviewPositionBinding((RelativeLayout) rootView, ivChooseMark, llPositionInfo,
          tvDepartment, tvPositionCount, tvPositionCountRemain, tvPositionLocation, tvPositionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
