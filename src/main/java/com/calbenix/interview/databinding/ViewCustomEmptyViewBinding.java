/*
 * Wraps the view_custom_empty_view layout, a FrameLayout root containing an ImageView, a TextView
 * and a RelativeLayout, and exposes them as typed fields. Inflating goes through the
 * three-argument inflate, which passes the new root to bind. bind resolves the three children in a
 * fixed order and either returns a fully populated binding or throws, naming the first missing ID.
 * The flEmptyContainer field and getRoot return the same FrameLayout.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/** Use this instance of the generated ViewBinding class to interact with the view. */
public final class ViewCustomEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmptyContainer;

  @NonNull
  public final ImageView imgMpty;

  /**
   * Field types follow the lookups in bind: relaEmpty is a TextView and tvNoData is a
   * RelativeLayout.
   */
  @NonNull
  public final TextView relaEmpty;

  @NonNull
  public final RelativeLayout tvNoData;

  private ViewCustomEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEmptyContainer, @NonNull ImageView imgMpty,
      @NonNull TextView relaEmpty, @NonNull RelativeLayout tvNoData) {
    this.rootView = rootView;
    this.flEmptyContainer = flEmptyContainer;
    this.imgMpty = imgMpty;
    this.relaEmpty = relaEmpty;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the layout root, which bind needs. parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_custom_empty_view, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // child lookup.
      FrameLayout flEmptyContainer = (FrameLayout) rootView;

      // Example: if img_mpty and rela_empty are found but tv_no_data is not, id ends as
      // R.id.tv_no_data and the message reports that ID's resource name.
      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      id = R.id.rela_empty;
      TextView relaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relaEmpty == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      RelativeLayout tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ViewCustomEmptyViewBinding((FrameLayout) rootView, flEmptyContainer, imgMpty,
          relaEmpty, tvNoData);
    }
    // Converts the numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
