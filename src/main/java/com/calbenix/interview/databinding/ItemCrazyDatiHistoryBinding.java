/*
 * Holds the root RelativeLayout of the item_crazy_dati_history layout with nine children found by
 * ID: five TextViews, two LinearLayouts, a nested RelativeLayout and a plain View. inflate creates
 * the tree and hands its root to bind. bind fills every field or throws, so an object that exists
 * has all nine references. Several IDs here also appear in the self-history item, which lacks
 * content_txt, divide_view, pigai_type_view and question_count_txt and adds iv_divide_line.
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

public final class ItemCrazyDatiHistoryBinding implements ViewBinding {
  /**
   * The outer view tree, which is separate from the topView child even though both are
   * RelativeLayouts.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerTypeTxt;

  @NonNull
  public final LinearLayout answerTypeView;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final TextView createTimeTxt;

  @NonNull
  public final View divideView;

  @NonNull
  public final LinearLayout pigaiTypeView;

  @NonNull
  public final TextView questionCountTxt;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView watchInfoTxt;

  /**
   * Private, so it is reached only from bind after all nine lookups have returned non-null.
   */
  private ItemCrazyDatiHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerTypeTxt, @NonNull LinearLayout answerTypeView,
      @NonNull TextView contentTxt, @NonNull TextView createTimeTxt, @NonNull View divideView,
      @NonNull LinearLayout pigaiTypeView, @NonNull TextView questionCountTxt,
      @NonNull RelativeLayout topView, @NonNull TextView watchInfoTxt) {
    this.rootView = rootView;
    this.answerTypeTxt = answerTypeTxt;
    this.answerTypeView = answerTypeView;
    this.contentTxt = contentTxt;
    this.createTimeTxt = createTimeTxt;
    this.divideView = divideView;
    this.pigaiTypeView = pigaiTypeView;
    this.questionCountTxt = questionCountTxt;
    this.topView = topView;
    this.watchInfoTxt = watchInfoTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrazyDatiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees parent but does not attach. The explicit addView runs only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemCrazyDatiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crazy_dati_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrazyDatiHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The nine lookups run in alphabetical order of ID, from answer_type_txt to watch_info_txt. A
    // break leaves id naming the first one that failed.
    missingId: {
      id = R.id.answer_type_txt;
      TextView answerTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (answerTypeTxt == null) {
        break missingId;
      }

      id = R.id.answer_type_view;
      LinearLayout answerTypeView = ViewBindings.findChildViewById(rootView, id);
      if (answerTypeView == null) {
        break missingId;
      }

      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.create_time_txt;
      TextView createTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTxt == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.pigai_type_view;
      LinearLayout pigaiTypeView = ViewBindings.findChildViewById(rootView, id);
      if (pigaiTypeView == null) {
        break missingId;
      }

      id = R.id.question_count_txt;
      TextView questionCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (questionCountTxt == null) {
        break missingId;
      }

      // top_view is looked up as a child; rootView itself is never checked against this ID.
      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.watch_info_txt;
      TextView watchInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (watchInfoTxt == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. The root must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new ItemCrazyDatiHistoryBinding((RelativeLayout) rootView, answerTypeTxt,
          answerTypeView, contentTxt, createTimeTxt, divideView, pigaiTypeView, questionCountTxt,
          topView, watchInfoTxt);
    }
    // Converts the failing ID to its resource name, so the message reads, for example, with the
    // full name of pigai_type_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
