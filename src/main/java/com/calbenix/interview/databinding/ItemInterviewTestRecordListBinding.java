/*
 * Binds a list-item layout whose LinearLayout root holds four text views. Both inflate overloads
 * inflate the layout and hand the tree to bind, which searches for each text view in a fixed
 * order. bind stops at the first absent view and reports its resource name in a
 * NullPointerException; when all four are found it returns an immutable holder whose fields are
 * all non-null.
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

public final class ItemInterviewTestRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvPaperQuestionContent;

  @NonNull
  public final TextView tvPaperState;

  @NonNull
  public final TextView tvPaperTime;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null.
   */
  private ItemInterviewTestRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPaperName, @NonNull TextView tvPaperQuestionContent,
      @NonNull TextView tvPaperState, @NonNull TextView tvPaperTime) {
    this.rootView = rootView;
    this.tvPaperName = tvPaperName;
    this.tvPaperQuestionContent = tvPaperQuestionContent;
    this.tvPaperState = tvPaperState;
    this.tvPaperTime = tvPaperTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewTestRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewTestRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand, so parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_interview_test_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewTestRecordListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_paper_question_content;
      TextView tvPaperQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_paper_state;
      TextView tvPaperState = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperState == null) {
        break missingId;
      }

      // Example: with the first three views present and tv_paper_time absent, id is
      // R.id.tv_paper_time at the break, so the message names it.
      id = R.id.tv_paper_time;
      TextView tvPaperTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTime == null) {
        break missingId;
      }

      return new ItemInterviewTestRecordListBinding((LinearLayout) rootView, tvPaperName,
          tvPaperQuestionContent, tvPaperState, tvPaperTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
