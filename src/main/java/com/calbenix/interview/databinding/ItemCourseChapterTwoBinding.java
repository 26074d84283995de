/*
 * Holds typed references to the views of the item_course_chapter_two layout: progress, download,
 * video and homework controls, teacher details and line views. The two inflate methods both end in
 * bind, and callers that already have an inflated root can call bind directly. bind fills 26
 * fields by child lookups. It does not look up flChildContentContainer; it takes that field from
 * the root itself. If a lookup finds nothing, bind stops and throws with that view's resource
 * name. Otherwise all 28 views reach the private constructor, so each public field of a finished
 * instance is non-null.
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

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;
import com.calbenix.view.CompletedView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The fields are final and set only through bind, so code may read any of them after construction
 * without null checks.
 */
public final class ItemCourseChapterTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CompletedView cvStudyProgress;

  /**
   * This is the same object as the private root and getRoot(). Layout changes made through this
   * field also change the root that callers attach.
   */
  @NonNull
  public final RelativeLayout flChildContentContainer;

  @NonNull
  public final FrameLayout flDownloadPaper;

  @NonNull
  public final FrameLayout flStudyProgressBg;

  @NonNull
  public final FrameLayout flStudyVideoTip;

  @NonNull
  public final CircleImageView imgTeacherHead;

  @NonNull
  public final TextView isStudyFinish;

  @NonNull
  public final AVLoadingIndicatorView itemLiveTipAvload;

  @NonNull
  public final ImageView ivChapterChildTimeIcon;

  @NonNull
  public final ImageView ivDivideLine;

  /**
   * The type is plain View, so the layout may use any View subclass for this line. Callers get no
   * narrower type without a cast.
   */
  @NonNull
  public final View ivLogisticsBottomLinePlan;

  @NonNull
  public final ImageView ivLogisticsMark;

  @NonNull
  public final View ivLogisticsTopLinePlan;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout llBtnContainer;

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
  public final SuperTextView tvDownloadPaper;

  @NonNull
  public final TextView tvDownloadVideo;

  @NonNull
  public final SuperTextView tvHomework;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvVideoType;

  @NonNull
  public final SuperTextView tvWatch;

  @NonNull
  public final LinearLayout xuLineView;

  /**
   * The 28 parameters are positional and several share a type, such as TextView, SuperTextView,
   * FrameLayout and LinearLayout. Reordering them here or in bind would bind fields to the wrong
   * views without any compile error.
   */
  private ItemCourseChapterTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull CompletedView cvStudyProgress, @NonNull RelativeLayout flChildContentContainer,
      @NonNull FrameLayout flDownloadPaper, @NonNull FrameLayout flStudyProgressBg,
      @NonNull FrameLayout flStudyVideoTip, @NonNull CircleImageView imgTeacherHead,
      @NonNull TextView isStudyFinish, @NonNull AVLoadingIndicatorView itemLiveTipAvload,
      @NonNull ImageView ivChapterChildTimeIcon, @NonNull ImageView ivDivideLine,
      @NonNull View ivLogisticsBottomLinePlan, @NonNull ImageView ivLogisticsMark,
      @NonNull View ivLogisticsTopLinePlan, @NonNull LinearLayout linLeft,
      @NonNull LinearLayout llBtnContainer, @NonNull ProgressBar pbPaperDownloading,
      @NonNull TextView tvBookTip, @NonNull TextView tvChapterChildName,
      @NonNull TextView tvChapterChildNo, @NonNull TextView tvChapterChildTime,
      @NonNull SuperTextView tvDownloadPaper, @NonNull TextView tvDownloadVideo,
      @NonNull SuperTextView tvHomework, @NonNull TextView tvTeacherName,
      @NonNull TextView tvVideoType, @NonNull SuperTextView tvWatch,
      @NonNull LinearLayout xuLineView) {
    this.rootView = rootView;
    this.cvStudyProgress = cvStudyProgress;
    this.flChildContentContainer = flChildContentContainer;
    this.flDownloadPaper = flDownloadPaper;
    this.flStudyProgressBg = flStudyProgressBg;
    this.flStudyVideoTip = flStudyVideoTip;
    this.imgTeacherHead = imgTeacherHead;
    this.isStudyFinish = isStudyFinish;
    this.itemLiveTipAvload = itemLiveTipAvload;
    this.ivChapterChildTimeIcon = ivChapterChildTimeIcon;
    this.ivDivideLine = ivDivideLine;
    this.ivLogisticsBottomLinePlan = ivLogisticsBottomLinePlan;
    this.ivLogisticsMark = ivLogisticsMark;
    this.ivLogisticsTopLinePlan = ivLogisticsTopLinePlan;
    this.linLeft = linLeft;
    this.llBtnContainer = llBtnContainer;
    this.pbPaperDownloading = pbPaperDownloading;
    this.tvBookTip = tvBookTip;
    this.tvChapterChildName = tvChapterChildName;
    this.tvChapterChildNo = tvChapterChildNo;
    this.tvChapterChildTime = tvChapterChildTime;
    this.tvDownloadPaper = tvDownloadPaper;
    this.tvDownloadVideo = tvDownloadVideo;
    this.tvHomework = tvHomework;
    this.tvTeacherName = tvTeacherName;
    this.tvVideoType = tvVideoType;
    this.tvWatch = tvWatch;
    this.xuLineView = xuLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChapterTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChapterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so a parent only supplies layout params.
    // Attaching is a separate addView step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_chapter_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw NullPointerException after addView has already run. In that case the parent
    // keeps the new root even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ItemCourseChapterTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it holds the id that
    // failed. Only the first absent view in this order is reported; for example, if
    // cv_study_progress and tv_watch are both absent, the message names cv_study_progress.
    missingId: {
      id = R.id.cv_study_progress;
      CompletedView cvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvStudyProgress == null) {
        break missingId;
      }

      // This is taken from the root by cast, not by lookup, so it can never trigger the
      // missing-view break. A root that is not a RelativeLayout throws ClassCastException here.
      // That happens only after cv_study_progress has been found.
      RelativeLayout flChildContentContainer = (RelativeLayout) rootView;

      id = R.id.fl_download_paper;
      FrameLayout flDownloadPaper = ViewBindings.findChildViewById(rootView, id);
      if (flDownloadPaper == null) {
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

      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.iv_logistics_bottom_line_plan;
      // The lookup target is typed View, so any view with this id passes, whatever its class.
      View ivLogisticsBottomLinePlan = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsBottomLinePlan == null) {
        break missingId;
      }

      id = R.id.iv_logistics_mark;
      ImageView ivLogisticsMark = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsMark == null) {
        break missingId;
      }

      id = R.id.iv_logistics_top_line_plan;
      View ivLogisticsTopLinePlan = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsTopLinePlan == null) {
        break missingId;
      }

      id = R.id.lin_left;
      LinearLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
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

      id = R.id.tv_download_paper;
      SuperTextView tvDownloadPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPaper == null) {
        break missingId;
      }

      id = R.id.tv_download_video;
      TextView tvDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadVideo == null) {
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

      id = R.id.tv_watch;
      SuperTextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.xu_line_view;
      LinearLayout xuLineView = ViewBindings.findChildViewById(rootView, id);
      if (xuLineView == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as flChildContentContainer, so the
      // instance holds it twice, once as rootView and once as that field.
      return new ItemCourseChapterTwoBinding((RelativeLayout) rootView, cvStudyProgress,
          flChildContentContainer, flDownloadPaper, flStudyProgressBg, flStudyVideoTip,
          imgTeacherHead, isStudyFinish, itemLiveTipAvload, ivChapterChildTimeIcon, ivDivideLine,
          ivLogisticsBottomLinePlan, ivLogisticsMark, ivLogisticsTopLinePlan, linLeft, llBtnContainer,
          pbPaperDownloading, tvBookTip, tvChapterChildName, tvChapterChildNo, tvChapterChildTime,
          tvDownloadPaper, tvDownloadVideo, tvHomework, tvTeacherName, tvVideoType, tvWatch,
          xuLineView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // identifies the absent view. The exception type is NullPointerException, not a resource or
    // state exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
