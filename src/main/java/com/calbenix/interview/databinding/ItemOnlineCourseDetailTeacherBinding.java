/*
 * Binds the teacher item layout that holds a CircleImageView and a TextView. Both inflate
 * overloads build the tree and hand it to bind. bind is also the entry point for a view inflated
 * elsewhere, and it throws unless every required child is present, so a binding never holds a null
 * view.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;

/**
 * 课程详情-老师item
 */
public final class ItemOnlineCourseDetailTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civTeacherHead;

  @NonNull
  public final TextView tvTeacherName;

  private ItemOnlineCourseDetailTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civTeacherHead, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.civTeacherHead = civTeacherHead;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineCourseDetailTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, and it is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineCourseDetailTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_online_course_detail_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineCourseDetailTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being looked up, so after a break it names the first child that was missing.
    // For example, if civ_teacher_head is found but tv_teacher_name is not, the exception text
    // ends with the resource name of tv_teacher_name in package:id/entry form.
    missingId: {
      id = R.id.civ_teacher_head;
      CircleImageView civTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherHead == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new ItemOnlineCourseDetailTeacherBinding((LinearLayout) rootView, civTeacherHead,
          tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
