/*
 * Binds the fragment_course_kpoint layout, whose root is a MySwipeRefreshLayout holding a
 * NoScrollRecyclerView and a remark text view. bind finds the two children beneath the root and
 * exposes the root a second time as swipRefresh, so refresh handling through that field and
 * getRoot() act on one object. Failing lookups end in the shared missing-id exception.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pulltorefreshview.MySwipeRefresh.MySwipeRefreshLayout;
import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class FragmentCourseKpointBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final NoScrollRecyclerView recyKPoint;

  /**
   * This is an alias of rootView, not a separate child. Setting a listener or refresh state
   * through it changes the root view.
   */
  @NonNull
  public final MySwipeRefreshLayout swipRefresh;

  @NonNull
  public final TextView tvRemark;

  private FragmentCourseKpointBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull NoScrollRecyclerView recyKPoint, @NonNull MySwipeRefreshLayout swipRefresh,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.recyKPoint = recyKPoint;
    this.swipRefresh = swipRefresh;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseKpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseKpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the MySwipeRefreshLayout root back rather than parent,
    // which the casts in bind need.
    View root = inflater.inflate(R.layout.fragment_course_kpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseKpointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root alias is taken, so a missing recy_k_point is reported
      // even if the root has the wrong type.
      id = R.id.recy_k_point;
      NoScrollRecyclerView recyKPoint = ViewBindings.findChildViewById(rootView, id);
      if (recyKPoint == null) {
        break missingId;
      }

      // The refresh layout is the root view itself
      MySwipeRefreshLayout swipRefresh = (MySwipeRefreshLayout) rootView;

      // If tv_remark is absent, id holds R.id.tv_remark at the break, because the alias step above
      // does not change id.
      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and swipRefresh.
      return new FragmentCourseKpointBinding((MySwipeRefreshLayout) rootView, recyKPoint,
          swipRefresh, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
