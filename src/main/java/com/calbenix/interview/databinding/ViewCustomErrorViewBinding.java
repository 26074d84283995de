/*
 * Wraps the view_custom_error_view layout, whose only bound view is its FrameLayout root, so the
 * binding has no child fields. The inflate overloads inflate the layout and pass the root to bind,
 * which checks it for null and casts it. bind does no child lookups, so it cannot fail on a
 * missing ID.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbenix.interview.R;

/** Use this instance of the generated ViewBinding class to interact with the view. */
public final class ViewCustomErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewCustomErrorViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned. parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.view_custom_error_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomErrorViewBinding bind(@NonNull View rootView) {
    // There is no child lookup below that would fail on a null root, so the root is checked here,
    // and the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ViewCustomErrorViewBinding((FrameLayout) rootView);
  }
}
