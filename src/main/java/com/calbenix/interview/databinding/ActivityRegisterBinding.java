/*
 * Gives typed access to twelve views of the activity_register layout plus its RelativeLayout root.
 * Either inflate method creates the layout and passes its root to bind. bind looks up each view by
 * ID in a fixed order, throws on the first one missing, and otherwise builds the binding through
 * the private constructor. No method changes a field, so one instance stays tied to one inflated
 * view tree.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aggressView;

  @NonNull
  public final ImageView checkXy;

  @NonNull
  public final TextView checkXyTv;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imgPass;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as plain View, so bind accepts any view class with this ID.
   */
  @NonNull
  public final View linTopRe;

  /**
   * SuperTextView comes from an external library; the binding only holds the reference.
   */
  @NonNull
  public final SuperTextView tvNextStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvZc;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aggressView, @NonNull ImageView checkXy, @NonNull TextView checkXyTv,
      @NonNull EditText etPassword, @NonNull EditText etUsername, @NonNull ImageView imgPass,
      @NonNull ImageView ivBack, @NonNull View linTopRe, @NonNull SuperTextView tvNextStep,
      @NonNull TextView tvTitle, @NonNull TextView tvXy, @NonNull TextView tvZc) {
    this.rootView = rootView;
    this.aggressView = aggressView;
    this.checkXy = checkXy;
    this.checkXyTv = checkXyTv;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imgPass = imgPass;
    this.ivBack = ivBack;
    this.linTopRe = linTopRe;
    this.tvNextStep = tvNextStep;
    this.tvTitle = tvTitle;
    this.tvXy = tvXy;
    this.tvZc = tvZc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment happens through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Any break from this block lands on the throw with id naming the first absent view; for
    // example, if et_username is missing, id is R.id.et_username and the later lookups never run.
    missingId: {
      id = R.id.aggress_view;
      LinearLayout aggressView = ViewBindings.findChildViewById(rootView, id);
      if (aggressView == null) {
        break missingId;
      }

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

      id = R.id.img_pass;
      ImageView imgPass = ViewBindings.findChildViewById(rootView, id);
      if (imgPass == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_top_re;
      // Because the lookup type is View, a missing view is the only way this step can fail.
      View linTopRe = ViewBindings.findChildViewById(rootView, id);
      if (linTopRe == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      SuperTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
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

      // Reached only when all twelve lookups succeeded; the cast requires the layout's root to be
      // a RelativeLayout.
      return new ActivityRegisterBinding((RelativeLayout) rootView, aggressView, checkXy,
          checkXyTv, etPassword, etUsername, imgPass, ivBack, linTopRe, tvNextStep, tvTitle, tvXy,
          tvZc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
