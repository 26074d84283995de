/*
 * Wraps one inflated copy of the activity_course_details_try_see layout and holds a typed,
 * non-null reference to each of its views, so callers can reach them without doing their own
 * lookups. Control enters through either inflate overload, which inflates the layout and passes
 * the new root to bind, or goes straight to bind when a view tree already exists. bind resolves
 * each view id under the root in a fixed order and, once every one is found, calls the private
 * constructor, which only stores the references. The first id it cannot resolve stops binding with
 * a NullPointerException that names that id. The root must be a RelativeLayout, because bind casts
 * it to one, and the finished object holds no other state and never changes its fields.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.coorchice.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.calbenix.interview.R;
import com.calbenix.view.CustomPageTitleLayout;
import com.calbenix.view.NoScrollRecyclerView;
import com.calbenix.view.NoScrollWebView;
import com.calbenix.view.NoTouchSeekBar;
import com.calbenix.view.ScrollStateCheckScrollView;

/**
 * Instances can only come from bind, because the constructor is private, so every field has been
 * checked for null before any instance exists and none can be reassigned afterwards.
 */
public final class ActivityCourseDetailsTrySeeBinding implements ViewBinding {
  /**
   * Top of the bound view tree and the value getRoot returns. It is the same object as
   * llContainer, because bind hands the one root, cast to RelativeLayout, to both constructor
   * parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.activity_new_video_fl, the first id bind checks, so a layout that lacks this
   * view is reported before any other missing view.
   */
  @NonNull
  public final BJYPlayerView activityNewVideoFl;

  @NonNull
  public final FrameLayout centerView;

  @NonNull
  public final FrameLayout flBottomControlContainer;

  @NonNull
  public final FrameLayout flCourseDetailPageContainer;

  @NonNull
  public final RecyclerView freeCourseRv;

  @NonNull
  public final TextView freeRestart;

  @NonNull
  public final TextView freeStopBy;

  @NonNull
  public final RelativeLayout freeStopRemindView;

  @NonNull
  public final TextView freeStopText;

  @NonNull
  public final ImageView imgMpty;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final ImageView ivAudioTip;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final LinearLayout llActivityInfoContainer;

  @NonNull
  public final LinearLayout llBottomControlContainer;

  @NonNull
  public final LinearLayout llChapterContainer;

  @NonNull
  public final LinearLayout llCommentContainer;

  @NonNull
  public final LinearLayout llCommentContainerContent;

  /**
   * Unlike the other view fields, this one is never looked up by id; bind stores the root itself
   * here, so llContainer == getRoot() holds for every instance.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llIntroduceContainer;

  @NonNull
  public final LinearLayout llJoinContainer;

  @NonNull
  public final RelativeLayout llPriceInfoContainer;

  @NonNull
  public final LinearLayout llRemainContainer;

  @NonNull
  public final LinearLayout llServiceContainer;

  @NonNull
  public final LinearLayout llTeacherContainer;

  @NonNull
  public final LinearLayout llTopContentContainer;

  @NonNull
  public final LinearLayout llWeChatContainer;

  @NonNull
  public final ImageView noPlayView;

  @NonNull
  public final RelativeLayout noPlayViewP;

  @NonNull
  public final ProgressBar pbVideoLoading;

  @NonNull
  public final ProgressBar pbVideoProgressLite;

  @NonNull
  public final LinearLayout priceRightView;

  @NonNull
  public final RecyclerView rvChapter;

  /**
   * Declared with the project's own view type, so the view found under R.id.rv_comment must be an
   * instance of it; a view of another class under that id makes bind fail with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final NoScrollRecyclerView rvComment;

  @NonNull
  public final NoScrollRecyclerView rvTeacherIn;

  @NonNull
  public final NoTouchSeekBar sbVideoProgress;

  @NonNull
  public final ScrollStateCheckScrollView svContent;

  @NonNull
  public final SurfaceView svVideo;

  @NonNull
  public final TabLayout tlCourseDetailPage;

  @NonNull
  public final ImageView tlFreeTitle;

  @NonNull
  public final CustomPageTitleLayout tlTitle;

  /**
   * Both title layouts are required at once; a view set to GONE is still found by id lookups, so
   * hiding one at runtime never breaks a later bind, but removing either from the layout does.
   */
  @NonNull
  public final CustomPageTitleLayout tlTitleNo;

  @NonNull
  public final RelativeLayout tlTitlePView;

