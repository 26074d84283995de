/*
 * Gives typed access to the activity_phone_login layout: a RelativeLayout root with 25 child views
 * that are all required. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each id in a fixed order inside a labeled block and stops at the first one not found.
 * That id's resource name goes into a NullPointerException, so a binding is only ever built with
 * every view present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed RelativeLayout because bind casts the passed view to that
   * class; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkXy;

  @NonNull
  public final TextView checkXyTv;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imgPassLogin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  /**
   * Typed as plain View, so whatever class the layout places under lin_top_login is accepted
   * without any cast failing.
   */
  @NonNull
  public final View linTopLogin;

  @NonNull
  public final LinearLayout llCodeContainer;

  @NonNull
  public final LinearLayout llPasswordContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvCodeLoginTip;

  @NonNull
  public final TextView tvCodePassword;

  @NonNull
  public final TextView tvForgetPassword;

  /**
   * bind assigns the lookup result to SuperTextView, so a different view class under tv_login
   * fails with ClassCastException rather than a missing-id message.
   */
  @NonNull
  public final SuperTextView tvLogin;

  @NonNull
  public final SuperTextView tvLoginCode;

  @NonNull
  public final TextView tvLoginPassword;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvZc;

  /**
   * Private; bind is the only caller and hands over the root plus 25 views, each already checked
   * for null.
   */
  private ActivityPhoneLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkXy,
      @NonNull TextView checkXyTv, @NonNull EditText etCode, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageView imgPassLogin, @NonNull ImageView ivBack,
      @NonNull ImageView ivTab1, @NonNull ImageView ivTab2, @NonNull View linTopLogin,
      @NonNull LinearLayout llCodeContainer, @NonNull LinearLayout llPasswordContainer,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCodeLogin,
      @NonNull TextView tvCodeLoginTip, @NonNull TextView tvCodePassword,
      @NonNull TextView tvForgetPassword, @NonNull SuperTextView tvLogin,
      @NonNull SuperTextView tvLoginCode, @NonNull TextView tvLoginPassword,
      @NonNull TextView tvPasswordLogin, @NonNull TextView tvSendCode, @NonNull TextView tvTitle,
      @NonNull TextView tvXy, @NonNull TextView tvZc) {
    this.rootView = rootView;
    this.checkXy = checkXy;
    this.checkXyTv = checkXyTv;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imgPassLogin = imgPassLogin;
    this.ivBack = ivBack;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.linTopLogin = linTopLogin;
    this.llCodeContainer = llCodeContainer;
    this.llPasswordContainer = llPasswordContainer;
    this.rlTitle = rlTitle;
    this.tvCodeLogin = tvCodeLogin;
    this.tvCodeLoginTip = tvCodeLoginTip;
    this.tvCodePassword = tvCodePassword;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvLoginCode = tvLoginCode;
    this.tvLoginPassword = tvLoginPassword;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvSendCode = tvSendCode;
    this.tvTitle = tvTitle;
    this.tvXy = tvXy;
    this.tvZc = tvZc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received and cast, which is the top of the layout.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can resolve the root's layout parameters
    // against it without attaching; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the root stays inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, and a null result breaks out to the throw below the block; only
    // passing every check reaches the return.
    missingId: {
      // Only the first missing id is reported: if both check_xy and tv_zc are absent, the
      // exception names check_xy alone.
      id = R.id.check_xy;
      // findChildViewById searches beneath rootView for the id; its result type is inferred, so
      // this assignment decides which view class is expected.
      ImageView checkXy = ViewBindings.findChildViewById(rootView, id);
      if (checkXy == null) {
        break missingId;
      }

      id = R.id.check_xy_tv;
      TextView checkXyTv = ViewBindings.findChildViewById(rootView, id);
      if (checkXyTv == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.img_pass_login;
      ImageView imgPassLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgPassLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tab_1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.iv_tab_2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.lin_top_login;
      View linTopLogin = ViewBindings.findChildViewById(rootView, id);
      if (linTopLogin == null) {
        break missingId;
      }

      id = R.id.ll_code_container;
      LinearLayout llCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_password_container;
      LinearLayout llPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_code_login_tip;
      TextView tvCodeLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_code_password;
      TextView tvCodePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCodePassword == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      SuperTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_code;
      SuperTextView tvLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCode == null) {
        break missingId;
      }

      id = R.id.tv_login_password;
      TextView tvLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      id = R.id.tv_zc;
      TextView tvZc = ViewBindings.findChildViewById(rootView, id);
      if (tvZc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityPhoneLoginBinding((RelativeLayout) rootView, checkXy, checkXyTv, etCode,
          etPassword, etUsername, imgPassLogin, ivBack, ivTab1, ivTab2, linTopLogin, llCodeContainer,
          llPasswordContainer, rlTitle, tvCodeLogin, tvCodeLoginTip, tvCodePassword, tvForgetPassword,
          tvLogin, tvLoginCode, tvLoginPassword, tvPasswordLogin, tvSendCode, tvTitle, tvXy, tvZc);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // a readable name, for example one ending in id/et_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
