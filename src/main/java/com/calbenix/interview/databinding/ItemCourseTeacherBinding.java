/*
 * Holds the root LinearLayout of the item_course_teacher layout with a CircleImageView and a
 * TextView found by ID. The inflate methods create the tree and pass it to bind. bind builds the
 * object only when both children are present. It looks up the same civ_teacher_head ID that the
 * no-name teacher item requires.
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

public final class ItemCourseTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civTeacherHead;

  @NonNull
  public final TextView tvTeacherName;

  private ItemCourseTeacherBinding(@NonNull LinearLayout rootView,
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
  public static ItemCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for sizing but without attaching. The explicit addView runs only when
   * attachToParent is true, so parent must be non-null then.
   */
  @NonNull
  public static ItemCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTeacherBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // civ_teacher_head is checked before tv_teacher_name. When both are absent, the message names
    // civ_teacher_head.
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

      // Requires the layout's root to be a LinearLayout for the cast.
      return new ItemCourseTeacherBinding((LinearLayout) rootView, civTeacherHead, tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
