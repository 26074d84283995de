/*
 * Wraps R.layout.item_clock_detail, a LinearLayout holding one ImageView and two TextViews. The
 * inflate overloads create the layout and always finish in bind. bind looks up img_item_img,
 * tv_item_name and tv_item_num in turn. It either constructs the binding with all three or throws
 * a NullPointerException naming the first one it could not find.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemClockDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemImg;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNum;

  private ItemClockDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemImg,
      @NonNull TextView tvItemName, @NonNull TextView tvItemNum) {
    this.rootView = rootView;
    this.imgItemImg = imgItemImg;
    this.tvItemName = tvItemName;
    this.tvItemNum = tvItemNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so root is the item itself; a null parent leaves the root without
    // parent-derived layout params.
    View root = inflater.inflate(R.layout.item_clock_detail, parent, false);
    // Attaching after inflation needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block exits early at the first null lookup with id set to that view's ID; the remaining
    // IDs are not checked.
    missingId: {
      id = R.id.img_item_img;
      ImageView imgItemImg = ViewBindings.findChildViewById(rootView, id);
      if (imgItemImg == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_num;
      TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      // All three views exist; the root has to be a LinearLayout or the cast throws.
      return new ItemClockDetailBinding((LinearLayout) rootView, imgItemImg, tvItemName,
          tvItemNum);
    }
    // getResourceName yields the package-qualified ID name used in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
