/*
 * Binds the item_image_picker layout, a FrameLayout root holding a PhotoView and a TextView, to
 * final typed fields. The inflate overloads create the view tree and pass it to bind; views
 * inflated by other code can be passed to bind directly. bind finds each child by ID in order and
 * either returns a complete binding or throws naming the first ID not found.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.widgets.view.photoview.PhotoView;
import com.calbenix.interview.R;

public final class ItemImagePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite the tv prefix, this field is typed as the library's PhotoView, and bind casts the view
   * found under tv_item_picker_photoview to that type.
   */
  @NonNull
  public final PhotoView tvItemPickerPhotoview;

  @NonNull
  public final TextView tvItemPickerTip;

  private ItemImagePickerBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView tvItemPickerPhotoview, @NonNull TextView tvItemPickerTip) {
    this.rootView = rootView;
    this.tvItemPickerPhotoview = tvItemPickerPhotoview;
    this.tvItemPickerTip = tvItemPickerTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without the inflater attaching it, and the
    // explicit addView below attaches only when asked. bind therefore always sees the item root,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerBinding bind(@NonNull View rootView) {
    int id;
    // The PhotoView is looked up before the tip TextView, so if both are missing the error names
    // tv_item_picker_photoview.
    missingId: {
      id = R.id.tv_item_picker_photoview;
      PhotoView tvItemPickerPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPickerPhotoview == null) {
        break missingId;
      }

      id = R.id.tv_item_picker_tip;
      TextView tvItemPickerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPickerTip == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded, and the root must be a FrameLayout for
      // the cast to pass.
      return new ItemImagePickerBinding((FrameLayout) rootView, tvItemPickerPhotoview,
          tvItemPickerTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
