/*
 * Gives typed access to the activity_pre_image layout: a RelativeLayout root, two ImageViews, a
 * LinearLayout, a RelativeLayout, a HackyViewPager, and an included action bar exposed as its own
 * binding. inflate hands the inflated root to bind. bind looks up each id in turn, wraps the
 * include through IncludeLayoutActionbarBinding.bind, and then either builds this binding or
 * throws, naming the first id not found.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.imagepicker.view.HackyViewPager;
import com.calbenix.interview.R;

public final class ActivityPreImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemCheck;

  @NonNull
  public final ImageView ivMainPlay;

  /**
   * Holds the included layout as a nested binding object rather than a View; the views inside the
   * include are reached through it.
   */
  @NonNull
  public final IncludeLayoutActionbarBinding layoutActionBar;

  @NonNull
  public final LinearLayout llPreSelect;

  @NonNull
  public final RelativeLayout rlMainBottom;

  @NonNull
  public final HackyViewPager vpMainPreImage;

  private ActivityPreImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemCheck,
      @NonNull ImageView ivMainPlay, @NonNull IncludeLayoutActionbarBinding layoutActionBar,
      @NonNull LinearLayout llPreSelect, @NonNull RelativeLayout rlMainBottom,
      @NonNull HackyViewPager vpMainPreImage) {
    this.rootView = rootView;
    this.ivItemCheck = ivItemCheck;
    this.ivMainPlay = ivMainPlay;
    this.layoutActionBar = layoutActionBar;
    this.llPreSelect = llPreSelect;
    this.rlMainBottom = rlMainBottom;
    this.vpMainPreImage = vpMainPreImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pre_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_item_check;
      ImageView ivItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_main_play;
      ImageView ivMainPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPlay == null) {
        break missingId;
      }

      id = R.id.layout_actionBar;
      // Found as a plain View because only the include's root is needed, which is then handed to
      // the nested binding's bind.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Built before the remaining lookups run, so the nested binding exists even when a later id
      // such as vp_main_preImage turns out to be missing.
      IncludeLayoutActionbarBinding binding_layoutActionBar = IncludeLayoutActionbarBinding.bind(layoutActionBar);

      id = R.id.ll_pre_select;
      LinearLayout llPreSelect = ViewBindings.findChildViewById(rootView, id);
      if (llPreSelect == null) {
        break missingId;
      }

      id = R.id.rl_main_bottom;
      RelativeLayout rlMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBottom == null) {
        break missingId;
      }

      id = R.id.vp_main_preImage;
      HackyViewPager vpMainPreImage = ViewBindings.findChildViewById(rootView, id);
      if (vpMainPreImage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other class throws ClassCastException once
      // every lookup has passed.
      return new ActivityPreImageBinding((RelativeLayout) rootView, ivItemCheck, ivMainPlay,
          binding_layoutActionBar, llPreSelect, rlMainBottom, vpMainPreImage);
    }
    // id holds whichever lookup came back null, so the message names that resource, for example
    // one ending in id/ll_pre_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
