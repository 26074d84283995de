/*
 * Binds the room password popup: a LinearLayout root with a password EditText, an ImageView, two
 * nested LinearLayout containers, a SwitchButton toggle, and cancel and go TextViews. Inflation
 * delegates to bind, which checks the seven ids in declaration order and builds the binding only
 * when each is found; the first absent id aborts with a NullPointerException that names it. All
 * fields are final view references fixed at bind time, and there is no other shared state.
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
import com.calbenix.view.SwitchButton;

/**
 * 房间密码弹窗
 * Popup for room password
 */
public final class CustomDialogPasswordRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imgPassLogin;

  @NonNull
  public final LinearLayout llLockContainer;

  @NonNull
  public final LinearLayout llPasswordContainer;

  @NonNull
  public final SwitchButton sbIsPassword;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnGo;

  private CustomDialogPasswordRoomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull ImageView imgPassLogin,
      @NonNull LinearLayout llLockContainer, @NonNull LinearLayout llPasswordContainer,
      @NonNull SwitchButton sbIsPassword, @NonNull TextView tvBtnCancel, @NonNull TextView tvBtnGo) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.imgPassLogin = imgPassLogin;
    this.llLockContainer = llLockContainer;
    this.llPasswordContainer = llPasswordContainer;
    this.sbIsPassword = sbIsPassword;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnGo = tvBtnGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPasswordRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left detached,
    // so the caller must place getRoot in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPasswordRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_password_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPasswordRoomBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // id is reassigned before every lookup so that the error below always names the view that
    // broke the chain. For example, if ll_password_container is missing, et_password through
    // ll_lock_container were found and sb_is_password onward is never searched.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.img_pass_login;
      ImageView imgPassLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgPassLogin == null) {
        break missingId;
      }

      id = R.id.ll_lock_container;
      LinearLayout llLockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLockContainer == null) {
        break missingId;
      }

      id = R.id.ll_password_container;
      LinearLayout llPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordContainer == null) {
        break missingId;
      }

      id = R.id.sb_is_password;
      // findChildViewById is generic, so the cast to SwitchButton happens at this assignment. A
      // view with this id but of another class fails with ClassCastException rather than the
      // missing-view error.
      SwitchButton sbIsPassword = ViewBindings.findChildViewById(rootView, id);
      if (sbIsPassword == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_go;
      TextView tvBtnGo = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGo == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind only accepts a view whose top-level class
      // is LinearLayout.
      return new CustomDialogPasswordRoomBinding((LinearLayout) rootView, etPassword, imgPassLogin,
          llLockContainer, llPasswordContainer, sbIsPassword, tvBtnCancel, tvBtnGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
