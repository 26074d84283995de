/*
 * Gives typed access to the views of the activity_real_list_paper_list_detail layout. Both inflate
 * methods build the layout and pass its root to bind. bind looks up four required children by ID
 * and hands them, with the cast root, to the private constructor. bind can also be called on a
 * view inflated elsewhere, and the fields never change after construction.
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

public final class ActivityRealListPaperListDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PullToRefreshRecyclerView rvMyLive;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  private ActivityRealListPaperListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull PullToRefreshRecyclerView rvMyLive,
      @NonNull RelativeLayout titleView, @NonNull TextView tvTitle) {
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
  public static ActivityRealListPaperListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealListPaperListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to the next step; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_real_list_paper_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealListPaperListDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // A break skips the return and leaves id on the failed lookup, so a missing tv_title reaches
    // the throw with id equal to R.id.tv_title.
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

      // Reached only after all four lookups succeed.
      return new ActivityRealListPaperListDetailBinding((LinearLayout) rootView, ivBack, rvMyLive,
          titleView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
