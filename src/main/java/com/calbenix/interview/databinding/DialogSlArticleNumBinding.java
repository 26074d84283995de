/*
 * Binds the views of the dialog_sl_article_num layout to typed fields: a confirm-button container,
 * cancel and confirm labels, and two more text views. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds five children in a fixed order and throws on the first that is
 * missing, so a returned binding never has a null field.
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

public final class DialogSlArticleNumBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLinearSure;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnSure;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  /**
   * Private: the only way to get an instance is through bind.
   */
  private DialogSlArticleNumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLinearSure, @NonNull TextView tvBtnCancel,
      @NonNull TextView tvBtnSure, @NonNull TextView tvNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.dialogLinearSure = dialogLinearSure;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnSure = tvBtnSure;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlArticleNumBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlArticleNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView below does it, so it fails with
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_sl_article_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlArticleNumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and keeps its ID for the error message.
    int id;
    // A break jumps to the throw below with id set to the view that could not be found.
    missingId: {
      id = R.id.dialog_linear_sure;
      // The lookup ignores rootView itself and searches only its children.
      LinearLayout dialogLinearSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogLinearSure == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This point is reached only when all five lookups succeed; a root of another class than
      // LinearLayout throws ClassCastException here.
      return new DialogSlArticleNumBinding((LinearLayout) rootView, dialogLinearSure, tvBtnCancel,
          tvBtnSure, tvNum, tvType);
    }
    // If several views are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
