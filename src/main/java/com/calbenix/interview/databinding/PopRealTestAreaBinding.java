/*
 * Binds the pop_real_test_area layout: a LinearLayout root plus four required children, namely a
 * plain View, a RecyclerView and two TextViews. Either inflate overload builds the tree and hands
 * it to bind. bind resolves the children by id in a fixed order and throws a NullPointerException
 * naming the first one absent.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class PopRealTestAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View popView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView ttvPopNotOrganSure;

  @NonNull
  public final TextView tvPopNotOrganRetry;

  private PopRealTestAreaBinding(@NonNull LinearLayout rootView, @NonNull View popView,
      @NonNull RecyclerView rvData, @NonNull TextView ttvPopNotOrganSure,
      @NonNull TextView tvPopNotOrganRetry) {
    this.rootView = rootView;
    this.popView = popView;
    this.rvData = rvData;
    this.ttvPopNotOrganSure = ttvPopNotOrganSure;
    this.tvPopNotOrganRetry = tvPopNotOrganRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRealTestAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRealTestAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below, not by the inflater, so the same root
    // object reaches bind either way. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_real_test_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRealTestAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run pop_view, rv_data, ttv_pop_not_organ_sure, tv_pop_not_organ_retry and stop at
      // the first null. If both TextViews are missing, only ttv_pop_not_organ_sure is reported.
      id = R.id.pop_view;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.ttv_pop_not_organ_sure;
      TextView ttvPopNotOrganSure = ViewBindings.findChildViewById(rootView, id);
      if (ttvPopNotOrganSure == null) {
        break missingId;
      }

      id = R.id.tv_pop_not_organ_retry;
      TextView tvPopNotOrganRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvPopNotOrganRetry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found. A root of another
      // type therefore fails here with ClassCastException, not with the missing-view exception.
      return new PopRealTestAreaBinding((LinearLayout) rootView, popView, rvData, ttvPopNotOrganSure,
          tvPopNotOrganRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
