/*
 * Wraps the plan_history_report_list layout, whose root must be a LinearLayout, with typed
 * references to four required descendants: an ImageView, a LinearLayout, a RecyclerView and a
 * TextView. inflate builds the tree from the layout and passes it to bind; bind looks each view up
 * in a fixed order and throws a NullPointerException naming the first one that is absent. The
 * binding only holds references and sets nothing on the views, such as an adapter for the
 * RecyclerView.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class PlanHistoryReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linAll;

  @NonNull
  public final RecyclerView rvPlanList;

  @NonNull
  public final TextView tvTitle;

  private PlanHistoryReportListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout linAll, @NonNull RecyclerView rvPlanList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.linAll = linAll;
    this.rvPlanList = rvPlanList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanHistoryReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanHistoryReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by addView, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.plan_history_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanHistoryReportListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run iv_back, lin_all, rv_plan_list, tv_title; id is reassigned before each, so on
      // a break it names the first one missing.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_all;
      LinearLayout linAll = ViewBindings.findChildViewById(rootView, id);
      if (linAll == null) {
        break missingId;
      }

      id = R.id.rv_plan_list;
      RecyclerView rvPlanList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, after all lookups succeed, so a non-LinearLayout root with all four
      // children present fails with ClassCastException.
      return new PlanHistoryReportListBinding((LinearLayout) rootView, ivBack, linAll, rvPlanList,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
