/*
 * Binds the fragment_crazy_real_shifan layout, whose root must be a RelativeLayout, to two typed
 * child fields. Both inflate methods build the tree and pass its root to bind. bind looks up
 * emptyView and then rvMyLive by id, and builds the binding only when both exist. Otherwise it
 * throws with the name of the first missing id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class FragmentCrazyRealShifanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final NoScrollRecyclerView rvMyLive;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private FragmentCrazyRealShifanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull NoScrollRecyclerView rvMyLive) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvMyLive = rvMyLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrazyRealShifanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrazyRealShifanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so that bind gets the inflated root and the parent lends only
    // layout params; the flag is applied by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crazy_real_shifan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrazyRealShifanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // If empty_view is missing, the block exits with id set to R.id.empty_view and rv_my_live is
    // never looked up.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_my_live;
      NoScrollRecyclerView rvMyLive = ViewBindings.findChildViewById(rootView, id);
      if (rvMyLive == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a RelativeLayout.
      return new FragmentCrazyRealShifanBinding((RelativeLayout) rootView, emptyView, rvMyLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
