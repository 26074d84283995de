/*
 * Holds direct references to the views of the course package details layout, including a
 * NoScrollRecyclerView, a CustomPageTitleLayout and a SuperTextView. Both inflate methods inflate
 * the layout and pass its root to bind. bind resolves six child ids in a fixed order and either
 * builds the instance or throws, naming the first id it could not find.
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

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;
import com.calbenix.view.CustomPageTitleLayout;
import com.calbenix.view.NoScrollRecyclerView;

public final class ActivityCoursePackageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llJoinContainer;

  @NonNull
  public final LinearLayout llServiceContainer;

  @NonNull
  public final NoScrollRecyclerView rvPackageCourse;

  @NonNull
  public final CustomPageTitleLayout tlTitle;

  @NonNull
  public final SuperTextView tvJoinStudy;

  @NonNull
  public final TextView tvPackageName;

  /**
   * The root and all six children are stored once; the constructor does no checks of its own and
   * relies on bind having rejected nulls.
   */
  private ActivityCoursePackageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llJoinContainer, @NonNull LinearLayout llServiceContainer,
      @NonNull NoScrollRecyclerView rvPackageCourse, @NonNull CustomPageTitleLayout tlTitle,
      @NonNull SuperTextView tvJoinStudy, @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.llJoinContainer = llJoinContainer;
    this.llServiceContainer = llServiceContainer;
    this.rvPackageCourse = rvPackageCourse;
    this.tlTitle = tlTitle;
    this.tvJoinStudy = tvJoinStudy;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no parent-specific layout
   * parameters and is not attached anywhere.
   */
  @NonNull
  public static ActivityCoursePackageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attachment as two separate
    // steps, whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_course_package_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePackageDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for any failed lookup: every break lands after it, with
    // id naming the view that was missing.
    missingId: {
      id = R.id.ll_join_container;
      LinearLayout llJoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (llJoinContainer == null) {
        break missingId;
      }

      id = R.id.ll_service_container;
      LinearLayout llServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llServiceContainer == null) {
        break missingId;
      }

      id = R.id.rv_package_course;
      NoScrollRecyclerView rvPackageCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageCourse == null) {
        break missingId;
      }

      id = R.id.tl_title;
      CustomPageTitleLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_join_study;
      SuperTextView tvJoinStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinStudy == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must be a LinearLayout for this cast
      // to hold.
      return new ActivityCoursePackageDetailsBinding((LinearLayout) rootView, llJoinContainer,
          llServiceContainer, rvPackageCourse, tlTitle, tvJoinStudy, tvPackageName);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/tl_title, so
    // the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
