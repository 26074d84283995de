/*
 * Binds the discuss_mainactivity layout, whose root is a LinearLayout. bind performs no id
 * lookups: the one exposed field, flContainer, is the root view itself, so getRoot and flContainer
 * return the same object.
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

public final class DiscussMainactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flContainer;

  private DiscussMainactivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussMainactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussMainactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discuss_mainactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussMainactivityBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the @NonNull annotation alone does not stop a null
    // argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the inflated or supplied root is not a LinearLayout.
    LinearLayout fl_container = (LinearLayout) rootView;

    return new DiscussMainactivityBinding((LinearLayout) rootView, fl_container);
  }
}
