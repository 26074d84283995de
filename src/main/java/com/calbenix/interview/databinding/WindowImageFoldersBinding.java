/*
 * Wraps the window_image_folders layout, a RelativeLayout root containing one required
 * RecyclerView. inflate builds the tree, attaching it to a parent only on request, and then
 * delegates to bind. bind finds the RecyclerView by id and throws if it is absent, so a returned
 * binding always holds both views.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class WindowImageFoldersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMainImageFolders;

  private WindowImageFoldersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMainImageFolders) {
    this.rootView = rootView;
    this.rvMainImageFolders = rvMainImageFolders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowImageFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowImageFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params but not told to attach, so it returns the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.window_image_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowImageFoldersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_main_imageFolders;
      // Resolved by the id rv_main_imageFolders. If it is absent, control breaks to the throw
      // below with that id still set.
      RecyclerView rvMainImageFolders = ViewBindings.findChildViewById(rootView, id);
      if (rvMainImageFolders == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a RelativeLayout.
      return new WindowImageFoldersBinding((RelativeLayout) rootView, rvMainImageFolders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
