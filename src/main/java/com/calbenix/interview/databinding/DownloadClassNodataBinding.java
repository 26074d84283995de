/*
 * Holds the views of the download_class_nodata layout: a LinearLayout root and the ImageView with
 * id img_mpty. inflate builds the view tree and calls bind, which checks that img_mpty exists
 * below the root before constructing the binding.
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

public final class DownloadClassNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMpty;

  private DownloadClassNodataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMpty) {
    this.rootView = rootView;
    this.imgMpty = imgMpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadClassNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadClassNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_class_nodata, parent, false);
    // Passing attachToParent as true with a null parent makes addView throw NullPointerException,
    // so callers that attach must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadClassNodataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.img_mpty;
      // findChildViewById returns null when the id is absent, which leads to the break below.
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      return new DownloadClassNodataBinding((LinearLayout) rootView, imgMpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in its package-qualified
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
