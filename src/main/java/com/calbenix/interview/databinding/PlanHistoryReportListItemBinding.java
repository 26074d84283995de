/*
 * Wraps the plan_history_report_list_item layout, whose root must be a LinearLayout, with typed
 * references to a FrameLayout and two TextViews below it. inflate builds the tree and passes it to
 * bind, which looks up each view in order and throws naming the first one absent.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class PlanHistoryReportListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout here, while PlanMsCourseListBinding reads the same resource ID as a
   * CardView, so the view type follows each layout, not the ID.
   */
  @NonNull
  public final FrameLayout flChildContentContainer;

  @NonNull
  public final TextView testHis;

  @NonNull
  public final TextView tvBtn;

  private PlanHistoryReportListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChildContentContainer, @NonNull TextView testHis,
      @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.flChildContentContainer = flChildContentContainer;
    this.testHis = testHis;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanHistoryReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanHistoryReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.plan_history_report_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanHistoryReportListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both fl_child_content_container and tv_btn
      // are missing, id still holds fl_child_content_container when the block is left.
      id = R.id.fl_child_content_container;
      FrameLayout flChildContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChildContentContainer == null) {
        break missingId;
      }

      id = R.id.test_his;
      TextView testHis = ViewBindings.findChildViewById(rootView, id);
      if (testHis == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      return new PlanHistoryReportListItemBinding((LinearLayout) rootView,
          flChildContentContainer, testHis, tvBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
