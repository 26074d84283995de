/*
 * Binds the fragment_teacher_course layout. inflate builds the view tree and passes its root to
 * bind, which looks up three required children by id and stores them in final fields. If one is
 * missing, bind throws and names the first id it could not find. getRoot returns the top-level
 * LinearLayout so it can be used as the fragment's view.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class FragmentTeacherCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMpty;

  @NonNull
  public final NoScrollRecyclerView rvCourse;

  @NonNull
  public final FrameLayout tvNoData;

  private FragmentTeacherCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMpty,
      @NonNull NoScrollRecyclerView rvCourse, @NonNull FrameLayout tvNoData) {
    this.rootView = rootView;
    this.imgMpty = imgMpty;
    this.rvCourse = rvCourse;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params for the root; the addView below does
    // the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teacher_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order img_mpty, rv_course, tv_no_data; if only rv_course is absent, the
   * exception names rv_course and tv_no_data is never looked up.
   */
  @NonNull
  public static FragmentTeacherCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      id = R.id.rv_course;
      NoScrollRecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      FrameLayout tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a root of
      // another type raises ClassCastException rather than the missing-view error.
      return new FragmentTeacherCourseBinding((LinearLayout) rootView, imgMpty, rvCourse, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
