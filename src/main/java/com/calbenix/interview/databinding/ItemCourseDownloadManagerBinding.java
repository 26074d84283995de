/*
 * Binds the six named child views of an item_course_download_manager layout, rooted at a
 * LinearLayout, into final fields that are never null once construction succeeds. Each inflate
 * overload inflates without attaching, optionally adds the root to a parent, and hands the root to
 * bind. bind finds every child by id before the private constructor runs, and throws on the first
 * one missing.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemCourseDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownloadControl;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvDeleteDownload;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvDownloadStatus;

  private ItemCourseDownloadManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownloadControl, @NonNull ProgressBar pbDownloadProgress,
      @NonNull TextView tvChapterName, @NonNull TextView tvDeleteDownload,
      @NonNull TextView tvDownloadSize, @NonNull TextView tvDownloadStatus) {
    this.rootView = rootView;
    this.ivDownloadControl = ivDownloadControl;
    this.pbDownloadProgress = pbDownloadProgress;
    this.tvChapterName = tvChapterName;
    this.tvDeleteDownload = tvDeleteDownload;
    this.tvDownloadSize = tvDownloadSize;
    this.tvDownloadStatus = tvDownloadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container-specific layout parameters and no attachment; the caller
    // places getRoot into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the return value the layout root, which bind needs;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_course_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDownloadManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order iv_download_control, pb_download_progress, tv_chapter_name,
    // tv_delete_download, tv_download_size, tv_download_status, so if both tv_chapter_name and
    // tv_download_size are absent, only tv_chapter_name is named in the exception.
    missingId: {
      id = R.id.iv_download_control;
      ImageView ivDownloadControl = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadControl == null) {
        break missingId;
      }

      id = R.id.pb_download_progress;
      ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_delete_download;
      TextView tvDeleteDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView tvDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root holds all six children but is not a LinearLayout.
      return new ItemCourseDownloadManagerBinding((LinearLayout) rootView, ivDownloadControl,
          pbDownloadProgress, tvChapterName, tvDeleteDownload, tvDownloadSize, tvDownloadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
