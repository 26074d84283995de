/*
 * Wraps the item_voucher layout. The inflate overloads build its tree and pass the root to bind,
 * which looks up eleven children by id in a fixed order and constructs the binding only when all
 * are present. The root is a LinearLayout returned by getRoot. The private constructor sets the
 * fields once as final references, so a binding always points at the tree it was given.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemVoucherBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout; a root of another class throws
   * a ClassCastException at the return in bind, after all eleven lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fraRight;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout linClass;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout linWk;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDw;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemVoucherBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fraRight,
      @NonNull ImageView ivChoose, @NonNull ImageView ivType, @NonNull LinearLayout linClass,
      @NonNull LinearLayout linLeft, @NonNull LinearLayout linWk, @NonNull TextView tvData,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDw, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fraRight = fraRight;
    this.ivChoose = ivChoose;
    this.ivType = ivType;
    this.linClass = linClass;
    this.linLeft = linLeft;
    this.linWk = linWk;
    this.tvData = tvData;
    this.tvPrice = tvPrice;
    this.tvPriceDw = tvPriceDw;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root carries no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only as a source of layout params; attaching happens explicitly below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is recorded before its lookup, so on a break the last assigned id is the one that
    // failed; with fra_right present but iv_choose absent, id ends as R.id.iv_choose and the
    // message names it.
    missingId: {
      id = R.id.fra_right;
      // The declared local type fixes the expected class; a child with this id but of a different
      // class throws a ClassCastException instead of being reported missing.
      FrameLayout fraRight = ViewBindings.findChildViewById(rootView, id);
      if (fraRight == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.lin_class;
      LinearLayout linClass = ViewBindings.findChildViewById(rootView, id);
      if (linClass == null) {
        break missingId;
      }

      id = R.id.lin_left;
      LinearLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.lin_wk;
      LinearLayout linWk = ViewBindings.findChildViewById(rootView, id);
      if (linWk == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_dw;
      TextView tvPriceDw = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDw == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVoucherBinding((LinearLayout) rootView, fraRight, ivChoose, ivType, linClass,
          linLeft, linWk, tvData, tvPrice, tvPriceDw, tvSubtitle, tvTitle);
    }
    // Converts the failing id into its resource name so the NullPointerException below says which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
