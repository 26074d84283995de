/*
 * Binds item_special_test_answer_sheet, a LinearLayout root holding a NoScrollRecyclerView and a
 * TextView. inflate builds and optionally attaches the view tree, then bind resolves both children
 * by id. An instance is created only once both are found.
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
import com.calbenix.view.NoScrollRecyclerView;

public final class ItemSpecialTestAnswerSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Uses the same id, rv_answer_detail_item, as ItemSpecialTestDirectAnswerBinding; each bind
   * searches only under its own root view.
   */
  public final NoScrollRecyclerView rvAnswerDetailItem;

  public final TextView tvQuestionType;

  private ItemSpecialTestAnswerSheetBinding(LinearLayout rootView,
      NoScrollRecyclerView rvAnswerDetailItem, TextView tvQuestionType) {
    this.rootView = rootView;
    this.rvAnswerDetailItem = rvAnswerDetailItem;
    this.tvQuestionType = tvQuestionType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSpecialTestAnswerSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSpecialTestAnswerSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_test_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSpecialTestAnswerSheetBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_answer_detail_item;
      NoScrollRecyclerView rvAnswerDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerDetailItem == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top element is one; otherwise bind
      // throws ClassCastException instead of returning.
      return new ItemSpecialTestAnswerSheetBinding((LinearLayout) rootView, rvAnswerDetailItem,
          tvQuestionType);
    }
    // Builds the message from the id that failed, so it names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
