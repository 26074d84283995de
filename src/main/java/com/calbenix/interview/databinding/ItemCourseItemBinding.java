/*
 * Holds the seven child views of an item_course_item layout under a LinearLayout root, including
 * two NoScrollRecyclerView children and a plain View, so callers fill them without repeated
 * lookups. inflate creates the root and passes it to bind. bind resolves each id in order and
 * throws on the first missing one; otherwise it hands every found view to the private constructor.
 * Instances therefore never hold a null field.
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
import com.calbenix.view.NoScrollRecyclerView;

public final class ItemCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlanType;

  @NonNull
  public final ImageView ivChapterParentMarker1;

  @NonNull
  public final LinearLayout linShow;

  /**
   * Typed as NoScrollRecyclerView, so the view found at rv_chapter_other must be that class or a
   * subclass; any other class there throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NoScrollRecyclerView rvChapterOther;

  @NonNull
  public final NoScrollRecyclerView rvChapterPa;

  @NonNull
  public final TextView tvChapterParentName;

  /**
   * Declared as a plain View, so any view class at view_other satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewOther;

  private ItemCourseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlanType,
      @NonNull ImageView ivChapterParentMarker1, @NonNull LinearLayout linShow,
      @NonNull NoScrollRecyclerView rvChapterOther, @NonNull NoScrollRecyclerView rvChapterPa,
      @NonNull TextView tvChapterParentName, @NonNull View viewOther) {
    this.rootView = rootView;
    this.imgPlanType = imgPlanType;
    this.ivChapterParentMarker1 = ivChapterParentMarker1;
    this.linShow = linShow;
    this.rvChapterOther = rvChapterOther;
    this.rvChapterPa = rvChapterPa;
    this.tvChapterParentName = tvChapterParentName;
    this.viewOther = viewOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is this layout's root and bind can cast it
    // to LinearLayout; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img_plan_type;
      ImageView imgPlanType = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanType == null) {
        break missingId;
      }

      id = R.id.iv_chapter_parent_marker_1;
      ImageView ivChapterParentMarker1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterParentMarker1 == null) {
        break missingId;
      }

      id = R.id.lin_show;
      LinearLayout linShow = ViewBindings.findChildViewById(rootView, id);
      if (linShow == null) {
        break missingId;
      }

      id = R.id.rv_chapter_other;
      NoScrollRecyclerView rvChapterOther = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterOther == null) {
        break missingId;
      }

      id = R.id.rv_chapter_pa;
      NoScrollRecyclerView rvChapterPa = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterPa == null) {
        break missingId;
      }

      id = R.id.tv_chapter_parent_name;
      TextView tvChapterParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterParentName == null) {
        break missingId;
      }

      // view_other is the last of seven lookups, so its absence is reported only when all six
      // earlier ids were found.
      id = R.id.view_other;
      View viewOther = ViewBindings.findChildViewById(rootView, id);
      if (viewOther == null) {
        break missingId;
      }

      return new ItemCourseItemBinding((LinearLayout) rootView, imgPlanType, ivChapterParentMarker1,
          linShow, rvChapterOther, rvChapterPa, tvChapterParentName, viewOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
