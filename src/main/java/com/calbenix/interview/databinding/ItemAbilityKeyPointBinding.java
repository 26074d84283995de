/*
 * Binds the item_ability_key_point layout, a LinearLayout root holding four ImageViews, a nested
 * LinearLayout container, a TextView and a MarqueeTextView. Either inflate overload builds the
 * tree and calls bind. bind looks up seven ids in field order and takes llItem from the root
 * itself instead of searching for it. The private constructor only stores the eight references, so
 * rootView and llItem always name the same view.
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

public final class ItemAbilityKeyPointBinding implements ViewBinding {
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

  /**
   * A nested container found by id below the root; it is a different view from llItem.
   */
  @NonNull
  public final LinearLayout llCategoryPointContainer;

  /**
   * Same instance as rootView, because bind assigns it from the cast root.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDoneCount;

  /**
   * Typed as MarqueeTextView from com.calbenix.view, so the view with id tv_item_name must be that
   * class or a subclass.
   */
  @NonNull
  public final MarqueeTextView tvItemName;

  private ItemAbilityKeyPointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChooseState, @NonNull ImageView ivDivideLine,
      @NonNull ImageView ivPointLineBottom, @NonNull ImageView ivPointLineTop,
      @NonNull LinearLayout llCategoryPointContainer, @NonNull LinearLayout llItem,
      @NonNull TextView tvDoneCount, @NonNull MarqueeTextView tvItemName) {
    this.rootView = rootView;
    this.ivChooseState = ivChooseState;
    this.ivDivideLine = ivDivideLine;
    this.ivPointLineBottom = ivPointLineBottom;
    this.ivPointLineTop = ivPointLineTop;
    this.llCategoryPointContainer = llCategoryPointContainer;
    this.llItem = llItem;
    this.tvDoneCount = tvDoneCount;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbilityKeyPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbilityKeyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done by addView below so that bind gets
    // the new root, not the parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_ability_key_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbilityKeyPointBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      // Seven lookups follow in field order; when several ids are missing, the message names the
      // earliest, for example iv_chooseState ahead of tv_item_name.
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

      // llItem is the root itself, so there is no lookup and no break here; findChildViewById
      // searches only below the root and could not return it. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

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

      // rootView is cast again here; both casts yield the same LinearLayout that llItem already
      // holds.
      return new ItemAbilityKeyPointBinding((LinearLayout) rootView, ivChooseState, ivDivideLine,
          ivPointLineBottom, ivPointLineTop, llCategoryPointContainer, llItem, tvDoneCount,
          tvItemName);
    }
    // id holds whichever of the seven ids was assigned last, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
