/*
 * Inflates the dialog_sl_small layout, or takes a view already built from it, and holds typed
 * references to seven of its views so callers need no lookups of their own. Both inflate overloads
 * end in bind. bind looks up each required child by id, stops at the first one missing and throws
 * with its name. When every child is found, bind hands them all to the private constructor. The
 * fields are final and set once, so a binding refers only to the view tree it was built from.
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
 * Instances come only from bind, after all seven children have been found.
 */
public final class DialogSlSmallBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linBuyPri;

  @NonNull
  public final LinearLayout linSetting;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnSure;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private DialogSlSmallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linBuyPri,
      @NonNull LinearLayout linSetting, @NonNull TextView tvBtnCancel,
      @NonNull TextView tvBtnSure, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.linBuyPri = linBuyPri;
    this.linSetting = linSetting;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnSure = tvBtnSure;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static DialogSlSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // root detached; attaching happens in a separate step below.
    View root = inflater.inflate(R.layout.dialog_sl_small, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlSmallBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block with its id set.
    int id;
    // Each id is stored before its lookup, so after a break, id names the view that was missing.
    // Of several absent views, the one earliest in this order is reported.
    missingId: {
      id = R.id.lin_buy_pri;
      LinearLayout linBuyPri = ViewBindings.findChildViewById(rootView, id);
      if (linBuyPri == null) {
        break missingId;
      }

      id = R.id.lin_setting;
      LinearLayout linSetting = ViewBindings.findChildViewById(rootView, id);
      if (linSetting == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_sure;
      TextView tvBtnSure = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSure == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-id error, if the layout root is not a
      // LinearLayout.
      return new DialogSlSmallBinding((LinearLayout) rootView, linBuyPri, linSetting, tvBtnCancel,
          tvBtnSure, tvNum, tvTitle, tvType);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
