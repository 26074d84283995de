/*
 * Binds fragment_my_class_order, a LinearLayout root holding one required
 * PullToRefreshRecyclerView found by ID. inflate leads into bind, and bind returns a complete
 * binding or throws a NullPointerException naming the missing ID.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pulltorefreshview.PullToRefreshRecyclerView;
import com.calbenix.interview.R;

public final class FragmentMyClassOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView rvOfflineClass;

  private FragmentMyClassOrderBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView rvOfflineClass) {
    this.rootView = rootView;
    this.rvOfflineClass = rvOfflineClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyClassOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyClassOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root, which bind needs; attaching, when
    // asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_class_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyClassOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_offline_class;
      PullToRefreshRecyclerView rvOfflineClass = ViewBindings.findChildViewById(rootView, id);
      if (rvOfflineClass == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMyClassOrderBinding((LinearLayout) rootView, rvOfflineClass);
    }
    // Only reached when rv_offline_class is absent; getResourceName gives its
    // package:id/rv_offline_class form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
