/*
 * Binds the fragment_am_detail layout: it inflates or accepts a LinearLayout root, finds five
 * required descendants (two ImageViews, a RelativeLayout, a TextView and a NoScrollWebView), and
 * exposes them as final public fields. Creation always runs through bind, which either returns a
 * fully populated binding or throws naming the first id it could not find.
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
import com.calbenix.view.NoScrollWebView;

public final class FragmentAmDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectSucai;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollWebView wbIntroduce;

  private FragmentAmDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectSucai, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitleLayout, @NonNull TextView tvTitle,
      @NonNull NoScrollWebView wbIntroduce) {
    this.rootView = rootView;
    this.collectSucai = collectSucai;
    this.ivBack = ivBack;
    this.rlTitleLayout = rlTitleLayout;
    this.tvTitle = tvTitle;
    this.wbIntroduce = wbIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout root itself. The attach step
    // is done by hand below, and when attachToParent is true it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_am_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a break exits this block it still holds the id
    // that failed.
    missingId: {
      id = R.id.collect_sucai;
      ImageView collectSucai = ViewBindings.findChildViewById(rootView, id);
      if (collectSucai == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wb_introduce;
      // The result is assigned to a NoScrollWebView variable, so the view found under wb_introduce
      // must be of that class or a subclass.
      NoScrollWebView wbIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (wbIntroduce == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new FragmentAmDetailBinding((LinearLayout) rootView, collectSucai, ivBack,
          rlTitleLayout, tvTitle, wbIntroduce);
    }
    // For example, if iv_back is missing, collect_sucai was found first, id is R.id.iv_back at the
    // break, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
