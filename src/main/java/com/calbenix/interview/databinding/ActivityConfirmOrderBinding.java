/*
 * Holds typed references to the views of the activity_confirm_order layout, so callers can reach
 * each widget without looking it up by ID. Either inflate overload builds the view tree and hands
 * its root to bind, and bind can also be called directly on a root that already exists. bind looks
 * up every child ID in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming that resource, so a returned binding has every field set. The root
 * itself must be a RelativeLayout, because bind casts it before passing all views to the private
 * constructor, which only stores each one in its final field.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;
import com.calbenix.view.RoundAngleImageViewOfflineCourse;

/**
 * Every field is final and set once by the private constructor, and the only way to get an
 * instance is through bind, either directly or via inflate.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept under its concrete RelativeLayout type so
   * getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardService;

  @NonNull
  public final EditText etSearchInput;

  /**
   * Declared as plain View, so only View methods such as setVisibility are available on it without
   * a cast, and bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View imgRecommendYouhuiCourse;

  /**
   * The assignment in bind casts the found view to this custom class, so a different class under
   * img_view fails with ClassCastException rather than with the missing-view NullPointerException.
   */
  @NonNull
  public final RoundAngleImageViewOfflineCourse imgView;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWechatPaySelect;

  @NonNull
  public final LinearLayout linInput;

  @NonNull
  public final LinearLayout linRecommendYouhuiCourse;

  @NonNull
  public final LinearLayout linYouhui;

  @NonNull
  public final LinearLayout llAddNewAddressMark;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llBuyContainer;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final LinearLayout llLocationDetailContainer;

  /**
   * Typed as CardView, like cardService and llVoucherP, so LinearLayout methods such as
   * setOrientation are not available on it.
   */
  @NonNull
  public final CardView llRecommendContainerCourse;

  @NonNull
  public final LinearLayout llUserNameAndPhoneContainer;

  @NonNull
  public final LinearLayout llVoucherChoose;

  @NonNull
  public final CardView llVoucherP;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final NoScrollRecyclerView rvExtraService;

  @NonNull
  public final RelativeLayout tlTitle1;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePrice;

  /**
   * Typed as ImageView, not TextView, so text setters are not available on it; the type matches
   * the cast applied in bind.
   */
  @NonNull
  public final ImageView tvIsDefault;

  @NonNull
  public final TextView tvLibaoName;

  @NonNull
  public final TextView tvLocationDetailAddress;

  @NonNull
  public final TextView tvLocationUserName;

  @NonNull
  public final TextView tvLocationUserPhone;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendYouhuiCourse;

  /**
   * Typed as SuperTextView from the com.coorchice.library dependency, so a plain TextView under
   * tv_submit_order would fail the cast in bind.
   */
  @NonNull
  public final SuperTextView tvSubmitOrder;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVoucherTitle;

  @NonNull
  public final TextView tvYouhuiPrice;

  @NonNull
  public final TextView tvYuPrice;

  /**
   * Declared as plain View like imgRecommendYouhuiCourse, so bind accepts any view class under
   * view_youhui.
   */
  @NonNull
  public final View viewYouhui;

  /**
   * Private, so instances exist only after bind has found every view; the body only assigns and
   * does no null checks of its own, relying on bind having rejected nulls first.
   */
  private ActivityConfirmOrderBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardService,
      @NonNull EditText etSearchInput, @NonNull View imgRecommendYouhuiCourse,
      @NonNull RoundAngleImageViewOfflineCourse imgView, @NonNull ImageView ivAlipaySelect,
      @NonNull ImageView ivBack, @NonNull ImageView ivWechatPaySelect,
      @NonNull LinearLayout linInput, @NonNull LinearLayout linRecommendYouhuiCourse,
      @NonNull LinearLayout linYouhui, @NonNull LinearLayout llAddNewAddressMark,
      @NonNull LinearLayout llAliPay, @NonNull LinearLayout llBuyContainer,
      @NonNull LinearLayout llLocationContainer, @NonNull LinearLayout llLocationDetailContainer,
      @NonNull CardView llRecommendContainerCourse,
      @NonNull LinearLayout llUserNameAndPhoneContainer, @NonNull LinearLayout llVoucherChoose,
      @NonNull CardView llVoucherP, @NonNull LinearLayout llWechatPay,
      @NonNull NoScrollRecyclerView rvExtraService, @NonNull RelativeLayout tlTitle1,
      @NonNull TextView tvCourseName, @NonNull TextView tvCoursePrice, @NonNull ImageView tvIsDefault,
      @NonNull TextView tvLibaoName, @NonNull TextView tvLocationDetailAddress,
      @NonNull TextView tvLocationUserName, @NonNull TextView tvLocationUserPhone,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPhone, @NonNull TextView tvRealPrice,
      @NonNull TextView tvRecommend, @NonNull TextView tvRecommendYouhuiCourse,
      @NonNull SuperTextView tvSubmitOrder, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvVoucherTitle,
      @NonNull TextView tvYouhuiPrice, @NonNull TextView tvYuPrice, @NonNull View viewYouhui) {
    // Plain assignments only; their order does not matter because no field reads another.
    this.rootView = rootView;
    this.cardService = cardService;
    this.etSearchInput = etSearchInput;
    this.imgRecommendYouhuiCourse = imgRecommendYouhuiCourse;
    this.imgView = imgView;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivBack = ivBack;
    this.ivWechatPaySelect = ivWechatPaySelect;
    this.linInput = linInput;
    this.linRecommendYouhuiCourse = linRecommendYouhuiCourse;
    this.linYouhui = linYouhui;
    this.llAddNewAddressMark = llAddNewAddressMark;
    this.llAliPay = llAliPay;
    this.llBuyContainer = llBuyContainer;
    this.llLocationContainer = llLocationContainer;
    this.llLocationDetailContainer = llLocationDetailContainer;
    this.llRecommendContainerCourse = llRecommendContainerCourse;
    this.llUserNameAndPhoneContainer = llUserNameAndPhoneContainer;
    this.llVoucherChoose = llVoucherChoose;
    this.llVoucherP = llVoucherP;
    this.llWechatPay = llWechatPay;
    this.rvExtraService = rvExtraService;
    this.tlTitle1 = tlTitle1;
    this.tvCourseName = tvCourseName;
    this.tvCoursePrice = tvCoursePrice;
    this.tvIsDefault = tvIsDefault;
    this.tvLibaoName = tvLibaoName;
    this.tvLocationDetailAddress = tvLocationDetailAddress;
    this.tvLocationUserName = tvLocationUserName;
    this.tvLocationUserPhone = tvLocationUserPhone;
    this.tvPayPrice = tvPayPrice;
    this.tvPhone = tvPhone;
    this.tvRealPrice = tvRealPrice;
    this.tvRecommend = tvRecommend;
    this.tvRecommendYouhuiCourse = tvRecommendYouhuiCourse;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVoucherTitle = tvVoucherTitle;
    this.tvYouhuiPrice = tvYouhuiPrice;
    this.tvYuPrice = tvYuPrice;
    this.viewYouhui = viewYouhui;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent
    // instead of the new root, and bind would then search and cast the wrong view. Passing parent
    // still lets the inflater build the root's LayoutParams from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    // Attachment is done by hand instead; attachToParent true with a null parent throws
    // NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The label covers the whole lookup block; break missingId skips the remaining lookups and the
    // return and lands on the error path after the block. The String local of the same name below
    // is legal because labels and variables live in separate namespaces.
    missingId: {
      // findChildViewById is generic, so the cast to each declared type happens on assignment; a
      // view of the wrong class throws ClassCastException at that line instead of breaking out.
      id = R.id.card_service;
      CardView cardService = ViewBindings.findChildViewById(rootView, id);
      if (cardService == null) {
        break missingId;
      }

      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.img_recommend_youhui_course;
      View imgRecommendYouhuiCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendYouhuiCourse == null) {
        break missingId;
      }

      id = R.id.img_view;
      RoundAngleImageViewOfflineCourse imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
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

      id = R.id.iv_wechat_pay_select;
      ImageView ivWechatPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPaySelect == null) {
        break missingId;
      }

      id = R.id.lin_input;
      LinearLayout linInput = ViewBindings.findChildViewById(rootView, id);
      if (linInput == null) {
        break missingId;
      }

      id = R.id.lin_recommend_youhui_course;
      LinearLayout linRecommendYouhuiCourse = ViewBindings.findChildViewById(rootView, id);
      if (linRecommendYouhuiCourse == null) {
        break missingId;
      }

      id = R.id.lin_youhui;
      LinearLayout linYouhui = ViewBindings.findChildViewById(rootView, id);
      if (linYouhui == null) {
        break missingId;
      }

      id = R.id.ll_add_new_address_mark;
      LinearLayout llAddNewAddressMark = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewAddressMark == null) {
        break missingId;
      }

      id = R.id.ll_ali_pay;
      LinearLayout llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.ll_buy_container;
      LinearLayout llBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBuyContainer == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.ll_location_detail_container;
      LinearLayout llLocationDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationDetailContainer == null) {
        break missingId;
      }

      // The ID starts with ll_ but the result is cast to CardView, the type the field declares.
      id = R.id.ll_recommend_container_course;
      CardView llRecommendContainerCourse = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendContainerCourse == null) {
        break missingId;
      }

      id = R.id.ll_user_name_and_phone_container;
      LinearLayout llUserNameAndPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserNameAndPhoneContainer == null) {
        break missingId;
      }

      id = R.id.ll_voucher_choose;
      LinearLayout llVoucherChoose = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherChoose == null) {
        break missingId;
      }

      id = R.id.ll_voucher_p;
      CardView llVoucherP = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherP == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      LinearLayout llWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.rv_extra_service;
      NoScrollRecyclerView rvExtraService = ViewBindings.findChildViewById(rootView, id);
      if (rvExtraService == null) {
        break missingId;
      }

      id = R.id.tl_title1;
      RelativeLayout tlTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_is_default;
      ImageView tvIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDefault == null) {
        break missingId;
      }

      id = R.id.tv_libao_name;
      TextView tvLibaoName = ViewBindings.findChildViewById(rootView, id);
      if (tvLibaoName == null) {
        break missingId;
      }

      id = R.id.tv_location_detail_address;
      TextView tvLocationDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailAddress == null) {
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

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_youhui_course;
      TextView tvRecommendYouhuiCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendYouhuiCourse == null) {
        break missingId;
      }

      id = R.id.tv_submit_order;
      SuperTextView tvSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOrder == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_title;
      TextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tv_youhui_price;
      TextView tvYouhuiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYouhuiPrice == null) {
        break missingId;
      }

      id = R.id.tv_yu_price;
      TextView tvYuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYuPrice == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every check above found a view.
      id = R.id.view_youhui;
      View viewYouhui = ViewBindings.findChildViewById(rootView, id);
      if (viewYouhui == null) {
        break missingId;
      }

      // The cast to RelativeLayout is not checked until here, so a root of another class passes
      // all lookups and then fails with ClassCastException instead of the missing-view error.
      return new ActivityConfirmOrderBinding((RelativeLayout) rootView, cardService, etSearchInput,
          imgRecommendYouhuiCourse, imgView, ivAlipaySelect, ivBack, ivWechatPaySelect, linInput,
          linRecommendYouhuiCourse, linYouhui, llAddNewAddressMark, llAliPay, llBuyContainer,
          llLocationContainer, llLocationDetailContainer, llRecommendContainerCourse,
          llUserNameAndPhoneContainer, llVoucherChoose, llVoucherP, llWechatPay, rvExtraService,
          tlTitle1, tvCourseName, tvCoursePrice, tvIsDefault, tvLibaoName, tvLocationDetailAddress,
          tvLocationUserName, tvLocationUserPhone, tvPayPrice, tvPhone, tvRealPrice, tvRecommend,
          tvRecommendYouhuiCourse, tvSubmitOrder, tvText, tvTitle, tvTotalPrice, tvVoucherTitle,
          tvYouhuiPrice, tvYuPrice, viewYouhui);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form, for example a name ending in id/tv_phone, so the message names the
    // layout element rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding, and
    // a layout that leaves out any of these IDs, such as view_youhui, cannot be bound by this
    // class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
