/*
 * Binds the item_test_sl_lib_category_point layout, whose LinearLayout root holds four ImageViews,
 * three nested LinearLayouts, a MarqueeTextView and two TextViews. Both inflate overloads inflate
 * the layout unattached, add it to parent on request, and finish in bind. bind can also be called
 * on a root inflated elsewhere. It walks ten child ids in a fixed order, stops at the first that
 * is absent, and throws naming it. Only when all ten are found does it pass them, with the root,
 * to the private constructor. The root appears twice, as getRoot and as llItem.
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

public final class ItemTestSlLibCategoryPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseState;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final ImageView ivPointLineBottom;

  @NonNull
  public final ImageView ivPointLineTop;

  @NonNull
  public final LinearLayout llCategoryPointContainer;

  /**
   * Same object as rootView; bind assigns the root itself here rather than looking it up.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llStarContainer;

  @NonNull
  public final TextView tvDoneCount;

  @NonNull
  public final MarqueeTextView tvItemName;

  /**
   * Typed as LinearLayout, so the view at tv_item_name_container must be a LinearLayout for bind's
   * assignment to succeed.
   */
  @NonNull
  public final LinearLayout tvItemNameContainer;

  @NonNull
  public final TextView tvTotalCount;

  private ItemTestSlLibCategoryPointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChooseState, @NonNull ImageView ivDivideLine,
      @NonNull ImageView ivPointLineBottom, @NonNull ImageView ivPointLineTop,
      @NonNull LinearLayout llCategoryPointContainer, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llStarContainer, @NonNull TextView tvDoneCount,
      @NonNull MarqueeTextView tvItemName, @NonNull LinearLayout tvItemNameContainer,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.ivChooseState = ivChooseState;
    this.ivDivideLine = ivDivideLine;
    this.ivPointLineBottom = ivPointLineBottom;
    this.ivPointLineTop = ivPointLineTop;
    this.llCategoryPointContainer = llCategoryPointContainer;
    this.llItem = llItem;
    this.llStarContainer = llStarContainer;
    this.tvDoneCount = tvDoneCount;
    this.tvItemName = tvItemName;
    this.tvItemNameContainer = tvItemNameContainer;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestSlLibCategoryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestSlLibCategoryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of parent, which bind needs; parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.item_test_sl_lib_category_point, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestSlLibCategoryPointBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_chooseState;
      ImageView ivChooseState = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseState == null) {
        break missingId;
      }

      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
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

      // llItem is the root itself, so it is cast rather than looked up and can never be the
      // missing id. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_star_container;
      LinearLayout llStarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStarContainer == null) {
        break missingId;
      }

      id = R.id.tv_done_count;
      TextView tvDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCount == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      MarqueeTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_name_container;
      LinearLayout tvItemNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNameContainer == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      return new ItemTestSlLibCategoryPointBinding((LinearLayout) rootView, ivChooseState,
          ivDivideLine, ivPointLineBottom, ivPointLineTop, llCategoryPointContainer, llItem,
          llStarContainer, tvDoneCount, tvItemName, tvItemNameContainer, tvTotalCount);
    }
    // id holds the first failed lookup in order. For example, with the first five children present
    // but ll_star_container absent, the message names ll_star_container and the ids after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
