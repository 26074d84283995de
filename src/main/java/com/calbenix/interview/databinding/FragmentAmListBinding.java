/*
 * Binds the fragment_am_list layout, whose LinearLayout root holds a PullToRefreshRecyclerView and
 * a TabLayout. Both inflate overloads inflate the layout and pass the root to bind. bind searches
 * for the two required ids in order and returns a binding only if both are present, otherwise it
 * throws an exception naming the missing id.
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

import com.google.android.material.tabs.TabLayout;
import com.pulltorefreshview.PullToRefreshRecyclerView;
import com.calbenix.interview.R;

public final class FragmentAmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView discussMainrecycler;

  @NonNull
  public final TabLayout tlSubCourseType;

  private FragmentAmListBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView discussMainrecycler, @NonNull TabLayout tlSubCourseType) {
    this.rootView = rootView;
    this.discussMainrecycler = discussMainrecycler;
    this.tlSubCourseType = tlSubCourseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_am_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmListBinding bind(@NonNull View rootView) {
    int id;
    // discuss_mainrecycler is checked before tl_sub_course_type. If both are absent, only
    // discuss_mainrecycler appears in the error.
    missingId: {
      id = R.id.discuss_mainrecycler;
      PullToRefreshRecyclerView discussMainrecycler = ViewBindings.findChildViewById(rootView, id);
      if (discussMainrecycler == null) {
        break missingId;
      }

      id = R.id.tl_sub_course_type;
      TabLayout tlSubCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tlSubCourseType == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is another type.
      return new FragmentAmListBinding((LinearLayout) rootView, discussMainrecycler,
          tlSubCourseType);
    }
    // Builds the message from the id left in place by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
