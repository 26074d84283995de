/*
 * Binds the fragment_class_practice layout, a RelativeLayout root, to 19 final fields. These are
 * three frame containers, three top tab text views, two pull-to-refresh lists, a
 * NoScrollRecyclerView, a WebView, and several images, containers and labels. Creation always goes
 * from inflate to bind to the private constructor. bind looks up each id beneath the root, stops
 * at the first absent one and reports it, so only a complete set of views produces a binding. The
 * class keeps no state beyond these references, and any link between the tabs and the page frames
 * is up to the code that uses them.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;
import com.calbenix.view.PullToRefreshRv;

public final class FragmentClassPracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * flPage0 to flPage2 and tvTopTab0 to tvTopTab2 share numeric suffixes, but nothing in this
   * class connects them. Each is a plain reference to its own view.
   */
  @NonNull
  public final FrameLayout flPage0;

  @NonNull
  public final FrameLayout flPage1;

  @NonNull
  public final FrameLayout flPage2;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPopArrow;

  @NonNull
  public final ImageView ivPopTarget;

  @NonNull
  public final LinearLayout llTestSubjectContainer;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final NoScrollRecyclerView rvAbilityPoints;

  /**
   * rvDoneList and rvTodoList are PullToRefreshRv instances, a different type from the
   * NoScrollRecyclerView in rvAbilityPoints. Code that touches these lists must use the API of the
   * matching widget type.
   */
  @NonNull
  public final PullToRefreshRv rvDoneList;

  @NonNull
  public final PullToRefreshRv rvTodoList;

  @NonNull
  public final TextView tvDoneCount;

  @NonNull
  public final TextView tvPracticeCorrectRate;

  @NonNull
  public final TextView tvPracticeCount;

  @NonNull
  public final TextView tvTestSubjectTitle;

  @NonNull
  public final TextView tvTopTab0;

  @NonNull
  public final TextView tvTopTab1;

  @NonNull
  public final TextView tvTopTab2;

  /**
   * The WebView is taken from the layout as it is; its settings and loaded content are left to the
   * caller.
   */
  @NonNull
  public final WebView wvAbility;

  private FragmentClassPracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPage0, @NonNull FrameLayout flPage1, @NonNull FrameLayout flPage2,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPopArrow,
      @NonNull ImageView ivPopTarget, @NonNull LinearLayout llTestSubjectContainer,
      @NonNull LinearLayout llTopContainer, @NonNull NoScrollRecyclerView rvAbilityPoints,
      @NonNull PullToRefreshRv rvDoneList, @NonNull PullToRefreshRv rvTodoList,
      @NonNull TextView tvDoneCount, @NonNull TextView tvPracticeCorrectRate,
      @NonNull TextView tvPracticeCount, @NonNull TextView tvTestSubjectTitle,
      @NonNull TextView tvTopTab0, @NonNull TextView tvTopTab1, @NonNull TextView tvTopTab2,
      @NonNull WebView wvAbility) {
    this.rootView = rootView;
    this.flPage0 = flPage0;
    this.flPage1 = flPage1;
    this.flPage2 = flPage2;
    this.ivFullScreen = ivFullScreen;
    this.ivPopArrow = ivPopArrow;
    this.ivPopTarget = ivPopTarget;
    this.llTestSubjectContainer = llTestSubjectContainer;
    this.llTopContainer = llTopContainer;
    this.rvAbilityPoints = rvAbilityPoints;
    this.rvDoneList = rvDoneList;
    this.rvTodoList = rvTodoList;
    this.tvDoneCount = tvDoneCount;
    this.tvPracticeCorrectRate = tvPracticeCorrectRate;
    this.tvPracticeCount = tvPracticeCount;
    this.tvTestSubjectTitle = tvTestSubjectTitle;
    this.tvTopTab0 = tvTopTab0;
    this.tvTopTab1 = tvTopTab1;
    this.tvTopTab2 = tvTopTab2;
    this.wvAbility = wvAbility;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than parent,
    // which is the view bind expects to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_class_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassPracticeBinding bind(@NonNull View rootView) {
    int id;
    // With 19 required views, the labeled block keeps the checks flat. Any failed lookup jumps
    // past the return to the throw and carries the id that was being looked up.
    missingId: {
      id = R.id.fl_page_0;
      FrameLayout flPage0 = ViewBindings.findChildViewById(rootView, id);
      if (flPage0 == null) {
        break missingId;
      }

      id = R.id.fl_page_1;
      FrameLayout flPage1 = ViewBindings.findChildViewById(rootView, id);
      if (flPage1 == null) {
        break missingId;
      }

      id = R.id.fl_page_2;
      FrameLayout flPage2 = ViewBindings.findChildViewById(rootView, id);
      if (flPage2 == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_pop_arrow;
      ImageView ivPopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPopArrow == null) {
        break missingId;
      }

      id = R.id.iv_pop_target;
      ImageView ivPopTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivPopTarget == null) {
        break missingId;
      }

      id = R.id.ll_test_subject_container;
      LinearLayout llTestSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTestSubjectContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.rv_ability_points;
      NoScrollRecyclerView rvAbilityPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvAbilityPoints == null) {
        break missingId;
      }

      // Ids are checked in alphabetical order. If both rv_done_list and rv_todo_list are absent,
      // the message names rv_done_list because it is checked first.
      id = R.id.rv_done_list;
      PullToRefreshRv rvDoneList = ViewBindings.findChildViewById(rootView, id);
      if (rvDoneList == null) {
        break missingId;
      }

      id = R.id.rv_todo_list;
      PullToRefreshRv rvTodoList = ViewBindings.findChildViewById(rootView, id);
      if (rvTodoList == null) {
        break missingId;
      }

      id = R.id.tv_done_count;
      TextView tvDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCount == null) {
        break missingId;
      }

      id = R.id.tv_practice_correct_rate;
      TextView tvPracticeCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCorrectRate == null) {
        break missingId;
      }

      id = R.id.tv_practice_count;
      TextView tvPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCount == null) {
        break missingId;
      }

      id = R.id.tv_test_subject_title;
      TextView tvTestSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSubjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_tab_0;
      TextView tvTopTab0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTab0 == null) {
        break missingId;
      }

      id = R.id.tv_top_tab_1;
      TextView tvTopTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTab1 == null) {
        break missingId;
      }

      id = R.id.tv_top_tab_2;
      TextView tvTopTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTab2 == null) {
        break missingId;
      }

      // This is the last lookup. A layout that lacks only wv_ability still fails here, after the
      // 18 earlier views were found, because all 19 are required.
      id = R.id.wv_ability;
      WebView wvAbility = ViewBindings.findChildViewById(rootView, id);
      if (wvAbility == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Adding a view means adding a
      // field, a constructor parameter, a lookup above and an argument in this call, all in
      // matching positions.
      return new FragmentClassPracticeBinding((RelativeLayout) rootView, flPage0, flPage1, flPage2,
          ivFullScreen, ivPopArrow, ivPopTarget, llTestSubjectContainer, llTopContainer,
          rvAbilityPoints, rvDoneList, rvTodoList, tvDoneCount, tvPracticeCorrectRate,
          tvPracticeCount, tvTestSubjectTitle, tvTopTab0, tvTopTab1, tvTopTab2, wvAbility);
    }
    // This point is reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
