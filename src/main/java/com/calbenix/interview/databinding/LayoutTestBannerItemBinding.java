/*
 * Binds the layout_test_banner_item layout: inflate builds the views, and bind collects an
 * ImageView and two TextViews from under the LinearLayout root into final fields. bind can also be
 * called directly on a root inflated elsewhere, as long as that root is a LinearLayout containing
 * all three IDs.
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

public final class LayoutTestBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTopText;

  private LayoutTestBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopIcon, @NonNull TextView tvNew, @NonNull TextView tvTopText) {
    this.rootView = rootView;
    this.ivTopIcon = ivTopIcon;
    this.tvNew = tvNew;
    this.tvTopText = tvTopText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_test_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestBannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_top_icon;
      // The search covers the views below rootView; if rootView itself carried this ID, it would
      // not be found here.
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      TextView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout. A root of another type passed
      // to bind ends in a ClassCastException here, after all three lookups have succeeded.
      return new LayoutTestBannerItemBinding((LinearLayout) rootView, ivTopIcon, tvNew, tvTopText);
    }
    // getResourceName turns the numeric ID back into its full resource name, of the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
