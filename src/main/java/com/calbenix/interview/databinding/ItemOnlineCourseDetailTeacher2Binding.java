/*
 * Binds the teacher item layout that holds a single CircleImageView under a LinearLayout root. The
 * inflate overloads build the view tree from the layout resource and pass it to bind. bind looks
 * up the required child by id and stores it with the root in final fields, so callers reach the
 * view without repeated lookups.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;

/**
 * 课程详情-老师item 2
 */
public final class ItemOnlineCourseDetailTeacher2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to LinearLayout, so a layout whose root
   * is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civTeacherHead2;

  private ItemOnlineCourseDetailTeacher2Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civTeacherHead2) {
    this.rootView = rootView;
    this.civTeacherHead2 = civTeacherHead2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineCourseDetailTeacher2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineCourseDetailTeacher2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params, and attachment is
    // left to the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_online_course_detail_teacher2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineCourseDetailTeacher2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.civ_teacher_head2;
      CircleImageView civTeacherHead2 = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherHead2 == null) {
        break missingId;
      }

      return new ItemOnlineCourseDetailTeacher2Binding((LinearLayout) rootView, civTeacherHead2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
