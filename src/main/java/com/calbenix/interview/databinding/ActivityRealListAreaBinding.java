/*
 * Gives typed access to the activity_real_list_area layout: a LinearLayout root holding a back
 * ImageView, a PullToRefreshRecyclerView, a RelativeLayout title bar and its TextView. inflate
 * passes the inflated root to bind. bind looks up the four ids in order and either builds the
 * binding or throws, naming the first id not found.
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

import com.pulltorefreshview.PullToRefreshRecyclerView;
import com.calbenix.interview.R;

public final class ActivityRealListAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PullToRefreshRecyclerView rvMyLive;

  /**
   * Typed RelativeLayout here, while the paper-list binding takes the same title_view id as a
   * LinearLayout; each class casts to what its own layout declares.
   */
  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  private ActivityRealListAreaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull PullToRefreshRecyclerView rvMyLive, @NonNull RelativeLayout titleView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvMyLive = rvMyLive;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealListAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealListAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attaching is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_real_list_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealListAreaBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The first missing id wins: with iv_back absent, the exception names iv_back even if later
    // ids are missing too.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_my_live;
      PullToRefreshRecyclerView rvMyLive = ViewBindings.findChildViewById(rootView, id);
      if (rvMyLive == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException; it runs only after
      // all four lookups have succeeded.
      return new ActivityRealListAreaBinding((LinearLayout) rootView, ivBack, rvMyLive, titleView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
