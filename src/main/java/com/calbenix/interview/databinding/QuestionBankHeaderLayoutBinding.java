/*
 * Binds the question_bank_header_layout: a LinearLayout root with nine required children. These
 * are three count or label TextViews, a search input TextView and its LinearLayout container, a
 * RoundAngleImageView, an ImageView, a RelativeLayout and a RecyclerView. inflate creates the tree
 * and defers to bind, which looks each child up by id in declaration order. One absent child makes
 * bind throw instead of returning a partial binding, so every public field is non-null once an
 * instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.RoundAngleImageView;

public final class QuestionBankHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentCountText;

  /**
   * Declared as TextView, so only TextView methods are available without a further cast.
   */
  @NonNull
  public final TextView etSearchInput;

  /**
   * The lookup result is cast to RoundAngleImageView, a custom view class; the layout must use
   * that class for this id, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView ivBannerImg;

  @NonNull
  public final ImageView ivMoreStudy;

  @NonNull
  public final TextView lianxiCardviewCountTxt;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView todayNumTxt;

  @NonNull
  public final RelativeLayout topTitleView;

  @NonNull
  public final RecyclerView vpPracticeTop;

  private QuestionBankHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentCountText, @NonNull TextView etSearchInput,
      @NonNull RoundAngleImageView ivBannerImg, @NonNull ImageView ivMoreStudy,
      @NonNull TextView lianxiCardviewCountTxt, @NonNull LinearLayout searchView,
      @NonNull TextView todayNumTxt, @NonNull RelativeLayout topTitleView,
      @NonNull RecyclerView vpPracticeTop) {
    this.rootView = rootView;
    this.commentCountText = commentCountText;
    this.etSearchInput = etSearchInput;
    this.ivBannerImg = ivBannerImg;
    this.ivMoreStudy = ivMoreStudy;
    this.lianxiCardviewCountTxt = lianxiCardviewCountTxt;
    this.searchView = searchView;
    this.todayNumTxt = todayNumTxt;
    this.topTitleView = topTitleView;
    this.vpPracticeTop = vpPracticeTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBankHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBankHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.question_bank_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBankHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups run in the order of the checks below, and the first null ends the block. For
    // example, if search_view and today_num_txt are both missing, the six earlier lookups succeed.
    // The block is left at search_view, and the message names search_view only.
    missingId: {
      // Each findChildViewById call searches the root's descendants afresh, so the cost grows with
      // both the number of lookups and the size of the tree.
      id = R.id.comment_count_text;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.et_search_input;
      TextView etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_banner_img;
      RoundAngleImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      id = R.id.iv_more_study;
      ImageView ivMoreStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreStudy == null) {
        break missingId;
      }

      id = R.id.lianxi_cardview_count_txt;
      TextView lianxiCardviewCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (lianxiCardviewCountTxt == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.today_num_txt;
      TextView todayNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (todayNumTxt == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      RelativeLayout topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.vp_practice_top;
      RecyclerView vpPracticeTop = ViewBindings.findChildViewById(rootView, id);
      if (vpPracticeTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children are found; a different root
      // type throws ClassCastException here.
      return new QuestionBankHeaderLayoutBinding((LinearLayout) rootView, commentCountText,
          etSearchInput, ivBannerImg, ivMoreStudy, lianxiCardviewCountTxt, searchView, todayNumTxt,
          topTitleView, vpPracticeTop);
    }
    // getResourceName turns the saved int back into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
