/*
 * Gives typed access to the sixteen views of the activity_recommend_search layout and its
 * RelativeLayout root. inflate creates the layout and delegates to bind. bind finds each view
 * beneath the root by ID, stops at the first one absent, and builds the binding through the
 * private constructor only when all sixteen exist. Every field is public, final and non-null, so
 * callers read views directly without further lookups or null checks.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.calbenix.interview.R;

public final class ActivityRecommendSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView emptyTextStr;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final LinearLayout llSearchHistoryContainer;

  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * Five distinct result lists, each bound by its own ID; bind fails unless all five are in the
   * layout.
   */
  @NonNull
  public final RecyclerView rvSearchResult1;

  @NonNull
  public final RecyclerView rvSearchResult2;

  @NonNull
  public final RecyclerView rvSearchResult3;

  @NonNull
  public final RecyclerView rvSearchResult4;

  @NonNull
  public final RecyclerView rvSearchResult5;

  /**
   * TabLayout comes from the Material Components library; bind only checks that a view of that
   * class exists under this ID.
   */
  @NonNull
  public final TabLayout tlSearchType;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private: instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityRecommendSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView emptyTextStr,
      @NonNull LinearLayout emptyView, @NonNull EditText etSearchInput, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearHistory, @NonNull ImageView ivClearInput,
      @NonNull LinearLayout llSearchHistoryContainer, @NonNull RecyclerView rvSearchHistory,
      @NonNull RecyclerView rvSearchResult1, @NonNull RecyclerView rvSearchResult2,
      @NonNull RecyclerView rvSearchResult3, @NonNull RecyclerView rvSearchResult4,
      @NonNull RecyclerView rvSearchResult5, @NonNull TabLayout tlSearchType,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyTextStr = emptyTextStr;
    this.emptyView = emptyView;
    this.etSearchInput = etSearchInput;
    this.ivBack = ivBack;
    this.ivClearHistory = ivClearHistory;
    this.ivClearInput = ivClearInput;
    this.llSearchHistoryContainer = llSearchHistoryContainer;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResult1 = rvSearchResult1;
    this.rvSearchResult2 = rvSearchResult2;
    this.rvSearchResult3 = rvSearchResult3;
    this.rvSearchResult4 = rvSearchResult4;
    this.rvSearchResult5 = rvSearchResult5;
    this.tlSearchType = tlSearchType;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached below with addView
    // instead, after the parent has been used for layout params. A true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_recommend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block with id still set to the ID just searched, which
    // is what the error path reports.
    missingId: {
      id = R.id.content_view;
      // The lookup's generic type is taken from this assignment, so a view with this ID that is
      // not a LinearLayout throws ClassCastException here rather than taking the missing-ID path.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.empty_text_str;
      TextView emptyTextStr = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextStr == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      // R.id.iv_back is one ID shared with other layouts; the search covers only views under
      // rootView, so only the view in this layout is found.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.ll_search_history_container;
      LinearLayout llSearchHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_result_1;
      RecyclerView rvSearchResult1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult1 == null) {
        break missingId;
      }

      id = R.id.rv_search_result_2;
      RecyclerView rvSearchResult2 = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult2 == null) {
        break missingId;
      }

      id = R.id.rv_search_result_3;
      RecyclerView rvSearchResult3 = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult3 == null) {
        break missingId;
      }

      id = R.id.rv_search_result_4;
      RecyclerView rvSearchResult4 = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult4 == null) {
        break missingId;
      }

      id = R.id.rv_search_result_5;
      RecyclerView rvSearchResult5 = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult5 == null) {
        break missingId;
      }

      id = R.id.tl_search_type;
      TabLayout tlSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tlSearchType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityRecommendSearchBinding((RelativeLayout) rootView, contentView,
          emptyTextStr, emptyView, etSearchInput, ivBack, ivClearHistory, ivClearInput,
          llSearchHistoryContainer, rvSearchHistory, rvSearchResult1, rvSearchResult2,
          rvSearchResult3, rvSearchResult4, rvSearchResult5, tlSearchType, tvCancel);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_cancel produces a message
    // ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
