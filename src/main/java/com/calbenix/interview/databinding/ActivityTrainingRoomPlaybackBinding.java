/*
 * Holds typed references to four child views of the activity_training_room_playback layout and to
 * its LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the children by id in the order iv_back, rv_my_live, title_view, tv_title and throws
 * naming the first one absent, so an instance exists only when all four were found.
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

public final class ActivityTrainingRoomPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as PullToRefreshRecyclerView, so the view carrying the rv_my_live id in this layout must
   * be of that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final PullToRefreshRecyclerView rvMyLive;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  private ActivityTrainingRoomPlaybackBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTrainingRoomPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingRoomPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent supplies its layout parameters without attaching; addView then
    // attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_training_room_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingRoomPlaybackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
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

      // A root that is not a LinearLayout throws ClassCastException here, even though all four
      // children were found.
      return new ActivityTrainingRoomPlaybackBinding((LinearLayout) rootView, ivBack, rvMyLive,
          titleView, tvTitle);
    }
    // id still holds the failed lookup; for example, with only title_view missing, the message
    // ends with title_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
