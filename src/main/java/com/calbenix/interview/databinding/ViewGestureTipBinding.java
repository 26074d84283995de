/*
 * Wraps the view_gesture_tip layout: a FrameLayout root, also exposed as flGestureTip, that
 * contains the TextView tvHideGestureTip. The inflate overloads inflate the layout and pass the
 * root to bind. bind casts the root, looks up the one child, and either returns the binding or
 * throws, naming the missing ID.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/** Use this instance of the generated ViewBinding class to interact with the view. */
public final class ViewGestureTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout flGestureTip;

  @NonNull
  public final TextView tvHideGestureTip;

  private ViewGestureTipBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flGestureTip, @NonNull TextView tvHideGestureTip) {
    this.rootView = rootView;
    this.flGestureTip = flGestureTip;
    this.tvHideGestureTip = tvHideGestureTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGestureTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGestureTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the layout root that bind expects. parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.view_gesture_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGestureTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      FrameLayout flGestureTip = (FrameLayout) rootView;

      // This is the only lookup, so an exception from this method always names
      // tv_hide_gesture_tip.
      id = R.id.tv_hide_gesture_tip;
      TextView tvHideGestureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHideGestureTip == null) {
        break missingId;
      }

      return new ViewGestureTipBinding((FrameLayout) rootView, flGestureTip, tvHideGestureTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
