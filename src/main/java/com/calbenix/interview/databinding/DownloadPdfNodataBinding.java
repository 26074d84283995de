/*
 * Binds the download_pdf_nodata layout, a LinearLayout root carrying one ImageView with id
 * img_mpty. The two inflate overloads and bind share one path: inflation produces the tree, and
 * bind either wraps it or throws when img_mpty is missing.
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

public final class DownloadPdfNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMpty;

  /**
   * Only bind calls this, after confirming imgMpty is non-null.
   */
  private DownloadPdfNodataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMpty) {
    this.rootView = rootView;
    this.imgMpty = imgMpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadPdfNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadPdfNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's root rather than parent;
    // the attaching happens separately below.
    View root = inflater.inflate(R.layout.download_pdf_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadPdfNodataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new DownloadPdfNodataBinding((LinearLayout) rootView, imgMpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
