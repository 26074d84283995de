/*
 * Wraps a report answer item: a LinearLayout root holding a LinearLayout container, a TextView and
 * a NoScrollRecyclerView. The inflate overloads build the view tree and call bind. bind finds the
 * three children in order and wraps them with the root, and it also works on a view inflated
 * elsewhere.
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
import com.calbenix.view.NoScrollRecyclerView;

public final class ItemReportAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestionTypeContainer;

  @NonNull
  public final NoScrollRecyclerView rvAnswerDetailItem;

  @NonNull
  public final TextView tvQuestionType;

  private ItemReportAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionTypeContainer,
      @NonNull NoScrollRecyclerView rvAnswerDetailItem, @NonNull TextView tvQuestionType) {
    this.rootView = rootView;
    this.llQuestionTypeContainer = llQuestionTypeContainer;
    this.rvAnswerDetailItem = rvAnswerDetailItem;
    this.tvQuestionType = tvQuestionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout parameters, while attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.item_report_answer, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportAnswerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for the message: if ll_question_type_container is present and both
      // later children are missing, the error names rv_answer_detail_item.
      id = R.id.ll_question_type_container;
      LinearLayout llQuestionTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionTypeContainer == null) {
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

      // A root that is not a LinearLayout throws a ClassCastException here, even after all three
      // lookups pass.
      return new ItemReportAnswerBinding((LinearLayout) rootView, llQuestionTypeContainer,
          rvAnswerDetailItem, tvQuestionType);
    }
    // The int id becomes a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
