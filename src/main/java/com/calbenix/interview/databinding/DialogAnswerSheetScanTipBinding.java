/*
 * Binds the dialog_answer_sheet_scan_tip layout, whose RelativeLayout root holds a confirm
 * TextView and a WebView for content. inflate hands its result to bind, which requires both
 * children and otherwise throws, naming the missing one.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogAnswerSheetScanTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDialogContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WebView wbContent;

  private DialogAnswerSheetScanTipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDialogContainer, @NonNull TextView tvConfirm,
      @NonNull WebView wbContent) {
    this.rootView = rootView;
    this.rlDialogContainer = rlDialogContainer;
    this.tvConfirm = tvConfirm;
    this.wbContent = wbContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerSheetScanTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerSheetScanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_answer_sheet_scan_tip, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, as the parent's last child. Inflation itself never
      // attaches, so a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerSheetScanTipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // rlDialogContainer is the root cast, not a lookup, so it and getRoot() are one object. If
      // the root is not a RelativeLayout, the cast fails with ClassCastException before any child
      // is checked.
      RelativeLayout rlDialogContainer = (RelativeLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wb_content;
      // The WebView is only located here; nothing in the holder loads content into it.
      WebView wbContent = ViewBindings.findChildViewById(rootView, id);
      if (wbContent == null) {
        break missingId;
      }

      return new DialogAnswerSheetScanTipBinding((RelativeLayout) rootView, rlDialogContainer,
          tvConfirm, wbContent);
    }
    // id names the first failed lookup, so a missing tv_confirm is reported even when wb_content
    // is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
