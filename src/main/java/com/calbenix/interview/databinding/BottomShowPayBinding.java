/*
 * Binds the bottom_show_pay layout, rooted in a RelativeLayout, to two selection ImageViews and
 * three LinearLayouts. The inflate overloads build the tree and call bind, which looks up the five
 * children in order and constructs the binding only if all are present. Each field is thus
 * non-null for the binding's lifetime; a missing child ends bind with a NullPointerException
 * naming its ID.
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

import com.calbenix.interview.R;

public final class BottomShowPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivWechatPaySelect;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final LinearLayout payTypeView;

  /**
   * Private, so bind's null checks guard every instance.
   */
  private BottomShowPayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivWechatPaySelect,
      @NonNull LinearLayout llAliPay, @NonNull LinearLayout llWechatPay,
      @NonNull LinearLayout payTypeView) {
    this.rootView = rootView;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivWechatPaySelect = ivWechatPaySelect;
    this.llAliPay = llAliPay;
    this.llWechatPay = llWechatPay;
    this.payTypeView = payTypeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomShowPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomShowPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent, which may be null, only contributes layout params.
    View root = inflater.inflate(R.layout.bottom_show_pay, parent, false);
    // A true flag with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomShowPayBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path after it.
    missingId: {
      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pay_select;
      ImageView ivWechatPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPaySelect == null) {
        break missingId;
      }

      id = R.id.ll_ali_pay;
      LinearLayout llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      LinearLayout llWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.pay_type_view;
      LinearLayout payTypeView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new BottomShowPayBinding((RelativeLayout) rootView, ivAlipaySelect, ivWechatPaySelect,
          llAliPay, llWechatPay, payTypeView);
    }
    // For a missing ll_wechat_pay, the two ImageView lookups and ll_ali_pay have succeeded and
    // pay_type_view is skipped. The message ends in ll_wechat_pay's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
