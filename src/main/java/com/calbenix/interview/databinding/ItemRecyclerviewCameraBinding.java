/*
 * Wraps the square item layout that holds one image and exposes its views as typed fields. Both
 * inflate overloads build the view tree from the layout and pass it to bind. bind checks for the
 * one required child and wraps the root, and it also works on a view inflated elsewhere.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.imagepicker.view.SquareImageView;
import com.imagepicker.view.SquareRelativeLayout;
import com.calbenix.interview.R;

public final class ItemRecyclerviewCameraBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final SquareImageView ivItemImage;

  @NonNull
  public final SquareRelativeLayout srlItem;

  private ItemRecyclerviewCameraBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull SquareImageView ivItemImage, @NonNull SquareRelativeLayout srlItem) {
    // rootView and srlItem hold the same object, since bind passes the root for both.
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.srlItem = srlItem;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root its layout parameters; attaching is left to the
    // next step, so it happens once and by hand.
    View root = inflater.inflate(R.layout.item_recyclerview_camera, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewCameraBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_item_image;
      SquareImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // srlItem is the root itself, not a child, so a root of another type fails here with a
      // ClassCastException.
      SquareRelativeLayout srlItem = (SquareRelativeLayout) rootView;

      return new ItemRecyclerviewCameraBinding((SquareRelativeLayout) rootView, ivItemImage,
          srlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
