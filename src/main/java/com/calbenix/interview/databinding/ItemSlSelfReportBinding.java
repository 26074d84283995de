/*
 * Wraps item_sl_self_report, whose LinearLayout root contains a LinearLayout and three TextViews
 * found by id. The static factories are the only way to construct it. inflate builds the tree from
 * the layout resource and calls bind, and bind checks that each of the four children exists before
 * calling the private constructor.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemSlSelfReportBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * bind assigns the looked-up view to a LinearLayout variable, so the view with id rela_self must
   * be a LinearLayout or a subclass, or the assignment throws ClassCastException.
   */
  public final LinearLayout relaSelf;

  public final TextView testReportIndex;

  public final TextView tvPgDetail;

  public final TextView tvPgJiexi;

  private ItemSlSelfReportBinding(LinearLayout rootView, LinearLayout relaSelf,
      TextView testReportIndex, TextView tvPgDetail, TextView tvPgJiexi) {
    this.rootView = rootView;
    this.relaSelf = relaSelf;
    this.testReportIndex = testReportIndex;
    this.tvPgDetail = tvPgDetail;
    this.tvPgJiexi = tvPgJiexi;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSlSelfReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSlSelfReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed here whatever attachToParent says, so the view is attached at most once, by
    // the addView call below.
    View root = inflater.inflate(R.layout.item_sl_self_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSlSelfReportBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rela_self;
      LinearLayout relaSelf = ViewBindings.findChildViewById(rootView, id);
      if (relaSelf == null) {
        break missingId;
      }

      id = R.id.test_report_index;
      TextView testReportIndex = ViewBindings.findChildViewById(rootView, id);
      if (testReportIndex == null) {
        break missingId;
      }

      id = R.id.tv_pg_detail;
      TextView tvPgDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPgDetail == null) {
        break missingId;
      }

      id = R.id.tv_pg_jiexi;
      TextView tvPgJiexi = ViewBindings.findChildViewById(rootView, id);
      if (tvPgJiexi == null) {
        break missingId;
      }

      return new ItemSlSelfReportBinding((LinearLayout) rootView, relaSelf, testReportIndex,
          tvPgDetail, tvPgJiexi);
    }
    // The message carries the full resource name, so a crash log shows which of the four ids the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
