/*
 * Typed holder for item_special_test_answer_detail: a LinearLayout root that contains another
 * LinearLayout and three TextViews. Both inflate overloads funnel into bind. bind checks the four
 * children in order and either returns a holder or throws NullPointerException naming the first id
 * it could not find.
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

public final class ItemSpecialTestAnswerDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llAnswerDetail;

  public final TextView tvAnswerDetail1;

  public final TextView tvAnswerDetail2;

  public final TextView tvAnswerIndex;

  private ItemSpecialTestAnswerDetailBinding(LinearLayout rootView, LinearLayout llAnswerDetail,
      TextView tvAnswerDetail1, TextView tvAnswerDetail2, TextView tvAnswerIndex) {
    this.rootView = rootView;
    this.llAnswerDetail = llAnswerDetail;
    this.tvAnswerDetail1 = tvAnswerDetail1;
    this.tvAnswerDetail2 = tvAnswerDetail2;
    this.tvAnswerIndex = tvAnswerIndex;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSpecialTestAnswerDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent while passing false lets root take layout params from parent without
   * being attached. The explicit addView then attaches it once, and needs a non-null parent.
   */
  public static ItemSpecialTestAnswerDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_test_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSpecialTestAnswerDetailBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks out of this block with id left at the missing view. For example, if
    // tv_answer_detail2 is absent, the two earlier lookups succeed, id becomes
    // R.id.tv_answer_detail2, and the exception reports that id.
    missingId: {
      id = R.id.ll_answer_detail;
      LinearLayout llAnswerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerDetail == null) {
        break missingId;
      }

      id = R.id.tv_answer_detail1;
      TextView tvAnswerDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_answer_detail2;
      TextView tvAnswerDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_answer_index;
      TextView tvAnswerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerIndex == null) {
        break missingId;
      }

      return new ItemSpecialTestAnswerDetailBinding((LinearLayout) rootView, llAnswerDetail,
          tvAnswerDetail1, tvAnswerDetail2, tvAnswerIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
