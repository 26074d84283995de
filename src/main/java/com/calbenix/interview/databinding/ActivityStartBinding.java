/*
 * Gives typed access to the six views of the activity_start layout and its FrameLayout root. The
 * inflate methods create the layout and defer to bind. bind checks each view by ID and builds the
 * binding only when all six exist, throwing on the first missing one. Fields are final and public,
 * read directly by callers.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the layout's root to that class; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAdLogo;

  /**
   * Held as a LinearLayout, so the view with ID iv_logo must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout ivLogo;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final TextView tvSkip;

  private ActivityStartBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ImageView ivAd, @NonNull ImageView ivAdLogo, @NonNull LinearLayout ivLogo,
      @NonNull LinearLayout llAdContainer, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.ivAd = ivAd;
    this.ivAdLogo = ivAdLogo;
    this.ivLogo = ivLogo;
    this.llAdContainer = llAdContainer;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Every failed check breaks here with id left on the ID just searched, so if only tv_skip is
    // missing, all five earlier lookups succeed and the message names tv_skip.
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      LinearLayout ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Constructed only after every lookup returned non-null.
      return new ActivityStartBinding((FrameLayout) rootView, imgLogo, ivAd, ivAdLogo, ivLogo,
          llAdContainer, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
