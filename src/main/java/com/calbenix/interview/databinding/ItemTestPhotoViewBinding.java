/*
 * Holds typed references to the views of the item_test_photo_view layout: a FrameLayout root with
 * a ProgressBar and a PhotoView inside it. Both inflate overloads inflate the layout unattached,
 * add it to parent if asked, and end in bind. Callers can also pass an already inflated root
 * straight to bind. bind finds both children under the root and hands them to the private
 * constructor, or throws if either is absent. The fields are final, so an instance keeps referring
 * to the same views.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

import uk.co.senab.photoview.PhotoView;

public final class ItemTestPhotoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PhotoView photoViewItem;

  private ItemTestPhotoViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull PhotoView photoViewItem) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.photoViewItem = photoViewItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root instead of parent, which is what
    // bind needs; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_test_photo_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestPhotoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.photo_view_item;
      PhotoView photoViewItem = ViewBindings.findChildViewById(rootView, id);
      if (photoViewItem == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new ItemTestPhotoViewBinding((FrameLayout) rootView, pbLoading, photoViewItem);
    }
    // id holds the first lookup that failed, in the order above. For example, if pb_loading is
    // found but photo_view_item is not, the message names photo_view_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
