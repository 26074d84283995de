/*
 * Binds the item_real_test_paper_list_for_hotmock layout: a LinearLayout root and four TextViews
 * with the same ids and field names as ItemRealTestPaperListBinding. Code written against one
 * binding's fields can therefore work with the other. Both inflate overloads funnel into bind,
 * which resolves the four views in order and passes them to the private constructor, or throws
 * with the name of the first view it could not find.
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

public final class ItemRealTestPaperListForHotmockBinding implements ViewBinding {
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

  private ItemRealTestPaperListForHotmockBinding(@NonNull LinearLayout rootView,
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
  public static ItemRealTestPaperListForHotmockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching. The root's layout_ attributes are then not applied
    // as params, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealTestPaperListForHotmockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so parent contributes
    // only layout params and the single addView below does the attaching, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_real_test_paper_list_for_hotmock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealTestPaperListForHotmockBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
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
      // This id mixes camel case into an otherwise snake-case set, and the R.id reference must
      // match that spelling exactly for the lookup to find the view.
      TextView tvUserIsDone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIsDone == null) {
        break missingId;
      }

      return new ItemRealTestPaperListForHotmockBinding((LinearLayout) rootView, tvFinishNum,
          tvPaperAi, tvPaperName, tvUserIsDone);
    }
    // id still holds the value assigned just before the failed lookup. If only tv_paper_name is
    // absent, the message names tv_paper_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
