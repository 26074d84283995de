/*
 * Wraps the page_net_loading layout, whose root must be a LinearLayout, with a typed reference to
 * one required ProgressBar found below it; inflate builds the tree and bind checks for that view.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class PageNetLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up among the root's descendants, so the root itself cannot satisfy this ID.
   */
  @NonNull
  public final ProgressBar pbPageNetLoading;

  private PageNetLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbPageNetLoading) {
    this.rootView = rootView;
    this.pbPageNetLoading = pbPageNetLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageNetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by addView only when attachToParent is true; a null parent in
    // that case fails at addView.
    View root = inflater.inflate(R.layout.page_net_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNetLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_page_net_loading;
      ProgressBar pbPageNetLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPageNetLoading == null) {
        break missingId;
      }

      return new PageNetLoadingBinding((LinearLayout) rootView, pbPageNetLoading);
    }
    // Reached only by the break above; the full resource name of the missing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
