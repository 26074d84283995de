/*
 * Wraps the square video item layout: a check mark, an image and a duration TextView inside a
 * square root. The inflate overloads build the view tree and pass it to bind. bind finds each
 * child, takes the root as the item container and wraps them, and it also accepts a view inflated
 * elsewhere.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.imagepicker.view.SquareImageView;
import com.imagepicker.view.SquareRelativeLayout;
import com.calbenix.interview.R;

public final class ItemRecyclerviewVideoBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivItemCheck;

  @NonNull
  public final SquareImageView ivItemImage;

  @NonNull
  public final SquareRelativeLayout srlItem;

  @NonNull
  public final TextView tvItemVideoDuration;

  private ItemRecyclerviewVideoBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivItemCheck, @NonNull SquareImageView ivItemImage,
      @NonNull SquareRelativeLayout srlItem, @NonNull TextView tvItemVideoDuration) {
    this.rootView = rootView;
    this.ivItemCheck = ivItemCheck;
    this.ivItemImage = ivItemImage;
    this.srlItem = srlItem;
    this.tvItemVideoDuration = tvItemVideoDuration;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters; attaching is a separate step.
    View root = inflater.inflate(R.layout.item_recyclerview_video, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are checked in the order check, image, duration; the first missing one ends the
      // block, so later ids go unreported.
      id = R.id.iv_item_check;
      ImageView ivItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      SquareImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root of the wrong type throws a
      // ClassCastException before tv_item_videoDuration is checked.
      SquareRelativeLayout srlItem = (SquareRelativeLayout) rootView;

      id = R.id.tv_item_videoDuration;
      TextView tvItemVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoDuration == null) {
        break missingId;
      }

      return new ItemRecyclerviewVideoBinding((SquareRelativeLayout) rootView, ivItemCheck,
          ivItemImage, srlItem, tvItemVideoDuration);
    }
    // id still holds the last id assigned before the break, for example tv_item_videoDuration when
    // only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
