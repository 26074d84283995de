/*
 * Binds the exit-room popup layout: a LinearLayout root holding a tip TextView plus cancel and go
 * TextViews. Both inflate overloads end in bind, which finds each child by id and returns an
 * instance only when all three exist, so every public field of a constructed binding is non-null.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/**
 * 退出房间弹窗
 * Popup for exiting room
 */
public final class CustomDialogExitRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quitTipView;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnGo;

  private CustomDialogExitRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView quitTipView, @NonNull TextView tvBtnCancel, @NonNull TextView tvBtnGo) {
    this.rootView = rootView;
    this.quitTipView = quitTipView;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnGo = tvBtnGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogExitRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogExitRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent without adding the root. The addView call below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_exit_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogExitRoomBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first missing view.
    // For example, without tv_btn_cancel the message ends in a name such as
    // package:id/tv_btn_cancel, and tv_btn_go is never searched.
    missingId: {
      id = R.id.quit_tip_view;
      TextView quitTipView = ViewBindings.findChildViewById(rootView, id);
      if (quitTipView == null) {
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

      return new CustomDialogExitRoomBinding((LinearLayout) rootView, quitTipView, tvBtnCancel,
          tvBtnGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
