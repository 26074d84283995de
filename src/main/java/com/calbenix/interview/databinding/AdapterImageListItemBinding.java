/*
 * Binds the adapter_image_list_item layout to typed view fields under a FrameLayout root. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up the check box, its
 * container, the thumbnail and the mask before it calls the private constructor. A binding exists
 * only when all four views were found; otherwise bind throws, naming the missing view.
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

import com.imagepicker.view.SuperCheckBox;
import com.calbenix.interview.R;

public final class AdapterImageListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperCheckBox cbCheck;

  @NonNull
  public final FrameLayout checkView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final View mask;

  /**
   * Private, so instances come only from bind, after each view was checked for null.
   */
  private AdapterImageListItemBinding(@NonNull FrameLayout rootView, @NonNull SuperCheckBox cbCheck,
      @NonNull FrameLayout checkView, @NonNull ImageView ivThumb, @NonNull View mask) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.checkView = checkView;
    this.ivThumb = ivThumb;
    this.mask = mask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is the layout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.adapter_image_list_item, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageListItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cb_check;
      SuperCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.checkView;
      FrameLayout checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new AdapterImageListItemBinding((FrameLayout) rootView, cbCheck, checkView, ivThumb,
          mask);
    }
    // Reached only by a break, so id holds the failed lookup; a missing iv_thumb puts its full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
