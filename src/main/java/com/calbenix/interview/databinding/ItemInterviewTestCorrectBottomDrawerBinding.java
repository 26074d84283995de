/*
 * Binds a panel layout whose ScrollView root contains an answer container, two checkboxes, a
 * LinearLayout, a text view and two rich-text views. Both inflate overloads inflate the layout and
 * delegate to bind, which resolves five children by id, takes the root itself as the scroll view
 * field, then resolves two more. The first id that cannot be found ends the lookups and is
 * reported by resource name in a NullPointerException. Otherwise bind returns an immutable holder
 * whose fields are all non-null and whose rootView and svChoiceQuestionFragmentContainer are the
 * same object.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ItemInterviewTestCorrectBottomDrawerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final InterviewTestAnswerView itvAnswerContainer;

  @NonNull
  public final AppCompatCheckBox rbGwyType;

  @NonNull
  public final AppCompatCheckBox rbSydwType;

  @NonNull
  public final LinearLayout rgCorrectAnswerType;

  @NonNull
  public final RichText rtQuestionContent;

  /**
   * Same object as rootView, assigned in bind without an id lookup.
   */
  @NonNull
  public final ScrollView svChoiceQuestionFragmentContainer;

  @NonNull
  public final TextView tvAnswerTitleTip;

  /**
   * Typed RichText, not TextView; the layout's tv_question_parser must be a RichText, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RichText tvQuestionParser;

  private ItemInterviewTestCorrectBottomDrawerBinding(@NonNull ScrollView rootView,
      @NonNull InterviewTestAnswerView itvAnswerContainer, @NonNull AppCompatCheckBox rbGwyType,
      @NonNull AppCompatCheckBox rbSydwType, @NonNull LinearLayout rgCorrectAnswerType,
      @NonNull RichText rtQuestionContent, @NonNull ScrollView svChoiceQuestionFragmentContainer,
      @NonNull TextView tvAnswerTitleTip, @NonNull RichText tvQuestionParser) {
    this.rootView = rootView;
    this.itvAnswerContainer = itvAnswerContainer;
    this.rbGwyType = rbGwyType;
    this.rbSydwType = rbSydwType;
    this.rgCorrectAnswerType = rgCorrectAnswerType;
    this.rtQuestionContent = rtQuestionContent;
    this.svChoiceQuestionFragmentContainer = svChoiceQuestionFragmentContainer;
    this.tvAnswerTitleTip = tvAnswerTitleTip;
    this.tvQuestionParser = tvQuestionParser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewTestCorrectBottomDrawerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewTestCorrectBottomDrawerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that parent only supplies layout params; a true attachToParent
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_interview_test_correct_bottom_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewTestCorrectBottomDrawerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.itv_answer_container;
      InterviewTestAnswerView itvAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (itvAnswerContainer == null) {
        break missingId;
      }

      id = R.id.rb_gwy_type;
      AppCompatCheckBox rbGwyType = ViewBindings.findChildViewById(rootView, id);
      if (rbGwyType == null) {
        break missingId;
      }

      id = R.id.rb_sydw_type;
      AppCompatCheckBox rbSydwType = ViewBindings.findChildViewById(rootView, id);
      if (rbSydwType == null) {
        break missingId;
      }

      id = R.id.rg_correct_answer_type;
      LinearLayout rgCorrectAnswerType = ViewBindings.findChildViewById(rootView, id);
      if (rgCorrectAnswerType == null) {
        break missingId;
      }

      id = R.id.rt_question_content;
      RichText rtQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (rtQuestionContent == null) {
        break missingId;
      }

      // The root doubles as this field and no id is looked up, so id still holds
      // R.id.rt_question_content, which that view has just satisfied. If the root is not a
      // ScrollView, this cast fails with ClassCastException.
      ScrollView svChoiceQuestionFragmentContainer = (ScrollView) rootView;

      id = R.id.tv_answer_title_tip;
      TextView tvAnswerTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitleTip == null) {
        break missingId;
      }

      // Example: with all earlier views present and tv_question_parser absent, id was set to
      // R.id.tv_question_parser on this line, so the thrown message names that resource.
      id = R.id.tv_question_parser;
      RichText tvQuestionParser = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionParser == null) {
        break missingId;
      }

      return new ItemInterviewTestCorrectBottomDrawerBinding((ScrollView) rootView,
          itvAnswerContainer, rbGwyType, rbSydwType, rgCorrectAnswerType, rtQuestionContent,
          svChoiceQuestionFragmentContainer, tvAnswerTitleTip, tvQuestionParser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
