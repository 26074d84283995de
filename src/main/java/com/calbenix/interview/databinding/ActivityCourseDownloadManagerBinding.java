/*
 * Gives typed access to six child views of the activity_course_download_manager layout, which has
 * a LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * checks each required child id in turn and returns a binding only when all are present; otherwise
 * it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityCourseDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPauseAll;

  @NonNull
  public final LinearLayout llStartAll;

  @NonNull
  public final RecyclerView rvDownloadInfo;

  @NonNull
  public final TextView tvAdditionButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances exist only after bind has found every view; the final
   * fields then keep them fixed.
   */
  private ActivityCourseDownloadManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llPauseAll, @NonNull LinearLayout llStartAll,
      @NonNull RecyclerView rvDownloadInfo, @NonNull TextView tvAdditionButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llPauseAll = llPauseAll;
    this.llStartAll = llStartAll;
    this.rvDownloadInfo = rvDownloadInfo;
    this.tvAdditionButton = tvAdditionButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects.
    // Attaching follows separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDownloadManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this order and the first miss stops the search. With ll_pause_all and
      // tv_title both missing, the message names ll_pause_all.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_pause_all;
      LinearLayout llPauseAll = ViewBindings.findChildViewById(rootView, id);
      if (llPauseAll == null) {
        break missingId;
      }

      id = R.id.ll_start_all;
      LinearLayout llStartAll = ViewBindings.findChildViewById(rootView, id);
      if (llStartAll == null) {
        break missingId;
      }

      id = R.id.rv_download_info;
      RecyclerView rvDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadInfo == null) {
        break missingId;
      }

      id = R.id.tv_addition_button;
      TextView tvAdditionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast to LinearLayout here, so a
      // root of another type throws ClassCastException.
      return new ActivityCourseDownloadManagerBinding((LinearLayout) rootView, ivBack, llPauseAll,
          llStartAll, rvDownloadInfo, tvAdditionButton, tvTitle);
    }
    // The numeric id of the first missing view is converted to its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
