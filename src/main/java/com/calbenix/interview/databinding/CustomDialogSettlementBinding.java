/*
 * Binds the settlement prompt popup: a LinearLayout root with two text views and a go button, all
 * TextViews. Whether reached through inflate or directly, construction passes through bind, which
 * resolves settlement_left_text, settlement_tip_text and tv_btn_go in that order and throws on the
 * first one absent, so a returned binding never holds a null field.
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
 * 结算提示弹窗
 * Popup for settlement prompt
 */
public final class CustomDialogSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settlementLeftText;

  @NonNull
  public final TextView settlementTipText;

  @NonNull
  public final TextView tvBtnGo;

  private CustomDialogSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settlementLeftText, @NonNull TextView settlementTipText,
      @NonNull TextView tvBtnGo) {
    this.rootView = rootView;
    this.settlementLeftText = settlementLeftText;
    this.settlementTipText = settlementTipText;
    this.tvBtnGo = tvBtnGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root. With
    // true, the inflater would return parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.custom_dialog_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSettlementBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // If settlement_tip_text is missing, id already holds its value when the break runs, so the
    // exception reads "Missing required view with ID:" followed by its resource name, and
    // tv_btn_go is not looked up.
    missingId: {
      id = R.id.settlement_left_text;
      TextView settlementLeftText = ViewBindings.findChildViewById(rootView, id);
      if (settlementLeftText == null) {
        break missingId;
      }

      id = R.id.settlement_tip_text;
      TextView settlementTipText = ViewBindings.findChildViewById(rootView, id);
      if (settlementTipText == null) {
        break missingId;
      }

      id = R.id.tv_btn_go;
      TextView tvBtnGo = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGo == null) {
        break missingId;
      }

      return new CustomDialogSettlementBinding((LinearLayout) rootView, settlementLeftText,
          settlementTipText, tvBtnGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
