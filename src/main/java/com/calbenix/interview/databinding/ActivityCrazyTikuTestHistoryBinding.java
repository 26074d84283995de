/*
 * Binds a layout whose LinearLayout root holds four required children: an ImageView, a
 * PullToRefreshRecyclerView, a RelativeLayout and a TextView. inflate builds the views and
 * delegates to bind, which looks the four children up by id and throws on the first absent one, so
 * a returned instance has every field set.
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

public final class ActivityCrazyTikuTestHistoryBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that narrower type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PullToRefreshRecyclerView rvInterviewDatiHistory;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivityCrazyTikuTestHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull PullToRefreshRecyclerView rvInterviewDatiHistory,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvInterviewDatiHistory = rvInterviewDatiHistory;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrazyTikuTestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrazyTikuTestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_crazy_tiku_test_history, parent, false);
    // If true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrazyTikuTestHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_interview_dati_history;
      // The implicit cast from the generic lookup requires this id to be a
      // PullToRefreshRecyclerView; another view class throws ClassCastException instead of taking
      // the missing-view path.
      PullToRefreshRecyclerView rvInterviewDatiHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvInterviewDatiHistory == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCrazyTikuTestHistoryBinding((LinearLayout) rootView, ivBack,
          rvInterviewDatiHistory, titleLayout, tvTitle);
    }
    // Reached only through a break, with id left at the first lookup that returned null, e.g.
    // rv_interview_dati_history when iv_back was found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
