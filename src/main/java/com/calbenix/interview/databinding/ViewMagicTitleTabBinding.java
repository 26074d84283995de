/*
 * Wraps R.layout.view_magic_title_tab, whose root is a RelativeLayout, in typed view fields. bind
 * finds lianmai_tip_view and tab_title_tv by id and stores the root itself as rela. If either
 * child is absent, it throws a NullPointerException naming the first one missing.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ViewMagicTitleTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lianmaiTipView;

  /**
   * Same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final TextView tabTitleTv;

  private ViewMagicTitleTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lianmaiTipView, @NonNull RelativeLayout rela,
      @NonNull TextView tabTitleTv) {
    this.rootView = rootView;
    this.lianmaiTipView = lianmaiTipView;
    this.rela = rela;
    this.tabTitleTv = tabTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagicTitleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagicTitleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_magic_title_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMagicTitleTabBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.lianmai_tip_view;
      RelativeLayout lianmaiTipView = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiTipView == null) {
        break missingId;
      }

      // This cast runs before tab_title_tv is checked. So a root that is not a RelativeLayout
      // throws ClassCastException even when that child is also missing.
      RelativeLayout rela = (RelativeLayout) rootView;

      id = R.id.tab_title_tv;
      TextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTv == null) {
        break missingId;
      }

      return new ViewMagicTitleTabBinding((RelativeLayout) rootView, lianmaiTipView, rela,
          tabTitleTv);
    }
    // id is whichever lookup broke out: lianmai_tip_view or tab_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
