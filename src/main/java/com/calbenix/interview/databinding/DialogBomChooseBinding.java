/*
 * Binds the dialog_bom_choose layout, a LinearLayout root holding the RecyclerView
 * recy_diglog_choose and a cancel TextView. bind requires both, checking the list first, and the
 * two inflate overloads feed it.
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

public final class DialogBomChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView is returned bare; it shows no rows until an adapter and layout manager are
   * set on it.
   */
  @NonNull
  public final RecyclerView recyDiglogChoose;

  @NonNull
  public final TextView tvBtnCancel;

  private DialogBomChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyDiglogChoose, @NonNull TextView tvBtnCancel) {
    this.rootView = rootView;
    this.recyDiglogChoose = recyDiglogChoose;
    this.tvBtnCancel = tvBtnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBomChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // LinearLayout. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_bom_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBomChooseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.recy_diglog_choose;
      // If the list is absent, the throw names recy_diglog_choose and the cancel view is never
      // looked up.
      RecyclerView recyDiglogChoose = ViewBindings.findChildViewById(rootView, id);
      if (recyDiglogChoose == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      return new DialogBomChooseBinding((LinearLayout) rootView, recyDiglogChoose, tvBtnCancel);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
