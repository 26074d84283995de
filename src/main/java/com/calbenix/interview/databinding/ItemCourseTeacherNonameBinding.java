/*
 * Holds the root LinearLayout of the item_course_teacher_noname layout and its one CircleImageView
 * child. inflate creates the tree and passes it to bind. bind checks only for civ_teacher_head,
 * the one ID it shares with the named teacher item, which also requires tv_teacher_name.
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

public final class ItemCourseTeacherNonameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civTeacherHead;

  private ItemCourseTeacherNonameBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civTeacherHead) {
    this.rootView = rootView;
    this.civTeacherHead = civTeacherHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTeacherNonameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. The root is attached afterwards only when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemCourseTeacherNonameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_teacher_noname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTeacherNonameBinding bind(@NonNull View rootView) {
    int id;
    // The only way out by break is a null civTeacherHead, and id then holds civ_teacher_head for
    // the message below.
    missingId: {
      id = R.id.civ_teacher_head;
      CircleImageView civTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherHead == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException.
      return new ItemCourseTeacherNonameBinding((LinearLayout) rootView, civTeacherHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
