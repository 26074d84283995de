/*
 * Binds a RelativeLayout-rooted layout with ten required children: an EditText, three ImageViews,
 * two LinearLayouts, a RecyclerView, a PullToRefreshRv and two TextViews. inflate creates the
 * tree, attaches it if asked, and passes the root to bind. bind resolves each id in declaration
 * order and keeps the current id in a local, so the first absent view can be named in the thrown
 * exception; otherwise it builds the instance with all ten views. Fields are public and final, so
 * callers read them directly and cannot swap them.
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

import com.calbenix.interview.R;
import com.calbenix.view.PullToRefreshRv;

public final class ActivityDuilianRoomSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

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

  @NonNull
  public final PullToRefreshRv rvSearchResult1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchCount;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivityDuilianRoomSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull EditText etSearchInput,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearHistory, @NonNull ImageView ivClearInput,
      @NonNull LinearLayout llSearchHistoryContainer, @NonNull RecyclerView rvSearchHistory,
      @NonNull PullToRefreshRv rvSearchResult1, @NonNull TextView tvCancel,
      @NonNull TextView tvSearchCount) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etSearchInput = etSearchInput;
    this.ivBack = ivBack;
    this.ivClearHistory = ivClearHistory;
    this.ivClearInput = ivClearInput;
    this.llSearchHistoryContainer = llSearchHistoryContainer;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResult1 = rvSearchResult1;
    this.tvCancel = tvCancel;
    this.tvSearchCount = tvSearchCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuilianRoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuilianRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout root itself; parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_duilian_room_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuilianRoomSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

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
      // rv_search_history must be a RecyclerView or subclass, and rv_search_result_1 below a
      // PullToRefreshRv; the generic lookup casts on assignment, so a mismatched class throws
      // ClassCastException.
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_result_1;
      PullToRefreshRv rvSearchResult1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_count;
      TextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      // All ten lookups passed; the root must be a RelativeLayout for this cast to succeed.
      return new ActivityDuilianRoomSearchBinding((RelativeLayout) rootView, contentView,
          etSearchInput, ivBack, ivClearHistory, ivClearInput, llSearchHistoryContainer,
          rvSearchHistory, rvSearchResult1, tvCancel, tvSearchCount);
    }
    // For example, a layout lacking only tv_cancel passes the first eight checks and breaks with
    // id set to tv_cancel, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
