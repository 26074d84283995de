/*
 * Holds direct references to the fifteen named child views of one inflated
 * item_course_download_chapter layout, so callers reach them without repeated id lookups. Both
 * inflate overloads end in bind, which looks up every child under the root and calls the private
 * constructor only once all are found, so each public field is set exactly once and is never null.
 * getRoot hands back the RelativeLayout that bind received, cast to that type. A layout whose root
 * is another type, or which lacks any listed id, fails in bind instead of yielding a partial
 * binding.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class ItemCourseDownloadChapterBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; it is typed as
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flChildContentContainer;

  @NonNull
  public final FrameLayout flParentTitleContainer;

  @NonNull
  public final ImageView ivChapterParentMarker;

  @NonNull
  public final ImageView ivDownloadChoose;

  @NonNull
  public final LinearLayout llChapterChildTimeContainer;

  @NonNull
  public final LinearLayout llChildContentContainer;

  @NonNull
  public final LinearLayout llDownloadContainer;

  @NonNull
  public final ProgressBar pbDownloadingChoose;

  @NonNull
  public final TextView tvChapterChildName;

  @NonNull
  public final TextView tvChapterChildNo;

  @NonNull
  public final TextView tvChapterChildTime;

  @NonNull
  public final TextView tvChapterParentName;

  /**
   * Declared as SuperTextView, so the view at tv_child_content_bg must be that class or a
   * subclass; a plain TextView there throws ClassCastException at the assignment in bind, not the
   * missing-view error.
   */
  @NonNull
  public final SuperTextView tvChildContentBg;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final SuperTextView tvParentTitleBg;

  /**
   * Private, so instances come only from bind after every argument has been checked against null;
   * parameter order matches the lookup order in bind.
   */
  private ItemCourseDownloadChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flChildContentContainer, @NonNull FrameLayout flParentTitleContainer,
      @NonNull ImageView ivChapterParentMarker, @NonNull ImageView ivDownloadChoose,
      @NonNull LinearLayout llChapterChildTimeContainer,
      @NonNull LinearLayout llChildContentContainer, @NonNull LinearLayout llDownloadContainer,
      @NonNull ProgressBar pbDownloadingChoose, @NonNull TextView tvChapterChildName,
      @NonNull TextView tvChapterChildNo, @NonNull TextView tvChapterChildTime,
      @NonNull TextView tvChapterParentName, @NonNull SuperTextView tvChildContentBg,
      @NonNull TextView tvDownloadStatus, @NonNull SuperTextView tvParentTitleBg) {
    this.rootView = rootView;
    this.flChildContentContainer = flChildContentContainer;
    this.flParentTitleContainer = flParentTitleContainer;
    this.ivChapterParentMarker = ivChapterParentMarker;
    this.ivDownloadChoose = ivDownloadChoose;
    this.llChapterChildTimeContainer = llChapterChildTimeContainer;
    this.llChildContentContainer = llChildContentContainer;
    this.llDownloadContainer = llDownloadContainer;
    this.pbDownloadingChoose = pbDownloadingChoose;
    this.tvChapterChildName = tvChapterChildName;
    this.tvChapterChildNo = tvChapterChildNo;
    this.tvChapterChildTime = tvChapterChildTime;
    this.tvChapterParentName = tvChapterParentName;
    this.tvChildContentBg = tvChildContentBg;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvParentTitleBg = tvParentTitleBg;
  }

  /**
   * Returns the same root instance on every call, which lets code written against the ViewBinding
   * interface attach or show the view without knowing this concrete type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached anywhere and gets no layout parameters from a
   * container; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ItemCourseDownloadChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDownloadChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the returned
    // view is the layout's own root rather than parent and bind can cast it; passing parent still
    // lets the inflater build layout parameters for that container.
    View root = inflater.inflate(R.layout.item_course_download_chapter, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDownloadChapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so when a check breaks out of this block it holds the
    // id just missed; the success path returns from inside the block and never reaches the lines
    // after it.
    missingId: {
      id = R.id.fl_child_content_container;
      FrameLayout flChildContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChildContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_parent_title_container;
      FrameLayout flParentTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flParentTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_chapter_parent_marker;
      ImageView ivChapterParentMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterParentMarker == null) {
        break missingId;
      }

      id = R.id.iv_download_choose;
      ImageView ivDownloadChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadChoose == null) {
        break missingId;
      }

      id = R.id.ll_chapter_child_time_container;
      LinearLayout llChapterChildTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChapterChildTimeContainer == null) {
        break missingId;
      }

      id = R.id.ll_child_content_container;
      LinearLayout llChildContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChildContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_download_container;
      LinearLayout llDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadContainer == null) {
        break missingId;
      }

      id = R.id.pb_downloading_choose;
      ProgressBar pbDownloadingChoose = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadingChoose == null) {
        break missingId;
      }

      id = R.id.tv_chapter_child_name;
      TextView tvChapterChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterChildName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_child_no;
      TextView tvChapterChildNo = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterChildNo == null) {
        break missingId;
      }

      id = R.id.tv_chapter_child_time;
      TextView tvChapterChildTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterChildTime == null) {
        break missingId;
      }

      id = R.id.tv_chapter_parent_name;
      TextView tvChapterParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterParentName == null) {
        break missingId;
      }

      id = R.id.tv_child_content_bg;
      SuperTextView tvChildContentBg = ViewBindings.findChildViewById(rootView, id);
      if (tvChildContentBg == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_parent_title_bg;
      SuperTextView tvParentTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTitleBg == null) {
        break missingId;
      }

      // The lookups do not check the root's own type: a root that is not a RelativeLayout throws
      // ClassCastException here, after all fifteen children were found.
      return new ItemCourseDownloadChapterBinding((RelativeLayout) rootView,
          flChildContentContainer, flParentTitleContainer, ivChapterParentMarker, ivDownloadChoose,
          llChapterChildTimeContainer, llChildContentContainer, llDownloadContainer,
          pbDownloadingChoose, tvChapterChildName, tvChapterChildNo, tvChapterChildTime,
          tvChapterParentName, tvChildContentBg, tvDownloadStatus, tvParentTitleBg);
    }
    // Turns the numeric id into its resource name, so a missing tv_download_status gives a message
    // ending in :id/tv_download_status, which is reported through an exception rather than a null
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
