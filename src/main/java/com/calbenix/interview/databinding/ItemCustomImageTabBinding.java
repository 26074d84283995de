/*
 * Binds the item_custom_image_tab layout, whose single required child is the tab icon image.
 * inflate builds the tree and passes its root to bind, which looks up the icon by id and throws
 * with the id's resource name if it is absent. Otherwise bind wraps the root, as a FrameLayout,
 * together with the icon.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemCustomImageTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  private ItemCustomImageTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTabIcon) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomImageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomImageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not parent. Attaching is
    // done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_image_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomImageTabBinding bind(@NonNull View rootView) {
    int id = R.id.iv_tab_icon;
    ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivTabIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // This cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new ItemCustomImageTabBinding((FrameLayout) rootView, ivTabIcon);
  }
}
