/*
 * Binds the fragment_class_interview_test layout: a LinearLayout root holding two PullToRefreshRv
 * views and three TextViews. The inflate overloads pass the inflated root to bind. bind looks up
 * all five ids in order and returns a binding only when every one is present, otherwise it throws
 * an exception naming the first absent id.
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
import com.calbenix.view.PullToRefreshRv;

public final class FragmentClassInterviewTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and rvInterviewTestRecord share a type but come from different ids, rv_interview_test and
   * rv_interview_test_record. Swapping the constructor arguments would still compile, but the two
   * fields would point at each other's views.
   */
  @NonNull
  public final PullToRefreshRv rvInterviewTest;

  @NonNull
  public final PullToRefreshRv rvInterviewTestRecord;

  @NonNull
  public final TextView tvAllTest;

  @NonNull
  public final TextView tvRemainCorrectCount;

  @NonNull
  public final TextView tvTestRecord;

  private FragmentClassInterviewTestBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRv rvInterviewTest, @NonNull PullToRefreshRv rvInterviewTestRecord,
      @NonNull TextView tvAllTest, @NonNull TextView tvRemainCorrectCount,
      @NonNull TextView tvTestRecord) {
    this.rootView = rootView;
    this.rvInterviewTest = rvInterviewTest;
    this.rvInterviewTestRecord = rvInterviewTestRecord;
    this.tvAllTest = tvAllTest;
    this.tvRemainCorrectCount = tvRemainCorrectCount;
    this.tvTestRecord = tvTestRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassInterviewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassInterviewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root. The attach below
    // calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_class_interview_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassInterviewTestBinding bind(@NonNull View rootView) {
    int id;
    // The two PullToRefreshRv lookups come before the three TextViews. A missing rv_interview_test
    // stops the search there, so none of the later ids are checked.
    missingId: {
      id = R.id.rv_interview_test;
      PullToRefreshRv rvInterviewTest = ViewBindings.findChildViewById(rootView, id);
      if (rvInterviewTest == null) {
        break missingId;
      }

      id = R.id.rv_interview_test_record;
      PullToRefreshRv rvInterviewTestRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvInterviewTestRecord == null) {
        break missingId;
      }

      id = R.id.tv_all_test;
      TextView tvAllTest = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTest == null) {
        break missingId;
      }

      id = R.id.tv_remain_correct_count;
      TextView tvRemainCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCorrectCount == null) {
        break missingId;
      }

      id = R.id.tv_test_record;
      TextView tvTestRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTestRecord == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root must be a LinearLayout for the cast to
      // succeed.
      return new FragmentClassInterviewTestBinding((LinearLayout) rootView, rvInterviewTest,
          rvInterviewTestRecord, tvAllTest, tvRemainCorrectCount, tvTestRecord);
    }
    // For example, if tv_remain_correct_count is absent, id holds R.id.tv_remain_correct_count,
    // tv_test_record is never searched, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
