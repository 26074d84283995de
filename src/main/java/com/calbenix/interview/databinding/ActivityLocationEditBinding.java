/*
 * Gives an activity typed, non-null references to the views of the activity_location_edit layout
 * without its own findViewById calls. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up every child field by resource ID and hands the results, with the
 * root, to the private constructor. bind can also be called on a tree inflated elsewhere. All
 * fields are final and set once, and bind throws rather than return a partial binding when a child
 * is missing or the root is not a RelativeLayout.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CustomEditText;
import com.calbenix.view.SwitchButton;

public final class ActivityLocationEditBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; lin1 holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTagId;

  @NonNull
  public final CustomEditText etDetailLocation;

  @NonNull
  public final TextView etDetailLocationHint;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout lin1;

  @NonNull
  public final LinearLayout llSetAsDefault;

  /**
   * Declared as the project's SwitchButton, so the view carrying sb_is_default must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton sbIsDefault;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout tvAdditionButton;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLocationEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTagId, @NonNull CustomEditText etDetailLocation,
      @NonNull TextView etDetailLocationHint, @NonNull EditText etUserName,
      @NonNull EditText etUserPhone, @NonNull ImageView ivBack, @NonNull RelativeLayout lin1,
      @NonNull LinearLayout llSetAsDefault, @NonNull SwitchButton sbIsDefault,
      @NonNull RelativeLayout titleLayout, @NonNull LinearLayout tvAdditionButton,
      @NonNull TextView tvDelete, @NonNull TextView tvLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addressTagId = addressTagId;
    this.etDetailLocation = etDetailLocation;
    this.etDetailLocationHint = etDetailLocationHint;
    this.etUserName = etUserName;
    this.etUserPhone = etUserPhone;
    this.ivBack = ivBack;
    this.lin1 = lin1;
    this.llSetAsDefault = llSetAsDefault;
    this.sbIsDefault = sbIsDefault;
    this.titleLayout = titleLayout;
    this.tvAdditionButton = tvAdditionButton;
    this.tvDelete = tvDelete;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here; attaching is done by hand below, so the
    // returned root is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_location_edit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. If
    // et_user_phone were absent, the four lookups before it succeed and the message names
    // et_user_phone. Lookups run in the order written, so when several views are missing only the
    // first is reported.
    missingId: {
      id = R.id.address_tag_id;
      TextView addressTagId = ViewBindings.findChildViewById(rootView, id);
      if (addressTagId == null) {
        break missingId;
      }

      id = R.id.et_detail_location;
      CustomEditText etDetailLocation = ViewBindings.findChildViewById(rootView, id);
      if (etDetailLocation == null) {
        break missingId;
      }

      id = R.id.et_detail_location_hint;
      TextView etDetailLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (etDetailLocationHint == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_user_phone;
      EditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // lin1 is the root itself, so it needs no lookup or null check; the cast throws
      // ClassCastException here, before the later lookups run, if the root is not a
      // RelativeLayout.
      RelativeLayout lin1 = (RelativeLayout) rootView;

      id = R.id.ll_set_as_default;
      LinearLayout llSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (llSetAsDefault == null) {
        break missingId;
      }

      id = R.id.sb_is_default;
      SwitchButton sbIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (sbIsDefault == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_addition_button;
      LinearLayout tvAdditionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionButton == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLocationEditBinding((RelativeLayout) rootView, addressTagId,
          etDetailLocation, etDetailLocationHint, etUserName, etUserPhone, ivBack, lin1,
          llSetAsDefault, sbIsDefault, titleLayout, tvAdditionButton, tvDelete, tvLocation,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
