/*
 * Binds the bottom_choose_train_room_charge_view layout to its RelativeLayout root and five child
 * views: a LinearLayout, a close ImageView, a TextView, a title RelativeLayout and a
 * SuperTextView. The inflate overloads produce the view tree and hand it to bind. bind finds each
 * child in a fixed order and only then constructs the binding. A missing child stops the search at
 * that point and raises a NullPointerException naming its ID.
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

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class BottomChooseTrainRoomChargeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chargeView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView leftChargeValueTxt;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final SuperTextView tvChargeBtn;

  /**
   * Private; bind is the only path in and has verified each view first.
   */
  private BottomChooseTrainRoomChargeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chargeView, @NonNull ImageView closeImg,
      @NonNull TextView leftChargeValueTxt, @NonNull RelativeLayout titleView,
      @NonNull SuperTextView tvChargeBtn) {
    this.rootView = rootView;
    this.chargeView = chargeView;
    this.closeImg = closeImg;
    this.leftChargeValueTxt = leftChargeValueTxt;
    this.titleView = titleView;
    this.tvChargeBtn = tvChargeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChooseTrainRoomChargeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChooseTrainRoomChargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root stays detached until the flag check below.
    View root = inflater.inflate(R.layout.bottom_choose_train_room_charge_view, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChooseTrainRoomChargeViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so it still points at the view being searched for when
    // a break leaves the block.
    missingId: {
      id = R.id.charge_view;
      LinearLayout chargeView = ViewBindings.findChildViewById(rootView, id);
      if (chargeView == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.left_charge_value_txt;
      TextView leftChargeValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (leftChargeValueTxt == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_charge_btn;
      SuperTextView tvChargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeBtn == null) {
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout; otherwise ClassCastException is
      // thrown.
      return new BottomChooseTrainRoomChargeViewBinding((RelativeLayout) rootView, chargeView,
          closeImg, leftChargeValueTxt, titleView, tvChargeBtn);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing close_img is
    // reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
