/*
 * Binds the item_class_schedule layout, a LinearLayout root containing an ImageView, a
 * NoScrollRecyclerView and two TextViews, to typed fields. Both inflate overloads pass the
 * inflated root to bind. bind looks each child up by id in a fixed order and returns an immutable
 * holder only when all four are present.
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
import com.calbenix.view.NoScrollRecyclerView;

public final class ItemClassScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomLine;

  @NonNull
  public final NoScrollRecyclerView rvSubClassSchedule;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private ItemClassScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottomLine, @NonNull NoScrollRecyclerView rvSubClassSchedule,
      @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBottomLine = ivBottomLine;
    this.rvSubClassSchedule = rvSubClassSchedule;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root. When attachToParent is true,
    // the root is added to a parent that must not be null.
    View root = inflater.inflate(R.layout.item_class_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each search, so at a break it holds the first id not found. For
    // example, if iv_bottom_line exists but rv_sub_class_schedule does not, the message names
    // rv_sub_class_schedule, and tv_date and tv_time are never checked.
    missingId: {
      id = R.id.iv_bottom_line;
      ImageView ivBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLine == null) {
        break missingId;
      }

      // The found view is cast to NoScrollRecyclerView on assignment, so the layout must use that
      // class for this id.
      id = R.id.rv_sub_class_schedule;
      NoScrollRecyclerView rvSubClassSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSubClassSchedule == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout with a different root type
      // throws ClassCastException here.
      return new ItemClassScheduleBinding((LinearLayout) rootView, ivBottomLine, rvSubClassSchedule,
          tvDate, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
