/*
 * Binds the my_task_error_fragment layout, a LinearLayout root with an ImageView, a
 * MagicIndicator, a RelativeLayout, a TextView and a ViewPager, each found by ID. inflate builds
 * the tree and passes the root to bind. bind resolves the five children in order and throws before
 * constructing anything if one is missing. The resulting object keeps final references, so the
 * indicator and pager it exposes are the ones inside that single inflated tree.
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
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MyTaskErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator miDiscussType;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpDiscuss;

  private MyTaskErrorFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MagicIndicator miDiscussType, @NonNull RelativeLayout rlTitleLayout,
      @NonNull TextView tvTitle, @NonNull ViewPager vpDiscuss) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.miDiscussType = miDiscussType;
    this.rlTitleLayout = rlTitleLayout;
    this.tvTitle = tvTitle;
    this.vpDiscuss = vpDiscuss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTaskErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTaskErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root receives layout params for it. The addView
    // that follows happens only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.my_task_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTaskErrorFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is ivBack, miDiscussType, rlTitleLayout, tvTitle, vpDiscuss, and the first
    // absent view stops the chain. If only vp_discuss were missing, four views would be found and
    // the message would name vp_discuss.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mi_discuss_type;
      // The assignment casts the generic lookup result to MagicIndicator, so a view of a different
      // class under this ID throws a ClassCastException instead of breaking out.
      MagicIndicator miDiscussType = ViewBindings.findChildViewById(rootView, id);
      if (miDiscussType == null) {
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

      id = R.id.vp_discuss;
      ViewPager vpDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (vpDiscuss == null) {
        break missingId;
      }

      return new MyTaskErrorFragmentBinding((LinearLayout) rootView, ivBack, miDiscussType,
          rlTitleLayout, tvTitle, vpDiscuss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null is dereferenced, so callers
    // catching a specific type need to catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
