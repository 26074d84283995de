/*
 * Wraps one inflated address-row layout in an object with a typed field per view, so callers avoid
 * repeated id lookups. Both inflate overloads load R.layout.view_location_manager_item and hand
 * the root to bind. bind looks up eight child views by id in a fixed order and stops at the first
 * one absent. The object it returns holds final references to the root and those eight views, set
 * once, so one instance stays tied to one inflated row.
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

public final class ViewLocationManagerItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given view to it; any other root type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetAsDefault;

  @NonNull
  public final LinearLayout llLocationDelete;

  @NonNull
  public final LinearLayout llLocationEdit;

  @NonNull
  public final LinearLayout llSetAsDefault;

  @NonNull
  public final TextView tvLocationDetailAddress;

  @NonNull
  public final TextView tvLocationUserName;

  @NonNull
  public final TextView tvLocationUserPhone;

  @NonNull
  public final TextView tvSetAsDefault;

  private ViewLocationManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSetAsDefault, @NonNull LinearLayout llLocationDelete,
      @NonNull LinearLayout llLocationEdit, @NonNull LinearLayout llSetAsDefault,
      @NonNull TextView tvLocationDetailAddress, @NonNull TextView tvLocationUserName,
      @NonNull TextView tvLocationUserPhone, @NonNull TextView tvSetAsDefault) {
    this.rootView = rootView;
    this.ivSetAsDefault = ivSetAsDefault;
    this.llLocationDelete = llLocationDelete;
    this.llLocationEdit = llLocationEdit;
    this.llSetAsDefault = llSetAsDefault;
    this.tvLocationDetailAddress = tvLocationDetailAddress;
    this.tvLocationUserName = tvLocationUserName;
    this.tvLocationUserPhone = tvLocationUserPhone;
    this.tvSetAsDefault = tvSetAsDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the row comes back detached and with no parent layout
    // parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while the attach is left to the next
    // step. A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_location_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationManagerItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks out of the labeled block with id still set to that lookup, so only a
    // full pass reaches the return. findChildViewById searches the root's children and their
    // descendants, but not the root itself.
    missingId: {
      id = R.id.iv_set_as_default;
      ImageView ivSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivSetAsDefault == null) {
        break missingId;
      }

      id = R.id.ll_location_delete;
      LinearLayout llLocationDelete = ViewBindings.findChildViewById(rootView, id);
      if (llLocationDelete == null) {
        break missingId;
      }

      id = R.id.ll_location_edit;
      LinearLayout llLocationEdit = ViewBindings.findChildViewById(rootView, id);
      if (llLocationEdit == null) {
        break missingId;
      }

      id = R.id.ll_set_as_default;
      LinearLayout llSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (llSetAsDefault == null) {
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

      id = R.id.tv_set_as_default;
      TextView tvSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAsDefault == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows as
      // ClassCastException rather than as a missing view.
      return new ViewLocationManagerItemBinding((LinearLayout) rootView, ivSetAsDefault,
          llLocationDelete, llLocationEdit, llSetAsDefault, tvLocationDetailAddress,
          tvLocationUserName, tvLocationUserPhone, tvSetAsDefault);
    }
    // Example: if iv_set_as_default is found but ll_location_delete is not, id still holds
    // R.id.ll_location_delete, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
