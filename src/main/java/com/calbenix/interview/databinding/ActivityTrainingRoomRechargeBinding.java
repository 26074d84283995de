/*
 * Holds typed references to eleven child views of the activity_training_room_recharge layout, with
 * a RelativeLayout root returned by getRoot. The inflate overloads inflate that layout and pass
 * the root to bind. bind resolves each child by id, throws on the first absent one, and otherwise
 * hands all of them to the private constructor, so an instance never carries a null view. Ids such
 * as iv_back, tv_title and rv_my_live are the same R.id constants the other bindings use, but each
 * binding resolves them only under its own root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityTrainingRoomRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttomView;

  @NonNull
  public final ImageView checkXy;

  @NonNull
  public final TextView checkXyTv;

  @NonNull
  public final TextView daimondLeftTxt;

  /**
   * Bound as a TextView, so the view carrying go_recharge_btn only has to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView goRechargeBtn;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Here rv_my_live is bound as a plain RecyclerView; the view with that id must be a RecyclerView
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvMyLive;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXy;

  /**
   * Private and check-free: only bind calls it, after every argument has been found non-null.
   */
  private ActivityTrainingRoomRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttomView, @NonNull ImageView checkXy, @NonNull TextView checkXyTv,
      @NonNull TextView daimondLeftTxt, @NonNull TextView goRechargeBtn,
      @NonNull LinearLayout infoView, @NonNull ImageView ivBack, @NonNull RecyclerView rvMyLive,
      @NonNull RelativeLayout topView, @NonNull TextView tvTitle, @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.buttomView = buttomView;
    this.checkXy = checkXy;
    this.checkXyTv = checkXyTv;
    this.daimondLeftTxt = daimondLeftTxt;
    this.goRechargeBtn = goRechargeBtn;
    this.infoView = infoView;
    this.ivBack = ivBack;
    this.rvMyLive = rvMyLive;
    this.topView = topView;
    this.tvTitle = tvTitle;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingRoomRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingRoomRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout parameters only. Attaching is left to addView below,
    // which runs only when attachToParent is true and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_training_room_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingRoomRechargeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.buttom_view;
      // The lookup searches below rootView and casts to LinearLayout, so a match of the wrong
      // class throws ClassCastException rather than taking the missing-view path.
      LinearLayout buttomView = ViewBindings.findChildViewById(rootView, id);
      if (buttomView == null) {
        break missingId;
      }

      id = R.id.check_xy;
      ImageView checkXy = ViewBindings.findChildViewById(rootView, id);
      if (checkXy == null) {
        break missingId;
      }

      id = R.id.check_xy_tv;
      TextView checkXyTv = ViewBindings.findChildViewById(rootView, id);
      if (checkXyTv == null) {
        break missingId;
      }

      id = R.id.daimond_left_txt;
      TextView daimondLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (daimondLeftTxt == null) {
        break missingId;
      }

      id = R.id.go_recharge_btn;
      TextView goRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goRechargeBtn == null) {
        break missingId;
      }

      id = R.id.info_view;
      LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_my_live;
      RecyclerView rvMyLive = ViewBindings.findChildViewById(rootView, id);
      if (rvMyLive == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ActivityTrainingRoomRechargeBinding((RelativeLayout) rootView, buttomView, checkXy,
          checkXyTv, daimondLeftTxt, goRechargeBtn, infoView, ivBack, rvMyLive, topView, tvTitle,
          tvXy);
    }
    // Example: if check_xy and tv_xy are both absent, the break fires at check_xy, the second
    // lookup, so only check_xy is named. tv_xy is checked last and is reported only when every
    // other view is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
