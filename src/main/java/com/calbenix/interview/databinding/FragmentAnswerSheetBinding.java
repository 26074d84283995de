/*
 * Binds the fragment_answer_sheet layout: a RelativeLayout root with a RecyclerView and a TextView
 * below it. bind treats the root itself as the answer-sheet container field, then looks up the
 * other two ids. It throws with the resource name of the first one that is absent.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class FragmentAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llAnswerSheetFragmentContainer;

  @NonNull
  public final RecyclerView rvAnswerSheet;

  @NonNull
  public final TextView startAnswer;

  private FragmentAnswerSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llAnswerSheetFragmentContainer, @NonNull RecyclerView rvAnswerSheet,
      @NonNull TextView startAnswer) {
    this.rootView = rootView;
    this.llAnswerSheetFragmentContainer = llAnswerSheetFragmentContainer;
    this.rvAnswerSheet = rvAnswerSheet;
    this.startAnswer = startAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. The manual addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerSheetBinding bind(@NonNull View rootView) {
    // The root view itself is the answer sheet container.
    RelativeLayout llAnswerSheetFragmentContainer = (RelativeLayout) rootView;

    // Lookups begin only after the container is taken from rootView itself, so that field can
    // never be the reason for a missing-id failure. Only rv_answer_sheet and start_answer are
    // searched.
    int id;
    missingId: {
      id = R.id.rv_answer_sheet;
      RecyclerView rvAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerSheet == null) {
        break missingId;
      }

      id = R.id.start_answer;
      TextView startAnswer = ViewBindings.findChildViewById(rootView, id);
      if (startAnswer == null) {
        break missingId;
      }

      // rootView and llAnswerSheetFragmentContainer are the same RelativeLayout, so getRoot and
      // the container field return one object.
      return new FragmentAnswerSheetBinding((RelativeLayout) rootView,
          llAnswerSheetFragmentContainer, rvAnswerSheet, startAnswer);
    }
    // For example, if start_answer is missing, rv_answer_sheet was already found, id is
    // R.id.start_answer, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
