/*
 * Binds the welcome_slideview layout: a FrameLayout root with four required ImageViews and a
 * required ProgressBar. inflate creates the tree and passes it to bind. bind looks up the five ids
 * in a fixed order and builds a binding only after all are found. Any absent id stops the search
 * and throws with that id's resource name, so every field of a returned binding is non-null.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class WelcomeSlideviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView daimajiaSliderImage;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ProgressBar loadingBar;

  private WelcomeSlideviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView daimajiaSliderImage, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.daimajiaSliderImage = daimajiaSliderImage;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSlideviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no container-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSlideviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout root even when a parent is given. Attaching happens
    // only in the step below.
    View root = inflater.inflate(R.layout.welcome_slideview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSlideviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order. The first missing id ends the block, so only one missing view
      // is ever reported per call.
      id = R.id.daimajia_slider_image;
      ImageView daimajiaSliderImage = ViewBindings.findChildViewById(rootView, id);
      if (daimajiaSliderImage == null) {
        break missingId;
      }

      // img_1, img_2 and img_3 map to img1, img2 and img3, and each is checked separately.
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new WelcomeSlideviewBinding((FrameLayout) rootView, daimajiaSliderImage, img1, img2,
          img3, loadingBar);
    }
    // For example, with img_2 missing, daimajia_slider_image and img_1 pass, id is left at img_2,
    // and the message names img_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
