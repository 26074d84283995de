/*
 * Binds the delegate_home layout, whose RelativeLayout root holds two required children: a
 * BottomNavigation and a FrameLayout. inflate builds the tree, and bind resolves both ids before
 * constructing, so every instance has both fields set. If either child is missing, binding throws
 * a NullPointerException naming the first absent id, checking bottom_navigation before
 * fl_container.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.BottomNavigation;

public final class DelegateHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigation bottomNavigation;

  @NonNull
  public final FrameLayout flContainer;

  private DelegateHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigation bottomNavigation, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Attaching happens below, so the view passed
    // to bind is the new root, not the parent.
    View root = inflater.inflate(R.layout.delegate_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Both lookups succeeded by this point; the cast requires the view passed to bind to be a
      // RelativeLayout.
      return new DelegateHomeBinding((RelativeLayout) rootView, bottomNavigation, flContainer);
    }
    // For example, when bottom_navigation is present and fl_container is absent, id was last set
    // to R.id.fl_container, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
