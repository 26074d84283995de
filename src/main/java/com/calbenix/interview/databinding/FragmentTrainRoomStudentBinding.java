/*
 * Gives typed access to the single required view of the fragment_train_room_student layout, a
 * PullToRefreshRecyclerView under a RelativeLayout root. Inflation delegates to bind, which checks
 * for that one view and stores it with the root. If the view is missing, bind fails with a
 * NullPointerException naming its id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pulltorefreshview.PullToRefreshRecyclerView;
import com.calbenix.interview.R;

public final class FragmentTrainRoomStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView rvMyLive;

  private FragmentTrainRoomStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshRecyclerView rvMyLive) {
    this.rootView = rootView;
    this.rvMyLive = rvMyLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainRoomStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with a null parent and attachToParent false, so the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainRoomStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, because an attaching inflate
    // returns the parent and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_train_room_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainRoomStudentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      // rv_my_live is the only lookup, so the error path below can only ever report this id.
      id = R.id.rv_my_live;
      PullToRefreshRecyclerView rvMyLive = ViewBindings.findChildViewById(rootView, id);
      if (rvMyLive == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentTrainRoomStudentBinding((RelativeLayout) rootView, rvMyLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
