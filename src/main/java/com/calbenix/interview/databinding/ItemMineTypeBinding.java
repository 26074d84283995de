/*
 * Holds the views of one item_mine_type row as fields, so callers do not repeat lookups: a
 * LinearLayout with a divider image, an item picture, a red-dot image and a name text. Both
 * inflate overloads end in bind, which finds each child once by id and builds the instance.
 * getRoot returns the row so it can be placed in a list or container.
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

/**
 * A view binding class for the layout {@code R.layout.item_mine_type}. This class provides direct
 * access to the views in the layout.
 */
public final class ItemMineTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 分割线
   */
  @NonNull
  public final ImageView ivDivideLine;

  /**
   * 条目的图片
   */
  @NonNull
  public final ImageView ivItemPic;

  /**
   * 红点
   */
  @NonNull
  public final ImageView ivRedDot;

  /**
   * 条目的title名称
   */
  @NonNull
  public final TextView tvItemName;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private ItemMineTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDivideLine,
      @NonNull ImageView ivItemPic, @NonNull ImageView ivRedDot, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivDivideLine = ivDivideLine;
    this.ivItemPic = ivItemPic;
    this.ivRedDot = ivRedDot;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even when not attaching, so the root gets layout params
    // sized for that parent. Adding the root is a separate step below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id holding the first
    // absent view in this order, and the code after the block reports that id.
    missingId: {
      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.iv_item_pic;
      ImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout.
      return new ItemMineTypeBinding((LinearLayout) rootView, ivDivideLine, ivItemPic, ivRedDot,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
