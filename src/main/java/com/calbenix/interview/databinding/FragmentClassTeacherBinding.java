/*
 * Binds the fragment_class_teacher layout, a LinearLayout root with one RecyclerView child, and
 * exposes that list as rvTeacher. inflate hands the new root to bind, which resolves the single
 * required id and throws with its resource name if the layout lacks it.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class FragmentClassTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTeacher;

  private FragmentClassTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTeacher) {
    this.rootView = rootView;
    this.rvTeacher = rvTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root that bind casts.
    // Attaching happens afterwards, only when requested and with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_class_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassTeacherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure here names rv_teacher in the exception.
      id = R.id.rv_teacher;
      RecyclerView rvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacher == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException, not with the missing-view
      // exception.
      return new FragmentClassTeacherBinding((LinearLayout) rootView, rvTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
