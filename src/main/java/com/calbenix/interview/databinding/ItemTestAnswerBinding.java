/*
 * Binds the item_test_answer layout: a LinearLayout root with a divider image, a question-type
 * text and a nested NoScrollRecyclerView. inflate builds the tree and passes it to bind. bind
 * finds the three children in order and either returns a binding with all of them set or throws,
 * naming the first absent id. The binding sets nothing on the nested list, such as its adapter;
 * whoever holds the binding must do that.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class ItemTestAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final NoScrollRecyclerView rvAnswerDetailItem;

  @NonNull
  public final TextView tvQuestionType;

  private ItemTestAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDivideLine,
      @NonNull NoScrollRecyclerView rvAnswerDetailItem, @NonNull TextView tvQuestionType) {
    this.rootView = rootView;
    this.ivDivideLine = ivDivideLine;
    this.rvAnswerDetailItem = rvAnswerDetailItem;
    this.tvQuestionType = tvQuestionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for layout params but is never attached by the inflater.
    // Passing attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_test_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // If rv_answer_detail_item and tv_question_type are both missing, id holds
    // rv_answer_detail_item when the block is left, so that name appears in the message.
    missingId: {
      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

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

      return new ItemTestAnswerBinding((LinearLayout) rootView, ivDivideLine, rvAnswerDetailItem,
          tvQuestionType);
    }
    // id is the id whose lookup just failed. getResourceName turns it into the readable
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