  @NonNull
  public final TextView tvActiveGo;

  @NonNull
  public final TextView tvActiveName;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCourseName;

  /**
   * The only field typed from the external SuperTextView library, so that library must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final SuperTextView tvJoinStudy;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePoint;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVideoControlProgress;

  @NonNull
  public final TextView tvVideoSpeed;

  /**
   * The four tab mask fields and viewView are declared as plain View, so any view class placed
   * under those ids in the layout satisfies them and can never fail a type cast in bind.
   */
  @NonNull
  public final View viewTabMask1;

  @NonNull
  public final View viewTabMask2;

  @NonNull
  public final View viewTabMask3;

  @NonNull
  public final View viewTabMask4;

  @NonNull
  public final View viewView;

  @NonNull
  public final NoScrollWebView wbIntroduce;

  /**
   * Only stores its arguments and checks nothing; the non-null guarantee comes entirely from bind.
   * Arguments are matched by position with the call in bind, and many share a type (for example
   * the run of TextView parameters), so swapping two of the same type would still compile while
   * silently binding the wrong views.
   */
  private ActivityCourseDetailsTrySeeBinding(@NonNull RelativeLayout rootView,
      @NonNull BJYPlayerView activityNewVideoFl, @NonNull FrameLayout centerView,
      @NonNull FrameLayout flBottomControlContainer,
      @NonNull FrameLayout flCourseDetailPageContainer, @NonNull RecyclerView freeCourseRv,
      @NonNull TextView freeRestart, @NonNull TextView freeStopBy,
      @NonNull RelativeLayout freeStopRemindView, @NonNull TextView freeStopText,
      @NonNull ImageView imgMpty, @NonNull ImageView imgTab, @NonNull ImageView ivAudioTip,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlayBtn,
      @NonNull LinearLayout linEmpty, @NonNull LinearLayout llActivityInfoContainer,
      @NonNull LinearLayout llBottomControlContainer, @NonNull LinearLayout llChapterContainer,
      @NonNull LinearLayout llCommentContainer, @NonNull LinearLayout llCommentContainerContent,
      @NonNull RelativeLayout llContainer, @NonNull LinearLayout llIntroduceContainer,
      @NonNull LinearLayout llJoinContainer, @NonNull RelativeLayout llPriceInfoContainer,
      @NonNull LinearLayout llRemainContainer, @NonNull LinearLayout llServiceContainer,
      @NonNull LinearLayout llTeacherContainer, @NonNull LinearLayout llTopContentContainer,
      @NonNull LinearLayout llWeChatContainer, @NonNull ImageView noPlayView,
      @NonNull RelativeLayout noPlayViewP, @NonNull ProgressBar pbVideoLoading,
      @NonNull ProgressBar pbVideoProgressLite, @NonNull LinearLayout priceRightView,
      @NonNull RecyclerView rvChapter, @NonNull NoScrollRecyclerView rvComment,
      @NonNull NoScrollRecyclerView rvTeacherIn, @NonNull NoTouchSeekBar sbVideoProgress,
      @NonNull ScrollStateCheckScrollView svContent, @NonNull SurfaceView svVideo,
      @NonNull TabLayout tlCourseDetailPage, @NonNull ImageView tlFreeTitle,
      @NonNull CustomPageTitleLayout tlTitle, @NonNull CustomPageTitleLayout tlTitleNo,
      @NonNull RelativeLayout tlTitlePView, @NonNull TextView tvActiveGo,
      @NonNull TextView tvActiveName, @NonNull TextView tvBuyCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCourseName,
      @NonNull SuperTextView tvJoinStudy, @NonNull TextView tvPlayTime, @NonNull TextView tvPrice,
      @NonNull TextView tvPricePoint, @NonNull TextView tvRemainCount,
      @NonNull TextView tvTotalTime, @NonNull TextView tvVideoControlProgress,
      @NonNull TextView tvVideoSpeed, @NonNull View viewTabMask1, @NonNull View viewTabMask2,
      @NonNull View viewTabMask3, @NonNull View viewTabMask4, @NonNull View viewView,
      @NonNull NoScrollWebView wbIntroduce) {
    // rootView and llContainer are kept as separate fields even though bind passes the same
    // instance for both, so code may use either one for the root.
    this.rootView = rootView;
    this.activityNewVideoFl = activityNewVideoFl;
    this.centerView = centerView;
    this.flBottomControlContainer = flBottomControlContainer;
    this.flCourseDetailPageContainer = flCourseDetailPageContainer;
    this.freeCourseRv = freeCourseRv;
    this.freeRestart = freeRestart;
    this.freeStopBy = freeStopBy;
    this.freeStopRemindView = freeStopRemindView;
    this.freeStopText = freeStopText;
    this.imgMpty = imgMpty;
    this.imgTab = imgTab;
    this.ivAudioTip = ivAudioTip;
    this.ivFullScreen = ivFullScreen;
    this.ivPlayBtn = ivPlayBtn;
    this.linEmpty = linEmpty;
    this.llActivityInfoContainer = llActivityInfoContainer;
    this.llBottomControlContainer = llBottomControlContainer;
    this.llChapterContainer = llChapterContainer;
    this.llCommentContainer = llCommentContainer;
    this.llCommentContainerContent = llCommentContainerContent;
    this.llContainer = llContainer;
    this.llIntroduceContainer = llIntroduceContainer;
    this.llJoinContainer = llJoinContainer;
    this.llPriceInfoContainer = llPriceInfoContainer;
    this.llRemainContainer = llRemainContainer;
    this.llServiceContainer = llServiceContainer;
    this.llTeacherContainer = llTeacherContainer;
    this.llTopContentContainer = llTopContentContainer;
    this.llWeChatContainer = llWeChatContainer;
    this.noPlayView = noPlayView;
    this.noPlayViewP = noPlayViewP;
    this.pbVideoLoading = pbVideoLoading;
    this.pbVideoProgressLite = pbVideoProgressLite;
    this.priceRightView = priceRightView;
    this.rvChapter = rvChapter;
    this.rvComment = rvComment;
    this.rvTeacherIn = rvTeacherIn;
    this.sbVideoProgress = sbVideoProgress;
    this.svContent = svContent;
    this.svVideo = svVideo;
    this.tlCourseDetailPage = tlCourseDetailPage;
    this.tlFreeTitle = tlFreeTitle;
    this.tlTitle = tlTitle;
    this.tlTitleNo = tlTitleNo;
    this.tlTitlePView = tlTitlePView;
    this.tvActiveGo = tvActiveGo;
    this.tvActiveName = tvActiveName;
    this.tvBuyCount = tvBuyCount;
    this.tvCommentCount = tvCommentCount;
    this.tvCourseName = tvCourseName;
    this.tvJoinStudy = tvJoinStudy;
    this.tvPlayTime = tvPlayTime;
    this.tvPrice = tvPrice;
    this.tvPricePoint = tvPricePoint;
    this.tvRemainCount = tvRemainCount;
    this.tvTotalTime = tvTotalTime;
    this.tvVideoControlProgress = tvVideoControlProgress;
    this.tvVideoSpeed = tvVideoSpeed;
    this.viewTabMask1 = viewTabMask1;
    this.viewTabMask2 = viewTabMask2;
    this.viewTabMask3 = viewTabMask3;
    this.viewTabMask4 = viewTabMask4;
    this.viewView = viewView;
    this.wbIntroduce = wbIntroduce;
  }

