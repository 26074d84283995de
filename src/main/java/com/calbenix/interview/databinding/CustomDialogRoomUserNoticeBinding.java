/*
 * Binds the room user notice popup, whose LinearLayout root contains one SuperTextView confirm
 * control. The inflate overloads produce the root and pass it to bind, which requires tv_confirm
 * to be present and otherwise throws a NullPointerException naming the missing id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

/**
 * 房间用户须知弹窗
 * Popup for room user notice
 */
public final class CustomDialogRoomUserNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView tvConfirm;

  private CustomDialogRoomUserNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRoomUserNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRoomUserNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_room_user_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogRoomUserNoticeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      // The SuperTextView type comes from the assignment target, so a view at tv_confirm of a
      // different class throws ClassCastException instead of reaching the missing-view branch.
      SuperTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new CustomDialogRoomUserNoticeBinding((LinearLayout) rootView, tvConfirm);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message. This line is reached only when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
