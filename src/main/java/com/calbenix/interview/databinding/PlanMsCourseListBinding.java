/*
 * Wraps the plan_ms_course_list layout, whose root must be a LinearLayout, with typed references
 * to thirteen required descendants: a CardView, three ImageViews, a LinearLayout, a ProgressBar, a
 * NoScrollRecyclerView and six TextViews. inflate builds the tree from the layout and passes it to
 * bind; bind searches for each view in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Construction happens only after all thirteen lookups succeed, so every
 * public field is set and non-null in any binding that exists.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class PlanMsCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a CardView here, while PlanHistoryReportListItemBinding binds the same resource ID as
   * a FrameLayout; the type follows each layout, not the ID.
   */
  @NonNull
  public final CardView flChildContentContainer;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final LinearLayout linAll;

  @NonNull
  public final ProgressBar pbStudyProgress;

  /**
   * Typed as NoScrollRecyclerView, unlike the plain RecyclerView bound under the same rv_plan_list
   * ID in PlanHistoryReportListBinding and PlanInterviewListBinding.
   */
  @NonNull
  public final NoScrollRecyclerView rvPlanList;

  @NonNull
  public final TextView tvBtnCon;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvLastTeac;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvSeeProgress;

  @NonNull
  public final TextView tvTitle;

  private PlanMsCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView flChildContentContainer, @NonNull ImageView imgSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivDown, @NonNull LinearLayout linAll,
      @NonNull ProgressBar pbStudyProgress, @NonNull NoScrollRecyclerView rvPlanList,
      @NonNull TextView tvBtnCon, @NonNull TextView tvLastName, @NonNull TextView tvLastTeac,
      @NonNull TextView tvLastTime, @NonNull TextView tvSeeProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flChildContentContainer = flChildContentContainer;
    this.imgSearch = imgSearch;
    this.ivBack = ivBack;
    this.ivDown = ivDown;
    this.linAll = linAll;
    this.pbStudyProgress = pbStudyProgress;
    this.rvPlanList = rvPlanList;
    this.tvBtnCon = tvBtnCon;
    this.tvLastName = tvLastName;
    this.tvLastTeac = tvLastTeac;
    this.tvLastTime = tvLastTime;
    this.tvSeeProgress = tvSeeProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanMsCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanMsCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params; attaching is then
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_ms_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanMsCourseListBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the thirteen lookups, so after a break it holds the ID that
    // failed and the message names it.
    int id;
    missingId: {
      // Order matters only for reporting: with both iv_down and tv_title missing, the block breaks
      // at iv_down, the fourth lookup, and tv_title is never searched.
      id = R.id.fl_child_content_container;
      CardView flChildContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChildContentContainer == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.lin_all;
      LinearLayout linAll = ViewBindings.findChildViewById(rootView, id);
      if (linAll == null) {
        break missingId;
      }

      id = R.id.pb_study_progress;
      // findChildViewById is generic, so the cast to ProgressBar happens on assignment; a view of
      // another class under this ID throws ClassCastException here.
      ProgressBar pbStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbStudyProgress == null) {
        break missingId;
      }

      id = R.id.rv_plan_list;
      NoScrollRecyclerView rvPlanList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanList == null) {
        break missingId;
      }

      id = R.id.tv_btn_con;
      TextView tvBtnCon = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCon == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_last_teac;
      TextView tvLastTeac = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTeac == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_see_progress;
      TextView tvSeeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a non-LinearLayout root with all children
      // present fails with ClassCastException.
      return new PlanMsCourseListBinding((LinearLayout) rootView, flChildContentContainer, imgSearch,
          ivBack, ivDown, linAll, pbStudyProgress, rvPlanList, tvBtnCon, tvLastName, tvLastTeac,
          tvLastTime, tvSeeProgress, tvTitle);
    }
    // getResourceName gives the full package:id/name form, so a missing tv_title yields a message
    // ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
