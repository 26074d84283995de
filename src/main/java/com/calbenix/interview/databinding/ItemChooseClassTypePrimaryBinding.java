/*
 * Maps the item_choose_class_type_primary layout, rooted in a LinearLayout, onto typed fields for
 * the iv_divide_line ImageView and the tv_item_name TextView. Both inflate overloads build the
 * tree and delegate to bind, which checks iv_divide_line and then tv_item_name. If one is absent,
 * bind throws a NullPointerException naming the first missing ID. Otherwise it wraps the root and
 * both children in a new instance.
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

public final class ItemChooseClassTypePrimaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final TextView tvItemName;

  private ItemChooseClassTypePrimaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDivideLine, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivDivideLine = ivDivideLine;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseClassTypePrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseClassTypePrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_class_type_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseClassTypePrimaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the ID currently being resolved so that the code after the block can report it.
      // It is reassigned before every lookup.
      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemChooseClassTypePrimaryBinding((LinearLayout) rootView, ivDivideLine,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
