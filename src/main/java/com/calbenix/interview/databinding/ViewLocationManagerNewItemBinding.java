/*
 * Wraps the address-row layout R.layout.view_location_manager_new_item in typed view fields.
 * inflate loads the layout and passes its root to bind. bind looks up four child views by id in
 * order and throws, naming the first one absent. linChooseAddress is not looked up: bind casts the
 * root view to it, so getRoot() and linChooseAddress return the same object.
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

public final class ViewLocationManagerNewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView ivSetAsDefault;

  /**
   * Same object as rootView; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout linChooseAddress;

  @NonNull
  public final TextView tvLocationDetailAddress;

  @NonNull
  public final TextView tvLocationUserName;

  @NonNull
  public final TextView tvLocationUserPhone;

  private ViewLocationManagerNewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEdit, @NonNull ImageView ivSetAsDefault,
      @NonNull LinearLayout linChooseAddress, @NonNull TextView tvLocationDetailAddress,
      @NonNull TextView tvLocationUserName, @NonNull TextView tvLocationUserPhone) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.ivSetAsDefault = ivSetAsDefault;
    this.linChooseAddress = linChooseAddress;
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
  public static ViewLocationManagerNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationManagerNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below, and asking for
    // it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_location_manager_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationManagerNewItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookup order decides which id is reported. If both img_edit and iv_set_as_default are
    // missing, the block breaks at img_edit, and only that name appears in the error.
    missingId: {
      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.iv_set_as_default;
      ImageView ivSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivSetAsDefault == null) {
        break missingId;
      }

      // No lookup is done here, because findChildViewById searches only below the root. The cast
      // throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout linChooseAddress = (LinearLayout) rootView;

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

      return new ViewLocationManagerNewItemBinding((LinearLayout) rootView, imgEdit,
          ivSetAsDefault, linChooseAddress, tvLocationDetailAddress, tvLocationUserName,
          tvLocationUserPhone);
    }
    // Reached only through a break, so id holds the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
