/*
 * Wraps a report answer detail item: a FrameLayout root holding two TextViews and one ImageView.
 * The inflate overloads build the view tree and call bind. bind finds the three children in order
 * and wraps them with the root, and it also works on a view inflated elsewhere.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemReportAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAnswerDetail;

  /**
   * This field is typed as an ImageView, the same type bind looks it up as, whatever its prefix
   * suggests.
   */
  @NonNull
  public final ImageView tvHasQuestion;

  @NonNull
  public final TextView tvScore;

  private ItemReportAnswerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAnswerDetail, @NonNull ImageView tvHasQuestion,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvAnswerDetail = tvAnswerDetail;
    this.tvHasQuestion = tvHasQuestion;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_report_answer_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportAnswerDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_answer_detail;
      TextView tvAnswerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetail == null) {
        break missingId;
      }

      // The generic lookup does not check the view's class itself, so a view of another type shows
      // up as a ClassCastException at this assignment.
      id = R.id.tv_has_question;
      ImageView tvHasQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvHasQuestion == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // This line runs only when all three children exist; a root that is not a FrameLayout still
      // throws a ClassCastException.
      return new ItemReportAnswerDetailBinding((FrameLayout) rootView, tvAnswerDetail,
          tvHasQuestion, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
