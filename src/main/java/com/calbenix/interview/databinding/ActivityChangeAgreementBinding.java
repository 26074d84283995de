/*
 * Gives ChangeAgreementActivity-side code typed, non-null references to the views of the
 * activity_change_agreement layout so no lookups are repeated later. Control runs from either
 * inflate overload into bind, and from bind into the private constructor, which stores each
 * reference in a final field. bind looks up every required id in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. A caller may also skip inflate
 * and pass an already inflated tree straight to bind. Once built, an instance holds no mutable
 * state; it only exposes the views it was given.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/**
 * Views of activity_change_agreement that ChangeAgreementActivity reads. Only bind creates instances, and only when every view exists.
 */
public final class ActivityChangeAgreementBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; bind fills it by casting the very
   * view it was handed, so it is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etRank;

  @NonNull
  public final EditText etTotal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIdFontSide;

  @NonNull
  public final ImageView ivIdReverseSide;

  @NonNull
  public final LinearLayout llIdCardContainer;

  @NonNull
  public final LinearLayout llRankContainer;

  /**
   * The radio buttons and the radio groups are bound as separate fields; this class keeps no link
   * between a button and any group it sits in, so such a relation comes only from the layout.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbBankCard;

  /**
   * rbEducation1 through rbEducation8 map to ids rb_education_1 through rb_education_8, which bind
   * checks in that ascending order.
   */
  @NonNull
  public final RadioButton rbEducation1;

  @NonNull
  public final RadioButton rbEducation2;

  @NonNull
  public final RadioButton rbEducation3;

  @NonNull
  public final RadioButton rbEducation4;

  @NonNull
  public final RadioButton rbEducation5;

  @NonNull
  public final RadioButton rbEducation6;

  @NonNull
  public final RadioButton rbEducation7;

  @NonNull
  public final RadioButton rbEducation8;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbOrigin;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgEducation;

  @NonNull
  public final RadioGroup rgRefundType;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvAdditionButton;

  @NonNull
  public final TextView tvFontSideTip;

  @NonNull
  public final TextView tvReverseSideTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind is the only caller; the argument order must match the call in bind exactly, because many
   * parameters share a type and a swapped pair would still compile but store the wrong view.
   */
  private ActivityChangeAgreementBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage, @NonNull EditText etRank, @NonNull EditText etTotal, @NonNull ImageView ivBack, @NonNull ImageView ivIdFontSide, @NonNull ImageView ivIdReverseSide, @NonNull LinearLayout llIdCardContainer, @NonNull LinearLayout llRankContainer, @NonNull RadioButton rbAlipay, @NonNull RadioButton rbBankCard, @NonNull RadioButton rbEducation1, @NonNull RadioButton rbEducation2, @NonNull RadioButton rbEducation3, @NonNull RadioButton rbEducation4, @NonNull RadioButton rbEducation5, @NonNull RadioButton rbEducation6, @NonNull RadioButton rbEducation7, @NonNull RadioButton rbEducation8, @NonNull RadioButton rbMan, @NonNull RadioButton rbOrigin, @NonNull RadioButton rbWoman, @NonNull RadioGroup rgEducation, @NonNull RadioGroup rgRefundType, @NonNull RadioGroup rgSex, @NonNull TextView tvAdditionButton, @NonNull TextView tvFontSideTip, @NonNull TextView tvReverseSideTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.etRank = etRank;
    this.etTotal = etTotal;
    this.ivBack = ivBack;
    this.ivIdFontSide = ivIdFontSide;
    this.ivIdReverseSide = ivIdReverseSide;
    this.llIdCardContainer = llIdCardContainer;
    this.llRankContainer = llRankContainer;
    this.rbAlipay = rbAlipay;
    this.rbBankCard = rbBankCard;
    this.rbEducation1 = rbEducation1;
    this.rbEducation2 = rbEducation2;
    this.rbEducation3 = rbEducation3;
    this.rbEducation4 = rbEducation4;
    this.rbEducation5 = rbEducation5;
    this.rbEducation6 = rbEducation6;
    this.rbEducation7 = rbEducation7;
    this.rbEducation8 = rbEducation8;
    this.rbMan = rbMan;
    this.rbOrigin = rbOrigin;
    this.rbWoman = rbWoman;
    this.rgEducation = rgEducation;
    this.rgRefundType = rgRefundType;
    this.rgSex = rgSex;
    this.tvAdditionButton = tvAdditionButton;
    this.tvFontSideTip = tvFontSideTip;
    this.tvReverseSideTip = tvReverseSideTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding.getRoot's return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent, the layout_ attributes on the
   * layout file's root are not resolved against any container.
   */
  @NonNull
  public static ActivityChangeAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the parent only
    // supplies layout params; attaching by hand below keeps root equal to the layout's own root,
    // not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_change_agreement, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout lacking any required id fails at inflation time
    // rather than later when a field is first used.
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout, but that is checked only by the cast at the end, after
   * every child lookup has passed.
   */
  @NonNull
  public static ActivityChangeAgreementBinding bind(@NonNull View rootView) {
    // The id of the first view not found.
    int id;
    // The labeled block is a single exit for failures: each step assigns id before its lookup, so
    // after a break, id names the failed lookup. Example: if et_message is found but et_rank is
    // not, the break at the second check leaves id equal to R.id.et_rank and no later id is tried.
    missingId: {
      id = R.id.et_message;
      // findChildViewById searches the views under rootView and returns a generic result assigned
      // to this typed local, so a view that exists with this id but is not an EditText throws
      // ClassCastException here instead of the missing-view error.
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_rank;
      EditText etRank = ViewBindings.findChildViewById(rootView, id);
      if (etRank == null) {
        break missingId;
      }

      id = R.id.et_total;
      EditText etTotal = ViewBindings.findChildViewById(rootView, id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_id_font_side;
      ImageView ivIdFontSide = ViewBindings.findChildViewById(rootView, id);
      if (ivIdFontSide == null) {
        break missingId;
      }

      id = R.id.iv_id_reverse_side;
      ImageView ivIdReverseSide = ViewBindings.findChildViewById(rootView, id);
      if (ivIdReverseSide == null) {
        break missingId;
      }

      id = R.id.ll_id_card_container;
      LinearLayout llIdCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardContainer == null) {
        break missingId;
      }

      id = R.id.ll_rank_container;
      LinearLayout llRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankContainer == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_bank_card;
      RadioButton rbBankCard = ViewBindings.findChildViewById(rootView, id);
      if (rbBankCard == null) {
        break missingId;
      }

      id = R.id.rb_education_1;
      RadioButton rbEducation1 = ViewBindings.findChildViewById(rootView, id);
      if (rbEducation1 == null) {
        break missingId;
      }

      id = R.id.rb_education_2;
      RadioButton rbEducation2 = ViewBindings.findChildViewById(rootView, id);
      if (rbEducation2 == null) {
        break missingId;
      }

      id = R.id.rb_education_3;
      RadioButton rbEducation3 = ViewBindings.findChildViewById(rootView, id);
      if (rbEducation3 == null) {
        break missingId;
      }

      id = R.id.rb_education_4;
      RadioButton rbEducation4 = ViewBindings.findChildViewById(rootView, id);
      if (rbEducation4 == null) {
        break missingId;
      }

      id = R.id.rb_education_5;
      RadioButton rbEducation5 = ViewBindings.findChildViewById(rootView, id);
      if (rbEducation5 == null) {
        break missingId;
      }

      id = R.id.rb_education_6;
      RadioButton rbEducation6 = ViewBindings.findChildViewById(rootView, id);
      if (rbEducation6 == null) {
        break missingId;
      }

      id = R.id.rb_education_7;
      RadioButton rbEducation7 = ViewBindings.findChildViewById(rootView, id);
      if (rbEducation7 == null) {
        break missingId;
      }

      id = R.id.rb_education_8;
      RadioButton rbEducation8 = ViewBindings.findChildViewById(rootView, id);
      if (rbEducation8 == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_origin;
      RadioButton rbOrigin = ViewBindings.findChildViewById(rootView, id);
      if (rbOrigin == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rg_education;
      RadioGroup rgEducation = ViewBindings.findChildViewById(rootView, id);
      if (rgEducation == null) {
        break missingId;
      }

      id = R.id.rg_refund_type;
      RadioGroup rgRefundType = ViewBindings.findChildViewById(rootView, id);
      if (rgRefundType == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_addition_button;
      TextView tvAdditionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionButton == null) {
        break missingId;
      }

      id = R.id.tv_font_side_tip;
      TextView tvFontSideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSideTip == null) {
        break missingId;
      }

      id = R.id.tv_reverse_side_tip;
      TextView tvReverseSideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReverseSideTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block; if rootView is some other ViewGroup
      // type, this cast throws ClassCastException even though every child was found.
      return new ActivityChangeAgreementBinding((LinearLayout) rootView, etMessage, etRank, etTotal, ivBack, ivIdFontSide, ivIdReverseSide, llIdCardContainer, llRankContainer, rbAlipay, rbBankCard, rbEducation1, rbEducation2, rbEducation3, rbEducation4, rbEducation5, rbEducation6, rbEducation7, rbEducation8, rbMan, rbOrigin, rbWoman, rgEducation, rgRefundType, rgSex, tvAdditionButton, tvFontSideTip, tvReverseSideTip, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, of the form package:id/entry,
    // so the error names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
