/*
 * Gives typed access to the thirteen required child views of the item_cx_course_child layout,
 * whose root is a LinearLayout. Both inflate overloads inflate that layout and delegate to bind.
 * bind looks up each child by id in declaration order and stops at the first absent one, throwing
 * a NullPointerException that names that id. It calls the private constructor only when every
 * lookup succeeds, so all public fields are non-null for the binding's lifetime. getRoot returns
 * the same root that was passed to bind.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleProgressBar;

public final class ItemCxCourseChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterTimeTxt;

  @NonNull
  public final TextView childTitle;

  /**
   * The lookup's generic return is cast to CircleProgressBar at this assignment in bind. A view of
   * another class under cx_study_progress therefore fails with ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final CircleProgressBar cxStudyProgress;

  @NonNull
  public final ImageView cxStudyProgressClock;

  @NonNull
  public final ImageView cxStudyProgressFinish;

  @NonNull
  public final RelativeLayout cxStudyProgressP;

  @NonNull
  public final LinearLayout importStarsView;

  @NonNull
  public final LinearLayout importTimeView;

  /**
   * This field and ivLogisticsTopLinePlan are typed as plain View, so the layout may use any view
   * class under their ids. Only View methods are available on them without a further cast.
   */
  @NonNull
  public final View ivLogisticsBottomLineCx;

  @NonNull
  public final View ivLogisticsTopLinePlan;

  @NonNull
  public final LinearLayout srbCxRating;

  @NonNull
  public final LinearLayout studyScheduleView;

  @NonNull
  public final RelativeLayout xuLineView;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after checking that it is non-null.
   */
  private ItemCxCourseChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterTimeTxt, @NonNull TextView childTitle,
      @NonNull CircleProgressBar cxStudyProgress, @NonNull ImageView cxStudyProgressClock,
      @NonNull ImageView cxStudyProgressFinish, @NonNull RelativeLayout cxStudyProgressP,
      @NonNull LinearLayout importStarsView, @NonNull LinearLayout importTimeView,
      @NonNull View ivLogisticsBottomLineCx, @NonNull View ivLogisticsTopLinePlan,
      @NonNull LinearLayout srbCxRating, @NonNull LinearLayout studyScheduleView,
      @NonNull RelativeLayout xuLineView) {
    this.rootView = rootView;
    this.chapterTimeTxt = chapterTimeTxt;
    this.childTitle = childTitle;
    this.cxStudyProgress = cxStudyProgress;
    this.cxStudyProgressClock = cxStudyProgressClock;
    this.cxStudyProgressFinish = cxStudyProgressFinish;
    this.cxStudyProgressP = cxStudyProgressP;
    this.importStarsView = importStarsView;
    this.importTimeView = importTimeView;
    this.ivLogisticsBottomLineCx = ivLogisticsBottomLineCx;
    this.ivLogisticsTopLinePlan = ivLogisticsTopLinePlan;
    this.srbCxRating = srbCxRating;
    this.studyScheduleView = studyScheduleView;
    this.xuLineView = xuLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCxCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCxCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This keeps the inflated item, not parent, as the view
    // handed to bind; attaching happens afterwards if requested.
    View root = inflater.inflate(R.layout.item_cx_course_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCxCourseChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null ends them. For example, if a layout lacks both
    // child_title and xu_line_view, only child_title is reported, because the search breaks out
    // before xu_line_view is tried.
    missingId: {
      id = R.id.chapter_time_txt;
      TextView chapterTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (chapterTimeTxt == null) {
        break missingId;
      }

      id = R.id.child_title;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.cx_study_progress;
      CircleProgressBar cxStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (cxStudyProgress == null) {
        break missingId;
      }

      id = R.id.cx_study_progress_clock;
      ImageView cxStudyProgressClock = ViewBindings.findChildViewById(rootView, id);
      if (cxStudyProgressClock == null) {
        break missingId;
      }

      id = R.id.cx_study_progress_finish;
      ImageView cxStudyProgressFinish = ViewBindings.findChildViewById(rootView, id);
      if (cxStudyProgressFinish == null) {
        break missingId;
      }

      id = R.id.cx_study_progress_p;
      RelativeLayout cxStudyProgressP = ViewBindings.findChildViewById(rootView, id);
      if (cxStudyProgressP == null) {
        break missingId;
      }

      id = R.id.import_stars_view;
      LinearLayout importStarsView = ViewBindings.findChildViewById(rootView, id);
      if (importStarsView == null) {
        break missingId;
      }

      id = R.id.import_time_view;
      LinearLayout importTimeView = ViewBindings.findChildViewById(rootView, id);
      if (importTimeView == null) {
        break missingId;
      }

      id = R.id.iv_logistics_bottom_line_cx;
      View ivLogisticsBottomLineCx = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsBottomLineCx == null) {
        break missingId;
      }

      id = R.id.iv_logistics_top_line_plan;
      View ivLogisticsTopLinePlan = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsTopLinePlan == null) {
        break missingId;
      }

      id = R.id.srb_cx_rating;
      LinearLayout srbCxRating = ViewBindings.findChildViewById(rootView, id);
      if (srbCxRating == null) {
        break missingId;
      }

      id = R.id.study_schedule_view;
      LinearLayout studyScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (studyScheduleView == null) {
        break missingId;
      }

      id = R.id.xu_line_view;
      RelativeLayout xuLineView = ViewBindings.findChildViewById(rootView, id);
      if (xuLineView == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed. A layout whose root is not
      // a LinearLayout therefore fails here with ClassCastException instead of a missing-view
      // message.
      return new ItemCxCourseChildBinding((LinearLayout) rootView, chapterTimeTxt, childTitle,
          cxStudyProgress, cxStudyProgressClock, cxStudyProgressFinish, cxStudyProgressP,
          importStarsView, importTimeView, ivLogisticsBottomLineCx, ivLogisticsTopLinePlan,
          srbCxRating, studyScheduleView, xuLineView);
    }
    // Only the id assigned just before the break reaches this point, so the message names exactly
    // one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
