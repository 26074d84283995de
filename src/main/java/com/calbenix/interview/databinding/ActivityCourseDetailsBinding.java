/*
 * Gives typed access to the views of the activity_course_details layout, so callers need no id
 * lookups of their own. Either inflate overload creates the layout and passes its root to bind, or
 * a caller passes an already inflated root straight to bind. bind resolves every required child id
 * in a fixed order. It then either builds the binding through the private constructor or throws on
 * the first id it cannot find. The root must be a RelativeLayout, because bind casts it to that
 * type and also stores it as llContainer.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;
import com.calbenix.view.CustomPageTitleLayout;
import com.calbenix.view.ScrollStateCheckScrollView;
import com.wang.avi.AVLoadingIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCourseDetailsBinding implements ViewBinding {
  /**
   * Holds the inflated root. It is private and returned by getRoot, which narrows the ViewBinding
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBoughtDownloadContainer;

  @NonNull
  public final FrameLayout flBoughtPaperContainer;

  @NonNull
  public final FrameLayout flClassGroupContainer;

  /**
   * Declared as LinearLayout, not FrameLayout, even though its id shares the fl_ prefix with the
   * FrameLayout containers around it.
   */
  @NonNull
  public final LinearLayout flLiveTipContainer;

  @NonNull
  public final FrameLayout flTrainRoomContainer;

  @NonNull
  public final ImageView ivHomeworkDot;

  @NonNull
  public final AVLoadingIndicatorView ivLiveTipAvload;

  @NonNull
  public final ImageView ivLiveTipIcon;

  /**
   * Filled from no id lookup: bind stores the root view itself here, so this field and getRoot
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llHadBoughtContainer;

  @NonNull
  public final LinearLayout llJoinContainer;

  @NonNull
  public final LinearLayout llServiceContainer;

  @NonNull
  public final LinearLayout llTopContentContainer;

  @NonNull
  public final LinearLayout llWeChatContainer;

  @NonNull
  public final MagicIndicator magicIndicatorKc;

  @NonNull
  public final ViewPager myClassViewpage;

  @NonNull
  public final RelativeLayout realAiChapter;

  @NonNull
  public final ScrollStateCheckScrollView svContent;

  @NonNull
  public final CustomPageTitleLayout tlTitle;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final SuperTextView tvJoinStudy;

  @NonNull
  public final TextView tvLiveTipChapterName;

  @NonNull
  public final TextView tvLiveTipType;

  /**
   * The constructor is private, so instances come only from bind, called directly or through
   * inflate. Each argument is stored in a final field, so the references stay fixed for the life
   * of the binding.
   */
  private ActivityCourseDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBoughtDownloadContainer,
      @NonNull FrameLayout flBoughtPaperContainer, @NonNull FrameLayout flClassGroupContainer,
      @NonNull LinearLayout flLiveTipContainer, @NonNull FrameLayout flTrainRoomContainer,
      @NonNull ImageView ivHomeworkDot, @NonNull AVLoadingIndicatorView ivLiveTipAvload,
      @NonNull ImageView ivLiveTipIcon, @NonNull RelativeLayout llContainer,
      @NonNull LinearLayout llHadBoughtContainer, @NonNull LinearLayout llJoinContainer,
      @NonNull LinearLayout llServiceContainer, @NonNull LinearLayout llTopContentContainer,
      @NonNull LinearLayout llWeChatContainer, @NonNull MagicIndicator magicIndicatorKc,
      @NonNull ViewPager myClassViewpage, @NonNull RelativeLayout realAiChapter,
      @NonNull ScrollStateCheckScrollView svContent, @NonNull CustomPageTitleLayout tlTitle,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseTime,
      @NonNull SuperTextView tvJoinStudy, @NonNull TextView tvLiveTipChapterName,
      @NonNull TextView tvLiveTipType) {
    this.rootView = rootView;
    this.flBoughtDownloadContainer = flBoughtDownloadContainer;
    this.flBoughtPaperContainer = flBoughtPaperContainer;
    this.flClassGroupContainer = flClassGroupContainer;
    this.flLiveTipContainer = flLiveTipContainer;
    this.flTrainRoomContainer = flTrainRoomContainer;
    this.ivHomeworkDot = ivHomeworkDot;
    this.ivLiveTipAvload = ivLiveTipAvload;
    this.ivLiveTipIcon = ivLiveTipIcon;
    this.llContainer = llContainer;
    this.llHadBoughtContainer = llHadBoughtContainer;
    this.llJoinContainer = llJoinContainer;
    this.llServiceContainer = llServiceContainer;
    this.llTopContentContainer = llTopContentContainer;
    this.llWeChatContainer = llWeChatContainer;
    this.magicIndicatorKc = magicIndicatorKc;
    this.myClassViewpage = myClassViewpage;
    this.realAiChapter = realAiChapter;
    this.svContent = svContent;
    this.tlTitle = tlTitle;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvJoinStudy = tvJoinStudy;
    this.tvLiveTipChapterName = tvLiveTipChapterName;
    this.tvLiveTipType = tvLiveTipType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container,
   * and the caller must place getRoot() in the view hierarchy itself.
   */
  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. parent is passed
    // only so LayoutInflater can build layout params for the root. Attaching happens below, so
    // root stays the inflated layout instead of the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the id checks, so both inflate overloads fail the same way when the layout
    // lacks a required view.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. A required id missing from beneath it ends the lookups with
   * an exception rather than returning a partly filled binding.
   */
  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so control
    // reaches the throw with id still holding the id that failed. The String missingId declared
    // below does not clash with the label, because Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      // Lookups run in field order, and only the first failure is reported. If both
      // fl_bought_download_container and tv_live_tip_type were absent, the message would name
      // fl_bought_download_container alone.
      id = R.id.fl_bought_download_container;
      FrameLayout flBoughtDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBoughtDownloadContainer == null) {
        break missingId;
      }

      id = R.id.fl_bought_paper_container;
      FrameLayout flBoughtPaperContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBoughtPaperContainer == null) {
        break missingId;
      }

      id = R.id.fl_class_group_container;
      FrameLayout flClassGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (flClassGroupContainer == null) {
        break missingId;
      }

      id = R.id.fl_live_tip_container;
      LinearLayout flLiveTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLiveTipContainer == null) {
        break missingId;
      }

      id = R.id.fl_train_room_container;
      FrameLayout flTrainRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTrainRoomContainer == null) {
        break missingId;
      }

      id = R.id.iv_homework_dot;
      ImageView ivHomeworkDot = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeworkDot == null) {
        break missingId;
      }

      id = R.id.iv_live_tip_avload;
      AVLoadingIndicatorView ivLiveTipAvload = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTipAvload == null) {
        break missingId;
      }

      id = R.id.iv_live_tip_icon;
      ImageView ivLiveTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTipIcon == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. If rootView is not a RelativeLayout, this
      // line throws ClassCastException before the remaining ids are checked, and the views already
      // found are discarded.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.ll_had_bought_container;
      LinearLayout llHadBoughtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHadBoughtContainer == null) {
        break missingId;
      }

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

      id = R.id.magic_indicator_kc;
      MagicIndicator magicIndicatorKc = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorKc == null) {
        break missingId;
      }

      id = R.id.my_class_viewpage;
      ViewPager myClassViewpage = ViewBindings.findChildViewById(rootView, id);
      if (myClassViewpage == null) {
        break missingId;
      }

      id = R.id.real_ai_chapter;
      RelativeLayout realAiChapter = ViewBindings.findChildViewById(rootView, id);
      if (realAiChapter == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollStateCheckScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tl_title;
      CustomPageTitleLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_join_study;
      SuperTextView tvJoinStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinStudy == null) {
        break missingId;
      }

      id = R.id.tv_live_tip_chapter_name;
      TextView tvLiveTipChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTipChapterName == null) {
        break missingId;
      }

      id = R.id.tv_live_tip_type;
      TextView tvLiveTipType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTipType == null) {
        break missingId;
      }

      // Reached only after all 23 id lookups succeed. The root is cast again for the rootView
      // field, while llContainer carries the earlier cast of the same object.
      return new ActivityCourseDetailsBinding((RelativeLayout) rootView, flBoughtDownloadContainer,
          flBoughtPaperContainer, flClassGroupContainer, flLiveTipContainer, flTrainRoomContainer,
          ivHomeworkDot, ivLiveTipAvload, ivLiveTipIcon, llContainer, llHadBoughtContainer,
          llJoinContainer, llServiceContainer, llTopContentContainer, llWeChatContainer,
          magicIndicatorKc, myClassViewpage, realAiChapter, svContent, tlTitle, tvCourseName,
          tvCourseTime, tvJoinStudy, tvLiveTipChapterName, tvLiveTipType);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so the
    // message ends in something like id/tv_course_name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of both bind and inflate see a layout that lacks a required view as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
