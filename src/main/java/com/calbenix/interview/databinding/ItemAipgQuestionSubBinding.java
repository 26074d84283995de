/*
 * Maps the item_aipg_question_sub layout, rooted in a LinearLayout, onto typed fields for five
 * TextViews plus cvItem. cvItem is not looked up: bind reuses the root itself, so cvItem and
 * getRoot() return the same object. The inflate overloads build the tree and hand the root to
 * bind. bind checks the five TextView IDs in a fixed order and throws on the first one that is
 * absent.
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

public final class ItemAipgQuestionSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvItem;

  @NonNull
  public final TextView tvAipgContent;

  @NonNull
  public final TextView tvAipgScore;

  @NonNull
  public final TextView tvAipgTime;

  @NonNull
  public final TextView tvAipgTitle;

  @NonNull
  public final TextView tvAipgTotalScore;

  private ItemAipgQuestionSubBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvItem,
      @NonNull TextView tvAipgContent, @NonNull TextView tvAipgScore, @NonNull TextView tvAipgTime,
      @NonNull TextView tvAipgTitle, @NonNull TextView tvAipgTotalScore) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.tvAipgContent = tvAipgContent;
    this.tvAipgScore = tvAipgScore;
    this.tvAipgTime = tvAipgTime;
    this.tvAipgTitle = tvAipgTitle;
    this.tvAipgTotalScore = tvAipgTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAipgQuestionSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAipgQuestionSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater, so the
    // layout is inflated the same way in both cases.
    View root = inflater.inflate(R.layout.item_aipg_question_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAipgQuestionSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no ID lookup here because cvItem is the root view cast to LinearLayout. It can
      // never be missing, and a non-LinearLayout root fails with a ClassCastException before any
      // child is checked.
      LinearLayout cvItem = (LinearLayout) rootView;

      // The order of these lookups decides which ID the exception reports. If tv_aipg_score and
      // tv_aipg_time are both absent, only tv_aipg_score is named, because the block exits at the
      // first miss.
      id = R.id.tv_aipg_content;
      TextView tvAipgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAipgContent == null) {
        break missingId;
      }

      id = R.id.tv_aipg_score;
      TextView tvAipgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAipgScore == null) {
        break missingId;
      }

      id = R.id.tv_aipg_time;
      TextView tvAipgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAipgTime == null) {
        break missingId;
      }

      id = R.id.tv_aipg_title;
      TextView tvAipgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAipgTitle == null) {
        break missingId;
      }

      id = R.id.tv_aipg_total_score;
      TextView tvAipgTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAipgTotalScore == null) {
        break missingId;
      }

      return new ItemAipgQuestionSubBinding((LinearLayout) rootView, cvItem, tvAipgContent,
          tvAipgScore, tvAipgTime, tvAipgTitle, tvAipgTotalScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
