/*
 * Binds the item_photo_view layout, a FrameLayout root holding a loading ProgressBar and a
 * PhotoView, so an item can reach both without lookups. Both inflate overloads route through bind.
 * bind finds the progress bar first and then the photo view. It returns an instance only when both
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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

import com.baijiayun.livebase.widgets.view.photoview.PhotoView;
import com.calbenix.interview.R;

public final class ItemPhotoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PhotoView photoViewItem;

  /**
   * Private. bind is the only caller, and only after both views were found non-null.
   */
  private ItemPhotoViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading,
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
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_view, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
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

      // The root is cast to FrameLayout only after both lookups. A root of another type therefore
      // throws ClassCastException only once both children have been found.
      return new ItemPhotoViewBinding((FrameLayout) rootView, pbLoading, photoViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
