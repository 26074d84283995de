/*
 * Holds typed references to the views of the activity_user_info layout, so callers can reach them
 * without looking each one up. A caller either uses one of the two inflate methods, which both end
 * in bind, or passes an already inflated root straight to bind. bind looks up the nineteen child
 * views by id in a fixed order and builds an instance only when every one is found. The first
 * absent id ends the lookup with a NullPointerException that names that resource. Every field is
 * final and set once, so the references never change for the life of the binding.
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
import com.calbenix.view.CircleImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It stays private and is exposed through getRoot, whose
   * RelativeLayout return type narrows the View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvPersonalImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChangePasswordContainer;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final LinearLayout llNameContainer;

  /**
   * Unlike the other ll containers, this one is declared as a RelativeLayout. The view under
   * ll_nick_name_container must therefore be a RelativeLayout, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llNickNameContainer;

  @NonNull
  public final LinearLayout llPhoneContainer;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llSexContainer;

  @NonNull
  public final LinearLayout llUserHeadContainer;

  @NonNull
  public final ImageView nickIcon;

  @NonNull
  public final TextView nickId;

  @NonNull
  public final LinearLayout tlTitle1;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvPersonalImage, @NonNull ImageView ivBack,
      @NonNull LinearLayout llChangePasswordContainer, @NonNull LinearLayout llLocationContainer,
      @NonNull LinearLayout llNameContainer, @NonNull RelativeLayout llNickNameContainer,
      @NonNull LinearLayout llPhoneContainer, @NonNull LinearLayout llRecharge,
      @NonNull LinearLayout llSexContainer, @NonNull LinearLayout llUserHeadContainer,
      @NonNull ImageView nickIcon, @NonNull TextView nickId, @NonNull LinearLayout tlTitle1,
      @NonNull TextView tvExit, @NonNull TextView tvName, @NonNull TextView tvNickName,
      @NonNull TextView tvPhone, @NonNull TextView tvSex, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvPersonalImage = cvPersonalImage;
    this.ivBack = ivBack;
    this.llChangePasswordContainer = llChangePasswordContainer;
    this.llLocationContainer = llLocationContainer;
    this.llNameContainer = llNameContainer;
    this.llNickNameContainer = llNickNameContainer;
    this.llPhoneContainer = llPhoneContainer;
    this.llRecharge = llRecharge;
    this.llSexContainer = llSexContainer;
    this.llUserHeadContainer = llUserHeadContainer;
    this.nickIcon = nickIcon;
    this.nickId = nickId;
    this.tlTitle1 = tlTitle1;
    this.tvExit = tvExit;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is attached nowhere;
    // the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent, while attaching is left to the addView below. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // after the block. Because id is set just before each lookup, it still holds the missing id
    // when a break happens.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both iv_back and tv_title are
      // absent, the error names only iv_back, because tv_title is never reached.
      id = R.id.cv_personal_image;
      // findChildViewById gives null when no view with this id is found. Its result is cast to the
      // declared type on assignment, so a view of another class under this id throws a
      // ClassCastException instead of breaking out.
      CircleImageView cvPersonalImage = ViewBindings.findChildViewById(rootView, id);
      if (cvPersonalImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_change_password_container;
      LinearLayout llChangePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChangePasswordContainer == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.ll_name_container;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.ll_nick_name_container;
      RelativeLayout llNickNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNickNameContainer == null) {
        break missingId;
      }

      id = R.id.ll_phone_container;
      LinearLayout llPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_sex_container;
      LinearLayout llSexContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSexContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_head_container;
      LinearLayout llUserHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserHeadContainer == null) {
        break missingId;
      }

      id = R.id.nick_icon;
      ImageView nickIcon = ViewBindings.findChildViewById(rootView, id);
      if (nickIcon == null) {
        break missingId;
      }

      id = R.id.nick_id;
      TextView nickId = ViewBindings.findChildViewById(rootView, id);
      if (nickId == null) {
        break missingId;
      }

      id = R.id.tl_title1;
      LinearLayout tlTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      // The root is not looked up by id. Casting it to RelativeLayout throws a ClassCastException
      // if bind is given a root of another type.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, cvPersonalImage, ivBack,
          llChangePasswordContainer, llLocationContainer, llNameContainer, llNickNameContainer,
          llPhoneContainer, llRecharge, llSexContainer, llUserHeadContainer, nickIcon, nickId,
          tlTitle1, tvExit, tvName, tvNickName, tvPhone, tvSex, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if these resources don't know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
