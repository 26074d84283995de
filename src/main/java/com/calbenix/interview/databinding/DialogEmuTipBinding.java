/*
 * Gives typed access to the two image views, ivClose and ivRomo, in the dialog_emu_tip layout,
 * which has a LinearLayout root. Both inflate overloads end in bind. bind looks the two children
 * up in order and throws on the first one absent instead of returning a partial binding.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogEmuTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRomo;

  /**
   * Instances exist only after bind has found both image views, so neither field is ever null.
   */
  private DialogEmuTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRomo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRomo = ivRomo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmuTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmuTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With a parent, only the root's layout params come from it,
    // and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.dialog_emu_tip, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmuTipBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // iv_close is searched first, so if both views are absent the exception names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_romo;
      ImageView ivRomo = ViewBindings.findChildViewById(rootView, id);
      if (ivRomo == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type fails this cast with ClassCastException.
      return new DialogEmuTipBinding((LinearLayout) rootView, ivClose, ivRomo);
    }
    // id was last set to the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
