/*
 * Holds the views of one item_my_course row. The root is a RelativeLayout card with plan and
 * study-time rows, a teacher container, two progress bars, course, plan, progress and time texts,
 * and two plain views. The short inflate overload calls the long one, which inflates the layout
 * and passes its root to bind. bind casts the root first, then looks up thirteen children by id in
 * a fixed order and throws on the first one it cannot find. Only when all thirteen are found does
 * it build the binding, with cvItem and rootView set to the same RelativeLayout.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/**
 * A view binding class for the layout {@code R.layout.item_my_course}. This class provides direct
 * access to the views in the layout.
 */
public final class ItemMyCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is not looked up. bind assigns the cast root here because
   * ViewBindings.findChildViewById searches the root's descendants and not the root itself, so
   * this field always refers to the whole card.
   */
  @NonNull
  public final RelativeLayout cvItem;

  @NonNull
  public final LinearLayout linPlan;

  @NonNull
  public final LinearLayout linStudyTime;

  @NonNull
  public final LinearLayout llTeacherContainer;

  @NonNull
  public final ProgressBar pbStudyProgress;

  @NonNull
  public final ProgressBar pbStudyProgressPlan;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvStudyPaln;

  @NonNull
  public final TextView tvStudyPlan1;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvStudyProgress1;

  @NonNull
  public final TextView tvStudyTime;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewCourse;

  @NonNull
  public final View viewPlan;

  /**
   * Private, so instances come only from bind once every argument has been checked non-null.
   */
  private ItemMyCourseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvItem,
      @NonNull LinearLayout linPlan, @NonNull LinearLayout linStudyTime,
      @NonNull LinearLayout llTeacherContainer, @NonNull ProgressBar pbStudyProgress,
      @NonNull ProgressBar pbStudyProgressPlan, @NonNull TextView tvCourseName,
      @NonNull TextView tvStudyPaln, @NonNull TextView tvStudyPlan1,
      @NonNull TextView tvStudyProgress, @NonNull TextView tvStudyProgress1,
      @NonNull TextView tvStudyTime, @NonNull View viewCourse, @NonNull View viewPlan) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.linPlan = linPlan;
    this.linStudyTime = linStudyTime;
    this.llTeacherContainer = llTeacherContainer;
    this.pbStudyProgress = pbStudyProgress;
    this.pbStudyProgressPlan = pbStudyProgressPlan;
    this.tvCourseName = tvCourseName;
    this.tvStudyPaln = tvStudyPaln;
    this.tvStudyPlan1 = tvStudyPlan1;
    this.tvStudyProgress = tvStudyProgress;
    this.tvStudyProgress1 = tvStudyProgress1;
    this.tvStudyTime = tvStudyTime;
    this.viewCourse = viewCourse;
    this.viewPlan = viewPlan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout width and height attributes on the root are not turned into
    // layout params. Use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to build fitting layout params. Attaching is a separate
    // addView call, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup records its id first, and any null result breaks out with id
    // still naming that view. The local variable missingId declared after the block does not clash
    // with the label, because Java keeps label names separate from variable names.
    missingId: {
      // Casting before any lookup means a root that is not a RelativeLayout raises
      // ClassCastException at once, before any child is searched.
      RelativeLayout cvItem = (RelativeLayout) rootView;
      id = R.id.lin_plan;
      LinearLayout linPlan = ViewBindings.findChildViewById(rootView, id);
      if (linPlan == null) {
        break missingId;
      }

      id = R.id.lin_study_time;
      LinearLayout linStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (linStudyTime == null) {
        break missingId;
      }

      id = R.id.ll_teacher_container;
      LinearLayout llTeacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherContainer == null) {
        break missingId;
      }

      id = R.id.pb_study_progress;
      ProgressBar pbStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbStudyProgress == null) {
        break missingId;
      }

      id = R.id.pb_study_progress_plan;
      ProgressBar pbStudyProgressPlan = ViewBindings.findChildViewById(rootView, id);
      if (pbStudyProgressPlan == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_study_paln;
      TextView tvStudyPaln = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPaln == null) {
        break missingId;
      }

      id = R.id.tv_study_plan1;
      TextView tvStudyPlan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlan1 == null) {
        break missingId;
      }

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tv_study_progress1;
      TextView tvStudyProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress1 == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.view_course;
      View viewCourse = ViewBindings.findChildViewById(rootView, id);
      if (viewCourse == null) {
        break missingId;
      }

      id = R.id.view_plan;
      View viewPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewPlan == null) {
        break missingId;
      }

      // rootView and cvItem are passed the same object here.
      return new ItemMyCourseBinding((RelativeLayout) rootView, cvItem, linPlan, linStudyTime,
          llTeacherContainer, pbStudyProgress, pbStudyProgressPlan, tvCourseName, tvStudyPaln,
          tvStudyPlan1, tvStudyProgress, tvStudyProgress1, tvStudyTime, viewCourse, viewPlan);
    }
    // Example: if lin_plan is present but lin_study_time is not, id equals R.id.lin_study_time,
    // the later ids are never searched, and the message ends with the resource name in the
    // package:id/lin_study_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
