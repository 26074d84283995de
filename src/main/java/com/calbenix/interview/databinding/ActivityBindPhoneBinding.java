/*
 * Inflates activity_bind_phone and resolves seven descendant views, including two EditTexts and
 * several TextViews, storing them with the LinearLayout root in public final fields. Both inflate
 * overloads end in bind, which also accepts an existing tree. It looks up each id in a fixed order
 * and constructs the object only when none is missing. The first absent id stops the lookups and
 * is reported by resource name in a NullPointerException.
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

/**
 * @描述 绑定手机号
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the layout's top element must
   * be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRegistAgreementContainer;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind, after each argument has been checked for null, so every
   * public field refers to a view in the same tree.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRegistAgreementContainer, @NonNull TextView tvAgreement,
      @NonNull TextView tvNextStep, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivBack = ivBack;
    this.llRegistAgreementContainer = llRegistAgreementContainer;
    this.tvAgreement = tvAgreement;
    this.tvNextStep = tvNextStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller attaches getRoot, for example as
    // activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value. Passing true would return the parent, and
    // bind would then look up ids under and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before its lookup. If ll_regist_agreement_container is absent, the
    // three earlier lookups pass, id stays at that id after the break, and the last three views
    // are never searched.
    missingId: {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_regist_agreement_container;
      LinearLayout llRegistAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRegistAgreementContainer == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned a view.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, etPassword, etUsername, ivBack,
          llRegistAgreementContainer, tvAgreement, tvNextStep, tvTitle);
    }
    // Runs only after a break. getResourceName gives a package:type/entry string, so the message
    // ends in, for example, id/ll_regist_agreement_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
