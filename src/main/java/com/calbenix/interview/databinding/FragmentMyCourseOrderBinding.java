/*
 * Inflates or wraps the fragment_my_course_order layout and exposes its pull-to-refresh list as a
 * typed field next to a LinearLayout root. Both inflate overloads end in bind, which finds the
 * list under the root before building the binding, so every instance holds a non-null list.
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

public final class FragmentMyCourseOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView rvMyOrder;

  private FragmentMyCourseOrderBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView rvMyOrder) {
    this.rootView = rootView;
    this.rvMyOrder = rvMyOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent resolve the root's layout parameters while
    // attaching is left to the check below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_my_course_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCourseOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_my_order;
      PullToRefreshRecyclerView rvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvMyOrder == null) {
        break missingId;
      }

      return new FragmentMyCourseOrderBinding((LinearLayout) rootView, rvMyOrder);
    }
    // Reached only when the lookup returned null; id still holds the id that failed, so the
    // message names it, such as ...:id/rv_my_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
