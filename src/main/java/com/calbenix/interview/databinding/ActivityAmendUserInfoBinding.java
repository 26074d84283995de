/*
 * Inflates activity_amend_user_info and resolves eleven descendant views, storing them with the
 * RelativeLayout root in public final fields. Inflating a new tree and binding an existing one
 * both go through bind, which looks up each id in a fixed order and builds the object only when
 * all were found. The first missing id ends the lookups and is reported through its resource name
 * in a NullPointerException.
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

import com.calbenix.interview.R;

/**
 * @描述 修改个人信息
 */
public final class ActivityAmendUserInfoBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so the layout's top element has to be a
   * RelativeLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSexManMark;

  @NonNull
  public final ImageView ivSexWomanMark;

  @NonNull
  public final LinearLayout llSexContainer;

  @NonNull
  public final LinearLayout llSexMan;

  @NonNull
  public final LinearLayout llSexWoman;

  /**
   * Also a RelativeLayout, but found by findChildViewById, which searches only below the root. The
   * title_layout id therefore has to sit on a descendant, not on the root element itself.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAdditionButton;

  @NonNull
  public final TextView tvNickNameTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind once every lookup has returned a view, so no field is ever
   * null.
   */
  private ActivityAmendUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMessage, @NonNull ImageView ivBack, @NonNull ImageView ivSexManMark,
      @NonNull ImageView ivSexWomanMark, @NonNull LinearLayout llSexContainer,
      @NonNull LinearLayout llSexMan, @NonNull LinearLayout llSexWoman,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAdditionButton,
      @NonNull TextView tvNickNameTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.ivBack = ivBack;
    this.ivSexManMark = ivSexManMark;
    this.ivSexWomanMark = ivSexWomanMark;
    this.llSexContainer = llSexContainer;
    this.llSexMan = llSexMan;
    this.llSexWoman = llSexWoman;
    this.titleLayout = titleLayout;
    this.tvAdditionButton = tvAdditionButton;
    this.tvNickNameTip = tvNickNameTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmendUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and attachToParent false; the caller decides where
    // getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmendUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot is false because true would make
    // inflate return the parent, which bind would then cast and search as if it were the layout
    // root.
    View root = inflater.inflate(R.layout.activity_amend_user_info, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmendUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step writes id before looking it up, so a break leaves the failing id in place. If
    // tv_addition_button is missing, for example, the eight earlier lookups succeed, id ends as
    // R.id.tv_addition_button, and tv_nick_name_tip and tv_title are not looked up.
    missingId: {
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sex_man_mark;
      ImageView ivSexManMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSexManMark == null) {
        break missingId;
      }

      id = R.id.iv_sex_woman_mark;
      ImageView ivSexWomanMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSexWomanMark == null) {
        break missingId;
      }

      id = R.id.ll_sex_container;
      LinearLayout llSexContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSexContainer == null) {
        break missingId;
      }

      id = R.id.ll_sex_man;
      LinearLayout llSexMan = ViewBindings.findChildViewById(rootView, id);
      if (llSexMan == null) {
        break missingId;
      }

      id = R.id.ll_sex_woman;
      LinearLayout llSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (llSexWoman == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_addition_button;
      TextView tvAdditionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionButton == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_tip;
      TextView tvNickNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast of rootView happens here,
      // after the searches.
      return new ActivityAmendUserInfoBinding((RelativeLayout) rootView, etMessage, ivBack,
          ivSexManMark, ivSexWomanMark, llSexContainer, llSexMan, llSexWoman, titleLayout,
          tvAdditionButton, tvNickNameTip, tvTitle);
    }
    // Runs only after a break. getResourceName formats id as package:type/entry, so the message
    // ends in, for example, id/tv_addition_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
