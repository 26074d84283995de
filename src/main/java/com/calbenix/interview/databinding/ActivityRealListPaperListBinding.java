/*
 * Gives typed access to the activity_real_list_paper_list layout: a LinearLayout root with a
 * divider, a back ImageView, a PullToRefreshRecyclerView, a LinearLayout title bar and two
 * AbsoluteNoPaddingTextView titles. inflate hands the inflated root to bind. bind looks up the six
 * ids in order, stops at the first one missing and throws with its resource name; otherwise it
 * builds the binding from all six.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pulltorefreshview.PullToRefreshRecyclerView;
import com.calbenix.interview.R;
import com.calbenix.view.AbsoluteNoPaddingTextView;

public final class ActivityRealListPaperListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed View, so any view class under divide_view passes the lookup.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PullToRefreshRecyclerView rvMyLive;

  /**
   * LinearLayout in this layout, although the list-area binding takes title_view as a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout titleView;

  /**
   * Both title lookups assign to AbsoluteNoPaddingTextView, so a plain TextView under
   * tv_title_area or tv_title_year fails with ClassCastException rather than a missing-id message.
   */
  @NonNull
  public final AbsoluteNoPaddingTextView tvTitleArea;

  @NonNull
  public final AbsoluteNoPaddingTextView tvTitleYear;

  private ActivityRealListPaperListBinding(@NonNull LinearLayout rootView,
      @NonNull View divideView, @NonNull ImageView ivBack,
      @NonNull PullToRefreshRecyclerView rvMyLive, @NonNull LinearLayout titleView,
      @NonNull AbsoluteNoPaddingTextView tvTitleArea,
      @NonNull AbsoluteNoPaddingTextView tvTitleYear) {
    this.rootView = rootView;
    this.divideView = divideView;
    this.ivBack = ivBack;
    this.rvMyLive = rvMyLive;
    this.titleView = titleView;
    this.tvTitleArea = tvTitleArea;
    this.tvTitleYear = tvTitleYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealListPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealListPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching follows below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_real_list_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealListPaperListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_my_live;
      PullToRefreshRecyclerView rvMyLive = ViewBindings.findChildViewById(rootView, id);
      if (rvMyLive == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_title_area;
      AbsoluteNoPaddingTextView tvTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArea == null) {
        break missingId;
      }

      id = R.id.tv_title_year;
      AbsoluteNoPaddingTextView tvTitleYear = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYear == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException after all
      // six lookups succeed.
      return new ActivityRealListPaperListBinding((LinearLayout) rootView, divideView, ivBack,
          rvMyLive, titleView, tvTitleArea, tvTitleYear);
    }
    // Converts the failed id into its resource name, for example one ending in id/tv_title_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
