/*
 * Binds one layout with a LinearLayout root and keeps eleven views found under it: four
 * ImageViews, two LinearLayouts, a RelativeLayout, a PullToRefreshRv and three TextViews. Both
 * inflate overloads create the tree and defer to bind, which callers may also use on a tree they
 * inflated themselves. bind looks up each view in turn and either throws at the first one missing
 * or returns a binding whose fields are all non-null.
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

import com.calbenix.interview.R;
import com.calbenix.view.PullToRefreshRv;

public final class DelegateTestSlAndZyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDownUpArea;

  @NonNull
  public final ImageView imgDownUpYear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final LinearLayout linArea;

  @NonNull
  public final LinearLayout linYear;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final PullToRefreshRv rvTestList;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * Private. bind is the sole caller and supplies only views that passed its null checks, in the
   * same order as the fields.
   */
  private DelegateTestSlAndZyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDownUpArea, @NonNull ImageView imgDownUpYear,
      @NonNull ImageView ivBack, @NonNull ImageView ivDivideLine, @NonNull LinearLayout linArea,
      @NonNull LinearLayout linYear, @NonNull RelativeLayout rlTitleLayout,
      @NonNull PullToRefreshRv rvTestList, @NonNull TextView tvArea, @NonNull TextView tvTitle,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.imgDownUpArea = imgDownUpArea;
    this.imgDownUpYear = imgDownUpYear;
    this.ivBack = ivBack;
    this.ivDivideLine = ivDivideLine;
    this.linArea = linArea;
    this.linYear = linYear;
    this.rlTitleLayout = rlTitleLayout;
    this.rvTestList = rvTestList;
    this.tvArea = tvArea;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTestSlAndZyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, giving a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTestSlAndZyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is the layout root, which bind needs. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.delegate_test_sl_and_zy_list, parent, false);
    // Setting attachToParent with a null parent is not supported. Otherwise the root is added
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTestSlAndZyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id first and breaks on null, so on exit id identifies the first view not
    // found. The checks run in the order shown, so if both tv_area and tv_year are missing, only
    // tv_area is reported, because it is checked earlier.
    missingId: {
      // This is the first check. If img_down_up_area is missing, no other view is looked up.
      id = R.id.img_down_up_area;
      ImageView imgDownUpArea = ViewBindings.findChildViewById(rootView, id);
      if (imgDownUpArea == null) {
        break missingId;
      }

      id = R.id.img_down_up_year;
      ImageView imgDownUpYear = ViewBindings.findChildViewById(rootView, id);
      if (imgDownUpYear == null) {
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

      id = R.id.lin_area;
      LinearLayout linArea = ViewBindings.findChildViewById(rootView, id);
      if (linArea == null) {
        break missingId;
      }

      id = R.id.lin_year;
      LinearLayout linYear = ViewBindings.findChildViewById(rootView, id);
      if (linYear == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_test_list;
      PullToRefreshRv rvTestList = ViewBindings.findChildViewById(rootView, id);
      if (rvTestList == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. A different root type throws
      // ClassCastException even though every child was found.
      return new DelegateTestSlAndZyListBinding((LinearLayout) rootView, imgDownUpArea,
          imgDownUpYear, ivBack, ivDivideLine, linArea, linYear, rlTitleLayout, rvTestList, tvArea,
          tvTitle, tvYear);
    }
    // Only the break path reaches here. The id is turned into a resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
