/*
 * Binds the dialog_base_tip layout: a title, a content text and two button TextViews under a
 * LinearLayout root. The inflate overloads differ only in whether a parent supplies layout params
 * and receives the root. Both end in bind, which resolves the four children in order and either
 * builds the holder or throws for the first absent id.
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

public final class DialogBaseTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No listener is set here; click handling is left to whoever uses the binding.
   */
  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnGo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogBaseTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtnCancel,
      @NonNull TextView tvBtnGo, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnGo = tvBtnGo;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseTipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip straight past the constructor call to the
    // throw below, with id still holding the failing id.
    missingId: {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only now, after all four children were found.
      return new DialogBaseTipBinding((LinearLayout) rootView, tvBtnCancel, tvBtnGo, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type even though nothing was dereferenced, so callers
    // guarding against a bad layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
