/*
 * Binds one layout whose root is a LinearLayout and keeps four views found under it, including a
 * PullToRefreshRv. inflate builds the tree and calls bind, and bind can also be used on an
 * existing tree. bind returns a binding only after all four lookups succeed, so the fields are
 * never null.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.PullToRefreshRv;

public final class DelegateTestInterviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PullToRefreshRv rvInterviewTest;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvTitle;

  private DelegateTestInterviewListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull PullToRefreshRv rvInterviewTest,
      @NonNull RelativeLayout topView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvInterviewTest = rvInterviewTest;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTestInterviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTestInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so LayoutInflater returns the layout root rather than the parent. The
    // parent still shapes the root's layout params when it is non-null.
    View root = inflater.inflate(R.layout.delegate_test_interview_list, parent, false);
    // With this flag set, parent must be non-null. The root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTestInterviewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order: iv_back, rv_interview_test, topView, tv_title. The first null
    // breaks out with id still set to that view's ID, so only that one is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_interview_test;
      PullToRefreshRv rvInterviewTest = ViewBindings.findChildViewById(rootView, id);
      if (rvInterviewTest == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Otherwise this cast throws ClassCastException.
      return new DelegateTestInterviewListBinding((LinearLayout) rootView, ivBack, rvInterviewTest,
          topView, tvTitle);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
