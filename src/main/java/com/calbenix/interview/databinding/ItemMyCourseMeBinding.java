/*
 * Holds the views of one item_my_course_me row. The root is a RelativeLayout card with a divider,
 * a study-time row, a live tag, a teacher container, two progress bars, and book status, course
 * name, progress and time texts. inflate creates the row from item_my_course_me and hands its root
 * to bind. bind casts the root, then resolves eleven children by id in the listed order. The first
 * child not found stops the lookups and raises an exception naming it; otherwise the binding is
 * built and getRoot returns the card.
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
 * A view binding class for the layout {@code R.layout.item_my_course_me}. This class provides
 * direct access to the views in the layout.
 */
public final class ItemMyCourseMeBinding implements ViewBinding {
  /**
   * The card that getRoot returns. bind stores this same object in cvItem, since the child search
   * only looks below the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 卡片上的布局
   */
  @NonNull
  public final RelativeLayout cvItem;

  /**
   * 分割线
   */
  @NonNull
  public final View divideView;

  /**
   * 显示上课时间的linearlayout
   */
  @NonNull
  public final LinearLayout linStudyTime;

  /**
   * 直播Tag
   */
  @NonNull
  public final TextView liveTag;

  /**
   * 老师的容器
   */
  @NonNull
  public final LinearLayout llTeacherContainer;

  /**
   * 课程学习完成进度
   */
  @NonNull
  public final ProgressBar pbStudyProgress;

  /**
   * 计划进度
   */
  @NonNull
  public final ProgressBar pbStudyProgressPlan;

  /**
   * 书籍状态
   */
  @NonNull
  public final TextView tvBookStatus;

  /**
   * 课程名
   */
  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvStudyProgress1;

  @NonNull
  public final TextView tvStudyTime;

  /**
   * Private, so instances come only from bind after all eleven lookups have returned non-null
   * views.
   */
  private ItemMyCourseMeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvItem,
      @NonNull View divideView, @NonNull LinearLayout linStudyTime, @NonNull TextView liveTag,
      @NonNull LinearLayout llTeacherContainer, @NonNull ProgressBar pbStudyProgress,
      @NonNull ProgressBar pbStudyProgressPlan, @NonNull TextView tvBookStatus,
      @NonNull TextView tvCourseName, @NonNull TextView tvStudyProgress,
      @NonNull TextView tvStudyProgress1, @NonNull TextView tvStudyTime) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.divideView = divideView;
    this.linStudyTime = linStudyTime;
    this.liveTag = liveTag;
    this.llTeacherContainer = llTeacherContainer;
    this.pbStudyProgress = pbStudyProgress;
    this.pbStudyProgressPlan = pbStudyProgressPlan;
    this.tvBookStatus = tvBookStatus;
    this.tvCourseName = tvCourseName;
    this.tvStudyProgress = tvStudyProgress;
    this.tvStudyProgress1 = tvStudyProgress1;
    this.tvStudyTime = tvStudyTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseMeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout width and height attributes do not become layout
    // params. Pass the target container through the other overload when it is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params match it. The separate
    // addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_course_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseMeBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup. On a null result the break leaves id naming the
    // missing view, and the statements after the block use it.
    missingId: {
      // Cast first, so a root that is not a RelativeLayout throws ClassCastException before any
      // child is searched. The cast root doubles as cvItem.
      RelativeLayout cvItem = (RelativeLayout) rootView;
      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.lin_study_time;
      LinearLayout linStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (linStudyTime == null) {
        break missingId;
      }

      id = R.id.live_tag;
      TextView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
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

      id = R.id.tv_book_status;
      TextView tvBookStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBookStatus == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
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

      // rootView and cvItem receive the same RelativeLayout here.
      return new ItemMyCourseMeBinding((RelativeLayout) rootView, cvItem, divideView, linStudyTime,
          liveTag, llTeacherContainer, pbStudyProgress, pbStudyProgressPlan, tvBookStatus,
          tvCourseName, tvStudyProgress, tvStudyProgress1, tvStudyTime);
    }
    // Example: if divide_view and lin_study_time are found but live_tag is not, the lookups stop
    // there and the message ends with the resource name in the package:id/live_tag form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
