/*
 * Wraps the course download result layout in one object that holds a direct reference to each
 * required child view, so callers avoid repeated id lookups. A caller either inflates the layout
 * through one of the inflate methods or passes an existing view to bind. Both paths end in bind,
 * which looks up every child id in turn and throws at the first one that is missing. Otherwise
 * bind builds the instance through the private constructor, and getRoot returns the top
 * LinearLayout.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class ActivityCourseDownloadResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final LinearLayout llDownloadingInfo;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final NoScrollRecyclerView rvDownloadCourse;

  @NonNull
  public final TextView tvDownloadingCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewDownloading;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityCourseDownloadResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDivideLine,
      @NonNull LinearLayout llDownloadingInfo, @NonNull RelativeLayout reTop,
      @NonNull NoScrollRecyclerView rvDownloadCourse, @NonNull TextView tvDownloadingCount,
      @NonNull TextView tvTitle, @NonNull TextView tvViewDownloading) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDivideLine = ivDivideLine;
    this.llDownloadingInfo = llDownloadingInfo;
    this.reTop = reTop;
    this.rvDownloadCourse = rvDownloadCourse;
    this.tvDownloadingCount = tvDownloadingCount;
    this.tvTitle = tvTitle;
    this.tvViewDownloading = tvViewDownloading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDownloadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityCourseDownloadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root's layout parameters be built
    // for that parent; attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.activity_course_download_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDownloadResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id set
    // to the first required view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.ll_downloading_info;
      LinearLayout llDownloadingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadingInfo == null) {
        break missingId;
      }

      id = R.id.re_top;
      RelativeLayout reTop = ViewBindings.findChildViewById(rootView, id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.rv_download_course;
      NoScrollRecyclerView rvDownloadCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadCourse == null) {
        break missingId;
      }

      id = R.id.tv_downloading_count;
      TextView tvDownloadingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_downloading;
      TextView tvViewDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDownloading == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCourseDownloadResultBinding((LinearLayout) rootView, ivBack, ivDivideLine,
          llDownloadingInfo, reTop, rvDownloadCourse, tvDownloadingCount, tvTitle,
          tvViewDownloading);
    }
    // Reached only after a break. For example, if tv_title is absent, id is R.id.tv_title and the
    // message ends with its resource name in the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
