/*
 * Gives typed, non-null references to the views of the activity_login layout, among them three
 * EditText fields and two SuperTextView fields from the com.coorchice library. inflate parses the
 * layout, attaches it to a parent only when asked, then calls bind. bind resolves all child fields
 * by ID in the order the fields are declared, stopping at the first absent one, and passes them
 * with the root to the private constructor. Fields are final, so a binding always points at the
 * tree it was built from; a re-inflated tree needs a new binding. No field aliases the root, which
 * is reached only through getRoot.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts to RelativeLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkXy;

  @NonNull
  public final TextView checkXyTv;

  @NonNull
  public final ImageView closeIcon;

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

  /**
   * Declared as plain View, so bind only checks that lin_top_login1 exists; any view class under
   * that ID is accepted.
   */
  @NonNull
  public final View linTopLogin1;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout llCodeContainer;

  @NonNull
  public final LinearLayout llLoginContent;

  @NonNull
  public final LinearLayout llPasswordContainer;

  @NonNull
  public final LinearLayout registerView;

  @NonNull
  public final TextView tvForgetPassword;

  /**
   * The view under tv_login must be a SuperTextView or a subclass, or the assignment in bind
   * throws ClassCastException; the same holds for tvLoginCode.
   */
  @NonNull
  public final SuperTextView tvLogin;

  @NonNull
  public final SuperTextView tvLoginCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvZc;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final TextView view1Text;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final TextView view2Text;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final TextView view3Text;

  @NonNull
  public final LinearLayout view4;

  @NonNull
  public final TextView view4Text;

  @NonNull
  public final TextView viewTipText;

  @NonNull
  public final TextView viewTitle;

  /**
   * Every argument arrives non-null from bind. This parameter list and the call in bind must match
   * position for position: many parameters share a type such as TextView or LinearLayout, so a
   * swap still compiles but wires the wrong view to a field.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkXy,
      @NonNull TextView checkXyTv, @NonNull ImageView closeIcon, @NonNull EditText etCode,
      @NonNull EditText etPassword, @NonNull EditText etUsername, @NonNull ImageView imgPassLogin,
      @NonNull ImageView ivBack, @NonNull View linTopLogin1, @NonNull LinearLayout llBottomContent,
      @NonNull LinearLayout llCodeContainer, @NonNull LinearLayout llLoginContent,
      @NonNull LinearLayout llPasswordContainer, @NonNull LinearLayout registerView,
      @NonNull TextView tvForgetPassword, @NonNull SuperTextView tvLogin,
      @NonNull SuperTextView tvLoginCode, @NonNull TextView tvSendCode, @NonNull TextView tvXy,
      @NonNull TextView tvZc, @NonNull LinearLayout view1, @NonNull TextView view1Text,
      @NonNull LinearLayout view2, @NonNull TextView view2Text, @NonNull LinearLayout view3,
      @NonNull TextView view3Text, @NonNull LinearLayout view4, @NonNull TextView view4Text,
      @NonNull TextView viewTipText, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.checkXy = checkXy;
    this.checkXyTv = checkXyTv;
    this.closeIcon = closeIcon;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imgPassLogin = imgPassLogin;
    this.ivBack = ivBack;
    this.linTopLogin1 = linTopLogin1;
    this.llBottomContent = llBottomContent;
    this.llCodeContainer = llCodeContainer;
    this.llLoginContent = llLoginContent;
    this.llPasswordContainer = llPasswordContainer;
    this.registerView = registerView;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvLoginCode = tvLoginCode;
    this.tvSendCode = tvSendCode;
    this.tvXy = tvXy;
    this.tvZc = tvZc;
    this.view1 = view1;
    this.view1Text = view1Text;
    this.view2 = view2;
    this.view2Text = view2Text;
    this.view3 = view3;
    this.view3Text = view3Text;
    this.view4 = view4;
    this.view4Text = view4Text;
    this.viewTipText = viewTipText;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that fit it without attaching; the view
    // is added below, so the method always returns a binding over the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds these IDs under a RelativeLayout root, including one not inflated
   * through this class.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id tracks the lookup in progress. For example, if tv_send_code were missing, the lookups
    // from check_xy through tv_login_code succeed, the break leaves id at tv_send_code, and that
    // name appears in the message.
    missingId: {
      id = R.id.check_xy;
      ImageView checkXy = ViewBindings.findChildViewById(rootView, id);
      if (checkXy == null) {
        break missingId;
      }

      id = R.id.check_xy_tv;
      TextView checkXyTv = ViewBindings.findChildViewById(rootView, id);
      if (checkXyTv == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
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

      // Only presence is checked here, since the target type is View.
      id = R.id.lin_top_login1;
      View linTopLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (linTopLogin1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_content;
      LinearLayout llBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContent == null) {
        break missingId;
      }

      id = R.id.ll_code_container;
      LinearLayout llCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_login_content;
      LinearLayout llLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (llLoginContent == null) {
        break missingId;
      }

      id = R.id.ll_password_container;
      LinearLayout llPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordContainer == null) {
        break missingId;
      }

      id = R.id.register_view;
      LinearLayout registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // Unlike the neighbouring TextView lookups, this one and tv_login_code require the library's
      // SuperTextView class at their IDs.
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

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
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

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view1_text;
      TextView view1Text = ViewBindings.findChildViewById(rootView, id);
      if (view1Text == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view2_text;
      TextView view2Text = ViewBindings.findChildViewById(rootView, id);
      if (view2Text == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view3_text;
      TextView view3Text = ViewBindings.findChildViewById(rootView, id);
      if (view3Text == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view4_text;
      TextView view4Text = ViewBindings.findChildViewById(rootView, id);
      if (view4Text == null) {
        break missingId;
      }

      id = R.id.view_tip_text;
      TextView viewTipText = ViewBindings.findChildViewById(rootView, id);
      if (viewTipText == null) {
        break missingId;
      }

      id = R.id.view_title;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once every child has been found.
      return new ActivityLoginBinding((RelativeLayout) rootView, checkXy, checkXyTv, closeIcon,
          etCode, etPassword, etUsername, imgPassLogin, ivBack, linTopLogin1, llBottomContent,
          llCodeContainer, llLoginContent, llPasswordContainer, registerView, tvForgetPassword,
          tvLogin, tvLoginCode, tvSendCode, tvXy, tvZc, view1, view1Text, view2, view2Text, view3,
          view3Text, view4, view4Text, viewTipText, viewTitle);
    }
    // getResourceName maps the numeric ID back to a name of the form package:id/entry, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception naming the view rather than a field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
