/*
 * Holds typed references to the views of the delegate_start_test_duilian layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * seven child views by id, uses the root itself as llStartExamContainer, and hands everything to
 * the private constructor. A missing view ends in a NullPointerException naming its resource, so a
 * returned binding has all fields non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.R;

public final class DelegateStartTestDuilianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestionTypeContainer;

  /**
   * Same object as the root returned by getRoot, since bind fills it from rootView instead of
   * searching by id.
   */
  @NonNull
  public final LinearLayout llStartExamContainer;

  @NonNull
  public final TextView nextPaperId;

  @NonNull
  public final TextView perPaperId;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvQuestionType1;

  /**
   * Typed as the androidx ViewPager, so the view with id vp_exam_content must be a ViewPager or
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager vpExamContent;

  private DelegateStartTestDuilianBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionTypeContainer, @NonNull LinearLayout llStartExamContainer,
      @NonNull TextView nextPaperId, @NonNull TextView perPaperId, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvQuestionIndex, @NonNull TextView tvQuestionType1,
      @NonNull ViewPager vpExamContent) {
    this.rootView = rootView;
    this.llQuestionTypeContainer = llQuestionTypeContainer;
    this.llStartExamContainer = llStartExamContainer;
    this.nextPaperId = nextPaperId;
    this.perPaperId = perPaperId;
    this.rlContent = rlContent;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvQuestionType1 = tvQuestionType1;
    this.vpExamContent = vpExamContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateStartTestDuilianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateStartTestDuilianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only contributes layout parameters, and bind
    // gets the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.delegate_start_test_duilian, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateStartTestDuilianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it naming the first missing view. If
    // next_paper_id is absent, for example, per_paper_id and later ids are never checked.
    missingId: {
      id = R.id.ll_question_type_container;
      LinearLayout llQuestionTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionTypeContainer == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById only looks below it. The cast
      // happens before the later lookups, so a root of another class fails with ClassCastException
      // first.
      LinearLayout llStartExamContainer = (LinearLayout) rootView;

      id = R.id.next_paper_id;
      TextView nextPaperId = ViewBindings.findChildViewById(rootView, id);
      if (nextPaperId == null) {
        break missingId;
      }

      id = R.id.per_paper_id;
      TextView perPaperId = ViewBindings.findChildViewById(rootView, id);
      if (perPaperId == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tv_question_type1;
      TextView tvQuestionType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType1 == null) {
        break missingId;
      }

      id = R.id.vp_exam_content;
      ViewPager vpExamContent = ViewBindings.findChildViewById(rootView, id);
      if (vpExamContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. rootView and llStartExamContainer are the
      // same view here.
      return new DelegateStartTestDuilianBinding((LinearLayout) rootView, llQuestionTypeContainer,
          llStartExamContainer, nextPaperId, perPaperId, rlContent, tvQuestionIndex, tvQuestionType1,
          vpExamContent);
    }
    // getResourceName converts the id of the failed step into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
