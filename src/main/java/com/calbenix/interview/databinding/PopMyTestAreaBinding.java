/*
 * Binds the pop_my_test_area layout, whose root is a LinearLayout, to an ImageView, a plain View
 * and four TextViews found beneath it. Both inflate overloads pass the new root to bind. bind
 * looks up the six ids in a fixed order and builds the instance only when every lookup succeeds;
 * the first absent view is named in a NullPointerException.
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

public final class PopMyTestAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivideLine;

  /**
   * Typed as plain View, so the pop_view id may sit on any view class without causing a cast
   * failure in bind.
   */
  @NonNull
  public final View popView;

  @NonNull
  public final TextView ttvPopNotOrganSure;

  @NonNull
  public final TextView tvItemAi;

  @NonNull
  public final TextView tvItemSelf;

  @NonNull
  public final TextView tvPopNotOrganRetry;

  /**
   * Private; bind calls it only after all six lookups succeed. Four arguments share the TextView
   * type, so their order must match the parameter list, or views are bound to the wrong fields
   * with no compile error.
   */
  private PopMyTestAreaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDivideLine,
      @NonNull View popView, @NonNull TextView ttvPopNotOrganSure, @NonNull TextView tvItemAi,
      @NonNull TextView tvItemSelf, @NonNull TextView tvPopNotOrganRetry) {
    this.rootView = rootView;
    this.ivDivideLine = ivDivideLine;
    this.popView = popView;
    this.ttvPopNotOrganSure = ttvPopNotOrganSure;
    this.tvItemAi = tvItemAi;
    this.tvItemSelf = tvItemSelf;
    this.tvPopNotOrganRetry = tvPopNotOrganRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMyTestAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMyTestAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the new root that bind needs. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.pop_my_test_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMyTestAreaBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order iv_divide_line, pop_view, ttv_pop_not_organ_sure, tv_item_ai,
    // tv_item_self, tv_pop_not_organ_retry. If tv_item_ai is absent, the error names it and the
    // last two ids are never searched.
    missingId: {
      id = R.id.iv_divide_line;
      // The assignment casts to ImageView, so a view of another class under this id throws
      // ClassCastException.
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.pop_view;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }

      id = R.id.ttv_pop_not_organ_sure;
      TextView ttvPopNotOrganSure = ViewBindings.findChildViewById(rootView, id);
      if (ttvPopNotOrganSure == null) {
        break missingId;
      }

      id = R.id.tv_item_ai;
      TextView tvItemAi = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAi == null) {
        break missingId;
      }

      id = R.id.tv_item_self;
      TextView tvItemSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelf == null) {
        break missingId;
      }

      id = R.id.tv_pop_not_organ_retry;
      TextView tvPopNotOrganRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvPopNotOrganRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PopMyTestAreaBinding((LinearLayout) rootView, ivDivideLine, popView,
          ttvPopNotOrganSure, tvItemAi, tvItemSelf, tvPopNotOrganRetry);
    }
    // Only the first missing id is reported; other absent views show up one by one on later runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
