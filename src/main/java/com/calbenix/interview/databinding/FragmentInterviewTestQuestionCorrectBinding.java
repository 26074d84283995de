/*
 * Binds the fragment_interview_test_question_correct layout, rooted in a ScrollView, to thirteen
 * typed final fields plus the private root. Both inflate methods end in bind. bind performs twelve
 * child lookups in a fixed order and stops at the first missing view, throwing an error with that
 * view's resource name. The remaining field, svChoiceQuestionFragmentContainer, is the root
 * itself, cast rather than looked up. The private constructor runs only after every lookup has
 * succeeded, so callers can use any field without null checks. Field types follow the layout
 * rather than the field names, as rgAnswerType and tvQuestionParser show.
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

/** A wrapper to generate bindings for the {@see fragment_interview_test_question_correct.xml} layout */
public final class FragmentInterviewTestQuestionCorrectBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same instance as svChoiceQuestionFragmentContainer.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final InterviewTestAnswerView itvAnswerContainer;

  @NonNull
  public final AppCompatCheckBox rbGwy1;

  @NonNull
  public final AppCompatCheckBox rbGwyChoose;

  @NonNull
  public final AppCompatCheckBox rbSydw1;

  @NonNull
  public final AppCompatCheckBox rbSydwChoose;

  /**
   * Typed as LinearLayout, so callers get only LinearLayout and ViewGroup methods on it without a
   * further cast.
   */
  @NonNull
  public final LinearLayout rgAnswerType;

  @NonNull
  public final LinearLayout rgAnswerTypeChoose;

  @NonNull
  public final RichText rtChoiceQuestionContent;

  @NonNull
  public final ScrollView svChoiceQuestionFragmentContainer;

  @NonNull
  public final TextView tvAnswerTitleTip;

  /**
   * Held as RichText, not as a plain TextView, so RichText methods are available directly.
   */
  @NonNull
  public final RichText tvQuestionParser;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, and only after all twelve lookups are non-null.
   */
  private FragmentInterviewTestQuestionCorrectBinding(@NonNull ScrollView rootView,
      @NonNull InterviewTestAnswerView itvAnswerContainer, @NonNull AppCompatCheckBox rbGwy1,
      @NonNull AppCompatCheckBox rbGwyChoose, @NonNull AppCompatCheckBox rbSydw1,
      @NonNull AppCompatCheckBox rbSydwChoose, @NonNull LinearLayout rgAnswerType,
      @NonNull LinearLayout rgAnswerTypeChoose, @NonNull RichText rtChoiceQuestionContent,
      @NonNull ScrollView svChoiceQuestionFragmentContainer, @NonNull TextView tvAnswerTitleTip,
      @NonNull RichText tvQuestionParser, @NonNull TextView tvRetry, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.itvAnswerContainer = itvAnswerContainer;
    this.rbGwy1 = rbGwy1;
    this.rbGwyChoose = rbGwyChoose;
    this.rbSydw1 = rbSydw1;
    this.rbSydwChoose = rbSydwChoose;
    this.rgAnswerType = rgAnswerType;
    this.rgAnswerTypeChoose = rgAnswerTypeChoose;
    this.rtChoiceQuestionContent = rtChoiceQuestionContent;
    this.svChoiceQuestionFragmentContainer = svChoiceQuestionFragmentContainer;
    this.tvAnswerTitleTip = tvAnswerTitleTip;
    this.tvQuestionParser = tvQuestionParser;
    this.tvRetry = tvRetry;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewTestQuestionCorrectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewTestQuestionCorrectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root that bind needs rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_interview_test_question_correct, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewTestQuestionCorrectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the shared error path. For example, if rb_sydw_choose is missing,
    // the earlier four lookups succeed, id is R.id.rb_sydw_choose at the break, and that name
    // appears in the message.
    missingId: {
      id = R.id.itv_answer_container;
      InterviewTestAnswerView itvAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (itvAnswerContainer == null) {
        break missingId;
      }

      id = R.id.rb_gwy_1;
      AppCompatCheckBox rbGwy1 = ViewBindings.findChildViewById(rootView, id);
      if (rbGwy1 == null) {
        break missingId;
      }

      id = R.id.rb_gwy_choose;
      AppCompatCheckBox rbGwyChoose = ViewBindings.findChildViewById(rootView, id);
      if (rbGwyChoose == null) {
        break missingId;
      }

      id = R.id.rb_sydw_1;
      AppCompatCheckBox rbSydw1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSydw1 == null) {
        break missingId;
      }

      id = R.id.rb_sydw_choose;
      AppCompatCheckBox rbSydwChoose = ViewBindings.findChildViewById(rootView, id);
      if (rbSydwChoose == null) {
        break missingId;
      }

      id = R.id.rg_answer_type;
      LinearLayout rgAnswerType = ViewBindings.findChildViewById(rootView, id);
      if (rgAnswerType == null) {
        break missingId;
      }

      id = R.id.rg_answer_type_choose;
      LinearLayout rgAnswerTypeChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgAnswerTypeChoose == null) {
        break missingId;
      }

      id = R.id.rt_choice_question_content;
      RichText rtChoiceQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (rtChoiceQuestionContent == null) {
        break missingId;
      }

      // The root is bound directly because it is the layout's top view. This line takes no id and
      // cannot fail the missing check.
      ScrollView svChoiceQuestionFragmentContainer = (ScrollView) rootView;

      id = R.id.tv_answer_title_tip;
      TextView tvAnswerTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_question_parser;
      RichText tvQuestionParser = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionParser == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes a ScrollView root. A layout with another root type fails here with
      // ClassCastException.
      return new FragmentInterviewTestQuestionCorrectBinding((ScrollView) rootView,
          itvAnswerContainer, rbGwy1, rbGwyChoose, rbSydw1, rbSydwChoose, rgAnswerType,
          rgAnswerTypeChoose, rtChoiceQuestionContent, svChoiceQuestionFragmentContainer,
          tvAnswerTitleTip, tvQuestionParser, tvRetry, tvSure);
    }
    // id holds the failing lookup's id, which is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
