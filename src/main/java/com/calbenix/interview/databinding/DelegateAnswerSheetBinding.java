/*
 * Binds a layout whose LinearLayout root holds a back ImageView and an included answer-sheet
 * layout. bind finds the included view by id and wraps it in its own FragmentAnswerSheetBinding,
 * so the sheet's views are reached through the nested fragmentAnswerSheet binding. Inflation
 * always ends in bind, which throws a NullPointerException naming the first missing id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DelegateAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentAnswerSheetBinding fragmentAnswerSheet;

  @NonNull
  public final ImageView ivBack;

  private DelegateAnswerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentAnswerSheetBinding fragmentAnswerSheet, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.fragmentAnswerSheet = fragmentAnswerSheet;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAnswerSheetBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.fragment_answer_sheet;
      // The included layout is first found as a plain View, since only its id is known here. Its
      // typed child lookups are left to FragmentAnswerSheetBinding.bind.
      View fragmentAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnswerSheet == null) {
        break missingId;
      }
      // This nested bind runs before iv_back is checked, so any exception it throws surfaces ahead
      // of a missing iv_back.
      FragmentAnswerSheetBinding binding_fragmentAnswerSheet = FragmentAnswerSheetBinding.bind(fragmentAnswerSheet);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new DelegateAnswerSheetBinding((LinearLayout) rootView, binding_fragmentAnswerSheet,
          ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
