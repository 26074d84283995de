/*
 * Binds the views of the dialog_sign_draw layout to typed fields: a cancel image, two text views,
 * a SignPaletteView and a title RelativeLayout under a LinearLayout root. Both inflate overloads
 * build the view tree and delegate to bind, which finds five children in order and throws on the
 * first that is missing. Callers get either a fully populated binding or an exception.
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
import com.calbenix.view.SignPaletteView;

public final class DialogSignDrawBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView clear;

  @NonNull
  public final SignPaletteView palette;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvAdditionButton;

  /**
   * Private; every instance is built by bind with non-null views.
   */
  private DialogSignDrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView clear, @NonNull SignPaletteView palette,
      @NonNull RelativeLayout rlTitleLayout, @NonNull TextView tvAdditionButton) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clear = clear;
    this.palette = palette;
    this.rlTitleLayout = rlTitleLayout;
    this.tvAdditionButton = tvAdditionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater call; the manual addView below does the
    // attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignDrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and keeps its ID for the error message.
    int id;
    // Breaking out of this block skips the return, and id still holds the last ID tried.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.palette;
      // The generic result is cast to SignPaletteView, so a view with this ID but another class
      // fails with ClassCastException rather than taking the missing-ID path.
      SignPaletteView palette = ViewBindings.findChildViewById(rootView, id);
      if (palette == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_addition_button;
      TextView tvAdditionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionButton == null) {
        break missingId;
      }

      // rootView is cast here, after all lookups, so a non-LinearLayout root is reported only once
      // every child has been found.
      return new DialogSignDrawBinding((LinearLayout) rootView, cancel, clear, palette,
          rlTitleLayout, tvAdditionButton);
    }
    // The message names the first absent view in lookup order, even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
