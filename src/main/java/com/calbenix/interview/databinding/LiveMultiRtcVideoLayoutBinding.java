/*
 * Binds the live_multi_rtc_video_layout layout, a RelativeLayout root holding a single
 * RecyclerView found by the lianmai_recycle_view ID. inflate builds the tree, and bind checks for
 * that one child, so a layout missing it fails at once with the ID named in the message.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class LiveMultiRtcVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView lianmaiRecycleView;

  private LiveMultiRtcVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView lianmaiRecycleView) {
    this.rootView = rootView;
    this.lianmaiRecycleView = lianmaiRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMultiRtcVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMultiRtcVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // container. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.live_multi_rtc_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMultiRtcVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With one required view, the only value id can hold on failure is this one, so the message
      // always names lianmai_recycle_view.
      id = R.id.lianmai_recycle_view;
      RecyclerView lianmaiRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiRecycleView == null) {
        break missingId;
      }

      return new LiveMultiRtcVideoLayoutBinding((RelativeLayout) rootView, lianmaiRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
