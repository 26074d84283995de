/*
 * Wraps the view_location_choose_item layout, a LinearLayout root containing one ImageView and
 * three TextViews, and exposes them as typed fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the four children in a fixed order, stops at the first one
 * missing, and builds the binding only once all are found. The binding holds nothing but view
 * references; callers set contents through the public fields.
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

/** Use this instance of the generated ViewBinding class to interact with the view. */
public final class ViewLocationChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageView found under iv_choose_mark. Like the other fields, it is final and set once when
   * the binding is built.
   */
  @NonNull
  public final ImageView ivChooseMark;

  @NonNull
  public final TextView tvLocationDetailAddress;

  @NonNull
  public final TextView tvLocationUserName;

  @NonNull
  public final TextView tvLocationUserPhone;

  private ViewLocationChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChooseMark, @NonNull TextView tvLocationDetailAddress,
      @NonNull TextView tvLocationUserName, @NonNull TextView tvLocationUserPhone) {
    this.rootView = rootView;
    this.ivChooseMark = ivChooseMark;
    this.tvLocationDetailAddress = tvLocationDetailAddress;
    this.tvLocationUserName = tvLocationUserName;
    this.tvLocationUserPhone = tvLocationUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root for bind. parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.view_location_choose_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationChooseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The single id variable is reused across four lookups. For example, with the first two found
    // and tv_location_user_name absent, id is R.id.tv_location_user_name at the break, and
    // tv_location_user_phone is never searched.
    missingId: {
      id = R.id.iv_choose_mark;
      ImageView ivChooseMark = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseMark == null) {
        break missingId;
      }

      id = R.id.tv_location_detail_address;
      TextView tvLocationDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_user_name;
      TextView tvLocationUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUserName == null) {
        break missingId;
      }

      id = R.id.tv_location_user_phone;
      TextView tvLocationUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUserPhone == null) {
        break missingId;
      }

      // The cast is applied only after all four lookups succeed; a root of another type then
      // throws ClassCastException.
      return new ViewLocationChooseItemBinding((LinearLayout) rootView, ivChooseMark,
          tvLocationDetailAddress, tvLocationUserName, tvLocationUserPhone);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
