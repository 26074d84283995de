/*
 * Keeps references to the views of the item_test_lib_category_point layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up each required child in a fixed
 * order. It either builds the binding or throws a NullPointerException naming the first missing
 * id. The root itself fills llItem, so that field and getRoot return the same view.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.MarqueeTextView;

/**
 * 考点item
 *
 */
public final class ItemTestLibCategoryPointBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same LinearLayout in llItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout childView;

  @NonNull
  public final ImageView ivChooseState;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final ImageView ivPointLineTop;

  @NonNull
  public final LinearLayout llCategoryPointContainer;

  /**
   * Aliases rootView: bind casts the root into this field instead of searching for it among the
   * children.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llPItem;

  @NonNull
  public final ImageView rightAngleIcon;

  @NonNull
  public final TextView tvDoneCount;

  @NonNull
  public final MarqueeTextView tvItemName;

  @NonNull
  public final LinearLayout tvItemNameContainer;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * The argument order in bind must match this parameter list exactly, since several parameters
   * share a type and a swap would still compile.
   */
  private ItemTestLibCategoryPointBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout childView, @NonNull ImageView ivChooseState,
      @NonNull ImageView ivDivideLine, @NonNull ImageView ivPointLineTop,
      @NonNull LinearLayout llCategoryPointContainer, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llPItem, @NonNull ImageView rightAngleIcon,
      @NonNull TextView tvDoneCount, @NonNull MarqueeTextView tvItemName,
      @NonNull LinearLayout tvItemNameContainer, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.childView = childView;
    this.ivChooseState = ivChooseState;
    this.ivDivideLine = ivDivideLine;
    this.ivPointLineTop = ivPointLineTop;
    this.llCategoryPointContainer = llCategoryPointContainer;
    this.llItem = llItem;
    this.llPItem = llPItem;
    this.rightAngleIcon = rightAngleIcon;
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
  public static ItemTestLibCategoryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestLibCategoryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root, which bind casts to LinearLayout. Attaching
    // happens next through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_test_lib_category_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed id must exist below rootView, and they are checked in the order child_view,
   * iv_chooseState, iv_divide_line and onward. For example, with only tv_done_count absent, the
   * exception names the tv_done_count resource. A root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  public static ItemTestLibCategoryPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out to the error path below, and id still holds the id that was
    // just looked up.
    missingId: {
      id = R.id.child_view;
      RelativeLayout childView = ViewBindings.findChildViewById(rootView, id);
      if (childView == null) {
        break missingId;
      }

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

      // No lookup and no change to id: the root is this LinearLayout, so a wrong root type throws
      // ClassCastException rather than the missing-id error.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_p_item;
      LinearLayout llPItem = ViewBindings.findChildViewById(rootView, id);
      if (llPItem == null) {
        break missingId;
      }

      id = R.id.right_angle_icon;
      ImageView rightAngleIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightAngleIcon == null) {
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

      // Reached only when every lookup succeeded; the root is cast again because the constructor
      // takes it as a LinearLayout.
      return new ItemTestLibCategoryPointBinding((LinearLayout) rootView, childView, ivChooseState,
          ivDivideLine, ivPointLineTop, llCategoryPointContainer, llItem, llPItem, rightAngleIcon,
          tvDoneCount, tvItemName, tvItemNameContainer, tvTotalCount);
    }
    // Builds a readable message from the numeric id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
