/*
 * Wraps the square grid item layout, which holds a check mark, a GIF marker and the image itself.
 * The inflate overloads build the view tree and pass it to bind. bind finds the three children in
 * order, takes the root as the item container and wraps them, and it also accepts a view inflated
 * elsewhere.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.imagepicker.view.SquareImageView;
import com.imagepicker.view.SquareRelativeLayout;
import com.calbenix.interview.R;

public final class ItemRecyclerviewImageBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivItemCheck;

  @NonNull
  public final ImageView ivItemGif;

  @NonNull
  public final SquareImageView ivItemImage;

  @NonNull
  public final SquareRelativeLayout srlItem;

  private ItemRecyclerviewImageBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivItemCheck, @NonNull ImageView ivItemGif,
      @NonNull SquareImageView ivItemImage, @NonNull SquareRelativeLayout srlItem) {
    this.rootView = rootView;
    this.ivItemCheck = ivItemCheck;
    this.ivItemGif = ivItemGif;
    this.ivItemImage = ivItemImage;
    this.srlItem = srlItem;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.item_recyclerview_image, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if iv_item_gif and iv_item_image are both
      // missing, the message names iv_item_gif.
      id = R.id.iv_item_check;
      ImageView ivItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_item_gif;
      ImageView ivItemGif = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGif == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      SquareImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // srlItem is the root itself, so it and rootView are one object; a root of another type
      // fails here with a ClassCastException.
      SquareRelativeLayout srlItem = (SquareRelativeLayout) rootView;

      return new ItemRecyclerviewImageBinding((SquareRelativeLayout) rootView, ivItemCheck,
          ivItemGif, ivItemImage, srlItem);
    }
    // This is reached only after a break, so id holds the first id whose child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
