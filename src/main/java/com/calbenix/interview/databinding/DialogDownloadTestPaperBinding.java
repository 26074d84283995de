/*
 * Binds the dialog_download_test_paper layout, exposing a copy text view and a download-URL text
 * view from a LinearLayout root. inflate creates the tree and delegates to bind. bind either
 * returns a binding with both views set or throws with the resource name of the first one not
 * found.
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

public final class DialogDownloadTestPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDownloadUrl;

  /**
   * Reached only from bind, so tvCopy and tvDownloadUrl are both non-null in every instance.
   */
  private DialogDownloadTestPaperBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
      @NonNull TextView tvDownloadUrl) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvDownloadUrl = tvDownloadUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadTestPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadTestPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. Attachment is done by hand below, so the parent
    // argument only affects layout params.
    View root = inflater.inflate(R.layout.dialog_download_test_paper, parent, false);
    // parent must be non-null for this branch; a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadTestPaperBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // tv_copy is checked before tv_download_url, so if both are absent only tv_copy is named.
      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_download_url;
      TextView tvDownloadUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUrl == null) {
        break missingId;
      }

      // The cast means the layout root has to be a LinearLayout.
      return new DialogDownloadTestPaperBinding((LinearLayout) rootView, tvCopy, tvDownloadUrl);
    }
    // The failed ID is converted to its readable resource name so the exception message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
