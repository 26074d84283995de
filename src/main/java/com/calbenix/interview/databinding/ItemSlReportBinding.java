/*
 * Gives typed access to the views in item_sl_report: a RelativeLayout and three TextViews under a
 * LinearLayout root. A caller inflates through either inflate overload, or calls bind on a view it
 * already has. It receives a holder whose fields stay fixed for its lifetime.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemSlReportBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout relaAi;

  public final TextView tvDetail;

  public final TextView tvQeScore;

  public final TextView tvQuestion;

  private ItemSlReportBinding(LinearLayout rootView, RelativeLayout relaAi, TextView tvDetail,
      TextView tvQeScore, TextView tvQuestion) {
    this.rootView = rootView;
    this.relaAi = relaAi;
    this.tvDetail = tvDetail;
    this.tvQeScore = tvQeScore;
    this.tvQuestion = tvQuestion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form with a null parent and no attaching, so the root gets no layout params
   * from a parent and the caller must add it to a hierarchy itself.
   */
  public static ItemSlReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSlReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sl_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSlReportBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the missing view. For
    // example, if tv_detail is absent: relaAi is found, id becomes R.id.tv_detail, the null check
    // breaks, and the message names tv_detail.
    missingId: {
      id = R.id.rela_ai;
      RelativeLayout relaAi = ViewBindings.findChildViewById(rootView, id);
      if (relaAi == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_qe_score;
      TextView tvQeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvQeScore == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemSlReportBinding((LinearLayout) rootView, relaAi, tvDetail, tvQeScore,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