  /**
   * Returns the RelativeLayout type rather than View, a covariant override of the interface
   * method, so callers get the root's concrete layout type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes have no
   * parent to build LayoutParams from, and the returned root stays detached until the caller
   * places it.
   */
  @NonNull
  public static ActivityCourseDetailsTrySeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since parent.addView is
   * then called on it directly. With attachToParent false, parent may be null and is only used
   * during inflation.
   */
  @NonNull
  public static ActivityCourseDetailsTrySeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false. When LayoutInflater attaches a
    // view itself it returns the parent instead of the inflated view, and bind would then be
    // handed the parent. Passing parent here still lets the root's LayoutParams be built for that
    // parent type.
    View root = inflater.inflate(R.layout.activity_course_details_try_see, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child before bind runs, so if bind then throws for a
      // missing view, the inflated root remains attached to the parent.
      parent.addView(root);
    }
    // Any failure from bind passes straight to the caller; neither overload catches it.
    return bind(root);
  }

  /**
   * Binds any view tree whose root is a RelativeLayout, not only one just inflated here. Each
   * lookup searches under rootView only, so ids that exist elsewhere in the window do not count.
   */
  @NonNull
  public static ActivityCourseDetailsTrySeeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error code below. That
    // code runs only after a break, and by then id still holds the id whose lookup returned null.
    missingId: {
      // For example, if every view is present except center_view, this lookup succeeds, id becomes
      // R.id.center_view, that lookup returns null, the break leaves id at that value, and the
      // exception message names the center_view resource.
      id = R.id.activity_new_video_fl;
      BJYPlayerView activityNewVideoFl = ViewBindings.findChildViewById(rootView, id);
      if (activityNewVideoFl == null) {
        break missingId;
      }

      id = R.id.center_view;
      // findChildViewById is generic, so the type of each local decides the checked cast. A view
      // of the wrong class is found but throws ClassCastException at this assignment, which is
      // never turned into the missing-view message.
      FrameLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.fl_bottom_control_container;
      FrameLayout flBottomControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomControlContainer == null) {
        break missingId;
      }

      id = R.id.fl_course_detail_page_container;
      FrameLayout flCourseDetailPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCourseDetailPageContainer == null) {
        break missingId;
      }

      id = R.id.free_course_rv;
      RecyclerView freeCourseRv = ViewBindings.findChildViewById(rootView, id);
      if (freeCourseRv == null) {
        break missingId;
      }

      id = R.id.free_restart;
      TextView freeRestart = ViewBindings.findChildViewById(rootView, id);
      if (freeRestart == null) {
        break missingId;
      }

      id = R.id.free_stop_by;
      TextView freeStopBy = ViewBindings.findChildViewById(rootView, id);
      if (freeStopBy == null) {
        break missingId;
      }

      id = R.id.free_stop_remind_view;
      RelativeLayout freeStopRemindView = ViewBindings.findChildViewById(rootView, id);
      if (freeStopRemindView == null) {
        break missingId;
      }

      id = R.id.free_stop_text;
      TextView freeStopText = ViewBindings.findChildViewById(rootView, id);
      if (freeStopText == null) {
        break missingId;
      }

      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.iv_audio_tip;
      ImageView ivAudioTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioTip == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.lin_empty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.ll_activity_info_container;
      LinearLayout llActivityInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActivityInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control_container;
      LinearLayout llBottomControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControlContainer == null) {
        break missingId;
      }

      id = R.id.ll_chapter_container;
      LinearLayout llChapterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChapterContainer == null) {
        break missingId;
      }

      id = R.id.ll_comment_container;
      LinearLayout llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.ll_comment_container_content;
      LinearLayout llCommentContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainerContent == null) {
        break missingId;
      }

      // No lookup and no break here: the root is cast directly. A root that is not a
      // RelativeLayout throws ClassCastException at this line, but only if the twenty lookups
      // before it have all succeeded; an earlier missing view is reported first.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.ll_introduce_container;
      LinearLayout llIntroduceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduceContainer == null) {
        break missingId;
      }

      id = R.id.ll_join_container;
      LinearLayout llJoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (llJoinContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_info_container;
      RelativeLayout llPriceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_remain_container;
      LinearLayout llRemainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemainContainer == null) {
        break missingId;
      }

      id = R.id.ll_service_container;
      LinearLayout llServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llServiceContainer == null) {
        break missingId;
      }

      id = R.id.ll_teacher_container;
      LinearLayout llTeacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_content_container;
      LinearLayout llTopContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_we_chat_container;
      LinearLayout llWeChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWeChatContainer == null) {
        break missingId;
      }

      id = R.id.no_play_view;
      ImageView noPlayView = ViewBindings.findChildViewById(rootView, id);
      if (noPlayView == null) {
        break missingId;
      }

      id = R.id.no_play_view_p;
      RelativeLayout noPlayViewP = ViewBindings.findChildViewById(rootView, id);
      if (noPlayViewP == null) {
        break missingId;
      }

      id = R.id.pb_video_loading;
      ProgressBar pbVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoLoading == null) {
        break missingId;
      }

      id = R.id.pb_video_progress_lite;
      ProgressBar pbVideoProgressLite = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoProgressLite == null) {
        break missingId;
      }

      id = R.id.price_right_view;
      LinearLayout priceRightView = ViewBindings.findChildViewById(rootView, id);
      if (priceRightView == null) {
        break missingId;
      }

      // Declared as a plain RecyclerView, so a RecyclerView subclass under R.id.rv_chapter is
      // accepted too.
      id = R.id.rv_chapter;
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      // A plain RecyclerView under R.id.rv_comment would not pass here; it must be the
      // NoScrollRecyclerView type or a subclass of it.
      id = R.id.rv_comment;
      NoScrollRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_teacher_in;
      NoScrollRecyclerView rvTeacherIn = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherIn == null) {
        break missingId;
      }

      id = R.id.sb_video_progress;
      NoTouchSeekBar sbVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoProgress == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollStateCheckScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.sv_video;
      SurfaceView svVideo = ViewBindings.findChildViewById(rootView, id);
      if (svVideo == null) {
        break missingId;
      }

      id = R.id.tl_course_detail_page;
      TabLayout tlCourseDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (tlCourseDetailPage == null) {
        break missingId;
      }

      id = R.id.tl_free_title;
      ImageView tlFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlFreeTitle == null) {
        break missingId;
      }

      // tl_title and tl_title_no are looked up separately and both must be present; the order of
      // these two checks decides which one is named if both are missing.
      id = R.id.tl_title;
      CustomPageTitleLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tl_title_no;
      CustomPageTitleLayout tlTitleNo = ViewBindings.findChildViewById(rootView, id);
      if (tlTitleNo == null) {
        break missingId;
      }

      id = R.id.tl_title_p_view;
      RelativeLayout tlTitlePView = ViewBindings.findChildViewById(rootView, id);
      if (tlTitlePView == null) {
        break missingId;
      }

      id = R.id.tv_active_go;
      TextView tvActiveGo = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveGo == null) {
        break missingId;
      }

      id = R.id.tv_active_name;
      TextView tvActiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveName == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_join_study;
      SuperTextView tvJoinStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinStudy == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_point;
      TextView tvPricePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePoint == null) {
        break missingId;
      }

      id = R.id.tv_remain_count;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_video_control_progress;
      TextView tvVideoControlProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoControlProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_speed;
      TextView tvVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed == null) {
        break missingId;
      }

      // Declared as View, so this lookup and the next three can fail only when the id is absent,
      // never because of the view's class.
      id = R.id.view_tab_mask_1;
      View viewTabMask1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTabMask1 == null) {
        break missingId;
      }

      id = R.id.view_tab_mask_2;
      View viewTabMask2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTabMask2 == null) {
        break missingId;
      }

      id = R.id.view_tab_mask_3;
      View viewTabMask3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTabMask3 == null) {
        break missingId;
      }

      id = R.id.view_tab_mask_4;
      View viewTabMask4 = ViewBindings.findChildViewById(rootView, id);
      if (viewTabMask4 == null) {
        break missingId;
      }

      id = R.id.view_view;
      View viewView = ViewBindings.findChildViewById(rootView, id);
      if (viewView == null) {
        break missingId;
      }

      // The last lookup; construction happens only after it succeeds, so no instance is ever built
      // with a view missing.
      id = R.id.wb_introduce;
      NoScrollWebView wbIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (wbIntroduce == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is also passed as llContainer, so
      // both fields refer to one object. The argument list must stay in step with the
      // constructor's parameter order.
      return new ActivityCourseDetailsTrySeeBinding((RelativeLayout) rootView, activityNewVideoFl,
          centerView, flBottomControlContainer, flCourseDetailPageContainer, freeCourseRv,
          freeRestart, freeStopBy, freeStopRemindView, freeStopText, imgMpty, imgTab, ivAudioTip,
          ivFullScreen, ivPlayBtn, linEmpty, llActivityInfoContainer, llBottomControlContainer,
          llChapterContainer, llCommentContainer, llCommentContainerContent, llContainer,
          llIntroduceContainer, llJoinContainer, llPriceInfoContainer, llRemainContainer,
          llServiceContainer, llTeacherContainer, llTopContentContainer, llWeChatContainer, noPlayView,
          noPlayViewP, pbVideoLoading, pbVideoProgressLite, priceRightView, rvChapter, rvComment,
          rvTeacherIn, sbVideoProgress, svContent, svVideo, tlCourseDetailPage, tlFreeTitle, tlTitle,
          tlTitleNo, tlTitlePView, tvActiveGo, tvActiveName, tvBuyCount, tvCommentCount,
          tvCourseName, tvJoinStudy, tvPlayTime, tvPrice, tvPricePoint, tvRemainCount, tvTotalTime,
          tvVideoControlProgress, tvVideoSpeed, viewTabMask1, viewTabMask2, viewTabMask3, viewTabMask4,
          viewView, wbIntroduce);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the package:type/entry form, so the message names the layout id rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not an IllegalStateException, is thrown, so callers that catch
    // exceptions by type must catch this one to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
