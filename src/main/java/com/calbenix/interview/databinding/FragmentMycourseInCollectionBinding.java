/*
 * Turns the fragment_mycourse_in_collection layout into a binding that exposes its pull-to-refresh
 * collection list under a RelativeLayout root. Inflation always goes through bind, and bind
 * returns only after the list is found; otherwise it throws, so no half-filled binding exists.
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

public final class FragmentMycourseInCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView rvCollectionList;

  private FragmentMycourseInCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshRecyclerView rvCollectionList) {
    this.rootView = rootView;
    this.rvCollectionList = rvCollectionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMycourseInCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMycourseInCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added to parent at most once, by the
    // branch below.
    View root = inflater.inflate(R.layout.fragment_mycourse_in_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMycourseInCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_collection_list;
      // The lookup searches the root's descendants; a view with this id but of another type fails
      // with a ClassCastException here rather than returning null.
      PullToRefreshRecyclerView rvCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a RelativeLayout
      // raises ClassCastException instead of the missing-view error.
      return new FragmentMycourseInCollectionBinding((RelativeLayout) rootView, rvCollectionList);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
