/*
 * Gives typed access to the views of the dialog_update layout: a root LinearLayout, a button
 * container, a download container holding a ProgressBar, and five TextViews. Callers reach it
 * through either inflate overload or directly through bind. bind resolves all eight children in a
 * fixed order and builds the instance only when every lookup succeeds; otherwise it throws and no
 * binding exists. Fields are final and set once in the private constructor, so the same view
 * objects stay reachable for the binding's lifetime.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the interface's View type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtnContainer;

  /**
   * Despite its prefix this field is typed FrameLayout, and bind assigns the lookup result to that
   * type.
   */
  @NonNull
  public final FrameLayout llDownloadContainer;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnSure;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView updateStr;

  private DialogUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBtnContainer, @NonNull FrameLayout llDownloadContainer,
      @NonNull ProgressBar pbDownloadProgress, @NonNull TextView tvBtnCancel,
      @NonNull TextView tvBtnSure, @NonNull TextView tvDownloadProgress, @NonNull TextView tvTitle,
      @NonNull TextView updateStr) {
    this.rootView = rootView;
    this.llBtnContainer = llBtnContainer;
    this.llDownloadContainer = llDownloadContainer;
    this.pbDownloadProgress = pbDownloadProgress;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnSure = tvBtnSure;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvTitle = tvTitle;
    this.updateStr = updateStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps only the layout params given in
    // its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is handled separately below so the returned
    // root is this layout's top view.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise a
      // NullPointerException is raised before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these eight checks decides which id is reported. For example, with
      // pb_download_progress and tv_title both absent, the message names pb_download_progress
      // because the search stops there.
      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_download_container;
      // The generic lookup result is cast on assignment, so a view under this id that is not a
      // FrameLayout throws ClassCastException instead of returning null.
      FrameLayout llDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadContainer == null) {
        break missingId;
      }

      id = R.id.pb_download_progress;
      ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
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

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update_str;
      TextView updateStr = ViewBindings.findChildViewById(rootView, id);
      if (updateStr == null) {
        break missingId;
      }

      // Reached only after all eight lookups are non-null. The root cast then needs the layout's
      // top view to be a LinearLayout.
      return new DialogUpdateBinding((LinearLayout) rootView, llBtnContainer, llDownloadContainer,
          pbDownloadProgress, tvBtnCancel, tvBtnSure, tvDownloadProgress, tvTitle, updateStr);
    }
    // getResourceName maps the stored id to a readable name, such as the package-qualified id
    // entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
