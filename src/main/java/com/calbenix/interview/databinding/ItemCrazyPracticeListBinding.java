/*
 * Holds typed references to the views of the item_crazy_practice_list layout, so callers reach
 * them without repeated id lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind finds each required child by id and passes them all to the private constructor,
 * and getRoot later returns that same root. The children are checked in a fixed order, and the
 * first absent one ends the search with an exception naming its id, so a partial binding is never
 * returned. An instance holds nothing beyond these final references.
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
import com.calbenix.view.CircleImageView;

public final class ItemCrazyPracticeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvHeadImage;

  /**
   * This field is not found by id: bind sets it to the root view itself, so it and getRoot() refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout cvItem;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView roomPeopleCountTxt;

  @NonNull
  public final ImageView statusImgId;

  @NonNull
  public final LinearLayout topEncryptionStatusView;

  @NonNull
  public final TextView tvCourseName;

  private ItemCrazyPracticeListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvHeadImage, @NonNull RelativeLayout cvItem,
      @NonNull RelativeLayout headerView, @NonNull TextView roomPeopleCountTxt,
      @NonNull ImageView statusImgId, @NonNull LinearLayout topEncryptionStatusView,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.cvHeadImage = cvHeadImage;
    this.cvItem = cvItem;
    this.headerView = headerView;
    this.roomPeopleCountTxt = roomPeopleCountTxt;
    this.statusImgId = statusImgId;
    this.topEncryptionStatusView = topEncryptionStatusView;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrazyPracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrazyPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The returned view is then the item's own root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_crazy_practice_list, parent, false);
    // A true attachToParent requires a non-null parent. The one-argument overload passes null
    // together with false, so it never reaches the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrazyPracticeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the single error path below, with id still holding
    // the id that was not found. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.cv_head_image;
      CircleImageView cvHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadImage == null) {
        break missingId;
      }

      // This cast runs before any further lookup, so a layout whose root is not a RelativeLayout
      // fails with ClassCastException even when header_view and the later children are missing.
      RelativeLayout cvItem = (RelativeLayout) rootView;

      id = R.id.header_view;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.room_people_count_txt;
      TextView roomPeopleCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (roomPeopleCountTxt == null) {
        break missingId;
      }

      id = R.id.status_img_id;
      ImageView statusImgId = ViewBindings.findChildViewById(rootView, id);
      if (statusImgId == null) {
        break missingId;
      }

      id = R.id.top_encryption_status_view;
      LinearLayout topEncryptionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (topEncryptionStatusView == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      return new ItemCrazyPracticeListBinding((RelativeLayout) rootView, cvHeadImage, cvItem,
          headerView, roomPeopleCountTxt, statusImgId, topEncryptionStatusView, tvCourseName);
    }
    // Turns the failing id into its resource name in package:type/entry form. For example, when
    // the header lookup broke out, the message ends in id/header_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
