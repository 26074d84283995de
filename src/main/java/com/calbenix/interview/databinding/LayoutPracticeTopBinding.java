/*
 * Binds layout_practice_top, a FrameLayout wrapping one RecyclerView, and exposes the list as
 * rvTopItem beside the root. inflate builds the tree and hands it to bind, which checks for the
 * single child and then builds the binding.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class LayoutPracticeTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTopItem;

  private LayoutPracticeTopBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTopItem) {
    this.rootView = rootView;
    this.rvTopItem = rvTopItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPracticeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPracticeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated FrameLayout. attachToParent true
    // then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_practice_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPracticeTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Only one id is checked, so a missing-view failure can only name rv_top_item. The root must
      // also be a FrameLayout for the cast below.
      id = R.id.rv_top_item;
      RecyclerView rvTopItem = ViewBindings.findChildViewById(rootView, id);
      if (rvTopItem == null) {
        break missingId;
      }

      return new LayoutPracticeTopBinding((FrameLayout) rootView, rvTopItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
