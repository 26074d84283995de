/*
 * Gives typed access to a view tree inflated from R.layout.item_course_chapter: a RelativeLayout
 * root and 26 descendants, ranging from framework widgets to third-party and app view classes.
 * Both inflate overloads inflate the layout unattached, optionally add it to parent, and hand the
 * root to bind. bind resolves each id in field order and throws a NullPointerException naming the
 * first absent one; otherwise it fills the final fields, and getRoot returns that same root.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;
import com.calbenix.view.CompletedView;
import com.coorchice.library.SuperTextView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Views of item_course_chapter that CourseChapterAdapter reads. Only bind creates instances, and only when every view exists.
 */
public final class ItemCourseChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field here, the layout view with this id must be an instance of the declared class,
   * CompletedView in this case, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final CompletedView cvStudyProgress;

  /**
   * Despite the fl prefix, flChildContentContainer and flParentTitleContainer are typed
   * RelativeLayout while the other fl fields are FrameLayout; changing a container's class in the
   * layout requires changing its field type too.
   */
  @NonNull
  public final RelativeLayout flChildContentContainer;

  @NonNull
  public final FrameLayout flDownloadPaper;

  @NonNull
  public final RelativeLayout flParentTitleContainer;

  @NonNull
  public final FrameLayout flStudyProgressBg;

  @NonNull
  public final FrameLayout flStudyVideoTip;

  @NonNull
  public final CircleImageView imgTeacherHead;

  @NonNull
  public final TextView isStudyFinish;

  /**
   * AVLoadingIndicatorView and the SuperTextView fields are third-party view classes, yet they are
   * required like the rest, so removing them from the layout makes bind throw.
   */
  @NonNull
  public final AVLoadingIndicatorView itemLiveTipAvload;

  @NonNull
  public final ImageView ivChapterChildTimeIcon;

  @NonNull
  public final ImageView ivChapterParentMarker;

  /**
   * Both line views are typed as plain View, so the layout may use any View class for them without
   * breaking bind.
   */
  @NonNull
  public final View ivLogisticsBottomLinePlan;

  @NonNull
  public final View ivLogisticsTopLinePlan;

  @NonNull
  public final ImageView ivTopMask;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final ProgressBar pbPaperDownloading;

  @NonNull
  public final TextView tvBookTip;

  @NonNull
  public final TextView tvChapterChildName;

  @NonNull
  public final TextView tvChapterChildNo;

  @NonNull
  public final TextView tvChapterChildTime;

  @NonNull
  public final TextView tvChapterParentName;

  @NonNull
  public final SuperTextView tvDownloadPaper;

  @NonNull
  public final SuperTextView tvHomework;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvVideoType;

  @NonNull
  public final SuperTextView tvWatch;

  /**
   * Receives the root and then the 26 children in field order; several parameters share TextView,
   * SuperTextView, FrameLayout or RelativeLayout, so a swapped argument would compile and wire the
   * wrong view.
   */
  private ItemCourseChapterBinding(@NonNull RelativeLayout rootView, @NonNull CompletedView cvStudyProgress, @NonNull RelativeLayout flChildContentContainer, @NonNull FrameLayout flDownloadPaper, @NonNull RelativeLayout flParentTitleContainer, @NonNull FrameLayout flStudyProgressBg, @NonNull FrameLayout flStudyVideoTip, @NonNull CircleImageView imgTeacherHead, @NonNull TextView isStudyFinish, @NonNull AVLoadingIndicatorView itemLiveTipAvload, @NonNull ImageView ivChapterChildTimeIcon, @NonNull ImageView ivChapterParentMarker, @NonNull View ivLogisticsBottomLinePlan, @NonNull View ivLogisticsTopLinePlan, @NonNull ImageView ivTopMask, @NonNull LinearLayout linLeft, @NonNull ProgressBar pbPaperDownloading, @NonNull TextView tvBookTip, @NonNull TextView tvChapterChildName, @NonNull TextView tvChapterChildNo, @NonNull TextView tvChapterChildTime, @NonNull TextView tvChapterParentName, @NonNull SuperTextView tvDownloadPaper, @NonNull SuperTextView tvHomework, @NonNull TextView tvTeacherName, @NonNull TextView tvVideoType, @NonNull SuperTextView tvWatch) {
    this.rootView = rootView;
    this.cvStudyProgress = cvStudyProgress;
    this.flChildContentContainer = flChildContentContainer;
    this.flDownloadPaper = flDownloadPaper;
    this.flParentTitleContainer = flParentTitleContainer;
    this.flStudyProgressBg = flStudyProgressBg;
    this.flStudyVideoTip = flStudyVideoTip;
    this.imgTeacherHead = imgTeacherHead;
    this.isStudyFinish = isStudyFinish;
    this.itemLiveTipAvload = itemLiveTipAvload;
    this.ivChapterChildTimeIcon = ivChapterChildTimeIcon;
    this.ivChapterParentMarker = ivChapterParentMarker;
    this.ivLogisticsBottomLinePlan = ivLogisticsBottomLinePlan;
    this.ivLogisticsTopLinePlan = ivLogisticsTopLinePlan;
    this.ivTopMask = ivTopMask;
    this.linLeft = linLeft;
    this.pbPaperDownloading = pbPaperDownloading;
    this.tvBookTip = tvBookTip;
    this.tvChapterChildName = tvChapterChildName;
    this.tvChapterChildNo = tvChapterChildNo;
    this.tvChapterChildTime = tvChapterChildTime;
    this.tvChapterParentName = tvChapterParentName;
    this.tvDownloadPaper = tvDownloadPaper;
    this.tvHomework = tvHomework;
    this.tvTeacherName = tvTeacherName;
    this.tvVideoType = tvVideoType;
    this.tvWatch = tvWatch;
  }

  /**
   * Returns the same RelativeLayout that bind received, with no cast needed by callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so no LayoutParams are generated for the root and its layout_
   * attributes are not applied.
   */
  @NonNull
  public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflating.
   */
  @NonNull
  public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated RelativeLayout itself, which bind must
    // receive; parent only lends LayoutParams here.
    View root = inflater.inflate(R.layout.item_course_chapter, parent, false);
    // Adding by hand happens before bind, so a missing view throws after the root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated root of this layout; a root that is not a RelativeLayout passes
   * every lookup and then fails the final cast.
   */
  @NonNull
  public static ItemCourseChapterBinding bind(@NonNull View rootView) {
    // The id of the first view not found.
    int id;
    // A break leaves this labelled block, skipping the return at its end and reaching the error
    // path; success always exits through that return.
    missingId: {
      id = R.id.cv_study_progress;
      // findChildViewById searches the views below rootView, and its generic result is checked
      // against CompletedView on assignment, so a view of another class under this id throws
      // ClassCastException here.
      CompletedView cvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvStudyProgress == null) {
        break missingId;
      }

      id = R.id.fl_child_content_container;
      RelativeLayout flChildContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChildContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_download_paper;
      FrameLayout flDownloadPaper = ViewBindings.findChildViewById(rootView, id);
      if (flDownloadPaper == null) {
        break missingId;
      }

      id = R.id.fl_parent_title_container;
      RelativeLayout flParentTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flParentTitleContainer == null) {
        break missingId;
      }

      id = R.id.fl_study_progress_bg;
      FrameLayout flStudyProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (flStudyProgressBg == null) {
        break missingId;
      }

      id = R.id.fl_study_video_tip;
      FrameLayout flStudyVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (flStudyVideoTip == null) {
        break missingId;
      }

      id = R.id.img_teacher_head;
      CircleImageView imgTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherHead == null) {
        break missingId;
      }

      id = R.id.is_study_finish;
      TextView isStudyFinish = ViewBindings.findChildViewById(rootView, id);
      if (isStudyFinish == null) {
        break missingId;
      }

      id = R.id.item_live_tip_avload;
      AVLoadingIndicatorView itemLiveTipAvload = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveTipAvload == null) {
        break missingId;
      }

      id = R.id.iv_chapter_child_time_icon;
      ImageView ivChapterChildTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterChildTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_chapter_parent_marker;
      ImageView ivChapterParentMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterParentMarker == null) {
        break missingId;
      }

      id = R.id.iv_logistics_bottom_line_plan;
      // A plain View lookup, so only absence, not the view's class, can make this step fail.
      View ivLogisticsBottomLinePlan = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsBottomLinePlan == null) {
        break missingId;
      }

      id = R.id.iv_logistics_top_line_plan;
      View ivLogisticsTopLinePlan = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsTopLinePlan == null) {
        break missingId;
      }

      id = R.id.iv_top_mask;
      ImageView ivTopMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMask == null) {
        break missingId;
      }

      id = R.id.lin_left;
      LinearLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.pb_paper_downloading;
      ProgressBar pbPaperDownloading = ViewBindings.findChildViewById(rootView, id);
      if (pbPaperDownloading == null) {
        break missingId;
      }

      id = R.id.tv_book_tip;
      TextView tvBookTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTip == null) {
        break missingId;
      }

      id = R.id.tv_chapter_child_name;
      TextView tvChapterChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterChildName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_child_no;
      TextView tvChapterChildNo = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterChildNo == null) {
        break missingId;
      }

      id = R.id.tv_chapter_child_time;
      TextView tvChapterChildTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterChildTime == null) {
        break missingId;
      }

      id = R.id.tv_chapter_parent_name;
      TextView tvChapterParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterParentName == null) {
        break missingId;
      }

      id = R.id.tv_download_paper;
      // tv_download_paper, tv_homework and tv_watch must be SuperTextView instances, whereas the
      // other tv ids only need to be TextViews.
      SuperTextView tvDownloadPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPaper == null) {
        break missingId;
      }

      id = R.id.tv_homework;
      SuperTextView tvHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvHomework == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      // Last of the 26 lookups; with cv_study_progress and tv_watch both absent, only
      // cv_study_progress is reported, because the block breaks at the first null.
      id = R.id.tv_watch;
      SuperTextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only after all 26 children have been found.
      return new ItemCourseChapterBinding((RelativeLayout) rootView, cvStudyProgress, flChildContentContainer, flDownloadPaper, flParentTitleContainer, flStudyProgressBg, flStudyVideoTip, imgTeacherHead, isStudyFinish, itemLiveTipAvload, ivChapterChildTimeIcon, ivChapterParentMarker, ivLogisticsBottomLinePlan, ivLogisticsTopLinePlan, ivTopMask, linLeft, pbPaperDownloading, tvBookTip, tvChapterChildName, tvChapterChildNo, tvChapterChildTime, tvChapterParentName, tvDownloadPaper, tvHomework, tvTeacherName, tvVideoType, tvWatch);
    }
    // Converts the numeric id into its package:type/entry name; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the resource name,
    // such as one ending in id/tv_watch when that was the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
