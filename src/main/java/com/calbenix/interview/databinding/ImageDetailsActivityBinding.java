/*
 * Binds the image_details_activity layout, a RelativeLayout root with an ImageView and a PhotoView
 * from the uk.co.senab.photoview library. Inflation delegates to bind, which requires img_back_big
 * and then photo_view before it builds the binding. The first absent id aborts binding with a
 * NullPointerException naming it.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

import uk.co.senab.photoview.PhotoView;

public final class ImageDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackBig;

  /**
   * Typed as PhotoView, so the view with id photo_view must be a PhotoView or a subclass;
   * otherwise the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView photoView;

  private ImageDetailsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackBig, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.imgBackBig = imgBackBig;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout params for the root, so the params
    // are set when the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailsActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.img_back_big;
      ImageView imgBackBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBackBig == null) {
        break missingId;
      }

      // Reached only when img_back_big was found, so if both views are missing the message names
      // img_back_big.
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ImageDetailsActivityBinding((RelativeLayout) rootView, imgBackBig, photoView);
    }
    // id is the id that failed, because each lookup sets it just before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
