/*
 * Binds the fragment_enjoy_study layout, rooted in a RelativeLayout, to 33 typed child fields, so
 * callers reach each view without their own lookups. Both inflate methods build the tree and
 * forward its root to bind. bind searches the root's descendants for each required id, in the
 * alphabetical order of the id names, and passes the found views to the private constructor. If
 * any one is absent, bind stops at that id and throws a NullPointerException naming it, so a
 * binding exists only when the whole set is present. Here swipRefresh is a descendant found by id,
 * not the root.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.pulltorefreshview.MySwipeRefresh.MySwipeRefreshLayout;
import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;
import com.calbenix.view.RoundAngleImageView;

public final class FragmentEnjoyStudyBinding implements ViewBinding {
  /**
   * bind fills this by casting, so the layout's outermost element must be a RelativeLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addrSelectView;

  /**
   * Like countInfoView, textStudyDaysBg, textStudyProgressBg, textStudyUnlockBg and topMarginView,
   * this is typed as plain View: bind accepts a view of any class at this id, and callers need a
   * cast to use more than View methods.
   */
  @NonNull
  public final View bottomDivideView;

  @NonNull
  public final ScrollView contentScrollview;

  @NonNull
  public final TextView countInfoName;

  @NonNull
  public final View countInfoView;

  @NonNull
  public final NoScrollRecyclerView cxRvChapter;

  @NonNull
  public final RelativeLayout divideV1;

  @NonNull
  public final RelativeLayout divideV2;

  @NonNull
  public final RelativeLayout divideV3;

  @NonNull
  public final ImageView imgDownUpWays;

  @NonNull
  public final ImageView imgMpty;

  @NonNull
  public final RoundAngleImageView ivBannerImg;

  /**
   * Held as a TextView, so the view at R.id.iv_empty must be a TextView or a subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivEmpty;

  @NonNull
  public final TextView learningChapterBtn;

  @NonNull
  public final RelativeLayout learningClassView;

  /**
   * Looked up among the descendants, so it is always a child view and never the root, even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout parentView;

  /**
   * A descendant found by id, so it is a different object from rootView.
   */
  @NonNull
  public final MySwipeRefreshLayout swipRefresh;

  @NonNull
  public final View textStudyDaysBg;

  @NonNull
  public final TextView textStudyDaysInfo;

  @NonNull
  public final TextView textStudyDaysValue;

  @NonNull
  public final View textStudyProgressBg;

  @NonNull
  public final TextView textStudyProgressInfo;

  @NonNull
  public final TextView textStudyProgressValue;

  @NonNull
  public final TextView textStudyProgressValueUnit;

  @NonNull
  public final View textStudyUnlockBg;

  /**
   * Held as an ImageView, so the view at text_study_unlock_info must be an ImageView or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final ImageView textStudyUnlockInfo;

  @NonNull
  public final TextView textStudyUnlockValue;

  @NonNull
  public final SuperTextView toPlayBtn;

  @NonNull
  public final LinearLayout topInfoView;

  @NonNull
  public final View topMarginView;

  @NonNull
  public final TextView tvCurrentAddr;

  @NonNull
  public final TextView tvCurrentSubject;

  /**
   * Held as a LinearLayout, so the view at unlock_img must be that class or a subclass of it.
   */
  @NonNull
  public final LinearLayout unlockImg;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded. Many parameters
   * share a type, so the argument order in bind must match this list exactly: a swapped pair would
   * still compile but bind the wrong views.
   */
  private FragmentEnjoyStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addrSelectView, @NonNull View bottomDivideView,
      @NonNull ScrollView contentScrollview, @NonNull TextView countInfoName,
      @NonNull View countInfoView, @NonNull NoScrollRecyclerView cxRvChapter,
      @NonNull RelativeLayout divideV1, @NonNull RelativeLayout divideV2,
      @NonNull RelativeLayout divideV3, @NonNull ImageView imgDownUpWays,
      @NonNull ImageView imgMpty, @NonNull RoundAngleImageView ivBannerImg,
      @NonNull TextView ivEmpty, @NonNull TextView learningChapterBtn,
      @NonNull RelativeLayout learningClassView, @NonNull RelativeLayout parentView,
      @NonNull MySwipeRefreshLayout swipRefresh, @NonNull View textStudyDaysBg,
      @NonNull TextView textStudyDaysInfo, @NonNull TextView textStudyDaysValue,
      @NonNull View textStudyProgressBg, @NonNull TextView textStudyProgressInfo,
      @NonNull TextView textStudyProgressValue, @NonNull TextView textStudyProgressValueUnit,
      @NonNull View textStudyUnlockBg, @NonNull ImageView textStudyUnlockInfo,
      @NonNull TextView textStudyUnlockValue, @NonNull SuperTextView toPlayBtn,
      @NonNull LinearLayout topInfoView, @NonNull View topMarginView,
      @NonNull TextView tvCurrentAddr, @NonNull TextView tvCurrentSubject,
      @NonNull LinearLayout unlockImg) {
    // Each field is final and assigned once here, so a binding stays tied to the tree it was made
    // from; a new inflation needs a new binding.
    this.rootView = rootView;
    this.addrSelectView = addrSelectView;
    this.bottomDivideView = bottomDivideView;
    this.contentScrollview = contentScrollview;
    this.countInfoName = countInfoName;
    this.countInfoView = countInfoView;
    this.cxRvChapter = cxRvChapter;
    this.divideV1 = divideV1;
    this.divideV2 = divideV2;
    this.divideV3 = divideV3;
    this.imgDownUpWays = imgDownUpWays;
    this.imgMpty = imgMpty;
    this.ivBannerImg = ivBannerImg;
    this.ivEmpty = ivEmpty;
    this.learningChapterBtn = learningChapterBtn;
    this.learningClassView = learningClassView;
    this.parentView = parentView;
    this.swipRefresh = swipRefresh;
    this.textStudyDaysBg = textStudyDaysBg;
    this.textStudyDaysInfo = textStudyDaysInfo;
    this.textStudyDaysValue = textStudyDaysValue;
    this.textStudyProgressBg = textStudyProgressBg;
    this.textStudyProgressInfo = textStudyProgressInfo;
    this.textStudyProgressValue = textStudyProgressValue;
    this.textStudyProgressValueUnit = textStudyProgressValueUnit;
    this.textStudyUnlockBg = textStudyUnlockBg;
    this.textStudyUnlockInfo = textStudyUnlockInfo;
    this.textStudyUnlockValue = textStudyUnlockValue;
    this.toPlayBtn = toPlayBtn;
    this.topInfoView = topInfoView;
    this.topMarginView = topMarginView;
    this.tvCurrentAddr = tvCurrentAddr;
    this.tvCurrentSubject = tvCurrentSubject;
    this.unlockImg = unlockImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root rather than swipRefresh or contentScrollview, so adding it
    // to a container adds the whole tree.
    return rootView;
  }

  @NonNull
  public static FragmentEnjoyStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against; pass a
    // known container through the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnjoyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment on, LayoutInflater would return the parent and bind would search the wrong
    // tree, so it stays off here; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_enjoy_study, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws when the layout lacks any required id, so a mismatch between this class and the
    // layout shows up at inflation time.
    return bind(root);
  }

  @NonNull
  public static FragmentEnjoyStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Suppose every view is present except img_mpty: the lookups pass through img_down_up_ways,
    // fail at img_mpty, never search iv_banner_img or later ids, and the message names img_mpty.
    missingId: {
      id = R.id.addr_select_view;
      // findChildViewById returns null when rootView is not a ViewGroup, so a bare View passed as
      // the root fails at this first id.
      RelativeLayout addrSelectView = ViewBindings.findChildViewById(rootView, id);
      if (addrSelectView == null) {
        break missingId;
      }

      id = R.id.bottom_divide_view;
      View bottomDivideView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivideView == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      ScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.count_info_name;
      // If several descendants share an id, findChildViewById returns the first match found while
      // walking the root's children in index order, and only that one is bound.
      TextView countInfoName = ViewBindings.findChildViewById(rootView, id);
      if (countInfoName == null) {
        break missingId;
      }

      id = R.id.count_info_view;
      View countInfoView = ViewBindings.findChildViewById(rootView, id);
      if (countInfoView == null) {
        break missingId;
      }

      id = R.id.cx_rv_chapter;
      // The assignment casts the result, so a view of another class at cx_rv_chapter throws
      // ClassCastException rather than the missing-view exception.
      NoScrollRecyclerView cxRvChapter = ViewBindings.findChildViewById(rootView, id);
      if (cxRvChapter == null) {
        break missingId;
      }

      id = R.id.divide_v1;
      RelativeLayout divideV1 = ViewBindings.findChildViewById(rootView, id);
      if (divideV1 == null) {
        break missingId;
      }

      id = R.id.divide_v2;
      RelativeLayout divideV2 = ViewBindings.findChildViewById(rootView, id);
      if (divideV2 == null) {
        break missingId;
      }

      id = R.id.divide_v3;
      RelativeLayout divideV3 = ViewBindings.findChildViewById(rootView, id);
      if (divideV3 == null) {
        break missingId;
      }

      id = R.id.img_down_up_ways;
      ImageView imgDownUpWays = ViewBindings.findChildViewById(rootView, id);
      if (imgDownUpWays == null) {
        break missingId;
      }

      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      id = R.id.iv_banner_img;
      RoundAngleImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      TextView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.learning_chapter_btn;
      TextView learningChapterBtn = ViewBindings.findChildViewById(rootView, id);
      if (learningChapterBtn == null) {
        break missingId;
      }

      id = R.id.learning_class_view;
      RelativeLayout learningClassView = ViewBindings.findChildViewById(rootView, id);
      if (learningClassView == null) {
        break missingId;
      }

      id = R.id.parent_view;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.swip_refresh;
      // Found among the descendants by id, so the layout must nest this refresh view inside the
      // RelativeLayout root.
      MySwipeRefreshLayout swipRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipRefresh == null) {
        break missingId;
      }

      id = R.id.text_study_days_bg;
      View textStudyDaysBg = ViewBindings.findChildViewById(rootView, id);
      if (textStudyDaysBg == null) {
        break missingId;
      }

      id = R.id.text_study_days_info;
      TextView textStudyDaysInfo = ViewBindings.findChildViewById(rootView, id);
      if (textStudyDaysInfo == null) {
        break missingId;
      }

      id = R.id.text_study_days_value;
      TextView textStudyDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (textStudyDaysValue == null) {
        break missingId;
      }

      id = R.id.text_study_progress_bg;
      View textStudyProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (textStudyProgressBg == null) {
        break missingId;
      }

      id = R.id.text_study_progress_info;
      TextView textStudyProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (textStudyProgressInfo == null) {
        break missingId;
      }

      id = R.id.text_study_progress_value;
      TextView textStudyProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (textStudyProgressValue == null) {
        break missingId;
      }

      id = R.id.text_study_progress_value_unit;
      TextView textStudyProgressValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (textStudyProgressValueUnit == null) {
        break missingId;
      }

      id = R.id.text_study_unlock_bg;
      View textStudyUnlockBg = ViewBindings.findChildViewById(rootView, id);
      if (textStudyUnlockBg == null) {
        break missingId;
      }

      id = R.id.text_study_unlock_info;
      ImageView textStudyUnlockInfo = ViewBindings.findChildViewById(rootView, id);
      if (textStudyUnlockInfo == null) {
        break missingId;
      }

      id = R.id.text_study_unlock_value;
      TextView textStudyUnlockValue = ViewBindings.findChildViewById(rootView, id);
      if (textStudyUnlockValue == null) {
        break missingId;
      }

      id = R.id.to_play_btn;
      // The view at to_play_btn must be a SuperTextView or a subclass for this typed assignment to
      // succeed.
      SuperTextView toPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (toPlayBtn == null) {
        break missingId;
      }

      id = R.id.top_info_view;
      LinearLayout topInfoView = ViewBindings.findChildViewById(rootView, id);
      if (topInfoView == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      id = R.id.tv_current_addr;
      TextView tvCurrentAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddr == null) {
        break missingId;
      }

      id = R.id.tv_current_subject;
      TextView tvCurrentSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSubject == null) {
        break missingId;
      }

      id = R.id.unlock_img;
      LinearLayout unlockImg = ViewBindings.findChildViewById(rootView, id);
      if (unlockImg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast here rather than earlier, so a
      // wrong root type is reported only after all children were found.
      return new FragmentEnjoyStudyBinding((RelativeLayout) rootView, addrSelectView,
          bottomDivideView, contentScrollview, countInfoName, countInfoView, cxRvChapter, divideV1,
          divideV2, divideV3, imgDownUpWays, imgMpty, ivBannerImg, ivEmpty, learningChapterBtn,
          learningClassView, parentView, swipRefresh, textStudyDaysBg, textStudyDaysInfo,
          textStudyDaysValue, textStudyProgressBg, textStudyProgressInfo, textStudyProgressValue,
          textStudyProgressValueUnit, textStudyUnlockBg, textStudyUnlockInfo, textStudyUnlockValue,
          toPlayBtn, topInfoView, topMarginView, tvCurrentAddr, tvCurrentSubject, unlockImg);
    }
    // The id is resolved to its resource name for the message, and the error is thrown as a
    // NullPointerException, so code that handles a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
