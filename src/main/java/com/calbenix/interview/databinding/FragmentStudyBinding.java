/*
 * Binds the fragment_study layout, whose root is itself a swipe-refresh layout holding a
 * RecyclerView. The root is exposed twice, through getRoot and as swipRefresh, both the same
 * object. Inflation always ends in bind, which needs only the list to be found.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pulltorefreshview.MySwipeRefresh.MySwipeRefreshLayout;
import com.calbenix.interview.R;

public final class FragmentStudyBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final MySwipeRefreshLayout swipRefresh;

  @NonNull
  public final RecyclerView testListRecyc;

  /**
   * rootView and swipRefresh receive the same instance from bind, so changes through one are
   * visible through the other.
   */
  private FragmentStudyBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull MySwipeRefreshLayout swipRefresh, @NonNull RecyclerView testListRecyc) {
    this.rootView = rootView;
    this.swipRefresh = swipRefresh;
    this.testListRecyc = testListRecyc;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; the branch below adds the root to parent when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before the list is searched; there is no missing-id case for it.
      MySwipeRefreshLayout swipRefresh = (MySwipeRefreshLayout) rootView;

      id = R.id.test_list_recyc;
      // The list is searched among the root's descendants; a null here is the only path to the
      // error below.
      RecyclerView testListRecyc = ViewBindings.findChildViewById(rootView, id);
      if (testListRecyc == null) {
        break missingId;
      }

      return new FragmentStudyBinding((MySwipeRefreshLayout) rootView, swipRefresh, testListRecyc);
    }
    // Only the list lookup can land here, so id is always R.id.test_list_recyc and the message
    // names id/test_list_recyc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
