/*
 * Binds the live_multi_rtc_video_single_layout layout: a RelativeLayout root and one LinearLayout
 * child found by lianmai_item_view. Inflation and binding are split, so a root inflated elsewhere
 * can still be wrapped through bind, which returns the typed references or throws when the child
 * is absent.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class LiveMultiRtcVideoSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lianmaiItemView;

  /**
   * Only bind calls this, after the child lookup succeeded, so both fields are non-null once
   * constructed.
   */
  private LiveMultiRtcVideoSingleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lianmaiItemView) {
    this.rootView = rootView;
    this.lianmaiItemView = lianmaiItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMultiRtcVideoSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMultiRtcVideoSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_multi_rtc_video_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMultiRtcVideoSingleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lianmai_item_view;
      // The child is searched below rootView, not on rootView itself, so the root's own ID cannot
      // satisfy this lookup.
      LinearLayout lianmaiItemView = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiItemView == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the view given to bind to be this layout's root type.
      return new LiveMultiRtcVideoSingleLayoutBinding((RelativeLayout) rootView, lianmaiItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
