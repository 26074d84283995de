/*
 * Wraps the view_empty_class layout, whose LinearLayout root is the only view exposed. inflate
 * inflates the layout and hands the root to bind, which null-checks and casts it. There are no
 * children to look up, so bind fails only on a null root or one that is not a LinearLayout.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbenix.interview.R;

/** Use this instance of the generated ViewBinding class to interact with the view. */
public final class ViewEmptyClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewEmptyClassBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so this returns the layout root. parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.view_empty_class, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyClassBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root is another view type.
    return new ViewEmptyClassBinding((LinearLayout) rootView);
  }
}
