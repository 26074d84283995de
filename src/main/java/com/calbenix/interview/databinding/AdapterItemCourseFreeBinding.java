/*
 * Binds the adapter_item_course_free layout, whose root is a RelativeLayout, to three TextViews,
 * an AVLoadingIndicatorView and a LinearLayout. Each inflate overload builds the tree and ends in
 * bind. bind searches below the root for the five views in a fixed order and passes them to the
 * private constructor. Callers get either a complete binding or a NullPointerException carrying
 * the first missing view's resource name.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class AdapterItemCourseFreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView freeCourseChapterName;

  @NonNull
  public final TextView freeCoursePartName;

  @NonNull
  public final TextView freeCourseTeacherName;

  @NonNull
  public final AVLoadingIndicatorView imgPlayIcon;

  @NonNull
  public final LinearLayout viewParentId;

  /**
   * Only bind calls this, so each field is non-null once constructed.
   */
  private AdapterItemCourseFreeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView freeCourseChapterName, @NonNull TextView freeCoursePartName,
      @NonNull TextView freeCourseTeacherName, @NonNull AVLoadingIndicatorView imgPlayIcon,
      @NonNull LinearLayout viewParentId) {
    this.rootView = rootView;
    this.freeCourseChapterName = freeCourseChapterName;
    this.freeCoursePartName = freeCoursePartName;
    this.freeCourseTeacherName = freeCourseTeacherName;
    this.imgPlayIcon = imgPlayIcon;
    this.viewParentId = viewParentId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCourseFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCourseFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent shape the layout params without adding the view
    // yet.
    View root = inflater.inflate(R.layout.adapter_item_course_free, parent, false);
    // The view is added after inflation, so a true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCourseFreeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Every successful lookup falls through to the return; any null result breaks out of this
    // block to the throw below.
    missingId: {
      id = R.id.free_course_chapter_name;
      TextView freeCourseChapterName = ViewBindings.findChildViewById(rootView, id);
      if (freeCourseChapterName == null) {
        break missingId;
      }

      id = R.id.free_course_part_name;
      TextView freeCoursePartName = ViewBindings.findChildViewById(rootView, id);
      if (freeCoursePartName == null) {
        break missingId;
      }

      id = R.id.free_course_teacher_name;
      TextView freeCourseTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (freeCourseTeacherName == null) {
        break missingId;
      }

      id = R.id.img_play_icon;
      AVLoadingIndicatorView imgPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayIcon == null) {
        break missingId;
      }

      id = R.id.view_parent_id;
      LinearLayout viewParentId = ViewBindings.findChildViewById(rootView, id);
      if (viewParentId == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the inflated root has another
      // type.
      return new AdapterItemCourseFreeBinding((RelativeLayout) rootView, freeCourseChapterName,
          freeCoursePartName, freeCourseTeacherName, imgPlayIcon, viewParentId);
    }
    // If free_course_teacher_name is absent, the two name lookups before it succeed and
    // img_play_icon and view_parent_id are never searched. That ID's name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
