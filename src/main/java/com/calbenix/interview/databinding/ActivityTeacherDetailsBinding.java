/*
 * Binds the views of the activity_teacher_details layout to typed final fields, so callers can
 * reach them without repeated lookups. Both inflate methods end in bind, and bind can also be
 * called directly on a view tree that was already inflated. bind looks up each required id in a
 * fixed order. It either builds an instance holding every view or throws a NullPointerException
 * naming the first id it could not find. An instance holds only these view references and none of
 * its fields can be reassigned after construction.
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

import com.google.android.material.tabs.TabLayout;
import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;
import com.calbenix.view.NoScrollRecyclerView;
import com.calbenix.view.ScrollStateCheckScrollView;
import com.calbenix.view.ratingbar.ScaleRatingBar;

/**
 * Holds one reference per view with an id in the layout; the root itself is kept twice, privately
 * as rootView and publicly as rlContainer.
 */
public final class ActivityTeacherDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout because bind casts the root to that type before
   * constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final FrameLayout flTopTabContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final CircleImageView ivTeacherHead;

  @NonNull
  public final ImageView ivTopMask;

  @NonNull
  public final ImageView ivViewVideoBs;

  @NonNull
  public final ImageView ivViewVideoMs;

  /**
   * Declared and looked up as a TextView, so the layout view with this id must be a TextView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView ivViewVideoPBs;

  @NonNull
  public final TextView ivViewVideoPMs;

  @NonNull
  public final LinearLayout linTeacherClass;

  @NonNull
  public final LinearLayout linTeacherCom;

  @NonNull
  public final LinearLayout linTeacherComment;

  @NonNull
  public final LinearLayout linTeacherCourse;

  @NonNull
  public final LinearLayout linTeacherIntroduce;

  @NonNull
  public final LinearLayout llBadComment;

  @NonNull
  public final LinearLayout llGoodComment;

  @NonNull
  public final LinearLayout llMiddleComment;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final LinearLayout llViewTitle;

  /**
   * The same object as the root view, not a child found by id; bind assigns it by casting
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final NoScrollRecyclerView rvClassList;

  @NonNull
  public final NoScrollRecyclerView rvComment;

  @NonNull
  public final NoScrollRecyclerView rvCourse;

  @NonNull
  public final ScaleRatingBar srbTeacherRating;

  @NonNull
  public final ScrollStateCheckScrollView svContent;

  @NonNull
  public final TabLayout tlCourseDetailPageTop;

  @NonNull
  public final TabLayout tlFragmentType;

  @NonNull
  public final TextView tvBadCommentCount;

  @NonNull
  public final TextView tvBadCommentCountTip;

  @NonNull
  public final TextView tvClassNoData;

  @NonNull
  public final TextView tvGoodCommentCount;

  @NonNull
  public final TextView tvGoodCommentCountTip;

  @NonNull
  public final TextView tvMiddleCommentCount;

  @NonNull
  public final TextView tvMiddleCommentCountTip;

  @NonNull
  public final TextView tvNoComData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTeacherIntroduce;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherScore;

  @NonNull
  public final View viewTabMask1;

  @NonNull
  public final View viewTabMask2;

  @NonNull
  public final View viewTabMask3;

  @NonNull
  public final View viewTabMask4;

  @NonNull
  public final View viewTabTopMask1;

  @NonNull
  public final View viewTabTopMask2;

  @NonNull
  public final View viewTabTopMask3;

  @NonNull
  public final View viewTabTopMask4;

  private ActivityTeacherDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull FrameLayout flTopTabContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivDivideLine,
      @NonNull CircleImageView ivTeacherHead, @NonNull ImageView ivTopMask,
      @NonNull ImageView ivViewVideoBs, @NonNull ImageView ivViewVideoMs,
      @NonNull TextView ivViewVideoPBs, @NonNull TextView ivViewVideoPMs,
      @NonNull LinearLayout linTeacherClass, @NonNull LinearLayout linTeacherCom,
      @NonNull LinearLayout linTeacherComment, @NonNull LinearLayout linTeacherCourse,
      @NonNull LinearLayout linTeacherIntroduce, @NonNull LinearLayout llBadComment,
      @NonNull LinearLayout llGoodComment, @NonNull LinearLayout llMiddleComment,
      @NonNull LinearLayout llTopContainer, @NonNull LinearLayout llViewTitle,
      @NonNull RelativeLayout rlContainer, @NonNull NoScrollRecyclerView rvClassList,
      @NonNull NoScrollRecyclerView rvComment, @NonNull NoScrollRecyclerView rvCourse,
      @NonNull ScaleRatingBar srbTeacherRating, @NonNull ScrollStateCheckScrollView svContent,
      @NonNull TabLayout tlCourseDetailPageTop, @NonNull TabLayout tlFragmentType,
      @NonNull TextView tvBadCommentCount, @NonNull TextView tvBadCommentCountTip,
      @NonNull TextView tvClassNoData, @NonNull TextView tvGoodCommentCount,
      @NonNull TextView tvGoodCommentCountTip, @NonNull TextView tvMiddleCommentCount,
      @NonNull TextView tvMiddleCommentCountTip, @NonNull TextView tvNoComData,
      @NonNull TextView tvNoData, @NonNull TextView tvTeacherIntroduce,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTeacherScore,
      @NonNull View viewTabMask1, @NonNull View viewTabMask2, @NonNull View viewTabMask3,
      @NonNull View viewTabMask4, @NonNull View viewTabTopMask1, @NonNull View viewTabTopMask2,
      @NonNull View viewTabTopMask3, @NonNull View viewTabTopMask4) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.flTopTabContainer = flTopTabContainer;
    this.ivBack = ivBack;
    this.ivDivideLine = ivDivideLine;
    this.ivTeacherHead = ivTeacherHead;
    this.ivTopMask = ivTopMask;
    this.ivViewVideoBs = ivViewVideoBs;
    this.ivViewVideoMs = ivViewVideoMs;
    this.ivViewVideoPBs = ivViewVideoPBs;
    this.ivViewVideoPMs = ivViewVideoPMs;
    this.linTeacherClass = linTeacherClass;
    this.linTeacherCom = linTeacherCom;
    this.linTeacherComment = linTeacherComment;
    this.linTeacherCourse = linTeacherCourse;
    this.linTeacherIntroduce = linTeacherIntroduce;
    this.llBadComment = llBadComment;
    this.llGoodComment = llGoodComment;
    this.llMiddleComment = llMiddleComment;
    this.llTopContainer = llTopContainer;
    this.llViewTitle = llViewTitle;
    this.rlContainer = rlContainer;
    this.rvClassList = rvClassList;
    this.rvComment = rvComment;
    this.rvCourse = rvCourse;
    this.srbTeacherRating = srbTeacherRating;
    this.svContent = svContent;
    this.tlCourseDetailPageTop = tlCourseDetailPageTop;
    this.tlFragmentType = tlFragmentType;
    this.tvBadCommentCount = tvBadCommentCount;
    this.tvBadCommentCountTip = tvBadCommentCountTip;
    this.tvClassNoData = tvClassNoData;
    this.tvGoodCommentCount = tvGoodCommentCount;
    this.tvGoodCommentCountTip = tvGoodCommentCountTip;
    this.tvMiddleCommentCount = tvMiddleCommentCount;
    this.tvMiddleCommentCountTip = tvMiddleCommentCountTip;
    this.tvNoComData = tvNoComData;
    this.tvNoData = tvNoData;
    this.tvTeacherIntroduce = tvTeacherIntroduce;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherScore = tvTeacherScore;
    this.viewTabMask1 = viewTabMask1;
    this.viewTabMask2 = viewTabMask2;
    this.viewTabMask3 = viewTabMask3;
    this.viewTabMask4 = viewTabMask4;
    this.viewTabTopMask1 = viewTabTopMask1;
    this.viewTabTopMask2 = viewTabTopMask2;
    this.viewTabTopMask3 = viewTabTopMask3;
    this.viewTabTopMask4 = viewTabTopMask4;
  }

  /**
   * Returns the view passed to bind, which is also the object stored in rlContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not turned into
   * LayoutParams by any parent; the caller supplies params when adding the root elsewhere.
   */
  @NonNull
  public static ActivityTeacherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it; a null parent in that case fails with a NullPointerException.
   */
  @NonNull
  public static ActivityTeacherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching is wanted, so the inflater returns the
    // layout's own root rather than parent, while parent still generates LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.activity_teacher_details, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps root pointing at the layout's root
      // view, which is what bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout whose tree holds every id below; ids are checked in
   * the order written, and the first null result ends the search, so only that id is reported even
   * if later ones are also missing.
   */
  @NonNull
  public static ActivityTeacherDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Any failed lookup jumps straight past this block to the error code; the block's only normal
    // exit is the return at its end, so reaching the code after it always means a lookup failed.
    missingId: {
      // Assigned before the first possible break, which lets the compiler treat id as definitely
      // assigned where the error message reads it.
      id = R.id.fl_fragment_container;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches; the result is cast to the local's type, so a view of another class with this id
      // throws ClassCastException here rather than being reported as missing.
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_tab_container;
      FrameLayout flTopTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTopTabContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.iv_teacher_head;
      CircleImageView ivTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherHead == null) {
        break missingId;
      }

      id = R.id.iv_top_mask;
      ImageView ivTopMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMask == null) {
        break missingId;
      }

      id = R.id.iv_view_video_bs;
      ImageView ivViewVideoBs = ViewBindings.findChildViewById(rootView, id);
      if (ivViewVideoBs == null) {
        break missingId;
      }

      id = R.id.iv_view_video_ms;
      ImageView ivViewVideoMs = ViewBindings.findChildViewById(rootView, id);
      if (ivViewVideoMs == null) {
        break missingId;
      }

      id = R.id.iv_view_video_p_bs;
      TextView ivViewVideoPBs = ViewBindings.findChildViewById(rootView, id);
      if (ivViewVideoPBs == null) {
        break missingId;
      }

      id = R.id.iv_view_video_p_ms;
      TextView ivViewVideoPMs = ViewBindings.findChildViewById(rootView, id);
      if (ivViewVideoPMs == null) {
        break missingId;
      }

      id = R.id.lin_teacher_class;
      LinearLayout linTeacherClass = ViewBindings.findChildViewById(rootView, id);
      if (linTeacherClass == null) {
        break missingId;
      }

      id = R.id.lin_teacher_com;
      LinearLayout linTeacherCom = ViewBindings.findChildViewById(rootView, id);
      if (linTeacherCom == null) {
        break missingId;
      }

      id = R.id.lin_teacher_comment;
      LinearLayout linTeacherComment = ViewBindings.findChildViewById(rootView, id);
      if (linTeacherComment == null) {
        break missingId;
      }

      id = R.id.lin_teacher_course;
      LinearLayout linTeacherCourse = ViewBindings.findChildViewById(rootView, id);
      if (linTeacherCourse == null) {
        break missingId;
      }

      id = R.id.lin_teacher_introduce;
      LinearLayout linTeacherIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (linTeacherIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_bad_comment;
      LinearLayout llBadComment = ViewBindings.findChildViewById(rootView, id);
      if (llBadComment == null) {
        break missingId;
      }

      id = R.id.ll_good_comment;
      LinearLayout llGoodComment = ViewBindings.findChildViewById(rootView, id);
      if (llGoodComment == null) {
        break missingId;
      }

      id = R.id.ll_middle_comment;
      LinearLayout llMiddleComment = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleComment == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_view_title;
      LinearLayout llViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (llViewTitle == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself; the cast throws
      // ClassCastException if the root is not a RelativeLayout, and since it sits between lookups,
      // that happens only after the twenty earlier ids were found.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rv_class_list;
      NoScrollRecyclerView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      NoScrollRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_course;
      NoScrollRecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.srb_teacher_rating;
      ScaleRatingBar srbTeacherRating = ViewBindings.findChildViewById(rootView, id);
      if (srbTeacherRating == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollStateCheckScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tl_course_detail_page_top;
      TabLayout tlCourseDetailPageTop = ViewBindings.findChildViewById(rootView, id);
      if (tlCourseDetailPageTop == null) {
        break missingId;
      }

      id = R.id.tl_fragment_type;
      TabLayout tlFragmentType = ViewBindings.findChildViewById(rootView, id);
      if (tlFragmentType == null) {
        break missingId;
      }

      // The bad, good and middle comment counts and their tip labels are each checked separately,
      // so a layout missing only one tip view fails on that id alone.
      id = R.id.tv_bad_comment_count;
      TextView tvBadCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_bad_comment_count_tip;
      TextView tvBadCommentCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCommentCountTip == null) {
        break missingId;
      }

      id = R.id.tv_class_no_data;
      TextView tvClassNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNoData == null) {
        break missingId;
      }

      id = R.id.tv_good_comment_count;
      TextView tvGoodCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_good_comment_count_tip;
      TextView tvGoodCommentCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCommentCountTip == null) {
        break missingId;
      }

      id = R.id.tv_middle_comment_count;
      TextView tvMiddleCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_middle_comment_count_tip;
      TextView tvMiddleCommentCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleCommentCountTip == null) {
        break missingId;
      }

      id = R.id.tv_no_com_data;
      TextView tvNoComData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_teacher_introduce;
      TextView tvTeacherIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherIntroduce == null) {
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

      // Each numbered mask and top mask is a distinct id with its own check; a missing
      // view_tab_mask_3, for example, stops bind before any top mask is looked up.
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

      id = R.id.view_tab_top_mask_1;
      View viewTabTopMask1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTabTopMask1 == null) {
        break missingId;
      }

      id = R.id.view_tab_top_mask_2;
      View viewTabTopMask2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTabTopMask2 == null) {
        break missingId;
      }

      id = R.id.view_tab_top_mask_3;
      View viewTabTopMask3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTabTopMask3 == null) {
        break missingId;
      }

      id = R.id.view_tab_top_mask_4;
      View viewTabTopMask4 = ViewBindings.findChildViewById(rootView, id);
      if (viewTabTopMask4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the second cast of rootView cannot fail, because
      // the same cast already ran above. Arguments are positional and many share a type, so
      // reordering them would still compile yet swap views between fields.
      return new ActivityTeacherDetailsBinding((RelativeLayout) rootView, flFragmentContainer,
          flTopTabContainer, ivBack, ivDivideLine, ivTeacherHead, ivTopMask, ivViewVideoBs,
          ivViewVideoMs, ivViewVideoPBs, ivViewVideoPMs, linTeacherClass, linTeacherCom,
          linTeacherComment, linTeacherCourse, linTeacherIntroduce, llBadComment, llGoodComment,
          llMiddleComment, llTopContainer, llViewTitle, rlContainer, rvClassList, rvComment,
          rvCourse, srbTeacherRating, svContent, tlCourseDetailPageTop, tlFragmentType,
          tvBadCommentCount, tvBadCommentCountTip, tvClassNoData, tvGoodCommentCount,
          tvGoodCommentCountTip, tvMiddleCommentCount, tvMiddleCommentCountTip, tvNoComData,
          tvNoData, tvTeacherIntroduce, tvTeacherName, tvTeacherScore, viewTabMask1, viewTabMask2,
          viewTabMask3, viewTabMask4, viewTabTopMask1, viewTabTopMask2, viewTabTopMask3,
          viewTabTopMask4);
    }
    // id still holds the lookup that returned null; getResourceName gives the package:type/entry
    // form, so an absent tv_teacher_name yields a message ending in id/tv_teacher_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it; the message names the one view that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
