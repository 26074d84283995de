/*
 * Binds a RelativeLayout-rooted layout holding a ViewPager, a back ImageView, the pre and next
 * question TextViews, a title RelativeLayout, a title TextView and a LinearLayout. Inflation and
 * binding are split: inflate creates the tree and optionally attaches it, then bind looks up seven
 * children by id in a fixed order and fails on the first missing one. A returned binding therefore
 * exposes all seven views non-null for as long as the caller keeps it.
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
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.R;

public final class ActivityCrazyTestInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager crazyExamContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView nextQuestionBtn;

  @NonNull
  public final TextView preQuestionBtn;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final LinearLayout switchView;

  @NonNull
  public final TextView tvTitle;

  /**
   * All eight references are supplied by bind; nothing here checks them again.
   */
  private ActivityCrazyTestInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager crazyExamContent, @NonNull ImageView ivBack,
      @NonNull TextView nextQuestionBtn, @NonNull TextView preQuestionBtn,
      @NonNull RelativeLayout rlTitleLayout, @NonNull LinearLayout switchView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.crazyExamContent = crazyExamContent;
    this.ivBack = ivBack;
    this.nextQuestionBtn = nextQuestionBtn;
    this.preQuestionBtn = preQuestionBtn;
    this.rlTitleLayout = rlTitleLayout;
    this.switchView = switchView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrazyTestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the view is not attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrazyTestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not parent; parent is still
    // used to build layout params for it.
    View root = inflater.inflate(R.layout.activity_crazy_test_info, parent, false);
    if (attachToParent) {
      // addView on a null parent would throw, so attachToParent may be true only when a parent is
      // given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrazyTestInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, so this ViewPager is checked first and its absence is reported
      // even if later views are also missing.
      id = R.id.crazy_exam_content;
      ViewPager crazyExamContent = ViewBindings.findChildViewById(rootView, id);
      if (crazyExamContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.next_question_btn;
      TextView nextQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionBtn == null) {
        break missingId;
      }

      id = R.id.pre_question_btn;
      TextView preQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (preQuestionBtn == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.switch_view;
      LinearLayout switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new ActivityCrazyTestInfoBinding((RelativeLayout) rootView, crazyExamContent, ivBack,
          nextQuestionBtn, preQuestionBtn, rlTitleLayout, switchView, tvTitle);
    }
    // Turns the failed integer id into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
