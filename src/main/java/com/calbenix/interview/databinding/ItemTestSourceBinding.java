/*
 * Binds the item_test_source layout, whose root is itself a single TextView. No child lookup is
 * needed, so bind never reports a missing id. The inflate overloads inflate the layout unattached,
 * optionally add it to parent, and hand the root to bind.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbenix.interview.R;

public final class ItemTestSourceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView.
   */
  @NonNull
  public final TextView tvQuestionResource;

  private ItemTestSourceBinding(@NonNull TextView rootView,
      @NonNull TextView tvQuestionResource) {
    this.rootView = rootView;
    this.tvQuestionResource = tvQuestionResource;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this TextView rather than parent.
    View root = inflater.inflate(R.layout.item_test_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestSourceBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and produce a binding with null
    // fields, because casting null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView tvQuestionResource = (TextView) rootView;

    return new ItemTestSourceBinding((TextView) rootView, tvQuestionResource);
  }
}
