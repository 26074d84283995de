/*
 * Gives typed access to the views of the dialog_upload layout: a root LinearLayout, a ProgressBar
 * and three TextViews. Both inflate overloads inflate the layout without attaching, optionally add
 * it to a parent, and pass the root to bind. bind checks the four children in a fixed order and
 * throws as soon as one is missing, so a returned binding always holds non-null views.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogUploadBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbUploadProgress;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnRetry;

  @NonNull
  public final TextView tvUploadProgress;

  private DialogUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbUploadProgress, @NonNull TextView tvBtnCancel,
      @NonNull TextView tvBtnRetry, @NonNull TextView tvUploadProgress) {
    this.rootView = rootView;
    this.pbUploadProgress = pbUploadProgress;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnRetry = tvBtnRetry;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without being attached to, so the root stays detached
    // until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_upload, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The progress bar is checked first. If it and tv_btn_retry are both absent, only
      // pb_upload_progress is reported.
      id = R.id.pb_upload_progress;
      ProgressBar pbUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadProgress == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_retry;
      TextView tvBtnRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRetry == null) {
        break missingId;
      }

      id = R.id.tv_upload_progress;
      TextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // The root is cast last; a root other than LinearLayout fails here with ClassCastException
      // even though all four children were found.
      return new DialogUploadBinding((LinearLayout) rootView, pbUploadProgress, tvBtnCancel,
          tvBtnRetry, tvUploadProgress);
    }
    // The id left over from the failed lookup is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
