/*
 * Binds the views of the fragment_crazy_practice_cx layout to typed final fields, so callers reach
 * them without doing their own lookups. Both inflate methods build the view tree and pass its root
 * to bind. bind can also take a tree that already exists. It looks up each required child by id
 * and hands the found views to the private constructor. The root must be a MySwipeRefreshLayout,
 * because it also serves as the swipRefresh field.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pulltorefreshview.MySwipeRefresh.MySwipeRefreshLayout;
import com.pulltorefreshview.PullToRefreshRecyclerView;
import com.sliderview.Tricks.SliderLayout;
import com.calbenix.interview.R;
import com.calbenix.view.ComplexView;

public final class FragmentCrazyPracticeCxBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, the accessor the ViewBinding interface
   * declares.
   */
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout autoMatchView;

  @NonNull
  public final TextView etSearchInput;

  @NonNull
  public final RelativeLayout midTitleView;

  @NonNull
  public final PullToRefreshRecyclerView rvMyLive;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final SliderLayout slBanner;

  @NonNull
  public final ComplexView slBannerP;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final MySwipeRefreshLayout swipRefresh;

  private FragmentCrazyPracticeCxBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull LinearLayout autoMatchView, @NonNull TextView etSearchInput,
      @NonNull RelativeLayout midTitleView, @NonNull PullToRefreshRecyclerView rvMyLive,
      @NonNull LinearLayout searchView, @NonNull SliderLayout slBanner,
      @NonNull ComplexView slBannerP, @NonNull MySwipeRefreshLayout swipRefresh) {
    this.rootView = rootView;
    this.autoMatchView = autoMatchView;
    this.etSearchInput = etSearchInput;
    this.midTitleView = midTitleView;
    this.rvMyLive = rvMyLive;
    this.searchView = searchView;
    this.slBanner = slBanner;
    this.slBannerP = slBannerP;
    this.swipRefresh = swipRefresh;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrazyPracticeCxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against; use
    // the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrazyPracticeCxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so LayoutInflater returns the inflated root, which bind
    // needs, and not the parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_crazy_practice_cx, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrazyPracticeCxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // For example, if auto_match_view is found but et_search_input is not, the block exits with id
    // equal to R.id.et_search_input and the exception names that resource; the later lookups never
    // run.
    missingId: {
      id = R.id.auto_match_view;
      // findChildViewById searches only the root's descendants, and the typed assignment casts the
      // result, so a view with this id but another class throws ClassCastException instead of
      // breaking out.
      LinearLayout autoMatchView = ViewBindings.findChildViewById(rootView, id);
      if (autoMatchView == null) {
        break missingId;
      }

      id = R.id.et_search_input;
      TextView etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.mid_title_view;
      RelativeLayout midTitleView = ViewBindings.findChildViewById(rootView, id);
      if (midTitleView == null) {
        break missingId;
      }

      id = R.id.rv_my_live;
      PullToRefreshRecyclerView rvMyLive = ViewBindings.findChildViewById(rootView, id);
      if (rvMyLive == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sl_banner;
      SliderLayout slBanner = ViewBindings.findChildViewById(rootView, id);
      if (slBanner == null) {
        break missingId;
      }

      id = R.id.sl_banner_p;
      ComplexView slBannerP = ViewBindings.findChildViewById(rootView, id);
      if (slBannerP == null) {
        break missingId;
      }

      // The root's own id is never matched by findChildViewById, so this field comes from a cast
      // that throws ClassCastException if the root is not a MySwipeRefreshLayout.
      MySwipeRefreshLayout swipRefresh = (MySwipeRefreshLayout) rootView;

      // Reached only after every lookup succeeded, so every field of the new binding is non-null.
      return new FragmentCrazyPracticeCxBinding((MySwipeRefreshLayout) rootView, autoMatchView,
          etSearchInput, midTitleView, rvMyLive, searchView, slBanner, slBannerP, swipRefresh);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
