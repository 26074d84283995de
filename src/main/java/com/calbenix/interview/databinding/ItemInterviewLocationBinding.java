/*
 * Binds a list-item layout with an image and two text views under a LinearLayout root. Either
 * inflate overload builds the tree and hands it to bind, which resolves the three children in a
 * fixed order. The first one not found stops the search and its resource name goes into a
 * NullPointerException; otherwise all views are wrapped in an immutable holder.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemInterviewLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseMark;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPeriod;

  private ItemInterviewLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChooseMark, @NonNull TextView tvLocation, @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.ivChooseMark = ivChooseMark;
    this.tvLocation = tvLocation;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interview_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_choose_mark;
      ImageView ivChooseMark = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseMark == null) {
        break missingId;
      }

      // Example: if iv_choose_mark is found but tv_location is not, id still holds
      // R.id.tv_location at the break, so the message names tv_location.
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with ClassCastException rather than the missing-view message.
      return new ItemInterviewLocationBinding((LinearLayout) rootView, ivChooseMark, tvLocation,
          tvPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
