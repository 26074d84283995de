/*
 * Binds the views of the R.layout.activity_offline_order_detail layout to typed final fields, so
 * callers reach each child without their own lookups. Both inflate overloads inflate the layout
 * and pass its root to bind, and bind can also be called alone on a root that is already inflated.
 * bind looks up each required child id in a fixed order. It stops at the first one that is absent
 * and throws with that id's resource name; otherwise it passes every view to the private
 * constructor. A binding holds only these view references, each set once and never changed.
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
import com.calbenix.view.NoScrollRecyclerView;

public final class ActivityOfflineOrderDetailBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot, which satisfies ViewBinding with the narrower
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching R.id name, for
   * example ivBack under R.id.iv_back; none is null once construction succeeds.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivJumpToPackageArrow;

  @NonNull
  public final LinearLayout llClassNameContainer;

  @NonNull
  public final LinearLayout llEarnestContainer;

  @NonNull
  public final LinearLayout llInterviewInfoExtra;

  @NonNull
  public final LinearLayout llPayRecordContainer;

  @NonNull
  public final LinearLayout llRemarkContainer;

  @NonNull
  public final LinearLayout llWriteLocationContainer;

  @NonNull
  public final NoScrollRecyclerView rvPayRecord;

  @NonNull
  public final TextView tvAdditionButton;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassType;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvEarnest;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedHotel;

  @NonNull
  public final TextView tvPaidCount;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUserLocation;

  @NonNull
  public final TextView tvWriteLocation;

  @NonNull
  public final TextView tvWriteRank;

  @NonNull
  public final TextView tvWriteScore;

  private ActivityOfflineOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivJumpToPackageArrow, @NonNull LinearLayout llClassNameContainer,
      @NonNull LinearLayout llEarnestContainer, @NonNull LinearLayout llInterviewInfoExtra,
      @NonNull LinearLayout llPayRecordContainer, @NonNull LinearLayout llRemarkContainer,
      @NonNull LinearLayout llWriteLocationContainer, @NonNull NoScrollRecyclerView rvPayRecord,
      @NonNull TextView tvAdditionButton, @NonNull TextView tvClassName,
      @NonNull TextView tvClassType, @NonNull TextView tvConfirmPay, @NonNull TextView tvEarnest,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvNeedHotel,
      @NonNull TextView tvPaidCount, @NonNull TextView tvPhone, @NonNull TextView tvPosition,
      @NonNull TextView tvSex, @NonNull TextView tvTitle, @NonNull TextView tvTotalFee,
      @NonNull TextView tvUnit, @NonNull TextView tvUserLocation, @NonNull TextView tvWriteLocation,
      @NonNull TextView tvWriteRank, @NonNull TextView tvWriteScore) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivJumpToPackageArrow = ivJumpToPackageArrow;
    this.llClassNameContainer = llClassNameContainer;
    this.llEarnestContainer = llEarnestContainer;
    this.llInterviewInfoExtra = llInterviewInfoExtra;
    this.llPayRecordContainer = llPayRecordContainer;
    this.llRemarkContainer = llRemarkContainer;
    this.llWriteLocationContainer = llWriteLocationContainer;
    this.rvPayRecord = rvPayRecord;
    this.tvAdditionButton = tvAdditionButton;
    this.tvClassName = tvClassName;
    this.tvClassType = tvClassType;
    this.tvConfirmPay = tvConfirmPay;
    this.tvEarnest = tvEarnest;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNeedHotel = tvNeedHotel;
    this.tvPaidCount = tvPaidCount;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
    this.tvTotalFee = tvTotalFee;
    this.tvUnit = tvUnit;
    this.tvUserLocation = tvUserLocation;
    this.tvWriteLocation = tvWriteLocation;
    this.tvWriteRank = tvWriteRank;
    this.tvWriteScore = tvWriteScore;
  }

  /**
   * Returns the view given to bind, which is the inflated layout root when the binding came from
   * inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_offline_order_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required id throws here even though its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // The labeled block ends only by the return at its end or by a break, so reaching the code
    // after it always means id names a view that was not found.
    missingId: {
      // The id is stored before each lookup; if iv_back is absent, id already holds R.id.iv_back
      // when the break jumps to the throw.
      id = R.id.iv_back;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_jump_to_package_arrow;
      ImageView ivJumpToPackageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpToPackageArrow == null) {
        break missingId;
      }

      id = R.id.ll_class_name_container;
      LinearLayout llClassNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llClassNameContainer == null) {
        break missingId;
      }

      id = R.id.ll_earnest_container;
      LinearLayout llEarnestContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEarnestContainer == null) {
        break missingId;
      }

      id = R.id.ll_interview_info_extra;
      LinearLayout llInterviewInfoExtra = ViewBindings.findChildViewById(rootView, id);
      if (llInterviewInfoExtra == null) {
        break missingId;
      }

      id = R.id.ll_pay_record_container;
      LinearLayout llPayRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayRecordContainer == null) {
        break missingId;
      }

      id = R.id.ll_remark_container;
      LinearLayout llRemarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkContainer == null) {
        break missingId;
      }

      id = R.id.ll_write_location_container;
      LinearLayout llWriteLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWriteLocationContainer == null) {
        break missingId;
      }

      id = R.id.rv_pay_record;
      // The declared type fixes the generic result of findChildViewById, so a view with this id
      // but of an unrelated class fails with ClassCastException instead of returning null.
      NoScrollRecyclerView rvPayRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvPayRecord == null) {
        break missingId;
      }

      id = R.id.tv_addition_button;
      TextView tvAdditionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionButton == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView tvClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvClassType == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_earnest;
      TextView tvEarnest = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnest == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_need_hotel;
      TextView tvNeedHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHotel == null) {
        break missingId;
      }

      id = R.id.tv_paid_count;
      TextView tvPaidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidCount == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_user_location;
      TextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocation == null) {
        break missingId;
      }

      id = R.id.tv_write_location;
      TextView tvWriteLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteLocation == null) {
        break missingId;
      }

      id = R.id.tv_write_rank;
      TextView tvWriteRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteRank == null) {
        break missingId;
      }

      id = R.id.tv_write_score;
      TextView tvWriteScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteScore == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityOfflineOrderDetailBinding((LinearLayout) rootView, ivBack,
          ivJumpToPackageArrow, llClassNameContainer, llEarnestContainer, llInterviewInfoExtra,
          llPayRecordContainer, llRemarkContainer, llWriteLocationContainer, rvPayRecord,
          tvAdditionButton, tvClassName, tvClassType, tvConfirmPay, tvEarnest, tvLocation, tvName,
          tvNeedHotel, tvPaidCount, tvPhone, tvPosition, tvSex, tvTitle, tvTotalFee, tvUnit,
          tvUserLocation, tvWriteLocation, tvWriteRank, tvWriteScore);
    }
    // getResourceName gives the id in package:type/entry form; if iv_back and
    // iv_jump_to_package_arrow are found but ll_class_name_container is not, the message ends with
    // id/ll_class_name_container and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means every caller of bind or inflate either gets a
    // fully populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
