/*
 * Gathers the views of the activity_offline_class_pay layout (one EditText plus many ImageView,
 * LinearLayout and TextView children) into final fields of a single binding object. Callers get an
 * instance either from inflate, which builds the hierarchy and hands its root to bind, or from
 * bind on a root they already have. bind looks up every child by id in a fixed order and
 * constructs the object only when all are found. The first absent id ends the search with a
 * NullPointerException naming it. The instance holds no state beyond these view references.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityOfflineClassPayBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText among the fields. This class neither reads nor validates its text, and since
   * bind rejects nulls, this and every other public field is non-null after construction.
   */
  @NonNull
  public final EditText etCustomPrice;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPayBigValue;

  @NonNull
  public final ImageView ivPayCustom;

  @NonNull
  public final ImageView ivPayDeposit;

  @NonNull
  public final ImageView ivPayFull;

  /**
   * An ImageView bound from iv_pay_small_value_container, whereas llPaySmallValueContainer is the
   * LinearLayout bound from ll_pay_small_value_container. The shared stem makes the two easy to
   * confuse when editing.
   */
  @NonNull
  public final ImageView ivPaySmallValueContainer;

  @NonNull
  public final ImageView ivWechatPaySelect;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llCustomContainer;

  @NonNull
  public final LinearLayout llDepositContainer;

  @NonNull
  public final LinearLayout llPayBigValue;

  @NonNull
  public final LinearLayout llPayCountTypeContainer;

  @NonNull
  public final LinearLayout llPayFullContainer;

  @NonNull
  public final LinearLayout llPaySmallValueContainer;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final TextView tvBigValue;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvCustomPay;

  @NonNull
  public final TextView tvDepositPay;

  @NonNull
  public final TextView tvEarnestPrice;

  @NonNull
  public final TextView tvFullPrice;

  @NonNull
  public final TextView tvNeedPayCount;

  @NonNull
  public final TextView tvPaidCount;

  @NonNull
  public final TextView tvRealPayCount;

  @NonNull
  public final TextView tvSmallValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalNeedPaidCount;

  /**
   * Parameters follow the alphabetical order of the ids, like the fields and the lookups in bind.
   * Many neighbours share a type, so a reordering not mirrored in bind's call would still compile
   * but wire views to the wrong fields.
   */
  private ActivityOfflineClassPayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCustomPrice, @NonNull ImageView ivAlipaySelect,
      @NonNull ImageView ivBack, @NonNull ImageView ivPayBigValue,
      @NonNull ImageView ivPayCustom, @NonNull ImageView ivPayDeposit,
      @NonNull ImageView ivPayFull, @NonNull ImageView ivPaySmallValueContainer,
      @NonNull ImageView ivWechatPaySelect, @NonNull LinearLayout llAliPay,
      @NonNull LinearLayout llCustomContainer, @NonNull LinearLayout llDepositContainer,
      @NonNull LinearLayout llPayBigValue, @NonNull LinearLayout llPayCountTypeContainer,
      @NonNull LinearLayout llPayFullContainer, @NonNull LinearLayout llPaySmallValueContainer,
      @NonNull LinearLayout llWechatPay, @NonNull TextView tvBigValue,
      @NonNull TextView tvConfirmPay, @NonNull TextView tvCustomPay, @NonNull TextView tvDepositPay,
      @NonNull TextView tvEarnestPrice, @NonNull TextView tvFullPrice,
      @NonNull TextView tvNeedPayCount, @NonNull TextView tvPaidCount,
      @NonNull TextView tvRealPayCount, @NonNull TextView tvSmallValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalNeedPaidCount) {
    this.rootView = rootView;
    this.etCustomPrice = etCustomPrice;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivBack = ivBack;
    this.ivPayBigValue = ivPayBigValue;
    this.ivPayCustom = ivPayCustom;
    this.ivPayDeposit = ivPayDeposit;
    this.ivPayFull = ivPayFull;
    this.ivPaySmallValueContainer = ivPaySmallValueContainer;
    this.ivWechatPaySelect = ivWechatPaySelect;
    this.llAliPay = llAliPay;
    this.llCustomContainer = llCustomContainer;
    this.llDepositContainer = llDepositContainer;
    this.llPayBigValue = llPayBigValue;
    this.llPayCountTypeContainer = llPayCountTypeContainer;
    this.llPayFullContainer = llPayFullContainer;
    this.llPaySmallValueContainer = llPaySmallValueContainer;
    this.llWechatPay = llWechatPay;
    this.tvBigValue = tvBigValue;
    this.tvConfirmPay = tvConfirmPay;
    this.tvCustomPay = tvCustomPay;
    this.tvDepositPay = tvDepositPay;
    this.tvEarnestPrice = tvEarnestPrice;
    this.tvFullPrice = tvFullPrice;
    this.tvNeedPayCount = tvNeedPayCount;
    this.tvPaidCount = tvPaidCount;
    this.tvRealPayCount = tvRealPayCount;
    this.tvSmallValue = tvSmallValue;
    this.tvTitle = tvTitle;
    this.tvTotalNeedPaidCount = tvTotalNeedPaidCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineClassPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root carries no container layout parameters until someone attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineClassPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to resolve layout parameters; attaching is done by hand
    // below so the same bind path runs either way. With attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.activity_offline_class_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout makes this call throw instead of returning a partial
    // binding.
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineClassPayBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the value set before a break survives to the error path.
    int id;
    missingId: {
      // Lookups start at et_custom_price and run alphabetically to tv_total_need_paid_count, and
      // the first null stops the search. When several ids are absent, only the earliest in this
      // order is reported. If rootView has no children at all, this first lookup already fails and
      // the message names et_custom_price.
      id = R.id.et_custom_price;
      EditText etCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (etCustomPrice == null) {
        break missingId;
      }

      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pay_big_value;
      ImageView ivPayBigValue = ViewBindings.findChildViewById(rootView, id);
      if (ivPayBigValue == null) {
        break missingId;
      }

      id = R.id.iv_pay_custom;
      ImageView ivPayCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivPayCustom == null) {
        break missingId;
      }

      id = R.id.iv_pay_deposit;
      ImageView ivPayDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivPayDeposit == null) {
        break missingId;
      }

      id = R.id.iv_pay_full;
      ImageView ivPayFull = ViewBindings.findChildViewById(rootView, id);
      if (ivPayFull == null) {
        break missingId;
      }

      // Example: if every view up to iv_pay_full resolves but this one does not, the break leaves
      // id at R.id.iv_pay_small_value_container and no later id is looked up.
      id = R.id.iv_pay_small_value_container;
      ImageView ivPaySmallValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivPaySmallValueContainer == null) {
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

      id = R.id.ll_custom_container;
      LinearLayout llCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomContainer == null) {
        break missingId;
      }

      id = R.id.ll_deposit_container;
      LinearLayout llDepositContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDepositContainer == null) {
        break missingId;
      }

      id = R.id.ll_pay_big_value;
      LinearLayout llPayBigValue = ViewBindings.findChildViewById(rootView, id);
      if (llPayBigValue == null) {
        break missingId;
      }

      id = R.id.ll_pay_count_type_container;
      LinearLayout llPayCountTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayCountTypeContainer == null) {
        break missingId;
      }

      id = R.id.ll_pay_full_container;
      LinearLayout llPayFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayFullContainer == null) {
        break missingId;
      }

      id = R.id.ll_pay_small_value_container;
      LinearLayout llPaySmallValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaySmallValueContainer == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      LinearLayout llWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (llWechatPay == null) {
        break missingId;
      }

      // The remaining lookups are TextViews, so a view with one of these ids but a non-TextView
      // type fails with ClassCastException at the assignment rather than being reported as
      // missing.
      id = R.id.tv_big_value;
      TextView tvBigValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBigValue == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_custom_pay;
      TextView tvCustomPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomPay == null) {
        break missingId;
      }

      id = R.id.tv_deposit_pay;
      TextView tvDepositPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositPay == null) {
        break missingId;
      }

      id = R.id.tv_earnest_price;
      TextView tvEarnestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestPrice == null) {
        break missingId;
      }

      id = R.id.tv_full_price;
      TextView tvFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPrice == null) {
        break missingId;
      }

      id = R.id.tv_need_pay_count;
      TextView tvNeedPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPayCount == null) {
        break missingId;
      }

      id = R.id.tv_paid_count;
      TextView tvPaidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidCount == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_count;
      TextView tvRealPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPayCount == null) {
        break missingId;
      }

      id = R.id.tv_small_value;
      TextView tvSmallValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; passing it is the only way to reach the constructor call below.
      id = R.id.tv_total_need_paid_count;
      TextView tvTotalNeedPaidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNeedPaidCount == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type is reported as
      // ClassCastException, and only once every child has been found.
      return new ActivityOfflineClassPayBinding((LinearLayout) rootView, etCustomPrice,
          ivAlipaySelect, ivBack, ivPayBigValue, ivPayCustom, ivPayDeposit, ivPayFull,
          ivPaySmallValueContainer, ivWechatPaySelect, llAliPay, llCustomContainer,
          llDepositContainer, llPayBigValue, llPayCountTypeContainer, llPayFullContainer,
          llPaySmallValueContainer, llWechatPay, tvBigValue, tvConfirmPay, tvCustomPay,
          tvDepositPay, tvEarnestPrice, tvFullPrice, tvNeedPayCount, tvPaidCount, tvRealPayCount,
          tvSmallValue, tvTitle, tvTotalNeedPaidCount);
    }
    // getResourceName gives a package:type/entry name; for the example above, the message would
    // end with id/iv_pay_small_value_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching only other exception types does not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
