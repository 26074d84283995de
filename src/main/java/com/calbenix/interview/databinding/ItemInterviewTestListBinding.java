/*
 * Binds a list-item layout whose RelativeLayout root holds a LinearLayout and three text views.
 * inflate creates the tree and optionally attaches it by hand, then bind finds the four children
 * in order. The first id not found is turned into a resource name and thrown as a
 * NullPointerException; otherwise every view is wrapped in an immutable holder with non-null
 * fields.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemInterviewTestListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a LinearLayout in the layout; the generic lookup in bind casts on assignment and
   * throws ClassCastException for another type.
   */
  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvPaperQuestionContent;

  private ItemInterviewTestListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout leftView, @NonNull TextView numberTxt, @NonNull TextView tvPaperName,
      @NonNull TextView tvPaperQuestionContent) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.numberTxt = numberTxt;
    this.tvPaperName = tvPaperName;
    this.tvPaperQuestionContent = tvPaperQuestionContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches when requested, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_interview_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewTestListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.left_view;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      // Example: if left_view is found but number_txt is not, the break happens with id set to
      // R.id.number_txt, and the two paper text views are never searched.
      id = R.id.number_txt;
      TextView numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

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

      return new ItemInterviewTestListBinding((RelativeLayout) rootView, leftView, numberTxt,
          tvPaperName, tvPaperQuestionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
