/*
 * Wraps an inflated item_my_order layout with a LinearLayout root and keeps direct references to
 * seventeen of its child views, so an adapter can fill them without repeated lookups. Both inflate
 * overloads end in bind, which looks up each view in a fixed order and only then calls the private
 * constructor. getRoot hands back the root view for use as the row itself. The fields are final
 * and set once, so an instance always points at the same views.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/**
 * Views of item_my_order that MyOrderAdapter reads. Only bind creates instances, and only when every view exists.
 */
public final class ItemMyOrderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as LinearLayout because bind casts the given
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child kept as a LinearLayout rather than a TextView, so it can hold or group other
   * views.
   */
  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final TextView tvFreeFee;

  @NonNull
  public final TextView tvFreeFeeEnd;

  @NonNull
  public final TextView tvLocationUserAddress;

  @NonNull
  public final TextView tvLocationUserName;

  @NonNull
  public final TextView tvLocationUserPhone;

  @NonNull
  public final TextView tvOrderAgreement;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvOrderPinjia;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRealFee;

  @NonNull
  public final TextView tvRealFeeEnd;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalFeeEnd;

  /**
   * Reached only from bind after all seventeen lookups succeeded, so none of the arguments is
   * null.
   */
  private ItemMyOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLocationContainer, @NonNull TextView tvFreeFee, @NonNull TextView tvFreeFeeEnd, @NonNull TextView tvLocationUserAddress, @NonNull TextView tvLocationUserName, @NonNull TextView tvLocationUserPhone, @NonNull TextView tvOrderAgreement, @NonNull TextView tvOrderName, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderPay, @NonNull TextView tvOrderPinjia, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime, @NonNull TextView tvRealFee, @NonNull TextView tvRealFeeEnd, @NonNull TextView tvTotalFee, @NonNull TextView tvTotalFeeEnd) {
    this.rootView = rootView;
    this.llLocationContainer = llLocationContainer;
    this.tvFreeFee = tvFreeFee;
    this.tvFreeFeeEnd = tvFreeFeeEnd;
    this.tvLocationUserAddress = tvLocationUserAddress;
    this.tvLocationUserName = tvLocationUserName;
    this.tvLocationUserPhone = tvLocationUserPhone;
    this.tvOrderAgreement = tvOrderAgreement;
    this.tvOrderName = tvOrderName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPay = tvOrderPay;
    this.tvOrderPinjia = tvOrderPinjia;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvRealFee = tvRealFee;
    this.tvRealFeeEnd = tvRealFeeEnd;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalFeeEnd = tvTotalFeeEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row is not added anywhere and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because LayoutInflater returns the parent rather than the
    // layout root when it attaches; adding the view by hand afterwards keeps root pointing at the
    // row.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // The id of the first view not found.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view it was
    // seeking; only when every lookup succeeds does the block return and skip the error path
    // below.
    missingId: {
      id = R.id.ll_location_container;
      // findChildViewById returns null when no view with this id is found under rootView, which is
      // what each check tests.
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.tv_free_fee;
      TextView tvFreeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeFee == null) {
        break missingId;
      }

      id = R.id.tv_free_fee_end;
      TextView tvFreeFeeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeFeeEnd == null) {
        break missingId;
      }

      id = R.id.tv_location_user_address;
      TextView tvLocationUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_user_name;
      TextView tvLocationUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUserName == null) {
        break missingId;
      }

      id = R.id.tv_location_user_phone;
      TextView tvLocationUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_order_agreement;
      TextView tvOrderAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAgreement == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      // Example: if tv_order_no is absent, the eight earlier lookups pass, this one returns null,
      // and the error below names tv_order_no.
      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_pay;
      TextView tvOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tv_order_pinjia;
      TextView tvOrderPinjia = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPinjia == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_real_fee;
      TextView tvRealFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFee == null) {
        break missingId;
      }

      id = R.id.tv_real_fee_end;
      TextView tvRealFeeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFeeEnd == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_total_fee_end;
      TextView tvTotalFeeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeeEnd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new ItemMyOrderBinding((LinearLayout) rootView, llLocationContainer, tvFreeFee, tvFreeFeeEnd, tvLocationUserAddress, tvLocationUserName, tvLocationUserPhone, tvOrderAgreement, tvOrderName, tvOrderNo, tvOrderPay, tvOrderPinjia, tvOrderStatus, tvOrderTime, tvRealFee, tvRealFeeEnd, tvTotalFee, tvTotalFeeEnd);
    }
    // Turns the numeric id into its resource name so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
