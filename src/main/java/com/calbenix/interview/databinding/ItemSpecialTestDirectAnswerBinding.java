/*
 * Holds the views of item_special_test_direct_answer: a NoScrollRecyclerView and a TextView under
 * a LinearLayout root. Both inflate overloads end in bind. bind finds the two children by id in
 * order and either returns the holder or throws, leaving no partly filled instance.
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

public final class ItemSpecialTestDirectAnswerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NoScrollRecyclerView rvAnswerDetailItem;

  public final TextView tvQuestionIndex;

  private ItemSpecialTestDirectAnswerBinding(LinearLayout rootView,
      NoScrollRecyclerView rvAnswerDetailItem, TextView tvQuestionIndex) {
    this.rootView = rootView;
    this.rvAnswerDetailItem = rvAnswerDetailItem;
    this.tvQuestionIndex = tvQuestionIndex;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  public static ItemSpecialTestDirectAnswerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSpecialTestDirectAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_test_direct_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSpecialTestDirectAnswerBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the recycler view is present but tv_question_index is not, id holds
    // R.id.tv_question_index when the block is left, and the thrown message names that view.
    missingId: {
      id = R.id.rv_answer_detail_item;
      NoScrollRecyclerView rvAnswerDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerDetailItem == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      // The root itself is stored as rootView; only the two children came from lookups.
      return new ItemSpecialTestDirectAnswerBinding((LinearLayout) rootView, rvAnswerDetailItem,
          tvQuestionIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
