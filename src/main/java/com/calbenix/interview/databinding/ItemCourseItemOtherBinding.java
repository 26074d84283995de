/*
 * Holds the root LinearLayout of the item_course_item_other layout with a nested LinearLayout and
 * two TextViews found by ID. The inflate methods create the tree and pass it to bind. bind builds
 * the object only after all three children are found; otherwise it throws with the missing ID's
 * name.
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

public final class ItemCourseItemOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin11;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvOtherTime;

  private ItemCourseItemOtherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin11,
      @NonNull TextView tvOtherName, @NonNull TextView tvOtherTime) {
    this.rootView = rootView;
    this.lin11 = lin11;
    this.tvOtherName = tvOtherName;
    this.tvOtherTime = tvOtherTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params. Attaching happens here, and only when
   * attachToParent is true, so parent must not be null in that case.
   */
  @NonNull
  public static ItemCourseItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_item_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseItemOtherBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup overwrites id before it searches, so after a break the variable names exactly
    // the child that was not found.
    missingId: {
      id = R.id.lin_11;
      LinearLayout lin11 = ViewBindings.findChildViewById(rootView, id);
      if (lin11 == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_other_time;
      TextView tvOtherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCourseItemOtherBinding((LinearLayout) rootView, lin11, tvOtherName,
          tvOtherTime);
    }
    // Reached only through a break. The resource name of the last attempted ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
