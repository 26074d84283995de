/*
 * Binds the item_third_party_bind layout: a LinearLayout root with two TextViews under it. The
 * inflate overloads inflate the layout unattached, add it to parent when asked, and pass the root
 * to bind. bind looks up tv_name and then tv_third_nick_name, and builds the instance only when
 * both are found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemThirdPartyBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvThirdNickName;

  private ItemThirdPartyBindBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvThirdNickName) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvThirdNickName = tvThirdNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdPartyBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdPartyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_third_party_bind, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdPartyBindBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_third_nick_name;
      TextView tvThirdNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdNickName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ItemThirdPartyBindBinding((LinearLayout) rootView, tvName, tvThirdNickName);
    }
    // For example, if tv_name is found but tv_third_nick_name is not, id holds tv_third_nick_name
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
