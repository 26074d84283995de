/*
 * Binds the views of the fragment_interview_test_question layout, whose root is a ScrollView, to
 * typed final fields. Both inflate methods end in bind, and bind looks up seven child views in a
 * fixed order. If any of them is missing, bind throws and names the first missing id. One field,
 * svChoiceQuestionFragmentContainer, is not looked up; it is the root itself, cast to ScrollView.
 * A successful bind therefore yields an instance whose fields are all non-null, and whose
 * container field and getRoot refer to the same view.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.InterviewTestAnswerView;
import com.calbenix.view.richtext.RichText;

/** A wrapper to generate bindings for the {@see fragment_interview_test_question.xml} layout */
public final class FragmentInterviewTestQuestionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object that
   * svChoiceQuestionFragmentContainer holds.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final InterviewTestAnswerView itvAnswerContainer;

  @NonNull
  public final AppCompatCheckBox rbGwy;

  @NonNull
  public final TextView rbGwyText;

  @NonNull
  public final AppCompatCheckBox rbSydw;

  @NonNull
  public final TextView rbSydwText;

  @NonNull
  public final RichText rtChoiceQuestionContent;

  @NonNull
  public final ScrollView svChoiceQuestionFragmentContainer;

  @NonNull
  public final TextView tvChooseAgain;

  /**
   * Reached only from bind once all lookups have succeeded, so no argument is null.
   */
  private FragmentInterviewTestQuestionBinding(@NonNull ScrollView rootView,
      @NonNull InterviewTestAnswerView itvAnswerContainer, @NonNull AppCompatCheckBox rbGwy,
      @NonNull TextView rbGwyText, @NonNull AppCompatCheckBox rbSydw,
      @NonNull TextView rbSydwText, @NonNull RichText rtChoiceQuestionContent,
      @NonNull ScrollView svChoiceQuestionFragmentContainer, @NonNull TextView tvChooseAgain) {
    this.rootView = rootView;
    this.itvAnswerContainer = itvAnswerContainer;
    this.rbGwy = rbGwy;
    this.rbGwyText = rbGwyText;
    this.rbSydw = rbSydw;
    this.rbSydwText = rbSydwText;
    this.rtChoiceQuestionContent = rtChoiceQuestionContent;
    this.svChoiceQuestionFragmentContainer = svChoiceQuestionFragmentContainer;
    this.tvChooseAgain = tvChooseAgain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root rather than the parent.
    // Attaching, when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_interview_test_question, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewTestQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null breaks out. If several views are
    // absent, only the earliest one in this order is reported.
    missingId: {
      id = R.id.itv_answer_container;
      InterviewTestAnswerView itvAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (itvAnswerContainer == null) {
        break missingId;
      }

      id = R.id.rb_gwy;
      AppCompatCheckBox rbGwy = ViewBindings.findChildViewById(rootView, id);
      if (rbGwy == null) {
        break missingId;
      }

      id = R.id.rb_gwy_text;
      TextView rbGwyText = ViewBindings.findChildViewById(rootView, id);
      if (rbGwyText == null) {
        break missingId;
      }

      id = R.id.rb_sydw;
      AppCompatCheckBox rbSydw = ViewBindings.findChildViewById(rootView, id);
      if (rbSydw == null) {
        break missingId;
      }

      id = R.id.rb_sydw_text;
      TextView rbSydwText = ViewBindings.findChildViewById(rootView, id);
      if (rbSydwText == null) {
        break missingId;
      }

      id = R.id.rt_choice_question_content;
      RichText rtChoiceQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (rtChoiceQuestionContent == null) {
        break missingId;
      }

      // The root's own id is bound by casting instead of by the child lookup. This step cannot
      // take the missing-view path, and id keeps the previous value here.
      ScrollView svChoiceQuestionFragmentContainer = (ScrollView) rootView;

      id = R.id.tv_choose_again;
      TextView tvChooseAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAgain == null) {
        break missingId;
      }

      // Both the root argument and the container argument are the same ScrollView cast. A root of
      // another type would fail with ClassCastException at the earlier cast.
      return new FragmentInterviewTestQuestionBinding((ScrollView) rootView, itvAnswerContainer,
          rbGwy, rbGwyText, rbSydw, rbSydwText, rtChoiceQuestionContent,
          svChoiceQuestionFragmentContainer, tvChooseAgain);
    }
    // id still holds the id whose lookup returned null, so the resource name identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
