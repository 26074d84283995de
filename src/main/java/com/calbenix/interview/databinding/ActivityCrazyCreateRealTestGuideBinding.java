/*
 * Holds typed references to the views of one inflated layout: a RelativeLayout root, a back
 * ImageView, two TextViews and a nested RelativeLayout. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves every required child by id and throws if one is absent,
 * so a constructed instance never carries a null view. Callers then use the public fields and hand
 * getRoot to whatever displays the layout.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityCrazyCreateRealTestGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView titleV1;

  @NonNull
  public final TextView titleV2;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * Private, so the only way to get an instance is through bind, after all four child lookups have
   * succeeded.
   */
  private ActivityCrazyCreateRealTestGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView titleV1, @NonNull TextView titleV2,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.titleV1 = titleV1;
    this.titleV2 = titleV2;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrazyCreateRealTestGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrazyCreateRealTestGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater derive layout params
    // from parent while still returning the layout's own root, which is what bind needs; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_crazy_create_real_test_guide, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrazyCreateRealTestGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title_v1;
      TextView titleV1 = ViewBindings.findChildViewById(rootView, id);
      if (titleV1 == null) {
        break missingId;
      }

      id = R.id.title_v2;
      TextView titleV2 = ViewBindings.findChildViewById(rootView, id);
      if (titleV2 == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityCrazyCreateRealTestGuideBinding((RelativeLayout) rootView, ivBack,
          titleV1, titleV2, titleView);
    }
    // id still names the lookup that failed; if title_v1 and title_view were both absent, the
    // break happens at title_v1 and only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
