/*
 * Holds typed references to the views of the item_course_chapter_one layout, so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and callers that already have
 * an inflated root can call bind directly. bind looks up five child views by id and stops at the
 * first one that is absent. It calls the private constructor only when all five are found, so each
 * public field of an instance is non-null. The root must be a LinearLayout, because bind casts it
 * and getRoot returns it.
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

/**
 * Instances come only from bind, and the fields are final, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ItemCourseChapterOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flParentTitleContainer;

  @NonNull
  public final NoScrollRecyclerView itemCourseChapterTwo;

  @NonNull
  public final ImageView ivChapterParentMarker;

  @NonNull
  public final ImageView ivTopMask;

  @NonNull
  public final TextView tvChapterParentName;

  private ItemCourseChapterOneBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flParentTitleContainer,
      @NonNull NoScrollRecyclerView itemCourseChapterTwo,
      @NonNull ImageView ivChapterParentMarker, @NonNull ImageView ivTopMask,
      @NonNull TextView tvChapterParentName) {
    this.rootView = rootView;
    this.flParentTitleContainer = flParentTitleContainer;
    this.itemCourseChapterTwo = itemCourseChapterTwo;
    this.ivChapterParentMarker = ivChapterParentMarker;
    this.ivTopMask = ivTopMask;
    this.tvChapterParentName = tvChapterParentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChapterOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChapterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so a parent only supplies layout params
    // here. Attaching is a separate addView step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_chapter_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChapterOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // failed. Lookups run in field order, so if both fl_parent_title_container and
    // tv_chapter_parent_name are absent, only the first is reported.
    missingId: {
      id = R.id.fl_parent_title_container;
      RelativeLayout flParentTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flParentTitleContainer == null) {
        break missingId;
      }

      id = R.id.item_course_chapter_two;
      NoScrollRecyclerView itemCourseChapterTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseChapterTwo == null) {
        break missingId;
      }

      id = R.id.iv_chapter_parent_marker;
      ImageView ivChapterParentMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterParentMarker == null) {
        break missingId;
      }

      id = R.id.iv_top_mask;
      ImageView ivTopMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMask == null) {
        break missingId;
      }

      id = R.id.tv_chapter_parent_name;
      TextView tvChapterParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterParentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when all five children were found.
      return new ItemCourseChapterOneBinding((LinearLayout) rootView, flParentTitleContainer,
          itemCourseChapterTwo, ivChapterParentMarker, ivTopMask, tvChapterParentName);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
