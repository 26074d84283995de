/*
 * Wraps the folder row layout: a RelativeLayout root holding two ImageViews and two TextViews. The
 * inflate overloads build the view tree and pass it to bind. bind looks up the four children in a
 * fixed order and wraps them with the root, and it can also bind a view inflated elsewhere.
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

public final class ItemRecyclerviewFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemCheck;

  @NonNull
  public final ImageView ivItemImageCover;

  @NonNull
  public final TextView tvItemFolderName;

  @NonNull
  public final TextView tvItemImageSize;

  private ItemRecyclerviewFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemCheck, @NonNull ImageView ivItemImageCover,
      @NonNull TextView tvItemFolderName, @NonNull TextView tvItemImageSize) {
    this.rootView = rootView;
    this.ivItemCheck = ivItemCheck;
    this.ivItemImageCover = ivItemImageCover;
    this.tvItemFolderName = tvItemFolderName;
    this.tvItemImageSize = tvItemImageSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; the optional attach follows below.
    View root = inflater.inflate(R.layout.item_recyclerview_folder, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewFolderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are checked in this order, and only the first missing one is reported: if
      // iv_item_check and tv_item_folderName are both absent, the message names iv_item_check.
      id = R.id.iv_item_check;
      ImageView ivItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_item_imageCover;
      ImageView ivItemImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImageCover == null) {
        break missingId;
      }

      id = R.id.tv_item_folderName;
      TextView tvItemFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFolderName == null) {
        break missingId;
      }

      id = R.id.tv_item_imageSize;
      TextView tvItemImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImageSize == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the view passed to bind is not a
      // RelativeLayout, even when every child was found.
      return new ItemRecyclerviewFolderBinding((RelativeLayout) rootView, ivItemCheck,
          ivItemImageCover, tvItemFolderName, tvItemImageSize);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // layout id by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
