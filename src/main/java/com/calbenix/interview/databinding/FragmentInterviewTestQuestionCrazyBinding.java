/*
 * Binds the fragment_interview_test_question_crazy layout, rooted in a LinearLayout, to typed
 * final fields. Both inflate methods end in bind. bind looks up seven child views in a fixed order
 * and throws with the first missing id. After all seven are found, it binds the root itself as
 * svChoiceQuestionFragmentContainer by casting rather than by lookup. It then calls the private
 * constructor, so a returned instance has no null fields.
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
import com.calbenix.view.NoScrollRecyclerView;
import com.calbenix.view.richtext.RichText;

/** A wrapper to generate bindings for the {@see fragment_interview_test_question_crazy.xml} layout */
public final class FragmentInterviewTestQuestionCrazyBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is the same object as
   * svChoiceQuestionFragmentContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerCountTxt;

  @NonNull
  public final TextView crazyStartTest;

  @NonNull
  public final TextView paperNameTxt;

  @NonNull
  public final TextView pigaiCountTxt;

  @NonNull
  public final TextView questionTypeTxt;

  @NonNull
  public final RichText rtChoiceQuestionContent;

  /**
   * Bound as a NoScrollRecyclerView, so callers use that type's methods on it without a cast.
   */
  @NonNull
  public final NoScrollRecyclerView rvInterviewDatiHistory;

  /**
   * The layout root itself, typed LinearLayout, not a separately looked-up child.
   */
  @NonNull
  public final LinearLayout svChoiceQuestionFragmentContainer;

  /**
   * Called only by bind after every lookup has returned a view.
   */
  private FragmentInterviewTestQuestionCrazyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerCountTxt, @NonNull TextView crazyStartTest,
      @NonNull TextView paperNameTxt, @NonNull TextView pigaiCountTxt,
      @NonNull TextView questionTypeTxt, @NonNull RichText rtChoiceQuestionContent,
      @NonNull NoScrollRecyclerView rvInterviewDatiHistory,
      @NonNull LinearLayout svChoiceQuestionFragmentContainer) {
    this.rootView = rootView;
    this.answerCountTxt = answerCountTxt;
    this.crazyStartTest = crazyStartTest;
    this.paperNameTxt = paperNameTxt;
    this.pigaiCountTxt = pigaiCountTxt;
    this.questionTypeTxt = questionTypeTxt;
    this.rtChoiceQuestionContent = rtChoiceQuestionContent;
    this.rvInterviewDatiHistory = rvInterviewDatiHistory;
    this.svChoiceQuestionFragmentContainer = svChoiceQuestionFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewTestQuestionCrazyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root takes no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewTestQuestionCrazyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate hands back the layout root rather than the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.fragment_interview_test_question_crazy, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewTestQuestionCrazyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out to the error path, so only one missing view is reported
    // even if several are absent. For instance, if both paper_name_txt and question_type_txt are
    // missing, only paper_name_txt is named.
    missingId: {
      id = R.id.answer_count_txt;
      TextView answerCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (answerCountTxt == null) {
        break missingId;
      }

      id = R.id.crazy_start_test;
      TextView crazyStartTest = ViewBindings.findChildViewById(rootView, id);
      if (crazyStartTest == null) {
        break missingId;
      }

      id = R.id.paper_name_txt;
      TextView paperNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (paperNameTxt == null) {
        break missingId;
      }

      id = R.id.pigai_count_txt;
      TextView pigaiCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (pigaiCountTxt == null) {
        break missingId;
      }

      id = R.id.question_type_txt;
      TextView questionTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeTxt == null) {
        break missingId;
      }

      id = R.id.rt_choice_question_content;
      RichText rtChoiceQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (rtChoiceQuestionContent == null) {
        break missingId;
      }

      id = R.id.rv_interview_dati_history;
      NoScrollRecyclerView rvInterviewDatiHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvInterviewDatiHistory == null) {
        break missingId;
      }

      // This assignment comes after all lookups and cannot break out. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout svChoiceQuestionFragmentContainer = (LinearLayout) rootView;

      // The same cast root fills both the root argument and the container argument.
      return new FragmentInterviewTestQuestionCrazyBinding((LinearLayout) rootView, answerCountTxt,
          crazyStartTest, paperNameTxt, pigaiCountTxt, questionTypeTxt, rtChoiceQuestionContent,
          rvInterviewDatiHistory, svChoiceQuestionFragmentContainer);
    }
    // Converts the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
