/*
 * Binds the views of the activity_voucher layout, whose root is a LinearLayout holding a back
 * image, a title bar, a TabLayout and a ViewPager. Both inflate methods end in bind. bind resolves
 * the five children by id in the order written, then either returns a full binding or throws a
 * NullPointerException naming the first missing id.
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

import com.google.android.material.tabs.TabLayout;
import com.calbenix.interview.R;

public final class ActivityVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TabLayout tlVoucherType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpVoucher;

  /**
   * Private; bind is the only caller and checks each argument for null first.
   */
  private ActivityVoucherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout titleLayout, @NonNull TabLayout tlVoucherType,
      @NonNull TextView tvTitle, @NonNull ViewPager vpVoucher) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.titleLayout = titleLayout;
    this.tlVoucherType = tlVoucherType;
    this.tvTitle = tvTitle;
    this.vpVoucher = vpVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the addView below. Because attachToRoot is
    // false, the parent passed here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id assignment comes before its lookup, so after a break id names the view that was not
    // found. If iv_back and vp_voucher were both missing, only iv_back would be reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tl_voucher_type;
      TabLayout tlVoucherType = ViewBindings.findChildViewById(rootView, id);
      if (tlVoucherType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_voucher;
      ViewPager vpVoucher = ViewBindings.findChildViewById(rootView, id);
      if (vpVoucher == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new ActivityVoucherBinding((LinearLayout) rootView, ivBack, titleLayout, tlVoucherType,
          tvTitle, vpVoucher);
    }
    // getResourceName gives the full resource name for the message, and throws
    // Resources.NotFoundException for an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
