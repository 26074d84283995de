/*
 * Wraps an inflated item_course_download_result layout, a LinearLayout root with one image and
 * three text children, as a binding whose four public fields are found by id once in bind and then
 * read directly. Both inflate overloads lead into bind, which either returns a complete binding or
 * throws, so no binding is returned with a null field.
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

public final class ItemCourseDownloadResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvName;

  /**
   * Private and reached only from bind's success path, so the root passed here has already yielded
   * all four children.
   */
  private ItemCourseDownloadResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvDownloadCount, @NonNull TextView tvFileSize, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDownloadCount = tvDownloadCount;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDownloadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDownloadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is this layout's root, not parent;
    // the addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_download_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDownloadResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Example: if iv_logo and tv_download_count exist but tv_file_size does not, id equals
    // R.id.tv_file_size at the break, tv_name is never looked up, and the message ends in
    // :id/tv_file_size.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_download_count;
      TextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCourseDownloadResultBinding((LinearLayout) rootView, ivLogo, tvDownloadCount,
          tvFileSize, tvName);
    }
    // getResourceName resolves the numeric id to its package:type/entry form, so the failure
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
