/*
 * Binds the my_test_sl_fragment layout: a LinearLayout root holding an ImageView, a
 * MagicIndicator, a RelativeLayout, a TextView and a ViewPager. These use the same IDs and types
 * as MyTaskErrorFragmentBinding in this package but are inflated from a separate layout resource.
 * Both inflate overloads end in bind. bind can also be used on its own for a root inflated
 * elsewhere, and it fails with a named ID when any of the five children is absent.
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

public final class MyTestSlFragmentBinding implements ViewBinding {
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

  /**
   * The constructor is private, so the only way to obtain an instance is bind, which has already
   * checked all five children for null.
   */
  private MyTestSlFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
  public static MyTestSlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTestSlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_test_sl_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTestSlFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so the shared error path after the block can report
    // which one failed. For example, it names mi_discuss_type when ivBack was found but the
    // indicator was not.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mi_discuss_type;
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

      // The root is cast to LinearLayout only after all lookups pass, so a wrong root type shows
      // up as a ClassCastException, not as a missing-ID error.
      return new MyTestSlFragmentBinding((LinearLayout) rootView, ivBack, miDiscussType,
          rlTitleLayout, tvTitle, vpDiscuss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
