/*
 * Binds the item_real_test_paper_list layout, a LinearLayout root with four TextViews. Inflation
 * goes through the three-argument inflate, which always ends in bind. bind checks tv_finish_num,
 * tv_paper_ai, tv_paper_name and tv_userIsDone in that order and throws on the first one that is
 * absent. ItemRealTestPaperListForHotmockBinding has the same four ids and field types and differs
 * only in the layout it inflates.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemRealTestPaperListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvPaperAi;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvUserIsDone;

  private ItemRealTestPaperListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFinishNum, @NonNull TextView tvPaperAi, @NonNull TextView tvPaperName,
      @NonNull TextView tvUserIsDone) {
    this.rootView = rootView;
    this.tvFinishNum = tvFinishNum;
    this.tvPaperAi = tvPaperAi;
    this.tvPaperName = tvPaperName;
    this.tvUserIsDone = tvUserIsDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealTestPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout_ attributes become no params, and the result
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealTestPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params. The addView below
    // attaches it once, and only when asked to, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_real_test_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealTestPaperListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Only the first gap is reported. If tv_paper_ai and tv_userIsDone are both absent, the break
    // after tv_paper_ai leaves id at R.id.tv_paper_ai and tv_userIsDone is never searched.
    missingId: {
      id = R.id.tv_finish_num;
      TextView tvFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_paper_ai;
      TextView tvPaperAi = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperAi == null) {
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_userIsDone;
      TextView tvUserIsDone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIsDone == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all four
      // lookups have succeeded.
      return new ItemRealTestPaperListBinding((LinearLayout) rootView, tvFinishNum, tvPaperAi,
          tvPaperName, tvUserIsDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
