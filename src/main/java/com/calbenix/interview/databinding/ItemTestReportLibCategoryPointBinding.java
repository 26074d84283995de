/*
 * Binds the item_test_report_lib_category_point layout, whose LinearLayout root holds three
 * ImageViews, a nested LinearLayout, a MarqueeTextView and a TextView. The inflate overloads
 * inflate the layout unattached, add it to parent on request, and pass the root to bind. bind can
 * also take a root inflated elsewhere. It looks up each child in a fixed order and builds the
 * instance through the private constructor. If any child is absent, no instance is made and bind
 * throws, naming the first missing id. The root is reachable both through getRoot and through the
 * llItem field.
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
import com.calbenix.view.MarqueeTextView;

public final class ItemTestReportLibCategoryPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseState;

  @NonNull
  public final ImageView ivPointLineBottom;

  @NonNull
  public final ImageView ivPointLineTop;

  @NonNull
  public final LinearLayout llCategoryPointContainer;

  /**
   * Same object as rootView: bind assigns the root itself to this field.
   */
  @NonNull
  public final LinearLayout llItem;

  /**
   * Typed as MarqueeTextView, so the view under tv_item_name must be of that class for bind's
   * assignment to succeed.
   */
  @NonNull
  public final MarqueeTextView tvItemName;

  @NonNull
  public final TextView tvTotalCorrect;

  private ItemTestReportLibCategoryPointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChooseState, @NonNull ImageView ivPointLineBottom,
      @NonNull ImageView ivPointLineTop, @NonNull LinearLayout llCategoryPointContainer,
      @NonNull LinearLayout llItem, @NonNull MarqueeTextView tvItemName,
      @NonNull TextView tvTotalCorrect) {
    this.rootView = rootView;
    this.ivChooseState = ivChooseState;
    this.ivPointLineBottom = ivPointLineBottom;
    this.ivPointLineTop = ivPointLineTop;
    this.llCategoryPointContainer = llCategoryPointContainer;
    this.llItem = llItem;
    this.tvItemName = tvItemName;
    this.tvTotalCorrect = tvTotalCorrect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestReportLibCategoryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestReportLibCategoryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root rather than parent; parent only lends its
    // layout parameters.
    View root = inflater.inflate(R.layout.item_test_report_lib_category_point, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestReportLibCategoryPointBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_chooseState;
      ImageView ivChooseState = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseState == null) {
        break missingId;
      }

      id = R.id.iv_point_line_bottom;
      ImageView ivPointLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivPointLineBottom == null) {
        break missingId;
      }

      id = R.id.iv_point_line_top;
      ImageView ivPointLineTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPointLineTop == null) {
        break missingId;
      }

      id = R.id.ll_category_point_container;
      LinearLayout llCategoryPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryPointContainer == null) {
        break missingId;
      }

      // llItem is the root itself, so it is taken by a cast rather than a child lookup and can
      // never be reported missing. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_item_name;
      MarqueeTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_total_correct;
      TextView tvTotalCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCorrect == null) {
        break missingId;
      }

      return new ItemTestReportLibCategoryPointBinding((LinearLayout) rootView, ivChooseState,
          ivPointLineBottom, ivPointLineTop, llCategoryPointContainer, llItem, tvItemName,
          tvTotalCorrect);
    }
    // Reports the first failed id in lookup order. For example, if iv_chooseState and
    // iv_point_line_bottom are found but iv_point_line_top is not, the message names
    // iv_point_line_top and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
