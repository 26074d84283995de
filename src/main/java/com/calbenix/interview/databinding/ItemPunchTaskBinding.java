/*
 * Binds item_punch_task, exposing only its LinearLayout root because no child views are looked up.
 * bind checks for a null root itself, since no lookup exists that would fail first, and then casts
 * it.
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

public final class ItemPunchTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPunchTaskBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_punch_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchTaskBinding bind(@NonNull View rootView) {
    // Without any id lookups, this check is the only failure path. A null root yields a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a non-LinearLayout root. Nothing else about the
    // layout is verified.
    return new ItemPunchTaskBinding((LinearLayout) rootView);
  }
}
