/*
 * Wraps the page_net_error layout, whose root must be a LinearLayout, with a typed reference to
 * its one required TextView; inflate builds the tree and bind checks for that view.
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

public final class PageNetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBaseNetPageError;

  private PageNetErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBaseNetPageError) {
    this.rootView = rootView;
    this.tvBaseNetPageError = tvBaseNetPageError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.page_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNetErrorBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up so the failure path can name it in the exception.
    int id;
    missingId: {
      id = R.id.tv_base_net_page_error;
      TextView tvBaseNetPageError = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseNetPageError == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other view type.
      return new PageNetErrorBinding((LinearLayout) rootView, tvBaseNetPageError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
