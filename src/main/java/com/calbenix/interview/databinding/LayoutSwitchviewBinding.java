/*
 * Binds the layout_switchview layout, a LinearLayout root holding three TextViews looked up by the
 * IDs tv_switch_left, tv_switch_mid and tv_switch_right. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves the three children in that order and returns one
 * object holding final references to them, so the fields stay tied to that one inflated tree.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class LayoutSwitchviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSwitchLeft;

  @NonNull
  public final TextView tvSwitchMid;

  @NonNull
  public final TextView tvSwitchRight;

  private LayoutSwitchviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSwitchLeft,
      @NonNull TextView tvSwitchMid, @NonNull TextView tvSwitchRight) {
    this.rootView = rootView;
    this.tvSwitchLeft = tvSwitchLeft;
    this.tvSwitchMid = tvSwitchMid;
    this.tvSwitchRight = tvSwitchRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, and attaching is done by the explicit addView only
    // when asked. A null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.layout_switchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id holds
    // the first ID not found. For example, if tv_switch_left and tv_switch_mid are found but
    // tv_switch_right is not, the exception names tv_switch_right.
    missingId: {
      id = R.id.tv_switch_left;
      TextView tvSwitchLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLeft == null) {
        break missingId;
      }

      id = R.id.tv_switch_mid;
      TextView tvSwitchMid = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMid == null) {
        break missingId;
      }

      id = R.id.tv_switch_right;
      TextView tvSwitchRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchRight == null) {
        break missingId;
      }

      return new LayoutSwitchviewBinding((LinearLayout) rootView, tvSwitchLeft, tvSwitchMid,
          tvSwitchRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
