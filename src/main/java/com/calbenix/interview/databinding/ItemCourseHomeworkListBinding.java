/*
 * Binds an item_course_homework_list layout whose root is a ConstraintLayout, exposing its two
 * images, one LinearLayout, one SuperTextView and four text views as final public fields. inflate
 * builds the root and attaches it only if asked, then bind looks up all eight ids in a fixed
 * order. bind calls the private constructor only if no id is missing. The root is kept privately
 * and returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class ItemCourseHomeworkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final LinearLayout llDone;

  /**
   * Declared as SuperTextView, so the view at stv_tip must be that class or a subclass; a plain
   * TextView there throws ClassCastException at the assignment in bind, not the missing-view
   * error.
   */
  @NonNull
  public final SuperTextView stvTip;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoneCount;

  @NonNull
  public final TextView tvUndo;

  /**
   * Parameter order matches both the field order and the lookup order in bind, which is the only
   * caller.
   */
  private ItemCourseHomeworkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDivideLine, @NonNull LinearLayout llDone,
      @NonNull SuperTextView stvTip, @NonNull TextView tvChapterName, @NonNull TextView tvDate,
      @NonNull TextView tvDoneCount, @NonNull TextView tvUndo) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivDivideLine = ivDivideLine;
    this.llDone = llDone;
    this.stvTip = stvTip;
    this.tvChapterName = tvChapterName;
    this.tvDate = tvDate;
    this.tvDoneCount = tvDoneCount;
    this.tvUndo = tvUndo;
  }

  /**
   * Returns the ConstraintLayout given to bind, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the inflater apply layout parameters for that
    // container while still returning this layout's root for bind; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_course_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHomeworkListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookup order decides which id is reported: a layout missing both ll_done and tv_undo fails
    // on ll_done, the third lookup, and the five after it are not searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.ll_done;
      LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.stv_tip;
      SuperTextView stvTip = ViewBindings.findChildViewById(rootView, id);
      if (stvTip == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_done_count;
      TextView tvDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCount == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      TextView tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      return new ItemCourseHomeworkListBinding((ConstraintLayout) rootView, ivArrow, ivDivideLine,
          llDone, stvTip, tvChapterName, tvDate, tvDoneCount, tvUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
