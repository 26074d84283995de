/*
 * Gives typed access to the views of the dialog_voucher_wk layout: a root LinearLayout, a
 * RecyclerView and two TextViews. Either inflate overload inflates the layout and passes the root
 * to bind. bind finds the three children in order and throws on the first one that is absent. A
 * returned binding therefore always has all fields set.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogVoucherWkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyWk;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  private DialogVoucherWkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyWk, @NonNull TextView tvGo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.recyWk = recyWk;
    this.tvGo = tvGo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoucherWkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoucherWkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_voucher_wk, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoucherWkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // recy_wk is checked first. If it and tv_name are both missing, only recy_wk is reported.
      id = R.id.recy_wk;
      RecyclerView recyWk = ViewBindings.findChildViewById(rootView, id);
      if (recyWk == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException here.
      return new DialogVoucherWkBinding((LinearLayout) rootView, recyWk, tvGo, tvName);
    }
    // Resolves the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
