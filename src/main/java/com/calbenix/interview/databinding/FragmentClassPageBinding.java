/*
 * Binds the fragment_class_page layout, whose root is a ScrollView, to three NoScrollRecyclerView
 * children that callers fill through final fields. inflate only builds the view tree and hands it
 * to bind. bind checks the three ids in order and builds the binding only when none is missing, so
 * every field is non-null in any instance.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class FragmentClassPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NoScrollRecyclerView rvClassCourse;

  @NonNull
  public final NoScrollRecyclerView rvClassPage;

  @NonNull
  public final NoScrollRecyclerView rvLineCourse;

  private FragmentClassPageBinding(@NonNull ScrollView rootView,
      @NonNull NoScrollRecyclerView rvClassCourse, @NonNull NoScrollRecyclerView rvClassPage,
      @NonNull NoScrollRecyclerView rvLineCourse) {
    this.rootView = rootView;
    this.rvClassCourse = rvClassCourse;
    this.rvClassPage = rvClassPage;
    this.rvLineCourse = rvLineCourse;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Adding to parent is done here explicitly,
    // so bind receives the same root whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_class_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rv_class_course, rv_class_page, rv_line_course. The first absent
    // one breaks out, so the error names only that id even when later ones are also absent.
    missingId: {
      id = R.id.rv_class_course;
      NoScrollRecyclerView rvClassCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvClassCourse == null) {
        break missingId;
      }

      id = R.id.rv_class_page;
      NoScrollRecyclerView rvClassPage = ViewBindings.findChildViewById(rootView, id);
      if (rvClassPage == null) {
        break missingId;
      }

      id = R.id.rv_line_course;
      NoScrollRecyclerView rvLineCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvLineCourse == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all three children are found; a root of another
      // type throws ClassCastException here instead of the missing-view exception.
      return new FragmentClassPageBinding((ScrollView) rootView, rvClassCourse, rvClassPage,
          rvLineCourse);
    }
    // getResourceName turns the id left by the failed lookup back into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
