/*
 * Binds the item_test_answer_detail layout, whose root is a FrameLayout, to two text views and one
 * image view. inflate creates the tree and forwards it to bind, and bind can also wrap a view
 * inflated elsewhere. All three lookups must succeed before the private constructor runs, so a
 * returned binding never holds a null field. A failed lookup throws, naming its id.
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

public final class ItemTestAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAnswerDetail;

  /**
   * This field is declared as an ImageView, matching the lookup in bind, so TextView setters are
   * not available on it.
   */
  @NonNull
  public final ImageView tvHasQuestion;

  @NonNull
  public final TextView tvScore;

  private ItemTestAnswerDetailBinding(@NonNull FrameLayout rootView,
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
  public static ItemTestAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches the root, not the inflater. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_test_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestAnswerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // If tv_has_question and tv_score are both absent, the break after tv_has_question runs first,
    // so the error names tv_has_question.
    missingId: {
      id = R.id.tv_answer_detail;
      TextView tvAnswerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetail == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ItemTestAnswerDetailBinding((FrameLayout) rootView, tvAnswerDetail, tvHasQuestion,
          tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
