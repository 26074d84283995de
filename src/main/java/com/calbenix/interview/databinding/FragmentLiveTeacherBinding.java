/*
 * Binds the fragment_live_teacher layout: the layout is inflated, then eleven child views are
 * looked up by ID and held, with the ScrollView root, in final fields, so callers reach them
 * without repeated findViewById calls. Both inflate overloads end in bind, and bind can also be
 * called on a view tree inflated elsewhere. bind either returns a binding with every field set or
 * throws, so a caller never sees a partly filled binding.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;
import com.calbenix.view.NoScrollRecyclerView;
import com.calbenix.view.ratingbar.ScaleRatingBar;

public final class FragmentLiveTeacherBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView ivTeacherHead;

  @NonNull
  public final LinearLayout llTeacherClassContainer;

  @NonNull
  public final LinearLayout llTeacherClassTitleContainer;

  @NonNull
  public final LinearLayout llTeacherCourseContainer;

  @NonNull
  public final LinearLayout llTeacherCourseTitleContainer;

  @NonNull
  public final LinearLayout llTeacherHeadContainer;

  @NonNull
  public final NoScrollRecyclerView rvTeacherClass;

  @NonNull
  public final NoScrollRecyclerView rvTeacherCourse;

  @NonNull
  public final ScaleRatingBar srbTeacherRating;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherScore;

  private FragmentLiveTeacherBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView ivTeacherHead, @NonNull LinearLayout llTeacherClassContainer,
      @NonNull LinearLayout llTeacherClassTitleContainer,
      @NonNull LinearLayout llTeacherCourseContainer,
      @NonNull LinearLayout llTeacherCourseTitleContainer,
      @NonNull LinearLayout llTeacherHeadContainer, @NonNull NoScrollRecyclerView rvTeacherClass,
      @NonNull NoScrollRecyclerView rvTeacherCourse, @NonNull ScaleRatingBar srbTeacherRating,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTeacherScore) {
    this.rootView = rootView;
    this.ivTeacherHead = ivTeacherHead;
    this.llTeacherClassContainer = llTeacherClassContainer;
    this.llTeacherClassTitleContainer = llTeacherClassTitleContainer;
    this.llTeacherCourseContainer = llTeacherCourseContainer;
    this.llTeacherCourseTitleContainer = llTeacherCourseTitleContainer;
    this.llTeacherHeadContainer = llTeacherHeadContainer;
    this.rvTeacherClass = rvTeacherClass;
    this.rvTeacherCourse = rvTeacherCourse;
    this.srbTeacherRating = srbTeacherRating;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherScore = tvTeacherScore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because with true the
    // inflater would return the parent rather than the layout's root, and bind needs the root. The
    // parent is passed only so the root gets LayoutParams that fit it. Attaching then happens by
    // addView, so attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_live_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so when a check breaks out of this labeled block, id
    // still names the view that was not found. Lookups run in a fixed order and stop at the first
    // miss; if tv_teacher_name and tv_teacher_score were both absent, only tv_teacher_name would
    // be reported.
    missingId: {
      id = R.id.iv_teacher_head;
      // findChildViewById returns null for an absent ID. Its result is assigned straight to the
      // declared type, so a view of another class under this ID throws ClassCastException rather
      // than the missing-view error.
      CircleImageView ivTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherHead == null) {
        break missingId;
      }

      id = R.id.ll_teacher_class_container;
      LinearLayout llTeacherClassContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherClassContainer == null) {
        break missingId;
      }

      id = R.id.ll_teacher_class_title_container;
      LinearLayout llTeacherClassTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherClassTitleContainer == null) {
        break missingId;
      }

      id = R.id.ll_teacher_course_container;
      LinearLayout llTeacherCourseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherCourseContainer == null) {
        break missingId;
      }

      id = R.id.ll_teacher_course_title_container;
      LinearLayout llTeacherCourseTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherCourseTitleContainer == null) {
        break missingId;
      }

      id = R.id.ll_teacher_head_container;
      LinearLayout llTeacherHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherHeadContainer == null) {
        break missingId;
      }

      id = R.id.rv_teacher_class;
      NoScrollRecyclerView rvTeacherClass = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherClass == null) {
        break missingId;
      }

      id = R.id.rv_teacher_course;
      NoScrollRecyclerView rvTeacherCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherCourse == null) {
        break missingId;
      }

      id = R.id.srb_teacher_rating;
      ScaleRatingBar srbTeacherRating = ViewBindings.findChildViewById(rootView, id);
      if (srbTeacherRating == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_score;
      TextView tvTeacherScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherScore == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's root to be
      // a ScrollView; any other root throws ClassCastException here.
      return new FragmentLiveTeacherBinding((ScrollView) rootView, ivTeacherHead,
          llTeacherClassContainer, llTeacherClassTitleContainer, llTeacherCourseContainer,
          llTeacherCourseTitleContainer, llTeacherHeadContainer, rvTeacherClass, rvTeacherCourse,
          srbTeacherRating, tvTeacherName, tvTeacherScore);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry; a
    // missing rv_teacher_course, for example, yields a message ending in id/rv_teacher_course.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
