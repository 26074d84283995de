/*
 * Binds the class_nodata layout, rooted in a LinearLayout, to its single ImageView; inflate builds
 * the tree and bind finds img_mpty or throws a NullPointerException naming it.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ClassNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMpty;

  /**
   * Called only from bind once img_mpty was found.
   */
  private ClassNodataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMpty) {
    this.rootView = rootView;
    this.imgMpty = imgMpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassNodataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the root; a true flag then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.class_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassNodataBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, else ClassCastException.
      return new ClassNodataBinding((LinearLayout) rootView, imgMpty);
    }
    // With one lookup, id here is always R.id.img_mpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
