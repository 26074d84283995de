/*
 * Holds the root RelativeLayout of the item_course_kpoint layout and five children found by ID:
 * two ImageViews and three TextViews. inflate creates the tree from the layout resource and hands
 * it to bind. bind fills the fields only when every child is present, so a built object never has
 * a null field. Unlike most of the neighbouring items, this layout's root is a RelativeLayout, and
 * getRoot returns that type.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemCourseKpointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgStatus1;

  @NonNull
  public final TextView tvItemStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemCourseKpointBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgStatus,
      @NonNull ImageView imgStatus1, @NonNull TextView tvItemStatus, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.imgStatus1 = imgStatus1;
    this.tvItemStatus = tvItemStatus;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseKpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching it, then attaches by hand when attachToParent is
   * true. That case needs a non-null parent.
   */
  @NonNull
  public static ItemCourseKpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_kpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseKpointBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run img_status, img_status1, tv_item_status, tv_name, tv_num. If several are absent,
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_status1;
      ImageView imgStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_item_status;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Casts to RelativeLayout; a layout whose root has another type throws ClassCastException
      // instead of the missing-view exception.
      return new ItemCourseKpointBinding((RelativeLayout) rootView, imgStatus, imgStatus1,
          tvItemStatus, tvName, tvNum);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
