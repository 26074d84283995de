/*
 * Binds the item_paper_download_chapter layout, whose LinearLayout root holds thirteen required
 * children: two FrameLayouts, an ImageView, three LinearLayouts, five TextViews and two
 * SuperTextViews. inflate builds the tree and calls bind. bind resolves each child by id in
 * alphabetical order of the id names and passes all of them, with the root, to the private
 * constructor. No view is optional, so a layout missing any of these ids cannot be bound at all.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class ItemPaperDownloadChapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant found under it during bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChildContentContainer;

  @NonNull
  public final FrameLayout flParentTitleContainer;

  @NonNull
  public final ImageView ivChapterParentMarker;

  @NonNull
  public final LinearLayout llChapterChildTimeContainer;

  @NonNull
  public final LinearLayout llChildContentContainer;

  @NonNull
  public final LinearLayout llDownloadContainer;

  @NonNull
  public final TextView tvChapterChildName;

  @NonNull
  public final TextView tvChapterChildNo;

  @NonNull
  public final TextView tvChapterChildTime;

  @NonNull
  public final TextView tvChapterParentName;

  /**
   * The field is declared as SuperTextView, so the layout must use that class for
   * tv_child_content_bg or bind throws ClassCastException; the same holds for tvParentTitleBg.
   */
  @NonNull
  public final SuperTextView tvChildContentBg;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final SuperTextView tvParentTitleBg;

  /**
   * The constructor is private so that instances come only from bind, which checks that none of
   * the fourteen arguments is null.
   */
  private ItemPaperDownloadChapterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChildContentContainer, @NonNull FrameLayout flParentTitleContainer,
      @NonNull ImageView ivChapterParentMarker, @NonNull LinearLayout llChapterChildTimeContainer,
      @NonNull LinearLayout llChildContentContainer, @NonNull LinearLayout llDownloadContainer,
      @NonNull TextView tvChapterChildName, @NonNull TextView tvChapterChildNo,
      @NonNull TextView tvChapterChildTime, @NonNull TextView tvChapterParentName,
      @NonNull SuperTextView tvChildContentBg, @NonNull TextView tvDownloadStatus,
      @NonNull SuperTextView tvParentTitleBg) {
    this.rootView = rootView;
    this.flChildContentContainer = flChildContentContainer;
    this.flParentTitleContainer = flParentTitleContainer;
    this.ivChapterParentMarker = ivChapterParentMarker;
    this.llChapterChildTimeContainer = llChapterChildTimeContainer;
    this.llChildContentContainer = llChildContentContainer;
    this.llDownloadContainer = llDownloadContainer;
    this.tvChapterChildName = tvChapterChildName;
    this.tvChapterChildNo = tvChapterChildNo;
    this.tvChapterChildTime = tvChapterChildTime;
    this.tvChapterParentName = tvChapterParentName;
    this.tvChildContentBg = tvChildContentBg;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvParentTitleBg = tvParentTitleBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperDownloadChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // This is for callers that attach the row themselves; the root is inflated with no parent, so
    // its layout attributes get no params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperDownloadChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to the parent type
    // while still returning the inflated root itself, which bind needs; with true, the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_paper_download_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperDownloadChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when any check below breaks out of the block it
    // still holds the id that failed. For example, if the first five children are found and
    // ll_download_container is absent, the exception names ll_download_container and the remaining
    // seven lookups never run.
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

      // The cast assumes the layout root is a LinearLayout, so calling bind on a view with another
      // root type throws ClassCastException here, after all thirteen lookups have succeeded.
      return new ItemPaperDownloadChapterBinding((LinearLayout) rootView, flChildContentContainer,
          flParentTitleContainer, ivChapterParentMarker, llChapterChildTimeContainer,
          llChildContentContainer, llDownloadContainer, tvChapterChildName, tvChapterChildNo,
          tvChapterChildTime, tvChapterParentName, tvChildContentBg, tvDownloadStatus,
          tvParentTitleBg);
    }
    // Resolving the name here, rather than showing the raw integer, makes the NullPointerException
    // message readable, for example ending in package:id/tv_parent_title_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
