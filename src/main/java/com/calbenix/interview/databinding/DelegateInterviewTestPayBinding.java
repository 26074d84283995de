/*
 * Holds typed references to the views of the delegate_interview_test_pay layout, so callers can
 * reach each view without doing their own lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds eleven child views by id and passes them to the private
 * constructor, together with the root cast to LinearLayout. Since bind is the only way to get an
 * instance, every field is non-null once construction returns, and being final, none of them
 * changes afterwards. If any view is absent, construction stops with a NullPointerException that
 * names that view's resource.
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

public final class DelegateInterviewTestPayBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to LinearLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWechatPaySelect;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llConfirmPay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final RelativeLayout reInterviewPayTop;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvConfirmPayPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private DelegateInterviewTestPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivBack,
      @NonNull ImageView ivWechatPaySelect, @NonNull LinearLayout llAliPay,
      @NonNull LinearLayout llConfirmPay, @NonNull LinearLayout llWechatPay,
      @NonNull RelativeLayout reInterviewPayTop, @NonNull TextView tvConfirmPay,
      @NonNull TextView tvConfirmPayPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivBack = ivBack;
    this.ivWechatPaySelect = ivWechatPaySelect;
    this.llAliPay = llAliPay;
    this.llConfirmPay = llConfirmPay;
    this.llWechatPay = llWechatPay;
    this.reInterviewPayTop = reInterviewPayTop;
    this.tvConfirmPay = tvConfirmPay;
    this.tvConfirmPayPrice = tvConfirmPayPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateInterviewTestPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout parameters are applied, and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateInterviewTestPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A given parent only supplies layout parameters, and attaching
    // is done separately below so that bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.delegate_interview_test_pay, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateInterviewTestPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching. When a lookup returns null, the break
    // leaves id naming that view, and the code after the block reports it. Lookups run in field
    // order and stop at the first missing view: if iv_back is absent, iv_wechat_pay_select and all
    // later ids are never searched.
    missingId: {
      id = R.id.iv_alipay_select;
      // The result type is inferred from the variable, so a view with this id but of an unrelated
      // class throws ClassCastException here instead of yielding null.
      ImageView ivAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_confirm_pay;
      LinearLayout llConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPay == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      LinearLayout llWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.re_interview_pay_top;
      RelativeLayout reInterviewPayTop = ViewBindings.findChildViewById(rootView, id);
      if (reInterviewPayTop == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay_price;
      TextView tvConfirmPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast is the last check made.
      return new DelegateInterviewTestPayBinding((LinearLayout) rootView, ivAlipaySelect, ivBack,
          ivWechatPaySelect, llAliPay, llConfirmPay, llWechatPay, reInterviewPayTop, tvConfirmPay,
          tvConfirmPayPrice, tvPrice, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
